/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

import java.io.Serializable;

public class SelectionList implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Selection[] selections;

	public SelectionList(Selection[] selections) {
		this.selections = selections;
	}

	public Selection[] getSelections() {
		return selections;
	}
}
