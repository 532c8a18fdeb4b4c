package com.ibm.ensemble.nbb;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.capacityadvisor.pubint.ICapacityAdvisorService;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAbstactRegisteredAdvisor;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The capacity advice of the placement job tests (the capacity advisor's part is not in them): a
 * required minimum demand of one core and 4 GiB for every server (a server to deploy needs
 * {@link #newMemoryDemand}), and, when compliance is
 * checked, a required anti-collocation of vs1 and vs2; a deployment gets the required
 * anti-collocation of the servers in {@link #apart}, if any.
 */
public class JobsCapacityAdvisor extends SAAbstactRegisteredAdvisor implements ICapacityAdvisorService {

	static volatile long newMemoryDemand = 4096L;
	static final Set<VirtualEntityID> apart = new HashSet<VirtualEntityID>();

	public JobsCapacityAdvisor() {
		super(new SAAdvisorID("JobsCapacityAdvisor"), AdvisorDomainType.values()[0]);
	}

	private Set<AdviceElement> demands(Environment env, Set<VirtualEntityID> toPlace) {
		Set<AdviceElement> aes = new HashSet<AdviceElement>();
		for (VirtualEntity ve : env.getVirtualConfiguration().getAllVEs()) {
			VirtualEntityID id = (VirtualEntityID) ve.getID();
			long memory = toPlace != null && toPlace.contains(id) ? newMemoryDemand : 4096L;
			ResourceValues demand = new ResourceValues().setValue(ResourceType.CPU, 1000L).setValue(ResourceType.MEMORY, memory);
			aes.add(ServicesFactory.getAdviceElementFactory().getMinResourceDemandAE(AdviceRigorType.REQUIRE,
					getAdvisorID(), Collections.singleton(id), "demand", demand));
		}
		return aes;
	}

	public RegisteredDomainApplicability getAdvisorApplicability(IJobContext job) {
		return RegisteredDomainApplicability.IS_APPLICABLE;
	}

	public Set<AdviceElement> getVEPlacementAdvice(IJobContext job, Environment env, Set<VirtualEntityID> ves) {
		Set<AdviceElement> aes = demands(env, ves);
		if (!apart.isEmpty())
			aes.add(ServicesFactory.getAdviceElementFactory().getMayNotCollocateAE(AdviceRigorType.REQUIRE,
					getAdvisorID(), new HashSet<VirtualEntityID>(apart), "all apart"));
		return aes;
	}

	public Set<AdviceElement> getEvacPEPlacementAdvice(IJobContext job, Environment env, Set<PhysicalEntityID> pes) {
		return demands(env, null);
	}

	public Set<AdviceElement> getCheckCompliancePlacementAdvice(IJobContext job, Environment env) {
		Set<AdviceElement> aes = demands(env, null);
		Set<VirtualEntityID> pair = new HashSet<VirtualEntityID>();
		pair.add(new SAVirtualEntityID("vs1"));
		pair.add(new SAVirtualEntityID("vs2"));
		aes.add(ServicesFactory.getAdviceElementFactory().getMayNotCollocateAE(AdviceRigorType.REQUIRE, getAdvisorID(),
				pair, "keep apart"));
		return aes;
	}

	public RegisteredAdvisor asAdvisor() {
		return this;
	}

	public RegisteredHandler asHandler() {
		return null;
	}

	public RegisteredOperationFilter asOperationFilter() {
		return null;
	}
}
