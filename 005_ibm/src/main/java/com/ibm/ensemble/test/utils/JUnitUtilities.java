/*
 * Static helpers for JUnit tests of a placement service. They prepare a test environment in a
 * dummy data model (ensembles, hosts and VSCs read from per-test OVF files), drive deploy and
 * remove plan computations, assert on the violations those plans report, poll asynchronous tasks,
 * and compute memory and CPU utilisation of an ensemble. The static fields currentClassName and
 * dmManager are set only by initializeTestConfig. That method must run before any helper that
 * reads test files or goes through dmManager, or those helpers throw a NullPointerException. The
 * plan helpers call createVSCInfo and the check methods, so one failed assertion ends the whole
 * helper call.
 */
package com.ibm.ensemble.test.utils;

import com.ibm.CloudSimulator.Cloud;
import com.ibm.CloudSimulator.EMCommand;
import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Violation;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.control.services.DomainRegistry;
import com.ibm.ensemble.common.control.services.ServiceRegistry;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.InvalidTaskIdException;
import com.ibm.ensemble.common.exceptions.OVFParseException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.logging.LogUtilities;
import com.ibm.ensemble.common.magma.MobilityConfig;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.IVSCRepositoryService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.ovf.OVFBean;
import com.ibm.ensemble.northboundbroker.result.FlowResult;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.ensemble.test.dm.DummyDMManager;
import com.ibm.ensemble.test.env.Environment;
import com.ibm.ensemble.test.env.EnvironmentSetting;
import com.ibm.ensemble.test.env.HostResourceSetting;
import com.ibm.ensemble.test.env.HostSetting;
import com.ibm.ensemble.test.env.util.IDMManager;
import com.ibm.ensemble.test.job.JobService;
import com.ibm.hcup.util.Reference;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.ResilientVirtualEntityAdviceElement;
import com.ibm.vrps.iface.VirtualEntityID;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import junit.framework.Assert;

public class JUnitUtilities {
	
    /**
     * Set by initializeTestConfig. It picks the per-test resource folder under test/env
     * (lower-cased) and names the test in the start and end banners.
     */
    private static String currentClassName;

    /**
     * Data-model manager used by the ensemble and host helpers. It is replaced with a new
     * DummyDMManager on every initializeTestConfig call.
     */
    private static IDMManager dmManager;

	
    /**
     * Asserts that exactly expectedResiliencyViolations violations are advice-element violations
     * on resilient-VE advice elements, and that no other kind of violation occurs. Assert.fail
     * throws, so the method returns true only when every check passed. Example: two resilient-AE
     * violations plus one violation of another class, with expected 2, fails because the
     * unexpected set is not empty.
     */
    public static boolean checkGoodNumberOfResiliencyInvalidations( Set< Violation> violationSet, int expectedResiliencyViolations) {
	        
		int resiliencyCounter = 0;
		// Messages are kept in a Set, so two foreign violations that print the same text appear
		// only once.
		Set<String> unexpectedSet = new HashSet<String>();

		for (Violation nextViolation : violationSet){
		    if (nextViolation instanceof AdviceElementViolation){
		    	AdviceElement nextAe =  ((AdviceElementViolation)nextViolation).getViolatedAdviceElement();
		    	if (nextAe instanceof ResilientVirtualEntityAdviceElement){
		    		resiliencyCounter++; 
		    	} else {
		    		unexpectedSet.add( " violation of AE with unexpected type: " + nextAe );
		    	}
		    }else{
		    	unexpectedSet.add( " violation with unexpected type: " + nextViolation.getClass() );
		    }
		}
	        
		
		
		StringBuffer errorMsgSb = new StringBuffer();
		
		// Mismatches are collected before failing, so a single failure message reports every
		// problem along with the full violation set.
		if ( resiliencyCounter != expectedResiliencyViolations)
		{
			errorMsgSb.append( "unexpected number of resiliency violations: "+ resiliencyCounter + "\n" );
		}
		
		if (unexpectedSet.size() > 0){			
			errorMsgSb.append( "unexpected violations " 
					+ SetUtil.stringify( unexpectedSet, "\n #next violation->\n" ) );
		}
		
		if( errorMsgSb.length()>0)
		{
			Assert.fail( errorMsgSb.toString() 
					+ "\n All received violations:\n" 
					+ SetUtil.stringify( violationSet, "\n #next violation->\n" ));
		}
		
		return true;
	}

	
	/**
	 * Range variant for a set of advice elements, with both bounds inclusive. Example: min 1, max
	 * 3 and two resilient AEs passes, while four fails with the "more" message. A null set counts
	 * as zero, so it passes only when minExpectedValue is 0 or less. Any non-resilient AE fails
	 * the check regardless of the count.
	 */
	public static boolean checkNumberOfInvalidResilientAEs( Set< AdviceElement> aESet,
			int minExpectedValue, int maxExpectedValue)
	{	
			
		int resiliencyCounter = 0;
		Set<String> unexpectedSet = new HashSet<String>();
		
		if (aESet != null) {
			for (AdviceElement nextAe : aESet){

				if (nextAe instanceof ResilientVirtualEntityAdviceElement){
					resiliencyCounter++; 
				} else {
					unexpectedSet.add( " violation of AE with unexpected type: " + nextAe );
				}

			}
		}  
		
		StringBuffer errorMsgSb = new StringBuffer();
		
		if ( resiliencyCounter < minExpectedValue)
		{
			// The bound messages also append the unexpected-type texts, so a foreign AE can be
			// listed twice when a bound is also broken.
			errorMsgSb.append( "less resiliency violations " + resiliencyCounter + 
					" than expected " + minExpectedValue + " " + SetUtil.stringify( unexpectedSet, "\n #next violation->\n" ));
		}
		
		if ( resiliencyCounter > maxExpectedValue)
		{
			errorMsgSb.append( "more resiliency violations " + resiliencyCounter + 
					" than expected " + maxExpectedValue + " " + SetUtil.stringify( unexpectedSet, "\n #next violation->\n" ));
		}

		
		if (unexpectedSet.size() > 0){			
			errorMsgSb.append( "unexpected violations " + SetUtil.stringify( unexpectedSet, "\n #next violation->\n" ));
		}
		
		if( errorMsgSb.length()>0)
		{
			Assert.fail( errorMsgSb.toString() + 
					"\n All received violations:\n" + (aESet != null ? SetUtil.stringify( aESet, "\n #next violation->\n" ) : "null") );
		}
		
		return true;
	}
	
	/**
	 * Same counting as checkNumberOfInvalidResilientAEs. Here foreign AE types fail only when
	 * checkNoOtherType is true, and the bound messages do not state the counted number.
	 */
	public static boolean checkNumberOfAntilocatedViolatedAEs( Set< AdviceElement> aESet,
			int minExpectedValue, int maxExpectedValue, boolean checkNoOtherType )
	{	
			
		int expectedAesCounter = 0;
		Set<String> unexpectedSet = new HashSet<String>();
		
		if (aESet != null) {
			for (AdviceElement nextAe : aESet){

				if (nextAe instanceof ResilientVirtualEntityAdviceElement){
					expectedAesCounter++; 
				} else {
					unexpectedSet.add( " violation of AE with unexpected type: " + nextAe );
				}

			}
		}  
		
		StringBuffer errorMsgSb = new StringBuffer();
		
		if ( expectedAesCounter < minExpectedValue)
		{
			errorMsgSb.append( "not enough resiliency violations " + SetUtil.stringify( unexpectedSet, "\n #next violation->\n" ));
		}
		
		if ( expectedAesCounter > maxExpectedValue)
		{
			errorMsgSb.append( "too much resiliency violations " + SetUtil.stringify( unexpectedSet, "\n #next violation->\n" ));
		}

		
		if (checkNoOtherType && unexpectedSet.size() > 0){			
			errorMsgSb.append( "unexpected violations " + SetUtil.stringify( unexpectedSet, "\n #next violation->\n" ));
		}
		
		if( errorMsgSb.length()>0)
		{
			Assert.fail( errorMsgSb.toString() + 
					"\n All received violations:\n" + (aESet != null ? SetUtil.stringify( aESet, "\n #next violation->\n" ) : "null") );
		}
		
		return true;
	}

	
	/**
	 * Returns the violated advice elements of the given class, or a subclass of it, in a new set.
	 * Violations that are not advice-element violations are skipped, and so are null AEs, since
	 * isInstance(null) is false.
	 */
	public static <T extends AdviceElement> Set<T> extractAdviceElements( Set< Violation> violations, Class<T>  adClass){
		
		Set<T> returnSet = new HashSet<T>();
		
		for( Violation nextViolation : violations){
			
			if (nextViolation instanceof AdviceElementViolation){
				
				AdviceElementViolation nextV = (AdviceElementViolation)nextViolation;
				
				AdviceElement ae = nextV.getViolatedAdviceElement();
				
				if ( adClass.isInstance(ae)){
					// The unchecked cast is guarded by the isInstance test just above.
					returnSet.add((T)ae);
				}
				
			}     // if instanceof
			
		} // for violations
		
		return returnSet;
	}
	
	 /**
	  * Reads a classpath resource as a string. The leading slash in the callers' paths makes
	  * Class.getResourceAsStream resolve from the classpath root.
	  */
	 private static String getString(String filePath ) {
	        try {
	            // Read template from file
	            InputStream ovfStream = JUnitUtilities.class.getResourceAsStream(filePath);
	            // A missing resource throws here. The outer catch then prints the stack trace and
	            // rethrows a new RuntimeException with the same message.
	            if(ovfStream == null)
	                throw new RuntimeException("Unable to retrieve test OVF file at "+filePath);
	            // The whole content is decoded at once, as UTF-8 (the encoding the files declare).
	            try (ovfStream) {
	                return new String(ovfStream.readAllBytes(), "UTF-8");
	            }
	        } catch (Exception ex) {
	            // Exception logging
	            ex.printStackTrace();
	            throw new RuntimeException("Unable to retrieve test OVF file at "+filePath);
	        }
	    }
	 
	 /**
	  * ClassLoader lookup, so filePath must have no leading slash, unlike the paths given to
	  * getString.
	  */
	 public static InputStream getResourceAsStream(String filePath) {
	        return JUnitUtilities.class.getClassLoader().getResourceAsStream(filePath);
	    }
	 
	 
	 /**
	     *  creates new job context for the given ensemble (testName is not used)
	     */
	    public static IJobContext createJobContext( String testName, String ensembleId){      
	        return JobService.createJobContext(ensembleId);
	    }
	
	    
		
	    /**
	     * Registers the VSC an OVF document describes in the VSC repository, for the job's
	     * ensemble, and returns it as the deploy computation takes it. With autoStart the job
	     * carries AUTO_START, so its virtual servers are to be started once created.
	     */
	    public static VSCInfo createVSCInfo(IJobContext jobContext, String ensembleId, String ovf, boolean autoStart)
	            throws DataModelException, OVFParseException {
	        // The qualifier set is written to the job even when it is empty, so the job property
	        // is set on every call.
	        HashSet<IJob.InvocationQualifier> qualifiers = new HashSet<IJob.InvocationQualifier>();
	        if (autoStart) {
	            qualifiers.add(IJob.InvocationQualifier.AUTO_START);
	        }
	        jobContext.getJob().setProperty(IJob.Property.INVOCATION_QUALIFIERS, qualifiers);
	        IVSCRepositoryService repository = ServicesFactory.getVSCRepositoryService();
	        String vscId;
	        try {
	            // The OVF text is encoded as UTF-8 bytes. The checked UnsupportedEncodingException
	            // is wrapped so that callers see only the declared exceptions.
	            vscId = repository.addVSC(jobContext, ensembleId, new OVFBean(ovf.getBytes("UTF-8"), jobContext));
	        } catch (java.io.UnsupportedEncodingException e) {
	            throw new DataModelException(e);
	        }
	        // The returned VSCInfo is read back from the repository using the id that addVSC
	        // produced.
	        return repository.getVSCInfo(jobContext, vscId);
	    }

	    /**
	     * Needs initializeTestConfig first. The ensemble type is passed as its enum constant name.
	     */
	    public static String createEnsemble(String name, EnsembleInfo.EnsembleType type) {
	        return dmManager.createEnsemble(name, type.name(), false);
	    }
	    
	    /**
	     * Cleans the placement orchestrator first, then the dummy data model.
	     */
	    public static void cleanDM() {
            ServicesFactory.getPlacementOrchestratorService().cleanUp();
	        dmManager.cleanDM();
	    }
	    
		
	    /**
	     * Uses a job context with an empty ensemble id, since the lookup spans all ensembles.
	     */
	    public static List<String> getEnsembleIds( ){        
	    	IDataModelService dmService = ServicesFactory.getDataModelService(); 
	    	return dmService.getEnsembleIds(  createJobContext("Test", "") );
	    }
	    
	    public static void removeHost(String ensembleId, String hostId) throws Exception {
	    	dmManager.removeHost(ensembleId, hostId);
	    }
	    
		public static void removeEnsemble(String ensembleId) {
			dmManager.removeEnsemble(ensembleId);
		}
		
		/**
		 * Creates a host in an existing ensemble, with one CPU resource in MHz and one memory
		 * resource in MB. Returns the id that dmManager assigns.
		 */
		public static String createHost(String ensembleId, Long totalMem, Integer coreNumber, Long cpuStrength, String hostName, Integer mpioCount) throws Exception {
	        IDataModelService dmService = ServicesFactory.getDataModelService();	
	        IJobContext jobContext = createJobContext( "test", ensembleId );
	        // The ensemble's type name, upper-cased, must match an Environment.PlatformType
	        // constant exactly, otherwise valueOf throws IllegalArgumentException.
	        Environment.PlatformType platformType = Environment.PlatformType.valueOf(dmService.getEnsembleInfo(jobContext, ensembleId, true).getType().name().toUpperCase()); 
	         
	        // The host id is left null so that the manager supplies it. The nulled settings are
	        // left for the builder or manager to handle.
	        HostSetting hostSetting = new HostSetting.Builder()
	        	.HostType(platformType)
	        	.HostID(null)
	        	.HostName(hostName)
	        	.CoreNum(coreNumber)
	        	.MPIOCount(mpioCount)
	        	.PageSize(null)
	        	.ActiveMigration(null)
	        	.InActiveMigration(null)
	        	.CPUFamily(null)
	        	.OSType(null)
	        	.OSVersion(null)
	        	.PowerState(HostSetting.defaultPowerState)
	        	.build();
	        
	        HostResourceSetting cpuResource = new HostResourceSetting.Builder()
	        	.ResourceType(Environment.ResourceType.CPU)
				.AllocationUnits(Environment.AllocationUnits.Mhz)
				.Total(cpuStrength)
				.build();
	        hostSetting.addHostResource(cpuResource);
	        HostResourceSetting memResource = new HostResourceSetting.Builder()
	        	.ResourceType(Environment.ResourceType.MEMORY)
				.AllocationUnits(Environment.AllocationUnits.MB)
				.Total(totalMem)
				.build();
	        hostSetting.addHostResource(memResource);        
	        
	        return dmManager.createHost(ensembleId, hostSetting);
		}	
		
		/**
		 * Deploys the VSC described by ovfPath, a file in the current test's resource folder, into
		 * the ensemble named by the job's ENSEMBLE_ID property. It accepts either a clean
		 * COMPLETED_OK plan or a soft-only InvalidPlacementException whose resilient-AE count lies
		 * within [minExpectedValue, maxExpectedValue]. In both cases the VSC id goes into
		 * vscIdRef. The soft case returns a result built from the exception's plan and the task
		 * status queried from nbb.
		 */
		public static PlanComputationResult computeDeployVSCPlanAndCheckResults(
				IJobContext jobContext, boolean async,
				String ovfPath, IPlacementService nbb, Reference<String> vscIdRef, boolean autoStart,
				int minExpectedValue, int maxExpectedValue)
		throws PlacementServiceException,
				OVFParseException, InvalidEnsembleIdException,
				AdvisorException, InvalidPlacementException,
				DataModelException
		{
			String taskId = "JUnitUtilitiesInitValue";
	        
	        try {

	            Set<IPlacementService.OptimizationGoal> goals = new HashSet<IPlacementService.OptimizationGoal>();
	            // Only the pure-performance goal is requested.
	            goals.add(IPlacementService.PURE_PERFORMANCE_GOAL);

	            PlanComputationResult computeResult =
	            		nbb.computeDeployVSCPlan(jobContext, async, createVSCInfo(jobContext, (String) jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID), getFileContentForTest(ovfPath), autoStart), autoStart, goals);

	            // In our test, the plan must complete as success

	            org.junit.Assert.assertEquals(TaskStatus.COMPLETED_OK, computeResult.getStatus());
                                                              	
 	        	taskId = computeResult.getTaskId();
	        	org.junit.Assert.assertNotNull(taskId);
	        	
	            String vscId = computeResult.getVSCId();
	        	vscIdRef.setTarget(vscId);
	        	
	        	// A clean plan carries no soft violations, so any positive minimum means the
	        	// expected violations never appeared.
	        	if  (minExpectedValue >0) {
	        		Assert.fail( " No soft violations received but " + minExpectedValue + " were expected at least!" );
	        	}

	            return computeResult;

			} catch (InvalidPlacementException ipe) {
    		// This is OK ONLY if that's indeed a soft-violation case...

				if ( (ipe.getPlan() == null) || !ipe.softOnly()){
					// Hard violations, or a missing plan, propagate to the test unchanged.
					throw ipe;
				}

				
				// Ok - this likely a soft-violation case.  Check that the number of
                // blocking-type violations was 0 and all the other violations have the right
                // type or have types as expected

				Set<AdviceElement> violatedAEs = ipe.getViolatedAESet();
	        	
	        	if ( violatedAEs != null ){
	                System.out.println( "# of violatedAEs " + violatedAEs.size());
	        	}

                // Fails the test here if the count is outside the range or a non-resilient AE was
                // violated.
                checkNumberOfInvalidResilientAEs(violatedAEs, minExpectedValue, maxExpectedValue );
                                	
            	// Set the op ID for subsequent steps, and continue
                
	        	taskId = ipe.getTaskId();

	        	org.junit.Assert.assertNotNull(taskId);
	        	
	            String vscId = ipe.getVSCId();
	        	vscIdRef.setTarget(vscId);
                
				TaskStatus status;
				// The exception carries no status, so the status is asked from nbb by task id.
				// InvalidTaskIdException is wrapped to fit the declared exceptions.
				try {
					// We have to retrive status manually
	        		status = nbb.getTaskStatus(jobContext, taskId).getStatus();
				} catch (InvalidTaskIdException e) {
					throw new PlacementServiceException(e);
				}

				PlanComputationResult computeResult = 
						new PlanComputationResult(jobContext,taskId, status, vscId);
	        	
	        	computeResult.setPlan(ipe.getPlan());
	        	
	        	return computeResult;
    	
    } 
	}

		
		
		/**
		 * Remove counterpart of computeDeployVSCPlanAndCheckResults. On a clean plan it does not
		 * enforce minExpectedValue. In the soft-only case it reports the fixed status
		 * COMPLETED_FAILED_SAFE instead of querying nbb, and it keeps the caller's vscId.
		 */
		public static PlanComputationResult computeRemoveVSCPlanAndCheckResults(
				IJobContext jobContext,	boolean async,	IPlacementService nbb, String vscId,
				int minExpectedValue, int maxExpectedValue ) throws Exception {
			
			String taskId 		= "JUnitUtilitiesInitValue2";
	        
	        try {

	            Set<IPlacementService.OptimizationGoal> goals = new HashSet<IPlacementService.OptimizationGoal>();
	            goals.add(IPlacementService.PURE_PERFORMANCE_GOAL);

	            PlanComputationResult computeResult =
	            		nbb.computeRemoveVSCPlan(jobContext, async, vscId, goals);

	            // In our test, the plan must complete as success

	            org.junit.Assert.assertEquals(TaskStatus.COMPLETED_OK, computeResult.getStatus());
	        	
	        	taskId = computeResult.getTaskId();

	        	org.junit.Assert.assertNotNull(taskId);
	        	
	            return computeResult;

			} catch (InvalidPlacementException ipe) {
				
	    	// This is OK ONLY if that's indeed a soft-violation case...
				
				if ( (ipe.getPlan() == null) || !ipe.softOnly()){
					throw ipe;
				}

				// Ok - this likely a soft-violation case.  Check that the number of
                // blocking-type violations was 0 and all the other violations have the right
                // type or have types as expected

		    	Set<AdviceElement> violatedAEs = ipe.getViolatedAESet();
	        	
	        	if ( violatedAEs != null ){
	                System.out.println( "# of violatedAEs " + violatedAEs.size());
	        	}

                checkNumberOfInvalidResilientAEs(violatedAEs, minExpectedValue, maxExpectedValue );
            	
		    	taskId = ipe.getTaskId();

		    	org.junit.Assert.assertNotNull(taskId);

		    	// Unlike the deploy path, no status query is made, so this value is what callers
		    	// see for soft-violation removals.
		    	TaskStatus status = TaskStatus.COMPLETED_FAILED_SAFE;
		    	
		    	PlanComputationResult computeResult =
		    			new PlanComputationResult(jobContext,taskId, status, vscId);
		    	
		    	computeResult.setPlan(ipe.getPlan());

            	return computeResult;
    	
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
            
		

	    /**
	     * Resets the shared test state for the named test class. It creates fresh dummy data-model
	     * managers, points the property-path system properties at the class's resource folder
	     * where those files exist, re-initialises configuration and registries, zeroes simulated
	     * command response times and reloads logging. Call it before any other helper in a test
	     * class.
	     */
	    public static void initializeTestConfig(String className) {
	        // Set before the managers are constructed, so both new instances start with id
	        // generation on.
	        DummyDMManager.generateIds = true;
	        dmManager = new DummyDMManager();
	        
	        // TestEnvironmentUtils gets its own DummyDMManager instance, separate from the one
	        // stored in dmManager.
	        TestEnvironmentUtils.setDmMgr(new DummyDMManager());
	        
	        currentClassName = className;
	        // Classpath-root path without a leading slash, because the getResource lookups below go
	        // through the ClassLoader. Example: class "MyTest" maps to "test/env/mytest".
	        String testPackagePath = "test/env/" + className.toLowerCase();
	        
	        // Clearing first keeps paths from an earlier test class from leaking in. A property
	        // stays unset when this class's folder lacks the matching file.
	        System.getProperties().remove("vsi.properties.domain.path");
	        System.getProperties().remove("vsi.properties.serviceimpl.path");
	        System.getProperties().remove("vsi.properties.serviceconfig.path");
	        System.getProperties().remove("vsi.properties.path.global");
	        
	        if (JUnitUtilities.class.getClassLoader().getResource(testPackagePath + "/" + "Domain.properties") != null) {
	        	System.setProperty("vsi.properties.domain.path", testPackagePath);	        	
	        }
	        if (JUnitUtilities.class.getClassLoader().getResource(testPackagePath + "/" + "ServiceImpl.properties") != null) {
	        	System.setProperty("vsi.properties.serviceimpl.path", testPackagePath);	        	
	        }
	        if (JUnitUtilities.class.getClassLoader().getResource(testPackagePath + "/" + "ServiceConfig.properties") != null) {
	        	System.setProperty("vsi.properties.serviceconfig.path", testPackagePath);	        	
	        }
	        
	        // The service cache is flushed and the configuration classes re-initialised only after
	        // the properties are settled, so the cached services and registries are rebuilt
	        // against the paths just set.
	        ServicesFactory.flushServiceCache();
	        Configuration.init();
	        ServiceRegistry.init();
	        DomainRegistry.init();
	        MobilityConfig.init();
	        
	        
	        // Reset execution time
	        for(EMCommand emCommand:EMCommand.values()) {
	            // Every simulator command gets a response time of zero, so simulated operations
	            // take no extra time.
	            Cloud.getInstance().setReasponseTime(emCommand, 0L);
	        }
	        
	        
	        setLoggingProperties(false /* no file logging at the moment */, null);
	    }

	    /**
	     * Loads META-INF/logging.properties from the classpath, optionally adds a file handler
	     * writing under rootDir (or "." when null), and applies the result to the global
	     * LogManager. It then attaches a LogUtilities handler to the "vsilogger" logger. Any
	     * exception is printed and swallowed.
	     */
	    public static void setLoggingProperties(boolean logToFile, String rootDir) {
			// Reinit Log files
			try {
				Properties loggingProps = new Properties();
				try (InputStream loggingIS = JUnitUtilities.getResourceAsStream("META-INF/logging.properties")) {
					loggingProps.load(loggingIS);
				}
				
				if (logToFile) {
					// Set custom file props
					loggingProps.setProperty("handlers", "java.util.logging.FileHandler,java.util.logging.ConsoleHandler");
					// In the FileHandler pattern, %u is the handler's unique-number placeholder,
					// so concurrent writers get distinct file names.
					loggingProps.setProperty("java.util.logging.FileHandler.pattern", (rootDir != null ? rootDir : ".") + "/java%u.log");
					loggingProps.setProperty("java.util.logging.FileHandler.limit", "5000000000"); // bytes							
				}

				// save to properties file
				File tempFile = File.createTempFile("log", "properties");
				try (FileOutputStream tempfileOS = new FileOutputStream(tempFile)) {
					loggingProps.store(tempfileOS, "");
				}

				// Loading the new properties back by using LogManager class.
				try (FileInputStream tempfileIS = new FileInputStream(tempFile)) {
					LogManager.getLogManager().readConfiguration(tempfileIS);
				}
				Logger.getLogger( "vsilogger" ).addHandler(new LogUtilities());				
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	    
	    /**
	     * True for the seven completed or interrupted statuses. Any other value, including null,
	     * counts as still running.
	     */
	    public static boolean checkIfTaskFinished(TaskStatus status) {
	    	return 	status == TaskStatus.COMPLETED_OK ||
	    			status == TaskStatus.COMPLETED_SOFT_FAILED ||
	    			status == TaskStatus.COMPLETED_FAILED_SAFE ||
	    			status == TaskStatus.COMPLETED_FAILED_UNSAFE ||
	    			status == TaskStatus.COMPLETED_PARTIAL_SAFE ||
	    			status == TaskStatus.COMPLETED_PARTIAL_UNSAFE ||
	    			status == TaskStatus.INTERRUPTED ;	
	    }

	    /**
	     * An empty list counts as finished, so waitForAsyncTasksToComplete returns at once when no
	     * task results are given.
	     */
	    public static boolean checkIfTasksFinished(List<TaskStatus> statuses) {
	    	for (TaskStatus status : statuses) {
	    		if (!checkIfTaskFinished(status)) {
	    			return false;
	    		}
	    	}
	    	return true;
	    }
	 
	
			/**
			 * Polls every task's status through nbb about once a second until all of them are
			 * finished. The test fails once ASYNC_DEPLOY_TIMEOUT milliseconds have elapsed. The
			 * timeout is checked only after a full polling round, so the wait can overrun by up to
			 * one sleep plus the polling time. Example: a 5000 ms timeout allows about six rounds.
			 */
			public static void waitForAsyncTasksToComplete(IPlacementService nbb,
					long ASYNC_DEPLOY_TIMEOUT, FlowResult... taskResults)
					throws PlacementServiceException, InvalidTaskIdException,
					InvalidEnsembleIdException {

				long started = System.currentTimeMillis();
				System.out
						.print("Waiting for plan computation to complete...");

				while (true) {
					ArrayList<TaskStatus> statuses = new ArrayList<TaskStatus>();
					for (FlowResult result : taskResults) {
						FlowResult res = (nbb.getTaskStatus(result.getJobContext(), result.getTaskId()));
						System.out.println("####################################" +  res.getStatus().name() + " " + res.getTaskId());
						statuses.add(res.getStatus());
					}

					if (checkIfTasksFinished(statuses)) {
						return;
					} else if ((System.currentTimeMillis() - started) > ASYNC_DEPLOY_TIMEOUT) {
						// Assert.fail throws, which is what ends the otherwise endless loop on
						// timeout.
						org.junit.Assert
								.fail("Timeout waiting for asynchronous compute to complete");
					} else {
						System.out.print(".");
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
						}
					}
				}
			}


        /**
         * True when the simulator's environment setting is consistent with a fresh snapshot of the
         * data model.
         */
        public static boolean compareEnvs() throws Exception {
	        	EnvironmentSetting simEnv = Cloud.getInstance().getEnvironmentSetting();
	        	EnvironmentSetting dmEnv = TestEnvironmentUtils.snapshotDataModel();
	        	return simEnv.consistentWith(dmEnv);
        }
	    
	    /**
	     * Resolves fileName inside test/env/<lower-cased test class name>. It needs
	     * initializeTestConfig to have set currentClassName.
	     */
	    public static String getFileContentForTest(String fileName) {
	    	return JUnitUtilities.getString("/test/env/" + currentClassName.toLowerCase() + "/" + fileName);
	    }
	    
	    public static void printTestStart() {
	        // Frame 0 is getStackTrace and frame 1 is this method, so index 2 is the caller.
	        String method = Thread.currentThread().getStackTrace()[2].getMethodName();;
	        StringBuffer sb = new StringBuffer();
		    sb.append("==============================================================\n");
		    sb.append("= Test " + currentClassName +":" + method + " start\n");
		    sb.append("==============================================================\n");
		    System.out.println(sb.toString());
	    }
	    
	    public static void printTestEnd() {
	        // Same frame rule as printTestStart: index 2 names the caller.
	        String method = Thread.currentThread().getStackTrace()[2].getMethodName();;
	        StringBuffer sb = new StringBuffer();
		    sb.append("==============================================================\n");
		    sb.append("= Test " + currentClassName +":" + method + " ended\n");
		    sb.append("==============================================================\n");
		    System.out.println(sb.toString());
	    }	    
	    
		/**
		 * Fails the test if the plan relocates any virtual entity that the data model marks as not
		 * encapsulated. Other operation types are ignored. planResult must carry a plan.
		 */
		public static void checkOnlyEncapsulated(IJobContext jobContext, String ensembleId, PlanComputationResult planResult) {
			IDataModelService dataModelProvider = ServicesFactory.getDataModelService();
            Set<String> badGuys = new HashSet<String>();
            Set<Operation> theOps = planResult.getPlan().getOperations();
            for( Operation nextOp : theOps) {
                if( nextOp instanceof RelocateVEOperation) {
                    VirtualEntityID vsId = ((RelocateVEOperation)nextOp).getVEID();
                    VSInfo vsInfo = null;
                    try {
                    	vsInfo = dataModelProvider.getVSInfo(jobContext, ensembleId, vsId.toString());
					} catch (DataModelException e) {
						e.printStackTrace();
                        Assert.fail("Failure while accessing data model! ");
						
					}
                    // A VE is collected when getIsEncapsulated() returns false. If the lookup
                    // throws, Assert.fail throws first, so a null vsInfo is never dereferenced.
                    if (!vsInfo.getIsEncapsulated()){
                    	badGuys.add(vsId.toString());
                    }
                }
            }
            if( badGuys.size() > 0) {
                // The count only chooses between the singular and plural wording. Every offending
                // id is listed either way.
                if( badGuys.size() == 1) {
                    Assert.fail( " A relocation" +
                            " was computed for following UNENCAPSULATED VE: " + SetUtil.stringify( badGuys )  );
                } else {
                    Assert.fail( " A relocation" +
                            " was computed for the following UNENCAPSULATED VEes: " + SetUtil.stringify( badGuys )  );
                }
            }
		}
		
		
	    /**
	     * Returns the summed memory reservation of all virtual systems as a percentage of the
	     * summed host memory in the ensemble. Example: 2048 reserved over 8192 total gives 25.0.
	     * Both sums are taken in the units the data model returns.
	     */
	    public static Double calculateMemoryUtilization(IJobContext jobContext, String ensembleId) throws ServiceNotAvailableException, DataModelException
	    {
	    	IDataModelService dataModelService = ServicesFactory.getDataModelService();
	    	
	        Long totalReservation = 0L;
	        Long totalCapacity = 0L;
	        List<String> vsIds = dataModelService.getVirtualSystemIds(jobContext, ensembleId);
	        for( String vsId : vsIds) {
	        	VSInfo vsInfo = dataModelService.getVSInfo(jobContext, ensembleId, vsId);
	        	totalReservation += vsInfo.getMemoryReservation();
	        }
	        List<String> hsIds = dataModelService.getHostSystemsIds(jobContext, ensembleId);
	        for( String hsId : hsIds) {
	        	HSInfo hsInfo = dataModelService.getHSInfo(jobContext, ensembleId, hsId);
	        	totalCapacity += hsInfo.getTotalMemorySize();
	        }
	        // The cast to double before dividing keeps the fraction. Integer division would
	        // truncate 2048/8192 to 0.
	        return ((double)totalReservation / totalCapacity.longValue()) * 100.0;
	    }

	    /**
	     * CPU counterpart of calculateMemoryUtilization. It divides the summed VS CPU reservation
	     * by the summed host CPU strength, times 100. Example: 1500 over 6000 gives 25.0.
	     */
	    public static Double calculateCpuUtilization(IJobContext jobContext, String ensembleId) throws ServiceNotAvailableException, DataModelException
	    {
	    	IDataModelService dataModelService = ServicesFactory.getDataModelService();
	        Long totalReservation = 0L;
	        Long totalCapacity = 0L;
	        List<String> vsIds = dataModelService.getVirtualSystemIds(jobContext, ensembleId);
	        for( String vsId : vsIds) {
	        	VSInfo vsInfo = dataModelService.getVSInfo(jobContext, ensembleId, vsId);
	        	totalReservation += vsInfo.getCpuReservation();
	        }
	        List<String> hsIds = dataModelService.getHostSystemsIds(jobContext, ensembleId);
	        for( String hsId : hsIds) {
	        	HSInfo hsInfo = dataModelService.getHSInfo(jobContext, ensembleId, hsId);
	        	totalCapacity += hsInfo.getCpuStrength();
	        }
	        return ((double)totalReservation / totalCapacity.longValue()) * 100.0;
	    }
	    
}
