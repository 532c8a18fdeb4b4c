package com.ibm.ensemble.common.securityadvisor.pubint;

/**
 * Used by SecurityPolicyAndLabel to indicate a user has given an invalid security label/policy combination
 * or an unknown policy type name
 */
public class InvalidSecurityLabelException extends Exception {
	private static final long serialVersionUID = -3917782525822327333L;

	/**
	 * Checked, so both SecurityPolicyAndLabel constructors force callers to handle invalid input.
	 */
	public InvalidSecurityLabelException (String msg) {
		super (msg);
	}
}
