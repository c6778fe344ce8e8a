/*
 * Concrete object type; all members come from CollectionObjectTypeModelImpl.
 */
package com.kt.test.model;

public class CollectionObjectType extends CollectionObjectTypeModelImpl {
}
