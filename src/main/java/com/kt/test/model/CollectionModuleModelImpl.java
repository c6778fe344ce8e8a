/*
 * Extends Collection with a module name and description stored in the CollectionModule table,
 * keyed by a collectionId field of its own. That field and its accessors hide and override the
 * parent's, so inherited methods that call getPrimaryKey or setCollectionId work on this class's
 * field. clone and deepClone first run the parent's versions on the new instance, which copy the
 * inherited display name and order and the object type copy. They then add the fields declared
 * here.
 */
package com.kt.test.model;

import com.kt.common.util.GetterUtil;

public class CollectionModuleModelImpl extends Collection {
	/**
	 * These constants hide the same-named ones in CollectionModelImpl, so which table is meant
	 * depends on the class named: CollectionModuleModelImpl.TABLE_NAME is the module table. The
	 * module table has no displayName or collectionOrder column.
	 */
	public static final String TABLE_NAME = "CollectionModule";
	
	public static final Object[][] TABLE_COLUMNS = {
		{ "collectionId", new Integer(java.sql.Types.BIGINT) },
		{ "collectionModuleName", new Integer(java.sql.Types.VARCHAR) },
		{ "collectionModuleDesc", new Integer(java.sql.Types.VARCHAR) },
	};
	
	public static final String TABLE_SQL_CREATE = "create table CollectionModule (collectionId BIGINT not null primary key AUTO_INCREMENT,collectionModuleName VARCHAR(255) null,collectionModuleDesc VARCHAR(255) null)";
	
	public static final String TABLE_SQL_DROP = "drop table CollectionModule";
	
	public static final String DATA_SOURCE = "gpDataSource";
	public static final String SESSION_FACTORY = "gpSessionFactory";
	public static final String TX_MANAGER = "gpTransactionManager";

	/**
	 * Hides the parent's _collectionId; the overrides below read and write this field instead.
	 */
	protected Long _collectionId;
	@Override
	public Long getPrimaryKey() {
		return _collectionId;
	}
	
	@Override
	public void setPrimaryKey(Long pk) {
		setCollectionId(pk);
	}

	@Override
	public Long getCollectionId() {
		return _collectionId;
	}

	/**
	 * Same change-only assignment as the parent, applied to this class's field.
	 */
	@Override
	public void setCollectionId(Long collectionId) {
		if (((collectionId == null) && (_collectionId != null)) ||
			((collectionId != null) && (_collectionId == null)) || 
			((collectionId != null) && (_collectionId != null) && !(collectionId.equals(_collectionId)))) {
			this._collectionId = collectionId;
		}

	}
	// Module Name
	protected String _collectionModuleName;
	public String getCollectionModuleName() {
		return GetterUtil.getString(_collectionModuleName);
	}

	/**
	 * property
	 *
	 * <p>
	 * Module Name  
	 * </p>
	 */
	public void setCollectionModuleName(String collectionModuleName) {
		if (((collectionModuleName == null) && (_collectionModuleName != null)) ||
			((collectionModuleName != null) && (_collectionModuleName == null)) || 
			((collectionModuleName != null) && (_collectionModuleName != null) && !(collectionModuleName.equals(_collectionModuleName)))) {
			this._collectionModuleName = collectionModuleName;
		}

	}
	// Module description
	protected String _collectionModuleDesc;
	public String getCollectionModuleDesc() {
		return GetterUtil.getString(_collectionModuleDesc);
	}

	/**
	 * property
	 *
	 * <p>
	 * Module description  
	 * </p>
	 */
	public void setCollectionModuleDesc(String collectionModuleDesc) {
		if (((collectionModuleDesc == null) && (_collectionModuleDesc != null)) ||
			((collectionModuleDesc != null) && (_collectionModuleDesc == null)) || 
			((collectionModuleDesc != null) && (_collectionModuleDesc != null) && !(collectionModuleDesc.equals(_collectionModuleDesc)))) {
			this._collectionModuleDesc = collectionModuleDesc;
		}

	}
	/**
	 * Starts from a new CollectionModule so that the parent's clone(Collection) and this class's
	 * overload both fill the same object.
	 */
	@Override
	public Object clone() {
		com.kt.test.model.CollectionModule clone = new com.kt.test.model.CollectionModule();
		return clone(clone);
	}
	
	public Object clone(com.kt.test.model.CollectionModule inputClone) {
		com.kt.test.model.CollectionModule clone = inputClone;

		// Resolves to CollectionModelImpl.clone(Collection), which copies display name and order.
		// Through virtual dispatch it has already set the id on this class's field, and the next
		// line sets it again to the same value.
		clone = (CollectionModule) super.clone(clone);
		clone.setCollectionId(getCollectionId());
		clone.setCollectionModuleName(getCollectionModuleName());
		clone.setCollectionModuleDesc(getCollectionModuleDesc());

		return clone;
	}
	
	@Override
	public Object deepClone() {
		com.kt.test.model.CollectionModule clone = (com.kt.test.model.CollectionModule) clone();
		return deepClone(clone);
	}

	
	public Object deepClone(com.kt.test.model.CollectionModule inputClone){
		com.kt.test.model.CollectionModule clone = inputClone;

		// The parent's deepClone gives the clone its own copy of the linked object type; nothing
		// declared here needs deep copying.
		clone = (CollectionModule) super.deepClone(clone);
		return clone;
	}

	/**
	 * Copies only the three fields declared in this class; the inherited display name, order and
	 * object type link keep their current values. A null argument changes nothing.
	 */
	public void copyData(com.kt.test.model.CollectionModule data) {
		if (data != null) {
			setCollectionId(data.getCollectionId());
			setCollectionModuleName(data.getCollectionModuleName());
			setCollectionModuleDesc(data.getCollectionModuleDesc());
		}
	}
	
	/**
	 * Overrides the parent's loading step with no work, so the inherited object type link is not
	 * touched here.
	 */
	@Override
	public void lazyLoadAll() {
	}
	
	/**
	 * Same ordering as the parent, but the argument must be a CollectionModuleModelImpl; a plain
	 * Collection throws ClassCastException. A null key on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(Object obj) {

		if (obj == null) {
			return -1;
		}
		com.kt.test.model.CollectionModuleModelImpl collectionModule = (com.kt.test.model.CollectionModuleModelImpl)obj;

		Long pk = collectionModule.getPrimaryKey();

		return getPrimaryKey().compareTo(pk);
	}

	/**
	 * Only another CollectionModuleModelImpl with the same non-null key is equal; a plain
	 * Collection with the same key fails the cast and yields false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getPrimaryKey() == null) {
			return false;
		}

		com.kt.test.model.CollectionModuleModelImpl collectionModule = null;
		try {
		collectionModule = (com.kt.test.model.CollectionModuleModelImpl) obj;
		}catch (ClassCastException cce) {
			return false;
		}

		Long pk = collectionModule.getPrimaryKey();

		if (getPrimaryKey().equals(pk)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Zero for a null key, else the key's hash, matching equals.
	 */
	@Override
	public int hashCode() {
		return (getPrimaryKey() == null) ? 0 : getPrimaryKey().hashCode();
	}
}
