/*
 * Carries the outcome of a planning job. Setters fill inherited fields such as plan id, job and
 * job id, ensemble type, computation result, placement exception, problem details and the
 * written-for-job flag. A String-keyed property table and two flags are kept only in transient
 * fields of this class.
 */
package com.ibm.ensemble.local.data.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.recommendation.iface.Details;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;

import java.util.Hashtable;
import java.util.List;

public class PlanResultImpl extends PlanResult {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private transient boolean noHostFound = false;

	/**
	 * Hashtable rejects null keys and values, so setProperty with either one null throws
	 * NullPointerException; getProperty returns null for a key that is absent.
	 */
	private transient Hashtable<String, Object> propertyHashtable = new Hashtable<String, Object>(3);
	
	private transient boolean noLicenseRemoveHost = false;

	public enum Property {
		ENSEMBLE_ID,
		ENSEMBLE_OID,
		SOURCE_OID,
		SOURCE_OID_SET,
		TASK,
		VSNAME,
		MEMBER_EVACUATION
	}

	/**
	 * Default constructor.
	 */
	public PlanResultImpl() {
		super();
	}

	public void setPlanId(String inputPlanId) {
		planId = inputPlanId;
	}

	public void setJob(IJob j) {
		long longJobID = j.getId();
		// Stores the job id as its decimal text, e.g. 42 becomes "42", alongside the job itself; a
		// null job throws NullPointerException before either field changes.
		jobId = Long.valueOf(longJobID).toString();

		job = j;
	}

	public void setEnsembleType(String value) {
		this.ensembleType = value;
	}

	public void setPlanComputationResult(PlanComputationResult value) {
		this.planComputationResult = value;
	}

	public void setInvalidPlacementException(InvalidPlacementException value) {
		this.invalidPlacementException = value;
	}

	@Override
	public Object getProperty(String key) {
		return propertyHashtable.get(key);
	}

	public void setProperty(String key, Object value) {
		propertyHashtable.put(key, value);
	}

	public boolean isNoHostFound() {
		return noHostFound;
	}

	public void setNoHostFound(boolean noHostFound) {
		this.noHostFound = noHostFound;
	}

	public void setDetails(List<Details> detailList) {
		// Appends to the existing list instead of replacing it, so repeated calls accumulate
		// entries, duplicates included.
		planProblemsAdviceList.addAll(detailList);

	}

	public boolean isNoLicenseRemoveHost() {
		return noLicenseRemoveHost;
	}

	public void setNoLicenseRemoveHost(boolean noLicense) {
		noLicenseRemoveHost = noLicense;
		
	}
	
	public void setFFDCWrittenForJob(boolean ffdcWritten) {
		this.ffdcWrittenForJob = ffdcWritten;
    }
	
}
