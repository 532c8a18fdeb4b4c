package com.ibm.vrps.standalone.util;

import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.advice.impl.standalone.SAAdviceRepository;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.PhysicalConfiguration;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.model.impl.standalone.SAEnvironment;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAPlacementElement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * For a placement engine that must place every VE somewhere: adds a pseudo host, of room enough
 * for all, on which the VEs that are not placed sit, and the advice that keeps VEs off it.
 */
public class UnplacedHostAdder {

	private static final PhysicalEntityID UNPLACED_PEID = new SAPhysicalEntityID("__UNPLACED_HOST__");
	private static final SAAdvisorID ADVISOR_ID = new SAAdvisorID("UNPLACED_HOST_ADDER");

	/** The pseudo host: no properties, and a capacity no set of VEs fills. */
	private static final PhysicalEntity UNPLACED_HOST = new PhysicalEntity() {
		public GeneralID getID() {
			return UNPLACED_PEID;
		}

		public String getProperty(String property) {
			return null;
		}

		public Set<String> getPropertyNames() {
			return Collections.emptySet();
		}

		public ResourceValues getTotalCapacity() {
			return new ResourceValues(Long.MAX_VALUE / 1024);
		}
	};

	public static boolean isUnplacedPEID(PhysicalEntityID peID) {
		return UNPLACED_PEID.equals(peID);
	}

	/**
	 * The environment with the pseudo host added and every VE that is not placed (of veScope, or
	 * of all when it is null) placed on it.
	 */
	public static Environment addUnplacedHosts(Environment env, Set<VirtualEntityID> veScope) {
		final PhysicalConfiguration pc = env.getPhysicalConfiguration();
		PhysicalConfiguration extPc = new PhysicalConfiguration() {
			public Set<PhysicalEntity> getAllPEs() {
				Set<PhysicalEntity> all = new LinkedHashSet<PhysicalEntity>(pc.getAllPEs());
				all.add(UNPLACED_HOST);
				return all;
			}

			public PhysicalEntity getPE(PhysicalEntityID peid) {
				return isUnplacedPEID(peid) ? UNPLACED_HOST : pc.getPE(peid);
			}
		};
		SAResilientPlacement extPlacement = new SAResilientPlacement(env.getPlacement(), env.getEnvironmentName());
		for (VirtualEntity ve : env.getVirtualConfiguration().getAllVEs()) {
			VirtualEntityID veId = (VirtualEntityID) ve.getID();
			if ((veScope == null || veScope.contains(veId)) && extPlacement.getVEPlacementElement(veId) == null)
				extPlacement.addPlacementElement(false, new SAPlacementElement(veId, UNPLACED_PEID, new ResourceValues()));
		}
		return new SAEnvironment(env.getEnvironmentName(), env.getVirtualConfiguration(), extPc, extPlacement);
	}

	/**
	 * The advice with may-not-locate advice for the pseudo host added: for the VEs that must be
	 * placed when keepMustPlaceOff is set, and for the VEs placed on real hosts now when
	 * keepPlacedOff is set.
	 */
	public static AdviceRepository addUnplacedHostAdvice(Environment extEnv, AdviceRepository ar, boolean keepMustPlaceOff,
			boolean keepPlacedOff) {
		SAAdviceRepository extAr = new SAAdviceRepository(ar);
		Set<VirtualEntityID> keptOff = new HashSet<VirtualEntityID>();
		if (keepMustPlaceOff)
			for (AdviceElement ae : ar.getAdviceElements(SetUtil.createSetContaining(AdviceElementType.VE_PLACEMENT_AE),
					null, null, null, SetUtil.createSetContaining(AdviceRigorType.REQUIRE)))
				keptOff.addAll(ae.getVirtualEntityIDs());
		if (keepPlacedOff)
			for (VirtualEntityID veId : extEnv.getPlacement().getPlacedVEIDs())
				if (!isUnplacedPEID(extEnv.getPlacement().getVEPlacementElement(veId).getPEID()))
					keptOff.add(veId);
		if (!keptOff.isEmpty())
			extAr.install(ServicesFactory.getAdviceElementFactory().getMayNotLocateAE(AdviceRigorType.REQUIRE, ADVISOR_ID,
					Collections.singleton(UNPLACED_PEID), keptOff, "kept off the unplaced host", false));
		return extAr;
	}
}
