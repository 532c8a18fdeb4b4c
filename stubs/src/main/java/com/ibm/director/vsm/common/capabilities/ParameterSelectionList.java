/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

public class ParameterSelectionList extends Parameter {

	private static final long serialVersionUID = 1L;

	private SelectionList values;
	private SelectionList options;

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

	public void setValues(SelectionList values) {
		this.values = values;
	}

	/** The selections the values may be chosen from. */
	public void setOptions(SelectionList options) {
		this.options = options;
	}
}
