package com.ibm.ensemble.server.core.dependency.mep;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionException;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionStatus;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.kernel.manageableendpoint.DefaultManageableEndpoint;
import com.ibm.usmi.services.IActionListener;
import com.ibm.usmi.services.discovery.IExtendedDiscoveryStatusListener;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointFactory;

import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * This class extends the Default Manageable Endpoint class to provide the
 * foundation for the ServerEnsembleEndpoint.
 * 
 */

public class ServerEnsembleEndpoint extends DefaultManageableEndpoint {


    private static Logger logger = Activator.getLogger();
    private static String CLASSNAME = ServerEnsembleEndpoint.class.getName();

    // Full path names for endpoint images
    private static String[] m_imageURLs = { "com/ibm/usmi/manageablecomponentdefs/images/cluster_obj.gif",
            "com/ibm/usmi/manageablecomponentdefs/images/cluster_hdr.gif",
            "com/ibm/usmi/manageablecomponentdefs/images/cluster_top.svg" };

    /**
     * 300000 ms is five minutes. setPing replaces this value with no range check.
     */
    private int pingIntervalInMs = 300000;

    /**
     * Constructor
     * 
     * @param resource
     *            Endpoint resource instance
     * @param resourceBundleLocation
     *            Resource Bundle location
     * @param factory
     *            Factory object
     */
    public ServerEnsembleEndpoint(ResourceInstance resource, String resourceBundleLocation, IManageableEndpointFactory factory) {
        super(resource, m_imageURLs, resourceBundleLocation, factory);

        // Get the OperatingState property
        Property opStateProp = resource.getProperty("OperatingState");
        if (opStateProp != null) {
            // The OperatingState value must be an Integer. Any other type fails the cast here, and
            // the endpoint is not built.
            setOperatingState(((Integer) opStateProp.getValueObject()).intValue());
        }

        // Set the communication state
        setCommStateProperty(2);
    }

    /**
     * Method to implement the manageable endpoint interface.
     * 
     * @param level
     *            Kind of query to be performed
     * @param requestID
     *            Query request identifier
     * @param listener
     *            Status/results listener
     */
    public void query(int level, String requestID, IExtendedDiscoveryStatusListener listener) {
        logger.entering(CLASSNAME, "query", requestID);

        // The level is dropped, and the criteria form answers every query.
        query(null, requestID, listener);

        logger.exiting(CLASSNAME, "query");
    }

    /**
     * Method to implement the manageable endpoint interface.
     * 
     * @param criteria
     *            Query criteria
     * @param requestID
     *            Query request identifier
     * @param listener
     *            Status/results listener
     */
    public void query(ResourceCollectionCriteria criteria, String requestID, IExtendedDiscoveryStatusListener listener) {
        logger.entering(CLASSNAME, "query", new Object[] { criteria, requestID });

        // Query criteria are ignored; the query is answered immediately as 100% complete
        listener.discoveryComplete(requestID, new ResourceCollectionStatus(5, 100, new Date()));

        logger.exiting(CLASSNAME, "query");
    }

    /**
     * This endpoint reports no host names, addresses or encryption. Callers get null arrays here
     * and must handle them.
     */
    public String[] getIPHost() {
        return null;
    }

    public int getEndpointTimezoneOffset() {
        return 0;
    }

    public int getPing() {
        return pingIntervalInMs;
    }

    public String[] getIPAddress() {
        return null;
    }

    public boolean getEncryptionEnabled() {
        return false;
    }

    public void setPing(int msPingInterval) {
        pingIntervalInMs = msPingInterval;
    }

    /**
     * Credentials are neither checked nor stored. The listener gets result 0 at once.
     */
    public void requestAccess(String strUID, String strPWD, String requestID, IActionListener woa) {
        // Access is not requested; the listener is notified immediately
        woa.actionResultNotification(requestID, 0);
    }

    public void revokeAccess(String requestID, IActionListener woa) {
        // Revoke does nothing; the listener is notified immediately
        woa.actionResultNotification(requestID, 0);
    }

    /**
     * Sets the provider value for the operating state property of the managed element
     * 
     * @param opState
     */
    protected void setOperatingStateProperty(int opState) {
        // Writes only when the current value is an Integer that differs from opState, so a missing
        // or non-Integer property is left alone. Write failures are logged, not thrown.
        Property stateProp = getProperty("OperatingState", Locale.getDefault());

        try {

            if (stateProp != null && stateProp.getValueObject() instanceof Integer) {
                // If the PropertyValue is different, then update the managed element
                Integer theState = (Integer) stateProp.getValueObject();

                if (theState.intValue() != opState) {
                    stateProp.setValueObject(new Integer(opState));
                    setProperty(stateProp);
                }
            }
        } catch (ResourceCollectionException rce) {
            Activator.getLogger().throwing(this.getClass().toString(), "setOperatingStateProperty(int)", rce);
        }
    }

    /** Updates the value of the CommunicationState attribute */
    protected void setCommStateProperty(int commState) {
        // Unlike the operating state, the value is written even when unchanged, but still only
        // over an existing Integer value. Failures are logged, not thrown.
        Property commStateProp = getProperty("CommunicationState", Locale.getDefault());

        try {
            if (commStateProp != null && commStateProp.getValueObject() instanceof Integer) {

                commStateProp.setValueObject(new Integer(commState));
                setProperty(commStateProp);
            }
        } catch (ResourceCollectionException rce) {
            Activator.getLogger().throwing(this.getClass().toString(), "setCommStateProperty(int)", rce);
        }
    }

}
