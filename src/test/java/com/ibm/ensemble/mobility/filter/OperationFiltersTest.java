/*
 * Exercises the operation filters registered with ServicesFactory, first all of them together
 * through EnvToFilterEnvUtils.filterMOperationSet and then each one alone through filterReadySet.
 * filterReadySet is given the ready list, the running set and the already elected set. JUnit
 * builds a new instance for each test, so the h1 and h2 fields start fresh, and raising h1's
 * consumed concurrency in one test does not reach the others. The relocate helper puts the target
 * host first, then the source, and sets the server priority. Each single-filter test pins down the
 * rule of one filter.
 */
package com.ibm.ensemble.mobility.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ensemble.common.mobility.framework.EnvToFilterEnvUtils;
import com.ibm.ensemble.common.mobility.framework.MHost;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.ensemble.common.mobility.framework.MOperation.OpType;
import com.ibm.ensemble.common.mobility.framework.MOperation.UrgencyType;
import com.ibm.ensemble.common.priority.filter.pubint.IPriorityFilterService;
import com.ibm.ensemble.common.global.concurrency.filter.pubint.IGlobalConcurrencyFilterService;
import com.ibm.ensemble.common.host.concurrency.filter.pubint.IHostConcurrencyFilterService;
import com.ibm.ensemble.common.prerequisite.filter.pubint.IBlockedOperationsFilterService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.vrps.iface.RegisteredOperationFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * The operation filters as the orchestrator reaches them: the registered filters in their order,
 * run over the ready operations of two hosts, h1 and h2, each allowing one active relocation at
 * a time.
 */
public class OperationFiltersTest {

    /**
     * Gives every OpType the same limit.
     */
    private static Map<OpType, Integer> limits(int each) {
        Map<OpType, Integer> limits = new EnumMap<OpType, Integer>(OpType.class);
        for (OpType t : OpType.values()) {
            limits.put(t, each);
        }
        return limits;
    }

    private final MHost h1 = new MHost("h1", limits(1));
    private final MHost h2 = new MHost("h2", limits(1));

    private MOperation relocate(String label, UrgencyType urgency, MHost from, MHost to, int priority) {
        // The host list is target first, then source; priority feeds the priority and mobility
        // filters.
        MOperation op = new MOperation(label, urgency, OpType.ACTIVE_RELOCATION, 10, Arrays.asList(to, from));
        op.setVsPriority(priority);
        return op;
    }

    private static RegisteredOperationFilter filter(String serviceName) {
        // Looks the service up by name and takes its filter view; the cast assumes the service is
        // a RegisteredDomainService.
        return ((com.ibm.ensemble.common.control.services.RegisteredDomainService) ServicesFactory.getService(serviceName)).asOperationFilter();
    }

    /**
     * A new ArrayList, so each call to a filter gets its own mutable list.
     */
    private static List<MOperation> list(MOperation... ops) {
        return new ArrayList<MOperation>(Arrays.asList(ops));
    }

    private static Set<MOperation> none() {
        return new HashSet<MOperation>();
    }

    @Test
    public void registeredFiltersElectOneRelocationPerHostAndHoldBlockedOnes() {
        MOperation vs1 = relocate("vs1", UrgencyType.NORMAL, h1, h2, 0);
        MOperation vs2 = relocate("vs2", UrgencyType.NORMAL, h1, h2, 0);
        MOperation vs3 = relocate("vs3", UrgencyType.NORMAL, h2, h1, 0);
        MOperation after = relocate("after", UrgencyType.NORMAL, h1, h2, 0);
        // "after" is blocked by all three relocations, so it can only be elected once none of them
        // is pending.
        vs1.addBlockedOps(after);
        vs2.addBlockedOps(after);
        vs3.addBlockedOps(after);

        List<RegisteredOperationFilter> filters = ServicesFactory.getOrderedRegisteredOperationFilters();
        // The count of registered filters is pinned, so adding or removing one means changing this
        // test.
        assertEquals(5, filters.size());
        Set<MOperation> elected = EnvToFilterEnvUtils.filterMOperationSet(
                new HashSet<MOperation>(Arrays.asList(vs1, vs2, vs3, after)), none(), filters);

        // vs1 and vs2 both use h1 and h2, which allow one active relocation each; vs3 also uses
        // both hosts, so only one of the three can start, and "after" waits for them.
        assertEquals(1, elected.size());
        assertTrue(!elected.contains(after));
    }

    @Test
    public void priorityFilterKeepsTheHighestPriorityOfTheMostUrgentOperations() {
        RegisteredOperationFilter priority = filter(IPriorityFilterService.SERVICE_NAME);
        MOperation low = relocate("low", UrgencyType.URGENT, h1, h2, 1);
        MOperation high = relocate("high", UrgencyType.URGENT, h1, h2, 7);
        MOperation normal = relocate("normal", UrgencyType.NORMAL, h1, h2, 9);

        // Only URGENT operations compete while any is present: "normal" is dropped despite
        // priority 9, and of the urgent ones only the highest, 7, is kept.
        assertEquals(Collections.singletonList(high), priority.filterReadySet(list(low, high, normal), none(), none()));
        // without urgent operations the list passes unchanged
        List<MOperation> plain = list(normal, relocate("other", UrgencyType.OPTIMIZATION, h2, h1, 3));
        // With no urgent operation the filter returns a list equal to its input.
        assertEquals(plain, priority.filterReadySet(plain, none(), none()));
    }

    @Test
    public void hostConcurrencyFilterHoldsOperationsOnSaturatedHosts() {
        RegisteredOperationFilter hosts = filter(IHostConcurrencyFilterService.SERVICE_NAME);
        MHost h3 = new MHost("h3", limits(1));
        MOperation onBusyHosts = relocate("busy", UrgencyType.NORMAL, h1, h2, 0);
        MOperation onFreeHosts = relocate("free", UrgencyType.NORMAL, h3, new MHost("h4", limits(1)), 0);
        // One active relocation consumed on h1 reaches its limit of 1, so "busy" (h1 to h2) is
        // held while "free" on h3 and h4 passes.
        h1.increaseConsumedConcurrency(OpType.ACTIVE_RELOCATION);

        assertEquals(Collections.singletonList(onFreeHosts),
                hosts.filterReadySet(list(onBusyHosts, onFreeHosts), none(), none()));
    }

    @Test
    public void globalConcurrencyFilterPassesAllOrNothingByIdleWorkers() {
        RegisteredOperationFilter global = filter(IGlobalConcurrencyFilterService.SERVICE_NAME);
        List<MOperation> ready = list(relocate("r", UrgencyType.NORMAL, h1, h2, 0));
        Set<MOperation> running = none();
        // vsi.placementoptimizer.operation.max.worker.threads is 8
        for (int i = 0; i < 7; i++) {
            running.add(relocate("run" + i, UrgencyType.NORMAL, h1, h2, 0));
        }
        // Seven running plus the one ready operation fit within eight workers, so the whole ready
        // list passes.
        assertEquals(ready, global.filterReadySet(ready, running, none()));
        Set<MOperation> elected = new HashSet<MOperation>(Collections.singleton(relocate("e", UrgencyType.NORMAL, h1, h2, 0)));
        // One more already elected leaves no idle worker for the ready operation, and the filter
        // passes nothing rather than a part.
        assertTrue(global.filterReadySet(ready, running, elected).isEmpty());
    }

    @Test
    public void blockedOperationsFilterHoldsOperationsWaitingForOthers() {
        RegisteredOperationFilter blocked = filter(IBlockedOperationsFilterService.SERVICE_NAME);
        MOperation first = relocate("first", UrgencyType.NORMAL, h1, h2, 0);
        MOperation second = relocate("second", UrgencyType.NORMAL, h2, h1, 0);
        MOperation running = relocate("running", UrgencyType.NORMAL, h1, h2, 0);
        // "second" is blocked by the running operation, so it waits; "first" has no blocker and
        // passes.
        running.addBlockedOps(second);

        assertEquals(Collections.singletonList(first), blocked.filterReadySet(list(first, second), 
                new HashSet<MOperation>(Collections.singleton(running)), none()));
    }

    @Test
    public void mobilityFilterTrimsToIdleWorkersKeepingTheHighestPriorities() {
        RegisteredOperationFilter mobility = filter(com.ibm.ensemble.common.mobility.filter.pubint.IMobilityFilterService.SERVICE_NAME);
        // A limit of 10 per host and distinct hosts keep host limits from trimming anything here.
        Map<OpType, Integer> wide = limits(10);
        Set<MOperation> running = none();
        for (int i = 0; i < 6; i++) {
            running.add(new MOperation("run" + i, UrgencyType.NORMAL, OpType.ACTIVE_RELOCATION, 10,
                    Arrays.asList(new MHost("r" + i, wide), new MHost("s" + i, wide))));
        }
        List<MOperation> ready = new ArrayList<MOperation>();
        for (int p = 1; p <= 4; p++) {
            MOperation op = new MOperation("p" + p, UrgencyType.URGENT, OpType.ACTIVE_RELOCATION, 10,
                    Arrays.asList(new MHost("a" + p, wide), new MHost("b" + p, wide)));
            op.setVsPriority(p);
            ready.add(op);
        }
        // 8 workers, 6 running: the two operations of highest priority are kept
        List<MOperation> kept = mobility.filterReadySet(ready, running, none());
        // Priorities are 1 to 4 in list order, so the two kept, 3 and 4, are subList(2, 4).
        assertEquals(new HashSet<MOperation>(ready.subList(2, 4)), new HashSet<MOperation>(kept));
    }

    @Test
    public void mobilityFilterElectsAnUrgentRelocationThatAnotherOfOtherPriorityWaitsFor() {
        RegisteredOperationFilter mobility = filter(com.ibm.ensemble.common.mobility.filter.pubint.IMobilityFilterService.SERVICE_NAME);
        MOperation first = relocate("first", UrgencyType.URGENT, h1, h2, 1);
        MOperation waiting = relocate("waiting", UrgencyType.URGENT, h2, h1, 5);
        // "waiting" is blocked by "first" and is not in the ready list, so its priority of 5 does
        // not outrank "first".
        first.addBlockedOps(waiting);

        // only "first" is ready; the priority of the one waiting for it is not among the ready ones
        assertEquals(Collections.singletonList(first), mobility.filterReadySet(list(first), none(), none()));
    }
}
