package professor.utils.cache;

import redis.clients.jedis.JedisPooled;

/**
 * Replacement of the in-house framework, written from the project's calls: the Redis cache client, handing
 * on to jedis against the Redis server at 127.0.0.1:6379 (one shared pool).
 */
public class ShardedRedisClient {

	private static final JedisPooled POOL = new JedisPooled("127.0.0.1", 6379);

	/** Removes the key; the number of keys removed. */
	public long del(String key) {
		return POOL.del(key);
	}
}
