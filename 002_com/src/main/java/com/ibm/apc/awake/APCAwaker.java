package com.ibm.apc.awake;

/**
 * Wakes its awakees, unless waking is inhibited.
 */
public interface APCAwaker {

	public void addAwakee(APCAwakee awakee);

	public void removeAllAwakees();

	public void inhibitAwake();

	public void permitAwake();
}
