package professor.utils.xml;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.sf.json.xml.XMLSerializer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Replacement of the in-house framework, written from the project's calls: XML text to JSON text through
 * json-lib's XMLSerializer (a root holding only text gives ["text"], other replies an object). A list
 * wrapper, an element named as the plural of its children (stores/store, storeInventories/storeInventory),
 * reads as an array even with one child, as its callers read it (getJSONArray).
 */
public class XmlConverter {

	/** The JSON text of the XML, or null for null input. */
	public static String xmlStr2Json(String xml) {
		if (xml == null) {
			return null;
		}
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
			markLists(doc.getDocumentElement());
			StringWriter out = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
			xml = out.toString();
		} catch (Exception e) {
			// not well-formed: XMLSerializer reports it below
		}
		return new XMLSerializer().read(xml).toString();
	}

	private static void markLists(Element element) {
		String child = null;
		boolean list = true;
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				String name = n.getNodeName();
				list = list && (child == null || child.equals(name));
				child = name;
				markLists((Element) n);
			}
		}
		String name = element.getNodeName();
		if (list && child != null && (name.equals(child + "s") || child.endsWith("y")
				&& name.equals(child.substring(0, child.length() - 1) + "ies"))) {
			element.setAttribute("class", "array");
		}
	}
}
