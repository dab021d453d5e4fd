/*
 * Serves a logged-in customer's delivery addresses: listing, adding, deleting and choosing the
 * default address. It also loads the province, city and county choices used by the address form.
 * Every method first resolves the customer from the session id through IUserServer and uses that
 * customer's current customer id as the address owner. Writes go through ICustomerAddService calls
 * that return an output map, where a PO_RESULT of 0 means success and PO_MESSAGE holds the failure
 * text.
 */
package com.privevel.core.impl.user;

import com.privevel.core.inf.user.ICustomerAddServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.CustomerAddress;
import com.privevel.model.service.ICustomerAddService;
import com.privevel.spring.ZDirectServiceManager;

import java.util.Map;

import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;

/**
 * 客户地址
 */
public class CustomerAddServer implements ICustomerAddServer{

	/*客户地址*/
	private ICustomerAddService customerAddSer=ZDirectServiceManager.getCustomerAddService();
	
	private IUserServer userServer=ZDirectServiceManager.getUserServer();
	/**
	 * 加载地址信息：provinceId<cityNo<countyId
	 */
	public Returned loadAddress(int type,long id){
		
		Params params=new Params();
		params.setPage(-1);
		Result result=null;
		if(type==1){//获取省
			params.add("pause", 1, "0");
			params.add("provinceId", 0, "ASC");
			result= customerAddSer.province_list(params);
		}else if(type==2){//获取市
			params.add("pause", 1, "0");
			params.add("provinceId", 1, id+"");
			params.add("cityNo", 0, "ASC");
			result= customerAddSer.city_list(params);
		}else if(type==3){//获取区
			params.add("pause", 1, "0");
			params.add("cityNo", 1, id+"");
			params.add("countyId", 0, "ASC");
			result= customerAddSer.county_list(params);
		}
		Returned returned = new Returned();
		returned.setResult(result);
		return returned;
	}
	
	
	/**
	 * 默认显示地址添加页面
	 */
	public Returned showCustomerAdd(String sessionId,int seqNo){
		Customer customer=userServer.getSessionCustomer(sessionId);
		Params params=new Params();
		Returned returned=new Returned();
		
		// An existing address is loaded only when the customer id is non-empty and seqNo is not 0.
		// Its cities go in result2 and its counties in result3, so the form can preselect them.
		if(CheckFunc.isStr(customer.getCurcusid())&&seqNo!=0){
			params.add("cus_id", 1, customer.getCurcusid());
			params.add("seqNo", 1, seqNo+"");
			CustomerAddress customerAddress=customerAddSer.customerAddress_get(params);
			
			returned.setObject2(customerAddress);
			Returned returned2=loadAddress(2,customerAddress.getProvinceId());
			returned.setResult2(returned2.getResult());
			
			returned2=loadAddress(3,customerAddress.getCityNo());
			returned.setResult3(returned2.getResult());
		}
		
		// The province list is loaded in every case.
		Returned returned2=loadAddress(1, 0);
		returned.setResult(returned2.getResult());
		returned.setObject(customer);
		
		return returned;
	}
	
	/**
	 * 客户地址列表
	 */
	public Returned customerAddList(String sessionId){
		Customer customer=userServer.getSessionCustomer(sessionId);
		Params params=new Params();
		// Lists only this customer's addresses, passing isdefault and then createTime, each with
		// "DESC".
		params.add("cus_id", 1, customer.getCurcusid());
		params.add("isdefault", 0, "DESC");
		params.add("createTime", 0, "DESC");
		Result result=customerAddSer.customerAddress_list(params);
		
		Returned returned=new Returned();
		returned.setResult(result);
		returned.setObject(customer);
		
		return returned;
	}
	
	/**
	 * 保存客户地址
	 */
	public Returned saveCustomerAdd(String sessionId,CustomerAddress customerAddress){
		
		Customer customer=userServer.getSessionCustomer(sessionId);
		// The owner always comes from the session, replacing any cus_id set on the incoming
		// address.
		customerAddress.setCus_id(customer.getCurcusid());
		Map<String,Object> outMap=customerAddSer.customerAddress_save(customerAddress);
		// PO_RESULT is converted through its string form, so both 0 and "0" count as success.
		if(outMap.get("PO_RESULT")!=null&&Integer.valueOf(outMap.get("PO_RESULT")+"")==0){
			
			//获取地址对象
			Params params=new Params();
			params.add("cus_id", 1, customer.getCurcusid());
			// PO_SEQNO from the save is used to reload the stored address, which is returned in
			// place of the submitted one.
			params.add("seqNo", 1, outMap.get("PO_SEQNO")+"");
			customerAddress=customerAddSer.customerAddress_get(params);
			Returned returned=new Returned();
			returned.setObject(customerAddress);
			return returned;
		}else{
			return new Returned(false,outMap.get("PO_MESSAGE")+"");
		}
	}
	
	/**
	 * 删除客户地址
	 */
	public Returned delCustomerAdd(String sessionId,int seqNo){
		
		Customer customer=userServer.getSessionCustomer(sessionId);
		
		// Only cus_id and seqNo are filled in; together they pick the address to delete.
		CustomerAddress customerAddress=new CustomerAddress();
		customerAddress.setCus_id(customer.getCurcusid());
		customerAddress.setSeqNo(seqNo);
		
		Map<String,Object> outMap=customerAddSer.customerAddress_del(customerAddress);
		if(outMap.get("PO_RESULT")!=null&&Integer.valueOf(outMap.get("PO_RESULT")+"")==0){
			return new Returned(true,"删除成功");
		}else{
			return new Returned(false,outMap.get("PO_MESSAGE")+"");
		}
	}
	
	/**
	 * 默认客户地址
	 */
	public Returned defaultCustomerAdd(String sessionId,int seqNo){
		
		Customer customer=userServer.getSessionCustomer(sessionId);
		
		// Marks the address with this seqNo as the customer's default, keyed the same way as a
		// delete.
		CustomerAddress customerAddress=new CustomerAddress();
		customerAddress.setCus_id(customer.getCurcusid());
		customerAddress.setSeqNo(seqNo);
		
		Map<String,Object> outMap=customerAddSer.defaultAddress_update(customerAddress);
		if(outMap.get("PO_RESULT")!=null&&Integer.valueOf(outMap.get("PO_RESULT")+"")==0){
			return new Returned(true,"设置默认地址成功");
		}else{
			return new Returned(false,outMap.get("PO_MESSAGE")+"");
		}
	}
	
}
