package com.kt.common.db;

import java.io.Serializable;

public class SortField implements Serializable {

	protected String value;
	protected boolean desc;
	protected boolean lower;

	public SortField() {}

	public SortField (String value) {
		this.value = value;
	}
	
	public SortField (String value, boolean desc) {
		this.value = value;
		this.desc = desc;
	}
	
	public SortField (String value, boolean desc, boolean lower) {
		this.value = value;
		this.desc = desc;
		this.lower = lower;
	}
	
	/**
	 * @return Returns the desc.
	 */
	public boolean isDesc() {
		return desc;
	}

	/**
	 * @param desc The desc to set.
	 */
	public void setDesc(boolean desc) {
		this.desc = desc;
	}

	/**
	 * @return Returns the lower.
	 */
	public boolean isLower() {
		return lower;
	}

	/**
	 * @param lower The lower to set.
	 */
	public void setLower(boolean lower) {
		this.lower = lower;
	}

	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value The value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	
}
