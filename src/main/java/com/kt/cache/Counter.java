/*
 * Names the statistics counters. LocalCacheImpl appends each suffix to a key prefix to form the
 * cache key that holds that counter's count.
 */
package com.kt.cache;

/**
* Enumeration with the different counters.
*
*
*/
public enum Counter {
	
	 HIT("stats-hit"),
	    MISS("stats-miss"),
	    PUT("stats-put"),
	    REMOVE("stats-remove"),
	    REMOVE_ALL("stats-remove-all");
	   
	 private final String keySuffix;
	
	 Counter(String keySuffix) {
		 this.keySuffix = keySuffix;
	     }
	   
	     public String getKeySuffix() {
	         return keySuffix;
	     }
	 }
