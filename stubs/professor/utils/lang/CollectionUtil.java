package professor.utils.lang;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement of the in-house framework, written from the project's calls: list grouping and splitting.
 */
public class CollectionUtil {

	/** Groups the elements by the value of the named bean property; groups keep the order of first appearance. */
	public static List<List<Object>> listGroupByField(List<?> list, String field) {
		Map<Object, List<Object>> groups = new LinkedHashMap<Object, List<Object>>();
		if (list != null) {
			for (Object o : list) {
				Object key = property(o, field);
				List<Object> group = groups.get(key);
				if (group == null) {
					group = new ArrayList<Object>();
					groups.put(key, group);
				}
				group.add(o);
			}
		}
		return new ArrayList<List<Object>>(groups.values());
	}

	/** Consecutive chunks of size n; the last may be shorter. */
	public static List<List<?>> listSplitBySize(List<?> list, int n) {
		List<List<?>> chunks = new ArrayList<List<?>>();
		if (list == null || n <= 0) {
			return chunks;
		}
		for (int i = 0; i < list.size(); i += n) {
			chunks.add(new ArrayList<Object>(list.subList(i, Math.min(i + n, list.size()))));
		}
		return chunks;
	}

	private static Object property(Object o, String name) {
		if (o == null) {
			return null;
		}
		String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (String getter : new String[] { "get" + cap, "is" + cap }) {
			try {
				Method m = o.getClass().getMethod(getter);
				return m.invoke(o);
			} catch (NoSuchMethodException e) {
				// try the next form
			} catch (Exception e) {
				throw new IllegalArgumentException("cannot read " + name + " of " + o.getClass().getName(), e);
			}
		}
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equalsIgnoreCase(name)) {
					try {
						f.setAccessible(true);
						return f.get(o);
					} catch (IllegalAccessException e) {
						throw new IllegalArgumentException("cannot read " + name + " of " + c.getName(), e);
					}
				}
			}
		}
		throw new IllegalArgumentException("no property " + name + " in " + o.getClass().getName());
	}
}
