/*
 * Subclasses supply only the ORDER BY text, and since the class is Serializable they must keep
 * serializable fields.
 */
package com.kt.common.util;

import java.io.Serializable;

/**
 * The order of a finder's results.
 */
public abstract class OrderByComparator implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * @return the HQL that follows ORDER BY
	 */
	public abstract String getOrderBy();
}
