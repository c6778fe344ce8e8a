/*
 * Maps one row of the SiteGroup table: a single Long id plus a type name and description, with no
 * related rows. Unlike the category models, the primary key is the id field itself, so it stays
 * null until an id is set. While it is null, equals returns false, hashCode returns 0 and the
 * cache key is null. clone copies all three columns, deepClone adds nothing to that, and
 * lazyLoadAll does nothing.
 */
package com.kt.test.model;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import java.sql.Types;

import org.codehaus.jackson.annotate.JsonIgnore;

@SuppressWarnings("serial")
public class SiteGroupModelImpl extends AbstractModel implements ICacheable {

    public final static String TABLE_NAME = "SiteGroup";

    /**
     * Column names and java.sql.Types codes in TABLE_SQL_CREATE order; this table uses field-style
     * column names.
     */
    public final static Object[][] TABLE_COLUMNS = {
        {"siteGroupId", new Integer(Types.BIGINT) }, 
        {"siteGroupTypeName", new Integer(Types.VARCHAR) }, 
        {"siteGroupTypeDesc", new Integer(Types.VARCHAR) } 
    	};

    /**
     * AUTO_INCREMENT lets the database generate siteGroupId when an insert leaves it out.
     */
    public final static String TABLE_SQL_CREATE = "create table SiteGroup (siteGroupId BIGINT not null primary key AUTO_INCREMENT,"
                                                    + "siteGroupTypeName VARCHAR(255) null,"
                                                    + "siteGroupTypeDesc VARCHAR(255) null)";

    public final static String TABLE_SQL_DROP = "drop table SiteGroup";
	
	public static final String DATA_SOURCE = "gpDataSource";
	public static final String SESSION_FACTORY = "gpSessionFactory";
	public static final String TX_MANAGER = "gpTransactionManager";

    /**
     * Static prefix taken from the SiteGroup class and shared by the cache keys of all instances.
     */
    protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(SiteGroup.class);
	
	protected Long _siteGroupId;
	protected String _siteGroupTypeName;
	protected String _siteGroupTypeDesc;
	
	/**
	 * Returns the id field itself rather than a new key object, so a null id gives a null key.
	 * Jackson skips this getter, while getSiteGroupId still serializes.
	 */
	@JsonIgnore
	public Long getPrimaryKey() {
		return _siteGroupId;
	}
	
	public void setPrimaryKey(Long pk) {
		setSiteGroupId(pk);
	}
	public Long getSiteGroupId() {
		return _siteGroupId;
	}
	
	/**
	 * Assigns only when the id differs, comparing null-safely, so the end state is the same as a
	 * plain assignment.
	 */
	public void setSiteGroupId(Long siteGroupId) { 
		if((siteGroupId == null && _siteGroupId != null) || (siteGroupId != null && _siteGroupId == null) || (siteGroupId != null && _siteGroupId != null && !siteGroupId.equals(_siteGroupId))) {
			this._siteGroupId = siteGroupId;
		}
	}
	/**
	 * Reads through GetterUtil.getString, which is the value that clone and copyData copy.
	 */
	public String getSiteGroupTypeName() {
		return GetterUtil.getString(_siteGroupTypeName);
	}
	
	public void setSiteGroupTypeName(String siteGroupTypeName) { 
		if((siteGroupTypeName == null && _siteGroupTypeName != null) || (siteGroupTypeName != null && _siteGroupTypeName == null) || (siteGroupTypeName != null && _siteGroupTypeName != null && !siteGroupTypeName.equals(_siteGroupTypeName))) {
			this._siteGroupTypeName = siteGroupTypeName;
		}
	}
	public String getSiteGroupTypeDesc() {
		return GetterUtil.getString(_siteGroupTypeDesc);
	}
	
	public void setSiteGroupTypeDesc(String siteGroupTypeDesc) { 
		if((siteGroupTypeDesc == null && _siteGroupTypeDesc != null) || (siteGroupTypeDesc != null && _siteGroupTypeDesc == null) || (siteGroupTypeDesc != null && _siteGroupTypeDesc != null && !siteGroupTypeDesc.equals(_siteGroupTypeDesc))) {
			this._siteGroupTypeDesc = siteGroupTypeDesc;
		}
	}
	
	@Override
	public Object clone() {
		SiteGroup clone = new SiteGroup();
		return clone(clone);
	}
	
	public Object clone(SiteGroup inputClone) {
		SiteGroup clone = inputClone;
		clone.setSiteGroupId(getSiteGroupId());
		clone.setSiteGroupTypeName(getSiteGroupTypeName());
		clone.setSiteGroupTypeDesc(getSiteGroupTypeDesc());
		return clone;
	}	
	
	@Override
	public Object deepClone() {
		SiteGroup clone = (SiteGroup) clone();

		return deepClone(clone);
	}
	
	/**
	 * There are no references to copy, so the deep and shallow clones are the same here.
	 */
	public Object deepClone(SiteGroup inputClone) {
		SiteGroup clone = inputClone;

		return clone;
	}
	
	public void copyData(SiteGroup data) {
		if(data != null) {
			setSiteGroupId(data.getSiteGroupId());
			setSiteGroupTypeName(data.getSiteGroupTypeName());
			setSiteGroupTypeDesc(data.getSiteGroupTypeDesc());
		}
    }

	@Override
	public void lazyLoadAll() {

	}

    /**
     * A null argument returns -1, and a null id on either side throws NullPointerException inside
     * Long.compareTo. Example: ids 3 and 8 give a negative result.
     */
    public int compareTo(Object obj) {
        if(obj == null){
            return -1;
        }
        SiteGroupModelImpl siteGroup = (SiteGroupModelImpl) obj;

        Long pk = siteGroup.getPrimaryKey();

        return getPrimaryKey().compareTo(pk);
    }

    /**
     * A null id on this model makes it return false for every argument; otherwise the ids are
     * compared with Long.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        if(getPrimaryKey() == null)
            return false;

        SiteGroupModelImpl siteGroup = null;
        try {
			siteGroup = (SiteGroupModelImpl) obj;
		} catch (ClassCastException cce) {
			return false;
		}
        Long pk = siteGroup.getPrimaryKey();
        if(getPrimaryKey().equals(pk)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns 0 for a null id and the Long hash otherwise, consistent with equals.
     */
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
     * Prefix plus the id text, e.g. 42 becomes "42"; a null id gives a null key.
     */
    public static String getCacheKey(Long pk) {
        if(pk == null)
            return null;
        
        return KeyUtil.concat(CACHE_PREFIX, pk.toString());
    }
    
    public static String getCacheKeyPrefixStatic() {
        return CACHE_PREFIX;
    }

}
