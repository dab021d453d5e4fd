/*
 * Declares data access for WechatUser records, keyed by Long through the shared Dao base. It also
 * covers card bindings, auto messages, keywords, menus, template messages and their tasks, groups,
 * message labels, materials, user shares, task records, and MaturityHead and MaturityDetail rows
 * from the oracle entity package. Most tables follow one pattern: _list takes Params and returns a
 * Result, _get returns one entity, _save returns a String, _edit returns a long and _del takes a
 * long id and returns an int. Several methods break this pattern by taking a String id or a String
 * named sql, or by declaring throws Exception.
 */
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

public interface IWechatDao extends Dao<WechatUser, Long> {

	WechatUser getUserWechat(Params params);

	Result wechatUserlist(Params params);

	String saveUserWechat(WechatUser wechatUser);

	long modifyWechatUser(WechatUser userWechat);

	/**
	 * 修改会员卡号
	 */
	String changeCard(User user, String newcard);

	/**
	 * 判断是否绑定
	 */
	WechatBandlist getBandinglist(Params params);

	WechatMsg getWechatMessage(Params params);

	/**
	 * 新增用户和openId绑定记录
	 */
	String saveBandinglist(WechatBandlist wechatBand);

	/**
	 * 删除用户绑定信息
	 */
	int delWechatBanding(long id);

	/**
	 * Declares throws Exception, so every caller must catch or rethrow it. Its only input is an
	 * openid.
	 */
	String sendCard(String openid) throws Exception;

	Result wechatAutoMessage_list(Params params);

	String wechatAutoMessage_save(WechatAutoMessage wechatAutoMessage);

	long wechatAutoMessage_edit(WechatAutoMessage wechatAutoMessage);

	WechatAutoMessage wechatAutoMessage_get(Params params);

	int wechatAutoMessage_del(long id);

	WechatPayid getWechatPayid(Params params);

	String saveWechatPayid(WechatPayid wechatPayid);

	String saveWechatCouSend(WechatCouponSend wechatCouponSend);

	WechatCouponSend getWechatCouSend(Params params);

	Result wechatCousendlist(Params params);

	/**
	 * getWechatAuth and wechatAuth_get have the same Params-to-WechatAuth signature. They are
	 * separate methods, and the interface does not show how they differ.
	 */
	WechatAuth getWechatAuth(Params params);

	WechatKeyWord wechatKeyWord_get(Params params);

	Result wechatKeyWord_list(Params params);

	String wechatKeyWord_save(WechatKeyWord wechatKeyWord);

	long wechatKeyWord_edit(WechatKeyWord wechatKeyWord);

	int wechatKeyWord_del(long id);

	Result wechatAuth_list(Params params);

	WechatAuth wechatAuth_get(Params params);

	String wechatAuth_save(WechatAuth wechatAuth);

	long wechatAuth_edit(WechatAuth wechatAuth);

	int wechatAuth_del(long id);

	Result wechatMenu_list(Params params);

	/**
	 * Overloads wechatMenu_list(Params). The two differ in argument count, so adding sql
	 * picks this one.
	 */
	Result wechatMenu_list(Params params, String sql);

	WechatMenu wechatMenu_get(Params params);

	String wechatMenu_save(WechatMenu wechatMenu);

	long wechatMenu_edit(WechatMenu wechatMenu);

	int wechatMenu_del(long id);

	Result wechatTemplateMsg_list(Params params);

	WechatTemplateMsg wechatTemplateMsg_get(Params params);

	String wechatTemplateMsg_save(WechatTemplateMsg wechatTemplateMsg);

	long wechatTemplateMsg_edit(WechatTemplateMsg wechatTemplateMsg);

	int wechatTemplateMsg_del(long id);

	Result wechatGroup_list(Params params);

	WechatGroup wechatGroup_get(Params params);

	String wechatGroup_save(WechatGroup wechatGroup);

	long wechatGroup_edit(WechatGroup wechatGroup);

	int wechatGroup_del(long id);

	Result wechatGroupItem_list(Params params);

	WechatGroupItem wechatGroupItem_get(Params params);

	String wechatGroupItem_save(WechatGroupItem wechatGroupItem);

	long wechatGroupItem_edit(WechatGroupItem wechatGroupItem);

	Result wechatMessageType_list(Params params);

	WechatMessageType wechatMessageType_get(Params params);

	Result userShare_list(Params params);

	UserShare userShare_get(Params params);

	String userShare_save(UserShare userShare);

	long userShare_edit(UserShare userShare);

	int userShare_del(long id);

	String wechatUserDemo_save(WechatUserDemo wechatUserDemo);

	long wechatUserDemo_edit(WechatUserDemo wechatUserDemo);

	WechatUserDemo wechatUserDemo_get(Params params);

	/**
	 * Both thresholds are ints, and the result is a long.
	 */
	long wechatCouponComingdueCount(int pi_day, int pi_wechatnoticecnt);

	Result labelselect_list(Params params);

	Result labelvalue_list(Params params);

	String saveWechatMsgLabel(WechatMsgLabel wechatmsglabel);

	Result WechatMsgLabel_list(Params params);

	long updateWechatMsgLabel(WechatMsgLabel wechatmsglabel);

	/**
	 * Takes a String id, while the other deletes in this interface take a long.
	 */
	int delWechatMsgLabel(String id);

	/**
	 * This method and getWechaMsgSendNum both declare throws Exception, so callers must handle a
	 * checked exception.
	 */
	String getWechaMsgByUserLabel(String openid, String keyvalue) throws Exception;

	long getWechaMsgSendNum(String msg_id) throws Exception;

	Result wechatTemplateMsgTask_list(Params params);

	WechatTemplateMsgTask wechatTemplateMsgTask_get(Params params);

	String wechatTemplateMsgTask_save(WechatTemplateMsgTask wechatTemplateMsgTask);

	long wechatTemplateMsgTask_edit(WechatTemplateMsgTask task);

	/**
	 * Both the date condition and the date are plain Strings, so the compiler does not check their format.
	 */
	Result maturityHead_list(Params params, String dateParam,
			String dateStr);

	/**
	 * Edits head rows by the given sql alone and returns an int, not the long that the other edits
	 * return.
	 */
	int maturityHead_edit(String sql);

	MaturityHead maturityHead_get(Params params);

	/**
	 * Each detail call passes mat_id as its own String next to Params. maturityDetail_count
	 * returns a MaturityDetail, not a number.
	 */
	Result maturityDetail_list(Params params, String mat_id);

	MaturityDetail maturityDetail_get(Params params, String mat_id);

	MaturityDetail maturityDetail_count(Params params, String mat_id);

	/**
	 * A detail row is named by mat_id and curcusid together, and code is passed as an int, not
	 * a boolean.
	 */
	String maturityDetail_setissend(String mat_id, String curcusid,
			int code);

	/**
	 * Looks up one MaturityDetail by a String code alone, without Params.
	 */
	MaturityDetail offlineCouponIsUsedByCode(String code);

	Result userGroupingTask_list(Params params);

	Result userGrouping_list(Params params);

	/**
	 * Takes a String msg_id and a long group_id, returns a long, and declares the checked
	 * Exception.
	 */
	long saveWechatUserOpenIdByMsg(String msg_id, long group_id) throws Exception;

	String wechatUserGroupingTask_save(WechatUserGroupingTask wechatusergroupingtask);

	String wechatTaskRecord_save(WechatTaskRecord wechattaskrecord);

	Result wechatTaskRecord_list(Params params);

	/**
	 * Takes only a String named sql, not an entity, so the caller supplies the whole condition.
	 */
	long wechatUserGroupingTask_edit(String sql);

	/**
	 * Overloaded with the WechatTaskRecord form below. A String argument selects this version, and
	 * a bare null argument is ambiguous and does not compile without a cast.
	 */
	long wechatTaskRecord_edit(String id);

	long wechatTaskRecord_edit(WechatTaskRecord r);

	int wechatTaskRecord_del(long id);

	/**
	 * Takes no arguments, so a caller cannot narrow which rows it deletes.
	 */
	int wechatUserAndGroupTask_del();

	Result wechatUserGroupingTask_list(Params params);

	/**
	 * Overloads the entity form of wechatTemplateMsgTask_edit with a String openId version. As
	 * with wechatTaskRecord_edit, a bare null argument needs a cast to pick one.
	 */
	long wechatTemplateMsgTask_edit(String openId);

	/**
	 * Returns a long, not a WechatTemplateMsgTask, even though it takes the task entity.
	 */
	long wechatTemplateMsgTask_getTask(WechatTemplateMsgTask wechatTemplateMsgTask);

	Result wechatMaterial_list(Params params);

	WechatMaterial wechatMaterial_get(Params params);

	long wechatMaterial_edit(WechatMaterial wechatmaterial);

	String wechatMaterial_save(WechatMaterial wechatmaterial);

	int wechatMaterial_del(long id);

	Result wechatMaterialLabel_list(Params params);

	WechatMaterialLabel wechatMaterialLabel_get(Params params);

	long wechatMaterialLabel_edit(WechatMaterialLabel wechatmateriallabel);

	String wechatMaterialLabel_save(WechatMaterialLabel wechatmateriallabel);

	int wechatMaterialLabel_del(long id);

	/**
	 * Declares throws Exception like the other send-count methods and takes a String material_id.
	 */
	long getWechaMaterialSendNum(String material_id) throws Exception;


}
