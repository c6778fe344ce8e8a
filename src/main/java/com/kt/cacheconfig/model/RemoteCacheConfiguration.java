/*
 * Extends the configuration record with default pool settings, a list of servers held alongside
 * it, and a Properties view parsed from the miscellaneous text. getProperties builds that view on
 * first use and caches it. setMiscellaneous clears the cache so the next read reparses the new
 * text.
 */
package com.kt.cacheconfig.model;

import java.io.StringReader;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RemoteCacheConfiguration extends RemoteCacheConfigurationModelImpl { 
	
	private static Log log = LogFactory.getLog(RemoteCacheConfiguration.class);
	
	public static final int TYPE_MEMCACHED = 1;
	
	
	public static final String POOL_DEFAULT = "DEFAULT";
	public static final int INIT_CONN = 5;
	public static final int MIN_CONN = 5;
	public static final int MAX_CONN = 250;
	/**
	 * 1000*60*60*6 = 21,600,000 ms; the product is computed in int and fits well under 2^31 before
	 * widening to long.
	 */
	public static final long MAX_IDLE = 1000*60*60*6; // 6 hours
	public static final long MAX_BUSY_TIME = 1000*60*60*6; // 6 hours
	public static final long MAINT_SLEEP = 1000*60*60*6; // 6 hours
	public static final int SOCKET_TO = 3000; // 3 seconds
	public static final int SOCKET_CONNECT_TO = 0;
	public static final boolean NAGLE       = false;
	public static final boolean ALIVE_CHECK = false;
	public static final boolean FAIL_OVER   = false;
	public static final boolean FAIL_BACK   = true;
	public static final int HASHING_ALG = 2;
	
	/**
	 * Not among the persisted columns, and neither clone nor copyData copies it.
	 */
	protected List<RemoteCacheServer> servers;
	protected Properties properties;
	
	public List<RemoteCacheServer> getServers() {
		
		return servers;
		
	}
	
	public void setServers(List<RemoteCacheServer> servers) {
		this.servers = servers;
	}

	public Properties getProperties() {
		
		if (properties == null)
		{
			String miscellaneous = getMiscellaneous();
			// With no miscellaneous text the cache stays null and null is returned, so this check
			// repeats on each call.
			if (miscellaneous != null)
			{
				properties = new Properties();
				StringReader reader = new StringReader(getMiscellaneous());
				try {
					// Parses key=value lines; on failure the error is logged and whatever was read
					// so far stays cached.
					properties.load(reader);
				} catch (Exception ex) {
					log.error(ex);
				}
			}
		}
		return properties;
		
	}
	
	@Override
	public void setMiscellaneous(String miscellaneous) {
		super.setMiscellaneous(miscellaneous);
		properties = null;//호출될 때마다 properties도 null시켜야 다시만들 수 있음.
	}

}
