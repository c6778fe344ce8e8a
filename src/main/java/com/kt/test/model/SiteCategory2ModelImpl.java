/*
 * Maps one row of SITE_CATEGORY_2, keyed by site id plus second-level subject category id, with a
 * reference to its parent SiteCategory1. Identity, ordering, hashing and the cache key all come
 * from a SiteCategory2PK rebuilt from the two id fields on each call. deepClone copies the parent
 * only shallowly, which stops the copying from looping when a parent deep-clones its children.
 * lazyLoadAll only touches the parent's key.
 */
package com.kt.test.model;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import java.sql.Types;

import org.codehaus.jackson.annotate.JsonIgnore;

@SuppressWarnings("serial")
public class SiteCategory2ModelImpl extends AbstractModel implements ICacheable {

    public final static String TABLE_NAME = "SITE_CATEGORY_2";

    /**
     * Pairs of column name and java.sql.Types code, matching the column order in TABLE_SQL_CREATE.
     */
    public final static Object[][] TABLE_COLUMNS = {
        {"SITE_ID", new Integer(Types.BIGINT) }, 
        {"SUBJECT_CATG_2_ID", new Integer(Types.BIGINT) }, 
        {"SUBJECT_CATG_2_NAME", new Integer(Types.VARCHAR) } 
    	};

    public final static String TABLE_SQL_CREATE = "create table SITE_CATEGORY_2 (SITE_ID BIGINT not null,"
                                                    + "SUBJECT_CATG_2_ID BIGINT not null,"
                                                    + "SUBJECT_CATG_2_NAME VARCHAR(255) null,"
                                                    + "primary key (SITE_ID, SUBJECT_CATG_2_ID))";

    public final static String TABLE_SQL_DROP = "drop table SITE_CATEGORY_2";
	
	public static final String DATA_SOURCE = "gpDataSource";
	public static final String SESSION_FACTORY = "gpSessionFactory";
	public static final String TX_MANAGER = "gpTransactionManager";

    /**
     * Static prefix taken from the SiteCategory2 class, put in front of every cache key of this
     * model.
     */
    protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(SiteCategory2.class);
	
	protected Long _siteId;
	protected Long _subjectCategory2Id;
	protected String _subjectCategory2Name;
	/**
	 * Parent row, not a column in TABLE_COLUMNS. clone leaves it unset, deepClone gives the copy a
	 * shallow copy of it, and copyData shares the reference.
	 */
	protected SiteCategory1 _siteCategory1;
	
	/**
	 * Builds a new key object on each call, so it is never null; Jackson skips it.
	 */
	@JsonIgnore
	public SiteCategory2PK getPrimaryKey() {
		return new SiteCategory2PK(_siteId, _subjectCategory2Id);
	}
	
	public void setPrimaryKey(SiteCategory2PK pk) {
		setSiteId(pk.siteId);
		setSubjectCategory2Id(pk.subjectCategory2Id);
	}
	public Long getSiteId() {
		return _siteId;
	}
	
	/**
	 * Assigns only when the value differs, comparing null-safely, so the result is the same as a
	 * plain assignment.
	 */
	public void setSiteId(Long siteId) { 
		if((siteId == null && _siteId != null) || (siteId != null && _siteId == null) || (siteId != null && _siteId != null && !siteId.equals(_siteId))) {
			this._siteId = siteId;
		}
	}
	public Long getSubjectCategory2Id() {
		return _subjectCategory2Id;
	}
	
	public void setSubjectCategory2Id(Long subjectCategory2Id) { 
		if((subjectCategory2Id == null && _subjectCategory2Id != null) || (subjectCategory2Id != null && _subjectCategory2Id == null) || (subjectCategory2Id != null && _subjectCategory2Id != null && !subjectCategory2Id.equals(_subjectCategory2Id))) {
			this._subjectCategory2Id = subjectCategory2Id;
		}
	}
	/**
	 * Reads through GetterUtil.getString, and clone copies this returned value rather than the raw
	 * field.
	 */
	public String getSubjectCategory2Name() {
		return GetterUtil.getString(_subjectCategory2Name);
	}
	
	public void setSubjectCategory2Name(String subjectCategory2Name) { 
		if((subjectCategory2Name == null && _subjectCategory2Name != null) || (subjectCategory2Name != null && _subjectCategory2Name == null) || (subjectCategory2Name != null && _subjectCategory2Name != null && !subjectCategory2Name.equals(_subjectCategory2Name))) {
			this._subjectCategory2Name = subjectCategory2Name;
		}
	}
	
	public SiteCategory1 getSiteCategory1() {
		return _siteCategory1;
	}
	
	public void setSiteCategory1(SiteCategory1 siteCategory1) {
		this._siteCategory1 = siteCategory1;
	}
	
	@Override
	public Object clone() {
		SiteCategory2 clone = new SiteCategory2();
		return clone(clone);
	}
	
	/**
	 * Copies only the three columns and leaves the parent reference alone.
	 */
	public Object clone(SiteCategory2 inputClone) {
		SiteCategory2 clone = inputClone;
		clone.setSiteId(getSiteId());
		clone.setSubjectCategory2Id(getSubjectCategory2Id());
		clone.setSubjectCategory2Name(getSubjectCategory2Name());
		return clone;
	}	
	
	@Override
	public Object deepClone() {
		SiteCategory2 clone = (SiteCategory2) clone();

		return deepClone(clone);
	}
	
	/**
	 * Uses clone() rather than deepClone() on the parent. The parent's deepClone deep-clones its
	 * children, so calling it here would go back and forth without end whenever the parent lists
	 * this child.
	 */
	public Object deepClone(SiteCategory2 inputClone) {
		SiteCategory2 clone = inputClone;
		if(getSiteCategory1() != null) {
			clone.setSiteCategory1((SiteCategory1) getSiteCategory1().clone());
		}

		return clone;
	}
	
	/**
	 * Null data is ignored, and the parent reference is shared, not copied.
	 */
	public void copyData(SiteCategory2 data) {
		if(data != null) {
			setSiteId(data.getSiteId());
			setSubjectCategory2Id(data.getSubjectCategory2Id());
			setSubjectCategory2Name(data.getSubjectCategory2Name());
			setSiteCategory1(data.getSiteCategory1());
		}
    }

	@Override
	public void lazyLoadAll() {

		// Touches the parent by reading its ids into a key string and discards the result. It does
		// not call the parent's lazyLoadAll, so it never cycles with SiteCategory1.lazyLoadAll.
		if(getSiteCategory1() != null && getSiteCategory1().getPrimaryKey()!= null) {
			// lazy load
			getSiteCategory1().getPrimaryKey().toString();
		}
	}

    /**
     * A null argument returns -1; otherwise the order is site id, then second-level category id.
     */
    public int compareTo(Object obj) {
        if(obj == null){
            return -1;
        }
        SiteCategory2ModelImpl siteCategory2 = (SiteCategory2ModelImpl) obj;

        SiteCategory2PK pk = siteCategory2.getPrimaryKey();

        return getPrimaryKey().compareTo(pk);
    }

    /**
     * Matches any SiteCategory2ModelImpl with an equal key, and other types return false through
     * the caught ClassCastException.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        if(getPrimaryKey() == null)
            return false;

        SiteCategory2ModelImpl siteCategory2 = null;
        try {
			siteCategory2 = (SiteCategory2ModelImpl) obj;
		} catch (ClassCastException cce) {
			return false;
		}
        SiteCategory2PK pk = siteCategory2.getPrimaryKey();
        if(getPrimaryKey().equals(pk)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (getPrimaryKey() == null)
            return 0;

        return getPrimaryKey().hashCode();
    }

    @Override
    public @JsonIgnore String getCacheKey() {
        return getCacheKey(getPrimaryKey());
    }

    @Override
    public @JsonIgnore String getCacheKeyPrefix() {
        return CACHE_PREFIX;
    }
    
    /**
     * Prefix plus key text such as {siteId=1, subjectCategory2Id=7}; a null key gives null.
     */
    public static String getCacheKey(SiteCategory2PK pk) {
        if(pk == null)
            return null;
        
        return KeyUtil.concat(CACHE_PREFIX, pk.toString());
    }
    
    public static String getCacheKeyPrefixStatic() {
        return CACHE_PREFIX;
    }

}
