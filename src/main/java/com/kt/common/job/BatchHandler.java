package com.kt.common.job;

import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

public class BatchHandler {
    
    public static final int DEFAULT_BATCH_SIZE = 200;
    
    public Session session;
    public Query query;
    public RowHandler rowHandler;
    List results;
    
    int max = DEFAULT_BATCH_SIZE;
    
    /** Creates a new instance of BatchHandler */
    public BatchHandler(Session sessionPrm, Query queryPrm, RowHandler rowHandlerPrm) {
        session = sessionPrm;
        query = queryPrm;
        rowHandler = rowHandlerPrm;
    }
    
    /**
     * Execute the handler and process all rows
     *
     * <p>This method process rows in batches. The current implementation deals only
     * with a single hibernate session. The session is flushed and cleared after
     * each batch.
     */
    public void processRowsInBatches() throws Exception {
        int first = 0;
        
        // Offset paging: the offset moves by the rows actually returned, and the loop stops only
        // after an empty page. So one extra query and commit always run. For example, 450 rows
        // with batch size 200 read offsets 0, 200, 400 and 450, and the last read is empty.
        do {
            results =  get(query, first, max);
            
            
            Iterator itr = results.iterator();
            while (itr.hasNext()) {
                rowHandler.process(itr.next());
                
            }
            
            // Flushing and clearing after each page keeps the session from holding every loaded
            // entity. The row handler commits once per page.
            clear();
            first += results.size();
        } while (results.size() > 0);
    }
    
    /**
     * Flushes and clears the hibernate session and commits the row handler.
     */
    public void clear() throws Exception {
        session.flush();
        session.clear();
        rowHandler.commit();
    }
    
    /**
     * Closes the handler
     */
    public void close() throws Exception {
        rowHandler.close();
    }
    
    /**
     * Override the default batch size.
     * <p>Default batch size is 200 rows
     */
    public void setMaxRowsProcessed(int maxPrm) {
        max = maxPrm;
    }
    private List get(Query query, int first, int max) {
        return query
			.setMaxResults(max)
			.setFirstResult(first)
			.list();
	}
}
