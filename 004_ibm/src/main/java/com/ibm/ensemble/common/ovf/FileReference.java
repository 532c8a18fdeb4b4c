package com.ibm.ensemble.common.ovf;

/**
 *         This is a data class representing a file reference in the OVF
 */
public class FileReference {
	private String hRef;
	private String id;
	private String size;

	public String getHRef() {
		return hRef;
	}

	public String getId() {
		return id;
	}

	public String getSize() {
		return size;
	}

	/**
	 * The href comes first and the id second; both are strings, so swapping them still compiles.
	 */
	public FileReference(String ref, String id, String size) {
		this.hRef = ref;
		this.id = id;
		this.size = size;
	}

	public String toString() {
		return "ID: " + this.id + " HRef: " + this.hRef + " Size: " + this.size;
	}
}
