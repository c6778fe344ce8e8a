/*
 * Checks the persistence layer used outside Spring-managed transactions. HibernateUtil binds a
 * session to the thread, DaoFactory hands out DAOs that work in that session, and closeSession
 * makes their changes final. A JdbcTemplate on the same DataSource inserts the starting row and
 * counts rows afterwards, so the assertions see only what reached the database. The second test
 * checks that the static getDAO and getService lookups return Spring AOP proxies whose target is
 * the matching Impl class.
 */
package com.kt.common.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kt.cacheconfig.dao.RemoteCacheConfigurationDAO;
import com.kt.cacheconfig.dao.RemoteCacheConfigurationDAOBaseImpl;
import com.kt.cacheconfig.dao.RemoteCacheConfigurationDAOImpl;
import com.kt.cacheconfig.model.RemoteCacheConfiguration;
import com.kt.cacheconfig.service.RemoteCacheConfigurationServiceBaseImpl;
import com.kt.cacheconfig.service.RemoteCacheConfigurationServiceImpl;
import com.kt.cacheconfig.service.RemoteCacheServerServiceBaseImpl;
import com.kt.cacheconfig.service.RemoteCacheServerServiceImpl;
import com.kt.common.persistence.dao.DaoFactory;
import com.kt.common.persistence.dao.hibernate.HibernateUtil;
import com.kt.webcache.dao.WebCacheConfigurationDAOBaseImpl;
import com.kt.webcache.dao.WebCacheConfigurationDAOImpl;
import com.kt.webcache.dao.WebCacheServerDAOBaseImpl;
import com.kt.webcache.dao.WebCacheServerDAOImpl;
import com.kt.webcache.model.WebCacheConfiguration;
import com.kt.webcache.persistence.WebCacheConfigurationPersistence;
import com.kt.webcache.service.WebCacheConfigurationServiceBaseImpl;
import com.kt.webcache.service.WebCacheConfigurationServiceImpl;
import com.kt.webcache.service.WebCacheServerServiceBaseImpl;
import com.kt.webcache.service.WebCacheServerServiceImpl;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.aop.framework.Advised;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** DaoFactory and HibernateUtil outside Spring transactions, and the static getDAO()/getService(). */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath*:spring/*.xml")
public class PersistenceFrameworkTest {

	/**
	 * Every row the first test touches has this type, so the counts and the final removeByType
	 * calls see only those rows.
	 */
	private static final int TYPE = 220;

	@Autowired
	private DataSource gpDataSource;

	@Test
	public void daoFactoryDaosWorkInTheThreadSessionOfHibernateUtil() throws Exception {
		// Plain JDBC outside the Hibernate session, so the starting row exists before the session
		// opens and the later counts see only committed data.
		JdbcTemplate jdbc = new JdbcTemplate(gpDataSource);
		// The one row that exists beforehand, with only type set; findByType must return it.
		jdbc.update("INSERT INTO RemoteCacheConfiguration (type) VALUES (?)", TYPE);
		RemoteCacheConfiguration config = new RemoteCacheConfiguration();
		config.setType(TYPE);
		WebCacheConfiguration webConfig = new WebCacheConfiguration();
		webConfig.setType(TYPE);
		// Opens the thread's session that the DAOs below use; closeSession in finally releases it
		// even when an assertion fails.
		HibernateUtil.currentSession();
		try {
			RemoteCacheConfigurationDAO dao = DaoFactory.getDao(RemoteCacheConfigurationDAOImpl.class);
			assertEquals(1, dao.findByType(TYPE).size());
			// config has no id yet, so update inserts it, which is why countByType then gives 2.
			dao.update(config);
			assertEquals(2, dao.countByType(TYPE));
			// DaoFactory also serves a persistence interface, not only an Impl class.
			WebCacheConfigurationPersistence persistence = DaoFactory.getDao(WebCacheConfigurationPersistence.class);
			persistence.update(webConfig);
			assertEquals(webConfig, persistence.findByType_Last(TYPE, null));
		} finally {
			HibernateUtil.closeSession();
		}
		// closeSession committed the new rows and left the row that was only read as it was.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM RemoteCacheConfiguration"
				+ " WHERE type = ? AND poolName IS NULL AND miscellaneous IS NULL", Integer.class, TYPE));
		// A new thread session, so the finds below read what the first session left in the
		// database.
		HibernateUtil.currentSession();
		try {
			assertEquals(1, DaoFactory.getDao(WebCacheConfigurationDAOImpl.class).countByType(TYPE));
			RemoteCacheConfigurationDAO dao = DaoFactory.getDao(RemoteCacheConfigurationDAOImpl.class);
			// The id on config was filled in when the first session inserted it.
			assertEquals(config, dao.findById(config.getRemoteCacheConfigurationId()));
			// Removes both the JDBC row and the inserted one. The JDBC counts after closeSession
			// check that the deletes became final.
			dao.removeByType(TYPE);
			DaoFactory.getDao(WebCacheConfigurationDAOImpl.class).removeByType(TYPE);
		} finally {
			HibernateUtil.closeSession();
		}
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM RemoteCacheConfiguration WHERE type = ?", Integer.class, TYPE));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM WebCacheConfiguration WHERE type = ?", Integer.class, TYPE));
	}

	/**
	 * Passes only when bean is an AOP proxy whose target class is exactly targetClass, not a
	 * subclass of it.
	 */
	private static void assertTransactionProxyOf(Class<?> targetClass, Object bean) throws Exception {
		assertTrue(AopUtils.isAopProxy(bean));
		assertEquals(targetClass, ((Advised) bean).getTargetSource().getTarget().getClass());
	}

	@Test
	public void staticLookupsReturnTheTransactionBeans() throws Exception {
		// Each static lookup on a BaseImpl class must return the Spring bean that wraps the
		// matching Impl, not a new plain instance.
		assertTransactionProxyOf(RemoteCacheConfigurationDAOImpl.class, RemoteCacheConfigurationDAOBaseImpl.getDAO());
		assertTransactionProxyOf(WebCacheConfigurationDAOImpl.class, WebCacheConfigurationDAOBaseImpl.getDAO());
		assertTransactionProxyOf(WebCacheServerDAOImpl.class, WebCacheServerDAOBaseImpl.getDAO());
		assertTransactionProxyOf(RemoteCacheConfigurationServiceImpl.class, RemoteCacheConfigurationServiceBaseImpl.getService());
		assertTransactionProxyOf(RemoteCacheServerServiceImpl.class, RemoteCacheServerServiceBaseImpl.getService());
		assertTransactionProxyOf(WebCacheConfigurationServiceImpl.class, WebCacheConfigurationServiceBaseImpl.getService());
		assertTransactionProxyOf(WebCacheServerServiceImpl.class, WebCacheServerServiceBaseImpl.getService());
	}
}
