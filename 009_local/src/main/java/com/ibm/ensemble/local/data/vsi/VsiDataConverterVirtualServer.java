package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.common.OsStateUtils;
import com.ibm.ensemble.local.base.common.PowerStateUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class extracts data from the local
 * ensemble data object model and converts them to the "pivot"
 * ensemble data model.
 *
 * If an exception occurs during the conversion the data will throw a
 * single DataModelException with a particular message describing the
 * problem
 */
public class VsiDataConverterVirtualServer {

	private static final Class<VsiDataConverterVirtualServer> CLASS =  VsiDataConverterVirtualServer.class;
	private static final String CLASSNAME = CLASS.getName();

	protected static Logger LOGGER =
			Logger.getLogger("com.ibm.ensemble.local.data");

	private static boolean simulation = false;
	
   /**
    * Converts one virtual server to VSInfo. isPower is checked first, and isKVM matters only when
    * isPower is false; otherwise the z rules apply. A required value that is null throws
    * DataModelException.
    */
   public static VSInfo convertVS(VirtualServer vs, Member member,
                                  Ensemble ensemble,
                                  String jobType,
                                  boolean logEntryExit,
                                  HSInfo.ManagementPlatformType manPlatType,
                                  EnsembleInfo.EnsembleType ensembleType,
                                  boolean isKVM,
                                  boolean isPower,
                                  boolean handleRequestForMPIO,
                                  Integer maxPossiblePriority )
          throws DataModelException {
	   
	   final boolean logFinest = LOGGER.isLoggable(Level.FINEST);
	    if (logEntryExit)
	    	LOGGER.entering(CLASSNAME, "convertVS()",
		    		new Object[] {
		    			"\n"+ " virtualServer:      " + vs.toString(),
		    			"\n"+ " jobType:            " + jobType,
		    			"\n"+ " isKVM:              " + isKVM,
		    			"\n"+ " isPower:            " + isPower
		    		}
		    	);
	   VSInfo vsInfo = null;
	   
	   // get base virtual system collection info
	   VirtualSystemCollection vsc = vs.getVsc();
	   
	   // Without a VSC there is no ensemble id, so the conversion fails before building anything.
	   if ( vsc == null) {
		   throw new DataModelException ( " VSC reference in virtual server is null. " );
	   }
	   
	   vsInfo = new VSInfo(vsc.getEnsemble().getId(),
			   				ensembleType, vs.getName(),vsc.getId().toString());

	   /*
	    * Virtual server properties 
	    */
	   vsInfo.setVsId(vs.getId().toString());
	   vsInfo.setPlatformType(manPlatType);
	   // When no member is given, hsId holds a text message instead of a numeric id.
	   if (member != null)
	   	 	vsInfo.setHsId(Long.valueOf(member.getId().longValue()).toString());
	   else
		   	vsInfo.setHsId("Not allocated to any host for now");
	   vsInfo.setSecurityLabel(vs.getSecurityLabel());
	   vsInfo.setIsolationPolicy(vs.getIsolationPolicy());
	   
	   Object current = vs.getMemoryLimit();
	   // A null memory limit is rejected only on power. Other platforms pass it through unchecked.
	   if (isPower && current == null) {
		   
		   throw new DataModelException(" Memory limit is null. " + " virtualServerID:    " + vs.getId() );
	   }
	   vsInfo.setMemoryLimit( vs.getMemoryLimit() );
	   if (isPower) {
		   current = vs.getMemoryReservation();
		   if ( current == null) {
			   throw new DataModelException(" Memory reservation is null. " + " virtualServerID:    " + vs.getId() );
		   }
		   vsInfo.setMemoryReservation( vs.getMemoryReservation() );
           vsInfo.setVirtualMemoryReservation( vs.getMemoryReservation() );
           // Only memoryReservation is replaced. The virtual reservation was already copied as 0
           // and is raised to 256 further down. So a power reservation of 0 ends as 1024 reserved
           // and 256 virtual.
           if (vsInfo.getMemoryReservation().longValue() == 0) {
        	    // a zero memory reservation is replaced by 1024
                vsInfo.setMemoryReservation( 1024L );
                if (LOGGER.isLoggable(Level.SEVERE))
                	ErrorLog.logWarningMessage("Memory reservation is found to be 0. Setting memory reservation to value of 1024.", null, LOGGER);
           }
	   }
	   else {
		   if (isKVM) {
			   Long memResv = vs.getMemoryReservation();
			   // When the member reports a swap space size, a KVM reservation is always 0,
			   // whatever vs holds.
			   if ( member != null && member.getTotalMemorySwapspaceSize() != null )
			   {
				   vsInfo.setMemoryReservation( 0L );
			   }
			   else if ( memResv != null ) {
				   //set value to be what was set up at the time of deploy
				   vsInfo.setMemoryReservation(memResv);
			   }
			   else {
				   vsInfo.setMemoryReservation( 0L );
			   }
			   
			   current = vs.getOVFMemoryReservation();
				if ( member != null && member.getTotalMemorySwapspaceSize() != null ) 
				{
					   // Memory desired is the vs reservation even in this branch, so it can be
					   // null. A null virtual reservation is then replaced by 256 below.
					   vsInfo.setMemoryDesired(vs.getMemoryReservation());
					   vsInfo.setVirtualMemoryReservation( vs.getMemoryReservation() );					
				}
				else if(current != null ){
					   vsInfo.setMemoryDesired( vs.getMemoryReservation() );
					   vsInfo.setVirtualMemoryReservation( vs.getMemoryReservation() );
				   }
				   else {
					   // no swap space size and no OVF memory reservation: fall back to a default
					   int CODN_MEM_RSVN = 256;
					   vsInfo.setMemoryDesired( Long.valueOf(CODN_MEM_RSVN));
					   vsInfo.setVirtualMemoryReservation( Long.valueOf(CODN_MEM_RSVN) );
					   if (LOGGER.isLoggable(Level.SEVERE))
					    	ErrorLog.logSevereMessage("No memory swap size found or OVF memory reservation found. Setting virtual memory reservation to value of 256.", null, LOGGER);
				   }
		   }
		   else {
			   current = vs.getMemoryReservation();
		   
			   if ( current == null) {
		   		   throw new DataModelException(" Memory reservation is null. " + " virtualServerID:    " + vs.getId() );
			   }
		   
			   vsInfo.setMemoryReservation( vs.getMemoryReservation() );
			   vsInfo.setVirtualMemoryReservation( vs.getMemoryReservation() );
		   }
	   }
	   // This runs for every platform after the branches above and catches both a null and a zero
	   // virtual reservation.
	   if ( vsInfo.getVirtualMemoryReservation() == null || vsInfo.getVirtualMemoryReservation().longValue() == 0) {
		   vsInfo.setVirtualMemoryReservation( 256L );
		   if (LOGGER.isLoggable(Level.SEVERE))
      	    	ErrorLog.logWarningMessage("Virtual memory reservation is found to be 0. Setting virtual memory reservation to value of 256.", null, LOGGER);
	   }
	   
	   vsInfo.setMemoryShares( vs.getSharesMem() );
	   vsInfo.setIsEncapsulated( vs.getIsEncapsulated() );
	   
	   // special admin properties are accessed here
	   Properties props = vsInfo.getExternalProperties();
	   if(props != null){
		   // The Pinned property, and the pinned reset of the encapsulated flag, only apply when
		   // external properties exist.
		   props.put("Pinned", vs.isPinned());
		   //Set isEncapsulated to false if the VS is marked as pinned
		   if(vs.isPinned()){
			   vsInfo.setIsEncapsulated(false);
		   }
	   }

	   
	   /*
	    * Cpu properties
	    */
	   if ( ( current = vs.getCpuReservation() ) == null) {
		   throw new DataModelException(" CPU reservation value is null. " + " virtualServerID:    " + vs.getId() );
	   }
	   
	   vsInfo.setCpuReferenceCapacity(vs.getReferenceCapacity());
	   //for power
	   if (isPower) {
		   // On power the CPU demand is carried by core percent, so the reported CPU reservation
		   // is 0.
		   vsInfo.setCpuReservation(0L);
		   
		   // An encapsulated power server that already has a positive core percent keeps it. The
		   // update call only happens when the core percent differs from the CPU reservation, and
		   // it is made without commit.
		   if (vs.getIsEncapsulated() && vs.getCorePercent() > 0) {
			   //keep prev corePercent value
			   if (!vs.getCorePercent().equals(vs.getCpuReservation())) {
				 boolean commit = false;
				 VirtualServerImplUtils.updateVsCorePercent(vs.getCpuReservation(), vs, commit);
			   }
			   vsInfo.setCorePercent(vs.getCorePercent());
		   }
		   else {
			   //set to the new core percent value and update DB
			   vsInfo.setCorePercent(vs.getCpuReservation());
			   if (vs.getIsEncapsulated()) {
				   boolean commit = false;
				   VirtualServerImplUtils.updateVsCorePercent(vs.getCpuReservation(), vs, commit);
			   }
		   }
           if (vsInfo.getCorePercent().longValue() == 0) {
        	    // a zero core percent is replaced by 10
                vsInfo.setCorePercent(10L);
                if (LOGGER.isLoggable(Level.SEVERE))
                	ErrorLog.logSevereMessage("Core percent is found to be 0. Setting core percent to value of 10.", null, LOGGER);
           }
		   
	   }
	   else {
		   //for KVM
		   if (isKVM) {
			   vsInfo.setCpuReservation(0L);
			   // The nice level is converted through its string form, so it must hold a plain
			   // integer.
			   Integer intNiceLevel = Integer.valueOf(vs.getNiceLevel().toString());
			   Integer intCorePercent = VsiDataConverterUtils.getCorePercent(intNiceLevel, vs);
			   Long longCorePercent = Long.valueOf(intCorePercent.toString());
			   vsInfo.setCorePercent(longCorePercent);
		   }
		   else {
			   //for z
			   vsInfo.setCpuReservation( vs.getCpuReservation() );
			   Integer vCpus = vs.getVCpus();
			   if (vCpus != null && vCpus > 0) {
					   // Core percent scales with the VCPU count. 4 VCPUs give four times
					   // DEFAULT_VCPU_ADJUSTMENT.
					   Integer intValue = BaseConstants.DEFAULT_VCPU_ADJUSTMENT * vCpus;
					   Long longValue = Long.valueOf(intValue.toString());
					   vsInfo.setCorePercent(longValue);
			   }else {
				   //Core percent set to 0 since no VCPUs exist.
				   vsInfo.setCorePercent((long)0);
					if (logFinest)
						LOGGER.log(Level.FINEST, CLASSNAME + "." + "convertVS()" + "\n" +
											 " CorePercent set to 0 since no VCPUs exist. " + "\n" +
											 " virtualServerID:    " +  vs.getId() );
			   }
		   }	   
	   }//end for z, etc.
	   
	   // set remaining cpu related properties
	   vsInfo.setCorePercentLimit( vs.getCpuLimit() );
	   // This reads the CPU reservation of vs, not of vsInfo, so on power it is nonzero even
	   // though cpuReservation was set to 0.
	   vsInfo.setMinCorePercent( vs.getCpuReservation() );
	   vsInfo.setPriority( VirtualServerImplUtils.convertPriorityState(
	            vsc.getPriority(), maxPossiblePriority ) );
	   
	   vsInfo.setSRCapable( vs.getSuspendResumeCapable() );
	   // Suspend-related states clear only the vsInfo flag. The stored encapsulated flag of vs is
	   // unchanged.
	   if(isPower && (vs.getPowerState().equals(PowerState.SUSPENDED)||vs.getPowerState().equals(PowerState.SUSPENDING)||vs.getPowerState().equals(PowerState.RESUMING))){
		   //reset encapsulated state of partitions if partition is in one of the above states
		   vsInfo.setIsEncapsulated(false);
	   }
	   
	   // net cpu shares   
	   if( vs.getSharesCpu()!= null && vs.getSharesCpu() > 0){
		   vsInfo.setCpuShares(vs.getSharesCpu());
	   }else{
		   // default to 128 if not set
		   vsInfo.setCpuShares(128);
	   }
	   
	   /*
	    * Os type and version
	    */
	   // look up the os type if it is unknown and the virtual server is not being deployed
	   if( vs.getOsType() == null && vs.getIsEncapsulated() && !simulation && jobType != null
			   && !(jobType.equals(IJob.ACTIONIdProperty.DEPLOY.toString())) && !( jobType.equals(IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString())) ){
		   try {
			   Integer osType = VirtualServerImplUtils.getOperatingSystemType( vs);
			   if( osType > 0 ){
				   vsInfo.setOsType(osType);
			   }
		   } catch ( LocalEnsembleException e) {
			   // the os type cannot be determined
			   // do nothing - the os type is not "vital" enough to warrant throwing an exception
		   }
	   } else {
		   vsInfo.setOsType(vs.getOsType());
	   }
	   
	   vsInfo.setOsVersion(vs.getOsVersion());
	   
	   //VCPUs
	   vsInfo.setVCPUs( vs.getVCpus() );
	   
	   // power requires at least one VCPU
	   if( isPower && vsInfo.getVCPUs().intValue() == 0) {
		vsInfo.setVCPUs(1);
		if (LOGGER.isLoggable(Level.WARNING))
			ErrorLog.logWarningMessage("VCPU is found to be 0. Setting VCPU to value of 1.", null, LOGGER);
       }
	   //director originating ids
	   vsInfo.setVsOriginatingId( vs.getOriginatedId() );
	   
	   // an originated id of 999999 is reported as 0; without a management element the
	   // virtual server is marked unencapsulated unless it is being deployed
	   if( vs.getOriginatedId() !=  null && vs.getOriginatedId().equals("999999")){
		   vsInfo.setVsOriginatingId("0");
		   IManageableElement me = DirectorUtils.getME( vs.getId());
		   if( ( me == null )){
			   // boolean used to determine whether virtual server is encapsulated
			   boolean setEncapsulated = true;
			   // virtual server is getting deployed, so don't cleanup just yet
			   if( ( jobType == null ) || ( jobType.equals(IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString()) ) ||(jobType.equals(IJob.ACTIONIdProperty.DEPLOY.toString()) ) ){
				   setEncapsulated = false;
			   }
			   if(setEncapsulated == true){
				   vsInfo.setIsEncapsulated( false);
			   }
		   }else{
			   // the associated management element is still present,
			   // so reset the stored originating id
			   try {
					   // A separately loaded copy is changed, saved and closed. Any failure is
					   // only logged and the conversion goes on.
					   VirtualServer vsToUpdate;
					   vsToUpdate = VirtualServer.get(vs.getId());

					   vsToUpdate.setOriginatingId("0");
					   vsToUpdate.save();

					   EnsembleDataLayerImpl.close(vsToUpdate);
			   }
			   catch ( Exception e) {
				   if (LOGGER.isLoggable(Level.SEVERE))
					   ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			   }
		   }		   
	   }
	   
	   /*
	    * VIOS
	    */
	   vsInfo.setVIOS(vs.isVIOS());
	   
	   vsInfo.setIsAME( vs.isAMEDesired() );

	   //MPIO Demands
	   if (isPower) {
		   if ( vs.isVIOS() ) {
                   VSInfo.STORAGE_PATH sPType = VSInfo.STORAGE_PATH.NONE;
                   // NPIV wins over VSCSI. With neither, the path is NONE and numOfFCEnable is not
                   // set.
                   if(vs.isNPIV()) {
                       sPType = VSInfo.STORAGE_PATH.NPIV;
                       vsInfo.setNumOfFCEnable(1);
                   } else if ( vs.isVSCSI()) {
                       sPType = VSInfo.STORAGE_PATH.VSCSI;
                       vsInfo.setNumOfFCEnable(0);
                   }

                   // If VIOS is not zoned, set storage type to NONE
                   if(!vs.isViosZoned()){
                       if (logFinest)
		                	LOGGER.log(Level.FINEST, CLASSNAME + "." + "convertVS()" + "\n" +
		                				" VSI Data Converter, Is the vios Zoned " + vs.getName() + vs.isViosZoned());
                       sPType = VSInfo.STORAGE_PATH.NONE;
                   }
		         if (logFinest)
		         	LOGGER.log(Level.FINEST, CLASSNAME + "." + "convertVS()" + "\n" +
			         					" VSI Data Converter, set storage path " + vs.getName() + "\n" + sPType);
                   vsInfo.setStoragePath(sPType);
                   vsInfo.setMaxVirtualAdapters(vs.getMaxVirtualAdapters());
		   } else {
                   Integer value = vs.getMaxUsedVirtualAdapters();
                   // -1 means no value, and then maxVIOSVR is left unset.
                   if(value != -1) {
                       vsInfo.setMaxVIOSVR((long)value);
                   }
		   }
	   } else {
		   // Platforms other than power report no adapters or VIOS slots.
		   vsInfo.setNumOfFCEnable(0);
		   vsInfo.setMaxVirtualAdapters(0);
		   vsInfo.setMaxVIOSVR(0L);
	   }
	   
	   vsInfo.setNumOfDisks(vs.getNumOfDisks());
	   vsInfo.setNumOfEthernetAdapters(vs.getNumEthernetAdapters());
	   
	   vsInfo.setIsHidden( vs.getVSIsHidden());
	   
	   // MSP code for SSI/DPL
	   vsInfo.setIsMover( vs.isMSP());

	   // OS400 relocatable if flagged so, or if an OS400 remote restart capable VS
	   // is part of a remote restart evacuation
	   if ( (vs.isOS400Reloctable() ) || ( vs.getOsType() != null && 
			   vs.getOsType().intValue() == OsStateUtils.OS400 && vs.getRemoteRestartCapable() && 
				jobType != null && jobType.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString())) ) {
		   vsInfo.setIsOS400Relocatable(true);
	   } else {
		   vsInfo.setIsOS400Relocatable(false);
	   }
	   
	   //RR
	   vsInfo.setRRCapable( vs.getRemoteRestartCapable());
	   
	   //overall VS powerState
	   vsInfo.setVsState(PowerStateUtils.convertPowerStateForPivot(vs.getPowerState()));
	   
	   // a remote restart capable VS is reported as started when its member is not active,
	   // or when it is unknown during a remote restart evacuation
	   if( vs.getRemoteRestartCapable() || vsc.getRemoteRestartResiliency() == VirtualSystemCollection.REMOTE_RESTART_RESILIENCY_TRUE){
		   // With no member the state stays as converted from the power state.
		   if (member != null) {
			   // && binds tighter than ||, so an inactive member alone is enough. Evacuation with
			   // UNKNOWN power state counts only together, whichever the member state.
			   if((!DirectorUtils.isMemberActiveGEI(member.getState(),logFinest)) || ( jobType != null) && (jobType.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString())) && ( vs.getPowerState().equals(PowerState.UNKNOWN))){
				   vsInfo.setVsState( IPlacementService.VsOperationalState.VSC_STATE_STARTED);
			   }
		   }
	   }

	   if( isPower ){
				   
		   //figure out our storage type
		   vsInfo.setStorageType( EnsembleInfo.StorageType.CLASSIC);
		   // Any positive count switches the storage type from CLASSIC to SSP.
		   if( ensemble.getVIOSNgCNT() > 0 ){
			   vsInfo.setStorageType(EnsembleInfo.StorageType.SSP);
		   }
	   
		   // local copy of npiv and vscsi mpio demands
		   vsInfo.setNpivMPIODemand(vs.getNpivMpioDemand());
		   vsInfo.setScsiMpioDemand(vs.getVscsiMPIODemand());   
	   } else { //N/A for other platforms
		   vsInfo.setScsiMpioDemand(0);
		   vsInfo.setNpivMPIODemand(0);   
	   }			   
	    // determines whether VIOS linkage information is collected
        // for the virtual server during conversion
        boolean handleRequest = true;

	    // skip collecting the I/O configuration if the caller did not ask for it
	    // or if the virtual server isn't encapsulated
	   if( !handleRequestForMPIO ) {
           handleRequest = false;
       }

	   // This and the next checks read the encapsulated flag of vs, not vsInfo. A vsInfo flag
	   // cleared above for pinned or suspended servers does not stop VIOS collection.
	   if( !vs.getIsEncapsulated() ) {
           handleRequest = false;
           if( logFinest && isPower)
	           LOGGER.log(Level.FINEST, CLASSNAME + "." + "convertVS()" + 
	   					"\n" + " Unencapsulated virtual server. Setting handleRequest false. "
	   					+ "\n" + " virtualServerID:    " + vs.getId() );
       }

		// VIOS linkage is collected only on power, for an encapsulated server, and when the caller
		// asked for MPIO handling.
		if ( handleRequest && isPower) {
		//virtual server   - virtual server hosting vscsi client or npiv non-shared vios
			VsiDataConverter.convertVSCollectVIOSInfo(vs,vsInfo, false, true);
	    } else {
	    	//we don't do the power mpio processing and don't set mpio demand
	    	if( logFinest && isPower ) {
	    		LOGGER.log(Level.FINEST, CLASSNAME + "." + "convertVS()" + 
	   					"\n" + " Power MPIO processing skipped. "+ "\n" +					
	   							" jobType:            "
	   							+ jobType);
	    	}
	    }

		//set unset limits to the reservations
		if ( vsInfo.getMemoryLimit() == null || vsInfo.getMemoryLimit().longValue() == 0) {
			vsInfo.setMemoryLimit(vsInfo.getMemoryReservation()); 
	    }
		
		if ( vsInfo.getCorePercentLimit().longValue() == 0) {
			vsInfo.setCorePercentLimit(vsInfo.getCorePercent());
	    }
		
		if ( vsInfo.getMinCorePercent().longValue() == 0) {
			vsInfo.setMinCorePercent(vsInfo.getCorePercent());
	    }
		
		if (vs.getRemoteRestartCapable() && isPower && vs.getIsEncapsulated() && jobType != null && (jobType.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString()))) {
			String rRVSData = vs.getRemoteRestartVSData();
			if (rRVSData != null) {
				// The remote restart data is split on "##". Only fields 1, 2 and 3 are read here,
				// so more than three fields are required. For example "x##4##150##2048" sets 4
				// VCPUs, core percent 150 and memory reservation 2048. A field that is not numeric
				// throws NumberFormatException out of this method.
				String [] rRVSDataValues = rRVSData.split("##");
				
				if ( rRVSDataValues.length > 3 ) {
					//override the vCPU, CorePercent and Memory Reservation values with the remote restart data
					String svCpus = rRVSDataValues[1];
					if ( svCpus != null ) {
						Integer svCpusI = Integer.valueOf(svCpus);
						// An override applies only when the value is positive and differs from the
						// converted one. Zero or an equal value keeps the earlier result.
						if ( ( svCpusI > 0 ) && !svCpusI.equals(vsInfo.getVCPUs() ) ) {
							if (LOGGER.isLoggable(Level.WARNING)) {
								ErrorLog.logWarningMessage(" virtualServerID:    ".trim() + vs.getId() + "  " 
					    					+ "VCPU current value: " + vsInfo.getVCPUs() + "  " +  "VCPU adjusted: " + svCpusI, null , LOGGER);
							}
							vsInfo.setVCPUs(svCpusI);
						}
					}
					String svCpuR = rRVSDataValues[2];
					if ( svCpuR != null ) {
						Long svCpuRL = Long.valueOf(svCpuR);
						if ( ( svCpuRL > 0 ) && !svCpuRL.equals(vsInfo.getCorePercent() )) {
							if (LOGGER.isLoggable(Level.WARNING)) {
							ErrorLog.logWarningMessage(" virtualServerID:    ".trim() + vs.getId() + "  " 
					    					+ "Core Percent current value: " + vsInfo.getCorePercent() + "  " +  "Core Percent adjusted: " + svCpuRL, null , LOGGER);
							}
							vsInfo.setCorePercent(svCpuRL);
						}
					}
					String svMemR = rRVSDataValues[3];
					if ( svMemR != null ) {
						Long svMemRL = Long.valueOf(svMemR);
						if ( ( svMemRL > 0 ) && !svMemRL.equals(vsInfo.getMemoryReservation() )) {
							if (LOGGER.isLoggable(Level.WARNING)) {
							ErrorLog.logWarningMessage(" virtualServerID:    ".trim() + vs.getId() + "  " 
				    					+ "Memory reservation current value: " + vsInfo.getMemoryReservation() + "  " +  "Memory reservation adjusted: " + svMemRL, null , LOGGER);
							}
							vsInfo.setMemoryReservation(svMemRL);
							vsInfo.setVirtualMemoryReservation(svMemRL);
						}
					}
				}
			}
		}
		

	    if (logEntryExit)
	    	LOGGER.exiting(CLASSNAME, "convertVS()" +
	    		"\n"+ " vsInfo:             " + vsInfo.toString()
	    	);

	    return vsInfo;
   }


   /**
    * Sets logger
    *
    * @param logger
    */
   public static void setLogger ( Logger logger ) {
       // This replaces the shared static logger for all callers.
       LOGGER = logger;
   }

   /**
    * The flag is static, so it affects every later conversion. While it is set, the OS type lookup
    * is skipped.
    */
   public static void setSimulationMode(boolean value) {
	    if (LOGGER.isLoggable(Level.INFO))
	    	LOGGER.log(Level.INFO, CLASS + "." + "setSimulationMode" + "\n" +
	   					" value:              " + value);
	    simulation = value;
	}
   
}
