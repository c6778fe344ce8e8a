/*
 * Maps one row of the TestEntity table onto a bean: static constants describe the table's columns
 * and its create and drop SQL, and each column has a field with a getter and a setter. clone,
 * deepClone and copyData move all fifteen fields between instances by calling those getters and
 * setters, so any conversion a getter does is carried into the copy. Identity rests on the primary
 * key, which drives equals, hashCode and the cache key built from CACHE_PREFIX. compareTo orders
 * by propString1 instead.
 */
package com.kt.test.model;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import java.sql.Types;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnore;

public class TestEntityModelImpl extends AbstractModel
	implements ICacheable {

	public final static String TABLE_NAME = "TestEntity";
	/**
	 * Each row pairs a column name with its java.sql.Types code, in the same order as the fields
	 * below; the column date_ backs the _date field.
	 */
	public final static Object[][] TABLE_COLUMNS = {
		{ "testEntityId", new Integer(Types.BIGINT) },
		{ "createdDate", new Integer(Types.DATE) },
		{ "createdBy", new Integer(Types.VARCHAR) },
		{ "modifiedDate", new Integer(Types.DATE) },
		{ "modifiedBy", new Integer(Types.VARCHAR) },
		{ "date_", new Integer(Types.DATE) },
		{ "propString1", new Integer(Types.VARCHAR) },
		{ "propString2", new Integer(Types.VARCHAR) },
		{ "propString3", new Integer(Types.LONGVARCHAR) },
		{ "propInt", new Integer(Types.INTEGER) },
		{ "propDouble", new Integer(Types.DOUBLE) },
		{ "propBoolean", new Integer(Types.BOOLEAN) },
		{ "propText", new Integer(Types.VARCHAR) },
		{ "propClob", new Integer(Types.VARCHAR) },
		{ "myRealTest", new Integer(Types.VARCHAR) }
	};
	/**
	 * MySQL-style DDL: the database fills testEntityId by AUTO_INCREMENT and createdDate with the
	 * current timestamp, and rejects rows whose propString1 or myRealTest is null.
	 */
	public final static String TABLE_SQL_CREATE = "create table TestEntity (testEntityId BIGINT not null primary key AUTO_INCREMENT,createdDate TIMESTAMP default CURRENT_TIMESTAMP ,createdBy VARCHAR(75) null,modifiedDate DATETIME null,modifiedBy VARCHAR(75) null,date_ DATETIME null,propString1 VARCHAR(75) not null ,propString2 VARCHAR(500) default '0'  null,propString3 TEXT null,propInt INTEGER default 0 ,propDouble DOUBLE(10,5),propBoolean BOOLEAN,propText VARCHAR(4000) null,propClob TEXT null,myRealTest VARCHAR(75) not null )";
	public final static String TABLE_SQL_DROP = "drop table TestEntity";
	public final static String DATA_SOURCE = "gpDataSource";
	public final static String SESSION_FACTORY = "gpSessionFactory";
	public final static String TX_MANAGER = "gpTransactionManager";

	/**
	 * Computed once when the class loads, from the TestEntity class rather than this one, and
	 * shared by the cache key of every instance.
	 */
	protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(TestEntity.class);
	protected Long _testEntityId;
	protected Date _createdDate;
	protected String _createdBy;
	protected Date _modifiedDate;
	protected String _modifiedBy;
	protected Date _date;
	protected String _propString1;
	protected String _propString2;
	protected String _propString3;
	/**
	 * Primitive fields start at 0, 0.0 and false and cannot hold null, unlike the object-typed
	 * fields around them.
	 */
	protected int _propInt;
	protected double _propDouble;
	protected boolean _propBoolean;
	protected String _propText;
	protected String _propClob;
	protected String _myRealTest;

	/**
	 * Hidden from Jackson output; the same value is still serialized through getTestEntityId.
	 */
	@JsonIgnore
	public Long getPrimaryKey() {
		return _testEntityId;
	}

	public void setPrimaryKey(Long pk) {
		setTestEntityId(pk);
	}

	public Long getTestEntityId() {
		return _testEntityId;
	}

	/**
	 * The three cases cover null to value, value to null and two unequal values. When old and new
	 * are equal the existing object is kept, so the net state matches a plain assignment; the
	 * other object setters follow the same pattern.
	 */
	public void setTestEntityId(Long testEntityId) {
		if ( (testEntityId == null && _testEntityId != null) ||
				 (testEntityId != null && _testEntityId == null) ||
				 (testEntityId != null && _testEntityId != null && !testEntityId.equals(_testEntityId)) ) {
			_testEntityId = testEntityId;
		}
	}

	public Date getCreatedDate() {
		return _createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		if ( (createdDate == null && _createdDate != null) ||
				 (createdDate != null && _createdDate == null) ||
				 (createdDate != null && _createdDate != null && !createdDate.equals(_createdDate)) ) {
			_createdDate = createdDate;
		}
	}

	public String getCreatedBy() {
		// String getters pass the raw field through GetterUtil.getString, so callers, clone and
		// copyData may see a value other than the one stored.
		return GetterUtil.getString(_createdBy);
	}

	public void setCreatedBy(String createdBy) {
		if ( (createdBy == null && _createdBy != null) ||
				 (createdBy != null && _createdBy == null) ||
				 (createdBy != null && _createdBy != null && !createdBy.equals(_createdBy)) ) {
			_createdBy = createdBy;
		}
	}

	public Date getModifiedDate() {
		return _modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		if ( (modifiedDate == null && _modifiedDate != null) ||
				 (modifiedDate != null && _modifiedDate == null) ||
				 (modifiedDate != null && _modifiedDate != null && !modifiedDate.equals(_modifiedDate)) ) {
			_modifiedDate = modifiedDate;
		}
	}

	public String getModifiedBy() {
		return GetterUtil.getString(_modifiedBy);
	}

	public void setModifiedBy(String modifiedBy) {
		if ( (modifiedBy == null && _modifiedBy != null) ||
				 (modifiedBy != null && _modifiedBy == null) ||
				 (modifiedBy != null && _modifiedBy != null && !modifiedBy.equals(_modifiedBy)) ) {
			_modifiedBy = modifiedBy;
		}
	}

	public Date getDate() {
		return _date;
	}

	public void setDate(Date date) {
		if ( (date == null && _date != null) ||
				 (date != null && _date == null) ||
				 (date != null && _date != null && !date.equals(_date)) ) {
			_date = date;
		}
	}

	public String getPropString1() {
		return GetterUtil.getString(_propString1);
	}

	public void setPropString1(String propString1) {
		if ( (propString1 == null && _propString1 != null) ||
				 (propString1 != null && _propString1 == null) ||
				 (propString1 != null && _propString1 != null && !propString1.equals(_propString1)) ) {
			_propString1 = propString1;
		}
	}

	public String getPropString2() {
		return GetterUtil.getString(_propString2);
	}

	public void setPropString2(String propString2) {
		if ( (propString2 == null && _propString2 != null) ||
				 (propString2 != null && _propString2 == null) ||
				 (propString2 != null && _propString2 != null && !propString2.equals(_propString2)) ) {
			_propString2 = propString2;
		}
	}

	public String getPropString3() {
		return GetterUtil.getString(_propString3);
	}

	public void setPropString3(String propString3) {
		if ( (propString3 == null && _propString3 != null) ||
				 (propString3 != null && _propString3 == null) ||
				 (propString3 != null && _propString3 != null && !propString3.equals(_propString3)) ) {
			_propString3 = propString3;
		}
	}

	public int getPropInt() {
		return _propInt;
	}

	public void setPropInt(int propInt) {
		if ( propInt != _propInt ) {
			_propInt = propInt;
		}
	}

	public double getPropDouble() {
		return _propDouble;
	}

	public void setPropDouble(double propDouble) {
		if ( propDouble != _propDouble ) {
			_propDouble = propDouble;
		}
	}

	public boolean getPropBoolean() {
		return _propBoolean;
	}

	public void setPropBoolean(boolean propBoolean) {
		if ( propBoolean != _propBoolean ) {
			_propBoolean = propBoolean;
		}
	}

	public String getPropText() {
		return GetterUtil.getString(_propText);
	}

	public void setPropText(String propText) {
		if ( (propText == null && _propText != null) ||
				 (propText != null && _propText == null) ||
				 (propText != null && _propText != null && !propText.equals(_propText)) ) {
			_propText = propText;
		}
	}

	public String getPropClob() {
		return GetterUtil.getString(_propClob);
	}

	public void setPropClob(String propClob) {
		if ( (propClob == null && _propClob != null) ||
				 (propClob != null && _propClob == null) ||
				 (propClob != null && _propClob != null && !propClob.equals(_propClob)) ) {
			_propClob = propClob;
		}
	}

	public String getMyRealTest() {
		return GetterUtil.getString(_myRealTest);
	}

	public void setMyRealTest(String myRealTest) {
		if ( (myRealTest == null && _myRealTest != null) ||
				 (myRealTest != null && _myRealTest == null) ||
				 (myRealTest != null && _myRealTest != null && !myRealTest.equals(_myRealTest)) ) {
			_myRealTest = myRealTest;
		}
	}

	@Override
	public Object clone() {
		// Builds a fresh TestEntity and fills it through clone(TestEntity).
		TestEntity clone = new TestEntity();

		return clone(clone);
	}

	/**
	 * Copies each field onto the given instance through this object's getters, so string values
	 * arrive after GetterUtil conversion and Date fields end up shared by reference between both
	 * objects.
	 */
	public Object clone(TestEntity inputClone) {
		TestEntity clone = inputClone;

		clone.setTestEntityId(getTestEntityId());
		clone.setCreatedDate(getCreatedDate());
		clone.setCreatedBy(getCreatedBy());
		clone.setModifiedDate(getModifiedDate());
		clone.setModifiedBy(getModifiedBy());
		clone.setDate(getDate());
		clone.setPropString1(getPropString1());
		clone.setPropString2(getPropString2());
		clone.setPropString3(getPropString3());
		clone.setPropInt(getPropInt());
		clone.setPropDouble(getPropDouble());
		clone.setPropBoolean(getPropBoolean());
		clone.setPropText(getPropText());
		clone.setPropClob(getPropClob());
		clone.setMyRealTest(getMyRealTest());

		return clone;
	}

	@Override
	public Object deepClone() {
		// deepClone(TestEntity) returns its argument unchanged, so this yields the same copy as
		// clone(), Date objects still shared.
		TestEntity clone = (TestEntity)clone();

		return deepClone(clone);
	}

	public Object deepClone(TestEntity inputClone) {
		TestEntity clone = inputClone;

		return clone;
	}

	/**
	 * A null argument leaves this object untouched; otherwise every field, primary key included,
	 * is overwritten with the other entity's getter values.
	 */
	public void copyData(TestEntity data) {
		if (data != null) {
			setTestEntityId(data.getTestEntityId());
			setCreatedDate(data.getCreatedDate());
			setCreatedBy(data.getCreatedBy());
			setModifiedDate(data.getModifiedDate());
			setModifiedBy(data.getModifiedBy());
			setDate(data.getDate());
			setPropString1(data.getPropString1());
			setPropString2(data.getPropString2());
			setPropString3(data.getPropString3());
			setPropInt(data.getPropInt());
			setPropDouble(data.getPropDouble());
			setPropBoolean(data.getPropBoolean());
			setPropText(data.getPropText());
			setPropClob(data.getPropClob());
			setMyRealTest(data.getMyRealTest());
		}
	}

	@Override
	public void lazyLoadAll() {
	
	}

	// Orders by propString1, ignoring case.
	public int compareTo(Object obj) {
		// A null argument sorts this object first by returning -1; an object that is not a
		// TestEntityModelImpl throws ClassCastException at the cast.
		if(obj == null) {
			return -1;
		}
		TestEntityModelImpl testEntity = (TestEntityModelImpl)obj;
		int value = 0;
		// Both keys are lowercased with the default locale before comparing, so "Apple" against
		// "banana" compares "apple" with "banana" and gives a negative value, and "ABC" against
		// "abc" gives 0 even when the primary keys differ.
		value = getPropString1().toLowerCase().compareTo(testEntity.getPropString1().toLowerCase());
		if (value != 0) {
			return value;
		}
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		// An entity with no primary key equals nothing, not even itself, in line with hashCode
		// returning 0 for it.
		if(getPrimaryKey() == null){
			return false;
		}
		TestEntityModelImpl testEntity = null;
		try {
			testEntity = (TestEntityModelImpl)obj;
		} catch (ClassCastException cce) {
			return false;
		}
		// A null key on the other side also yields false, since Long.equals(null) is false.
		Long pk = testEntity.getPrimaryKey();
		if(getPrimaryKey().equals(pk)) {
			return true;
		}else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Equal entities always share a non-null key and so hash alike; every keyless entity
		// hashes to 0.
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
	 * Returns null when there is no key; otherwise joins CACHE_PREFIX and the decimal key, so pk
	 * 42 gives KeyUtil.concat(CACHE_PREFIX, "42").
	 */
	public static String getCacheKey(Long pk){
		if(pk == null) {
			return null;
		} else {
			return KeyUtil.concat(CACHE_PREFIX, pk.toString());
		}
	}

	public static String getCacheKeyPrefixStatic() {
		return CACHE_PREFIX;
	}
}
