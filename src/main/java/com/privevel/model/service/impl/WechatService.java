/*
 * Service layer for the WeChat features that passes every call straight to one data-access object.
 * Each method hands its arguments unchanged to a same-named or near-named method on the dao field
 * and returns that result without checking, converting or caching it. The only state is that dao,
 * built once when the service is constructed, so all calls on one instance go through the same
 * WechatDao. No method here must be called before another, and this class adds no validation or
 * transactions of its own. Exceptions thrown by the dao reach the caller untouched.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.IWechatDao;
import com.privevel.model.dao.impl.WechatDao;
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
import com.privevel.model.service.IWechatService;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Implements IWechatService purely by delegation, so any new interface method must also be
 * implemented here. Following the same pattern needs a matching method on IWechatDao.
 */
public class WechatService implements IWechatService {

	/**
	 * Created eagerly with the concrete WechatDao rather than received from outside, so each
	 * service instance owns a separate dao. Substituting another store, for example in tests,
	 * means changing this line. The field is never reassigned in this class.
	 */
	private IWechatDao dao = new WechatDao();

	@Override
	public WechatMsg getWechatMessage(Params params) {
		// Params carries the query filters as the caller built them and is passed on as is, even
		// when null. Any null return comes from the dao, not from this class.
		return this.dao.getWechatMessage(params);
	}

	@Override
	public String saveUserWechat(WechatUser wechatUser) {
		// The String result is produced by the dao and not inspected here, so callers must read it
		// according to the dao's contract.
		return this.dao.saveUserWechat(wechatUser);
	}

	@Override
	public WechatUser getUserWechat(Params params) {
		return this.dao.getUserWechat(params);
	}

	@Override
	public Result wechatUserlist(Params params) {
		// The Result is the object the dao returned. This layer does not page, sort or filter the
		// list any further.
		return this.dao.wechatUserlist(params);
	}

	@Override
	public long modifyWechatUser(WechatUser userWechat) {
		// The long comes straight from the dao, and this class gives it no meaning of its own.
		return this.dao.modifyWechatUser(userWechat);
	}

	// 获取微信用户与会员的绑定关系
	@Override
	public WechatBandlist getBandinglist(Params params) {
		// This lookup and the save and delete below are three separate dao calls, and this class
		// does not group them into one unit of work.
		return this.dao.getBandinglist(params);
	}

	// 保存微信用户与会员的绑定
	@Override
	public String saveBandinglist(WechatBandlist wechatBand) {
		return this.dao.saveBandinglist(wechatBand);
	}

	// 删除微信用户与会员的绑定
	@Override
	public int delWechatBanding(long id) {
		return this.dao.delWechatBanding(id);
	}

	// 更换会员卡号
	@Override
	public String changeCard(User user, String newcard) {
		// Both the User and the new card string go to the dao unchanged. An empty or duplicate
		// card value is not rejected here.
		return this.dao.changeCard(user, newcard);
	}

	// 发送会员卡
	@Override
	public String sendCard(String openid) throws Exception {
		// Declared to throw Exception, so any checked failure from the dao's sendCard reaches the
		// caller, who must catch or rethrow it.
		return this.dao.sendCard(openid);
	}

	// 自动回复
	@Override
	public Result wechatAutoMessage_list(Params params) {
		// The list, save, edit, get and del pattern here repeats for keywords, auth, menus,
		// templates, groups, shares, materials and material labels. In every one of them, save
		// returns a String, edit a long and del an int, each taken directly from the dao.
		return this.dao.wechatAutoMessage_list(params);
	}

	@Override
	public String wechatAutoMessage_save(WechatAutoMessage wechatAutoMessage) {
		return this.dao.wechatAutoMessage_save(wechatAutoMessage);
	}

	@Override
	public long wechatAutoMessage_edit(WechatAutoMessage wechatAutoMessage) {
		return this.dao.wechatAutoMessage_edit(wechatAutoMessage);
	}

	@Override
	public WechatAutoMessage wechatAutoMessage_get(Params params) {
		return this.dao.wechatAutoMessage_get(params);
	}

	@Override
	public int wechatAutoMessage_del(long id) {
		// The id is a primitive long, so a caller cannot pass null. Zero goes to the dao like any
		// other value.
		return this.dao.wechatAutoMessage_del(id);
	}

	@Override
	public WechatPayid getWechatPayid(Params params) {
		return this.dao.getWechatPayid(params);
	}

	@Override
	public String saveWechatPayid(WechatPayid wechatPayid) {
		return this.dao.saveWechatPayid(wechatPayid);
	}

	@Override
	public String saveWechatCouSend(WechatCouponSend wechatCouponSend) {
		return this.dao.saveWechatCouSend(wechatCouponSend);
	}

	@Override
	public WechatCouponSend getWechatCouSend(Params params) {
		return this.dao.getWechatCouSend(params);
	}

	@Override
	public Result wechatCousendlist(Params params) {
		return this.dao.wechatCousendlist(params);
	}

	@Override
	public WechatAuth getWechatAuth(Params params) {
		// getWechatAuth and wechatAuth_get both take Params and return WechatAuth, but they call
		// two different dao methods. Check the dao before using one in place of the other.
		return this.dao.getWechatAuth(params);
	}

	// key_word
	@Override
	public WechatKeyWord wechatKeyWord_get(Params params) {
		return this.dao.wechatKeyWord_get(params);
	}

	@Override
	public Result wechatKeyWord_list(Params params) {
		return this.dao.wechatKeyWord_list(params);
	}

	@Override
	public String wechatKeyWord_save(WechatKeyWord wechatKeyWord) {
		return this.dao.wechatKeyWord_save(wechatKeyWord);
	}

	@Override
	public long wechatKeyWord_edit(WechatKeyWord wechatKeyWord) {
		return this.dao.wechatKeyWord_edit(wechatKeyWord);
	}

	@Override
	public int wechatKeyWord_del(long id) {
		return this.dao.wechatKeyWord_del(id);
	}

	// wechat_auth
	@Override
	public Result wechatAuth_list(Params params) {
		return this.dao.wechatAuth_list(params);
	}

	@Override
	public WechatAuth wechatAuth_get(Params params) {
		return this.dao.wechatAuth_get(params);
	}

	@Override
	public String wechatAuth_save(WechatAuth wechatAuth) {
		return this.dao.wechatAuth_save(wechatAuth);
	}

	@Override
	public long wechatAuth_edit(WechatAuth wechatAuth) {
		return this.dao.wechatAuth_edit(wechatAuth);
	}

	@Override
	public int wechatAuth_del(long id) {
		return this.dao.wechatAuth_del(id);
	}

	// wechat_menu
	@Override
	public Result wechatMenu_list(Params params) {
		return this.dao.wechatMenu_list(params);
	}

	@Override
	public WechatMenu wechatMenu_get(Params params) {
		return this.dao.wechatMenu_get(params);
	}

	@Override
	public String wechatMenu_save(WechatMenu wechatMenu) {
		return this.dao.wechatMenu_save(wechatMenu);
	}

	@Override
	public long wechatMenu_edit(WechatMenu wechatMenu) {
		return this.dao.wechatMenu_edit(wechatMenu);
	}

	@Override
	public int wechatMenu_del(long id) {
		return this.dao.wechatMenu_del(id);
	}

	@Override
	public Result wechatMenu_list(Params params, String sql) {
		// This overload adds SQL text that is handed to the dao unchanged alongside the Params.
		// Java picks between the two wechatMenu_list methods by argument count, so dropping the
		// sql argument quietly selects the other dao query.
		return this.dao.wechatMenu_list(params, sql);
	}

	// wechat_template_msg
	@Override
	public Result wechatTemplateMsg_list(Params params) {
		return this.dao.wechatTemplateMsg_list(params);
	}

	@Override
	public WechatTemplateMsg wechatTemplateMsg_get(Params params) {
		return this.dao.wechatTemplateMsg_get(params);
	}

	@Override
	public String wechatTemplateMsg_save(WechatTemplateMsg wechatTemplateMsg) {
		return this.dao.wechatTemplateMsg_save(wechatTemplateMsg);
	}

	@Override
	public long wechatTemplateMsg_edit(WechatTemplateMsg wechatTemplateMsg) {
		return this.dao.wechatTemplateMsg_edit(wechatTemplateMsg);
	}

	@Override
	public int wechatTemplateMsg_del(long id) {
		return this.dao.wechatTemplateMsg_del(id);
	}

	// wechat_group
	@Override
	public Result wechatGroup_list(Params params) {
		return this.dao.wechatGroup_list(params);
	}

	@Override
	public WechatGroup wechatGroup_get(Params params) {
		return this.dao.wechatGroup_get(params);
	}

	@Override
	public String wechatGroup_save(WechatGroup wechatGroup) {
		return this.dao.wechatGroup_save(wechatGroup);
	}

	@Override
	public long wechatGroup_edit(WechatGroup wechatGroup) {
		return this.dao.wechatGroup_edit(wechatGroup);
	}

	@Override
	public int wechatGroup_del(long id) {
		return this.dao.wechatGroup_del(id);
	}

	@Override
	public Result wechatGroupItem_list(Params params) {
		return this.dao.wechatGroupItem_list(params);
	}

	@Override
	public WechatGroupItem wechatGroupItem_get(Params params) {
		return this.dao.wechatGroupItem_get(params);
	}

	@Override
	public String wechatGroupItem_save(WechatGroupItem wechatGroupItem) {
		return this.dao.wechatGroupItem_save(wechatGroupItem);
	}

	@Override
	public long wechatGroupItem_edit(WechatGroupItem wechatGroupItem) {
		return this.dao.wechatGroupItem_edit(wechatGroupItem);
	}

	@Override
	public Result wechatMessageType_list(Params params) {
		return this.dao.wechatMessageType_list(params);
	}

	@Override
	public WechatMessageType wechatMessageType_get(Params params) {
		return this.dao.wechatMessageType_get(params);
	}

	// user_share
	@Override
	public Result userShare_list(Params params) {
		return this.dao.userShare_list(params);
	}

	@Override
	public UserShare userShare_get(Params params) {
		return this.dao.userShare_get(params);
	}

	@Override
	public String userShare_save(UserShare userShare) {
		return this.dao.userShare_save(userShare);
	}

	@Override
	public long userShare_edit(UserShare userShare) {
		return this.dao.userShare_edit(userShare);
	}

	@Override
	public int userShare_del(long id) {
		return this.dao.userShare_del(id);
	}

	@Override
	public String wechatUserDemo_save(WechatUserDemo wechatUserDemo) {
		return this.dao.wechatUserDemo_save(wechatUserDemo);
	}

	@Override
	public WechatUserDemo wechatUserDemo_get(Params params) {
		return this.dao.wechatUserDemo_get(params);
	}

	@Override
	public long wechatUserDemo_edit(WechatUserDemo wechatUserDemo) {
		return this.dao.wechatUserDemo_edit(wechatUserDemo);
	}

	@Override
	public Result LabelSelect_list(Params params) {
		// The dao method here is labelselect_list, which differs in case from this method's name.
		// A search for the interface name will not find the dao method directly.
		return this.dao.labelselect_list(params);
	}

	@Override
	public Result LabelValue_list(Params params) {
		// Same case difference as above: this forwards to labelvalue_list.
		return this.dao.labelvalue_list(params);
	}

	@Override
	public String saveWechatMsgLabel(WechatMsgLabel wechatmsglabel) {
		return this.dao.saveWechatMsgLabel(wechatmsglabel);
	}

	@Override
	public Result WechatMsgLabel_list(Params params) {
		return this.dao.WechatMsgLabel_list(params);
	}

	@Override
	public long updateWechatMsgLabel(WechatMsgLabel wechatmsglabel) {
		return this.dao.updateWechatMsgLabel(wechatmsglabel);
	}

	@Override
	public int delWechatMsgLabel(String id) {

		// Unlike the other deletes, this id is a String, so null or any text can reach the dao.
		return this.dao.delWechatMsgLabel(id);
	}

	@Override
	public String getWechaMsgByUserLabel(String openid, String keyvalue)
			throws Exception {
		// openid and keyvalue pass through untouched, and the dao's declared Exception propagates
		// to the caller.
		return this.dao.getWechaMsgByUserLabel(openid, keyvalue);
	}

	@Override
	public long getWechaMsgSendNum(String msg_id) throws Exception {
		return this.dao.getWechaMsgSendNum(msg_id);
	}

	@Override
	public Result wechatTemplateMsgTask_list(Params params) {
		return this.dao.wechatTemplateMsgTask_list(params);
	}

	@Override
	public WechatTemplateMsgTask wechatTemplateMsgTask_get(Params params) {
		return this.dao.wechatTemplateMsgTask_get(params);
	}

	@Override
	public String wechatTemplateMsgTask_save(
			WechatTemplateMsgTask wechatTemplateMsgTask) {
		return this.dao.wechatTemplateMsgTask_save(wechatTemplateMsgTask);
	}

	@Override
	public long wechatTemplateMsgTask_edit(
			WechatTemplateMsgTask wechatTemplateMsgTask) {
		return this.dao.wechatTemplateMsgTask_edit(wechatTemplateMsgTask);
	}

	@Override
	public Result maturityHead_list(Params params, String dateParam,
			String dateStr) {
		// dateParam and dateStr are separate strings forwarded in this order. Swapping them at a
		// call site still compiles but changes what the dao receives.
		return this.dao.maturityHead_list(params, dateParam, dateStr);
	}

	@Override
	public int maturityHead_edit(String sql) {
		// Takes a whole SQL statement rather than an entity, and returns the dao's int unchanged.
		// The String overloads of wechatUserGroupingTask_edit, wechatTaskRecord_edit and
		// wechatTemplateMsgTask_edit have the same shape but return long.
		return this.dao.maturityHead_edit(sql);
	}

	@Override
	public MaturityHead maturityHead_get(Params params) {
		return this.dao.maturityHead_get(params);
	}

	@Override
	public Result maturityDetail_list(Params params, String mat_id) {
		return this.dao.maturityDetail_list(params, mat_id);
	}

	@Override
	public MaturityDetail maturityDetail_get(Params params, String mat_id) {
		return this.dao.maturityDetail_get(params, mat_id);
	}

	@Override
	public MaturityDetail maturityDetail_count(Params params, String mat_id) {
		// Shares its arguments and return type with maturityDetail_get, so callers choose the dao
		// query only by method name.
		return this.dao.maturityDetail_count(params, mat_id);
	}

	@Override
	public String maturityDetail_setissend(String mat_id, String curcusid,
			int code) {
		// code is an int forwarded as is. No range check happens here.
		return this.dao.maturityDetail_setissend(mat_id, curcusid, code);
	}

	@Override
	public MaturityDetail offlineCouponIsUsedByCode(String code) {
		// Lookup is keyed only by the code string, with no Params filters.
		return this.dao.offlineCouponIsUsedByCode(code);
	}

	@Override
	public Result userGrouping_list(Params params) {
		return this.dao.userGrouping_list(params);
	}

	@Override
	public long saveWechatUserOpenIdByMsg(String msg_id, long group_id)
			throws Exception {
		// msg_id is a String that may be null, while group_id is a primitive long. Both go to the
		// dao, and its declared Exception propagates.
		return this.dao.saveWechatUserOpenIdByMsg(msg_id, group_id);
	}

	@Override
	public String wechatUserGroupingTask_save(
			WechatUserGroupingTask wechatusergroupingtask) {
		return this.dao
				.wechatUserGroupingTask_save(wechatusergroupingtask);
	}

	@Override
	public Result userGroupingTask_list(Params params) {
		return this.dao.userGroupingTask_list(params);
	}

	@Override
	public String wechatTaskRecord_save(WechatTaskRecord wechattaskrecord) {
		return this.dao.wechatTaskRecord_save(wechattaskrecord);
	}

	@Override
	public Result wechatTaskRecord_list(Params params) {
		return this.dao.wechatTaskRecord_list(params);
	}

	@Override
	public long wechatUserGroupingTask_edit(String sql) {

		// The SQL text is handed to the dao unchanged, and the dao's long is returned.
		return this.dao.wechatUserGroupingTask_edit(sql);
	}

	@Override
	public long wechatTaskRecord_edit(String sql) {
		return this.dao.wechatTaskRecord_edit(sql);
	}

	@Override
	public long wechatTaskRecord_edit(WechatTaskRecord wechattaskrecord) {
		// Because of the String overload above, a call like wechatTaskRecord_edit(null) does not
		// compile: both parameter types accept null. Callers must cast the argument to pick one.
		return this.dao.wechatTaskRecord_edit(wechattaskrecord);

	}

	@Override
	public int wechatTaskRecord_del(long id) {
		return this.dao.wechatTaskRecord_del(id);
	}

	@Override
	public int wechatUserAndGroupTask_del() {
		// Takes no argument, so nothing from the caller limits what the dao removes. The scope is
		// set entirely by the dao.
		return this.dao.wechatUserAndGroupTask_del();

	}

	@Override
	public long wechatTemplateMsgTask_edit(String sql) {

		// Overloads the entity version of wechatTemplateMsgTask_edit. A null literal argument is
		// ambiguous here too and needs a cast.
		return this.dao.wechatTemplateMsgTask_edit(sql);
	}

	@Override
	public Result wechatUserGroupingTask_list(Params params) {
		return this.dao.wechatUserGroupingTask_list(params);
	}

	@Override
	public long wechatTemplateMsgTask_getTask(
			WechatTemplateMsgTask wechatTemplateMsgTask) {
		// Receives the same entity type as the save and edit methods but returns the dao's long.
		// This class does not touch the task object.
		return this.dao.wechatTemplateMsgTask_getTask(wechatTemplateMsgTask);
	}

	@Override
	public Result wechatMaterial_list(Params params) {
		return this.dao.wechatMaterial_list(params);
	}

	@Override
	public WechatMaterial wechatMaterial_get(Params params) {
		return this.dao.wechatMaterial_get(params);
	}

	@Override
	public long wechatMaterial_edit(WechatMaterial wechatmaterial) {
		return this.dao.wechatMaterial_edit(wechatmaterial);
	}

	@Override
	public String wechatMaterial_save(WechatMaterial wechatmaterial) {
		return this.dao.wechatMaterial_save(wechatmaterial);
	}

	@Override
	public int wechatMaterial_del(long id) {
		return this.dao.wechatMaterial_del(id);
	}

	@Override
	public Result wechatMaterialLabel_list(Params params) {
		return this.dao.wechatMaterialLabel_list(params);
	}

	@Override
	public WechatMaterialLabel wechatMaterialLabel_get(Params params) {
		return this.dao.wechatMaterialLabel_get(params);
	}

	@Override
	public long wechatMaterialLabel_edit(WechatMaterialLabel wechatmateriallabel) {
		return this.dao.wechatMaterialLabel_edit(wechatmateriallabel);
	}

	@Override
	public String wechatMaterialLabel_save(
			WechatMaterialLabel wechatmateriallabel) {
		return this.dao.wechatMaterialLabel_save(wechatmateriallabel);
	}

	@Override
	public int wechatMaterialLabel_del(long id) {
		return this.dao.wechatMaterialLabel_del(id);
	}

	@Override
	public long getWechaMaterialSendNum(String material_id) throws Exception {
		// Declared to throw Exception, like getWechaMsgSendNum. material_id is passed as a String
		// and is not parsed or checked here.
		return this.dao.getWechaMaterialSendNum(material_id);
	}

}
