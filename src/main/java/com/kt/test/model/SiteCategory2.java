/*
 * Concrete SiteCategory2 type; SiteCategory2ModelImpl supplies all its behaviour.
 */
package com.kt.test.model;

@SuppressWarnings("serial")
public class SiteCategory2 extends SiteCategory2ModelImpl {
	public SiteCategory2() {
    
    }
}
