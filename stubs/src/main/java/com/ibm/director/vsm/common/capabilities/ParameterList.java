/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

import java.util.ArrayList;
import java.util.List;

public class ParameterList extends Parameter {

	private static final long serialVersionUID = 1L;

	private final Parameter[] parameters;

	public ParameterList(Parameter[] parameters) {
		this(0, null, parameters);
	}

	public ParameterList(int id, String label, Parameter[] parameters) {
		super(id, label);
		this.parameters = parameters;
	}

	public Parameter[] getParameters() {
		return parameters;
	}

	public int getSize() {
		return parameters.length;
	}

	/** The parameter of this list with the given id, or null. */
	public Parameter getParameter(int id) {
		for (Parameter parameter : parameters) {
			if (parameter.getId() == id) {
				return parameter;
			}
		}
		return null;
	}

	/** The lists nested in this one (the rows of a table). */
	public ParameterList[] getNestedParameterLists() {
		List<ParameterList> nested = new ArrayList<ParameterList>();
		for (Parameter parameter : parameters) {
			if (parameter instanceof ParameterList) {
				nested.add((ParameterList) parameter);
			}
		}
		return nested.toArray(new ParameterList[nested.size()]);
	}

	/** The nested list with the given label (a property group), or null. */
	public ParameterList getParameterList(String label) {
		for (ParameterList nested : getNestedParameterLists()) {
			if (label.equals(nested.getLabel())) {
				return nested;
			}
		}
		return null;
	}

	public Object getValue() {
		return parameters;
	}
}
