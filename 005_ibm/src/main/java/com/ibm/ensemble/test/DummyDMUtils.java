/*
 * Stands in for the data-model service in tests. Each data-model call is forwarded to a static
 * method of DummyDB with the same name and arguments, and its result or DataModelException is
 * passed straight back. The class holds no per-instance state, so any number of instances behave
 * alike. The three performance-logging methods do not forward: they report logging as off and
 * record nothing.
 */
package com.ibm.ensemble.test;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.imagehandler.pubint.ImageInfo;
import com.ibm.ensemble.local.base.ovf.OVFBean;
import com.ibm.ensemble.datamodel.util.pubint.DMStoreOperation;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;

import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.List;
import java.util.logging.Logger;

/**
 * Implements the DM interface for tests by delegating every call to {@link DummyDB}.
 */
public class DummyDMUtils implements IDataModelService {
	final static Class<DummyDMUtils> sCLASS = DummyDMUtils.class;
	/**
	 * Named loggers are shared through the logging manager, so this reference is the same object
	 * that any other code gets for vsilogger.
	 */
	static Logger sLOGGER; static {
		// fetch the singleton logger instance.
		sLOGGER = Logger.getLogger("vsilogger");
	}
	/**
	 * No setup is needed because every forwarding call goes to DummyDB's static methods.
	 */
	public DummyDMUtils() {
	}
	
	public void deleteVS(IJobContext iJobCtx, String ensembleId, String vsId)
			throws DataModelException {
		DummyDB.deleteVS(iJobCtx, ensembleId, vsId);
	}

	@Override
	public void deleteVSC(IJobContext iJobCtx, String ensembleId, String vscId)
			throws DataModelException {
		DummyDB.deleteVSC(iJobCtx, ensembleId, vscId);
	}

	@Override
	public List<String> getEnsembleIds(IJobContext iJobCtx) {
		// Takes no ensemble id and declares no DataModelException, so any failure here can only
		// surface as an unchecked exception.
		return DummyDB.getEnsembleIds(iJobCtx);
	}

	@Override
	public EnsembleInfo getEnsembleInfo(IJobContext iJobCtx, String ensembleId, boolean deep)
			throws DataModelException {
		return DummyDB.getEnsembleInfo(iJobCtx, ensembleId, deep);
	}

	@Override
	public HSInfo getHSInfo(IJobContext iJobCtx, String ensembleId, String hsId)
			throws DataModelException {
		return DummyDB.getHSInfo(iJobCtx, ensembleId, hsId);
	}

	public String getHostIdOfVS(IJobContext iJobCtx, String ensembleId, String vsId)
			throws DataModelException {
		return DummyDB.getHostIdOfVS(iJobCtx, ensembleId, vsId);
	}

	@Override
	public List<String> getHostSystemsIds(IJobContext iJobCtx, String ensembleId) 
			throws DataModelException {
		return DummyDB.getHostSystemsIds(iJobCtx, ensembleId);
	}

	public List<String> getHostedVSIds(IJobContext iJobCtx, String ensembleId, String hsId) 
			throws DataModelException {
		return DummyDB.getHostedVSIds(iJobCtx, ensembleId, hsId);
	}

	/**
	 * Id generation is delegated, so whether the returned VSC id is unique depends only on
	 * DummyDB.
	 */
	public String getNextVSCId(IJobContext iJobCtx, String ensembleId) throws DataModelException {
		return DummyDB.getNextVSCId(iJobCtx, ensembleId);
	}

	@Override
	public String getNextVSId(IJobContext iJobCtx, String ensembleId) throws DataModelException {
		return DummyDB.getNextVSId(iJobCtx, ensembleId);
	}

	/**
	 * Takes the VSC id as a long while the other calls take it as a String, so callers holding a
	 * String id must convert it first.
	 */
	public String getOVF(IJobContext iJobCtx, String ensembleId, long vscId)
			throws DataModelException {
		return DummyDB.getOVF(iJobCtx, ensembleId, vscId);
	}

	@Override
	public List<String> getVSCMembers(IJobContext iJobCtx, String ensembleId, String vscId)
			throws DataModelException {
		return DummyDB.getVSCMembers(iJobCtx, ensembleId, vscId);
	}

	@Override
	public VSInfo getVSInfo(IJobContext iJobCtx, String ensembleId, String vsId)
			throws DataModelException {
		return DummyDB.getVSInfo(iJobCtx, ensembleId, vsId);
	}

	@Override
	public List<String> getVirtualSystemIds(IJobContext iJobCtx, String ensembleId) 
			throws DataModelException {
		return DummyDB.getVirtualSystemIds(iJobCtx, ensembleId);
	}

	public String getVscIdOfVS(IJobContext iJobCtx, String ensembleId, String vsId)
			throws DataModelException {
		return DummyDB.getVscIdOfVS(iJobCtx, ensembleId, vsId);
	}

	@Override
	public List<String> listVSCs(IJobContext iJobCtx, String ensembleId)
			throws DataModelException {
		return DummyDB.listVSCs(iJobCtx, ensembleId);
	}

	/**
	 * Returns the new VSC id from DummyDB as a Long; all seven arguments are passed through
	 * untouched.
	 */
	public Long registerVSC(IJobContext iJobCtx, String ensembleId, OVFBean ovfBean,
			ImageInfo[] imageHandles, String ovf, String requestToken, String gemVscId)
			throws DataModelException {
		return DummyDB.registerVSC(iJobCtx, ensembleId, ovfBean, imageHandles, ovf, requestToken, gemVscId);
	}

	public void unEncapsulateVS(IJobContext iJobCtx, String ensembleId, String vsId) throws DataModelException {
		DummyDB.unEncapsulateVS(iJobCtx, ensembleId, vsId);
	}
	
	/**
	 * The DMStoreOperation argument is handed to DummyDB as is, so DummyDB alone decides how the
	 * update is stored.
	 */
	public void updateHS(IJobContext iJobCtx, HSInfo hsInfo, DMStoreOperation op)
			throws DataModelException {
		DummyDB.updateHS(iJobCtx, hsInfo, op);
	}
	

	@Override
	public void updateVS(IJobContext iJobCtx, VSInfo vsInfo, DMStoreOperation op)
			throws DataModelException {
		DummyDB.updateVS(iJobCtx, vsInfo, op);
	}

	/**
	 * Takes no job context and declares no checked exception, unlike the other forwarding methods.
	 */
	public void updateEvacuationPlan(String ensembleId, PEEvacuationPlan newEvacPlan) {
		DummyDB.updateEvacuationPlan(ensembleId, newEvacPlan);
	}

	/**
	 * The simulated data model keeps no performance records.
	 */
	public boolean logPerformance() {
		return false;
	}

	/**
	 * Returns null as the start key; createEndPerformanceObject ignores all of its arguments, so
	 * that null never needs to be checked.
	 */
	public Integer createBeginPerformanceObject(String ensemble, String host, String performanceObjectName) {
		return null;
	}

	/**
	 * Empty body: ending a measurement records nothing, which matches logPerformance returning
	 * false.
	 */
	public void createEndPerformanceObject(Integer startKey, String ensemble, String host, String performanceObjectName) {
	}

}
