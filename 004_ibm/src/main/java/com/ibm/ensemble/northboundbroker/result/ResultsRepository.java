/*
 * Keeps an in-memory, class-wide table of flow results keyed by ensemble id and task id.
 * registerResult stores each result, and on every garbageCheckPeriod-th registration, if the table
 * holds at least tableSizeThreshold entries, it sweeps out results idle longer than resultTimeout.
 * getResult hands a result out, drops it once its status is final, and otherwise refreshes its
 * access time so the sweep keeps it. All settings are static, so every caller shares them.
 */
package com.ibm.ensemble.northboundbroker.result;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

/**
 * This is a basic naive repository of Results for the NB.<br>
 * Might want to enhance in the future, but it does the work for now.
 * 
 *
 */
public class ResultsRepository {

	
	static final Class<ResultsRepository> sCLASS = ResultsRepository.class;

	static final String CLASSNAME = sCLASS.getSimpleName();
	
	static Logger sLOGGER = java.util.logging.Logger.getLogger("vsilogger.debug");

	private static int tableSizeThreshold = 100;
	private static long garbageCheckPeriod = 50;
	private static long resultTimeout = 300000;//5 minutes
	private static String ENSEMBLE_ID_PREFIX = "ENS_ID=";
	private static String TASK_ID_PREFIX = "TASK_ID=";
	private static long resultCounter = 0;
	
	private static String buildKey(String ensembleId, String taskId) {
		
		// These asserts only run when assertions are enabled, so without them a null id fails with
		// NullPointerException at trim. Ids are trimmed, so " T7 " and "T7" give the same key:
		// ensemble "E1" with task " T7 " yields "ENS_ID=E1TASK_ID=T7".
		assert ensembleId != null;
		assert taskId != null;
		ensembleId = ensembleId.trim();
		taskId = taskId.trim();
		assert ensembleId.length() > 0;
		assert taskId.length() > 0;
		return ENSEMBLE_ID_PREFIX + ensembleId + TASK_ID_PREFIX + taskId;
	}
	
	private static ConcurrentMap<String, Result> resultsTable = 
			new  ConcurrentHashMap<String, Result>();
	
	/**
	 * Synchronized so the counter update and the sweep happen under a single lock. getResult is
	 * not synchronized and relies on the concurrent map alone.
	 */
	public static synchronized void registerResult(FlowResult newResult)
	{
		final String METHOD = "registerResult";

		sLOGGER.info(CLASSNAME  + "." +  METHOD + " for " + newResult.getTaskId());

		resultsTable.put(buildKey(newResult.getEnsembleId(), newResult.getTaskId()), newResult);
		
		// The check period must be positive, because a zero period makes this modulo throw
		// ArithmeticException. With a period of 50, the 50th registration passes the check and the
		// counter restarts at zero.
		if ((++resultCounter) % garbageCheckPeriod == 0) {
			
			resultCounter = 0; // Reset counter, and ...
			// With the default threshold of 100, a table of 99 entries skips the sweep even when
			// the period comes due.
			if (resultsTable.size() >= tableSizeThreshold)
			{
				garbageOldTaskResults();
			}
		}
	}
	
	public static int getRepositorySize() {
		
		return resultsTable.size();
	}
	
	public static long getRepositoryTimeOut()
	{
		return resultTimeout;
	}
	
	private static void garbageOldTaskResults()
	{
		final String METHOD = "garbageOldTaskResults";
		String key;

		long now = System.currentTimeMillis();
		sLOGGER.info(CLASSNAME  + "." +  METHOD + " resultsTable size is " + resultsTable.size());
		// ConcurrentHashMap iteration is weakly consistent, so entries can be removed inside this
		// loop without a ConcurrentModificationException.
		for (Result nextResult : resultsTable.values())
		{
			sLOGGER.info(CLASSNAME  + "." +  METHOD + " next resultsTable entry is " + nextResult.getTaskId());
			// Access time is set when a Result is constructed and renewed by getResult. With the
			// 300000 ms default, an entry last read 301000 ms ago is removed.
			if ((now - nextResult.getLatestGetAccessTime()) > resultTimeout)
			{
				key = buildKey(nextResult.getEnsembleId(), nextResult.getTaskId());
				// The key is rebuilt from the result's own ids. remove returns null if another
				// thread, such as getResult, already took the entry out.
				if (resultsTable.remove(key) == null)
				{
					sLOGGER.info(CLASSNAME  + "." +  METHOD + " Failed garbabing in resultsTable for key " + key + " and result " + nextResult);
				} else {
					sLOGGER.info(CLASSNAME  + "." +  METHOD + " Successfull garbaging of "  + key + " remaining size =" + resultsTable.size());

				}
			}
		}
		
	}
	public static FlowResult getResult(String ensembleId, String taskId)
	{
		final String METHOD = "getResult";
		String theKey = buildKey(ensembleId, taskId);
		Result current = resultsTable.get(theKey);
		if (current != null) {
			// If the task has returned a final result, we can remove it from the repository.
			if (current.getStatus().isFinal()) {
				sLOGGER.info(CLASSNAME  + "." +  METHOD + " ############### Removing results for " + theKey + " result is " + current);
				// A result with a final status is returned once and then dropped, so a second
				// lookup for the same ids returns null.
				resultsTable.remove(theKey);
			} else {
				// Update latest result query, for garbage evaluation:
				current.setLatestGetAccessTime(System.currentTimeMillis());
			}
		}
		// The cast holds because registerResult stores only FlowResult instances. A missing key
		// returns null.
		return (FlowResult)current;
	}
	
	public static long getResultTimeout() {
		return resultTimeout;
	}

	public static void setResultTimeout(long resultTimeout) {
		ResultsRepository.resultTimeout = resultTimeout;
	}

	public static int getTableSizeThreshold() {
		return tableSizeThreshold;
	}

	public static void setTableSizeThreshold(int tableSizeThreshold) {
		ResultsRepository.tableSizeThreshold = tableSizeThreshold;
	}

	public static long getGarbageCheckPeriod() {
		return garbageCheckPeriod;
	}

	public static void setGarbageCheckPeriod(long garbageCheckPeriod) {
		ResultsRepository.garbageCheckPeriod = garbageCheckPeriod;
	}
}
