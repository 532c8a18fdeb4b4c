package com.ibm.ensemble.nbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.operation.common.iface.CreateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.control.services.DomainRegistry;
import com.ibm.ensemble.common.control.services.ServiceRegistry;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;
import com.ibm.ensemble.datamodel.util.pubint.ThreeHostEnsemble;
import com.ibm.ensemble.northboundbroker.result.FlowResult;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The placement jobs through the northbound placement service, the orchestrator, the optimizer
 * and the default adapter stack (the APC adapter), on the three-host ensemble; the deployment
 * also with the solver adapter's stack. The data model, the southbound
 * service and the capacity advice are the tests' own (their parts are not in these tests).
 */
public class PlacementJobsTest {

	private static final String[][] SETTINGS = {
			{ "vsi.properties.domain.path", "placementjobs" },
			{ "vsi.properties.serviceconfig.path", "placementjobs" },
			{ "com.ibm.ensemble.datamodel.util.pubint.IDataModelService", JobsDataModel.class.getName() },
			{ "com.ibm.ensemble.common.southbound.pubint.ISouthBoundService",
					"com.ibm.ensemble.southbound.dummy.DummySouthBoundServiceImpl" },
			{ "com.ibm.ensemble.common.capacityadvisor.pubint.ICapacityAdvisorService", JobsCapacityAdvisor.class.getName() } };

	private static final String STACK_NAME = "vsi.placementoptimizer.stacked.stackname";

	private ThreeHostEnsemble three;
	private final IJobContext job = SmallEnsemble.jobContext();
	private final IPlacementService nbb = ServicesFactory.getNorthBoundBrokerService();

	private static void reconfigure() {
		Configuration.init();
		ServiceRegistry.init();
		DomainRegistry.init();
		for (String[] s : SETTINGS)
			ServicesFactory.flushService(s[0]);
	}

	@BeforeClass
	public static void useTheTestServices() {
		for (String[] s : SETTINGS)
			System.setProperty(s[0], s[1]);
		reconfigure();
	}

	@AfterClass
	public static void restoreTheServices() {
		for (String[] s : SETTINGS)
			System.clearProperty(s[0]);
		reconfigure();
	}

	@Before
	public void freshEnsemble() {
		three = new ThreeHostEnsemble();
		JobsDataModel.ensemble = three.ensemble;
		JobsCapacityAdvisor.newMemoryDemand = 4096L;
		JobsCapacityAdvisor.apart.clear();
	}

	/** Each moving or created server of the plan, by name, with its target host. */
	private static Map<String, String> targets(PlanComputationResult r) {
		Map<String, String> targets = new TreeMap<String, String>();
		for (Operation op : r.getPlan().getOperations())
			targets.put(op.getParam(ParamNames.VEID_PARAM).getValue() + ":" + op.getOpClass().getSimpleName(),
					op.getParam(ParamNames.TRG_PE_PARAM).getValue().toString());
		return targets;
	}

	private void assertTheDeployPlanGivesTheNewServerAHost() throws Exception {
		PlanComputationResult r = nbb.computeDeployVSCPlan(job, false, three.toDeploy, false);

		assertEquals(r.toString(), TaskStatus.COMPLETED_OK, r.getStatus());
		Map<String, String> targets = targets(r);
		assertEquals(targets.toString(), 1, targets.size());
		assertTrue(targets.toString(), targets.containsKey("vs4:" + CreateVEOperation.class.getSimpleName()));
	}

	@Test
	public void aDeployPlanGivesTheNewServerAHost() throws Exception {
		assertTheDeployPlanGivesTheNewServerAHost();
	}

	@Test
	public void theSolverAdapterAlsoGivesTheNewServerAHost() throws Exception {
		Properties config = Configuration.getInstance().getServiceConfigProperties();
		config.setProperty(STACK_NAME, "mip");
		try {
			assertTheDeployPlanGivesTheNewServerAHost();
		} finally {
			config.setProperty(STACK_NAME, "default");
		}
	}

	@Test
	public void anEvacuationPlanMovesTheServersOffTheHost() throws Exception {
		PlanComputationResult r = nbb.computeEvacuationPlan(job, false, Collections.singleton("h1"), false,
				IPlacementService.MigrationMethod.LIVE_MIGRATION, false, false,
				new HashSet<IPlacementService.OptimizationGoal>());

		assertEquals(r.toString(), TaskStatus.COMPLETED_OK, r.getStatus());
		Map<String, String> targets = targets(r);
		String relocate = ":" + RelocateVEOperation.class.getSimpleName();
		assertEquals(targets.toString(), 2, targets.size());
		assertNotEquals("h1", targets.get("vs1" + relocate));
		assertNotEquals("h1", targets.get("vs2" + relocate));
	}

	@Test
	public void complianceReportsTheBrokenAntiCollocation() throws Exception {
		try {
			nbb.checkCompliance(job, false);
			fail("vs1 and vs2 share h1 against the advice");
		} catch (InvalidPlacementException ipe) {
			assertEquals(1, ipe.getAEViolations().size());
			AdviceElementViolation v = ipe.getAEViolations().iterator().next();
			assertEquals(AdviceElementType.MAY_NOT_COLLOCATE_AE, v.getViolatedAdviceElement().getAdviceElementType());
			assertEquals(Collections.singleton((PhysicalEntityID) new SAPhysicalEntityID("h1")), v.getPhysicalEntityIDs());
			assertEquals(2, v.getVirtualEntityIDs().size());
		}
	}

	@Test
	public void anExecutedPlanEndsAndPutsTheServerOnItsHost() throws Exception {
		PlanComputationResult r = nbb.computeDeployVSCPlan(job, false, three.toDeploy, false);
		String host = targets(r).values().iterator().next();

		FlowResult done = nbb.executePlan(job, false, r);

		assertEquals(done.toString(), TaskStatus.COMPLETED_OK, done.getStatus());
		assertEquals(host, three.ensemble.getVS("vs4").getHsId());
	}

	/**
	 * The required advice that the deployment of vs4 breaks: rather than collocate or overfill a
	 * host, the adapter leaves vs4 out against its must-place advice.
	 */
	private void assertVs4IsLeftOut() throws Exception {
		try {
			nbb.computeDeployVSCPlan(job, false, three.toDeploy, false);
			fail("the deployment breaks required advice");
		} catch (InvalidPlacementException ipe) {
			assertEquals(ipe.toString(), 1, ipe.getAEHardViolations().size());
			AdviceElementViolation v = ipe.getAEHardViolations().iterator().next();
			assertEquals(AdviceElementType.VE_PLACEMENT_AE, v.getViolatedAdviceElement().getAdviceElementType());
			assertEquals(Collections.singleton(new SAVirtualEntityID("vs4")), v.getVirtualEntityIDs());
		}
	}

	@Test
	public void anAntiCollocationThatCannotBeMetLeavesTheNewServerOut() throws Exception {
		for (String id : new String[] { "vs1", "vs2", "vs3", "vs4" })
			JobsCapacityAdvisor.apart.add(new SAVirtualEntityID(id));
		assertVs4IsLeftOut();
	}

	@Test
	public void aServerTooBigForEveryHostIsLeftOut() throws Exception {
		JobsCapacityAdvisor.newMemoryDemand = 20000L;
		assertVs4IsLeftOut();
	}
}
