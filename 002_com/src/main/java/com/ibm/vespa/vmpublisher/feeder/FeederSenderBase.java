/*
 * Collects PM and VM data into a FeederTransfer, either from a PropertyData or from a
 * VVStateSensor whose client count start and stop raise and lower. A set of VM IDs, guarded by
 * fLock, narrows what the sensor-based fill reads: null means every VM the sensor holds, while an
 * empty set means none. For each chosen VM, addVM walks up its host chain, so parent VMs and the
 * PM at the root enter the transfer before the VM itself, each ID once.
 */
package com.ibm.vespa.vmpublisher.feeder;

import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.VmData;
import com.ibm.ws.vm.runtime.ContainerId;
import com.ibm.ws.vm.runtime.PM;
import com.ibm.ws.vm.runtime.VM;
import com.ibm.ws.vm.runtime.VVStateSensor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FeederSenderBase
  {
  private final static Logger fsLog = Logger.getLogger(FeederSenderBase.class.getName(), null);

  private VVStateSensor fSensor = null;
  private Object fLock = new Object();

  /**
   * Stays null until a constructor or an add call creates it. Removing or clearing never turns it
   * back to null, so after clearInteresting a fill adds nothing rather than everything.
   */
  private Set<String> fInterestingVMs = null;

  public FeederSenderBase(VVStateSensor sensor)
    {
    fSensor = sensor;
    }

  public FeederSenderBase(VVStateSensor sensor, Set<String> interestingVMs)
    {
    fSensor = sensor;
    // The given set is copied, so later changes to it do not reach this sender.
    if (interestingVMs != null)
      fInterestingVMs = new HashSet<String>(interestingVMs);
    }

  public void start()
    {
    fSensor.addClient();
    }

  public void stop()
    {
    fSensor.removeClient();
    }

  private final void checkInteresting()
    {
    if (fInterestingVMs == null)
      fInterestingVMs = new HashSet<String>();
    }

  public  void addInteresting(String vmid)
    {
    synchronized (fLock)
      {
      checkInteresting();
      fInterestingVMs.add(vmid);
      }
    }

  public void addInteresting(Collection<String> vmid)
    {
    synchronized (fLock)
      {
      checkInteresting();
      fInterestingVMs.addAll(vmid);
      }
    }

  public void removeInteresting(String vmid)
    {
    synchronized (fLock)
      {
      if (fInterestingVMs != null)
        fInterestingVMs.remove(vmid);
      }
    }

  public void clearInteresting()
    {
    synchronized (fLock)
      {
      if (fInterestingVMs != null)
        fInterestingVMs.clear();
      }    
    }

  public void removeInteresting(Collection<String> vmid)
    {
    synchronized (fLock)
      {
      if (fInterestingVMs != null)
        fInterestingVMs.removeAll(vmid);
      }
    }

  /**
   * Returns a copy, or null when no filter exists, so a caller can tell all VMs apart from an
   * empty filter.
   */
  public Collection<String> getInteresting()
    {
    synchronized (fLock)
      {
      if (fInterestingVMs != null)
        return new ArrayList<String>(fInterestingVMs);
      return null;
      }
    }

  /**
   * Copies every PM and VM of the PropertyData as they are, without the sensor or the filter. The
   * timestamp is left unchanged.
   */
  public void fill(FeederTransfer ft, PropertyData pd, boolean config, String hmeId)
    {
    ft.setHMEID(hmeId);
    ft.setConfig(config);
    for (PmData pm : pd.getPmDataMap().values())
      {
      ft.addPM(pm);
      }
    for (VmData vm : pd.getVmDataMap().values())
      {
      ft.addVM(vm);
      }
    }
  
  public void fill(FeederTransfer ft)
    {
    if (fsLog.isLoggable(Level.FINEST)) fsLog.log(Level.FINEST, "VVStateSensor is " + fSensor);
    Collection<VM> interestingVMs;
    Collection<String> interestingIDs = null;
    // The IDs are copied under the lock, so the sensor lookups below run without holding it.
    synchronized (fLock)
      {
      if (fInterestingVMs != null)
        interestingIDs = new ArrayList<String>(fInterestingVMs);
      }
    if (interestingIDs != null)
      {
      interestingVMs = new ArrayList<VM>();
      for (String vmid : interestingIDs)
          {
          VM vm = fSensor.getVM(vmid);
          // IDs the sensor no longer knows are skipped.
          if (vm != null)
            {
            interestingVMs.add(vm);
            }
          }
      }
    else
      {
      interestingVMs = fSensor.getAllVMs();
      }
    // These sets are shared across all chosen VMs, so a PM or parent VM used by several VMs enters
    // the transfer only once.
    Collection<String> addedPMs = new HashSet<String>();
    Collection<String> addedVMs = new HashSet<String>();
    for (VM vm : interestingVMs)
      {
      addVM(ft, vm, addedPMs, addedVMs);
      }
    }

  private void addVM(FeederTransfer ft, VM vm, Collection<String> addedPMs, Collection<String> addedVMs)
    {
    String id = vm.getMyID().getId();
    // Marking the VM before walking its host stops the recursion on a repeated or looping host
    // chain. Example: VM c on VM b on PM p adds p, then b, then c.
    boolean modified = addedVMs.add(id);
    if (modified)
      {
      ContainerId hostId = vm.getHostId();
      if (hostId.isPM())
        {
        String pmid = hostId.getId();
        if (!addedPMs.contains(pmid))
          {
          PM pm = fSensor.getPM(hostId.getId());
          ft.addPM(pm.getPmData());
          addedPMs.add(pmid);
          }
        }
      else if (hostId.isVM())
        {
        String parentid = hostId.getId();
        if (!addedVMs.contains(parentid))
          {
          VM parent = fSensor.getVM(parentid);
          // A parent the sensor lacks is left out, but the child VM is still added.
          if (parent != null)
            addVM(ft, parent, addedPMs, addedVMs);
          }
        }
      ft.addVM(vm.getVmData());
      addedVMs.add(id);
      }
    }
  }
