/*
 * Holds one placement constraint as plain mutable state: the advice type, its rigor, an optional
 * resiliency level, and the sets of virtual server and host names it covers. Environment fills it
 * from a Constraint element and writes it back. When the attribute is absent, rigor defaults to
 * REQUIRE and the resiliency level stays null.
 */
package com.ibm.ensemble.test.env;

import com.ibm.ensemble.test.env.Environment.AdviceRigorType;
import com.ibm.ensemble.test.env.Environment.AdviceType;
import com.ibm.ensemble.test.env.Environment.ResiliencyLevel;

import java.util.HashSet;
import java.util.Set;

/**
 * A placement constraint over virtual servers (and hosts, for the locate kinds), named by their
 * names in the environment.
 */
public class ConstraintSetting {

	private AdviceRigorType adviceRigorType;
	private AdviceType adviceType;
	/**
	 * Both name sets start empty rather than null, so a constraint built without setters still
	 * writes an empty list. The getters return the live sets, and the setters keep the caller's
	 * set instance.
	 */
	private Set<String> vsNames = new HashSet<String>();
	private Set<String> hostNames = new HashSet<String>();
	private ResiliencyLevel resiliencyLevel;

	public AdviceRigorType getAdviceRigorType() { return adviceRigorType; }
	public void setAdviceRigorType(AdviceRigorType adviceRigorType) { this.adviceRigorType = adviceRigorType; }
	public AdviceType getAdviceType() { return adviceType; }
	public void setAdviceType(AdviceType adviceType) { this.adviceType = adviceType; }
	public Set<String> getVsNames() { return vsNames; }
	public void setVsNames(Set<String> vsNames) { this.vsNames = vsNames; }
	public Set<String> getHostNames() { return hostNames; }
	public void setHostNames(Set<String> hostNames) { this.hostNames = hostNames; }
	public ResiliencyLevel getResiliencyLevel() { return resiliencyLevel; }
	public void setResiliencyLevel(ResiliencyLevel resiliencyLevel) { this.resiliencyLevel = resiliencyLevel; }
}
