/*
 * Stand-in for the resource model's named property.
 */
package com.ibm.sysmgmt.resource.collection;

import java.io.Serializable;

public class Property implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private Object value;
	private final int type;

	public Property(String name, Object value) {
		this(name, value, 0);
	}

	public Property(String name, Object value, int type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/** The value as text (arrays joined by commas), or null. */
	public String getValue() {
		if (value instanceof Object[]) {
			StringBuilder text = new StringBuilder();
			for (Object item : (Object[]) value) {
				text.append(text.length() > 0 ? "," : "").append(item);
			}
			return text.toString();
		}
		return value == null ? null : value.toString();
	}

	public String getDisplayValue() {
		return getValue();
	}

	public Object getValueObject() {
		return value;
	}

	public void setValueObject(Object value) {
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public String toString() {
		return name + "=" + getValue();
	}
}
