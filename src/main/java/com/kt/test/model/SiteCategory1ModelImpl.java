/*
 * Maps one row of the SITE_CATEGORY_1 table, keyed by site id plus first-level subject category
 * id, and holds a list of SiteCategory2 children. Identity, ordering, hashing and the cache key
 * all come from a SiteCategory1PK built fresh from the two id fields on each call, so changing
 * either id changes all four. clone copies only the three columns, and deepClone adds deep copies
 * of the children. Each child's deepClone copies its parent only shallowly, so the copying does
 * not loop back. lazyLoadAll walks the same child list.
 */
package com.kt.test.model;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

@SuppressWarnings("serial")
public class SiteCategory1ModelImpl extends AbstractModel implements ICacheable {

    public final static String TABLE_NAME = "SITE_CATEGORY_1";

    /**
     * Pairs of column name and java.sql.Types code, in the same order as the columns in
     * TABLE_SQL_CREATE.
     */
    public final static Object[][] TABLE_COLUMNS = {
        {"SITE_ID", new Integer(Types.BIGINT) }, 
        {"SUBJECT_CATG_1_ID", new Integer(Types.BIGINT) }, 
        {"SUBJECT_CATG_1_NAME", new Integer(Types.VARCHAR) } 
    	};

    /**
     * The composite primary key (SITE_ID, SUBJECT_CATG_1_ID) matches the two fields of
     * SiteCategory1PK, and only the name column may be null.
     */
    public final static String TABLE_SQL_CREATE = "create table SITE_CATEGORY_1 (SITE_ID BIGINT not null,"
                                                    + "SUBJECT_CATG_1_ID BIGINT not null,"
                                                    + "SUBJECT_CATG_1_NAME VARCHAR(255) null,"
                                                    + "primary key (SITE_ID, SUBJECT_CATG_1_ID))";

    public final static String TABLE_SQL_DROP = "drop table SITE_CATEGORY_1";
	
	public static final String DATA_SOURCE = "gpDataSource";
	public static final String SESSION_FACTORY = "gpSessionFactory";
	public static final String TX_MANAGER = "gpTransactionManager";

    /**
     * Static and shared by every instance, taken from the SiteCategory1 subclass; getCacheKey puts
     * it in front of every key of this model.
     */
    protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(SiteCategory1.class);
	
	protected Long _siteId;
	protected Long _subjectCategory1Id;
	protected String _subjectCategory1Name;
	/**
	 * Child rows, not a column in TABLE_COLUMNS. clone does not copy them, deepClone fills the
	 * copy with deep copies, and copyData shares the caller's list reference.
	 */
	protected List<SiteCategory2> _secondaryCategory;
	
	/**
	 * Builds a new key object on each call, so the result is never null and changing its fields
	 * does not change this model. Jackson skips it, while the two ids still serialize through
	 * their own getters.
	 */
	@JsonIgnore
	public SiteCategory1PK getPrimaryKey() {
		return new SiteCategory1PK(_siteId, _subjectCategory1Id);
	}
	
	/**
	 * Reads the key's public fields directly, so a null pk throws NullPointerException.
	 */
	public void setPrimaryKey(SiteCategory1PK pk) {
		setSiteId(pk.siteId);
		setSubjectCategory1Id(pk.subjectCategory1Id);
	}
	public Long getSiteId() {
		return _siteId;
	}
	
	/**
	 * Assigns only when the new value differs from the stored one, comparing null-safely, so the
	 * end state is the same as a plain assignment.
	 */
	public void setSiteId(Long siteId) { 
		if((siteId == null && _siteId != null) || (siteId != null && _siteId == null) || (siteId != null && _siteId != null && !siteId.equals(_siteId))) {
			this._siteId = siteId;
		}
	}
	public Long getSubjectCategory1Id() {
		return _subjectCategory1Id;
	}
	
	/**
	 * Same change-only, null-safe assignment as setSiteId.
	 */
	public void setSubjectCategory1Id(Long subjectCategory1Id) { 
		if((subjectCategory1Id == null && _subjectCategory1Id != null) || (subjectCategory1Id != null && _subjectCategory1Id == null) || (subjectCategory1Id != null && _subjectCategory1Id != null && !subjectCategory1Id.equals(_subjectCategory1Id))) {
			this._subjectCategory1Id = subjectCategory1Id;
		}
	}
	/**
	 * Reads through GetterUtil.getString rather than the raw field; clone and copyData copy this
	 * returned value.
	 */
	public String getSubjectCategory1Name() {
		return GetterUtil.getString(_subjectCategory1Name);
	}
	
	public void setSubjectCategory1Name(String subjectCategory1Name) { 
		if((subjectCategory1Name == null && _subjectCategory1Name != null) || (subjectCategory1Name != null && _subjectCategory1Name == null) || (subjectCategory1Name != null && _subjectCategory1Name != null && !subjectCategory1Name.equals(_subjectCategory1Name))) {
			this._subjectCategory1Name = subjectCategory1Name;
		}
	}
	
	public List<SiteCategory2> getSecondaryCategory() {
        return _secondaryCategory;
	}

	public void setSecondaryCategory(
			List<SiteCategory2> secondaryCategory) {
        this._secondaryCategory = secondaryCategory;

	}
	
	/**
	 * Keeps the current list object whenever there is one: a non-empty list is cleared and
	 * refilled, an empty one is appended to, and only a null list takes the caller's reference.
	 * Example: current [a, b] with argument [c] leaves the same list object holding [c]; argument
	 * null on [a, b] leaves it empty.
	 */
	public void setSecondaryCategoryDetached(List<SiteCategory2> secondaryCategory) {
		// When the argument is the current list itself, clearing first would also empty the
		// argument and lose its contents, so it returns early.
		if(getSecondaryCategory()==secondaryCategory) {
			return;
		}
		if(CollectionUtils.isNotEmpty(getSecondaryCategory())) {
			this.getSecondaryCategory().clear();
			if(secondaryCategory!=null) {
				this.getSecondaryCategory().addAll(secondaryCategory);
			}
		} else {
			if(getSecondaryCategory()!=null) {
				if(secondaryCategory!=null) {
					this.getSecondaryCategory().addAll(secondaryCategory);
				}
			} else {
				this._secondaryCategory = secondaryCategory;
			}
		}
	}
	
	@Override
	public Object clone() {
		// Creates the SiteCategory1 subclass, so the cast in deepClone holds.
		SiteCategory1 clone = new SiteCategory1();
		return clone(clone);
	}
	
	/**
	 * Copies the three column values into the given instance and leaves its child list as the
	 * target already had it.
	 */
	public Object clone(SiteCategory1 inputClone) {
		SiteCategory1 clone = inputClone;
		clone.setSiteId(getSiteId());
		clone.setSubjectCategory1Id(getSubjectCategory1Id());
		clone.setSubjectCategory1Name(getSubjectCategory1Name());
		return clone;
	}	
	
	@Override
	public Object deepClone() {
		SiteCategory1 clone = (SiteCategory1) clone();

		return deepClone(clone);
	}
	
	public Object deepClone(SiteCategory1 inputClone) {
		SiteCategory1 clone = inputClone;
		// Deep-clones each child. A child's deepClone gives its copy only a shallow clone() of
		// this parent, and clone() copies no child list, so the copying ends there. A null or
		// empty list leaves the clone's list as clone() produced it.
		if(CollectionUtils.isNotEmpty(getSecondaryCategory())) {
			List<SiteCategory2> data = new ArrayList<SiteCategory2>();
			for(Iterator<SiteCategory2> it = getSecondaryCategory().iterator(); it.hasNext();) {
				data.add((SiteCategory2)it.next().deepClone());
			}
			clone.setSecondaryCategory(data);
		}

		return clone;
	}
	
	/**
	 * Copies field by field through the change-only setters, and the child list reference is
	 * shared, not copied. Null data leaves this model unchanged.
	 */
	public void copyData(SiteCategory1 data) {
		if(data != null) {
			setSiteId(data.getSiteId());
			setSubjectCategory1Id(data.getSubjectCategory1Id());
			setSubjectCategory1Name(data.getSubjectCategory1Name());
			setSecondaryCategory(data.getSecondaryCategory());
		}
    }

	@Override
	public void lazyLoadAll() {

		// Cascades to each child. A child's lazyLoadAll only touches its parent's key and never
		// calls back here.
		if(CollectionUtils.isNotEmpty(getSecondaryCategory())) {
			for(Iterator<SiteCategory2> it = getSecondaryCategory().iterator(); it.hasNext();) {
				it.next().lazyLoadAll();
			}
		}
	}

    /**
     * Orders by site id, then by category id, through SiteCategory1PK.compareTo. A null argument
     * returns -1, and an argument that is not this model type throws ClassCastException.
     */
    public int compareTo(Object obj) {
        if(obj == null){
            return -1;
        }
        SiteCategory1ModelImpl siteCategory1 = (SiteCategory1ModelImpl) obj;

        SiteCategory1PK pk = siteCategory1.getPrimaryKey();

        return getPrimaryKey().compareTo(pk);
    }

    /**
     * Two models are equal when their keys match, so any SiteCategory1ModelImpl subclass can
     * match. An argument of another type returns false through the caught ClassCastException.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        if(getPrimaryKey() == null)
            return false;

        SiteCategory1ModelImpl siteCategory1 = null;
        try {
			siteCategory1 = (SiteCategory1ModelImpl) obj;
		} catch (ClassCastException cce) {
			return false;
		}
        SiteCategory1PK pk = siteCategory1.getPrimaryKey();
        if(getPrimaryKey().equals(pk)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Uses the key's hash, so models that are equal under equals also hash alike.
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
     * Appends the key's toString, e.g. {siteId=1, subjectCategory1Id=5}, to CACHE_PREFIX; a null
     * key gives a null cache key.
     */
    public static String getCacheKey(SiteCategory1PK pk) {
        if(pk == null)
            return null;
        
        return KeyUtil.concat(CACHE_PREFIX, pk.toString());
    }
    
    public static String getCacheKeyPrefixStatic() {
        return CACHE_PREFIX;
    }

}
