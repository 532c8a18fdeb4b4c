/*
 * Stand-in for the host licensing service's offering.
 */
package com.ibm.sysmgt.utils.skm;

public class OfferingInfo {

	private final String name;

	public OfferingInfo(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
