/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

import java.io.Serializable;

import com.ibm.sysmgmt.resource.collection.Property;

public abstract class Parameter implements Serializable {

	private static final long serialVersionUID = 1L;

	/** How a parameter is shown to and changed by a user. */
	public enum Visible { CHANGEABLE, CONSTANT, HIDDEN, NOT_SUPPORTED }

	private final int id;
	private final String label;
	private Visible visibility = Visible.CHANGEABLE;
	private String resourceId;

	protected Parameter(int id, String label) {
		this.id = id;
		this.label = label;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return label;
	}

	public String getLabel() {
		return label;
	}

	public abstract Object getValue();

	/** The parameter as a resource property, named by its label. */
	public Property getProperty() {
		return new Property(label, getValue());
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public Visible getVisibility() {
		return visibility;
	}

	public void setVisibility(Visible visibility) {
		this.visibility = visibility;
	}

	public String toString() {
		return label + "=" + getValue();
	}
}
