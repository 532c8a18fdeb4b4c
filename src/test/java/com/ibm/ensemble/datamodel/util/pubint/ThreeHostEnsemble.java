package com.ibm.ensemble.datamodel.util.pubint;

/**
 * The environment the placement tests run on, built as the program builds it: ensemble E1 (KVM)
 * of three hosts h1, h2 and h3 (four cores, 16 GiB each) and three virtual servers, vs1 and vs2
 * in collection vsc1 on h1 and vs3 in vsc2 on h2; vs4, in vsc3, is the one to deploy.
 */
public class ThreeHostEnsemble {

	public final EnsembleInfo ensemble = new EnsembleInfo("pool", "oid-E1", SmallEnsemble.ENSEMBLE_ID,
			EnsembleInfo.EnsembleType.KVM);
	public final VSCInfo toDeploy = collection("vsc3", vs("vs4", "vsc3", null));

	public ThreeHostEnsemble() {
		java.util.Map<EnsembleInfo.ConcurrencyLimitationType, Integer> limits = new java.util.EnumMap<EnsembleInfo.ConcurrencyLimitationType, Integer>(
				EnsembleInfo.ConcurrencyLimitationType.class);
		for (EnsembleInfo.ConcurrencyLimitationType t : EnsembleInfo.ConcurrencyLimitationType.values())
			limits.put(t, 4);
		ensemble.setConcurrencyLimitations(limits);
		for (String h : new String[] { "h1", "h2", "h3" })
			ensemble.addHS(host(h));
		ensemble.addVSC(collection("vsc1", vs("vs1", "vsc1", "h1"), vs("vs2", "vsc1", "h1")), false);
		ensemble.addVSC(collection("vsc2", vs("vs3", "vsc2", "h2")), false);
	}

	private static HSInfo host(String id) {
		HSInfo hs = new HSInfo();
		hs.setHsId(id);
		hs.setHostName(id);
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
		vs.setMemoryLimit(2048L);
		vs.setVirtualMemoryReservation(1024L);
		vs.setCpuReservation(100L);
		vs.setCorePercent(10L);
		vs.setCpuReferenceCapacity(1000L);
		vs.setCpuShares(100);
		vs.setIsEncapsulated(true);
		vs.setVsState(com.ibm.ensemble.common.nbb.pubint.IPlacementService.VsOperationalState.VSC_STATE_STARTED);
		vs.setEnsembleId(SmallEnsemble.ENSEMBLE_ID);
		return vs;
	}

	private static VSCInfo collection(String id, VSInfo... members) {
		VSCInfo vsc = new VSCInfo();
		vsc.setId(id);
		for (VSInfo vs : members)
			vsc.addVS(vs);
		return vsc;
	}
}
