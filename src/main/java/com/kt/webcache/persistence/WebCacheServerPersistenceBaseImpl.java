package com.kt.webcache.persistence;

import com.kt.webcache.dao.WebCacheServerDAOBaseImpl;

/**
 * The persistence implementation for WebCacheServer: the finders, removers and counters of
 * WebCacheServerDAOBaseImpl.
 */
public class WebCacheServerPersistenceBaseImpl extends WebCacheServerDAOBaseImpl {
}
