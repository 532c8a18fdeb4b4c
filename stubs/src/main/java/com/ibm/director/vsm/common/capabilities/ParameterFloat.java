/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

public class ParameterFloat extends Parameter {

	private static final long serialVersionUID = 1L;

	private Float value;

	public ParameterFloat(int id, String label, Float value) {
		super(id, label);
		this.value = value;
	}

	public Float getValue() {
		return value;
	}

	public void setValue(Float value) {
		this.value = value;
	}
}
