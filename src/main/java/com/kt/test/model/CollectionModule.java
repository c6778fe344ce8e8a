/*
 * Concrete module type; everything comes from CollectionModuleModelImpl and, through it,
 * Collection.
 */
package com.kt.test.model;

public class CollectionModule extends CollectionModuleModelImpl {
}
