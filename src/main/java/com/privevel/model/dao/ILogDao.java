/*
 * Declares storage calls for many kinds of log records, on top of a Dao keyed by SubscribeLog and
 * Long. Each save or add method takes its entity and returns a String, each list method takes
 * Params and returns a Result, and get methods return one entity found from Params.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.GamesLog;
import com.privevel.model.entity.JobFromLog;
import com.privevel.model.entity.JobProcLog;
import com.privevel.model.entity.JobTaskLog;
import com.privevel.model.entity.PlatformLoginLog;
import com.privevel.model.entity.PriceAdjustLog;
import com.privevel.model.entity.SubscribeLog;
import com.privevel.model.entity.UserMoney;
import com.privevel.model.entity.UserOperationLog;
import com.privevel.model.entity.VCodeLog;
import com.privevel.model.entity.WechatMsgReadLog;
import com.privevel.model.entity.WechatTemplateMsgLog;
import com.privevel.model.entity.oms.OmsLogs;
import com.privevel.model.entity.oms.OmsQuartzLogs;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 *
 * 日志数据层接口
 */
public interface ILogDao extends Dao<SubscribeLog, Long> {

    /**
     * 个人订阅记录
     * @param subscribeLog
     * @return
     */
    public String saveWechatLog (SubscribeLog subscribeLog);

    /**
     *
     * 订阅取消
     * @param param
     * @return
     */
    public Result unsubscribeSum (Params param);

    /**
     * 保存操作日志
     * @param userOperationLog
     * @return
     */
    public String saveUserOprLog (UserOperationLog userOperationLog);

    /*
     *
     * 获取操作日志列表
     * */
    Result userOprLoglist(Params params);
    /**
     *
     * 保存用户金额信息
     * */
    public String saveUserMoney(UserMoney userMoney);
    /**
     *
     * 签到
     * */
    public Result showSign(Params params);

    /**
     * Platform login logs have only this save here, with no list or get.
     */
    public String savePlatformLoginLog (PlatformLoginLog platformLoginLog);

    /**
     * OmsLogs rows written here are read back one at a time by omsLogs_get and changed column by
     * column by omsLogs_edit.
     */
    public String saveOmsLog (OmsLogs omsLogs);
    /**
     *
     * logs列表
     * **/
    public Result mgrLogslist(Params params);

    /**
     * OmsQuartzLogs records have their own save and list, apart from OmsLogs, with no get or edit.
     */
    public String saveOmsQuarLog(OmsQuartzLogs omsQuartzLogs);

    public Result omsQuarLoglist(Params params);

    /**
     * Single OMS log lookup; omsLogs_edit below changes such a row by timesTemp.
     */
    OmsLogs omsLogs_get(Params param);

    /**
     * Changes only the columnName column to value, given as Strings, and returns an int.
     */
    int omsLogs_edit(long timesTemp, String columnName, String value);

    /**
     * Template message logs are only written through this interface.
     */
    String wechatTemplateMsgLog_save(WechatTemplateMsgLog wechatTemplateMsgLog);

    Result priceAdjustLog_list(Params params);

    String priceAdjustLog_save(PriceAdjustLog priceAdjustLog);

    /**
     * Read logs have list, get and save here, plus a count at the end.
     */
    Result wechatMsgReadLog_list(Params params);

    WechatMsgReadLog wechatMsgReadLog_get(Params param);

    String wechatMsgReadLog_save(WechatMsgReadLog wechatMsgReadLog);

    /**
     * Job logs write through _add rather than _save, still returning a String; of the three job
     * log kinds only proc logs have a get.
     */
    String jobTaskLog_add(JobTaskLog jobTaskLog);

    Result jobTaskLog_list(Params param);

    String jobFromLog_add(JobFromLog jobFromLog);

    Result jobFromLog_list(Params param);

    String jobProcLog_add(JobProcLog jobProcLog);

    JobProcLog jobProcLog_get(Params param);

    Result jobProcLog_list(Params param);

    Result gamesLog_list(Params param);

    String gamesLog_save(GamesLog gamesLog);

    GamesLog gamesLog_get(Params param);

    Result vCodeLog_list(Params param);

    String vCodeLog_save(VCodeLog vCodeLog);

    /**
     * Returns a bare long where wechatMsgReadLog_list returns a Result, both from Params.
     */
    long wechatMsgReadLog_count(Params params);
}
