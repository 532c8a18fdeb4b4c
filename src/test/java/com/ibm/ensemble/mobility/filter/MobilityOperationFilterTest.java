/*
 * Runs the filters registered with ServicesFactory, in the order it returns them, over two
 * relocations through EnvToFilterEnvUtils.filterMOperationSet, with an empty second set. Both
 * relocations are expected to be elected, since the four hosts are all different.
 */
package com.ibm.ensemble.mobility.filter;

import static org.junit.Assert.assertEquals;

import com.ibm.ensemble.common.mobility.framework.EnvToFilterEnvUtils;
import com.ibm.ensemble.common.mobility.framework.MHost;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.ensemble.common.mobility.framework.MOperation.OpType;
import com.ibm.ensemble.common.mobility.framework.MOperation.UrgencyType;
import com.ibm.ensemble.common.services.factory.ServicesFactory;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * The election over the registered filters, the mobility filter last: two relocations on four
 * separate hosts, each host allowing one relocation at a time.
 */
public class MobilityOperationFilterTest {

    /**
     * Every operation type gets a limit of 1 on each host; the host list puts the target first and
     * the source second.
     */
    private static MOperation relocate(String label, String from, String to) {
        Map<OpType, Integer> limits = new EnumMap<OpType, Integer>(OpType.class);
        for (OpType t : OpType.values()) {
            limits.put(t, 1);
        }
        return new MOperation(label, UrgencyType.NORMAL, OpType.ACTIVE_RELOCATION, 10,
                Arrays.asList(new MHost(to, limits), new MHost(from, limits)));
    }

    @Test
    public void twoIndependentRelocationsAreBothElected() {
        MOperation a = relocate("a", "h1", "h2");
        MOperation b = relocate("b", "h3", "h4");
        Set<MOperation> elected = EnvToFilterEnvUtils.filterMOperationSet(new HashSet<MOperation>(Arrays.asList(a, b)),
                new HashSet<MOperation>(), ServicesFactory.getOrderedRegisteredOperationFilters());
        // Each host is used by one relocation only, so the per-host limit of one removes nothing.
        assertEquals(new HashSet<MOperation>(Arrays.asList(a, b)), elected);
    }
}
