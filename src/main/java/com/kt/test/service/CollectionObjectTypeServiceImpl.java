/*
 * @Service makes this a Spring-managed CollectionObjectType service; it adds only a logger to the
 * inherited base implementation.
 */
package com.kt.test.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class CollectionObjectTypeServiceImpl extends CollectionObjectTypeServiceBaseImpl implements CollectionObjectTypeService {
	
	private static Log log = LogFactory.getLog(CollectionObjectTypeServiceImpl.class);
	
}
