/*
 * Keeps a test job's ID, name, properties and status in memory, with nothing persisted and
 * logMessage discarding its input. Properties live in a synchronized Hashtable keyed by
 * IJob.Property.
 */
package com.ibm.ensemble.test.job;

import com.ibm.avsm.planning.iface.IJob;

import java.util.Hashtable;

public class JobImpl implements IJob {
	
	private Long id;
	private String name;
	Hashtable<IJob.Property,Object> props=new Hashtable<IJob.Property,Object>();
	IJob.StatusProperty statusProp;
	
	JobImpl(Long id, String name) {
		this.id=id;
		this.name=name;
	}

	@Override
	public long getId() {
		// Unboxes the stored Long, so a null ID would throw here. JobService always passes a
		// non-null counter value.
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Object getProperty(Property key) {
		return props.get(key);
	}

	@Override
	public StatusProperty getStatus() {
		return statusProp;
	}

	@Override
	public boolean isDirectorJobBacked() {
		return false;
	}

	@Override
	public void logMessage(String message, int level) {
	}

	@Override
	public void setProperty(Property key, Object value) {
		// Hashtable rejects null values, so a null value is skipped rather than stored. Any
		// earlier value for that key stays unchanged.
		if (value==null) return;
		props.put(key, value);
	}

	@Override
	public void setStatusForExecution(int status) {
		// The numeric status is converted by StatusProperty.convertStatus. Until this is called,
		// getStatus returns null.
		statusProp = IJob.StatusProperty.convertStatus(status);
	}

}
