/*
 * Data access for the online-sales shopping cart: each method maps a NetSaleCart's fields onto
 * input parameters of routines in the NSFDATA.SF_NETSALE_TB package on the rmsdb database and
 * returns the list or the PO_RESULT/PO_MESSAGE outputs. Single-row writes catch every exception
 * and report it in the returned map as PO_RESULT "-1" with the exception message. The two batch
 * methods share one connection across several procedure calls, roll it back on the first failure
 * and rethrow. checkedAppNetSaleCart reads the cart through netSaleCart_list before writing status
 * changes.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.model.dao.INetSaleCartDao;
import com.privevel.model.entity.NetSaleCart;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import professor.common.dao.impl.AbstractDao;
import professor.common.exception.UUCallCheckedException;
import professor.common.func.CheckFunc;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.call.CallProc;
import professor.database.pool.DBConnect;
import professor.utils.img.ImgHander;

/**
 * 网上销售购物车dao层实现
 * <p>Title:NetSaleCartDao</p> 
 * <p>Description:NetSaleCartDao</p> 
 */
public class NetSaleCartDao extends AbstractDao<NetSaleCart, Long> implements INetSaleCartDao{
	/**
	 * 网上销售购物车列表查询
	 * @param params
	 * @param netSaleCart
	 * @return Result
	 */
	@Override
	public Result netSaleCart_list(Params params, NetSaleCart netSaleCart){
		// A missing customer, session or goods id becomes an empty string, so the table function
		// always receives three text arguments.
		String cus_id = CheckFunc.isStr(netSaleCart.getCus_id())?netSaleCart.getCus_id():"";
		String session_id = CheckFunc.isStr(netSaleCart.getSession_id())?netSaleCart.getSession_id():"";
		String goodsid = CheckFunc.isStr(netSaleCart.getGoodsid())?netSaleCart.getGoodsid():"";
		// 单引号转义，防止SQL注入
		StringBuilder sql = new StringBuilder("SELECT * FROM table(NSFDATA.SF_NETSALE_TB.GETCARDDETATIL('"+cus_id.replace("\\", "\\\\").replace("'", "''")+"', '"+session_id.replace("\\", "\\\\").replace("'", "''")+"','"+goodsid.replace("\\", "\\\\").replace("'", "''")+"')) WHERE 1=1 ");
		// The finished query is carried inside params, and listBySql runs it on rmsdb and maps
		// each row to a NetSaleCart.
		params.setSql(sql.toString());
		return listBySql(NetSaleCart.class, params,SysConsts.E_DB_Name.e_db_rmsdb.value());
	}
	
	/**
	 * 网上销售购物车添加
	 * @param netSaleCart
	 * @return Map
	 */
	@Override
	public Map<String,Object> netSaleCart_save(NetSaleCart netSaleCart){
		// The map returned to callers always holds PO_RESULT and PO_MESSAGE, from the procedure or
		// from the catch block.
		Map<String,Object> map = new HashMap<>();
		HttpURLConnection urlconn = null;
		InputStream inStream = null;
		InputStream is = null;
		// Locks this DAO instance so that saves, deletes, edits and status changes made through
		// the same instance run one at a time.
		synchronized (this) {
			DBConnect conn = new DBConnect();
			try {
				conn.init(null, SysConsts.E_DB_Name.e_db_rmsdb.value(), false);
				String sql = "{call NSFDATA.SF_NETSALE_TB.P_ADDCART(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
				CallableStatement ps = conn.prepareCall(sql);
				ps.setString("PI_CUS_ID", CheckFunc.isStr(netSaleCart.getCus_id())?netSaleCart.getCus_id():"");
				// Unlike the customer id, the session id is passed through unchanged, including
				// null.
				ps.setString("PI_SESSION_ID", netSaleCart.getSession_id());
				ps.setString("PI_GOO_ID", CheckFunc.isStr(netSaleCart.getGoo_id())?netSaleCart.getGoo_id():"");
				ps.setString("PI_GOODSID", CheckFunc.isStr(netSaleCart.getGoodsid())?netSaleCart.getGoodsid():"");
				// 条码长度须为8位，否则传空串
				if (CheckFunc.isStr(netSaleCart.getBarcode())) {
					if (netSaleCart.getBarcode().length() == 8) {
						ps.setString("PI_BARCODE", netSaleCart.getBarcode());
					}else {
						ps.setString("PI_BARCODE", "");
					}
				}else{
					ps.setString("PI_BARCODE", "");
				}
				// Amount, status, client type and price are bound as primitives straight from the
				// entity.
				ps.setInt("PI_AMOUNT", netSaleCart.getAmount());
				ps.setInt("PI_CARTSTATUS", netSaleCart.getCartStatus());
				ps.setString("PI_IMG_PATH", CheckFunc.isStr(netSaleCart.getImg_path())?netSaleCart.getImg_path():"");
				ps.setInt("PI_CLIENTTYPEID", netSaleCart.getClientTypeId());
				ps.setDouble("PI_PRICE", netSaleCart.getPrice());
				// 读取图片为二进制流
				if (CheckFunc.isStr(netSaleCart.getImg_path())) {
					// The image path is both stored as PI_IMG_PATH and fetched over HTTP to fill
					// PI_PICTURE; a bad URL, a non-HTTP scheme or a failed read lands in the catch
					// and returns "-1".
					URL url = new URL(netSaleCart.getImg_path());
					urlconn = (HttpURLConnection) url.openConnection();
					urlconn.setRequestMethod("GET");
					urlconn.setConnectTimeout(5000);// 设置超时的时间为5秒
					inStream = urlconn.getInputStream();// 通过输入流读取图片数据
					byte[] b = ImgHander.InputStreamToByte(inStream);   // 读取为二进制流
					is = new ByteArrayInputStream(b); // 二进制流转换为流	
					ps.setBinaryStream("PI_PICTURE", is, b.length);
				} else {
					// With no image path the picture parameter gets a zero-length stream, so
					// PI_PICTURE is always bound.
					String str = "";
					byte[] b = str.getBytes();
					is = new ByteArrayInputStream(b); // 二进制流转换为流
					ps.setBinaryStream("PI_PICTURE",  is, b.length);
				}
				// Both outputs must be registered before execute, or they cannot be read back.
				ps.registerOutParameter("PO_RESULT", Types.VARCHAR);
				ps.registerOutParameter("PO_MESSAGE", Types.VARCHAR);
				ps.execute();
				map.put("PO_RESULT", ps.getString("PO_RESULT"));
				map.put("PO_MESSAGE", ps.getString("PO_MESSAGE"));
			} catch (Exception e) {
				e.printStackTrace();
				map.put("PO_RESULT", "-1");
				map.put("PO_MESSAGE", e.getMessage());
			}finally {
				// Streams are closed before the HTTP connection is dropped, and the database
				// connection is closed last.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if ( inStream != null) {
					try {
						inStream.close(); // 关闭输入流
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (urlconn != null) {
					urlconn.disconnect(); // 关闭连接	
				}
				if (conn != null) {
					conn.close();
				}
			}
		}
        return map;	
	}
	
	/**
	 * 网上销售合并购物车
	 * @param netSaleCart
	 * @return Map
	 */
	@Override
	public Map<String,Object> mergeNetSaleCart(NetSaleCart netSaleCart){
		Map<String,Object> map = new HashMap<>();
		try {
			map.put("PI_CUS_ID", CheckFunc.isStr(netSaleCart.getCus_id())?netSaleCart.getCus_id():"");
			map.put("PI_SESSION_ID", netSaleCart.getSession_id());
			// CallProc.executeProcedure takes the PI_ inputs and returns a new map that replaces
			// the one built here.
			map = CallProc.executeProcedure(map, "NSFDATA", "SF_NETSALE_TB.P_MERGECART", SysConsts.E_DB_Name.e_db_rmsdb.value());
		} catch (Exception e) {
			e.printStackTrace();
			map.put("PO_RESULT", "-1");
			map.put("PO_MESSAGE", e.getMessage());
		}
        return map;
	}
	
	/**
	 * 网上销售购物车删除
	 * @param netSaleCart
	 * @return Map
	 */
	@Override
	public Map<String,Object> netSaleCart_del(NetSaleCart netSaleCart){
		Map<String,Object> map = new HashMap<>();
		synchronized (this) {
			try {
				map.put("PI_CUS_ID", CheckFunc.isStr(netSaleCart.getCus_id())?netSaleCart.getCus_id():"");
				// The session id is passed as is, null included.
				map.put("PI_SESSION_ID", netSaleCart.getSession_id());
				map.put("PI_GOODSID",CheckFunc.isStr(netSaleCart.getGoodsid())?netSaleCart.getGoodsid():"");
				map = CallProc.executeProcedure(map, "NSFDATA", "SF_NETSALE_TB.P_DELETECART", SysConsts.E_DB_Name.e_db_rmsdb.value());
			} catch (Exception e) {
				e.printStackTrace();
				map.put("PO_RESULT", "-1");
				map.put("PO_MESSAGE", e.getMessage());
			}
		}
        return map;
	}
	
	/**
	 * 网上销售购物车编辑
	 * @param netSaleCart
	 * @return Map
	 */
	@Override
	public Map<String,Object> netSaleCart_edit(NetSaleCart netSaleCart){
		Map<String,Object> map = new HashMap<>();
		synchronized (this) {
			try {
				map.put("PI_CUS_ID", CheckFunc.isStr(netSaleCart.getCus_id())?netSaleCart.getCus_id():"");
				map.put("PI_SESSION_ID", netSaleCart.getSession_id());
				map.put("PI_GOODSID",CheckFunc.isStr(netSaleCart.getGoodsid())?netSaleCart.getGoodsid():"");
				// 新的商品编号
				map.put("PI_GOODSID_NEW",CheckFunc.isStr(netSaleCart.getNewGoodsid())?netSaleCart.getNewGoodsid():"");
				map.put("PI_AMOUNT", netSaleCart.getAmount());
				map = CallProc.executeProcedure(map, "NSFDATA", "SF_NETSALE_TB.P_UPDATECART",  SysConsts.E_DB_Name.e_db_rmsdb.value());
			} catch (Exception e) {
				e.printStackTrace();
				map.put("PO_RESULT", "-1");
				map.put("PO_MESSAGE", e.getMessage());
			}
		}
        return map;
	}
	
	/**
	 * 网上销售购车选中状态编辑
	 * @param netSaleCart
	 * @return Map
	 */
	@Override
	public Map<String,Object> checkedNetSaleCart(NetSaleCart netSaleCart){
		Map<String,Object> map = new HashMap<>();
		synchronized (this) {
			try {
				map.put("PI_CUS_ID", CheckFunc.isStr(netSaleCart.getCus_id())?netSaleCart.getCus_id():"");
				// Unlike the other writes, the session id is defaulted to an empty string here.
				map.put("PI_SESSION_ID", CheckFunc.isStr(netSaleCart.getSession_id())?netSaleCart.getSession_id():"");
				map.put("PI_GOODSID",CheckFunc.isStr(netSaleCart.getGoodsid())?netSaleCart.getGoodsid():"");
				map.put("PI_CARTSTATUS",netSaleCart.getCartStatus());
				map = CallProc.executeProcedure(map, "NSFDATA", "SF_NETSALE_TB.P_UPDATESTATUS", SysConsts.E_DB_Name.e_db_rmsdb.value());
			} catch (Exception e) {
				e.printStackTrace();
				map.put("PO_RESULT", "-1");
				map.put("PO_MESSAGE", e.getMessage());
			}
		}
        return map;
	}	
	
	/**
	 * 取消客户已选中的购物车，再选中指定商品
	 * @param cus_id
	 * @param goodsidStr 逗号分隔的商品编号
	 * @return Map
	 */
	@Override
	public Map<String,Object> checkedAppNetSaleCart(String cus_id,String goodsidStr) throws Exception{
		Map<String,Object> map = new HashMap<>();
		// All status updates below share one connection, so a failure part way rolls back every
		// change made earlier in this call.
		synchronized (dao) {
			DBConnect conn = new DBConnect();
			try {
				conn.init(null, SysConsts.E_DB_Name.e_db_rmsdb.value(), false);
				Params params = new Params();
				// Selects only the customer's lines whose cartStatus is 1; page -1 is passed so
				// the query is not limited to one page.
				params.add("cartStatus", 1, "1");
				params.setPage(-1);
				NetSaleCart netSaleCart = new NetSaleCart();
				netSaleCart.setCus_id(cus_id);
				Result result = this.netSaleCart_list(params, netSaleCart);
				for (Object o:result.getList()) {
					NetSaleCart cart = (NetSaleCart) o;
					// Each checked line is set to 0 and written back with P_UPDATESTATUS on the
					// shared connection.
					cart.setCartStatus(0);
					// map is reused between calls: each call's outputs stay in it, and the next
					// line's inputs overwrite the PI_ keys.
					map.put("PI_CUS_ID", CheckFunc.isStr(cart.getCus_id())?cart.getCus_id():"");
					map.put("PI_SESSION_ID", CheckFunc.isStr(cart.getSession_id())?cart.getSession_id():"");
					map.put("PI_GOODSID",CheckFunc.isStr(cart.getGoodsid())?cart.getGoodsid():"");
					map.put("PI_CARTSTATUS",cart.getCartStatus());
					map = CallProc.executeProcedure(map,"NSFDATA","SF_NETSALE_TB.P_UPDATESTATUS", conn);
					// Success is judged by PO_MESSAGE containing 成功; a null or any other message
					// aborts the whole batch.
					if (map.get("PO_MESSAGE") == null || map.get("PO_MESSAGE").toString().indexOf("成功") == -1) {
						throw new UUCallCheckedException(map.get("PO_MESSAGE")+"");
					}
				}
				// For example "A,B" gives two lookups; a goods id with no cart line for this
				// customer is skipped without error.
				String[] arr = goodsidStr.split(",");
				for (String goodsid:arr){
					params.clear();
					params.setPage(-1);
					NetSaleCart netSaleCart2 = new NetSaleCart();
					netSaleCart2.setCus_id(cus_id);
					netSaleCart2.setGoodsid(goodsid);
					Result result2 = this.netSaleCart_list(params, netSaleCart2);
					if (result2.getListSize() > 0) {
						// Only the first matching line is marked as checked.
						netSaleCart2 = (NetSaleCart) result2.getList().get(0);
						netSaleCart2.setCartStatus(1);
						map.put("PI_CUS_ID", CheckFunc.isStr(netSaleCart2.getCus_id())?netSaleCart2.getCus_id():"");
						map.put("PI_SESSION_ID", CheckFunc.isStr(netSaleCart2.getSession_id())?netSaleCart2.getSession_id():"");
						map.put("PI_GOODSID",CheckFunc.isStr(netSaleCart2.getGoodsid())?netSaleCart2.getGoodsid():"");
						map.put("PI_CARTSTATUS",netSaleCart2.getCartStatus());
						map = CallProc.executeProcedure(map,"NSFDATA","SF_NETSALE_TB.P_UPDATESTATUS", conn);
						if (map.get("PO_MESSAGE") == null || map.get("PO_MESSAGE").toString().indexOf("成功") == -1) {
							throw new UUCallCheckedException(map.get("PO_MESSAGE")+"");
						}
					}
				}
			} catch (UUCallCheckedException e){
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (SQLException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (Exception e){
				conn.rollback();
				e.printStackTrace();
				throw e;
			} finally {
				conn.close();
			}
		}
		// The returned map holds the outputs of the last procedure call, or an empty map if
		// neither loop ran.
		return map;
	}
	
	/**
	 * 网上销售购车更新实际价格
	 * @param netSaleCartList
	 * @return Map
	 */
	@Override
	public Map<String,Object> updateRealPrice(List<NetSaleCart> netSaleCartList) throws Exception{
		Map<String, Object> outMap = new HashMap<>();
		// Every price in the list is updated on one connection, so the list succeeds or fails as a
		// whole.
		synchronized (dao) {
			DBConnect conn = new DBConnect();
			try {
				conn.init(null, SysConsts.E_DB_Name.e_db_rmsdb.value(), false);
				for (NetSaleCart netSaleCart:netSaleCartList) {
					outMap.put("PI_CUS_ID", netSaleCart.getCus_id());
					outMap.put("PI_GOO_ID", CheckFunc.isStr(netSaleCart.getGoo_id())?netSaleCart.getGoo_id():"");
					outMap.put("PI_GOODSID", CheckFunc.isStr(netSaleCart.getGoodsid())?netSaleCart.getGoodsid():"");
					outMap.put("PI_BARCODE", CheckFunc.isStr(netSaleCart.getBarcode())?netSaleCart.getBarcode():"");
					// Rounds half-up to two decimals and clamps negatives, e.g. 3.456 becomes 3.46
					// and -0.5 becomes 0.
					BigDecimal bd = new BigDecimal(netSaleCart.getRe_price());
					double re_price = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					re_price = re_price<0d?0d:re_price; // 若是小于0则更新为0
					outMap.put("PI_REALPRICE", re_price);
					// The outputs of one call carry over into the next iteration's map along with
					// the new inputs.
					outMap = CallProc.executeProcedure(outMap, "NSFDATA", "SF_NETSALE_TB.P_UPDATEREALPRICE", conn);
					// PO_RESULT must parse to 0; a non-numeric value throws NumberFormatException,
					// which still reaches the rollback through the general catch.
					if (outMap.get("PO_RESULT") ==null || Integer.valueOf(outMap.get("PO_RESULT")+"") !=0 ) {
						throw new UUCallCheckedException(outMap.get("PO_RESULT")+"==>"+outMap.get("PO_MESSAGE"));
					}
				}
			} catch (UUCallCheckedException e){
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (SQLException e) {
				conn.rollback();
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} catch (Exception e){
				conn.rollback();
				e.printStackTrace();
				throw e;
			} finally {
				conn.close();
			}
		}
        // On success the caller gets the outputs of the last item's call, or an empty map for an
        // empty list.
        return outMap;
	}
}
