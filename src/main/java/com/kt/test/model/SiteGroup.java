/*
 * Concrete SiteGroup type; SiteGroupModelImpl supplies all its state and behaviour.
 */
package com.kt.test.model;

@SuppressWarnings("serial")
public class SiteGroup extends SiteGroupModelImpl {
	public SiteGroup() {
    
    }
}
