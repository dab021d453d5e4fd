/*
 * Drives WechatMsgServer against a PlatformServer whose replies come from the replies map, so a
 * test can make one path fail by putting a body for it. setUp clears the cached access token and
 * inserts the auto messages, keyword, message labels and user labels that the passive-reply tests
 * read. remove deletes those rows and every task, group, template and coupon row the tests create,
 * and resets the send-time config to 09:00-21:00 and 10:00-20:00. The tests cover passive XML
 * replies, mass and template sends, the grouping task that tags a message's users, and the
 * coupon-reminder task that sends template messages inside a time window.
 */
package com.privevel.core.impl.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.RMSDB;
import static testsupport.Db.sql;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import professor.utils.bean.Returned;
import professor.utils.cache.MemCache;
import testsupport.PlatformServer;

import com.privevel.core.inf.wechat.IWechatMsgServer;
import com.privevel.spring.ZDirectServiceManager;

/**
 * WechatMsgServer from ZDirectServiceManager: the passive replies, the mass and template messages and the user
 * grouping tasks, against a local server at api.weixin.qq.com.
 */
public class WechatMsgServerTest {
	private final IWechatMsgServer msgServer = ZDirectServiceManager.getWechatMsgServer();
	/**
	 * Maps a request path to its reply body; a path with no entry gets the errcode 0 body, and
	 * tests add entries after setUp to make one path return an error.
	 */
	private final Map<String, String> replies = new HashMap<String, String>();
	private PlatformServer server;

	@Before
	public void setUp() throws Exception {
		// A token cached by an earlier run would otherwise be used without a /cgi-bin/token
		// request, which shifts the indexes into server.received that the tests check.
		MemCache.getCache().delete("accessToken");
		replies.put("/cgi-bin/token", "{\"access_token\":\"TOKEN-25\",\"expires_in\":7200}");
		server = new PlatformServer("127.0.0.14", 443, "/", params -> replies.containsKey(params.get("_path"))
				? replies.get(params.get("_path")) : "{\"errcode\":0,\"errmsg\":\"ok\"}");
		// -2501 is a root with child -2502 under keyvalue zzt25; -2511 and -2512 are roots under
		// zzt25m, both labelled Z25=V; -2521 is the zzt25mdef message; -2531 is the text that
		// keyword -2501 points to. Users zzt25a and zzt25b hold Z25=V.
		sql("egdb", "INSERT INTO wechat_auto_message (id, parent_id, keyvalue, msgType, contents, seq) VALUES "
				+ "(-2501, 0, 'zzt25', 'news', '欢迎', 1), (-2502, -2501, 'zzt25', 'news', '新品', 2), "
				+ "(-2511, 0, 'zzt25m', 'news', '会员', 1), (-2512, 0, 'zzt25m', 'news', '女装', 2), "
				+ "(-2521, 0, 'zzt25mdef', 'news', '默认', 1), (-2531, 0, 'zzt25k', 'text', '券在会员中心', 1)",
				"INSERT INTO wechat_key_word (id, name, wechat_msg_id) VALUES (-2501, 'zzt25优惠', -2531)",
				"INSERT INTO wechat_msg_label (message_id, label_id, value_id) VALUES (-2511, 'Z25', 'V'), (-2512, 'Z25', 'V')",
				"INSERT INTO wechat_user_label (openid, label_id, value_id) VALUES ('zzt25a', 'Z25', 'V'), ('zzt25b', 'Z25', 'V')");
	}

	@After
	public void remove() throws SQLException {
		server.stop();
		// The range -2599 to -2500 covers every id the tests insert, and the last statement
		// restores the four wechat_tempmsg_sendtime_ values that the coupon test widens.
		sql("egdb", "DELETE FROM wechat_auto_message WHERE id BETWEEN -2599 AND -2500", "DELETE FROM wechat_key_word WHERE id = -2501",
				"DELETE FROM wechat_msg_label WHERE message_id BETWEEN -2599 AND -2500",
				"DELETE FROM wechat_user_label WHERE openid LIKE 'zzt25%'", "DELETE FROM wechat_task_record WHERE group_id = -25",
				"DELETE FROM wechat_group WHERE group_id = -25", "DELETE FROM wechat_user_grouping WHERE group_id = -25",
				"DELETE FROM wechat_user_grouping_task WHERE group_id = -25", "DELETE FROM wechat_templatemsg WHERE id = 2",
				"DELETE FROM wechat_templatemsg_task WHERE task_main_id = 'zzt25mat'",
				"UPDATE eb_config SET config_value = CASE config_name WHEN 'wechat_tempmsg_sendtime_start1' THEN '09:00' WHEN "
						+ "'wechat_tempmsg_sendtime_end1' THEN '21:00' WHEN 'wechat_tempmsg_sendtime_start2' THEN '10:00' ELSE '20:00' END "
						+ "WHERE config_name LIKE 'wechat_tempmsg_sendtime_%'");
		sql(RMSDB, "DELETE FROM coupon_maturity_head WHERE mat_id = 'zzt25mat'", "DELETE FROM coupon_maturity_detail WHERE mat_id = 'zzt25mat'");
	}

	@Test
	public void passiveRepliesAnswerTheUserWithHisMessages() throws Exception {
		String xml = msgServer.sendPassiveWechatMsg_bykeyvalue("zzt25", "zzt25a", "gh_shop").getMsg();
		// The second argument becomes ToUserName and the third FromUserName, so the reply goes
		// from the account to the user.
		assertTrue(xml, xml.startsWith("<xml><ToUserName><![CDATA[zzt25a]]></ToUserName><FromUserName><![CDATA[gh_shop]]></FromUserName>"
				+ "<CreateTime>"));
		// Each article Url is an OAuth authorize link whose redirect_uri opens the message page
		// for that article's id (-2501 here), and ArticleCount 2 counts the root and its child
		// -2502 in seq order.
		assertTrue(xml, xml.contains("<MsgType><![CDATA[news]]></MsgType><ArticleCount>2</ArticleCount><Articles><item><Title><![CDATA[欢迎]]>"
				+ "</Title><Description><![CDATA[]]></Description><PicUrl><![CDATA[]]></PicUrl><Url><![CDATA[https://open.weixin.qq.com/connect/"
				+ "oauth2/authorize?appid=wx0000000000000000&redirect_uri=http://localhost:8080/wechat/mob/imageText.htm?wechatMsg.id=-2501"
				+ "&response_type=code&scope=snsapi_base]]></Url></item><item><Title><![CDATA[新品]]></Title>"));
		// The labelled messages for a user holding the label, else the keyvalue's "def" message.
		xml = msgServer.sendPassiveWechatMsg_byUserLabel("zzt25m", "zzt25a", "gh_shop").getMsg();
		assertTrue(xml, xml.contains("<ArticleCount>2</ArticleCount><Articles><item><Title><![CDATA[会员]]>")
				&& xml.contains("<Title><![CDATA[女装]]>"));
		// zzt25c holds no Z25 label, so the reply falls back to the single zzt25mdef message.
		xml = msgServer.sendPassiveWechatMsg_byUserLabel("zzt25m", "zzt25c", "gh_shop").getMsg();
		assertTrue(xml, xml.contains("<ArticleCount>1</ArticleCount><Articles><item><Title><![CDATA[默认]]>"));
		// The text contains the keyword name zzt25优惠 without equalling it, and still resolves to
		// the text message -2531.
		xml = msgServer.sendPassiveWechatMsg_bykeyword("我的zzt25优惠券", "zzt25a", "gh_shop").getMsg();
		// CreateTime is read back from the reply and checked to lie within 60 seconds of now, so
		// that the whole XML can then be compared exactly.
		String createTime = xml.replaceAll(".*<CreateTime>(\\d+)</CreateTime>.*", "$1");
		assertTrue(xml, Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(createTime)) < 60);
		assertEquals("<xml><ToUserName><![CDATA[zzt25a]]></ToUserName><FromUserName><![CDATA[gh_shop]]></FromUserName><CreateTime>"
				+ createTime + "</CreateTime><MsgType><![CDATA[text]]></MsgType><Content><![CDATA[券在会员中心]]></Content></xml>", xml);
		// No keyword is found in this text, so the call is unsuccessful and carries an empty
		// message.
		Returned none = msgServer.sendPassiveWechatMsg_bykeyword("zzt25没有", "zzt25a", "gh_shop");
		assertFalse(none.isSuccess());
		assertEquals("", none.getMsg());
	}

	@Test
	public void aKeywordNewsListsItsArticlesAndAMissingMessageHasNoReply() throws Exception {
		// Pointing the keyword at the news root -2501 makes the keyword reply list the root and
		// its child.
		sql("egdb", "UPDATE wechat_key_word SET wechat_msg_id = -2501 WHERE id = -2501");
		String xml = msgServer.sendPassiveWechatMsg_bykeyword("我的zzt25优惠券", "zzt25a", "gh_shop").getMsg();
		assertTrue(xml, xml.contains("<ArticleCount>2</ArticleCount>") && xml.contains("<Title><![CDATA[新品]]>"));
		// An unknown keyvalue still reports success with an empty body, while a keyword whose
		// message -2599 has no row reports failure.
		Returned unknown = msgServer.sendPassiveWechatMsg_bykeyvalue("zzt25none", "zzt25a", "gh_shop");
		assertEquals("true ", unknown.isSuccess() + " " + unknown.getMsg());
		sql("egdb", "UPDATE wechat_key_word SET wechat_msg_id = -2599 WHERE id = -2501");
		unknown = msgServer.sendPassiveWechatMsg_bykeyword("我的zzt25优惠券", "zzt25a", "gh_shop");
		assertEquals("false ", unknown.isSuccess() + " " + unknown.getMsg());
	}

	@Test
	public void massAndTemplateMessagesGoToWechat() throws Exception {
		// The caller supplies the token here, so the mass send is the first request recorded.
		assertTrue(msgServer.sendWechatImageText_byGroup("MEDIA-25", "-25", "TOKEN-25").isSuccess());
		assertEquals("{\"filter\":{\"is_to_all\":false,\"group_id\":\"-25\"},\"mpnews\":{\"media_id\":\"MEDIA-25\"},\"msgtype\":\"mpnews\"}",
				server.received.get(0).get("body"));
		Map<String, Object> data = Collections.<String, Object>singletonMap("code", "X25");
		// The url parameter map is appended to the url as a query string, and each data entry is
		// wrapped as a value plus the color #173177.
		Returned sent = msgServer.sendTemplateWechatMsg("zzt25a", "TPL-25", "http://localhost:8080/wechat/twoCode.htm",
				Collections.<String, Object>singletonMap("offLineCoupon.CODE", "X25"), data);
		assertEquals("true 发送成功", sent.isSuccess() + " " + sent.getMsg());
		assertEquals("{\"touser\":\"zzt25a\",\"template_id\":\"TPL-25\",\"url\":\"http://localhost:8080/wechat/twoCode.htm"
				+ "?offLineCoupon.CODE=X25\",\"data\":{\"code\":{\"value\":\"X25\",\"color\":\"#173177\"}}}", server.received.get(2).get("body"));
		// From here the template path answers errcode 43004, and the result is unsuccessful with
		// that errcode in both the message and getCode.
		replies.put("/cgi-bin/message/template/send", "{\"errcode\":43004,\"errmsg\":\"require subscribe\"}");
		sent = msgServer.sendTemplateWechatMsg("zzt25a", "TPL-25", "u", Collections.<String, Object>emptyMap(), data);
		assertEquals("false 模板消息发送错误，错误代码43004 43004", sent.isSuccess() + " " + sent.getMsg() + " " + sent.getCode());
	}

	@Test
	public void groupingTasksTagTheMessageUsersThenCloseTheRecord() throws Exception {
		// A record in status 0 links group -25 to message -2511, whose label Z25=V is held by
		// zzt25a and zzt25b.
		sql("egdb", "INSERT INTO wechat_task_record (group_id, msg_id, status, task_flag, seq, isuse) VALUES (-25, '-2511', 0, 0, 1, 1)",
				"INSERT INTO wechat_group (group_id, name, status) VALUES (-25, 'zzt25', 1)");
		// createTask writes those two users into wechat_user_grouping for the record's group with
		// seq 1 and 2.
		assertEquals("创建任务成功,isDoTask:true", msgServer.sendWechatGroupUser_createTask().getMsg());
		assertEquals("1:zzt25a,2:zzt25b", sql("egdb", "SELECT GROUP_CONCAT(CONCAT_WS(':', seq, open_id) ORDER BY seq) "
				+ "FROM wechat_user_grouping WHERE group_id = -25"));
		Returned run = msgServer.sendWechatGroupUser_implementTask();
		assertTrue(run.getMsg(), run.getMsg().endsWith(",isSuccess:true,isDoTask:true"));
		// The tagging post carries the group id as tagid and both openids from the grouping rows.
		assertEquals("{\"tagid\":-25,\"openid_list\":[\"zzt25a\",\"zzt25b\"]}", server.received.get(1).get("body"));
		// No task left: the record is done (5) and so is its group (3).
		msgServer.sendWechatGroupUser_implementTask();
		assertEquals("5 3", sql("egdb", "SELECT CONCAT(r.status, ' ', g.status) FROM wechat_task_record r JOIN wechat_group g "
				+ "ON g.group_id = r.group_id WHERE r.group_id = -25"));
	}

	@Test
	public void aTaggingErrorMarksTheTaskFailed() throws Exception {
		// batchtagging now fails with 40003; implementTask reports it with its own text, returns
		// isDoTask false and sets the task's status to 2.
		replies.put("/cgi-bin/tags/members/batchtagging", "{\"errcode\":40003,\"errmsg\":\"invalid openid\"}");
		// A grouping row and a pending task (task_status 0) for group -25 are written directly,
		// without calling createTask.
		sql("egdb", "INSERT INTO wechat_user_grouping (group_id, open_id, seq) VALUES (-25, 'zzt25x', 1)",
				"INSERT INTO wechat_user_grouping_task (task_name, task_snum, task_enum, task_status, task_type, group_id) "
						+ "VALUES ('GroupUser', 1, 50, 0, 0, -25)");
		Returned run = msgServer.sendWechatGroupUser_implementTask();
		assertTrue(run.getMsg(), run.getMsg().endsWith(",errcode:40003-传入非法的openid,isDoTask:false"));
		assertEquals("2", sql("egdb", "SELECT task_status FROM wechat_user_grouping_task WHERE group_id = -25"));
	}

	@Test
	public void couponRemindersAreTaskedThenSentToTheMembersNotYetReminded() throws Exception {
		// Two members are written: zzt25a not yet reminded (start_issend 0) and zzt25b already
		// reminded (1); the remind start date has passed and the coupon is valid until 2099-12-31.
		sql(RMSDB, "INSERT INTO coupon_maturity_head (mat_id, theme, memo, coupon_name, start_remain_date, validbegin, validend) "
				+ "VALUES ('zzt25mat', '券快到期', '请尽快使用', '满200减20', '2020-01-01', '2020-01-01', '2099-12-31')",
				"INSERT INTO coupon_maturity_detail (mat_id, seqno, curcusid, openid, code, start_issend) VALUES "
						+ "('zzt25mat', 1, 'zzt25c1', 'zzt25a', 'C25A', 0), ('zzt25mat', 2, 'zzt25c2', 'zzt25b', 'C25B', 1)");
		// Running createTask with "1" makes one task for this head and sets the head's status to
		// 1.
		assertEquals("执行完成 创建任务数量:1", msgServer.sendTemplateWechatMsg_ForCouponRemind_createTask("1").getMsg());
		assertEquals("1", sql(RMSDB, "SELECT status FROM coupon_maturity_head WHERE mat_id = 'zzt25mat'"));
		// A send window of the whole day.
		sql("egdb", "INSERT INTO wechat_templatemsg (id, template_id, in_use) VALUES (2, 'TPL-25', 1)",
				"UPDATE eb_config SET config_value = IF(config_name LIKE '%start_', '-1:00', '24:00') "
						+ "WHERE config_name LIKE 'wechat_tempmsg_sendtime_%'");
		// Only zzt25a is sent to, so two requests are recorded, and index 1 is the template send.
		Returned run = msgServer.sendTemplateWechatMsg_ForCouponRemind_InAutoTask();
		assertTrue(run.getMsg(), run.getMsg().endsWith("实际执行个数:1 任务状态:2 执行完成,是否有任务执行:true"));
		assertEquals(2, server.received.size());
		// The data takes first from coupon_name, theme from theme, remark from memo, and date from
		// validbegin and validend. code comes from the detail row and is also added to the url as
		// offLineCoupon.CODE.
		assertEquals("{\"touser\":\"zzt25a\",\"template_id\":\"TPL-25\",\"url\":\"http://localhost:8080/wechat/twoCode.htm?offLineCoupon.CODE=C25A\","
				+ "\"data\":{\"date\":{\"value\":\"2020-01-01至2099-12-31\",\"color\":\"#173177\"},\"code\":{\"value\":\"C25A\",\"color\":\"#173177\"},"
				+ "\"theme\":{\"value\":\"券快到期\",\"color\":\"#173177\"},\"remark\":{\"value\":\"请尽快使用\",\"color\":\"#173177\"},"
				+ "\"first\":{\"value\":\"满200减20\",\"color\":\"#173177\"}}}", server.received.get(1).get("body"));
		// Both members are now marked as sent.
		assertEquals("1 1", sql(RMSDB, "SELECT GROUP_CONCAT(start_issend ORDER BY seqno SEPARATOR ' ') FROM coupon_maturity_detail "
				+ "WHERE mat_id = 'zzt25mat'"));
	}

	@Test
	public void theSendWindowFollowsTheWeekdayAndAStoppedTemplateSendsNothing() throws Exception {
		// The cast reaches the window helpers on the implementation class, which the interface
		// does not expose.
		WechatMsgServer impl = (WechatMsgServer) msgServer;
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// 2026-12-19 is a Saturday and gives flag 2, and Monday 2026-12-21 gives flag 1. Flag 1
		// selects start1/end1 (09:00-21:00, as remove restores them) and flag 2 selects
		// start2/end2 (10:00-20:00).
		assertEquals("2", impl.getNowtimeConfigFlag(day.parse("2026-12-19")));
		assertEquals("1", impl.getNowtimeConfigFlag(day.parse("2026-12-21")));
		String[] window = impl.getNowtimeConfig();
		assertEquals(impl.getNowtimeConfigFlag(new java.util.Date()).equals("1") ? "09:00-21:00" : "10:00-20:00",
				window[0] + "-" + window[1]);
		// in_use 0 stops the template, and the task returns its message before sending any
		// request.
		sql("egdb", "INSERT INTO wechat_templatemsg (id, template_id, in_use) VALUES (2, 'TPL-25', 0)");
		assertEquals("该模板已停用", msgServer.sendTemplateWechatMsg_ForCouponRemind_InAutoTask().getMsg());
		assertEquals(0, server.received.size());
	}
}
