/*
 * Collects sort fields in the order they are added. The list is created lazily, so getSortList
 * returns null until addSort or setSortList runs.
 */
package com.kt.common.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryFilter implements Serializable {

	protected List sortList;
	
	public QueryFilter() {
	}

	public List getSortList() {
		return sortList;
	}

	public void setSortList(List sortList) {
		this.sortList = sortList;
	}
	
	public void addSort(SortField sort) {
		if (sortList == null) 
			sortList = new ArrayList();
		sortList.add(sort);
	}

	/**
	 * Wraps the string as a SortField with desc and lower both left false.
	 */
	public void addSort(String sort) {
		if (sortList == null) 
			sortList = new ArrayList();
		sortList.add(new SortField(sort));
	}
	
}
