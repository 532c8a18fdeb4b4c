/*
 * Cancels a relocation by building a job context from its plan result and asking the job service
 * to delete that job. The context comes from RelocationServicesUtils.establishJob with no
 * activation context and a false flag. Any exception from the deletion is wrapped with the
 * BASE_GENERIC_EXCEPTION_CP_TEXT message key and passed to BaseUtils.errorOccured together with
 * the job context.
 */
package com.ibm.ensemble.local.virt.impl;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.PlanResult;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Cancels a previously established relocation job.
 */
public class RelocationServicesCancelEvac
{   
	/** Copyright */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: <LICENSE-NUMBER>\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/** Logger */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.virt");
	private static final String CLASS = RelocationServicesCancelEvac.class.getName();
        
	/**
	 * This method will delete a job.
	 * @param sourceOID - valid source OID
	 * @param planResult - valid planResult 
	 * @throws LocalEnsembleException
	 */
	public static void cancelEvacuation(long sourceOID, PlanResult planResult) throws LocalEnsembleException
	{
		// sourceOID appears only in this entry trace; the cancellation itself depends only on
		// planResult.
		if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "cancelEvacuation()", 
				new Object[]
			  {
			  "\n sourceOID:          " + sourceOID
			  });
		
		IJobContext jobContext = RelocationServicesUtils.establishJob(planResult, null, false);
		
		// The context is traced only when FINEST logging is on and establishJob returned a
		// context.
		if (jobContext != null && LOGGER.isLoggable(Level.FINEST))
		{
			JobUtils.traceJobContext(jobContext, CLASS + "." + "cancelEvacuation()"); 
		}
		
		try
		{
			// deleteJob is called even when establishJob returned null; only the tracing above
			// checks for null.
			JobServiceImpl.getInstance().deleteJob(jobContext);
		}
		catch (Exception e)
		{
			BaseUtils.errorOccured(
				LOGGER, CLASS + "." + "cancelEvacuation()", Level.SEVERE, 
				new LocalEnsembleException(
				    " Encountered an exception while canceling plan." + 
					"  " +  "exception:          " + e,
					 "BASE_GENERIC_EXCEPTION_CP_TEXT", e),
					 " Encountered an exception while canceling plan. ",
					 "BASE_GENERIC_EXCEPTION_CP_TEXT",
					 jobContext);
		}
		
		if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "cancelEvacuation()");
	}	
}
