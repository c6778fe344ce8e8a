/*
 * Maps one SiteStatusType table row, a key with a description and a short name, and holds no
 * associations. Because of that, deepClone gives the same result as clone and lazyLoadAll has
 * nothing to walk. Equality, hashing and the cache key depend only on the primary key, and
 * ordering compares siteStatusTypeId, the same field.
 */
package com.kt.test.model;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import java.sql.Types;

import org.codehaus.jackson.annotate.JsonIgnore;

public class SiteStatusTypeModelImpl extends AbstractModel implements ICacheable {

    public final static String TABLE_NAME = "SiteStatusType";

    public final static Object[][] TABLE_COLUMNS = {
        {"siteStatusTypeId", Types.BIGINT},
        {"siteStatusTypeDesc", Types.VARCHAR},
        {"siteStatusTypeName", Types.VARCHAR}
    };

    /**
     * The name is capped at 32 characters and the description at 255; both accept null, and the
     * database generates the id.
     */
    public final static String TABLE_SQL_CREATE = "create table SiteStatusType (siteStatusTypeId BIGINT not null primary key AUTO_INCREMENT,siteStatusTypeDesc VARCHAR(255) null,siteStatusTypeName VARCHAR(32) null)";

    public final static String TABLE_SQL_DROP = "drop table SiteStatusType";
    
    public static final String DATA_SOURCE = "gpDataSource";
    public static final String SESSION_FACTORY = "gpSessionFactory";
    public static final String TX_MANAGER = "gpTransactionManager";

	/**
	 * Excluded from Jackson output so the id appears once, via getSiteStatusTypeId.
	 */
	@JsonIgnore
    public Long getPrimaryKey() {
        return _siteStatusTypeId;
    }

	public void setPrimaryKey(Long pk) {
        setSiteStatusTypeId(pk);
    }

    public Long getSiteStatusTypeId() {
        return _siteStatusTypeId;
    }

    /**
     * Assigns only on a real change (null to value, value to null, or unequal values); an equal
     * but distinct Long leaves the current instance in place.
     */
    public void setSiteStatusTypeId(Long siteStatusTypeId) {
        if (((siteStatusTypeId == null) && (_siteStatusTypeId != null)) ||
            ((siteStatusTypeId != null) && (_siteStatusTypeId == null)) ||
            ((siteStatusTypeId != null) && (_siteStatusTypeId != null) &&
            (!siteStatusTypeId.equals(_siteStatusTypeId)))) {

            _siteStatusTypeId = siteStatusTypeId;
        }
    }

    public String getSiteStatusTypeDesc() {
        return GetterUtil.getString(_siteStatusTypeDesc);
    }

    public void setSiteStatusTypeDesc(String siteStatusTypeDesc) {
        if (((siteStatusTypeDesc == null) && (_siteStatusTypeDesc != null)) ||
            ((siteStatusTypeDesc != null) && (_siteStatusTypeDesc == null)) ||
            ((siteStatusTypeDesc != null) && (_siteStatusTypeDesc != null) &&
            (!siteStatusTypeDesc.equals(_siteStatusTypeDesc)))) {

            _siteStatusTypeDesc = siteStatusTypeDesc;
        }
    }

    public String getSiteStatusTypeName() {
        return GetterUtil.getString(_siteStatusTypeName);
    }

    public void setSiteStatusTypeName(String siteStatusTypeName) {
        if (((siteStatusTypeName == null) && (_siteStatusTypeName != null)) ||
            ((siteStatusTypeName != null) && (_siteStatusTypeName == null)) ||
            ((siteStatusTypeName != null) && (_siteStatusTypeName != null) &&
            (!siteStatusTypeName.equals(_siteStatusTypeName)))) {

            _siteStatusTypeName = siteStatusTypeName;
        }
    }

	@Override
    public Object clone() {
        SiteStatusType clone = new SiteStatusType();

        return clone(clone);
    }

    /**
     * Fills the caller's instance with the three columns read through the getters, so strings
     * arrive as GetterUtil.getString returns them.
     */
    public Object clone(SiteStatusType inputClone) {
    	SiteStatusType clone = inputClone;

        clone.setSiteStatusTypeId(getSiteStatusTypeId());
        clone.setSiteStatusTypeDesc(getSiteStatusTypeDesc());
        clone.setSiteStatusTypeName(getSiteStatusTypeName());

        return clone;
    }

	@Override
    public Object deepClone() {
        SiteStatusType clone = (SiteStatusType)clone();

        return deepClone(clone);
    }

    /**
     * There are no associations to copy, so the shallow clone is returned as is.
     */
    public Object deepClone(SiteStatusType inputClone) {
    	SiteStatusType clone = inputClone;

        return clone;
    }

    public void copyData(SiteStatusType data) {
        if (data != null) {
            this.setSiteStatusTypeId(data.getSiteStatusTypeId());
            this.setSiteStatusTypeDesc(data.getSiteStatusTypeDesc());
            this.setSiteStatusTypeName(data.getSiteStatusTypeName());
        }
    }

	/**
	 * Empty because the type holds no associated objects to load.
	 */
	@Override
    public void lazyLoadAll() {
        
    }

    public int compareTo(Object obj) {
    	if (obj == null) return -1;
        SiteStatusTypeModelImpl siteStatusType = (SiteStatusTypeModelImpl) obj;

        int value = 0;
        // A null argument returned -1 above, and both ids must be set here; the check below
        // returns this same number either way, so ids 3 and 5 give a negative result.
        value = getSiteStatusTypeId().compareTo(siteStatusType.getSiteStatusTypeId());

        if (value != 0) {
            return value;
        }

        return 0;
    }

	@Override
    public boolean equals(Object obj) {
    	if (obj == null) return false;
    	// A status type without a key equals nothing, itself included.
    	if (getPrimaryKey() == null) return false;
    	
    	SiteStatusTypeModelImpl siteStatusType = null;
    	
    	try {
    		// Subclasses such as SiteStatusType pass the cast; any other type is caught and
    		// compared unequal.
    		siteStatusType = (SiteStatusTypeModelImpl) obj;
    	} catch (ClassCastException cce) {
    		return false;
    	}

        Long pk = siteStatusType.getPrimaryKey();

        if (getPrimaryKey().equals(pk)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
    	// Returns 0 for a missing key, matching key-only equals.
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

    public static String getCacheKey(Long pk) {
    	// A null id yields no cache key; otherwise the prefix is joined with the decimal id by
    	// KeyUtil.concat.
    	if (pk == null)	return null;
        return KeyUtil.concat(CACHE_PREFIX, pk.toString());
    }

    public static String getCacheKeyPrefixStatic() {
        return CACHE_PREFIX;
    }
	
    protected Long _siteStatusTypeId;
    protected String _siteStatusTypeDesc;
    protected String _siteStatusTypeName;
    
    /**
     * Built from SiteStatusType.class, so every instance shares one prefix.
     */
    protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(SiteStatusType.class);
}
