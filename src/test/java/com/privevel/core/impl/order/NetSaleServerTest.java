/*
 * Walks the customer's net-sale orders through NetSaleServer: checkout from the cart, from a set
 * match or from a guide's cart, then payment, cancel, confirm, return, and the waybill and
 * tracking readers. Each test checks the returned messages and the NetSale rows. rows() binds
 * session SID to customer CUS and seeds two goods, 99102 at 279 and 99103 at 121, each with one
 * barcode. Several tests start from order(), which adds the default address and places a two-piece
 * order. Status is read as the pair orderStatusId and in_orderstatusid, and remove() runs both
 * before and after each test.
 */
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
import com.privevel.model.entity.NetSaleShipping;
import com.privevel.model.entity.NetSales;
import com.privevel.model.entity.NetSalesReturn;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;

/** Net-sale checkout and after-sale (NetSaleServer through the SF_NETSALE_TB order procedures and readers). */
public class NetSaleServerTest {
	private static final String CUS = "zzt10s1";
	/**
	 * The session id that rows() binds to CUS through PmsController, so each call taking SID is
	 * made for that customer.
	 */
	private static final String SID = "wczzt10s";
	private final NetSaleServer server = (NetSaleServer) ZDirectServiceManager.getNetSaleServer();

	/**
	 * Cleans first, so rows left by an earlier aborted run cannot collide with the inserts below.
	 */
	@Before
	public void rows() throws SQLException {
		remove();
		Customer customer = new Customer();
		customer.setCurcusid(CUS);
		PmsController.setCustomer(SID, customer);
		sql("egdb", "INSERT INTO eb_goods (id, goods_name, goods_sn, num, sc_price, mb_price, isvalid, goods_type) "
				+ "VALUES (99102, 'zz', '991020', 10, 299, 279, 1, 1), (99103, 'zz2', '991030', 10, 129, 121, 1, 1)",
				"INSERT INTO eb_goods_speci (goods_id, barcode, isvalid, goods_sn, num) VALUES (99102, '99102001', 0, 991020, 5), "
				+ "(99103, '99103001', 0, 991030, 5)");
	}

	/**
	 * The dependent tables are found through a subselect on NetSale by cus_id, so they must be
	 * deleted before NetSale itself; otherwise the subselect finds no orders and their rows stay
	 * behind. The guide's cart zzt10g1 and user ZZT10G are removed as well.
	 */
	@After
	public void remove() throws SQLException {
		sql("egdb", "DELETE FROM eb_goods WHERE id IN (99102, 99103)", "DELETE FROM eb_goods_speci WHERE goods_id IN (99102, 99103)",
				"DELETE FROM goods_match WHERE id = 99102", "DELETE FROM goods_match_item WHERE pid = 99102");
		sql(RMSDB, "DELETE FROM NetSaleCart WHERE cus_id IN ('" + CUS + "', 'zzt10g1')",
				"DELETE FROM V_O2OSHOP_USERS WHERE userId = 'ZZT10G'", "DELETE FROM express WHERE sub_ord_id IN "
				+ "(SELECT tb_ord_id FROM NetSale WHERE cus_id = '" + CUS + "')", "DELETE FROM V_NETSALELOGISTIC WHERE "
				+ "tb_ord_id IN (SELECT tb_ord_id FROM NetSale WHERE cus_id = '" + CUS + "')",
				"DELETE FROM NetSales WHERE tb_ord_id IN (SELECT tb_ord_id FROM NetSale WHERE cus_id = '" + CUS + "')",
				"DELETE FROM NETSALES_RETURN WHERE tb_ord_id IN (SELECT tb_ord_id FROM NetSale WHERE cus_id = '" + CUS + "')",
				"DELETE FROM NetSale WHERE cus_id = '" + CUS + "'", "DELETE FROM v_customer_address WHERE cus_id = '" + CUS + "'");
	}

	/** The customer's default address. */
	private static void address() throws SQLException {
		// Uses REPLACE rather than INSERT because the first test has already put a row with seqNo
		// 1 before order() calls this.
		sql(RMSDB, "REPLACE INTO v_customer_address (cus_id, seqNo, consignee, mobile, postcode, provinceId, cityNo, countyId, "
				+ "address, isdefault) VALUES ('" + CUS + "', 1, 'Li', '13900000000', '100000', 1, 101, 10101, 'No.2', 1)");
	}

	/** saveNetSale of two pieces at 279 in the cart: the order of 568 with 10 shipping, and the cart is empty. */
	private String order() throws Exception {
		address();
		NetSaleCart row = new NetSaleCart();
		row.setGoodsid("99102001");
		row.setAmount(2);
		// The cart line must be accepted, since saveNetSale orders what is in the cart.
		assertTrue(ZDirectServiceManager.getNetSaleCartServer().addCart(SID, row, 0, null).isSuccess());
		Returned saved = server.saveNetSale(SID, new NetSale(), "1");
		// 2 × 279 = 558, plus 10 shipping, gives the 568.0 in Msg3; Msg holds the new order id.
		assertEquals("0 568.0", saved.getMsg2() + " " + saved.getMsg3());
		return saved.getMsg();
	}

	/**
	 * Builds an order carrying only its id, plus whatever fields a caller sets on it before
	 * passing it on.
	 */
	private static NetSale sale(String tb_ord_id) {
		NetSale sale = new NetSale();
		sale.setTb_ord_id(tb_ord_id);
		return sale;
	}

	/**
	 * Returns both status columns separated by a space, for example 1 1 for a newly placed order.
	 */
	private static String status(String tb_ord_id) throws SQLException {
		return sql(RMSDB, "SELECT CONCAT_WS(' ', orderStatusId, in_orderstatusid) FROM NetSale WHERE tb_ord_id = '" + tb_ord_id + "'");
	}

	@Test
	public void anOrderIsChangedPaidReceivedAndPartlyReturned() throws Exception {
		// Without any address the save is refused with a message list; a default address without a
		// mobile is refused next.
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
		// 0 is what checkBeforePay gives for an order still awaiting payment.
		assertEquals("0", server.checkBeforePay(sale(ord)).getMsg());

		NetSale pay = sale(ord);
		pay.setMallId(1);
		// PayMoney equals the order total of 568, and the line repeats the order's 2 pieces of
		// 99102001.
		pay.setPayMoney(568);
		pay.setPaySerialNo("zzt10pay");
		NetSales line = new NetSales();
		line.setGoo_id("991020");
		line.setGoodsid("99102001");
		line.setSaleAmount(2);
		pay.setNetSalesList(new ArrayList<NetSales>(Arrays.asList(line)));
		assertEquals(ord + "：支付成功", server.payNetsale(pay).getMsg());
		// Payment keeps the changed consignee Wang and moves both statuses from 1 to 2.
		assertEquals("Wang 2 2", sql(RMSDB, "SELECT CONCAT_WS(' ', consignee, orderStatusId, in_orderstatusid) FROM NetSale "
				+ "WHERE tb_ord_id = '" + ord + "'"));
		// At status 2 the order can no longer be paid, and neither cancel nor confirm accepts it.
		assertEquals("该订单不是待付款状态", server.checkBeforePay(sale(ord)).getMsg());
		assertEquals("订单不存在或状态已改变", server.saleCancel(ord).getMsg());
		assertEquals("订单不存在或状态已改变", server.saleConfirm(ord).getMsg());

		// Status 3 is set directly here; only then does confirm accept the order, moving it to 4
		// and 5.
		sql(RMSDB, "UPDATE NetSale SET orderStatusId = 3, in_orderstatusid = 3 WHERE tb_ord_id = '" + ord + "'");
		assertTrue(server.saleConfirm(ord).isSuccess());
		assertEquals("4 5", status(ord));
		assertEquals("1", server.netSale(SID, ord).getMsg());
		// applyReturn offers the order's one line with both of its pieces.
		Result lines = server.applyReturn(SID, ord).getResult();
		NetSalesReturn line0 = (NetSalesReturn) lines.getList().get(0);
		assertEquals("1 99102001 2 zz", lines.getListSize() + " " + line0.getGoodsid() + " " + line0.getAmount() + " "
				+ line0.getGoods_name());
		NetSalesReturn ret = new NetSalesReturn();
		ret.setTb_ord_id(ord);
		ret.setGoodsid("99102001");
		ret.setAmount(1);
		ret.setIsSelect(1);
		// One of the two pieces is selected before the return is saved.
		assertTrue(server.updateReturnDetail(ret).isSuccess());
		ret.setReturndes("zz");
		assertTrue(server.saveReturn(ret).isSuccess());
		// The return is saved as a new order whose id is the order id with 01 appended, at status
		// 7 21. Recording the waybill then moves it to 7 24.
		assertEquals("7 21", status(ord + "01"));
		NetSale logistics = sale(ord + "01");
		logistics.setLogisticcorpno(1);
		logistics.setLogisticno("zzt10sf");
		assertEquals("更新成功", server.saveLogistics(logistics).getMsg());
		assertEquals("7 24", status(ord + "01"));
		// For the return order, netSale carries the order in getObject3 with its waybill number.
		assertEquals("zzt10sf", ((NetSale) server.netSale(SID, ord + "01").getObject3()).getLogisticno());
	}

	@Test
	public void netSalelistListsTheOrderWithItsLinesAndNetSaleGivesTheUnpaidOrdersAddress() throws Exception {
		String ord = order();
		// The first listed order is the one just placed, with its line of 2 at 279.
		NetSale listed = (NetSale) server.netSalelist(new Params(), SID, 1, 0, 0).getResult().getList().get(0);
		NetSales line = listed.getNetSalesList().get(0);
		assertEquals(ord + " zz 2 279.0", listed.getTb_ord_id() + " " + line.getGoods_name() + " " + line.getSaleAmount() + " "
				+ line.getRealPrice());
		// For the unpaid order, getObject4 holds the default address written by address().
		NetSale address = (NetSale) server.netSale(SID, ord).getObject4();
		assertEquals("Li 13900000000 101 No.2", address.getConsignee() + " " + address.getMobile() + " " + address.getCityNo()
				+ " " + address.getAddress());
	}

	@Test
	public void shippingInfoGivesTheTrackingOfTheWaybill() throws Exception {
		String ord = order();
		// Seeds waybill S1 of corp 7 (SF) for the order, and its express row with status 3 and two
		// tracking steps written as time##text and separated by **.
		sql(RMSDB, "INSERT INTO V_NETSALELOGISTIC (mallid, tb_ord_id, sho_id, logisticcorpno, logisticcorpname, finishtime, "
				+ "logisticno) VALUES ('1', '" + ord + "', 'S1', '7', 'SF', '2024-05-01 10:00:00', 'zzt10sf')",
				"INSERT INTO express (sub_ord_id, status, expressContent) VALUES ('" + ord + "', '3', "
				+ "'2024-05-01 10:00:00##sent**2024-05-02 09:00:00##signed')");
		NetSaleShipping asked = new NetSaleShipping();
		asked.setTb_ord_id(ord);
		asked.setLogisticno("zzt10sf");
		asked.setLogisticcorpno("7");
		Returned info = server.shippingInfo(SID, asked);
		NetSaleShipping shipping = (NetSaleShipping) info.getObject2();
		// The tracking details come back newest first, so signed precedes sent.
		assertEquals("3 SF [{2024-05-02 09:00:00=signed}, {2024-05-01 10:00:00=sent}]", shipping.getLogisticStatus() + " "
				+ shipping.getLogisticcorpname() + " " + shipping.getDetails());
		// the order's waybills (GETNETSALESHIP), each with its tracking
		NetSaleShipping sent = ((NetSale) info.getObject()).getShippingList().get(0);
		assertEquals("zzt10sf S1 3", sent.getLogisticno() + " " + sent.getSho_id() + " " + sent.getLogisticStatus());
	}

	@Test
	public void saveMatchNetSaleOrdersTheMatchAtItsDiscountedPrice() throws Exception {
		address();
		// Defines a match of goods 99102 and 99103 at discount 90; both goods exist from rows().
		sql("egdb", "INSERT INTO goods_match (id, name, discount, is_use) VALUES (99102, 'zz', 90, 1)",
				"INSERT INTO goods_match_item (pid, goods_id, goods_sn) VALUES (99102, 99102, '991020'), (99102, 99103, '991030')");
		// the match of two pieces at 279 and 121, 10% off
		String ord = server.saveMatchNetSale(SID, new NetSale(), 99102, "99102001;99103001", "1").getMsg();
		// One piece of each barcode: (279 + 121) × 90 / 100 = 360.
		assertEquals("360 99102001:1 99103001:1", sql(RMSDB, "SELECT CONCAT_WS(' ', MAX(o.totalMoney), GROUP_CONCAT("
				+ "CONCAT(s.barcode, ':', s.saleAmount) ORDER BY s.barcode SEPARATOR ' ')) FROM NetSale o JOIN NetSales s "
				+ "ON s.tb_ord_id = o.tb_ord_id WHERE o.tb_ord_id = '" + ord + "'"));
	}

	@Test
	public void saveGuideSaleOrdersTheGuidesCartLinesForTheCustomer() throws Exception {
		address();
		// V_O2OSHOP_USERS ties guide ZZT10G to customer zzt10g1 and shop S1, whose cart holds one
		// piece of 99102001 at 279.
		sql(RMSDB, "INSERT INTO V_O2OSHOP_USERS (userId, curcusid, sho_id) VALUES ('ZZT10G', 'zzt10g1', 'S1')",
				"INSERT INTO NetSaleCart (cus_id, goodsid, goo_id, barcode, amount, price, cartStatus) "
				+ "VALUES ('zzt10g1', '99102001', '991020', '99102001', 1, 279, 1)");
		// The order takes amount 2 from the last argument rather than the cart's 1, so 2 × 279 +
		// 10 = 568. It is stored with guiderId ZZT10G and sendShop S1.
		String ord = server.saveGuideSale(SID, "zzt10g", 1, "99102001_2").getMsg();
		assertEquals("ZZT10G S1 568 2", sql(RMSDB, "SELECT CONCAT_WS(' ', o.guiderId, o.sendShop, o.totalMoney, s.saleAmount) "
				+ "FROM NetSale o JOIN NetSales s ON s.tb_ord_id = o.tb_ord_id WHERE o.tb_ord_id = '" + ord + "'"));
		// No cart row remains for either customer.
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM NetSaleCart WHERE cus_id IN ('" + CUS + "', 'zzt10g1')"));
	}

	@Test
	public void anUnpaidOrderIsCancelledAndThenCannotBePaid() throws Exception {
		String ord = order();
		// Cancelling the unpaid order sets both statuses to 0.
		assertTrue(server.saleCancel(ord).isSuccess());
		assertEquals("0 0", status(ord));
		// An unknown id gets its own message, while the cancelled order is refused by payNetsale
		// like any order no longer awaiting payment.
		assertEquals("订单不存在", server.checkBeforePay(sale("zzt10none")).getMsg());
		NetSale pay = sale(ord);
		pay.setMallId(1);
		assertEquals("订单不存在或状态已改变", server.payNetsale(pay).getMsg());
	}
}
