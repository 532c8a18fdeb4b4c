package com.ibm.ensemble.server.core.dependency;

import com.ibm.director.im.common.dcm.ResourceManager;
import com.ibm.director.im.common.dcm.SystemPoolResource;
import com.ibm.director.im.common.exceptions.ResourceNotFoundException;
import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.VirtualServer;
import com.ibm.ensemble.server.core.api.VirtualSystemCollectionDescription;
import com.ibm.ensemble.server.core.api.query.Filter;
import com.ibm.ensemble.server.core.dependency.membership.KVMMembershipExtension;
import com.ibm.ensemble.server.core.event.OutboundEventSender;
import com.ibm.ensemble.server.core.impl.HostImpl;
import com.ibm.ensemble.server.core.impl.ServerEnsembleImpl;
import com.ibm.ensemble.server.core.impl.VirtualServerImpl;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.RelationshipInstance;
import com.ibm.sysmgmt.resource.collection.RelationshipListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollection;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionException;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceReference;
import com.ibm.sysmgmt.utils.MessageException;
import com.ibm.usmi.server.security.cts.impl.credential.password.PasswordCredential;
import com.ibm.usmi.server.security.cts.services.CTSException;
import com.ibm.usmi.server.security.cts.services.ICTS;
import com.ibm.usmi.server.security.cts.services.ICredential;
import com.ibm.usmi.server.security.cts.services.IIdentity;
import com.ibm.usmi.server.security.cts.services.IMapping;
import com.ibm.usmi.services.group.IGroup;
import com.ibm.usmi.services.group.IGroupMemberIterator;
import com.ibm.usmi.services.manageablecomponent.IManageableComponent;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;
import com.ibm.usmi.services.scheduler.IJobActivation;
import com.ibm.usmi.services.status.IStatusSet;
import com.ibm.usmi.services.task.ITask;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class manages retrieving data for {@link com.ibm.ensemble.server.core.api.ServerEnsembleManager
 * ServerEnsembleManager}.
 */
public class ServerEnsembleDataLayer {

    /** Key used to retrieve Ensemble OID from Properties object. */ 
    public static final String KEY_ENSEMBLE_OID = "OID";
    /**
     * This is the group whose members are the system pools. getEnsembles and the filtered
     * getEnsemble read their pools from it.
     */
    public static final String SYSPOOL_GROUP_ID = "SERVER_SYSTEM_POOLS";
    
    /** Resource type for the Server resource. */
    public static final String RESOURCE_TYPE_SERVER = "Server";
    
    /** Relationship type federates. */
    public static final String RELATION_FEDERATES = "federates";
    
    /** Relationship type hosts */ 
    public static final String RELATION_HOSTS = "hosts";
    
    /** The System Pool property that returns the associated platform type. */
    public static final String PLATFORM = "Platform";
    
    /** OID resource property */
    public static final String OID = "oid";
    
    /** Server property LEMHostId */
    public static final String LEM_HOST_ID = "LEMHostId";
    
    /** SystemPool property LEMEnsembleId */
    public static final String LEM_ENSEMBLE_ID = "LEMEnsembleId";
    
    /**
     * Entry and exit tracing in this class uses sourceClass as the class name.
     */
    private static final Logger logger = Activator.getLogger();
    private static final String sourceClass = ServerEnsembleDataLayer.class.getName();

    private static ResourceFilter hostServiceFilter = null;

    /** 
     * Hardware Host provides VirtualSystem 
     */
    public static final String RELATIONSHIP_TYPE_PROVIDES="provides";

    /**
     * VirtualServer runs on Hardware Host
     */
    public static final String RELATIONSHIP_TYPE_RUNS_ON ="runsOn";

    /**
     * A Hypervisor performs a Virtual Server
     */
    public static final String RELATIONSHIP_TYPE_PERFORMS = "performs";
    
    /** The System Pool property that returns the associated hypervisor type. */
    public static final String SYSTEMPOOL_PROXY_TYPE = "ProxyType";

    /** The System Pool property that returns whether live virtual server 
     * relocation is available in the System Pool. 
     */
    public static final String SYSTEMPOOL_PLACEMENT_CAPABILITY = "PlacementCapability";

    
    /** The Server property that returns the hypervisor platform type. */
    public static final String SERVER_HYPERVISOR_PLATFORM_TYPE = "HypervisorPlatformType";
    
    /** The Server property that returns the hypervisor type. */
    public static final String SERVER_PLATFORM_MANAGER_TYPE = "PlatformManagerType";

    /** the default -not set- value for hypervisor */
    public static final int UNKNOWN_HYPERVISOR = 0;
    
    /** the default -not set- value for hypervisor platform type */
    public static final int UNKNOWN_PLATFORM_HYPERVISOR_TYPE = 0;
    
    /** A kvm hypervisor platform type */
    public static final int KVM_HYPERVISOR = 2;
    
    /** A Power hypervisor platform type */
    public static final int POWER_HYPERVISOR = 3;
    
    /** Server HypervisorPlatformType value of a Power hypervisor */
    public static final int POWER_HYPERVISOR_PLATFORM_TYPE = 8;
    
    /** Server HypervisorPlatformType value of a KVM hypervisor */
    public static final int KVM_HYPERVISOR_PLATFORM_TYPE = 7;
    
    /**  OperatingState Property value of Server managed endpoint which is InService. */
    public static final int IN_SERVICE = 2;
    
    /**
     * Private Constructor
     */
    private ServerEnsembleDataLayer() {}

    /**
     * 
     * @param ensembleProps - the Properties to parse
     * @return List of Property
     */
    public static List<Property> getProperties(Properties ensembleProps)
    {
        try 
        {
            String ensembleName = ensembleProps.getProperty("Name");
            String ensembleDescription = ensembleProps.getProperty("Description");
            String stemUri = ensembleProps.getProperty("StemUri");
            String lemEnsembleId = ensembleProps.getProperty("LEMEnsembleId");
            String state = ensembleProps.getProperty("OperatingState");
            String ensembleType = ensembleProps.getProperty("FarmType");
            String platformType = ensembleProps.getProperty(PLATFORM);
            String systemPoolProxyType = ensembleProps.getProperty(SYSTEMPOOL_PROXY_TYPE);
            String liveReloc = ensembleProps.getProperty(SYSTEMPOOL_PLACEMENT_CAPABILITY); 

            List<Property> result = new ArrayList<Property>();
            // Keys that are absent from the Properties are skipped. An update therefore changes
            // only the keys the caller supplied, and an empty Properties gives an empty list.
            if(ensembleType!=null)
                result.add( new Property("FarmType", ensembleType, 1) );
            if(ensembleName!=null)
                result.add( new Property("Name", ensembleName, 1) );
            if(null!=ensembleDescription){
                result.add( new Property("Description", ensembleDescription, 1) );
            }
            if(null!=stemUri){
                result.add(new Property("StemUri", stemUri, 1) );
            }
            if(null!=lemEnsembleId){
                result.add(new Property("LEMEnsembleId", lemEnsembleId, 1) );
            }
            if(state!=null)
                result.add( new Property("OperatingState", Integer.parseInt(state), 7) );
            if(platformType!=null)
                result.add( new Property(PLATFORM, platformType, 1) );
            if(systemPoolProxyType!=null){
                // ProxyType is stored as a one-element string array, unlike the other keys, which
                // are stored as single values.
                String[] proxyType = { systemPoolProxyType };
                result.add( new Property(SYSTEMPOOL_PROXY_TYPE, proxyType, 20) );                
            }
            if(liveReloc!=null)
                result.add( new Property(SYSTEMPOOL_PLACEMENT_CAPABILITY, Integer.parseInt(liveReloc), 7) );
            return result;
        } 
        catch (ResourceCollectionException e) {
            throw new EMException(e);
        }
    }
    
    /**
     * Creates a new Server Ensemble with the given properties.
     * @param ensembleProps - The given properties.
     * @return - The resultant Server Ensemble.
     * @throws EMException if unable to create a new Server Ensemble.
     */
    public static ServerEnsemble createEnsemble(Properties ensembleProps) throws EMException 
    {
        if( ensembleProps == null )
            throw new EMException("CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL");
            
        logger.entering(sourceClass, "createEnsemble", ensembleProps);
        
        String ensembleName = ensembleProps.getProperty("Name");
        // An empty name is rejected, just like a missing one.
        if( ensembleName == null || ensembleName.length() == 0 )
            throw new EMException("NAME_OF_ENSEMBLE_IS_NULL", new Object[]{ensembleProps});
        
        List<Property> resourceProperties = getProperties(ensembleProps);
        Long id = null;
        try 
        {
            id = ServerEnsembleMembershipAggregator.create(ensembleName, resourceProperties);
        }
        catch (ResourceCachingException e) {
            throw new EMException("CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION", e);
        }
        catch (ResourceCollectionException e) {
            throw new EMException("CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION", e);
        }
        
        // A null id from the aggregator is treated as a failed create, even though no exception
        // was thrown.
        if( id == null )
            throw new EMException("CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL");
        
        ServerEnsembleImpl serverEnsemble = new ServerEnsembleImpl(id);
        logger.exiting(sourceClass, "createEnsemble", serverEnsemble);
        return serverEnsemble;
    }
    
    /**
     * Gets a list Server Ensembles based on the configured groups.
     * @return Server Ensembles.
     * @throws EMException if unable to get Server Ensembles.
     */
    public static List<ServerEnsemble> getEnsembles() throws EMException 
    {
        logger.entering(sourceClass, "getEnsembles");
        
        ArrayList<ServerEnsemble> ensemblesList = new ArrayList<ServerEnsemble>();
        if( Activator.getGroupService() == null )
            throw new EMException("GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE");
        // Every member of the SERVER_SYSTEM_POOLS group becomes an ensemble keyed by its object
        // id. An empty group gives an empty list.
        IGroup ensemblesGroup = Activator.getGroupService().getByGroupID(ServerEnsembleDataLayer.SYSPOOL_GROUP_ID);

        if( ensemblesGroup == null )
            throw new EMException("GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE");
        
        IGroupMemberIterator groupMemberIterator = ensemblesGroup.getGroupMemberIterator();

        IManageableElement manageableElement;
        while(groupMemberIterator.hasNext())
        {
            manageableElement = groupMemberIterator.next();
            
            ensemblesList.add(new ServerEnsembleImpl(manageableElement.getObjectID()));
        }
        
        logger.exiting(sourceClass, "getEnsembles", ensemblesList);
        return ensemblesList;
    }
    
    /**
     * Gets the Server Ensemble with the given id.
     * @param ensembleId - The given id.
     * @return - The resultant server ensemble.
     * @throws EMException if no such server ensemble exists.
     */
    public static ServerEnsemble getEnsemble(long ensembleId) throws EMException 
    {
        logger.entering(sourceClass, "getEnsemble", ensembleId);
        ServerEnsemble serverEnsemble = new ServerEnsembleImpl(ensembleId);
        // The wrapper is built before the existence check, and it is returned only if a SystemPool
        // with this OID is cached.
        if(doesEnsembleExist(serverEnsemble.getId()))
        {
            logger.exiting(sourceClass, "getEnsemble", serverEnsemble);
            return serverEnsemble;
        }
        throw new EMException("UNKNOWN_ERROR");
    }
    
    /**
     * Deletes a Server Ensemble with the given id.
     * @param ensembleId - The given id.
     * @throws EMException if unable to delete the server ensemble.
     */ 
    public static void deleteEnsemble(long ensembleId) throws EMException {

        logger.entering(sourceClass, "deleteEnsemble", ensembleId);
        
        // Only the first element returned for the id is deleted. If the lookup finds nothing, the
        // method returns without error.
        if( !doesEnsembleExist(ensembleId) )
            throw new EMException("ENSEMBLE_DOES_NOT_EXIST", new Object[] {ensembleId});
        
        IManageableElementService mes = Activator.getManageableElementService();
    
        ArrayList<Long> oid = new ArrayList<Long>();
        oid.add( Long.valueOf(ensembleId) );
        List<IManageableElement> meList = mes.getByID(oid);
        
        if(meList != null && !meList.isEmpty()){
            meList.get(0).delete();
        }

        logger.exiting(sourceClass, "deleteEnsemble");
    }

    /**
     * Allows a user to update the properties of an existing Server Ensemble.
     * @param ensembleId - The id of the existing Server Ensemble.
     * @param ensembleProps - The properties of the Server Ensemble that can be updated.
     * @throws EMException if unable to properly update the properties.
     */
    public static void updateEnsembleProperties(long ensembleId, Properties ensembleProps) throws EMException 
    {
        Object[] params = { ensembleId, ensembleProps }; 
        logger.entering(sourceClass, "updateEnsembleProperties", params);

        // Existence is checked before the null check on the properties, so an unknown id is
        // reported first even when ensembleProps is null.
        if(!doesEnsembleExist(ensembleId))
            throw new EMException("UNKNOWN_ERROR");
        
        if (ensembleProps == null) {
            throw new EMException("ERROR_UNKNOWN");
        }

        // Retrieve the properties that can be updated now
        List<Property> resourceProperties = getProperties(ensembleProps);
        try 
        {
            ServerEnsembleMembershipAggregator.update(ensembleId, resourceProperties);
            logger.exiting(sourceClass, "updateEnsembleProperties");
        }
        catch (ResourceCachingException e) {
            throw new EMException("ERROR_UNKNOWN", new Object[]{ensembleId}, e);
        }
        catch (ResourceCollectionException e) {
            throw new EMException("ERROR_UNKNOWN", new Object[]{ensembleId}, e);
        }
    }
    
    /**
     * Gets the ensemble properties of the server ensemble specified by <code>ensembleId</code>.
     * @param ensembleId - The id of the server ensemble whose properties the user wishes to retrieve.
     * @return The ensemble properties of the specified server ensemble.
     * @throws EMException if unsable to retrieve the ensemble properties.
     */
    public static Properties getEnsembleProperties(long ensembleId) throws EMException {
        logger.entering(sourceClass, "getEnsembleProperties", ensembleId);

        if(!doesEnsembleExist(ensembleId))
            throw new EMException("UNKNOWN_ERROR");
        
        ResourceInstance[] rinstArray;
        try 
        {
            if( Activator.getResourceCachingService() == null )
                throw new EMException("GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE");
            
            rinstArray = Activator.getResourceCachingService().getResources(getEnsembleResourceCriteria(ensembleId));
            // Only the first instance that matches the OID is used.
            if(rinstArray==null || rinstArray.length==0)
                throw new EMException("GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE");
            
            Properties ensembleProperties = new Properties();
            // Only these keys are copied back. Platform, ProxyType and PlacementCapability are
            // written by getProperties but are not returned here.
            if(rinstArray[0].getProperty("FarmType") != null)
                ensembleProperties.put("FarmType", rinstArray[0].getProperty("FarmType").getValue());
            
            // Name is read without a null check, so every pool resource is expected to carry it.
            ensembleProperties.put("Name", rinstArray[0].getProperty("Name").getValue());
            
            if(rinstArray[0].getProperty("OperatingState") != null)
                ensembleProperties.put("OperatingState", rinstArray[0].getProperty("OperatingState").getValue());
            
            if(rinstArray[0].getProperty("Description")!=null)
                ensembleProperties.put("Description", rinstArray[0].getProperty("Description").getValue());
            
            if(rinstArray[0].getProperty("StemUri")!=null)
                ensembleProperties.put("StemUri", rinstArray[0].getProperty("StemUri").getValue());
            
            if(rinstArray[0].getProperty(LEM_ENSEMBLE_ID)!=null)
                ensembleProperties.put(LEM_ENSEMBLE_ID, rinstArray[0].getProperty(LEM_ENSEMBLE_ID).getValue());
            
            if(rinstArray[0].getProperty("DisplayName") != null)
                ensembleProperties.put("DisplayName", 
                                        rinstArray[0].getProperty("DisplayName").getValue());
            
            logger.exiting(sourceClass, "getEnsembleProperties", ensembleProperties);
            return ensembleProperties;
        }
        catch (ResourceCachingException e) {
            throw new EMException("GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION", new Object[]{ensembleId}, e);
        }
        
    }
    
    /** 
     * Utility method for building the criteria to search on system pool for
     * system pool properties. 
     * 
     * @param ensembleId - ObjectId of the System Pool. 
     * @return - the ResourceListCriteria needed to query for instances.
     */
    private static ResourceListCriteria getEnsembleResourceCriteria(long ensembleId) 
    {
        StringBuffer queryBuffer = new StringBuffer();
        queryBuffer.append("OID");
        queryBuffer.append(" == ");
        // The OID is left unquoted. For example, id 42 gives the query "OID == 42".
        queryBuffer.append(ensembleId);
        
        return new ResourceListCriteria("SystemPool", "", queryBuffer.toString());
    }
    
    /**
     * Gets the Server Ensemble Status.
     * @param ensembleId - the given id.
     * @return The Server Ensemble status.
     */
    public static EMConstants.EnsembleStatus getEnsembleStatus(long ensembleId) {
        logger.entering(sourceClass, "getEnsembleStatus", ensembleId);
        
        List<IStatusSet> statusSetList = null;
        EMConstants.EnsembleStatus ensembleStatus;
        
        // get system level status sets
        if ( Activator.getStatusService() != null )
            statusSetList = Activator.getStatusService().getStatusSetsForObjectId(ensembleId);
        else
            throw new EMException("STATUS_SERVICE_NOT_ACTIVE");
                
        if (statusSetList != null && !statusSetList.isEmpty() ){ 
            IStatusSet highestEnsembleStatusSet = statusSetList.get(0);
            
            //find highest ensemble status
            for ( IStatusSet statusSets : statusSetList) { 
                // A smaller severity number is taken as the more severe status. If two sets have
                // the same severity, the earlier one in the list is kept.
                if ( statusSets.getSeverity() < highestEnsembleStatusSet.getSeverity() ) {
                    highestEnsembleStatusSet = statusSets;        
                }
            }
            ensembleStatus = EMConstants.EnsembleStatus.getBySeverity(highestEnsembleStatusSet.getSeverity());

        } else {
            // If there are no status sets for the pool, the pool is reported as Healthy rather
            // than unknown.
            ensembleStatus = EMConstants.EnsembleStatus.Healthy;
        }

        logger.exiting(sourceClass, "getEnsembleStatus", ensembleStatus);
        return ensembleStatus;
    }

    /**
     * Get the Hosts that belong to the provided Server Ensemble.
     * @param ensembleId - the given id.
     * @return A List of Hosts.
     */
    public static List<Host> getHosts(long ensembleId) throws EMException {
        logger.entering(sourceClass, "getHosts", ensembleId);
        
        if(!doesEnsembleExist(ensembleId))
            throw new EMException("UNKNOWN_ERROR");
        
        ResourceReference ensemble = getEnsembleResourceReference(ensembleId);

        ResourceInstance[] hosts = null;
        try{
            // This returns the Server resources that the pool federates. They are built without a
            // host type, and each one looks up its IP.
            hosts = Activator.getResourceCachingService().getRelatedResources(ensemble, RELATION_FEDERATES, RESOURCE_TYPE_SERVER);
        }
        catch(ResourceCachingException e){
            throw new EMException(e);
        }
        List<Host> hostsList = instantiateHostList(hosts, null);
        logger.exiting(sourceClass, "getHosts", hostsList);
        return hostsList;
    }
    
    /**
     * Gets the Server Ensemble to which the given host belongs, or <code>null</code> if no ensemble
     * contains the host.
     * @param hostId - The given Host id.
     * @return - Resultant Server Ensemble to which the given host belongs, or <code>null</code> if no ensemble
     * contains the host.
     */
    public static ServerEnsemble getEnsembleForHost(long hostId) {
       logger.entering(sourceClass, "getEnsembleForHost", hostId);
       
       try {
           ResourceListCriteria criteria = new ResourceListCriteria();
           // query for SystemPool resources
           ResourceFilter filter = new ResourceFilter("SystemPool");
           // filter relationship to host having specified oid
           RelationshipFilter relFilter = new RelationshipFilter(RELATION_FEDERATES);
           // The query matches pools that have a "federates" relationship to the Server with this
           // OID, with the OID quoted as a string.
           relFilter.setTargetResourceFilter(
               new ResourceFilter(ServerEnsembleDataLayer.RESOURCE_TYPE_SERVER, null, "OID == '"+hostId+"'"));
           RelationshipFilterClause clause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
           clause.addRelationshipFilter(relFilter);
           filter.addRelationshipFilterClause(clause);
           criteria.addResourceFilter(filter);
           
           ResourceInstance[] instances = Activator.getResourceCachingService().getResources(criteria);
           logger.exiting(sourceClass, "getEnsembleForHost");
           // A host outside every pool gives null. If several pools match, the first one returned
           // is used.
           if(instances.length<1) return null;
           
           return new ServerEnsembleImpl(Long.parseLong(instances[0].getProperty(OID).getValue()));
       }
       catch (ResourceCachingException e) {
           throw new EMException(e);
       }   
    }

    /**
     * Adds the given Hosts to this Server Ensemble.
     * @param ensembleId - the given id.
     * @param hostID - the Host id.
     * @param hostLemId - the lem host id.
     * @throws EMException if unable to add the given Host.
     */
    public static void addHost(long ensembleId, long hostID, long hostLemId, boolean encapHostVSs) throws EMException {
        
        Object[] params = { ensembleId, hostID, hostLemId }; 
        logger.entering(sourceClass, "addHost", params);
        
        if (!doesEnsembleExist(ensembleId)) 
            throw new EMException("UNKNOWN_ERROR");
        
        try {

            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "ensembleId = " + Long.toString(ensembleId));
                logger.log(Level.FINE, "hostID = " + Long.toString(hostID));
                logger.log(Level.FINE, "hostLemId = " + Long.toString(hostLemId));
                logger.log(Level.FINE, "encapHostVSs = " + Boolean.toString(encapHostVSs));
            }
            
            // The pool is resolved before the membership change so that its id and display name
            // are available for the steps after the host has been added.
            ServerEnsemble ensemble = getEnsemble(ensembleId);
            // The order of steps matters. The host joins the membership first, then the pool
            // status is refreshed, then the host's LEM id is written. The platform and proxy type
            // are set from the host, and the host is made non-deletable. The event is sent last,
            // so it is issued only if every step before it succeeded.
            ServerEnsembleMembershipAggregator.add(ensembleId, hostID, encapHostVSs);

            // Refresh pool status
            StatusSynchronizer statusSynchronizer = new StatusSynchronizer(ensemble);
            statusSynchronizer.refresh();
            
            // Set lem host id for new host
            ResourceInstance rinst = getServerInstance(hostID);

            // The LEM host id is written to the cached Server resource. getHostDetails,
            // createNewHost and getLEMHostId later read it back from that resource.
            rinst.setProperty(new Property(LEM_HOST_ID, hostLemId, 8));
            Activator.getResourceCachingService().changeResource(rinst);

            // Get Platform Manager Type and Hypervisor Type:
            
            Property PMType  =  rinst.getProperty(SERVER_PLATFORM_MANAGER_TYPE);
            Property HPType  =  rinst.getProperty(SERVER_HYPERVISOR_PLATFORM_TYPE);
            String PlatformManagerType = null;
            int HypervisorPlatformType = UNKNOWN_HYPERVISOR;
            if (HPType != null)
                HypervisorPlatformType = Integer.parseInt(HPType.getValue());
            int platformType = 0;
            // This maps the server's HypervisorPlatformType to the pool's platform code. 8 becomes
            // POWER_HYPERVISOR (3), 7 becomes KVM_HYPERVISOR (2), and any other value, or a
            // missing property, leaves 0.
            if (HypervisorPlatformType == POWER_HYPERVISOR_PLATFORM_TYPE) {
                platformType = POWER_HYPERVISOR;
            } else if (HypervisorPlatformType == KVM_HYPERVISOR_PLATFORM_TYPE) {
                platformType = KVM_HYPERVISOR;
            }
            
            if (PMType != null) {
                PlatformManagerType = PMType.getValue();
            } else {
                // No Platform Manager type set on server, set the type name based on HypervisorPlatformType value set on server:  
                if (HypervisorPlatformType == KVM_HYPERVISOR_PLATFORM_TYPE) {
                    PlatformManagerType = "KVM";
                }
                // else:  Any other hypervisor, leave PlatformManagerType = null
            }

            
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "platformManagerType = " + PlatformManagerType);
                logger.log(Level.FINER, "HypervisorPlatformType = " + HypervisorPlatformType);
                logger.log(Level.FINER, "platformType = " + Integer.toString(platformType));
            }
            
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "Set Platform type ...");
            }
            // set SystemPool Platform Type:
            setPlatformType(ensemble.getId(), platformType);
            
            // Set HypervisorProxyType on system pool:
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "Set Hypervisor Proxy type ...");
            }
            if (PlatformManagerType != null && PlatformManagerType.length() > 0) {
                setHypervisorProxyType(ensemble.getId(), PlatformManagerType);
            }
            
            // Set property in managed element to no longer deleteable:
            Property hostNameProperty = rinst.getProperty("DisplayName");
            String hostRescName = hostNameProperty.getValue();
            String sysPoolName = ensemble.getDisplayName();
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "Set property to deleteable for server " + hostRescName + ", for System Pool: " + sysPoolName);
            }
            IManageableElement hostME = ResourceManager.getManageableElement("Server", hostID);
            // If the host has no IsDeleteable property, nothing is changed and the add still
            // completes.
            Property hostMEproperty = hostME.getProperty("IsDeleteable", Locale.getDefault());
            if (hostMEproperty != null) {
                // While the host is in a pool it is marked not deletable. removeHost and
                // resetHostsIsDeleteableProperty set it back to "true".
                hostMEproperty.setValue("false");
                hostME.setProperty(hostMEproperty);
            }

            // ---------------------------------------------------------
            // Issue System Pool Event:
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "Issue System Pool Host Event ...");
            }
            systemPoolHostEventCreate(hostID, /* MSGID */ "MSG_2003", /* type */ "activity", "addHost", "harmless", new String[] {hostRescName, sysPoolName} /* parms */, ensemble.getId());

            logger.exiting(sourceClass, "addHost");
        }
        catch (ResourceCachingException e) {
            logger.log(Level.SEVERE, "Add Host failed for server ID: " + Long.toString(hostID));
            throw new EMException("ADDHOSTS_RESOURCECACHINGEXCEPTION", new Object[] {hostID, ensembleId}, e);
        } catch(ResourceCollectionException e) {
            logger.log(Level.SEVERE, "Add Host failed for server ID: " + Long.toString(hostID));
            throw new EMException("ADDHOSTS_RESOURCECOLLECTIONEXCEPTION", new Object[] {hostID, ensembleId}, e);
        } catch (ResourceNotFoundException e) {
            logger.log(Level.SEVERE, "Add Host failed for server ID: " + Long.toString(hostID));
            throw new EMException("ADDHOSTS_RESOURCECOLLECTIONEXCEPTION", new Object[] {hostID, ensembleId}, e);
        }
    }

    /**
     * get the type of the supplied host
     * @param hostID - the host for which information is returned
     * 
     * @return EMConstants.HostType
     */
    public static EMConstants.HostType getHostType(long hostID) {
        logger.entering(sourceClass, "getHostType", hostID);
        EMConstants.HostType type = null;
        
        // The checks run in a fixed order: HMC, then IVM, then KVM. A host that matches more than
        // one check gets the first type that matches.
        if(isHMCHost(hostID))
            type = EMConstants.HostType.PowerHMC;
        else if(isIVMMEP(hostID))
            type = EMConstants.HostType.PowerIVM;
        else if(isKVMHost(hostID))
            type = EMConstants.HostType.KVM;
        
        logger.exiting(sourceClass, "getHostType", type);
        
        // The exit trace is written before this check, so an unknown host type still shows an exit
        // entry in the log before the exception.
        if(type==null)
            throw new EMException("GETHOSTTYPE_HOST_NOT_AVAILABLE", new Object[]{hostID});   

        return type;
    }
    
    /**
     * Remove the specified host from this Server Ensemble.
     * @param ensembleId - the given id.
     * @param hostId - id of the Host.
     * @throws EMException if unable to remove the given Host.
     */
    public static void removeHost(long ensembleId, long hostId) throws EMException {

        Object[] params = { ensembleId, hostId }; 
        logger.entering(sourceClass, "removeHost", params);

        if( !doesEnsembleExist(ensembleId) )
            throw new EMException("UNKNOWN_ERROR");
        
        try 
        {
            // The steps run in this order. The host leaves the membership, its deletable flag is
            // restored, its LEM id is cleared, the pool status is refreshed, and the removal event
            // is sent last.
            ServerEnsembleMembershipAggregator.remove(ensembleId, hostId);
            resetHostIsDeleteableProperty(hostId);
            
            ResourceInstance rinst = getServerInstance(hostId);

            // Unset LEM host id for host removed.
            rinst.setProperty(new Property(LEM_HOST_ID, null, 8));
            Activator.getResourceCachingService().changeResource(rinst);            
            
            // Refresh pool status
            ServerEnsemble ensemble = getEnsemble(ensembleId);
            StatusSynchronizer statusSynchronizer = new StatusSynchronizer(ensemble);
            statusSynchronizer.refresh();

            // Get host name
            Property hostNameProperty = rinst.getProperty("DisplayName");            
            String hostRescName = hostNameProperty.getValue();
            String sysPoolName = ensemble.getDisplayName();
            
            systemPoolHostEventCreate(hostId, "MSG_2004", "activity", "removeHost", "harmless", new String[] {hostRescName, sysPoolName}, ensemble.getId());
            logger.exiting(sourceClass, "removeHost");
        }
        catch (ResourceCachingException e) {
            throw new EMException("REMOVEHOST_RESOURCECACHINGEXCEPTION", new Object[] {hostId, ensembleId}, e);
        }
        catch (ResourceCollectionException e) {
            throw new EMException("REMOVEHOST_RESOURCECOLLECTIONEXCEPTION", new Object[] {hostId, ensembleId}, e);
        }
    }

    /**
     * Find and return list of candidate Hosts that are valid for adding to the given System Pool.
     * Hosts are returned that are compatible with the first host of the pool; if the pool has
     * no hosts, all candidate hosts are returned.
     * @param ensembleId
     * @return
     * @throws EMException
     */
    public static List<Host> getCompatibleHostsByEnsembleId(long ensembleId) throws EMException {
        
        logger.entering(sourceClass, "getCompatibleHostsByEnsembleId", ensembleId);

        if( !doesEnsembleExist(ensembleId) )
            throw new EMException("UNKNOWN_ERROR");
        
        ServerEnsemble ensemble = Activator.getServerEnsembleManager().getEnsemble(ensembleId);
        List<Host> hostList = ensemble.getHosts();
        
        // If system pool does not have any host(s) to initiate compatibility check, then
        // return list of all candidate host(s):
        if (hostList == null || hostList.isEmpty()) {
            return getCandidateHosts();
        }
        
        long hostId = 0;    // dummy value
        try {
            // The first host in the pool is the reference that all compatibility checks are made
            // against.
            hostId = hostList.get(0).getId();   // get resource ID for first host in pool
        } catch (IndexOutOfBoundsException e) {
            // no host in system pool
            Object[] subTextList = new Object[] {ensembleId};
            EMException.friendlyThrow(e, "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE", subTextList); 
        }

        logger.exiting(sourceClass, "getCompatibleHostsByEnsembleId", hostId);
        return getCompatibleHosts(hostId); 
    }
    
    /**
     * Find and return a list of candidate Hosts similar to the given target host.  
     * @param targetHostId - Host id from which to find compatible Hosts.
     * @return List of Hosts.
     */
    public static List<Host> getCompatibleHosts(long targetHostId) throws EMException {
        
        logger.entering(sourceClass, "getCompatibleHosts", targetHostId);
        List<Host> hostList = ServerEnsembleMembershipAggregator.getCompatibleHosts(targetHostId);
        logger.exiting(sourceClass, "getCompatibleHosts", hostList);
        return hostList;
    }
    
    /**
     * Verifies the existence of the Ensemble specified by <code>ensembleId</code>.
     * @param ensembleId - The id of the Ensemble whose existence is being checked.
     * @return True if the Ensembler exists, false otherwise.
     */
    public static boolean doesEnsembleExist(long ensembleId) {
        
        logger.entering(sourceClass, "doesEnsembleExist", ensembleId);
        // An ensemble exists exactly when a SystemPool reference with this OID is found in the
        // resource cache.
        boolean result = (getEnsembleResourceReference(ensembleId) != null);
        logger.exiting(sourceClass, "doesEnsembleExist", new Object[]{ ensembleId, result });
        return result;
    }
    
    /**
     * Gets the hosts that are candidates for adding to a System Pool.
     * @return List of Hosts.
     * @throws EMException
     */
    public static List<Host> getCandidateHosts() throws EMException {
        logger.entering(sourceClass, "getCandidateHosts");
        List<Host> hostList = ServerEnsembleMembershipAggregator.getCandidateHosts();
        logger.exiting(sourceClass, "getCandidateHosts", hostList);
        return hostList;
    }
    
    /**
     * Allows a user to update the type of an existing System Pool.
     * @param ensembleId - long reresenting the id of the existing Server Ensemble.
     * @param ensembleType - the Farm Type of the System Pool.
     * @throws EmException if unable set the System Pool Type.
     */
    public static void setEnsembleType(long ensembleId, EMConstants.EnsembleType ensembleType) {
        final String METHOD_NAME = "setEnsembleType";
        
        logger.entering(sourceClass, METHOD_NAME, new Object [] {ensembleId, ensembleType});
        
        Properties properties = new Properties();
        properties.put("FarmType", ensembleType.toString());
        updateEnsembleProperties(ensembleId, properties); 
        
        logger.exiting(sourceClass, METHOD_NAME); // no return value
    }
    
    /**
     * Allows a user to update the operating state of an existing Server Ensemble.
     * @param ensembleId - long representing the id of the existing Server Ensemble.
     * @param state - representing the ensemble state. Values: 0:inactive 2:active 5:shutdonw
     * @throws EMException if unable set the state
     */
    public static void setState(long ensembleId, EMConstants.EnsembleState state) {
        logger.entering(sourceClass, "setState" );
        
        final String sourceMethod = "setState";
        
        Properties properties = new Properties();
        properties.put("OperatingState", String.valueOf(state.getId()));

        // Update the Manageable Endpoint's State value:
        updateEnsembleProperties(ensembleId, properties); 
        
        // Update the SystemPool's State value:
        IManageableElement targetMEP = null;
        try {
            List<Long> sysPoolIdList = new ArrayList<Long>();
            sysPoolIdList.add(ensembleId);
            List<IManageableElement> manageableElements = Activator.getManageableElementService().getByID(sysPoolIdList);
            targetMEP = manageableElements.get(0); 
            // This second update writes the same state to the manageable element. Any failure here
            // is logged and not rethrown, so the state stored by updateEnsembleProperties stays in
            // place.
            Property sysPoolProperties = targetMEP.getProperty("OperatingState", Locale.getDefault());
            sysPoolProperties.setValue(String.valueOf(state.getId()));
            targetMEP.setProperty(sysPoolProperties);
        } catch (Exception e) {
            logger.severe("Failed to set State value in SystemPool for Managed Endpoint: "
                    + (targetMEP != null ? targetMEP.getProperty("Name", Locale.getDefault()).getValue() : Long.toString(ensembleId)));
            logger.throwing(sourceClass, sourceMethod, e);
        }
        
        logger.exiting(sourceClass, "setState"); // no return value
        
    }
    
    /**
     * Allows a user to update the platform type  of an existing Server Ensemble.
     * @param ensembleId - long representing the id of the existing Server Ensemble.
     * @param platformType - int representing the platform type 0:Do not care 2:KVM 3:Power
     * @throws EMException if unable set the state
     */
    public static void setPlatformType(long ensembleId, int platformType) {
        final String METHOD_NAME = "setPlatformType";

        logger.entering(sourceClass, METHOD_NAME, new Object [] {ensembleId, platformType});
        
        Properties properties = new Properties();
        properties.put(PLATFORM, Integer.toString(platformType));
        updateEnsembleProperties(ensembleId, properties); 
        
        IManageableElement targetMEP = null;
        try {
            List<Long> sysPoolIdList = new ArrayList<Long>();
            sysPoolIdList.add(ensembleId);
            List<IManageableElement> manageableElements = Activator.getManageableElementService().getByID(sysPoolIdList);
            targetMEP = manageableElements.get(0); 
            Property sysPoolProperties = targetMEP.getProperty("Platform", Locale.getDefault());
            // Unlike setState, a failure while writing the element's Platform property is
            // rethrown. In that case the resource-level Platform has already been updated by the
            // call above.
            sysPoolProperties.setValue(Integer.toString(platformType));
            targetMEP.setProperty(sysPoolProperties);
        } catch (Exception e) {
            logger.severe("Failed to set Platform value in SystemPool for Managed Endpoint: "
                    + (targetMEP != null ? targetMEP.getProperty("Name", Locale.getDefault()).getValue() : Long.toString(ensembleId)));
            logger.throwing(sourceClass, METHOD_NAME, e);
            throw new EMException("SET_SYSPOOL_PLATFORM_TYPE_FAILED", new Object [] {platformType, ensembleId}, e);
        }

        logger.exiting(sourceClass, METHOD_NAME); // no return value
    }

    /**
     * Allows a user to update the hypervisor-proxy type of an existing Server Ensemble.
     * @param ensembleId - long representing the id of the existing Server Ensemble.
     * @param systemPoolProxyType - String representing the hypervisor-proxy type
     * @throws EMException if unable set the state
     */
    public static void setHypervisorProxyType(long ensembleId, String systemPoolProxyType) {
        final String METHOD_NAME = "setHypervisorProxyType";

        logger.entering(sourceClass, METHOD_NAME, new Object [] {ensembleId, systemPoolProxyType});
        
        try {
            Properties properties = new Properties();
            // A null proxy type fails on trim() and is reported as
            // SET_HYPERVISOR_PROXY_TYPE_FAILED. Surrounding whitespace is removed before the value
            // is stored.
            properties.put(SYSTEMPOOL_PROXY_TYPE, systemPoolProxyType.trim());
            updateEnsembleProperties(ensembleId, properties); 
        } catch (Exception e) {     
            logger.severe("Failed to set Proxy type in SystemPool OID " + Long.toString(ensembleId));
            logger.throwing(sourceClass, METHOD_NAME, e);
            throw new EMException("SET_HYPERVISOR_PROXY_TYPE_FAILED", new Object [] {systemPoolProxyType, ensembleId}, e);
        }

        logger.exiting(sourceClass, METHOD_NAME); // no return value
    }


    /**
     * Gets the Server Ensemble reference with the given id, or <code>null</code>
     * if no such server ensemble exists.
     * @param ensembleId - The given id.
     * @return - The resultant server ensemble reference, or <code>null</code> if
     * no such server ensemble exists.
     */
    public static ResourceReference getEnsembleResourceReference(long ensembleId) {
        
        final String METHOD_NAME = "getResourceReference()";
        logger.entering(sourceClass, METHOD_NAME);
        
        try {
            ResourceReference[] resourceReferenceList = Activator.getResourceCachingService().getResourceReferences(
                    getEnsembleResourceCriteria(ensembleId));
            
            // When several references match, the first one is returned. A caching failure is
            // logged and rethrown as an EMException, so it is not taken for a missing pool.
            if(resourceReferenceList != null && resourceReferenceList.length != 0) {
                logger.exiting(sourceClass, METHOD_NAME, resourceReferenceList[0]);
                return resourceReferenceList[0];
            }
        } catch (ResourceCachingException rce) {
            logger.severe(METHOD_NAME + " - Resource caching exception. " + rce.toString());
            throw new EMException(rce);
        }
        logger.exiting(sourceClass, METHOD_NAME);
        return null;
    }

    
    /**
     * Utility method to determin if a given host is controled by a 
     * Hardware Management Console as defined by the controls relationship.
     * @param hostId
     * @return
     * @throws EMException
     */
    public static boolean isHMCHost(long hostId) throws EMException {
        
        final String METHOD_NAME = "isHMCHost(long)";
        logger.entering(sourceClass, METHOD_NAME);
        
        try {
            List<Long> hostIdList = new ArrayList<Long>();
            hostIdList.add(hostId);
            List<IManageableElement> manageableElements = Activator.getManageableElementService().getByID(hostIdList);
            IManageableElement targetMEP = manageableElements.get(0); 
            
            List<IManageableComponent> hostRels;
            List<String> relTypes = new ArrayList<String>(1);
            List<String> rscTypes = new ArrayList<String>(1);

            relTypes.clear();
            relTypes.add("controls");
            rscTypes.clear();
            rscTypes.add("HardwareManagementConsole");
            hostRels = ((IManageableComponent)targetMEP).getRelatedComponents(relTypes, rscTypes);
            // Only the first component reached through the "controls" relationship is examined. It
            // must be a non-null IManageableEndpoint for the host to count as HMC-controlled.
            if (hostRels == null || hostRels.size() < 1) {
                // did not find controls relationship, return false:
                logger.exiting(sourceClass, METHOD_NAME);
                return false;
            }
            
            // The first related component may be null even when the list is not empty
            if (hostRels.get(0) != null && hostRels.get(0) instanceof IManageableEndpoint) {
                // found controls relationship from HMC:
                return true;
            } else {
                // did not find controls relationship, retrun false:
                logger.severe("Could not find controls relationship to HMC for host");
                return false;
            }
        }
        catch (Exception e){
            throw new EMException(e);
        }
    }
    
    /**
     * Utility method to determin if a given host is kvm host or not
     * @param hostId
     * @return true == host is a kvm host
     *         false == host is NOT a kvm host
     * @throws EMException
     */
    public static boolean isKVMHost(long hostId) throws EMException {
        logger.entering(sourceClass, "isKVMHost", hostId);
        
        // if host is a kvm then it will be listed in the list of kvm hosts
        boolean result = (KVMMembershipExtension.getResources("OID="+hostId).size() > 0);

        logger.exiting(sourceClass, "isKVMHost");
        return result;
    }
    
    /**
     * Utility method to determine if a given managed endpoint is an Power Integrated Virtualization Manager.
     * Managers existence is assumed based on a hosts relationship to a server that provides a service
     * called "Integrated Virtualization Manager" (IVM)
     * @param hostId
     * @return
     * @throws EMException
     */
    public static boolean isIVMMEP(long hostId) throws EMException {
        final String METHOD_NAME = "isIVMMEP(targetMEP)";
        logger.entering(sourceClass, METHOD_NAME);
        
        try {        
            List<Long> hostIdList = new ArrayList<Long>();
            hostIdList.add(hostId);
            List<IManageableElement> manageableElements = Activator.getManageableElementService().getByID(hostIdList);
            IManageableElement targetMEP = manageableElements.get(0); 
            
            List<String> relTypes = new ArrayList<String>(1);
            List<String> rscTypes = new ArrayList<String>(1);
            List<IManageableComponent> hostRels;
            List<IManageableComponent> services;

            relTypes.add("hosts");
            rscTypes.clear();
            rscTypes.add("Server");
            // Only a Server related through "hosts" is examined. A match needs an endpoint that
            // "provides" a Service whose ServiceName equals "Integrated Virtualization Manager",
            // compared ignoring case.
            hostRels = ((IManageableComponent)targetMEP).getRelatedComponents(relTypes, rscTypes);
            if (hostRels == null || hostRels.size() == 0) {
                if (logger.isLoggable(Level.FINE)) {
                    if (hostRels == null) {
                        logger.log(Level.FINE, "returning false. hostRels = null");
                    }
                    if (hostRels != null && hostRels.size() == 0) {
                        logger.log(Level.FINE, "returning false. hostRels size = 0");
                        return false;
                    }
                }
                // did not find hosts relationship, return false:
                return false;
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, "hostRels != null, hostRels size = " + hostRels.size());
                }
                for (int i = 0; i < hostRels.size(); i++) {
                    // The loop returns true on the first matching service. The first related
                    // component that is null or not an endpoint makes the method return false, and
                    // any components after it are not examined.
                    if (hostRels.get(i) != null && hostRels.get(i) instanceof IManageableEndpoint) {
                        if (logger.isLoggable(Level.FINE)) {
                            logger.log(Level.FINE, "get IManageableEndpoint for i'th server... ");
                        }
                        IManageableEndpoint server = (IManageableEndpoint)hostRels.get(i);
                        if (logger.isLoggable(Level.FINE)) {
                            logger.log(Level.FINE, "get Services provided by i'th server... ");
                        }
                        
                        relTypes.clear();
                        relTypes.add("provides");
                        rscTypes.clear();
                        rscTypes.add("Service");
                        services = server.getRelatedComponents(relTypes, rscTypes);
                        if (services == null && logger.isLoggable(Level.FINER)) {
                            logger.log(Level.FINER, "IManageableComponent Services provided by server is null");
                        }
                        
                        if (services != null) { 
                            if (logger.isLoggable(Level.FINE)) {
                                logger.log(Level.FINE, "services != null, services size = " + services.size());                            
                            }
                            for (int j = 0; j < services.size(); j++){
                                IManageableComponent service = services.get(j);
                                if (service != null) {
                                    Property name = service.getProperty("ServiceName", Locale.getDefault());
                                    String servName = (name != null) ? name.getValue() : null;
                                    if (logger.isLoggable(Level.FINEST)) {
                                        logger.log(Level.FINEST, "ServiceName = " + servName + " string length = " + (servName != null ? servName.length() : 0));
                                    }
                                    if (name != null && name.getValue() != null && name.getValue().equalsIgnoreCase("Integrated Virtualization Manager")) {
                                        // found server providing IVM
                                        if (logger.isLoggable(Level.FINER)) {
                                            logger.log(Level.FINER, "returning true.");                            
                                        }
                                        return true;
                                    }
                                }
                            }
                        }
                    } else {
                        // did not find IManageableEndpoint as a host relationship, return false:
                        if (logger.isLoggable(Level.FINER)) {
                            if (hostRels.get(i) == null) {
                                logger.log(Level.FINER, "returning false. hostRels.get(i) returned null");
                            }
                            if (! (hostRels.get(i) instanceof IManageableEndpoint)) {
                                logger.log(Level.FINER, "returning false. hostRels.get(i) *NOT* instanceof IManageableEndpoint");
                                return false;
                            }
                        }
                        return false;
                    }
                }
            } 
        }
        catch (Exception e){
            throw new EMException(e);
        }
        
        logger.exiting(sourceClass, METHOD_NAME);
        return false;
    }
   
    
    /**
     * Utility method for returning a host ip address from a given host targetMEP
     * @param hostId - Host application ID for which
     * @return ip addr of given host targetMEP
     */
    private static String getHostIp(long hostId) throws EMException {

        final String METHOD_NAME = "getHostIp";
        logger.entering(sourceClass, METHOD_NAME);
        
        String ipv4 = null;
        String ipv6 = null;
        
        try {
        
            if (isHMCHost(hostId) || isIVMMEP(hostId)) {
                // For HMC and IVM: find the CIM RemoteServiceAccessPoint
                // and retrieve the host name (IP) from AccessInfo element:
                ResourceInstance cimRsap = getCimRsap(hostId);
                if (cimRsap != null && cimRsap.getProperty("AccessInfo") != null) {
                    return new URL(cimRsap.getProperty("AccessInfo").getValue()).getHost();
                } else {
                    // This EMException is thrown inside the try block, so the catch below wraps it
                    // again as GETHOSTIP_ERROR_GETTING_HOSTIP.
                    throw new EMException("GETHOSTIP_ERROR_GETTING_HOSTIP");
                }
            } else {
                
                List<Long> hostIdList = new ArrayList<Long>();
                hostIdList.add(hostId);
                List<IManageableElement> manageableElements = Activator.getManageableElementService().getByID(hostIdList);
                IManageableElement targetMEP = manageableElements.get(0); 

                List<IManageableComponent> hostRels;
                List<String> relTypes = new ArrayList<String>(1);
                List<String> rscTypes = new ArrayList<String>(1);

                relTypes.clear();
                relTypes.add("hosts");
                rscTypes.clear();
                rscTypes.add("IPProtocolEndpoint");
                hostRels = ((IManageableComponent)targetMEP).getRelatedComponents(relTypes, rscTypes);
                if (hostRels == null || hostRels.size() < 1) {
                    // did not find IP (hosts relationship):
                    logger.severe("No related IPProtocolEndpoint found for host");
                } else {
                    // Use the first IPv4 address found; otherwise fall back to an IPv6 address:
                    Property ip = null;
                    // The loop stops at the first endpoint that has an IPv4 address. Until then,
                    // each endpoint with an IPv6 address overwrites ipv6, so the last one seen is
                    // the one used as the fallback.
                    for(int k = 0; k < hostRels.size(); k++){
                        IManageableComponent item = hostRels.get(k);
                        // see if we have IPv4
                        ip = item.getProperty("IPv4Address", null);
                        if ( ip != null && ip.getValue() != null ) {
                            ipv4 = ip.getValue();
                            break; // found IPv4, use it
                        } else 
                        {
                            // no IPv4 address. check for IPv6
                            ip = item.getProperty("IPv6Address", null);
                            if ( ip != null && ip.getValue() != null ) {
                                ipv6 = ip.getValue();
                            }
                        }
                    }
                }
            }
            
        }
        catch(Exception e) {
            throw new EMException("GETHOSTIP_ERROR_GETTING_HOSTIP", e);
        }
        
        logger.exiting(sourceClass, METHOD_NAME);
        
        // return first ip found in order of preference if any:
        if (ipv4 != null) {
            return ipv4;
        } else if (ipv6 != null) {
            return ipv6;
        }

        // When no endpoint has any address, the host IP is left null. This is not an error.
        logger.severe("No ip address found for host");
        return null;
    }
    
    /** 
     * Get server resource for the given host ID 
     */
    private static ResourceInstance getServerInstance(long hostId) 
            throws ResourceCachingException {
        
        try {
            ResourceListCriteria criteria = new ResourceListCriteria(ServerEnsembleDataLayer.RESOURCE_TYPE_SERVER,"","OID == "+hostId);
            ResourceInstance rinsts[] = Activator.getResourceCachingService().getResources(criteria);
            if( rinsts != null && rinsts.length > 0 )
            {
                return rinsts[0];
            }
            // A missing Server resource is reported as an EMException, not as a
            // ResourceCachingException.
            throw new EMException("GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID");
        } catch (ResourceCachingException e) {
            throw new EMException("GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID", e);
        }
    }
    
    /**
     * 
     * @param oid -
     * @param name -
     * @param description -
     * @param type -
     * @param lemId - host lem ID
     * @return
     */
    private static HostImpl createNewHost(long oid, String name, String description, EMConstants.HostType type, String lemId) {
        
        HostImpl host = new HostImpl(oid);
        
        host.setIp(ServerEnsembleDataLayer.getHostIp(oid));
        
        if (name!=null){
            host.setName(name);
        }
        
        if(description!=null){
            host.setDescription(description);
        }
        
        if(type!=null){
            host.setType(type);
        }
        
        // Set host LEM ID:
        if(lemId!=null && !lemId.equals("null")){
            host.setLemId(Long.valueOf(lemId));
        }
        
        return host;
    }
    
    /**
     * 
     * @param hosts
     * @return
     */
    private static List<Host> instantiateHostList(ResourceInstance[] hosts, EMConstants.HostType type) {
        
        final String METHOD = "instantiateHostList";
        logger.entering(sourceClass, METHOD);
        
        List<Host> hostsList = new ArrayList<Host>();
        
        // A null array gives an empty list, not an exception.
        if(hosts == null) {
            logger.severe(METHOD+" provided list is empty");
            return hostsList;
        }
        
        for (ResourceInstance instance : hosts) {
            hostsList.add(instantiateHost(instance, type));
        }
        
        logger.exiting(sourceClass, METHOD, hostsList);
        return hostsList;
    }

    
    /**
     * 
     * @param instance
     * @param type
     * @return
     */
    public static Host instantiateHost(ResourceInstance instance, EMConstants.HostType type){

        final String METHOD = "instantiateHost";
        logger.entering(sourceClass, METHOD);

        // Every instance must carry a numeric OID property. Otherwise the parse throws.
        long oid = Long.parseLong( instance.getProperty("OID").getValue() );
        String description = null;
        String name = null;
        String lemID = null;
        
        Property decProp = instance.getProperty("Description");
        if(decProp!=null && decProp.getValue() != null) {
            description = decProp.getValue();
        }
        
        Property nameProp = instance.getProperty("Name");
        if(nameProp!=null && nameProp.getValue() != null) {
            name = nameProp.getValue();
        }
        
        Property lemIDProp = instance.getProperty(LEM_HOST_ID);
        if(lemIDProp!=null && lemIDProp.getValue() != null) {
            lemID = lemIDProp.getValue();
        }

        HostImpl host = createNewHost(oid, name, description, type, lemID);
        
        if(type!=null){
            host.setType(type);
        }
        
        logger.exiting(sourceClass, METHOD, host);
        return host;
    }

    
    /**
     * 
     * @param hostManageableElement
     * @param type
     * @return
     */
    private static Host instantiateHost(IManageableElement hostManageableElement, EMConstants.HostType type){
        
        final String METHOD = "instantiateHost";
        logger.entering(sourceClass, METHOD);

        // Missing or null Description, Name and LEMHostId properties are left null here and
        // skipped by createNewHost.
        long oid = hostManageableElement.getObjectID();
        String description = null;
        String name = null;
        String lemID = null;
        
        Property decProp = hostManageableElement.getProperty("Description", null);
        if(decProp!=null && decProp.getValue() != null) {
            description = decProp.getValue();
        }
        
        Property nameProp = hostManageableElement.getProperty("Name", null);
        if(nameProp!=null && nameProp.getValue() != null) {
            name = nameProp.getValue();
        }
        
        Property lemIDProp = hostManageableElement.getProperty(LEM_HOST_ID, null);
        if(lemIDProp!=null && lemIDProp.getValue() != null) {
            lemID = lemIDProp.getValue();
        }

        HostImpl host = createNewHost(oid, name, description, type, lemID);
        
        if(type!=null){
            host.setType(type);
        }
        
        logger.exiting(sourceClass, METHOD, host);
        return host;
    }

    
    /**
     * Get host for given host ID
     */
    public static Host getHost(long hostId) {
        
        List<Long> idList = new ArrayList<Long>(1);
        Host host = null;
        idList.add(hostId);
        
       // determine HostType
        EMConstants.HostType hostType = getHostType(hostId);
        List<IManageableElement> hostManageableElementList = Activator.getManageableElementService().getByID( idList );
        
        // use manageableElement to get host details
        if(hostManageableElementList!=null && !hostManageableElementList.isEmpty()) {
            host = instantiateHost( hostManageableElementList.get(0), hostType );
        }

        if(host!=null)
        {
            ((HostImpl)host).setIp(ServerEnsembleDataLayer.getHostIp(hostId));
        }
        return host;
    }

    
    /**
     * getHostDetails(long hostId) returns an object containing the CIM RemoteServiceAccessPoint
     * credentials used by the configured user identity (master user) mapped to the host identity
     * for the given host.  If no matching user identity mappings are found, an empty host detail object
     * is returned.
     * @param hostId
     * @return the HostDetail object containing the host's CIM connection credentials
     * @throws EMException
     */
    public static HostDetails getHostDetails(long hostId) throws EMException {
        
        HostDetails hostDetails = new HostDetails();
        ResourceInstance cimRsap = getCimRsap(hostId);
        
        // With no CIM access point the returned HostDetails is empty. Callers must handle a
        // missing port, user and password.
        if (cimRsap != null) {
            Property portProp = cimRsap.getProperty("Port");
            if (portProp != null) {
                hostDetails.setPortNumber(portProp.getValue());
            }
            
            String accessInfo = null;
            Property accessInfoProp = cimRsap.getProperty("AccessInfo");
            if (accessInfoProp != null) {
                accessInfo = accessInfoProp.getValue();
            }
            
            ICTS ctsService = Activator.getCts();
            
            if (ctsService == null) {
                throw new EMException("CTS_SERVICE_NOT_ACTIVE");
            }
            
            List<IMapping> map = null;
            
            try {
                map = ctsService.getAllMappingsByTargetService(accessInfo);
            }
            catch (CTSException e) {
                logger.info("CTSException caught trying to get mappings: " + e.toString());
                throw new EMException("CTS_EXCEPTION", e);
            }
            
            if (map != null && map.size() > 0) {
                
                Iterator<IMapping> i = map.iterator();
                
                // The user id is set from each mapping that has a target identity. The loop stops
                // at the first identity with a PasswordCredential, so the user id and password
                // then come from the same mapping. If no password credential exists, the user id
                // comes from the last identity seen and the password stays unset.
                while (i.hasNext())
                {
                    IMapping aMapping = i.next();
                    IIdentity trgtIdentity = aMapping.getTargetUserIdentity();
                    if (trgtIdentity != null) {
                        hostDetails.setUserId(trgtIdentity.getUserPrincipal());
                        
                        ICredential cred = trgtIdentity.getCredential();
                        if (cred instanceof PasswordCredential) {
                            PasswordCredential pwdCred = (PasswordCredential)cred;
                            hostDetails.setPassword(pwdCred.getPassword());
                            break; // found pwd cred, no need to iterate to next mapping
                        }
                    }
                }
            }
        }
        
        return hostDetails;
    }

    /**
     * Returns the RemoteServiceAccessPoint resource for a given host.
     * We use the value of the AccessInfo field property to determine the hostname and
     * the mapping identity used for a given host (we map the host to the master identity)
     * Some of this processing is required to divine the connection address for a given
     * host.
     * @param hostId - the host to locate the accessPoint on
     * @return the access point to the host
     */
    private static ResourceInstance getCimRsap(long hostId) {
        
        ResourceInstance retVal = null;
        
        try {
            List<Long> hostIdList = new ArrayList<Long>();
            hostIdList.add(hostId);
            List<IManageableElement> manageableElements = Activator.getManageableElementService().getByID(hostIdList);
            
            // If no element exists for the host, the result is null. getHostDetails then returns
            // an empty HostDetails, and getHostIp throws.
            if (manageableElements == null || manageableElements.size() < 1) {
                // no managed element found for the given host ID
                return null;
            }
            
            final IManageableElement targetMEP = manageableElements.get(0);
            ResourceInstance[] accvRscs;    
            List<String> relTypes = new ArrayList<String>(1);
            List<String> rscTypes = new ArrayList<String>(1);
            
            relTypes.add("RemoteServiceAccessPoint");
            rscTypes.add("accessedVia");
            
            ResourceReference rscRef = new ResourceReference("", targetMEP.getGUID(), "System");
            
            // first get all resource with relationshipType of our target relation
            accvRscs = Activator.getResourceCachingService().getRelatedResources(
                rscRef, "accessedVia", "RemoteServiceAccessPoint");
            
            // now go through each resource instance and look for AccessType of CIM
            // return the first one
            for (int i = 0; i < accvRscs.length && retVal == null; i++) {
                Property accessProp = accvRscs[i].getProperty("AccessType");
                if (accessProp != null) {
                    String accesstype = accessProp.getValue();
                    if ("CIM".equals(accesstype)) {
                        retVal = accvRscs[i];
                    }
                }
            }
        }
        catch (ResourceCachingException e) {
            throw new EMException(e);
        }
        
        return retVal;
    }
    
    /**
     * Returns the deployed virtual system collections on the specified SystemPool;
     * currently always an empty array.
     * @param ensembleId - Pool on which the virtual system collections are deployed.
     * @return - An Array of the virtual system collections.
     */
    public static VirtualSystemCollectionDescription[] getDeployedVSCs(long ensembleId) {
        // The same empty, zero-length array is returned for every pool.
        return new VirtualSystemCollectionDescription[0];
    }
    
    /**
     * Gets the state of the workload specified by <code>vscId</code>; currently always "stopped".
     * @param vscId - id of the workload whose state is being requested.
     * @return the state of the workload.
     */
    public static String getWorkloadState(long vscId) {
        return "stopped";
    }
    
    /**
     * Returns an empty resource list criteria for the given System Pool.
     * @param ensembleId - id of the System Pool.
     * @return - An empty ResourceListCriteria.
     */
    public static ResourceListCriteria getVSCDescriptionResourceCriteria(long ensembleId) {
        return new ResourceListCriteria();
    }
    
    /**
     * Sets the state of the workload specified by <code>vscId</code>; currently does nothing.
     * @param vscId - id of the workload whose state is being set.
     * @param status - The new state of the workload.
     */
    public static void updateWorkloadState(long vscId, EMConstants.WorkloadState status) {
    }
    
    /**
     * Gets the list of VirtualServer ID's available on the specified Workload.
     * @param workloadId - OID of the Workload.
     * @return - A List of VirtualServer ID.
     */
    public static List<String> getVirtualServerIdList(long workloadId) {
        logger.entering(sourceClass, "getVirtualServerIdList", workloadId);
        List<String> results = new ArrayList<String>();
        try{
            ResourceListCriteria serverCriteria = new ResourceListCriteria();
            // Set up a filter for the VS, related from  Workload, 
            ResourceFilter serverFilter = new ResourceFilter(RESOURCE_TYPE_SERVER);
            serverCriteria.addResourceFilter(serverFilter);
            // This selects the Server resources that a WorkloadInstance with this OID "provides".
            // Their OIDs are returned as strings.
            ResourceFilter workloadFilter = new ResourceFilter("WorkloadInstance", null, "OID='"+workloadId+"'");        
            RelationshipFilter workloadRelFilter = new RelationshipFilter(RELATIONSHIP_TYPE_PROVIDES);
            workloadRelFilter.setSourceResourceFilter(workloadFilter);
            RelationshipFilterClause workloadRFC = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
            workloadRFC.setRelationshipFilters(new RelationshipFilter[] {workloadRelFilter});
            serverFilter.addRelationshipFilterClause(workloadRFC);

            ResourceInstance[] instances = Activator.getResourceCachingService().getResources(serverCriteria);
            for( ResourceInstance instance : instances ) {
                results.add(instance.getProperty("OID").getValue());
            }
            return results;
        } catch (ResourceCachingException e){
            throw new EMException("GET_LIST_OF_VS_FAILED", new Object[] {workloadId}, e);
        }
    }
    
    /**
     * Deletes the workload specified by <code>workloadId</code>; currently does nothing.
     * @param workloadId - id of the workload.
     */
    public static void deleteWorkload(long workloadId) {
    }
    
    /**
     * Gets the host that the given virtual server is hosted on.
     * @param vsId - The virtual server id.
     * @return - The id of the resultant Host.
     * @throws EMException if unable to get the host for the given virtual server.
     */
    public static long getHostRelatedToVirtualServer(Long vsId) {
        List<Long> vsIdList = new ArrayList<Long>();
        vsIdList.add(vsId.longValue());
        List<IManageableElement> virtualSystemList = Activator.getManageableElementService().getByID(vsIdList);
        IManageableComponent virtualSystem = (IManageableComponent)virtualSystemList.get(0); 
        List<String> relationshipTypes = new ArrayList<String>();
        relationshipTypes.add("hosts");
        List<String> resourceTypes = new ArrayList<String>();
        resourceTypes.add("Server");
        
        List<IManageableComponent> componentList = virtualSystem.getRelatedComponents(relationshipTypes, resourceTypes);
        // The first Server linked through "hosts" is taken as the virtual server's host. If there
        // is none, NO_VIRTUALSERVER_HOST is thrown.
        if(componentList.size() > 0) {
            return componentList.get(0).getObjectID();
        }
        else {
            throw new EMException("NO_VIRTUALSERVER_HOST", new Object[] {vsId});
        }
    }
    
    /**
     * Get the LEM Host ID for the given GEM Host ID.
     * @param gemHostId
     * @return LEM Host ID as a String
     */
    public static String getLEMHostId(long gemHostId) throws EMException{
        try{
            ResourceInstance rinst = getServerInstance(gemHostId);
            Property lemHostIdProperty = rinst.getProperty(LEM_HOST_ID);
            // A host with no LEM id, or a null one, is reported as a lookup error, not as null.
            if( lemHostIdProperty == null )
                throw new EMException("GETLEMHOSTID_HOST_LOOKUP_ERROR", new Object[]{gemHostId});
            
            String lemHostId = lemHostIdProperty.getValue();
            if( lemHostId == null )
                throw new EMException("GETLEMHOSTID_HOST_LOOKUP_ERROR", new Object[]{gemHostId});
            
            return lemHostId;
        } catch (ResourceCachingException rce) {
            throw new EMException("GETLEMHOSTID_RCS_EXCEPTION", rce);
        }
    }
    
    /**
     * Add a relationship between two resources.
     * @param source
     * @param type
     * @param target
     * @throws ResourceCachingException
     */
    public static void addRelationship(ResourceReference source, String type, ResourceReference target) throws ResourceCachingException {
        ResourceCollection rc = new ResourceCollection();
        
        RelationshipInstance ri = new RelationshipInstance(null, type, true);
        ri.setSourceReference(source);
        ri.setTargetReference(target);
        
        rc.addRelationshipInstance(ri.getRelationshipType(), ri);
        Activator.getResourceCachingService().updateResourceCollection(rc);
    }
    
    /**
     * Remove specified the relationship of given type between source and target.
     * @param source
     * @param type
     * @param target
     * @throws ResourceCachingException
     */
    public static void removeRelationship(ResourceReference source, String type, ResourceReference target) throws ResourceCachingException {
        RelationshipFilter filter = new RelationshipFilter(type);
        filter.setSourceResourceFilter(new ResourceFilter(source.getResourceId(), source.getResourceType()));
        filter.setTargetResourceFilter(new ResourceFilter(target.getResourceId(), target.getResourceType()));
        
        RelationshipListCriteria rlc = new RelationshipListCriteria();
        rlc.addRelationshipFilter(filter);
        
        RelationshipInstance[] relations = Activator.getResourceCachingService().getRelationships(rlc);
        // Every relationship of this type between the two resources is removed. If none match,
        // nothing happens.
        for (RelationshipInstance relation : relations){
            Activator.getResourceCachingService().removeRelationship(relation.getRelationshipId());
        }
    }

    /**
     * Get specified list of server ensembles based on the provided filter.
     * @param ensembleFilter
     */
    public static List<ServerEnsemble> getEnsemble(Filter<ServerEnsemble> ensembleFilter) throws EMException{
        try {
            ArrayList<ServerEnsemble> ensemblesList = new ArrayList<ServerEnsemble>();
            // This assumes the group exists and holds at least one criteria entry with at least
            // one resource filter. Otherwise a runtime exception is thrown rather than an
            // EMException.
            ResourceListCriteria[] rlcs = Activator.getGroupService().getByGroupID(SYSPOOL_GROUP_ID).getCriteria().
                                                                            getResourceListCriteria();
            
            //There will always be a single ResourceListCriteria in this case, since it uses the SystemPool group.
            ResourceListCriteria rlc = (ResourceListCriteria) rlcs[0].clone(); //Clone these so that we do not modify the 
            //group criteria.
            
            ResourceFilter filter = rlc.getResourceFilters()[0];
            // The caller's filter text is ANDed onto the group's first resource filter. For
            // example, a group filter "A" and an ensemble filter "B" give "A && B".
            StringBuffer filterStringBuffer = new StringBuffer(filter.getFilterString());
            filterStringBuffer.append(" && ");
            filterStringBuffer.append(ensembleFilter.toString());
            filter.setFilterString(filterStringBuffer.toString());
            ResourceReference resourceReferences[] = Activator.getResourceCachingService().getResourceReferences(rlc);
            
            for( ResourceReference resourceReference : resourceReferences)
            {
                ensemblesList.add(new ServerEnsembleImpl(resourceReference.getInternalId().longValue()));
            }
            
            return ensemblesList;
        }catch (ResourceCachingException e) {
            throw new EMException("GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION", e);
        } catch (CloneNotSupportedException e) {
            throw new EMException("GET_ENSEMBLES_CLONE_NOT_SUPPORTED", e);
        }
    }

    /**
     * Retrieves the identification of the ensembles in which the workload is running.
     * @param workloadId
     * @return
     */
    public static List<Long> getEnsemblesForWorkload(long workloadId) {
        // The list is always empty.
        List<Long> result = new ArrayList<Long>();
        
        //TODO: Not yet coded
        
        return result;
    }

    /**
     * Invokes a task which does not allow user interaction such as ModifyMemberOfVirtualSystemCollection and waits for it
     * to complete. This function ends if the task complete status is CompletedSuccessfully or CompletedWithErrors, also if
     * timeout is expired an exception is thrown.
     * @param task
     * @param virtualServerList - the virtual servers the task is activated on
     * @throws EMException if there's a problem with the task activation or if its completed with errors 
     *                     or if the timeout has expired 
     */
    public static void activateNonInteractiveTask(ITask task, List<VirtualServer> virtualServerList) throws EMException { 
        
        List<Long> vServerIdList = new ArrayList<Long>();
        for(VirtualServer virtualServer : virtualServerList)
            vServerIdList.add(virtualServer.getId());

        // This is the total time in milliseconds allowed for the task to finish before the wait
        // gives up with an EMException.
        long waitTime = 60000L;
        
        List<IManageableElement> virtualServerManageableElementList = Activator.getManageableElementService().getByID(vServerIdList);
        try {
            IJobActivation activation = 
                Activator.getTaskService().activateNoninteractiveTask(task, null, virtualServerManageableElementList);
            long timeOut = System.currentTimeMillis() + waitTime;
            // wait until the task ends with status -1 or with errors (-2)
            while( activation.getStatus() != -1 && activation.getStatus() != -2 )
            {
                if( timeOut <= System.currentTimeMillis() )
                {
                    // Timeout!
                    throw new EMException("ERROR_UNKNOWN");
                }
                // An interrupt is swallowed here, so the wait goes on until the job finishes or
                // the deadline passes.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e)
                {
                    // Ignore
                }
            }
            // The loop has already stopped on -1 or -2, so here -2 is the only status that is
            // reported as a failure. A -1 status returns normally.
            if( activation.getStatus() == -2 )
            {
                throw new EMException("ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS");
            }
        } catch (MessageException e) {
            throw new EMException("ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION" , e);
        }
    }

    /**
     * Gets the status of the virtual server specified by by its application id.
     * @param id - The VirtualServer application id.
     * @return - The virtual server status.
     * @throws EMException if unable to get the server status.
     */
    public static int getStatusOfVirtualServer(long id)
    {
        String queryString = "OID == '" + id +"'";
        ResourceListCriteria criteria = new ResourceListCriteria("Server", "", queryString); 
        try 
        {
            ResourceInstance[] resourceInstances = Activator.getResourceCachingService().getResources(criteria);
            if( resourceInstances == null || resourceInstances.length == 0 ) {
                throw new EMException("GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION");
            }
            
            Property prop = resourceInstances[0].getProperty("OperatingState");
            // OperatingState is expected to be stored as an Integer object.
            return ((Integer)prop.getValueObject()).intValue();
        } catch (ResourceCachingException e) {
            throw new EMException("STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE", e);
        }
    }

    /**
     * Gets a list of virtual servers on all Server Ensembleds.
     * @return - A list of VirtualServers.
     * @throws EMException if unable to retrieve VirtualServers.
     */
    public static List<VirtualServer> getVirtualServers() {
        List<VirtualServer> virtualServerList = new ArrayList<VirtualServer>();
        
        // Only Server resources flagged Virtual == 'true' are returned, from every pool.
        String queryString = "Virtual == 'true'";
        ResourceListCriteria criteria = new ResourceListCriteria(RESOURCE_TYPE_SERVER, "", queryString); 
        try 
        {
            ResourceInstance[] resourceInstances = Activator.getResourceCachingService().getResources(criteria);
            for (ResourceInstance resourceInstance : resourceInstances)
                virtualServerList.add(new VirtualServerImpl(Long.parseLong(resourceInstance.getProperty("OID").getValue())));
            return virtualServerList;
        } catch (ResourceCachingException e) {
            throw new EMException("STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE", e);
        }
    }

    /**
     * Returns true if all system pool hosts have the OperatingState IN_SERVICE, false otherwise.
     * @param ensembleId - ensemble identifier.
     * @return boolean - true if all system pool hosts have the OperatingState IN_SERVICE.
     */
    public static boolean areAllPoolHostsInMaintenanceMode(long ensembleId) {
        final String sourceMethod = "areAllPoolHostsInMaintenanceMode";
        logger.entering(sourceClass, sourceMethod);
        
        boolean result = true;
        ServerEnsemble ensemble = ServerEnsembleDataLayer.getEnsemble(ensembleId);
        
        List<Long> poolHostEntries = new ArrayList<Long>();
        for (Host host: ensemble.getHosts()) {
            poolHostEntries.add(Long.valueOf(host.getId()));
        }
        
        try {
            List<IManageableElement> manageableElements = Activator.getManageableElementService().getByID(poolHostEntries);
            for (IManageableElement targetMEP: manageableElements) { 
                Property hostProperties = targetMEP.getProperty("OperatingState", Locale.getDefault());
                // A missing or non-numeric OperatingState goes to the catch below and is reported
                // as a failed check, not as false.
                int value = Integer.parseInt(hostProperties.getValue());
                // The result is true only when every returned host element has an OperatingState
                // equal to IN_SERVICE (2). It stays true when no elements come back, and it stops
                // at the first host in any other state.
                if (value != IN_SERVICE) {
                    result = false;
                    break;
                }
            }
        } catch (Exception e){
            logger.throwing(sourceClass, sourceMethod, e);
            throw new EMException("ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED", new Object[] {null, ensembleId}, e);
        }
        
        logger.exiting(sourceClass, sourceMethod);
        return result;
    }
       
    /**
     * systempoolEventCreate
     * @param id
     * @param msgID
     * @param type
     * @param conditionValue
     * @param sev
     * @param parms
     *
     */
    public static void systemPoolEventCreate(long id, String msgID, String type, String conditionValue, String sev, String[] parms) {
        
        final String methodName = "systemPoolEventCreate";
        logger.entering(sourceClass,methodName);
        try {
            // The event text uses unquoted keys and puts the values in as given, so msgID, type,
            // conditionValue and sev reach the event unchanged.
            StringBuffer jsonStringBuffer = new StringBuffer(1024);
            jsonStringBuffer.append("{ ensembleId:\"");
            jsonStringBuffer.append(id);
            jsonStringBuffer.append("\",msgid:\"");
            jsonStringBuffer.append(msgID);
            jsonStringBuffer.append("\",");
            jsonStringBuffer.append("type");
            jsonStringBuffer.append(": \"");
            jsonStringBuffer.append(type);
            jsonStringBuffer.append("\",");
            jsonStringBuffer.append("ConditionValue");
            jsonStringBuffer.append(":\"");
            jsonStringBuffer.append(conditionValue);
            jsonStringBuffer.append("\",");
            jsonStringBuffer.append("severity:\"" + sev + "\" ,");
            // In pool events, meId and ensembleId carry the same id.
            jsonStringBuffer.append("meId:\"" + id + "\" ,");
            jsonStringBuffer.append("parms");
            jsonStringBuffer.append(":[\"");
            jsonStringBuffer.append(appendStringToJSonString(parms));
            jsonStringBuffer.append("\"]}");
            logger.logp(Level.FINE, sourceClass, methodName, "SystemPool call sendEvent(): " + jsonStringBuffer.toString());
            // A send failure is only logged. Callers such as addHost and removeHost never see an
            // exception from the event step.
            OutboundEventSender.sendEvent(jsonStringBuffer.toString());
        }catch (Exception e) {
            logger.severe("SystemPool message send failed. " + e.getMessage());
        }
        logger.exiting(sourceClass,methodName);
    }

    /**
     * systemPoolHostEventCreate
     * @param id
     * @param msgID
     * @param type
     * @param conditionValue
     * @param sev
     * @param parms
     * @param ensembleId
     *
     */
    public static void systemPoolHostEventCreate(long id, String msgID, String type, String conditionValue, String sev,  String[] parms, long ensembleId) {
        
        final String methodName = "systemPoolHostEventCreate";
        logger.entering(sourceClass,methodName);
        try {
            StringBuffer jsonStringBuffer = new StringBuffer(1024);
            jsonStringBuffer.append("{ hostId:\"");
            jsonStringBuffer.append(id);
            jsonStringBuffer.append("\",msgid:\"");
            jsonStringBuffer.append(msgID);
            jsonStringBuffer.append("\",");
            jsonStringBuffer.append("type");
            jsonStringBuffer.append(": \"");
            jsonStringBuffer.append(type);
            jsonStringBuffer.append("\",");
            jsonStringBuffer.append("ConditionValue");
            jsonStringBuffer.append(":\"");
            jsonStringBuffer.append(conditionValue);
            jsonStringBuffer.append("\",");
            jsonStringBuffer.append("severity:\"" + sev + "\" ,");
            // In host events, meId carries the pool id, while the host id is sent as hostId.
            jsonStringBuffer.append("ensembleId:\"" + ensembleId + "\" ,");
            jsonStringBuffer.append("meId:\"" + ensembleId + "\" ,");
            jsonStringBuffer.append("parms");
            jsonStringBuffer.append(":[\"");
            jsonStringBuffer.append(appendStringToJSonString(parms));
            jsonStringBuffer.append("\"]}");
            logger.logp(Level.FINE, sourceClass, methodName, "SystemPool call sendEvent(): " + jsonStringBuffer.toString());
            OutboundEventSender.sendEvent(jsonStringBuffer.toString());
        }catch (Exception e) {
            logger.severe("SystemPool message send failed. " + e.getMessage());
        }
        logger.exiting(sourceClass,methodName);
    }

    /**
     * String line creator
     * @param members
     * 
     * @return String
     */
    private static String appendStringToJSonString(String[] members) {
        if(members == null || members.length < 1){
            return "";
        }
        StringBuilder result = new StringBuilder();
        // Members are joined with a quote-comma-quote separator, and the caller supplies the outer
        // quotes and brackets. For example, {"h1", "pool"} becomes h1","pool, which is then
        // wrapped as ["h1","pool"]. A null or empty array gives [""].
        for(int i = 0; i < members.length; i++){
            result.append(members[i]);
            if(i + 1 != members.length){
                result.append("\",\"");
            }
        }
        return result.toString();
    }
    
    /**
     * resetHostsIsDeleteableProperty() reset all federated hosts' property to be deleteable.
     * @param ensembleId
     * 
     * @return none
     * @throw EMException if unable to find the specified ensemble
     *                    or managed endpoint could not set the property
     */
    public static void resetHostsIsDeleteableProperty(Long ensembleId) throws EMException {
        final String methodName = "resetHostsIsDeleteableProperty";
        logger.entering(sourceClass,methodName);
        try {
            // A failed lookup of the pool or a failed write of a host property is reported under
            // DELETEENSEMBLE_MSGID2 with the pool id.
            ResourceInstance sysPoolri = SystemPoolResource.getResource(ensembleId);
            ResourceInstance[] hosts = SystemPoolResource.getRelatedHosts(sysPoolri);

            for(int i=0; i < hosts.length; i++){
                IManageableElement hostME = ResourceManager.getManageableElement(hosts[i]);
                Property hostMEproperty = hostME.getProperty("IsDeleteable", Locale.getDefault());
                // Only a value of "false" is switched to "true". Hosts without the property, or
                // with any other value, are left unchanged.
                if (hostMEproperty != null && hostMEproperty.getValue().equals("false")) {
                    hostMEproperty.setValue("true");
                    hostME.setProperty(hostMEproperty);
                }
            }
        } catch (ResourceNotFoundException e) {
            logger.severe("Get SystemPool resource instance failed. " + e.getMessage());
            Object[] subTextList = new Object[] {ensembleId};
            EMException.friendlyThrow(e, "DELETEENSEMBLE_MSGID2", subTextList);
        } catch (ResourceCollectionException e) {
            logger.severe("Set is deleteable property value to true for federated host failed. " + e.getMessage());
            Object[] subTextList = new Object[] {ensembleId};
            EMException.friendlyThrow(e, "DELETEENSEMBLE_MSGID2", subTextList);
        }
        logger.exiting(sourceClass,methodName);         
    }

    /**
     * resetHostIsDeleteableProperty() reset specified federated host's property to be deleteable.
     * @param hostId
     * 
     * @return none
     * @throw EMException if unable to find the specified host
     *                    or managed endpoint could not set the property
     */
    public static void resetHostIsDeleteableProperty(Long hostId) throws EMException {
        final String methodName = "resetHostsIsDeleteableProperty";
        logger.entering(sourceClass,methodName);
        
        try {
            IManageableElement hostME = ResourceManager.getManageableElement(RESOURCE_TYPE_SERVER, hostId);
            Property hostMEproperty = hostME.getProperty("IsDeleteable", Locale.getDefault());
            // This reverses the "false" that addHost sets, so a host that has left the pool can be
            // deleted again.
            if (hostMEproperty != null && hostMEproperty.getValue().equals("false")) {
                hostMEproperty.setValue("true");
                hostME.setProperty(hostMEproperty);
            }
        } catch (ResourceNotFoundException e) {
            logger.severe("Get SystemPool resource instance failed. " + e.getMessage());
            Object[] subTextList = new Object[] {hostId};
            EMException.friendlyThrow(e, "DELETEENSEMBLE_MSGID2", subTextList);
        } catch (ResourceCollectionException e) {
            logger.severe("Set is deleteable property value to true for federated host failed. " + e.getMessage());
            Object[] subTextList = new Object[] {hostId};
            EMException.friendlyThrow(e, "DELETEENSEMBLE_MSGID2", subTextList);
        }
        logger.exiting(sourceClass,methodName);         
    }
}
