/*
 * Runs the job package for real: a one-thread Quartz scheduler, started once for the class, runs
 * AbstractGpJob and WsInvokerJob subclasses, and BatchHandler walks a SQL query on a session from
 * the Spring-wired SessionFactory. Quartz builds the job instances from their classes, so the jobs
 * report back through the static fields calls and serviceParameters, and the tests read those
 * fields afterwards. The run helper registers a listener for one job key before scheduling that
 * job. It then blocks on a latch until the job is done and returns the JobExecutionException the
 * listener received, so null means success.
 */
package com.kt.common.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.impl.matchers.KeyMatcher;
import org.quartz.listeners.JobListenerSupport;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Runs the jobs through a Quartz scheduler, and BatchHandler over a MariaDB query, in the root context. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath*:spring/*.xml")
public class JobsTest {

  @Autowired
  SessionFactory gpSessionFactory;

  /**
   * Shared by every test. startScheduler must have run before run() schedules anything, and with
   * one worker thread jobs never overlap.
   */
  static Scheduler scheduler;

  /**
   * Synchronized because the job adds to it on the Quartz worker thread while the test thread
   * reads it. It is never cleared, so its exact content can be asserted only because NamedJob runs
   * in one test.
   */
  static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

  /**
   * Written by RecordingService on the worker thread and read after run() has returned, so the
   * latch orders the two.
   */
  static Map<?, ?> serviceParameters;

  /**
   * Adds one mark in each hook. The expected list shows that jobToBeExecuted, doJob and
   * jobWasExecuted run in that order, and that getName yields the job data entry "name".
   */
  public static class NamedJob extends AbstractGpJob {
    public void jobToBeExecuted(JobExecutionContext context) {
      calls.add("before");
    }

    protected void doJob(JobExecutionContext context) {
      calls.add("job " + getName());
    }

    public void jobWasExecuted(JobExecutionContext context, JobExecutionException jobException) {
      calls.add("after");
    }
  }

  /**
   * WsInvokerJob reaches it through the class name stored under SERVICE_NAME_KEY. It only keeps
   * the map it is given, so the test can see which entries reached the service.
   */
  public static class RecordingService implements BaseExecutorService {
    @SuppressWarnings("rawtypes")
    public void execute(Map parameters) {
      serviceParameters = parameters;
    }
  }

  @BeforeClass
  public static void startScheduler() throws Exception {
    Properties props = new Properties();
    props.setProperty("org.quartz.scheduler.instanceName", "jobsTest");
    props.setProperty("org.quartz.threadPool.threadCount", "1");
    // Instance name and thread count are the only settings given; the factory supplies everything
    // else.
    scheduler = new StdSchedulerFactory(props).getScheduler();
    scheduler.start();
  }

  @AfterClass
  public static void stopScheduler() throws Exception {
    // shutdown(true) waits for running jobs to finish before returning.
    scheduler.shutdown(true);
  }

  /** Schedules the job once, waits for it and returns the exception it ended with. */
  static JobExecutionException run(String name, Class<? extends org.quartz.Job> type, JobDataMap jobData,
      JobDataMap triggerData) throws Exception {
    // The latch and one-element array carry the outcome from the Quartz thread back to the caller.
    // The array is needed because the anonymous listener can only capture effectively final
    // locals.
    final CountDownLatch done = new CountDownLatch(1);
    final JobExecutionException[] failure = new JobExecutionException[1];
    // Registered before scheduleJob so a job that starts at once can't be missed. KeyMatcher
    // limits the listener to this job's key, so listeners left from earlier calls ignore the job.
    // Listeners are never removed, so each call uses a new name, as with "ws" and "ws-unknown".
    scheduler.getListenerManager().addJobListener(new JobListenerSupport() {
      public String getName() {
        return "listener of " + name;
      }

      public void jobWasExecuted(JobExecutionContext context, JobExecutionException e) {
        failure[0] = e;
        done.countDown();
      }
    }, KeyMatcher.keyEquals(new JobKey(name)));
    // startNow with no schedule fires the trigger once. Trigger data is passed apart from job data
    // so a test can see how the two maps combine.
    scheduler.scheduleJob(JobBuilder.newJob(type).withIdentity(name).usingJobData(jobData).build(),
        TriggerBuilder.newTrigger().usingJobData(triggerData).startNow().build());
    // Fails instead of hanging if the job hasn't finished within 20 seconds.
    assertTrue(done.await(20, TimeUnit.SECONDS));
    return failure[0];
  }

  @Test
  public void gpJobRunsBetweenItsListenerCallbacks() throws Exception {
    JobDataMap data = new JobDataMap();
    data.put("name", "nightly");
    // A null result means the job finished without a JobExecutionException.
    assertNull(run("gp", NamedJob.class, data, new JobDataMap()));
    assertEquals("[before, job nightly, after]", calls.toString());
  }

  @Test
  public void wsInvokerJobRunsNamedService() throws Exception {
    JobDataMap jobData = new JobDataMap();
    jobData.put(JobConstants.SERVICE_NAME_KEY, RecordingService.class.getName());
    jobData.put("day", "monday");
    jobData.put("mode", "job");
    JobDataMap triggerData = new JobDataMap();
    // "mode" is in both maps. The assertion below expects "trigger", matching Quartz's merged data
    // map, where trigger entries replace job entries.
    triggerData.put("mode", "trigger");
    assertNull(run("ws", WsInvokerJob.class, jobData, triggerData));
    assertEquals("monday", serviceParameters.get("day"));
    assertEquals("trigger", serviceParameters.get("mode"));

    // A class name that can't be loaded makes the job end with a JobExecutionException, which
    // reaches the listener instead of escaping the scheduler.
    jobData.put(JobConstants.SERVICE_NAME_KEY, "com.kt.NoSuchService");
    assertNotNull(run("ws-unknown", WsInvokerJob.class, jobData, triggerData));
  }

  @Test
  public void batchHandlerCommitsPerBatch() throws Exception {
    // Starts with one open batch. process appends to the last list and commit opens a new list, so
    // each commit closes a batch.
    final List<List<Object>> batches = new ArrayList<List<Object>>();
    batches.add(new ArrayList<Object>());
    Session session = gpSessionFactory.openSession();
    try {
      // seq_1_to_5: the rows 1..5 of MariaDB's sequence engine
      BatchHandler handler = new BatchHandler(session, session.createSQLQuery("select seq from seq_1_to_5 order by seq"),
          new RowHandler() {
            public void process(Object row) {
              batches.get(batches.size() - 1).add(row);
            }

            public void commit() {
              batches.add(new ArrayList<Object>());
            }
          });
      // Two rows per batch. The expected result shows four commits: after rows 2 and 4, then two
      // after row 5, which leave two empty trailing lists.
      handler.setMaxRowsProcessed(2);
      handler.processRowsInBatches();
    } finally {
      // Closed here because the test opened this session itself and no Spring transaction owns it.
      session.close();
    }
    assertEquals("[[1, 2], [3, 4], [5], [], []]", batches.toString());
  }
}
