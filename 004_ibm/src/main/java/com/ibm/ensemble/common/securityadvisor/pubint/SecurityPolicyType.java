package com.ibm.ensemble.common.securityadvisor.pubint;

/**
 * Various security policy types to ensure security requirements of workloads
 */
public enum SecurityPolicyType {
	/** Physical isolation; no security label may be given with this policy */
	ISOLATE_PHYSICAL,
	/** Can be co-located with the same label */
	COLLOCATE_SAME_LABEL,
	/** NO Security need */
	NO_CONSTRAINTS,
	/** User did not provide security meta data */
	NONE_PROVIDED
}
