package professor.utils.xml;

import net.sf.json.xml.XMLSerializer;

/**
 * Replacement of the in-house framework, written from the project's calls: XML text to JSON text through
 * json-lib's XMLSerializer (a root holding only text gives ["text"], other replies an object).
 */
public class XmlConverter {

	/** The JSON text of the XML, or null for null input. */
	public static String xmlStr2Json(String xml) {
		if (xml == null) {
			return null;
		}
		return new XMLSerializer().read(xml).toString();
	}
}
