/*
 * Exercises the generated services of the sample entities against the database of the root Spring
 * context, one test per group of related entities. Each test first empties the tables it touches,
 * because rows left by other tests would change every count. The finder tests check paging,
 * first/last lookups under an order and the exception on no match. The crud helper runs one
 * save/read/update/remove cycle for any ServiceBase. The association tests save parents, children
 * and referenced rows in a set order, read them back inside a transaction, and check what removal
 * cascades to.
 */
package com.kt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.kt.common.service.ServiceBase;
import com.kt.common.util.OrderByComparator;
import com.kt.test.model.*;
import com.kt.test.service.*;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionTemplate;

/** The services of the other sample entities against MariaDB through the root context. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath*:spring/*.xml")
public class SampleServicesTest {

	/**
	 * Each service is the bean whose name ends in ".transaction", so every call runs in its own
	 * transaction and lazy associations cannot be read outside the read helper.
	 */
	@Autowired @Qualifier("com.kt.test.service.TestSmallEntityService.transaction") TestSmallEntityService small;
	@Autowired @Qualifier("com.kt.test.service.SiteService.transaction") SiteService sites;
	@Autowired @Qualifier("com.kt.test.service.SiteHostService.transaction") SiteHostService hosts;
	@Autowired @Qualifier("com.kt.test.service.SiteGroupService.transaction") SiteGroupService groups;
	@Autowired @Qualifier("com.kt.test.service.SiteStatusTypeService.transaction") SiteStatusTypeService statusTypes;
	@Autowired @Qualifier("com.kt.test.service.SiteCategory1Service.transaction") SiteCategory1Service categories1;
	@Autowired @Qualifier("com.kt.test.service.SiteCategory2Service.transaction") SiteCategory2Service categories2;
	@Autowired @Qualifier("com.kt.test.service.CollectionService.transaction") CollectionService collections;
	@Autowired @Qualifier("com.kt.test.service.CollectionModuleService.transaction") CollectionModuleService modules;
	@Autowired @Qualifier("com.kt.test.service.CollectionObjectTypeService.transaction") CollectionObjectTypeService objectTypes;
	@Autowired @Qualifier("com.kt.test.service.ScheduleService.transaction") ScheduleService schedules;
	@Autowired PlatformTransactionManager transactionManager;
	@Autowired @Qualifier("gpDataSource") DataSource dataSource;

	/**
	 * Shared counter for the second part of composite keys, so that every SiteCategory1 and
	 * SiteCategory2 saved in one run gets a distinct key, across both saves of a crud cycle and
	 * across both category services.
	 */
	private static long next = 1;

	/**
	 * Wraps a fixed ordering string as a comparator; the services take that string from
	 * getOrderBy.
	 */
	private static OrderByComparator orderBy(final String hql) {
		return new OrderByComparator() {
			public String getOrderBy() {
				return hql;
			}
		};
	}

	/** Reads inside one transaction, so that lazy associations load from the database. */
	private void read(final Runnable reads) {
		// A new template per call opens one transaction around all the reads, so associations
		// loaded inside it resolve in the same session.
		new TransactionTemplate(transactionManager).execute(new TransactionCallbackWithoutResult() {
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				reads.run();
			}
		});
	}

	@Test
	public void smallEntityFinders() throws Exception {
		// Empties the table first, so the counts below see only the three rows saved here.
		small.removeAll();
		TestSmallEntity[] rows = new TestSmallEntity[3];
		for (int i = 0; i < 3; i++) {
			rows[i] = new TestSmallEntity();
			// Rows 0 and 1 share the value "p" and row 2 gets "q", so the finders below should
			// match two rows.
			rows[i].setTestProp(i < 2 ? "p" : "q");
			small.update(rows[i]);
		}
		assertEquals(2, small.findByTestProp("p").size());
		// Range 1 to 5 over the two matches skips the first one, leaving 1.
		assertEquals(1, small.findByTestProp("p", 1, 5).size());
		OrderByComparator byId = orderBy("testSmallEntityId ASC");
		// Under ascending id, the first match is rows[0] and the last is rows[1], which holds only
		// if ids grow in save order.
		assertEquals(rows[0], small.findByTestProp_First("p", byId));
		assertEquals(rows[1], small.findByTestProp_Last("p", byId));
		// Descending order with range 0 to 1 yields just the highest id, rows[1].
		assertEquals(rows[1], small.findByTestProp("p", 0, 1, orderBy("testSmallEntityId DESC")).get(0));
		try {
			// The _Last finder throws, not returns null, when nothing matches, even with a null
			// comparator.
			small.findByTestProp_Last("none", null);
			fail();
		} catch (NoSuchTestSmallEntityException expected) {
		}
		assertEquals(2, small.countByTestProp("p"));
		// Removes only the two "p" rows, leaving the "q" row for countAll.
		small.removeByTestProp("p");
		assertEquals(1, small.countAll());
		small.removeAll();
		assertEquals(0, small.countAll());
	}

	@Test
	public void siteFinders() throws Exception {
		sites.removeAll();
		Site[] rows = new Site[3];
		for (int i = 0; i < 3; i++) {
			rows[i] = new Site();
			rows[i].setSiteName(i < 2 ? "s" : "t");
			sites.update(rows[i]);
		}
		assertEquals(2, sites.findByName("s").size());
		assertEquals(1, sites.findByName("s", 1, 5).size());
		// The same two matches seen from both ends: first under descending id and last under
		// ascending id are both rows[1].
		assertEquals(rows[1], sites.findByName_First("s", orderBy("siteId DESC")));
		assertEquals(rows[1], sites.findByName_Last("s", orderBy("siteId ASC")));
		try {
			sites.findByName_First("none", null);
			fail();
		} catch (NoSuchSiteException expected) {
		}
		assertEquals(2, sites.countByName("s"));
		sites.removeByName("s");
		assertEquals(1, sites.countAll());
		sites.removeAll();
		assertEquals(0, sites.countAll());
	}

	/** Saves two rows, reads one back, updates it, removes it, then removes all. */
	private <T, K extends Serializable> void crud(ServiceBase<T, ?, K> service, IntSupplier countAll, Runnable removeAll,
			Supplier<T> make, Function<T, K> id, Function<T, Object> value, Consumer<T> change) {
		// Cleans up before as well as after, so a cycle that failed earlier leaves no rows to
		// break this count.
		removeAll.run();
		T one = make.get();
		service.update(one);
		// A second row proves below that remove deletes only the given row: the count drops from 2
		// to 1, not to 0.
		service.update(make.get());
		assertEquals(2, countAll.getAsInt());
		assertEquals(2, service.findAll().size());
		// The id of the saved object is read after update, so update must have assigned it on the
		// given instance.
		T read = service.findById(id.apply(one));
		assertEquals(one, read);
		assertEquals(value.apply(one), value.apply(read));
		change.accept(read);
		service.update(read);
		// Reads the row again after the update and compares the changed value with what the
		// database now holds.
		assertEquals(value.apply(read), value.apply(service.findById(id.apply(one))));
		service.remove(read);
		assertEquals(1, countAll.getAsInt());
		// findById returns null for a removed id instead of throwing.
		assertNull(service.findById(id.apply(one)));
		removeAll.run();
		assertEquals(0, countAll.getAsInt());
	}

	/**
	 * Builds a Calendar at an exact millisecond instant, so a stored value can be compared by
	 * millis.
	 */
	private static Calendar calendar(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return calendar;
	}

	@Test
	public void crudOfTheSmallEntities() throws Exception {
		crud(hosts, hosts::countAll, hosts::removeAll, () -> {
			SiteHost h = new SiteHost();
			h.setUserName("u");
			return h;
		}, SiteHost::getSiteHostId, SiteHost::getUserName, h -> h.setUserName("v"));
		crud(groups, groups::countAll, groups::removeAll, () -> {
			SiteGroup g = new SiteGroup();
			g.setSiteGroupTypeName("g");
			return g;
		}, SiteGroup::getSiteGroupId, SiteGroup::getSiteGroupTypeName, g -> g.setSiteGroupTypeName("h"));
		crud(statusTypes, statusTypes::countAll, statusTypes::removeAll, () -> {
			SiteStatusType t = new SiteStatusType();
			t.setSiteStatusTypeName("on");
			return t;
		}, SiteStatusType::getSiteStatusTypeId, SiteStatusType::getSiteStatusTypeName, t -> t.setSiteStatusTypeName("off"));
		crud(categories1, categories1::countAll, categories1::removeAll, () -> {
			SiteCategory1 c = new SiteCategory1();
			// Keys (1, next) use the shared counter, so both rows of the cycle get different keys.
			c.setPrimaryKey(new SiteCategory1PK(1L, next++));
			c.setSubjectCategory1Name("c");
			return c;
		}, SiteCategory1::getPrimaryKey, SiteCategory1::getSubjectCategory1Name, c -> c.setSubjectCategory1Name("d"));
		crud(categories2, categories2::countAll, categories2::removeAll, () -> {
			SiteCategory2 c = new SiteCategory2();
			c.setPrimaryKey(new SiteCategory2PK(1L, next++));
			c.setSubjectCategory2Name("c");
			return c;
		}, SiteCategory2::getPrimaryKey, SiteCategory2::getSubjectCategory2Name, c -> c.setSubjectCategory2Name("d"));
		crud(collections, collections::countAll, collections::removeAll, () -> {
			Collection c = new Collection();
			c.setDisplayName("c");
			return c;
		}, Collection::getCollectionId, Collection::getDisplayName, c -> c.setDisplayName("d"));
		crud(modules, modules::countAll, modules::removeAll, () -> {
			CollectionModule m = new CollectionModule();
			m.setCollectionModuleName("m");
			return m;
		}, CollectionModule::getCollectionId, CollectionModule::getCollectionModuleName, m -> m.setCollectionModuleName("n"));
		crud(objectTypes, objectTypes::countAll, objectTypes::removeAll, () -> {
			CollectionObjectType t = new CollectionObjectType();
			t.setCollectionObjTypeName("t");
			return t;
		}, CollectionObjectType::getCollectionObjectTypeId, CollectionObjectType::getCollectionObjTypeName,
				t -> t.setCollectionObjTypeName("u"));
		crud(schedules, schedules::countAll, schedules::removeAll, () -> {
			Schedule s = new Schedule();
			// The value compared is getTimeInMillis, so Calendar fields such as time zone do not
			// decide equality; the change moves the instant to a second, distinct millisecond
			// value.
			s.setScheduledDateTime(calendar(1577876400000L));
			return s;
		}, Schedule::getScheduleId, s -> s.getScheduledDateTime().getTimeInMillis(),
				s -> s.setScheduledDateTime(calendar(1580554800000L)));
		// the model's create statement makes the table (here as a temporary one of this connection)
		try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
			// A temporary table hides the permanent one of the same name only on this connection,
			// so the create statement runs without touching the real table.
			statement.execute(ScheduleModelImpl.TABLE_SQL_CREATE.replace("create table", "create temporary table"));
			// "drop temporary table" can only drop the temporary table, so the permanent Schedule
			// table stays.
			statement.execute("drop temporary table Schedule");
		}
	}

	@Test
	public void siteWithHostsGroupsAndStatusType() {
		// Groups are emptied as well, since the last assertion counts all groups.
		sites.removeAll();
		groups.removeAll();
		SiteStatusType status = new SiteStatusType();
		status.setSiteStatusTypeName("open");
		// The status type is saved before the site that refers to it.
		statusTypes.update(status);
		final Site site = new Site();
		site.setSiteName("site");
		site.setSiteStatusType(status);
		site.setSiteGroups(new HashSet<SiteGroup>());
		for (String name : new String[] { "g1", "g2" }) {
			SiteGroup group = new SiteGroup();
			group.setSiteGroupTypeName(name);
			// Each group is saved on its own before it joins the site's set; hosts are not, and
			// reach the database only through the site.
			groups.update(group);
			site.getSiteGroups().add(group);
		}
		SiteHost h1 = new SiteHost(), h2 = new SiteHost();
		h1.setSite(site);
		h2.setSite(site);
		site.setSiteHosts(Arrays.asList(h1, h2));
		// One update of the site stores both hosts through its list, as the count of 2 below
		// shows.
		sites.update(site);
		assertEquals(2, hosts.countAll());
		read(() -> {
			Site read = sites.findById(site.getSiteId());
			assertEquals(2, read.getSiteHosts().size());
			// Inside one transaction the host's back-reference is the very Site instance that was
			// loaded, not a copy.
			assertSame(read, read.getSiteHosts().get(0).getSite());
			assertEquals(site.getSiteGroups(), read.getSiteGroups());
			assertEquals("open", read.getSiteStatusType().getSiteStatusTypeName());
		});
		// Removing the site removes its hosts but leaves both groups.
		sites.remove(site);
		assertEquals(0, hosts.countAll());
		assertEquals(2, groups.countAll());
	}

	@Test
	public void updateOfAStoredSiteMakesTheGivenObjectAndItsNewChildrenPersistent() {
		sites.removeAll();
		groups.removeAll();
		final Site site = new Site();
		site.setSiteGroups(new HashSet<SiteGroup>());
		site.setSiteHosts(new ArrayList<SiteHost>());
		// The first update stores the site with empty collections; the host and group are added
		// afterwards to a site that is already stored.
		sites.update(site);
		SiteHost host = new SiteHost();
		host.setSite(site);
		site.getSiteHosts().add(host);
		SiteGroup group = new SiteGroup();
		groups.update(group);
		site.getSiteGroups().add(group);
		// Storing the site again gives the new host an id on the same object that was passed in.
		sites.update(site);
		assertNotNull(host.getSiteHostId());
		// A third update with nothing changed must not add rows, which the host count of 1 and the
		// group set of size 1 confirm.
		sites.update(site); // stores neither the host nor the group's row again
		assertEquals(1, hosts.countAll());
		read(() -> assertEquals(1, sites.findById(site.getSiteId()).getSiteGroups().size()));
		sites.remove(site);
	}

	@Test
	public void categoryWithItsChildrenAndCollectionsApartFromModules() {
		categories1.removeAll();
		categories2.removeAll();
		final SiteCategory1 parent = new SiteCategory1(), other = new SiteCategory1();
		// Both parents share the first key part 5; only the second part tells them apart.
		parent.setPrimaryKey(new SiteCategory1PK(5L, 1L));
		parent.setSubjectCategory1Name("parent");
		other.setPrimaryKey(new SiteCategory1PK(5L, 2L));
		// other is saved first, since children[2] refers to it and is saved on its own below.
		categories1.update(other);
		SiteCategory2[] children = new SiteCategory2[3];
		for (int i = 0; i < 3; i++) {
			children[i] = new SiteCategory2();
			children[i].setPrimaryKey(new SiteCategory2PK(5L, 10L + i));
			children[i].setSiteCategory1(i < 2 ? parent : other);
		}
		parent.setSecondaryCategory(Arrays.asList(children[0], children[1]));
		// Saving the parent also stores children 0 and 1 through its list, but not children[2],
		// which refers to other.
		categories1.update(parent);
		categories2.update(children[2]);
		read(() -> {
			SiteCategory1 read = categories1.findById(parent.getPrimaryKey());
			// The list reads back in the same order as it was given.
			assertEquals(Arrays.asList(children[0], children[1]), read.getSecondaryCategory());
			assertEquals("parent", categories2.findById(children[1].getPrimaryKey()).getSiteCategory1()
					.getSubjectCategory1Name());
		});
		categories1.removeAll();
		// Removing all SiteCategory1 rows removes every SiteCategory2 row too, children[2] of
		// other included.
		assertEquals(0, categories2.countAll());

		collections.removeAll();
		modules.removeAll();
		CollectionObjectType type = new CollectionObjectType();
		type.setCollectionObjTypeName("type");
		objectTypes.update(type);
		final Collection collection = new Collection();
		// The object type is saved first, because the collection refers to it.
		collection.setCollectionObjectTypeId(type);
		collections.update(collection);
		// A module with no fields set, saved to check that collection operations leave it alone.
		modules.update(new CollectionModule());
		read(() -> assertEquals("type", collections.findById(collection.getCollectionId()).getCollectionObjectTypeId()
				.getCollectionObjTypeName()));
		// findAll returns only the collection, not the module.
		assertEquals(Arrays.asList(collection), collections.findAll());
		assertEquals(1, collections.countAll());
		collections.removeAll();
		// Removing all collections keeps the module.
		assertEquals(1, modules.countAll());
	}
}
