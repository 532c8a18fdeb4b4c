/*
 * Holds one node's identity, made of its origin ID, its short node and cell names, and a full name
 * derived from them once, together with containment, capacity, unmanaged usage and running state.
 * The mutable values are guarded by the object's own lock. createFromNode builds a node from a
 * runtime Node, using the node's own origin ID when it is valid and the caller's otherwise, and
 * then copies memory, CPU and container from it. Equality, hashing and ordering use only the full
 * name. toString writes a braced key=value form that the static replay methods parse back into a
 * new instance.
 */
package com.ibm.apc.vv.mapper.impl;

import com.ibm.apc.helpers.originid.APCOriginIDHelpers;
import com.ibm.apc.vv.mapper.APCVVNode;
import com.ibm.apc.vv.mapper.APCVVNodeUtils;
import com.ibm.apc.vv.mapper.APCVVType;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.ws.vm.runtime.Node;
import com.ibm.ws.vm.runtime.PM;
import com.ibm.ws.vm.runtime.VM;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class APCVVNodeImpl implements APCVVNode, VSPReplayable {
	private static final String fullClassName = APCVVNodeImpl.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	private final int originID;
	private final String shortNodeName;
	private final String shortCellName;
	private final String name;
	private String containedBy;
	private APCVVType typeOfContainedBy;
	private float cpu;
	private float memory;
	private float memoryBackground;
	private float cpuBackground;
	/**
	 * Starts true, so a node counts as running until changeRunning says otherwise.
	 */
	private boolean isNodeRunning;

	public APCVVNodeImpl(int originID, String nodeName, String cellName) {
		containedBy = null;
		typeOfContainedBy = null;
		cpu = 0.0F;
		memory = 0.0F;
		memoryBackground = 0.0F;
		cpuBackground = 0.0F;
		isNodeRunning = true;
		this.originID = originID;
		shortNodeName = nodeName;
		shortCellName = cellName;
		// Computed once from the constructor arguments; APCVVMapImpl uses it as the key for this
		// node.
		name = APCVVNodeUtils.getFullName(originID, nodeName, cellName);
	}

	public static APCVVNodeImpl createFromNode(int originID, Node vvNode) {
		String vvShortNodeName = vvNode.getShortNodeName();
		String vvShortCellName = vvNode.getShortCellName();
		int vvOriginID = vvNode.getOriginID();
		// When vvNode reports an invalid origin ID, for example, the caller's originID is used, so
		// the full name is derived from the caller's ID.
		int originIDtoUse = APCOriginIDHelpers.isOriginIDValid(vvOriginID) ? vvOriginID : originID;
		APCVVNodeImpl retVal = new APCVVNodeImpl(originIDtoUse, vvShortNodeName, vvShortCellName);
		retVal.changeFromNode(vvNode);
		return retVal;
	}

	/**
	 * A virtual machine takes precedence over a physical machine as the container; when the node
	 * has neither, both the container ID and its type are cleared to null.
	 */
	public synchronized void changeFromNode(Node vvNode) {
		this.setTotalMemory(vvNode.getMemSize());
		this.setTotalCPU(vvNode.getCPUSpeed());
		VM vvVM = vvNode.getVM();
		if (vvVM != null) {
			this.setContainedBy(vvVM.getVMId(), APCVVType.VIRTUAL_MACHINE);
		}
		else {
			PM vvPM = vvNode.getPM();
			if (vvPM != null) {
				this.setContainedBy(vvPM.getPMId(), APCVVType.PHYSICAL_MACHINE);
			}
			else {
				this.setContainedBy(null, null);
			}
		}

	}

	public int getOriginID() {
		return originID;
	}

	public String getFullName() {
		return name;
	}

	public String getShortCellName() {
		return shortCellName;
	}

	public String getShortNodeName() {
		return shortNodeName;
	}

	public synchronized void setContainedBy(String newContainedBy, APCVVType type) {
		containedBy = newContainedBy;
		typeOfContainedBy = type;
	}

	public synchronized String getContainedBy() {
		return containedBy;
	}

	public synchronized APCVVType getContainedByType() {
		return typeOfContainedBy;
	}

	public synchronized float getTotalCPU() {
		return cpu;
	}

	public synchronized float getTotalMemory() {
		return memory;
	}

	public synchronized void setTotalCPU(float newCPU) {
		cpu = newCPU;
	}

	public synchronized void setTotalMemory(float newMemory) {
		memory = newMemory;
	}

	public synchronized void setCPUMeasuredUnmanaged(float newCPUBackground) {
		cpuBackground = newCPUBackground;
	}

	public synchronized float getCPUMeasuredUnmanaged() {
		return cpuBackground;
	}

	public synchronized void setMemoryMeasuredUnmanaged(float newMemoryBackground) {
		memoryBackground = newMemoryBackground;
	}

	public synchronized float getMemoryMeasuredUnmanaged() {
		return memoryBackground;
	}

	public synchronized void changeRunning(boolean newRunning) {
		isNodeRunning = newRunning;
	}

	public synchronized boolean isNodeRunning() {
		return isNodeRunning;
	}

	/**
	 * The constructor derives the full name again; the container ID and type are read under one
	 * lock so they stay paired, while the other values are copied by separate locked calls.
	 */
	public APCVVNodeImpl deepCopy() {
		APCVVNodeImpl that = new APCVVNodeImpl(this.getOriginID(), this.getShortNodeName(), this.getShortCellName());
		synchronized (this) { that.setContainedBy(this.getContainedBy(), this.getContainedByType()); }
		that.setTotalMemory(this.getTotalMemory());
		that.setTotalCPU(this.getTotalCPU());
		that.setCPUMeasuredUnmanaged(this.getCPUMeasuredUnmanaged());
		that.setMemoryMeasuredUnmanaged(this.getMemoryMeasuredUnmanaged());
		that.changeRunning(this.isNodeRunning());
		return that;
	}

	/**
	 * Ordering uses only the full name, so two nodes with the same name compare as 0 even when
	 * their capacities differ.
	 */
	public synchronized int compareTo(APCVVNode that) {
		return this.getFullName().compareTo(that.getFullName());
	}

	/**
	 * Any APCVVNode with the same full name is equal, including other implementations, which
	 * matches hashCode being based on the name.
	 */
	public boolean equals(Object o) {
		if (o instanceof APCVVNode) {
			int cmp = this.compareTo((APCVVNode) o);
			return cmp == 0 ? true : false;
		}
		else
			return false;
	}

	public synchronized int hashCode() {
		return this.getFullName().hashCode();
	}

	/**
	 * The unmanaged CPU and memory values are not written here, so a node replayed from this text
	 * has them at 0.
	 */
	public String toString() {
		return (new StringBuilder()).append("{").append(shortClassName).append(" originID=").append(this.getOriginID()).append(",").append(" name=").append(this.getShortNodeName()).append(",").append(" cell=").append(this.getShortCellName()).append(",")
				.append(" containedBy=").append(this.getContainedBy()).append(",").append(" containedByType=").append(this.getContainedByType()).append(",").append(" cpu=").append(this.getTotalCPU()).append(",").append(" memory=").append(this.getTotalMemory())
				.append(",").append(" running=").append(this.isNodeRunning()).append("}").toString();
	}

	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}

	public static VSPReplayResponse<APCVVNodeImpl> replayFromWholeToString(String wholeString, VSPReplayerHolder rHelper) {
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	public static VSPReplayResponse<APCVVNodeImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		// Returns null unless the unkeyed entry is "APCVVNodeImpl".
		return replayGetReplayIDs().contains(type) ? replayFromTypedSplitInternal(map, rHelper) : null;
	}

	private static VSPReplayResponse<APCVVNodeImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
		APCVVNodeImpl.ReplayHelper helper = new APCVVNodeImpl.ReplayHelper();
		String originIDText = map.get("originID");
		// A missing originID defaults to 0.
		if (!VSPReplayerStringHelpers.isNullOrNotThere(originIDText)) {
			helper.originID = Integer.valueOf(originIDText);
		}
		else {
			helper.originID = 0;
		}

		String nameText = map.get("name");
		// name and cell must be present; new String(null) throws NullPointerException.
		helper.name = new String(nameText);
		String cellText = map.get("cell");
		helper.cell = new String(cellText);
		String containedByText = map.get("containedBy");
		helper.containedBy = VSPReplayerStringHelpers.isNullOrNotThere(containedByText) ? null : new String(containedByText);
		String containedByTypeText = map.get("containedByType");
		// An absent type defaults to PHYSICAL_MACHINE when a container is named. A present but unknown name makes
		// APCVVType.valueOf throw IllegalArgumentException.
		if (!VSPReplayerStringHelpers.isNullOrNotThere(containedByTypeText)) {
			helper.containedByType = APCVVType.valueOf(containedByTypeText);
		}
		else {
			helper.containedByType = helper.containedBy == null ? null : APCVVType.PHYSICAL_MACHINE;
		}

		String cpuText = map.get("cpu");
		// cpu and memory must be present and numeric, otherwise parseFloat throws.
		helper.totalCPU = Float.parseFloat(cpuText);
		String memoryText = map.get("memory");
		helper.totalRAM = Float.parseFloat(memoryText);
		String runningText = map.get("running");
		// Anything other than "true" (ignoring case), including a missing value, gives false.
		helper.running = Boolean.parseBoolean(runningText);
		APCVVNodeImpl retVal = new APCVVNodeImpl(helper.originID, helper.name, helper.cell);
		retVal.setContainedBy(helper.containedBy, helper.containedByType);
		retVal.setTotalCPU(helper.totalCPU);
		retVal.setTotalMemory(helper.totalRAM);
		retVal.changeRunning(helper.running);
		// No problems list is passed; the response carries null.
		return new VSPReplayResponse<APCVVNodeImpl>(retVal, null);
	}

	/**
	 * Holds the parsed field values until the node is built from them.
	 */
	private static class ReplayHelper {
		public int originID;
		public String name;
		public String cell;
		public String containedBy;
		public APCVVType containedByType;
		public float totalCPU;
		public float totalRAM;
		public boolean running;
	}
}
