/*
 * Concrete Collection type; all state and behavior come from CollectionModelImpl.
 */
package com.kt.test.model;

public class Collection extends CollectionModelImpl {
}
