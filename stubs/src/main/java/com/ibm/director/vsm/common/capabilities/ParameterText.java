/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

public class ParameterText extends Parameter {

	private static final long serialVersionUID = 1L;

	private String value;

	public ParameterText(int id, String label, String description, int minLength, int maxLength, String value) {
		this(id, label, value);
	}

	public ParameterText(int id, String label, String value) {
		super(id, label);
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
