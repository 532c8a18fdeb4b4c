package com.ibm.apc.execer;

/**
 * Told how a change's request for permission ended.
 */
public interface APCPermCallback {

	public void permissionGranted(APCExecerChange change);

	public void permissionDenied(APCExecerChange change);

	public void permissionTimeout(APCExecerChange change);
}
