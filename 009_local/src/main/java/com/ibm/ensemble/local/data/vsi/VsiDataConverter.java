package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.CommandResult;
import com.ibm.ensemble.local.base.directorutils.DirectorRunCommand;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.VirtualServerImpl;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;
import com.ibm.sysmgmt.resource.collection.Property;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * class  VsiDataConverter
 * <br>
 * 
 *  Copies data from Ensemble objects to datamodel info objects  
 * 
 */

public class VsiDataConverter {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp.\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Class qualifier constant 
     */
    private static final Class<VsiDataConverter> CLASS = VsiDataConverter.class;
    private static final String CLASSNAME = CLASS.getName();
    
    /** Logger for the data classes */
    protected static  Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
    
    private static boolean simulation = false;
    private static boolean checkVIOS = true;  // Need to see if VS.MaxUsedVirtualAdapters check is needed

    

    // *********************************************************************
    /**
     *   
     *   Copy data from an ensemble object to an EnsembleInfo object
     *   
     * @param ensemble	Ensemble to convert
     * @param fullTracing true for full tracing of Ensemble object
     * @param logEntryExit true for tracing method entry and exit
     * @return EnsembleInfo object
     */
    // ********************************************************************
    public static EnsembleInfo convertEnsemble(Ensemble ensemble,boolean fullTracing, boolean logEntryExit) {
        
    	if (logEntryExit ) {
    		
    		String outputForDisplay = ensemble.toString(false);
    		if (fullTracing ){
    			outputForDisplay = ensemble.toString();
    		}
    		LOGGER.entering(CLASSNAME,"convertEnsemble()", new Object[] { 
    				"\n systemPool:         "  + outputForDisplay,    
    				"\n systemPoolId:       "  + ensemble.getId(), 
    				"\n systemPoolName:     "  + ensemble.getName(), 
    				"\n systemPoolType:     "  + ensemble.getType(), 
    				"\n viosNgCount:        "  + ensemble.getVIOSNgCNT()});   

    	}  // End of if logEntryExit            
    	
    	// Need to translate ensemble type into pub int enum type
    	String type = ensemble.getType();
        // A null or unrecognised type falls back to TEST.
        EnsembleInfo.EnsembleType ensembleType = EnsembleInfo.EnsembleType.TEST;  // default to test type
        boolean isPower = false;
        if (type != null ) {
            // KVM needs an exact match. Power is a case-sensitive prefix test, so any type
            // starting with the Power name, whatever follows it, maps to P.
            if (type.equals(Ensemble.EnsembleType.KVM.toString())) {
                ensembleType = EnsembleInfo.EnsembleType.KVM;
            } else if (type.startsWith(Ensemble.EnsembleType.Power.toString())) { // case sensitive
                ensembleType = EnsembleInfo.EnsembleType.P;
                isPower = true;
            }
        } // end if     
        EnsembleInfo ensembleInfo = new EnsembleInfo(ensemble.getName(), String.valueOf(ensemble.getOid()), ensemble.getId(), ensembleType);
        // Non-Power ensembles get no storage type; this text is used only in the exit log.
        String storageType = "n/a";
        if (isPower) {
            // Power ensembles start as CLASSIC and become SSP when at least one VIOS NG is
            // counted. A count of 0 gives CLASSIC and a count of 2 gives SSP.
            ensembleInfo.setStorageType(EnsembleInfo.StorageType.CLASSIC);
            int viosNgCount = ensemble.getVIOSNgCNT();
			if (viosNgCount > 0) {
            	ensembleInfo.setStorageType(EnsembleInfo.StorageType.SSP);
            } // end if
			// The storage type text is built only when it will be logged.
			if (logEntryExit) {
				storageType = ensembleInfo.getStorageType().toString();
		    } // End of if logEntryExit            
        }
        
    	if (logEntryExit ) {
            
            LOGGER.exiting(CLASSNAME,
                 "convertEnsemble()" + 
                "\n systemPoolType:     "  + ensembleType + 
                "\n storageType:        "  + storageType + 
                "\n systemPool:         "  + ensemble.toString(false));
            
        }  // End of if logEntryExit         
    	 return ensembleInfo;
    	
    } // End of convertEnsemble()  
    
    // *********************************************************************
    /**
     *   
     *   Copy data from a VirtualSystemCollection object to a VSCInfo object
     *   
     * @param vsc				Virtual System Collection
     * @param logEntryExit   	true for tracing entry and exit
     * @return VSCInfo object
     */
    // ********************************************************************
    public static VSCInfo convertVSC(VirtualSystemCollection vsc, boolean logEntryExit) {
        
    	if (logEntryExit ) {         
            
            LOGGER.entering(CLASSNAME,"convertVSC()", new Object[] { "\n vsc:                "  + vsc.toString(false)}); 
        
        }  // End of if logEntryExit         
    	
    	VSCInfo vscInfo = new VSCInfo();
        vscInfo.setAvailabilityPolicy(vsc.getAvailabilityPolicy());
        // The collection id must be non-null. The Long is written as its decimal string, so 42
        // becomes "42".
        vscInfo.setId(vsc.getId().toString());  //convert from Long to String

    	if (logEntryExit ) {
    		
    		LOGGER.exiting(CLASSNAME,"convertVSC()" +  
    				  "\n vscInfo:            "  + vscInfo.toString());   

    	}  // End of if logEntryExit  
        
        return vscInfo;
    } // End of convertVSC()  
        
    // *********************************************************************
    /**
     *   
     *   Collect the VIOS data and set VIOS information on the VSInfo
     *   object
     *   
     * @param virtualServer   -- the Virtual Server whose VIOS data is to be collected and set on the VSInfo
     * @param vsInfo		  -- the VSInfo object to have the VIOS data set on it
     * @param useVSForWrite   -- true means perform update using the VS
     * @param writeVS		  -- write the data to the Virtual Server
     * 
     * @throws DataModelException -- When unable to perform the data update
     */
    // ********************************************************************     
	public static void convertVSCollectVIOSInfo(VirtualServer virtualServer, VSInfo vsInfo, boolean useVSForWrite, boolean writeVS) throws DataModelException {

		/**
		 * Strategy
		 * Run the GET_NPIV command, get the info, set it on the VSInfo.
		 * Also update the VirtualServer data if desired (writeVS parameter set).
		 */
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASSNAME, "convertVSCollectVIOSInfo()", new Object[] { "\n virtualServer:      "+ virtualServer.toString(), 
					"\n value:              " + useVSForWrite + "\n" + " value2:             " + writeVS });
		}

		// Stays 0 in the failure log when the exception happens before the id is read.
		Long vsOID = 0L;
		CommandResult cr = null;
		IJobContext jobContext = null;
		try {
			boolean logFinest = LOGGER.isLoggable(Level.FINEST);

			// VIOS data is not collected for VIOS servers
			if (virtualServer.isVIOS()) {
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.exiting(CLASSNAME, "convertVSCollectVIOSInfo()" + "\n VS is VIOS, not collecting data"
							+ "\n virtualServer:      " + virtualServer.toString());
				}
				return;
			}

			//Skip the collection if the maximum used virtual adapters value is already set,
			//unless useVSForWrite is set or this is the first check
			if (!useVSForWrite && !checkVIOS ) {

				Integer maxUsedVirtualAdapters = virtualServer.getMaxUsedVirtualAdapters();


				// getMaxUsedVirtualAdapters must be non-null. Its string form is compared, so only
				// the default text triggers a new collection.
				if (!maxUsedVirtualAdapters.toString().equals(VirtualServerImpl.DEFAULT_MAX_USED_VA)) {
					if (LOGGER.isLoggable(Level.FINER)) {
						LOGGER.exiting(CLASSNAME, "convertVSCollectVIOSInfo()" + "\n Maximum used virtual adapters exists.  No need to collect VIOS data." + "\n virtualServer:      "+ virtualServer.toString());
					}
					return;
				}
			}
			// Cleared before the command runs, so a failed or throwing command still uses up the
			// first check.
			checkVIOS = false;
			vsOID = virtualServer.getId();
			// From here on, the finally block deletes the job on every path, including exceptions.
			jobContext = JobUtils.createRunCommandJob(null,
					"VsiDataConverter", "convertVSCollectVIOSInfo");
			Properties props = new Properties(); 
			props.put( "NPIV_ACTION", "GetMaxConnections" );
			cr = DirectorRunCommand.execCommand(jobContext, null, "GET_NPIV", virtualServer.getId().toString(), props);
			if (cr != null) {

				// Exit status 0 means success. Status 8 is logged as a warning, and any other
				// status as severe.
				if (cr.getExitStatus().intValue() == 0) {
					Integer maxConnectionsToVIOS = null;
					Integer vSCSIRedundancy = null;
					Integer nPIVRedundancy = null;
					String propValue = null;
					// The two redundancy properties are read only when this property is present.
					// Without it, nothing is parsed or written.
					Property prop = (Property) cr.getProperty("LPARMaxConnectionsToVIOS");
					if (prop != null) {
						propValue = prop.getValue();
						if (propValue != null) {
							if (logFinest) {
								LOGGER.log(Level.FINEST, CLASS + "." + "convertVSCollectVIOSInfo()" + "\n" +
										" property:           " + prop.getName() + "\n" +
										" value:              " + prop.getValue());
							}

							// A non-numeric value throws NumberFormatException. The catch below
							// takes it, and nothing is written for this server.
							maxConnectionsToVIOS = Integer.valueOf(propValue);
						} else {
							if (LOGGER.isLoggable(Level.WARNING)) {
								ErrorLog.logSevereMessage(new StringBuilder()
								.append(" No property found. ".trim()).append("  ")
								.append(" property:           ".trim()).append("LPARMaxConnectionsToVIOS")
								.append("  ").append(" value:              ".trim()).append("null").toString(), null, LOGGER);
							}
						} // end if

						prop = (Property) cr.getProperty("LPARVSCSIRedundancy");
						if (prop != null) {
							propValue = prop.getValue();
							if (propValue != null) {
								if (logFinest) {
									LOGGER.log(Level.FINEST, CLASS + "." + "convertVSCollectVIOSInfo()" + "\n" +
											" property:           " + prop.getName() + "\n" +
											" value:              " + prop.getValue());
								}

								vSCSIRedundancy = Integer.valueOf(propValue);
							} else {
								if (LOGGER.isLoggable(Level.WARNING)) {
									ErrorLog.logSevereMessage(new StringBuilder()
									.append(" No property found. ".trim()).append("  ")
									.append(" property:           ".trim()).append("LPARVSCSIRedundancy")
									.append("  ").append(" value:              ".trim()).append("null").toString(), null, LOGGER);
								}
							} // end if	
						} // end if

						prop = (Property) cr.getProperty("LPARNPIVRedundancy");
						if (prop != null) {
							propValue = prop.getValue();
							if (propValue != null) {
								if (logFinest) {
									LOGGER.log(Level.FINEST, CLASS + "." + "convertVSCollectVIOSInfo()" + "\n" +
											" property:           " + prop.getName() + "\n" +
											" value:              " + prop.getValue());
								}

								nPIVRedundancy = Integer.valueOf(propValue);
							} else {
								if (LOGGER.isLoggable(Level.WARNING)) {
									ErrorLog.logSevereMessage(new StringBuilder()
									.append(" No property found. ".trim()).append("  ")
									.append(" property:           ".trim()).append("LPARNPIVRedundancy")
									.append("  ").append(" value:              ".trim()).append("null").toString(), null, LOGGER);
								}
							} // end if
						}// end if
						// When writing, at least one value must have been parsed. With writeVS set
						// but all three values null, the else branch writes nothing either.
						if (writeVS && (maxConnectionsToVIOS != null || vSCSIRedundancy != null || nPIVRedundancy != null)){
							// Values still null here are passed as null, and only the non-null
							// ones are copied to vsInfo below.
							VirtualServerImplUtils.updateVsViosData(maxConnectionsToVIOS, vSCSIRedundancy, nPIVRedundancy, virtualServer, useVSForWrite);
							if (vsInfo != null) {
								if (maxConnectionsToVIOS != null) {
									vsInfo.setMaxVIOSVR(maxConnectionsToVIOS.longValue());
								}
								if (vSCSIRedundancy != null) {
									vsInfo.setScsiMpioDemand(vSCSIRedundancy);
								}
								if (nPIVRedundancy != null) {
									vsInfo.setNpivMPIODemand(nPIVRedundancy);
								}

							}
						} else {
							// Without writeVS, only the in-memory server is changed, and vsInfo is
							// never touched. The redundancies are stored as strings, for example 2
							// becomes "2".
							if (!writeVS){
								if (maxConnectionsToVIOS != null) {
									virtualServer.setMaxUsedVirtualAdapters(maxConnectionsToVIOS);
								}
								if (vSCSIRedundancy != null) {
									virtualServer.setVscsiMpioDemand(vSCSIRedundancy.toString());
								} 
								if (nPIVRedundancy != null) {
									virtualServer.setNpivMpioDemand(nPIVRedundancy.toString());
								} 
							}
						}
					} else {
						if (LOGGER.isLoggable(Level.WARNING)) {
							ErrorLog.logSevereMessage(" No property found. ".trim() + "  " + " property:           ".trim() + "LPARMaxConnectionsToVIOS", null, LOGGER);
						}
					} // end if
				} // end if
				else if (cr.getExitStatus().intValue() == 8 && LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logWarningMessage(new StringBuilder()
					.append(" No property found. ".trim()).append("  ")
					.append(" property:           ".trim()).append("GetAvailableSlots")
					.append("  ").append(" No command result. ").toString(), null, LOGGER);

				} else {
					ErrorLog.logSevereMessage(new StringBuilder()
					.append(" No property found. ".trim()).append("  ")
					.append(" property:           ".trim()).append("GetAvailableSlots")
					.append("  ").append(" No command result. ").toString(), null, LOGGER);
				}
			} else {
				ErrorLog.logSevereMessage(new StringBuilder()
				.append(" No property found. ".trim()).append("  ")
				.append(" property:           ".trim()).append("GetAvailableSlots")
				.append("  ").append(" No command result. ").toString(), null, LOGGER);
			} // end if
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, CLASSNAME + "." + "convertVSCollectVIOSInfo()" + "\n" +
						" exception:          " + e.toString() + "\n" +
						" virtualServerID:    " + vsOID, e);
			}
		} finally {
			if (jobContext != null) {
				JobServiceImpl.getInstance().deleteJob(jobContext);
			} // end if
		} // end try/catch

		if (LOGGER.isLoggable(Level.FINER) ){
			LOGGER.exiting(CLASSNAME, "convertVSCollectVIOSInfo()");
		}

	} // end convertVSCollectVIOSInfo   

	/**********************************************************************
	 * set logger to use
	 * 
	 * @param xLogger logger to use
	 */
	public static void setLogger(Logger xLogger) {
		// The logger is static, so this replaces it for every method of this class.
		LOGGER = xLogger;
	} // setLogger()

    /*********************************************************************
     * setSimulationMode
     * sets the simulation mode flag
     ********************************************************************/
    public static void setSimulationMode(boolean value) {
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, CLASS + "." + "setSimulationMode" + "\n" +
                " value:              " +value);
        }
        simulation = value;
    }
        
} // end of class VsiDataConverter

// End of module VsiDataConverter.java
