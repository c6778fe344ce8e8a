/*
 * Checks the CacheService bean over named caches whose names and keys carry the game prefix: puts,
 * serializable puts, reads, removes, clearing one cache and clearing all. A second
 * com.kt.cache.CacheService built on the same cache manager sees the very same entries, so the
 * entries live in the manager and not in either service.
 */
package com.kt.cache.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kt.cache.CacheConstants;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** The game-prefixed caches of the CacheService bean (game name "kt" in init.properties). */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath*:spring/*.xml")
public class CacheServiceTest {

	@Autowired
	private CacheService cacheService;

	@Test
	public void gamePrefixedCaches() {
		String leagues = CacheConstants.NAME_LEAGUES, players = CacheConstants.NAME_PLAYERS;
		assertTrue(Arrays.asList(cacheService.getAllCacheNames()).contains("kt_LEAGUES"));
		cacheService.put(leagues, 7, "seven");
		cacheService.putSerializable(players, 7, 77L);
		// The key 7 is stored as kt_7 in the underlying cache, and getObjectValue gives that
		// entry's value.
		assertEquals("seven", cacheService.getCache(leagues).get("kt_7").getObjectValue());
		assertEquals("seven", cacheService.getValue(leagues, 7));
		assertEquals(77L, cacheService.getSerializableValue(players, 7));
		assertNull(cacheService.getValue(players, 8));
		assertTrue(cacheService.remove(leagues, 7));
		// A second remove of the same key returns false because the key is gone.
		assertFalse(cacheService.remove(leagues, 7));
		// a value that is not Serializable comes back as the stored instance
		Object plain = new Object();
		cacheService.put(leagues, 2, plain);
		assertSame(plain, cacheService.getValue(leagues, 2));
		com.kt.cache.CacheService other = new com.kt.cache.CacheService();
		other.setCacheManager(cacheService.getCacheManager());
		// A separately built service that shares the cache manager returns the same instance.
		assertSame(plain, other.getValue(leagues, 2));
		cacheService.put(leagues, 1, "one");
		cacheService.clearCache(leagues);
		// clearCache empties just the leagues cache; the players value 77 survives until
		// clearAllCaches.
		assertNull(cacheService.getSerializableValue(leagues, 1));
		assertEquals(77L, cacheService.getValue(players, 7));
		cacheService.clearAllCaches();
		assertNull(cacheService.getValue(players, 7));
	}
}
