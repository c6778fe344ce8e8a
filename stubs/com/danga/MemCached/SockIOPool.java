/*
 * Replacement for com.danga.MemCached.SockIOPool (the memcached client's old package, served by no
 * registry): the members the project calls, handed on to com.whalin.MemCached.SockIOPool, the same
 * client under its later package name.
 */
package com.danga.MemCached;

public class SockIOPool {

	private final com.whalin.MemCached.SockIOPool pool;

	private SockIOPool(com.whalin.MemCached.SockIOPool pool) {
		this.pool = pool;
	}

	/** The pool that clients built without a pool name use. */
	public static SockIOPool getInstance() {
		// Each call wraps the whalin pool in a new object, so two calls never return the same
		// instance even for one pool, unlike danga's getInstance, which hands back the one stored
		// instance per name.
		return new SockIOPool(com.whalin.MemCached.SockIOPool.getInstance());
	}

	/** Every call with one name reaches the same connections and settings. */
	public static SockIOPool getInstance(String poolName) {
		// As with getInstance(), the settings are shared but the wrapper object is new on every
		// call.
		return new SockIOPool(com.whalin.MemCached.SockIOPool.getInstance(poolName));
	}

	public void setServers(String[] servers) {
		pool.setServers(servers);
	}

	public void setWeights(Integer[] weights) {
		pool.setWeights(weights);
	}

	public void setInitConn(int initConn) {
		pool.setInitConn(initConn);
	}

	public void setMinConn(int minConn) {
		pool.setMinConn(minConn);
	}

	public void setMaxConn(int maxConn) {
		pool.setMaxConn(maxConn);
	}

	/** Milliseconds; whalin's pool holds an int, so longer times are capped. */
	public void setMaxIdle(long maxIdle) {
		pool.setMaxIdle((int) Math.min(maxIdle, Integer.MAX_VALUE));
	}

	public void setMaintSleep(long maintSleep) {
		pool.setMaintSleep(maintSleep);
	}

	public void setNagle(boolean nagle) {
		pool.setNagle(nagle);
	}

	public void setFailover(boolean failover) {
		pool.setFailover(failover);
	}

	public void setFailback(boolean failback) {
		pool.setFailback(failback);
	}

	public void setAliveCheck(boolean aliveCheck) {
		pool.setAliveCheck(aliveCheck);
	}

	public void setSocketTO(int socketTO) {
		pool.setSocketTO(socketTO);
	}

	public void setSocketConnectTO(int socketConnectTO) {
		pool.setSocketConnectTO(socketConnectTO);
	}

	public void setHashingAlg(int hashingAlg) {
		pool.setHashingAlg(hashingAlg);
	}

	public void initialize() {
		pool.initialize();
	}

	/** A new connection to the server "host:port", or null when it cannot be reached. */
	public SockIO getConnection(String host) {
		com.whalin.MemCached.SockIOPool.SockIO sock = pool.getConnection(host);
		return sock == null ? null : new SockIO(sock);
	}

	/** A connection to one server. */
	public static class SockIO {
		private final com.whalin.MemCached.SockIOPool.SockIO sock;

		SockIO(com.whalin.MemCached.SockIOPool.SockIO sock) {
			this.sock = sock;
		}

		/** Returns the connection to its pool. */
		public void close() {
			sock.close();
		}
	}
}
