package professor.utils.xml;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Qimen replies as AliO2oShopDao reads them: a bare success, or an object. */
public class XmlConverterTest {

	@Test
	public void bareTextRootIsArrayOtherwiseObject() {
		assertEquals("[\"success\"]", XmlConverter.xmlStr2Json("<?xml version=\"1.0\" encoding=\"utf-8\"?><response>success</response>"));
		assertEquals("{\"flag\":\"failure\",\"message\":\"无此门店\"}",
				XmlConverter.xmlStr2Json("<response><flag>failure</flag><message>无此门店</message></response>"));
	}
}
