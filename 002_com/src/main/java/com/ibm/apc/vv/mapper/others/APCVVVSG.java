package com.ibm.apc.vv.mapper.others;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.vespa.util.nym.VSPPolyonymous;

import java.util.Collection;

/**
 * A virtual server group: VMs that are placed as one, with their CPU demand.
 */
public interface APCVVVSG extends VSPPolyonymous<String>, VSPDeepCopyable<APCVVVSG> {

	public int getOriginID();
	public String getFullName();
	public String getPrintableName();
	public VSPPolyonymous<String> getNyms(String source);
	public boolean isYourNymFromGivenSource(String nym, String source);
	public Collection<String> getMembers();
	public void replaceAllMembers(Collection<String> newMembers);
	public float getCPUdemand();
	public void setCPUdemand(float newCPUdemand);
}
