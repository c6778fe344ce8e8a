/*
 * @Service registers this SiteCategory1 service with Spring; all behavior comes from
 * SiteCategory1ServiceBaseImpl.
 */
package com.kt.test.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class SiteCategory1ServiceImpl extends SiteCategory1ServiceBaseImpl implements SiteCategory1Service {
	
	private static Log log = LogFactory.getLog(SiteCategory1ServiceImpl.class);
	
}
