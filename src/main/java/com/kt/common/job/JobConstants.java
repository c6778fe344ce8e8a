/*
 * Holds constants shared by the job classes: the job-data key for the service class, status
 * strings, JNDI names, a batch size, one-letter result codes, and wait and timeout values. Classes
 * pick them up by implementing this interface.
 */
package com.kt.common.job;

public interface JobConstants {
	
	/**
	 * WsInvokerJob reads the fully qualified BaseExecutorService class name from the merged job
	 * data map under this key.
	 */
	String SERVICE_NAME_KEY = "SERVICE_NAME_KEY";

	
	public static final String PENDING = "PENDING";
	public static final String COMPLETED = "COMPLETED";
	public static final String RUNNING = "RUNNING";
	public static final String WARNED = "WARNED";
	public static final String FAILED = "FAILED";
	public static final String SUCCESS = "SUCCESS";
	public static final String TIMED_OUT = "TIMED_OUT";
	
	public static final String PARALLEL_EXECUTION_QUEUE = "queue/mdbFam";
	public static final String TRX_CONNECTION_FACTORY = "java:/JmsXA";
	public static final String QUEUE_CONNECTION_FACTORY = "java:/ConnectionFactory";
	
	public static final int G_BATCH_SIZE = 5000;
	
	public static final String G_SUCCESS = "S";
	public static final String G_WARNING = "W";
	public static final String G_ERROR = "E";
	
	public static final int G_WAITTIME_SECONDS = 10;
	public static final long DEFAULT_TIMEOUT_FOR_JOB_COMPLETION_SECONDS = 180;
	public static final long DEFAULT_SLEEPTIME_FOR_JOBS_SECONDS = 60;
    public static final String NO_DATA_PROCESSED = "NO_DATA_PROCESSED";
	
}
