/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

public class ParameterConstantIdList extends ParameterSelectionList {

	private static final long serialVersionUID = 1L;

	public ParameterConstantIdList(int id, String label, SelectionList idList) {
		super(id, label, idList);
	}

	/** The ids, which the user may not change. */
	public SelectionList getIdList() {
		return getValues();
	}
}
