package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.local.am.remoterestart.EnsembleRemoteRestartInfo;
import com.ibm.ensemble.local.am.remoterestart.RemoteRestartData;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.data.vsi.SouthBoundServiceUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Gathers remote restart diagnostic data and returns it to the originator of the diagnostic request.
 *
 */
public class DumpRemoteRestart {
	private static final String          COPYRIGHT = "\n\nLicensed Materials - Property of Example Systems\n"
        + "Program License Number: L-LHIH-7RRKU8\n"
        + "(C) Copyright Example Systems 2009, 2013. All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Systems.\n\n";
	private static final Logger		LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	private static final String     CLASS = DumpRemoteRestart.class.getName();
	
	/**
	 * Dump remote restart object information that has been saved.
	 * 
	 * @param  diagObject
	 * @return String
	 * @throws LocalEnsembleException
	 */
	public static String dumpRemoteRestart(DiagnosticObject diagObject) throws LocalEnsembleException{
		// Entry and exit tracing run only when the logger allows FINER and DiagnosticManager also
		// allows logging; if either is off, tracing is skipped.
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.entering(CLASS, "dumpRemoteRestart()", new Object[]{});
		
		// diagObject must not be null, because its ensemble is read here before any of the later
		// null checks on diagObject.
		Ensemble ensemble = diagObject.ensemble;

        // Every early return gives back whatever is in this buffer, which is still empty at those
        // points.
        StringBuffer sb = new StringBuffer(5000);
        
        try {
        	String type = ensemble.getType();
            // Only ensembles whose type starts with the Power type name are dumped, and any other
            // type gives an empty string. A null type is not rejected and is treated as Power.
            if ((type != null) && type.startsWith(Ensemble.EnsembleType.Power.toString()) == false)
            {
                return sb.toString();
            }

        	boolean rrBeingUsed = false;
            // A non-EnsembleImpl ensemble throws ClassCastException here, which the outer catch
            // handles, so the result is empty.
            EnsembleImpl ensembleImpl = (EnsembleImpl) ensemble;
            // Determine if remote restart in use
            Collection<Member> members = ensembleImpl.getMemberCollection();
            // This first pass only decides whether any member is remote restart capable. It
            // appends nothing.
            if (members.isEmpty() == false)
            {
            	for (Member member : members)
            	{
            		Boolean rrCapable = member.getRemoteRestartCapable();
            		if (rrCapable)
            			rrBeingUsed = true;
            	}
            }
            // With no capable member, including an ensemble with no members, there is nothing to
            // report and the result is an empty string.
            if (!rrBeingUsed)
            	return sb.toString();
            // Determine hosts that are remote restart capable.
            boolean hostsWithRR = false;
            members = ensembleImpl.getMemberCollection();
            // This is the sum of MaxRemoteRestartAllowed over the capable hosts. For example,
            // hosts allowing 4 and 6 give 10. A null value adds nothing, and a non-numeric value
            // throws NumberFormatException, which ends the dump at the outer catch.
            int totalMaxNumberRemoteRestartVS = 0;
            if (members.isEmpty() == false)
            {
            	for (Member member : members)
            	{
            		Boolean rrCapable = member.getRemoteRestartCapable();
            		if (rrCapable) 
            		{
            			hostsWithRR = true;

            			// Append the host header.
		    			sb.append(buildHostHeader(diagObject));

		    			// Append the information about the host.
		    			sb.append(buildHostInfo(member));

            			// Gather information to make sure the total number of vs on RR is less than
            			// or equal to the total max number RR VS allowed.
            			if (member.getMaxRemoteRestartAllowed() != null)
            			  totalMaxNumberRemoteRestartVS += Integer.parseInt(member.getMaxRemoteRestartAllowed());
            		} else { // end of rrCapable.
		    			// A host that is not capable still gets a Host block, but it shows only
		    			// the OID and a note. Its label column is 25 wide, where buildHostInfo
		    			// uses 28.
		    			sb.append(buildHostHeader(diagObject));
		    			sb.append("\n");
		    			sb.append("    ");
		    			sb.append(BaseUtils.padRight("HostOID", 25));
		    			sb.append(member.getId());
		    			sb.append("\n");
		    			sb.append("    ");
		    			sb.append(BaseUtils.padRight("This host does not support remote restart according to diagnostic tooling.", 25));
		    			sb.append("\n");
            		}
				}  // end of loop through all members hosts.
	    		// Make sure at least one host allows remote restart capable virtual servers.
	    		if (totalMaxNumberRemoteRestartVS==0) {
		    		// This is reached when every capable host has a null or 0 maximum, so no
		    		// virtual server can be deployed with remote restart.
		    		if ((diagObject != null) ) {
            			// Text displayed to the user.
		    			String summary = 
			    			"DRVMC0101 MaximumRemoteRestartCapableLPARs count for all the hosts is 0. \n                  To deploy a virtual server with remote restart capabilities one or more hosts must define a value for this field.  ";
		    			DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
	    		    }
	    		}
            }
            
            // Host and virtual server section.
            boolean vsFoundUsingRR = false;
            // The column header is written once, just before the rows of the first capable host.
            boolean buildHeader = true;
            members = ensembleImpl.getMemberCollection();
            // The table is built only when the second pass found at least one capable host.
            if ((members.isEmpty() == false) && hostsWithRR)
            {
            	// Loop through the hosts.
            	for (Member member : members)
            	{
            		Boolean rrCapable = member.getRemoteRestartCapable();
            		if (rrCapable) 
            		{
		    			// Append host VS header.
            			if (buildHeader) {
			    			sb.append(buildHostVSHeader(diagObject));
			    			buildHeader = false;
            			}
		    			
		    		    // Find associated virtual servers using remote restart.
		    			try { 
		    				
			    				// If one host fails, the failure is reported as DRVMC0090 and the
			    				// loop continues with the next host. That host's rows are lost,
			    				// and so are any servers it did not count.
			    				String output = findVSUsingRRVS(diagObject, member);
			    				// Some virtual servers found that use remote restart.
			    				if ((output != null) && (output.length()>0)) {
				    				// Empty output means this host has no remote restart capable
				    				// virtual servers.
				    				vsFoundUsingRR = true;
				    				sb.append(output);
			    				}

			    			 } catch (Exception e2) {
			    				if (LOGGER.isLoggable(Level.WARNING))
			    					ErrorLog.logWarningMessage("exception:" 
			    						+ e2, e2, LOGGER);
			    				if (diagObject != null) {
			    			        String summary = "DRVMC0090 Exception encountered processing a virtual server using remote restart.";
			    			        DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
			    				}
			    			 }
           		  	} // end of rrCapable.
				}  // end of loop through all members.  
    		    // Make sure at least one VS was found using remote restart.
        		if (vsFoundUsingRR==false) {
		            sb.append("\n");
		            sb.append("   ").append(" No virtual servers found using remote restart.");
        		} else if (diagObject != null) { // Successfully processed.

    					// The total number of number of remote restart configured vs was exceeded.
        				if (diagObject.totalNumberRemoteRestartVS>=totalMaxNumberRemoteRestartVS) {
                			// Text displayed to the user.
    						String summary = 
        				    	    "DRVMC0102 The server system pool has the maximum number of remote restart capable virtual servers. \n                  Total number of virtual servers equals/exceeds the combined host MaximumRemoteRestartCapableLPARs counts.  ";
    						// This fires when the counter that findVSUsingRRVS raises for each
    						// capable virtual server reaches the summed host maximum, for example
    						// 10 servers against hosts allowing 4 and 6. The counter lives on
    						// diagObject and is not reset here, so a reused object carries over
    						// earlier counts.
    						DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        				}
        		} // end success processing.   			

            } // end of hosts with remote restart.
            
            // Output SSP Remote restart data.
            if (hostsWithRR) {
                // A null ensemble, ID or pool info skips only the pool section. The host remote
                // restart data below is still appended.
                if (diagObject.ensemble != null) {
                	String ensembleId = diagObject.ensemble.getId();
                	if (ensembleId != null) {
                		// Obtain the remote restart ensemble data.
                		EnsembleRemoteRestartInfo erri = RemoteRestartData.getEnsembleRemoteRestartInfo(ensembleId);
                		if (erri != null) {
                			// Obtain the remote restart data
        	    			sb.append(buildSSPRemoteRestartDataHeader(diagObject));
        	                String output = erri.toString();
        	                // Only lines that follow a newline get the four-space indent. The
        	                // first line follows the header as it is.
        	                output = output.replace("\n", "\n    ");
        	                sb.append(output);
        	                
        	                // Determine if no reserved storage device space is available
        	                // while remote restart is in use or configured.
        	                double size = erri.getMaxAvailableSize();
        	                // Equivalent to size being 0 while either a capable virtual server was
        	                // found or the pool reports itself remote restart capable.
        	                if (((size==0) && vsFoundUsingRR) ||
        	                    ((size==0) && erri.isRemoteRestartCapable())) {
            	                // Only reported when the highly resilient policy is on.
        	                	String policy = diagObject.ensemble.getPolicy();
        	                    // The constant is on the left of equals, so a null policy just
        	                    // means no report.
        	                    if (Ensemble.HIGHLY_RESILIENT_ON.equals(policy)) { 
        	                    	// Empty storage pool issue
                        			// Text displayed to the user.
                					String summary = 
            	    					    "DRVMC0232 Remote restart capability is defined for a host in the server system pool.  The largest available reserved storage device within the server system pool is 0. If remote restart is to be used this must be fixed. ";
            						DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        							// The summary text is repeated as the problem line of the
        							// how-to-fix entry.
        							DiagnosticManagerUtils.writeHowToFix(diagObject, "DRVMC0232 Remote restart capability is defined for a host in the server system pool.  The largest available reserved storage device within the server system pool is 0. If remote restart is to be used this must be fixed. ",
        								"The current server system pool has virtual servers that are using remote restart capability.  \n              The largest available reserved storage device in the sever system pool is 0.  \n              If the user wants to deploy additional virtual servers using remote restart more reserved storage devices need to be allocated. ", 
        								" Run the smcli getrsdevices -o <hostoid> to see if VMControl is aware of any reserved storage devices. \n               If the command returns nothing then there are no reseved storage devices and they have been configured incorrectly.  \n               You can determine if reserved storage devices have been added to host in HMC.   \n               Under HMC, can you determine if there are any RSDs added to the hosts by issuing: lshwres -r rspool -m <machine-name> --rsubtype rsdev \n               If some reserved storage devices exist verify they are at least 120% of the size of the maximum memory of the virtual appliance that  \n               is being deployed.  You can find out OVF information for virtual appliance using smcli kvmrun getVAOVF <VAoid>.");	
        	                    }
        	                }
                        }
                	}
                }
                
                // Host remote restart data.
    			sb.append(buildRemoteRestartDataHeader(diagObject));
                // This report takes no ensemble argument, unlike the pool data above.
                String output = RemoteRestartData.toStringDiagReport();
                output = output.replace("\n", "\n    ");
                sb.append(output);
            } // end hostsWithRR.
		} catch (Exception e) {
			// Any failure ends the dump at this point, and the text appended so far is still
			// returned. The ensemble is closed only on this failure path.
			if (LOGGER.isLoggable(Level.WARNING))
				ErrorLog.logWarningMessage("exception:" 
					+ e, e, LOGGER);
			EnsembleDataLayerImpl.close(ensemble);
		}
        
		// The exit trace carries the whole report text.
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.exiting(CLASS, "dumpRemoteRestart()" + sb.toString());
		return sb.toString();
	}
	
	/***
	 * Build header for host information displayed in diagnostic log file.
	 * 
	 * @param diagObject
	 * @return String
	 */
	public static String buildHostHeader(DiagnosticObject diagObject) {
		StringBuffer sb = new StringBuffer(2000);
		sb.append("\n");
		sb.append("\n");
		sb.append("    ");
		sb.append("Host");
		sb.append("\n");
		sb.append("    ");
		sb.append("-----");
		sb.append("\n");
		
		return sb.toString();
	}
	
	/**
	 * Build host information for diagnostic file.
	 * 
	 * @param member
	 * @return
	 */
	public static String buildHostInfo(Member member) {
		StringBuffer sb = new StringBuffer(2000);

		// Any exception ends this block with an "Exception:" line, so a bad member yields a
		// shortened host block instead of failing the dump.
		try {
	    	sb.append("\n");
			sb.append("    ");
			// Labels are padded to 28 columns so the values line up under each other.
			sb.append(BaseUtils.padRight("HostOID", 28));
			sb.append(member.getId());
	    	sb.append("\n");
			sb.append("    ");
			sb.append(BaseUtils.padRight("MaxRemoteRestartAllowed", 28));
			// A null maximum is printed as "null".
			sb.append(member.getMaxRemoteRestartAllowed());
	    	sb.append("\n");
			sb.append("    ");
		    int numRemoteRestartVSOnHost = RemoteRestartData.numRemoteRestartVS(member);
			sb.append(BaseUtils.padRight("numRemoteRestartVSOnHost", 28));
			sb.append(numRemoteRestartVSOnHost);
	    	sb.append("\n");
			sb.append("    ");
        	String ensembleID = member.getEnsembleId();
        	try {
    		    // A NullPointerException from this lookup is reported as no server system pool
    		    // found for the ensemble ID.
    		    Double largestAvailableDeviceSize = RemoteRestartData.getAvailableDeviceSize(ensembleID);
    		    sb.append(BaseUtils.padRight("largestAvailableDeviceSize", 28));
    			sb.append(largestAvailableDeviceSize);
        	} catch (NullPointerException npe) {
    		    sb.append(BaseUtils.padRight("largestAvailableDeviceSize", 28));
    			sb.append("No largest slice found.  No server system pool found for: ");
    			sb.append(ensembleID);
			}
		} catch (Exception e) {
			sb.append("\n");
			sb.append("    ");
			sb.append("Exception: ");
			sb.append(e.toString());
		}
    	sb.append("\n");
		return sb.toString();
	}
	
	/**
	 * Build header for virtual server information displayed in diagnostic log file.
	 * 
	 * @param diagObject
	 * @return
	 */
	public static String buildVSHeader(DiagnosticObject diagObject) {
		StringBuffer sb = new StringBuffer(2000);
		sb.append("\n");
		sb.append("        ");
		sb.append("Virtual Server");
		sb.append("\n");
		sb.append("        ");
		sb.append("--------------");
		sb.append("\n");
		
		return sb.toString();
	}

	/**
	 * Build virtual server information for diagnostic file.
	 * 
	 * @param vs
	 * @return String
	 */
	public static String buildVSInfo(VirtualServer vs) {
		StringBuffer sb = new StringBuffer(2000);
		sb.append("\n");
		sb.append("        ");
		sb.append(BaseUtils.padRight("VSOID", 25));
		sb.append(vs.getId());
    	sb.append("\n");
		sb.append("        ");
		sb.append(BaseUtils.padRight("Name", 25));
		sb.append(vs.getName());
    	sb.append("\n");
		sb.append("        ");
		sb.append(BaseUtils.padRight("PreviousAutoStart", 25));
		sb.append(vs.getPreviousAutoStart());
    	sb.append("\n");
		
		return sb.toString();
	}
	
	/**
	 * Build header for host/vs information displayed in diagnostic log file.
	 * 
	 * @param diagObject
	 * @return String
	 */
	public static String buildHostVSHeader(DiagnosticObject diagObject) {
		StringBuffer sb = new StringBuffer(2000);
		sb.append("\n");
		sb.append("\n");
		sb.append("    ");
		sb.append("Virtual servers using remote restart");
		sb.append("\n");
		sb.append("    ");
		sb.append("------------------------------------");
		sb.append("\n");
		sb.append("    ");
		// These widths (15, 15, 10, 40, 60) must match the padRight widths used for each row in
		// findVSUsingRRVS.
		sb.append(BaseUtils.padRight("Host OID", 15));
		sb.append(BaseUtils.padRight("VS OID", 15));
		sb.append(BaseUtils.padRight("PrevAuto", 10));
		sb.append(BaseUtils.padRight("VS Name", 40));
		sb.append(BaseUtils.padRight("VS Remote Restart Data", 60));			
		sb.append("\n");
		sb.append("    ");
		sb.append(BaseUtils.padRight("-------- ", 15));
		sb.append(BaseUtils.padRight("------ ", 15));
		sb.append(BaseUtils.padRight("-------- ", 10));
		sb.append(BaseUtils.padRight("------- ", 40));
		// The dash row ends without a newline. Each row in findVSUsingRRVS starts with its own
		// newline.
		sb.append(BaseUtils.padRight("---------------------- ", 60));			
		
		return sb.toString();
	}
	
	/**
	 * Build header for server system pool remote restart data in diagnostic file.
	 * 
	 * @param diagObject
	 * @return
	 */
	public static String buildSSPRemoteRestartDataHeader(DiagnosticObject diagObject) {
		StringBuffer sb = new StringBuffer(2000);
		sb.append("\n");
		sb.append("\n");
		sb.append("    ");
		sb.append("Server System Pool Remote Restart Data");
		sb.append("\n");
		sb.append("    ");
		sb.append("--------------------------------------");
		sb.append("\n");
		
		return sb.toString();
	}
	
	/**
	 * Build header for host remote restart data in diagnostic file.
	 * 
	 * @param diagObject
	 * @return
	 */
	public static String buildRemoteRestartDataHeader(DiagnosticObject diagObject) {
		StringBuffer sb = new StringBuffer(2000);
		sb.append("\n");
		sb.append("\n");
		sb.append("    ");
		sb.append("Host Remote Restart Data");
		sb.append("\n");
		sb.append("    ");
		sb.append("------------------------");
		sb.append("\n");
		
		return sb.toString();
	}

    /**
     * List the virtual servers of a host that use remote restart and check their saved
     * remote restart data against the current virtual server settings.
     *
     * @param  diagObject
     * @param  member
     * @return String
     */
    public static String findVSUsingRRVS(DiagnosticObject diagObject, Member member) {
	    // A null context is passed to the settings lookup when diagObject has no current job.
	    IJobContext jobContext = null;
		StringBuffer sb = new StringBuffer(3000);
        Collection<VirtualServer> vsCollection = member.getVirtualServers();
        if ((vsCollection != null) && (vsCollection.isEmpty() == false))
        {
           Iterator<VirtualServer> vsIter = vsCollection.iterator();
            while (vsIter.hasNext() == true){
	            VirtualServer vs = vsIter.next();
	            boolean rrCapable = vs.getRemoteRestartCapable();
	            if (rrCapable) {
	    	        try {
	    		    	   // A new job context is created for every capable virtual server and
	    		    	   // replaces the previous one.
	    		    	   if( diagObject!= null &&  diagObject.currentJob != null) {
	    		    		   jobContext = JobServiceImpl.getInstance().createJobContext(
	    		    			   diagObject.currentJob);
	    		    	   }
	    		    	   // Only look up the settings of running virtual servers.
	    		    	   String state = vs.getPowerState().toString();	    		    	   
	    		    	   // Only running virtual servers are queried. The settings returned are
	    		    	   // not used, and only whether the call throws matters here.
	    		    	   if(state.equalsIgnoreCase(PowerState.RUNNING.toString())) {
	    			           SouthBoundServiceUtils.getVirtualSystemSettingsForVS( String.valueOf(vs.getId()), jobContext);	    			               
	    		    	   }
	    		    	   
	    		    } catch (Exception e) {
   		    			// Only a SouthBoundException produces a summary. Any other exception is
   		    			// dropped, and the row is still written.
   		    			if (e instanceof SouthBoundException)
   		    				if ((diagObject != null) ) {
   		    				// Text displayed to the user.
						   		String summary = 
   				       		      "DRVMC0060 Virtual System Settings not found for virtual server with oid : " + vs.getId();
						   		DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
   		    				}
	    			 } //catch for virtual settings
	    		    
	    	        // Every capable virtual server is counted, whatever its power state and
	    	        // whether its settings lookup failed. This count feeds the DRVMC0102 check.
	    	        if (diagObject != null)
		    		    diagObject.totalNumberRemoteRestartVS++;
		         
					// Previous auto start is printed as "true" or "false".
					String output = (Boolean.valueOf(vs.getPreviousAutoStart())).toString();
	    			String name = vs.getName();
	    			// Names of 40 or more characters are cut to 40 to fit the 40-column field. For
	    			// example, a 45-character name keeps its first 40.
	    			if (name.length()>39)
	    				name = name.substring(0,40);
					sb.append("\n");
		            sb.append("    ");
		            
		    	    // The leading newline starts a new row below the header's dash row or the
		    	    // previous row.
		    	    sb.append(BaseUtils.padRight(member.getId().toString(), 15));
		    	    sb.append(BaseUtils.padRight(vs.getId().toString(), 15));
		    	    sb.append(BaseUtils.padRight(output, 10));
		    	    sb.append(BaseUtils.padRight(name, 40));
		    	    sb.append(BaseUtils.padRight(vs.getRemoteRestartVSDataForToString(), 60));
		    	    
		    	    // Check VS attributes.
		    	    if (diagObject.isPower) {
		    		   if (vs.getIsEncapsulated() && vs.getRemoteRestartCapable() == true) {
		    			  if (vs.getRemoteRestartVSDataForToString() != null) {
		    				 String remoteRestartVSData = vs.getRemoteRestartVSData();
		    				 // The saved data is "##"-separated, and fields 1 to 3 hold vCPUs, CPU
		    				 // reservation and memory reservation. At least four fields are
		    				 // needed, and field 0 is not checked here.
		    				 String[] remoteRestartVSDataValues = remoteRestartVSData.split("##");
		    				 if (remoteRestartVSDataValues.length>3) {
		    					 // Verify that the saved remote restart data is equal to the current virtual server data.
		    					// Check VCPU
		    		    	    String svCpus = remoteRestartVSDataValues[1];
		    		    	    if (svCpus != null) {
		    		    	       // A saved value of 0 or less counts as unset and is skipped. A
		    		    	       // non-numeric field throws out of this method, so the caller
		    		    	       // reports DRVMC0090 and the whole table for this host is lost.
		    		    	       Integer svCpusI = Integer.valueOf(svCpus);
		    		    	       if (svCpusI.intValue()>0) {
		    		    	    	  if (svCpusI.equals(vs.getVCpus()) == false) {
						    		        if (diagObject != null) {
						        			    // Text displayed to the user.
						        			    String summary = "DRVMC0061 Virtual server VCPU prior to failure is different than in the virtual server object now."
											 		  + " " + "vsOID:" + vs.getId()
						        			          + " " + "VirtualServerImpl VCPU value: " + vs.getVCpus()
													  + " " + "Value prior to failure: " + svCpus;
						    	    		        DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.SEVERE);
						    		        }
		    		    	    	  }
		    		    	       }
		    		    	    }
				    		    
	    		    	        // Check CPU reservation
	    		    	        String svCpuR = remoteRestartVSDataValues[2];
	    		    	        if( svCpuR != null) {
	    		    	          Long svCpuRL = Long.valueOf(svCpuR);
	    		    	          if (svCpuRL>0) {
	    		    	             if (svCpuRL.equals(vs.getCorePercent())==false) {
							    		    if (diagObject != null) {
							        		    // Text displayed to the user.
							        		    String summary = "DRVMC0062 Virtual server core percent (CPU reservation) prior to failure is different than in the virtual server object now."
												+ " " + "vsOID:" + vs.getId()
			            	               	    + " " + "VirtualServerImpl core percent value: " + vs.getCorePercent()
			            	               	    + " " + "Value prior to failure: " + svCpuR;
							    		    		DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.SEVERE);
							    		    }
	    		    	             }
	    		    	          }
	    		    	        }
	    		    		
			    		        // Check VMEM
		    		    	    String svMemR = remoteRestartVSDataValues[3];
		    		    	    if (svMemR != null) {
		    		    	       Long svMemRL = Long.valueOf(svMemR);
		    		    	       if (svMemRL>0) {
		    		    	    	  if (svMemRL.equals(vs.getMemoryReservation()) == false) {
						    		     if (diagObject != null) {
					        		        // Text displayed to the user.
					        		        String summary = "DRVMC0063 Virtual server memory reservation prior to failure is different than in the virtual server object now."
					        		           + " " + "vsOID:" + vs.getId()
					        		           + " " + "VirtualServerImpl memory reservation value: " + vs.getMemoryReservation()
					        		           + " " + "Value prior to failure: " + svMemRL;
					        		        DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.SEVERE);
						    		     }
		    		    	    	  }
		    		    	       }
		    		    	    }
		    				 }
		    			  }
		    		   } // end getIsEncapsulated
		    	    } // end isPower.
	            } // end if rrCapable.
            } // end for each VS.
        } // end if virtual servers found.

        // Returns an empty string when the host has no capable virtual servers.
        return sb.toString();
    }
    
}
