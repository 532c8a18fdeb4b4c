/*
 * Adds up the resources that workloads use on one host so they can be reported in diagnostic logs.
 * add() sums each resource type from a ResourceValues into a long counter, and setMinVaAll()
 * tracks the smallest virtual adapter availability it has been given. Callers fill one instance
 * per host, as the hruHashtable of DiagnosticObject holds them.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;

/*
 * This class holds resources used on a host for use in generating the diagnostic logs.
 * 
 */
public class HostResourceUsed {
	  protected final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	  
	  
	  /**
	   * Counters start at zero and only grow through add(); nothing in the class resets them.
	   */
	  public transient long memory       = 0;
	  public transient long virtualMemory = 0;
	  public transient long corePercent  = 0;
	  public transient long cpu          = 0;
	  public transient long vcpu         = 0;
	  public transient long rrHosting    = 0;
	  public transient long sspHosting    = 0;
	  public transient long vaHosting  = 0;
	  /**
	   * A very large starting value, so the first value passed to setMinVaAll always replaces it.
	   */
	  public transient long minVaAvail = 999999999999999999L;
	  
	  
	  public HostResourceUsed() {
		  
	  }

	  
	  /**
	   * Each call adds to the totals, so passing the same ResourceValues twice counts it twice.
	   */
	  public void add(ResourceValues rv) {
		  // Only adds to the running totals; getValue() returns null
		  // for a resource that is not set, and such values are skipped.
		  Long valueCpu = rv.getValue(ResourceType.CPU);
		  Long valueVcpu = rv.getValue(ResourceType.VCPU);
		  Long valueCorePercent = rv.getValue(ResourceType.CORE_PERCENT);
		  Long valueMemory = rv.getValue(ResourceType.MEMORY);
		  Long valueVirtualMemory = rv.getValue(ResourceType.VIRTUAL_MEMORY);
		  Long valuerrHosting = rv.getValue(ResourceType.RR_HOSTING);
		  Long valuesspHosting = rv.getValue(ResourceType.SSP_HOSTING);
		  Long valuevaHosting = rv.getValue(ResourceType.VIRTUAL_ADPATERS_HOSTING);
		  
		  if (valueCpu != null) {
			  cpu += valueCpu;
		  }
		  if (valueVcpu != null) {
			  vcpu += valueVcpu;
		  }
		  if (valueCorePercent != null) {
			  corePercent += valueCorePercent;
		  }
		  if (valueMemory != null) {
			  memory += valueMemory;
		  }
		  if (valueVirtualMemory != null) {
			  virtualMemory += valueVirtualMemory;
		  }
		  if (valuerrHosting != null) {
			  rrHosting += valuerrHosting;
		  }
		  if (valuesspHosting != null) {
			  sspHosting += valuesspHosting;
		  }
		  if (valuevaHosting!= null) {
			  vaHosting += valuevaHosting;
		  }
	  }
	  
	  

	  /**
	   * Keeps a running minimum, with the int widened to long. For example, from the starting
	   * value, passing 5 sets it to 5; passing 8 next leaves it at 5; passing 3 then lowers it to
	   * 3.
	   */
	  public void setMinVaAll(int va) {
		  if (va<minVaAvail) {
			  minVaAvail = va;
		  }
	  }
	  
}
