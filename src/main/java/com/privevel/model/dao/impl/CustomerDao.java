/*
 * Reads and updates customer, login-info and user records in the rmsdb database, plus one paged
 * export read from the egdb database. Writes go through SF_WECHAT stored procedures: each builds
 * an input map, calls CallProc.executeProcedure while holding this instance's lock, and returns
 * the procedure's output map. Checks and balance lookups instead select a single value from a
 * SF_WECHAT function against DUAL. Passwords are MD5-hashed by Security.MD5 before they are sent,
 * unless they are already 32 characters long.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.ErrConsts;
import com.privevel.consts.SysConsts;
import com.privevel.model.dao.ICustomerDao;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.CustomerLoginInfo;
import com.privevel.model.entity.Users;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.dao.impl.AbstractDao;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;
import professor.database.pool.DBConnect;
import professor.utils.encrypt.Security;

public class CustomerDao extends AbstractDao<Customer,Long> implements ICustomerDao{

	@Override
	public Customer customer_get(Params params) {
		return (Customer) this.get(Customer.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}
	
	@Override
	public Result customer_list(Params params ,Customer customer,String cstime,String cetime) {
		List<Object>  values=new ArrayList<Object>();
		String sql = new StringBuilder("SELECT * FROM ").append(Customer.TB).append(" WHERE 1=1 ").toString();
		// The date filter is added only when both bounds pass CheckFunc.isStr. Each bound must
		// match 'yyyy-mm-dd hh24:mi:ss', and BETWEEN includes both ends, for example '2000-01-01
		// 00:00:00' to '2000-01-31 23:59:59'.
		if(CheckFunc.isStr(cstime)&&CheckFunc.isStr(cetime)){
			sql +="AND createtime BETWEEN to_date(?,'yyyy-mm-dd hh24:mi:ss') AND to_date(?,'yyyy-mm-dd hh24:mi:ss') ";
			values.add(cstime);
			values.add(cetime);
		}
		params.setSql(sql);
		// This replaces any bind values already in params with the ones built here, which may be
		// an empty list.
		params.setValues(values);
		return listBySql(Customer.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}
	
	@Override
	public Result customer_list(Params params ) {
		return list(Customer.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String,Object> customer_update(Customer customer) {
		Map<String,Object> outMap = new HashMap<String,Object>();
		outMap.put("P_CUS_ID", customer.getCurcusid());
		outMap.put("P_CUS_NAME", customer.getCus_name());
		// The numeric sex value is used as an Integer key into Gender_Types; a value with no entry
		// puts null into the map.
		outMap.put("P_SEX", Customer.Gender_Types.map().get(Integer.valueOf(customer.getSex())));//暂定，不确定
		outMap.put("P_BIRTH", customer.getBirth());
		outMap.put("P_MOBILE", customer.getMobile());
		outMap.put("P_EDU_NO", "");
		// Occupation is turned into a String by appending "", so the Job_Types lookup uses a
		// string key; an unknown code gives null.
		outMap.put("P_OCCUPATION",Customer.Job_Types.map().get(customer.getOccupation()+""));//暂定，不确定
		outMap.put("P_EMAIL", customer.getEmail());
		outMap.put("P_WX_ID", customer.getWx_id());
		outMap.put("P_CHANNELID", "02");//渠道来源
		outMap.put("P_NICKNAME", customer.getNickname());
		outMap.put("P_HEADIMGURL", customer.getHeadimgurl());
		outMap.put("P_UNIONID", customer.getUnionid());
		outMap.put("P_ROLE_ID", customer.getRole_id());
		outMap.put("P_SYS", customer.getSys());
		String md5Password = "";
		if(CheckFunc.isStr(customer.getUser_password())){
			// A 32-character value is taken to be an MD5 hash already and is passed through.
			// Anything else is hashed, so a raw password of exactly 32 characters would be sent
			// unhashed. A blank password is sent as an empty string.
			md5Password = customer.getUser_password().length()==32?customer.getUser_password():Security.MD5(customer.getUser_password());
		}
	    outMap.put("P_USER_PASSWORD", md5Password);
	    synchronized(this){
	    	outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_WECHAT.PUpdateCustomer", SysConsts.E_DB_Name.e_db_rmsdb.value());
	     }
		
		return outMap;
	}
	
	@Override
	public Map<String, Object> cardInfo_update(Customer customer) {
		Map<String,Object> outMap = new HashMap<String,Object>();
		outMap.put("P_CUS_ID", customer.getCurcusid());
		outMap.put("P_CUS_NAME", customer.getCus_name());
		// Unlike customer_update, sex goes in as stored with no Gender_Types lookup, and the birth
		// date uses getBirthFmtStr2.
		outMap.put("P_SEX", customer.getSex());//暂定，不确定
		outMap.put("P_BIRTH", customer.getBirthFmtStr2());
		outMap.put("P_MOBILE", customer.getMobile());
		outMap.put("P_EDU_NO", "");
		outMap.put("P_OCCUPATION",Customer.Job_Types.map().get(customer.getOccupation()+""));//暂定，不确定
		outMap.put("P_EMAIL", "");
		synchronized(this){
		    outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_WECHAT.P_UpdateCardInfo", SysConsts.E_DB_Name.e_db_rmsdb.value());
		}
		return outMap;
	}
	
	@Override
	public Map<String,Object> cartNo_get(){
		Map<String,Object> outMap = new HashMap<String,Object>();
		// The channel code "02" is the only input. The card number the procedure creates comes
		// back in the returned output map.
		outMap.put("P_CHANNELID", "02");
		synchronized(this){
			outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_WECHAT.P_ActCard", SysConsts.E_DB_Name.e_db_rmsdb.value());
		}
		return outMap;
	}
	
    @Override
    @SuppressWarnings("unchecked")
	public String password_check(String curcusid, String oldPassword){
    	List<Object>  values=new ArrayList<Object>();
    	String sql = "SELECT sf_wechat.CheckPassword(?,?) FROM DUAL";
    	values.add(curcusid);
    	// Same 32-character rule as customer_update, so a caller may pass either a raw password or
    	// its MD5 hash. A null password throws NullPointerException here.
    	oldPassword = oldPassword.length()==32?oldPassword:Security.MD5(oldPassword);
    	values.add(oldPassword);
    	Params params = new Params();
    	params.setSql(sql);
    	params.setValues(values);
    	// Returns the first column of the single row produced by sf_wechat.CheckPassword, as a
    	// String.
    	return (String) oneRowColBySql(String.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }
    
    @Override
    public Map<String,Object> password_edit(String curcusid, String newPassword){
    	Map<String,Object> outMap = new HashMap<String,Object>();
		outMap.put("PI_CURCUSID", curcusid);
		newPassword = newPassword.length()==32?newPassword:Security.MD5(newPassword);
		outMap.put("PI_USER_PASSWORD",newPassword);
		synchronized(this){
			outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_WECHAT.P_UpdatePassword", SysConsts.E_DB_Name.e_db_rmsdb.value());
		}
		return outMap;
    }
    
    @Override
    public Map<String,Object> role_update(String curcusid, int role_id){
    	Map<String,Object> outMap = new HashMap<String,Object>();
		outMap.put("PI_CURCUSID", curcusid);
		outMap.put("PI_ROLE_ID",role_id);
		synchronized(this){
			outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_WECHAT.P_UpdateRoleID", SysConsts.E_DB_Name.e_db_rmsdb.value());
		}
		return outMap;
    }
    
    @Override
    public int changeCard_check(Customer customer, int task){//换卡前置条件
    	Params params = new Params();
    	List<Object> values = new ArrayList<Object>();
    	String sql = "";
    	values.add(customer.getCurcusid());
    	// When task is 1, only the ID card number is checked by GetCheckCardVerifyCode. Any other
    	// task value checks name, birth date (a 'yyyy-mm-dd' string) and mobile through
    	// getcheckvalidcard. The bind order must match the placeholders.
    	if(task==1){
    		values.add(customer.getIdcard());
    		sql = "select SF_WECHAT.GetCheckCardVerifyCode(?,?) invalid from dual";
    	}else{
    		values.add(customer.getCus_name());
    		values.add(customer.getBirth());
    		values.add(customer.getMobile());
    		sql = "select SF_WECHAT.getcheckvalidcard(?,?,to_date(?,'yyyy-mm-dd'),?) invalid from dual";
    	}
    	params.setSql(sql);
		params.setValues(values);
		customer =  (Customer) getBySql(sql, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    	// Both queries alias their result as "invalid", so it is mapped onto the Customer invalid
    	// field and read back here.
    	return customer.getInvalid();
    }
    
    @Override
    public String changeCard(Customer customer, String newCardNo){//换卡
    	String result = "";
    	Map<String,Object> outMap = new HashMap<String,Object>();
		outMap.put("P_VITUAL_CUSID", customer.getCurcusid());
		outMap.put("P_ENTITY_CUSID", newCardNo);
		synchronized(this){
			outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_WECHAT.PbindEntityCard", SysConsts.E_DB_Name.e_db_rmsdb.value());
			// P_ERRNO is read through its string form, so a missing key becomes "null" and
			// Integer.valueOf throws NumberFormatException.
			int P_RESULT = Integer.valueOf(outMap.get("P_ERRNO")+"");
			// A zero code leaves result as "", so an empty return means the card was bound. Any
			// other code is turned into a message by ErrConsts.getMsg.
			if(P_RESULT!=0) result = ErrConsts.getMsg(P_RESULT+"");
		}
		return result;
    }

	@Override
	public CustomerLoginInfo customerLoginInfo_get(Params params) {
		return (CustomerLoginInfo) get(CustomerLoginInfo.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result customerLoginInfo_list(Params params) {
		return list(CustomerLoginInfo.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String,Object> customerLoginInfo_save(String curcusid, String ip,String sys) {
		Map<String,Object> outMap = new HashMap<String,Object>();
		outMap.put("PI_CUS_ID", curcusid);
		outMap.put("PI_IP", ip);
		outMap.put("PI_LOGINWAY",sys);
		// This is the only procedure call in the class made without holding the instance lock.
		outMap = CallProc.executeProcedure(outMap,"NSFDATA", "SF_WECHAT.P_InsertLoginInfo", SysConsts.E_DB_Name.e_db_rmsdb.value());
		return outMap;
	}

	@Override
	public Map<String,Object> customerUpdateWechatInfo(Customer customer) {
		Map<String,Object> outMap = new HashMap<String,Object>();
		// With a blank customer id, no procedure is called and an empty map is returned. A blank
		// nickname or head image URL is sent as "".
		if(CheckFunc.isStr(customer.getCurcusid())){
			outMap.put("PI_CURCUSID", customer.getCurcusid());
			if(CheckFunc.isStr(customer.getNickname())){
				outMap.put("PI_NICKNAME", customer.getNickname());
			}else{
				outMap.put("PI_NICKNAME", "");
			}
			if(CheckFunc.isStr(customer.getHeadimgurl())){
				outMap.put("PI_HEADIMGURL", customer.getHeadimgurl());
			}else{
				outMap.put("PI_HEADIMGURL", "");
			}
			synchronized(this){
				outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_WECHAT.P_UpdateWechatInfo", SysConsts.E_DB_Name.e_db_rmsdb.value());
			}
		}
		return outMap;
	}
	
	@Override
	public String getCartMoney(String cusid){
		// The default "0,0" is returned when cusid is blank or when any step below throws, for
		// example when the function result has fewer than two comma-separated parts.
		String point="0,0";
		try{
			if(CheckFunc.isStr(cusid)){
				Params params = new Params();
				String sql = "select SF_WECHAT.GETCARDMONEYS(?) curcusid from dual";
				List<Object> list = new ArrayList<Object>();
				list.add(cusid);
				params.setValues(list);
				params.setSql(sql);
				// The scalar from GETCARDMONEYS is aliased "curcusid" so that it lands in the
				// Customer curcusid field, which is then split.
				Customer customer =(Customer)getBySql(sql,params,SysConsts.E_DB_Name.e_db_rmsdb.value());
				String[] points = customer.getCurcusid().split(",");
				double i = Double.valueOf(points[1]).doubleValue();
				double j = Double.valueOf(points[0]).doubleValue();
				// The two parts are swapped and truncated toward zero. For example, "12.7,3.9"
				// becomes "3,12".
				point = (int)i+","+(int)j;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return point;
	}

	@Override
	public Users users_get(Params params) {
		Result result = this.users_list(params);
		// Returns the first user from users_list, or null when the list is empty.
		if(result.getListSize()>0) return (Users)result.getList().get(0);
		return null;
	}
	@Override
	public  Result users_list(Params params){
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(Users.TB).append(" WHERE 1=1 ");
		params.setSql(sql.toString());
		return listBySql(Users.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
	}

	/**
	 * Counts the customer-tag rows that have an openid, then pages through their curcusid values
	 * in descending order, 1000 per page. It starts at the requested page and continues to the
	 * last one, printing each id. It returns the start and end times as "yyyy-MM-dd
	 * HH:mm:ss,yyyy-MM-dd HH:mm:ss", or the exception message if a SQLException occurs.
	 */
	@Override
	public String customer_curcusid_list(int page) {
		String res = "";
		DBConnect conn1 = null;
		DBConnect conn = null;
		try {
			int num = 1;
			int totalRows = 0;
			long s_now = DTUtil.getNowLongTime();
			conn1 = new DBConnect();
			conn1.init(null, SysConsts.E_DB_Name.e_db_egdb.value(), false);
			String vsql1 = "select count(*) from sfeg.Base_Customer_Tag_Fact where openid is not null";
			PreparedStatement pstmt1 = conn1.getConnection().prepareStatement(vsql1, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			pstmt1.setFetchSize(100);
			ResultSet rs1 = pstmt1.executeQuery();
			int col_cnt1 = rs1.getMetaData().getColumnCount();
			// The count query returns one row with one column, so totalRows ends up as that count.
			while (rs1.next()) {
				for (int j = 1; j <= col_cnt1; j++) {
					 Object o1 = rs1.getObject(j);
					 String cnum = o1.toString();
					 totalRows = Integer.parseInt(cnum);
					 System.out.println("cnum:"+cnum);
				 }
			}
			rs1.close();
			pstmt1.close();
			conn1.close();						
			conn1 = null;
			Integer pageSize = 1000;
			// num is a running counter that starts at the first row number of the requested page.
			// For page 3 it starts at 2001, and it keeps counting across the later pages.
			num = 1+pageSize*(page-1);
			// This is ceiling division. For example, 2500 rows give (2500+999)/1000 = 3 pages. A
			// page number beyond the last page skips the loop.
			int totalPageNum = (totalRows + pageSize - 1) / pageSize;
			for (int i = page; i <= totalPageNum; i++) {
				// Page i covers rownum range begin..end. For page 2 that is 1001 to 2000. The
				// inner query applies rownum<=end after ordering, and the outer query then keeps
				// rn>=begin.
				int begin = 1+pageSize * (i - 1);
				int end = pageSize * i;
				// Each page opens a new egdb connection and closes it at the end of the iteration.
				// Setting the variable to null afterwards stops the finally block from closing it
				// a second time.
				conn = new DBConnect();
				conn.init(null, SysConsts.E_DB_Name.e_db_egdb.value(), false);
				String vsql = "select curcusid from Base_Customer_Tag_Fact where rowid in(select rid from(select rownum rn,rid from(select rowid rid,curcusid from Base_Customer_Tag_Fact where openid is not null order by curcusid desc) where rownum<="+end+") where rn>="+begin+") and openid is not null";
				PreparedStatement pstmt = conn.getConnection().prepareStatement(vsql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
				pstmt.setFetchSize(100);
				ResultSet rs = pstmt.executeQuery();
				int col_cnt = rs.getMetaData().getColumnCount();
				while (rs.next()) {
				 for (int j = 1; j <= col_cnt; j++) {
					 Object o = rs.getObject(j);
					 String curcusid = o.toString();
					 System.out.println(curcusid+" page:"+i+" "+num++);					
			 	 }
				}
				rs.close();
				pstmt.close();
				conn.close();
				conn = null;
			}
			long e_now = DTUtil.getNowLongTime();
			String stime = DTUtil.fmtLongTime(s_now, "yyyy-MM-dd HH:mm:ss");
			String etime = DTUtil.fmtLongTime(e_now, "yyyy-MM-dd HH:mm:ss");
			res = stime + ","+etime;
			System.out.println("res:"+res);
		}catch (SQLException e) {
			res = e.getMessage();
			e.printStackTrace();
		}finally{
			try{
				// These close only connections left open because an exception was thrown before
				// their normal close.
				if(conn != null) conn.close();
				if(conn1 != null) conn1.close();
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		return res;
	}
}
