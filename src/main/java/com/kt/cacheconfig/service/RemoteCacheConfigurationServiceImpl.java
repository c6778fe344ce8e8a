/*
 * Adds the one method that joins each configuration of a type with the servers whose configuration
 * id matches it.
 */
package com.kt.cacheconfig.service;

import com.kt.cacheconfig.model.RemoteCacheConfiguration;
import com.kt.cacheconfig.model.RemoteCacheServer;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class RemoteCacheConfigurationServiceImpl extends RemoteCacheConfigurationServiceBaseImpl implements RemoteCacheConfigurationService {
	private static Log log = LogFactory.getLog(RemoteCacheConfigurationServiceImpl.class);
	
	@Override
	public List<RemoteCacheConfiguration> getRemoteCacheConfigurations(int type) {
		// Null or empty results return unchanged; otherwise one server query runs per
		// configuration (3 configurations mean 4 queries), and entries are changed in place.
		List<RemoteCacheConfiguration> list = getDao().findByType(type);
		if(list!=null && list.size() >0){
			for(RemoteCacheConfiguration config:list){ 
				List<RemoteCacheServer> servers = remoteCacheServerService.findByRemoteCacheConfigurationId(config.getRemoteCacheConfigurationId());
				config.setServers(servers);
			}
		}
		return list;
	}	
	
}
