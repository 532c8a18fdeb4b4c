/*
 * Sets security labels and isolation policies on the small ensemble's servers, then checks the
 * context advice the security advisor builds from them. advice() builds the ensemble at each call,
 * so the settings a test makes first are the ones the advisor sees. In the first test, every
 * element must have REQUIRE rigor.
 */
package com.ibm.ensemble.securityadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.securityadvisor.pubint.SecurityPolicyAndLabel;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.MayCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.VEContextAdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The security advisor on the small ensemble: vs1 and vs2 labelled red, to run only beside red
 * servers, and vs3 isolated physically from other collections.
 */
public class SecurityAdvisorServiceImplTest {

    private final SmallEnsemble ensemble = new SmallEnsemble(EnsembleInfo.EnsembleType.TEST);

    private Set<AdviceElement> advice() {
        RegisteredAdvisor advisor = ServicesFactory.getSecurityAdvisorService().asAdvisor();
        return advisor.getOptimizedPlacementAdvice(SmallEnsemble.jobContext(), ensemble.build());
    }

    @Test
    public void labelsAndPoliciesBecomeContextAdvice() {
        // vs1 and vs2 share the label red under COLLOCATE_SAME_LABEL. vs3 gets ISOLATE_PHYSICAL
        // and no label.
        ensemble.vs1.setSecurityLabel("red");
        ensemble.vs1.setIsolationPolicy("COLLOCATE_SAME_LABEL");
        ensemble.vs2.setSecurityLabel("red");
        ensemble.vs2.setIsolationPolicy("COLLOCATE_SAME_LABEL");
        ensemble.vs3.setIsolationPolicy("ISOLATE_PHYSICAL");

        // contexts maps a context name to the sorted names of its servers. allowed maps the first
        // context of a may-collocate element to its allowed contexts. Any element that is not a VE
        // context element is cast to the may-collocate type.
        Map<String, Set<String>> contexts = new HashMap<String, Set<String>>();
        Map<String, Set<String>> allowed = new HashMap<String, Set<String>>();
        for (AdviceElement ae : advice()) {
            assertEquals(AdviceRigorType.REQUIRE, ae.getAdviceRigor());
            if (ae instanceof VEContextAdviceElement) {
                Set<String> ves = new TreeSet<String>();
                for (VirtualEntityID id : ae.getVirtualEntityIDs()) {
                    ves.add(id.toString());
                }
                contexts.put(((VEContextAdviceElement) ae).getContext(), ves);
            } else {
                MayCollocateContextAdviceElement may = (MayCollocateContextAdviceElement) ae;
                allowed.put(may.getContexts().iterator().next(), may.getAllowedContexts());
            }
        }
        // TreeMap gives a fixed key order for the string compare. Each server appears both in its
        // own context and in a policy-plus-context one. COLLOCATE_SAME_LABEL_red may sit only
        // beside red, and ISOLATE_PHYSICAL_vsc2 only beside vsc2.
        assertEquals("{COLLOCATE_SAME_LABEL_red=[vs1, vs2], ISOLATE_PHYSICAL_vsc2=[vs3], red=[vs1, vs2], vsc2=[vs3]}",
                new java.util.TreeMap<String, Set<String>>(contexts).toString());
        assertEquals("{COLLOCATE_SAME_LABEL_red=[red], ISOLATE_PHYSICAL_vsc2=[vsc2]}",
                new java.util.TreeMap<String, Set<String>>(allowed).toString());
    }

    @Test
    public void serversWithoutSecurityDataShareTheMissingLabelContext() {
        // With no label or policy set, the advisor returns one element that puts all three servers
        // in the missing-label context.
        Set<AdviceElement> advice = advice();
        assertEquals(1, advice.size());
        VEContextAdviceElement ae = (VEContextAdviceElement) advice.iterator().next();
        assertEquals(SecurityPolicyAndLabel.SECURITY_LABEL_MISSING, ae.getContext());
        assertEquals(3, ae.getVirtualEntityIDs().size());
    }

    @Test
    public void aLabelWithPhysicalIsolationIsRefused() {
        // A label combined with ISOLATE_PHYSICAL must make advice() throw AdvisorException. The
        // test passes by catching it.
        ensemble.vs3.setSecurityLabel("blue");
        ensemble.vs3.setIsolationPolicy("ISOLATE_PHYSICAL");
        try {
            advice();
            fail("a label is not allowed with ISOLATE_PHYSICAL");
        } catch (AdvisorException expected) {
        }
    }
}
