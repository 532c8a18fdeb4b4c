/*
 * Stand-in for the image manager's "Encapsulated" property: whether a resource is taken over by
 * a system pool.
 */
package com.ibm.director.im.common.dcm.properties;

import com.ibm.sysmgmt.resource.collection.Property;

public class EncapsulatedProperty extends Property {

	private static final long serialVersionUID = 1L;

	public EncapsulatedProperty(boolean encapsulated) {
		super("Encapsulated", Boolean.valueOf(encapsulated), 15);
	}
}
