package com.privevel.core.impl.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.sql;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import professor.common.util.Params;
import testsupport.PlatformServer;

import com.privevel.model.entity.WechatMaterial;
import com.privevel.model.entity.WechatMaterialLabel;
import com.privevel.model.entity.WechatMenu;
import com.privevel.model.entity.WechatMsgLabel;
import com.privevel.model.service.IWechatService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

/**
 * The menu and the permanent news material sent to a local server at api.weixin.qq.com, and the menu, material
 * and label rows of the wechatService bean, with the users a message or material is for (SFEG.SF_WECHAT_LABEL).
 */
public class WechatMideaServerTest {
	/**
	 * The row and label calls go through the ZCacheServiceManager service, while the calls to
	 * WeChat go through ZDirectServiceManager.
	 */
	private final IWechatService service = ZCacheServiceManager.getWechatService();
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		// The reply depends only on the path: a path ending in add_news gets a media_id body and
		// any other path gets the errcode 0 body, so wechatEverNews_add returns MEDIA-24 while
		// menu create returns ok.
		server = new PlatformServer("127.0.0.14", 443, "/", params -> params.get("_path").endsWith("add_news")
				? "{\"media_id\":\"MEDIA-24\"}" : "{\"errcode\":0,\"errmsg\":\"ok\"}");
	}

	@After
	public void remove() throws SQLException {
		server.stop();
		// These deletes run even when an assertion fails, so no leftover row can change the next
		// run's ids or counts.
		sql("egdb", "DELETE FROM wechat_menu WHERE name = 'zzt24'", "DELETE FROM wechat_material WHERE media_id = 'MEDIA-24'",
				"DELETE FROM wechat_material_label WHERE material_id = -24",
				"DELETE FROM wechat_msg_label WHERE message_id = -24", "DELETE FROM wechat_user_label WHERE openid LIKE 'zzt24%'");
	}

	@Test
	public void menuAndNewsGoToWechatAndTheRowsAreKept() throws Exception {
		String menu = "{\"button\":[{\"type\":\"click\",\"name\":\"今日\",\"key\":\"V1001\"}]}";
		assertEquals("{\"errcode\":0,\"errmsg\":\"ok\"}",
				ZDirectServiceManager.getWechatMenuServer().wechatMenu_create(menu, "TOKEN-24").getMsg());
		assertEquals("{\"media_id\":\"MEDIA-24\"}",
				ZDirectServiceManager.getWechatMideaServer().wechatEverNews_add("{\"articles\":[]}", "TOKEN-24").getMsg());
		assertTrue(ZDirectServiceManager.getWechatMideaServer().wechatMaterial_batchGet("{\"type\":\"news\"}", "TOKEN-24")
				.isSuccess());
		// server.received holds one map per request in arrival order (0 menu create, 1 add_news, 2
		// batchget); each map carries the path under _path, query parameters such as access_token,
		// and the posted text under body.
		assertEquals("/cgi-bin/menu/create TOKEN-24 " + menu, server.received.get(0).get("_path") + " "
				+ server.received.get(0).get("access_token") + " " + server.received.get(0).get("body"));
		assertEquals("/cgi-bin/material/batchget_material", server.received.get(2).get("_path"));

		WechatMenu row = new WechatMenu();
		row.setName("zzt24");
		row.setSeq("0100");
		// wechatMenu_save returns the new id as a String, and it is parsed into the row so that
		// edit, get and del all address that same row.
		String id = service.wechatMenu_save(row);
		row.setId(Long.parseLong(id));
		row.setType("view");
		assertEquals(1, service.wechatMenu_edit(row));
		Params params = new Params();
		params.add("id", 1, id);
		assertEquals("view", service.wechatMenu_get(params).getType());
		assertEquals(1, service.wechatMenu_del(row.getId()));

		WechatMaterial material = new WechatMaterial();
		material.setMedia_id("MEDIA-24");
		material.setId(Long.parseLong(service.wechatMaterial_save(material)));
		assertEquals(1, service.wechatMaterial_edit(material));
		assertEquals(1, service.wechatMaterial_del(material.getId()));
	}

	@Test
	public void aMessageOrMaterialIsForTheUsersHoldingAValueOfEachOfItsLabels() throws Exception {
		// User labels: zzt24a holds Z1=V1 and Z2=F, zzt24b only Z1=V2, zzt24c only Z1=V1, and
		// zzt24d only Z2=F.
		sql("egdb", "INSERT INTO wechat_user_label (openid, label_id, value_id) VALUES ('zzt24a', 'Z1', 'V1'), "
				+ "('zzt24a', 'Z2', 'F'), ('zzt24b', 'Z1', 'V2'), ('zzt24c', 'Z1', 'V1'), ('zzt24d', 'Z2', 'F')");
		// Message -24 gets two values of Z1 and one of Z2, so either Z1 value can match but Z2=F
		// must match too.
		for (String[] label : new String[][] { { "Z1", "V1" }, { "Z1", "V2" }, { "Z2", "F" } }) {
			WechatMsgLabel msgLabel = new WechatMsgLabel();
			msgLabel.setMessage_id(-24);
			msgLabel.setLabel_id(label[0]);
			msgLabel.setValue_id(label[1]);
			service.saveWechatMsgLabel(msgLabel);
		}
		WechatMaterialLabel materialLabel = new WechatMaterialLabel();
		materialLabel.setMaterial_id(-24);
		materialLabel.setLabel_id("Z1");
		materialLabel.setValue_id("V1");
		service.wechatMaterialLabel_save(materialLabel);
		// Z1 (V1 or V2) and Z2 F: only zzt24a; Z1 V1: zzt24a and zzt24c.
		assertEquals(1, service.getWechaMsgSendNum("-24"));
		// The material carries only Z1=V1, which is held by zzt24a and zzt24c, giving 2; zzt24b
		// holds V2 and zzt24d has no Z1.
		assertEquals(2, service.getWechaMaterialSendNum("-24"));
		// delWechatMsgLabel returns the number of label rows removed, the three saved above, and
		// with none left the message reaches no user.
		assertEquals(3, service.delWechatMsgLabel("-24"));
		assertEquals(0, service.getWechaMsgSendNum("-24"));
	}
}
