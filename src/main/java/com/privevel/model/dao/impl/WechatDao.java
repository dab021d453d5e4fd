/*
 * Stores and queries WeChat-side records (users, bound lists, auto replies, keywords, menus,
 * templates, groups, shares, materials, labels and task records) and calls stored database
 * functions and procedures for card and coupon handling. Most methods delegate in one line to the
 * inherited get, list, save, add, update and delete of AbstractDao, passing their own entity class
 * and a database name, so one DAO serves many tables in the e_db_egdb and e_db_rmsdb databases.
 * Other methods bind values into "select function(...) from dual" queries and map the aliased
 * column onto an entity, or call stored procedures through CallProc with a map that carries inputs
 * in and outputs back. Several save methods stamp a time field before writing, and three of the
 * four procedure calls are serialized on the DAO instance.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.ErrConsts;
import com.privevel.consts.SysConsts;
import com.privevel.model.dao.IWechatDao;
import com.privevel.model.entity.LabelSelect;
import com.privevel.model.entity.LabelValue;
import com.privevel.model.entity.User;
import com.privevel.model.entity.UserShare;
import com.privevel.model.entity.WechatAuth;
import com.privevel.model.entity.WechatAutoMessage;
import com.privevel.model.entity.WechatBandlist;
import com.privevel.model.entity.WechatCallBack;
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
import com.privevel.model.entity.WechatUserGrouping;
import com.privevel.model.entity.WechatUserGroupingTask;
import com.privevel.model.entity.oracle.MaturityDetail;
import com.privevel.model.entity.oracle.MaturityHead;
import com.privevel.model.entity.oracle.WechatUserCoupon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import professor.common.dao.impl.AbstractDao;
import professor.common.exception.UUCallCheckedException;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;

/**
 * The generic arguments name WechatUser and Long, but every method passes its entity class
 * explicitly to the inherited helpers, so the table touched is chosen per call rather than by the
 * type parameters.
 */
public class WechatDao extends AbstractDao<WechatUser, Long> implements IWechatDao {
    public static final int PAGE_SIZE = 15;
    public static Logger logger = LoggerFactory.getLogger(WechatMsg.class);


    /**
     * Looks up one WechatUser in e_db_egdb using the criteria carried by params; the same get and
     * list pattern repeats for the other entities below, with only the entity class changed.
     */
    @Override
    public WechatUser getUserWechat(Params params) {
        return get(WechatUser.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result wechatUserlist(Params params) {
        return list(WechatUser.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String saveUserWechat(WechatUser wechatUser) {
        // The add time is always overwritten with the current long timestamp, so a value set by
        // the caller is lost; this method writes through add, while most other methods here use
        // save.
        wechatUser.setAdd_time(DTUtil.getNowLongTime());
        return add(WechatUser.class, wechatUser, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @SuppressWarnings("rawtypes")
    @Override
    public String sendCard(String openid) throws Exception {
        // The same map serves as procedure input and is then replaced by the map the call returns,
        // which holds the output parameters read below.
        Map<String, Object> outMap = new HashMap();
        outMap.put("P_CHANNELID", "02");
        // The lock is the DAO instance itself, shared with changeCard and
        // wechatUserAndGroupTask_del, so these procedure calls run one at a time per instance; it
        // does not order calls made through other instances or from other processes.
        synchronized (this) {
            outMap = CallProc.executeProcedure(outMap, "NSFDATA", "sf_wechat.P_ActCard", SysConsts.E_DB_Name.e_db_rmsdb.value());
            // The output is concatenated with "" before parsing, so a missing P_RESULT becomes
            // "null" and Integer.valueOf throws NumberFormatException; any non-zero code is turned
            // into a message by ErrConsts.getMsg and raised as a checked exception, and the card
            // id is never read.
            if (Integer.valueOf(outMap.get("P_RESULT") + "") != 0) {
                throw new UUCallCheckedException(ErrConsts.getMsg(outMap.get("P_RESULT") + ""));
            }
        }
        // On success the P_CUS_ID output is returned as text; if the procedure gives no such
        // output the caller receives the string "null".
        return outMap.get("P_CUS_ID") + "";
    }

    /**
     * Unlike sendCard, failures come back through the return value instead of an exception:
     * P_ERRNO 0 returns "", and any other code returns the message ErrConsts holds for that code.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public String changeCard(User user, String newcard) {
        String result = "";
        Map<String, Object> outMap = new HashMap();
        // The user's current customer id goes in as P_VITUAL_CUSID and the new card number as
        // P_ENTITY_CUSID; a null user throws before the procedure is reached.
        outMap.put("P_VITUAL_CUSID", user.getCurcusid());
        outMap.put("P_ENTITY_CUSID", newcard);
        synchronized (this) {
            outMap = CallProc.executeProcedure(outMap, "NSFDATA", "sf_wechat.PbindEntityCard", SysConsts.E_DB_Name.e_db_rmsdb.value());
            // The error code is read from P_ERRNO, not P_RESULT as in sendCard; a missing value
            // becomes "null", and parsing it throws NumberFormatException while the lock is still
            // held.
            int P_RESULT = Integer.valueOf(outMap.get("P_ERRNO") + "");
            if (P_RESULT != 0) {
                result = ErrConsts.getMsg(P_RESULT + "");
            }
        }
        return result;
    }

    @Override
    public long modifyWechatUser(WechatUser userWechat) {
        // The row to change is selected by the entity's own id, so the id must be set before
        // calling; the same holds for every entity-based update in this class.
        return update(WechatUser.class, userWechat, userWechat.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatMsg getWechatMessage(Params params) {
        return get(WechatMsg.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatBandlist getBandinglist(Params params) {
        return get(WechatBandlist.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String saveBandinglist(WechatBandlist wechatBand) {
        // The edit time is refreshed on every save, replacing any value the caller set.
        wechatBand.setEdit_time(DTUtil.getNowLongTime());
        return save(WechatBandlist.class, wechatBand, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int delWechatBanding(long id) {
        // The condition is a raw fragment handed to the inherited delete; because id is a long,
        // the fragment only ever holds digits, e.g. id 42 gives "and id=42".
        return delete(WechatBandlist.class, "and id=" + id, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result wechatAutoMessage_list(Params params) {
        return list(WechatAutoMessage.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String wechatAutoMessage_save(WechatAutoMessage wechatAutoMessage) {
        wechatAutoMessage.setAdd_time(DTUtil.getNowLongTime());
        return save(WechatAutoMessage.class, wechatAutoMessage, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatAutoMessage_edit(WechatAutoMessage wechatAutoMessage) {
        return update(WechatAutoMessage.class, wechatAutoMessage, wechatAutoMessage.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatAutoMessage wechatAutoMessage_get(Params params) {
        return get(WechatAutoMessage.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int wechatAutoMessage_del(long id) {
        // Same condition shape as delWechatBanding, written with upper-case AND; the id-based
        // deletes below build their fragment the same way.
        String condition = "AND id=" + id;
        return delete(WechatAutoMessage.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatPayid getWechatPayid(Params params) {
        return get(WechatPayid.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String saveWechatPayid(WechatPayid wechatPayid) {
        // No timestamp is set for pay ids or coupon sends, so whatever the caller put in the
        // entity is written as is.
        return save(WechatPayid.class, wechatPayid, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String saveWechatCouSend(WechatCouponSend wechatCouponSend) {
        return save(WechatCouponSend.class, wechatCouponSend, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatCouponSend getWechatCouSend(Params params) {
        return get(WechatCouponSend.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result wechatCousendlist(Params params) {
        return list(WechatCouponSend.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatAuth getWechatAuth(Params params) {
        // Runs the same query as wechatAuth_get further down.
        return get(WechatAuth.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 微信关键字
     */
    @Override
    public WechatKeyWord wechatKeyWord_get(Params params) {
        return get(WechatKeyWord.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result wechatKeyWord_list(Params params) {
        return list(WechatKeyWord.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String wechatKeyWord_save(WechatKeyWord wechatKeyWord) {
        // Keywords get an int timestamp from getNowIntTime, unlike the long timestamps used for
        // users and auto messages.
        wechatKeyWord.setAdd_time(DTUtil.getNowIntTime());
        return save(WechatKeyWord.class, wechatKeyWord, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatKeyWord_edit(WechatKeyWord wechatKeyWord) {
        return update(WechatKeyWord.class, wechatKeyWord, wechatKeyWord.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int wechatKeyWord_del(long id) {
        String condition = "AND id=" + id;
        return delete(WechatKeyWord.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 微信授权
     */
    @Override
    public Result wechatAuth_list(Params params) {
        return list(WechatAuth.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatAuth wechatAuth_get(Params params) {
        return get(WechatAuth.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String wechatAuth_save(WechatAuth wechatAuth) {
        // The auth add time is held as text, so the long timestamp is converted with
        // String.valueOf before saving.
        wechatAuth.setAdd_time(String.valueOf(DTUtil.getNowLongTime()));
        return save(WechatAuth.class, wechatAuth, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatAuth_edit(WechatAuth wechatAuth) {
        return update(WechatAuth.class, wechatAuth, wechatAuth.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int wechatAuth_del(long id) {
        String condition = "AND id=" + id;
        return delete(WechatAuth.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 微信菜单
     */
    @Override
    public Result wechatMenu_list(Params params) {
        return list(WechatMenu.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatMenu wechatMenu_get(Params params) {
        return get(WechatMenu.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String wechatMenu_save(WechatMenu wechatMenu) {
        return save(WechatMenu.class, wechatMenu, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatMenu_edit(WechatMenu wechatMenu) {
        return update(WechatMenu.class, wechatMenu, wechatMenu.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int wechatMenu_del(long id) {
        String condition = "AND id=" + id;
        return delete(WechatMenu.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * This overload runs caller-supplied SQL through listBySql instead of the entity-driven list
     * query; the SQL is stored into the caller's own Params object, which stays changed after the
     * call.
     */
    @Override
    public Result wechatMenu_list(Params params, String sql) {
        params.setSql(sql);
        return listBySql(WechatMenu.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 微信模板消息
     */
    @Override
    public Result wechatTemplateMsg_list(Params params) {
        return list(WechatTemplateMsg.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatTemplateMsg wechatTemplateMsg_get(Params params) {
        return get(WechatTemplateMsg.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String wechatTemplateMsg_save(WechatTemplateMsg wechatTemplateMsg) {
        return save(WechatTemplateMsg.class, wechatTemplateMsg, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatTemplateMsg_edit(WechatTemplateMsg wechatTemplateMsg) {
        return update(WechatTemplateMsg.class, wechatTemplateMsg, wechatTemplateMsg.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int wechatTemplateMsg_del(long id) {
        String condition = "AND id=" + id;
        return delete(WechatTemplateMsg.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 微信组管理
     */
    @Override
    public Result wechatGroup_list(Params params) {
        return list(WechatGroup.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatGroup wechatGroup_get(Params params) {
        return get(WechatGroup.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String wechatGroup_save(WechatGroup wechatGroup) {
        // Groups, group items, shares, template tasks and grouping tasks are stamped with today's
        // date string from getTodayString2 rather than a numeric time.
        wechatGroup.setAdd_time(DTUtil.getTodayString2());
        return save(WechatGroup.class, wechatGroup, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatGroup_edit(WechatGroup wechatGroup) {
        return update(WechatGroup.class, wechatGroup, wechatGroup.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int wechatGroup_del(long id) {
        String condition = "AND id=" + id;
        return delete(WechatGroup.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 微信组管理明细
     */
    @Override
    public Result wechatGroupItem_list(Params params) {
        return list(WechatGroupItem.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatGroupItem wechatGroupItem_get(Params params) {
        return get(WechatGroupItem.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String wechatGroupItem_save(WechatGroupItem wechatGroupItem) {
        wechatGroupItem.setAdd_time(DTUtil.getTodayString2());
        return save(WechatGroupItem.class, wechatGroupItem, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatGroupItem_edit(WechatGroupItem wechatGroupItem) {
        return update(WechatGroupItem.class, wechatGroupItem, wechatGroupItem.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 微信消息类型
     */
    @Override
    public Result wechatMessageType_list(Params params) {
        return list(WechatMessageType.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatMessageType wechatMessageType_get(Params params) {
        return get(WechatMessageType.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /*******************************
     * 用户分享记录
     *******************************/
    @Override
    public Result userShare_list(Params params) {
        return list(UserShare.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public UserShare userShare_get(Params params) {
        return get(UserShare.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String userShare_save(UserShare userShare) {
        userShare.setAdd_time(DTUtil.getTodayString2());
        return save(UserShare.class, userShare, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long userShare_edit(UserShare userShare) {
        return update(UserShare.class, userShare, userShare.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int userShare_del(long id) {
        String condition = "AND id=" + id;
        return delete(UserShare.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 微信用户测试
     */
    @Override
    public String wechatUserDemo_save(WechatUserDemo wechatUserDemo) {
        return save(WechatUserDemo.class, wechatUserDemo, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatUserDemo wechatUserDemo_get(Params params) {
        return get(WechatUserDemo.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatUserDemo_edit(WechatUserDemo wechatUserDemo) {
        return update(WechatUserDemo.class, wechatUserDemo, wechatUserDemo.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 微信直接获取后台即将到期的优惠券数量
     *
     * @return num
     */
    @Override
    public long wechatCouponComingdueCount(int pi_day, int pi_wechatnoticecnt) {
        // Starts at 0 and is returned unchanged when the query yields no row, so callers cannot
        // tell a missing row from a count of zero.
        long num = 0;
        Params params = new Params();
        // The two arguments are bound positionally to the two ? placeholders, day count first,
        // then notice count.
        List<Object> values = new ArrayList<Object>();
        values.add(pi_day);
        values.add(pi_wechatnoticecnt);
        // The column alias num must match the property that getNum reads, since getBySql maps
        // result columns onto the entity by name.
        String sql = "select sf_wechat.GetCodeCount(?,?) num from dual";
        params.setSql(sql);
        params.setValues(values);
        // getBySql returns a plain object, hence the cast; this query runs on e_db_rmsdb, not
        // e_db_egdb.
        WechatUserCoupon wechatUserCoupon = (WechatUserCoupon) getBySql(WechatUserCoupon.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
        if (wechatUserCoupon != null) {
            num = wechatUserCoupon.getNum();
        }
        return num;
    }

    /*
     *获取下拉列表值
     * */
    @Override
    public Result labelselect_list(Params params) {
        return list(LabelSelect.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /*
     *获取录入值
     * */
    @Override
    public Result labelvalue_list(Params params) {
        return list(LabelValue.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /*
     *标签消息筛选
     * */
    @Override
    public String saveWechatMsgLabel(WechatMsgLabel wechatmsglabel) {
        return save(WechatMsgLabel.class, wechatmsglabel, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result WechatMsgLabel_list(Params params) {
        return list(WechatMsgLabel.class, params, SysConsts.E_DB_Name.e_db_egdb.value());

    }

    @Override
    public long updateWechatMsgLabel(WechatMsgLabel wechatmsglabel) {
        return update(WechatMsgLabel.class, wechatmsglabel, wechatmsglabel.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int delWechatMsgLabel(String id) {
        // Deletes every label row whose message_id equals the given id, not a row selected by its
        // own id; the text is trimmed and parsed, so " 17 " becomes 17, while null or non-numeric
        // text throws before any delete runs.
        String condition = "AND message_id=" + Long.parseLong(id.trim());
        return delete(WechatMsgLabel.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /*
    *通过标签获取用户符合条件的模板消息
    * */
    @Override
    public String getWechaMsgByUserLabel(String openid, String keyvalue) throws Exception {
        String result = "";
        String sql = "";
        List<Object> values = new ArrayList<Object>();
        values.add(openid);
        values.add(keyvalue);
        // The function result is aliased v_msg_id so it lands in WechatCallBack's v_msg_id field;
        // openid and keyvalue are bound in that order.
        sql = "SELECT sf_wechat_label.getWechatMsgByUserLabel(?,?) v_msg_id FROM dual";
        Params params = new Params();
        params.setSql(sql);
        params.setValues(values);

        WechatCallBack wechatmsgids = (WechatCallBack) getBySql(WechatCallBack.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
        // A null function result leaves the empty string, so callers get "" rather than null when
        // no template matches.
        if (wechatmsgids.getV_msg_id() != null) {
            result = wechatmsgids.getV_msg_id();
        }
        return result;
    }

    /*
     *获取跟模板消息对应的需要发送消息的人数
     * */
    @Override
    public long getWechaMsgSendNum(String msg_id) throws Exception {
        long result = 0;
        String sql = "";
        List<Object> values = new ArrayList<Object>();
        values.add(msg_id);
        // Aliased v_send_num to fill WechatCallBack's send count; saveWechatUserOpenIdByMsg and
        // getWechaMaterialSendNum reuse the same alias.
        sql = "SELECT sf_wechat_label.getWechatMsgSendNum(?) v_send_num FROM dual";
        Params params = new Params();
        params.setSql(sql);
        params.setValues(values);

        WechatCallBack wechatmsgids = (WechatCallBack) getBySql(WechatCallBack.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
        // When no row comes back, the count stays 0.
        if (wechatmsgids != null) {
            result = wechatmsgids.getV_send_num();
        }
        return result;
    }

    /**
     * 微信模板消息任务
     */
    @Override
    public Result wechatTemplateMsgTask_list(Params params) {
        return list(WechatTemplateMsgTask.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public WechatTemplateMsgTask wechatTemplateMsgTask_get(Params params) {
        return get(WechatTemplateMsgTask.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String wechatTemplateMsgTask_save(
            WechatTemplateMsgTask wechatTemplateMsgTask) {
        // The task's add time is replaced with today's date string before saving.
        wechatTemplateMsgTask.setAdd_time(DTUtil.getTodayString2());
        return save(WechatTemplateMsgTask.class, wechatTemplateMsgTask, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatTemplateMsgTask_edit(
            WechatTemplateMsgTask wechatTemplateMsgTask) {
        return update(WechatTemplateMsgTask.class, wechatTemplateMsgTask, wechatTemplateMsgTask.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * 微信线下优惠券
     */
    @Override
    public Result maturityHead_list(Params params, String dateParam, String dateStr) {
        String sql;
        String addsql = "";
        // dateParam is inserted verbatim and must end with a comparison operator, because to_date
        // follows it directly: a column name plus "<=" gives "AND col <=
        // to_date('...','YYYY-MM-DD') and pause = 0 and status = 0". Backslashes and single quotes
        // in dateStr are doubled before it goes inside the literal.
        if (CheckFunc.isStr(dateStr)) {
            addsql = "AND " + dateParam + " to_date('" + dateStr.replace("\\", "\\\\").replace("'", "''") + "','YYYY-MM-DD') and pause = 0 and status = 0";
        }
        // The constant "where 1=1" lets the optional fragment begin with AND; without a date, the
        // pause and status filters are left out too.
        sql = "select * FROM TABLE(sf_wx.GETMaturity_head()) where 1=1 " + addsql;
        // The page is set to -1 here and in maturityDetail_list, while maturityHead_get keeps
        // whatever page the caller set.
        params.setPage(-1);
        params.setSql(sql);
        return listBySql(MaturityHead.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }

    @Override
    public int maturityHead_edit(String sql) {
        // Executes a complete statement written by the caller against e_db_rmsdb; nothing is added
        // to it or checked here.
        return update(sql, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }

    @Override
    public MaturityHead maturityHead_get(Params params) {
        String sql = "select * FROM TABLE(sf_wx.GETMaturity_head()) where 1=1 ";
        params.setSql(sql);
        // The caller's params are reused with their SQL overwritten, so any SQL already in them is
        // replaced.
        List<?> list = listBySql(MaturityHead.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value()).getList();
        // Only the first row is returned, and null when the list is empty.
        return list.isEmpty() ? null : (MaturityHead) list.get(0);
    }

    @Override
    public Result maturityDetail_list(Params params, String mat_id) {
        String sql;
        // String.valueOf turns a null mat_id into the text null inside the quotes; quote doubling
        // turns an id such as A'1 into the literal 'A''1'.
        sql = "select * FROM TABLE(sf_wx.GETMaturity_detail('" + String.valueOf(mat_id).replace("\\", "\\\\").replace("'", "''") + "')) where 1=1 ";
        params.setPage(-1);
        params.setSql(sql);
        return listBySql(MaturityDetail.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }

    @Override
    public MaturityDetail maturityDetail_get(Params params, String mat_id) {
        String sql;
        sql = "select * FROM TABLE(sf_wx.GETMaturity_detail('" + String.valueOf(mat_id).replace("\\", "\\\\").replace("'", "''") + "')) where 1=1 ";
        params.setSql(sql);
        // Returns the row that getBySql maps from the detail rows for this id, using the same
        // quoting as maturityDetail_list.
        return (MaturityDetail) getBySql(MaturityDetail.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }

    @Override
    public MaturityDetail maturityDetail_count(Params params, String mat_id) {
        String sql;
        // The highest seqno is aliased num and mapped onto MaturityDetail's num field; for an id
        // whose rows have seqno 1 to 5, the returned entity carries 5.
        sql = "select max(seqno) num FROM TABLE(sf_wx.GETMaturity_detail('" + String.valueOf(mat_id).replace("\\", "\\\\").replace("'", "''") + "')) where 1=1 ";
        params.setSql(sql);
        return (MaturityDetail) getBySql(MaturityDetail.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }

    /**
     * Passes the id, customer id and code to sf_wx.P_UpdateMaturity and returns its PO_RESULT
     * output as text, which is "null" when the output is absent.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public String maturityDetail_setissend(String mat_id, String curcusid, int code) {
        String result = "";
        Map<String, Object> outMap = new HashMap();
        outMap.put("PI_MAT_ID", mat_id);
        outMap.put("PI_CURCUSID", curcusid);
        outMap.put("PI_CODE", code);
        outMap = CallProc.executeProcedure(outMap, "NSFDATA", "sf_wx.P_UpdateMaturity", SysConsts.E_DB_Name.e_db_rmsdb.value());
        result = outMap.get("PO_RESULT") + "";
        return result;
    }

    @Override
    public MaturityDetail offlineCouponIsUsedByCode(String code) {
        String sql;
        // The function result is aliased isused so it fills the MaturityDetail field of that name;
        // the code is bound as a parameter, not concatenated.
        sql = "select sf_wechat.GETCOUPONUSE(?) isused  from dual";
        List<Object> values = new ArrayList<Object>();
        values.add(code);
        Params params = new Params();
        params.setSql(sql);
        params.setValues(values);
        return (MaturityDetail) getBySql(MaturityDetail.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }

    /**
     * 微信分组
     */
    @Override
    public Result userGrouping_list(Params params) {
        return list(WechatUserGrouping.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /*
     *保存发送消息的用户及所属群组
     * */
    @Override
    public long saveWechatUserOpenIdByMsg(String msg_id, long group_id) throws Exception {
        // Returns the function's v_send_num, or 0 when no row comes back; msg_id is bound as text
        // and group_id as a long, in that order.
        long result = 0;
        String sql = "";
        List<Object> values = new ArrayList<Object>();
        values.add(msg_id);
        values.add(group_id);
        sql = "SELECT sf_wechat_label.saveWechatUserOpenIdByMsg(?,?) v_send_num FROM dual";
        Params params = new Params();
        params.setSql(sql);
        params.setValues(values);

        WechatCallBack wechatmsgids = (WechatCallBack) getBySql(WechatCallBack.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
        if (wechatmsgids != null) {
            result = wechatmsgids.getV_send_num();
        }
        return result;
    }

    /*
     *保存群组任务信息
     * */
    @Override
    public String wechatUserGroupingTask_save(WechatUserGroupingTask wechatusergroupingtask) {
        wechatusergroupingtask.setAdd_time(DTUtil.getTodayString2());
        return save(WechatUserGroupingTask.class, wechatusergroupingtask, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /*
     *获取群组任务信息
     * */
    @Override
    public Result userGroupingTask_list(Params params) {
        return list(WechatUserGroupingTask.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /*
     *运营里程碑明细
     * */
    @Override
    public String wechatTaskRecord_save(WechatTaskRecord wechattaskrecord) {
        return save(WechatTaskRecord.class, wechattaskrecord, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /*
     * 获取运营里程碑明细
     */
    @Override
    public Result wechatTaskRecord_list(Params params) {
        return list(WechatTaskRecord.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }
    /**
     * Runs a statement written by the caller on e_db_egdb; wechatTaskRecord_edit(String) and
     * wechatTemplateMsgTask_edit(String) work the same way.
     */
    @Override
    public long wechatUserGroupingTask_edit(String sql) {
        return update(sql, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatTaskRecord_edit(String sql) {
        return update(sql, SysConsts.E_DB_Name.e_db_egdb.value());
    }
    /**
     * This overload updates by the entity's id instead of running raw SQL.
     */
    @Override
    public long wechatTaskRecord_edit(WechatTaskRecord wechattaskrecord) {
        return update(WechatTaskRecord.class, wechattaskrecord, wechattaskrecord.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int wechatTaskRecord_del(long id) {
        String condition = "AND id=" + id;
        return delete(WechatTaskRecord.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
    }
    /*
     *删除任务执行明细
     * */
    @SuppressWarnings("rawtypes")
    @Override
    public int wechatUserAndGroupTask_del() {
        // The map stays empty because the procedure takes no inputs; only P_RESULT is read back.
        Map<String, Object> outMap = new HashMap();
        synchronized (this) {
            outMap = CallProc.executeProcedure(outMap, "SFEG", "sf_wechat_label.delUserAndGroupTask", SysConsts.E_DB_Name.e_db_egdb.value());
        }
        // Parsing happens after the lock is released, on the local result map; a missing P_RESULT
        // throws NumberFormatException.
        return Integer.valueOf(outMap.get("P_RESULT") + "");
    }

    @Override
    public Result wechatUserGroupingTask_list(Params params) {
        return list(WechatUserGroupingTask.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long wechatTemplateMsgTask_edit(String sql) {
        return update(sql, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /*
     *仅当任务状态为0时更新任务状态和完成时间
     * */

    @Override
    public long wechatTemplateMsgTask_getTask(WechatTemplateMsgTask wechatTemplateMsgTask) {
        // Because of "and task_status='0'", once a call has moved a task out of status 0, a repeat
        // call for the same id matches no row, so update's return value shows whether this call
        // changed the task. Status and overtime are written as quoted text and the id as a bare
        // number.
        String sql = "update " + WechatTemplateMsgTask.TB + " set task_status='"
                + wechatTemplateMsgTask.getTask_status()
                + "',overtime='" + wechatTemplateMsgTask.getOvertime() + "' "
                + " where id=" + wechatTemplateMsgTask.getId() + " and task_status='0'";
        return update(sql, SysConsts.E_DB_Name.e_db_egdb.value());
    }


    /**
     * 微信多媒体文件管理
     */
    @Override
    public Result wechatMaterial_list(Params params) {
        return list(WechatMaterial.class, params, SysConsts.E_DB_Name.e_db_egdb.value());

    }

    @Override
    public WechatMaterial wechatMaterial_get(Params params) {
        return get(WechatMaterial.class, params, SysConsts.E_DB_Name.e_db_egdb.value());

    }

    @Override
    public long wechatMaterial_edit(WechatMaterial wechatmaterial) {
        return update(WechatMaterial.class, wechatmaterial, wechatmaterial.getId(), SysConsts.E_DB_Name.e_db_egdb.value());

    }

    @Override
    public String wechatMaterial_save(WechatMaterial wechatmaterial) {
        return save(WechatMaterial.class, wechatmaterial, SysConsts.E_DB_Name.e_db_egdb.value());

    }

    @Override
    public int wechatMaterial_del(long id) {
        String condition = "AND id=" + id;
        return delete(WechatMaterial.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());

    }

    /**
     * 多媒体标签
     */
    @Override
    public Result wechatMaterialLabel_list(Params params) {
        return list(WechatMaterialLabel.class, params, SysConsts.E_DB_Name.e_db_egdb.value());

    }

    @Override
    public WechatMaterialLabel wechatMaterialLabel_get(Params params) {
        return get(WechatMaterialLabel.class, params, SysConsts.E_DB_Name.e_db_egdb.value());

    }

    @Override
    public long wechatMaterialLabel_edit(WechatMaterialLabel wechatmateriallabel) {
        return update(WechatMaterialLabel.class, wechatmateriallabel, wechatmateriallabel.getId(), SysConsts.E_DB_Name.e_db_egdb.value());

    }

    @Override
    public String wechatMaterialLabel_save(WechatMaterialLabel wechatmateriallabel) {
        return save(WechatMaterialLabel.class, wechatmateriallabel, SysConsts.E_DB_Name.e_db_egdb.value());

    }

    @Override
    public int wechatMaterialLabel_del(long id) {
        // Deletes by material_id, so every label linked to that material is removed, not a single
        // label row selected by its own id.
        String condition = "AND material_id = " + id;
        return delete(WechatMaterialLabel.class, condition, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /*
    *获取跟多媒体素材对应的需要发送消息的人数
    * */
    @Override
    public long getWechaMaterialSendNum(String material_id) throws Exception {
        long result = 0;
        String sql = "";
        List<Object> values = new ArrayList<Object>();
        values.add(material_id);
        // Same shape as getWechaMsgSendNum, but counts for a material id.
        sql = "SELECT sf_wechat_label.getWechatMaterialSendNum(?) v_send_num FROM dual";
        Params params = new Params();
        params.setSql(sql);
        params.setValues(values);

        WechatCallBack wechatmsgids = (WechatCallBack) getBySql(WechatCallBack.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
        // When no row comes back, the count stays 0.
        if (wechatmsgids != null) {
            result = wechatmsgids.getV_send_num();
        }
        return result;
    }
}
