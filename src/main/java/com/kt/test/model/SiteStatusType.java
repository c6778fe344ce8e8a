/*
 * Concrete status type class; all columns and behaviour come from SiteStatusTypeModelImpl.
 */
package com.kt.test.model;

public class SiteStatusType extends SiteStatusTypeModelImpl {

}
