/*
 * Subclasses must give a public clone() without CloneNotSupportedException; shallowClone() only
 * calls it, so how deep it copies is up to them.
 */
package com.kt.common.data;

import java.io.Serializable;

/**
 * Base of the models: a shallow clone is the model's own clone().
 */
public abstract class AbstractModel implements IBaseModel, Serializable {

	private static final long serialVersionUID = 1L;

	public abstract Object clone();

	public Object shallowClone() {
		return clone();
	}
}
