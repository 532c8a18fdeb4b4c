/*
 * Declares the data-model operations that callers use to read and change ensemble, HS, VS and VSC
 * records, nearly all scoped by an IJobContext and an ensemble id. Reads return single info
 * objects, id lists or the id of a related record, and fail with DataModelException. Writes pass
 * whole VSInfo or HSInfo objects together with a DMStoreOperation. Id generators, evacuation-plan
 * updates and a begin/end pair of performance hooks complete the interface.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.List;

/**
 * The IDataModelService is the primary interface from
 * which business objects associated with the VSI server get their info. 
 */
public interface IDataModelService {
	
	/**
	 * Holds the fully qualified name of this interface.
	 */
	@SuppressWarnings("unused")
	final static String SERVICE_NAME=IDataModelService.class.getName();
	

	
	VSInfo getVSInfo(IJobContext jobContext, String targetEnsembleId, String vsId) throws DataModelException;
	
	HSInfo getHSInfo(IJobContext jobContext, String targetEnsembleId, String hsId) throws DataModelException;
	
	EnsembleInfo getEnsembleInfo(IJobContext jobContext, String ensembleId, boolean planningFlag ) throws DataModelException;

	List<String> getHostSystemsIds(IJobContext jobContext, String targetEnsembleId) throws DataModelException;

	List<String> getVirtualSystemIds(IJobContext jobContext, String targetEnsembleId) throws DataModelException;

	List<String> getEnsembleIds(IJobContext jobContext);
	
	String getHostIdOfVS(IJobContext jobContext, String targetEnsembleId, String targetVSId) throws DataModelException;

	List<String> getHostedVSIds(IJobContext jobContext, String targetEnsembleId, String targetHSId)throws DataModelException;

	/**
	 * The DMStoreOperation argument chooses which kind of store operation is applied to the given
	 * VSInfo.
	 */
	void updateVS(IJobContext jobContext, VSInfo vsInfo, DMStoreOperation dmsOperation)
			throws DataModelException;
	
	/**
	 * Despite its name, the second parameter carries an HSInfo.
	 */
	void updateHS(IJobContext jobContext, HSInfo vsInfo, DMStoreOperation dmsOperation) throws DataModelException;

	void deleteVS(IJobContext jobContext,  String targetEnsembleId, String vmID)
			throws DataModelException;

	void deleteVSC(IJobContext jobContext, String targetEnsembleId, String cloneID) throws DataModelException;

	List<String> getVSCMembers(IJobContext jobContext, String targetEnsembleId, String vscID) throws DataModelException;

	List<String> listVSCs(IJobContext jobContext, String targetEnsembleId) throws DataModelException;
	
	String getVscIdOfVS(IJobContext jobContext, String targetEnsembleId, String targetVSId) throws DataModelException;
	
	/**
	 * Removes the VS from its encapsulating group.
	 * 
	 * @param jobContext
	 * @param vsId
	 * @param ensembleId
	 * @throws DataModelException
	 */
	void unEncapsulateVS(IJobContext jobContext, String vsId, String ensembleId) throws DataModelException;
	
	/**
	 * Returns a new VS id for the given ensemble; getNextVSCId does the same for VSC ids.
	 */
	String  getNextVSId(IJobContext jobContext, String ensembleId) throws DataModelException;

	String getNextVSCId(IJobContext jobContext, String ensembleId) throws DataModelException;
	
	/**
	 * Unlike most members, takes no job context and declares no DataModelException.
	 */
	void updateEvacuationPlan(String ensembleId, PEEvacuationPlan newEvacPlan);
	
	/**
	 * This controls whether the performance of the program is measured or not.
	 *
	 * @return true if we are Logging Performance Data
	 */
	boolean logPerformance();
	
	/**
	 * Returns an Integer of the same type as the first argument of createEndPerformanceObject,
	 * which takes the same ensemble, host and name.
	 */
	Integer createBeginPerformanceObject(String ensemble, String host, String performanceObjectName);
	
	void createEndPerformanceObject(Integer customerNumber, String ensemble, String host, String performanceObjectName);
}
