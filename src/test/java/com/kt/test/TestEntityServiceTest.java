/*
 * Runs TestEntityService against the database of the root context in one long test: it saves three
 * entities, reads and updates one, then checks every finder family (by two strings, by int and by
 * date) with paging, first/last, ordering and no-match exceptions. It ends with the count and
 * remove methods, removing rows in steps until the table is empty.
 */
package com.kt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.kt.common.util.OrderByComparator;
import com.kt.test.model.TestEntity;
import com.kt.test.service.TestEntityService;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** TestEntityService against MariaDB through the root context. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath*:spring/*.xml")
public class TestEntityServiceTest {

	/**
	 * The ".transaction" bean, so each call runs in its own transaction.
	 */
	@Autowired
	@Qualifier("com.kt.test.service.TestEntityService.transaction")
	private TestEntityService service;

	/**
	 * Builds an unsaved entity; myRealTest is always "real" and propText is left unset.
	 */
	static TestEntity entity(String s1, String s2, int i, Date date) {
		TestEntity e = new TestEntity();
		e.setPropString1(s1);
		e.setPropString2(s2);
		e.setPropInt(i);
		e.setDate(date);
		e.setMyRealTest("real");
		return e;
	}

	private static String s1(TestEntity e) {
		return e.getPropString1();
	}

	@Test
	public void saveFindCountRemove() throws Exception {
		service.removeAll();
		Date d1 = new Date(1577876400000L), d2 = new Date(1580554800000L);
		// Saved in the order b, a, c, so ids grow in that order while the strings sort as a, b, c;
		// the date tests below rely on that gap.
		TestEntity b = entity("b", "x", 7, d1), a = entity("a", "x", 7, d1), c = entity("c", "y", 8, d2);
		for (TestEntity e : new TestEntity[] { b, a, c }) {
			service.update(e);
		}
		TestEntity read = service.findById(b.getTestEntityId());
		assertEquals("b", read.getPropString1());
		// Compares millis, since the date read back need not be the same Date class as the one
		// stored.
		assertEquals(d1.getTime(), read.getDate().getTime());
		read.setPropText("changed");
		service.update(read);
		assertEquals("changed", service.findById(b.getTestEntityId()).getPropText());
		assertEquals(3, service.findAll().size());

		assertEquals(1, service.findByPropStrings("a", "x").size());
		// Only one row matches, so a range starting at 1 is empty.
		assertEquals(0, service.findByPropStrings("a", "x", 1, 1).size());
		assertEquals(a, service.findByPropStrings_First("a", "x", null));
		assertEquals(c, service.findByPropStrings_Last("c", "y", null));
		assertEquals(2, service.findByPropInt(7).size());
		assertEquals(1, service.findByPropInt(7, 1, 5).size());
		// With one match, first and last are the same row.
		assertEquals(c, service.findByPropInt_First(8, null));
		assertEquals(c, service.findByPropInt_Last(8, null));
		// by date: lower(propString1) ascending, or the comparator's order
		assertEquals("b", s1(service.findByDate(d1, 1, 1).get(0)));
		assertEquals("a", s1(service.findByDate_First(d1, null)));
		assertEquals("b", s1(service.findByDate_Last(d1, null)));
		OrderByComparator desc = new OrderByComparator() {
			public String getOrderBy() {
				return "propString1 DESC";
			}
		};
		// With -1 for both bounds the call still returns rows, and under propString1 DESC b comes
		// first.
		assertEquals("b", s1(service.findByDate(d1, -1, -1, desc).get(0)));
		// The comparator reverses first and last: under DESC the last of a, b is a.
		assertEquals("a", s1(service.findByDate_Last(d1, desc)));
		try {
			service.findByPropInt_First(9, null);
			fail();
		} catch (NoSuchTestEntityException expected) {
		}
		try {
			// No row has this date, so the _Last finder throws instead of returning null.
			service.findByDate_Last(new Date(0), null);
			fail();
		} catch (NoSuchTestEntityException expected) {
		}

		assertEquals(1, service.countByPropStrings("a", "x"));
		assertEquals(2, service.countByPropInt(7));
		assertEquals(2, service.countByDate(d1));
		assertEquals(3, service.countAll());
		// Removing by d2 deletes only c.
		service.removeByDate(d2);
		assertEquals(2, service.countAll());
		service.removeByPropStrings("a", "x");
		assertEquals(1, service.countAll());
		// b is the only row left with propInt 7, so the table ends empty.
		service.removeByPropInt(7);
		assertEquals(0, service.countAll());
		// A row with a null date is still removed by removeAll.
		service.update(entity("d", "z", 1, null));
		service.removeAll();
		assertEquals(0, service.countAll());
	}
}
