package com.ibm.ensemble.local.data.syncup;

/**
 * One property of a data mapping (META-INF/DataMapping.xml): its name, its data type, and
 * whether a change to it is to be announced. Two property objects are equal when their names are,
 * so a mapping can be looked up by a name alone.
 */
public class PropertyObject {

	private final String name;
	private String dataType;
	private boolean notify;

	public PropertyObject(String name) {
		this.name = name;
	}

	public PropertyObject(String name, String dataType, boolean notify) {
		this.name = name;
		this.dataType = dataType;
		this.notify = notify;
	}

	public String getName() {
		return name;
	}

	public String getDataType() {
		return dataType;
	}

	public boolean isNotify() {
		return notify;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof PropertyObject && String.valueOf(name).equals(String.valueOf(((PropertyObject) other).name));
	}

	@Override
	public int hashCode() {
		return String.valueOf(name).hashCode();
	}

	@Override
	public String toString() {
		return name + " (" + dataType + (notify ? ", notify" : "") + ")";
	}
}
