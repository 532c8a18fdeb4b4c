package com.ibm.ensemble.server.core.dependency.mep;

import com.ibm.director.im.common.dcm.ResourceManager;
import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipInstance;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.kernel.manageableelement.USMSManageableElementService;
import com.ibm.usmi.kernel.manageableendpoint.DefaultManageableEndpointFactory;
import com.ibm.usmi.services.manageableelement.DuplicateObjectIdException;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is the server ensemble endpoint factory. It creates and registers
 * endpoints for server system pools.
 * 
 */

public class ServerEnsembleEndpointFactory extends DefaultManageableEndpointFactory {

    private static Logger logger = Activator.getLogger();
    private static final String CLASSNAME = ServerEnsembleEndpointFactory.class.getName();

    /**
     * Get the classname for all endpoints created by this factory
     * 
     * @return String class name of manageable elements created by this factory
     */
    public String getManageableComponentType() {
        // Uses the runtime class, so a subclass reports its own name.
        return this.getClass().getName();
    }

    /**
     * Method to retrieve localized resources.
     * 
     * @param locale
     *            Locale object
     * @param key
     *            query string
     * @return String value of key.
     */
    public String getString(java.util.Locale locale, String key) {
        // No lookup is done, and the key itself is returned for every locale.
        return key;
    }

    /**
     * @param oid
     *            resource oid
     * @return ResourceInstance
     */
    ResourceInstance getResourceInstance(long oid) {
        // Returns the first resource of this factory's type whose OID matches. It returns null
        // when none is found or the caching service fails; both cases are logged, never thrown.
        logger.entering(CLASSNAME, "getResourceInstance", Long.valueOf(oid));
        ResourceInstance instance = null;
        try {
            ResourceListCriteria criteria = new ResourceListCriteria(getResourceType());
            // Builds a query such as "OID = 42" for oid 42.
            criteria.setQueryString("OID = " + oid);

            ResourceInstance[] resourceInstances = Activator.getResourceCachingService().getResources(criteria);

            if (resourceInstances.length > 0) {
                instance = resourceInstances[0];
            } else {
                logger.severe("Resource with OID: " + oid + " not found in the Resource Caching Service.");
            }

        } catch (ResourceCachingException exception) {
            logger.severe("Error loading resource with OID: " + oid);
            logger.throwing(CLASSNAME, "getElement", exception);
        }
        logger.exiting(CLASSNAME, "getResourceInstance");
        return instance;
    }

    /**
     * @param oid
     *            ManageableElement oid
     * @returns IManageableElement
     */
    public IManageableElement getElement(long oid) {
        // Returns null when no resource with this OID exists. A duplicate object ID on
        // registration is only logged, and the endpoint is still returned.
        logger.entering(CLASSNAME, "getElement", Long.valueOf(oid));
        ServerEnsembleEndpoint endpoint = null;
        // Get the ResourceInstance
        ResourceInstance resource = getResourceInstance(oid);
        if (resource != null) {
            // Construct the endpoint object using retrieved OID
            endpoint = new ServerEnsembleEndpoint(resource, resourceBundleLocation, this);
        }
        try {
            // Register the endpoint
            USMSManageableElementService.getInstance().registerElement(endpoint, this);
        } catch (DuplicateObjectIdException doide) {
            logger.throwing(CLASSNAME, "getElement", doide);
        }
        logger.exiting(CLASSNAME, "getElement");
        return endpoint;
    }

    /**
     * Register an endpoint for each new server system pool coming through the
     * resource cache.
     * 
     * @param resources
     *            Newly added resources
     */
    public void resourcesAdded(ResourceInstance[] resources) {
        // Only resources with objectType SystemPool and SystemType "0", compared
        // case-insensitively, get an endpoint. All others are logged as severe and skipped.
        logger.entering(CLASSNAME, "resourcesAdded");

        for (int i = 0; i < resources.length; i++) {
            logger.log(Level.FINE, "resourcesAdded name=" + resources[i].getResourceName() + ", type=" + resources[i].getResourceType());
            String objectType = ResourceManager.getProperty(resources[i], "objectType");
            String sysPoolSysType = ResourceManager.getProperty(resources[i], "SystemType");

            if (sysPoolSysType.equalsIgnoreCase("0") && objectType.equalsIgnoreCase("SystemPool")) {

                // Construct the endpoint object using new resource object
                ServerEnsembleEndpoint endpoint = new ServerEnsembleEndpoint(resources[i], resourceBundleLocation, this);

                try {
                    // Register the endpoint
                    Activator.getRegistrationService().registerElement(endpoint, this);
                    logger.log(Level.FINE, "Registered SystemPool MEP: " + endpoint + ", oid=" + endpoint.getObjectID());
                } catch (DuplicateObjectIdException e) {
                    // A duplicate registration is only logged. The property updates below still
                    // run for this endpoint.
                    logger.throwing(CLASSNAME, "resourcesAdded", e);
                }

                // Set the IsDeleteable property to false
                IManageableElement targetMEP = null;

                try {

                    List<Long> sysPoolIdList = new ArrayList<Long>();
                    sysPoolIdList.add(endpoint.getObjectID());
                    // The element is looked up again by the endpoint's object ID, and its first
                    // match receives the properties.
                    List<IManageableElement> manageableElements = Activator.getManageableElementService().getByID(sysPoolIdList);
                    // An empty lookup result throws here. Like any failure in this block, it is
                    // caught below and logged, and the next resource is processed.
                    targetMEP = manageableElements.get(0);

                    // IsDeleteable is set before AccessState. If the first update fails, the
                    // second is skipped.
                    Property sysPoolProperties = targetMEP.getProperty("IsDeleteable", Locale.getDefault());
                    sysPoolProperties.setValue("false");
                    targetMEP.setProperty(sysPoolProperties);

                    // Set the AccessState property to Unlocked
                    sysPoolProperties = targetMEP.getProperty("AccessState", Locale.getDefault());
                    sysPoolProperties.setValue("Unlocked");
                    targetMEP.setProperty(sysPoolProperties);

                } catch (Exception e) {
                    logger.severe("Failed to set Property for Managed Endpoint");
                    logger.throwing(CLASSNAME, "resourcesAdded", e);
                }

            } else {
                String sysPoolName = ResourceManager.getProperty(resources[i], "Name");
                logger.severe(sysPoolName + " is not a server system pool. Skipping creating a MEP");
            }
        }
        logger.exiting(CLASSNAME, "resourcesAdded");
    }

    /**
     * An empty implementation of relationshipsAdded is provided.
     * 
     * @param relationships
     *            Newly added relationship resources
     */
    public void relationshipsAdded(RelationshipInstance[] relationships) {
    }

    /**
     * An empty implementation of relationshipsChanged is provided.
     * 
     * @param oldRelationships
     *            Relationships instance before the change
     * @param newRelationships
     *            Relationships instance after the change
     */
    public void relationshipsChanged(RelationshipInstance[] oldRelationships, RelationshipInstance[] newRelationships) {

    }

    /**
     * An empty implementation of relationshipsRemoved is provided.
     * 
     * @param relationships
     *            Relationship resource instances
     */
    public void relationshipsRemoved(RelationshipInstance[] relationships) {
    }

    /**
     * An empty implementation of resourcesChanged is provided.
     * 
     * @param oldResources
     *            resources instances before the change
     * @param newResources
     *            resources instances after the change
     */
    public void resourcesChanged(ResourceInstance[] oldResources, ResourceInstance[] newResources) {
    }

    /**
     * Notify this factory that resources are being removed. Any endpoint associated
     * with this resource must be unregistered.
     * 
     * @param resources
     */
    public void resourcesRemoved(ResourceInstance[] resources) {
        // Uses the same SystemPool and SystemType "0" test as resourcesAdded. Every element
        // sharing the resource's GUID is unregistered, not just the first.
        logger.entering(CLASSNAME, "resourcesRemoved");
        for (int i = 0; i < resources.length; i++) {
            logger.log(Level.FINE, "resourcesRemoved name=" + resources[i].getResourceName() + ", type=" + resources[i].getResourceType());
            String objectType = ResourceManager.getProperty(resources[i], "objectType");
            String sysPoolSysType = ResourceManager.getProperty(resources[i], "SystemType");

            if (objectType.equalsIgnoreCase("SystemPool") && sysPoolSysType.equalsIgnoreCase("0")) {
                // Remove all elements that match this resource

                List<IManageableElement> elements = Activator.getManageableElementService().getByGUID(resources[i].getResourceId());
                for (IManageableElement element : elements) {
                    logger.log(Level.FINEST, "removing element=" + element.getObjectID());
                    Activator.getRegistrationService().unregisterElement(element);
                }

            } else {
                String sysPoolName = ResourceManager.getProperty(resources[i], "Name");
                logger.severe(sysPoolName + " is not a server system pool. Skipping deleting this MEP");

            }
        }
        logger.exiting(CLASSNAME, "resourcesRemoved");
    }
}
