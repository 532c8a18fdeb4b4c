/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

public class ParameterSelectionList extends Parameter {

	private static final long serialVersionUID = 1L;

	private final SelectionList values;

	public ParameterSelectionList(int id, String label, SelectionList values) {
		super(id, label);
		this.values = values;
	}

	public SelectionList getValues() {
		return values;
	}

	public Object getValue() {
		return values;
	}
}
