/*
 * Describes one row of the RemoteCacheConfiguration table: its column metadata and DDL, one field
 * per column, and accessor, copy, comparison and cache-key helpers. Setters store a value only
 * when it differs from the current one. clone and copyData move every column field through these
 * getters and setters, so a subclass override such as RemoteCacheConfiguration.setMiscellaneous
 * runs during copying. Identity, ordering and hashing depend solely on the primary key, which also
 * forms the cache key with a prefix taken from RemoteCacheConfiguration.
 */
package com.kt.cacheconfig.model;

import java.sql.Types;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import org.codehaus.jackson.annotate.JsonIgnore;

public class RemoteCacheConfigurationModelImpl extends AbstractModel implements ICacheable {
	
	public static final String TABLE_NAME = "RemoteCacheConfiguration";
	
	/**
	 * Each entry pairs a column name with its java.sql.Types code boxed as Integer; the 19 entries
	 * follow the same order as the fields below and the columns in TABLE_SQL_CREATE.
	 */
	public static final Object[][] TABLE_COLUMNS = {
        { "remoteCacheConfigurationId", new Integer(Types.BIGINT) },
        { "type", new Integer(Types.INTEGER) },
        { "poolName", new Integer(Types.VARCHAR) },
        { "initConn", new Integer(Types.INTEGER) },
        { "minConn", new Integer(Types.INTEGER) },
        { "maxConn", new Integer(Types.INTEGER) },
        { "maxIdle", new Integer(Types.BIGINT) },
        { "maxBusyTime", new Integer(Types.BIGINT) },
        { "maintSleep", new Integer(Types.BIGINT) },
        { "socketTO", new Integer(Types.INTEGER) },
        { "socketConnectTO", new Integer(Types.INTEGER) },
        { "nagle", new Integer(Types.BOOLEAN) },
        { "aliveCheck", new Integer(Types.BOOLEAN) },
        { "failOver", new Integer(Types.BOOLEAN) },
        { "failBack", new Integer(Types.BOOLEAN) },
        { "hashingAlg", new Integer(Types.INTEGER) },
        { "compressEnable", new Integer(Types.BOOLEAN) },
        { "compressThreshold", new Integer(Types.BIGINT) },
        { "miscellaneous", new Integer(Types.VARCHAR) }
	};

	/**
	 * Only the id and type columns are declared not null. Connection counts, socket timeouts and
	 * hashingAlg are unsigned SMALLINT and type is unsigned TINYINT. poolName and miscellaneous
	 * are capped at 75 characters, which also bounds the text getProperties can parse.
	 */
	public static final String TABLE_SQL_CREATE = "create table RemoteCacheConfiguration (remoteCacheConfigurationId BIGINT not null primary key,type TINYINT UNSIGNED not null ,poolName VARCHAR(75) null,initConn SMALLINT UNSIGNED,minConn SMALLINT UNSIGNED,maxConn SMALLINT UNSIGNED,maxIdle BIGINT,maxBusyTime BIGINT,maintSleep BIGINT,socketTO SMALLINT UNSIGNED,socketConnectTO SMALLINT UNSIGNED,nagle BOOLEAN,aliveCheck BOOLEAN,failOver BOOLEAN,failBack BOOLEAN,hashingAlg SMALLINT UNSIGNED,compressEnable BOOLEAN,compressThreshold BIGINT,miscellaneous VARCHAR(75) null)";

	public static final String TABLE_SQL_DROP = "drop table RemoteCacheConfiguration";
	
	/**
	 * These three names are stored with the table metadata; nothing in this class reads them.
	 */
	public static final String DATA_SOURCE = "gpDataSource";
	
	public static final String SESSION_FACTORY = "gpSessionFactory";
	
	public static final String TX_MANAGER = "gpTransactionManager";
	
	/**
	 * Built from RemoteCacheConfiguration.class rather than this class, so keys from either type
	 * share one prefix; it is static but not final.
	 */
	protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(RemoteCacheConfiguration.class);
	protected Long _remoteCacheConfigurationId;
	/**
	 * The only primitive setting: it defaults to 0 and can't be null, matching the not null type
	 * column, while every other column field is boxed so it can hold null.
	 */
	protected int _type;
	protected String _poolName;
	protected Integer _initConn;
	protected Integer _minConn;
	protected Integer _maxConn;
	protected Long _maxIdle;
	protected Long _maxBusyTime;
	protected Long _maintSleep;
	protected Integer _socketTO;
	protected Integer _socketConnectTO;
	protected Boolean _nagle;
	protected Boolean _aliveCheck;
	protected Boolean _failOver;
	protected Boolean _failBack;
	protected Integer _hashingAlg;
	protected Boolean _compressEnable;
	protected Long _compressThreshold;
	protected String _miscellaneous;
	
	@JsonIgnore
	public Long getPrimaryKey() {
		return _remoteCacheConfigurationId;
	}
	
	public void setPrimaryKey(Long pk) {
		setRemoteCacheConfigurationId(pk);
	}
	
	public Long getRemoteCacheConfigurationId() {
		return _remoteCacheConfigurationId;
	}
	
	public void setRemoteCacheConfigurationId(Long remoteCacheConfigurationId) {
		// Assigns only when old and new differ, treating two nulls as equal: null to 5, 5 to null
		// and 5 to 6 assign, while 5 to 5 does nothing. The effect equals a plain assignment, and
		// the other boxed setters repeat this test.
		if ( ((remoteCacheConfigurationId == null) && (_remoteCacheConfigurationId != null)) || 
		     ((remoteCacheConfigurationId != null) && (_remoteCacheConfigurationId == null)) || 
		     ((remoteCacheConfigurationId != null) && (_remoteCacheConfigurationId != null) && (!remoteCacheConfigurationId.equals(_remoteCacheConfigurationId))) ) {
		     
			_remoteCacheConfigurationId = remoteCacheConfigurationId;
		
		}
	}
	public int getType() {
		return _type;
	}
	
	public void setType(int type) {
		// Primitive version of the same test, compared with !=.
		if( type != _type )
		{
			_type = type;
		}
	}
	public String getPoolName() {
		// Returns GetterUtil.getString of the field rather than the field itself, so clone and
		// copyData copy that helper's result; getMiscellaneous does the same.
		return GetterUtil.getString(_poolName);
	}
	
	public void setPoolName(String poolName) {
		if ( ((poolName == null) && (_poolName != null)) || 
		     ((poolName != null) && (_poolName == null)) || 
		     ((poolName != null) && (_poolName != null) && (!poolName.equals(_poolName))) ) {
		     
			_poolName = poolName;
		
		}
	}
	public Integer getInitConn() {
		return _initConn;
	}
	
	public void setInitConn(Integer initConn) {
		if ( ((initConn == null) && (_initConn != null)) || 
		     ((initConn != null) && (_initConn == null)) || 
		     ((initConn != null) && (_initConn != null) && (!initConn.equals(_initConn))) ) {
		     
			_initConn = initConn;
		
		}
	}
	public Integer getMinConn() {
		return _minConn;
	}
	
	public void setMinConn(Integer minConn) {
		if ( ((minConn == null) && (_minConn != null)) || 
		     ((minConn != null) && (_minConn == null)) || 
		     ((minConn != null) && (_minConn != null) && (!minConn.equals(_minConn))) ) {
		     
			_minConn = minConn;
		
		}
	}
	public Integer getMaxConn() {
		return _maxConn;
	}
	
	public void setMaxConn(Integer maxConn) {
		if ( ((maxConn == null) && (_maxConn != null)) || 
		     ((maxConn != null) && (_maxConn == null)) || 
		     ((maxConn != null) && (_maxConn != null) && (!maxConn.equals(_maxConn))) ) {
		     
			_maxConn = maxConn;
		
		}
	}
	public Long getMaxIdle() {
		return _maxIdle;
	}
	
	public void setMaxIdle(Long maxIdle) {
		if ( ((maxIdle == null) && (_maxIdle != null)) || 
		     ((maxIdle != null) && (_maxIdle == null)) || 
		     ((maxIdle != null) && (_maxIdle != null) && (!maxIdle.equals(_maxIdle))) ) {
		     
			_maxIdle = maxIdle;
		
		}
	}
	public Long getMaxBusyTime() {
		return _maxBusyTime;
	}
	
	public void setMaxBusyTime(Long maxBusyTime) {
		if ( ((maxBusyTime == null) && (_maxBusyTime != null)) || 
		     ((maxBusyTime != null) && (_maxBusyTime == null)) || 
		     ((maxBusyTime != null) && (_maxBusyTime != null) && (!maxBusyTime.equals(_maxBusyTime))) ) {
		     
			_maxBusyTime = maxBusyTime;
		
		}
	}
	public Long getMaintSleep() {
		return _maintSleep;
	}
	
	public void setMaintSleep(Long maintSleep) {
		if ( ((maintSleep == null) && (_maintSleep != null)) || 
		     ((maintSleep != null) && (_maintSleep == null)) || 
		     ((maintSleep != null) && (_maintSleep != null) && (!maintSleep.equals(_maintSleep))) ) {
		     
			_maintSleep = maintSleep;
		
		}
	}
	public Integer getSocketTO() {
		return _socketTO;
	}
	
	public void setSocketTO(Integer socketTO) {
		if ( ((socketTO == null) && (_socketTO != null)) || 
		     ((socketTO != null) && (_socketTO == null)) || 
		     ((socketTO != null) && (_socketTO != null) && (!socketTO.equals(_socketTO))) ) {
		     
			_socketTO = socketTO;
		
		}
	}
	public Integer getSocketConnectTO() {
		return _socketConnectTO;
	}
	
	public void setSocketConnectTO(Integer socketConnectTO) {
		if ( ((socketConnectTO == null) && (_socketConnectTO != null)) || 
		     ((socketConnectTO != null) && (_socketConnectTO == null)) || 
		     ((socketConnectTO != null) && (_socketConnectTO != null) && (!socketConnectTO.equals(_socketConnectTO))) ) {
		     
			_socketConnectTO = socketConnectTO;
		
		}
	}
	public Boolean getNagle() {
		return _nagle;
	}
	
	public void setNagle(Boolean nagle) {
		if ( ((nagle == null) && (_nagle != null)) || 
		     ((nagle != null) && (_nagle == null)) || 
		     ((nagle != null) && (_nagle != null) && (!nagle.equals(_nagle))) ) {
		     
			_nagle = nagle;
		
		}
	}
	public Boolean getAliveCheck() {
		return _aliveCheck;
	}
	
	public void setAliveCheck(Boolean aliveCheck) {
		if ( ((aliveCheck == null) && (_aliveCheck != null)) || 
		     ((aliveCheck != null) && (_aliveCheck == null)) || 
		     ((aliveCheck != null) && (_aliveCheck != null) && (!aliveCheck.equals(_aliveCheck))) ) {
		     
			_aliveCheck = aliveCheck;
		
		}
	}
	public Boolean getFailOver() {
		return _failOver;
	}
	
	public void setFailOver(Boolean failOver) {
		if ( ((failOver == null) && (_failOver != null)) || 
		     ((failOver != null) && (_failOver == null)) || 
		     ((failOver != null) && (_failOver != null) && (!failOver.equals(_failOver))) ) {
		     
			_failOver = failOver;
		
		}
	}
	public Boolean getFailBack() {
		return _failBack;
	}
	
	public void setFailBack(Boolean failBack) {
		if ( ((failBack == null) && (_failBack != null)) || 
		     ((failBack != null) && (_failBack == null)) || 
		     ((failBack != null) && (_failBack != null) && (!failBack.equals(_failBack))) ) {
		     
			_failBack = failBack;
		
		}
	}
	public Integer getHashingAlg() {
		return _hashingAlg;
	}
	
	public void setHashingAlg(Integer hashingAlg) {
		if ( ((hashingAlg == null) && (_hashingAlg != null)) || 
		     ((hashingAlg != null) && (_hashingAlg == null)) || 
		     ((hashingAlg != null) && (_hashingAlg != null) && (!hashingAlg.equals(_hashingAlg))) ) {
		     
			_hashingAlg = hashingAlg;
		
		}
	}
	public Boolean getCompressEnable() {
		return _compressEnable;
	}
	
	public void setCompressEnable(Boolean compressEnable) {
		if ( ((compressEnable == null) && (_compressEnable != null)) || 
		     ((compressEnable != null) && (_compressEnable == null)) || 
		     ((compressEnable != null) && (_compressEnable != null) && (!compressEnable.equals(_compressEnable))) ) {
		     
			_compressEnable = compressEnable;
		
		}
	}
	public Long getCompressThreshold() {
		return _compressThreshold;
	}
	
	public void setCompressThreshold(Long compressThreshold) {
		if ( ((compressThreshold == null) && (_compressThreshold != null)) || 
		     ((compressThreshold != null) && (_compressThreshold == null)) || 
		     ((compressThreshold != null) && (_compressThreshold != null) && (!compressThreshold.equals(_compressThreshold))) ) {
		     
			_compressThreshold = compressThreshold;
		
		}
	}
	public String getMiscellaneous() {
		return GetterUtil.getString(_miscellaneous);
	}
	
	public void setMiscellaneous(String miscellaneous) {
		if ( ((miscellaneous == null) && (_miscellaneous != null)) || 
		     ((miscellaneous != null) && (_miscellaneous == null)) || 
		     ((miscellaneous != null) && (_miscellaneous != null) && (!miscellaneous.equals(_miscellaneous))) ) {
		     
			_miscellaneous = miscellaneous;
		
		}
	}
	
	@Override
	public Object clone() {
		// Creates the subclass, so the result can be cast to RemoteCacheConfiguration even when
		// this object is a bare RemoteCacheConfigurationModelImpl.
		RemoteCacheConfiguration clone = new RemoteCacheConfiguration();
		return clone(clone);
	}
	
	/**
	 * Overwrites the given object's 19 column fields with this one's and returns it. The target's
	 * servers list is left as it was, so a fresh target from clone() ends with null servers.
	 */
	public Object clone(RemoteCacheConfiguration inputClone) {
		RemoteCacheConfiguration clone = inputClone;
		
		
		clone.setRemoteCacheConfigurationId(this.getRemoteCacheConfigurationId());
		clone.setType(this.getType());
		clone.setPoolName(this.getPoolName());
		clone.setInitConn(this.getInitConn());
		clone.setMinConn(this.getMinConn());
		clone.setMaxConn(this.getMaxConn());
		clone.setMaxIdle(this.getMaxIdle());
		clone.setMaxBusyTime(this.getMaxBusyTime());
		clone.setMaintSleep(this.getMaintSleep());
		clone.setSocketTO(this.getSocketTO());
		clone.setSocketConnectTO(this.getSocketConnectTO());
		clone.setNagle(this.getNagle());
		clone.setAliveCheck(this.getAliveCheck());
		clone.setFailOver(this.getFailOver());
		clone.setFailBack(this.getFailBack());
		clone.setHashingAlg(this.getHashingAlg());
		clone.setCompressEnable(this.getCompressEnable());
		clone.setCompressThreshold(this.getCompressThreshold());
		// Set last; on a RemoteCacheConfiguration target the overriding setter also clears its
		// cached Properties, so the copy reparses its own text.
		clone.setMiscellaneous(this.getMiscellaneous());
		
		return clone;
	}
	
	@Override
	public Object deepClone() {
		// The shallow copy is already complete because every field is an immutable boxed value, a
		// String or a primitive.
		RemoteCacheConfiguration clone = (RemoteCacheConfiguration)this.clone();
		return deepClone(clone);
		
	}
	
	/**
	 * Returns the input unchanged; there are no nested objects to copy.
	 */
	public Object deepClone(RemoteCacheConfiguration inputClone) {
		RemoteCacheConfiguration clone = inputClone;
	
		return clone; 
	}
	
	/**
	 * 자신의 Wrapper 참조값을 가지고 있는 객체(data)의 값을 이 객체로 카피한다.
	 */
	public void copyData(RemoteCacheConfiguration data) {
		// A null source leaves this object unchanged. Otherwise the same 19 fields as clone(...)
		// are copied in the same order, and the servers list is not touched.
		if(data != null){
			this.setRemoteCacheConfigurationId(data.getRemoteCacheConfigurationId());
			this.setType(data.getType());
			this.setPoolName(data.getPoolName());
			this.setInitConn(data.getInitConn());
			this.setMinConn(data.getMinConn());
			this.setMaxConn(data.getMaxConn());
			this.setMaxIdle(data.getMaxIdle());
			this.setMaxBusyTime(data.getMaxBusyTime());
			this.setMaintSleep(data.getMaintSleep());
			this.setSocketTO(data.getSocketTO());
			this.setSocketConnectTO(data.getSocketConnectTO());
			this.setNagle(data.getNagle());
			this.setAliveCheck(data.getAliveCheck());
			this.setFailOver(data.getFailOver());
			this.setFailBack(data.getFailBack());
			this.setHashingAlg(data.getHashingAlg());
			this.setCompressEnable(data.getCompressEnable());
			this.setCompressThreshold(data.getCompressThreshold());
			this.setMiscellaneous(data.getMiscellaneous());
		}
	}
	
	/**
	 * Empty: this class has no associated objects to load.
	 */
	@Override
	public void lazyLoadAll() {

	}
	public int compareTo(Object obj) {
		
		// A null argument sorts this object first by returning -1. Non-model arguments throw
		// ClassCastException, and a null primary key on this object throws NullPointerException. A
		// null key on the argument also throws inside Long.compareTo.
		if( obj == null ) return -1;
		
		RemoteCacheConfigurationModelImpl remoteCacheConfiguration = (RemoteCacheConfigurationModelImpl)obj;
		
		Long pk = remoteCacheConfiguration.getPrimaryKey();
	
		// Orders by primary key value; for example, key 3 against key 7 gives a negative result.
		return getPrimaryKey().compareTo(pk);
	}
	
	@Override
	public boolean equals(Object obj) {
	
		if( obj == null ) return false;
		// Objects with no primary key are never equal to anything, not even themselves.
		if( getPrimaryKey() == null ) return false;
			
		RemoteCacheConfigurationModelImpl remoteCacheConfiguration = null;
		
		try {
	
			// Any subclass of this model, including RemoteCacheConfiguration, is accepted; other
			// types return false through the caught ClassCastException.
			remoteCacheConfiguration = (RemoteCacheConfigurationModelImpl)obj;
		
		} catch (ClassCastException cce) {
		
			return false;
	
		}
	
		Long pk = remoteCacheConfiguration.getPrimaryKey();
	
		// Equal exactly when the primary keys are equal. The other fields are not compared, so two
		// rows with the same id and different settings are equal.
		if(getPrimaryKey().equals(pk)) return true;
		else return false;
	
	}
	
	@Override
	public int hashCode() {
		// Zero for a missing key, else the key's hash, consistent with equals.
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
		// Null when the primary key is unset.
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
		if( primaryKey == null ) return null;
		// KeyUtil.concat joins the shared prefix with the decimal text of the key; for example,
		// key 42 yields the prefix joined with "42".
		return KeyUtil.concat(CACHE_PREFIX, primaryKey.toString());
	}
	

	public static String getCacheKeyPrefixStatic() {
		// Same value as getCacheKeyPrefix, reachable without an instance.
		return CACHE_PREFIX;
	}

	
	
}
