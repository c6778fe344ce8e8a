package com.kt.webcache.persistence;

import com.kt.webcache.dao.WebCacheConfigurationDAOBaseImpl;

/**
 * The persistence implementation for WebCacheConfiguration: the finders, removers and counters of
 * WebCacheConfigurationDAOBaseImpl.
 */
public class WebCacheConfigurationPersistenceBaseImpl extends WebCacheConfigurationDAOBaseImpl {
}
