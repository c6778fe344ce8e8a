/*
 * Stand-in for com.danga.MemCached.ErrorHandler (the memcached client's old package, served by no
 * registry): the error callbacks of com.whalin.MemCached, to which MemCachedClient hands it on.
 */
package com.danga.MemCached;

public interface ErrorHandler extends com.whalin.MemCached.ErrorHandler {
}
