/*
 * AOP interceptor that memoizes method results. getCache maps "class.method" to a named cache
 * through the two name-to-method-set maps, checking local first. invoke then keys by that prefix
 * plus the arguments: on a hit it returns the stored CacheElement's object, and on a miss it runs
 * the method and stores the result. Methods listed in neither map run uncached.
 */
package com.kt.web.interceptor;

import com.kt.cache.CacheElement;
import com.kt.cache.local.service.LocalCache;
import com.kt.cache.local.service.LocalCacheService;
import com.kt.cache.remote.service.RemoteCache;
import com.kt.cache.remote.service.RemoteCacheService;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * 方法拦截器，利用面向切面编程的思想,实现对缓存的透明处理，这层的调用方式放在Spring的配置文件内部
 * */
public class MethodCacheInterceptor implements MethodInterceptor{
	private LocalCacheService localCache;
	private RemoteCacheService remoteCache;
	
	/**
	 * Maps a cache name to a Set of "fully.qualified.Class.method" strings; getCache casts each
	 * value to Set.
	 */
	private Map localCacheList;
	private Map remoteCacheList;

	public Map getRemoteCacheList() {
		return remoteCacheList;
	}

	public void setRemoteCacheList(Map remoteCacheList) {
		this.remoteCacheList = remoteCacheList;
	}

	public Map getLocalCacheList() {
		return localCacheList;
	}

	public void setLocalCacheList(Map localCacheList) {
		this.localCacheList = localCacheList;
	}

	public LocalCacheService getLocalCache() {
		return localCache;
	}

	public void setLocalCache(LocalCacheService localCache) {
		this.localCache = localCache;
	}

	public RemoteCacheService getRemoteCache() {
		return remoteCache;
	}

	public void setRemoteCache(RemoteCacheService remoteCache) {
		this.remoteCache = remoteCache;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		// getThis().getClass() is the runtime class of the target object, so the configured names
		// must use that class, not an interface it implements.
		String targetName = invocation.getThis().getClass().getName();
		String methodName = invocation.getMethod().getName();
		String prefix = targetName + "." + methodName;
		Object cacheObj = this.getCache(prefix);  // 获取缓存：Local 或 Remote
		
		if(cacheObj == null){ //未配置缓存，直接调用
			return invocation.proceed();
		}
		
		Object [] arguments = invocation.getArguments();
		// The key is the prefix, a colon, then the arguments' string forms joined by commas:
		// find(7, "a") on com.x.Svc gives "com.x.Svc.find:7,a". A null argument prints as "null",
		// and arguments with equal string forms share one entry.
		StringBuffer key = new StringBuffer(prefix).append(':');
		for(int i=0;i<arguments.length;i++){
			if(i > 0) key.append(',');
			key.append(arguments[i]);
		}

		
		if(cacheObj instanceof LocalCache){
			
			CacheElement element = (CacheElement) ((LocalCache)cacheObj).getCacheable(key.toString(), prefix);// 从cache中获取缓存
			if(element != null){
				return element.getCacheObject();
			}else{
				element = new CacheElement();
				// The method runs before anything is stored, so an exception caches nothing. A
				// null result is cached too, since the hit test checks the element, not its
				// object.
				Object result = invocation.proceed();
				element.setCacheKey(key.toString());
				element.setCacheKeyPrefix(prefix);
				element.setCacheObject(result);
				((LocalCache)cacheObj).putCacheable(element);
				return result;
			}

		}else{ // remote cache
			CacheElement element = (CacheElement) ((RemoteCache)cacheObj).getCacheable(key.toString(), prefix);
			if(element != null){
				return element.getCacheObject();
			}else{
				element = new CacheElement();
				Object result = invocation.proceed();
				element.setCacheKey(key.toString());
				element.setCacheKeyPrefix(prefix);
				element.setCacheObject(result);
				((RemoteCache)cacheObj).putCacheable(element);
				return result;
			}
			
		}

	}
	
	/**
	 * The first local entry whose set holds the name wins, then remote entries are checked, with
	 * map iteration order choosing among duplicates. Null means the method is listed nowhere.
	 */
	protected Object getCache(String methodName) {
		String cacheName = null;
		if (this.localCacheList != null) {
			Set entrySet = this.localCacheList.entrySet();
			Iterator iter = entrySet.iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				cacheName = (String) entry.getKey();
				Set methods = (Set) entry.getValue();

				if (methods.contains(methodName)) {
					return LocalCacheService.getCache(cacheName);
				}
			}
		}
		if (this.remoteCacheList != null) {
			Set entrySet = this.remoteCacheList.entrySet();
			Iterator iter = entrySet.iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				cacheName = (String) entry.getKey();
				Set methods = (Set) entry.getValue();

				if (methods.contains(methodName)) {
					return RemoteCacheService.getCache(cacheName);
				}
			}
		}
		return null;
	}
}
