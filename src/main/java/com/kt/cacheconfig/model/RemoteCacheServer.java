/*
 * Concrete server model that adds nothing; RemoteCacheServerModelImpl's clone creates instances of
 * it.
 */
package com.kt.cacheconfig.model;

public class RemoteCacheServer extends RemoteCacheServerModelImpl {
	

	
}
