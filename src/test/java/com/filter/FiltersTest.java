package com.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.run;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Properties;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.alibaba.fastjson.JSON;
import com.privevel.spring.ZDirectServiceManager;

import professor.cfg4u.instance.ConstInstance;
import professor.utils.cache.MemCache;
import professor.utils.encrypt.Security;
import professor.utils.lang.StringUtil;

/**
 * The three filters as the project's web.xml registers them, in embedded Jetty on the shipped settings
 * (pms4u.context = mgr), with a customer logged in by UserServer.login. Pages under /h11/ are answered by
 * a servlet that echoes the page attributes, so a request that reaches it has passed the filters.
 */
public class FiltersTest {
	private static final String CUSTOMER = "H11FILTERTEST";
	private static final String EMAIL = "h11.filter@test.example";
	private static final String PASSWORD = "h11secret";
	private static final long ROLE = 911000, GRANTED = 911001, DENIED = 911002;

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	private static Server mgr;
	private static String sid;

	public static class Echo extends HttpServlet {
		@Override
		protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
			resp.setContentType("text/plain;charset=UTF-8");
			resp.getWriter().print("passed contextPath=" + req.getAttribute("contextPath") + " imgPath="
					+ req.getAttribute("imgPath") + " mob=" + req.getAttribute("mob") + " web=" + req.getAttribute("web")
					+ " wechatPath=" + req.getAttribute("wechatPath"));
		}
	}

	@BeforeClass
	public static void setUp() throws Exception {
		tearDown();
		run("egdb", "INSERT INTO nsfdata.customer (curcusid, email, role_id, user_password) VALUES (?, ?, ?, ?)", CUSTOMER,
				EMAIL, ROLE, Security.MD5(PASSWORD).toUpperCase());
		run("egdb", "INSERT INTO sfeg.system_role (id, powers) VALUES (?, ?)", ROLE, "" + GRANTED);
		// pages hidden from the left menu tree (is_show 1), still checked as rights
		run("egdb", "INSERT INTO sfeg.system_table (id, name, url, is_show, seq, is_table) VALUES (?, 'granted', "
				+ "'/h11/granted.htm', 1, 'h11a', 0), (?, 'denied', '/h11/denied.htm', 1, 'h11b', 0)", GRANTED, DENIED);
		sid = "pc" + StringUtil.getRandomString(30);
		ZDirectServiceManager.getUserServer().login(sid, null, EMAIL, PASSWORD, null);
		mgr = start(null);
	}

	@AfterClass
	public static void tearDown() throws Exception {
		if (mgr != null) {
			mgr.stop();
			ZDirectServiceManager.getUserServer().logout(sid, null);
		}
		run("egdb", "DELETE FROM sfeg_log.user_operation_log WHERE curcusid = ?", CUSTOMER);
		run("egdb", "DELETE FROM sfeg.system_table WHERE id IN (?, ?)", GRANTED, DENIED);
		run("egdb", "DELETE FROM sfeg.system_role WHERE id = ?", ROLE);
		run("egdb", "DELETE FROM nsfdata.customer WHERE curcusid = ?", CUSTOMER);
	}

	@Test
	public void encodingFilterGivesThePageAttributes() throws Exception {
		String domain = (String) run("egdb", "SELECT valued FROM sfeg.cfg_param_config WHERE keyd = 'domain'");
		boolean own = domain == null;
		if (own) {
			domain = "{\"image\":\"http://img.h11.test/\",\"mob\":\"http://m.h11.test/\",\"web\":\"http://www.h11.test/\","
					+ "\"wechat\":\"http://wx.h11.test/\"}";
			run("egdb", "INSERT INTO sfeg.cfg_param_config (keyd, valued, name) VALUES ('domain', ?, 'h11')", domain);
		}
		try {
			ConstInstance.reload();
			String page = get(mgr, "/h11/granted.htm", "Cookie: sid=" + sid);
			com.alibaba.fastjson.JSONObject d = JSON.parseObject(domain);
			assertTrue(page, page.endsWith("passed contextPath= imgPath=" + d.getString("image") + " mob="
					+ d.getString("mob") + " web=" + d.getString("web") + " wechatPath=" + d.getString("wechat")));
		} finally {
			if (own) {
				run("egdb", "DELETE FROM sfeg.cfg_param_config WHERE keyd = 'domain' AND name = 'h11'");
				ConstInstance.reload();
			}
		}
	}

	@Test
	public void urlForwardFilterSendsEachClientToItsHost() throws Exception {
		assertTrue(get(mgr, "/a.htm?x=1", "Host: www.store.example", "Cookie: sid=wpH11")
				.contains("\r\nLocation: http://m.store.example/a.htm?x=1\r\n"));
		assertTrue(get(mgr, "/a.htm", "Host: m.store.example", "Cookie: sid=pcH11")
				.contains("\r\nLocation: http://www.store.example/a.htm\r\n"));
		// a PC client on the PC host passes, on to the login gate
		assertTrue(get(mgr, "/a.htm", "Host: www.store.example", "Cookie: sid=pcH11", "Accept: text/html")
				.contains("\r\nLocation: http://www.store.example/login.jsp\r\n"));
	}

	@Test
	public void pmsFilterGateInTheMgrContext() throws Exception {
		// no login: a browser goes to the login page, an ajax call gets the ajax login page
		String port = ":" + mgr.getURI().getPort();
		assertTrue(get(mgr, "/h11/granted.htm", "Accept: text/html")
				.contains("\r\nLocation: http://127.0.0.1" + port + "/login.jsp\r\n"));
		assertTrue(get(mgr, "/h11.htm", "Accept: */*", "X-Requested-With: XMLHttpRequest").contains("用户未登录或操作超时"));
		assertTrue(!get(mgr, "/login.jsp", "Accept: text/html").contains("\r\nLocation: "));
		// without an Accept header the page asked for is kept under the sid for after the login
		String anonymous = "pc" + StringUtil.getRandomString(30);
		assertTrue(get(mgr, "/h11/granted.htm?b=2", "Cookie: sid=" + anonymous)
				.contains("\r\nLocation: http://127.0.0.1/login.jsp\r\n"));
		assertEquals("http://127.0.0.1" + port + "/h11/granted.htm?b=2", MemCache.getCache().get(anonymous + "_retUrl"));
		MemCache.getCache().delete(anonymous + "_retUrl");

		// logged in: a granted page passes and is logged once, one outside the role's rights is refused,
		// and a path outside exclude2 does not exist
		String cookie = "Cookie: sid=" + sid;
		String logged = "SELECT COUNT(*) FROM sfeg_log.user_operation_log WHERE curcusid = ? AND url = '/h11/granted.htm' "
				+ "AND params = '{\"a\":\"1\"}'";
		long before = ((Number) run("egdb", logged, CUSTOMER)).longValue();
		assertTrue(get(mgr, "/h11/granted.htm?a=1", cookie).contains("\r\n\r\npassed "));
		assertEquals(before + 1, ((Number) run("egdb", logged, CUSTOMER)).longValue());
		assertTrue(get(mgr, "/h11/denied.htm", cookie).contains("您没有访问该页面的权限"));
		assertTrue(get(mgr, "/h11/granted.css", cookie).endsWith("{\"success\":false,\"msg\":\"访问页面不存在\"}"));
	}

	@Test
	public void pmsFilterAnswersJsonInTheMobContext() throws Exception {
		// a web app of its own whose classes read a pms4u.properties with context=mob
		Properties settings = new Properties();
		settings.load(FiltersTest.class.getResourceAsStream("/pms4u.properties"));
		settings.setProperty("context", "mob");
		File dir = tmp.newFolder();
		OutputStream out = new FileOutputStream(new File(dir, "pms4u.properties"));
		settings.store(out, null);
		out.close();
		File classes = new File(PmsFilter.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Server mob = start(dir.getPath() + "," + classes.getPath());
		try {
			// the sid is read from the parameter only: the cookie is not looked at
			assertTrue(get(mob, "/h11/granted.htm", "Cookie: sid=" + sid)
					.endsWith("{\"success\":false,\"msg\":\"用户未登录\"}"));
		} finally {
			mob.stop();
		}
	}

	/** The project's web app, with the echo servlet at /h11/*; extraClasspath: folders read before the test's. */
	private static Server start(String extraClasspath) throws Exception {
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext app = new WebAppContext("src/main/webapp", "/");
		app.setExtraClasspath(extraClasspath);
		app.addServlet(Echo.class, "/h11/*");
		server.setHandler(app);
		server.start();
		return server;
	}

	/** The whole HTTP/1.0 answer (status line, headers, body) to a GET with the given header lines. */
	private static String get(Server server, String path, String... headers) throws IOException {
		Socket socket = new Socket("127.0.0.1", server.getURI().getPort());
		try {
			StringBuilder request = new StringBuilder("GET " + path + " HTTP/1.0\r\n");
			for (String header : headers) {
				request.append(header).append("\r\n");
			}
			socket.getOutputStream().write(request.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
			InputStream in = socket.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				answer.write(buf, 0, n);
			}
			return new String(answer.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			socket.close();
		}
	}
}
