/*
 * Runs AbstractDao through an empty ItemDao against two scratch tables. createTables makes them,
 * dropTables removes them, and the five Item rows a, b, bb, c, d are refilled before each test.
 * Params carries field/code/value terms, order terms (code 0) and paging. names() lists rows and
 * joins their names in order, and assertions compare that text with the rows a condition should
 * pick. Other tests cover hand-written SQL through listBySql, get and oneRowColBySql, plus the
 * save, add, update and delete cycle with both an auto-increment key and a string key.
 */
package professor.common.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import professor.common.util.Params;
import professor.database.orm.anotation.Table;

/** Params turned into SQL, paging, row mapping and keys, against the local MariaDB (alias egdb). */
public class AbstractDaoTest {
	private static final String DB = "egdb";

	/**
	 * Column names match field names; nameStr has no column, and rowMappingAndKeys sets it before
	 * save to show such a field is skipped.
	 */
	@Table(name = "zz_fwtest_item")
	public static class Item {
		private long id;
		private String name;
		private int num;
		private double price;
		private Date stamp;
		private String note;
		private String nameStr; // not a column

		public Item() {
		}

		public Item(String name, int num, String note) {
			this.name = name;
			this.num = num;
			this.note = note;
		}
	}

	/**
	 * A string key with auto_increment off: save returns the object's own code, and when that key
	 * exists it updates the row instead of adding one.
	 */
	@Table(name = "zz_fwtest_code", id = "CODE", auto_increment = false)
	public static class Code {
		private String code;
		private String name;
	}

	public static class ItemDao extends AbstractDao<Item, Long> {
	}

	private final ItemDao dao = new ItemDao();

	@BeforeClass
	public static void createTables() {
		new ItemDao().update("CREATE OR REPLACE TABLE zz_fwtest_item (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(40), "
				+ "num INT, price DECIMAL(10,2), stamp DATETIME, note VARCHAR(40))", DB);
		new ItemDao().update("CREATE OR REPLACE TABLE zz_fwtest_code (code VARCHAR(20) PRIMARY KEY, name VARCHAR(40))", DB);
	}

	@AfterClass
	public static void dropTables() {
		new ItemDao().update("DROP TABLE zz_fwtest_item", DB);
		new ItemDao().update("DROP TABLE zz_fwtest_code", DB);
	}

	@Before
	public void rows() {
		// The empty condition deletes every row, so each test starts from exactly the five rows
		// below.
		dao.delete("", DB);
		// name/num/note: a/1/null, b/2/x, bb/3/x, c/4/null, d/5/y.
		for (Item i : new Item[] { new Item("a", 1, null), new Item("b", 2, "x"), new Item("bb", 3, "x"),
				new Item("c", 4, null), new Item("d", 5, "y") }) {
			dao.add(Item.class, i, DB);
		}
	}

	private String names(Params p) {
		StringBuilder sb = new StringBuilder();
		for (Object o : dao.list(Item.class, p, DB).getList()) {
			sb.append(((Item) o).name).append(' ');
		}
		return sb.toString().trim();
	}

	/**
	 * Every filter sorts by name first, so names() output is in a fixed order; the term under test
	 * follows.
	 */
	private Params p(String field, int code, String value) {
		Params p = new Params();
		p.add("name", 0, "ASC");
		p.add(field, code, value);
		return p;
	}

	@Test
	public void eachConditionCode() {
		// Traced on the rows: 1 is equals, 2 not equals, 3 greater than, 4 at least, 6 at most and
		// 7 LIKE. 8 is IN a comma list, where the leading comma is harmless. 10 is null, 11 is not
		// null, 12 an inclusive pair (2,4 gives b bb c), and code 1 with a null value matches
		// nothing.
		assertEquals("b", names(p("name", 1, "b")));
		assertEquals("a bb c d", names(p("name", 2, "b")));
		assertEquals("c d", names(p("num", 3, "3")));
		assertEquals("bb c d", names(p("num", 4, "3")));
		assertEquals("a b", names(p("num", 6, "2")));
		assertEquals("b bb", names(p("name", 7, "b%")));
		assertEquals("b bb", names(p("num", 8, ",2,3")));
		assertEquals("a c", names(p("note", 10, "")));
		assertEquals("b bb d", names(p("note", 11, "")));
		assertEquals("b bb c", names(p("num", 12, "2,4")));
		assertEquals("", names(p("name", 1, null)));
		Params order = new Params();
		// A field may be an expression; order terms apply in the order added, so first letter
		// descending then num descending puts bb (3) before b (2).
		order.add("SUBSTR(name, 1, 1)", 0, "DESC");
		order.add("num", 0, "DESC");
		assertEquals("d c bb b a", names(order));
		Params group = new Params();
		// Two sums come back, so code 13 groups by note; code 11 drops the null notes, and
		// ordering by note puts x first with 2+3 = 5.
		group.setSql("SELECT note name, SUM(num) num FROM zz_fwtest_item WHERE 1=1");
		group.add("note", 13, "");
		group.add("note", 11, "");
		group.add("note", 0, "ASC");
		List<?> sums = dao.listBySql(Item.class, group, DB).getList();
		assertEquals(2, sums.size());
		assertEquals(5, ((Item) sums.get(0)).num);
		assertEquals(5, dao.count(new Params(), DB));
		assertEquals(2, dao.count(Item.class, p("note", 1, "x"), DB));
	}

	@Test
	public void reAddingAFieldReplacesItsTermButBoundsAndOrderCoexist() {
		Params p = p("name", 1, "a");
		// Adding name again with code 8 replaces the equality term, so b and c match; adding name
		// with code 0 later replaces the ASC order with DESC.
		p.add("name", 8, "b,c");
		assertEquals("b c", names(p));
		p.add("name", 0, "DESC");
		assertEquals("c b", names(p));
		// For num, codes 4 and 6 coexist, and a second code 4 replaces the first, leaving bounds 3
		// to 4 (bb c). getCondition shows values quoted and the order term last.
		Params range = p("num", 4, "2");
		range.add("num", 6, "4");
		range.add("num", 4, "3");
		assertEquals("bb c", names(range));
		assertEquals(" AND num >= '3' AND num <= '4' ORDER BY name ASC", range.getCondition());
	}

	@Test
	public void aTableIsFilteredAndSortedByItsOwnColumnsOnly() {
		// One Params reused for a lookup on another table: its terms on names this table lacks are left out.
		Params p = p("num", 3, "3");
		// Neither is_show nor seq is a column of zz_fwtest_item; list and count leave them out, so
		// only num > 3 applies (c d, count 2).
		p.add("is_show", 1, "0");
		p.add("seq", 0, "ASC");
		assertEquals("c d", names(p));
		assertEquals(2, dao.count(Item.class, p, DB));
	}

	@Test
	public void paging() {
		Params p = new Params();
		// Page size 2 over five rows by num descending: pages 1 to 3 hold 2, 2 and 1 rows, and
		// page 4 comes back empty.
		p.add("num", 0, "DESC");
		p.setPageSize(2);
		String[] pages = { "d c", "bb b", "a", "" };
		for (int i = 0; i < pages.length; i++) {
			p.setPage(i + 1);
			assertEquals(pages[i], names(p));
		}
		// A negative page, or needpage turned off, returns all five rows.
		p.setPage(-1);
		assertEquals(5, dao.list(Item.class, p, DB).getListSize());
		p.setPage(1);
		p.setNeedpage(false);
		assertEquals(5, dao.list(Item.class, p, DB).getListSize());

		Params q = new Params();
		// Traced: num > 1 leaves b bb c d, and code 11 drops c. Ordering by num descending gives d
		// bb b, so page 2 of size 2 holds only b.
		q.setSql("SELECT * FROM zz_fwtest_item WHERE num > ?");
		q.setValues(Arrays.<Object>asList("1"));
		q.add("note", 11, "");
		q.add("num", 0, "DESC");
		q.setPageSize(2);
		q.setPage(2);
		List<?> rows = dao.listBySql(Item.class, q, DB).getList();
		assertEquals(1, rows.size());
		assertEquals("b", ((Item) rows.get(0)).name);
		// a bare select list over the table, as goods_list passes it
		Params s = new Params();
		// A select list with alias g and no FROM still works with get; num = 3 picks bb.
		s.setSql("SELECT g.name, g.num");
		s.add("num", 1, "3");
		assertEquals("bb", dao.get(Item.class, s, DB).name);
	}

	@Test
	public void rowMappingAndKeys() {
		Item it = new Item("new", 7, null);
		it.price = 12.5;
		it.stamp = new Date(1420167845000L);
		it.nameStr = "ignored";
		// With no id, save inserts, returns the generated key and sets it into id; price, stamp
		// and the null note read back unchanged.
		String key = dao.save(Item.class, it, DB);
		assertEquals(key, String.valueOf(it.id));
		Params byId = new Params();
		byId.add("id", 1, key);
		Item back = dao.get(byId, DB);
		assertEquals(12.5, back.price, 0);
		assertEquals(it.stamp, back.stamp);
		assertNull(back.note);

		back.num = 8;
		// With an id, save updates and returns the same key; update by key reports one row, and
		// the count stays at six.
		assertEquals(key, dao.save(Item.class, back, DB));
		back.num = 9;
		assertEquals(1, dao.update(back, Long.parseLong(key), DB));
		assertEquals(6, dao.count(new Params(), DB));
		byId.setSql("SELECT num FROM zz_fwtest_item WHERE 1=1");
		// oneRowColBySql reads num as Long and the DATETIME as text in yyyy-MM-dd HH:mm:ss form.
		assertEquals(Long.valueOf(9), dao.oneRowColBySql(Long.class, byId, DB));
		byId.setSql("SELECT stamp FROM zz_fwtest_item WHERE 1=1");
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(it.stamp),
				dao.oneRowColBySql(String.class, byId, DB));
		// add inserts even though back has an id, giving the next key; two rows now have num 9,
		// which the last line deletes.
		assertEquals(Integer.parseInt(key) + 1, Integer.parseInt(dao.add(Item.class, back, DB)));

		Code c = new Code();
		c.code = "K1";
		c.name = "one";
		assertEquals("K1", dao.save(Code.class, c, DB));
		c.name = "two";
		assertEquals("K1", dao.save(Code.class, c, DB));
		Params k = new Params();
		k.add("code", 1, "K1");
		assertEquals(1, dao.count(Code.class, k, DB));
		assertEquals("two", dao.get(Code.class, k, DB).name);
		// delete returns the one row removed, and get afterwards returns null.
		assertEquals(1, dao.delete(Code.class, k, DB));
		assertNull(dao.get(Code.class, k, DB));
		assertEquals(2, dao.delete(Item.class, "AND num = 9", DB));
	}
}
