/*
 * Routes FFDC diagnostic reports and performance-trace begin and end calls from the logging
 * service interface into this program's ensemble controller. diagnose rebuilds the incoming data
 * object as a local DataObject, turns the oid and type pair into an ensemble, host or virtual
 * server/workload id, and attaches one of the static format-control lists chosen by the calling
 * component before forwarding. Those lists are built once by the static initializer and then read
 * by every diagnose call. The performance methods do nothing when
 * ConfigurationProperties.isMonitorPerformance() is false; otherwise they go to
 * PerformanceManagerUtils when an activation context is given and to the ensemble controller when
 * it is not.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.director.vsm.services.logging.DataObject.CallingComponent;
import com.ibm.director.vsm.services.logging.IFFDCLoggingController;
import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.DataObject.FFDCControls;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.ArrayList;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Instances hold no fields of their own; all state is the static format-control lists, so any
 * number of instances behave identically.
 */
public class VMCDiagnosticManager implements IFFDCLoggingController
{
	@SuppressWarnings("unused")
	private final static String COPYRIGHT =
		"\n\nLicensed Materials - Property of Acme\n" +
		"Program License Number: L-LHIH-7RRKU8\n" +
		"(C) Copyright Acme Corp. 2009, 2013. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

	/**
	 * Same logger name as PoolMemory uses, so one logging configuration controls both classes'
	 * output.
	 */
	private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" );
	/**
	 * Passed as the source class to LOGGER.entering and LOGGER.exiting in diagnose.
	 */
	private static final String CLASS  = VMCDiagnosticManager.class.getName();

    /**
     * Created at declaration, while the other lists start as null and are created in the static
     * block; all six are non-null once class initialization finishes, before any method can run.
     */
    private static ArrayList<FFDCControls> imcrFormatControls              = new ArrayList<FFDCControls>();
    private static ArrayList<FFDCControls> imCommonFormatControls          = null;
    private static ArrayList<FFDCControls> powerFormatControls             = null;
    private static ArrayList<FFDCControls> kvmFormatControls               = null;
    private static ArrayList<FFDCControls> restFormatControls              = null;
    private static ArrayList<FFDCControls> storageFormatControls           = null;

    /****************************************************************
     ****************** FORMATS********************
     ****************************************************************/
    static {
    	/*
		 * FFDC format controls applied for each calling component.
		*/
		imcrFormatControls.add(FFDCControls.NoFormatCompatibility);
		imcrFormatControls.add(FFDCControls.NoFormatCompliance);
		imcrFormatControls.add(FFDCControls.NoFormatHostActInact);
		imcrFormatControls.add(FFDCControls.NoFormatDispatchInfo);
		imcrFormatControls.add(FFDCControls.NoFormatDataSyncInfo);
		imcrFormatControls.add(FFDCControls.NoFormatDataSyncComm);
		imcrFormatControls.add(FFDCControls.NoFormatTimers);
		imcrFormatControls.add(FFDCControls.NoFormatFailureManager);
		imcrFormatControls.add(FFDCControls.NoFormatMetrics);
		imcrFormatControls.add(FFDCControls.NoFormatAMRecovery);
		imcrFormatControls.add(FFDCControls.NoFormatPlanResult);
		imcrFormatControls.add(FFDCControls.NoFormatSPE);
		imcrFormatControls.add(FFDCControls.NoFormatPIVOTFFDC);
		imcrFormatControls.add(FFDCControls.NoFormatAdvice);
		imcrFormatControls.add(FFDCControls.NoFormatRecommendation);
		imcrFormatControls.add(FFDCControls.NoFormatCancelReserve);
		imcrFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		imcrFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		imcrFormatControls.add(FFDCControls.NoFormatIntegratedTV);
		imcrFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		imcrFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		imcrFormatControls.add(FFDCControls.NoFormatDetailsJobQ);
		imcrFormatControls.add(FFDCControls.NoFormatDetailsLSSP);
		imcrFormatControls.add(FFDCControls.NoFormatDetailsPIVOT);
		imcrFormatControls.add(FFDCControls.NoFormatDetailsNPIV);
		imcrFormatControls.add(FFDCControls.NoFormatDetailsRemoteRestart);
		imcrFormatControls.add(FFDCControls.NoFormatDetailsResPools);
		imcrFormatControls.add(FFDCControls.NoFormatDetailsVProps);
		imcrFormatControls.add(FFDCControls.NoFormatTimedHashTable); 
		
		// Receives the same 29 entries, in the same order, as the IMCr list.
		imCommonFormatControls = new ArrayList<FFDCControls>();
		imCommonFormatControls.add(FFDCControls.NoFormatCompatibility);
		imCommonFormatControls.add(FFDCControls.NoFormatCompliance);
		imCommonFormatControls.add(FFDCControls.NoFormatHostActInact);
		imCommonFormatControls.add(FFDCControls.NoFormatDispatchInfo);
		imCommonFormatControls.add(FFDCControls.NoFormatDataSyncInfo);
		imCommonFormatControls.add(FFDCControls.NoFormatDataSyncComm);
		imCommonFormatControls.add(FFDCControls.NoFormatTimers);
		imCommonFormatControls.add(FFDCControls.NoFormatFailureManager);
		imCommonFormatControls.add(FFDCControls.NoFormatMetrics);
		imCommonFormatControls.add(FFDCControls.NoFormatAMRecovery);
		imCommonFormatControls.add(FFDCControls.NoFormatPlanResult);
		imCommonFormatControls.add(FFDCControls.NoFormatSPE);
		imCommonFormatControls.add(FFDCControls.NoFormatPIVOTFFDC);
		imCommonFormatControls.add(FFDCControls.NoFormatAdvice);
		imCommonFormatControls.add(FFDCControls.NoFormatRecommendation);
		imCommonFormatControls.add(FFDCControls.NoFormatCancelReserve);
		imCommonFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		imCommonFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		imCommonFormatControls.add(FFDCControls.NoFormatIntegratedTV);
		imCommonFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		imCommonFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		imCommonFormatControls.add(FFDCControls.NoFormatDetailsJobQ);
		imCommonFormatControls.add(FFDCControls.NoFormatDetailsLSSP);
		imCommonFormatControls.add(FFDCControls.NoFormatDetailsPIVOT);
		imCommonFormatControls.add(FFDCControls.NoFormatDetailsNPIV);
		imCommonFormatControls.add(FFDCControls.NoFormatDetailsRemoteRestart);
		imCommonFormatControls.add(FFDCControls.NoFormatDetailsResPools);
		imCommonFormatControls.add(FFDCControls.NoFormatDetailsVProps);
		imCommonFormatControls.add(FFDCControls.NoFormatTimedHashTable); 
		
		// Leaves out the first six IMCr entries (Compatibility through DataSyncComm) as well as
		// PlanResult, JobQ, NPIV, RemoteRestart, ResPools and VProps, and adds NoFormatKVMFR,
		// giving 18 entries.
		powerFormatControls = new ArrayList<FFDCControls>();
		powerFormatControls.add(FFDCControls.NoFormatTimers);
		powerFormatControls.add(FFDCControls.NoFormatFailureManager);
		powerFormatControls.add(FFDCControls.NoFormatMetrics);
		powerFormatControls.add(FFDCControls.NoFormatAMRecovery);
		powerFormatControls.add(FFDCControls.NoFormatSPE);
		powerFormatControls.add(FFDCControls.NoFormatPIVOTFFDC);
		powerFormatControls.add(FFDCControls.NoFormatAdvice);
		powerFormatControls.add(FFDCControls.NoFormatRecommendation);
		powerFormatControls.add(FFDCControls.NoFormatCancelReserve);
		powerFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		powerFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		powerFormatControls.add(FFDCControls.NoFormatIntegratedTV);
		powerFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		powerFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		powerFormatControls.add(FFDCControls.NoFormatDetailsLSSP);
		powerFormatControls.add(FFDCControls.NoFormatDetailsPIVOT);
		powerFormatControls.add(FFDCControls.NoFormatTimedHashTable); 
		powerFormatControls.add(FFDCControls.NoFormatKVMFR);
		
		// Matches the Power list except that it also holds NPIV and RemoteRestart and ends with
		// NoFormatPowerFR instead of NoFormatKVMFR, giving 20 entries.
		kvmFormatControls = new ArrayList<FFDCControls>();
		kvmFormatControls.add(FFDCControls.NoFormatTimers);		
		kvmFormatControls.add(FFDCControls.NoFormatFailureManager);
		kvmFormatControls.add(FFDCControls.NoFormatMetrics);
		kvmFormatControls.add(FFDCControls.NoFormatAMRecovery);
		kvmFormatControls.add(FFDCControls.NoFormatSPE);
		kvmFormatControls.add(FFDCControls.NoFormatPIVOTFFDC);
		kvmFormatControls.add(FFDCControls.NoFormatAdvice);
		kvmFormatControls.add(FFDCControls.NoFormatRecommendation);
		kvmFormatControls.add(FFDCControls.NoFormatCancelReserve);
		kvmFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		kvmFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		kvmFormatControls.add(FFDCControls.NoFormatIntegratedTV);
		kvmFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		kvmFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		kvmFormatControls.add(FFDCControls.NoFormatDetailsLSSP);
		kvmFormatControls.add(FFDCControls.NoFormatDetailsPIVOT);
		kvmFormatControls.add(FFDCControls.NoFormatDetailsNPIV);
		kvmFormatControls.add(FFDCControls.NoFormatDetailsRemoteRestart);
		kvmFormatControls.add(FFDCControls.NoFormatTimedHashTable);
		kvmFormatControls.add(FFDCControls.NoFormatPowerFR);

		// Matches the KVM list without Recommendation and PowerFR, giving 18 entries; diagnose
		// hands this one list to the REST, GUI and CLI components.
		restFormatControls = new ArrayList<FFDCControls>();
		restFormatControls.add(FFDCControls.NoFormatTimers);
		restFormatControls.add(FFDCControls.NoFormatFailureManager);
		restFormatControls.add(FFDCControls.NoFormatMetrics);
		restFormatControls.add(FFDCControls.NoFormatAMRecovery);		
		restFormatControls.add(FFDCControls.NoFormatSPE);
		restFormatControls.add(FFDCControls.NoFormatPIVOTFFDC);		
		restFormatControls.add(FFDCControls.NoFormatAdvice);
		restFormatControls.add(FFDCControls.NoFormatCancelReserve);
		restFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		restFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		restFormatControls.add(FFDCControls.NoFormatIntegratedTV);
		restFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		restFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		restFormatControls.add(FFDCControls.NoFormatDetailsLSSP);
		restFormatControls.add(FFDCControls.NoFormatDetailsPIVOT);
		restFormatControls.add(FFDCControls.NoFormatDetailsNPIV);
		restFormatControls.add(FFDCControls.NoFormatDetailsRemoteRestart);
		restFormatControls.add(FFDCControls.NoFormatTimedHashTable);

		// Receives the same 29 entries, in the same order, as the IMCr and IMCommon lists.
		storageFormatControls = new ArrayList<FFDCControls>();
		storageFormatControls.add(FFDCControls.NoFormatCompatibility);
		storageFormatControls.add(FFDCControls.NoFormatCompliance);
		storageFormatControls.add(FFDCControls.NoFormatHostActInact);
		storageFormatControls.add(FFDCControls.NoFormatDispatchInfo);
		storageFormatControls.add(FFDCControls.NoFormatDataSyncInfo);
		storageFormatControls.add(FFDCControls.NoFormatDataSyncComm);
		storageFormatControls.add(FFDCControls.NoFormatTimers);
		storageFormatControls.add(FFDCControls.NoFormatFailureManager);
		storageFormatControls.add(FFDCControls.NoFormatMetrics);
		storageFormatControls.add(FFDCControls.NoFormatAMRecovery);
		storageFormatControls.add(FFDCControls.NoFormatPlanResult);
		storageFormatControls.add(FFDCControls.NoFormatSPE);
		storageFormatControls.add(FFDCControls.NoFormatPIVOTFFDC);
		storageFormatControls.add(FFDCControls.NoFormatAdvice);
		storageFormatControls.add(FFDCControls.NoFormatRecommendation);
		storageFormatControls.add(FFDCControls.NoFormatCancelReserve);
		storageFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		storageFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		storageFormatControls.add(FFDCControls.NoFormatIntegratedTV);
		storageFormatControls.add(FFDCControls.NoFormatPerformanceTrace);
		storageFormatControls.add(FFDCControls.NoFormatDataBaseTrace);
		storageFormatControls.add(FFDCControls.NoFormatDetailsJobQ);
		storageFormatControls.add(FFDCControls.NoFormatDetailsLSSP);
		storageFormatControls.add(FFDCControls.NoFormatDetailsPIVOT);
		storageFormatControls.add(FFDCControls.NoFormatDetailsNPIV);
		storageFormatControls.add(FFDCControls.NoFormatDetailsRemoteRestart);
		storageFormatControls.add(FFDCControls.NoFormatDetailsResPools);
		storageFormatControls.add(FFDCControls.NoFormatDetailsVProps);
		storageFormatControls.add(FFDCControls.NoFormatTimedHashTable);  
	}
    
	/**
	 * diagnose
	 * Copies the FFDC data object, maps the OID and type to an ensemble,
	 * host or virtual server/workload id, applies the format controls of
	 * the calling component and passes everything to the ensemble controller.
	 */
	@Override
	public void diagnose(Exception e, Level logLevel, String oid, String type, com.ibm.director.vsm.services.logging.DataObject dataObject, String className, String methodName, Logger loggerToUse) {
				
		// Method name used for the entering and exiting trace records.
		final String METHOD = "diagnose()";

		// Entry tracing needs both FINER on the logger and DiagnosticManager.isLoggable(); either
		// one alone writes nothing.
		if ( LOGGER.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable() ) {
			LOGGER.entering( CLASS, METHOD );
		}
		
		// At most one of these three ids is set by the oid and type mapping below; the others
		// reach the ensemble controller as null.
		String hostId = null;
		String ensembleId = null;
		String vsorworkloadId = null;
		
		// The incoming object is from the logging package and the controller takes the local
		// DataObject, so properties are moved across one by one; properties whose value is null
		// are skipped, and a null dataObject yields an empty DataObject.
		DataObject dObject = new DataObject();
		if (dataObject != null){
			Set<String> propertySet = dataObject.getProperties();
			for (String property : propertySet) {
					Object obj = dataObject.getProperty(property);
					if (obj != null){
						dObject.setProperty(property,obj);
					}
			}
		}
		// The logger is set only when a caller supplies one; otherwise the DataObject keeps
		// whatever logger it has by default.
		if (loggerToUse != null){
			dObject.setLogger(loggerToUse);
		}
		
		// If we have OID and type arguments
		if ( (oid != null) && (type != null) ) {
			// Matching uses equals, so it is case-sensitive; for example oid "E1" with type "ssp"
			// gives ensembleId "E1" and leaves hostId and vsorworkloadId null, while an unknown
			// type or a null oid or type leaves all three null.
			if (type.equals("ssp")) {
			    ensembleId = oid;
			} else if (type.equals("host")) {
				hostId = oid;
			} else if (type.equals("vs")    ||
					   type.equals("workload")) {
				vsorworkloadId = oid;
			}
		}
		
		/*
		 * Set the FFDC format controls based on the calling component 
		 */ 	
		try{
			 // When dataObject is null this call throws NullPointerException, which the catch
			 // below handles, so the report is still forwarded, just without format controls.
			 com.ibm.director.vsm.services.logging.DataObject.CallingComponent cc = dataObject.getCallingComponent();
			// A null calling component, or one not named in this chain, leaves the DataObject with
			// no format controls set.
			if (cc != null){
			    	 if  (cc.equals(CallingComponent.IMCr)){
			    		dObject.setFormatControls(imcrFormatControls);
			    	 }
			    	 else if (cc.equals(CallingComponent.IMCommon)){
			    		dObject.setFormatControls(imCommonFormatControls);
			    	 }
			    	 else if (cc.equals(CallingComponent.Power)){
			    		dObject.setFormatControls(powerFormatControls);
			    	 }
			    	 else if (cc.equals(CallingComponent.KVM)){
			    		dObject.setFormatControls(kvmFormatControls);
			    	 }
			    	 else if (cc.equals(CallingComponent.REST)){
			    		dObject.setFormatControls(restFormatControls);
			    	 }
			    	 else if (cc.equals(CallingComponent.GUI)){
				    		// GUI and CLI get the same list as REST.
				    		dObject.setFormatControls(restFormatControls);
				    	 }
			    	 else if (cc.equals(CallingComponent.CLI)){
			    		dObject.setFormatControls(restFormatControls);
			    	 }
			    	 else if (cc.equals(CallingComponent.Storage)){
			    		dObject.setFormatControls(storageFormatControls);
			    	 }
				}
			}
			catch (Exception ex) {
				// A failure while choosing format controls is logged at WARNING and does not stop
				// the report from being forwarded.
				if ( LOGGER.isLoggable( Level.WARNING ) ) {
					// The message text carries e, the exception being diagnosed, while ex, the
					// failure from this block, is passed as the throwable.
					ErrorLog.logWarningMessage( "  " + " exception:          ".trim() + e, ex, LOGGER );
				}
			}
	    
		// With no ensemble controller registered the report is dropped, and the method still
		// returns normally and writes its exit trace.
		EnsembleController eController = AMOSGiServices.getEnsembleController();
		           if (eController != null) eController.diagnose( e, logLevel,
		        		   				 ensembleId,
		        		   				 hostId,
				        		         vsorworkloadId,
				        		         dObject,
				        		         className, 
				        		         methodName );
		
		// Exit tracing is gated the same way as the entry trace, so both records appear together
		// or neither does.
		if ( LOGGER.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable() ) {
			LOGGER.exiting( CLASS, METHOD );
		}
	}
    /**************************************************************
     **************************************************************
     ********** PERFOMANCE TRACER
     * ************************
	 * createBeginPerformanceObject
	 */

	@Override
	public Integer createBeginPerformanceObject(IActivationContext context, 
			                                 String taskKey,
			                                 String taskPhaseKey,
			                                 String data) 
	{
	    // Boolean controlled trace/no trace
		if (!ConfigurationProperties.isMonitorPerformance()) return 0;
		
		// With a context, the key comes from PerformanceManagerUtils and the ensemble controller
		// is not consulted.
		if (context != null) {
			return PerformanceManagerUtils.createBeginPerformanceObject(context, taskKey, taskPhaseKey, data);
		} else {
            // Without a context the ensemble controller is asked instead, passing null as its
            // context.
            EnsembleController em = AMOSGiServices.getEnsembleController();
            if (em != null) {
                return em.createBeginPerformanceObject(null, taskKey, taskPhaseKey, data);
            } else {
                // Returns 0 when no controller is available, the same value returned when
                // performance monitoring is off, so the caller cannot tell the two cases apart.
                return 0;
            }			
		}
	}
	
	
	/**
	 * Expects the startKey returned by createBeginPerformanceObject and applies the same routing
	 * rules, so a begin and end pair made with the same context, or both without one, reach the
	 * same handler; if monitoring is switched on between the two calls, end receives 0 as its
	 * startKey.
	 */
	@Override
	public void createEndPerformanceObject(Integer startKey,
			                               IActivationContext context,    
			                                 String taskKey,
			                                 String taskPhaseKey,
			                                 String data) {
	    // Boolean controlled trace/no trace
		if (!ConfigurationProperties.isMonitorPerformance()) return;

		// With a context the end record goes to PerformanceManagerUtils along with the unchanged
		// startKey.
		if (context != null) {
			PerformanceManagerUtils.createEndPerformanceObject(startKey, 
					                                           context, 
					                                           taskKey, 
					                                           taskPhaseKey, 
					                                           data);
		} else {
            // Without a context the controller records the end; if no controller is registered,
            // the call does nothing.
            EnsembleController em = AMOSGiServices.getEnsembleController();
            if (em != null) {
                em.createEndPerformanceObject(startKey, null, taskKey, taskPhaseKey, data);
            }
		}
	}
	    
    /**
     * Reports the same setting that gates both performance methods, true only while
     * ConfigurationProperties.isMonitorPerformance() is true.
     */
    public boolean isPerfLoggable(){
    	boolean isLoggable = false;
    	if (ConfigurationProperties.isMonitorPerformance()) {
    		isLoggable = true;
    	}
    	
    	return isLoggable;
    }
}
