/*
 * Turns endpoint, PM, VM and storage data into ActivityMessage objects and hands them to
 * InProcessPublisher.publishMessage in the same process, without sending anything over the wire.
 * Each publish cycle uses a PublishInstance that gathers configuration items only when that cycle
 * does a config publish, while runtime utilization is gathered every cycle. isPublishConfig
 * decides, from the configured interval and the time of the last config publish, whether a cycle
 * does a config publish. CPU utilization is kept as a running numerator over a millisecond
 * timestamp, and the last message for each PM and VM is stored in maps shared by all instances so
 * that each new sample builds on the previous one.
 */
package com.ibm.vespa.vmpublisher.inprocess;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.EntityData;
import com.ibm.venture.vm.ManagementEndpointData;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.StorageData;
import com.ibm.venture.vm.VmData;
import com.ibm.venture.vmshimactivitypublisher.messaging.ActivityMessage;
import com.ibm.venture.vmshimactivitypublisher.messaging.ManagementEndPointId;
import com.ibm.venture.vmshimactivitypublisher.messaging.PMUtilization;
import com.ibm.venture.vmshimactivitypublisher.messaging.VMUtilization;
import com.ibm.venture.vmshimactivitypublisher.messaging.publish.InProcessPublisher;
import com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl;
import com.ibm.vespa.vmpublisher.impl.Configuration;
import com.ibm.vespa.vmpublisher.impl.GlobalConfiguration;
import com.ibm.ws.vm.runtime.transfer.ExtraRuntimeProperties;
import com.ibm.ws.vm.runtime.transfer.ManagementEndpointTransferData;
import com.ibm.ws.vm.runtime.transfer.VMStorageUsage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An implementation of PublishObject that, instead of sending the data over the wire, gives it to
 * com.ibm.venture.vmshimactivitypublisher.messaging.publish.InProcessPublisher.
 *
 */
public class InProcessPublishObject implements ActivityPublisherImpl.PublishObject {
    
    private static final Logger fsLog = Logger.getLogger(InProcessPublishObject.class.getName(),null);

    /**
     * Supplies the extra endpoint IDs attached to endpoint transfer data.
     */
    ActivityPublisherImpl fPublisher = null;
    
    private GlobalConfiguration fConfiguration = null;
    private Configuration.LongProperty fConfigInterval = null;
    
    /**
     * Last utilization message for each PM id; its numerator and timestamp are the baseline for
     * the next sample, and entries are only replaced, never removed.
     */
    private Map<String,PMUtilization> fLastPMUtil = new HashMap<String,PMUtilization>();
    /**
     * Last utilization message for each VM id, removed when the VM is seen powered off so the next
     * sample starts again from zero.
     */
    private Map<String,VMUtilization> fLastVMUtil = new HashMap<String,VMUtilization>();
    
    /**
     * Starts at zero, so the first isPublishConfig call returns true unless the interval is larger
     * than the current epoch time.
     */
    private long fLastConfigPublish = 0;
    
    /**
     * When true, PM, VM and storage configuration objects are replaced by their deepCopy() result
     * before being queued.
     */
    boolean fCopyData = false;
    
    /* (non-Javadoc)
     * @see com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl.PublishObject#getPublishInstance(boolean)
     */
    public PublishInstance getPublishInstance(boolean doConfigPublish) {
	// A new instance with empty lists for each call, so nothing carries over between cycles unless
	// reset is used.
	return new InProcessPublishInstance(doConfigPublish);
    }

    /**
     * An implementation of PublishInstance that simply accumulates the data. The publish() method 
     * publishes two  messages -- the first containing the configuration data and the second 
     * containing the runtime data. 
     *
     */
    private class InProcessPublishInstance implements PublishInstance {
	
	private boolean fDoConfigPublish = false;
	/**
	 * Configuration items, filled only while fDoConfigPublish is true.
	 */
	private List<Serializable> fConfig = new ArrayList<Serializable>();
	private List<ActivityMessage> fRuntime = new ArrayList<ActivityMessage>();
	
	public InProcessPublishInstance(boolean doConfigPublish) {
	    fDoConfigPublish = doConfigPublish;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl.PublishObject.PublishInstance#setShimId(java.lang.String)
	 */
	@Override
	public void setShimId(String id) {
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl.PublishObject.PublishInstance#publish()
	 */
	@Override
	public void publish() {
	    // The config message goes out before the runtime message; the runtime message is sent even
	    // when its list is empty.
	    if (fDoConfigPublish) 
		publishAM(new ActivityMessage(fConfig));
	    publishAM(new ActivityMessage(fRuntime));
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl.PublishObject.PublishInstance#reset(boolean)
	 */
	@Override
	public void reset(boolean doConfigPublish) {
	    // Fresh lists are created rather than the old ones being cleared, so the lists passed to
	    // earlier ActivityMessage constructors are left unchanged.
	    fConfig = new ArrayList<Serializable>();
	    fRuntime = new ArrayList<ActivityMessage>();
	    fDoConfigPublish = doConfigPublish;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl.PublishObject.PublishInstance#addEP(com.ibm.venture.vm.ManagementEndpointData)
	 */
	@Override
	public void addEP(ManagementEndpointData ep) {
	    if (fDoConfigPublish) {
		// The endpoint id marker is queued just before that endpoint's transfer data.
		fConfig.add(new ManagementEndPointId(ep.getId()));
		ManagementEndpointTransferData metd = new ManagementEndpointTransferData();
		metd.fEndpointId = ep.getId();
		metd.fData = ep;
		metd.fIDs = fPublisher.getOtherIDs(metd.fEndpointId);
		fConfig.add(metd);
	    }
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl.PublishObject.PublishInstance#addPM(com.ibm.venture.vm.PmData)
	 */
	@Override
	public void addPM(PmData pm) {
	    String pmid = pm.getId();
	    // isManaged below returns true for any id, so every PM is processed.
	    if (isManaged(pmid)) {
		PMUtilization util = createPMUtil(pm);
		// A null result means CPU or memory data was unknown; the runtime message is skipped but
		// the config item is still added.
		if (util != null)
		    fRuntime.add(new ActivityMessage(util));
		if (fDoConfigPublish) {
		    PmData p = createPMConfig(pm);
		    if (p != null)
			fConfig.add(p);
		}
	    }
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl.PublishObject.PublishInstance#addVM(com.ibm.venture.vm.VmData, com.ibm.venture.vm.EntityData, com.ibm.venture.vm.PmData)
	 */
	@Override
	public void addVM(VmData vm, EntityData container, PmData host) {
	    String hostid = null;
	    if (host != null)
		hostid = host.getId();
	    // A VM with no host, or a host without an id, is skipped entirely, including its
	    // configuration.
	    if ((hostid != null) && isManaged(hostid)) {
		VMUtilization util = createVMUtil(vm,host);
		if (util != null)
		    fRuntime.add(new ActivityMessage(util));
		if (fDoConfigPublish) {
		    VmData v = createVMConfig(vm,container);
		    if (v != null)
			fConfig.add(v);
		}
	    }
	}


	/* (non-Javadoc)
	 * @see com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl.PublishObject.PublishInstance#addStorage(com.ibm.venture.vm.StorageData)
	 */
	@Override
	public void addStorage(StorageData sd) {
	    if (fDoConfigPublish) {
		StorageData s = createStorageConfig(sd);
		if (s != null) 
		    fConfig.add(s);			
	    }
	}
	
	private PmData createPMConfig(PmData pm) {
	    PmData p = pm;
	    if (fCopyData) {
		p = pm.deepCopy();
	    }
	    return p;
	}

	private VmData createVMConfig(VmData vm, EntityData container) {
	    VmData v = vm;
	    if (fCopyData) {
		v = vm.deepCopy();
	    }
	    return v;
	}

	private StorageData createStorageConfig(StorageData sd) {
	    StorageData s = sd;
	    if (fCopyData) {
		s = sd.deepCopy();
	    }
	    return s;
	}


	/**
	 * Returns true whatever id it is given.
	 */
	private boolean isManaged(String pm) {
	    return true;
	}
    }
    
    public InProcessPublishObject(ActivityPublisherImpl publisher, GlobalConfiguration config) {
    	this(publisher,config,false);
    	// The created InProcessPublisher object is not kept.
    	new InProcessPublisher();
    }
    
    public InProcessPublishObject(ActivityPublisherImpl publisher, GlobalConfiguration config,
    		boolean copyData) {
    	fCopyData = copyData;
    	fConfiguration = config;
        // The property object is kept, and getValue is called on each isPublishConfig, so later
        // changes to the interval are picked up.
        fConfigInterval = fConfiguration.getConfigInterval();
        fPublisher = publisher;
    }
    
    public boolean isPublishConfig() {
        long current = System.currentTimeMillis();
        long configInterval = fConfigInterval.getValue();
        // Example: last publish at 60000, interval 30000; at 85000 the sum 90000 is later, so
        // false; at 90000 it is true and 90000 becomes the new last publish time.
        boolean doConfigPublish = (fLastConfigPublish+configInterval) <= current;
        if (doConfigPublish) {
        	if (fsLog.isLoggable(Level.FINE))
        		fsLog.log(Level.FINE,
        			new StringBuilder("Doing config publish at ").append(current).append(" last ").append(fLastConfigPublish).append(" interval is ").append(configInterval).toString());
            fLastConfigPublish = current;
        }
        return doConfigPublish;
    }

    /**
     * Publish a message that contains only the id of the endpoint
     * @param endpointId
     */
    public void publishEmpty(String endpointId) {
        List<Serializable> list = new ArrayList<Serializable>();
        // The list holds only the endpoint id marker, with no transfer data.
        list.add(new ManagementEndPointId(endpointId));
        publishAM(new ActivityMessage(list));
    }
    
	public void publishMEError(ManagementEndpointTransferData metd) {
		// The caller's object is changed: its fIDs field is overwritten before publishing.
		metd.fIDs = fPublisher.getOtherIDs(metd.fEndpointId);
		List<Serializable> list = new ArrayList<Serializable>();
		list.add(metd);
		publishAM(new ActivityMessage(list));
	}


    /**
     * Publish the vm storage usage
     * @param usage
     */
    public void publishVMStorageUsage(VMStorageUsage usage){
        List<Serializable> list = new ArrayList<Serializable>();
        list.add(usage);
        publishAM(new ActivityMessage(list));
    }
    
    public void publishExtraRuntime(ExtraRuntimeProperties props){
        List<Serializable> list = new ArrayList<Serializable>();
        list.add(props);
        publishAM(new ActivityMessage(list));
    }
    
    void publishAM(ActivityMessage msg) {
    	if (fsLog.isLoggable(Level.FINE))
    		fsLog.log(Level.FINE, new StringBuilder("Publishing ").append(msg).toString());
    	InProcessPublisher.publishMessage(msg);
    }

    /**
     * Synchronized because it reads and writes fLastPMUtil, which all instances share.
     */
    synchronized PMUtilization createPMUtil(PmData pm) {
	String pmID = pm.getId();
        PMUtilization lastPmUtilMsg = fLastPMUtil.get(pmID);
	long newDen = System.currentTimeMillis();
        
	long oldDen = 0 ;
	long newNum = 0;
	long oldNum = 0;
        // On the first sample the numerator is 0 and the timestamp is the current time, which only
        // sets the baseline.
        if (lastPmUtilMsg != null) {
  	  oldNum = lastPmUtilMsg.getCpuNum();
          oldDen = lastPmUtilMsg.getCpuDen();
          Float cpuUsage = pm.getCpuUsage();
          Float cpuCapacity = pm.getCpuCapacity();
          // Returns without storing anything, so the next sample still measures from the older
          // stored timestamp.
          if (cpuCapacity == null || cpuUsage == null) {
              if (fsLog.isLoggable(Level.FINE))
                fsLog.log(Level.FINE,
                	new StringBuilder("Unknown PM CPU usage/capacity value for PM ").append(pmID).append(": usage=").append(cpuUsage).append(", capacity=").append(cpuCapacity).toString());
              return null;
          } else
              newNum = oldNum + (long)(cpuUsage.doubleValue() * (newDen - oldDen) / cpuCapacity);

        } else {
          newNum = 0;
        }
        Float memUsageMB = pm.getMemoryUsage();
        // Even on a first sample, a missing memory value means nothing is stored and null is
        // returned.
        if (memUsageMB == null) {
            if (fsLog.isLoggable(Level.FINE))
        	fsLog.log(Level.FINE,
        		new StringBuilder("Unknown PM Memory usage for PM ").append(pmID).append(": ").append(memUsageMB).toString());
            return null;
        }

        // Memory in MB is truncated to a whole number by longValue().
        PMUtilization pmUtilMsg = new PMUtilization(pmID, newNum, newDen, memUsageMB.longValue());
        fLastPMUtil.put(pmID, pmUtilMsg);
        return pmUtilMsg;
    }

    /**
     * Synchronized for the same shared-map reason as createPMUtil; host is non-null here because
     * addVM calls it only with a host id.
     */
    synchronized VMUtilization createVMUtil(VmData vm, PmData host) {
	String vmId = vm.getId();
    	if (vmId == null) {
    	    return null;
    	}
        //A powered-off vm drops its last utilization and gets no message
        if (vm.getPowerState()==Constants.PowerState.POWERED_OFF) {
            fLastVMUtil.remove(vmId); 
         
            return null;
        }
        
        long newDen = System.currentTimeMillis();
        
        long newNum = 0;
        long oldDen = 0 ;
        long oldNum = 0;
        VMUtilization lastVmUtilMsg = fLastVMUtil.get(vmId);
        if (lastVmUtilMsg != null) {
            oldNum = lastVmUtilMsg.getCpuNum();
            oldDen = lastVmUtilMsg.getCpuDen();
            Float cpuUsage = vm.getCpuUsage();
            // VM CPU usage is scaled by the host's capacity, not by any capacity of the VM.
            Float hostCpuCapacity = host.getCpuCapacity();
            if (hostCpuCapacity == null || cpuUsage == null) {
                if (fsLog.isLoggable(Level.FINE))
                    fsLog.log(Level.FINE,
                    	new StringBuilder("Unknown VM CPU usage or PMcapacity value for VM ").append(vmId).append(", PM ").append(host.getId()).append(": usage=").append(cpuUsage).append(", capacity=").append(hostCpuCapacity).toString());
                return null;
            } else
                newNum = oldNum + (long)(cpuUsage.doubleValue() * (newDen - oldDen) / hostCpuCapacity);

        } else {
            newNum = 0;
        }
        Float memUsageMB = vm.getMemoryUsage();
        if (memUsageMB == null) {
            if (fsLog.isLoggable(Level.FINE))
        	fsLog.log(Level.FINE,
        		new StringBuilder("Unknown VM Memory usage for VM ").append(vmId).append(": ").append(memUsageMB).toString());
            return null;
        }

        VMUtilization vmUtilMsg = new VMUtilization(vmId, newNum, newDen, memUsageMB.longValue());
        // The stored message becomes the baseline for this VM's next sample.
        fLastVMUtil.put(vmId, vmUtilMsg);
        return vmUtilMsg;
    }

}
