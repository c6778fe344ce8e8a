/*
 * Concrete SiteHost type that adds only a public no-argument constructor to SiteHostModelImpl.
 */
package com.kt.test.model;

@SuppressWarnings("serial")
public class SiteHost extends SiteHostModelImpl {
	public SiteHost() {
    
    }
}
