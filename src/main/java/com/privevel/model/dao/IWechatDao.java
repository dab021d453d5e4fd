package com.privevel.model.dao;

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

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 * The Dao base is keyed on WechatUser with Long ids. This interface also covers menus, keywords,
 * templates, groups, labels, materials, tasks and maturity bills.
 */
public interface IWechatDao extends Dao<WechatUser, Long> {

	WechatUser getUserWechat(Params p);

	Result wechatUserlist(Params p);

	String saveUserWechat(WechatUser wechatUser);

	long modifyWechatUser(WechatUser wechatUser);

	/**
	 * 修改会员卡号
	 */
	String changeCard(User uu, String newCardNo);

	/**
	 * 判断是否绑定
	 */
	WechatBandlist getBandinglist(Params p);

	WechatMsg getWechatMessage(Params p);

	/**
	 * 新增用户和openId绑定记录
	 */
	String saveBandinglist(WechatBandlist BandingOpenId);

	/**
	 * 删除用户绑定信息
	 */
	int delWechatBanding(long uid);

	String sendCard(String openId) throws Exception;

	Result wechatAutoMessage_list(Params p);

	String wechatAutoMessage_save(WechatAutoMessage w);

	long wechatAutoMessage_edit(WechatAutoMessage w);

	WechatAutoMessage wechatAutoMessage_get(Params p);

	int wechatAutoMessage_del(long id);

	WechatPayid getWechatPayid(Params p);

	String saveWechatPayid(WechatPayid wPayid);

	String saveWechatCouSend(WechatCouponSend wcs);

	WechatCouponSend getWechatCouSend(Params p);

	Result wechatCousendlist(Params p);

	WechatAuth getWechatAuth(Params p);

	WechatKeyWord wechatKeyWord_get(Params p);

	Result wechatKeyWord_list(Params p);

	String wechatKeyWord_save(WechatKeyWord wechatKeyWord);

	long wechatKeyWord_edit(WechatKeyWord e);

	int wechatKeyWord_del(long id);

	Result wechatAuth_list(Params p);

	WechatAuth wechatAuth_get(Params p);

	String wechatAuth_save(WechatAuth e);

	long wechatAuth_edit(WechatAuth e);

	int wechatAuth_del(long id);

	Result wechatMenu_list(Params p);

	/**
	 * Overloads wechatMenu_list(Params). The two differ in argument count, so adding parentKey
	 * picks this one.
	 */
	Result wechatMenu_list(Params p, String parentKey);

	WechatMenu wechatMenu_get(Params p);

	String wechatMenu_save(WechatMenu mu);

	long wechatMenu_edit(WechatMenu e);

	int wechatMenu_del(long id);

	Result wechatTemplateMsg_list(Params p);

	WechatTemplateMsg wechatTemplateMsg_get(Params p);

	String wechatTemplateMsg_save(WechatTemplateMsg i);

	long wechatTemplateMsg_edit(WechatTemplateMsg o);

	int wechatTemplateMsg_del(long id);

	Result wechatGroup_list(Params p);

	WechatGroup wechatGroup_get(Params p);

	String wechatGroup_save(WechatGroup service);

	long wechatGroup_edit(WechatGroup group);

	int wechatGroup_del(long groupId);

	Result wechatGroupItem_list(Params p);

	WechatGroupItem wechatGroupItem_get(Params p);

	String wechatGroupItem_save(WechatGroupItem item);

	long wechatGroupItem_edit(WechatGroupItem item);

	Result wechatMessageType_list(Params p);

	WechatMessageType wechatMessageType_get(Params p);

	Result userShare_list(Params p);

	UserShare userShare_get(Params p);

	String userShare_save(UserShare share);

	long userShare_edit(UserShare share);

	int userShare_del(long shareId);

	String wechatUserDemo_save(WechatUserDemo wechatUserDemo);

	long wechatUserDemo_edit(WechatUserDemo wechatUserDemo);

	WechatUserDemo wechatUserDemo_get(Params p);

	long wechatCouponComingdueCount(int begin, int end);

	Result labelselect_list(Params p);

	Result labelvalue_list(Params p);

	String saveWechatMsgLabel(WechatMsgLabel wechatMsgLabel);

	Result WechatMsgLabel_list(Params p);

	long updateWechatMsgLabel(WechatMsgLabel e);

	/**
	 * Label ids are Strings here, while most other deletes in this interface take a long id.
	 */
	int delWechatMsgLabel(String id);

	/**
	 * Declares throws Exception, as do sendCard, getWechaMsgSendNum, saveWechatUserOpenIdByMsg and
	 * getWechaMaterialSendNum. Every caller of these must catch or rethrow.
	 */
	String getWechaMsgByUserLabel(String label, String value) throws Exception;

	long getWechaMsgSendNum(String selectLabel) throws Exception;

	Result wechatTemplateMsgTask_list(Params p);

	WechatTemplateMsgTask wechatTemplateMsgTask_get(Params p);

	String wechatTemplateMsgTask_save(WechatTemplateMsgTask templateMsgTask);

	long wechatTemplateMsgTask_edit(WechatTemplateMsgTask task);

	/**
	 * Both time bounds are plain Strings, so the compiler does not check their format.
	 */
	Result maturityHead_list(Params p, String optionStartTime,
			String optionEndTime);

	/**
	 * Edits a head row by billNum alone and returns an int, not the long that the other edits
	 * return.
	 */
	int maturityHead_edit(String billNum);

	MaturityHead maturityHead_get(Params p);

	Result maturityDetail_list(Params p, String billNum);

	MaturityDetail maturityDetail_get(Params p, String couponNo);

	MaturityDetail maturityDetail_count(Params p, String couponNo);

	/**
	 * A detail row is named by billNum and couponNo together, and isSend is passed as an int, not
	 * a boolean.
	 */
	String maturityDetail_setissend(String billNum, String couponNo,
			int isSend);

	MaturityDetail offlineCouponIsUsedByCode(String couponNo);

	Result userGroupingTask_list(Params p);

	Result userGrouping_list(Params p);

	long saveWechatUserOpenIdByMsg(String id, long readils) throws Exception;

	String wechatUserGroupingTask_save(WechatUserGroupingTask e);

	String wechatTaskRecord_save(WechatTaskRecord record);

	Result wechatTaskRecord_list(Params p);

	long wechatUserGroupingTask_edit(String id);

	/**
	 * wechatTaskRecord_edit has String and WechatTaskRecord overloads. A bare null argument
	 * matches both and will not compile, so it must be cast.
	 */
	long wechatTaskRecord_edit(String id);

	long wechatTaskRecord_edit(WechatTaskRecord r);

	int wechatTaskRecord_del(long id);

	/**
	 * Takes no arguments, so nothing in the signature narrows which rows are removed.
	 */
	int wechatUserAndGroupTask_del();

	Result wechatUserGroupingTask_list(Params p);

	/**
	 * This String overload sits beside wechatTemplateMsgTask_edit(WechatTemplateMsgTask). A bare
	 * null argument is ambiguous between them and needs a cast.
	 */
	long wechatTemplateMsgTask_edit(String openId);

	long wechatTemplateMsgTask_getTask(WechatTemplateMsgTask templateMsgTask);

	Result wechatMaterial_list(Params p);

	WechatMaterial wechatMaterial_get(Params p);

	long wechatMaterial_edit(WechatMaterial w);

	String wechatMaterial_save(WechatMaterial aw);

	int wechatMaterial_del(long id);

	Result wechatMaterialLabel_list(Params p);

	WechatMaterialLabel wechatMaterialLabel_get(Params p);

	long wechatMaterialLabel_edit(WechatMaterialLabel w);

	String wechatMaterialLabel_save(WechatMaterialLabel aw);

	int wechatMaterialLabel_del(long labelId);

	long getWechaMaterialSendNum(String openId) throws Exception;


}
