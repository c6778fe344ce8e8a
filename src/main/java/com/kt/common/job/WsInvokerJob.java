/*
 * A Quartz job that creates the BaseExecutorService class named in the job data and runs it with
 * the merged data map. A Hibernate session call comes before the service, and closeSession runs in
 * finally. Any exception is logged and rethrown wrapped in a JobExecutionException.
 */
package com.kt.common.job;

import com.kt.common.persistence.dao.hibernate.HibernateUtil;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class WsInvokerJob implements org.quartz.Job, JobConstants  {
	
	private static Log LOG = LogFactory.getLog(WsInvokerJob.class);
	
	public void execute(final JobExecutionContext context)
			throws JobExecutionException {
		try {

			JobDataMap dataMap = context.getMergedJobDataMap();
			HibernateUtil.currentSession();
			String serviceStr = dataMap.getString(SERVICE_NAME_KEY);

			if (LOG.isInfoEnabled()) {
				LOG.info("Starting service : " + serviceStr);
			}
			// The class needs a public no-argument constructor and must implement
			// BaseExecutorService. A missing name fails here with an exception.
			BaseExecutorService service = (BaseExecutorService) Class.forName(
					serviceStr).newInstance();
			service.execute(dataMap);
			if (LOG.isInfoEnabled()) {
				LOG.info("End of service call :" + serviceStr);
			}

		} catch (Exception e){
                        e.printStackTrace();
                        LOG.error("Message:" + e.getMessage());
			throw new JobExecutionException(new Exception("WsInvokeJob.execute", e));
                } finally {
			HibernateUtil.closeSession();
		}
	}
	
	protected InitialContext getInitialContext(JobDataMap jobDataMap) throws NamingException {
		Hashtable params = new Hashtable(2);
		// params is always empty, so the no-argument InitialContext is always built.
		return (params.size() == 0) ? new InitialContext() : new InitialContext(params);
	}

}
