/*
 * Gets the capacity advisor by its interface's class name from ServicesFactory and asks it for
 * placement advice on the small TEST ensemble. The test then checks that the four demand and
 * capacity advice types all appear.
 */
package com.ibm.ensemble.capacityadvisor;

import static org.junit.Assert.assertTrue;

import com.ibm.ensemble.common.capacityadvisor.pubint.ICapacityAdvisorService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.RegisteredAdvisor;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/** J7: the capacity advisor, reached by name through ServicesFactory, on the small ensemble. */
public class CapacityAdvisorServiceImplTest {

    @Test
    public void givesCapacityAdviceForTheEnsemble() throws Exception {
        ICapacityAdvisorService service = (ICapacityAdvisorService)
                ServicesFactory.getService(ICapacityAdvisorService.class.getName());
        RegisteredAdvisor advisor = service.asAdvisor();
        // The TEST ensemble type is passed to EnsembleInfo when build() runs.
        SmallEnsemble ensemble = new SmallEnsemble(EnsembleInfo.EnsembleType.TEST);
        for (HSInfo host : new HSInfo[] { ensemble.h1, ensemble.h2 }) {
            // what the data layer fills in for a host it manages
            host.setManPlatType(HSInfo.ManagementPlatformType.KVM);
            host.setMaxRRHosting(10L);
            host.setMaxSSPHosting(10L);
        }
        Set<AdviceElement> advice = advisor.getOptimizedPlacementAdvice(SmallEnsemble.jobContext(), ensemble.build());
        // A TreeSet keeps one entry per type and prints them sorted in the failure message.
        Set<String> types = new TreeSet<String>();
        for (AdviceElement ae : advice) {
            types.add(ae.getAdviceElementType().toString());
        }
        // containsAll lets the advice hold more types than these four.
        assertTrue(types.toString(), types.containsAll(Arrays.asList(
                "MIN_DEMAND_AE", "MAX_DEMAND_AE", "EXPECTED_DEMAND_AE", "RESIDUAL_CAPACITY_AE")));
    }
}
