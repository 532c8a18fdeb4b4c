/*
 * Drives the solver adapter end to end on ThreeHostEnsemble. placeVs4 adds the deploy set to the
 * ensemble, installs a required CPU and memory demand for each of vs1 to vs4 and a required
 * must-place for vs4, then computes a single placement. A test may pre-load the advice repository
 * before calling placeVs4, which adds its own advice on top. The tests then read which host each
 * server got.
 */
package com.ibm.vrps.placement.adapter.impl.cplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;
import com.ibm.ensemble.datamodel.util.pubint.ThreeHostEnsemble;
import com.ibm.vrps.advice.impl.standalone.SAAdviceRepository;
import com.ibm.vrps.ae.iface.ContextCapacityAdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

/**
 * The solver adapter on the three-host ensemble, with vs4 added unplaced and required placed.
 */
public class CplexConcertAdapterTest {

	/**
	 * One advisor id is shared by every advice element these tests install.
	 */
	private static final SAAdvisorID ADVISOR = new SAAdvisorID("test");

	private static VirtualEntityID ve(String id) {
		return new SAVirtualEntityID(id);
	}

	/** Places vs4, new, beside vs1..vs3 with the given advice added to their demands. */
	private static Placement placeVs4(SAAdviceRepository ar) throws Exception {
		ThreeHostEnsemble three = new ThreeHostEnsemble();
		// The to-deploy set joins the ensemble before any advice names vs4, so the solver sees vs4
		// as a server to place.
		three.ensemble.addVSC(three.toDeploy, false);
		// Each server asks for 1000 CPU and 4096 memory, and all four demand elements share this
		// single ResourceValues object.
		ResourceValues demand = new ResourceValues().setValue(ResourceType.CPU, 1000L).setValue(ResourceType.MEMORY, 4096L);
		for (String id : new String[] { "vs1", "vs2", "vs3", "vs4" })
			ar.install(ServicesFactory.getAdviceElementFactory().getMinResourceDemandAE(AdviceRigorType.REQUIRE, ADVISOR,
					Collections.singleton(ve(id)), "demand", demand));
		// REQUIRE rigor makes placing vs4 mandatory rather than preferred.
		ar.install(ServicesFactory.getAdviceElementFactory().getMustPlaceVirtualEntityAdviceElement(AdviceRigorType.REQUIRE,
				ADVISOR, Collections.singleton(ve("vs4")), "new"));
		IJobContext job = SmallEnsemble.jobContext();
		// The goal set is empty, so no optimisation goal is added beyond the installed advice.
		return new CplexConcertAdapter().computePlacement(job, new DeployContext(job, three.toDeploy, 1, null), ar,
				three.ensemble, new HashSet<IPlacementService.OptimizationGoal>());
	}

	@Test
	public void aNewServerIsPlacedAndTheOthersStay() throws Exception {
		Placement p = placeVs4(new SAAdviceRepository());

		// Four placed servers means vs4 was added while vs1 to vs3 kept their hosts, h1 and h2
		// among them.
		assertEquals(4, p.getPlacedVEIDs().size());
		assertEquals(new SAPhysicalEntityID("h1"), p.getVEPlacementElement(ve("vs1")).getPEID());
		assertEquals(new SAPhysicalEntityID("h2"), p.getVEPlacementElement(ve("vs3")).getPEID());
		assertNotNull(p.getVEPlacementElement(ve("vs4")));
	}

	@Test
	public void anInstanceCapacityContextWithMembersIsPlaced() throws Exception {
		SAAdviceRepository ar = new SAAdviceRepository();
		// vs1 joins context app/app1 with weight 1, and the context gets an instance-based
		// capacity of 2.
		ar.install(ServicesFactory.getAdviceElementFactory().getVEContextAE(AdviceRigorType.REQUIRE, ADVISOR,
				Collections.singleton(ve("vs1")), "app", "app1", 1f));
		ar.install(ServicesFactory.getAdviceElementFactory().getContextCapacityAE(AdviceRigorType.REQUIRE, ADVISOR, "app",
				"app1", ContextCapacityAdviceElement.CTX_CAPACITY_TYPE.INSTANCE_BASED, 2L));
		Placement p = placeVs4(ar);

		// With the context advice added, vs1 still stays on h1 and the placement still completes.
		assertEquals(new SAPhysicalEntityID("h1"), p.getVEPlacementElement(ve("vs1")).getPEID());
	}
}
