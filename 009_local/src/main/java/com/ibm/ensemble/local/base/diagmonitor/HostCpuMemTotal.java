/*
 * Holds one host's CPU, memory, virtual-adapter and non-VIOS virtual-server figures as protected,
 * transient fields that all start at zero. The class has no methods, so code in the same package
 * or in subclasses reads and writes these fields directly.
 */
package com.ibm.ensemble.local.base.diagmonitor;

/**
 * A class that described cpu and memory information for a particular hostId on
 * the system
 */

public class HostCpuMemTotal
{
	protected final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * The boxed Long fields start at 0L rather than null, so auto-unboxing them is safe until
	 * something assigns null.
	 */
	protected transient Long hostId = 0L;
	protected transient Long totalMemoryUtilized = 0L;
	protected transient int totalCoreVS = 0;
	protected transient float totalCpuUtilized = 0f;
	protected transient float totalCpuRemaining = 0f;
	protected transient Long totalMemoryRemaining = 0L;
	protected transient Long totalMemory = 0L;
	protected transient int totalCPU = 0;
	protected transient int cpuUtilPercent = 0;
	protected transient int memoryUtilPercent = 0;
	protected transient int virtualAdaptersAvailable = 0;
	protected transient int virtualAdaptersUtilized = 0;
	protected transient int virtualAdaptersRemaining = 0;
	protected transient int virtualAdapterUtilPercent = 0;
	protected transient int totaVSNonVios = 0; // total number of non-vios virtual servers
}
