/*
 * Declares a queue of values identified by an id, with peek-and-lock reads that are later
 * committed or rolled back, and a taken flag.
 */
package com.kt.common.cache;

import java.util.List;
import java.util.Map;

public interface CacheQueue {
	public String getQueueId(); 
	public List peekAndLock(int peekMaxCount, boolean lock) throws Exception;
	public Object peekAndLock(boolean lock) throws Exception;
	public void put(Map attributes, Object value);
	public Object poll();
	public void cleanUp();
	public void peekCommit();
	public void peekRollback();
	public boolean isTaken();
	public void setTaken(boolean taken);	
}
