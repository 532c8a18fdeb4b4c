/*
 * Abstract node entity holding a cell and node name pair, machine name, CPU speed, memory size,
 * MAC collection, foreign flag and origin ID, with subclasses linking it to a VM and PM. Every
 * constructor calls setTimeStamp before assigning fields. Later, update or the set methods replace
 * values and return whether CPU speed or memory size changed. Accessors and mutators synchronize
 * on the node, so reads and writes of its fields do not interleave.
 */
package com.ibm.ws.vm.runtime;

import java.util.Collection;

public abstract class Node extends Entity {
	
	public static final String fsType = "Node";

	protected String fCell = null;

	protected String fNode = null;

	protected String fMachineName = null;

	protected float fCPUSpeed = 0.0f;

	protected long fMemSize = -1;

	/**
	 * Held by reference, not copied; update empties and refills this same collection, so it must
	 * be non-null and modifiable.
	 */
	protected Collection<String> fMACs = null;
	
        protected boolean fisForeignNode = false;
	
    // Integer.MIN_VALUE unless given to the constructor.
	protected int fOriginID = Integer.MIN_VALUE;

	public Node( String cell, String node, String machineName, Collection<String> macs, float cpuspeed, long memsize ) 
	{
		setTimeStamp();
		fCell = cell;
		fNode = node;
		fMachineName = machineName;
		fCPUSpeed = cpuspeed;
		fMemSize = memsize;
		fMACs = macs;
	}

	public Node( int originid, String cell, String node, String machineName, Collection<String> macs, float cpuspeed, long memsize ) 
	{
		setTimeStamp();
		fOriginID = originid;
		fCell = cell;
		fNode = node;
		fMachineName = machineName;
		fCPUSpeed = cpuspeed;
		fMemSize = memsize;
		fMACs = macs;
	}
	/**
	 * Leaves fOriginID at Integer.MIN_VALUE, so getKey starts with -2147483648.
	 */
	public Node( String cell, String node, String machineName, Collection<String> macs, float cpuspeed, long memsize, boolean isForeign) 
	{
		setTimeStamp();
		fCell = cell;
		fNode = node;
		fMachineName = machineName;
		fCPUSpeed = cpuspeed;
		fMemSize = memsize;
		fMACs = macs;
		fisForeignNode = isForeign;
	}
	
	public synchronized  String getNodeName() { return fCell+":"+fNode; }
	/**
	 * Joins origin ID and node name, e.g. origin 3, cell c1, node n1 gives 3/c1:n1.
	 */
	public synchronized  String getKey() { return Integer.toString(fOriginID)+"/"+getNodeName(); }
	public synchronized  String getShortNodeName() { return fNode; }
	public synchronized  String getShortCellName() { return fCell; }
	
	public synchronized  boolean update(Node node)
	{
		// The result covers only CPU speed and memory size; differences in names, MACs or the
		// foreign flag alone still return false.
		boolean rc = ((fCPUSpeed!=node.fCPUSpeed) || (fMemSize!=node.fMemSize));
		fCell        = node.fCell;
		fNode        = node.fNode;
		fMachineName = node.fMachineName;
		fCPUSpeed    = node.fCPUSpeed;
		fMemSize     = node.fMemSize;
		
		// Refills the MAC collection in place rather than replacing it; the origin ID is not
		// copied.
		fMACs.clear();
		fMACs.addAll(node.fMACs);
		fisForeignNode = node.fisForeignNode;
		return rc;
	}

	/**
	 * Renders e.g. 3/c1:n1(machine=m, cpuSpeed=2.0, memSize=1024, isForeignNode=false), with any
	 * subclass text placed just before the closing parenthesis.
	 */
	public String toString()
	{
		StringBuilder b = new StringBuilder();
		b.append(fOriginID).append("/").append(fCell).append(":").append(fNode);
		b.append("(machine=").append(fMachineName);
		b.append(", cpuSpeed=").append(fCPUSpeed);
		b.append(", memSize=").append(fMemSize);
		b.append(", isForeignNode=").append(fisForeignNode);
		toStringExtra(b);
		b.append(")");
		return b.toString();
	}
	
	protected void toStringExtra(StringBuilder b)
	{
	}
	
	public synchronized float getCPUSpeed()
	{
		return fCPUSpeed;
	}
	
	public synchronized String getMachineName()
	{
		return fMachineName;
	}
	
	public synchronized long getMemSize()
	{
		return fMemSize;
	}
	public synchronized void setMemSize(long mem)
	{
		 fMemSize=mem;
	}
	
	public synchronized boolean set(long mem, float cpu)
	{
		// E.g. memory 1024 to 2048 with unchanged CPU gives true; the new values are stored either
		// way.
		boolean rc= ((mem!=fMemSize)||(cpu!=fCPUSpeed));
		fMemSize = mem;
		fCPUSpeed = cpu;
		return rc;
	}	
	public synchronized boolean set(long mem, float cpu, boolean isForeignNode)
	{
		boolean rc= ((mem!=fMemSize)||(cpu!=fCPUSpeed));
		fMemSize = mem;
		fCPUSpeed = cpu;
		fisForeignNode = isForeignNode;
		return rc;
	}
	public abstract VM getVM();
	public abstract PM getPM();
	@Deprecated
	public abstract String getContainerId();
	public abstract ContainerId getHostId();
	/**
	 * Returns the live collection rather than a copy, so it reflects later calls to update.
	 */
	public synchronized Collection<String> getMACs() { return fMACs; }

	public synchronized boolean isForeignNode() { return fisForeignNode; }
	
	public synchronized void setForeignNode(boolean isForeign) { fisForeignNode= isForeign; }
	
	public synchronized int getOriginID() { return fOriginID; }
}
