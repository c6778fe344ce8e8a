/*
 * Stores two configurations of type 210 and two servers under the first one through the
 * transactional service beans. It then checks each finder, paged finder, first and last finder and
 * count against them. The orderBy comparators supply the ordering text that the first, last and
 * paged finders sort by. configId carries the first configuration's id to tearDown, which removes
 * its servers and the type-210 configurations even when an assertion fails.
 */
package com.kt.webcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.kt.common.util.OrderByComparator;
import com.kt.webcache.model.WebCacheConfiguration;
import com.kt.webcache.model.WebCacheServer;
import com.kt.webcache.service.WebCacheConfigurationService;
import com.kt.webcache.service.WebCacheServerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/** The web cache configuration and server services through their ".transaction" beans on MariaDB. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath*:spring/*.xml")
public class WebCacheServiceTest {

	private static final int TYPE = 210;

	@Autowired
	@Qualifier("com.kt.webcache.service.WebCacheConfigurationService.transaction")
	private WebCacheConfigurationService configs;

	@Autowired
	@Qualifier("com.kt.webcache.service.WebCacheServerService.transaction")
	private WebCacheServerService servers;

	@Autowired
	private PlatformTransactionManager gpTransactionManager;

	private long configId;

	@After
	public void tearDown() {
		servers.removeByWebCacheConfigurationId(configId);
		configs.removeByType(TYPE);
	}

	private WebCacheConfiguration config(String poolName, int maxConn) {
		WebCacheConfiguration config = new WebCacheConfiguration();
		config.setType(TYPE);
		config.setPoolName(poolName);
		config.setMaxConn(maxConn);
		// The new row's id is read from this same object afterwards, so update must fill it in.
		configs.update(config);
		return config;
	}

	private void server(String host, int port) {
		WebCacheServer server = new WebCacheServer();
		server.setWebCacheConfigurationId(configId);
		server.setHost(host);
		server.setPort(port);
		servers.update(server);
	}

	/**
	 * Only getOrderBy is overridden, giving a column and direction such as maxConn DESC.
	 */
	private static OrderByComparator orderBy(final String orderBy) {
		return new OrderByComparator() {
			public String getOrderBy() {
				return orderBy;
			}
		};
	}

	@Test
	public void storesAndQueriesConfigurationsAndTheirServers() throws Exception {
		// Totals taken first, so countAll is checked against rows that may already exist.
		int allConfigs = configs.countAll(), allServers = servers.countAll();
		configId = config("web", 10).getWebCacheConfigurationId();
		config("web2", 20);
		server("127.0.0.1", 8081);
		server("localhost", 8082);

		assertEquals(Integer.valueOf(10), configs.findById(configId).getMaxConn());
		assertEquals(2, configs.findByType(TYPE).size());
		// Page 0 to 1 sorted by maxConn DESC holds just web2, since 20 comes before 10.
		assertEquals("web2", configs.findByType(TYPE, 0, 1, orderBy("maxConn DESC")).get(0).getPoolName());
		assertEquals("web", configs.findByType_First(TYPE, orderBy("maxConn ASC")).getPoolName());
		assertEquals("web2", configs.findByType_Last(TYPE, orderBy("maxConn ASC")).getPoolName());
		assertEquals(2, configs.countByType(TYPE));
		assertEquals(allConfigs + 2, configs.countAll());

		assertEquals(2, servers.findByWebCacheConfigurationId(configId).size());
		// Start 1 with end -1 returns one of the two servers.
		assertEquals(1, servers.findByWebCacheConfigurationId(configId, 1, -1).size());
		// port DESC puts 8082, localhost, first; port ASC puts it last.
		assertEquals("localhost", servers.findByWebCacheConfigurationId_First(configId, orderBy("port DESC")).getHost());
		assertEquals("localhost", servers.findByWebCacheConfigurationId_Last(configId, orderBy("port ASC")).getHost());
		assertEquals(2, servers.countByWebCacheConfigurationId(configId));
		assertEquals(allServers + 2, servers.countAll());

		// removeAll empties the tables; rolled back so that rows of others stay.
		new TransactionTemplate(gpTransactionManager).execute(status -> {
			servers.removeAll();
			configs.removeAll();
			assertEquals(0, servers.countAll() + configs.countAll());
			status.setRollbackOnly();
			return null;
		});
		// Removed here as well as in tearDown, so the not-found cases below run with no rows of
		// this type.
		servers.removeByWebCacheConfigurationId(configId);
		configs.removeByType(TYPE);
		assertEquals(0, servers.countByWebCacheConfigurationId(configId));
		assertEquals(allConfigs, configs.countAll());
		// With no rows left, the first and last finders throw their NoSuch exceptions, and a null
		// comparator is accepted.
		try {
			configs.findByType_Last(TYPE, null);
			fail();
		} catch (NoSuchWebCacheConfigurationException expected) {
		}
		try {
			servers.findByWebCacheConfigurationId_First(configId, null);
			fail();
		} catch (NoSuchWebCacheServerException expected) {
		}
	}
}
