/*
 * Stand-in for the OVF tools' virtual hardware item: one resource allocation item of an
 * envelope's virtual hardware section.
 */
package com.ibm.director.adt.ovf.data;

import org.sellara.schemas.ovf.envelope.RASDType;

public class OVFVirtualHWItem {

	private final RASDType item;

	public OVFVirtualHWItem(RASDType item) {
		this.item = item;
	}

	public RASDType getItem() {
		return item;
	}
}
