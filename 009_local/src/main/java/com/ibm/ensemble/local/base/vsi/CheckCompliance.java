/*
 * Handles a JMS message that names an ensemble. It creates a temporary job, tags it as an active
 * check-compliance action for that ensemble, and runs the compliance check only when another check
 * is not already in progress. Each path appends a note to the job's related job notes. The job is
 * deleted in the finally block whether the check ran, was skipped or threw. A static simulation
 * flag, set through setSimulationMode, makes onMessage return before any job is created.
 */
package com.ibm.ensemble.local.base.vsi;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * <p>Message listener that runs a compliance check for an ensemble.
 * </p>
 */
public class CheckCompliance
implements MessageListener {
    private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Example Corp\n" +
    "Program License Number: L-LHIH-7RRKU8\n" +
    "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    private static final String CLASS = CheckCompliance.class.getName();
    /**
     * Static, so one value governs every listener instance; when true, onMessage only logs entry
     * and exit.
     */
    private static boolean simulation = false;  

	/**
	 * Implement the onMessage method of the
	 * javax.jms.MessageListener interface.
	 *
	 * @param aMessage   the message
	 */ 
	@Override
	@SuppressWarnings("unused")
	public void onMessage(Message aMessage) {
		// Log entry message
		boolean logEntryExit = LOGGER.isLoggable(Level.FINER);  
		if (logEntryExit) {  
			StringBuffer sb = new StringBuffer(200);
			sb.append("\n");
			sb.append(" message:            ");
			sb.append(aMessage);
			LOGGER.entering(CLASS, "onMessage()", new Object[] { sb.toString()});  
		}   
		
		IJobContext jobContext = null; 
		// Returns before the try block, so no job exists yet and the finally cleanup is not
		// needed.
		if (simulation) {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.exiting(CLASS, "onMessage()\nSimulation mode."); 
			}
			return;
		}
		
		try { 
			// A message that is not an ObjectMessage throws here and is logged as severe below;
			// jobContext is still null, so nothing is deleted.
			ObjectMessage objectMessage = (ObjectMessage) aMessage;
			jobContext = JobServiceImpl.getInstance().createJob(null, 
					"ComplianceJob", 
					"createJob()");
			// The ensemble id is read from the ENSEMBLE object property, not from the message
			// body.
			String ensembleId = (String) objectMessage.getObjectProperty("ENSEMBLE");  
			// The job's state, action and ensemble are set before the in-progress test below,
			// which is given the same job context.
			JobUtils.setJobProperties(jobContext.getJob(), IJob.JobStateProperty.ACTIVE.toString(),
					IJob.ACTIONIdProperty.CHECK_COMPLIANCE.toString(), ensembleId);
			IJob job = jobContext.getJob();
			if (!JobUtils.isCheckComplianceInProgress(jobContext)) {
				try {
					String dumpString = "Check compliance being run.";
					String output = dumpString;
					String relatedJobNotes = (String) ((JobImpl)job).getProperty("RELATED_JOB_NOTES");
					// Notes are joined with no separator, so existing notes "A" become "ACheck
					// compliance being run.".
					if (relatedJobNotes == null) {
						relatedJobNotes = output;
					} else {
						relatedJobNotes = relatedJobNotes + output;
					}
					((JobImpl)job).setProperty("RELATED_JOB_NOTES", relatedJobNotes);
				} catch (Exception e) {
					// do nothing -- job notes are optional
				}
				EnsembleImplUtils.checkCompliance(ensembleId, "DeployCompletionProcessing", jobContext); 
			} else {
				try {
					String dumpString = "Check compliance already in progress. Do not need to run.";
					String output = dumpString;
					String relatedJobNotes = (String) ((JobImpl)job).getProperty("RELATED_JOB_NOTES");
					if (relatedJobNotes == null) {
						relatedJobNotes = output;
					} else {
						relatedJobNotes = relatedJobNotes + output;
					}
					((JobImpl)job).setProperty("RELATED_JOB_NOTES", relatedJobNotes);
				} catch (Exception e) {
					// do nothing -- job notes are optional
				}
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(
						" exception:          ".trim() + e, e, LOGGER);
			}
		}
		finally {  
			// Removes the temporary job on every path once createJob has succeeded, including when
			// the check throws.
			if (jobContext != null) {
				JobServiceImpl.getInstance().deleteJob(jobContext);
			}
		}

		// Log exit message  
		if (logEntryExit) {
				LOGGER.exiting(CLASS, "onMessage()"); 
		}

		return;
	}	 

	/**
	 * <p>Enables or disables simulation mode.
	 * </p> 
	 * 
	 * @param value True enables simulation mode, false disables it.
	 * 
	 */
	public static void setSimulationMode(boolean value) {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "setSimulationMode" + "\n" +
				" value:              " + value);
		}

		// Being static, this changes the behaviour of every instance, including listeners already
		// registered.
		simulation = value;
	}
}
