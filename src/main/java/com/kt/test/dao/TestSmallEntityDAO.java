/*
 * Declares data access for TestSmallEntity records keyed by Long: list lookups by testProp with an
 * optional offset, limit and ordering, first and last lookups that throw when nothing matches,
 * deletion by testProp or of every record, and existence and count queries. Generic CRUD
 * operations come from GenericDao.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.common.util.OrderByComparator;
import com.kt.test.NoSuchTestSmallEntityException;
import com.kt.test.model.TestSmallEntity;

import java.util.List;

public interface TestSmallEntityDAO extends GenericDao<TestSmallEntity, Long> {

	public List<TestSmallEntity> findByTestProp(String testProp);

	public List<TestSmallEntity> findByTestProp(String testProp, int start,
			int maxResults);

	public List<TestSmallEntity> findByTestProp(String testProp, int start,
			int maxResults, OrderByComparator obc);

	public TestSmallEntity findByTestProp_First(String testProp,
			OrderByComparator obc) throws NoSuchTestSmallEntityException;

	public TestSmallEntity findByTestProp_Last(String testProp,
			OrderByComparator obc) throws NoSuchTestSmallEntityException;

	public void removeByTestProp(String testProp);

	public void removeAll();

	public boolean existsTestProp(String testProp);

	public int countByTestProp(String testProp);

	public int countAll();}
