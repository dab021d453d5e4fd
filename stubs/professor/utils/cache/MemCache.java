package professor.utils.cache;

import com.alisoft.xplatform.asf.cache.memcached.client.MemCachedClient;

/**
 * Replacement of the in-house framework, written from the project's calls: the one shared memcached client.
 */
public class MemCache {

	private static final MemCachedClient CACHE = new MemCachedClient();

	public static MemCachedClient getCache() {
		return CACHE;
	}
}
