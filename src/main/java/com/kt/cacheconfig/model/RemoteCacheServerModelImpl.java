/*
 * Describes one row of the RemoteCacheServer table: a host, port and weight plus the id of a
 * configuration row, with column metadata and DDL. Setters store only changed values, and clone
 * and copyData copy all five fields through them. Equality, ordering, hashing and the cache key
 * use only the primary key, with a prefix derived from RemoteCacheServer.
 */
package com.kt.cacheconfig.model;

import java.sql.Types;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import org.codehaus.jackson.annotate.JsonIgnore;

public class RemoteCacheServerModelImpl extends AbstractModel implements ICacheable {
	public static final String TABLE_NAME = "RemoteCacheServer";
	/**
	 * Five entries in the same order as the fields and the TABLE_SQL_CREATE columns.
	 */
	public static final Object[][] TABLE_COLUMNS = {
        { "remoteCacheServerId", new Integer(Types.BIGINT) },
        { "remoteCacheConfigurationId", new Integer(Types.BIGINT) },
        { "host", new Integer(Types.VARCHAR) },
        { "port", new Integer(Types.INTEGER) },
        { "weight", new Integer(Types.INTEGER) }
	};
	/**
	 * Every column is not null, and port and weight are unsigned SMALLINT.
	 */
	public static final String TABLE_SQL_CREATE = "create table RemoteCacheServer (remoteCacheServerId BIGINT not null primary key,remoteCacheConfigurationId BIGINT not null ,host VARCHAR(75) not null ,port SMALLINT UNSIGNED not null ,weight SMALLINT UNSIGNED not null )";
	public static final String TABLE_SQL_DROP = "drop table RemoteCacheServer";
	public static final String DATA_SOURCE = "gpDataSource";
	public static final String SESSION_FACTORY = "gpSessionFactory";
	public static final String TX_MANAGER = "gpTransactionManager";
	/**
	 * Derived from the RemoteCacheServer subclass, so both types share one prefix.
	 */
	protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(RemoteCacheServer.class);
	protected Long _remoteCacheServerId;
	/**
	 * Primitive long, so it defaults to 0 and can't be null; its column has the same name as
	 * RemoteCacheConfiguration's primary key column.
	 */
	protected long _remoteCacheConfigurationId;
	protected String _host;
	/**
	 * Defaults to 0 until set, as does _weight.
	 */
	protected int _port;
	protected int _weight;

	@JsonIgnore
	public Long getPrimaryKey() {
		return _remoteCacheServerId;
	}
	public void setPrimaryKey(Long pk) {
		setRemoteCacheServerId(pk);
	}
	public Long getRemoteCacheServerId() {
		return _remoteCacheServerId;
	}
	public void setRemoteCacheServerId(Long remoteCacheServerId) {
		// Assigns only when the ids differ, treating two nulls as equal; the result equals a plain
		// assignment.
		if ( ((remoteCacheServerId == null) && (this._remoteCacheServerId != null)) || 
		     ((remoteCacheServerId != null) && (this._remoteCacheServerId == null)) || 
		     ((remoteCacheServerId != null) && (this._remoteCacheServerId != null) && (!remoteCacheServerId.equals(this._remoteCacheServerId))) ) {
		     
			this._remoteCacheServerId = remoteCacheServerId;
		}
		
	}
	public long getRemoteCacheConfigurationId() {
		return _remoteCacheConfigurationId;
	}
	public void setRemoteCacheConfigurationId(long remoteCacheConfigurationId) {
		if( remoteCacheConfigurationId != this._remoteCacheConfigurationId )
		{
			this._remoteCacheConfigurationId = remoteCacheConfigurationId;
		}
	}
	public String getHost() {
		// Returns GetterUtil.getString of the field, so clone and copyData copy that helper's
		// result, not the raw field.
		return GetterUtil.getString(_host);
	}
	public void setHost(String host) {
		if ( ((host == null) && (this._host != null)) || 
		     ((host != null) && (this._host == null)) || 
		     ((host != null) && (this._host != null) && (!host.equals(this._host))) ) {
		     
			this._host = host;
		}
		
	}
	public int getPort() {
		return _port;
	}
	public void setPort(int port) {
		if( port != this._port )
		{
			this._port = port;
		}
	}
	public int getWeight() {
		return _weight;
	}
	public void setWeight(int weight) {
		if( weight != this._weight )
		{
			this._weight = weight;
		}
	}
	@Override
	public Object clone() {
		// Creates the subclass so the result can be cast to RemoteCacheServer.
		RemoteCacheServer clone = new RemoteCacheServer();
		return clone(clone);
	}
	public Object clone(RemoteCacheServer inputClone) {
		RemoteCacheServer clone = inputClone;
		clone.setRemoteCacheServerId(this.getRemoteCacheServerId());
		clone.setRemoteCacheConfigurationId(this.getRemoteCacheConfigurationId());
		clone.setHost(this.getHost());
		clone.setPort(this.getPort());
		clone.setWeight(this.getWeight());
		
		return clone;
	}
	@Override
	public Object deepClone() {
		RemoteCacheServer clone = (RemoteCacheServer)this.clone();
		return deepClone(clone);
	}
	/**
	 * Returns the input unchanged; the fields are immutable values or primitives, so the shallow
	 * clone is already independent.
	 */
	public Object deepClone(RemoteCacheServer inputClone) {
		RemoteCacheServer clone = inputClone;
		return clone; 
		
	}
	
	/**
	 * 자신의 Wrapper 참조값을 가지고 있는 객체(data)의 값을 이 객체로 카피한다.
	 * data의 값들은 모두 CurrentObject의 값들과 다를경우 이 객체의 값이 바뀌게된다.
	 */
	public void copyData(RemoteCacheServer data) {
		// A null source leaves this object unchanged.
		if(data != null){
			this.setRemoteCacheServerId(data.getRemoteCacheServerId());
			this.setRemoteCacheConfigurationId(data.getRemoteCacheConfigurationId());
			this.setHost(data.getHost());
			this.setPort(data.getPort());
			this.setWeight(data.getWeight());
		}
	}
	
	@Override
	public void lazyLoadAll() {

	}
	
	
	/**
	 * Orders by primary key. A null argument gives -1, a non-model argument throws
	 * ClassCastException, and a null key on either side throws NullPointerException.
	 */
	public int compareTo(Object obj) {
		
		if( obj == null ) return -1;
		
		RemoteCacheServerModelImpl remoteCacheServer = (RemoteCacheServerModelImpl)obj;
		
		Long pk = remoteCacheServer.getPrimaryKey();
	
		return getPrimaryKey().compareTo(pk);
	}
	

	@Override
	public boolean equals(Object obj) {
	
		if( obj == null ) return false;
		// A server without a primary key equals nothing, including itself; otherwise only the keys
		// are compared.
		if( getPrimaryKey() == null ) return false;
			
		RemoteCacheServerModelImpl remoteCacheServer = null;
		
		try {
	
			remoteCacheServer = (RemoteCacheServerModelImpl)obj;
		
		} catch (ClassCastException cce) {
		
			return false;
	
		}
	
		Long pk = remoteCacheServer.getPrimaryKey();
	
		if(getPrimaryKey().equals(pk)) return true;
		else return false;
	
	}
	
	@Override
	public int hashCode() {
		// Zero for a missing key, consistent with equals.
		return (getPrimaryKey() == null) ? 0: getPrimaryKey().hashCode();
	}
	
	
	/**
	 * Cache Key를 반환한다.
	 * 
	 * @return cacheKey
	 */
	@Override
	@JsonIgnore
	public String getCacheKey() {
		return getCacheKey(getPrimaryKey());
	}
	
	/**
	 * Cache Key Prefix 반환
	 * 
	 * @return cacheKeyPrefix
	 */
	@Override
	@JsonIgnore
	public String getCacheKeyPrefix() {
		return CACHE_PREFIX;
	}
	
	public static String getCacheKey(Long primaryKey) {
		
		// Without a key there is no cache key, so null is returned; for example, key 42 gives the
		// prefix joined with "42" by KeyUtil.concat.
		if( primaryKey == null ) return null;
		
		return KeyUtil.concat(CACHE_PREFIX, primaryKey.toString());
	  
		
	}
	
	/**
	 * Cache Key Prefix 반환
	 * 
	 * @return cacheKeyPrefix
	 */
	public static String getCacheKeyPrefixStatic() {
		return CACHE_PREFIX;
	}
}
