/*
 * Reads and writes online sale orders in the rmsdb database through the NSFDATA view v_netsale_e
 * and the table functions and stored procedures of the SF_NETSALE_TB package. Query methods put
 * SQL text (and, for some, bound ? values) into a Params and hand it to the inherited getBySql,
 * listBySql or oneRowColBySql; order ids are either bound or spliced in through quoteLiteral.
 * Single-step actions call CallProc with the database name and return the procedure's output map
 * unchecked. Multi-step writes lock the inherited dao object, open one DBConnect, run their
 * procedures in order on it, test PO_RESULT after each call, and roll back and rethrow on the
 * first failure.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts.E_DB_Name;
import com.privevel.model.dao.INetSaleDao;
import com.privevel.model.entity.NetLogisticcorp;
import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.entity.NetSaleShipping;
import com.privevel.model.entity.NetSales;
import com.privevel.model.entity.NetSalesReturn;
import com.privevel.model.service.INetSaleCartService;
import com.privevel.spring.ZDirectServiceManager;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.dao.impl.AbstractDao;
import professor.common.exception.UUCallCheckedException;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;
import professor.database.pool.DBConnect;
import professor.utils.math.MathPrecise;

import static professor.common.func.CheckFunc.isStr;

/**
 * The type arguments bind the inherited query helpers to NetSale rows keyed by Long, and every
 * query and procedure in this class targets the database named by E_DB_Name.e_db_rmsdb.
 */
public class NetSaleDao extends AbstractDao<NetSale, Long> implements INetSaleDao {

	@Override
	public NetSale netSale_get(Params params) {
		// The trailing WHERE 1=1 gives a valid clause that further AND conditions can follow
		// without checking whether any came before.
		StringBuilder sql = new StringBuilder(
				"SELECT * FROM NSFDATA.v_netsale_e WHERE 1=1 ");
		params.setSql(sql.toString());
		// getBySql maps one result row onto a NetSale, so the cast matches the class passed in.
		return (NetSale) getBySql(NetSale.class,params,E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result netSale_list(Params params) {
		StringBuilder sql = new StringBuilder(
				"SELECT * FROM NSFDATA.v_netsale_e WHERE 1=1 ");
		params.setSql(sql.toString());
		return listBySql(NetSale.class,params,E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result netSales_list(Params params,String tb_ord_id) {
		// The table function gets the constant 1 and the order id as a quoted literal;
		// quoteLiteral doubles embedded quotes, so an id 12'3 is sent as '12''3'.
		StringBuilder sql = new StringBuilder("SELECT * FROM table(NSFDATA.SF_NETSALE_TB.GETNETSALESDETAIL(1,'")
		.append(quoteLiteral(tb_ord_id))
		.append("')) WHERE 1=1 ");
		params.setSql(sql.toString());
		return listBySql(NetSales.class,params,E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> importNetSale(
			Map<String, Object> netSaleMap,
			List<NetSaleCart> netSalesCartList)
			throws Exception {
		// outMap is both the input map for each P_UPDATEREALPRICE call and, after the call, the
		// map that procedure returned; the next item's keys are written over that returned map.
		Map<String, Object> outMap = new HashMap<String, Object>();

		// Only one block locking the inherited dao object runs at a time, so the multi-step writes
		// in this class do not interleave on that object.
		synchronized (dao) {
			DBConnect conn = new DBConnect();
			try {
				// Every procedure in this method runs on this one connection, which lets each
				// catch block roll back all cart updates and the submit together.
				conn.init(null, E_DB_Name.e_db_rmsdb.value(), false);
				// 1. update the real price of each cart item and accumulate the total
				double total = 0;
				for (NetSaleCart netSaleCart : netSalesCartList) {
					outMap.put("PI_CUS_ID", netSaleCart.getCus_id());
					// Blank or missing goods ids and barcodes are sent as empty strings rather
					// than null.
					outMap.put("PI_GOO_ID", isStr(netSaleCart.getGoo_id()) ? netSaleCart.getGoo_id():"");
					outMap.put("PI_GOODSID", isStr(netSaleCart.getGoodsid()) ? netSaleCart.getGoodsid():"");
					outMap.put("PI_BARCODE", isStr(netSaleCart.getBarcode()) ? netSaleCart.getBarcode():"");

					// The price is rounded to two places half-up before use; for example 19.999
					// becomes 20.00.
					BigDecimal b = new BigDecimal(netSaleCart.getRe_price());
					double reprice = b.setScale(2, BigDecimal.ROUND_HALF_UP)
							.doubleValue();
					// A negative price is clamped to zero, so -3.50 is stored and totalled as 0.
					reprice = reprice < 0 ? 0 : reprice;
					outMap.put("PI_REALPRICE", reprice);

					// Each item adds reprice times its amount to total; items at 20.00 × 3 and
					// 5.50 × 2 give 71.00 before shipping.
					total = MathPrecise.sum(MathPrecise.mul(reprice, netSaleCart.getAmount()), total);
					outMap = CallProc.executeProcedure(outMap, "NSFDATA",
							"SF_NETSALE_TB.P_UPDATEREALPRICE", conn);

					// Success requires PO_RESULT to be present and to parse to 0; a non-numeric
					// value throws NumberFormatException, which the generic catch turns into a
					// rollback.
					if (outMap.get("PO_RESULT") != null
							&& Integer.valueOf(outMap.get("PO_RESULT") + "") == 0) {
					} else {
						// The message carries the procedure's code and text joined as
						// code==>message.
						throw new UUCallCheckedException(outMap.get("PO_RESULT")
								+ "==>" + outMap.get("PO_MESSAGE"));
					}
				}

				// The shipping price is read from the caller's map as text; a missing PI_LOGPRICE
				// becomes "null", fails to parse and rolls back everything done so far.
				total = MathPrecise.sum(Double.valueOf(netSaleMap.get("PI_LOGPRICE") + ""),
						total);

				// The grand total is rounded to two places half-up, so 71.005 would be sent as
				// 71.01 if held exactly.
				BigDecimal b_to = new BigDecimal(total);
				double totalmoney = b_to.setScale(2, BigDecimal.ROUND_HALF_UP)
						.doubleValue();
				// The computed total is written into the caller's own map, so the caller sees
				// PI_TOTALMONEY after the call.
				netSaleMap.put("PI_TOTALMONEY", totalmoney);
				// The order is submitted only after every item price update has returned PO_RESULT
				// 0.
				outMap = CallProc.executeProcedure(netSaleMap, "NSFDATA",
						"SF_NETSALE_TB.P_SUBMITNETSALE", conn);

				if (outMap.get("PO_RESULT") != null
						&& Integer.valueOf(outMap.get("PO_RESULT") + "") == 0) {
				} else {
					throw new UUCallCheckedException(outMap.get("PO_RESULT")
							+ "==>" + outMap.get("PO_MESSAGE"));
				}
			} catch (professor.common.exception.UUCallCheckedException e) {
				// Each catch rolls back, prints the trace and rethrows a plain Exception holding
				// only the message, so callers cannot tell the original exception type.
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (SQLException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (Exception e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} finally {
				// The connection is closed on both success and failure paths.
				conn.close();
			}
		}

		// On success the caller receives the output map of P_SUBMITNETSALE.
		return outMap;
	
	}

	@Override
	public Map<String, Object> cancelNetsale(int mallId,String tb_ord_id) {
		// The cancel procedure is called once with the database name; its PO_RESULT is returned to
		// the caller without being checked here.
		Map<String, Object> netSaleMap = new HashMap<String, Object>();
		netSaleMap.put("PI_MALLID", mallId);
		netSaleMap.put("PI_TB_ORD_ID", tb_ord_id);
		
		return CallProc.executeProcedure(netSaleMap, "NSFDATA",
				"SF_NETSALE_TB.P_CANCELNETSALE", E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> receiptNetsale(int mallId, String tb_ord_id) {
		// Same shape as cancelNetsale: one call, output map returned as is.
		Map<String, Object> netSaleMap = new HashMap<String, Object>();
		netSaleMap.put("PI_MALLID", mallId);
		netSaleMap.put("PI_TB_ORD_ID", tb_ord_id);
		
		return CallProc.executeProcedure(netSaleMap, "NSFDATA",
				"SF_NETSALE_TB.P_RECEIPTNETSALE", E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> payNetsale(NetSale netSale) throws Exception {
		Map<String, Object> netSaleMap = new HashMap<String, Object>();
		// Payment locks dao but passes the database name rather than a shared connection; failures
		// are reported in the returned map instead of thrown.
		synchronized (dao) {
			try {
				netSaleMap.put("PI_MALLID", netSale.getMallId());
				netSaleMap.put("PI_TB_ORD_ID", netSale.getTb_ord_id());
				netSaleMap.put("PI_PAYMODEID", netSale.getPayModeId());
				netSaleMap.put("PI_PAYMONEY", netSale.getPayMoney());
				netSaleMap.put("PI_PAYSERIALNO", netSale.getPaySerialNo());
				netSaleMap.put("PI_CORPACCOUNT", netSale.getCorpaccount());
				// The map is replaced by the procedure's output map when the call returns.
				netSaleMap = CallProc.executeProcedure(netSaleMap, "NSFDATA",
						"SF_NETSALE_TB.P_PAYNETSALE", E_DB_Name.e_db_rmsdb.value());
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception becomes PO_RESULT -1 with the exception message, so callers test
				// the same keys as a procedure failure.
				netSaleMap.put("PO_RESULT", -1);
				netSaleMap.put("PO_MESSAGE", e.getMessage());
			}
		}
		return netSaleMap;
	}

	@Override
	public Result netSaleShipping_list(Params params,String tb_ord_id) {
		// The table function receives 1 and the quoted order id, in the same way as netSales_list.
		StringBuilder sql = new StringBuilder("SELECT * FROM table(NSFDATA.SF_NETSALE_TB.GETNETSALESHIP(1,'")
		.append(quoteLiteral(tb_ord_id))
		.append("')) WHERE 1=1 ");
		params.setSql(sql.toString());
		return listBySql(NetSaleShipping.class,params,E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result v_net_dic_logisticcorp() {
		Params params = new Params();
		// The page is set to -1, as in the other whole-list queries in this class.
		params.setPage(-1);
		// The table name comes from NetLogisticcorp.TB and rows are ordered by logisticcorpno.
		StringBuilder sql = new StringBuilder(
				"SELECT * FROM ").append(NetLogisticcorp.TB)
				.append(" ORDER BY logisticcorpno ");
		params.setSql(sql.toString());
		return listBySql(NetLogisticcorp.class, params,
				E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> applyNetReturn(int mallId, String tb_ord_id) {
		Map<String, Object> netSaleMap = new HashMap<String, Object>();
		// One call to P_APPLYRETURN; the returned map is passed back without a PO_RESULT check.
		netSaleMap.put("PI_MALLID", mallId);
		netSaleMap.put("PI_TB_ORD_ID", tb_ord_id);
		
		return CallProc.executeProcedure(netSaleMap, "NSFDATA",
				"SF_NETSALE_TB.P_APPLYRETURN", E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public String isGetReturn(String tb_ord_id) {
		Params params = new Params();
		// Unlike the quoted queries, this one binds the order id as a ? value and reads the single
		// column as a String.
		params.setSql("SELECT NSFDATA.SF_NETSALE_TB.ISGETRETURN(1,?) FROM DUAL");
		List<Object> values = new ArrayList<Object>();
		values.add(tb_ord_id);
		params.setValues(values);
		return (String)oneRowColBySql(String.class, params, E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Result getReturnDetail(String tb_ord_id) {
		Params params = new Params();
		params.setPage(-1);
		// The order id is bound through the ? placeholder, whose value is set on params below.
		StringBuilder sql = new StringBuilder("SELECT * FROM table(NSFDATA.SF_NETSALE_TB.GETRETURNDETAIL(1,?")
		.append(")) WHERE 1=1 ");
		List<Object> values = new ArrayList<Object>();
		values.add(tb_ord_id);
		params.setValues(values);
		params.setSql(sql.toString());
		return listBySql(NetSalesReturn.class,params,E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> updateReturnDetail(
			NetSalesReturn netSalesReturn) {
		Map<String, Object> netSaleMap = new HashMap<String, Object>();
		// Updates one goods line of a return: its amount and its selection flag from getIsSelect.
		netSaleMap.put("PI_MALLID", netSalesReturn.getMallId());
		netSaleMap.put("PI_TB_ORD_ID", netSalesReturn.getTb_ord_id());
		netSaleMap.put("PI_GOODSID", netSalesReturn.getGoodsid());
		netSaleMap.put("PI_AMOUNT", netSalesReturn.getAmount());
		netSaleMap.put("PI_ISSELECT", netSalesReturn.getIsSelect());
		return CallProc.executeProcedure(netSaleMap, "NSFDATA",
				"SF_NETSALE_TB.P_UPDATERETURNDETAIL", E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> netReturn_save(NetSalesReturn netSalesReturn)
			throws Exception {
		// Like importNetSale, the input map is replaced by the procedure's output map and returned
		// on success.
		Map<String, Object> outMap = new HashMap<String, Object>();

		synchronized (dao) {
			DBConnect conn = new DBConnect();
			try {
				conn.init(null, E_DB_Name.e_db_rmsdb.value(), false);

				// The five return fields are sent to P_SUBMITNETRETURN on one connection, which is
				// rolled back if PO_RESULT is not 0.
				outMap.put("PI_MALLID", netSalesReturn.getMallId());
				outMap.put("PI_TB_ORD_ID", netSalesReturn.getTb_ord_id());
				outMap.put("PI_RETURNTYPEID", netSalesReturn.getReturnTypeId());
				outMap.put("PI_RETURNDES", netSalesReturn.getReturndes());
				outMap.put("PI_RETURNWAY_ID", netSalesReturn.getReturnway_id());

				outMap = CallProc.executeProcedure(outMap, "NSFDATA",
						"SF_NETSALE_TB.P_SUBMITNETRETURN", conn);

				if (outMap.get("PO_RESULT") != null
						&& Integer.valueOf(outMap.get("PO_RESULT") + "") == 0) {
				} else {
					throw new UUCallCheckedException(outMap.get("PO_RESULT")
							+ "==>" + outMap.get("PO_MESSAGE"));
				}
			} catch (professor.common.exception.UUCallCheckedException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (SQLException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (Exception e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} finally {
				conn.close();
			}
		}

		return outMap;
	}

	@Override
	public Map<String, Object> netReturnALL_save(NetSalesReturn netSalesReturn)
			throws Exception {
		// Takes the same five inputs as netReturn_save and differs only in calling
		// P_SUBMITNETRETURN_ALL.
		Map<String, Object> outMap = new HashMap<String, Object>();

		synchronized (dao) {
			DBConnect conn = new DBConnect();
			try {
				conn.init(null, E_DB_Name.e_db_rmsdb.value(), false);

				outMap.put("PI_MALLID", netSalesReturn.getMallId());
				outMap.put("PI_TB_ORD_ID", netSalesReturn.getTb_ord_id());
				outMap.put("PI_RETURNTYPEID", netSalesReturn.getReturnTypeId());
				outMap.put("PI_RETURNDES", netSalesReturn.getReturndes());
				outMap.put("PI_RETURNWAY_ID", netSalesReturn.getReturnway_id());

				outMap = CallProc.executeProcedure(outMap, "NSFDATA",
						"SF_NETSALE_TB.P_SUBMITNETRETURN_ALL", conn);

				if (outMap.get("PO_RESULT") != null
						&& Integer.valueOf(outMap.get("PO_RESULT") + "") == 0) {
				} else {
					throw new UUCallCheckedException(outMap.get("PO_RESULT")
							+ "==>" + outMap.get("PO_MESSAGE"));
				}
			} catch (professor.common.exception.UUCallCheckedException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (SQLException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (Exception e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} finally {
				conn.close();
			}
		}

		return outMap;
	}

	@Override
	public NetSale getReturnLogistics(Params params,String tb_ord_id) {
		// Reads one row from GETRETURNLOGISTICS, with the order id quoted the same way as the
		// other table-function queries.
		StringBuilder sql = new StringBuilder("SELECT * FROM table(NSFDATA.SF_NETSALE_TB.GETRETURNLOGISTICS(1,'")
		.append(quoteLiteral(tb_ord_id))
		.append("')) WHERE 1=1 ");
		params.setSql(sql.toString());
		return (NetSale)getBySql(NetSale.class,params,E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> submitLogistics(NetSale netSale)
			throws Exception {
		Map<String, Object> outMap = new HashMap<String, Object>();

		synchronized (dao) {
			DBConnect conn = new DBConnect();
			try {
				conn.init(null, E_DB_Name.e_db_rmsdb.value(), false);

				// The logistics company number and tracking number are submitted with the order
				// keys in one checked procedure call.
				outMap.put("PI_MALLID", netSale.getMallId());
				outMap.put("PI_TB_ORD_ID", netSale.getTb_ord_id());
				outMap.put("PI_LOGISTICCORPNO", netSale.getLogisticcorpno());
				outMap.put("PI_LOGISTICNO", netSale.getLogisticno());

				outMap = CallProc.executeProcedure(outMap, "NSFDATA",
						"SF_NETSALE_TB.P_SUBMITLOGISTICS", conn);

				if (outMap.get("PO_RESULT") != null
						&& Integer.valueOf(outMap.get("PO_RESULT") + "") == 0) {
				} else {
					throw new UUCallCheckedException(outMap.get("PO_RESULT")
							+ "==>" + outMap.get("PO_MESSAGE"));
				}
			} catch (professor.common.exception.UUCallCheckedException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (SQLException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (Exception e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} finally {
				conn.close();
			}
		}

		return outMap;
	}

	@Override
	public NetSale getNetsaleAddress(Params params, String tb_ord_id) {
		// Reads the order's address row from GETNETSALEADDRESS and maps it onto a NetSale.
		StringBuilder sql = new StringBuilder("SELECT * FROM table(NSFDATA.SF_NETSALE_TB.GETNETSALEADDRESS(1,'")
		.append(quoteLiteral(tb_ord_id))
		.append("')) WHERE 1=1 ");
		params.setSql(sql.toString());
		return (NetSale)getBySql(NetSale.class,params,E_DB_Name.e_db_rmsdb.value());
	}

	@Override
	public Map<String, Object> updateNetsale(NetSale netSale)
			throws Exception {
		Map<String, Object> outMap = new HashMap<String, Object>();

		synchronized (dao) {
			DBConnect conn = new DBConnect();
			try {
				conn.init(null, E_DB_Name.e_db_rmsdb.value(), false);

				// Consignee, mobile and region ids are sent as held, while telephone, memo and
				// invoice title fall back to empty strings when blank.
				outMap.put("PI_MALLID", netSale.getMallId());
				outMap.put("PI_TB_ORD_ID", netSale.getTb_ord_id());
				outMap.put("PI_CONSIGNEE", netSale.getConsignee());
				outMap.put("PI_MOBILE", netSale.getMobile());
				outMap.put("PI_TELEPHONE", isStr(netSale.getTelephone()) ? netSale.getTelephone():"");
				outMap.put("PI_PROVINCEID", netSale.getProvinceId());
				outMap.put("PI_CITYNO", netSale.getCityNo());
				outMap.put("PI_COUNTYID", netSale.getCountyId());
				outMap.put("PI_ADDRESS", netSale.getAddress());
				outMap.put("PI_CUS_MEMO", isStr(netSale.getCus_memo()) ? netSale.getCus_memo():"");
				outMap.put("PI_INVOICE_TITLE", isStr(netSale.getInvoice_title()) ? netSale.getInvoice_title():"");

				outMap = CallProc.executeProcedure(outMap, "NSFDATA",
						"SF_NETSALE_TB.P_UPDATENETSALE", conn);

				if (outMap.get("PO_RESULT") != null
						&& Integer.valueOf(outMap.get("PO_RESULT") + "") == 0) {
				} else {
					throw new UUCallCheckedException(outMap.get("PO_RESULT")
							+ "==>" + outMap.get("PO_MESSAGE"));
				}
			} catch (professor.common.exception.UUCallCheckedException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (SQLException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (Exception e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} finally {
				conn.close();
			}
		}

		return outMap;
	}

	@Override
	public Map<String, Object> importMatchNetSale(Map<String, Object> netSaleMap,
			List<NetSaleCart> netSalesCartList) throws Exception {
		// The same connection carries all three phases: resetting the customer's status-1 cart
		// rows, adding each new item, then submitting, so one failure rolls back all of them.
		Map<String, Object> outMap = new HashMap<String, Object>();

		synchronized (dao) {
			DBConnect conn = new DBConnect();
			try {
				conn.init(null, E_DB_Name.e_db_rmsdb.value(), false);
				INetSaleCartService netSaleCartSer = ZDirectServiceManager.getNetSaleCartService();
				Params params = new Params();
				params.setPage(-1);
				// The cart listing is restricted by a cartstatus condition with the value "1".
				params.add("cartstatus",1,"1");
				NetSaleCart netSaleCart1 = new NetSaleCart();
				// The customer id comes from the caller's PI_CUS_ID; a missing key becomes the
				// text "null".
				netSaleCart1.setCus_id(netSaleMap.get("PI_CUS_ID")+"");
				Result result = netSaleCartSer.netSaleCart_list(params, netSaleCart1);
				for (Object object : result.getList()) {
					NetSaleCart netSaleCart = (NetSaleCart)object;
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("PI_CUS_ID",isStr(netSaleCart.getCus_id()) ? netSaleCart.getCus_id():"");
					map.put("PI_SESSION_ID", netSaleCart.getSession_id());
					map.put("PI_GOODSID", isStr(netSaleCart.getGoodsid()) ? netSaleCart.getGoodsid():"");
					// Each listed cart row is sent to P_UPDATESTATUS with status "0", matched by
					// customer, session and goods id.
					map.put("PI_CARTSTATUS", "0");
					outMap = CallProc.executeProcedure(map, "NSFDATA","SF_NETSALE_TB.P_UPDATESTATUS", conn);
					if (outMap.get("PO_RESULT") != null
							&& Integer.valueOf(outMap.get("PO_RESULT") + "") == 0) {
					} else {
						throw new UUCallCheckedException(outMap.get("PO_RESULT")
								+ "==>" + outMap.get("PO_MESSAGE"));
					}
				}
				// 1. add each cart item, then update its real price
				for (NetSaleCart netSaleCart : netSalesCartList) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("PI_CUS_ID",isStr(netSaleCart.getCus_id()) ? netSaleCart.getCus_id():"");
					map.put("PI_SESSION_ID",netSaleCart.getSession_id());
					map.put("PI_GOO_ID", isStr(netSaleCart.getGoo_id()) ? netSaleCart.getGoo_id():"");
					map.put("PI_GOODSID", isStr(netSaleCart.getGoodsid()) ? netSaleCart.getGoodsid():"");
					// A barcode is passed to P_ADDCART only when it has exactly 8 characters;
					// "12345678" is kept, while "1234567" is sent as "".
					if (!isStr(netSaleCart.getBarcode())) {
						map.put("PI_BARCODE", "");
					} else {
						if (netSaleCart.getBarcode().length()==8) {
							map.put("PI_BARCODE", netSaleCart.getBarcode());
						} else {
							map.put("PI_BARCODE", "");
						}
					}
					map.put("PI_AMOUNT", netSaleCart.getAmount());
					// Amount, cart status, client type and price are passed as the item holds
					// them.
					map.put("PI_CARTSTATUS", netSaleCart.getCartStatus());
					map.put("PI_IMG_PATH", isStr(netSaleCart.getImg_path()) ? netSaleCart.getImg_path():"");
					map.put("PI_CLIENTTYPEID", netSaleCart.getClientTypeId());
					map.put("PI_PRICE", netSaleCart.getPrice());
					outMap = CallProc.executeProcedure(map, "NSFDATA", "SF_NETSALE_TB.P_ADDCART", conn);
					if (outMap.get("PO_RESULT") != null
							&& Integer.valueOf(outMap.get("PO_RESULT") + "") == 0) {
					} else {
						throw new UUCallCheckedException(outMap.get("PO_RESULT")
								+ "==>" + outMap.get("PO_MESSAGE"));
					}
					
					// A separate map is built for P_UPDATEREALPRICE; its barcode is not
					// length-checked, so any non-blank value is sent.
					Map<String, Object> map2 = new HashMap<String, Object>();
					map2.put("PI_CUS_ID", netSaleCart.getCus_id());
					map2.put("PI_GOO_ID", isStr(netSaleCart.getGoo_id()) ? netSaleCart.getGoo_id():"");
					map2.put("PI_GOODSID", isStr(netSaleCart.getGoodsid()) ? netSaleCart.getGoodsid():"");
					map2.put("PI_BARCODE", isStr(netSaleCart.getBarcode()) ? netSaleCart.getBarcode():"");
					// The real price is taken from the item as given, without the rounding and
					// clamping used in importNetSale.
					map2.put("PI_REALPRICE", netSaleCart.getRealPrice());
					outMap = CallProc.executeProcedure(map2, "NSFDATA",
							"sf_netsale_tb.P_UPDATEREALPRICE", conn);
					
					if (outMap.get("PO_RESULT") != null
							&& Integer.valueOf(outMap.get("PO_RESULT") + "") == 0) {
					} else {
						throw new UUCallCheckedException(outMap.get("PO_RESULT")
								+ "==>" + outMap.get("PO_MESSAGE"));
					}
				}

				// The caller's map is submitted as built; no total is computed or added here,
				// unlike importNetSale.
				outMap = CallProc.executeProcedure(netSaleMap, "NSFDATA", "sf_netsale_tb.P_SUBMITNETSALE", conn);

				if (outMap.get("PO_RESULT") != null
						&& Integer.valueOf(outMap.get("PO_RESULT") + "") == 0) {
				} else {
					throw new UUCallCheckedException(outMap.get("PO_RESULT")
							+ "==>" + outMap.get("PO_MESSAGE"));
				}
			} catch (professor.common.exception.UUCallCheckedException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (SQLException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (Exception e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} finally {
				conn.close();
			}
		}

		return outMap;
	}

	@Override
	public String checkBeforePay(NetSale netSale) {
		Params params = new Params();
		// The alias corpaccount names the function result so it maps onto NetSale's corpaccount
		// field.
		String sql = "SELECT NSFDATA.SF_NETSALE_TB.CheckBeforePay(?,?) corpaccount FROM dual";
		List<Object> list = new ArrayList<Object>();
		// Mall id and order id are bound to the two ? placeholders in that order.
		list.add(netSale.getMallId());
		list.add(netSale.getTb_ord_id());
		params.setValues(list);
		params.setSql(sql);
		netSale = (NetSale) getBySql(sql, params, E_DB_Name.e_db_rmsdb.value());
		// The returned text is the corpaccount of the mapped row.
		return netSale.getCorpaccount();
	}

	@Override
	public Result getNetSaleExpress(Params params,
			NetSaleShipping netSaleShipping) {
		// The order id, logistic number and logistics company number are each quoted and passed in
		// that order after the constant 1.
		StringBuilder sql = new StringBuilder("SELECT * FROM table(NSFDATA.SF_NETSALE_TB.GETNETSALE_EXPRESS(1,'")
		.append(quoteLiteral(netSaleShipping.getTb_ord_id()))
		.append("','")
		.append(quoteLiteral(netSaleShipping.getLogisticno()))
		.append("','")
		.append(quoteLiteral(netSaleShipping.getLogisticcorpno()))
		.append("')) WHERE 1=1 ");
		params.setSql(sql.toString());
		return listBySql(NetSaleShipping.class,params,E_DB_Name.e_db_rmsdb.value());
	}

	/**
	 * Doubles every backslash and single quote so the value can sit inside a '...' literal, and null becomes the
	 * text "null". Example: a'b gives a''b.
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	
}
