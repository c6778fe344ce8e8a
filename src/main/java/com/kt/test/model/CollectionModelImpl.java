/*
 * Holds one row of the Collection table: a Long key, a display name and an integer order, plus an
 * in-memory link to a CollectionObjectType that has no column in the table metadata here. Setters
 * assign only on change. clone copies the three column values into a new Collection, and deepClone
 * builds on clone by also cloning the linked object type. equals, hashCode and compareTo read
 * getPrimaryKey, which subclasses may override.
 */
package com.kt.test.model;

import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

public class CollectionModelImpl extends AbstractModel {
	public static final String TABLE_NAME = "Collection";
	
	/**
	 * Pairs each column name with its java.sql.Types code, in the same order as the columns of
	 * TABLE_SQL_CREATE.
	 */
	public static final Object[][] TABLE_COLUMNS = {
		{ "collectionId", new Integer(java.sql.Types.BIGINT) },
		{ "displayName", new Integer(java.sql.Types.VARCHAR) },
		{ "collectionOrder", new Integer(java.sql.Types.INTEGER) },
	};
	
	public static final String TABLE_SQL_CREATE = "create table Collection (collectionId BIGINT not null primary key AUTO_INCREMENT,displayName VARCHAR(255) null,collectionOrder INTEGER)";
	
	public static final String TABLE_SQL_DROP = "drop table Collection";
	
	public static final String DATA_SOURCE = "gpDataSource";
	public static final String SESSION_FACTORY = "gpSessionFactory";
	public static final String TX_MANAGER = "gpTransactionManager";

	protected Long _collectionId;
	public Long getPrimaryKey() {
		return _collectionId;
	}
	
	public void setPrimaryKey(Long pk) {
		setCollectionId(pk);
	}

	public Long getCollectionId() {
		return _collectionId;
	}

	public void setCollectionId(Long collectionId) {
		// Assigns only when the value changes, with null counted as a distinct value; passing a
		// Long equal to the stored one keeps the existing instance.
		if (((collectionId == null) && (_collectionId != null)) ||
			((collectionId != null) && (_collectionId == null)) || 
			((collectionId != null) && (_collectionId != null) && !(collectionId.equals(_collectionId)))) {
			this._collectionId = collectionId;
		}

	}
	protected String _displayName;
	public String getDisplayName() {
		return GetterUtil.getString(_displayName);
	}

	public void setDisplayName(String displayName) {
		if (((displayName == null) && (_displayName != null)) ||
			((displayName != null) && (_displayName == null)) || 
			((displayName != null) && (_displayName != null) && !(displayName.equals(_displayName)))) {
			this._displayName = displayName;
		}

	}
	protected int _collectionOrder;
	public int getCollectionOrder() {
		return _collectionOrder;
	}

	public void setCollectionOrder(int collectionOrder) {
		if (collectionOrder != this._collectionOrder) {
			this._collectionOrder = collectionOrder;
		}

	}
	protected CollectionObjectType _collectionObjectTypeId;
	public CollectionObjectType getCollectionObjectTypeId() {
		return _collectionObjectTypeId;
	}

	public void setCollectionObjectTypeId(CollectionObjectType collectionObjectTypeId) {
		this._collectionObjectTypeId = collectionObjectTypeId;
	}

	@Override
	public Object clone() {
		com.kt.test.model.Collection clone = new com.kt.test.model.Collection();
		return clone(clone);
	}
	
	/**
	 * Fills a caller-supplied instance so a subclass can pass its own type in. The id goes through
	 * setCollectionId, so an override of that setter receives it. The object type link is not
	 * copied, so a plain clone of a fresh instance leaves it null.
	 */
	public Object clone(com.kt.test.model.Collection inputClone) {
		com.kt.test.model.Collection clone = inputClone;

		clone.setCollectionId(getCollectionId());
		clone.setDisplayName(getDisplayName());
		clone.setCollectionOrder(getCollectionOrder());

		return clone;
	}
	
	@Override
	public Object deepClone() {
		com.kt.test.model.Collection clone = (com.kt.test.model.Collection) clone();
		return deepClone(clone);
	}

	
	/**
	 * Gives the clone its own copy of the linked object type, made by CollectionObjectType.clone
	 * (key, name and description). With no link, the clone keeps whatever link it already had.
	 */
	public Object deepClone(com.kt.test.model.Collection inputClone){
		com.kt.test.model.Collection clone = inputClone;

		if (getCollectionObjectTypeId() != null) {
			clone.setCollectionObjectTypeId((com.kt.test.model.CollectionObjectType) getCollectionObjectTypeId().clone());
		}
		return clone;
	}

	/**
	 * Unlike clone, copies the object type link as the same reference, not a copy. A null argument
	 * leaves this object unchanged.
	 */
	public void copyData(com.kt.test.model.Collection data) {
		if (data != null) {
			setCollectionId(data.getCollectionId());
			setDisplayName(data.getDisplayName());
			setCollectionOrder(data.getCollectionOrder());
			setCollectionObjectTypeId(data.getCollectionObjectTypeId());
		}
	}
	
	@Override
	public void lazyLoadAll() {
		// touching the key forces the lazy association to load
		if (getCollectionObjectTypeId() != null && getCollectionObjectTypeId().getPrimaryKey() != null) {
			// Reached only when both the link and its key are non-null; the resulting string is
			// discarded.
			getCollectionObjectTypeId().getPrimaryKey().toString();
		}
	}
	
	/**
	 * Orders by primary key and returns -1 for a null argument. A non-CollectionModelImpl argument
	 * throws ClassCastException, and a null key on either side throws NullPointerException from
	 * Long.compareTo. Example: keys 3 and 7 give a negative result.
	 */
	public int compareTo(Object obj) {

		if (obj == null) {
			return -1;
		}
		com.kt.test.model.CollectionModelImpl collection = (com.kt.test.model.CollectionModelImpl)obj;

		Long pk = collection.getPrimaryKey();

		return getPrimaryKey().compareTo(pk);
	}

	/**
	 * Equal only when this object has a key and the other is a CollectionModelImpl with an equal
	 * key, so an object with a null key equals nothing, not even itself. Because getPrimaryKey is
	 * virtual, a Collection with key 5 finds a CollectionModule with key 5 equal here.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getPrimaryKey() == null) {
			return false;
		}

		com.kt.test.model.CollectionModelImpl collection = null;
		try {
		collection = (com.kt.test.model.CollectionModelImpl) obj;
		}catch (ClassCastException cce) {
			return false;
		}

		Long pk = collection.getPrimaryKey();

		if (getPrimaryKey().equals(pk)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Zero for a null key, otherwise the key's hash, so objects equal under equals share a hash.
	 */
	@Override
	public int hashCode() {
		return (getPrimaryKey() == null) ? 0 : getPrimaryKey().hashCode();
	}
}
