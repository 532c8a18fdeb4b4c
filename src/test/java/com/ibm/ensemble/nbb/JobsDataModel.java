package com.ibm.ensemble.nbb;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.datamodel.util.pubint.DMStoreOperation;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.VirtualEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The data model of the placement job tests: the one ensemble the test sets, in memory.
 */
public class JobsDataModel implements IDataModelService {

	static volatile EnsembleInfo ensemble;

	public VSInfo getVSInfo(IJobContext jobContext, String ensembleId, String vsId) {
		return ensemble.getVS(vsId);
	}

	public HSInfo getHSInfo(IJobContext jobContext, String ensembleId, String hsId) {
		return ensemble.getHS(hsId);
	}

	public EnsembleInfo getEnsembleInfo(IJobContext jobContext, String ensembleId, boolean planningFlag) {
		return ensemble.getEnsembleId().equals(ensembleId) ? ensemble : null;
	}

	public List<String> getHostSystemsIds(IJobContext jobContext, String ensembleId) {
		return new ArrayList<String>(ensemble.getHSIds());
	}

	public List<String> getVirtualSystemIds(IJobContext jobContext, String ensembleId) {
		return new ArrayList<String>(ensemble.getVSIds());
	}

	public List<String> getEnsembleIds(IJobContext jobContext) {
		return Collections.singletonList(ensemble.getEnsembleId());
	}

	public String getHostIdOfVS(IJobContext jobContext, String ensembleId, String vsId) {
		return ensemble.getVS(vsId).getHsId();
	}

	public List<String> getHostedVSIds(IJobContext jobContext, String ensembleId, String hsId) {
		List<String> ids = new ArrayList<String>();
		for (String vsId : ensemble.getVSIds())
			if (hsId.equals(ensemble.getVS(vsId).getHsId()))
				ids.add(vsId);
		return ids;
	}

	/** A new server joins with its collection; a known one moves to the host it names. */
	public void updateVS(IJobContext jobContext, VSInfo vsInfo, DMStoreOperation dmsOperation) {
		if (ensemble.getVS(vsInfo.getVsId()) == null) {
			VSCInfo vsc = new VSCInfo();
			vsc.setId(vsInfo.getVscId());
			vsc.addVS(vsInfo);
			ensemble.addVSC(vsc, true);
		} else {
			ensemble.relocate(vsInfo, vsInfo.getHsId(), true);
		}
	}

	public void updateHS(IJobContext jobContext, HSInfo hsInfo, DMStoreOperation dmsOperation) {
	}

	public void deleteVS(IJobContext jobContext, String ensembleId, String vsId) {
		ensemble.removeVS(vsId);
	}

	public void deleteVSC(IJobContext jobContext, String ensembleId, String vscId) {
		ensemble.removeVSC(vscId);
	}

	public List<String> getVSCMembers(IJobContext jobContext, String ensembleId, String vscId) {
		List<String> ids = new ArrayList<String>();
		for (VirtualEntity ve : ensemble.getVSC(vscId).getVirtualEntities())
			ids.add(((VSInfo) ve).getVsId());
		return ids;
	}

	public List<String> listVSCs(IJobContext jobContext, String ensembleId) {
		return new ArrayList<String>(ensemble.getVSCIds());
	}

	public String getVscIdOfVS(IJobContext jobContext, String ensembleId, String vsId) {
		return ensemble.getVS(vsId).getVscId();
	}

	public void unEncapsulateVS(IJobContext jobContext, String vsId, String ensembleId) {
	}

	public String getNextVSId(IJobContext jobContext, String ensembleId) {
		return "vs" + (ensemble.getVSIds().size() + 1);
	}

	public String getNextVSCId(IJobContext jobContext, String ensembleId) {
		return "vsc" + (ensemble.getVSCIds().size() + 1);
	}

	public void updateEvacuationPlan(String ensembleId, PEEvacuationPlan newEvacPlan) {
		ensemble.setPEEvacuationPlan(newEvacPlan);
	}

	public boolean logPerformance() {
		return false;
	}

	public Integer createBeginPerformanceObject(String ensemble, String host, String performanceObjectName) {
		return 0;
	}

	public void createEndPerformanceObject(Integer customerNumber, String ensemble, String host,
			String performanceObjectName) {
	}
}
