/*
 * Declares a fixed set of named type constants, each a TypeImpl holding its upper-case name.
 * TypeImpl does not override equals, so two separately built instances with the same name are not
 * equal.
 */
package com.kt.common.util;

/**
 * Type interface
 * 
 */
public interface Type {

	// ~ Static fields/initializers
	/////////////////////////////////////////////

	public static final Type BOOLEAN = new TypeImpl("BOOLEAN");

	public static final Type DOUBLE = new TypeImpl("DOUBLE");

	public static final Type FLOAT = new TypeImpl("FLOAT");

	public static final Type INTEGER = new TypeImpl("INTEGER");

	public static final Type LONG = new TypeImpl("LONG");

	public static final Type SHORT = new TypeImpl("SHORT");

	public static final Type STRING = new TypeImpl("STRING");

	// ~ Methods
	/////////////////////////////////////////////////////////////////

	public String getName();

}
