/*
 * Checks that the client reads the Date given to set as a lifetime in milliseconds, not as a point
 * in time.
 */
package com.alisoft.xplatform.asf.cache.memcached.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

import professor.utils.cache.MemCache;

/** Against the local memcached: the Date of set is a time to live in milliseconds. */
public class MemCachedClientTest {

	@Test
	public void expiryDateIsRelativeMilliseconds() throws InterruptedException {
		MemCachedClient cache = MemCache.getCache();
		String key = "zz_utiltest_" + System.nanoTime();
		// Read as an instant, this Date lies long in the past, yet the entry must stay readable
		// until one second has gone.
		cache.set(key + "_short", "a", new Date(1000));
		cache.set(key + "_long", "b", new Date(1000 * 60 * 60 * 3));
		assertEquals("a", cache.get(key + "_short"));
		Thread.sleep(2500);
		assertNull(cache.get(key + "_short"));
		assertEquals("b", cache.get(key + "_long"));
		cache.delete(key + "_long");
		assertNull(cache.get(key + "_long"));
	}
}
