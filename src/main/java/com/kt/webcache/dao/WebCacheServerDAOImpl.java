/*
 * Concrete server DAO that takes all its behaviour from WebCacheServerDAOBaseImpl and declares
 * only a class-level logger.
 */
package com.kt.webcache.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebCacheServerDAOImpl extends WebCacheServerDAOBaseImpl
    implements WebCacheServerDAO {

    private static Log log =
            LogFactory.getLog(WebCacheServerDAOImpl.class);
}
