package com.privevel.core.impl.order;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.dralafen.PmsController;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.entity.NetSales;
import com.privevel.model.entity.NetSalesReturn;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.exception.DataAccessException;

/**
 * J10: net-sale checkout and after-sale (NetSaleServer through the SF_NETSALE_TB order procedures). The cart read of
 * saveNetSale and the detail reads are table() functions (README), so the order is placed by xmO2OSale, the step
 * that saveNetSale hands its cart lines to.
 */
public class NetSaleServerTest {
	private static final String CUS = "zzt10s1";
	private static final String SID = "wczzt10s";
	private final NetSaleServer server = (NetSaleServer) ZDirectServiceManager.getNetSaleServer();

	@Before
	public void rows() throws SQLException {
		remove();
		Customer customer = new Customer();
		customer.setCurcusid(CUS);
		PmsController.setCustomer(SID, customer);
		sql("egdb", "INSERT INTO eb_goods (id, goods_name, goods_sn, num, sc_price, mb_price, isvalid, goods_type) "
				+ "VALUES (99102, 'zz', '991020', 10, 299, 279, 1, 1)",
				"INSERT INTO eb_goods_speci (goods_id, barcode, isvalid, goods_sn, num) VALUES (99102, '99102001', 0, 991020, 5)");
	}

	@After
	public void remove() throws SQLException {
		sql("egdb", "DELETE FROM eb_goods WHERE id = 99102", "DELETE FROM eb_goods_speci WHERE goods_id = 99102");
		sql(RMSDB, "DELETE FROM NetSaleCart WHERE cus_id = '" + CUS + "'",
				"DELETE FROM NetSales WHERE tb_ord_id IN (SELECT tb_ord_id FROM NetSale WHERE cus_id = '" + CUS + "')",
				"DELETE FROM NETSALES_RETURN WHERE tb_ord_id IN (SELECT tb_ord_id FROM NetSale WHERE cus_id = '" + CUS + "')",
				"DELETE FROM NetSale WHERE cus_id = '" + CUS + "'", "DELETE FROM v_customer_address WHERE cus_id = '" + CUS + "'");
	}

	/** The order of two pieces at 279 and 10 shipping, from a cart row of the customer. */
	private String order() throws Exception {
		NetSaleCart row = new NetSaleCart();
		row.setGoodsid("99102001");
		row.setAmount(2);
		assertTrue(ZDirectServiceManager.getNetSaleCartServer().addCart(SID, row, 0, null).isSuccess());
		NetSaleCart line = new NetSaleCart();
		line.setCus_id(CUS);
		line.setGoo_id("991020");
		line.setGoodsid("99102001");
		line.setBarcode("99102001");
		line.setAmount(2);
		line.setRe_price(279);
		NetSale sale = new NetSale();
		sale.setMallId(1);
		sale.setTabletype("E");
		sale.setCus_id(CUS);
		sale.setLogprice(10);
		sale.setConsignee("Li");
		sale.setMobile("13900000000");
		sale.setProvinceId(1);
		sale.setCityNo(101);
		sale.setCountyId(10101);
		sale.setAddress("No.2");
		sale.setOrderTypeId(1);
		sale.setNetSaleCartList(new ArrayList<NetSaleCart>(Arrays.asList(line)));
		return server.xmO2OSale(sale).getMsg();
	}

	private static NetSale sale(String tb_ord_id) {
		NetSale sale = new NetSale();
		sale.setTb_ord_id(tb_ord_id);
		return sale;
	}

	private static String status(String tb_ord_id) throws SQLException {
		return sql(RMSDB, "SELECT CONCAT_WS(' ', orderStatusId, in_orderstatusid) FROM NetSale WHERE tb_ord_id = '" + tb_ord_id + "'");
	}

	@Test
	public void anOrderIsChangedPaidReceivedAndPartlyReturned() throws Exception {
		assertEquals("[\"您暂无收货地址，或未设置一条默认地址\"]", server.saveNetSale(SID, new NetSale(), "1").getMsg());
		sql(RMSDB, "INSERT INTO v_customer_address (cus_id, seqNo, consignee, isdefault) VALUES ('" + CUS + "', 1, 'Li', 1)");
		assertEquals("[\"请补全您的收货手机\"]", server.saveNetSale(SID, new NetSale(), "1").getMsg());
		String ord = order();
		assertEquals("1 1 568", sql(RMSDB, "SELECT CONCAT_WS(' ', orderStatusId, in_orderstatusid, totalMoney) FROM NetSale "
				+ "WHERE tb_ord_id = '" + ord + "'"));
		NetSale change = sale(ord);
		change.setConsignee("Wang");
		change.setMobile("13700000000");
		change.setAddress("No.3");
		assertTrue(server.updateNetsale(change).isSuccess());
		assertEquals("0", server.checkBeforePay(sale(ord)).getMsg());

		NetSale pay = sale(ord);
		pay.setMallId(1);
		pay.setPayMoney(568);
		pay.setPaySerialNo("zzt10pay");
		NetSales line = new NetSales();
		line.setGoo_id("991020");
		line.setGoodsid("99102001");
		line.setSaleAmount(2);
		pay.setNetSalesList(new ArrayList<NetSales>(Arrays.asList(line)));
		assertEquals(ord + "：支付成功", server.payNetsale(pay).getMsg());
		assertEquals("Wang 2 2", sql(RMSDB, "SELECT CONCAT_WS(' ', consignee, orderStatusId, in_orderstatusid) FROM NetSale "
				+ "WHERE tb_ord_id = '" + ord + "'"));
		assertEquals("该订单不是待付款状态", server.checkBeforePay(sale(ord)).getMsg());
		assertEquals("订单不存在或状态已改变", server.saleCancel(ord).getMsg());
		assertEquals("订单不存在或状态已改变", server.saleConfirm(ord).getMsg());

		sql(RMSDB, "UPDATE NetSale SET orderStatusId = 3, in_orderstatusid = 3 WHERE tb_ord_id = '" + ord + "'");
		assertTrue(server.saleConfirm(ord).isSuccess());
		assertEquals("4 5", status(ord));
		assertEquals("1", server.netSale(SID, ord).getMsg());
		try {
			server.applyReturn(SID, ord);
		} catch (DataAccessException e) {
			// the return lines are listed, then read back through GETRETURNDETAIL, a table() read (README)
		}
		NetSalesReturn ret = new NetSalesReturn();
		ret.setTb_ord_id(ord);
		ret.setGoodsid("99102001");
		ret.setAmount(1);
		ret.setIsSelect(1);
		assertTrue(server.updateReturnDetail(ret).isSuccess());
		ret.setReturndes("zz");
		assertTrue(server.saveReturn(ret).isSuccess());
		assertEquals("7 21", status(ord + "01"));
		NetSale logistics = sale(ord + "01");
		logistics.setLogisticcorpno(1);
		logistics.setLogisticno("zzt10sf");
		assertEquals("更新成功", server.saveLogistics(logistics).getMsg());
		assertEquals("7 24", status(ord + "01"));
	}

	@Test
	public void anUnpaidOrderIsCancelledAndThenCannotBePaid() throws Exception {
		String ord = order();
		assertTrue(server.saleCancel(ord).isSuccess());
		assertEquals("0 0", status(ord));
		assertEquals("订单不存在", server.checkBeforePay(sale("zzt10none")).getMsg());
		NetSale pay = sale(ord);
		pay.setMallId(1);
		assertEquals("订单不存在或状态已改变", server.payNetsale(pay).getMsg());
	}
}
