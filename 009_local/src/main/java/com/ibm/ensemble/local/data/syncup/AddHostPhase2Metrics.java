/*
 * Handles a JMS message that names a member and runs that member's phase 2 metric update inside a
 * short-lived job. onMessage creates and activates the job, then reads the member id from the
 * MEMBER string property. It calls UpdateMetrics.updateMetrics and retries once after a pause if
 * that call returns true, then deletes the job. Only after that does it load the member, send a
 * CREATED notification when the member has an ensemble id, and close the member. Any exception is
 * logged and swallowed.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.object.BaseObjectUtils;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * AddHostPhase2Metrics represents phase 2 metric processing that
 * can not be done under the initial createMember method.
 */

public class AddHostPhase2Metrics implements MessageListener {

	private static final String COPYRIGHT =
		"\n\n" + //$NON-NLS-1$
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"Program License Number: L-LHIH-7RRKU8\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" + //$NON-NLS-1$
		"\n"; //$NON-NLS-1$



	/**
	 * The logger is named after the package, not the class, so its level is set through the
	 * package's logger name.
	 */
	private static final Class<AddHostPhase2Metrics> CLASS_AddHostPhase2Metrics =
		AddHostPhase2Metrics.class;
	private static final Logger LOGGER =
		Logger.getLogger(CLASS_AddHostPhase2Metrics.getPackage().getName());
	private static final String CLASS =
		AddHostPhase2Metrics.class.getName();
	
	@Override
	public void onMessage(Message message) {
		
	    final String METHOD = "onMessage()"; //$NON-NLS-1$

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(
            		CLASS, METHOD , new Object[] 
          						 {"\n message:            ", message}); //$NON-NLS-1$
        }
        
        IJobContext jobContext = null;
        boolean rollBack = false;
        
        try {
        	// A message of any other type fails this cast and goes to the catch block below.
        	ObjectMessage objectMessage =
        		(ObjectMessage) message;
        	
        	// The job created here is passed to both update calls. The normal path deletes it
        	// after the update, and the catch block deletes it on failure.
        	jobContext =
				JobServiceImpl.getInstance().createJob(null,
													   "AddHostPhase2Job", //$NON-NLS-1$
													   "createJob()"); //$NON-NLS-1$

			JobUtils.setJobProperties(jobContext.getJob(),
									  IJob.JobStateProperty.ACTIVE.toString(),
									  "ADD_HOST_PHASE_2", //$NON-NLS-1$
									  null);
			

            if (LOGGER.isLoggable(Level.INFO)) {
                
                StringBuilder sb = 
                    new StringBuilder();

                sb.append(CLASS);
                sb.append(".");
                sb.append(METHOD);
                sb.append("\n");
                sb.append(" objectMessage:      ");
                // This cast to ObjectMessageImpl runs only when INFO is loggable. Any other
                // ObjectMessage implementation then raises ClassCastException here, which the
                // catch block handles.
                sb.append(((ObjectMessageImpl) objectMessage).propertiesToString());

                LOGGER.log(Level.INFO, sb.toString());
            }
            
            // getStringProperty returns null when MEMBER is absent. That path logs a severe
            // message and runs no update, but the job is still deleted.
            String memberId = objectMessage.getStringProperty("MEMBER"); //$NON-NLS-1$
            if (memberId != null) {
            	// A true result triggers exactly one more attempt. A second true result leads to
            	// no further attempt.
            	rollBack = 
            		UpdateMetrics.updateMetrics(memberId, jobContext);
            	if (rollBack) {
            		// wait before retrying the update once
            		BaseUtils.sleep(5000);
            		UpdateMetrics.updateMetrics(memberId, jobContext);
            	}
            } else {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                    		" No member found. ".trim(), 
                    		null, 
                    		LOGGER);
                }
            }

            // The job is deleted before the member lookup, so the lookup, notification and close
            // run without it; jobContext is not passed to any of them.
            JobServiceImpl.getInstance().deleteJob(jobContext);

            if (memberId != null) {
            	Member member = 
            		Member.get(Long.valueOf(memberId), false);
            	if (member != null) {
            		String ensembleId = 
            			member.getEnsembleId();

            		// The notification goes out only when the ensemble id is non-null. The found
            		// member is closed either way.
            		if (member != null && ensembleId != null) {
            			BaseObjectUtils.objectChangeNotification("CREATED", //$NON-NLS-1$
            													 "MEMBER", //$NON-NLS-1$
            													 memberId,
            													 ensembleId,
            													 null);
            		}
            		
            		EnsembleDataLayerImpl.close(member);
            		
	            } else {
	            	// A MEMBER id that matches no member only produces this warning; no
	            	// notification is sent and nothing is closed.
	            	if (LOGGER.isLoggable(Level.WARNING)) {
	            		String msg =
	            			" memberId:           ".trim() + memberId + "  " +
	            			" Member could not be found. ".trim();
	            		ErrorLog.logWarningMessage(msg, null, LOGGER);
	            	}

	            } // if (member != null)
            } // if (memberId)

        } catch (Exception e) {

            // The exception is logged with its stack trace and not rethrown, so onMessage always
            // returns normally.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                		" Problem running phase 2 metrics. ".trim() + "  " +
                		" exception:          ".trim() + e, 
                		e, 
                		LOGGER);
            }

    		JobServiceImpl.getInstance().deleteJob(jobContext);

        } // catch (Exception e)
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, METHOD);
        }

	}
    
    /**
     * Returns a fixed banner with the class name and a description. No field values appear, so
     * every instance prints the same text.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer(200);
        buff.append("\n");
        buff.append(">>> start ");
        buff.append("AddHostPhase2Metrics");
        buff.append("\n");
        buff.append(" AddHostPhase2Metrics represents phase 2 metric processing that can not be done under the initial createMember method. ");
        buff.append("\n");
        buff.append("<<< end ");
        buff.append("AddHostPhase2Metrics");
        buff.append("\n");
        return buff.toString();
    }   
	
	
}
