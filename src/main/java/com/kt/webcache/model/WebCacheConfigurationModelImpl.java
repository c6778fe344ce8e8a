/*
 * Models one WebCacheConfiguration row as a cacheable object. Static metadata describes the table:
 * columns with JDBC type codes, create and drop SQL, and the data source, session factory and
 * transaction manager names. Instance fields hold a single row's values. Every setter assigns only
 * when the new value differs from the stored one, using a null-aware test. clone and copyData move
 * all eighteen fields through those setters in opposite directions, and deepClone adds nothing
 * beyond clone. Equality, ordering, hash code and cache key all depend on webCacheConfigurationId
 * alone, so an instance without an id equals nothing, not even itself.
 */
package com.kt.webcache.model;

import java.sql.Types;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Extended by WebCacheConfiguration, which clone always instantiates; equals and compareTo cast
 * their argument to this class, so any subclass instance is accepted.
 */
public class WebCacheConfigurationModelImpl extends AbstractModel
    implements ICacheable{

    public static final String TABLE_NAME = "WebCacheConfiguration";

    /**
     * Pairs of column name and java.sql.Types code, in the same order as the instance fields
     * below. The codes are JDBC types; the DDL in TABLE_SQL_CREATE declares other storage for
     * several of them, e.g. type is INTEGER here but TINYINT UNSIGNED in the table.
     */
    public static final Object[][] TABLE_COLUMNS = {
            {"webCacheConfigurationId", new Integer(Types.BIGINT)},
            {"type", new Integer(Types.INTEGER)},
            {"poolName", new Integer(Types.VARCHAR)},
            {"initConn", new Integer(Types.INTEGER)},
            {"minConn", new Integer(Types.INTEGER)},
            {"maxConn", new Integer(Types.INTEGER)},
            {"maxIdle", new Integer(Types.BIGINT)},
            {"maxBusyTime", new Integer(Types.BIGINT)},
            {"maintSleep", new Integer(Types.BIGINT)},
            {"socketTO", new Integer(Types.INTEGER)},
            {"socketConnectTO", new Integer(Types.INTEGER)},
            {"nagle", new Integer(Types.BOOLEAN)},
            {"aliveCheck", new Integer(Types.BOOLEAN)},
            {"failOver", new Integer(Types.BOOLEAN)},
            {"failBack", new Integer(Types.BOOLEAN)},
            {"hashingAlg", new Integer(Types.INTEGER)},
            {"compressEnable", new Integer(Types.BOOLEAN)},
            {"compressThreshold", new Integer(Types.BIGINT)}
        };

    /**
     * Only webCacheConfigurationId and type are declared not null; every other column accepts
     * NULL, which matches their fields using wrapper types that can hold null. The column limits
     * poolName to 75 characters, and setPoolName does no length check.
     */
    public static final String TABLE_SQL_CREATE = "create table WebCacheConfiguration (webCacheConfigurationId BIGINT not null primary key,type TINYINT UNSIGNED not null ,poolName VARCHAR(75) null,initConn SMALLINT UNSIGNED,minConn SMALLINT UNSIGNED,maxConn SMALLINT UNSIGNED,maxIdle BIGINT,maxBusyTime BIGINT,maintSleep BIGINT,socketTO SMALLINT UNSIGNED,socketConnectTO SMALLINT UNSIGNED,nagle BOOLEAN,aliveCheck BOOLEAN,failOver BOOLEAN,failBack BOOLEAN,hashingAlg SMALLINT UNSIGNED,compressEnable BOOLEAN,compressThreshold BIGINT)";

    public static final String TABLE_SQL_DROP = "drop table WebCacheConfiguration";

    /**
     * Names of the data source, session factory and transaction manager for this table, held as
     * plain strings; WebCacheServerModelImpl declares the same three values.
     */
    public static final String DATA_SOURCE = "gpDataSource";

    public static final String SESSION_FACTORY = "gpSessionFactory";

    public static final String TX_MANAGER = "gpTransactionManager";

    /**
     * Computed once when the class initialises, from WebCacheConfiguration.class rather than this
     * class, and shared by every instance; getCacheKey and both prefix getters read it.
     */
    protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(WebCacheConfiguration.class);

    /**
     * Primary key, null until assigned. While it is null, equals returns false, hashCode returns
     * 0, getCacheKey returns null, and compareTo called on this object throws
     * NullPointerException.
     */
    protected Long _webCacheConfigurationId;
    /**
     * Primitive, so it defaults to 0 and can never be null, matching the not-null type column.
     */
    protected int _type;
    /**
     * Stored as given, possibly null; getPoolName returns it through GetterUtil.getString, and
     * clone and copyData copy that returned value rather than the raw field.
     */
    protected String _poolName;
    /**
     * This and the remaining wrapper fields start as null and may stay null, mirroring the
     * nullable columns.
     */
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

    @JsonIgnore
    public Long getPrimaryKey(){
        return _webCacheConfigurationId;
    }

    /**
     * Goes through setWebCacheConfigurationId, so the same change test applies.
     */
    public void setPrimaryKey(Long pk){
        setWebCacheConfigurationId(pk);
    }

    public Long getWebCacheConfigurationId() {
        return _webCacheConfigurationId;
    }

    public void setWebCacheConfigurationId(Long webCacheConfigurationId) {

        // Assigns only when the value changes: exactly one of old and new is null, or both are
        // non-null and Long.equals says they differ. Example: stored 5L and new 5L skips the
        // write; stored null and new 5L writes; stored 5L and new null writes. The end value is
        // always the argument; the test only avoids redundant writes.
        if ((webCacheConfigurationId == null && _webCacheConfigurationId != null) ||
                (webCacheConfigurationId != null && _webCacheConfigurationId == null) ||
                    (webCacheConfigurationId != null && _webCacheConfigurationId != null &&
                    !webCacheConfigurationId.equals(_webCacheConfigurationId))) {

            _webCacheConfigurationId = webCacheConfigurationId;
        }
    }

    public int getType() {
        return _type;
    }

    public void setType(int type) {

        // Primitive comparison; setting the same int again does nothing.
        if (type != _type) {

            _type = type;
        }
    }

    public String getPoolName() {
        return GetterUtil.getString(_poolName);
    }

    public void setPoolName(String poolName) {

        if ((poolName == null && _poolName != null) ||
                (poolName != null && _poolName == null) ||
                    (poolName != null && _poolName != null &&
                    !poolName.equals(_poolName))) {

            _poolName = poolName;
        }
    }

    public Integer getInitConn() {
        return _initConn;
    }

    public void setInitConn(Integer initConn) {

        // Same null-aware test as setWebCacheConfigurationId; Integer.equals compares values, so
        // passing a different Integer object holding the same number, say 10 over 10, leaves the
        // field untouched.
        if ((initConn == null && _initConn != null) ||
                (initConn != null && _initConn == null) ||
                    (initConn != null && _initConn != null &&
                    !initConn.equals(_initConn))) {

            _initConn = initConn;
        }
    }

    public Integer getMinConn() {
        return _minConn;
    }

    public void setMinConn(Integer minConn) {

        if ((minConn == null && _minConn != null) ||
                (minConn != null && _minConn == null) ||
                    (minConn != null && _minConn != null &&
                    !minConn.equals(_minConn))) {

            _minConn = minConn;
        }
    }

    public Integer getMaxConn() {
        return _maxConn;
    }

    public void setMaxConn(Integer maxConn) {

        if ((maxConn == null && _maxConn != null) ||
                (maxConn != null && _maxConn == null) ||
                    (maxConn != null && _maxConn != null &&
                    !maxConn.equals(_maxConn))) {

            _maxConn = maxConn;
        }
    }

    public Long getMaxIdle() {
        return _maxIdle;
    }

    public void setMaxIdle(Long maxIdle) {

        if ((maxIdle == null && _maxIdle != null) ||
                (maxIdle != null && _maxIdle == null) ||
                    (maxIdle != null && _maxIdle != null &&
                    !maxIdle.equals(_maxIdle))) {

            _maxIdle = maxIdle;
        }
    }

    public Long getMaxBusyTime() {
        return _maxBusyTime;
    }

    public void setMaxBusyTime(Long maxBusyTime) {

        if ((maxBusyTime == null && _maxBusyTime != null) ||
                (maxBusyTime != null && _maxBusyTime == null) ||
                    (maxBusyTime != null && _maxBusyTime != null &&
                    !maxBusyTime.equals(_maxBusyTime))) {

            _maxBusyTime = maxBusyTime;
        }
    }

    public Long getMaintSleep() {
        return _maintSleep;
    }

    public void setMaintSleep(Long maintSleep) {

        if ((maintSleep == null && _maintSleep != null) ||
                (maintSleep != null && _maintSleep == null) ||
                    (maintSleep != null && _maintSleep != null &&
                    !maintSleep.equals(_maintSleep))) {

            _maintSleep = maintSleep;
        }
    }

    public Integer getSocketTO() {
        return _socketTO;
    }

    public void setSocketTO(Integer socketTO) {

        if ((socketTO == null && _socketTO != null) ||
                (socketTO != null && _socketTO == null) ||
                    (socketTO != null && _socketTO != null &&
                    !socketTO.equals(_socketTO))) {

            _socketTO = socketTO;
        }
    }

    public Integer getSocketConnectTO() {
        return _socketConnectTO;
    }

    public void setSocketConnectTO(Integer socketConnectTO) {

        if ((socketConnectTO == null && _socketConnectTO != null) ||
                (socketConnectTO != null && _socketConnectTO == null) ||
                    (socketConnectTO != null && _socketConnectTO != null &&
                    !socketConnectTO.equals(_socketConnectTO))) {

            _socketConnectTO = socketConnectTO;
        }
    }

    public Boolean getNagle() {
        return _nagle;
    }

    public void setNagle(Boolean nagle) {

        // Boolean gives three states: moving between null and either TRUE or FALSE counts as a
        // change, while TRUE over TRUE does not.
        if ((nagle == null && _nagle != null) ||
                (nagle != null && _nagle == null) ||
                    (nagle != null && _nagle != null &&
                    !nagle.equals(_nagle))) {

            _nagle = nagle;
        }
    }

    public Boolean getAliveCheck() {
        return _aliveCheck;
    }

    public void setAliveCheck(Boolean aliveCheck) {

        if ((aliveCheck == null && _aliveCheck != null) ||
                (aliveCheck != null && _aliveCheck == null) ||
                    (aliveCheck != null && _aliveCheck != null &&
                    !aliveCheck.equals(_aliveCheck))) {

            _aliveCheck = aliveCheck;
        }
    }

    public Boolean getFailOver() {
        return _failOver;
    }

    public void setFailOver(Boolean failOver) {

        if ((failOver == null && _failOver != null) ||
                (failOver != null && _failOver == null) ||
                    (failOver != null && _failOver != null &&
                    !failOver.equals(_failOver))) {

            _failOver = failOver;
        }
    }

    public Boolean getFailBack() {
        return _failBack;
    }

    public void setFailBack(Boolean failBack) {

        if ((failBack == null && _failBack != null) ||
                (failBack != null && _failBack == null) ||
                    (failBack != null && _failBack != null &&
                    !failBack.equals(_failBack))) {

            _failBack = failBack;
        }
    }

    public Integer getHashingAlg() {
        return _hashingAlg;
    }

    public void setHashingAlg(Integer hashingAlg) {

        if ((hashingAlg == null && _hashingAlg != null) ||
                (hashingAlg != null && _hashingAlg == null) ||
                    (hashingAlg != null && _hashingAlg != null &&
                    !hashingAlg.equals(_hashingAlg))) {

            _hashingAlg = hashingAlg;
        }
    }

    public Boolean getCompressEnable() {
        return _compressEnable;
    }

    public void setCompressEnable(Boolean compressEnable) {

        if ((compressEnable == null && _compressEnable != null) ||
                (compressEnable != null && _compressEnable == null) ||
                    (compressEnable != null && _compressEnable != null &&
                    !compressEnable.equals(_compressEnable))) {

            _compressEnable = compressEnable;
        }
    }

    public Long getCompressThreshold() {
        return _compressThreshold;
    }

    public void setCompressThreshold(Long compressThreshold) {

        if ((compressThreshold == null && _compressThreshold != null) ||
                (compressThreshold != null && _compressThreshold == null) ||
                    (compressThreshold != null && _compressThreshold != null &&
                    !compressThreshold.equals(_compressThreshold))) {

            _compressThreshold = compressThreshold;
        }
    }

    /**
     * Builds a fresh WebCacheConfiguration, the subclass rather than this class, and fills it
     * through clone(WebCacheConfiguration). Object.clone is not involved, and the caller must cast
     * the returned Object.
     */
    public Object clone() {

        WebCacheConfiguration clone =
                new WebCacheConfiguration();

        return clone(clone);
    }

    /**
     * Writes every field of this object into the given target through its setters and returns that
     * same target, so the argument is modified in place rather than copied. A null argument throws
     * NullPointerException at the first setter. Wrapper and String values are immutable, so
     * sharing them leaves the two objects independent.
     */
    public Object clone(WebCacheConfiguration inputClone) {

        WebCacheConfiguration clone = inputClone;

        clone.setWebCacheConfigurationId(getWebCacheConfigurationId());
        clone.setType(getType());
        clone.setPoolName(getPoolName());
        clone.setInitConn(getInitConn());
        clone.setMinConn(getMinConn());
        clone.setMaxConn(getMaxConn());
        clone.setMaxIdle(getMaxIdle());
        clone.setMaxBusyTime(getMaxBusyTime());
        clone.setMaintSleep(getMaintSleep());
        clone.setSocketTO(getSocketTO());
        clone.setSocketConnectTO(getSocketConnectTO());
        clone.setNagle(getNagle());
        clone.setAliveCheck(getAliveCheck());
        clone.setFailOver(getFailOver());
        clone.setFailBack(getFailBack());
        clone.setHashingAlg(getHashingAlg());
        clone.setCompressEnable(getCompressEnable());
        clone.setCompressThreshold(getCompressThreshold());
        return clone;
    }

    /**
     * Runs clone and then deepClone(WebCacheConfiguration), which returns its argument unchanged,
     * so the result is what clone alone gives. Every field is an immutable scalar, so there is
     * nothing nested to copy.
     */
    public Object deepClone() {

        WebCacheConfiguration clone = (WebCacheConfiguration) clone();

        return deepClone(clone);
    }

    public Object deepClone(WebCacheConfiguration inputClone) {

        WebCacheConfiguration clone = inputClone;

        return clone;
    }

    /**
     * Reverse of clone: pulls every field from data into this object through the setters. A null
     * data returns early and leaves this object unchanged. The primary key is copied too, so
     * afterwards this.equals(data) holds whenever data has an id.
     */
    public void copyData(WebCacheConfiguration data) {

        if (data == null) {
            return;
        }

        setWebCacheConfigurationId(data.getWebCacheConfigurationId());
        setType(data.getType());
        setPoolName(data.getPoolName());
        setInitConn(data.getInitConn());
        setMinConn(data.getMinConn());
        setMaxConn(data.getMaxConn());
        setMaxIdle(data.getMaxIdle());
        setMaxBusyTime(data.getMaxBusyTime());
        setMaintSleep(data.getMaintSleep());
        setSocketTO(data.getSocketTO());
        setSocketConnectTO(data.getSocketConnectTO());
        setNagle(data.getNagle());
        setAliveCheck(data.getAliveCheck());
        setFailOver(data.getFailOver());
        setFailBack(data.getFailBack());
        setHashingAlg(data.getHashingAlg());
        setCompressEnable(data.getCompressEnable());
        setCompressThreshold(data.getCompressThreshold());
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public void lazyLoadAll(){
    }

    /**
     * Orders by primary key through Long.compareTo, so with ids 3 and 7 the object with id 3 gets
     * a negative result. A null argument returns -1, placing this object before it. An argument of
     * another type throws ClassCastException, and a null id on either side throws
     * NullPointerException.
     */
    public int compareTo(Object obj) {

        if (obj == null) {
            return -1;
        }

        WebCacheConfigurationModelImpl webCacheConfiguration = (WebCacheConfigurationModelImpl)obj;

        Long pk = webCacheConfiguration.getPrimaryKey();

        return getPrimaryKey().compareTo(pk);
    }

    /**
     * Identity is the primary key alone: two configurations with id 42 but different pool settings
     * are equal. A null id on this object makes it unequal to everything. An object of another
     * type, including a WebCacheServer, is rejected by catching the ClassCastException from the
     * cast.
     */
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (getPrimaryKey() == null) {
            return false;
        }

        WebCacheConfigurationModelImpl webCacheConfiguration = null;

        try {
            webCacheConfiguration = (WebCacheConfigurationModelImpl)obj;
        }catch (ClassCastException cce) {
            return false;
        }

        Long pk = webCacheConfiguration.getPrimaryKey();

        if (this.getPrimaryKey().equals(pk)) {
            return true;
        }

        return false;
    }

    /**
     * Consistent with equals: 0 when the id is null, otherwise Long.hashCode, so id 42 hashes to
     * 42.
     */
    public int hashCode() {
        return getPrimaryKey() == null ? 0 : getPrimaryKey().hashCode();
    }

    /**
     * Delegates to the static getCacheKey with this object's id, so an object without an id gets a
     * null key.
     */
    @JsonIgnore
    public String getCacheKey(){
        return this.getCacheKey(getPrimaryKey());
    }

    @JsonIgnore
    public String getCacheKeyPrefix(){
        return CACHE_PREFIX;
    }

    /**
     * Joins CACHE_PREFIX with the decimal id through KeyUtil.concat, e.g. id 42 is passed as "42";
     * a null id returns null instead of a key.
     */
    public static String getCacheKey(Long pk){
        if(pk == null){
            return null;
        }

        return KeyUtil.concat(CACHE_PREFIX, pk.toString());
    }

    /**
     * Static form of getCacheKeyPrefix for callers without an instance; both return the same
     * CACHE_PREFIX.
     */
    public static String getCacheKeyPrefixStatic(){
        return CACHE_PREFIX;
    }
}
