/*
 * Describes a node by origin ID and names, its host machine (a name plus an APCVVType), CPU and
 * memory totals with unmanaged measurements, and a running flag; changeFromNode refreshes all of
 * it from a sensor Node.
 */
package com.ibm.apc.vv.mapper;

import com.ibm.apc.mapper.APCMapArtefact;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.ws.vm.runtime.Node;

/**
 * An application-server node of the VV map and the machine that holds it.
 */
public interface APCVVNode extends APCMapArtefact, Comparable<APCVVNode>, VSPDeepCopyable<APCVVNode> {

	/** Takes everything from the sensor's node. */
	public void changeFromNode(Node vvNode);
	public int getOriginID();
	public String getFullName();
	public String getShortCellName();
	public String getShortNodeName();
	public String getContainedBy();
	public APCVVType getContainedByType();
	/**
	 * The host name and its kind are set together, so getContainedByType always says whether
	 * getContainedBy names a physical or a virtual machine.
	 */
	public void setContainedBy(String newContainedBy, APCVVType type);
	public float getTotalCPU();
	public void setTotalCPU(float newCPU);
	public float getTotalMemory();
	public void setTotalMemory(float newMemory);
	public float getCPUMeasuredUnmanaged();
	public void setCPUMeasuredUnmanaged(float newCPUBackground);
	public float getMemoryMeasuredUnmanaged();
	public void setMemoryMeasuredUnmanaged(float newMemoryBackground);
	public boolean isNodeRunning();
	public void changeRunning(boolean newRunning);
}
