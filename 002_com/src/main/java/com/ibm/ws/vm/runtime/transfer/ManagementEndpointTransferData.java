package com.ibm.ws.vm.runtime.transfer;

import com.ibm.venture.vm.ManagementEndpointData;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Serializable carrier of one endpoint's state. Its fields are public and are read and written
 * directly. toString prints every field, including null ones.
 */
public class ManagementEndpointTransferData implements Serializable{
	private static final long serialVersionUID = 1L;
	public String fEndpointId = null; 
	public Collection<String> fIDs = null;         
	public ManagementEndpointData fData = null;
	public Date fLastErrorTimestamp = null;
	public Throwable fLastError = null;

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("{").append("ManagementEndpointTransferData").append(" ");
		b.append("id").append("=").append(fEndpointId).append(" ");
		b.append("otherIDs").append("=").append(fIDs).append(" ");
		b.append("data").append("=").append(fData).append(" ");
		b.append("lasterror").append("=").append(fLastErrorTimestamp).append(" ");
		b.append("error").append("=").append(fLastError);
		b.append("}");
		return b.toString();
	}
}
