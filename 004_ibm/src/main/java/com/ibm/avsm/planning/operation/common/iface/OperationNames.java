/*
 * String names for eight VE operations, one matching each operation interface in this package,
 * such as placeVE for PlaceVEOperation.
 */
package com.ibm.avsm.planning.operation.common.iface;

public class OperationNames
{
	public static String PLACE_VE_OPERATION = "placeVE";
	public static String CREATE_VE_OPERATION = "createVE";
	public static String REALLOCATE_VE_OPERATION  = "reallocateVE" ;
	public static String RELOCATE_VE_OPERATION = "relocateVE";
	public static String REMOTE_RESTART_VE_OPERATION = "remoteRestartVE" ;
	public static String REMOVE_VE_OPERATION = "removeVE" ;
	public static String UNPLACE_VE_OPERATION = "unplaceVE" ;
	/**
	 * Spelled with a capital E after un, unlike the other names, so compare against this constant
	 * rather than a retyped string.
	 */
	public static String UNENCAPSULATE_VE_OPERATION = "unEncapsulateVE" ;
}
