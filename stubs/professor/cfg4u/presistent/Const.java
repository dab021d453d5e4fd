package professor.cfg4u.presistent;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Replacement of the in-house framework, written from the project's calls: local settings, read once from
 * the classpath file &lt;file&gt;.properties (UTF-8) and kept.
 */
public class Const {
	private static final Map<String, Properties> FILES = new HashMap<String, Properties>();

	/** The value of key in &lt;file&gt;.properties, or null when the file or the key is missing. */
	public static String getConfig(String file, String key) {
		return load(file).getProperty(key);
	}

	private static synchronized Properties load(String file) {
		Properties p = FILES.get(file);
		if (p == null) {
			p = new Properties();
			InputStream in = Const.class.getClassLoader().getResourceAsStream(file + ".properties");
			if (in != null) {
				try {
					p.load(new InputStreamReader(in, "UTF-8"));
				} catch (IOException e) {
					throw new IllegalStateException("cannot read " + file + ".properties", e);
				} finally {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			FILES.put(file, p);
		}
		return p;
	}
}
