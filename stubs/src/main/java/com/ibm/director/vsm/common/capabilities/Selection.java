/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

import java.io.Serializable;

public class Selection implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String label;

	public Selection(String id, String label) {
		this.id = id;
		this.label = label;
	}

	public String getId() {
		return id;
	}

	public String toTraceString() {
		return id + "(" + label + ")";
	}
}
