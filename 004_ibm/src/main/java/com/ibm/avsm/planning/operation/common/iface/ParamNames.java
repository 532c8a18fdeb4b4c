/*
 * Display labels for four operation parameters: environment, affected VE, target PE and resource
 * allocation.
 */
package com.ibm.avsm.planning.operation.common.iface;

public class ParamNames
{
	public static String ENV_PARAM ="Environment" ;
	public static String VEID_PARAM = "Affected VE ID" ;
	public static String TRG_PE_PARAM = "Target PE ID" ;
	public static String ALLOC_PARAM = "Resource Allocation" ;
}
