/*
 * Declares lazy loading of all data and shallow and deep copying for models.
 */
package com.kt.common.data;

public interface IBaseModel {
	void lazyLoadAll();
	Object shallowClone();
	Object deepClone();
}
