/*
 * Maps one SiteHost table row (generated key, host id, user name, password) plus an optional link
 * to a Site object, and exposes the table name, column types and create/drop SQL as constants.
 * Identity rests only on the primary key: equals, hashCode, compareTo and the cache key all read
 * getPrimaryKey. clone copies just the four columns, deepClone runs clone and then adds a copy of
 * the site, and copyData shares the site reference instead.
 */
package com.kt.test.model;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import java.sql.Types;

import org.codehaus.jackson.annotate.JsonIgnore;

public class SiteHostModelImpl extends AbstractModel implements ICacheable {

    public final static String TABLE_NAME = "SiteHost";

    /**
     * Column names with their java.sql.Types codes, in the same order as the columns in
     * TABLE_SQL_CREATE.
     */
    public final static Object[][] TABLE_COLUMNS = {
        {"siteHostId", Types.BIGINT},
        {"hostId", Types.BIGINT},
        {"userName", Types.VARCHAR},
        {"password", Types.VARCHAR}
    };

    public final static String TABLE_SQL_CREATE = "create table SiteHost (siteHostId BIGINT not null primary key AUTO_INCREMENT,hostId BIGINT,userName VARCHAR(128) null,password VARCHAR(128) null)";

    public final static String TABLE_SQL_DROP = "drop table SiteHost";
    
    public static final String DATA_SOURCE = "gpDataSource";
    public static final String SESSION_FACTORY = "gpSessionFactory";
    public static final String TX_MANAGER = "gpTransactionManager";

	/**
	 * Hidden from Jackson so the key is serialized once, through getSiteHostId.
	 */
	@JsonIgnore
    public Long getPrimaryKey() {
        return _siteHostId;
    }

	public void setPrimaryKey(Long pk) {
        setSiteHostId(pk);
    }

    public Long getSiteHostId() {
        return _siteHostId;
    }

    public void setSiteHostId(Long siteHostId) {
        // Assigns only on a real change: null to value, value to null, or two unequal values; an
        // equal but distinct Long keeps the current instance.
        if (((siteHostId == null) && (_siteHostId != null)) ||
            ((siteHostId != null) && (_siteHostId == null)) ||
            ((siteHostId != null) && (_siteHostId != null) &&
            (!siteHostId.equals(_siteHostId)))) {

            _siteHostId = siteHostId;
        }
    }

    public Long getHostId() {
        return _hostId;
    }

    public void setHostId(Long hostId) {
        if (((hostId == null) && (_hostId != null)) ||
            ((hostId != null) && (_hostId == null)) ||
            ((hostId != null) && (_hostId != null) &&
            (!hostId.equals(_hostId)))) {

            _hostId = hostId;
        }
    }

    public String getUserName() {
        return GetterUtil.getString(_userName);
    }

    public void setUserName(String userName) {
        if (((userName == null) && (_userName != null)) ||
            ((userName != null) && (_userName == null)) ||
            ((userName != null) && (_userName != null) &&
            (!userName.equals(_userName)))) {

            _userName = userName;
        }
    }

    public String getPassword() {
        return GetterUtil.getString(_password);
    }

    public void setPassword(String password) {
        if (((password == null) && (_password != null)) ||
            ((password != null) && (_password == null)) ||
            ((password != null) && (_password != null) &&
            (!password.equals(_password)))) {

            _password = password;
        }
    }

    public Site getSite() {
        return _site;
    }

    public void setSite(Site site) {
        _site = site;
    }

	@Override
    public Object clone() {
        SiteHost clone = new SiteHost();

        return clone(clone);
    }

    /**
     * Fills the given instance instead of a new one and leaves its site unset; strings pass
     * through the getters, so the target gets GetterUtil.getString results, not the raw fields.
     */
    public Object clone(SiteHost inputClone) {
    	SiteHost clone = inputClone;

        clone.setSiteHostId(getSiteHostId());
        clone.setHostId(getHostId());
        clone.setUserName(getUserName());
        clone.setPassword(getPassword());

        return clone;
    }

	@Override
    public Object deepClone() {
        SiteHost clone = (SiteHost)clone();

        return deepClone(clone);
    }

    public Object deepClone(SiteHost inputClone) {
    	SiteHost clone = inputClone;

        // Copied with clone, not deepClone; SiteModelImpl.clone copies only id, name and url, so
        // this does not walk back into the site's host list.
        if (this.getSite() != null) {
            clone.setSite((Site)getSite().clone());
        }

        return clone;
    }

    /**
     * Unlike clone, this also takes the site, sharing the object rather than copying it; a null
     * argument changes nothing.
     */
    public void copyData(SiteHost data) {
        if (data != null) {
	        this.setSiteHostId(data.getSiteHostId());
	        this.setHostId(data.getHostId());
	        this.setUserName(data.getUserName());
	        this.setPassword(data.getPassword());
            this.setSite(data.getSite());
        }
    }

	@Override
    public void lazyLoadAll() {
        if (this.getSite() != null) {
            Long siteId = this.getSite().getPrimaryKey();
            if (siteId != null) {
                // touch the key so the associated site gets loaded
                siteId.toString();
            }
        }
    }

    /**
     * Orders by primary key; a null argument returns -1, and both keys must be set since this
     * key's compareTo receives the other key.
     */
    public int compareTo(Object obj) {
    	if (obj == null) return -1;
        SiteHostModelImpl siteHost = (SiteHostModelImpl) obj;

        Long pk = siteHost.getPrimaryKey();

        return getPrimaryKey().compareTo(pk);
    }
	@Override
    public boolean equals(Object obj) {
    	if (obj == null) return false;
    	// An object without a key equals nothing, not even itself, so unsaved rows never match in
    	// sets or maps.
    	if (getPrimaryKey() == null) return false;
    	
    	SiteHostModelImpl siteHost = null;
    	
    	try {
    		// Subclass instances pass the cast; other types land in the catch and compare unequal.
    		siteHost = (SiteHostModelImpl) obj;
    	} catch (ClassCastException cce) {
    		return false;
    	}

        Long pk = siteHost.getPrimaryKey();

        if (getPrimaryKey().equals(pk)) {
            return true;
        }
        else {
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

    public static String getCacheKey(Long pk) {
    	// A null key gives no cache key; otherwise KeyUtil.concat joins the class prefix with the
    	// decimal id, so key 7 gives concat(prefix, "7").
    	if (pk == null)	return null;
        return KeyUtil.concat(CACHE_PREFIX, pk.toString());
    }

    public static String getCacheKeyPrefixStatic() {
        return CACHE_PREFIX;
    }
	
    protected Long _siteHostId;
    protected Long _hostId;
    protected String _userName;
    protected String _password;
    protected com.kt.test.model.Site _site;
    
    /**
     * Built from SiteHost.class, so every SiteHost shares one prefix.
     */
    protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(SiteHost.class);
}
