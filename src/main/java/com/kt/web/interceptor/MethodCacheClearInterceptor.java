/*
 * Interceptor that lets the target method run first and then clears every entry of the cache
 * mapped to that method, reusing the parent's method-to-cache lookup.
 */
package com.kt.web.interceptor;

import com.kt.cache.local.service.LocalCache;
import com.kt.cache.remote.service.RemoteCache;

import org.aopalliance.intercept.MethodInvocation;

/**
 * Runs the method, then empties the cache whose list (localCacheList / remoteCacheList, cache name
 * to "target class name.method name") holds it, so that results cached by MethodCacheInterceptor
 * are read again. A remote cache is flushed on every server of its pool.
 */
public class MethodCacheClearInterceptor extends MethodCacheInterceptor {

	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {
		// Proceeding before the clear means a thrown exception skips it, so the cache is emptied
		// only after the method returns normally.
		Object result = invocation.proceed();
		Object cacheObj = this.getCache(invocation.getThis().getClass().getName() + "." + invocation.getMethod().getName());
		if (cacheObj instanceof LocalCache) {
			((LocalCache) cacheObj).removeAll();
		} else if (cacheObj != null) {
			((RemoteCache) cacheObj).removeAll();
		}
		return result;
	}

}
