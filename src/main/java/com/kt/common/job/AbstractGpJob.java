/*
 * A Quartz job base that runs doJob between timing and logging. executeInternal starts a
 * StopWatch, calls the jobToBeExecuted hook, then doJob, then jobWasExecuted with a null
 * exception, and logs the elapsed milliseconds. The listener methods are empty here, so subclasses
 * override them to hook in.
 */
package com.kt.common.job;

import org.apache.commons.lang.time.StopWatch;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobListener;
import org.springframework.scheduling.quartz.QuartzJobBean;

public abstract class AbstractGpJob extends QuartzJobBean implements JobListener {
	
	protected static Log log = LogFactory.getLog(AbstractGpJob.class);
	
	protected String name;
	
	public void jobExecutionVetoed(JobExecutionContext context) {
		
	}

	public void jobToBeExecuted(JobExecutionContext context) {
		
	}

	public void jobWasExecuted(JobExecutionContext context,
			JobExecutionException jobException) {

	}
	
	protected void executeInternal(JobExecutionContext context)throws JobExecutionException {
		log.info("started execution...");
		StopWatch t = new StopWatch();
		t.start();
		jobToBeExecuted(context);
		
		doJob(context);
		
		// A RuntimeException from doJob skips this call and the finish log, because nothing
		// catches it.
		jobWasExecuted(context ,null);
		t.stop();
		
		log.info("finished execution in time: " + t.getTime() );
	}
	
	protected abstract void doJob(JobExecutionContext context);
	
	
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
}
