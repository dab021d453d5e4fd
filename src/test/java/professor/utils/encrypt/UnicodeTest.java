package professor.utils.encrypt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Community texts are stored escaped and read back with unicode2string; older plain rows read unchanged. */
public class UnicodeTest {

	@Test
	public void roundTripsAndLeavesPlainText() {
		String text = "搭配 ok \\u4e2d";
		String stored = Unicode.string2unicode(text);
		assertEquals(stored.length(), stored.getBytes().length);
		assertEquals(text, Unicode.unicode2string(stored));
		assertEquals("plain 文本", Unicode.unicode2string("plain 文本"));
	}
}
