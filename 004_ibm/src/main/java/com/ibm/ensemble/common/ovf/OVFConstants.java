/*
 * Fixed default values for OVF processing; of these, only DEF_NUM_CPUS is used by OVFBean.
 */
package com.ibm.ensemble.common.ovf;

/**
 *         Constants used in OVF processing
 */
public class OVFConstants {

	// Defaults
	public static final int DEF_MIN_CPU = 500;
	public static final int DEF_MAX_CPU = 10000;

	public static final int DEF_MIN_MEM = 256;
	public static final int DEF_MAX_MEM = 1024;
	public static final int DEF_SHARES_MEM = 123;
	public static final int DEF_SHARES_CPU = 321;

	public static final String DEF_SEC_LABEL = "ACM:vsi-policy:black";

	/**
	 * OVFBean.load falls back to this when a VS declares no vCPU count.
	 */
	public static final Integer DEF_NUM_CPUS = 1;

}
