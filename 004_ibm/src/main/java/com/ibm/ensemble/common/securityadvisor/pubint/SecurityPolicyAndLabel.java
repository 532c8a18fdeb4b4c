package com.ibm.ensemble.common.securityadvisor.pubint;

/**
 * Manages security policy and label type, and is key for determining collocatability.
 * Labels are normally specified by a user; if no label is set, the VE identifier is used as the label.
 */
public class SecurityPolicyAndLabel {
	/**
	 * Separates the label from the policy when a security label property is expressed as one string
	 */
	public static final char LABEL_POLICY_SEPARATOR = ',';
	/**
	 * normalize puts this in place of a null label, so canCollocate then compares this text
	 * instead of the VE IDs. For example, two COLLOCATE_SAME_LABEL objects built with null labels
	 * both get "__MISSING__" and so can collocate.
	 */
	public static final String SECURITY_LABEL_MISSING = "__MISSING__";

	private SecurityPolicyType policy;
	private String label;

	/**
	 * Construct the object using label and policy as separate inputs.
	 * @param label - security label for a VE, as specified by a user
	 * @param policy - security policy to be enforced
	 * @throws InvalidSecurityLabelException if a label is given for policy ISOLATE_PHYSICAL
	 */
	public SecurityPolicyAndLabel(String label, SecurityPolicyType policy) throws InvalidSecurityLabelException {
		this.label = label;
		this.policy = policy;
		// validate checks the pair as normalize leaves it. normalize never changes an
		// ISOLATE_PHYSICAL object, so the check gives the same result either way.
		normalize();
		validate();
	}

	/**
	 * Construct the object from a label and a policy type name.
	 * @param label - security label for a VE, as specified by a user
	 * @param policy - name of the security policy type, or null if none is provided
	 * @throws InvalidSecurityLabelException if a label is given for policy ISOLATE_PHYSICAL,
	 *   or an unknown policy type name is given
	 */
	public SecurityPolicyAndLabel(String label, String policy) throws InvalidSecurityLabelException {
		this.label = label;

		// valueOf throws NullPointerException on null, so a null name is mapped to NONE_PROVIDED
		// here instead.
		if (policy != null) {
			try {
				// Needs the exact constant name: "isolate_physical" is rejected as unknown.
				this.policy = SecurityPolicyType.valueOf(policy);
			} catch (IllegalArgumentException e) {
				throw new InvalidSecurityLabelException("Unknown policy '"+policy+"'.");
			}
		} else {
			this.policy = SecurityPolicyType.NONE_PROVIDED;
		}

		normalize();
		validate();
	}

	/**
	 * Correct missing label or policy according to defined semantics for this class
	 */
	public void normalize() {
		// After construction NONE_PROVIDED never remains. A null label becomes NO_CONSTRAINTS and
		// a given label becomes COLLOCATE_SAME_LABEL. A second call changes nothing. A null label
		// still remains for ISOLATE_PHYSICAL and NO_CONSTRAINTS.
		if (label == null && policy == SecurityPolicyType.NONE_PROVIDED) {
			label = SECURITY_LABEL_MISSING;
			policy = SecurityPolicyType.NO_CONSTRAINTS;
			return;
		}

		if (label != null && policy == SecurityPolicyType.NONE_PROVIDED) {
			//set policy COLLOCATE_SAME_LABEL
			policy = SecurityPolicyType.COLLOCATE_SAME_LABEL;
			return;
		}

		if (label == null && policy == SecurityPolicyType.COLLOCATE_SAME_LABEL) {
			//mark the label as missing
			label = SECURITY_LABEL_MISSING;
			return;
		}
	}

	/**
	 * Check for a valid combination of policy and label
	 * @throws InvalidSecurityLabelException if a non-empty label is given for policy ISOLATE_PHYSICAL
	 */
	private void validate() throws InvalidSecurityLabelException {
		// An empty label is accepted with ISOLATE_PHYSICAL; only a non-empty label is rejected.
		if (label!=null && !"".equals(label) && policy.equals(SecurityPolicyType.ISOLATE_PHYSICAL)) {
			throw new InvalidSecurityLabelException("Invalid combination of a given label and policy '"+policy.toString()+"'.");
		}
	}

	public SecurityPolicyType getPolicy() {
		return policy;
	}

	public String getSecurityLabel() {
		return label;
	}

	/**
	 * Return whether this VE and other VE can be collocated
	 * @param this_vscId - this objects VE ID.  This VE ID if needed only if label is null
	 * @param other - other SecurityPolicyAndLabel obj
	 * @param other_vscId - other object's VE ID
	 * @return true if the two VEs can be collocated
	 */
	public boolean canCollocate(String this_vscId, SecurityPolicyAndLabel other, String other_vscId) {
		//use vsc ID as label if label is not set for the VSC
		String label_this = (this.label!=null)? this.label : this_vscId;
		// A VE ID must be non-null when the matching label is null, because equals is called on
		// the result. Example: two ISOLATE_PHYSICAL objects with null labels and IDs "ve1" and
		// "ve2" compare "ve1" with "ve2" and cannot collocate.
		String label_other = (other.label!=null)? other.label : other_vscId;

		if (this.label == null && other.label == null &&
			this.policy == SecurityPolicyType.NONE_PROVIDED && other.policy == SecurityPolicyType.NONE_PROVIDED) {
			return true;
		}

		// ISOLATE_PHYSICAL paired with any other policy falls through to the final false.
		if (this.policy == SecurityPolicyType.ISOLATE_PHYSICAL && other.policy == SecurityPolicyType.ISOLATE_PHYSICAL) {
			//can collocate only if same label specified
			if (label_this.equals(label_other)) {
				return true;
			} else {
				return false;
			}
		} else if (this.policy == SecurityPolicyType.COLLOCATE_SAME_LABEL
				   && other.policy == SecurityPolicyType.COLLOCATE_SAME_LABEL) 	{
			//can collocate only if same label specified
			if (label_this.equals(label_other)) {
				return true;
			} else {
				return false;
			}
		} else if (this.policy == SecurityPolicyType.NO_CONSTRAINTS
				   && other.policy == SecurityPolicyType.NO_CONSTRAINTS) {
			//can collocate
			return true;
		} else if ((this.policy == SecurityPolicyType.NO_CONSTRAINTS
				   && other.policy == SecurityPolicyType.COLLOCATE_SAME_LABEL) ||
				   (this.policy == SecurityPolicyType.COLLOCATE_SAME_LABEL
				   && other.policy == SecurityPolicyType.NO_CONSTRAINTS)) {
			//can collocate only if same label specified
			if (label_this.equals(label_other)) {
				return true;
			} else {
				return false;
			}
		}

		return false;
	}

	@Override
	public String toString() {
		// Gives label, comma, policy. Examples: "web,COLLOCATE_SAME_LABEL",
		// "__MISSING__,NO_CONSTRAINTS", and "null,ISOLATE_PHYSICAL" when no label was given.
		return label + LABEL_POLICY_SEPARATOR + policy.toString();
	}

	public static void main(String[] args) {
		//quick test
		try {
			new SecurityPolicyAndLabel("ANY", SecurityPolicyType.NO_CONSTRAINTS).toString();
		} catch (InvalidSecurityLabelException e) {
		}
	}
}
