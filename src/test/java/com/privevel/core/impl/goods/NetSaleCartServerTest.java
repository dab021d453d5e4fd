/*
 * Tests the net-sale cart kept in rmsdb's NetSaleCart and the goods service's cash totals. They
 * use customer zzt10k1, logged in under SID with 100 AddMoney in rmsdb, and one egdb goods 99101
 * with four specis. add(barcode) puts two pieces of a barcode in the cart, and cash(shop) prices a
 * detached line of 2 at 100 for a shop. rows() clears and reseeds before each test, and remove()
 * clears the cart, customer, Consumes, rush and shop-991 plan rows after.
 */
package com.privevel.core.impl.goods;

import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.dralafen.PmsController;
import com.privevel.core.inf.goods.INetSaleCartServer;
import com.privevel.model.entity.Cash;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.spring.ZDirectServiceManager;

import professor.utils.bean.Returned;

/** The net-sale cart (NetSaleCartServer through the SF_NETSALE_TB cart procedures) and GoodsServer.cash. */
public class NetSaleCartServerTest {
	private static final String CUS = "zzt10k1";
	private static final String SID = "wczzt10k";
	private final INetSaleCartServer server = ZDirectServiceManager.getNetSaleCartServer();

	@Before
	public void rows() throws SQLException {
		remove();
		Customer customer = new Customer();
		customer.setCurcusid(CUS);
		PmsController.setCustomer(SID, customer);
		// 99101001 and 99101004 are live with stock, and 99101002 has none. 99101003 has isvalid
		// 1, which the cart answers as missing or off the shelf.
		sql("egdb", "INSERT INTO eb_goods (id, goods_name, goods_sn, num, sc_price, pf_price, mb_price, isvalid, goods_type) "
				+ "VALUES (99101, 'zz', '991010', 10, 199, 189, 179, 1, 1)",
				"INSERT INTO eb_goods_speci (goods_id, barcode, isvalid, goods_sn, num) VALUES (99101, '99101001', 0, 991010, 5), "
				+ "(99101, '99101002', 0, 991010, 0), (99101, '99101003', 1, 991010, 5), (99101, '99101004', 0, 991010, 5)");
		// These 100 AddMoney are the points the cash tests start from.
		sql(RMSDB, "INSERT INTO customer (curcusid, AddMoney) VALUES ('" + CUS + "', 100)");
	}

	@After
	public void remove() throws SQLException {
		sql("egdb", "DELETE FROM eb_goods WHERE id = 99101", "DELETE FROM eb_goods_speci WHERE goods_id = 99101",
				"DELETE FROM goods_rush WHERE id IN (99101, 99102)", "DELETE FROM goods_rush_items WHERE rush_id = 99101",
				"DELETE FROM plan WHERE shop = '991'");
		sql(RMSDB, "DELETE FROM NetSaleCart WHERE cus_id = '" + CUS + "'", "DELETE FROM customer WHERE curcusid = '" + CUS + "'",
				"DELETE FROM Consumes WHERE CurCusID = '" + CUS + "'");
	}

	private String add(String barcode) {
		NetSaleCart cart = new NetSaleCart();
		cart.setGoodsid(barcode);
		cart.setAmount(2);
		return server.addCart(SID, cart, 0, null).getMsg();
	}

	@Test
	public void addCartStoresTheChannelPriceAndDeleteCartRemovesIt() throws SQLException {
		assertEquals("加入购物车成功", add("99101001"));
		// The row holds the session, goods number, barcode, 2 pieces, cartStatus 1 and 179, which
		// is the goods' mb_price, not its pf_price of 189.
		assertEquals(SID + " 991010 99101001 2 1 179", sql(RMSDB, "SELECT CONCAT_WS(' ', session_id, goo_id, barcode, amount, "
				+ "cartStatus, price) FROM NetSaleCart WHERE cus_id = '" + CUS + "'"));
		assertEquals("该色码已售罄", add("99101002"));
		assertEquals("该色码不存在或已下架", add("99101003"));
		assertEquals("未选择颜色或尺码", add(null));

		// deleteCart is given a barcode here, not a row id.
		server.deleteCart(SID, "99101001", null);
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM NetSaleCart WHERE cus_id = '" + CUS + "'"));
	}

	@Test
	public void aCustomGoodsWhoseImageFailsToUploadIsNotAdded() throws SQLException {
		sql("egdb", "UPDATE eb_goods SET goods_type = 3 WHERE id = 99101");
		NetSaleCart cart = new NetSaleCart();
		cart.setGoodsid("99101001");
		cart.setAmount(1);
		// the upload's own failure is answered, not one of saving its message as the image path
		assertEquals("Can't read input file!", server.addCart(SID, cart, 0, "not base64!").getMsg());
		assertEquals("0", sql(RMSDB, "SELECT COUNT(*) FROM NetSaleCart WHERE cus_id = '" + CUS + "'"));
	}

	@Test
	public void cartListsBothLinesWithTheirGoodsAndCountTotalsThemAfterUpdateCart() throws SQLException {
		add("99101001");
		add("99101004");
		Returned cart = server.cart(SID, null);
		// Two lines and 4 pieces, and both lines show the goods' name and 199, its sc_price, as
		// re_price.
		assertEquals("2 4", cart.getResult().getListSize() + " " + cart.getMsg3());
		for (Object line : cart.getResult().getList()) {
			assertEquals("zz 199.0", ((NetSaleCart) line).getGoods_name() + " " + ((NetSaleCart) line).getRe_price());
		}
		NetSaleCart change = new NetSaleCart();
		change.setGoodsid("99101004");
		change.setAmount(1);
		// Cuts 99101004 to one piece, then clears its check by passing cartStatus 0 through the
		// "checked" action.
		server.updateCart(SID, "update", change, null);
		change.setCartStatus(0);
		server.updateCart(SID, "checked", change, null);
		Cash cash = (Cash) server.count(SID, "1", "99101001,99101004").getObject();
		// count checks both again: 3 pieces at 179 and 10 shipping
		assertEquals("2 547.0", cash.getNetSaleCartlist().size() + " " + cash.getPay_amount());
	}

	@Test
	public void aRushTakesItsPriceWithinItsWindowOnly() throws SQLException {
		// Rush 99101 is open a minute either side of now. 99102 closes at the moment of insert, so
		// it has ended by the add. 99103 is never inserted.
		sql("egdb", "INSERT INTO goods_rush (id, show_time, end_time, in_use) VALUES (99101, UNIX_TIMESTAMP() - 60, UNIX_TIMESTAMP() + 60, 1), "
				+ "(99102, UNIX_TIMESTAMP() - 60, UNIX_TIMESTAMP(), 1)",
				"INSERT INTO goods_rush_items (rush_id, goods_sn, r_pf_price, r_mb_price) VALUES (99101, '991010', 99, 89)");
		NetSaleCart cart = new NetSaleCart();
		cart.setGoodsid("99101001");
		cart.setAmount(1);
		assertEquals("加入购物车成功", server.addCart(SID, cart, 99101, null).getMsg());
		// 89 is the rush's r_mb_price, not the goods' 179.
		assertEquals("89", sql(RMSDB, "SELECT price FROM NetSaleCart WHERE cus_id = '" + CUS + "'"));
		assertEquals("该商品抢购活动已结束，请下次再来", server.addCart(SID, cart, 99102, null).getMsg());
		assertEquals("该商品暂无抢购活动", server.addCart(SID, cart, 99103, null).getMsg());
	}

	@Test
	public void cashAddsShippingAndGivesTenPercentOffFrom300Points() throws SQLException {
		// 2 x 100 + 10 shipping = 210, and 100 points do not reach 300, so there is no discount.
		assertEquals(210.0, cash("1").getPay_amount(), 0.001);
		// 100 added + 250 consumed: 350 points, and no coins (getPoint answers "coins,points")
		sql(RMSDB, "INSERT INTO Consumes (CurCusID, ConsumeMoney, ExchangeMoney) VALUES ('" + CUS + "', 250, 0)");
		assertEquals("0,350", ZDirectServiceManager.getUserServer().getPoint((Customer) PmsController.getCustomer(SID)));
		Cash cash = cash("1");
		// With 350 points, 10% off makes each piece 90, so 2 x 90 + 10 = 190.
		assertEquals(190.0, cash.getPay_amount(), 0.001);
		assertEquals(90.0, ((NetSaleCart) cash.getNetSaleCartlist().get(0)).getRe_price(), 0.001);
	}

	@Test
	public void cashTakesTheShopsReductionAndFreeShippingPlans() throws SQLException {
		// Shop 991 gets a plan taking 20 off from 150 and a way-3 plan from 100, after which
		// shipping reads 0.
		sql("egdb", "INSERT INTO plan (name, modes, way, type, stime, etime, cid, amount, sale, in_use, shop, order_num) VALUES "
				+ "('zz', 1, 1, 1, '2020-01-01 00:00:00', '2099-01-01 00:00:00', 0, 150, 20, 1, '991', 0), "
				+ "('zz', 1, 3, 1, '2020-01-01 00:00:00', '2099-01-01 00:00:00', 0, 100, 0, 1, '991', 0)");
		sql(RMSDB, "INSERT INTO NetSaleCart (cus_id, goodsid, amount, price, cartStatus) VALUES ('" + CUS + "', '99101001', 2, 100, 1)");
		Cash cash = cash("991");
		// 200 reaches both plans: 20 off, no shipping, and 180 to pay. Each piece drops to 90,
		// which is 100 less its half of the 20.
		assertEquals("20.0 0 180.0 90.0 180.0", cash.getSale_conc() + " " + cash.getShipping_fee() + " " + cash.getPay_amount() + " "
				+ ((NetSaleCart) cash.getNetSaleCartlist().get(0)).getRe_price() + " " + cash.getSale_amount());
		// Shop 1 has none of these plans, so the first test's 210 comes back.
		assertEquals(210.0, cash("1").getPay_amount(), 0.001);
	}

	private static Cash cash(String shop) {
		NetSaleCart cart = new NetSaleCart();
		cart.setPrice(100);
		cart.setAmount(2);
		Cash cash = new Cash();
		cash.setNetSaleCartlist(new ArrayList<Object>(Arrays.asList(cart)));
		cash.setShop(shop);
		// cash prices the list passed in and returns a Cash, which must not be null.
		cash = ZDirectServiceManager.getGoodsServer().cash(SID, cash);
		assertNotNull(cash);
		return cash;
	}
}
