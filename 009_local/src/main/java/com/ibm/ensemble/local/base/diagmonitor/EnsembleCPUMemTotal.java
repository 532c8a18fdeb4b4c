package com.ibm.ensemble.local.base.diagmonitor;

/**
 * A class that described information about CPU, memory and other resources.
 */

public class EnsembleCPUMemTotal
{
	protected final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Fields are transient, so serializers that honour the modifier leave them out. The ID, memory
	 * and totalCPU counters are boxed Long and can be set to null, unlike the int and float
	 * counters. Unboxing a null one throws. Percentages are int, so they hold whole numbers only.
	 */
	protected transient Long ensembleId = 0L;
	protected transient int totalHosts = 0; // total numberof hosts in ensemble
	protected transient Long totalMemoryUtilized = 0L;
	protected transient float totalCpuUtilized = 0f;
	protected transient float totalCPURemaining = 0f;
	protected transient Long totalMemoryRemaining = 0L;
	protected transient Long totalMemory = 0L;
	protected transient Long totalCPU = 0L;
	protected transient int cpuUtilPercent = 0;
	protected transient int memoryUtilPercent = 0;
	protected transient int totalVirtualAdapters = 0;
	protected transient int virtualAdaptersRemaining = 0;
	protected transient int virtualAdapterPercent = 0;
	protected transient int virtualAdapterUtilized = 0;
	protected transient int totaVSNonVios = 0; // total number of non-vios virtual servers
	protected transient int vsTotalPercent = 0; // % of VS used of total VS
															  // supported
}
