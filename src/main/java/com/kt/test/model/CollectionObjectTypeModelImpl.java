/*
 * Holds one row of the CollectionObjectType table (Long key, name and description) and makes it
 * cacheable: its cache key is a class-wide prefix joined with the primary key. The same key drives
 * equals, hashCode and compareTo. The copy methods move the three column values field by field.
 * deepClone adds nothing beyond clone because the class holds no links to other models.
 */
package com.kt.test.model;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import org.codehaus.jackson.annotate.JsonIgnore;

public class CollectionObjectTypeModelImpl extends AbstractModel implements ICacheable {
	public static final String TABLE_NAME = "CollectionObjectType";
	
	public static final Object[][] TABLE_COLUMNS = {
		{ "collectionObjectTypeId", new Integer(java.sql.Types.BIGINT) },
		{ "collectionObjTypeName", new Integer(java.sql.Types.VARCHAR) },
		{ "collectionObjTypeDesc", new Integer(java.sql.Types.VARCHAR) },
	};
	
	public static final String TABLE_SQL_CREATE = "create table CollectionObjectType (collectionObjectTypeId BIGINT not null primary key AUTO_INCREMENT,collectionObjTypeName VARCHAR(255) null,collectionObjTypeDesc VARCHAR(255) null)";
	
	public static final String TABLE_SQL_DROP = "drop table CollectionObjectType";
	
	public static final String DATA_SOURCE = "gpDataSource";
	public static final String SESSION_FACTORY = "gpSessionFactory";
	public static final String TX_MANAGER = "gpTransactionManager";

	protected Long _collectionObjectTypeId;
	
	@JsonIgnore
	public Long getPrimaryKey() {
		return _collectionObjectTypeId;
	}
	
	public void setPrimaryKey(Long pk) {
		setCollectionObjectTypeId(pk);
	}

	public Long getCollectionObjectTypeId() {
		return _collectionObjectTypeId;
	}

	/**
	 * Change-only assignment with null as a distinct value; an equal Long keeps the stored
	 * instance.
	 */
	public void setCollectionObjectTypeId(Long collectionObjectTypeId) {
		if (((collectionObjectTypeId == null) && (_collectionObjectTypeId != null)) ||
			((collectionObjectTypeId != null) && (_collectionObjectTypeId == null)) || 
			((collectionObjectTypeId != null) && (_collectionObjectTypeId != null) && !(collectionObjectTypeId.equals(_collectionObjectTypeId)))) {
			this._collectionObjectTypeId = collectionObjectTypeId;
		}

	}
	protected String _collectionObjTypeName;
	public String getCollectionObjTypeName() {
		return GetterUtil.getString(_collectionObjTypeName);
	}

	public void setCollectionObjTypeName(String collectionObjTypeName) {
		if (((collectionObjTypeName == null) && (_collectionObjTypeName != null)) ||
			((collectionObjTypeName != null) && (_collectionObjTypeName == null)) || 
			((collectionObjTypeName != null) && (_collectionObjTypeName != null) && !(collectionObjTypeName.equals(_collectionObjTypeName)))) {
			this._collectionObjTypeName = collectionObjTypeName;
		}

	}
	protected String _collectionObjTypeDesc;
	public String getCollectionObjTypeDesc() {
		return GetterUtil.getString(_collectionObjTypeDesc);
	}

	public void setCollectionObjTypeDesc(String collectionObjTypeDesc) {
		if (((collectionObjTypeDesc == null) && (_collectionObjTypeDesc != null)) ||
			((collectionObjTypeDesc != null) && (_collectionObjTypeDesc == null)) || 
			((collectionObjTypeDesc != null) && (_collectionObjTypeDesc != null) && !(collectionObjTypeDesc.equals(_collectionObjTypeDesc)))) {
			this._collectionObjTypeDesc = collectionObjTypeDesc;
		}

	}
	@Override
	public Object clone() {
		com.kt.test.model.CollectionObjectType clone = new com.kt.test.model.CollectionObjectType();
		return clone(clone);
	}
	
	/**
	 * Fills a caller-supplied instance. The name and description pass through their getters, so
	 * the copy holds what GetterUtil.getString returns, not necessarily the raw field.
	 */
	public Object clone(com.kt.test.model.CollectionObjectType inputClone) {
		com.kt.test.model.CollectionObjectType clone = inputClone;

		clone.setCollectionObjectTypeId(getCollectionObjectTypeId());
		clone.setCollectionObjTypeName(getCollectionObjTypeName());
		clone.setCollectionObjTypeDesc(getCollectionObjTypeDesc());

		return clone;
	}
	
	@Override
	public Object deepClone() {
		com.kt.test.model.CollectionObjectType clone = (com.kt.test.model.CollectionObjectType) clone();
		return deepClone(clone);
	}

	
	/**
	 * Returns the given clone unchanged, since the copied fields are a Long and two Strings, which
	 * are immutable.
	 */
	public Object deepClone(com.kt.test.model.CollectionObjectType inputClone){
		com.kt.test.model.CollectionObjectType clone = inputClone;

		return clone;
	}

	/**
	 * Overwrites all three fields from the argument; a null argument leaves this object unchanged.
	 */
	public void copyData(com.kt.test.model.CollectionObjectType data) {
		if (data != null) {
			setCollectionObjectTypeId(data.getCollectionObjectTypeId());
			setCollectionObjTypeName(data.getCollectionObjTypeName());
			setCollectionObjTypeDesc(data.getCollectionObjTypeDesc());
		}
	}
	
	@Override
	public void lazyLoadAll() {
	}
	
	/**
	 * Orders by key and returns -1 for a null argument. Another type throws ClassCastException,
	 * and a null key on either side throws NullPointerException. Example: key 42 against key 7
	 * gives a positive result.
	 */
	public int compareTo(Object obj) {

		if (obj == null) {
			return -1;
		}
		com.kt.test.model.CollectionObjectTypeModelImpl collectionObjectType = (com.kt.test.model.CollectionObjectTypeModelImpl)obj;

		Long pk = collectionObjectType.getPrimaryKey();

		return getPrimaryKey().compareTo(pk);
	}

	/**
	 * Equal only when this key is non-null and the other object is a CollectionObjectTypeModelImpl
	 * with an equal key; a key-less object equals nothing, not even itself.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getPrimaryKey() == null) {
			return false;
		}

		com.kt.test.model.CollectionObjectTypeModelImpl collectionObjectType = null;
		try {
		collectionObjectType = (com.kt.test.model.CollectionObjectTypeModelImpl) obj;
		}catch (ClassCastException cce) {
			return false;
		}

		Long pk = collectionObjectType.getPrimaryKey();

		if (getPrimaryKey().equals(pk)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Zero for a null key, otherwise the key's hash, consistent with equals.
	 */
	@Override
	public int hashCode() {
		return (getPrimaryKey() == null) ? 0 : getPrimaryKey().hashCode();
	}
	/**
	 * Computed once at class initialization from CollectionObjectType.class, so every instance
	 * shares one prefix.
	 */
	protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(CollectionObjectType.class); 
	
	/**
	 * Delegates to the static form, so the result is null until the object has a key.
	 */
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
	 * Usable without an instance. Returns null for a null key; otherwise KeyUtil.concat of the
	 * prefix and the key's decimal text, for example the prefix joined with "42" for key 42.
	 */
	public static String getCacheKey(Long pk) {
		if (pk == null) {
			return null;
		} else {
			return KeyUtil.concat(CACHE_PREFIX, pk.toString());
		}
	}

	/**
	 * Gives static access to the same prefix that getCacheKeyPrefix returns.
	 */
	public static String getCacheKeyPrefixStatic() {
		return CACHE_PREFIX;
	}
}
