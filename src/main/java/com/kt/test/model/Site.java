/*
 * Concrete Site type; declares nothing beyond what SiteModelImpl provides.
 */
package com.kt.test.model;

public class Site extends SiteModelImpl {
}
