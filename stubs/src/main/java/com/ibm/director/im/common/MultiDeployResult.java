/*
 * Stand-in for the image manager's result of one deploy in a multiple deploy.
 */
package com.ibm.director.im.common;

import java.io.Serializable;

public class MultiDeployResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String instance;
	private final Long vsOid;
	private final String error;

	public MultiDeployResult(String instance, Long vsOid, String error) {
		this.instance = instance;
		this.vsOid = vsOid;
		this.error = error;
	}

	public String getInstance() {
		return instance;
	}

	public Long getVSoid() {
		return vsOid;
	}

	public String getError() {
		return error;
	}
}
