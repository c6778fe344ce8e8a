/*
 * Shows that the method-result cache around the transactional RemoteCacheConfigurationService bean
 * keeps answering finder and count calls from earlier results until update is called. Rows
 * inserted straight through JDBC go unseen until then. All rows use type 205 and are removed
 * through the service after each test and before each cache test. remoteCacheList wraps a plain
 * ArrayList with the interceptor to show that only the listed methods are cached.
 */
package com.kt.web.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.kt.cacheconfig.model.RemoteCacheConfiguration;
import com.kt.cacheconfig.service.RemoteCacheConfigurationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** The method-result cache that spring/cache.xml puts on RemoteCacheConfigurationService. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath*:spring/*.xml")
public class MethodCacheInterceptorTest {

	/**
	 * Type given to every row these tests insert, so removeByType clears them.
	 */
	private static final int TYPE = 205;

	@Autowired
	@Qualifier("com.kt.cacheconfig.service.RemoteCacheConfigurationService.transaction")
	private RemoteCacheConfigurationService configs;

	@Autowired
	private DataSource gpDataSource;

	@After
	public void tearDown() {
		configs.removeByType(TYPE);
	}

	private void insert() {
		// Inserts through JDBC rather than the service, so the interceptor sees no write and keeps
		// its cached results.
		new JdbcTemplate(gpDataSource).update("INSERT INTO RemoteCacheConfiguration (type) VALUES (?)", TYPE);
	}

	@Test
	public void findersAnswerFromTheCacheUntilAWrite() {
		configs.removeByType(TYPE);
		assertEquals(0, configs.findByType(TYPE).size());
		insert();
		// the finder did not run again; another method with the same argument has its own result
		assertEquals(0, configs.findByType(TYPE).size());
		// countByType has its own entry: it runs now and sees the one row, then stays at 1 after
		// the second insert.
		assertEquals(1, configs.countByType(TYPE));
		insert();
		assertEquals(1, configs.countByType(TYPE));
		RemoteCacheConfiguration config = configs.findByType(TYPE, 0, 1).get(0);
		// update on the service is a write: afterwards both finder and count run again and see
		// both rows.
		configs.update(config);
		assertEquals(2, configs.findByType(TYPE).size());
		assertEquals(2, configs.countByType(TYPE));
	}

	@Test
	public void argumentListsHaveTheirOwnKeys() {
		configs.removeByType(TYPE);
		insert();
		// 20, 50, 5 and 205, 0, 5 read the same when joined
		assertEquals(0, configs.findByType(20, 50, 5).size());
		// If the key only joined the arguments, this call would return the empty result cached for
		// 20, 50, 5.
		assertEquals(1, configs.findByType(TYPE, 0, 5).size());
	}

	@Test
	public void remoteCacheList() {
		MethodCacheInterceptor interceptor = new MethodCacheInterceptor();
		interceptor.setRemoteCacheList(Collections.singletonMap("DEFAULT",
				new HashSet<String>(Arrays.asList("java.util.ArrayList.contains", "java.util.ArrayList.indexOf"))));
		// The set under DEFAULT names cached methods by class and method name; the proxy has the
		// interceptor as its only advice.
		ProxyFactory factory = new ProxyFactory(new ArrayList<String>());
		factory.addAdvice(interceptor);
		@SuppressWarnings("unchecked")
		List<String> list = (List<String>) factory.getProxy();
		// A fresh item per run, so the argument differs from any used before.
		String item = "i5-" + System.nanoTime();
		assertFalse(list.contains(item));
		list.add(item);
		// contains is listed, so its earlier false comes back though the item was added; add is
		// not listed and reached the list.
		assertFalse(list.contains(item));
		// indexOf is listed too but had no earlier call with this argument, so it runs and finds
		// the item at 0.
		assertEquals(0, list.indexOf(item));
	}
}
