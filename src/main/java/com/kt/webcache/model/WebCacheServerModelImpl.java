/*
 * Models one WebCacheServer row as a cacheable object. Static metadata describes the table, and
 * instance fields hold a server id, a webCacheConfigurationId value, a host, a port and a weight.
 * Setters assign only on change, and clone and copyData move all five fields through them.
 * deepClone adds nothing beyond clone. Equality, ordering, hash code and cache key depend only on
 * webCacheServerId.
 */
package com.kt.webcache.model;

import java.sql.Types;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;
import com.kt.common.util.GetterUtil;

import org.codehaus.jackson.annotate.JsonIgnore;

public class WebCacheServerModelImpl extends AbstractModel
    implements ICacheable{

    public static final String TABLE_NAME = "WebCacheServer";

    public static final Object[][] TABLE_COLUMNS = {
            {"webCacheServerId", new Integer(Types.BIGINT)},
            {"webCacheConfigurationId", new Integer(Types.BIGINT)},
            {"host", new Integer(Types.VARCHAR)},
            {"port", new Integer(Types.INTEGER)},
            {"weight", new Integer(Types.INTEGER)}
        };

    /**
     * Every column is declared not null, matching the configuration id, port and weight being
     * primitives; host is a String field, though, and can still hold null in memory. port and
     * weight are SMALLINT UNSIGNED in the table but plain int in Java, with no range check in
     * their setters.
     */
    public static final String TABLE_SQL_CREATE = "create table WebCacheServer (webCacheServerId BIGINT not null primary key,webCacheConfigurationId BIGINT not null ,host VARCHAR(75) not null ,port SMALLINT UNSIGNED not null ,weight SMALLINT UNSIGNED not null )";

    public static final String TABLE_SQL_DROP = "drop table WebCacheServer";

    public static final String DATA_SOURCE = "gpDataSource";

    public static final String SESSION_FACTORY = "gpSessionFactory";

    public static final String TX_MANAGER = "gpTransactionManager";

    /**
     * Computed once from WebCacheServer.class and shared by every instance; every server cache key
     * starts with it.
     */
    protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(WebCacheServer.class);

    protected Long _webCacheServerId;
    /**
     * Primitive long, unlike the Long id in WebCacheConfigurationModelImpl: it defaults to 0,
     * cannot be null, and its setter compares with != instead of equals.
     */
    protected long _webCacheConfigurationId;
    protected String _host;
    protected int _port;
    protected int _weight;

    @JsonIgnore
    public Long getPrimaryKey(){
        return _webCacheServerId;
    }

    public void setPrimaryKey(Long pk){
        setWebCacheServerId(pk);
    }

    public Long getWebCacheServerId() {
        return _webCacheServerId;
    }

    public void setWebCacheServerId(Long webCacheServerId) {

        // Same null-aware change test as the configuration model's id setter: it writes only when
        // exactly one side is null or the values differ.
        if ((webCacheServerId == null && _webCacheServerId != null) ||
                (webCacheServerId != null && _webCacheServerId == null) ||
                    (webCacheServerId != null && _webCacheServerId != null &&
                    !webCacheServerId.equals(_webCacheServerId))) {

            _webCacheServerId = webCacheServerId;
        }
    }

    public long getWebCacheConfigurationId() {
        return _webCacheConfigurationId;
    }

    public void setWebCacheConfigurationId(long webCacheConfigurationId) {

        if (webCacheConfigurationId != _webCacheConfigurationId) {

            _webCacheConfigurationId = webCacheConfigurationId;
        }
    }

    public String getHost() {
        // Returns host through GetterUtil.getString; clone and copyData copy this returned value,
        // not the raw field.
        return GetterUtil.getString(_host);
    }

    public void setHost(String host) {

        if ((host == null && _host != null) ||
                (host != null && _host == null) ||
                    (host != null && _host != null &&
                    !host.equals(_host))) {

            _host = host;
        }
    }

    public int getPort() {
        return _port;
    }

    public void setPort(int port) {

        if (port != _port) {

            _port = port;
        }
    }

    public int getWeight() {
        return _weight;
    }

    public void setWeight(int weight) {

        if (weight != _weight) {

            _weight = weight;
        }
    }

    public Object clone() {

        WebCacheServer clone =
                new WebCacheServer();

        return clone(clone);
    }

    /**
     * Fills the given target in place and returns it. The configuration id is copied as a plain
     * long, so an unset 0 stays 0.
     */
    public Object clone(WebCacheServer inputClone) {

        WebCacheServer clone = inputClone;

        clone.setWebCacheServerId(getWebCacheServerId());
        clone.setWebCacheConfigurationId(getWebCacheConfigurationId());
        clone.setHost(getHost());
        clone.setPort(getPort());
        clone.setWeight(getWeight());
        return clone;
    }

    public Object deepClone() {

        // deepClone(WebCacheServer) returns its argument as is, so deepClone gives the same result
        // as clone.
        WebCacheServer clone = (WebCacheServer) clone();

        return deepClone(clone);
    }

    public Object deepClone(WebCacheServer inputClone) {

        WebCacheServer clone = inputClone;

        return clone;
    }

    /**
     * Null data is ignored. Otherwise all five fields, including the primary key, are overwritten
     * from data.
     */
    public void copyData(WebCacheServer data) {

        if (data == null) {
            return;
        }

        setWebCacheServerId(data.getWebCacheServerId());
        setWebCacheConfigurationId(data.getWebCacheConfigurationId());
        setHost(data.getHost());
        setPort(data.getPort());
        setWeight(data.getWeight());
    }

    public void lazyLoadAll(){
    }

    /**
     * Orders by webCacheServerId only. A null argument returns -1, other types throw
     * ClassCastException, and a null id on either side throws NullPointerException.
     */
    public int compareTo(Object obj) {

        if (obj == null) {
            return -1;
        }

        WebCacheServerModelImpl webCacheServer = (WebCacheServerModelImpl)obj;

        Long pk = webCacheServer.getPrimaryKey();

        return getPrimaryKey().compareTo(pk);
    }

    /**
     * Equal when primary keys match, whatever the host, port or weight. A null id makes this
     * object unequal to everything, itself included.
     */
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (getPrimaryKey() == null) {
            return false;
        }

        WebCacheServerModelImpl webCacheServer = null;

        try {
            webCacheServer = (WebCacheServerModelImpl)obj;
        }catch (ClassCastException cce) {
            return false;
        }

        Long pk = webCacheServer.getPrimaryKey();

        if (this.getPrimaryKey().equals(pk)) {
            return true;
        }

        return false;
    }

    /**
     * 0 for a null id, otherwise Long.hashCode, which keeps it consistent with equals.
     */
    public int hashCode() {
        return getPrimaryKey() == null ? 0 : getPrimaryKey().hashCode();
    }

    @JsonIgnore
    public String getCacheKey(){
        return this.getCacheKey(getPrimaryKey());
    }

    @JsonIgnore
    public String getCacheKeyPrefix(){
        return CACHE_PREFIX;
    }

    /**
     * Prefix plus the decimal id via KeyUtil.concat, or null when pk is null; the instance
     * getCacheKey passes its own id here.
     */
    public static String getCacheKey(Long pk){
        if(pk == null){
            return null;
        }

        return KeyUtil.concat(CACHE_PREFIX, pk.toString());
    }

    public static String getCacheKeyPrefixStatic(){
        return CACHE_PREFIX;
    }
}
