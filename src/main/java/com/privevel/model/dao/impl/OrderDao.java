/*
 * Reads and writes order, order item, refund, shipping, return, logistics, log and Taobao order
 * records, and runs the stored procedures that import, confirm, ship and refuse network orders.
 * Most methods pass an entity class, a Params filter or an entity, and a database name to the
 * inherited get, list, add, save, update, delete and count helpers. The local tables use egdb,
 * while the network-order lists and procedures use rmsdb. The three import methods share one
 * sequence on a single connection: a header procedure, one detail procedure per list entry, then a
 * confirm procedure. A procedure error or SQLException rolls the connection back, is recorded as
 * an ErrorLog through saveOrderMsg, and is rethrown.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.ErrConsts;
import com.privevel.consts.SysConsts.E_DB_Name;
import com.privevel.model.dao.IOrderDao;
import com.privevel.model.entity.ErrorLog;
import com.privevel.model.entity.Logistics;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderGoods;
import com.privevel.model.entity.OrderInfo;
import com.privevel.model.entity.OrderInfoExport;
import com.privevel.model.entity.OrderItem;
import com.privevel.model.entity.OrderLog;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.OrderShipping;
import com.privevel.model.entity.ReturnGoods;
import com.privevel.model.entity.ReturnInfo;
import com.privevel.model.entity.TaobaoOrderGoods;
import com.privevel.model.entity.TaobaoOrderInfo;
import com.privevel.model.entity.oracle.NetOrderAssignedUnSend;
import com.privevel.model.entity.oracle.NetOrderLogistic;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.dao.impl.AbstractDao;
import professor.common.exception.UUCallCheckedException;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;
import professor.database.pool.DBConnect;

/**
 * Extends AbstractDao with OrderInfo and Long as its type arguments; every other entity is passed
 * to the inherited helpers as a class argument on each call.
 */
public class OrderDao extends AbstractDao<OrderInfo,Long> implements IOrderDao {

	@Override
	public String getTid(int type) {
		
		Params params = new Params();
		// Returns the last four characters of the largest id in the Order table for type 1, the
		// OrderRefund table for type 2, and the OrderItem table for any other value; max(id) over
		// an empty table is NULL, so the query yields NULL there.
		if(type==1)
		params.setSql("SELECT substr(max(id),-4,4) total FROM "+Order.TB);
		else if (type==2)
		params.setSql("SELECT substr(max(id),-4,4) total FROM "+OrderRefund.TB);
		else
		params.setSql("SELECT substr(max(id),-4,4) total FROM "+OrderItem.TB);
		return oneRowColBySql(String.class, params, E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public Result order_list(Params params) {
		return list(Order.class,params,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public Order order_get(Params params) {
		return get(Order.class, params,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public String order_add(Order order) {
		
		// Stamps the creation time here, so any add_time the caller set is replaced before the
		// insert.
		order.setAdd_time(DTUtil.getTodayString2());
		return add(Order.class,order,E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public long order_edit(Order order) {
		return update(Order.class,order, order.getId(),E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public OrderItem orderItem_get(Params params) {
		return get(OrderItem.class, params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result orderItem_list(Params params) {
		return list(OrderItem.class,params,E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public String orderItem_add(OrderItem orderItem) {
		
		orderItem.setAdd_time(DTUtil.getTodayString2());
		return add(OrderItem.class,orderItem,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String orderItem_add(Order order, OrderItem orderItem) {
		// With a null order the item is stored as given apart from add_time; otherwise it takes
		// the order's tid and, for shop_from 2 or 3, a derived pf_price and re_price.
		if(order != null){
			orderItem.setTid(order.getTid());
			// shop_from 1, and any value other than 2 or 3, leaves the prices untouched; branches
			// 2 and 3 run the same calculation.
			if(order.getShop_from() == 1){
				
			}
			else if(order.getShop_from() == 2){
				
				//计算成本价和差价
				//订单总价不包含运费和优惠金额
				double pf_total = Double.valueOf(order.getPayment())-order.getPost_fee();
				// Clamps at zero so a post fee larger than the payment cannot give a negative
				// goods total; that case then takes the zero branch of re_price below.
				pf_total = pf_total<0?0:pf_total;
				// Unit price before discount: total_fee 60 over num 2 gives 30; the division is
				// done in double, so any fraction is kept.
				double pf_price = Double.valueOf(orderItem.getTotal_fee())/orderItem.getNum();
				// Spreads the order discount over the unit price in proportion to what was paid.
				// For example, payment 95 and post_fee 5 give pf_total 90; total_fee 60 over num 2
				// gives pf_price 30; discount_fee 10 gives re_price 90*30/(90+10) = 27.00. With
				// nothing paid for the goods (pf_total 0) the share is 0.
				double re_price = pf_total == 0 ? 0 : (pf_total*pf_price)/(pf_total+Double.valueOf(order.getDiscount_fee()));
				BigDecimal b = new BigDecimal(re_price);
				// Rounds half up to two decimals, so 27.456 is stored as 27.46.
				re_price=b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
				// Keeps re_price at least 0.01: a zero result, as when pf_total is 0, is stored as
				// 0.01.
				re_price = re_price<=0?0.01:re_price;
				orderItem.setPf_price(pf_price);
				orderItem.setRe_price(re_price);				
			}
			else if(order.getShop_from() == 3){
				//计算成本价和差价
				//订单总价不包含运费和优惠金额
				double pf_total = Double.valueOf(order.getPayment())-order.getPost_fee();
				pf_total = pf_total<0?0:pf_total;
				double pf_price = Double.valueOf(orderItem.getTotal_fee())/orderItem.getNum();
				double re_price = pf_total == 0 ? 0 : (pf_total*pf_price)/(pf_total+Double.valueOf(order.getDiscount_fee()));
				BigDecimal b = new BigDecimal(re_price);
				re_price=b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
				re_price = re_price<=0?0.01:re_price;
				orderItem.setPf_price(pf_price);
				orderItem.setRe_price(re_price);				
			}
			orderItem.setTid(order.getTid());
		}
		// add_time is set whether or not an order was passed.
		orderItem.setAdd_time(DTUtil.getTodayString2());
		return add(OrderItem.class,orderItem,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public long orderItem_edit(OrderItem orderItem) {
		
		return update(OrderItem.class,orderItem, orderItem.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int orderItem_del(long id) {
		// The id is a long, so the condition text holds only digits and an optional minus sign.
		String condition = "AND id="+id;
		return delete(OrderItem.class,condition,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public OrderRefund orderRefund_get(Params params) {
		return get(OrderRefund.class, params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result orderRefund_list(Params params) {
		return list(OrderRefund.class,params,E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public String orderRefund_add(OrderRefund orderRefund) {
		
		orderRefund.setAdd_time(DTUtil.getTodayString2());
		return add(OrderRefund.class,orderRefund,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long orderRefund_edit(OrderRefund orderRefund) {
		
		return update(OrderRefund.class, orderRefund, orderRefund.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String orderShipping_save(OrderShipping orderShipping) {
		
		return save(OrderShipping.class,orderShipping,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public OrderShipping orderShipping_get(Params params) {
		return get(OrderShipping.class, params,E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public long orderShipping_edit(OrderShipping orderShipping) {
		
		return update(OrderShipping.class, orderShipping, orderShipping.getId(),E_DB_Name.e_db_egdb.value());
	}
	@Override
	public Result orderShipping_list(Params params) {
		return list(OrderShipping.class,params,E_DB_Name.e_db_egdb.value());
	}
	
	/* begin 普通订单接口*/
	@Override
	public String getOrderSn(int type) {
		Params params = new Params();
		// Type 1 reads OrderInfo ids and any other value reads ReturnInfo ids; like getTid it
		// returns the last four characters of the largest id.
		if(type==1)
		params.setSql("SELECT substr(max(id),-4,4) total FROM "+OrderInfo.TB);
		else
		params.setSql("SELECT substr(max(id),-4,4) total FROM "+ReturnInfo.TB);
		return oneRowColBySql(String.class, params, E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public Result orderInfolist(Params params) {
		return list(OrderInfo.class,params,E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public long editOrder(OrderInfo orderInfo) {
		return update(OrderInfo.class, orderInfo, orderInfo.getId(),E_DB_Name.e_db_egdb.value());
	}
	@Override
	public String saveOrder(OrderInfo orderInfo) {
		return save(OrderInfo.class,orderInfo,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public OrderInfo getOrder(Params params) {
		return get(OrderInfo.class, params,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public Result orderGoodslist(Params params) {
		return list(OrderGoods.class,params,E_DB_Name.e_db_egdb.value());
	}
	
	
	
	@Override
	public ReturnInfo getReturnInfo(Params params) {
		return get(ReturnInfo.class, params,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public Result returnInfolist(Params params) {
		return list(ReturnInfo.class,params,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public Result returnGoodslist(Params params) {
		return list(ReturnGoods.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveReturnGoods(ReturnGoods returnGoods) {
		
		return save(ReturnGoods.class,returnGoods,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveReturnInfo(ReturnInfo returnInfo) {

		return save(ReturnInfo.class,returnInfo,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editReturnInfo(ReturnInfo returnInfo) {
		return update(ReturnInfo.class, returnInfo, returnInfo.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editReturnGoods(ReturnGoods returnGoods) {
		return update(ReturnGoods.class,returnGoods, returnGoods.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveOrderGoods(OrderGoods orderGoods) {
		
		return save(OrderGoods.class,orderGoods,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public OrderGoods getOrderGoods(Params params) {
		return get(OrderGoods.class, params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editOrderGoods(OrderGoods orderGoods) {
		return update(OrderGoods.class, orderGoods, orderGoods.getId(),E_DB_Name.e_db_egdb.value());
	}
	
	
	@Override
	public Result shippingNameList() {
		StringBuilder sql=new StringBuilder();
		// Selects only id and name from Logistics, aliased under those names so listBySql can fill
		// Logistics objects.
		sql.append("select sf.id id,sf.name name from ").append(Logistics.TB).append(" sf");
		Params params=new Params();
		// Passes page -1, the same setting logisticslist and the export query use, instead of a
		// caller-chosen page.
		params.setPage(-1);
		params.setSql(sql.toString());
		return listBySql(Logistics.class, params, E_DB_Name.e_db_egdb.value());
	}
		
	@Override
	public Result logisticslist() {
		Params params=new Params();
		params.setPage(-1);
		
		return list(Logistics.class,params,E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public String saveLogistics(Logistics logistics) {

		return save(Logistics.class,logistics,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public Logistics getLogistics(Params params) {
		return get(Logistics.class, params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public void orderLog_save(OrderLog orderLog) {
		save(OrderLog.class,orderLog,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public Result orderLog_list(Params params) {
		
		return list(OrderLog.class,params,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public long orderInfoCount(Params params) {
	 // Uses the count overload without an entity class, unlike the two count methods below.
	 return count(params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long orderGoodsCount(Params params) {
		return count(OrderGoods.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long returnGoodsCount(Params params) {
		return count(ReturnGoods.class,params,E_DB_Name.e_db_egdb.value());
	}
	/* end 普通订单接口*/
	
	
	
	@Override
	public long returnInfo_edit(ReturnInfo returnInfo) {
		return update(ReturnInfo.class, returnInfo, returnInfo.getId(),E_DB_Name.e_db_egdb.value());
	}


	@Override
	public long countOrderGoods(Params params, long share_id) {
		
		// Replaces any SQL already on params with a count of distinct order_sn values, so an order
		// with several goods rows counts once.
		params.setSql("select count(distinct(order_sn)) from "+OrderGoods.TB);
		return oneRowColBySql(Long.class, params, E_DB_Name.e_db_egdb.value());
	}

	

	@Override
	public Result orderGoodslist_byOrdersn(Params params) {
		// Puts a distinct order_sn query on the caller's params object before the generic list
		// call, so the caller's params are changed as well.
		params.setSql("select distinct order_sn from "+OrderGoods.TB);;
		return list(OrderGoods.class,params,E_DB_Name.e_db_egdb.value());
	}
	@Override
	public String saveOrderMsg(ErrorLog errorLog) {
		return save(ErrorLog.class,errorLog,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result netOrderAssignedUnSend(Params params) {
		
		// Reads from rmsdb rather than egdb, as netOrderLogistic does.
		return list(NetOrderAssignedUnSend.class, params,E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result netOrderLogistic(Params params) {
		
		return list(NetOrderLogistic.class, params,E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> importNetOrder(Map<String, Object> map,List<Map<String,Object>> list) throws Exception {
		Map<String,Object> map0 = new HashMap<String,Object>();
		String slog = "";
		DBConnect conn = new DBConnect();
		try {
			// Opens the rmsdb connection; the header, detail and confirm procedures below all run
			// on it, and both catch blocks call rollback on it.
			conn.init(null, E_DB_Name.e_db_rmsdb.value(),false);
			
			
			
			// The header call takes the whole input map; its result replaces map0, and its sql
			// entry is appended to slog for the error record.
			map0 = CallProc.executeProcedure(map, "NSFDATA", "sf_netgoods.ImportNetOrder", conn);
			slog += map0.get("sql");
			// A call succeeds only when P_ERRNO is present and parses to 0; the value is turned to
			// text and parsed, so numeric and string outputs are both accepted. The thrown message
			// pairs the code with the text ErrConsts.getMsg gives for it.
			if(map0.get("P_ERRNO")==null||Integer.valueOf(map0.get("P_ERRNO")+"")!=0){
				throw new UUCallCheckedException(map0.get("P_ERRNO")+"==>"+ErrConsts.getMsg(map0.get("P_ERRNO")+""));
			}
			else{
				
				// Runs one detail call per list entry in order and stops at the first nonzero
				// P_ERRNO; an empty list goes straight to the confirm step.
				for(Map<String,Object> m : list){
					map0 = CallProc.executeProcedure(m, "NSFDATA", "sf_netgoods.ImportNetOrders", conn);
					slog += map0.get("sql");
					if(map0.get("P_ERRNO")==null||Integer.valueOf(map0.get("P_ERRNO")+"")!=0){
						throw new UUCallCheckedException(map0.get("P_ERRNO")+"==>"+ErrConsts.getMsg(map0.get("P_ERRNO")+""));
					}
				}
			}
			// The confirm call gets a fresh map carrying only P_TB_ORD_ID and P_TABLETYPE, copied
			// from the header input.
			Map<String,Object> m = new HashMap<String,Object>();
			m.put("P_TB_ORD_ID", map.get("P_TB_ORD_ID"));
			m.put("P_TABLETYPE", map.get("P_TABLETYPE"));
			map0 = CallProc.executeProcedure(m, "NSFDATA", "sf_netgoods.PConfirmNetOrder", conn);
			slog += map0.get("sql");
			if(map0.get("P_ERRNO")==null||Integer.valueOf(map0.get("P_ERRNO")+"")!=0){
				throw new UUCallCheckedException(map0.get("P_ERRNO")+"==>"+ErrConsts.getMsg(map0.get("P_ERRNO")+""));
			}
		} catch(UUCallCheckedException e){
			// map0 here holds the output of the call that failed, so the logged name and code come
			// from that output map.
			conn.rollback();
			ErrorLog el = new ErrorLog();
			el.setName(map0.get("P_TB_ORD_ID")+"");
			el.setCode(Integer.valueOf(map0.get("P_ERRNO")+""));
			el.setMsg(ErrConsts.getMsg(map0.get("P_ERRNO")+""));
			el.setAdd_time(DTUtil.getNowLongTime());
			el.setLogs(slog);
			saveOrderMsg(el);
			throw new Exception(e.getMessage());
		}catch (SQLException e) {
			conn.rollback();
			ErrorLog el = new ErrorLog();
			// An SQLException carries no procedure code, so the record uses -1 and takes the name
			// from the input map.
			el.setName(map.get("P_TB_ORD_ID")+"");
			el.setCode(-1);
			el.setMsg(e.getMessage());
			el.setAdd_time(DTUtil.getNowLongTime());
			el.setLogs(slog);
			saveOrderMsg(el);
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}finally {
			// The connection is closed on every path, success or failure.
			conn.close();
		}
		// On success this is the confirm procedure's output map.
		return map0;
	}
	@Override
	public Map<String, Object> importNetOrder_New(Map<String, Object> map,List<Map<String,Object>> list) throws Exception {
		Map<String,Object> map0 = new HashMap<String,Object>();
		String slog = "";
		// This import holds a lock on the dao object, so concurrent calls of this method run one
		// at a time; importNetOrder and importNetChange do not take this lock.
		synchronized(dao){
			DBConnect conn = new DBConnect();
			try {
				conn.init(null, E_DB_Name.e_db_rmsdb.value(),false);
				// Same sequence as importNetOrder, but parameters use PI_ and PO_ prefixes and the
				// error text comes from PO_ERRMESSAGE instead of ErrConsts.
				map0 = CallProc.executeProcedure(map, "NSFDATA", "sf_netgoods.ImportNetOrder_New", conn);
				slog += map0.get("sql");
				if(map0.get("PO_ERRNO")==null||Integer.valueOf(map0.get("PO_ERRNO")+"")!=0){
					throw new UUCallCheckedException(map0.get("PO_ERRNO")+"==>"+map0.get("PO_ERRMESSAGE"));
				}
				else{
					for(Map<String,Object> m : list){
						map0 = CallProc.executeProcedure(m, "NSFDATA", "sf_netgoods.ImportNetOrders_New", conn);
						slog += map0.get("sql");
						if(map0.get("PO_ERRNO")==null||Integer.valueOf(map0.get("PO_ERRNO")+"")!=0){
							throw new UUCallCheckedException(map0.get("PO_ERRNO")+"==>"+map0.get("PO_ERRMESSAGE"));
						}
					}
				}
				Map<String,Object> m = new HashMap<String,Object>();
				m.put("PI_TB_ORD_ID", map.get("PI_TB_ORD_ID"));
				m.put("PI_TABLETYPE", map.get("PI_TABLETYPE"));
				map0 = CallProc.executeProcedure(m, "NSFDATA", "sf_netgoods.PConfirmNetOrder_New", conn);
				slog += map0.get("sql");
				if(map0.get("PO_ERRNO")==null||Integer.valueOf(map0.get("PO_ERRNO")+"")!=0){
					throw new UUCallCheckedException(map0.get("PO_ERRNO")+"==>"+map0.get("PO_ERRMESSAGE"));
				}
			} catch(UUCallCheckedException e){
				conn.rollback();
				ErrorLog el = new ErrorLog();
				el.setName(map0.get("PI_TB_ORD_ID")+"");
				el.setCode(Integer.valueOf(map0.get("PO_ERRNO")+""));
				el.setMsg(map0.get("PO_ERRMESSAGE")+"");
				el.setAdd_time(DTUtil.getNowLongTime());
				el.setLogs(slog);
				saveOrderMsg(el);
				throw new Exception(e.getMessage());
			}catch (SQLException e) {
				conn.rollback();
				ErrorLog el = new ErrorLog();
				el.setName(map.get("PI_TB_ORD_ID")+"");
				el.setCode(-1);
				el.setMsg(e.getMessage());
				el.setAdd_time(DTUtil.getNowLongTime());
				el.setLogs(slog);
				saveOrderMsg(el);
				e.printStackTrace();
				throw new Exception(e.getMessage());
			}finally {
				conn.close();
			}
		}
		return map0;
	}

	@Override
	public Map<String, Object> importNetChange(Map<String, Object> map,List<Map<String,Object>> list) throws Exception{
		Map<String,Object> map0 = new HashMap<String,Object>();
		String slog = "";
		DBConnect conn = new DBConnect();
		try {
			conn.init(null, E_DB_Name.e_db_rmsdb.value(),false);
			// Change-goods import: P_ImportNetChangeGood for the header, P_ImportNetChangeGoods
			// for each list entry, then P_ConfirmNetChangeGood, with the same PO_ERRNO check and
			// error handling as importNetOrder_New but without its lock.
			map0 = CallProc.executeProcedure(map, "NSFDATA", "sf_netgoods.P_ImportNetChangeGood", conn);
			slog += map0.get("sql");
			if(map0.get("PO_ERRNO")==null||Integer.valueOf(map0.get("PO_ERRNO")+"")!=0){
				throw new UUCallCheckedException(map0.get("PO_ERRNO")+"==>"+map0.get("PO_ERRMESSAGE"));
			}
			else{
				for(Map<String,Object> m : list){
					map0 = CallProc.executeProcedure(m, "NSFDATA", "sf_netgoods.P_ImportNetChangeGoods", conn);
					slog += map0.get("sql");
					if(map0.get("PO_ERRNO")==null||Integer.valueOf(map0.get("PO_ERRNO")+"")!=0){
						throw new UUCallCheckedException(map0.get("PO_ERRNO")+"==>"+map0.get("PO_ERRMESSAGE"));
					}
				}
			}
			Map<String,Object> m = new HashMap<String,Object>();
			m.put("PI_TB_ORD_ID", map.get("PI_TB_ORD_ID"));
			m.put("PI_TABLETYPE", map.get("PI_TABLETYPE"));
			map0 = CallProc.executeProcedure(m, "NSFDATA", "sf_netgoods.P_ConfirmNetChangeGood", conn);
			slog += map0.get("sql");
			if(map0.get("PO_ERRNO")==null||Integer.valueOf(map0.get("PO_ERRNO")+"")!=0){
				throw new UUCallCheckedException(map0.get("PO_ERRNO")+"==>"+map0.get("PO_ERRMESSAGE"));
			}
		} catch(UUCallCheckedException e){
			conn.rollback();
			ErrorLog el = new ErrorLog();
			el.setName(map0.get("PI_TB_ORD_ID")+"");
			el.setCode(Integer.valueOf(map0.get("PO_ERRNO")+""));
			el.setMsg(map0.get("PO_ERRMESSAGE")+"");
			el.setAdd_time(DTUtil.getNowLongTime());
			el.setLogs(slog);
			saveOrderMsg(el);
			throw new Exception(e.getMessage());
		}catch (SQLException e) {
			conn.rollback();
			ErrorLog el = new ErrorLog();
			el.setName(map.get("PI_TB_ORD_ID")+"");
			el.setCode(-1);
			el.setMsg(e.getMessage());
			el.setAdd_time(DTUtil.getNowLongTime());
			el.setLogs(slog);
			saveOrderMsg(el);
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}finally {
			conn.close();
		}
		return map0;
	}

	@Override
	public int gzwShipping(String orderSn, String shippingSn, int logistics, double price) throws UUCallCheckedException {
		DBConnect conn = new DBConnect();
		// Starts as "-1" so that a failure before the out parameter is read still logs the message
		// ErrConsts gives for -1.
		String PO_ERRORMessage ="-1";
		// Prints the call with its actual values for tracing; the statement that runs binds them
		// as parameters instead.
		System.out.println("call sf_netgoods.P_GZW_SHIPPING('"+orderSn+"','E',"+logistics+",'"+shippingSn+"',5,?)");
		// Parameters are the order number, the fixed code E, the logistics id, the shipping
		// number, the fixed value 5 and an output VARCHAR message; price is not bound and appears
		// only in the error log.
		String sql="call sf_netgoods.P_GZW_SHIPPING(?,?,?,?,?,?)";
		try {
			 conn.init(null, E_DB_Name.e_db_rmsdb.value(),false);
			  CallableStatement cstmt = conn.prepareCall(sql);  
				cstmt.setString(1, orderSn);   
				cstmt.setString(2, "E");  
				cstmt.setInt(3, logistics);  
				cstmt.setString(4, shippingSn);
				cstmt.setInt(5, 5);
				cstmt.registerOutParameter(6, Types.VARCHAR);	    	   //输出参数;
				cstmt.execute();  
				PO_ERRORMessage = cstmt.getString(6);
				// A message accepted by CheckFunc.isStr counts as failure: the call is rolled back
				// and the message thrown into the catch below, which rolls back again and logs it.
				if(CheckFunc.isStr(PO_ERRORMessage)){
					conn.rollback();
				    throw new UUCallCheckedException(PO_ERRORMessage);  
				}
		     } catch (Exception e) {
		        // The rollback has its own try so that a rollback error is printed instead of
		        // replacing the exception being reported.
		        try {
					conn.rollback();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
		    	 ErrorLog el = new ErrorLog();
		    	 el.setName(orderSn);
		    	 el.setCode(-1);
		    	 el.setMsg(ErrConsts.getMsg(PO_ERRORMessage+""));
		    	 el.setAdd_time(DTUtil.getNowLongTime());
		    	 // The log keeps the SQL text with every argument, price included, so the failed
		    	 // call can be repeated by hand.
		    	 el.setLogs(sql+"["+orderSn+",E,"+logistics+","+shippingSn+","+price+"]");
		    	 saveOrderMsg(el);
		    	
				// Every failure leaves as UUCallCheckedException carrying the original message.
				throw new UUCallCheckedException(e.getMessage()); 
			} finally {
				conn.close();
			}
		// Success always returns 0.
		return 0;
	}

	@Override
	public long orderGoods_edit(OrderGoods orderGoods) {
		return update(OrderGoods.class,orderGoods,orderGoods.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int orderGoods_del(long id) {
		String condition = "AND id="+id;
		return delete(OrderGoods.class,condition,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result orderInfo_list_export(Params params,long stime,long etime) {
		Params queryParams = new Params();
		long last=0,first=0;
		int page=params.getPage();
		int pageSize=params.getPageSize();
		// Row window for ROWNUM paging: page 3 with pageSize 20 gives first 41 and last 60. The
		// inner query keeps rows up to last and the outer filter drops those below first, because
		// ROWNUM cannot be filtered with >= directly.
		first=((page-1)*pageSize)+1;
		last=page*pageSize;
		System.out.println("first:"+first+",last:"+last);
		// Goods are grouped by order id, order_sn, barcode and pf_price with num summed, so an
		// order yields one row per distinct barcode and price, and barcode_price is num times
		// pf_price. pay_time is null for unpaid orders. order_status maps pay_status 0 to unpaid;
		// paid orders with shipping_status 0, 1 or 2 to not shipped, shipped and receipt
		// confirmed; anything else to unknown. Coupons are left-joined, so orders without one
		// still appear. The add_time range includes both ends.
		String sql = "SELECT * FROM " +
	            "( SELECT A.*, ROWNUM RN FROM (" +
	            
	            "select o.order_sn order_sn ,sfeg.from_unixtime(case  when o.pay_status=0 then null  else to_char(o.pay_time) end )  pay_time" 
	             +",sfeg.from_unixtime(o.add_time) add_time"
	             +",o.goods_amount goods_amount,g.barcode barcode,g.num num,g.pf_price pf_price,g.num*g.pf_price barcode_price"
	             +",o.mobile  mobile" 
	             +",o.shipping_fee shipping_fee," 
	             
	             + "( CASE WHEN o.pay_status=0 THEN '未付款' WHEN o.pay_status>0 and o.shipping_status=0"
	             + " THEN '已付款未发货' WHEN o.pay_status>0 and o.shipping_status=1 THEN '已发货' WHEN o.pay_status>0 and o.shipping_status=2 THEN '确认收货' ELSE"  
	             + " '未知状态' END ) order_status,"  
	             + " o.re_contents,o.conc_price,o.pay_name,c.price,c.coupon_name from eb_order_info o"  
	             + " inner"  
	             + " join (select t.order_id,t.order_sn,t.barcode,sum(t.num) num,t.pf_price from EB_ORDER_GOODS"  
	             +" t GROUP BY t.order_id,t.order_sn,t.barcode,t.pf_price) g on o.order_sn=g.order_sn and o.id = g.order_id"  
	             +" left join user_coupon c on o.order_sn = c.order_sn"
	             
	            + " where o.add_time between "+stime+" and "+etime+""  
	            +" order by o.add_time "  
	            +") A WHERE ROWNUM <= " + last + " ) WHERE RN >= " + first	;
		queryParams.setSql(sql);
		// The page window is already in the SQL, so queryParams gets page -1 rather than the
		// caller's page.
		queryParams.setPage(-1);
		return listBySql(OrderInfoExport.class, queryParams,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long orderInfo_list_export_count(long stime, long etime) {
		Params params = new Params();
		// Counts with the same joins and add_time range as orderInfo_list_export, so the total
		// matches its rows across all pages; the scalar subquery is selected from dual to return
		// one value.
		String sql ="select (select count(*) total_num from eb_order_info o inner join (select t.order_id,t.order_sn,t.barcode,sum(t.num) num,t.pf_price from EB_ORDER_GOODS t GROUP BY t.order_id,t.order_sn,t.barcode,t.pf_price) g on o.order_sn=g.order_sn and o.id = g.order_id left join user_coupon c on o.order_sn = c.order_sn where o.add_time between "+stime+" and "+etime+") total_num from dual";
		params.setSql(sql);
		return oneRowColBySql(Long.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String taobaoOrderInfo_add(TaobaoOrderInfo topn) {
		
		return save(TaobaoOrderInfo.class, topn, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public TaobaoOrderInfo taobaoOrderInfo_get(Params params) {

		return get(TaobaoOrderInfo.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String taobaoOrderGoods_add(TaobaoOrderGoods togn) {
		
		return save(TaobaoOrderGoods.class, togn, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result taobaoOrderGoods_list(Params params) {

		return list(TaobaoOrderGoods.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public TaobaoOrderGoods taobaoOrderGoods_get(Params params) {
		return get(TaobaoOrderGoods.class, params, E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String taobaoStoresComfirmOrder(Order order) {
		String r="";
		try{
			Map<String,Object> map=new HashMap<String, Object>();
			// The order's tid is the only input; PO_RESULT comes back as text, which is "null"
			// when the key is absent.
			map.put("PI_TB_ORD_ID", order.getTid());
			// Locks on this DAO instance, the same lock the scan and deny methods take, so those
			// three procedure calls do not overlap on one instance.
			synchronized(this){
				map=CallProc.executeProcedure(map,
						"NSFDATA", "sf_netgoods.P_ConfirmTguide", E_DB_Name.e_db_rmsdb.value());
				r=map.get("PO_RESULT")+"";
			}
			
			}catch(Exception e){
				// Errors are printed, not thrown; the method then returns the empty string it
				// started with.
				e.printStackTrace();
			}
		return r;
	}

	@Override
	public String taobaoStoresScanCode(Order order) {
		String r="";
		try{
			Map<String,Object> map=new HashMap<String, Object>();
			map.put("PI_TB_ORD_ID", order.getTid());
			// Same shape as taobaoStoresComfirmOrder, calling P_SendTguide under the same lock.
			synchronized(this){
				map=CallProc.executeProcedure(map,
						"NSFDATA", "sf_netgoods.P_SendTguide", E_DB_Name.e_db_rmsdb.value());
				r=map.get("PO_RESULT")+"";
			}
			
			}catch(Exception e){
				e.printStackTrace();
			}
		return r;
	}

	@Override
	public String taobaoStoresDenyOrder(Order order) {
		String r="";
		try{
			Map<String,Object> map=new HashMap<String, Object>();
			map.put("PI_TB_ORD_ID", order.getTid());
			// Same shape again, calling P_RefusedTguide; a failure likewise returns the empty
			// string.
			synchronized(this){
				map=CallProc.executeProcedure(map, 
					"NSFDATA", "sf_netgoods.P_RefusedTguide", E_DB_Name.e_db_rmsdb.value());
				r=map.get("PO_RESULT")+"";
			}
			
			}catch(Exception e){
				e.printStackTrace();
			}
		return r;
	}

}
