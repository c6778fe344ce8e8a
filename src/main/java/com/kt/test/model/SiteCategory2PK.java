/*
 * Composite key of a SITE_CATEGORY_2 row: site id plus second-level subject category id, in public
 * fields that the model reads directly. It orders, compares and hashes on both ids, and its
 * toString text is what the model appends to its cache prefix.
 */
package com.kt.test.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SiteCategory2PK implements Comparable<SiteCategory2PK>, Serializable {
	public Long siteId;
	public Long subjectCategory2Id;

    /**
     * Both fields start null, and comparing, equality and hashing then throw NullPointerException.
     */
    public SiteCategory2PK(){}

    public SiteCategory2PK(
        Long siteId,
        Long subjectCategory2Id) {
        this.siteId = siteId;
        this.subjectCategory2Id = subjectCategory2Id;
    }

	public Long getSiteId() {
		return siteId;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}

	public Long getSubjectCategory2Id() {
		return subjectCategory2Id;
	}

	public void setSubjectCategory2Id(Long subjectCategory2Id) {
		this.subjectCategory2Id = subjectCategory2Id;
	}
	

    @Override
    public int compareTo(SiteCategory2PK pk) {
        if(pk == null)
            return -1;

        int value = 0;

        value = siteId.compareTo(pk.siteId);
        if(value != 0) {
            return value;
        }

        value = subjectCategory2Id.compareTo(pk.subjectCategory2Id);
        if(value != 0) {
            return value;
        }


        return 0;
    
    }



    /**
     * An argument that is not a SiteCategory2PK returns false through the caught
     * ClassCastException rather than a type check.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;

        SiteCategory2PK pk = null;
        
        try {
        	pk = (SiteCategory2PK) obj;
        } catch (ClassCastException cce) {
        	return false;
        }


        if(siteId.equals(pk.siteId)&&
            subjectCategory2Id.equals(pk.subjectCategory2Id)){
            return true;
        }else{
            return false;
        }

    }

    /**
     * Hash of the two ids joined as text: (4, 56) hashes the string "456".
     */
    @Override
    public int hashCode() {
        return (siteId.toString() + 
                subjectCategory2Id.toString()).hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("siteId");
        sb.append("=");
        sb.append(siteId);
        sb.append(",");
        sb.append(" ");
        sb.append("subjectCategory2Id");
        sb.append("=");
        sb.append(subjectCategory2Id);
        sb.append("}");

        return sb.toString();
    }
}
