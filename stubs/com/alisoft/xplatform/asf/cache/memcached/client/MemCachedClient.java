package com.alisoft.xplatform.asf.cache.memcached.client;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.ConnectionFactoryBuilder;
import net.spy.memcached.MemcachedClient;

/**
 * Replacement of the outside memcached client, written from the project's calls: hands on to spymemcached
 * against the memcached server at 127.0.0.1:11211. Keys are used as given; values are stored with
 * spymemcached's serializing transcoder (Strings as text, other objects by Java serialization). An expiry
 * Date is a relative time to live: its getTime() in milliseconds. Failures give false or null.
 */
public class MemCachedClient {

	private static final String SERVER = "127.0.0.1:11211";
	private static final long WAIT_SECONDS = 5;
	/** memcached reads an expiry above 30 days as an absolute Unix time. */
	private static final long MAX_RELATIVE_SECONDS = 60L * 60 * 24 * 30;

	private MemcachedClient client;

	private synchronized MemcachedClient client() throws IOException {
		if (client == null) {
			// a daemon I/O thread, so that the client never keeps the JVM alive
			client = new MemcachedClient(new ConnectionFactoryBuilder().setDaemon(true).build(),
					AddrUtil.getAddresses(SERVER));
		}
		return client;
	}

	/** Stores value with no expiry. */
	public boolean set(String key, Object value) {
		return set(key, value, 0);
	}

	/** Stores value for expiry.getTime() milliseconds. */
	public boolean set(String key, Object value, Date expiry) {
		long seconds = (expiry.getTime() + 999) / 1000;
		if (seconds > MAX_RELATIVE_SECONDS) {
			seconds += System.currentTimeMillis() / 1000;
		}
		return set(key, value, (int) Math.max(seconds, 1));
	}

	private boolean set(String key, Object value, int exp) {
		try {
			return await(client().set(key, exp, value));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** The stored value, or null when missing, expired or unreachable. */
	public Object get(String key) {
		try {
			return client().get(key);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public boolean delete(String key) {
		try {
			return await(client().delete(key));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean flushAll() {
		try {
			return await(client().flush());
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static boolean await(Future<Boolean> f) throws Exception {
		Boolean done = f.get(WAIT_SECONDS, TimeUnit.SECONDS);
		return done != null && done;
	}
}
