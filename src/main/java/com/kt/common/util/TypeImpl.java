/*
 * Stores the name given to the constructor and returns it from getName. Equality stays the
 * identity test inherited from Object.
 */
package com.kt.common.util;

/**
 * TypeImpl
 * 
 */
public class TypeImpl implements Type {

	// ~ Instance fields
	////////////////////////////////////////////

	private String _name;

	// ~ Constructors
	///////////////////////////////////////////////

	public TypeImpl(String name) {
		_name = name;
	}

	// ~ Methods
	/////////////////////////////////////////////////////////////////

	@Override
	public String getName() {
		return _name;
	}
}
