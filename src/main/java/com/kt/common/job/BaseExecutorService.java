package com.kt.common.job;

import java.util.Map;

/**
 * WsInvokerJob creates implementations by class name, so they need public no-arg constructors.
 */
public interface BaseExecutorService extends JobConstants{

	/**
	 * Execute method will take all the detailed information and execute the
	 * method.
	 *
	 * @param parameters
	 *            <key,value> pair of the proper job.
	 * @exception Exception
	 */
	@SuppressWarnings("rawtypes")
	public void execute(Map parameters) throws Exception;

}
