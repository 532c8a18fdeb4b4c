/*
 * Plain data holder for one disk's ID, file reference, capacity and format, all kept as strings
 * exactly as given to the constructor; OVFBean keeps a list of these.
 */
package com.ibm.ensemble.common.ovf;

/**
 *         This is a data class representing a disk in a VS
 */

public class Disk {
	private String diskId;
	private String fileRef;
	private String capacity;
	private String format;

	public Disk(String id, String fileRef, String capacity, String format) {
		this.diskId = id;
		this.fileRef = fileRef;
		this.capacity = capacity;
		this.format = format;
	}

	public String getCapacity() {
		return capacity;
	}

	public String getDiskId() {
		return diskId;
	}

	public String getFileRef() {
		return fileRef;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * Leaves the format out of the text.
	 */
	public String toString() {
		return "ID: " + this.diskId + " FileRef: " + this.fileRef
				+ " Capacity: " + this.capacity;
	}

}
