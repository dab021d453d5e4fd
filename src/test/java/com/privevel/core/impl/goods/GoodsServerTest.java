/*
 * Tests the goods service and GoodsSer on a small egdb catalogue. It holds a parent and child
 * category, a dress 97001 and a shirt 97002 filed under the child, their specis, a photo, text,
 * comment and props, an upcoming rush on the shirt, and a match holding the shirt. rows() clears
 * and reseeds before each test, and remove() clears after. remove() also deletes match item 97053,
 * which two tests insert part-way.
 */
package com.privevel.core.impl.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.sql;

import java.sql.SQLException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.privevel.core.inf.goods.IGoodsServer;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsMatch;
import com.privevel.model.entity.GoodsMatchItem;
import com.privevel.model.entity.GoodsProps;
import com.privevel.model.entity.GoodsRush;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.GoodsTxt;
import com.privevel.spring.ZDirectServiceManager;
import com.sytavia.GoodsSer;

import professor.common.util.Params;
import professor.utils.bean.Returned;
import professor.utils.objmap.RetObj;

/** The goods catalogue from GoodsServer and com.sytavia.GoodsSer. */
public class GoodsServerTest {
	private static final String EGDB = "egdb";
	private static final String SID = "wczz9goods";

	@Before
	public void rows() throws SQLException {
		remove();
		// Both goods are filed under child 97102, so a search on parent 97101 must reach them
		// through it. The dress's description holds a real newline (the Java \n escape), which
		// display returns as <br/>. ZZB97012 has num 0 and is the sold-out size that specilist
		// leaves out. The rush opens 600 s from now and closes 6000 s from now, with the shirt's
		// item at 5 pieces and numd 0.
		sql(EGDB, "INSERT INTO category (id,pid,name,type,seq,in_use) VALUES (97101,0,'zz women',1,1,1),(97102,97101,'zz dresses',1,1,1)",
				"INSERT INTO eb_goods (id,class_id,goods_name,goods_sn,num,sc_price,pf_price,mb_price,search_words,isvalid,s_img,goods_type,description) VALUES "
				+ "(97001,97102,'zz dress','697001',9,300,200,180,'zz summer dress',1,'s97001.jpg',1,'a\nb'),"
				+ "(97002,97102,'zz shirt','697002',9,150,120,0,'zz shirt',1,'s97002.jpg',2,null)",
				"INSERT INTO category_goods (id,cid,goods_id,goods_sn,seq) VALUES (97001,97102,97001,'697001',1),(97002,97102,97002,'697002',2)",
				"INSERT INTO eb_goods_speci (id,goods_id,barcode,color_name,size_name,isvalid,goods_sn,num,number) VALUES "
				+ "(97011,97001,'ZZB97011','red','M',0,697001,5,5),(97012,97001,'ZZB97012','red','L',0,697001,0,0),"
				+ "(97013,97002,'ZZB97013','white','S',0,697002,3,3)",
				"INSERT INTO eb_goods_photo (id,goods_id,s_img) VALUES (97021,97001,'p97021.jpg')",
				"INSERT INTO eb_goods_txt (id,contents) VALUES (97001,'zz text')",
				"INSERT INTO comments (id,goo_id,goodsid,content,whentime,isdisplay) VALUES (97071,'697001','97001','zz fine',SYSDATE,1)",
				"INSERT INTO goods_rush (id,title,show_time,end_time,in_use) VALUES (97031,'later',UNIX_TIMESTAMP()+600,UNIX_TIMESTAMP()+6000,1)",
				"INSERT INTO goods_rush_items (id,rush_id,goods_sn,numd,num) VALUES (97041,97031,'697002',0,5)",
				"INSERT INTO goods_match (id,name,is_use) VALUES (97051,'zz match',1)",
				"INSERT INTO goods_match_item (id,pid,goods_id,goods_sn) VALUES (97052,97051,97002,'697002')",
				"INSERT INTO goods_props (id,goods_id,goods_sn,material) VALUES (97061,97001,'697001','linen')");
	}

	@After
	public void remove() throws SQLException {
		sql(EGDB, "DELETE FROM category WHERE id IN (97101,97102)", "DELETE FROM eb_goods WHERE id IN (97001,97002)",
				"DELETE FROM category_goods WHERE id IN (97001,97002)", "DELETE FROM eb_goods_speci WHERE id BETWEEN 97011 AND 97013",
				"DELETE FROM eb_goods_photo WHERE id = 97021", "DELETE FROM eb_goods_txt WHERE id = 97001",
				"DELETE FROM comments WHERE id = 97071", "DELETE FROM goods_rush WHERE id = 97031",
				"DELETE FROM goods_rush_items WHERE id = 97041", "DELETE FROM goods_match WHERE id = 97051",
				"DELETE FROM goods_match_item WHERE id IN (97052,97053)", "DELETE FROM goods_props WHERE id = 97061");
	}

	/**
	 * A Goods carrying only its id, the key that display, specilist and GoodsSer are given here.
	 */
	private static Goods goods(long id) {
		Goods goods = new Goods();
		goods.setId(id);
		return goods;
	}

	@Test
	public void listSearchAndDisplay() throws SQLException {
		IGoodsServer server = ZDirectServiceManager.getGoodsServer();
		Goods search = new Goods();
		// Only the dress's search words contain summer, so one goods matches, and result2 holds
		// the single child of 97101.
		search.setClass_id(97101);
		search.setSearch_words("summer");
		Returned list = server.goodsList(SID, new Params(), search);
		assertEquals(1, list.getResult().getListSize());
		assertEquals("zz dress", ((Goods) list.getResult().getList().get(0)).getGoods_name());
		assertEquals(1, list.getResult2().getListSize()); // the child category

		// The dress joins match 97051 beside the shirt, and both goods get an l_img, before
		// display runs.
		sql(EGDB, "INSERT INTO goods_match_item (id,pid,goods_id,goods_sn) VALUES (97053,97051,97001,'697001')",
				"UPDATE eb_goods SET l_img = CONCAT('http://img.privevel.com/l', id) WHERE id IN (97001,97002)");
		Returned display = server.display(SID, goods(97001), null, null);
		assertTrue(display.isSuccess());
		// The goods of its match, a page of a join whose columns repeat names (the goods' own id maps).
		List<?> matched = display.getResult7().getList();
		// Two goods: the shirt and the dress, the two items of match 97051.
		assertEquals(2, matched.size());
		assertEquals("linen", ((GoodsProps) display.getObject()).getMaterial());
		assertEquals(1, display.getResult().getListSize()); // photo
		assertEquals(1, display.getResult2().getListSize()); // comment
		assertEquals("zz text", ((GoodsTxt) display.getObject2()).getContents());
		assertEquals("a<br/>b", ((Goods) display.getObject3()).getDescription());

		List<?> specis = server.specilist(SID, goods(97001)).getResult().getList();
		assertEquals(1, specis.size()); // the sold-out size is left out
		assertEquals("ZZB97011", ((GoodsSpeci) specis.get(0)).getBarcode());
	}

	@Test
	public void rushNotStartedAndSoldOut() throws SQLException {
		IGoodsServer server = ZDirectServiceManager.getGoodsServer();
		Goods shirt = goods(97002);
		shirt.setGoods_sn("697002");
		shirt.setGoods_type(2);
		GoodsRush rush = new GoodsRush();
		rush.setId(97031);
		Returned notStarted = server.rush(shirt, rush);
		// msg2 is "1" for the unopened rush, and msg is a number above 500, in line with the 600
		// seconds left before show_time.
		assertEquals("1", notStarted.getMsg2());
		assertTrue(Integer.parseInt(notStarted.getMsg()) > 500);

		// With numd equal to num (5 of 5) the rush is sold out, and afterwards the shirt's
		// goods_type reads 1, though it was seeded as 2.
		sql(EGDB, "UPDATE goods_rush_items SET numd = 5 WHERE id = 97041");
		assertEquals("很抱歉，该商品已抢购完，请下次再来！", server.rush(shirt, rush).getMsg());
		assertEquals("1", sql(EGDB, "SELECT goods_type FROM eb_goods WHERE id = 97002"));
	}

	@Test
	public void goodsSerDisplayAndMatch() throws SQLException {
		RetObj display = new GoodsSer().display(SID, new Params(), goods(97001));
		// GoodsSer answers through a RetObj map, where "result" holds one entry for the dress and
		// "goodsTxt" holds its text.
		assertEquals(1, ((professor.common.util.Result) display.getMap().get("result")).getListSize());
		assertEquals("zz text", ((GoodsTxt) display.getMap().get("goodsTxt")).getContents());

		GoodsMatch match = new GoodsMatch();
		match.setId(97051);
		RetObj detail = new GoodsSer().matchDetail(SID, new Params(), match);
		assertTrue(detail.isSuccess());
		GoodsMatchItem item = (GoodsMatchItem) ((professor.common.util.Result) detail.getMap().get("goodsMatchItemlist")).getList().get(0);
		// The match's one item is the shirt, whose only speci, ZZB97013, is its one matchspeci.
		assertEquals(1, item.getMatchspeci().size());
		// an item whose goods is gone adds nothing to the match's price (the shirt's net price, 150)
		sql(EGDB, "INSERT INTO goods_match_item (id,pid,goods_id,goods_sn) VALUES (97053,97051,97099,'697099')");
		assertEquals(150.0, ((GoodsMatch) detail.getMap().get("goodsMatch")).getSc_price(), 0.001);
	}
}
