/*
 * Drives the configuration and server services through their transactional beans against the real
 * database: saving, finding by id and by type with paging and ordering, counting, removing,
 * loading a type's configurations with their servers and parsed properties, and reading rows with
 * null columns. Rows are written only with the two test types, and tearDown removes those types
 * and the servers of every configuration saved, so rows others wrote are kept.
 */
package com.kt.cacheconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kt.cacheconfig.model.RemoteCacheConfiguration;
import com.kt.cacheconfig.model.RemoteCacheServer;
import com.kt.cacheconfig.service.RemoteCacheConfigurationService;
import com.kt.cacheconfig.service.RemoteCacheServerService;
import com.kt.common.util.OrderByComparator;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/** The remote cache configuration and server services through their ".transaction" beans on MariaDB. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath*:spring/*.xml")
public class RemoteCacheConfigurationServiceTest {

	/** Types of the rows this test writes; other rows are left alone. */
	private static final int TYPE = 200, OTHER = 201;

	/**
	 * Supplies the ordering poolName ASC to finders that take an OrderByComparator.
	 */
	public static final OrderByComparator BY_POOL_NAME = new OrderByComparator() {
		public String getOrderBy() {
			return "poolName ASC";
		}
	};

	@Autowired
	@Qualifier("com.kt.cacheconfig.service.RemoteCacheConfigurationService.transaction")
	private RemoteCacheConfigurationService configs;

	@Autowired
	@Qualifier("com.kt.cacheconfig.service.RemoteCacheServerService.transaction")
	private RemoteCacheServerService servers;

	/**
	 * The raw data source and transaction manager let one test insert a row by SQL and another
	 * roll back a removeAll.
	 */
	@Autowired
	private DataSource gpDataSource;

	@Autowired
	private PlatformTransactionManager gpTransactionManager;

	/**
	 * Ids of every configuration saved, so tearDown can remove their servers as well.
	 */
	private final List<Long> configIds = new ArrayList<Long>();

	@After
	public void tearDown() {
		configs.removeByType(TYPE);
		configs.removeByType(OTHER);
		for (Long id : configIds) {
			servers.removeByRemoteCacheConfigurationId(id);
		}
	}

	private RemoteCacheConfiguration save(int type, String poolName, String miscellaneous) {
		RemoteCacheConfiguration config = new RemoteCacheConfiguration();
		config.setType(type);
		config.setPoolName(poolName);
		config.setMaxConn(RemoteCacheConfiguration.MAX_CONN);
		config.setMiscellaneous(miscellaneous);
		// update on a new configuration inserts it and sets its generated id, which is then
		// recorded for tearDown.
		configs.update(config);
		configIds.add(config.getRemoteCacheConfigurationId());
		return config;
	}

	private RemoteCacheServer server(long configId, String host, int port) {
		RemoteCacheServer server = new RemoteCacheServer();
		server.setRemoteCacheConfigurationId(configId);
		server.setHost(host);
		server.setPort(port);
		server.setWeight(1);
		servers.update(server);
		return server;
	}

	private static List<String> poolNames(List<RemoteCacheConfiguration> list) {
		List<String> names = new ArrayList<String>();
		for (RemoteCacheConfiguration config : list) {
			names.add(config.getPoolName());
		}
		return names;
	}

	@Test
	public void savesFindsCountsAndRemovesConfigurations() throws Exception {
		// Counted before saving, so later totals are checked against the rows already there.
		int all = configs.countAll();
		RemoteCacheConfiguration b = save(TYPE, "b", null);
		save(TYPE, "c", null);
		save(TYPE, "a", null);
		save(OTHER, "x", null);

		RemoteCacheConfiguration found = configs.findById(b.getRemoteCacheConfigurationId());
		assertEquals("b", found.getPoolName());
		// maxConn comes back as an Integer, hence the boxed expected value.
		assertEquals(Integer.valueOf(RemoteCacheConfiguration.MAX_CONN), found.getMaxConn());

		// A detached, changed configuration is updated in place.
		found.setPoolName("d");
		configs.update(found);
		assertEquals("d", configs.findById(b.getRemoteCacheConfigurationId()).getPoolName());

		assertEquals(3, configs.findByType(TYPE).size());
		// The two ints are an offset and a row count, with -1 for no bound: over the ordered a, c,
		// d, offset 1 and count 1 give c, 1 and -1 give c and d, and -1 and 2 give a and c.
		assertEquals("[a, c, d]", poolNames(configs.findByType(TYPE, -1, -1, BY_POOL_NAME)).toString());
		assertEquals(1, configs.findByType(TYPE, 0, 1).size());
		assertEquals("[c]", poolNames(configs.findByType(TYPE, 1, 1, BY_POOL_NAME)).toString());
		assertEquals("[c, d]", poolNames(configs.findByType(TYPE, 1, -1, BY_POOL_NAME)).toString());
		assertEquals("[a, c]", poolNames(configs.findByType(TYPE, -1, 2, BY_POOL_NAME)).toString());
		assertEquals("a", configs.findByType_First(TYPE, BY_POOL_NAME).getPoolName());
		assertEquals("d", configs.findByType_Last(TYPE, BY_POOL_NAME).getPoolName());
		assertEquals(3, configs.countByType(TYPE));
		// Four rows were saved, three of TYPE and one of OTHER, so the total grows by four.
		assertEquals(all + 4, configs.countAll());

		configs.remove(found);
		assertNull(configs.findById(b.getRemoteCacheConfigurationId()));
		configs.removeByType(TYPE);
		assertEquals(0, configs.countByType(TYPE));
		assertEquals(1, configs.countByType(OTHER));
		// On no match the _First and _Last finders throw instead of returning null, with an
		// ordering or with null.
		try {
			configs.findByType_First(TYPE, BY_POOL_NAME);
			fail();
		} catch (NoSuchRemoteCacheConfigurationException expected) {
		}
		try {
			configs.findByType_Last(TYPE, null);
			fail();
		} catch (NoSuchRemoteCacheConfigurationException expected) {
		}

		// removeAll empties the table; rolled back so that rows of others stay.
		new TransactionTemplate(gpTransactionManager).execute(status -> {
			configs.removeAll();
			assertEquals(0, configs.countAll());
			status.setRollbackOnly();
			return null;
		});
		// After the rollback the total is the earlier rows plus the one OTHER row still present.
		assertEquals(all + 1, configs.countAll());
	}

	@Test
	public void configurationsOfATypeComeWithTheirServersAndProperties() {
		// The miscellaneous text is read as properties, one per line, with spaces around =
		// dropped, so hashing reads md5.
		RemoteCacheConfiguration one = save(TYPE, "one", "initConn=7\nhashing = md5");
		save(TYPE, "two", null);
		save(OTHER, "other", null);
		server(one.getRemoteCacheConfigurationId(), "127.0.0.1", 11211);
		server(one.getRemoteCacheConfigurationId(), "localhost", 11212);

		// Only the two TYPE configurations are loaded; the third is of another type.
		List<RemoteCacheConfiguration> list = configs.getRemoteCacheConfigurations(TYPE);
		assertEquals(2, list.size());
		for (RemoteCacheConfiguration config : list) {
			if (config.getPoolName().equals("one")) {
				assertEquals(2, config.getServers().size());
				assertEquals("7", config.getProperties().getProperty("initConn"));
				assertEquals("md5", config.getProperties().getProperty("hashing"));
			} else {
				// A configuration with no servers gets an empty list, not null.
				assertTrue(config.getServers().isEmpty());
			}
		}
	}

	@Test
	public void serversAreFoundCountedAndRemovedByConfiguration() throws Exception {
		long id = save(TYPE, "p", null).getRemoteCacheConfigurationId();
		long otherId = save(TYPE, "q", null).getRemoteCacheConfigurationId();
		int all = servers.countAll();
		server(id, "h2", 2);
		server(id, "h1", 1);
		server(id, "h3", 3);
		server(otherId, "h4", 4);
		// Orders by port descending, so this configuration's servers come as h3, h2, h1.
		OrderByComparator byPort = new OrderByComparator() {
			public String getOrderBy() {
				return "port DESC";
			}
		};

		assertEquals(3, servers.findByRemoteCacheConfigurationId(id).size());
		// Offset 1 and count 2 over three servers give two rows.
		assertEquals(2, servers.findByRemoteCacheConfigurationId(id, 1, 2).size());
		// Offset 1 with one row over h3, h2, h1 gives h2; _First is then the highest port and
		// _Last the lowest.
		assertEquals("h2", servers.findByRemoteCacheConfigurationId(id, 1, 1, byPort).get(0).getHost());
		assertEquals("h3", servers.findByRemoteCacheConfigurationId_First(id, byPort).getHost());
		assertEquals("h1", servers.findByRemoteCacheConfigurationId_Last(id, byPort).getHost());
		assertEquals(3, servers.countByRemoteCacheConfigurationId(id));
		assertEquals(all + 4, servers.countAll());

		// Removing by configuration id leaves the other configuration's server, as the count of 1
		// below shows.
		servers.removeByRemoteCacheConfigurationId(id);
		assertEquals(0, servers.countByRemoteCacheConfigurationId(id));
		assertEquals(1, servers.countByRemoteCacheConfigurationId(otherId));
		try {
			servers.findByRemoteCacheConfigurationId_Last(id, byPort);
			fail();
		} catch (NoSuchRemoteCacheServerException expected) {
		}
	}

	@Test
	public void readingLeavesNullColumnsNull() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(gpDataSource);
		// Inserted by plain SQL, so only type is set and the other columns stay null.
		jdbc.update("INSERT INTO RemoteCacheConfiguration (type) VALUES (?)", TYPE);
		long id = configs.findByType_First(TYPE, null).getRemoteCacheConfigurationId();
		// Each read goes over the null row, and the count below checks that poolName and
		// miscellaneous are still null afterwards.
		configs.findById(id);
		configs.getRemoteCacheConfigurations(TYPE);
		configs.countByType(TYPE);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM RemoteCacheConfiguration"
				+ " WHERE remoteCacheConfigurationId = ? AND poolName IS NULL AND miscellaneous IS NULL", Integer.class, id));
	}
}
