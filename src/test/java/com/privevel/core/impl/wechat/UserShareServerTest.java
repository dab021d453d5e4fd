/*
 * Tests distributor records in user_share: one saved per card, a card resolved to its guide, store
 * and city, and cards imported from an uploaded spreadsheet. rows first calls remove, then inserts
 * two users, a city, a store and a guide that ties user 15151 to all of them. remove deletes these
 * and every user_share row of the two users.
 */
package com.privevel.core.impl.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.sql;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.privevel.core.inf.wechat.IUserShareServer;
import com.privevel.model.entity.UserShare;
import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;
import professor.utils.bean.Returned;

/** Micro-shop distributors through UserShareServer, as ZDirectServiceManager hands it out. */
public class UserShareServerTest {
	private final IUserShareServer server = ZDirectServiceManager.getUserShareServer();

	@Before
	public void rows() throws Exception {
		remove();
		sql("egdb", "INSERT INTO eb_users (user_id, curcusid) VALUES (15151, 'zzt15a'), (15152, 'zzt15b')",
				"INSERT INTO store_city (id, name) VALUES (15151, '杭州')",
				"INSERT INTO store (id, name, sho_id, city_id) VALUES (15151, '西湖店', 'S1515', 15151)",
				"INSERT INTO store_guide (id, user_id, curcusid, name, erp_id, store_id) VALUES (15151, 15151, 'zzt15a', '导购甲', 'E1515', 15151)");
	}

	@After
	public void remove() throws Exception {
		sql("egdb", "DELETE FROM eb_users WHERE user_id IN (15151, 15152)", "DELETE FROM user_share WHERE user_id IN (15151, 15152)",
				"DELETE FROM store_city WHERE id = 15151", "DELETE FROM store WHERE id = 15151", "DELETE FROM store_guide WHERE id = 15151");
	}

	@Test
	public void aShareIsSavedOncePerCardAndItsOwnerResolvesToGuideStoreAndCity() {
		UserShare share = new UserShare();
		share.setCurcusid("zzt15a");
		Returned saved = server.userShare_save(share);
		assertTrue(saved.getMsg(), saved.isSuccess());
		// On success msg is the new user_share id, and the row takes the user_id of the eb_users
		// row with that card.
		assertEquals("15151", sql1("SELECT user_id FROM user_share WHERE id = " + saved.getMsg()));
		// A second save for the same card is refused, and so is a card with no eb_users row.
		assertEquals("该用户的微店已存在", server.userShare_save(share).getMsg());
		share.setCurcusid("zzt15none");
		assertEquals("该会员卡号不存在", server.userShare_save(share).getMsg());

		Params params = new Params();
		params.add("curcusid", 1, "zzt15a");
		// The message is a JSON object joining the user_id, the guide's erp_id and name, the
		// store's sho_id and the city name.
		assertEquals("{\"user_id\":\"15151\",\"erp_id\":\"E1515\",\"name\":\"导购甲\",\"sho_id\":\"S1515\",\"city_name\":\"杭州\"}",
				server.userShare_userInfo(params).getMsg());
	}

	@Test
	public void anUploadedSheetAddsNewCardsAndNamesTheKnownAndTheUnknown() throws Exception {
		UserShare share = new UserShare();
		share.setCurcusid("zzt15a");
		// zzt15a is saved first, so its row in the sheet hits an existing card.
		server.userShare_save(share);
		File file = File.createTempFile("zzt15", ".xlsx");
		try (Workbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			Sheet sheet = book.createSheet();
			// One new card, one existing card, and one with a non-numeric commission.
			String[][] rows = { { "zzt15b", "乙", "0.2" }, { "zzt15a", "甲", "0.1" }, { "zzt15x", "丙", "x" } };
			for (int i = 0; i < rows.length; i++) {
				Row row = sheet.createRow(i);
				for (int j = 0; j < 3; j++) {
					row.createCell(j).setCellValue(rows[i][j]);
				}
			}
			book.write(out);
		}
		// The second argument is a client-side path; the copy kept in /tmp/shop/img/temp takes the
		// name after its last backslash.
		Returned returned = server.userShare_upload(file, "C:\\up\\名单.xlsx");
		// The message names the existing cards, then the bad rows; only zzt15b is inserted, with
		// its name, commission and user_id 15152 from eb_users.
		assertEquals("已存在卡号[zzt15a]，卡号[zzt15x]数据异常", returned.getMsg());
		assertEquals("乙 0.2 15152", sql1("SELECT CONCAT_WS(' ', name, commission, user_id) FROM user_share WHERE curcusid = 'zzt15b'"));
		assertTrue(new File("/tmp/shop/img/temp/名单.xlsx").isFile());
		file.delete();
	}

	/**
	 * Turns checked exceptions into AssertionError, so test methods without a throws clause can
	 * run queries.
	 */
	private static String sql1(String query) {
		try {
			return sql("egdb", query);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
