package com.kt.common.job;

/**
 * Contains the basic parameters for the given class
 */
public class Parameter {
    
    /**
     * The key field to be mapped
     */
    public String key;
    
    /**
     * The value fields to be mapped in the value field
     */
    public String value;
    
}
