/*
 * Concrete entity class that inherits all its fields and behavior from TestSmallEntityModelImpl.
 */
package com.kt.test.model;

public class TestSmallEntity extends TestSmallEntityModelImpl {
	
}
