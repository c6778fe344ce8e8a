/*
 * Concrete test entity class; everything it has comes from TestEntityModelImpl.
 */
package com.kt.test.model;

public class TestEntity extends TestEntityModelImpl {
 
}
