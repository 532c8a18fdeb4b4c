package com.ibm.avsm.util;

import java.util.Date;

public class RunID {
	/**
	 * Epoch milliseconds taken once at class initialization, shared by every thread.
	 */
	private static final String runId;
	static 
	{
		Date start = new Date();
		runId= String.valueOf(start.getTime());
	}
	
	/**
	 * This method returns the constant timestamp that is generated once per run and is the same for all the threads in the same process.
	 * 
	 */
	public static String getRunid() {
		return runId;
	}
	

}
