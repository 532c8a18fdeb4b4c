/*
 * Units for resource amounts; ResourceType gives each of its constants one of these as its default
 * unit.
 */
package com.ibm.vrps.iface;

public enum ResourceUnitType {
	MHZ,
	MBYTES,
	MBPS,
	PERCENT,
	UNITS,
	GHZ,
	RPERF
}
