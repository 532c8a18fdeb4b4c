/*
 * Describes a virtual system collection whose three policies start at the defaults below unless
 * the Builder overrides them. Member names are added one at a time with addVirtualServerName after
 * building, since the Builder has no member method. ScriptSetting.addDeployStep reads the names in
 * the order they were added.
 */
package com.ibm.ensemble.test.env;

import com.ibm.ensemble.test.env.Environment.AutomationPolicy;
import com.ibm.ensemble.test.env.Environment.AvailabilityPolicy;
import com.ibm.ensemble.test.env.Environment.IsolationPolicy;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A virtual system collection: its policies and the names of its member virtual servers.
 */
public class VSCSetting {

	/**
	 * These defaults apply only when the Builder's policy methods are not called; passing null
	 * there stores null rather than the default.
	 */
	public static final IsolationPolicy defaultIsolationPolicy = IsolationPolicy.NONE_PROVIDED;
	public static final AutomationPolicy defaultAutomationPolicy = AutomationPolicy.MANUAL;
	public static final AvailabilityPolicy defaultAvailabilityPolicy = AvailabilityPolicy.OFF;

	private String vscId;
	private String vscName;
	private String securityLabel;
	private IsolationPolicy isolationPolicy = defaultIsolationPolicy;
	private AutomationPolicy automationPolicy = defaultAutomationPolicy;
	private AvailabilityPolicy availabilityPolicy = defaultAvailabilityPolicy;
	/**
	 * LinkedHashSet: a name added twice is kept once, at its first position, and the getter
	 * returns this live set.
	 */
	private Set<String> virtualServerNames = new LinkedHashSet<String>();

	public static class Builder {
		/**
		 * build() returns this same instance, so Builder calls after build() still change the
		 * returned collection.
		 */
		private final VSCSetting setting = new VSCSetting();

		public Builder VSCName(String name) { setting.vscName = name; return this; }
		public Builder VSCID(String id) { setting.vscId = id; return this; }
		public Builder SecurityLabel(String label) { setting.securityLabel = label; return this; }
		public Builder IsolationPolicy(IsolationPolicy policy) { setting.isolationPolicy = policy; return this; }
		public Builder AutomationPolicy(AutomationPolicy policy) { setting.automationPolicy = policy; return this; }
		public Builder AvailabilityPolicy(AvailabilityPolicy policy) { setting.availabilityPolicy = policy; return this; }
		public VSCSetting build() { return setting; }
	}

	public String getVscId() { return vscId; }
	public void setVscId(String vscId) { this.vscId = vscId; }
	public String getVscName() { return vscName; }
	public String getSecurityLabel() { return securityLabel; }
	public IsolationPolicy getIsolationPolicy() { return isolationPolicy; }
	public AutomationPolicy getAutomationPolicy() { return automationPolicy; }
	public AvailabilityPolicy getAvailabilityPolicy() { return availabilityPolicy; }
	public Set<String> getVirtualServerNames() { return virtualServerNames; }

	public void addVirtualServerName(String vsName) {
		virtualServerNames.add(vsName);
	}
}
