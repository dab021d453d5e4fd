/*
 * Exercises WechatUserServer against a PlatformServer that answers by path and parameter. The code
 * zzt26bad and the openid zzt26b get WeChat error bodies, any other code resolves to openid
 * zzt26o, and any other openid gets unionid U26. setUp clears the token and code- and openid-named
 * cache entries and inserts customer zzt26c with wx_id zzt26o; remove deletes it and the zzt26
 * wechat_user rows. The tests cover reqAuth finding that customer and throttling a repeat, the
 * refusal paths, data_update writing unionids, and the group calls posting their data as given.
 */
package com.privevel.core.impl.wechat;

import static org.junit.Assert.assertEquals;
import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import professor.common.util.Params;
import professor.utils.bean.Returned;
import professor.utils.cache.MemCache;
import testsupport.PlatformServer;

import com.privevel.core.inf.wechat.IWechatUserServer;
import com.privevel.spring.ZDirectServiceManager;

/**
 * WechatUserServer from ZDirectServiceManager: the web authorisation (code, openid, request throttle, customer
 * session), the unionid update and the group calls, against a local server at api.weixin.qq.com.
 */
public class WechatUserServerTest {
	private final IWechatUserServer userServer = ZDirectServiceManager.getWechatUserServer();
	private PlatformServer server;

	@Before
	public void setUp() throws Exception {
		// Cache entries named after the test's code and openid are removed so that nothing from an
		// earlier run carries into reqAuth.
		for (String key : new String[] { "accessToken", "zzt26code", "zzt26bad", "zzt26o_auth", "zzt26o_auth_isused" }) {
			MemCache.getCache().delete(key);
		}
		server = new PlatformServer("127.0.0.14", 443, "/", params -> {
			String path = params.get("_path");
			if (path.equals("/cgi-bin/token")) {
				return "{\"access_token\":\"TOKEN-26\",\"expires_in\":7200}";
			} else if (path.equals("/sns/oauth2/access_token")) {
				return "zzt26bad".equals(params.get("code")) ? "{\"errcode\":40029,\"errmsg\":\"invalid code\"}"
						: "{\"access_token\":\"W\",\"expires_in\":7200,\"openid\":\"zzt26o\",\"scope\":\"snsapi_base\"}";
			} else if (path.equals("/cgi-bin/user/info")) {
				return "zzt26b".equals(params.get("openid")) ? "{\"errcode\":40003,\"errmsg\":\"invalid openid\"}"
						: "{\"subscribe\":1,\"openid\":\"" + params.get("openid") + "\",\"unionid\":\"U26\"}";
			}
			return "{\"errcode\":0,\"errmsg\":\"ok\"}";
		});
		sql(RMSDB, "INSERT INTO customer (curcusid, cus_name, wx_id) VALUES ('zzt26c', 'w', 'zzt26o')");
	}

	@After
	public void remove() throws SQLException {
		server.stop();
		sql(RMSDB, "DELETE FROM customer WHERE curcusid = 'zzt26c'");
		sql("egdb", "DELETE FROM wechat_user WHERE openid LIKE 'zzt26%'");
	}

	@Test
	public void authorisationFindsTheCustomerOfTheCodesOpenidOncePerWindow() throws Exception {
		// reqAuth exchanges the code for openid zzt26o, finds the customer whose wx_id it is, and
		// stores that customer in session mbzzt26; getMsg2 returns the openid.
		Returned auth = userServer.reqAuth("zzt26code", "auth", "mbzzt26", "127.0.0.1");
		assertEquals("true 成功 zzt26o", auth.isSuccess() + " " + auth.getMsg() + " " + auth.getMsg2());
		assertEquals("zzt26c", ZDirectServiceManager.getUserServer().getSessionCustomer("mbzzt26").getCurcusid());
		// The code exchange is the first request and carries the code and the account's appid.
		assertEquals("zzt26code wx0000000000000000", server.received.get(0).get("code") + " " + server.received.get(0).get("appid"));
		// The openid of the code is cached: a second request asks WeChat nothing and is throttled.
		auth = userServer.reqAuth("zzt26code", "auth", "mbzzt26", "127.0.0.1");
		assertEquals("false 访问过于频繁，请返回微信", auth.isSuccess() + " " + auth.getMsg());
		assertEquals(1, server.received.size());
	}

	@Test
	public void anUnknownOpenidOrABadCodeIsRefused() throws Exception {
		WechatUserServer impl = (WechatUserServer) userServer;
		// An openid with no customer row yields the message editExtra instead of a session
		// customer.
		assertEquals("editExtra", impl.reqCustomer("zzt26none", "mbzzt26x", "127.0.0.1").getMsg());
		Returned bad = userServer.reqAuth("zzt26bad", "auth", "mbzzt26", "127.0.0.1");
		// The message ends with the WeChat errcode 40029 and the code that failed.
		assertEquals("false 操作超时，请返回重试40029.code:zzt26bad", bad.isSuccess() + " " + bad.getMsg());
	}

	@Test
	public void dataUpdateWritesTheUnionidsWechatGives() throws Exception {
		sql("egdb", "INSERT INTO wechat_user (openid, curcusid) VALUES ('zzt26a', 'C1'), ('zzt26b', 'C2')");
		Params params = new Params();
		// The openid filter is the LIKE pattern zzt26%, which covers both rows inserted above.
		params.add("openid", 7, "zzt26%");
		// user/info fails for zzt26b, which is named in the message while the other row is still
		// updated: zzt26a gets U26, and zzt26b keeps a null unionid, shown as -.
		assertEquals("执行完毕,zzt26b获取失败", userServer.data_update(params).getMsg());
		assertEquals("zzt26a=U26,zzt26b=-", sql("egdb", "SELECT GROUP_CONCAT(CONCAT(openid, '=', NVL(unionid, '-'))) FROM wechat_user WHERE openid LIKE 'zzt26%'"));
	}

	@Test
	public void groupCallsPostTheGivenData() throws Exception {
		userServer.createGroup("{\"group\":{\"name\":\"g\"}}", "T");
		userServer.getAllGroup("T");
		userServer.batmoveUser("{\"to_groupid\":1}", "T");
		userServer.renameGroup("{\"group\":{\"id\":1}}", "T");
		userServer.deleteGroup("{\"group\":{\"id\":2}}", "T");
		Returned moved = userServer.moveUser("{\"openid\":\"zzt26a\"}", "T");
		assertEquals("true {\"errcode\":0,\"errmsg\":\"ok\"}", moved.isSuccess() + " " + moved.getMsg());
		StringBuilder sent = new StringBuilder();
		for (java.util.Map<String, String> request : server.received) {
			// substring(16) drops the 16 characters of /cgi-bin/groups/ from each path;
			// getAllGroup posts no body, which is why null appears.
			sent.append(request.get("_path").substring(16)).append(' ').append(request.get("body")).append(';');
		}
		assertEquals("create {\"group\":{\"name\":\"g\"}};get null;members/batchupdate {\"to_groupid\":1};"
				+ "update {\"group\":{\"id\":1}};delete {\"group\":{\"id\":2}};members/update {\"openid\":\"zzt26a\"};", sent.toString());
	}
}
