/*
 * Checks how the access token and the JS-SDK ticket are cached in MemCache. Each test starts by
 * deleting the four cache keys, so the first use of each value fetches it from the PlatformServer,
 * which replies by path from the replies map. The tests count recorded requests to show that the
 * share signature and the QR code reuse one fetched token and ticket. They also show that
 * refreshAccessToken replaces the token once and then declines, and that error replies leave both
 * cache keys empty.
 */
package com.privevel.core.impl.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import professor.utils.bean.Returned;
import professor.utils.cache.MemCache;
import testsupport.PlatformServer;

import com.privevel.spring.ZDirectServiceManager;

/**
 * The access token and the JS-SDK ticket (cached in memcached), the share signature and the permanent QR code,
 * from the servers of ZDirectServiceManager, against a local server at api.weixin.qq.com.
 */
public class WechatServerTest {
	private final Map<String, String> replies = new HashMap<String, String>();
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		for (String key : new String[] { "accessToken", "accessTokenTime", "accessTokenRefresh", "jsapi_ticket" }) {
			MemCache.getCache().delete(key);
		}
		replies.put("/cgi-bin/token", "{\"access_token\":\"TOKEN-23\",\"expires_in\":7200}");
		replies.put("/cgi-bin/ticket/getticket", "{\"errcode\":0,\"errmsg\":\"ok\",\"ticket\":\"TICKET-23\",\"expires_in\":7200}");
		replies.put("/cgi-bin/qrcode/create", "{\"ticket\":\"QR-23\",\"url\":\"http://weixin.qq.com/q/23\"}");
		// Unlike the other tests, a path missing from the map gets no default body.
		server = new PlatformServer("127.0.0.14", 443, "/", params -> replies.get(params.get("_path")));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void shareSignsTheCachedTicketAndTheQrCodeUsesTheCachedToken() throws Exception {
		String url = "http://localhost:8080/wechat/a.htm?x=1";
		JSONObject share = (JSONObject) ZDirectServiceManager.getWechatWebServer().share(url).getObject();
		// The expected signature is the SHA-1 of jsapi_ticket, noncestr, timestamp and url joined
		// with & in that key order, using the nonce and timestamp that share returned.
		String signed = "jsapi_ticket=TICKET-23&noncestr=" + share.getString("noncestr") + "&timestamp="
				+ share.getString("timestamp") + "&url=" + url;
		byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(signed.getBytes(StandardCharsets.UTF_8));
		// %040x prints the digest as 40 lowercase hex digits, padded with zeros, to compare with
		// the hex signature.
		assertEquals(String.format("%040x", new BigInteger(1, sha1)), share.getString("signature"));
		assertEquals("wx0000000000000000", share.getString("appId"));

		Returned qr = ZDirectServiceManager.getWechatAccountServer().wechatAccount_createForeverTwocode(23);
		assertEquals("{\"ticket\":\"QR-23\",\"url\":\"http://weixin.qq.com/q/23\"}", qr.getMsg());
		// One token (appid and secret of the wechat row) and one ticket serve the share and the QR code.
		assertEquals(3, server.received.size());
		assertEquals("00000000000000000000000000000000", server.received.get(0).get("secret"));
		assertEquals("TOKEN-23", server.received.get(1).get("access_token"));
		// scene_id is the argument 23, sent under the QR_LIMIT_SCENE action.
		assertEquals("{\"action_name\":\"QR_LIMIT_SCENE\",\"action_info\":{\"scene\":{\"scene_id\":23}}}",
				server.received.get(2).get("body"));
	}

	@Test
	public void refreshFetchesANewTokenOncePerWindow() {
		// A stale value is put in the cache, and refresh replaces it with TOKEN-23 from the
		// server.
		MemCache.getCache().set("accessToken", "OLD");
		assertTrue(ZDirectServiceManager.getWechatServer().refreshAccessToken().isSuccess());
		assertEquals("TOKEN-23", MemCache.getCache().get("accessToken"));
		// A second refresh in the same window is refused without a request, so the count stays at
		// 1.
		Returned again = ZDirectServiceManager.getWechatServer().refreshAccessToken();
		assertFalse(again.isSuccess());
		assertTrue(again.getMsg().startsWith("accessToken未刷新:"));
		assertEquals(1, server.received.size());
	}

	@Test
	public void anErrorReplyIsNotCached() throws Exception {
		replies.put("/cgi-bin/token", "{\"errcode\":40013,\"errmsg\":\"invalid appid\"}");
		replies.put("/cgi-bin/ticket/getticket", "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}");
		try {
			// getAccessToken throws a RuntimeException when the reply holds no access_token, and
			// it caches nothing.
			ZDirectServiceManager.getWechatServer().getAccessToken();
			fail("no access_token in the reply");
		} catch (RuntimeException expected) {
			assertNull(MemCache.getCache().get("accessToken"));
		}
		// The ticket error comes back as an unsuccessful Returned with a fixed message rather than
		// as an exception.
		Returned ticket = ZDirectServiceManager.getWechatWebServer().jsapi_ticket_get("TOKEN-23");
		assertFalse(ticket.isSuccess());
		assertEquals("数据获取异常！", ticket.getMsg());
		assertNull(MemCache.getCache().get("jsapi_ticket"));
	}
}
