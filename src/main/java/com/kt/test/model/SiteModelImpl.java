/*
 * Maps one Site table row (generated key, name, url) and holds three associations: a list of
 * SiteHost rows, one SiteStatusType and a set of SiteGroup rows. clone copies the scalar columns
 * only; deepClone adds deep copies of the hosts and shallow copies of the status type and groups,
 * and lazyLoadAll walks the same three associations. The detached setters merge new collections
 * into ones already held instead of swapping references. Identity, ordering and the cache key rest
 * only on the primary key, as in SiteHostModelImpl.
 */
package com.kt.test.model;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

public class SiteModelImpl extends AbstractModel  implements ICacheable {

    public final static String TABLE_NAME = "Site";

    /**
     * Column names with java.sql.Types codes, in the order used by TABLE_SQL_CREATE.
     */
    public final static Object[][] TABLE_COLUMNS = {
        {"siteId", Types.BIGINT},
        {"siteName", Types.VARCHAR},
        {"siteUrl", Types.VARCHAR}
    };

    /**
     * siteName holds up to 255 characters and siteUrl up to 512, both nullable; the database
     * generates siteId.
     */
    public final static String TABLE_SQL_CREATE = "create table Site (siteId BIGINT not null primary key AUTO_INCREMENT,siteName VARCHAR(255) null,siteUrl VARCHAR(512) null)";

    public final static String TABLE_SQL_DROP = "drop table Site";
    
    public static final String DATA_SOURCE = "gpDataSource";
    public static final String SESSION_FACTORY = "gpSessionFactory";
    public static final String TX_MANAGER = "gpTransactionManager";

	@JsonIgnore
    public Long getPrimaryKey() {
        return _siteId;
    }

	public void setPrimaryKey(Long pk) {
        setSiteId(pk);
    }

    public Long getSiteId() {
        return _siteId;
    }

    /**
     * Same change-only assignment as the other setters: an equal value keeps the current instance.
     */
    public void setSiteId(Long siteId) {
        if (((siteId == null) && (_siteId != null)) ||
            ((siteId != null) && (_siteId == null)) ||
            ((siteId != null) && (_siteId != null) &&
            (!siteId.equals(_siteId)))) {

            _siteId = siteId;
        }
    }

    public String getSiteName() {
        return GetterUtil.getString(_siteName);
    }

    public void setSiteName(String siteName) {
        if (((siteName == null) && (_siteName != null)) ||
            ((siteName != null) && (_siteName == null)) ||
            ((siteName != null) && (_siteName != null) &&
            (!siteName.equals(_siteName)))) {

            _siteName = siteName;
        }
    }

    public String getSiteUrl() {
        return GetterUtil.getString(_siteUrl);
    }

    public void setSiteUrl(String siteUrl) {
        if (((siteUrl == null) && (_siteUrl != null)) ||
            ((siteUrl != null) && (_siteUrl == null)) ||
            ((siteUrl != null) && (_siteUrl != null) &&
            (!siteUrl.equals(_siteUrl)))) {

            _siteUrl = siteUrl;
        }
    }

    public List<SiteHost> getSiteHosts() {
        return _siteHosts;
    }

    public void setSiteHosts(List<SiteHost> siteHosts) {
        _siteHosts = siteHosts;
    }

    /**
     * Merges a new host list into the one already held, keeping the held list instance whenever
     * one exists; only a null current list is replaced by the argument's reference.
     */
    public void setSiteHostsDetached(List<SiteHost> siteHosts) {
        List<SiteHost> siteHostsRef = this.getSiteHosts();
        // Needed when the argument is the held list itself: clearing it first would empty the
        // source before addAll could copy from it.
        if (siteHostsRef == siteHosts) {
            return;
        }
        //we have already loaded lazy field
        if (CollectionUtils.isNotEmpty(siteHostsRef)) {
            // replace the contents but keep the existing collection instance
        	siteHostsRef.clear();
            // Skipped for a null argument, so the held list ends up empty rather than null; the
            // argument's elements are copied, so later changes to the argument are not seen here.
            if (siteHosts != null) {
            	siteHostsRef.addAll(siteHosts);
            }
        }
        else if (siteHostsRef != null) {
            // empty collection: just start adding
            if (siteHosts != null) {
            	siteHostsRef.addAll(siteHosts);
            }
        }
        else {
            this._siteHosts = siteHosts;
        }
    }

    public SiteStatusType getSiteStatusType() {
        return _siteStatusType;
    }

    public void setSiteStatusType(SiteStatusType siteStatusType) {
        _siteStatusType = siteStatusType;
    }

    public Set<SiteGroup> getSiteGroups() {
        return _siteGroups;
    }

    public void setSiteGroups(Set<SiteGroup> siteGroups) {
        _siteGroups = siteGroups;
    }

    /**
     * Same merge rules as setSiteHostsDetached, applied to the group set.
     */
    public void setSiteGroupsDetached(Set<SiteGroup> siteGroups) {
        Set<SiteGroup> siteGroupsRef = this.getSiteGroups();
        if (siteGroupsRef == siteGroups) {
            return;
        }
        //we have already loaded lazy field
        if (CollectionUtils.isNotEmpty(siteGroupsRef)) {
            // replace the contents but keep the existing collection instance
        	siteGroupsRef.clear();
            if (siteGroups != null) {
            	siteGroupsRef.addAll(siteGroups);
            }
        }
        else if (siteGroupsRef != null) {
            // empty collection: just start adding
            if (siteGroups != null) {
            	siteGroupsRef.addAll(siteGroups);
            }
        }
        else {
            this._siteGroups = siteGroups;
        }
    }

	@Override
    public Object clone() {
        Site clone = new Site();

        return clone(clone);
    }

    public Object clone(Site inputClone) {
    	Site clone = inputClone;

        clone.setSiteId(getSiteId());
        clone.setSiteName(getSiteName());
        clone.setSiteUrl(getSiteUrl());

        return clone;
    }

	@Override
    public Object deepClone() {
        Site clone = (Site)clone();

        return deepClone(clone);
    }

    public Object deepClone(Site inputClone) {
    	Site clone = inputClone;

        // Null or empty host lists are skipped, so the clone keeps whatever list new Site() gave
        // it; each host is deep-cloned, which also clones that host's site shallowly.
        if (CollectionUtils.isNotEmpty(this.getSiteHosts())) {
	        List<SiteHost> data = new ArrayList<SiteHost>();

	        for (SiteHost obj : this.getSiteHosts()) {
	            data.add(((SiteHost)obj.deepClone()));
	        }

	        clone.setSiteHosts(data);
	    }

        if (this.getSiteStatusType() != null) {
            // The status type is copied with clone; for SiteStatusTypeModelImpl, deepClone would
            // add nothing beyond that.
            clone.setSiteStatusType((SiteStatusType)getSiteStatusType()
                                                                   .clone());
        }

        if (CollectionUtils.isNotEmpty(this.getSiteGroups())) {
	        // Groups get shallow copies in a new HashSet, so the copy's size follows SiteGroup's
	        // equals and hashCode and copies equal under them collapse into one.
	        Set<SiteGroup> data = new HashSet<SiteGroup>();

	        for (SiteGroup obj : this.getSiteGroups()) {
	            data.add(((SiteGroup)obj.clone()));
	        }

	        clone.setSiteGroups(data);
	    }

        return clone;
    }

    /**
     * Shares the source's collections and status type by reference, so changing one object's host
     * list changes the other's.
     */
    public void copyData(Site data) {
        if (data != null) {
            this.setSiteId(data.getSiteId());
            this.setSiteName(data.getSiteName());
            this.setSiteUrl(data.getSiteUrl());
            this.setSiteHosts(data.getSiteHosts());
            this.setSiteStatusType(data.getSiteStatusType());
            this.setSiteGroups(data.getSiteGroups());
        }
    }

	@Override
    public void lazyLoadAll() {
        // Each host's lazyLoadAll in turn touches that host's site key.
        if (CollectionUtils.isNotEmpty(this.getSiteHosts())) {
        	for(SiteHost sh : this.getSiteHosts()) {
        		sh.lazyLoadAll();
        	}
        }

        if (this.getSiteStatusType() != null) {
            Long siteStatusTypeId = this.getSiteStatusType()
                                             .getPrimaryKey();
            if (siteStatusTypeId != null) {
                // touch the key so the associated status type gets loaded
                siteStatusTypeId.toString();
            }
        }

        if (CollectionUtils.isNotEmpty(this.getSiteGroups())) {
            for(SiteGroup sg : this.getSiteGroups()) {
	            // touch the key so each group gets loaded; a group not yet saved has none
	            if (sg.getPrimaryKey() != null) {
	                sg.getPrimaryKey().toString();
	            }
            }
        }
        
    }

    /**
     * Same ordering as SiteHostModelImpl: by primary key, -1 for a null argument, and both keys
     * must be set.
     */
    public int compareTo(Object obj) {
    	if (obj == null) return -1;
        SiteModelImpl site = (SiteModelImpl) obj;

        Long pk = site.getPrimaryKey();

        return getPrimaryKey().compareTo(pk);
    }
	@Override
    public boolean equals(Object obj) {
    	if (obj == null) return false;
    	// A site with no key equals nothing, itself included.
    	if (getPrimaryKey() == null) return false;
    	
    	SiteModelImpl site = null;
    	
    	try {
    		site = (SiteModelImpl) obj;
    	} catch (ClassCastException cce) {
    		return false;
    	}

        Long pk = site.getPrimaryKey();

        if (getPrimaryKey().equals(pk)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
    	// Returns 0 for a missing key, consistent with equals comparing keys only.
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
    	// For example, with key 42 this returns KeyUtil.concat(CACHE_PREFIX, "42"); a null key
    	// yields null.
    	if (pk == null)	return null;
        return KeyUtil.concat(CACHE_PREFIX, pk.toString());
    }

    public static String getCacheKeyPrefixStatic() {
        return CACHE_PREFIX;
    }
	
    protected Long _siteId;
    protected String _siteName;
    protected String _siteUrl;
    protected List<SiteHost> _siteHosts;
    protected SiteStatusType _siteStatusType;
    protected Set<SiteGroup> _siteGroups;

    /**
     * Derived from Site.class, the concrete subclass, and shared by all Site instances.
     */
    protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(Site.class);
}
