/*
 * Tests the web-shop cart service and CartSer against egdb goods, specis, rushes, plans of shop 97
 * and coupons, plus one rmsdb customer ZZC9 logged in under SID. rows() clears and reseeds before
 * each test, and remove() clears again after, both keyed on the fixed 970xx ids. The tests add
 * lines, then list, count and price them; check the refusals; and update and then delete a line.
 * Lines are built by cart(barcode, num).
 */
package com.privevel.core.impl.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Db.sql;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.dralafen.PmsController;
import com.privevel.core.inf.goods.ICartServer;
import com.privevel.model.entity.Cach;
import com.privevel.model.entity.Cart;
import com.privevel.model.entity.Customer;
import com.privevel.spring.ZDirectServiceManager;
import com.sytavia.CartSer;

import professor.utils.bean.Returned;

/** The web-shop cart from CartServer (addCart, cart, count with GoodsServer.cach) and CartSer.addCart. */
public class CartServerTest {
	private static final String EGDB = "egdb";
	private static final String SID = "wczz9cart";

	@Before
	public void rows() throws SQLException {
		remove();
		// Dress 97001 (type 2, mb_price 180) and shirt 97002 (sc_price 150, mb_price 0). ZZB97012
		// has no stock, while ZZB97011 points at photo 97021 and keeps a [01] colour code and a
		// <br> size for the cart to strip. Rush 97031 opens a day from now and 97032 opened a
		// minute ago, listing the dress at mobile price 88. Of the two shop-97 plans, 97091 takes
		// 17 off from 100 and 97093 (way 3) needs 300.
		sql(EGDB, "INSERT INTO eb_goods (id,goods_name,goods_sn,num,sc_price,pf_price,mb_price,isvalid,s_img,goods_type) VALUES "
				+ "(97001,'zz dress','697001',9,300,200,180,1,'s97001.jpg',2),(97002,'zz shirt','697002',9,150,120,0,1,'s97002.jpg',1)",
				"INSERT INTO eb_goods_speci (id,goods_id,barcode,color_name,size_name,isvalid,goods_sn,photo_id,num,number) VALUES "
				+ "(97011,97001,'ZZB97011','red[01]','M<br>165',0,697001,97021,5,5),(97012,97001,'ZZB97012','red','L',0,697001,0,0,0),"
				+ "(97013,97002,'ZZB97013','white','S',0,697002,0,3,3),(97014,97002,'ZZB97014','white','L<br>170',0,697002,0,3,3)",
				"INSERT INTO eb_goods_photo (id,goods_id,s_img) VALUES (97021,97001,'p97021.jpg')",
				"INSERT INTO goods_rush (id,title,show_time,end_time,in_use) VALUES "
				+ "(97031,'later',UNIX_TIMESTAMP()+86400,UNIX_TIMESTAMP()+172800,1),(97032,'now',UNIX_TIMESTAMP()-60,UNIX_TIMESTAMP()+86400,1)",
				"INSERT INTO goods_rush_items (id,rush_id,goods_sn,r_pf_price,r_mb_price,numd,num) VALUES (97041,97032,'697001',99,88,0,10)",
				"INSERT INTO plan (id,name,modes,way,type,stime,etime,cid,amount,sale,point,in_use,shop,order_num) VALUES "
				+ "(97091,'zz 100-17',1,1,3,'2020-01-01 00:00:00','2099-01-01 00:00:00',0,100,17,0,1,'97',0),"
				+ "(97093,'zz free post',1,3,3,'2020-01-01 00:00:00','2099-01-01 00:00:00',0,300,0,0,1,'97',0)");
		// Coupon 97061 needs 100 and 97062 needs 500, so at the pay amount of 459 counted later
		// only 97061 qualifies.
		sql(EGDB, "INSERT INTO user_coupon (id,curcusid,amount,price,in_use,add_time,end_time) VALUES "
				+ "(97061,'ZZC9',100,10,0,'2020-01-01 00:00:00','2099-01-01 00:00:00'),(97062,'ZZC9',500,50,0,'2020-01-01 00:00:00','2099-01-01 00:00:00')");
		sql("rmsdb", "INSERT INTO customer (curcusid, cus_name, AddMoney) VALUES ('ZZC9', 'zz', 0)");
		Customer customer = new Customer();
		customer.setCurcusid("ZZC9");
		PmsController.setCustomer(SID, customer);
	}

	@After
	public void remove() throws SQLException {
		sql(EGDB, "DELETE FROM eb_goods WHERE id IN (97001,97002)", "DELETE FROM eb_goods_speci WHERE id BETWEEN 97011 AND 97014",
				"DELETE FROM eb_goods_photo WHERE id = 97021", "DELETE FROM goods_rush WHERE id IN (97031,97032)",
				"DELETE FROM goods_rush_items WHERE id = 97041", "DELETE FROM plan WHERE id IN (97091,97093)",
				"DELETE FROM eb_cart WHERE curcusid = 'ZZC9' OR session_id = 'wczz9ser'", "DELETE FROM user_coupon WHERE id IN (97061,97062)");
		sql("rmsdb", "DELETE FROM customer WHERE curcusid = 'ZZC9'");
	}

	private static Cart cart(String barcode, int num) {
		Cart cart = new Cart();
		cart.setBarcode(barcode);
		cart.setNum(num);
		return cart;
	}

	@Test
	public void addCartThenCountWithPlans() throws SQLException {
		ICartServer server = ZDirectServiceManager.getCartServer();
		// Two dresses inside the running rush 97032.
		assertEquals("加入购物车成功", server.addCart(SID, cart("ZZB97011", 2), 97032, null).getMsg());
		// The same shirt is added twice, one piece each. The query below sums both to 2 at 150,
		// the shirt's sc_price, while its mb_price is 0.
		server.addCart(SID, cart("ZZB97013", 1), 0, null);
		server.addCart(SID, cart("ZZB97013", 1), 0, null);
		// The rush's mobile price (a wc session), the speci's photo, the colour without its [code], the size without <br>.
		assertEquals("88 2 p97021.jpg red M165", sql(EGDB, "SELECT CONCAT_WS(' ', pf_price, num, s_img, color_name, size_name) "
				+ "FROM eb_cart WHERE curcusid = 'ZZC9' AND barcode = 'ZZB97011'"));
		assertEquals("150 2", sql(EGDB, "SELECT CONCAT_WS(' ', pf_price, SUM(num)) FROM eb_cart WHERE barcode = 'ZZB97013'"));
		// msg3 totals the pieces in the cart: 2 dresses plus 2 shirts gives 4.
		assertEquals("4", server.cart(SID, null).getMsg3());

		// The totals: the plans of shop 97 (for points, type 3) that the goods amount reaches.
		Returned count = server.count(SID, "97", null);
		Cach cach = (Cach) count.getObject();
		// 476 = 2 x 88 for the rush-priced dresses + 2 x 150 for the shirts. Plan 97091 takes 17
		// off, and 476 passes the 300 of plan 97093, so shipping is 0.
		assertEquals(476, cach.getGoods_amount(), 0.001);
		assertEquals(17, cach.getSale_conc(), 0.001);
		assertEquals(0, cach.getShipping_fee(), 0.001);
		assertEquals(2, count.getResult3().getListSize());
		assertEquals(1, count.getResult2().getListSize()); // the coupon that the pay amount 459 reaches

		Cart other = cart("ZZB97013", 1);
		other.setSession_id("wczz9ser");
		// CartSer.addCart answers "success" and writes one row under the other session id, which
		// remove() also clears.
		assertEquals("success", new CartSer().addCart("wczz9ser", other, 0));
		assertEquals("1", sql(EGDB, "SELECT COUNT(*) FROM eb_cart WHERE session_id = 'wczz9ser'"));
	}

	@Test
	public void addCartRefusals() throws SQLException {
		ICartServer server = ZDirectServiceManager.getCartServer();
		assertEquals("未选择颜色或尺码", server.addCart(SID, cart(null, 1), 0, null).getMsg());
		// ZZB97012 holds no stock and rush 97031 opens a day from now, so both adds are refused.
		assertEquals("该色码已售罄", server.addCart(SID, cart("ZZB97012", 1), 0, null).getMsg());
		assertEquals("该商品抢购尚未开始，请留意开抢时间", server.addCart(SID, cart("ZZB97011", 1), 97031, null).getMsg());
		// a custom goods (type 3) whose image fails to upload
		sql(EGDB, "UPDATE eb_goods SET goods_type = 3 WHERE id = 97002");
		// The invalid image string fails the add, and no shirt line is written.
		assertFalse(server.addCart(SID, cart("ZZB97013", 1), 0, "not base64!").isSuccess());
		assertEquals("0", sql(EGDB, "SELECT COUNT(*) FROM eb_cart WHERE barcode = 'ZZB97013'"));
	}

	@Test
	public void updateToAnotherSpeciThenDelete() throws SQLException {
		ICartServer server = ZDirectServiceManager.getCartServer();
		server.addCart(SID, cart("ZZB97013", 1), 0, null);
		String id = sql(EGDB, "SELECT id FROM eb_cart WHERE curcusid = 'ZZC9'");
		Cart change = cart("ZZB97014", 3);
		change.setId(Long.parseLong(id));
		// Updating the line to ZZB97014 with 3 moves it to the other shirt size: the row now
		// carries that barcode, its speci id and its size with the <br> removed.
		server.updateCart(SID, "update", change, null);
		assertEquals("ZZB97014 3 L170 97014", sql(EGDB, "SELECT CONCAT_WS(' ', barcode, SUM(num), MAX(size_name), MAX(speci_id)) "
				+ "FROM eb_cart WHERE curcusid = 'ZZC9' GROUP BY barcode"));

		String merged = sql(EGDB, "SELECT id FROM eb_cart WHERE curcusid = 'ZZC9'");
		// An empty id list is refused, and the remaining line's id then deletes the customer's
		// last line.
		assertEquals("至少勾选一项", server.deleteCart(SID, "", null).getMsg());
		server.deleteCart(SID, merged, null);
		assertEquals("0", sql(EGDB, "SELECT COUNT(*) FROM eb_cart WHERE curcusid = 'ZZC9'"));
	}
}
