/*
 * Exercises the shared local cache DEF that LocalCacheService hands out: plain puts and gets,
 * time-to-live rules for cacheable elements, eviction on an unexpected class, and per-prefix
 * counters. Each test fetches the same instance in setUp, and tearDown switches statistics off and
 * empties it, so no test sees another's entries or counts.
 */
package com.kt.cache.local.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kt.cache.CacheElement;
import com.kt.cache.Counter;
import com.kt.cache.TimeToLive;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** The DEF cache as LocalCacheService sets it up at the start of the root context. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath*:spring/*.xml")
public class LocalCacheServiceTest {

	private LocalCache cache;

	@Before
	public void setUp() {
		cache = LocalCacheService.getCache();
	}

	@After
	public void tearDown() {
		cache.enableStatistics(false);
		cache.removeAll();
	}

	/**
	 * Builds a cacheable element under the fixed prefix i5-p, the prefix that exists, getCacheable
	 * and the counters are then asked with.
	 */
	private static CacheElement element(String key, Object value) {
		CacheElement element = new CacheElement();
		element.setCacheKey(key);
		element.setCacheKeyPrefix("i5-p");
		element.setCacheObject(value);
		return element;
	}

	/**
	 * Looks up the stored entry by the element's bare key and reads its time to live in seconds.
	 */
	private long ttl(String key) {
		return cache.getCacheImplementation().get(key).getTimeToLive();
	}

	@Test
	public void basicOperationsAndExpiry() throws Exception {
		assertSame(cache, LocalCacheService.getCache("DEF"));
		cache.put("a", 1);
		cache.put("b", null);
		// The third argument is a one-second time to live, so c has expired by the check after the
		// 1.1 s sleep below.
		cache.put("c", 3, 1);
		assertEquals(1, cache.get("a"));
		assertTrue(cache.exists("b"));
		assertFalse(cache.exists("x"));
		// getMulti drops both the missing key and the key holding null, while getMultiArray keeps
		// the positions of the keys asked, with null for x.
		assertEquals(Collections.singletonMap("a", 1), cache.getMulti(Arrays.asList("a", "b", "x")));
		assertArrayEquals(new Object[] { 1, null, 3 }, cache.getMultiArray(new Object[] { "a", "x", "c" }));
		assertTrue(cache.remove("a"));
		assertNull(cache.get("a"));
		Thread.sleep(1100);
		assertNull(cache.get("c"));
		assertFalse(cache.exists("c"));
		cache.removeAll();
		assertFalse(cache.exists("b"));
	}

	@Test
	public void cacheableTimeToLivePrecedence() {
		cache.putCacheable(element("s", 1), 5);
		assertEquals(5, ttl("s"));
		cache.putCacheable(element("t", 1), TimeToLive.SHORTEST);
		assertEquals(TimeToLive.SHORTEST.getDuration(), ttl("t"));
		// An expiry 90500 ms ahead becomes 90 seconds, the milliseconds cut to whole seconds.
		cache.putCacheable(element("e", 1), new Date(System.currentTimeMillis() + 90500));
		assertEquals(90, ttl("e"));
		cache.putCacheable(element("d", 1));
		assertEquals(TimeToLive.DEFAULT.getDuration(), ttl("d"));
		// UNLIMITED keeps the cache's own time to live
		cache.putCacheable(element("u", 1), TimeToLive.UNLIMITED);
		assertEquals(cache.getCacheImplementation().getCacheConfiguration().getTimeToLiveSeconds(), ttl("u"));
		// The element can also be read back by key and prefix without an expected class.
		assertEquals(1, ((CacheElement) cache.getCacheable("u", "i5-p")).getCacheObject());
	}

	@Test
	public void expectedClassAndStatistics() {
		// Statistics are switched on before the puts so that the counters below include them.
		cache.enableStatistics(true);
		cache.putCacheable(element("k", "v"));
		cache.put("plain", "not cacheable");
		assertEquals("v", ((CacheElement) cache.getCacheable("k", "i5-p", CacheElement.class)).getCacheObject());
		assertNull(cache.getCacheable("missing", "i5-p"));
		// another class, or not an ICacheable: evicted, and a miss for the caller
		assertNull(cache.getCacheable("k", "i5-p", String.class));
		assertFalse(cache.exists("k", "i5-p"));
		assertNull(cache.getCacheable("plain", "i5-p"));
		assertFalse(cache.exists("plain"));
		cache.putCacheable(element("r", "v"));
		assertTrue(cache.removeCacheable("r", "i5-p"));
		// A second removal of the same key still returns true.
		assertTrue(cache.removeCacheable("r", "i5-p"));
		// Worked from the calls above: the puts of k and r make 2, the plain put not among them;
		// the reads of k, of k as String and of plain make 3 hits, though two returned null;
		// missing is the only miss; and only one removal of r is counted.
		assertEquals(2, cache.getCounter(Counter.PUT, "i5-p"));
		assertEquals(3, cache.getCounter(Counter.HIT, "i5-p"));
		assertEquals(1, cache.getCounter(Counter.MISS, "i5-p"));
		assertEquals(1, cache.getCounter(Counter.REMOVE, "i5-p"));
		cache.resetCounter(Counter.HIT, "i5-p");
		assertEquals(0, cache.getCounter(Counter.HIT, "i5-p"));
	}
}
