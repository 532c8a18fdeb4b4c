/*
 * Tests the compatibility advisor on a KVM SmallEnsemble. Each test changes at most one field of
 * the ensemble, gets a freshly created advisor from ServicesFactory through advice(), and checks
 * the MAY_NOT_LOCATE advice returned for the built ensemble.
 */
package com.ibm.ensemble.compatibilityadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.ensemble.common.compatibilityadvisor.pubint.ICompatibilityAdvisorService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.MayNotLocateAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;

/**
 * The compatibility advisor on the small ensemble as a KVM pool: h1 has four cores, h2 two.
 */
public class CompatibilityAdvisorServiceImplTest {

    /**
     * JUnit 4 builds a new test object for each test method, so one test's changes to this
     * ensemble never reach another.
     */
    private final SmallEnsemble ensemble = new SmallEnsemble(EnsembleInfo.EnsembleType.KVM);

    /**
     * A fresh advisor each time: the registered one remembers the ensembles it has seen.
     */
    private Set<AdviceElement> advice() {
        // Flushing first makes getService create a new instance, so no ensemble seen by an earlier
        // test affects the result.
        ServicesFactory.flushService(ICompatibilityAdvisorService.SERVICE_NAME);
        ICompatibilityAdvisorService service =
                (ICompatibilityAdvisorService) ServicesFactory.getService(ICompatibilityAdvisorService.SERVICE_NAME);
        return service.asAdvisor().getOptimizedPlacementAdvice(SmallEnsemble.jobContext(), ensemble.build());
    }

    @Test
    public void aServerWithMoreVirtualCpusThanAHostHasCoresMayNotLocateThere() {
        // Four vCPUs fit h1's four cores but not h2's two, so the one advice element forbids vs1
        // only on h2, as a REQUIRE rule and not an evacuation.
        ensemble.vs1.setVCPUs(4);
        Set<AdviceElement> advice = advice();

        assertEquals(1, advice.size());
        MayNotLocateAdviceElement ae = (MayNotLocateAdviceElement) advice.iterator().next();
        assertEquals(AdviceElementType.MAY_NOT_LOCATE_AE, ae.getAdviceElementType());
        assertEquals(AdviceRigorType.REQUIRE, ae.getAdviceRigor());
        assertFalse(ae.isEvac());
        assertEquals(Collections.singleton(new SAVirtualEntityID("vs1")), ae.getVirtualEntityIDs());
        assertEquals(Collections.singleton(new SAPhysicalEntityID("h2")), ae.getPhysicalEntityIDs());
    }

    @Test
    public void theAdviceGivesEachReasonOnce() {
        ensemble.vs1.setVCPUs(4);
        String reason = advice().iterator().next().getReason();

        // Equal first and last indices mean the phrase is not repeated in the reason text.
        assertEquals(reason, reason.indexOf("VCPU core number"), reason.lastIndexOf("VCPU core number"));
    }

    @Test
    public void hostsOfAnotherOperatingSystemAreRuledOutForEachOthersServers() {
        // h1 keeps version 6.1 while h2 now reports 5.0. vs1 and vs2, on h1, are each barred from
        // h2 and vs3, on h2, is barred from h1, giving 3 elements.
        ensemble.h2.setOsVersion("5.0");
        Set<AdviceElement> advice = advice();

        // each server may not move to the host of the other system
        assertEquals(3, advice.size());
        for (AdviceElement ae : advice) {
            String vs = ae.getVirtualEntityIDs().iterator().next().toString();
            String forbidden = vs.equals("vs3") ? "h1" : "h2";
            assertEquals(Collections.singleton(new SAPhysicalEntityID(forbidden)), ae.getPhysicalEntityIDs());
        }
    }

    @Test
    public void compatibleHostsGiveNoAdvice() {
        // With the ensemble unchanged, both hosts match every server, so there is no advice at
        // all.
        assertTrue(advice().isEmpty());
    }
}
