package com.ibm.vrps.placement.adapter.impl.cplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.advice.impl.standalone.SAAdviceRepository;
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
 * The solver adapter on three hosts and four virtual servers: vs1 and vs2 on h1, vs3 on h2, and
 * vs4 new and unplaced, which must be placed.
 */
public class CplexConcertAdapterTest {

	private static final SAAdvisorID ADVISOR = new SAAdvisorID("test");

	private static HSInfo host(String id) {
		HSInfo hs = new HSInfo();
		hs.setHsId(id);
		hs.setEnsembleId(SmallEnsemble.ENSEMBLE_ID);
		hs.setCoreNumber(4);
		hs.setCpuStrength(1000L);
		hs.setTotalMemorySize(16384L);
		hs.setManPlatType(HSInfo.ManagementPlatformType.KVM);
		hs.setMaxRRHosting(10L);
		hs.setMaxSSPHosting(10L);
		return hs;
	}

	private static VSInfo vs(String id, String vscId, String hsId) {
		VSInfo vs = hsId == null ? new VSInfo(SmallEnsemble.ENSEMBLE_ID, EnsembleInfo.EnsembleType.KVM, id, vscId)
				: new VSInfo(SmallEnsemble.ENSEMBLE_ID, EnsembleInfo.EnsembleType.KVM, id, vscId, hsId);
		vs.setVsId(id);
		vs.setVCPUs(1);
		vs.setMemoryReservation(1024L);
		vs.setCpuReservation(100L);
		vs.setCorePercent(10L);
		vs.setCpuShares(100);
		vs.setMemoryLimit(2048L);
		vs.setVirtualMemoryReservation(1024L);
		vs.setEnsembleId(SmallEnsemble.ENSEMBLE_ID);
		return vs;
	}

	private static VSCInfo vsc(String id, VSInfo... members) {
		VSCInfo vsc = new VSCInfo();
		vsc.setId(id);
		for (VSInfo vs : members)
			vsc.addVS(vs);
		return vsc;
	}

	private static VirtualEntityID ve(String id) {
		return new SAVirtualEntityID(id);
	}

	@Test
	public void aNewServerIsPlacedAndTheOthersStay() throws Exception {
		EnsembleInfo env = new EnsembleInfo("pool", "oid", SmallEnsemble.ENSEMBLE_ID, EnsembleInfo.EnsembleType.KVM);
		for (String h : new String[] { "h1", "h2", "h3" })
			env.addHS(host(h));
		env.addVSC(vsc("vsc1", vs("vs1", "vsc1", "h1"), vs("vs2", "vsc1", "h1")), false);
		env.addVSC(vsc("vsc2", vs("vs3", "vsc2", "h2")), false);
		VSCInfo added = vsc("vsc3", vs("vs4", "vsc3", null));
		env.addVSC(added, false);

		SAAdviceRepository ar = new SAAdviceRepository();
		ResourceValues demand = new ResourceValues().setValue(ResourceType.CPU, 1000L).setValue(ResourceType.MEMORY, 4096L);
		for (String id : new String[] { "vs1", "vs2", "vs3", "vs4" })
			ar.install(ServicesFactory.getAdviceElementFactory().getMinResourceDemandAE(AdviceRigorType.REQUIRE, ADVISOR,
					Collections.singleton(ve(id)), "demand", demand));
		ar.install(ServicesFactory.getAdviceElementFactory().getMustPlaceVirtualEntityAdviceElement(AdviceRigorType.REQUIRE,
				ADVISOR, Collections.singleton(ve("vs4")), "new"));

		IJobContext job = SmallEnsemble.jobContext();
		Placement p = new CplexConcertAdapter().computePlacement(job, new DeployContext(job, added, 1, null), ar, env,
				new HashSet<IPlacementService.OptimizationGoal>());

		assertEquals(4, p.getPlacedVEIDs().size());
		assertEquals(new SAPhysicalEntityID("h1"), p.getVEPlacementElement(ve("vs1")).getPEID());
		assertEquals(new SAPhysicalEntityID("h2"), p.getVEPlacementElement(ve("vs3")).getPEID());
		assertNotNull(p.getVEPlacementElement(ve("vs4")));
	}
}
