package com.kt.cache;

import java.io.Serializable;

public class KeyUtil implements Serializable {
	/** namespace to use for cache key prefix. */
    public static String nameSpace = "kt";
    
    public static String CACHE_DELIM = "-";
    
    /** prefix delimiter. */
    public static String PREFIX_BOUNDARY = ":";
    
    /**
     * Sets the namespace.
     * 
     * @param _nameSpace
     *            the new namespace
     */
    public static void setNamespace(String _nameSpace) {
        nameSpace = _nameSpace;
    }

    /**
     * Gets the namespace.
     * 
     * @return the namespace
     */
    public static String getNamespace() {
        return nameSpace;
    }

    /**
     * Gets the prefix for keys.
     * 
     * @return prefix
     */
    public static String getKeyPrefix() {
        // With the default namespace this gives "kt-".
        return nameSpace + CACHE_DELIM; 
    }

    /**
     * Gets the prefix for keys.
     * 
     * @param clazz
     *            the class name (without package) is added to the prefix.
     * 
     * @return prefix
     */
    public static String getKeyPrefix(final Class clazz) {
        // Example: for a class named Player this gives "kt-Player:".
        return nameSpace + CACHE_DELIM + clazz.getSimpleName() + PREFIX_BOUNDARY;
    }

    /**
     * Gets the prefix for keys.
     * 
     * @param node
     *            adds node to prefix
     * @return prefix
     */
    public static String getKeyPrefix(final String node) {
        // Example: node "stats" gives "kt-stats:".
        return nameSpace + CACHE_DELIM + node + PREFIX_BOUNDARY;
    }

    /**
     * Returns a new String including the specified prefix and suffix placed in the same order as
     * specified, without a separator.
     * 
     * @param prefix
     * @param suffix
     * @return
     */
    public static String concat(final String prefix, final String suffix) {
        // A null prefix or suffix throws NullPointerException from length().
        final StringBuilder sb = new StringBuilder(prefix.length() + suffix.length());        
        sb.append(prefix);
        sb.append(suffix);        
        return sb.toString();
    }

    /**
     * Returns a new String including the specified prefix and number placed in the same order as
     * specified, without a separator.
     * 
     * @param prefix
     * @param number
     * @return
     */
    public static String concat(final String prefix, final long number) {
        final String suffix = Long.toString(number);
        return concat(prefix, suffix);
    }

    /**
     * Returns a new String including the specified prefix and the parameter values, separated by
     * '-'.
     * 
     * @param prefix
     * @param parameters
     * 
     * @return
     */
    public static String concat(final String prefix, final String... parameters) {
        // Sizes the builder exactly: prefix plus one delimiter and the text for each parameter.
        // Example: concat("p", "a", "b") gives "p-a-b", length 1 + 2 + 2 = 5.
        int length = prefix.length();
        for (final String parameter : parameters) {
            length += parameter.length() + CACHE_DELIM.length();
        }
        final StringBuilder sb = new StringBuilder(length);        
        sb.append(prefix);
        
        for (final String parameter : parameters) {
        	sb.append(CACHE_DELIM);
            sb.append(parameter);
        }        
        return sb.toString();
    }
}
