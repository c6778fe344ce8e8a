/*
 * Declares one execute method that takes no arguments and throws no checked exceptions.
 */
package com.kt.common.job;

public interface Job {
	
	public void execute();

}
