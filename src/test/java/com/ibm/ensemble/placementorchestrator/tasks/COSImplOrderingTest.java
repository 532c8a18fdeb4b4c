/*
 * Checks how the orchestrator runs a plan while an earlier asynchronous plan is still busy, and
 * the order in which the task queue releases tasks. startSlowly starts the earlier plan with slow
 * relocations and waits half a second, so that plan is still running when the next one is
 * executed. waitForAsyncTasksToComplete then lets it finish before the placement is read from the
 * simulated cloud by host name. Rules added through the driver are flushed once each plan has been
 * computed.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ensemble.test.driver.TestDriverDeployTest;
import com.ibm.CloudSimulator.Cloud;
import com.ibm.CloudSimulator.EMCommand;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.test.driver.TestDriver;
import com.ibm.ensemble.test.driver.TestDriver.TestCase;
import com.ibm.ensemble.test.utils.JUnitUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/**
 * Plans appended to the operation set while an earlier plan still runs, through the test driver:
 * the earlier plan evacuates host1 and is carried out asynchronously, each relocation taking 3 s.
 * Env.xml: host1 (16 GB) holds vs1 and vs2, host2 (6 GB) holds vs3, and the new server (newvsc)
 * needs 7 GB; ThreeHosts.xml: vs1 on host1, vs2 on host2, host3 empty. And the order in which the
 * scheduler's queue hands out tasks.
 */
public class COSImplOrderingTest {

    /**
     * A new driver is made before each test, and each test loads its own environment file into it.
     */
    private TestDriver driver;
    private IPlacementService nbb;

    @AfterClass
    public static void restoreTheServices() throws Exception {
        TestDriverDeployTest.restoreTheServices();
    }

    @Before
    public void startTheDriver() {
        driver = new TestDriver("COSImplOrderingTest", false, false);
        nbb = ServicesFactory.getNorthBoundBrokerService();
    }

    private static Set<String> set(String... names) {
        return new HashSet<String>(Arrays.asList(names));
    }

    /**
     * Reads the simulator's current placement on ensemble ens1, giving the server names on the
     * host.
     */
    private static Set<String> placedOn(String host) {
        return Cloud.getInstance().getEnvironmentSetting().getEnsembleSetting("ens1").getHostSetting(host).getVirtualServers().keySet();
    }

    /** Starts the plan asynchronously, each relocation taking 3 s. */
    private PlanExecutionResult startSlowly(PlanComputationResult plan) throws Exception {
        // The 3 s delay is set before execution starts. The 500 ms sleep lets the asynchronous
        // plan begin under that delay before the delay is set back to 0 and the caller continues.
        Cloud.getInstance().setReasponseTime(EMCommand.RELOCATE_VS, 3000L);
        PlanExecutionResult started = nbb.executePlan(plan.getJobContext(), true, plan, false);
        Thread.sleep(500);
        Cloud.getInstance().setReasponseTime(EMCommand.RELOCATE_VS, 0L);
        return started;
    }

    @Test(timeout = 30000)
    public void aDeployAppendedToAnEvacuationIsCarriedOut() throws Exception {
        driver.initializeFromEnvironment("Env.xml");
        PlanExecutionResult evacuation = startSlowly(driver.computeEvacuatePlan("ens1", true, set("host1"), true, TestCase.POSITIVE));
        // vs3 may only be on host1. This rule is in force only while the deploy plan is computed;
        // flushConstraints then drops it, so it no longer applies when the deploy plan is
        // executed.
        driver.addMayOnlyLocateConstraint("ens1", set("vs3"), set("host1"));
        PlanComputationResult dep = driver.computeDeployPlan("ens1", "newvsc", false, null, true, TestCase.POSITIVE);
        driver.flushConstraints();
        driver.executePlan(dep, TestCase.POSITIVE);
        JUnitUtilities.waitForAsyncTasksToComplete(nbb, 30000, evacuation);
        // vs1, vs2 and vs3 plus newvsc make four servers, and all four must end up on host1 or
        // host2.
        assertEquals(4, placedOn("host1").size() + placedOn("host2").size());
    }

    @Test(timeout = 30000)
    public void anEvacuationOfTheTargetHostWaitsForTheMoveOntoIt() throws Exception {
        driver.initializeFromEnvironment("ThreeHosts.xml");
        // Barring vs1 from host3 leaves host2 as the only target of the first evacuation.
        driver.addMayNotLocateConstraint("ens1", set("vs1"), set("host3"));
        PlanComputationResult move = driver.computeEvacuatePlan("ens1", true, set("host1"), true, TestCase.POSITIVE);
        driver.flushConstraints();
        // The second plan is computed before the first runs, and it bars vs1 and vs2 from host1.
        // The test expects both servers to land on host3, which needs the evacuation of host2 to
        // wait until vs1 has moved onto host2.
        driver.addMayNotLocateConstraint("ens1", set("vs1", "vs2"), set("host1"));
        PlanComputationResult evacuation = driver.computeEvacuatePlan("ens1", true, set("host2"), true, TestCase.POSITIVE);
        driver.flushConstraints();
        PlanExecutionResult moving = startSlowly(move);
        driver.executePlan(evacuation, TestCase.POSITIVE);
        JUnitUtilities.waitForAsyncTasksToComplete(nbb, 30000, moving);
        assertEquals(set("vs1", "vs2"), placedOn("host3"));
    }

    @Test
    public void theMostUrgentTaskLeavesTheQueueFirst() throws Exception {
        driver.initializeFromEnvironment("Env.xml");
        IJobContext job = JUnitUtilities.createJobContext("COSImplOrderingTest", Cloud.getInstance().getEnvironmentSetting().getEnsembleSetting("ens1").getEnsembleId());
        OptimizationTask userWaiting = new CheckComplianceTask(job, false, true, new HashSet<IPlacementService.OptimizationGoal>());
        OptimizationTask critical = new RetrieveEvacuationPlanTask(job, false, Collections.singleton(driver.getVsId("vs1")),
                IPlacementService.MigrationMethod.LIVE_MIGRATION, new HashSet<IPlacementService.OptimizationGoal>());
        // PriorityBlockingQueue releases by the natural ordering of its elements, not by insertion
        // order. Because critical is added last yet must be taken first, the ordering of
        // OptimizationTask has to rank it ahead; == checks that the very same object comes out.
        PriorityBlockingQueue<OptimizationTask> queue = new PriorityBlockingQueue<OptimizationTask>();
        queue.add(userWaiting);
        queue.add(critical);
        assertTrue(queue.take() == critical);
    }
}
