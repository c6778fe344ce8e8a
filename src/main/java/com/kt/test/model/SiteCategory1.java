/*
 * Concrete SiteCategory1 type; declares nothing beyond what SiteCategory1ModelImpl provides.
 */
package com.kt.test.model;

public class SiteCategory1 extends SiteCategory1ModelImpl {
}
