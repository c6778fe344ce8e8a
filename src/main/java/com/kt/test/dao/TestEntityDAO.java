/*
 * DAO contract for TestEntity. To the generic operations it adds queries keyed on three lookups:
 * the pair propString1 and propString2, propInt, and date. For each key it declares three findBy
 * overloads, First and Last variants returning one entity that may throw
 * NoSuchTestEntityException, a removeBy, an exists check and a count. It also declares removeAll
 * and countAll over the whole table.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchTestEntityException;
import com.kt.test.model.TestEntity;

import java.util.Date;

public interface TestEntityDAO
	extends GenericDao<TestEntity, Long> {

	public java.util.List<TestEntity> findByPropStrings(String propString1, String propString2);

	public java.util.List<TestEntity> findByPropStrings(
		String propString1, String propString2, int start, int maxResults);

	/**
	 * The widest overload takes a paging window through start and maxResults plus an
	 * OrderByComparator; the narrower ones drop the trailing parameters.
	 */
	public java.util.List<TestEntity> findByPropStrings(
		String propString1, String propString2, int start, int maxResults,
		OrderByComparator obc);

	public TestEntity findByPropStrings_First(String propString1, String propString2,
		OrderByComparator obc) throws NoSuchTestEntityException;

	public TestEntity findByPropStrings_Last(String propString1, String propString2,
		OrderByComparator obc) throws NoSuchTestEntityException;

	/**
	 * propInt is a primitive, so unlike the String and Date keys it can never be null.
	 */
	public java.util.List<TestEntity> findByPropInt(int propInt);

	public java.util.List<TestEntity> findByPropInt(
		int propInt, int start, int maxResults);

	public java.util.List<TestEntity> findByPropInt(
		int propInt, int start, int maxResults,
		OrderByComparator obc);

	public TestEntity findByPropInt_First(int propInt,
		OrderByComparator obc) throws NoSuchTestEntityException;

	public TestEntity findByPropInt_Last(int propInt,
		OrderByComparator obc) throws NoSuchTestEntityException;

	public java.util.List<TestEntity> findByDate(Date date);

	public java.util.List<TestEntity> findByDate(
		Date date, int start, int maxResults);

	public java.util.List<TestEntity> findByDate(
		Date date, int start, int maxResults,
		OrderByComparator obc);

	public TestEntity findByDate_First(Date date,
		OrderByComparator obc) throws NoSuchTestEntityException;

	public TestEntity findByDate_Last(Date date,
		OrderByComparator obc) throws NoSuchTestEntityException;

	/**
	 * Bulk deletes are declared per key with no return value, so callers get no count of removed
	 * rows.
	 */
	public void removeByPropStrings(String propString1, String propString2);

	public void removeByPropInt(int propInt);

	public void removeByDate(Date date);

	public void removeAll();

	public boolean existsPropStrings(String propString1, String propString2);

	public int countByPropStrings(String propString1, String propString2);

	public boolean existsPropInt(int propInt);

	public int countByPropInt(int propInt);

	public boolean existsDate(Date date);

	public int countByDate(Date date);

 	public int countAll();
}
