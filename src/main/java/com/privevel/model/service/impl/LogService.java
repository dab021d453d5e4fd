/*
 * Logging and log-query calls for many kinds of record are answered here by passing each one
 * straight to a single ILogDao created along with the service. Every method hands its arguments
 * over unchanged and returns the DAO's value as is. Validation, storage, null handling and
 * failures are therefore all decided in the DAO, not at this layer. Saves and adds return a
 * String, list queries return a Result built from the given Params, and get methods return one
 * entity. The DAO reference is the only state held, and no call order is required.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.ILogDao;
import com.privevel.model.dao.impl.LogDao;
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
import com.privevel.model.service.ILogService;

import professor.common.util.Params;
import professor.common.util.Result;

public class LogService implements ILogService {

    /**
     * Built when the service is constructed and not static, so each LogService instance works
     * through its own LogDao rather than one shared across instances.
     */
    private ILogDao dao = new LogDao();

    @Override
    public String saveWechatLog(SubscribeLog log) {
        return dao.saveWechatLog(log);
    }

    @Override
    public Result unsubscribeSum(Params params) { return dao.unsubscribeSum(params); }

    @Override
    public String saveUserOprLog(UserOperationLog userOperationLog) { return dao.saveUserOprLog(userOperationLog); }

    @Override
    public Result userOprLoglist(Params params) { return dao.userOprLoglist(params); }

    @Override
    public String saveUserMoney(UserMoney userMoney) { return dao.saveUserMoney(userMoney); }

    @Override
    public Result showSign(Params params) { return dao.showSign(params); }

    @Override
    public String savePlatformLoginLog(PlatformLoginLog platformLoginLog) { return dao.savePlatformLoginLog(platformLoginLog); }

    @Override
    public String saveOmsLog(OmsLogs logs) { return dao.saveOmsLog(logs); }

    @Override
    public Result mgrLogslist(Params params) { return dao.mgrLogslist(params); }

    @Override
    public String saveOmsQuarLog(OmsQuartzLogs omsQuartzLogs) { return dao.saveOmsQuarLog(omsQuartzLogs); }

    @Override
    public Result omsQuarLoglist(Params params) { return dao.omsQuarLoglist(params); }

    /**
     * Returns the DAO's entity directly, so whatever the DAO yields when nothing matches the
     * Params reaches the caller unchanged.
     */
    @Override
    public OmsLogs omsLogs_get(Params params) { return dao.omsLogs_get(params); }

    /**
     * The timestamp, column name and value reach the DAO untouched. Which columns may be named and
     * how timesTemp selects the row is settled there, because nothing here checks them. The
     * returned int is the DAO's own result.
     */
    @Override
    public int omsLogs_edit(long timesTemp, String columnName, String value) { return dao.omsLogs_edit(timesTemp, columnName, value); }

    @Override
    public String wechatTemplateMsgLog_save(WechatTemplateMsgLog wechatTemplateMsgLog) { return dao.wechatTemplateMsgLog_save(wechatTemplateMsgLog); }

    @Override
    public Result priceAdjustLog_list(Params params) {
        return dao.priceAdjustLog_list(params);
    }

    @Override
    public String priceAdjustLog_save(PriceAdjustLog priceAdjustLog) {
        return dao.priceAdjustLog_save(priceAdjustLog);
    }

    @Override
    public Result wechatMsgReadLog_list(Params params) {
        return dao.wechatMsgReadLog_list(params);
    }

    @Override
    public WechatMsgReadLog wechatMsgReadLog_get(Params params) {
        return dao.wechatMsgReadLog_get(params);
    }

    @Override
    public String wechatMsgReadLog_save(WechatMsgReadLog wechatMsgReadLog) {
        return dao.wechatMsgReadLog_save(wechatMsgReadLog);
    }

    @Override
    public String jobTaskLog_add(JobTaskLog jobTaskLog) {
        return dao.jobTaskLog_add(jobTaskLog);
    }

    @Override
    public Result jobTaskLog_list(Params params) {
        return dao.jobTaskLog_list(params);
    }

    @Override
    public String jobFromLog_add(JobFromLog jobFromLog) {
        return dao.jobFromLog_add(jobFromLog);
    }

    @Override
    public Result jobFromLog_list(Params params) {
        return dao.jobFromLog_list(params);
    }

    @Override
    public String jobProcLog_add(JobProcLog jobProcLog) {
        return dao.jobProcLog_add(jobProcLog);
    }

    @Override
    public JobProcLog jobProcLog_get(Params params) {
        return dao.jobProcLog_get(params);
    }

    @Override
    public Result jobProcLog_list(Params params) {
        return dao.jobProcLog_list(params);
    }

    @Override
    public GamesLog gamesLog_get(Params params) {
        return dao.gamesLog_get(params);
    }

    @Override
    public Result gamesLog_list(Params params) {
        return dao.gamesLog_list(params);
    }

    @Override
    public String gamesLog_save(GamesLog gamesLog) {
        return dao.gamesLog_save(gamesLog);
    }

    @Override
    public Result vCodeLog_list(Params params) {
        return dao.vCodeLog_list(params);
    }

    @Override
    public String vCodeLog_save(VCodeLog vCodeLog) {
        return dao.vCodeLog_save(vCodeLog);
    }

    /**
     * This is the one long-returning method here. It gives a count for the Params directly instead
     * of a paged Result like wechatMsgReadLog_list.
     */
    @Override
    public long wechatMsgReadLog_count(Params params) {
        return dao.wechatMsgReadLog_count(params);
    }

}
