/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

public class ParameterConstant extends Parameter {

	private static final long serialVersionUID = 1L;

	private Object value;

	public ParameterConstant(int id, String label, Object value) {
		super(id, label);
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
