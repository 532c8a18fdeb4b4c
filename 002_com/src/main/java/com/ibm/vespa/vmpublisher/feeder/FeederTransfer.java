/*
 * Carries one batch of PM and VM data from a sender to a receiver, tagged with an origin name, an
 * HME ID, a config flag and a timestamp. The two lists are guarded by the object's monitor: the
 * get methods return copies, while the access methods hand out the lists themselves.
 */
package com.ibm.vespa.vmpublisher.feeder;

import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.VmData;

import java.util.ArrayList;
import java.util.Collection;

public class FeederTransfer
  {

  private String fOriginName = null;
  /** The ID for all the VMs managed by this HME instance */
  private String                    fHMEID     = null;
  private boolean                   fConfig     = false;
  /**
   * Stays 0 unless setTimestamp is called. FeederReceiverBase skips a transfer whose value equals
   * the last one for the same HME ID.
   */
  private long                      fTimestamp  = 0;
  private Collection<PmData>        fPMs        = new ArrayList<PmData>();
  private Collection<VmData>        fVMs        = new ArrayList<VmData>();

  public FeederTransfer(String originName)
    {
    fOriginName = originName;
    }

  public boolean isConfig()
    {
    return fConfig;
    }

  public void setConfig(boolean config)
    {
    fConfig = config;
    }

  public synchronized Collection<PmData> getPMs()
    {
    return new ArrayList<PmData>(fPMs);
    }

  public synchronized Collection<VmData> getVMs()
    {
    return new ArrayList<VmData>(fVMs);
    }

  /**
   * Returns the live list, so adding to it changes this transfer, and iterating it holds no lock
   * on this object.
   */
  public synchronized Collection<PmData> accessPMs()
    {
    return fPMs;
    }

  public synchronized Collection<VmData> accessVMs()
    {
    return fVMs;
    }

  public void setHMEID(String id)
    {
    fHMEID = id;
    }

  public  String getHMEID()
    {
    return fHMEID;
    } // getHMEID()

  public synchronized void addPM(PmData pm)
    {
    fPMs.add(pm);
    }

  public synchronized void addVM(VmData vm)
    {
    fVMs.add(vm);
    }

  @Override
  public synchronized String toString()
    {
    // Uses the platform line separator, so each output line ends in the host's newline.
    String crlf = System.getProperty("line.separator");
    StringBuilder b = new StringBuilder();
    b.append("{").append(this.getClass().getName());
    b.append(" origin=").append(fOriginName);
    b.append(" HMEID=").append(fHMEID);
    b.append(", config=").append(fConfig);
    b.append(", timestamp=").append(fTimestamp).append(crlf);
    b.append("  PMs").append(crlf);
    for (PmData pm : accessPMs())
      {
      b.append("    ").append(pm).append(crlf);
      }
    b.append("  VMs").append(crlf);
    for (VmData vm : accessVMs())
      {
      b.append("    ").append(vm).append(crlf);
      }
    b.append("}");
    return b.toString();
    }

  public long getTimestamp()
    {
    return fTimestamp;
    }

  public void setTimestamp(long timestamp)
    {
    fTimestamp = timestamp;
    }

  protected void setOriginName(String originName)
    {
    fOriginName = originName;
    }

  public String getOriginName()
    {
    return fOriginName;
    }
  }
