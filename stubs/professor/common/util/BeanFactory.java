package professor.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement of the in-house framework, written from the project's calls: one shared instance of
 * exactly the class asked for, made once with its no-arg constructor.
 */
public class BeanFactory {
	private static final Map<Class<?>, Object> BEANS = new HashMap<Class<?>, Object>();

	public static synchronized Object getBean(Class<?> c) {
		Object bean = BEANS.get(c);
		if (bean == null) {
			try {
				bean = c.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("cannot create " + c.getName(), e);
			}
			BEANS.put(c, bean);
		}
		return bean;
	}
}
