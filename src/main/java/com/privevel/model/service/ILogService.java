/*
 * Declares writing and reading of many log kinds: WeChat subscribe, template message and read
 * logs, user operation and money records, platform logins, OMS and OMS quartz logs, price
 * adjustments, JobTaskLog, JobFromLog and JobProcLog entries, game logs and VCodeLog entries.
 * Writes take the entity and return a String; reads take Params and return Result for lists or the
 * entity for single lookups, apart from the column edit and the count.
 */
package com.privevel.model.service;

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

import professor.common.util.Params;
import professor.common.util.Result;

public interface ILogService {
	
	String saveWechatLog(SubscribeLog log);
	/**
	 * Returns a Result from Params like the list reads, though named as a sum.
	 */
	Result unsubscribeSum(Params params);
	String saveUserOprLog(UserOperationLog userOperationLog);
	Result userOprLoglist(Params params);
	String saveUserMoney(UserMoney userMoney);
	Result showSign(Params params);
	String savePlatformLoginLog(PlatformLoginLog platformLoginLog);
	String saveOmsLog(OmsLogs logs);
	Result mgrLogslist(Params params);
	String saveOmsQuarLog(OmsQuartzLogs omsQuartzLogs);
	Result omsQuarLoglist(Params params);
	OmsLogs omsLogs_get(Params params);
	/**
	 * Changes one column, named by columnName, on the log row with this timesTemp.
	 */
	int omsLogs_edit(long timesTemp, String columnName, String value);

	String wechatTemplateMsgLog_save(WechatTemplateMsgLog wechatTemplateMsgLog);

	Result priceAdjustLog_list(Params params);

	String priceAdjustLog_save(PriceAdjustLog priceAdjustLog);

    Result wechatMsgReadLog_list(Params params);

    WechatMsgReadLog wechatMsgReadLog_get(Params params);

    String wechatMsgReadLog_save(WechatMsgReadLog wechatMsgReadLog);

    /**
     * Job logs use _add where the other writers use save, with the same String return.
     */
    String jobTaskLog_add(JobTaskLog jobTaskLog);

    Result jobTaskLog_list(Params params);

    String jobFromLog_add(JobFromLog jobFromLog);

    Result jobFromLog_list(Params params);

    String jobProcLog_add(JobProcLog jobProcLog);

    JobProcLog jobProcLog_get(Params params);

    Result jobProcLog_list(Params params);
    
    Result gamesLog_list(Params params);
    
    String gamesLog_save(GamesLog gamesLog);

    GamesLog gamesLog_get(Params params);

	Result vCodeLog_list(Params params);

	String vCodeLog_save(VCodeLog vCodeLog);
    
    /**
     * Returns a long count for Params instead of a Result list.
     */
    long wechatMsgReadLog_count(Params params);
}
