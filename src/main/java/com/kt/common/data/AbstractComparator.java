/*
 * Provides a null-aware comparator base that orders nulls before non-nulls in ascending mode and
 * flips every result when descending.
 */
package com.kt.common.data;

import com.kt.common.util.OrderByComparator;

import java.util.Comparator;

@SuppressWarnings("unchecked")
public abstract class AbstractComparator extends OrderByComparator implements Comparator {

	public AbstractComparator() {
		this(false);
	}
	
	public AbstractComparator(boolean asc) {
		this.asc = asc;
	}
	/**
	 * Example: with asc false (the no-arg default), compare(null, x) gives -1, which is then
	 * negated to 1, putting nulls last.
	 */
	public int compare(Object obj1, Object obj2) {
		int value = 0;

		if ((obj1 == null) && (obj2 == null)) {
			value = 0;
		}
		else if ((obj1 == null) && (obj2 != null)) {
			value = -1;
		}
		else if ((obj1 != null) && (obj2 == null)) {
			value = 1;
		}
		else {
			value = subCompare(obj1, obj2);
		}

		if (!asc) {
			value = value * -1;
		}

		return value;
	}

	protected abstract int subCompare(Object obj1, Object obj2);
	
	/**
	 * Returns 0 for two nulls and also for two non-nulls, and never applies the asc flip.
	 */
	protected int checkForNulls(Object obj1, Object obj2) {
		int value = 0;
		if ((obj1 == null) && (obj2 == null)) {
			value = 0;
		}
		else if ((obj1 == null) && (obj2 != null)) {
			value = -1;
		}
		else if ((obj1 != null) && (obj2 == null)) {
			value = 1;
		}
		return value;
	}
		
	protected boolean asc = false;
}
