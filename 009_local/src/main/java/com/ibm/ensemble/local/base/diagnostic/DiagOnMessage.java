/*
 * Handles asynchronous diagnostic requests that arrive as JMS messages. Each message carries a
 * DiagnosticObject plus the job, exception, log level and caller names as object or string
 * properties. When the object names an ensemble ID, the listener loads that ensemble and sets its
 * Power or KVM flag before handing everything to DiagnosticManager.executeDiagnoseRequest. The
 * ensemble it loads is closed in a finally block once the request ends, even on failure.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/*
 * The onMessage method for the diagnostic manager.
 * 
 */
public class DiagOnMessage
implements MessageListener
{

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASS = DiagOnMessage.class.getName();

    private static final Logger LOGGER =
        Logger.getLogger("com.ibm.ensemble.local.base");

    
    @Override
    public void onMessage(Message message) {
    	final String METHOD = "onMessage()";
		// Entry and exit tracing need both FINER logging and DiagnosticManager.isLoggable() to be
		// on, so either switch alone turns it off.
		if (LOGGER.isLoggable(Level.FINER) &&
			DiagnosticManager.isLoggable()) {
			LOGGER.entering(CLASS, METHOD, 
					new Object[] {
					"\n message:            "+message.toString()								
					}
			);
		}
		DiagnosticObject diagObject = null;
		try {
			// A message that is not an ObjectMessage throws here and is caught by the outer
			// handler, so the request is logged as SEVERE and never run.
			ObjectMessage objectMessage = (ObjectMessage) message;

			diagObject = (DiagnosticObject) objectMessage.getObjectProperty("DIAG");
			IJob	job = (IJob)objectMessage.getObjectProperty("JOB");
			Exception exp = (Exception) objectMessage.getObjectProperty("EXCEPTION");
			Level level	  = (Level) objectMessage.getObjectProperty("LEVEL");
			String methodName = objectMessage.getStringProperty("METHOD");
			String className = objectMessage.getStringProperty("CLASS");
			// A message without a DIAG property leaves diagObject null, which throws here and ends
			// in the same SEVERE log.
			if (diagObject.ensembleId != null) {
				try {
					diagObject.ensemble = Ensemble.get(diagObject.ensembleId);
					String ensembleType = diagObject.ensemble.getType();
					// Power is tested first, so a type string that begins with the Power name
					// never sets isKVM; a type matching neither name leaves both flags false.
					if (ensembleType!=null && ensembleType.startsWith(Ensemble.EnsembleType.Power.toString())) {
						diagObject.isPower = true;
					} else if (ensembleType!=null && ensembleType.startsWith(Ensemble.EnsembleType.KVM.toString())) {
						diagObject.isKVM = true;
					}
				} catch (Exception e) {
					String summary = "DRVMC0060 Diagnostic Manager could not find server system pool on async " +
		        			"path for ID: " + diagObject.ensembleId;
					DiagnosticManagerUtils.writeSummaryInfo(diagObject,
							summary, "SEVERE", Level.SEVERE);
					diagObject.ensemble = null;
				}
			}

			// The final false argument marks this as the call made from the message path.
			DiagnosticManager.executeDiagnoseRequest(diagObject, job, exp, level, methodName, className, false);

		} catch(Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(
						" exception:          ".trim() + e, e, LOGGER);
			}
		} finally {
			// The null check is needed because the cast or property read can fail before
			// diagObject is assigned.
			if (diagObject!=null) {
				EnsembleDataLayerImpl.close(diagObject.ensemble);
			}
		}
		
		if (LOGGER.isLoggable(Level.FINER) &&
			DiagnosticManager.isLoggable()) {
			LOGGER.exiting(CLASS, METHOD);
		}

	}

}
