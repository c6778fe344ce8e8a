/*
 * Maps the two-column TestSmallEntity table, a numeric key and one string property, onto a bean
 * with getters, setters, copying and cache-key support. clone and copyData move both fields
 * through the getters and setters. Identity, hashing, ordering and the cache key all rest on the
 * primary key.
 */
package com.kt.test.model;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import java.sql.Types;

import org.codehaus.jackson.annotate.JsonIgnore;

public class TestSmallEntityModelImpl extends AbstractModel implements ICacheable {

	public final static String TABLE_NAME = "TestSmallEntity";
	/**
	 * Column name and java.sql.Types pairs in field order; the create statement makes the key
	 * column auto-incremented.
	 */
	public final static Object[][] TABLE_COLUMNS = { { "testSmallEntityId", new Integer(Types.BIGINT) },
			{ "testProp", new Integer(Types.VARCHAR) } };
	public final static String TABLE_SQL_CREATE = "create table TestSmallEntity (testSmallEntityId BIGINT not null primary key AUTO_INCREMENT,testProp VARCHAR(75) null)";
	public final static String TABLE_SQL_DROP = "drop table TestSmallEntity";
	public final static String DATA_SOURCE = "gpDataSource";
	public final static String SESSION_FACTORY = "gpSessionFactory";
	public final static String TX_MANAGER = "gpTransactionManager";

	/**
	 * Set at class load from TestSmallEntity and shared by every cache key of this type.
	 */
	protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(TestSmallEntity.class);
	protected Long _testSmallEntityId;
	protected String _testProp;

	@JsonIgnore
	public Long getPrimaryKey() {
		return _testSmallEntityId;
	}

	public void setPrimaryKey(Long pk) {
		setTestSmallEntityId(pk);
	}

	public Long getTestSmallEntityId() {
		return _testSmallEntityId;
	}

	/**
	 * Assigns only when the value changes; an equal value keeps the existing Long object.
	 */
	public void setTestSmallEntityId(Long testSmallEntityId) {
		if ((testSmallEntityId == null && _testSmallEntityId != null)
				|| (testSmallEntityId != null && _testSmallEntityId == null)
				|| (testSmallEntityId != null && _testSmallEntityId != null && !testSmallEntityId
						.equals(_testSmallEntityId))) {
			_testSmallEntityId = testSmallEntityId;
		}
	}

	public String getTestProp() {
		return GetterUtil.getString(_testProp);
	}

	public void setTestProp(String testProp) {
		if ((testProp == null && _testProp != null) || (testProp != null && _testProp == null)
				|| (testProp != null && _testProp != null && !testProp.equals(_testProp))) {
			_testProp = testProp;
		}
	}

	@Override
	public Object clone() {
		TestSmallEntity clone = new TestSmallEntity();

		return clone(clone);
	}

	/**
	 * Fills the given instance through getters, so testProp arrives after GetterUtil.getString
	 * conversion.
	 */
	public Object clone(TestSmallEntity inputClone) {
		TestSmallEntity clone = inputClone;

		clone.setTestSmallEntityId(getTestSmallEntityId());
		clone.setTestProp(getTestProp());

		return clone;
	}

	@Override
	public Object deepClone() {
		// deepClone(TestSmallEntity) hands back its argument, so the result is the same as
		// clone().
		TestSmallEntity clone = (TestSmallEntity) clone();

		return deepClone(clone);
	}

	public Object deepClone(TestSmallEntity inputClone) {
		TestSmallEntity clone = inputClone;

		return clone;
	}

	public void copyData(TestSmallEntity data) {
		if (data != null) {
			setTestSmallEntityId(data.getTestSmallEntityId());
			setTestProp(data.getTestProp());
		}
	}

	@Override
	public void lazyLoadAll() {

	}

	// Orders by primary key.
	public int compareTo(Object obj) {
		// Null sorts this object first with -1; an argument that is not a TestSmallEntityModelImpl
		// throws ClassCastException at the cast.
		if (obj == null) {
			return -1;
		}
		TestSmallEntityModelImpl testSmallEntity = (TestSmallEntityModelImpl) obj;
		Long pk = testSmallEntity.getPrimaryKey();
		// Compares by Long value, so key 3 against key 7 gives -1; a null key on either side
		// throws NullPointerException.
		return getPrimaryKey().compareTo(pk);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Keyless entities equal nothing, which fits the 0 hash they all share.
		if (getPrimaryKey() == null) {
			return false;
		}
		TestSmallEntityModelImpl testSmallEntity = null;
		try {
			testSmallEntity = (TestSmallEntityModelImpl) obj;
		} catch (ClassCastException cce) {
			return false;
		}
		Long pk = testSmallEntity.getPrimaryKey();
		if (getPrimaryKey().equals(pk)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return getPrimaryKey() == null ? 0 : getPrimaryKey().hashCode();
	}

	@Override
	@JsonIgnore
	public String getCacheKey() {
		return getCacheKey(getPrimaryKey());
	}

	@Override
	@JsonIgnore
	public String getCacheKeyPrefix() {
		return CACHE_PREFIX;
	}

	/**
	 * A null key gives a null cache key; key 5 gives KeyUtil.concat(CACHE_PREFIX, "5").
	 */
	public static String getCacheKey(Long pk) {
		if (pk == null) {
			return null;
		} else {
			return KeyUtil.concat(CACHE_PREFIX, pk.toString());
		}
	}

	public static String getCacheKeyPrefixStatic() {
		return CACHE_PREFIX;
	}

}
