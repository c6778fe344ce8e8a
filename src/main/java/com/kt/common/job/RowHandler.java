/*
 * Only process must be implemented. BatchHandler calls it for each row and calls commit after each
 * batch.
 */
package com.kt.common.job;

public abstract class RowHandler {
    
    public abstract void process(Object row) throws Exception;
    
    public void close() throws Exception{
    }
    
    public void init() throws Exception{
        
    }
    
    public void commit() throws Exception{
        
    }
}
