/*
 * Checks the value rules of the sample model classes with objects built in memory, without a
 * database. It covers equality and hash code by primary key, ordering, clone against deepClone
 * against copyData, and the format of cache keys. The helpers set only a key and, for TestEntity,
 * the field it sorts by, which is all these rules read.
 */
package com.kt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kt.test.model.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Equality, order, copies and cache keys of the sample models. */
public class SampleModelRulesTest {

	/**
	 * Sets only the id and propString1, the field TestEntity sorts by.
	 */
	private static TestEntity entity(Long id, String propString1) {
		TestEntity e = new TestEntity();
		e.setTestEntityId(id);
		e.setPropString1(propString1);
		return e;
	}

	/**
	 * SiteCategory1 keyed by a composite SiteCategory1PK of site id and id.
	 */
	private static SiteCategory1 category(long siteId, long id) {
		SiteCategory1 c = new SiteCategory1();
		c.setPrimaryKey(new SiteCategory1PK(siteId, id));
		return c;
	}

	@Test
	public void equalsHashCodeAndCompareToByKey() {
		TestEntity a = entity(1L, "b"), sameKey = entity(1L, "other"), keyless = entity(null, "b");
		// Equal ids make equal entities even though propString1 differs.
		assertEquals(a, sameKey);
		assertEquals(a.hashCode(), sameKey.hashCode());
		assertFalse(a.equals(entity(2L, "b")));
		// An entity with a null id isn't equal even to itself.
		assertFalse(keyless.equals(keyless));
		assertFalse(a.equals("b"));
		// TestEntity orders by propString1 ignoring case, null last
		assertTrue(a.compareTo(entity(2L, "A")) > 0);
		assertEquals(0, a.compareTo(entity(2L, "B")));
		// Comparing with null gives exactly -1.
		assertEquals(-1, a.compareTo(null));

		SiteCategory1 c = category(5, 7);
		// A field outside the key, set to show it affects neither equality nor hash code.
		c.setSubjectCategory1Name("x");
		assertEquals(category(5, 7), c);
		assertEquals(category(5, 7).hashCode(), c.hashCode());
		assertFalse(c.equals(category(5, 8)));
		// Ordered by site id first, then id: (5,7) comes before (5,8) and after (4,9), even though
		// 9 is greater than 7.
		assertTrue(c.compareTo(category(5, 8)) < 0);
		assertTrue(c.compareTo(category(4, 9)) > 0);

		Site s1 = new Site(), s2 = new Site();
		s1.setSiteId(1L);
		s2.setSiteId(2L);
		assertTrue(s1.compareTo(s2) < 0);
		// clone keeps the id, so the copy equals the original.
		assertEquals(s2, s2.clone());
	}

	@Test
	public void cloneDeepCloneAndCopyData() {
		Site site = new Site();
		site.setSiteId(3L);
		site.setSiteName("site");
		SiteHost host = new SiteHost();
		host.setSiteHostId(4L);
		host.setSite(site);
		site.setSiteHosts(Arrays.asList(host));
		SiteStatusType status = new SiteStatusType();
		status.setSiteStatusTypeId(5L);
		site.setSiteStatusType(status);
		SiteGroup group = new SiteGroup();
		group.setSiteGroupId(6L);
		site.setSiteGroups(Collections.singleton(group));

		Site clone = (Site) site.clone();
		assertEquals("site", clone.getSiteName());
		// clone copies plain fields such as the name but leaves siteHosts null.
		assertNull(clone.getSiteHosts());
		// deepClone copies the hosts, status type and groups into new objects that still equal the
		// originals. Each cloned host points back to a site copy, not to the original.
		Site deep = (Site) site.deepClone();
		SiteHost deepHost = deep.getSiteHosts().get(0);
		assertEquals(host, deepHost);
		assertNotSame(host, deepHost);
		assertEquals(site, deepHost.getSite());
		assertNotSame(site, deepHost.getSite());
		assertNotSame(status, deep.getSiteStatusType());
		assertEquals(status, deep.getSiteStatusType());
		assertNotSame(group, deep.getSiteGroups().iterator().next());
		assertEquals(site.getSiteGroups(), deep.getSiteGroups());
		Site copy = new Site();
		// copyData shares collections: the host list is the very same object.
		copy.copyData(site);
		assertEquals(site, copy);
		assertSame(site.getSiteHosts(), copy.getSiteHosts());
		// copyData(null) leaves the target unchanged.
		copy.copyData(null);
		assertEquals("site", copy.getSiteName());

		SiteCategory1 parent = category(5, 7);
		SiteCategory2 child = new SiteCategory2();
		child.setPrimaryKey(new SiteCategory2PK(5L, 9L));
		child.setSiteCategory1(parent);
		parent.setSecondaryCategory(Arrays.asList(child));
		// Deep-cloning the parent copies the child. The child's back reference is an equal parent
		// copy whose secondary categories are null.
		SiteCategory2 deepChild = ((SiteCategory1) parent.deepClone()).getSecondaryCategory().get(0);
		assertEquals(child, deepChild);
		assertNotSame(child, deepChild);
		assertEquals(parent, deepChild.getSiteCategory1());
		assertNull(deepChild.getSiteCategory1().getSecondaryCategory());

		CollectionModule module = new CollectionModule();
		module.setCollectionId(8L);
		module.setDisplayName("shown");
		module.setCollectionModuleName("module");
		// clone keeps the key, which getPrimaryKey reports as the collection id, and both name
		// fields.
		CollectionModule moduleClone = (CollectionModule) module.clone();
		assertEquals(Long.valueOf(8L), moduleClone.getPrimaryKey());
		assertEquals("shown", moduleClone.getDisplayName());
		assertEquals("module", moduleClone.getCollectionModuleName());
	}

	@Test
	public void cacheKeys() {
		// The cache key is the prefix plus the id; with no id the key is null.
		assertEquals("kt-TestEntity:42", entity(42L, "x").getCacheKey());
		assertNull(entity(null, "x").getCacheKey());
		assertEquals("kt-TestEntity:", entity(1L, "x").getCacheKeyPrefix());
		// A composite key is written as its fields in braces after the prefix.
		assertEquals("kt-SiteCategory1:{siteId=5, subjectCategory1Id=7}", category(5, 7).getCacheKey());
		// The static form builds the same key from an id, without an instance.
		assertEquals(Site.getCacheKeyPrefixStatic() + "3", Site.getCacheKey(3L));
	}
}
