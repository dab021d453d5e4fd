package com.privevel.model.service;

import com.privevel.model.entity.User;
import com.privevel.model.entity.UserShare;
import com.privevel.model.entity.WechatAuth;
import com.privevel.model.entity.WechatAutoMessage;
import com.privevel.model.entity.WechatBandlist;
import com.privevel.model.entity.WechatCouponSend;
import com.privevel.model.entity.WechatGroup;
import com.privevel.model.entity.WechatGroupItem;
import com.privevel.model.entity.WechatKeyWord;
import com.privevel.model.entity.WechatMaterial;
import com.privevel.model.entity.WechatMaterialLabel;
import com.privevel.model.entity.WechatMenu;
import com.privevel.model.entity.WechatMessageType;
import com.privevel.model.entity.WechatMsg;
import com.privevel.model.entity.WechatMsgLabel;
import com.privevel.model.entity.WechatPayid;
import com.privevel.model.entity.WechatTaskRecord;
import com.privevel.model.entity.WechatTemplateMsg;
import com.privevel.model.entity.WechatTemplateMsgTask;
import com.privevel.model.entity.WechatUser;
import com.privevel.model.entity.WechatUserDemo;
import com.privevel.model.entity.WechatUserGroupingTask;
import com.privevel.model.entity.oracle.MaturityDetail;
import com.privevel.model.entity.oracle.MaturityHead;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Service contract for the WeChat side. Most entity groups share one shape: _list takes Params and
 * returns a Result, _get returns one entity, _save returns a String, _edit returns a long, and
 * _del takes a numeric id and returns an int. Groups that break this shape are noted where they
 * occur.
 */
public interface IWechatService {
	
	/**
	 * 获取接收到的消息 
	 * _param_
	 * @param params
	 * 
	 * @return WechatMsg()
	 */
	public WechatMsg getWechatMessage(Params params);
	
	
	
    /**
     * 保存微信用户
     * _param_
     * @param wechatUser
     * 
     * @return String seq_wechat_user
     */
	public String saveUserWechat(WechatUser wechatUser);
	
	/**
	 * 获取微信用户 
	 * _param_
	 * @param params
	 * 
	 * @return
	 */
	public WechatUser getUserWechat(Params params);
	
	
	/**
	 * 获取微信用户列表
	 * _param_
	 * @param params
	 * 
	 * @return
	 */
	public Result wechatUserlist(Params params) ;
	/**
	 * 修改微信用户信息
	 * _param_
	 * @param  userWechat
	 * 
	 * @return
	 */
	public long modifyWechatUser(WechatUser userWechat);
	
   /***
    * 会员绑定实体卡
    * @param user
    * @param newcard
    * @return
    */
	public String changeCard(User user, String newcard);
	
	public WechatBandlist getBandinglist(Params params);
	
	public String saveBandinglist(WechatBandlist wechatBand);
	
	public int delWechatBanding(long id);
	
	/**
	 * Declares a checked Exception, so every caller must catch it or pass it on. The same holds
	 * for the label-message, send-count and openId-saving methods below.
	 */
	public String sendCard(String openid) throws Exception;
	public Result wechatAutoMessage_list(Params params);
	public String wechatAutoMessage_save(WechatAutoMessage wechatAutoMessage);
	public long wechatAutoMessage_edit(WechatAutoMessage wechatAutoMessage);
	public WechatAutoMessage wechatAutoMessage_get(Params params);
	public int wechatAutoMessage_del(long id);
	
	public WechatPayid getWechatPayid(Params params);
	
	public String saveWechatPayid(WechatPayid wechatPayid);
	

	public String saveWechatCouSend(WechatCouponSend wechatCouponSend);
	
	public WechatCouponSend getWechatCouSend(Params params);
	
	public Result wechatCousendlist(Params params);
	
	

	/**
	 * Returns the same entity type as wechatAuth_get below, also from Params. Both are declared,
	 * so an implementation must provide each.
	 */
	public WechatAuth getWechatAuth(Params params);
	
	// wechatKeyWord
	public WechatKeyWord wechatKeyWord_get(Params params);
	public Result wechatKeyWord_list(Params params);
	public String wechatKeyWord_save(WechatKeyWord wechatKeyWord);
	public long wechatKeyWord_edit(WechatKeyWord wechatKeyWord);
	public int wechatKeyWord_del(long id);
	
	
	// wechatAuth
	public Result wechatAuth_list(Params params);
	public WechatAuth wechatAuth_get(Params params);
	public String wechatAuth_save(WechatAuth wechatAuth);
	public long wechatAuth_edit(WechatAuth wechatAuth);
	public int wechatAuth_del(long id);
	
	// wechatMenu
	public Result wechatMenu_list(Params params);
	/**
	 * This overload takes a sql String as well as Params. The single-argument form is still
	 * declared, so both must be implemented.
	 */
	public Result wechatMenu_list(Params params, String sql);
	public WechatMenu wechatMenu_get(Params params);
	public String wechatMenu_save(WechatMenu wechatMenu);
	public long wechatMenu_edit(WechatMenu wechatMenu);
	public int wechatMenu_del(long id);
	
	// wechatTemplateMsg
	public Result wechatTemplateMsg_list(Params params);
	public WechatTemplateMsg wechatTemplateMsg_get(Params params);
	public String wechatTemplateMsg_save(WechatTemplateMsg wechatTemplateMsg);
	public long wechatTemplateMsg_edit(WechatTemplateMsg wechatTemplateMsg);
	public int wechatTemplateMsg_del(long id);

	public Result wechatGroup_list(Params params);
	public WechatGroup wechatGroup_get(Params params);
	public String wechatGroup_save(WechatGroup wechatGroup);
	public long wechatGroup_edit(WechatGroup wechatGroup);
	public int wechatGroup_del(long id);

	/**
	 * The item group has list, get, save and edit, but no delete.
	 */
	public Result wechatGroupItem_list(Params params);
	public WechatGroupItem wechatGroupItem_get(Params params);
	public String wechatGroupItem_save(WechatGroupItem wechatGroupItem);
	public long wechatGroupItem_edit(WechatGroupItem wechatGroupItem);
	

	/**
	 * Message types are read-only here: only list and get are declared.
	 */
	public Result wechatMessageType_list(Params params);
	public WechatMessageType wechatMessageType_get(Params params);
	
	public Result userShare_list(Params params);
	public UserShare userShare_get(Params params);
	public String userShare_save(UserShare userShare);
	public long userShare_edit(UserShare userShare);
	public int userShare_del(long id);
	
	//示例
	public String wechatUserDemo_save(WechatUserDemo wechatUserDemo);
	/**
	 * Together with the save above, the demo group has save, edit and get, but no list or delete.
	 */
	public long wechatUserDemo_edit(WechatUserDemo wechatUserDemo);
	public WechatUserDemo wechatUserDemo_get(Params params);
	
	//微信用户标签
	public Result LabelSelect_list(Params params);
	public Result LabelValue_list(Params params);
	//微信用户标签
	public String saveWechatMsgLabel(WechatMsgLabel wechatmsglabel);
	public Result WechatMsgLabel_list(Params params);
	public long updateWechatMsgLabel(WechatMsgLabel wechatmsglabel);
	/**
	 * Unlike the other deletes, the numeric id of the labels to remove is passed as a String.
	 */
	public int delWechatMsgLabel(String id);
	public String getWechaMsgByUserLabel(String openid,String keyvalue) throws Exception;
	public long getWechaMsgSendNum(String msg_id) throws Exception;
	

	/**
	 * 微信模板消息任务列表
	 * @param params
	 * @return
	 */
	public Result wechatTemplateMsgTask_list(Params params);
	/**
	 * 微信模板消息任务数据
	 * @param params
	 * @return
	 */
	public WechatTemplateMsgTask wechatTemplateMsgTask_get(Params params);
	/**
	 * 微信模板消息任务保存
	 * @param wechatTemplateMsgTask
	 * @return
	 */
	public String wechatTemplateMsgTask_save(WechatTemplateMsgTask wechatTemplateMsgTask);
	/**
	 * 微信模板消息任务修改
	 * @param msg
	 * @return
	 */
	public long wechatTemplateMsgTask_edit(WechatTemplateMsgTask msg);
	
	//线下到期券处理开始
	/**
	 * 
	 * @param params
	 * @param dateParam
	 * @param dateStr
	 * @return
	 */
	public Result maturityHead_list(Params params,String dateParam,String dateStr);
	/**
	 * 
	 * @param sql
	 * @return
	 */
	public int maturityHead_edit(String sql);
	/**
	 * 
	 * @param params
	 * @return
	 */
	public MaturityHead maturityHead_get(Params params);
	/**
	 * 
	 * @param params
	 * @param mat_id
	 * @return
	 */
	
	public Result maturityDetail_list(Params params,String mat_id);
	/**
	 * 
	 * @param params
	 * @param mat_id
	 * @return
	 */
	public MaturityDetail maturityDetail_get(Params params,String mat_id);
	
	/**
	 * 
	 * @param params
	 * @param mat_id
	 * @return
	 */
	public MaturityDetail maturityDetail_count(Params params,String mat_id);
	
	public String maturityDetail_setissend(String mat_id,String curcusid,int code);
	
	/**
	 * Takes the code and returns a MaturityDetail, not a boolean. A
	 * caller that needs a yes or no must derive it from the returned entity.
	 */
	public MaturityDetail offlineCouponIsUsedByCode(String code);
	//线下到期券处理结束
	
	
	/**
	 * 微信任务-用户分组数据列表
	 * @param params
	 * @return
	 */
	public Result userGroupingTask_list(Params params);
	/**
	 * 用户分组列表
	 * @param params
	 * @return
	 */
	public Result userGrouping_list(Params params);
	
	/**
	 * 保存微信用户数据(关键词) 校对msg_id，group_id
	 * @param msg_id
	 * @param group_id
	 * @return
	 */
	public long saveWechatUserOpenIdByMsg(String msg_id,long group_id) throws Exception ;
	/**
	 * 保存用户分组任务数据
	 * @param wechatusergroupingtask
	 * @return
	 */
	public String wechatUserGroupingTask_save(WechatUserGroupingTask wechatusergroupingtask);
	/**
	 * 保存任务历史数据
	 * @param wechattaskrecord
	 * @return
	 */
	public String wechatTaskRecord_save(WechatTaskRecord wechattaskrecord);
	/**
	 * 任务历史列表
	 * @param params
	 * @return
	 */
	public Result wechatTaskRecord_list(Params params);
	/**
	 * 用户分组任务修改
	 * @param sql
	 * @return
	 */
	public long wechatUserGroupingTask_edit(String sql) ;
	
	/**
	 * 任务历史状态修改
	 * @param id
	 * @return
	 */
	public long wechatTaskRecord_edit(String id) ;
	/**
	 * 任务历史状态修改
	 * @param record
	 * @return
	 */
	public long wechatTaskRecord_edit(WechatTaskRecord record);
	/**
	 * 任务历史数据删除
	 * @param id
	 * @return
	 */
	public int wechatTaskRecord_del(long id);
	/**
	 * 删除按用户分组和历史任务数据
	 * @return
	 */
	public int wechatUserAndGroupTask_del();
	
	/**
	 * 微信 用户分组任务列表
	 * @param params
	 * @return
	 */
	public Result wechatUserGroupingTask_list(Params params);
	
	/**
	 * 模板不定时任务修改
	 * @param id
	 * @return
	 */
	public long wechatTemplateMsgTask_edit(String id);
	/**
	 * 模板任务和前端已提交任务查询任务
	 * @param wechatTemplateMsgTask
	 * @return
	 */
	public long wechatTemplateMsgTask_getTask(WechatTemplateMsgTask wechatTemplateMsgTask);
	
	
	// wechatMaterial
	public Result wechatMaterial_list(Params params);
	public WechatMaterial wechatMaterial_get(Params params);
	public long wechatMaterial_edit(WechatMaterial wechatmaterial);
	public String wechatMaterial_save(WechatMaterial wechatmaterial);
	public int wechatMaterial_del(long id);
	
	// wechatMaterialLabel
	public Result wechatMaterialLabel_list(Params params);
	public WechatMaterialLabel wechatMaterialLabel_get(Params params);
	public long wechatMaterialLabel_edit(WechatMaterialLabel wechatmateriallabel);
	public String wechatMaterialLabel_save(WechatMaterialLabel wechatmateriallabel);
	public int wechatMaterialLabel_del(long id);
	
	/**
	 * Keyed by a String material_id and returned as a long. Like getWechaMsgSendNum, it throws a checked
	 * Exception.
	 */
	public long getWechaMaterialSendNum(String material_id) throws Exception;
}
