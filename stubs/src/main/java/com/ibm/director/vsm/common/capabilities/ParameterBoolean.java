/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

public class ParameterBoolean extends Parameter {

	private static final long serialVersionUID = 1L;

	private Boolean value;

	public ParameterBoolean(int id, String label, Boolean value) {
		super(id, label);
		this.value = value;
	}

	public Boolean getValue() {
		return value;
	}
}
