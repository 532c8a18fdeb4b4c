/*
 * Exposes an ActivityPublisher that publishes inside the current process by wrapping one
 * ActivityPublisherImpl, which does the real work. The constructor wires the manager to a factory
 * for InProcessPublishObject instances and wraps the manager's effector in an InProcessEffector
 * that listens for in-process requests. Every interface method forwards to the manager unchanged.
 * Only stop also touches the effector wrapper, and it shuts that down before the manager.
 */
package com.ibm.vespa.vmpublisher.inprocess;

import com.ibm.vespa.util.task.VSPTaskListener;
import com.ibm.vespa.vmpublisher.ActivityPublisher;
import com.ibm.vespa.vmpublisher.CreationException;
import com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl;
import com.ibm.vespa.vmpublisher.impl.EffectorServer;
import com.ibm.vespa.vmpublisher.impl.GlobalConfiguration;
import com.ibm.ws.vm.runtime.effector2.VVEffector2;

import java.io.IOException;
import java.util.Collection;
import java.util.Properties;

/**
 * Implements the ActivityPublisher interface. Delegates to the embedded ActivityPublisherImpl.
 *
 */
public class InProcessActivityPublisher implements ActivityPublisher {
        
    /**
     * The single manager all calls forward to; it is assigned before the factory below can call
     * create, which reads this field.
     */
    ActivityPublisherImpl fManager = null;
    /**
     * One configuration instance shared by every publish object the factory creates, so they all
     * read the same config interval.
     */
    GlobalConfiguration fConfig = new GlobalConfiguration();
    private EffectorServer fEffector = null;
        
    /**
     * Creates the embedded publisher, using in-process publish objects that copy the published data
     */
    public InProcessActivityPublisher() {
        fManager = new ActivityPublisherImpl();
        // Each publish object is built with copyData set to true, so configuration data is passed
        // through deepCopy() before it is queued.
        fManager.setPublishFactory(new ActivityPublisherImpl.PublishFactory() {
            @Override public ActivityPublisherImpl.PublishObject create() {
                return new InProcessPublishObject(fManager, fConfig,true);
            }
        });
        // Built after the manager exists because it wraps the manager's effector; the
        // InProcessEffector constructor registers itself with InProcessRequestPublisher straight
        // away.
        fEffector = new InProcessEffector(fManager.getEffector(),fManager);
    }

    /* (non-Javadoc)
     * @see com.ibm.vespa.vmpublisher.ActivityPublisher#addEndPoint(java.util.Properties)
     */
    public void addEndPoint(Properties props) throws CreationException {
        fManager.addEndPoint(props);
    }



    /* (non-Javadoc)
     * @see com.ibm.vespa.vmpublisher.ActivityPublisher#addManagedPMs(java.util.Collection)
     */
    public void addManagedPMs(Collection<String> pms) {
        fManager.addManagedPMs(pms);
    }



    /* (non-Javadoc)
     * @see com.ibm.vespa.vmpublisher.ActivityPublisher#getManagedPMs()
     */
    public Collection<String> getManagedPMs() {
        return fManager.getManagedPMs();
    }



    /* (non-Javadoc)
     * @see com.ibm.vespa.vmpublisher.ActivityPublisher#isManaged(java.lang.String)
     */
    public boolean isManaged(String pmid) {
        return fManager.isManaged(pmid);
    }



    /* (non-Javadoc)
     * @see com.ibm.vespa.vmpublisher.ActivityPublisher#removeEndPoint(java.util.Properties)
     */
    public void removeEndPoint(Properties props) {
        fManager.removeEndPoint(props);
    }



    /* (non-Javadoc)
     * @see com.ibm.vespa.vmpublisher.ActivityPublisher#removeEndPoint(java.lang.String)
     */
    public void removeEndPoint(String serviceName) {
        fManager.removeEndPoint(serviceName);
    }



    /* (non-Javadoc)
     * @see com.ibm.vespa.vmpublisher.ActivityPublisher#removeManagedPMs(java.util.Collection)
     */
    public void removeManagedPMs(Collection<String> pms) {
        fManager.removeManagedPMs(pms);
    }



    /* (non-Javadoc)
     * @see com.ibm.vespa.vmpublisher.ActivityPublisher#set(java.util.Properties)
     */
    public void set(Properties props) {
        fManager.set(props);
    }
    
    /**
     * Returns the manager's own effector, not the InProcessEffector wrapper held in fEffector.
     */
    public VVEffector2 getEffector() {
        return fManager.getEffector();
    }


    /* (non-Javadoc)
     * @see com.ibm.vespa.vmpublisher.ActivityPublisher#stop()
     */
    public void stop() {
        // The wrapper removes itself from InProcessRequestPublisher first, so it stops taking
        // in-process requests before the manager it hands them to is stopped.
        fEffector.stop();
        fManager.stop();
    }



	@Override
	public void configureWithProperties(Properties props)
			throws CreationException {
		fManager.configureWithProperties(props);
	}



	@Override
	public void configureWithProperties(String propFilename) throws CreationException,
			IOException {
		fManager.configureWithProperties(propFilename);
	}



	@Override
	public void addEndPoint(String propFilename) throws CreationException, IOException {
		fManager.addEndPoint(propFilename);
	}



	@Override
	public void addShimFactory(String type, String factoryClassName)
			throws ClassNotFoundException, IllegalAccessException,
			InstantiationException {
		fManager.addShimFactory(type, factoryClassName);
	}
	
	public void addManagedPMDNs(Collection<String> pmdns) {
		fManager.addManagedPMDNs(pmdns);
	}



	public Collection<String> getManagedPMDNs() {
		return fManager.getManagedPMDNs();
	}



	public boolean isManagedPMDN(String pmdn) {
		return fManager.isManagedPMDN(pmdn);
	}



	public void removeManagedPMDNs(Collection<String> pmdns) {
		fManager.removeManagedPMDNs(pmdns);
	}


	@Override
	public void removeAllEndPoints() {
		fManager.removeAllEndPoints();
	}
	
	@Override 
	public void reattemptFailedConnections() {
		fManager.reattemptFailedConnections();
	}



	@Override
	public ActivityPublisherImpl.PublishObject getPublishObject() {
		return fManager.getPublishObject();
	}
	
	/**
	 * Add a listener for the effector
	 * @param listener
	 */
	public void addTaskListener(VSPTaskListener listener) {
		fManager.addTaskListener(listener);
	}
	
	/**
	 * Remove an effector listener
	 * @param listener
	 */
	public void removeTaskListener(VSPTaskListener listener) {
		fManager.removeTaskListener(listener);
	}

}
