/*
 * Manages system pools ("ensembles") by keeping two records in step: one in the LEM, reached
 * through a LEMHandler that is fetched from LEMHandlerFactory on each call, and one on the server,
 * reached through the static ServerEnsembleDataLayer. Creation runs in a fixed order. The LEM
 * ensemble is made first, then the server record, then the LEM ensemble is updated with the server
 * id. After that the pool is linked to its storage pool and a creation event is recorded. A
 * failure partway through comes back as a SystemPoolCreationException carrying the ids made so
 * far, so that the public createEnsemble can delete them. Evacuation, maintenance, host removal
 * and policy calls are passed to the LEMHandler, and evacuation planning is refused without a
 * license entitlement. Creating or deleting a pool is refused when isEnvKVMwithOneSysPool reports
 * a single KVM pool.
 */
package com.ibm.ensemble.server.core.impl;

import com.ibm.director.im.common.dcm.ResCollectionWrapper;
import com.ibm.director.im.common.dcm.ResourceManager;
import com.ibm.director.im.common.dcm.SystemPoolResource;
import com.ibm.director.im.common.exceptions.AddResourceException;
import com.ibm.director.im.common.exceptions.ResourceNotFoundException;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.api.HostFinder;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.ServerEnsembleManager;
import com.ibm.ensemble.server.core.api.Workload;
import com.ibm.ensemble.server.core.api.query.CompositeFilter;
import com.ibm.ensemble.server.core.api.query.Filter;
import com.ibm.ensemble.server.core.api.query.ensembles.EnsemblePropertyFilter;
import com.ibm.ensemble.server.core.dependency.LEMHandler;
import com.ibm.ensemble.server.core.dependency.LEMHandlerFactory;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgt.utils.skm.SKMConstants;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The ServerEnsembleManager implementation. This uses LEMHandler to make the invocation on server side business
 * logic.
 */
public class ServerEnsembleManagerImpl
    implements ServerEnsembleManager
{
    /** The logger to be used to log events */
    private final Logger logger = Activator.getLogger();

    /** The source class used in log messages */
    private final String sourceClass = this.getClass().getCanonicalName();

    /**
     * Creates the system pool in the LEM and on the server, and links it to the given storage pool.
     * Throws SystemPoolCreationException, with the ids of what was made, when any step fails.
     */
    private ServerEnsemble createEnsemble(String name, String description, Long storageOID, boolean liveReloc)
        throws SystemPoolCreationException
    {
        // The name and description in params are both logged on entry and passed as substitution
        // values for the error message keys.
        String sourceMethod = "createEnsemble";
        Object[] params =
            new Object[] { name, description };

        logger.entering(sourceClass, sourceMethod, params);

        // These locals sit outside the outer try so its catch can report how far creation got:
        // transientEnsembleId stays -1 until a server record exists, and lemEnsembleId stays null
        // until the LEM ensemble exists.
        ServerEnsemble te = null;
        Properties props = new Properties();
        int liveRelocation = 0;
        String lemEnsembleId = null;
        long transientEnsembleId = -1L;

        try
        {
            // This check runs before anything is created, so the resulting
            // SystemPoolCreationException carries -1 and null and there is nothing to clean up.
            if (name == null)
            {
                throw new EMException("NAME_OF_ENSEMBLE_IS_NULL", params);
            }

            props.setProperty("Name", name);
            if (description != null)
            {
                props.setProperty("Description", description);
            }

            // A missing storage pool OID is also rejected before any LEM or server call is made.
            if (storageOID == null)
                throw new EMException("STORAGE_OID_PARAM_IS_NULL",params);

            // The flag is sent as the string "1" or "0", both to the LEM and in the pool's
            // PlacementCapability property.
            if (liveReloc)
                liveRelocation = 1;
            
            // For example, liveReloc true stores the property as "1" and sends "1" to the LEM;
            // false gives "0".
            props.setProperty(ServerEnsembleDataLayer.SYSTEMPOOL_PLACEMENT_CAPABILITY, Integer.toString(liveRelocation));
            
            // Any exception from the KVM guard is passed to EMException.friendlyThrow with key
            // CREATEENSEMBLE_MSGID1, including the INVALID_ADD_SYSTEMPOOL_OPERATION one thrown
            // inside it, so a second pool cannot be added when exactly one KVM pool exists.
            try {
                if (isEnvKVMwithOneSysPool(name))
                {
                    throw new EMException("INVALID_ADD_SYSTEMPOOL_OPERATION", new Object[]{name});
                }
            } 	catch (Exception e)
            {
                Object[] subTextList = new Object[] { name };
                EMException.friendlyThrow(e,"CREATEENSEMBLE_MSGID1",subTextList);            	
            }

            LEMHandler lemHandler = null;
            try
            {
                // The LEM ensemble is created first with type Unknown. Its returned id is saved as
                // the LEMEnsembleId property so the server record can point back to it, and
                // deleteEnsemble later reads that property to find the LEM ensemble.
                lemHandler = LEMHandlerFactory.getLEMHandler();
                lemEnsembleId =
                    lemHandler.createEnsemble(name, EMConstants.EnsembleType.Unknown.toString(),
                        Integer.toString(liveRelocation));
                props.setProperty("LEMEnsembleId", lemEnsembleId);
            }
            catch (Exception e)
            {
            	logger.severe("LEM create SystemPool failed. "+e.getMessage());
                Object[] subTextList = new Object[] { name };
                EMException.friendlyThrow(e,"CREATEENSEMBLE_MSGID1",subTextList);
            }

            // The server record is built from the collected properties. Its id is copied into
            // transientEnsembleId at once so that any later failure reports a server record that
            // must be deleted.
            try
            {
                // Create the server-side ensemble
                te = ServerEnsembleDataLayer.createEnsemble(props);
                transientEnsembleId = te.getId();
            }
            catch (Exception e)
            {
            	logger.severe("Create SystemPool failed. "+e.getMessage());
                Object[] subTextList = new Object[] { name };
                EMException.friendlyThrow(e,"CREATEENSEMBLE_MSGID1",subTextList);
            }

            // This step has to follow server creation because it needs te's id. The LEM ensemble's
            // description is set to the storage pool OID as text, its oid to the server id, and
            // both are saved together.
            Ensemble lemEnsemble = Activator.getEnsembleControllerService().getEnsemble(lemEnsembleId);
            if (storageOID!= null)
            {
                lemEnsemble.setDescription(storageOID.toString());
            }
            lemEnsemble.setOid(te.getId()); // Set the persistent ID (from server DB).
            lemEnsemble.save();

            if (storageOID!= null)
            {
                // The storage resource is accepted when its objectType is StoragePool, or when it
                // is a SystemPool with SystemType "1", compared without regard to case. For
                // example, objectType "SystemPool" with SystemType "0" leads to
                // ResourceNotFoundException ERROR_INVALID_STORAGE_POOL.
                try
                {
                    // create relationship - system pools reliesOn storagePool
                    ResourceInstance stgPool = ResourceManager.getResource(storageOID);
                    ResourceInstance systemPool = SystemPoolResource.getSystemPoolResource(te.getId());
                    String objectType = ResourceManager.getProperty(stgPool, "objectType");
                    String sysPoolSysType = ResourceManager.getProperty(stgPool, "SystemType");
                    ResCollectionWrapper collection = new ResCollectionWrapper();
                    if (
                        (objectType.equalsIgnoreCase("SystemPool") && sysPoolSysType.equalsIgnoreCase("1")) ||
                        (objectType.equalsIgnoreCase("StoragePool"))
                        )
                    {
                        collection.addRelationship(systemPool, stgPool, "reliesOn");
                        collection.submit();
                    }
                    else
                    {
                    	logger.severe("Could not establish the reliesOn relationship objectType "+objectType);
                        throw new ResourceNotFoundException("ERROR_INVALID_STORAGE_POOL");
                    }
                }
                catch (ResourceNotFoundException e)
                {
                	logger.severe("Create SystemPool failed. "+e.getMessage());
                    Object[] subTextList = new Object[] { name };
                    EMException.friendlyThrow(e,"CREATEENSEMBLE_MSGID1",subTextList);
                }
                catch (AddResourceException e)
                {
                	logger.severe("Create SystemPool failed. "+e.getMessage());
                    Object[] subTextList = new Object[] { name };
                    EMException.friendlyThrow(e,"CREATEENSEMBLE_MSGID1",subTextList);
                }
            }

            // Event MSG_2001 is recorded only after the LEM ensemble, the server record and the
            // relationship have all been made.
            ServerEnsembleDataLayer.systemPoolEventCreate(te.getId(), "MSG_2001", "activity", "createEnsemble", "harmless", new String[] {name});

            logger.exiting(sourceClass, sourceMethod, te);
        } catch (Throwable e) {
        	SystemPoolCreationException spce = new SystemPoolCreationException(e);
        	spce.setPartialEnsembleId(transientEnsembleId);
        	spce.setPartialLEMEnsembleId(lemEnsembleId);
        	throw spce;
        }
        return te;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteEnsemble(long ensembleId)
        throws EMException
    {
        String sourceMethod = "deleteEnsemble";
        logger.entering(sourceClass, sourceMethod, Long.valueOf(ensembleId));
        // If the lookup below fails, ensembleName stays null. The failure is only logged, so the
        // KVM guard and the event message then go ahead with a null name.
        String ensembleName = null;

        try
        {
            try
            {
            	ServerEnsemble sp = ServerEnsembleDataLayer.getEnsemble(ensembleId);
            	ensembleName = sp.getName();
            } 
            catch (Exception ex)
            {
            	logger.severe("Delete SystemPool cannot fetch SystemPool name. "+ex.getMessage());
            }
            // This is the same single-KVM-pool guard used on creation: the only pool of such an
            // environment may not be deleted.
            if (isEnvKVMwithOneSysPool(ensembleName))
            {
                throw new EMException("INVALID_DEL_SYSTEMPOOL_OPERATION", new Object[]{ensembleName});
            }
        } 	catch (Exception e)
        {
            Object[] subTextList = new Object[] { ensembleName };
            EMException.friendlyThrow(e,"CREATEENSEMBLE_MSGID1",subTextList);            	
        }

        /*
         * Set the isDeleteable flag of hosts in the ensemble to TRUE, let the host be marked
         * for deletion.
         */
        ServerEnsembleDataLayer.resetHostsIsDeleteableProperty(ensembleId);

        // The handler is pointed at the pool's LEM ensemble through the LEMEnsembleId property
        // saved at creation. The LEM side is deleted before the server record, and an EMException
        // there leaves the server record in place.
        LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();

        Properties ensembleProps = ServerEnsembleDataLayer.getEnsembleProperties(ensembleId);
        lemHandler.setEnsembleId(ensembleProps.getProperty("LEMEnsembleId"));
        lemHandler.deleteEnsemble();

        try
        {
            // The server record is removed and event MSG_2002 is recorded. A failure here is
            // reported under DELETEENSEMBLE_MSGID2 with the numeric id rather than the name.
            ServerEnsembleDataLayer.deleteEnsemble(ensembleId);
            ServerEnsembleDataLayer.systemPoolEventCreate(ensembleId, "MSG_2002", "activity", "deleteEnsemble", "harmless", new String[] { ensembleName });
        }
        catch (Exception e)
        {
        	logger.severe("Delete SystemPool failed. "+e.getMessage());
            Object[] subTextList = new Object[] { ensembleId };
            EMException.friendlyThrow(e,"DELETEENSEMBLE_MSGID2",subTextList);
        }

        logger.exiting(sourceClass, sourceMethod);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ServerEnsemble getEnsemble(long ensembleId)
        throws EMException
    {
        String sourceMethod = "getEnsemble";
        logger.entering(sourceClass, sourceMethod, Long.valueOf(ensembleId));

        ServerEnsemble result = null;
        try
        {
            // Any lookup failure is passed to friendlyThrow under GETENSEMBLE_MSGID3 with the
            // requested id.
            result = ServerEnsembleDataLayer.getEnsemble(ensembleId);
        }
        catch (Exception e)
        {
            Object[] subTextList = new Object[] { ensembleId };
            EMException.friendlyThrow(e,"GETENSEMBLE_MSGID3",subTextList);
        }

        logger.exiting(sourceClass, sourceMethod, result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ServerEnsemble> getEnsembles()
        throws EMException
    {
        String sourceMethod = "getEnsembles";
        logger.entering(sourceClass, sourceMethod);

        List<ServerEnsemble> result = null;

        try
        {
            // Failures in listing all pools are reported under GETENSEMBLES_MSGID4, which takes no
            // substitution values.
            result = ServerEnsembleDataLayer.getEnsembles();
        }
        catch (Exception e)
        {
            EMException.friendlyThrow(e,"GETENSEMBLES_MSGID4");
        }

        logger.exiting(sourceClass, sourceMethod, result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HostFinder getHostFinder()
        throws EMException
    {
        String sourceMethod = "getHostFinder";
        logger.entering(sourceClass, sourceMethod);

        HostFinder result = null;

        try
        {
            // A new HostFinderImpl is built on every call; nothing is cached.
            result = new HostFinderImpl();
        }
        catch (Exception e)
        {
            EMException.friendlyThrow(e,"GETHOSTFINDER_MSGID6");
        }

        logger.exiting(sourceClass, sourceMethod, result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ServerEnsemble> getEnsembles(Filter<ServerEnsemble> ensembleFilter)
        throws EMException
    {
        String sourceMethod = "getEnsembles";
        logger.entering(sourceClass, sourceMethod, ensembleFilter);
        List<ServerEnsemble> filteredEnsembles = new ArrayList<ServerEnsemble>();
        // The flag starts as true, so a composite filter with no children counts as a pure
        // property filter.
        boolean isPropertyFilter = true; 
        
        // When every leaf filter is an EnsemblePropertyFilter, the query goes directly to the data
        // layer, skipping the in-memory loop, the catch and the exit log. Otherwise all pools are
        // loaded and tested one by one with matches.
        if (isPropertyFilter(isPropertyFilter,ensembleFilter))
        {
            return ServerEnsembleDataLayer.getEnsemble(ensembleFilter);
        }
        try
        {
            List<ServerEnsemble> allEnsembles = ServerEnsembleDataLayer.getEnsembles();
            for (ServerEnsemble serverEnsemble : allEnsembles)
            {
                if (ensembleFilter.matches(serverEnsemble))
                {
                    filteredEnsembles.add(serverEnsemble);
                }
            }
        }
        catch (Exception e)
        {
            Object[] subTextList = new Object[] { ensembleFilter };
            EMException.friendlyThrow(e,"ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE", subTextList);
        }
        logger.exiting(sourceClass, sourceMethod, filteredEnsembles);
        return filteredEnsembles;
    }

    /**
     * Walks a composite filter tree depth-first and returns false at the first leaf that is not an
     * EnsemblePropertyFilter. An empty composite returns the incoming flag unchanged, and a null
     * filter counts as a non-property filter. For example, Composite{EnsemblePropertyFilter,
     * other} gives false.
     */
    private boolean isPropertyFilter(boolean isProperty,Filter<ServerEnsemble> filter)
    {

        if (filter instanceof CompositeFilter)
        {
            CompositeFilter<ServerEnsemble> compositeFilter = (CompositeFilter<ServerEnsemble>)
                filter;
 
             for (Filter<ServerEnsemble>cfilter:compositeFilter.getFilterList() )
             {
                 isProperty = isPropertyFilter( isProperty, cfilter);
                 if ( !isProperty ) // we have a non prop filter so stop checking
                     return isProperty;
             }
        } else if (!  (filter instanceof EnsemblePropertyFilter)) // one non-property filter
            isProperty = false;
        return isProperty;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public List<Workload> getWorkloads()
    {
        // A HashSet drops workloads that belong to more than one pool, based on Workload's equals
        // and hashCode. The order of the returned list is therefore not defined.
        Set<Workload> result = new HashSet<Workload>();
        for (ServerEnsemble ensemble : getEnsembles())
        {
            result.addAll(ensemble.getWorkloads());
        }
        return new ArrayList<Workload>(result);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Workload getWorkload(long workloadId)
    {
        // This is a linear search by deployed id that rebuilds the whole workload list on each
        // call. It returns the first match, or null when no workload has that id.
        for (Workload workload : getWorkloads())
        {
            if (workload.getDeployedId() == workloadId)
            {
                return workload;
            }
        }
        return null;
    }

	@Override
	public PlanResult generateEvacuationPlan(long sourceOID) 
			throws EMException
	{
		String mn = "generateEvacuationPlan";
		PlanResult pr = null;

	    logger.entering(sourceClass, mn, sourceOID);
	    
	    // The license entitlement is checked before a handler is fetched, so an unlicensed system
	    // never reaches the LEM. The three overloads differ only in which LEM planning call they
	    // make.
	    if (!validSystemPoolEntitlement())
	    {
	    	// Tell admin that the License is invalid or has expired.
	    	logger.severe("System Pool license entitlement is invalid or has expired.");
	    	throw new EMException("INVALID_POOL_OFFERING_LICENSE");
	    }
	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler(); 

	    // The EMException is rethrown unchanged, and the exit is logged only on success.
	    try {
		pr = lemHandler.generateEvacuationPlan(sourceOID);
	    } catch (EMException e) {
		throw e;
	    }
	    logger.exiting(sourceClass, mn, null);
	    return pr;
	}

	@Override
	public PlanResult generateEvacuationPlan(long sourceOID, String operationName)
			throws EMException
	{
		String mn = "generateEvacuationPlan";
		PlanResult pr = null;

	    logger.entering(sourceClass, mn, sourceOID);
	    
	    if (!validSystemPoolEntitlement())
	    {
	    	// Tell admin that the License is invalid or has expired.
	    	logger.severe("System Pool license entitlement is invalid or has expired.");
	    	throw new EMException("INVALID_POOL_OFFERING_LICENSE");
	    }
	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler(); 

	    try {
		pr = lemHandler.generateEvacuationPlan(sourceOID, operationName);
	    } catch (EMException e) {
		throw e;
	    }
	    logger.exiting(sourceClass, mn, null);
	    return pr;
	}

	@Override
	public PlanResult generateEvacuationPlan(Set<Long> OIDs, String operationName)
			throws EMException
	{
		String mn = "generateEvacuationPlan";
		PlanResult pr = null;

	    logger.entering(sourceClass, mn, OIDs);
	    
	    // The same entitlement gate applies when a plan is made for a set of OIDs.
	    if (!validSystemPoolEntitlement())
	    {
	    	// Tell admin that the License is invalid or has expired.
	    	logger.severe("System Pool license entitlement is invalid or has expired.");
	    	throw new EMException("INVALID_POOL_OFFERING_LICENSE");
	    }

	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler(); 

	    try {
		pr = lemHandler.generateEvacuationPlan(OIDs, operationName);
	    } catch (EMException e) {
		throw e;
	    }
	    logger.exiting(sourceClass, mn, null);
	    return pr;
	}

	@Override
	public void executeEvacuation(long sourceOID, PlanResult planResult,
			IActivationContext actContextArg) throws EMException
	{
		String mn = "executeEvacuation";
	    logger.entering(sourceClass, mn, sourceOID);
	    // Severity 2 is the level passed to the activation context when a failure is written to
	    // it.
	    short severity = 2;
	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();

	    // On failure the message is written to the context and the execution status is set to -2,
	    // but only when a context was supplied. The plan named in planResult is then cancelled
	    // before the exception is rethrown.
	    try {
		String planID = planResult.getPlanId();
		lemHandler.executeEvacuation(sourceOID, planID, actContextArg);
	    	logger.exiting(sourceClass, mn, null);
	    }catch(EMException e) {
	    	if(actContextArg != null) { 
	    		actContextArg.logMessage(e.getLocalizedMessage(), severity);
	    		actContextArg.setStatusForExecution(-2);
	    	}
		lemHandler.cancelEvacuation(sourceOID, planResult.getPlanId());
		throw e;
	    }
	    logger.exiting(sourceClass, mn, null);
	}

	@Override
	public void executeEvacuation(long sourceOID, String planID,
			IActivationContext actContextArg) throws EMException
	{
		String mn = "executeEvacuation";
	    logger.entering(sourceClass, mn, sourceOID);
	    short severity = 2;
	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();

	    try {
		lemHandler.executeEvacuation(sourceOID, planID, actContextArg);
	    	logger.exiting(sourceClass, mn, null);
	    }catch(EMException e) {
	    	// The context is optional; with a null context the failure reaches the caller only
	    	// through the rethrown exception.
	    	if(actContextArg != null) { 
	    		actContextArg.logMessage(e.getLocalizedMessage(), severity);
	    		actContextArg.setStatusForExecution(-2);
	    	}
	    	//Bail. Don't try to cancel an evacuation that maybe never started.
		throw e;
	    }
	    logger.exiting(sourceClass, mn, null);
	}

	@Override
	public void executeEvacuation(Set<Long> OIDs, String planID,
			IActivationContext actContextArg) throws EMException
	{
		String mn = "executeEvacuation";
	    logger.entering(sourceClass, mn, OIDs);
	    short severity = 2;
	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();

	    try {
		lemHandler.executeEvacuation(OIDs, planID, actContextArg);
	    	logger.exiting(sourceClass, mn, null);
	    }catch(EMException e) {
	    	// The set-based run reports failures to the context in the same way as the single-OID
	    	// run.
	    	if(actContextArg != null) { 
	    		actContextArg.logMessage(e.getLocalizedMessage(), severity);
	    		actContextArg.setStatusForExecution(-2);
	    	}
	    	
	    	//Bail. Don't try to cancel an evacuation that maybe never started.	    	
		throw e;
	    }
	    logger.exiting(sourceClass, mn, null);
	}

	@Override
	public void cancelEvacuation(long sourceOID, PlanResult planResult)
			throws EMException
	{
		String mn = "cancelEvacuation";
	    logger.entering(sourceClass, mn, sourceOID);
	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();

	    try {
		// Cancelling is passed straight to the LEM handler; there is no entitlement check and no
		// local state to update.
		lemHandler.cancelEvacuation(sourceOID, planResult);
	    } catch (EMException e) {
		throw e;
	    }
	    logger.exiting(sourceClass, mn, null);
	}

	@Override
	public void cancelEvacuation(long sourceOID, String planID)
			throws EMException
	{
		String mn = "cancelEvacuation";
	    logger.entering(sourceClass, mn, sourceOID);
	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();

	    try {
		lemHandler.cancelEvacuation(sourceOID, planID);
	    } catch (EMException e) {
		throw e;
	    }
	    logger.exiting(sourceClass, mn, null);
	}

	@Override
	public void cancelEvacuation(Set<Long> OIDs, String planID)
			throws EMException
	{
		String mn = "cancelEvacuation";
	    logger.entering(sourceClass, mn, OIDs);
	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();

	    try {
		lemHandler.cancelEvacuation(OIDs, planID);
	    } catch (EMException e) {
		throw e;
	    }
	    logger.exiting(sourceClass, mn, null);		
	}


    /**
     * This asks the SKM service whether ensembleMgmtOffering is entitled; any answer other than
     * entitled gives false.
     */
    private boolean validSystemPoolEntitlement() 
    {
    	boolean valid = true;
    	if (!SKMConstants.getService().isEntitled(SKMConstants.ensembleMgmtOffering))
    	{
    		valid = false;
    	}
    	return valid;
    }

    /* Wrapper of the ServerEnsemble API in the ServerEnsembleManager interface.
     * Creates the system pool and adds the first host; if anything fails the pool
     * is deleted again and the failure is rethrown as an EMException.
     */
   	public ServerEnsemble createEnsemble(String intName, String description,
   			Long realOID, boolean autoPlace, Long storagePoolOID,
			boolean VSRelocation)
   				throws EMException {
   		// realOID is the first host added to the new pool, storagePoolOID is used to link the
   		// storage pool, and VSRelocation becomes the live-relocation flag.
   		ServerEnsemble result = null;
   		try {
   			result = createEnsemble(intName, description, storagePoolOID, VSRelocation);
   			if (result == null)
   			{
                Object[] subTextList = new Object[] { intName };
				throw new EMException("CREATEENSEMBLE_MSGID1", subTextList);
   			}
   			// We got an ensemble
   			result.addNewHost(realOID, autoPlace);
   			
   		} catch (Exception e) {
   			// result is non-null only when the private create returned a pool, meaning addNewHost
   			// failed, so the whole pool is deleted. For example, a failed relationship step leaves
   			// result null but carries the new server id, which the next branch deletes; a LEM
   			// failure carries -1, so nothing is deleted here.
   			if (result != null)
   				deleteEnsemble(result.getId());
   			// For a partial creation, the server-side id carried by the exception is deleted
   			// when the server record was made (it is -1 otherwise).
   			if (e instanceof SystemPoolCreationException && ((SystemPoolCreationException) e).getPartialEnsembleId() != -1)
   			{
   				SystemPoolCreationException spce = (SystemPoolCreationException) e;
   				deleteEnsemble(spce.getPartialEnsembleId());
   			}
            // All failures, including those from the cleanup deletes, are reported under
            // CREATEENSEMBLE_MSGID1 with the pool name.
            Object[] msgItemsList = new Object[] { intName };
    		EMException.friendlyThrow(e,"CREATEENSEMBLE_MSGID1",msgItemsList);
   		}
   		return result;
   	}

	@Override
	public void exitMaintenanceMode(long sourceOID,
			IActivationContext actContextArg)
					throws EMException {
		String mn = "exitMaintenanceMode";
	    logger.entering(sourceClass, mn, new Object[] {sourceOID});
	    	try {
	    		// Exiting maintenance mode is carried out entirely by the LEM handler; the pool
	    		// state is updated separately in processMaintenanceModeEvent.
	    		LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();
	    		lemHandler.exitMaintenanceMode(sourceOID, actContextArg);
	    	} catch (EMException e) {
	    		throw e;
	    	}
		logger.exiting(sourceClass, mn, new Object[] {sourceOID});
		}

	@Override
	public void setAvailabiltyPolicy(long vscId, String HAPolicyString)
			throws EMException {
		String mn = "setAvailabiltyPolicy";
	    logger.entering(sourceClass, mn, new Object[] {vscId, HAPolicyString});
    	try {
    		// The HA policy string is passed unchanged to the LEM for the given vscId.
    		LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();
	    	lemHandler.setAvailabiltyPolicy(vscId, HAPolicyString);
    	} catch (EMException e) {
    		throw e;
    	}
		logger.exiting(sourceClass, mn, new Object[] {vscId, HAPolicyString});
	}

	@Override
	public void setAutomationPolicy(long vscId, String AutomationPolicyString)
			throws EMException {
		String mn = "setAutomationPolicy";
	    logger.entering(sourceClass, mn, new Object[] {vscId, AutomationPolicyString});
    	try {
    		// The automation policy string is likewise passed unchanged to the LEM.
    		LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();
	    	lemHandler.setAutomationPolicy(vscId, AutomationPolicyString);
    	} catch (EMException e) {
    		throw e;
    	}
		logger.exiting(sourceClass, mn, new Object[] {vscId, AutomationPolicyString});
	}
	
	@Override
	public void removeHost(long hostId, IActivationContext actContextArg)	throws EMException 
	{
		String mn = "removeHost";
	    logger.entering(sourceClass, mn, hostId);
	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();
	    try {
		// Host removal is done by the LEM handler, which also receives the activation context.
		lemHandler.removeHost(hostId, actContextArg);
	    } catch (EMException e) {
		throw e;
	    	}
	    logger.exiting(sourceClass, mn, null);		
	}

	@Override
	public void removeHost(Set<Long> hostId, IActivationContext actContextArg)
			throws EMException {
		String mn = "removeHost";
	    logger.entering(sourceClass, mn, hostId);
	    LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();
	    try {
	    	lemHandler.removeHost(hostId, actContextArg);
	    } catch (EMException e) {
	    	throw e;
	    }
	    logger.exiting(sourceClass, mn, null);		
	}
	
	@Override
	public void processMaintenanceModeEvent(int mode, long hostID)	throws EMException 
	{
		String mn = "processMaintenanceModeEvent";
	    logger.entering(sourceClass, mn, new Object[] {mode});
	    // Mode 0 means entering maintenance and mode 1 means exiting. Any other value still finds
	    // the pool but changes nothing.
	    final int ENTER_MAINTENANCE_MODE = 0;
	    final int EXIT_MAINTENANCE_MODE = 1;
    	boolean found = false;
	    // Only the first pool that holds hostID is updated. Entering sets the pool InService only
	    // once all of its hosts are in maintenance; exiting sets it Active at once. For example,
	    // with hosts A and B, A entering leaves the pool as it was, and B then entering makes it
	    // InService. If no pool holds the host, nothing changes.
	    try {
	    	/* find the system pool */
	    	
	    	for (ServerEnsemble ensemble : getEnsembles()) {
	    		/* find the host that is in maintenance mode */
	    		for (Host host : ensemble.getHosts()) {
	    			if (host.getId() == hostID) {
	    			    		found = true;
	    			    		break;
	    			}
	    		}
	    		if (found) {
	    			if (mode == ENTER_MAINTENANCE_MODE) {
	    				if (ServerEnsembleDataLayer.areAllPoolHostsInMaintenanceMode(ensemble.getId())) 
	    					ServerEnsembleDataLayer.setState(ensemble.getId(),EMConstants.EnsembleState.InService);
	    			} else if (mode == EXIT_MAINTENANCE_MODE) {

    					ServerEnsembleDataLayer.setState(ensemble.getId(),EMConstants.EnsembleState.Active);    				
	    			}    		
	    			break;
	    		}
	    	}
	    	} catch (EMException e) {
	    		throw e;
	    	}
		logger.exiting(sourceClass, mn, new Object[] {mode});
	}

	// true when there is exactly one system pool of SystemType 0 and its first host has platform type KVM
	public boolean isEnvKVMwithOneSysPool(String name) throws EMException
	{
		String sourceMethod = "isEnvKVMwithOneSysPool";
	    logger.entering(sourceClass, sourceMethod, new Object[] {name});
		// This criteria selects SystemPool resources whose SystemType is 0.
		ResourceCollectionCriteria rcc = new  ResourceCollectionCriteria();
		ResourceListCriteria rlc = new ResourceListCriteria("SystemPool",null,"SystemType=0");
		rcc.addResourceListCriteria(rlc);
		List<IManageableElement> pools = new ArrayList<IManageableElement>();
		List<IManageableElement> hosts = new ArrayList<IManageableElement>();
		IManageableElementService meService = Activator.getManageableElementService();
		
		// If no manageable element service is available, the method returns false, so the create
		// and delete guards let the operation through.
		if (meService != null)
		{
			try
			{
				pools = meService.getByCriteria(rcc);
				
				// Zero pools, or two or more, give false. Only a single pool has its hosts looked
				// up.
				if (pools.size() == 1)
				{
					// get the hosts of this one system pool
					 ResourceCollectionCriteria  rc = new ResourceCollectionCriteria ();
					 rc.addResourceListCriteria(Activator.getSystemPoolService().getAllHosts(pools.get(0).getObjectID(), null));		    
					 hosts = meService.getByCriteria(rc);
					 if (hosts != null && !hosts.isEmpty())
					 {
						 // Only the first host's HypervisorPlatformType is read and parsed as an
						 // integer. A non-numeric value throws NumberFormatException, which the
						 // catch below passes to friendlyThrow.
						 Integer platType = Integer.valueOf(hosts.get(0).getProperty("HypervisorPlatformType", Locale.getDefault()).getValue());
						 // Only the KVM platform type gives true. Any other platform
						 // type gives false.
						 if (platType.equals(ServerEnsembleDataLayer.KVM_HYPERVISOR_PLATFORM_TYPE))
						 {
							 // This early return skips the exit log.
							 return true;
						 }
					 }
				}
			} catch (Exception e) {
					Object[] subTextList = new Object[] { name };
					EMException.friendlyThrow(e,"CREATEENSEMBLE_MSGID1",subTextList);            	
			}
		}

	    logger.exiting(sourceClass, sourceMethod);
		return false;
	}
}
