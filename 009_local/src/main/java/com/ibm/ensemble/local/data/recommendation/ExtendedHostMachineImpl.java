/*
 * Holds the resource figures of one host for a possible solution: an ID, vCPU capacity, memory,
 * CPU frequency, network and storage bandwidth, a like-host OID and a display flag. All of them
 * are set once by the constructor and read through getters; there are no setters. It also carries
 * a list of advice details, which is empty unless the constructor receives one.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.ensemble.local.data.recommendation.iface.Details;
import com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the host machine resource 
 * 
 * @see ExtendedHostMachine
 */
public class ExtendedHostMachineImpl
  implements ExtendedHostMachine
{
  private transient String id = null;
  private transient long totalVCPUCapacity = 0;
  private transient long memorySize = 0;
  private transient long cpuFrequency = 0;
  private transient long networkBandWidth = 0;
  private transient long storageBandwidth = 0;
  private transient String likeHostOID = null;
  /**
   * Stored as given and only returned by displayCpuFrequency; nothing in this class acts on it.
   */
  private transient boolean displayCpuFrequency = false;
  /**
   * Starts as an empty list so getDetails does not return null when the constructor is given null.
   */
  private transient List<Details> advice = new ArrayList<Details>();

  public ExtendedHostMachineImpl(String id,
                                 long totalVCPUCapacity,
                                 long memorySize,
                                 long cpuFrequency,
                                 long networkBandwidth,
                                 long storageBandwidth,
                                 String likeHostOID,
                                 boolean displayFrequency,
                                 List<Details> details)
  {
    this.id = id;
    this.totalVCPUCapacity = totalVCPUCapacity;
    this.memorySize = memorySize;
    this.cpuFrequency = cpuFrequency;
    this.networkBandWidth = networkBandwidth;
    this.storageBandwidth = storageBandwidth;
    this.likeHostOID = likeHostOID;
    this.displayCpuFrequency = displayFrequency;
    // A null details argument keeps the empty default. A non-null one is stored itself, so the
    // caller's later changes to that list show through getDetails.
    if (details != null) this.advice = details;
  }

  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine#getTotalVCPUCapacity()
   */
  @Override
  public long getTotalVCPUCapacity()
  {
    return totalVCPUCapacity;
  }

  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine#getID()
   */
  @Override
  public String getID()
  {
    return id;
  }

  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine#getMemory()
   */
  @Override
  public long getMemory()
  {
    return memorySize;
  }

  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine#getCpuFrequency()
   */
  @Override
  public long getCpuFrequency()
  {
    return cpuFrequency;
  }

  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine#displayCpuFrequency()
   */
  @Override
  public boolean displayCpuFrequency()
  {
    return displayCpuFrequency;
  }

  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine#getNetworkBandwidth()
   */
  @Override
  public long getNetworkBandwidth()
  {
    return networkBandWidth;
  }

  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine#getStorageBandwidth()
   */
  @Override
  public long getStorageBandwidth()
  {
    return storageBandwidth;
  }

  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine#getLikeHostOID()
   */
  @Override
  public String getLikeHostOID()
  {
    return likeHostOID;
  }

  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine#getDetails()
   */
  @Override
  public List<Details> getDetails() 
  {
	  // Returns the held list itself, so callers can add to or remove from this host's advice.
	  return advice;
  }
}
