/*
 * goBuild takes the VV map after its structure-only visitors have run, then adds a bottom-level
 * container instance for every physical machine. Only then does it add each virtual machine,
 * because addVM needs the blcis map addPMs returns, keyed by physical machine full name. That map
 * is used to work out the allowed hosts and the running host. Last, every pair of virtual machines
 * is checked for collocation. A PlaceMapException from any step leaves goBuild as an APCException.
 * The change finder is built once, when the factory makes the builder.
 */
package com.ibm.apc.vv.mapbuild;

import com.ibm.apc.change.simple.finder.APCSimpleChangeFinder;
import com.ibm.apc.controller.mapbuild.APCConstraintPruner;
import com.ibm.apc.controller.mapbuild.APCDemandPruner;
import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderBackend;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.impl.artefacts.ApplFactory;
import com.ibm.apc.placemap.impl.artefacts.ApplGroupFactory;
import com.ibm.apc.placemap.impl.artefacts.ApplInstanceFactory;
import com.ibm.apc.placemap.impl.artefacts.BLCIFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrInstanceFactory;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.utility.impl.UtilityFunctionVMShares;
import com.ibm.apc.vv.change.simple.finder.impl.APCVVVSGSimpleChangeFinder;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Builds the virtualization portion of the map from the VV map: each physical machine becomes a
 * bottom-level container instance named after it, each virtual machine a container and an
 * application both named after it, and a running virtual machine an instance of both on its
 * host. CPU and memory come from the VV map; other demands, the allowed hosts and the
 * collocation limits come from the constraint providers.
 */
public class APCVVPlaceMapSubBuilder implements APCPlaceMapSubBuilder {

	private static final String BUILDER_NAME = "APC VV PlaceMap SubBuilder";

	/** Stretch factor of the share-based utility of a virtual machine. */
	private static final float SHARES_STRETCH = 400.0f;

	/**
	 * Built once per builder with the origin ID the factory read; getChangeFinder returns this
	 * same object every time.
	 */
	private final APCVVVSGSimpleChangeFinder changeFinder;

	public static class APCVVPlaceMapSubBuilderFactory implements VSPThingFactory<APCPlaceMapSubBuilder> {
		public APCVVPlaceMapSubBuilder create() {
			// Reads the origin ID at create time, so APCEnvironmentHolder must already hold an
			// environment.
			return new APCVVPlaceMapSubBuilder(APCEnvironmentHolder.getEnvironment().accessOriginID());
		}
	}

	private APCVVPlaceMapSubBuilder(int originID) {
		this.changeFinder = new APCVVVSGSimpleChangeFinder(originID);
	}

	public String getName() {
		return BUILDER_NAME;
	}

	public void goBuild(APCPlaceMapBuilderBackend backend) throws APCException {
		APCVVMap vvMap = APCEnvironmentHolder.getEnvironment().getAPCVVMapManager().applyMapStructureOnlyVisitors();
		PlaceMap map = backend.getPlaceMap();
		try {
			Map<String, CntrInstance> blcis = addPMs(backend, vvMap, map);
			// A list copy, filled in the same order as appls, so index i names the same virtual
			// machine in vms and appls.
			List<APCVVVirtualMachine> vms = VSPGenericsHelpers.newArrayList(vvMap.getVVVMRef());
			List<Appl> appls = VSPGenericsHelpers.newArrayList();
			for (APCVVVirtualMachine vm : vms) {
				appls.add(addVM(backend, vvMap, map, vm, blcis));
			}
			APCConstraintPruner cp = backend.getConstraintPruner();
			// Each unordered pair is checked once, since j starts at i+1; with 3 VMs the pairs are
			// (0,1), (0,2) and (1,2). A result of 0 from the pruner, given the first VM's state,
			// forbids collocating the two applications.
			for (int i = 0; i < vms.size(); i++) {
				for (int j = i + 1; j < vms.size(); j++) {
					if (cp.reduceCanRunBeside(backend.getToken(), vms.get(i).getFullName(), vms.get(j).getFullName(), vms.get(i).getState()) == 0) {
						backend.getCollocationRestrictionsImpl().forbidCollocation(appls.get(i).getName(), appls.get(j).getName());
					}
				}
			}
		} catch (PlaceMapException pme) {
			throw new APCException(pme);
		}
	}

	/** One bottom-level container instance a physical machine, its capacities negative. */
	private Map<String, CntrInstance> addPMs(APCPlaceMapBuilderBackend backend, APCVVMap vvMap, PlaceMap map) throws PlaceMapException {
		NameCreators nf = map.getConfig().getNameFactories();
		ExtantDemands ed = map.getExtantDemands();
		Map<String, CntrInstance> blcis = VSPGenericsHelpers.newHashMap();
		for (APCVVPhysicalMachine pm : vvMap.getVVPMRef()) {
			Demands caps = nf.getDemandsFactory().create(ed);
			// Capacities are stored negated: a machine with 8000 total CPU gets -8000, which addVM
			// negates back to find the host's CPU. Memory goes under both the RAM and the
			// RAM_RESERVATION demands.
			caps.setDemand(backend.getCPUDemand(), -pm.getTotalCPU());
			caps.setDemand(backend.getRAMDemand(), -pm.getTotalMemory());
			caps.setDemand(backend.getDemandByBlindObject("RAM_RESERVATION"), -pm.getTotalMemory());
			// caps is replaced by what the demand pruner returns, and that result is what the
			// bottom-level container instance is built with.
			caps = backend.getDemandPruner().getDemands(vvMap, caps, pm, PrimCntr.getInstance(), true, ed, nf.getDemandsFactory());
			CntrInstance blci = BLCIFactory.createBLCI(nf, pm.getFullName(), pm.getOriginID(), ed, caps, null, null);
			backend.glueBottomLevelCntrInstIntoMap(map, blci);
			blcis.put(pm.getFullName(), blci);
		}
		return blcis;
	}

	/** The container and application of a virtual machine, with instances on its host when it runs. */
	private Appl addVM(APCPlaceMapBuilderBackend backend, APCVVMap vvMap, PlaceMap map, APCVVVirtualMachine vm,
			Map<String, CntrInstance> blcis) throws PlaceMapException {
		NameCreators nf = map.getConfig().getNameFactories();
		DemandsFactory df = nf.getDemandsFactory();
		ExtantDemands ed = map.getExtantDemands();
		APCDemandPruner dp = backend.getDemandPruner();
		String name = vm.getFullName();
		int originID = vm.getOriginID();

		// Every known physical machine starts with a limit of 1. The pruner may lower entries;
		// only those left above 0 become the application's allowed hosts, while the container gets
		// the whole reduced map.
		Map<PrimInstName<PrimCntr>, Integer> maxAbove = VSPGenericsHelpers.newHashMap();
		for (CntrInstance blci : blcis.values()) {
			maxAbove.put(blci.getInstName(), 1);
		}
		maxAbove = backend.getConstraintPruner().reduceCanRunAbove(backend.getToken(), name, maxAbove, vm.getState());
		Collection<PrimInstName<PrimCntr>> allowed = VSPGenericsHelpers.newArrayList();
		for (Map.Entry<PrimInstName<PrimCntr>, Integer> e : maxAbove.entrySet()) {
			if (e.getValue() > 0) {
				allowed.add(e.getKey());
			}
		}

		Demands cntrDemands = df.create(ed);
		// Reserved memory is set under both RAM demands, matching the two memory capacities each
		// physical machine gets in addPMs.
		cntrDemands.setDemand(backend.getRAMDemand(), vm.getMemoryReserved());
		cntrDemands.setDemand(backend.getDemandByBlindObject("RAM_RESERVATION"), vm.getMemoryReserved());
		cntrDemands = dp.getDemands(vvMap, cntrDemands, vm, PrimCntr.getInstance(), false, ed, df);
		// one instance of the virtual machine's container goes straight on a physical machine
		Cntr cntr = CntrFactory.createCntr(nf, name, originID, OperationalMode.AUTOMATIC, ed, cntrDemands,
				null, maxAbove, VSPGenericsHelpers.newHashMap(BLCIFactory.getMagicBLCICntrName(nf), 1), null, null);
		backend.glueCntrIntoMap(map, cntr);

		// Only a started VM whose containing machine is in blcis gets a host; an unknown name
		// makes get return null, and the VM is then built with no instances.
		CntrInstance host = vm.getState() == APCThingState.STARTED && vm.getContainedBy() != null ? blcis.get(vm.getContainedBy()) : null;
		// Reserved CPU percent times the host's capacity, negated back to positive: 25 percent on
		// an 8000 host gives 25 * 8000 / 100 = 2000. Without a host the value is 0.
		float cpu = host == null ? 0.0f : vm.getCPUReservedPercent() * -host.getDemand(backend.getCPUDemand()) / 100.0f;
		Demands applDemands = df.create(ed);
		applDemands.setDemand(backend.getCPUDemand(), cpu);
		applDemands = dp.getDemands(vvMap, applDemands, vm, PrimAppl.getInstance(), false, ed, df);
		// The same cpu value is passed twice, along with the relative CPU shares and the stretch
		// factor; the utility the pruner returns is what the application uses.
		UtilityFunction ut = dp.getUtility(vvMap, new UtilityFunctionVMShares(cpu, cpu, vm.getCPUSharesRelative(), SHARES_STRETCH), vm, ed, df);
		Appl appl = ApplFactory.createTransactionalAppl(nf, name, originID, OperationalMode.AUTOMATIC, applDemands, ut,
				null, null, null, null, null, false, false, allowed, VSPGenericsHelpers.newHashMap(cntr.getName(), 1), ed, null, null);
		backend.glueApplIntoMap(map, appl, ApplGroupFactory.createBlackBox(nf, originID));

		// Instances are made only for a VM with a host; the application instance's thickness is
		// the application's limit on that host.
		if (host != null) {
			CntrInstance ci = CntrInstanceFactory.createCntrInstance(nf, cntr, host, ed, null, null);
			backend.glueCntrInstIntoMap(map, ci);
			backend.glueApplInstIntoMap(map, ApplInstanceFactory.createApplInstance(nf, appl, ci.getInstName(), null, ed,
					appl.getThicknessLimit(host.getInstName()), null, null));
		}
		return appl;
	}

	/**
	 * Nothing to release; the builder keeps no state between builds apart from the change finder.
	 */
	public void finished() {
	}

	public APCSimpleChangeFinder getChangeFinder() {
		return this.changeFinder;
	}
}
