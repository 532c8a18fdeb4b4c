/*
 * Stand-in for the image manager's operating-state property of a resource.
 */
package com.ibm.director.im.common.dcm.properties;

import com.ibm.sysmgmt.resource.collection.Property;

public class OperatingStateProperty extends Property {

	private static final long serialVersionUID = 1L;

	public OperatingStateProperty(int state) {
		super("OperatingState", Integer.valueOf(state), 0);
	}
}
