package com.kt.test.persistence;

import com.kt.test.dao.TestSmallEntityDAOBaseImpl;

/**
 * The persistence implementation for the small test entity: its queries are those of
 * TestSmallEntityDAOBaseImpl.
 */
public abstract class TestSmallEntityPersistenceBaseImpl extends TestSmallEntityDAOBaseImpl {

}
