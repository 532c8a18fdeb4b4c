package com.ibm.ws.vm.runtime.pub2;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.ManagementEndpointData;
import com.ibm.venture.vm.ProductData;
import com.ibm.ws.vm.runtime.ContainerId;
import com.ibm.ws.vm.runtime.ManagementEndpoint;
import com.ibm.ws.vm.runtime.transfer.ManagementEndpointTransferData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class ManagementEndpointPub extends ManagementEndpoint {

	private ContainerId fId = null;
	private ManagementEndpointData fData = null;
	private Date fLastErrorTimeStamp = null;
	private Throwable fLastError = null;

	private Collection<String> fOtherIDs = null;

	/**
	 * data.fIDs must be non-null here, because new ArrayList(null) throws NullPointerException.
	 * With no fData, the endpoint id doubles as the display name.
	 */
	public ManagementEndpointPub(ManagementEndpointTransferData data) {
		fData = data.fData;
		fId = new ContainerId(data.fEndpointId, ((data.fData != null) ? data.fData.getDisplayName() : data.fEndpointId), "HME");
		fLastError = data.fLastError;
		fLastErrorTimeStamp = data.fLastErrorTimestamp;
		fOtherIDs = new ArrayList<String>(data.fIDs);
	}

	/**
	 * update
	 * 
	 * @return true if there was a significant change that should trigger an update being shown
	 */
	public synchronized boolean update(ManagementEndpointTransferData data) {

		// This must run before any field is overwritten, because isSame compares the incoming data
		// against the previous state.
		boolean rc = !isSame(data);

		// A null ID list or null fData in the update keeps the previous values rather than
		// clearing them.
		if (data.fIDs != null) {
			fOtherIDs.clear();
			fOtherIDs.addAll(data.fIDs);
		}

		if (data.fData != null)
			fData = data.fData;

		setTimeStamp();

		// change fId if display name has changed
		if (data.fData != null) {
			String dn = data.fData.getDisplayName();
			// The rebuilt id takes fData.getId(), not the original endpoint id, so the id string
			// can change together with the display name.
			if (dn != null && !dn.equals(fId.getDisplayName())) {
				fId = new ContainerId(data.fData.getId(), data.fData.getDisplayName(), "HME");
			}
		}

		// only update lasterror and its timestamp if timestamp differs from the previous one.
		// (no timestamp means no extra error info provided, keep previous error)
		boolean newError = false;
		// Only a timestamp different from the stored one replaces the error, and it marks the
		// update as significant even when isSame was true.
		if (data.fLastErrorTimestamp != null) {
			if (fLastErrorTimeStamp == null) {
				newError = true;
			} else {
				newError = !data.fLastErrorTimestamp.equals(fLastErrorTimeStamp);
			}
		}

		if (newError) {
			fLastError = data.fLastError;
			fLastErrorTimeStamp = data.fLastErrorTimestamp;
			rc = true;
		}

		return rc;
	}

	public synchronized boolean isSame(ManagementEndpointTransferData metd) {

		// check otherids
		Collection<String> otherIDs = metd.fIDs;
		if (fOtherIDs != null) {
			if (otherIDs == null)
				return false;

			// Size plus containment ignores order. With duplicates, a new [a, a] matches a stored
			// [a, b].
			if (otherIDs.size() != fOtherIDs.size())
				return false;

			// walk thru the new id list
			for (String s : otherIDs) {
				if (!fOtherIDs.contains(s))
					return false; // if the new id is not in prev id, things are different
			}
		} else {
			// fOtherIDs is null, check if otherIDs is null too
			if (otherIDs != null)
				return false;
		}

		// check data
		ManagementEndpointData data = metd.fData;
		// When either side lacks data, the result is false, so the change counts as significant.
		if (data != null && fData != null) {
			if (fData.getConnectionStatus() == data.getConnectionStatus())
				return true; // only the connection status is compared
			else
				return false;
		}

		return false;
	}

	@Override
	synchronized public Constants.ConnectionStatus getConnectionStatus() {
		if (fData != null)
			return fData.getConnectionStatus();
		return Constants.ConnectionStatus.UNKNOWN;
	}

	synchronized public boolean isConnected() {
		Constants.ConnectionStatus s = getConnectionStatus();
		// Only LOGGED_IN counts as connected. UNKNOWN, reported when there is no data, does not.
		if (s == Constants.ConnectionStatus.LOGGED_IN)
			return true;
		return false;
	}

	@Override
	public ContainerId getId() {
		return fId;
	}

	@Override
	public Throwable getLastError() {
		return fLastError;
	}

	@Override
	public Date getLastErrorTimestamp() {
		return fLastErrorTimeStamp;
	}

	@Override
	synchronized public String toString() {
		return new StringBuilder("{ManagementEndpointPub").append(
				" id=").append(fId).append(
				" otherIDs=").append(fOtherIDs).append(
				" data=").append(fData).append(
				" lasterror=").append(fLastErrorTimeStamp).append(
				" error=").append(fLastError).append("}").toString();
	}

	@Override
	public synchronized Collection<String> getOtherIDs() {
		// Returns a copy, so callers cannot alter the stored IDs or race with update.
		return new ArrayList<String>(fOtherIDs);
	}

	@Override
	public ProductData getProductData() {
		if (fData != null)
			return fData.getEndpointProductData();
		return null;
	}

}
