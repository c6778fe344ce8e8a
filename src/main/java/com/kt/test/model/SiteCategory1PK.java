/*
 * Composite key of a SITE_CATEGORY_1 row: site id plus first-level subject category id, held in
 * public fields that the model reads directly. Equality, hashing and ordering use both fields, and
 * toString gives the text that the model appends to its cache prefix.
 */
package com.kt.test.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SiteCategory1PK implements Comparable<SiteCategory1PK>, Serializable {
	public Long siteId;
	public Long subjectCategory1Id;

    /**
     * Leaves both fields null. compareTo, equals and hashCode need them set and throw
     * NullPointerException otherwise.
     */
    public SiteCategory1PK(){}

    public SiteCategory1PK(
        Long siteId,
        Long subjectCategory1Id) {
        this.siteId = siteId;
        this.subjectCategory1Id = subjectCategory1Id;
    }

	public Long getSiteId() {
		return siteId;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}

	public Long getSubjectCategory1Id() {
		return subjectCategory1Id;
	}

	public void setSubjectCategory1Id(Long subjectCategory1Id) {
		this.subjectCategory1Id = subjectCategory1Id;
	}
	

    @Override
    public int compareTo(SiteCategory1PK pk) {
        if(pk == null)
            return -1;

        int value = 0;

        value = siteId.compareTo(pk.siteId);
        if(value != 0) {
            return value;
        }

        value = subjectCategory1Id.compareTo(pk.subjectCategory1Id);
        if(value != 0) {
            return value;
        }


        return 0;
    
    }



    /**
     * An argument that is not a SiteCategory1PK returns false through the caught
     * ClassCastException rather than a type check.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;

        SiteCategory1PK pk = null;
        
        try {
        	pk = (SiteCategory1PK) obj;
        } catch (ClassCastException cce) {
        	return false;
        }


        if(siteId.equals(pk.siteId)&&
            subjectCategory1Id.equals(pk.subjectCategory1Id)){
            return true;
        }else{
            return false;
        }

    }

    /**
     * Hashes the two ids joined as text: (1, 23) hashes the string "123".
     */
    @Override
    public int hashCode() {
        return (siteId.toString() + 
                subjectCategory1Id.toString()).hashCode();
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
        sb.append("subjectCategory1Id");
        sb.append("=");
        sb.append(subjectCategory1Id);
        sb.append("}");

        return sb.toString();
    }
}
