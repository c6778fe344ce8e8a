/*
 * Runs the DEFAULT remote pool against its memcached server: plain keys, cacheable elements kept
 * under a region-numbered actual key, purges that move a prefix to a new region, locks, and how
 * regions pass between cache instances through a shared map. Every key uses the per-run prefix p
 * so entries of earlier runs never match, and statistics are on during each test so the counters
 * can be checked.
 */
package com.kt.cache.remote.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kt.cache.CacheElement;
import com.kt.cache.Counter;
import com.kt.cache.TimeToLive;
import com.kt.cacheconfig.model.RemoteCacheConfiguration;
import com.kt.cacheconfig.model.RemoteCacheServer;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The DEFAULT pool that RemoteCacheService builds at start from the RemoteCacheConfiguration rows
 * (the memcached of this machine, sql/remotecache.sql). Keys carry a prefix of this run.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath*:spring/*.xml")
public class RemoteCacheServiceTest {

	private RemoteCache cache;
	/**
	 * JUnit makes a new instance for each test, so every test also gets its own fresh prefix,
	 * region and counters.
	 */
	private final String p = "i5-" + System.nanoTime() + "-";

	@Before
	public void setUp() {
		cache = RemoteCacheService.getCache();
		cache.enableStatistics(true);
	}

	@After
	public void tearDown() {
		cache.enableStatistics(false);
	}

	private CacheElement element(String key, Object value) {
		CacheElement element = new CacheElement();
		element.setCacheKey(key);
		element.setCacheKeyPrefix(p);
		element.setCacheObject(value);
		return element;
	}

	@Test
	public void basicOperations() {
		// add stores only when the key is absent, so the second add fails and 1 stays in place, as
		// the get below shows.
		assertTrue(cache.add(p + "a", "1"));
		assertFalse(cache.add(p + "a", "2"));
		assertTrue(cache.put(p + "b", 2L));
		assertEquals("1", cache.get(p + "a"));
		assertTrue(cache.exists(p + "b"));
		assertFalse(cache.exists(p + "x"));
		// getMulti leaves the missing key out of the map, while getMultiArray keeps the order
		// asked, with null at the miss.
		Map<String, Object> multi = cache.getMulti(new String[] { p + "a", p + "x" });
		assertEquals(Collections.singletonMap(p + "a", "1"), multi);
		assertArrayEquals(new Object[] { "1", null, 2L }, cache.getMultiArray(new String[] { p + "a", p + "x", p + "b" }));
		assertTrue(cache.remove(p + "a"));
		assertNull(cache.get(p + "a"));
	}

	@Test
	public void cacheablesRegionsAndStatistics() {
		assertTrue(cache.putCacheable(element("k", "v")));
		assertFalse(cache.addCacheable(element("k", "w")));
		assertTrue(cache.exists("k", p));
		assertEquals("v", ((CacheElement) cache.getCacheable("k", p, CacheElement.class)).getCacheObject());
		// The actual key starts with the prefix's region number, 1 for a prefix never purged.
		assertTrue(cache.getActualKey("k", p).startsWith("1."));
		// purging moves the prefix to a new region: its old entries are no longer addressed
		assertEquals(2, cache.removeAll(p));
		assertNull(cache.getCacheable("k", p));
		// Stored in region 2 with a 60 s time to live, then read with String as the expected
		// class, which misses the CacheElement and evicts it, as exists then shows.
		assertTrue(cache.putCacheable(element("k", "v"), 60));
		assertNull(cache.getCacheable("k", p, String.class));
		assertFalse(cache.exists("k", p));
		// PUT 2 counts the two putCacheable calls, the failed addCacheable not among them; HIT 2
		// is the read of k and the wrong-class read; MISS 1 is the read after the purge.
		assertEquals(2, cache.getCounter(Counter.PUT, p));
		assertEquals(2, cache.getCounter(Counter.HIT, p));
		assertEquals(1, cache.getCounter(Counter.MISS, p));
		// incrementCounter adds to the stored count and returns the new total: 2 hits plus 11
		// gives 13.
		assertEquals(13, cache.incrementCounter(Counter.HIT, p, 11));
		cache.resetCounter(Counter.HIT, p);
		assertEquals(0, cache.getCounter(Counter.HIT, p));
		// thirty days in seconds lie ahead: the entry stays
		assertTrue(cache.putCacheable(element("month", "m"), 30 * 24 * 3600));
		assertEquals("m", ((CacheElement) cache.getCacheable("month", p)).getCacheObject());
	}

	@Test
	public void regionsFollowTheSharedMap() throws Exception {
		RemoteCacheConfiguration cfg = new RemoteCacheConfiguration();
		cfg.setPoolName(RemoteCacheConfiguration.POOL_DEFAULT);
		RemoteCache other = RemoteCacheImpl.getInstance(cfg); // as in another instance of the program
		Thread.sleep(500); // past the other instance's first check; its next one is 10 s later
		// For a prefix not used before, the first purge returns region 1 and the next 2.
		assertEquals(1, cache.removeAll(p));
		assertEquals(2, cache.removeAll(p));
		// a prefix that the other instance has not seen takes the shared region
		assertTrue(other.getActualKey("k", p).startsWith("2."));
		// a purge starts from the shared region, not from an older local one
		assertEquals(3, cache.removeAll(p));
		assertEquals(4, other.removeAll(p));
		// Right after the other instance's purge to 4, this instance still addresses region 3, so
		// a purge does not reach another instance at once.
		assertTrue(cache.getActualKey("k", p).startsWith("3."));
	}

	@Test
	public void regionChecksGoOnAfterAFailedCheck() throws Exception {
		// A one-element array lets the lambda below change the flag, since a captured local must
		// be effectively final.
		final boolean[] fail = { false };
		// A dynamic proxy forwards every RemoteCache call to the real cache but throws once from
		// getCounter while the flag is set, so CacheRegions, built on it, meets one failed check.
		RemoteCache failingOnce = (RemoteCache) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { RemoteCache.class }, (proxy, method, args) -> {
					if (fail[0] && method.getName().equals("getCounter")) {
						fail[0] = false;
						throw new IllegalStateException("connection reset");
					}
					return method.invoke(cache, args);
				});
		CacheRegions regions = new CacheRegions(failingOnce);
		try {
			// A fresh prefix starts in region 1.
			assertEquals("1.", regions.getCurrentRegion(p));
			Thread.sleep(200);
			fail[0] = true;
			regions.setRegionCheckInterval(1); // its first check, at once, fails
			// The purge goes through the real cache, so regions sees region 2 only through a later
			// check that succeeds.
			cache.removeAll(p);
			long until = System.currentTimeMillis() + 3000;
			// Polls every 100 ms for up to 3 s, since the new region arrives only with a timed
			// check after the failed one.
			while (!"2.".equals(regions.getCurrentRegion(p)) && System.currentTimeMillis() < until) {
				Thread.sleep(100);
			}
			assertEquals("2.", regions.getCurrentRegion(p));
		} finally {
			// Cancelling the timer stops the repeated checks, so they don't outlive the test.
			regions.regionCheckTimer.cancel();
		}
	}

	@Test
	public void purgeReachesOtherInstances() throws Exception {
		cache.putCacheable(element("k", "v"));
		RemoteCacheConfiguration cfg = new RemoteCacheConfiguration();
		cfg.setPoolName(RemoteCacheConfiguration.POOL_DEFAULT);
		RemoteCache other = RemoteCacheImpl.getInstance(cfg); // as in another instance of the program
		// The other instance reads the element put through this one, both addressing the same
		// actual key.
		assertEquals("v", ((CacheElement) other.getCacheable("k", p)).getCacheObject());
		Thread.sleep(500); // past the other instance's first check, made when it starts
		cache.removeAll(p);
		// the other instance reloads the regions at its next check, 10 s later
		long until = System.currentTimeMillis() + 12000;
		// Polls every 200 ms for up to 12 s, enough to cover the other instance's next check.
		while (other.getCacheable("k", p) != null && System.currentTimeMillis() < until) {
			Thread.sleep(200);
		}
		assertNull(other.getCacheable("k", p));
	}

	@Test
	public void eachCacheKeepsTheClientOfItsOwnPool() {
		RemoteCacheServer server = new RemoteCacheServer();
		server.setHost("127.0.0.1");
		server.setPort(11211);
		server.setWeight(1);
		RemoteCacheConfiguration cfg = new RemoteCacheConfiguration();
		cfg.setPoolName("i12");
		cfg.setServers(Collections.singletonList(server));
		// Registers a second pool, i12, on the local memcached port; the asserts then check that
		// getInstance for it uses the i12 client while the DEFAULT cache keeps its own, so adding
		// a pool does not rebind existing caches.
		new RemoteCacheService().setConnectionPool(cfg);
		assertEquals("i12", RemoteCacheImpl.getInstance(cfg).getCacheImplementation().getPoolName());
		assertEquals(RemoteCacheConfiguration.POOL_DEFAULT, cache.getCacheImplementation().getPoolName());
	}

	@Test
	public void lockAndUnlock() throws Exception {
		assertTrue(cache.lock(p + "l"));
		// Even the holding thread cannot take the lock again, whether it tries once or waits 20.
		assertFalse(cache.lock(p + "l", 0));
		assertFalse(cache.lock(p + "l", 20));
		final boolean[] other = new boolean[2];
		// Another thread can neither release the lock nor take it while this thread holds it.
		Thread thread = new Thread() {
			public void run() {
				other[0] = cache.unlock(p + "l");
				other[1] = cache.lock(p + "l", 0);
			}
		};
		thread.start();
		thread.join();
		assertFalse(other[0]);
		assertFalse(other[1]);
		assertTrue(cache.unlock(p + "l"));
		// A second unlock by the holder still reports true, and the lock is then free to take
		// without waiting.
		assertTrue(cache.unlock(p + "l"));
		assertTrue(cache.lock(p + "l", 0));
		assertTrue(cache.unlock(p + "l"));

		// the lock of a holder that ends without unlocking expires after TimeToLive.SHORTEST
		int shortest = TimeToLive.SHORTEST.getDuration();
		// With SHORTEST at one second, the lock left by the ended thread runs out during the wait
		// of 5000 below; the finally restores the tier for other tests.
		TimeToLive.SHORTEST.setDuration(1);
		try {
			thread = new Thread(() -> cache.lock(p + "dead"));
			thread.start();
			thread.join();
			assertTrue(cache.lock(p + "dead", 5000));
			assertTrue(cache.unlock(p + "dead"));
		} finally {
			TimeToLive.SHORTEST.setDuration(shortest);
		}
	}
}
