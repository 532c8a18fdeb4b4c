/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

public class ParameterLong extends Parameter {

	private static final long serialVersionUID = 1L;

	private Long value;

	public ParameterLong(int id, String label, Long value) {
		super(id, label);
		this.value = value;
	}

	public Long getValue() {
		return value;
	}
}
