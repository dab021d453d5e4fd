/*
 * Writes and reads many kinds of log and record entities in the egdb database, mostly by handing
 * the entity class, its parameters and the egdb name to the inherited AbstractDao helpers. Several
 * save methods first stamp add_time: some use a long from DTUtil.getNowLongTime, others the string
 * from getTodayString2. The saveWechatLog and wechatTemplateMsgLog_save inserts, and the insert
 * step of wechatMsgReadLog_save, build their own SQL text with string values passed through esc.
 * Each runs it on a fresh DBConnect that is closed in finally, and wraps any exception in
 * DataAccessException. wechatMsgReadLog_save looks up an existing row by openid and msg_id and
 * inserts only when none is found.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.model.dao.ILogDao;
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

import professor.common.dao.impl.AbstractDao;
import professor.common.exception.DataAccessException;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.pool.DBConnect;

public class LogDao extends AbstractDao<SubscribeLog, Long> implements ILogDao {
	@Override
	public String saveWechatLog(SubscribeLog subscribeLog) {
		// user_id and add_time are joined in unquoted as numbers, while the string fields are
		// quoted and passed through esc. A null string field becomes the text null inside quotes,
		// because esc uses String.valueOf.
		String sql = "INSERT INTO "+ SubscribeLog.TB 
					+ " (user_id,openid,curcusid,add_time,type)"
					+ " VALUES ("+subscribeLog.getUser_id()+",'"+esc(subscribeLog.getOpenid())+"','"+esc(subscribeLog.getCurcusid())+"',"+subscribeLog.getAdd_time()+",'"+esc(subscribeLog.getType())+"')";
		// Each call opens its own connection, and the finally block releases it whether the update
		// succeeds or throws.
		DBConnect db = new DBConnect();
		try{
			db.init(SysConsts.E_DB_Name.e_db_egdb.value());
			db.prepareStatement(sql);
			// The affected-row count is returned as text, for example "1" for one inserted row.
			return db.executeUpdate()+"";
		}catch (Exception e) {
			throw new DataAccessException("DAO listAllAll ERROR!",e);
		}finally{
			db.close();
		}
	}

	@Override
	public Result unsubscribeSum(Params param) {
		return list(SubscribeLog.class, param,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveUserOprLog(UserOperationLog userOperationLog) {
		// Any add_time set by the caller is overwritten with the current long time before saving.
		userOperationLog.setAdd_time(DTUtil.getNowLongTime());
		return save(UserOperationLog.class, userOperationLog,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result userOprLoglist(Params params) {
		return listBySql(UserOperationLog.class,params,SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public String saveUserMoney(UserMoney userMoney) {
		userMoney.setAdd_time(DTUtil.getNowLongTime());
		return save(UserMoney.class, userMoney,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result showSign(Params params) {
		return list(UserMoney.class, params,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String savePlatformLoginLog(PlatformLoginLog platformLoginLog) {
		platformLoginLog.setAdd_time(DTUtil.getNowLongTime());
		return save(PlatformLoginLog.class, platformLoginLog,SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public String saveOmsLog(OmsLogs omsLogs) {
		// OmsLogs takes its add_time as a string from getTodayString2, not as a long like the user
		// operation log.
		omsLogs.setAdd_time(DTUtil.getTodayString2());
		return save(OmsLogs.class, omsLogs,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result mgrLogslist(Params params) {
		return list(UserOperationLog.class, params,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveOmsQuarLog(OmsQuartzLogs omsQuartzLogs) {
		// No timestamp is set here, so the object is saved exactly as the caller built it.
		return save(OmsQuartzLogs.class, omsQuartzLogs,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result omsQuarLoglist(Params params) {
		return list(OmsQuartzLogs.class, params,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public OmsLogs omsLogs_get(Params param) {
		return get(OmsLogs.class, param,SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public int omsLogs_edit(long timesTemp, String columnName, String value) {
		// The column name is joined into the SQL text, so only names made of word characters pass.
		// Anything else, or null, returns 0 without touching the database.
		if (columnName == null || !columnName.matches("\\w+")) {
			return 0;
		}
		// The first ten digits of timesTemp are taken as the time value. For example,
		// 1234567890123 gives 1234567890. A value with fewer than ten digits makes substring throw
		// StringIndexOutOfBoundsException.
		long phpTime = Long.parseLong(String.valueOf(timesTemp).substring(0, 10));
		// The target table is OmsLogs.TB followed by that time formatted as yyyyMM, so the update
		// goes to one table per month.
		String tableName = OmsLogs.TB + DTUtil.fmtLongTime(phpTime, "yyyyMM");
		StringBuilder sql = new StringBuilder("UPDATE " + tableName + " SET " + columnName + "=" + "'"+esc(value)+"' ");
		// Every row in that table whose times_tamp equals the full timesTemp is updated, and the
		// row count from update is returned.
		sql.append(" WHERE times_tamp=" + timesTemp);
		return update(sql.toString(),SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String wechatTemplateMsgLog_save(WechatTemplateMsgLog wechatTemplateMsgLog) {
		// All six values, add_time included, are written as quoted strings passed through esc.
		String sql = "INSERT INTO "+ WechatTemplateMsgLog.TB 
				+ " (openid,template_id,url,data,message,add_time)"
				+ " VALUES ('"+esc(wechatTemplateMsgLog.getOpenid())+"','"+esc(wechatTemplateMsgLog.getTemplate_id())+"','"+esc(wechatTemplateMsgLog.getUrl())+"','"+esc(wechatTemplateMsgLog.getData())+"','"+esc(wechatTemplateMsgLog.getMessage())+"','"+esc(wechatTemplateMsgLog.getAdd_time())+"')";
		DBConnect db = new DBConnect();
		try{
			db.init(SysConsts.E_DB_Name.e_db_egdb.value());
			db.prepareStatement(sql);
			return db.executeUpdate()+"";
		}catch (Exception e) {
			throw new DataAccessException("DAO listAllAll ERROR!",e);
		}finally{
			db.close();
		}
	}

	@Override
	public Result priceAdjustLog_list(Params params) {
		return list(PriceAdjustLog.class,params,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String priceAdjustLog_save(PriceAdjustLog priceAdjustLog) {
		priceAdjustLog.setAdd_time(DTUtil.getNowLongTime());
		return save(PriceAdjustLog.class, priceAdjustLog,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result wechatMsgReadLog_list(Params params) {
		return list(WechatMsgReadLog.class,params,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public WechatMsgReadLog wechatMsgReadLog_get(Params param) {
		return get(WechatMsgReadLog.class, param,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String wechatMsgReadLog_save(WechatMsgReadLog wechatMsgReadLog) {
		// res is never reassigned, so the method returns an empty string whether or not a row was
		// inserted.
		String res="";
		Params params = new Params();
		params.add("openid", 1, wechatMsgReadLog.getOpenid());
		// msg_id is turned into a string with +"" so both lookup values go in as text.
		params.add("msg_id", 1,wechatMsgReadLog.getMsg_id()+"");
		WechatMsgReadLog wechatMsgReadLog1 = this.wechatMsgReadLog_get(params);
		// A read of the same msg_id by the same openid is recorded once; later calls find the row
		// and do nothing.
		if(wechatMsgReadLog1==null){
			// add_time is set only when a new row is about to be inserted.
			wechatMsgReadLog.setAdd_time(DTUtil.getNowLongTime());
			String sql = "INSERT INTO "+ WechatMsgReadLog.TB 
							+ " (openid,msg_id,add_time)"
							+ " VALUES ('"+esc(wechatMsgReadLog.getOpenid())+"',"+wechatMsgReadLog.getMsg_id()+","+wechatMsgReadLog.getAdd_time()+")";
			DBConnect db = new DBConnect();
			try{
				db.init(SysConsts.E_DB_Name.e_db_egdb.value());
				db.prepareStatement(sql);
				db.executeUpdate();
			}catch (Exception e) {
				throw new DataAccessException("DAO listAllAll ERROR!",e);
			}finally{
				db.close();
			}
		}
		return res;
	}

	@Override
	public String jobTaskLog_add(JobTaskLog jobTaskLog) {
		// Job logs go through add rather than save, and none of them gets a timestamp here.
		return add(JobTaskLog.class, jobTaskLog,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result jobTaskLog_list(Params param) {
		return list(JobTaskLog.class, param,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String jobFromLog_add(JobFromLog jobFromLog) {
		return add(JobFromLog.class, jobFromLog,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result jobFromLog_list(Params param) {
		return list(JobFromLog.class, param,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String jobProcLog_add(JobProcLog jobProcLog) {
		return add(JobProcLog.class, jobProcLog,SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public JobProcLog jobProcLog_get(Params param) {
		return get(JobProcLog.class, param,SysConsts.E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public Result jobProcLog_list(Params param) {
		return list(JobProcLog.class, param,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public GamesLog gamesLog_get(Params param) {
		return get(GamesLog.class, param,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result gamesLog_list(Params param) {
		return listBySql(GamesLog.class, param,SysConsts.E_DB_Name.e_db_egdb.value());
	}
	

	@Override
	public String gamesLog_save(GamesLog gamesLog) {
		gamesLog.setAdd_time(DTUtil.getTodayString2());
		return save(GamesLog.class, gamesLog,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result vCodeLog_list(Params param) {
		return list(VCodeLog.class, param,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String vCodeLog_save(VCodeLog vCodeLog) {
		vCodeLog.setAdd_time(DTUtil.getTodayString2());
		return save(VCodeLog.class, vCodeLog,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long wechatMsgReadLog_count(Params params) {
		return count(WechatMsgReadLog.class, params,SysConsts.E_DB_Name.e_db_egdb.value());
	}

	/**
	 * Backslashes are doubled and each single quote becomes two, so a value stays inside its
	 * quoted SQL literal. For example, it's becomes it''s and a\b becomes a\\b; null becomes the
	 * text null.
	 */
	private static String esc(Object o) {
		return String.valueOf(o).replace("\\", "\\\\").replace("'", "''");
	}
	
}
