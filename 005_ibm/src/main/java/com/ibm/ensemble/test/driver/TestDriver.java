/*
 * Drives placement tests by keeping three parties in step: a simulated cloud, a dummy data model
 * manager and the north-bound placement broker (nbb). Tests pass names, and the driver turns them
 * into ids through name-to-id maps. These maps are filled when an environment XML is loaded, when
 * ensembles and hosts are created, and when a deploy plan runs. Plans are computed first and
 * executed later: each compute method records metadata under the result's task id, and executePlan
 * reads it back to choose the execution path and the checks that follow. A POSITIVE TestCase must
 * succeed; a NEGATIVE one must fail, and its exception is rethrown to the caller. Every failure
 * goes through onFailure, which dumps the simulator state and then fails the test; runTests is a
 * small reflection runner that orders @VsiTest methods by index.
 */
package com.ibm.ensemble.test.driver;

import com.ibm.CloudSimulator.Cloud;
import com.ibm.CloudSimulator.UsageReporter.UsageReportSender;
import com.ibm.avsm.planning.iface.IJob.Property;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.MigrationMethod;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.OptimizationGoal;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.testadvisor.pubint.ITestAdvisorService;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.ensemble.test.TimeMeasurer;
import com.ibm.ensemble.test.dm.DummyDMManager;
import com.ibm.ensemble.test.driver.annotation.VsiTest;
import com.ibm.ensemble.test.env.ConstraintSetting;
import com.ibm.ensemble.test.env.EnsembleSetting;
import com.ibm.ensemble.test.env.Environment;
import com.ibm.ensemble.test.env.Environment.AdviceRigorType;
import com.ibm.ensemble.test.env.Environment.AdviceType;
import com.ibm.ensemble.test.env.Environment.AllocationUnits;
import com.ibm.ensemble.test.env.Environment.PlatformType;
import com.ibm.ensemble.test.env.Environment.ResiliencyLevel;
import com.ibm.ensemble.test.env.Environment.ResourceType;
import com.ibm.ensemble.test.env.EnvironmentParseException;
import com.ibm.ensemble.test.env.EnvironmentSetting;
import com.ibm.ensemble.test.env.HostResourceSetting;
import com.ibm.ensemble.test.env.HostSetting;
import com.ibm.ensemble.test.env.MetricsGeneratorSetting;
import com.ibm.ensemble.test.env.VMResourceSetting;
import com.ibm.ensemble.test.env.VSCSetting;
import com.ibm.ensemble.test.env.VirtualServerSetting;
import com.ibm.ensemble.test.env.util.IDMManager;
import com.ibm.ensemble.test.utils.JUnitUtilities;
import com.ibm.vrps.ae.iface.AdviceElement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Logger;

import junit.framework.Assert;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

@SuppressWarnings("unused")
public class TestDriver {

	/**
	 * Stored lower-cased; it is also passed to JUnitUtilities.createJobContext, so every job
	 * context built here uses the lower-cased form.
	 */
	private String testName;
	private IDataModelService dataModelProvider;
	private ITestAdvisorService testAdvisor;
	/**
	 * North-bound placement broker; it computes and executes plans and checks compliance. It is
	 * obtained last in the constructor, after test config, logging and the data model reset are
	 * done.
	 */
	private IPlacementService nbb;
	private IDMManager dmMgr;
	/**
	 * Stays null unless the constructor is asked to measure time; it is then attached as a handler
	 * on the "vsilogger" logger.
	 */
	private TimeMeasurer timeMeasurer;
	private TestFiles testFiles;
	private Cloud cloud;
	/**
	 * Last environment snapshot read from the simulator. getPlacement and the min-VSes evacuation
	 * overload read it, so the methods that change the cloud refresh it after they do so.
	 */
	private EnvironmentSetting envSetting;
	/**
	 * Name-to-id maps shared by all public operations. A name that was never registered maps to
	 * null through HashMap.get, and that null is passed on unchecked to the data model or
	 * simulator call.
	 */
	private Map<String, String> ensembleName2Id = new HashMap<String, String>();
	private Map<String, PlatformType> ensembleName2Type = new HashMap<String, PlatformType>();
	private Map<String, String> hostName2Id = new HashMap<String, String>();
	private Map<String, String> vmName2Id = new HashMap<String, String>();
	private Map<String, String> vscName2Id = new HashMap<String, String>();

	/**
	 * Selects whether an operation is expected to succeed (POSITIVE) or to fail (NEGATIVE); the
	 * public compute, compliance and execute methods branch on it.
	 */
	public enum TestCase {
		POSITIVE,
		NEGATIVE;
	}

	/**
	 * Order matters: the test path and config are set first, the data model is wiped, logging is
	 * pointed at the output directory, and only then is the broker fetched.
	 */
	public TestDriver(String testName, boolean logToFile,boolean measureTime) {
		this.testName = testName.toLowerCase();
		testFiles= new TestFiles();
		// An output directory is needed whenever a log file or time measurements will be written.
		boolean output= logToFile||measureTime;
		if(!testFiles.setTestPath(this.testName,output))
		{
			// onFailure ends with Assert.fail, so a bad test path stops construction here.
			onFailure("Failed to set test path", new RuntimeException());
		}
		try {
			JUnitUtilities.initializeTestConfig(testName);
		} catch (Throwable e) {
			throw new RuntimeException("Failed to initializeTestConfig",e);
		}
		dataModelProvider = ServicesFactory.getDataModelService();
		testAdvisor=(ITestAdvisorService)ServicesFactory.getService(ITestAdvisorService.class.getName());
		dmMgr = new DummyDMManager();
		cloud=Cloud.getInstance();
		// Clears whatever an earlier test left in the data model, so each driver starts from an
		// empty model.
		dmMgr.cleanDM();
		JUnitUtilities.setLoggingProperties(logToFile, testFiles.getOutputDirPath());
		if(measureTime){
			timeMeasurer= new TimeMeasurer();
			Logger.getLogger("vsilogger").addHandler(timeMeasurer);;
		}
		nbb = ServicesFactory.getNorthBoundBrokerService();
		System.out.println(testName);
	}

	/**
	 * Does not return normally: it always ends in junit Assert.fail, which throws an Error. The
	 * catch(Exception) blocks around many of its call sites therefore do not swallow it, and code
	 * placed after a call is not reached.
	 */
	private void onFailure(String errorMessage,Exception exception){
		System.out.println("\nSimulation state at failure\n");
		// Reads the simulator singleton directly, not envSetting, so the dump shows the live state
		// even if envSetting is stale.
		EnvironmentSetting simEnv = Cloud.getInstance().getEnvironmentSetting();
		for (EnsembleSetting envEnsemble : simEnv.getEnsembles().values()) {
			System.out.println("Ensemble id = " + envEnsemble.getEnsembleId());
			for (HostSetting envHost : envEnsemble.getHosts().values()) {
				System.out.print("hostName = " + envHost.getHostName());
				for (HostResourceSetting envHostResource : envHost.getHostResources().values()){
					System.out.print( " " + envHostResource.getResourceType() + " = " + envHostResource.getTotal());
				}
				System.out.println();
				for (VirtualServerSetting envVM : envHost.getVirtualServers().values()) {
					System.out.print("VM id = " + envVM.getVirtualServerId());
					for (VMResourceSetting envVMResource : envVM.getVmResources().values()) {
						System.out.print( " " + envVMResource.getResourceType() + " = " + envVMResource.getLimit());
					}
					System.out.println();
				}				
				System.out.println();
			}
		}
		System.err.println(exception.getMessage());
		exception.printStackTrace();
		// Folds the whole cause chain into one message, using an empty string for a null message.
		// For example, "X" with an exception message "a" whose cause has message "b" becomes "X\n
		// a\n b".
		errorMessage=errorMessage+"\n "+ (exception.getMessage()==null?"":exception.getMessage());
		Throwable causeException=exception.getCause();
		while(causeException!=null){
			errorMessage=errorMessage+"\n "+ (causeException.getMessage()==null?"":causeException.getMessage());
			causeException=causeException.getCause();
		}
		// A usage report is sent before the assertion is raised, so it goes out even though the
		// test then aborts.
		UsageReportSender.sendReport(UsageReportSender.Operation.OPERATION_ONFAILURE, errorMessage);
		Assert.fail(errorMessage);
	}

	/**
	 * Rebuilds the whole test world from an XML file: it parses it, loads it into the data model,
	 * rebuilds the name maps and initialises the simulator. The maps are cleared first, so names
	 * from an earlier environment do not survive.
	 */
	public void initializeFromEnvironment(String xmlFileName) {
		String envXML=JUnitUtilities.getFileContentForTest(xmlFileName);
		Environment env = null;
		try {
			env = new Environment(envXML);
		} catch (EnvironmentParseException e) {
			// A parse failure ends the test here, so env is not null when it is used below.
			onFailure("Failed to pharse xml",e);
		}
		vscName2Id.clear();
		hostName2Id.clear();
		ensembleName2Id.clear();
		ensembleName2Type.clear();
		vmName2Id.clear();
		EnvironmentSetting environmentSetting = env.getEnvironmentSetting();
		EnvironmentSetting updatedEnvironmentSetting = null;
		try {
			// The data model manager returns the settings that are actually handed to the
			// simulator and kept as envSetting.
			updatedEnvironmentSetting =dmMgr.initializeFromEnv(environmentSetting);
		} catch (Exception e) {
			onFailure("Failed to initilaize DM from environment",e);
		}
		// The maps are filled from the parsed settings, not from the returned ones, so the ids
		// they hold are whatever the parsed XML objects carry after initializeFromEnv.
		for (EnsembleSetting ensembleSetting : environmentSetting.getEnsembles().values()) {
			ensembleName2Id.put(ensembleSetting.getEnsembleName(), ensembleSetting.getEnsembleId());
			ensembleName2Type.put(ensembleSetting.getEnsembleName(), ensembleSetting.getEnsembleType());
			for(HostSetting hostSetting: ensembleSetting.getHosts().values()){
				hostName2Id.put(hostSetting.getHostName(),hostSetting.getHostId());
				for(VirtualServerSetting virtualServerSetting : hostSetting.getVirtualServers().values()){
					vmName2Id.put(virtualServerSetting.getVirtualServerName(),virtualServerSetting.getVirtualServerId());
				}	
			}
			for(VSCSetting vscSetting : ensembleSetting.getVirtualSystemCollections().values()){
				vscName2Id.put(vscSetting.getVscName(),vscSetting.getVscId());
			}
		}
		boolean succeeded=false;
		try {
			succeeded = cloud.init(updatedEnvironmentSetting);
		} catch (Exception e) {
			onFailure("Failed to initilaize cloud simulator from environment",e);
		}
		// Both a thrown exception and a false return from cloud.init count as failure.
		if(!succeeded){
			onFailure("Failed to initilaize cloud simulator from environment",new RuntimeException());
		}
		envSetting = updatedEnvironmentSetting;
	}

	/**
	 * The data model creates the ensemble and assigns its id; the same id is then used for the
	 * simulator ensemble, which keeps the two in step.
	 */
	public void createEnsemble(PlatformType ensembleType, String ensembleName, Boolean energyPolicy) {
		try {
			String ensembleId = dmMgr.createEnsemble(ensembleName, ensembleType.name(), energyPolicy);
			ensembleName2Id.put(ensembleName, ensembleId);
			ensembleName2Type.put(ensembleName, ensembleType);
			EnsembleSetting ensembleSetting = new EnsembleSetting.Builder().EnsembleId(ensembleId)
					.EnsembleName(ensembleName).EnsembleType(ensembleType).build();
			cloud.createEnsemble(ensembleSetting);
			envSetting = cloud.getEnvironmentSetting();
		} catch (Exception e) {
			onFailure("Failed to create ensemble in cloud simulator",e);
		}
	}

	/**
	 * Removes the ensemble from the data model, the name maps and the simulator, in that order.
	 * Hosts and VMs of that ensemble stay in their own name maps.
	 */
	public void removeEnsemble(String ensembleName) {
		try {
			String ensembleId = ensembleName2Id.get(ensembleName);
			dmMgr.removeEnsemble(ensembleId);
			ensembleName2Id.remove(ensembleName);
			ensembleName2Type.remove(ensembleName);
			cloud.removeEnsemble(ensembleId);
			envSetting = cloud.getEnvironmentSetting();
		} catch (Exception e) {
			onFailure("Failed to remove ensemble from cloud simulator",e);
		}
	}

	/**
	 * Builds a host with a null id, CPU capacity in MHz and memory in MB; the data model assigns
	 * the real id. The id is written back into the setting before the simulator copy is created,
	 * so both sides use the same id. A compliance check follows.
	 */
	public void createHost(String ensembleName, String hostName, Integer coreNum, Long cpuTotal, Long memTotal, Integer mpioCount, Long pageSize) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		PlatformType ensembleType = ensembleName2Type.get(ensembleName);
		try {
			HostSetting hostSetting = new HostSetting
					.Builder()
					.HostID(null)
					.HostName(hostName)
					.HostType(ensembleType)
					.CoreNum(coreNum)
					.MPIOCount(mpioCount)
					.PageSize(pageSize)
					.ActiveMigration(null)
					.InActiveMigration(null)
					.CPUFamily(null)
					.OSType(null)
					.OSVersion(null)
					.PowerState(HostSetting.defaultPowerState)
					.build();

			HostResourceSetting cpuResource=new HostResourceSetting.Builder()
					.ResourceType(ResourceType.CPU)
					.AllocationUnits(AllocationUnits.Mhz)
					.Total(cpuTotal)
					.build();
			hostSetting.addHostResource(cpuResource);

			HostResourceSetting memResource=new HostResourceSetting.Builder()
					.ResourceType(ResourceType.MEMORY)
					.AllocationUnits(AllocationUnits.MB)
					.Total(memTotal)
					.build();
			hostSetting.addHostResource(memResource);

			// The data model call must come first: cloud.createHost needs the id it returns.
			String hostId = dmMgr.createHost(ensembleId, hostSetting);
			hostSetting.setHostId(hostId);
			cloud.createHost(ensembleId, hostSetting);
			hostName2Id.put(hostName, hostId);
			// After adding capacity, a compliance check runs without updating resiliency.
			IJobContext jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
			nbb.checkCompliance(jobContext, false);
		}
		catch(InvalidPlacementException ipe)
		{
			if(! ipe.softOnly())
				throw new RuntimeException();	
		} catch (Exception e) {
			onFailure("Failed to create host on DM",e);
		}
		// Runs on success and after tolerated soft violations alike.
		envSetting = cloud.getEnvironmentSetting();
	}

	/**
	 * Mirrors createHost: the host is removed from the data model first, then from the simulator
	 * and the name map, and compliance is then checked. Soft-only violations are tolerated, as in
	 * createHost.
	 */
	public void removeHost(String ensembleName, String hostName) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		String hostId = hostName2Id.get(hostName);
		try {
			dmMgr.removeHost(ensembleId, hostId);
			cloud.removeHost(ensembleId, hostId);
			hostName2Id.remove(hostName);
			IJobContext jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
			nbb.checkCompliance(jobContext, false);
		}
		catch(InvalidPlacementException ipe)
		{
			if(! ipe.softOnly())
				throw new RuntimeException();	
		} catch (Exception e) {
			onFailure("Failed to remove host from DM",e);
		}
		envSetting = cloud.getEnvironmentSetting();
	}

	/**
	 * Returns at once and checks nothing; it is called from executeDeployPlan.
	 */
	private void validateOvfDeployedCorrectly(String ensembleId, IJobContext jobContext, String vscName) {
		return;
	}

	/**
	 * Checks that the data model's VSC list for the ensemble matches vscName2Id. The sizes must be
	 * equal, the map must hold no duplicate ids, and every listed id must be known. For example,
	 * the map {a→1, b→1} yields an id set of size 1, which is below the map size 2, so a duplicate
	 * is reported.
	 */
	private void validateVscsInDM(String ensembleId, IJobContext jobContext){
		List<String> vsList = null;
		try {
			vsList = dataModelProvider.listVSCs(jobContext,ensembleId);
		} catch (Exception e) {
			onFailure("Failed to validate vscs in DM: listVSCs",e);
		}
		// If listVSCs failed, onFailure has already thrown, so vsList is non-null here.
		if (vscName2Id.size() != vsList.size()) {
			onFailure("Failed to validate vscs in DM: sizes unequal",new RuntimeException());
		}
		Set<String> vscIdSet=new HashSet<String>(vscName2Id.values());
		if(vscIdSet.size()<vscName2Id.size()){
			onFailure("Failed to validate vscs in DM: duplicate vsc ids",new RuntimeException());
		}
		for (String vscId : vsList) {
			if(!vscIdSet.contains(vscId)){
				onFailure("Failed to validate vscs in DM: vscId not found",new RuntimeException());
			}
		}
	}

	/**
	 * Runs one compliance check. In POSITIVE mode any exception fails the test. In NEGATIVE mode
	 * the broker's exception is rethrown so the caller can inspect it, and a clean pass fails the
	 * test instead.
	 */
	public void checkCompliance(String ensembleName, boolean updateResiliency,TestCase testCase) throws Exception {
		boolean compliant;
		Exception result=null;
		try{
			String ensembleId=ensembleName2Id.get(ensembleName);
			IJobContext jobContext=JUnitUtilities.createJobContext(testName, ensembleId);
			nbb.checkCompliance(jobContext, updateResiliency);
			compliant=true;
		}catch(Exception e){
			compliant=false;
			result=e;
		}

		if(testCase.equals(TestCase.POSITIVE)){
			if(!compliant){
				onFailure("Not compliant as expected", new RuntimeException());
			}
		}else{
			if(!compliant){
				// result was set in the catch above, because compliant is false only on that path.
				throw result;
			}else{
				onFailure("Compliant while expected to be non compliant", new RuntimeException());
			}	
		}
	}


	/**
	 * Expects the number of violated resilient advice elements to lie within [min, max]. A check
	 * that throws nothing counts as zero violations, so it passes only when min is 0; for example
	 * min 1 fails. The counting itself is done by JUnitUtilities.checkNumberOfInvalidResilientAEs.
	 */
	public void checkComplianceInvalidResilientAEsInRange(String ensembleName,
			int expectedMinSoftViolations, int expectedMaxSoftViolations) {
		try {
			String ensembleId=ensembleName2Id.get(ensembleName);
			IJobContext jobContext=JUnitUtilities.createJobContext(testName, ensembleId);
			nbb.checkCompliance(jobContext, false);
			// The onFailure here throws an Error, so the catch(Exception) below does not turn it
			// into an "Unexpected exception" failure.
			if(expectedMinSoftViolations>0){
				onFailure(" No soft violations received but "+expectedMinSoftViolations+" were expected at least!",
						new RuntimeException());
			}
		} catch (InvalidPlacementException ipe) {
			try {
				Set<AdviceElement> violatedAEs=ipe.getViolatedAESet();
				if(!JUnitUtilities.checkNumberOfInvalidResilientAEs(
						violatedAEs, expectedMinSoftViolations, expectedMaxSoftViolations)){
					onFailure("Number of Invalid Resilient AEs is not in Expected Range", new RuntimeException());
				}
			} catch (Exception e) {
				onFailure("Number of Invalid Resilient AEs is not in Expected Range",e);
			}
		} catch(Exception e){
			e.printStackTrace();
			onFailure("Unexpected excpetion caught",e);
		}
	}

	/**
	 * Public compute entry points share one pattern. POSITIVE returns the result and records its
	 * task id for executePlan. NEGATIVE either throws the expected failure or fails the test, so
	 * the null return is not reached in practice.
	 */
	public PlanComputationResult computeDeployPlan(String ensembleName, String vscName, boolean resilient,Map<String, Map<ResourceType,MetricsGeneratorSetting>> metricsInfo,boolean autoStart, TestCase testCase) throws Exception {
		if(testCase.equals(TestCase.POSITIVE)){
			return computeDeployPlan(ensembleName, vscName,resilient, metricsInfo,autoStart);
		}else{
			computeDeployExpectFailure(ensembleName, vscName, resilient);
			return null;
		}
	}

	public PlanComputationResult computeOptimizePlan(String ensembleName, TestCase testCase) throws Exception {
		if(testCase.equals(TestCase.POSITIVE)){
			return computeGoodOptimizePlan(ensembleName);
		}
		else{
			computeBadOptimizePlan(ensembleName);
			return null;
		}
	}

	public PlanComputationResult computeRemoveVscPlan(String ensembleName, String vscName, TestCase testCase) throws Exception {
		if(testCase.equals(TestCase.POSITIVE)){
			return computeGoodRemoveVscPlan(ensembleName, vscName);
		}
		else{
			computeBadRemoveVscPlan(ensembleName, vscName);
			return null;
		}
	}

	public PlanComputationResult computeEvacuatePlan(String ensembleName, boolean evacHostNotVm, Set<String> nameSet, boolean liveMigrate,TestCase testCase) throws Exception{
		if(testCase.equals(TestCase.POSITIVE)){
			return computeGoodEvacuatePlan(ensembleName, evacHostNotVm,nameSet, liveMigrate);
		}else{
			computeBadEvacuatePlan(ensembleName, evacHostNotVm,nameSet, liveMigrate);
			return null;
		}
	}

	/**
	 * Picks the first host, in the ensemble's map iteration order, that holds at least
	 * minVSesOnHost VSes, and evacuates only that host. For example, with min 2 and hosts holding
	 * 1, 3 and 4 VSes in that order, only the host with 3 is chosen. The ensemble is looked up by
	 * name in the cached envSetting.
	 */
	public PlanComputationResult computeEvacuatePlan(String ensembleName, int minVSesOnHost, boolean liveMigrate,TestCase testCase) throws Exception{
		EnsembleSetting ensemble = envSetting.getEnsembleSetting(ensembleName);
		boolean found = false;
		int VSesNum = 0;
		Set<String> nameSet=new HashSet<String>();
		for(HostSetting host : ensemble.getHosts().values()){
			VSesNum = host.getVirtualServers().size();
			if(VSesNum >= minVSesOnHost ){
				found=true;
				nameSet.add(host.getHostName());
				break;
			}
		}

		if(!found){
			onFailure("Did not find host with number of VSes >= requested",new RuntimeException());
			return null;
		}
		return computeEvacuatePlan(ensembleName, true, nameSet,liveMigrate,testCase);
	}

	public PlanComputationResult computeUrgentEvacuatePlan(String ensembleName, Set<String> nameSet, boolean liveMigrate,TestCase testCase) throws Exception{
		if(testCase.equals(TestCase.POSITIVE)){
			return computeGoodUrgentEvacuatePlan(ensembleName, nameSet, liveMigrate);
		}
		else{
			computeBadUrgentEvacuatePlan(ensembleName, nameSet, liveMigrate);
			return null;
		}
	}

	/**
	 * Metadata recorded per task id by the compute methods and read back by executePlan. A compute
	 * result must be produced by this driver, and not be rebuilt elsewhere, for these lookups to
	 * find it.
	 */
	private enum PlanType{DEPLOY,OPTIMIZE,REMOVE_VSC,EVAC,URGENT_EVAC};
	private Map<String,PlanType> taskId2PlanType=new HashMap<String,PlanType>();
	private Map<String,String> taskId2VscName=new HashMap<String,String>();
	private Map<String,Boolean> taskId2EvacHostNotVm=new HashMap<String,Boolean>();
	private Map<String,Set<String>> taskId2EvacSet=new HashMap<String,Set<String>>();
	private Map<String,String> taskId2EnsembleName=new HashMap<String,String>();

	/**
	 * Turns an InvalidPlacementException into a usable result when it carries a plan and only soft
	 * violations. The task status is fetched from the broker for the exception's task id, and the
	 * exception's plan is attached to the new result. Anything else fails the test.
	 */
	private PlanComputationResult getPlanInSoftViolationCase(
			InvalidPlacementException ipe,
			IJobContext jobContext) {
		try{
			if(ipe.getPlan()==null||!ipe.softOnly()){
				onFailure("Plan computation failed", ipe);
				return null;
			}
			Set<AdviceElement> violatedAEs=ipe.getViolatedAESet();
			if(violatedAEs!=null)
			{
				System.out.println("# of violatedAEs " + violatedAEs.size());
			}
			String taskId=ipe.getTaskId();
			if(taskId==null){
				onFailure("Null task id", new RuntimeException());
				return null;
			}
			TaskStatus status=nbb.getTaskStatus(jobContext, taskId).getStatus();
			PlanComputationResult computeResult=new PlanComputationResult(jobContext,
					taskId, status, ipe.getVSCId());
			computeResult.setPlan(ipe.getPlan());
			return computeResult;
		}catch(Exception e){
			onFailure("Handling soft violation exception failed",e);
			return null;
		}
	}

	/**
	 * Reads "<vscName>.ovf" for the test. Metrics generators for the named VSes are installed in
	 * the simulator before planning, so the planner sees their load. The broker is then asked for
	 * a deploy plan with the pure-performance goal.
	 */
	private PlanComputationResult computeDeployPlan(String ensembleName, String vscName,
			boolean resilient,Map<String, Map<ResourceType,MetricsGeneratorSetting>> metricsInfo,
			boolean autoStart) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		IJobContext jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
		String ovf = JUnitUtilities.getFileContentForTest(vscName + ".ovf");
		if(metricsInfo!=null){
			for(String vsName: metricsInfo.keySet()){
				cloud.setVmMetricsGenerator(ensembleId, vsName, metricsInfo.get(vsName));
			}
		}
		PlanComputationResult computeResult = null;
		try {
			if(resilient){
				// Requesting resiliency is done by setting the job's availability policy property
				// to "true" before planning.
				jobContext.getJob().setProperty(Property.AVAILABILITY_POLICY, "true");
			}
			Set<OptimizationGoal> goals=new HashSet<OptimizationGoal>();
			goals.add(IPlacementService.PURE_PERFORMANCE_GOAL);
			computeResult = nbb.computeDeployVSCPlan(jobContext, false, JUnitUtilities.createVSCInfo(jobContext, ensembleId, ovf, autoStart), autoStart, goals);
			// These RuntimeExceptions are caught by the catch(Exception) below and reported
			// through onFailure as "Computation failed".
			if(!computeResult.getStatus().equals(TaskStatus.COMPLETED_OK)){
				throw new RuntimeException("Computation result was not completed OK");
			}
			String taskId=computeResult.getTaskId();
			if(taskId==null){
				throw new RuntimeException("Null task id");
			}
		}catch(InvalidPlacementException ipe){
			// Soft-only violations still yield a plan that can be executed; other placement
			// failures end the test inside the helper.
			computeResult=getPlanInSoftViolationCase(ipe, jobContext);
		}catch (Exception e) {
			onFailure("Computation failed",e);
		}
		// The VSC name is remembered so executeDeployPlan can map the VSC id, which exists only
		// after execution, back to this name.
		taskId2PlanType.put(computeResult.getTaskId(), PlanType.DEPLOY);
		taskId2VscName.put(computeResult.getTaskId(), vscName);
		return computeResult;
	}

	/**
	 * Positive optimisation: the status must be COMPLETED_OK and a task id must be present. Only
	 * the plan type is recorded, since executing an optimisation needs no other metadata.
	 */
	private PlanComputationResult computeGoodOptimizePlan(String ensembleName) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		IJobContext jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
		PlanComputationResult computeResult = null;
		try {
			Set<OptimizationGoal> goals=new HashSet<OptimizationGoal>();
			goals.add(IPlacementService.PURE_PERFORMANCE_GOAL);
			computeResult = nbb.computeOptimizationPlan(jobContext, false, goals);
			org.junit.Assert.assertEquals(TaskStatus.COMPLETED_OK, computeResult.getStatus());
			String taskId=computeResult.getTaskId();
			org.junit.Assert.assertNotNull(taskId);
		}catch(InvalidPlacementException ipe){
			computeResult=getPlanInSoftViolationCase(ipe, jobContext);
		}catch (Exception e) {
			onFailure("Computation failed",e);
		}
		taskId2PlanType.put(computeResult.getTaskId(), PlanType.OPTIMIZE);
		return computeResult;
	}

	/**
	 * Resolves the VSC id from vscName2Id; the name is recorded under the task id so
	 * executeRemoveVscPlan can drop it from the map afterwards.
	 */
	private PlanComputationResult computeGoodRemoveVscPlan(String ensembleName,String vscName) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		IJobContext jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
		String vscId = vscName2Id.get(vscName);
		PlanComputationResult computeResult = null;
		try {
			Set<OptimizationGoal> goals=new HashSet<OptimizationGoal>();
			goals.add(IPlacementService.PURE_PERFORMANCE_GOAL);
			computeResult = nbb.computeRemoveVSCPlan(jobContext, false, vscId, goals);
			org.junit.Assert.assertEquals(TaskStatus.COMPLETED_OK, computeResult.getStatus());
			String taskId=computeResult.getTaskId();
			org.junit.Assert.assertNotNull(taskId);
		}catch(InvalidPlacementException ipe){
			computeResult=getPlanInSoftViolationCase(ipe, jobContext);
		}catch (Exception e) {
			onFailure("Failed during plan computation",e);
		}
		taskId2VscName.put(computeResult.getTaskId(), vscName);
		taskId2PlanType.put(computeResult.getTaskId(), PlanType.REMOVE_VSC);
		return computeResult;
	}


	/**
	 * Translates the names to host ids or VM ids depending on evacHostNotVm. It selects live
	 * migration or remote restart, and passes an empty goal set with both further boolean flags
	 * set to false.
	 */
	private PlanComputationResult computeGoodEvacuatePlan(String ensembleName, boolean evacHostNotVm, Set<String> nameSet, boolean liveMigrate) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		IJobContext  jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
		Set<String> evacSet= new HashSet<String>();
		if(evacHostNotVm){
			for(String hostName: nameSet){
				evacSet.add(hostName2Id.get(hostName));
			}    
		}else{
			for(String vmName: nameSet){
				evacSet.add(vmName2Id.get(vmName));
			}
		}
		MigrationMethod migrationMethod;
		if(liveMigrate )
		{
			migrationMethod=MigrationMethod.LIVE_MIGRATION;
		}
		else
		{
			migrationMethod=MigrationMethod.REMOTE_RESTART;
		}
		PlanComputationResult computeResult = null;
		try {
			computeResult = nbb.computeEvacuationPlan(jobContext, false,evacSet, evacHostNotVm, migrationMethod,false,false,new HashSet<OptimizationGoal>());
			org.junit.Assert.assertEquals(TaskStatus.COMPLETED_OK, computeResult.getStatus());
			String taskId=computeResult.getTaskId();
			org.junit.Assert.assertNotNull(taskId);
		}catch(InvalidPlacementException ipe){
			computeResult=getPlanInSoftViolationCase(ipe, jobContext);
		}catch (Exception e) {
			onFailure("Failed during plan computation",e);
		}
		// Checking the plan contains just relocate or remote restart
		//operations 
		Plan evacPlan= computeResult.getPlan();
		// An evacuation plan may only move VMs. Any operation other than relocateVE or
		// remoteRestartVE fails the test.
		Set<Operation> theOps= evacPlan.getOperations();
		for(Operation nextOp: theOps)
		{ 
			System.out.println("#########################   "+nextOp.getOpName());
			if(!nextOp.getOpName().equals("relocateVE") && !nextOp.getOpName().equals("remoteRestartVE"))
			{
				onFailure("The evacuation plan contains operations which are not relocation or remote restart ", new RuntimeException());
			}

		}//end for

		taskId2EvacHostNotVm.put(computeResult.getTaskId(), evacHostNotVm);
		// The names, not the ids, are copied and stored, so executeEvacuatePlan can find the VSes
		// in environment snapshots by name. The copy keeps later changes to the caller's set from
		// affecting the check.
		Set<String> copySet=new HashSet<String>(nameSet);
		taskId2EvacSet.put(computeResult.getTaskId(), copySet);
		taskId2EnsembleName.put(computeResult.getTaskId(), ensembleName);
		taskId2PlanType.put(computeResult.getTaskId(), PlanType.EVAC);
		return computeResult;
	}

	/**
	 * Urgent evacuation always targets VMs, so evacHostNotVm is recorded as false. In this method
	 * the metadata is recorded inside the try, after the status and task id checks pass.
	 */
	private PlanComputationResult computeGoodUrgentEvacuatePlan(String ensembleName, Set<String> nameSet, boolean liveMigrate) throws Exception {
		PlanComputationResult computeResult = null;
		try{
			String ensembleId = ensembleName2Id.get(ensembleName);
			IJobContext  jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
			Set<String> evacSet= new HashSet<String>();
			for(String vmName: nameSet){
				evacSet.add(vmName2Id.get(vmName));
			}
			MigrationMethod migrationMethod;
			if(liveMigrate )
			{
				migrationMethod=MigrationMethod.LIVE_MIGRATION;
			}
			else
			{
				migrationMethod=MigrationMethod.REMOTE_RESTART;
			}
			computeResult = nbb.retrieveUrgentEvacuationPlan(jobContext, false, evacSet, migrationMethod, new HashSet<OptimizationGoal>());
			org.junit.Assert.assertEquals(TaskStatus.COMPLETED_OK, computeResult.getStatus());
			String taskId=computeResult.getTaskId();
			org.junit.Assert.assertNotNull(taskId);
			taskId2EvacHostNotVm.put(computeResult.getTaskId(), false);
			Set<String> copySet=new HashSet<String>(nameSet);
			taskId2EvacSet.put(computeResult.getTaskId(), copySet);
			taskId2EnsembleName.put(computeResult.getTaskId(), ensembleName);
			taskId2PlanType.put(computeResult.getTaskId(), PlanType.URGENT_EVAC);
		}catch (Exception e) {
			onFailure("failed to retrieve urgent evacuation",e);
		}
		return computeResult;
	}

	/**
	 * Negative deploy: it plans with autoStart forced to true and expects a failure. A
	 * COMPLETED_OK result fails the test, and so do soft-only violations. The failure is then
	 * confirmed to have left the environments equal and the VSC map consistent, and is rethrown.
	 */
	private void computeDeployExpectFailure(String ensembleName, String vscName,
			boolean resilient) throws Exception {
		String ensembleId = ensembleName2Id.get(ensembleName);
		IJobContext jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
		String ovf = JUnitUtilities.getFileContentForTest(vscName + ".ovf");
		Exception result=null;
		try {
			if(resilient){
				jobContext.getJob().setProperty(Property.AVAILABILITY_POLICY, "true");
			}
			Set<OptimizationGoal> goals=new HashSet<OptimizationGoal>();
			goals.add(IPlacementService.PURE_PERFORMANCE_GOAL);
			PlanComputationResult computeResult = nbb.computeDeployVSCPlan(jobContext, false, JUnitUtilities.createVSCInfo(jobContext, ensembleId, ovf, true), true, goals);
			if(computeResult.getStatus().equals(TaskStatus.COMPLETED_OK)){
				onFailure("compute deploy plan completed OK while it was expexted to fail",new RuntimeException());
			}else{
				// A non-OK status is turned into an Exception whose message is the status name, so
				// callers see one kind of failure to inspect.
				result=new Exception(computeResult.getStatus().name());
			}
		}catch(InvalidPlacementException ipe){
			if(ipe.softOnly()){
				onFailure("compute deploy plan completed with soft violations only OK while it was expexted to fail",new RuntimeException());
			}else{
				result=ipe;
			}
		}
		catch (Exception e) {
			result=e;
		}
		if(!JUnitUtilities.compareEnvs()){
			onFailure("Computation failed and yet data model has cahnged", new RuntimeException());
		}
		validateVscsInDM(ensembleId, jobContext);
		// Every path above either sets result or fails the test first, so the exception thrown
		// here is not null.
		throw result;
	}



	/**
	 * Same pattern as computeDeployExpectFailure for optimisation, but without the environment and
	 * VSC checks afterwards.
	 */
	private void computeBadOptimizePlan(String ensembleName) throws Exception {
		String ensembleId = ensembleName2Id.get(ensembleName);
		IJobContext jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
		PlanComputationResult computeResult = null;
		Exception result =null;
		try {
			Set<OptimizationGoal> goals=new HashSet<OptimizationGoal>();
			goals.add(IPlacementService.PURE_PERFORMANCE_GOAL);
			computeResult = nbb.computeOptimizationPlan(jobContext, false, goals);
			if(computeResult.getStatus().equals(TaskStatus.COMPLETED_OK)){
				onFailure("compute optimize plan completed OK while it was expexted to fail",new RuntimeException());
			}else{
				result=new Exception(computeResult.getStatus().name());
			}
		}catch(InvalidPlacementException ipe){
			if(ipe.softOnly()){
				onFailure("compute deploy plan completed with soft violations only OK while it was expexted to fail",new RuntimeException());
			}else{
				result=ipe;
			}
		}
		catch (Exception e) {
			result=e;
		}
		throw result;
	}

	/**
	 * Negative VSC removal: a COMPLETED_OK result or soft-only violations fail the test; any other
	 * outcome is rethrown to the caller.
	 */
	private void computeBadRemoveVscPlan(String ensembleName, String vscName) throws Exception {
		String ensembleId = ensembleName2Id.get(ensembleName);
		IJobContext jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
		String vscId = vscName2Id.get(vscName);
		PlanComputationResult computeResult = null;
		Exception result=null;
		try {
			Set<OptimizationGoal> goals=new HashSet<OptimizationGoal>();
			goals.add(IPlacementService.PURE_PERFORMANCE_GOAL);
			computeResult = nbb.computeRemoveVSCPlan(jobContext, false, vscId, goals);
			if(computeResult.getStatus().equals(TaskStatus.COMPLETED_OK)){
				onFailure("compute remove VSC plan completed OK while it was expexted to fail",new RuntimeException());
			}else{
				result=new Exception(computeResult.getStatus().name());
			}
		}catch(InvalidPlacementException ipe){
			if(ipe.softOnly()){
				onFailure("compute remove VSC plan completed with soft violations only OK while it was expexted to fail",new RuntimeException());
			}else{
				result=ipe;
			}
		}
		catch (Exception e) {
			result=e;
		}
		throw result;
	}

	/**
	 * Negative evacuation builds the evacuation set and migration method exactly as
	 * computeGoodEvacuatePlan does, then expects planning to fail.
	 */
	private void computeBadEvacuatePlan(String ensembleName, boolean evacHostNotVm, Set<String> nameSet, boolean liveMigrate) throws Exception {
		String ensembleId = ensembleName2Id.get(ensembleName);
		IJobContext  jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
		Set<String> evacSet= new HashSet<String>();
		if(evacHostNotVm){
			for(String hostName: nameSet){
				evacSet.add(hostName2Id.get(hostName));
			}    
		}else{
			for(String vmName: nameSet){
				evacSet.add(vmName2Id.get(vmName));
			}
		}
		MigrationMethod migrationMethod;
		if(liveMigrate )
		{
			migrationMethod=MigrationMethod.LIVE_MIGRATION;
		}
		else
		{
			migrationMethod=MigrationMethod.REMOTE_RESTART;
		}
		PlanComputationResult computeResult = null;
		Exception result=null;
		try {
			computeResult = nbb.computeEvacuationPlan(jobContext, false,evacSet, evacHostNotVm, migrationMethod,false,false,new HashSet<OptimizationGoal>());
			if(computeResult.getStatus().equals(TaskStatus.COMPLETED_OK)){
				onFailure("compute evacuation plan completed OK while it was expected to fail",new RuntimeException());
			}else{
				result=new Exception(computeResult.getStatus().name());
			}
		}catch(InvalidPlacementException ipe){
			if(ipe.softOnly()){
				onFailure("compute evacuation plan completed with soft violations only OK while it was expexted to fail",new RuntimeException());
			}else{
				result=ipe;
			}
		}
		catch (Exception e) {
			result=e;
		}
		throw result;
	}

	/**
	 * Negative urgent evacuation has no separate InvalidPlacementException branch, so every
	 * exception, soft or hard, is simply rethrown as the expected failure.
	 */
	private void computeBadUrgentEvacuatePlan(String ensembleName, Set<String> nameSet, boolean liveMigrate) throws Exception {
		PlanComputationResult computeResult = null;
		Exception result=null;
		try{
			String ensembleId = ensembleName2Id.get(ensembleName);
			IJobContext  jobContext = JUnitUtilities.createJobContext(testName, ensembleId);
			Set<String> evacSet= new HashSet<String>();
			for(String vmName: nameSet){
				evacSet.add(vmName2Id.get(vmName));
			}
			MigrationMethod migrationMethod;
			if(liveMigrate )
			{
				migrationMethod=MigrationMethod.LIVE_MIGRATION;
			}
			else
			{
				migrationMethod=MigrationMethod.REMOTE_RESTART;
			}
			computeResult = nbb.retrieveUrgentEvacuationPlan(jobContext, false,evacSet, migrationMethod, new HashSet<OptimizationGoal>());
			if(computeResult.getStatus().equals(TaskStatus.COMPLETED_OK)){
				onFailure("retrieve urgent evacuation plan completed OK while it was expected to fail",new RuntimeException());
			}else{
				result=new Exception(computeResult.getStatus().name());
			}
		}
		catch (Exception e) {
			result=e;
		}
		throw result;
	}

	/**
	 * Dispatches on the plan type recorded at compute time. The compute result must come from this
	 * driver: otherwise planType is null, and the switch throws NullPointerException when it
	 * unboxes it.
	 */
	public PlanExecutionResult executePlan(PlanComputationResult computeResult, TestCase testCase) throws Exception {
		PlanType planType=taskId2PlanType.get(computeResult.getTaskId());
		if(testCase.equals(TestCase.POSITIVE)){
			switch(planType){
			case DEPLOY:
				return executeDeployPlan(computeResult);
			case OPTIMIZE:
				return executeOptimizePlan(computeResult);
			case REMOVE_VSC:
				return executeRemoveVscPlan(computeResult);
			case EVAC:
				return executeEvacuatePlan(computeResult);
			case URGENT_EVAC:
				return executeUrgentEvacuationPlan(computeResult);
			default:
				onFailure("Unknown Plan Type", new RuntimeException());
				return null;
			}
		}
		else
		{
			// negative 
			if (planType!=PlanType.URGENT_EVAC)
			{
				// Every negative plan except urgent evacuation must make executePlan throw.
				executeBadPlan(computeResult);
			}
			else
			{
				executeBadUrgentEvacuationPlan(computeResult);
			}
			return null;
		}
	}

	/**
	 * After execution it learns the new VSC id and the names of its member VMs from the data
	 * model, and adds them to the name maps so later steps can refer to them by name. It then
	 * checks the data model and the environments.
	 */
	private PlanExecutionResult executeDeployPlan(PlanComputationResult computeResult) {
		try {
			IJobContext jobContext=computeResult.getJobContext();
			String ensembleId=computeResult.getEnsembleId();
			PlanExecutionResult result=nbb.executePlan(jobContext, false, computeResult, false);
			String vscName=taskId2VscName.get(computeResult.getTaskId());
			String vscId=computeResult.getVSCId();
			vscName2Id.put(vscName, vscId);
			List<String> vmIds= dataModelProvider.getVSCMembers(jobContext, ensembleId, vscId);
			for(String vmId: vmIds){
				String vmName=dataModelProvider.getVSInfo(jobContext, ensembleId, vmId).getVsName();
				vmName2Id.put(vmName, vmId);
			}
			// Runs after vscName2Id is updated, because the data model now lists the new VSC and
			// the sizes must match.
			validateVscsInDM(ensembleId, jobContext);
			validateOvfDeployedCorrectly(ensembleId, jobContext, vscName);
			// JUnitUtilities.compareEnvs must report equality after each successful execution.
			Assert.assertTrue(JUnitUtilities.compareEnvs());
			envSetting = cloud.getEnvironmentSetting();
			return result;
		} catch (Exception e) {
			onFailure("Failed during plan execution",e);
			envSetting = cloud.getEnvironmentSetting();
			return null;
		}
	}

	/**
	 * Optimisation only moves VMs, so no name maps change; only consistency is checked.
	 */
	private PlanExecutionResult executeOptimizePlan(PlanComputationResult computeResult) {
		try {
			IJobContext jobContext=computeResult.getJobContext();
			String ensembleId=computeResult.getEnsembleId();
			PlanExecutionResult result=nbb.executePlan(jobContext, false, computeResult, false);
			validateVscsInDM(ensembleId, jobContext);
			Assert.assertTrue(JUnitUtilities.compareEnvs());
			envSetting = cloud.getEnvironmentSetting();
			return result;
		} catch (Exception e) {
			onFailure("Failed during plan execution",e);
			return null;
		}
	}

	private PlanExecutionResult executeRemoveVscPlan(PlanComputationResult computeResult) {
		try {
			IJobContext jobContext=computeResult.getJobContext();
			String ensembleId=computeResult.getEnsembleId();
			PlanExecutionResult result=nbb.executePlan(jobContext, false, computeResult, false);
			String vscName=taskId2VscName.get(computeResult.getTaskId());
			// The name must be removed before validateVscsInDM, or the map would hold one more VSC
			// than the data model.
			vscName2Id.remove(vscName);
			validateVscsInDM(ensembleId, jobContext);
			Assert.assertTrue(JUnitUtilities.compareEnvs());
			envSetting = cloud.getEnvironmentSetting();
			return result;
		} catch (Exception e) {
			onFailure("Failed during plan execution",e);
			return null;
		}
	}


	/**
	 * The snapshot taken before refreshing envSetting serves as the "before" view. For a host
	 * evacuation, no encapsulated VS may stay on an evacuated host. For a VM evacuation, each VS
	 * must end up on a different host than before.
	 */
	private PlanExecutionResult executeEvacuatePlan(PlanComputationResult computeResult) {
		try {
			IJobContext jobContext=computeResult.getJobContext();
			PlanExecutionResult execResult=nbb.executePlan(jobContext, false, computeResult, false);
			org.junit.Assert.assertEquals(TaskStatus.COMPLETED_OK,execResult.getStatus());
			Assert.assertTrue(JUnitUtilities.compareEnvs());
			EnvironmentSetting prevEnv=envSetting;
			envSetting = cloud.getEnvironmentSetting();
			String taskId=computeResult.getTaskId();
			// Unboxing the stored Boolean; the entry exists when the plan came from
			// computeGoodEvacuatePlan.
			boolean evacHostNotVm = taskId2EvacHostNotVm.get(taskId);
			Set<String> nameSet=taskId2EvacSet.get(taskId);
			String ensembleName=taskId2EnsembleName.get(taskId);
			EnsembleSetting prevEnsemble=prevEnv.getEnsembleSetting(ensembleName);
			EnsembleSetting ensembleSetting=envSetting.getEnsembleSetting(ensembleName);
			if(evacHostNotVm){
				for(String hostName: nameSet){
					HostSetting host=ensembleSetting.getHostSetting(hostName);
					for(VirtualServerSetting vs:host.getVirtualServers().values()){
						if(vs.isEncapsulated()){
							onFailure("After evacuation the host contains an encapsulated VS!!!",new RuntimeException());
						}
					}
				}
			}else{
				for(String vsName: nameSet){
					String prevHostName=prevEnsemble.getHostSettingByVsName(vsName).getHostName();
					String currHostName=ensembleSetting.getHostSettingByVsName(vsName).getHostName();
					if(currHostName.equals(prevHostName)){
						onFailure("The evacuated VS was not evacuted!!!",new RuntimeException());
					}
				}			
			}
			envSetting = cloud.getEnvironmentSetting();
			return execResult;
		} catch (Exception e) {
			onFailure("Failed during plan execution",e);
			return null;
		}
	}
	//if we get here we expect execution to be successful .. otherwise we cuaght it
	private PlanExecutionResult executeUrgentEvacuationPlan(PlanComputationResult computeResult) {
		try {
			IJobContext jobContext=computeResult.getJobContext();
			PlanExecutionResult execResult=nbb.executeUrgentEvacuationPlan(jobContext, false, computeResult,5);
			org.junit.Assert.assertEquals(TaskStatus.COMPLETED_OK,execResult.getStatus());
			Assert.assertTrue(JUnitUtilities.compareEnvs());
			EnvironmentSetting prevEnv=envSetting;
			envSetting = cloud.getEnvironmentSetting();
			String taskId=computeResult.getTaskId();
			Set<String> nameSet=taskId2EvacSet.get(taskId);
			String ensembleName=taskId2EnsembleName.get(taskId);
			EnsembleSetting prevEnsemble=prevEnv.getEnsembleSetting(ensembleName);
			EnsembleSetting ensembleSetting=envSetting.getEnsembleSetting(ensembleName);
			for(String vsName: nameSet){
				String prevHostName=prevEnsemble.getHostSettingByVsName(vsName).getHostName();
				String currHostName=ensembleSetting.getHostSettingByVsName(vsName).getHostName();
				if(currHostName.equals(prevHostName)){
					onFailure("The evacuated VS was not evacuted!!!",new RuntimeException());
				}
			}
			envSetting = cloud.getEnvironmentSetting();
			return execResult;
		} catch (Exception e) {
			onFailure("Failed during plan execution",e);
			return null;
		}
	}
	//if we get here we expect execution  to fail - expect  tasks status to be "stale" or -"COMPLETED_PARTIAL_SAFE"
	private PlanExecutionResult executeBadUrgentEvacuationPlan(PlanComputationResult computeResult) throws Exception {
		try{
			IJobContext jobContext=computeResult.getJobContext();
			PlanExecutionResult execResult=nbb.executeUrgentEvacuationPlan(jobContext, false, computeResult,5);
			TaskStatus theStatus = execResult.getStatus();
			Assert.assertTrue(" invalid tasks status "+theStatus, theStatus.equals(TaskStatus.STALE)||theStatus.equals(TaskStatus.COMPLETED_PARTIAL_SAFE));
			envSetting = cloud.getEnvironmentSetting();
			return execResult; 
		}catch(Exception e){
			Assert.assertTrue(JUnitUtilities.compareEnvs());
			throw e;
		}
	}

	/**
	 * Expects executePlan to throw. On a throw it checks the VSC map and the environments, then
	 * rethrows. A normal return fails the test.
	 */
	private void executeBadPlan(PlanComputationResult computeResult) throws Exception {
		IJobContext jobContext=computeResult.getJobContext();
		String ensembleId=computeResult.getEnsembleId();
		try{
			nbb.executePlan(jobContext, false, computeResult, false);
		}catch(Exception e){
			validateVscsInDM(ensembleId, jobContext);
			try {
				Assert.assertTrue(JUnitUtilities.compareEnvs());
			} catch (Exception e2) {
				onFailure("Environment not equals",e2);
			}
			throw e;
		}
		onFailure("Computation failed",new RuntimeException());
	}

	/**
	 * Builds host name to VS-name set from the cached envSetting, so it reflects the last refresh.
	 * For example, hosts h1 with a and b and h2 with none give {h1:[a,b], h2:[]}. Duplicate VS
	 * names on one host or duplicate host names fail the test.
	 */
	public Map<String,Set<String>> getPlacement(String ensembleName) {
		Map<String,Set<String>> placement=new HashMap<String,Set<String>>();
		EnsembleSetting ensemble=envSetting.getEnsembleSetting(ensembleName);
		for (HostSetting host : ensemble.getHosts().values()) {
			Set<String>hostVms=new HashSet<String>();
			for(VirtualServerSetting vm: host.getVirtualServers().values()){
				if(!hostVms.add(vm.getVirtualServerName())){
					onFailure("Two VSes with the same name",new RuntimeException());
				}
			}
			if(placement.containsKey(host.getHostName())){
				onFailure("Two hosts with the same name",new RuntimeException());
			}
			placement.put(host.getHostName(), hostVms);
		}
		return placement;
	}

	/**
	 * The constraint is registered with the test advisor first and with the simulator only if the
	 * advisor accepts it. A refusal from either side fails the test.
	 */
	private void addConstr(String ensembleId,ConstraintSetting constraint) {
		if(testAdvisor.addConstraint(ensembleId, constraint)){
			if(!cloud.addConstraint(ensembleId, constraint)){
				onFailure("Failed add constraint to simulator",new RuntimeException());
			}
		}else{
			onFailure("Failed add constraint to test advisor",new RuntimeException());
		}
	}

	public void flushConstraints() {
		testAdvisor.flushConstraints();		
	}

	/**
	 * The helpers below differ only in advice type and rigor. All are REQUIRE except the resilient
	 * constraint, which is WANT with HIGH resiliency. Names are passed unchanged; only the
	 * ensemble name is turned into an id.
	 */
	public void addMayNotLocateConstraint(String ensembleName, Set<String> vsNames, Set<String> hostNames) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		ConstraintSetting constraint = new ConstraintSetting();
		constraint.setAdviceRigorType(AdviceRigorType.REQUIRE);
		constraint.setAdviceType(AdviceType.MAY_NOT_LOCATE);
		constraint.setVsNames(vsNames);
		constraint.setHostNames(hostNames);
		addConstr(ensembleId, constraint);
	}

	public void addMayNotCoLocateConstraint(String ensembleName,Set<String> vsNames) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		ConstraintSetting constraint = new ConstraintSetting();
		constraint.setAdviceRigorType(AdviceRigorType.REQUIRE);
		constraint.setAdviceType(AdviceType.MAY_NOT_COLOCATE);
		constraint.setVsNames(vsNames);
		addConstr(ensembleId, constraint);
	}

	public void addResilientConstraint(String ensembleName,Set<String> vsNames) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		ConstraintSetting constraint=new ConstraintSetting();
		constraint.setAdviceRigorType(AdviceRigorType.WANT);
		constraint.setAdviceType(AdviceType.RESILIENT_VE);
		constraint.setVsNames(vsNames);
		constraint.setResiliencyLevel(ResiliencyLevel.HIGH);
		addConstr(ensembleId, constraint);
	}

	public void addMayOnlyLocateConstraint(String ensembleName,Set<String> vsNames,Set<String> hostNames) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		ConstraintSetting constraint=new ConstraintSetting();
		constraint.setAdviceRigorType(AdviceRigorType.REQUIRE);
		constraint.setAdviceType(AdviceType.MAY_ONLY_LOCATE);
		constraint.setVsNames(vsNames);
		constraint.setHostNames(hostNames);
		addConstr(ensembleId, constraint);
	}

	public void addLockedConstraint(String ensembleName,Set<String> vsNames) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		ConstraintSetting constraint=new ConstraintSetting();
		constraint.setAdviceRigorType(AdviceRigorType.REQUIRE);
		constraint.setAdviceType(AdviceType.LOCKED);
		constraint.setVsNames(vsNames);
		addConstr(ensembleId, constraint);
	}

	public String getHostId(String hostName) {
		return hostName2Id.get(hostName);
	}

	public String getVsId(String vsName) {
		return vmName2Id.get(vsName);
	}

	/**
	 * Passes the host fault injection to the simulator after turning the ensemble and host names
	 * into ids; the other arguments go through unchanged.
	 */
	public void injectHPFA(String ensembleName,
			String hostName, Set<String> keySet, String action, long injectTime, long timeToFailure) {
		String ensembleId = ensembleName2Id.get(ensembleName);
		String hostId = hostName2Id.get(hostName);
		cloud.injectHPFA(ensembleId, hostId, keySet, action, injectTime, timeToFailure);
	}

	/**
	 * Turns the names into host ids or VM ids depending on hostsNotVSes. An unknown name adds a
	 * null id to the set.
	 */
	public void injectUserRequest(String ensembleName, boolean hostsNotVSes, Set<String> nameSet, String action, long injectTime){
		String ensembleId= ensembleName2Id.get(ensembleName);
		Set<String> oidSet= new HashSet<String>();
		if(hostsNotVSes){
			for(String name: nameSet){
				oidSet.add(hostName2Id.get(name));
			}
		}else{
			for(String name: nameSet){
				oidSet.add(vmName2Id.get(name));
			}
		}
		cloud.injectUserRequest(ensembleId,oidSet, action,injectTime);
	}

	public static void runTests(Object testObject) {
		Class<?> testClass= testObject.getClass();
		TreeMap<Integer, Method> vsiTestMethodsTree= new TreeMap<Integer, Method>();
		Method[] allMethods=testClass.getMethods();
		Method before=null;
		Method after=null;
		Method beforeClass=null;
		Method afterClass=null;
		for(Method method: allMethods){
			VsiTest annotation=method.getAnnotation(VsiTest.class);
			if(annotation!=null)
			{
				Integer index=annotation.index();
				vsiTestMethodsTree.put(index, method);	
			}
			if(method.getAnnotation(BeforeClass.class)!=null){
				beforeClass=method;
			}
			if(method.getAnnotation(AfterClass.class)!=null){
				afterClass=method;
			}
			if(method.getAnnotation(Before.class)!=null){
				before=method;
			}
			if(method.getAnnotation(After.class)!=null){
				after=method;
			}
		}

		Method[] vsiTestMethods= vsiTestMethodsTree.values().toArray(new Method[0]);
		// With testReplay at 1 the outer loop runs once, so the class environment is reset only on
		// replays after the first.
		int testReplay=1;
		for(int index=0; index< testReplay; index++)
		{	
			if(index>0){
				resetClassEnvironment(testObject, afterClass, beforeClass);
			}

			for(Method method: vsiTestMethods)
			{	
				System.out.println("#================="+method.getName()+" "+index+" started"+"=================");
				try {
					// Before and After run around each test. If the test throws, its After is
					// skipped because the failure leaves the loop.
					if(before!=null){
						before.invoke(testObject);
					}
					method.invoke(testObject);
					if(after!=null){
						after.invoke(testObject);
					}
				} catch (InvocationTargetException e) {
					Throwable target=e.getTargetException();
					// An assertion failure is rethrown unchanged to keep its original message and
					// stack; any other target exception is printed and turned into a fail with its
					// message.
					if(target instanceof java.lang.AssertionError)
					{
						throw (AssertionError)(target); 
					}
					target.printStackTrace();
					Assert.fail(target.getMessage());
				} catch (Throwable e) {
					e.printStackTrace();
					Assert.fail(e.getMessage());;
				}
				System.out.println("#================="+method.getName()+" "+index+" ended"+"=================");

			}	
		}}

	/**
	 * Runs AfterClass then BeforeClass on the test object to rebuild class-level state between
	 * replays. For a static method reflection ignores the receiver. Invocation errors are printed
	 * and not rethrown, so a replay continues even if a reset step fails.
	 */
	private static void resetClassEnvironment(Object testObject, Method afterClass, Method beforeClass) {
		if(afterClass!=null){
			try {
				afterClass.invoke(testObject,(Object[])null);
			} catch (IllegalArgumentException e) {
				System.out.println(" bad invocationi of afterClass "+e);
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				System.out.println(" bad invocationi of afterClass "+e);
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				System.out.println(" bad invocationi of afterClass "+e);
				e.printStackTrace();
			}
		}
		if(beforeClass!=null){
			try {
				beforeClass.invoke(testObject,(Object[])null);
			} catch (IllegalArgumentException e) {
				System.out.println(" bad invocationi of beforeClass "+e);
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				System.out.println(" bad invocationi of beforeClass "+e);
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				System.out.println(" bad invocationi of beforeClass "+e);
				e.printStackTrace();
			}
		}
	}


}
