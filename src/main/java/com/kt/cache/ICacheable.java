/*
 * A contract for values that supply their own cache key and grouping prefix.
 */
package com.kt.cache;

import java.io.Serializable;

public interface ICacheable extends Serializable {
	public String getCacheKey();
	public String getCacheKeyPrefix();
}
