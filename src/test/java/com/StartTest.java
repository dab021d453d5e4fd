/*
 * Runs main in a second JVM against the local database, around a customer fact row that is added
 * before each test and deleted after it, then checks the child's exit code and printed lines.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.run;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;


/**
 * The program start: com.Test.main in a child JVM (it ends with System.exit) against the local
 * database, with one customer fact row of the test's own that customer_curcusid_list must list.
 */
public class StartTest {
	/**
	 * The nanoTime suffix makes the id differ from rows already in the table, so the output line
	 * that is found belongs to this test.
	 */
	private final String curcusid = "ST" + System.nanoTime();

	@Before
	public void addCustomerRow() throws Exception {
		run("egdb", "INSERT INTO Base_Customer_Tag_Fact (curcusid, openid) VALUES (?, 'o-start-test')", curcusid);
	}

	@After
	public void removeCustomerRow() throws Exception {
		run("egdb", "DELETE FROM Base_Customer_Tag_Fact WHERE curcusid = ?", curcusid);
	}

	@Test
	public void mainStartsEveryServiceListsCustomersAndPrintsTheWindow() throws Exception {
		// Uses the same java binary and classpath as the test JVM; stderr is merged into stdout so
		// one read drains both streams and the child cannot stall on a full error pipe.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Duser.timezone=Asia/Shanghai", "-cp", System.getProperty("java.class.path"), "com.Test")
				.redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The output is read to its end before waitFor, because a child whose output pipe fills
		// would block and the wait would time out.
		try (InputStream in = p.getInputStream()) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		}
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
		assertEquals(text, 0, p.exitValue());
		assertTrue(text, text.contains(curcusid + " page:1 "));
		// Multiline anchors match at line ends, and carriage returns are dropped so CRLF output
		// still fits the newline between the window line and the run-time line.
		Matcher window = Pattern.compile("(?m)^(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d),(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d)\\n"
				+ "done!run-time:\\d+ms$").matcher(text.replace("\r", ""));
		assertTrue(text, window.find());
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The window must span exactly 1,200,000 ms, which is twenty minutes, for example 10:00:00
		// to 10:20:00.
		assertEquals(1200000L, f.parse(window.group(2)).getTime() - f.parse(window.group(1)).getTime());
	}
}
