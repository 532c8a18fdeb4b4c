package com.ibm.ensemble.placementorchestrator.tasks;

import static org.junit.Assert.assertEquals;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;

import org.junit.Test;

/**
 * Tasks leave the scheduler's queue most urgent first.
 */
public class OptimizationTaskTest {

    @Test
    public void aCriticalEvacuationLeavesTheQueueBeforeAUserWaitingTask() throws Exception {
        IJobContext job = SmallEnsemble.jobContext();
        OptimizationTask userWaiting = new CheckComplianceTask(job, false, true, new HashSet<IPlacementService.OptimizationGoal>());
        OptimizationTask critical = new RetrieveEvacuationPlanTask(job, false, Collections.singleton("vs1"),
                IPlacementService.MigrationMethod.LIVE_MIGRATION, new HashSet<IPlacementService.OptimizationGoal>());
        PriorityBlockingQueue<OptimizationTask> queue = new PriorityBlockingQueue<OptimizationTask>();
        queue.add(userWaiting);
        queue.add(critical);
        assertEquals(critical, queue.take());
        assertEquals(userWaiting, queue.take());
    }
}
