/*
 * Handles a dispatched message by reading its FUNCTION_ID, MEMBER and ENSEMBLE string properties
 * and running one remote restart data operation inside a short-lived job. onMessage creates the
 * job, marks it active, picks the operation from the function id, and then calls deleteJob on both
 * the normal path and the exception path. For getDevicesFromAll(), a false environment check
 * cancels the remote restart timer. toString returns a fixed description of the listener.
 */
package com.ibm.ensemble.local.am.remoterestart;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Reserved Storage Device update is used to retrieve reserved storage device
 * information from end point
 */
public class ReservedStorageDeviceUpdate implements MessageListener{
	
	private static final String COPYRIGHT = "\n\n" +
	"Licensed Materials - Property of IBM\n" +
	"Program License Number: L-LHIH-7RRKU8\n" +
	"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	private static final Class<ReservedStorageDeviceUpdate> rsdCLASS = ReservedStorageDeviceUpdate.class;
	private static final Logger LOGGER = Logger.getLogger(rsdCLASS.getPackage().getName());
	private static final String CLASS = ReservedStorageDeviceUpdate.class.getName();

	/**
	 *  Retrieve reserved storage device information from endpoint
	 */
	@Override
	public void onMessage(Message message) {
		
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "onMessage()", 
					new Object[] {"\n message:            ", message});
		}	
	
		// Declared outside the try so the catch block can delete the same job; it is still null if
		// job creation throws.
		IJobContext jobContext = null;
		
		try{
			// A message that is not an ObjectMessage fails this cast, and the catch below then
			// logs the error and deletes the job.
			ObjectMessage objectMessage = (ObjectMessage)message; //cast as objMessage
	
			//create system level job
			jobContext =  JobServiceImpl.getInstance().createJob(null, "RemoteRestartUpdateJob", "createJob()");
			
			//marks the job as active
			JobUtils.setJobProperties(jobContext.getJob(), IJob.JobStateProperty.ACTIVE.toString(),
					"RSD_UPDATE", null);

			if (LOGGER.isLoggable(Level.INFO)){
				LOGGER.log(Level.INFO, CLASS + "." + "onMessage()" + "\n" +
					" objectMessage:      " + ((ObjectMessageImpl)objectMessage).propertiesToString());
			}
			String memberOID = objectMessage.getStringProperty("MEMBER");
			String ensembleOID = objectMessage.getStringProperty("ENSEMBLE");
			String function = objectMessage.getStringProperty("FUNCTION_ID");
			
			// The constant is the receiver of equals, so a message without FUNCTION_ID throws
			// NullPointerException, which the catch handles. An unknown function id runs no
			// operation, but the job is still deleted.
			if(function.equals("getDevicesFromMember()")){
				// A member update needs both ids. If either is missing, the problem is logged at
				// SEVERE and to the error log instead of throwing.
				if (memberOID != null && ensembleOID != null){
					RemoteRestartData.updateMember(jobContext, memberOID, ensembleOID);
				}
				else{
					String mesg = CLASS + "." + "onMessage()" +
							" One or more of the required parameters have null values. " + 
							" memberOID:          " + memberOID +
							" systemPoolOid:      " + ensembleOID;
					LOGGER.log(Level.SEVERE, mesg);
					ErrorLog.logMessage(mesg);
				}
			}
			else if(function.equals("addEnsemble()")){
				if (ensembleOID != null){
					RemoteRestartData.addEnsemble(jobContext, ensembleOID);
				}
				else{
					String mesg = CLASS + "." + "onMessage()" +
							" One or more of the required parameters have null values. " + 
							" systemPoolOid:      " + ensembleOID;
					LOGGER.log(Level.SEVERE, mesg);
					ErrorLog.logMessage(mesg);
				}
			}
			else if(function.equals("getDevicesFromAll()")){
				// Only this branch can stop the repeating trigger: a false check result cancels
				// the remote restart timer.
				boolean doTimer = RemoteRestartData.checkEnvironment(jobContext);
				if (!doTimer){
					RemoteRestart.cancelRemoteRestartTimer();
				}
			}
			
			// This call on the normal path pairs with the deleteJob in the catch, so the job
			// created above is removed either way.
			JobServiceImpl.getInstance().deleteJob(jobContext);
						
		}catch(Exception e){
			// The severe entry is written only when the logger allows SEVERE, but the job is
			// deleted either way.
			if (LOGGER.isLoggable(Level.SEVERE)){
				//creates error in vsisamon.log
				ErrorLog.logSevereMessage(" Problem getting remote restart related information".trim() + "  " +
						" exception:          ".trim() + e, e, LOGGER);
			}
			//job failed
			JobServiceImpl.getInstance().deleteJob(jobContext);
			return;
		}
		finally{
			if (LOGGER.isLoggable(Level.FINER)){
				LOGGER.exiting(CLASS, "onMessage()");
			}
		}
	}

	/**
	 * Describes what this listener is used for
	 */
	@Override
	public String toString(){
		// Builds a fixed multi-line text between start and end markers holding the simple class
		// name; no instance state is used.
		StringBuffer buff = new StringBuffer(200);
	
		buff.append("\n");
		buff.append(">>> start " + ReservedStorageDeviceUpdate.class.getSimpleName());
		buff.append("\n");
		buff.append(" ReservedStorageDeviceUpdate is used to retrieve reserved storage device information from end point");
		buff.append("\n");
		buff.append("<<< end " + ReservedStorageDeviceUpdate.class.getSimpleName());
		buff.append("\n");
		return buff.toString();
	}
	
}
