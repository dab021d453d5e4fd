package professor.utils.wechat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Replacement of the in-house framework, written from the project's calls: a message bean as a WeChat passive-reply
 * XML message.
 */
public class ParseObjectToXml {

	/**
	 * &lt;xml&gt; in WeChat's passive-reply form, read from the bean's getters: ToUserName, FromUserName, CreateTime
	 * (now, in seconds) and MsgType; then for "news" ArticleCount and Articles, the bean itself and each bean of its
	 * MsgList as an &lt;item&gt; of Title (its Contents), Description, PicUrl (the bean has none) and Url; else
	 * Content (its Contents). Text in CDATA.
	 */
	public String autoParseToXml(Object msg) {
		StringBuilder xml = new StringBuilder("<xml>");
		append(xml, "ToUserName", read(msg, "ToUserName"));
		append(xml, "FromUserName", read(msg, "FromUserName"));
		xml.append("<CreateTime>").append(System.currentTimeMillis() / 1000).append("</CreateTime>");
		Object type = read(msg, "MsgType");
		append(xml, "MsgType", type);
		if ("news".equals(type)) {
			List<Object> articles = new ArrayList<Object>();
			articles.add(msg);
			Collection<?> list = (Collection<?>) read(msg, "MsgList");
			if (list != null) {
				articles.addAll(list);
			}
			xml.append("<ArticleCount>").append(articles.size()).append("</ArticleCount><Articles>");
			for (Object article : articles) {
				xml.append("<item>");
				append(xml, "Title", read(article, "Contents"));
				append(xml, "Description", "");
				append(xml, "PicUrl", "");
				append(xml, "Url", read(article, "Url"));
				xml.append("</item>");
			}
			xml.append("</Articles>");
		} else {
			append(xml, "Content", read(msg, "Contents"));
		}
		return xml.append("</xml>").toString();
	}

	private static Object read(Object bean, String name) {
		try {
			return bean.getClass().getMethod("get" + name).invoke(bean);
		} catch (Exception ex) {
			throw new IllegalArgumentException("cannot read " + name, ex);
		}
	}

	private static void append(StringBuilder xml, String name, Object value) {
		String text = value == null ? "" : value.toString().replace("]]>", "]]]]><![CDATA[>");
		xml.append('<').append(name).append("><![CDATA[").append(text).append("]]></").append(name).append('>');
	}
}
