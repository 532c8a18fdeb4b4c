/*
 * Calls the population advisor directly and checks the evacuation advice it returns: the types,
 * rigor and targets of its elements. Each test gets a new SmallEnsemble and job context, because
 * JUnit builds a new instance per test. A test may change the job's invocation qualifiers or a
 * server's encapsulation flag before asking for advice on ensemble.build().
 */
package com.ibm.ensemble.populationadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.MayNotLocateAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * The population advisor on the small ensemble, evacuating vs3 from h2.
 */
public class PopulationAdvisorServiceImplTest {

    private final SmallEnsemble ensemble = new SmallEnsemble(EnsembleInfo.EnsembleType.TEST);
    private final IJobContext job = SmallEnsemble.jobContext();
    private final Set<VirtualEntityID> vs3 = Collections.<VirtualEntityID>singleton(new SAVirtualEntityID("vs3"));

    /**
     * The advice for evacuating vs3 is keyed by element type. If two elements share a type, only
     * the last one put is kept.
     */
    private Map<AdviceElementType, AdviceElement> evacuationAdvice() {
        RegisteredAdvisor advisor = ServicesFactory.getPopulationAdvisorService().asAdvisor();
        Map<AdviceElementType, AdviceElement> byType = new EnumMap<AdviceElementType, AdviceElement>(AdviceElementType.class);
        for (AdviceElement ae : advisor.getEvacVEPlacementAdvice(job, ensemble.build(), vs3)) {
            byType.put(ae.getAdviceElementType(), ae);
        }
        return byType;
    }

    /**
     * The qualifier is added to the set already stored on the job, so the job must hold a set
     * under INVOCATION_QUALIFIERS before this runs.
     */
    @SuppressWarnings("unchecked")
    private void qualify(IJob.InvocationQualifier qualifier) {
        ((Set<IJob.InvocationQualifier>) job.getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS)).add(qualifier);
    }

    @Test
    public void anEvacuatedServerMustStayPlacedButNotOnItsHost() {
        Map<AdviceElementType, AdviceElement> advice = evacuationAdvice();

        // The placement element covers three servers, so vs3 must stay placed along with the
        // others.
        assertEquals(3, advice.get(AdviceElementType.VE_PLACEMENT_AE).getVirtualEntityIDs().size());
        // vs3 is kept off h2 with REQUIRE rigor and is marked as an evacuation.
        MayNotLocateAdviceElement away = (MayNotLocateAdviceElement) advice.get(AdviceElementType.MAY_NOT_LOCATE_AE);
        assertEquals(AdviceRigorType.REQUIRE, away.getAdviceRigor());
        assertTrue(away.isEvac());
        assertEquals(vs3, away.getVirtualEntityIDs());
        assertEquals(Collections.singleton(new SAPhysicalEntityID("h2")), away.getPhysicalEntityIDs());
    }

    @Test
    public void allowingEncapsulationOnlyAsksTheServerToLeave() {
        // With ALLOW_ENCAPSULATION, the may-not-locate element drops from REQUIRE to WANT.
        qualify(IJob.InvocationQualifier.ALLOW_ENCAPSULATION);
        assertEquals(AdviceRigorType.WANT, evacuationAdvice().get(AdviceElementType.MAY_NOT_LOCATE_AE).getAdviceRigor());
    }

    @Test
    public void noRelocationGivesNoAdvice() {
        // With NO_RELOCATION, the advisor returns no elements at all, so the map is empty.
        qualify(IJob.InvocationQualifier.NO_RELOCATION);
        assertTrue(evacuationAdvice().isEmpty());
    }

    @Test
    public void unencapsulatedServersAreLockedAndTheOtherUnmovedOnesAskedToStay() {
        // vs1 is marked unencapsulated before the advice is asked for.
        ensemble.vs1.setIsEncapsulated(false);
        RegisteredAdvisor advisor = ServicesFactory.getPopulationAdvisorService().asAdvisor();
        // Locked-server elements are keyed by rigor. The expected result is a REQUIRE lock on vs1
        // and a WANT lock on vs2, and vs3, being evacuated, appears in neither.
        Map<AdviceRigorType, Set<VirtualEntityID>> locks = new EnumMap<AdviceRigorType, Set<VirtualEntityID>>(AdviceRigorType.class);
        for (AdviceElement ae : advisor.getEvacVEPlacementAdvice(job, ensemble.build(), vs3)) {
            if (ae.getAdviceElementType() == AdviceElementType.LOCKED_VE_AE) {
                locks.put(ae.getAdviceRigor(), ae.getVirtualEntityIDs());
            }
        }
        assertEquals(Collections.singleton(new SAVirtualEntityID("vs1")), locks.get(AdviceRigorType.REQUIRE));
        assertEquals(Collections.singleton(new SAVirtualEntityID("vs2")), locks.get(AdviceRigorType.WANT));
    }

    @Test
    public void aHostIsEvacuatedForAJobWithoutQualifiers() {
        // The qualifier property is set to null, and evacuating host h2 must still give a
        // may-not-locate element.
        job.getJob().setProperty(IJob.Property.INVOCATION_QUALIFIERS, null);
        RegisteredAdvisor advisor = ServicesFactory.getPopulationAdvisorService().asAdvisor();
        Set<AdviceElementType> types = EnumSet.noneOf(AdviceElementType.class);
        for (AdviceElement ae : advisor.getEvacPEPlacementAdvice(job, ensemble.build(),
                Collections.<PhysicalEntityID>singleton(new SAPhysicalEntityID("h2")))) {
            types.add(ae.getAdviceElementType());
        }
        assertTrue(types.contains(AdviceElementType.MAY_NOT_LOCATE_AE));
    }
}
