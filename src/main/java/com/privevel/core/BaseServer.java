/*
 * Records job and stock process messages by pushing a TrackMsg into the shared
 * SingtonTrackMsg.INSTANCE, then hands the message text back to the caller.
 */
package com.privevel.core;

import professor.utils.comet.SingtonTrackMsg;
import professor.utils.comet.TrackMsg;

public class BaseServer{
	/***
	 * 	保存 执行过程
	 * @param config_keyd
	 * @param status
	 * @param memo
	 */
	protected String saveJobProcLog(String config_keyd,int status,String memo){
		// Only status 1 counts as success; every other value is recorded as a failure.
		boolean isSuc = status==1?true:false;
		SingtonTrackMsg.INSTANCE.setTrackMsg( new TrackMsg(isSuc,memo));
		return memo;
	}
	protected String saveJobTaskLog(String job_desc,String str_bookmark,String end_bookmark,String msg){
		// Always recorded as a failure, whatever the message says.
		SingtonTrackMsg.INSTANCE.setTrackMsg( new TrackMsg(false,msg));
		return msg;
	}
	protected String saveStockProcLog(String bill_sn,String oper_desc,int status,String memo){
		boolean isSuc = status==1?true:false;
		SingtonTrackMsg.INSTANCE.setTrackMsg( new TrackMsg(isSuc,memo));
		return memo;
	}
	
}
