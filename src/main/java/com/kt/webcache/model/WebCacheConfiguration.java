/*
 * Concrete configuration model type; all its fields and methods come from
 * WebCacheConfigurationModelImpl.
 */
package com.kt.webcache.model;

public class WebCacheConfiguration extends WebCacheConfigurationModelImpl {
}
