package professor.utils.wechat;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Replacement of the in-house framework, written from the project's calls: a bean as a WeChat passive-reply
 * XML message.
 */
public class ParseObjectToXml {

	/**
	 * &lt;xml&gt; with one element per non-null getter of the bean, named as the getter without "get"
	 * (getToUserName gives ToUserName): text in CDATA, numbers and booleans plain, a collection as one
	 * &lt;item&gt; per bean.
	 */
	public String autoParseToXml(Object msg) {
		StringBuilder xml = new StringBuilder("<xml>");
		appendBean(xml, msg);
		return xml.append("</xml>").toString();
	}

	private void appendBean(StringBuilder xml, Object bean) {
		Map<String, Method> getters = new TreeMap<String, Method>();
		for (Method m : bean.getClass().getMethods()) {
			if (m.getName().startsWith("get") && m.getName().length() > 3 && m.getParameterTypes().length == 0
					&& !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
				getters.put(m.getName().substring(3), m);
			}
		}
		for (Map.Entry<String, Method> e : getters.entrySet()) {
			Object value;
			try {
				value = e.getValue().invoke(bean);
			} catch (Exception ex) {
				throw new IllegalArgumentException("cannot read " + e.getKey(), ex);
			}
			if (value != null) {
				appendValue(xml, e.getKey(), value);
			}
		}
	}

	private void appendValue(StringBuilder xml, String name, Object value) {
		xml.append('<').append(name).append('>');
		if (value instanceof Number || value instanceof Boolean) {
			xml.append(value);
		} else if (value instanceof Collection) {
			for (Object item : (Collection<?>) value) {
				xml.append("<item>");
				appendBean(xml, item);
				xml.append("</item>");
			}
		} else {
			xml.append("<![CDATA[").append(value.toString().replace("]]>", "]]]]><![CDATA[>")).append("]]>");
		}
		xml.append("</").append(name).append('>');
	}
}
