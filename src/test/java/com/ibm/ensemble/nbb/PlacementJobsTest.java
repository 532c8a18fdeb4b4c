/*
 * Runs placement jobs end to end through the northbound broker and checks what comes back. Before
 * each test, the three-host ensemble is rebuilt in the dummy data model. The test then asks the
 * broker for a deploy plan, an evacuation plan or a compliance check. It inspects either the
 * plan's operations or the advice violations carried by the thrown InvalidPlacementException.
 * Class-level hooks set system properties and re-initialise the registries before any test, then
 * clear them and re-initialise again afterwards. Test-advisor rules are emptied before each test
 * and added per test through keepApart.
 */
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
import com.ibm.ensemble.common.testadvisor.pubint.ITestAdvisorService;
import com.ibm.ensemble.datamodel.util.pubint.DMStoreOperation;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;
import com.ibm.ensemble.datamodel.util.pubint.ThreeHostEnsemble;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCRepository;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.ensemble.test.DummyDB;
import com.ibm.ensemble.test.DummyDMUtils;
import com.ibm.ensemble.test.advisor.TestAdvisorService;
import com.ibm.ensemble.test.env.ConstraintSetting;
import com.ibm.ensemble.test.env.Environment.AdviceRigorType;
import com.ibm.ensemble.test.env.Environment.AdviceType;
import com.ibm.ensemble.test.utils.JUnitUtilities;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.ArrayList;
import java.util.Arrays;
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
 * and the default adapter stack (the APC adapter), on the three-host ensemble held in the
 * simulated data model (DummyDB), with the project's advisors; the deployment also with the
 * solver adapter's stack. The server to deploy is made from its OVF by the VSC repository, the
 * anti-collocation rules come from the test advisor, and the southbound service only updates the
 * data model.
 */
public class PlacementJobsTest {

	/**
	 * Each row is a system property name and its value. The properties are set before the class
	 * runs and cleared after it. reconfigure also passes every name to
	 * ServicesFactory.flushService, which includes the two path rows as well as the
	 * interface-named rows.
	 */
	private static final String[][] SETTINGS = {
			{ "vsi.properties.domain.path", "placementjobs" },
			{ "vsi.properties.serviceconfig.path", "placementjobs" },
			{ "com.ibm.ensemble.datamodel.util.pubint.IDataModelService", DummyDMUtils.class.getName() },
			{ "com.ibm.ensemble.common.southbound.pubint.ISouthBoundService",
					"com.ibm.ensemble.southbound.dummy.DummySouthBoundServiceImpl" },
			{ "com.ibm.ensemble.common.testadvisor.pubint.ITestAdvisorService", TestAdvisorService.class.getName() },
			{ "com.ibm.ensemble.common.datamodelhandler.pubint.IDataModelHandler",
					"com.ibm.ensemble.datamodelhandler.DataModelHandler" },
			{ "com.ibm.ensemble.datamodel.util.pubint.IVSCRepositoryService", VSCRepository.class.getName() } };

	/**
	 * Service-config key read for the adapter stack. The solver test sets it to mip and puts back
	 * default.
	 */
	private static final String STACK_NAME = "vsi.placementoptimizer.stacked.stackname";

	/**
	 * Rebuilt before each test, and its hosts and servers seed the dummy data model. The seeded
	 * placement has vs1 and vs2 together on h1, as the evacuation and compliance tests rely on.
	 */
	private ThreeHostEnsemble three;
	/**
	 * JUnit 4 makes a new instance for each test method, so every test gets its own job context.
	 */
	private final IJobContext job = SmallEnsemble.jobContext();
	private final IPlacementService nbb = ServicesFactory.getNorthBoundBrokerService();

	/**
	 * The order matters: configuration, service registry and domain registry are re-read first,
	 * then each listed name is flushed. Both hooks call this right after changing the system
	 * properties so that later lookups are made with the current settings.
	 */
	private static void reconfigure() {
		Configuration.init();
		ServiceRegistry.init();
		DomainRegistry.init();
		for (String[] s : SETTINGS)
			ServicesFactory.flushService(s[0]);
	}

	@BeforeClass
	public static void useTheTestServices() {
		// The properties must be set before reconfigure runs, or the registries would be re-read
		// with the old values.
		for (String[] s : SETTINGS)
			System.setProperty(s[0], s[1]);
		reconfigure();
	}

	@AfterClass
	public static void restoreTheServices() {
		// The properties are cleared before reconfigure, so test classes that run later are
		// configured without these settings.
		for (String[] s : SETTINGS)
			System.clearProperty(s[0]);
		reconfigure();
	}

	@Before
	public void freshEnsemble() throws Exception {
		// cleanDMAll runs before anything is created, so hosts, servers or an ensemble left by an
		// earlier test cannot leak in. Hosts are then written into the ensemble, and the servers
		// added.
		three = new ThreeHostEnsemble();
		DummyDB.cleanDMAll();
		DummyDB.createEnsemble("pool", EnsembleInfo.EnsembleType.KVM, SmallEnsemble.ENSEMBLE_ID, false);
		for (String hs : three.ensemble.getHSIds())
			DummyDB.updateHS(job, three.ensemble.getHS(hs), DMStoreOperation.UPDATE);
		for (String vsc : three.ensemble.getVSCIds())
			DummyDB.addVSC(SmallEnsemble.ENSEMBLE_ID, three.ensemble.getVSC(vsc), false);
		((ITestAdvisorService) ServicesFactory.getService(ITestAdvisorService.class.getName()))
				.loadConstraintSettings(SmallEnsemble.ENSEMBLE_ID, new ArrayList<ConstraintSetting>());
	}

	/** The server vs4 of the given memory, made from its OVF as a deployment makes it. */
	private VSCInfo vs4(long memoryMB) throws Exception {
		// The OVF is read from the classpath as UTF-8 on every call. vs4(2048) writes 2048*1024 =
		// 2097152, the same text it replaces, so that call uses the OVF as read. vs4(20000) writes
		// 20480000 instead.
		String ovf = new String(getClass().getResourceAsStream("/placementjobs/vs4.ovf").readAllBytes(), "UTF-8");
		return JUnitUtilities.createVSCInfo(job, SmallEnsemble.ENSEMBLE_ID,
				ovf.replace("2097152", String.valueOf(memoryMB * 1024)), false);
	}

	/** A required rule of the test advisor that keeps the named servers apart. */
	private static void keepApart(String... names) {
		// The rule is MAY_NOT_COLOCATE with REQUIRE rigor over a set of names, so a name given
		// twice counts once. It is added to the rules loaded empty in freshEnsemble.
		ConstraintSetting apart = new ConstraintSetting();
		apart.setAdviceType(AdviceType.MAY_NOT_COLOCATE);
		apart.setAdviceRigorType(AdviceRigorType.REQUIRE);
		apart.setVsNames(new HashSet<String>(Arrays.asList(names)));
		((ITestAdvisorService) ServicesFactory.getService(ITestAdvisorService.class.getName()))
				.addConstraint(SmallEnsemble.ENSEMBLE_ID, apart);
	}

	/** Each moving or created server of the plan, by name, with its target host. */
	private static Map<String, String> targets(PlanComputationResult r) {
		// Keys look like "vs1:RelocateVEOperation" and map to the target host id as text. The
		// TreeMap sorts them for stable failure messages. A server with two operations of the same
		// class would keep only the last target.
		Map<String, String> targets = new TreeMap<String, String>();
		for (Operation op : r.getPlan().getOperations())
			targets.put(op.getParam(ParamNames.VEID_PARAM).getValue() + ":" + op.getOpClass().getSimpleName(),
					op.getParam(ParamNames.TRG_PE_PARAM).getValue().toString());
		return targets;
	}

	private void assertTheDeployPlanGivesTheNewServerAHost() throws Exception {
		// A 2048 MB server is meant to fit a host. The plan must then hold exactly one operation,
		// a CreateVEOperation for the first VS id of the new server.
		VSCInfo vsc = vs4(2048L);
		PlanComputationResult r = nbb.computeDeployVSCPlan(job, false, vsc, false);

		assertEquals(r.toString(), TaskStatus.COMPLETED_OK, r.getStatus());
		Map<String, String> targets = targets(r);
		assertEquals(targets.toString(), 1, targets.size());
		assertTrue(targets.toString(), targets.containsKey(vsc.getVSIds().iterator().next() + ":"
				+ CreateVEOperation.class.getSimpleName()));
	}

	@Test
	public void aDeployPlanGivesTheNewServerAHost() throws Exception {
		assertTheDeployPlanGivesTheNewServerAHost();
	}

	@Test
	public void theSolverAdapterAlsoGivesTheNewServerAHost() throws Exception {
		// The properties object is changed in place. The finally block puts default back even when
		// the assertion fails, so later tests still run on the default stack.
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
		// Evacuates h1, which holds vs1 and vs2 in the seeded ensemble. The plan must have exactly
		// two relocations, one for each of those servers, and neither may target h1.
		PlanComputationResult r = nbb.computeEvacuationPlan(job, false, Collections.singleton("h1"), true,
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
		// vs1 and vs2 already share h1, so a required rule keeping them apart makes the current
		// placement non-compliant. The single violation must be of the may-not-collocate type,
		// name h1 alone and name both servers.
		keepApart("vs1", "vs2");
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

	/**
	 * The required advice that the deployment of vs4 breaks: rather than collocate or overfill a
	 * host, the adapter leaves a server out against its must-place advice (vs4 when it fits no
	 * host).
	 */
	private void assertAServerIsLeftOut(long memoryMB, boolean vs4) throws Exception {
		// A required advice is expected to be broken, so the broker must throw. There must be
		// exactly one hard violation, of the VE placement type, naming one server. When vs4 is
		// true, that server must be the new one.
		VSCInfo vsc = vs4(memoryMB);
		try {
			nbb.computeDeployVSCPlan(job, false, vsc, false);
			fail("the deployment breaks required advice");
		} catch (InvalidPlacementException ipe) {
			assertEquals(ipe.toString(), 1, ipe.getAEHardViolations().size());
			AdviceElementViolation v = ipe.getAEHardViolations().iterator().next();
			assertEquals(AdviceElementType.VE_PLACEMENT_AE, v.getViolatedAdviceElement().getAdviceElementType());
			assertEquals(1, v.getVirtualEntityIDs().size());
			if (vs4)
				assertEquals(Collections.singleton(new SAVirtualEntityID(vsc.getVSIds().iterator().next())),
						v.getVirtualEntityIDs());
		}
	}

	@Test
	public void anAntiCollocationThatCannotBeMetLeavesAServerOut() throws Exception {
		// Four servers kept pairwise apart cannot fit on three hosts, so one must be left out.
		// Which one is not fixed, hence vs4 is false.
		keepApart("vs1", "vs2", "vs3", "vs4");
		assertAServerIsLeftOut(2048L, false);
	}

	@Test
	public void aServerTooBigForEveryHostIsLeftOut() throws Exception {
		// With 20000 MB written into the OVF, the new server fits no host. It is therefore the one
		// left out, and vs4 is true.
		assertAServerIsLeftOut(20000L, true);
	}
}
