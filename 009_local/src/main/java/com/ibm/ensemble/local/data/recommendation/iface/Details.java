/*
 * Declares a detail record that exposes an int index and an array of message strings. It also
 * holds two groups of shared constants: int codes from 4 to 116 in steps of four, and string
 * constants whose values equal their own names. The interface itself does not tie getIndex or any
 * message slot to these constants.
 */
package com.ibm.ensemble.local.data.recommendation.iface;

public interface Details {
	
	final String COPYRIGHT_INTERFACE = "\n" +          
	"\n" +                                                                     
	"Licensed Materials - Property of IBM\n" +                                  
	"Program License Number: L-LHIH-7RRKU8\n" +                                 
	"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +                         
	"US Government Users Restricted Rights - Use, duplication or\n" +           
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +     
	"\n" ;
	
	/**
	 * The int codes run from 4 to 116 in steps of four, with no gaps and no repeats. A code added
	 * after the last one would take 120 to keep that pattern.
	 */
	public static final int MPIO_ERROR_ON_SET_OF_HOSTS = 4;
	
	public static final int MPIO_ERROR_ON_HOST = 8;
	
	public static final int MPIO_ERROR_ON_VS = 12;
	
	public static final int NPIV_ERROR_ON_SET_OF_HOSTS = 16;
	
	public static final int NPIV_ERROR_ON_HOST = 20;
	
	public static final int NPIV_ERROR_ON_VS = 24;
	
	public static final int LMB_SIZE_ERROR = 28;
	
	public static final int MAINTENANCE_MODE_ERROR = 32;
	
	public static final int EMPTY_PLAN_ERROR = 36;
	
	public static final int RESERVED_RESOURCES = 40;
	
	public static final int PINNED_VS_ERROR = 44;
	
	public static final int OS400_ERROR = 48;
	
	public static final int AME_VS_ERROR = 52;
	
	public static final int VIOS_NG_ERROR = 56;
	
	public static final int NPIV_VS_ERROR = 60;
	
	public static final int SUSPENDED_VS_ERROR = 64;
	
	public static final int MAX_SUSPEND_CAPABLE_LPARS_ERROR = 68;
	
	public static final int MAX_RR_CAPABLE_LPARS_ERROR = 72;
	
	public static final int DEPLOY_POWER_POINT_05 = 76;
	
	public static final int NO_ZONED_VIOS_ERROR = 80;
	
	public static final int VIRTUAL_ADAPTER_ERROR = 84;
	
	public static final int NOT_ENOUGH_HOST_RELOC_ERROR = 88;
	
	public static final int OVER_COMMIT_ERROR = 92;
	
	public static final int VIOS_NOT_NPIV_VSCSI_ERROR = 96;
	
	public static final int OVF_MEMORYRESERVATION_ERROR = 100;
	
	public static final int OVF_CPURESERVATION_ERROR = 104;
	
	public static final int NOT_ENOUGH_CPU_RELOC_ERROR = 108;
	
	public static final int NOT_ENOUGH_MEM_RELOC_ERROR = 112;
	
	public static final int NOT_ENOUGH_MEM_DEPLOY_ERROR = 116;
	
	/**
	 * Each string constant's value is spelled exactly like its field name, so code that matches on
	 * the text sees the same spelling as the field.
	 */
	public static final String MPIO_VALUE = "MPIO_VALUE";
	
	public static final String NPIV_VALUE = "NPIV_VALUE";
	
	public static final String HOST_OID = "HOST_OID";
	
	public static final String HOST_NAME = "HOST_NAME";
	
	public static final String LMB_SIZE = "LMB_SIZE";
	
	public static final String VIRTUAL_SERVER = "VIRTUAL_SERVER";
	
	public int getIndex();
	
	/**
	 * Returns an array, so a detail can carry several strings rather than one. The contract fixes
	 * neither the array's length nor whether it may be null.
	 */
	public java.lang.String[] getMessage();
	
}
