/*
 * Turns a FeederTransfer into a publish step. publish first drops a transfer whose timestamp
 * equals the last one seen for the same HME ID. It then builds one logged-in management endpoint
 * and copies each PM and VM stamped with that endpoint ID, links every VM to the PM whose ID
 * matches its host ID, and calls publish on the instance. Subclasses supply the target through
 * getPublishObject; start and stop do nothing here.
 */
package com.ibm.vespa.vmpublisher.feeder;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.VmData;
import com.ibm.venture.vm.impl.ManagementEndpointDataImpl;
import com.ibm.venture.vm.impl.PmDataImpl;
import com.ibm.venture.vm.impl.VmDataImpl;
import com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public  abstract class FeederReceiverBase
  {
  private final static Logger fsLog = Logger.getLogger(FeederReceiverBase.class.getName(), null);

  public void start()
    {
    }

  public void stop()
    {
    }

  public abstract ActivityPublisherImpl.PublishObject getPublishObject();

  /**
   * Holds the last timestamp seen for each HME ID. It is also the lock that makes the check and
   * the update one step across threads.
   */
  private Map<String, Long> fLastTimestamp = new HashMap<String,Long>();

  public void publish(FeederTransfer ft)
    {
    String masterId = ft.getHMEID();
    long timestamp = ft.getTimestamp();
    // Skip a transfer whose timestamp matches the last one published for this endpoint
    synchronized (fLastTimestamp)
      {
      Long lastTimestamp = fLastTimestamp.get(masterId);
      // Only equality with the last value counts: for endpoint A, timestamps 5, 5, 6, 5 give
      // publish, skip, publish, publish.
      if ((lastTimestamp != null) && (timestamp == lastTimestamp.longValue()))
        {
        if (fsLog.isLoggable(Level.FINER))
          fsLog.log(Level.FINER, "Ignoring "+ft);
        return;
        }
      else
        {
        fLastTimestamp.put(masterId, timestamp);
        }
      }
    if (fsLog.isLoggable(Level.FINER))
      fsLog.log(Level.FINER, "Publishing "+ft);
    ActivityPublisherImpl.PublishObject po = getPublishObject();
    // The transfer's config flag picks which publish instance receives this data.
    ActivityPublisherImpl.PublishObject.PublishInstance pi = po.getPublishInstance(ft.isConfig());
    ManagementEndpointDataImpl endpoint = new ManagementEndpointDataImpl(masterId);
    endpoint.setConnectionStatus(Constants.ConnectionStatus.LOGGED_IN);
    endpoint.setMultiplePmsSupported(Boolean.TRUE);
    pi.addEP(endpoint);
    Map<String, PmData> pms = new HashMap<String, PmData>();
    for (PmData pm : ft.accessPMs())
      {
      PmDataImpl p = new PmDataImpl(pm);
      p.setManagementEndpointId(masterId);
      pi.addPM(p);
      pms.put(p.getId(), p);
      }
    for (VmData vm : ft.accessVMs())
      {
      VmDataImpl v = new VmDataImpl(vm);
      v.setManagementEndpointId(masterId);
      String hostId = v.getHostId();
      // A host ID with no PM in this transfer, such as a VM hosted on another VM, yields null
      // here, which is passed as both PM arguments.
      PmData pm = pms.get(hostId);
      pi.addVM(v, pm, pm);
      }
    pi.publish();
    }
  }
