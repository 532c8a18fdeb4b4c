/*
 * Validates the three-host ensemble's current placement against advice that each test installs
 * into its own repository. validate passes the same placement as both the old and the new
 * placement and returns the set of servers it checked. When advice is broken, validate throws
 * InvalidPlacementException, which invalid() catches and returns. The tests can then read whether
 * violations were hard or only soft, and which hosts and servers each one names.
 */
package com.ibm.vrps.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.ThreeHostEnsemble;
import com.ibm.vrps.advice.impl.standalone.SAAdviceRepository;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The validation engine on the three-host ensemble as placed (vs1 and vs2 on h1, vs3 on h2).
 */
public class ValidationEngineImplTest {

	private static final SAAdvisorID ADVISOR = new SAAdvisorID("test");
	/**
	 * Instance fields are rebuilt for each test, so advice installed in one test never reaches
	 * another.
	 */
	private final EnsembleInfo env = new ThreeHostEnsemble().ensemble;
	private final SAAdviceRepository ar = new SAAdviceRepository();

	private static Set<VirtualEntityID> ves(String... ids) {
		Set<VirtualEntityID> set = new HashSet<VirtualEntityID>();
		for (String id : ids)
			set.add(new SAVirtualEntityID(id));
		return set;
	}

	/**
	 * Installs one required minimum-memory demand covering every server listed.
	 */
	private void demand(long memory, String... ids) {
		ar.install(ServicesFactory.getAdviceElementFactory().getMinResourceDemandAE(AdviceRigorType.REQUIRE, ADVISOR,
				ves(ids), "demand", new ResourceValues().setValue(ResourceType.MEMORY, memory)));
	}

	private Set<VirtualEntityID> validate() throws InvalidPlacementException {
		// The placement from env serves as both the old and the new placement, so only the advice
		// decides the outcome.
		return new ValidationEngineImpl().validatePlacement(null, null, env.getPlacement(), env.getPlacement(), null, env,
				ar, true, false, false);
	}

	private InvalidPlacementException invalid() {
		try {
			validate();
			// Reaching this line means the engine accepted the placement. fail throws, so the
			// return null only satisfies the compiler.
			fail("the placement breaks the advice");
			return null;
		} catch (InvalidPlacementException ipe) {
			return ipe;
		}
	}

	@Test
	public void aHostFilledWithinItsCapacityIsValid() throws Exception {
		// vs1 and vs2 share h1. Two 8000 demands, 16000 in total, fit, so all three placed servers
		// come back.
		demand(8000L, "vs1", "vs2");
		assertEquals(ves("vs1", "vs2", "vs3"), validate());
	}

	@Test
	public void aHostOverfilledIsAHardViolationNamingItsServers() {
		// Two 9000 demands, 18000 in total, overfill h1. The hard violation names h1 and both of
		// its servers.
		demand(9000L, "vs1", "vs2");

		InvalidPlacementException ipe = invalid();
		assertFalse(ipe.softOnly());
		AdviceElementViolation v = ipe.getAEHardViolations().iterator().next();
		assertEquals(Collections.singleton((PhysicalEntityID) new SAPhysicalEntityID("h1")), v.getPhysicalEntityIDs());
		assertEquals(ves("vs1", "vs2"), v.getVirtualEntityIDs());
	}

	@Test
	public void brokenWantedAdviceIsASoftViolationOnly() {
		// WANT rigor makes the broken keep-apart advice only a soft violation.
		ar.install(ServicesFactory.getAdviceElementFactory().getMayNotCollocateAE(AdviceRigorType.WANT, ADVISOR,
				ves("vs1", "vs2"), "rather apart"));
		assertTrue(invalid().softOnly());
	}

	@Test
	public void aServerOnAHostItMayNotUseBreaksTheLocationAdvice() {
		// vs3 sits on h2, the host it is forbidden, so the violation names vs3 alone.
		ar.install(ServicesFactory.getAdviceElementFactory().getMayNotLocateAE(AdviceRigorType.REQUIRE, ADVISOR,
				Collections.singleton((PhysicalEntityID) new SAPhysicalEntityID("h2")), ves("vs3"), "not there", false));
		assertEquals(ves("vs3"), invalid().getAEHardViolations().iterator().next().getVirtualEntityIDs());
	}
}
