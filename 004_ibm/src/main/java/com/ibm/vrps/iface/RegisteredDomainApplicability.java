/*
 * Lists the outcomes an advisor or operation filter reports when checked against a job:
 * applicable, or one reason it is not.
 */
package com.ibm.vrps.iface;

public enum RegisteredDomainApplicability {
	IS_APPLICABLE,
	LICENCE_PROBLEM,
	ENSEMBLE_TYPE_IRRELEVANT,
	JOB_TYPE_IRRELEVANT,
	GLOBAL_CONF_IRRELEVANT,
	NOT_APPLICABLE_OTHER
}
