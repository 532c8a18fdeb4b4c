package com.ibm.ensemble.local.data;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * This class represents a Virtual System Collection (VSC).
 */
public abstract class VirtualSystemCollection extends EntityBase {
	private static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example Corp\n" +
			"Program License Number: L-LHIH-7RRKU8\n" +
			"(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private static final Class<VirtualSystemCollection>
	CLASS = VirtualSystemCollection.class;
	private static final String
	CLASSNAME = CLASS.getName();


	//Availability Management Initiator property
	public static String AVAILABILITY_MANAGEMENT_ON = "true";
	public static String AVAILABILITY_MANAGEMENT_OFF = "false";

	//Availability Policy
	public static String AUTOMATE = "1";
	/**
	 * Availability policy is held as a string, "1" for automate and "0" for advise.
	 */
	public static String ADVISE = "0";

	//RemoteRestartResiliency
	public static boolean REMOTE_RESTART_RESILIENCY_TRUE = true;
	/**
	 * Boolean forms of remote restart resiliency; the string forms "1" and "0" appear further
	 * down.
	 */
	public static boolean REMOTE_RESTART_RESILIENCY_FALSE = false;

	//RelocationResiliency
	public static boolean RELOCATION_RESILIENCY_TRUE = true;
	public static boolean RELOCATION_RESILIENCY_FALSE = false;

	//WorkloadPriority
	public static int WORKLOAD_PRIORITY_HIGHEST = 1;
	/**
	 * A lower number means a higher workload priority, from 1 for highest to 4 for lowest.
	 */
	public static int WORKLOAD_PRIORITY_NORMAL = 2;
	public static int WORKLOAD_PRIORITY_LOW = 3;
	public static int WORKLOAD_PRIORITY_LOWEST = 4;
	/**
	 * Factory method for use by classes that need to create a new instance of
	 * this object without hard-coding any knowledge of the implementation.
	 *
	 */
	public static VirtualSystemCollection create() {
		// A fresh ID comes from getNextId, so each call makes a distinct new VSC.
		return new VirtualSystemCollectionImpl(
				VirtualSystemCollectionImpl.getNextId());
	}


	/**
	 * Factory method for use by classes that need to create a new instance of
	 * this object without hard-coding any knowledge of the implementation.
	 * @param id the ID of the object
	 */
	public static VirtualSystemCollection create(Long id) {
		// The given ID is used as is; nothing here checks it against existing rows.
		return new VirtualSystemCollectionImpl(id);
	}


	/**
	 * Factory method for use by classes that need to create a new instance of
	 * this object without hard-coding any knowledge of the implementation.
	 * @param id the ID of the object
	 * @param entityManager the entity manager to associate this object with.
	 */
	public static VirtualSystemCollection create
		(Long id, EntityManager entityManager) {
		return new VirtualSystemCollectionImpl(id, entityManager);
	}

	//Remote Restart Resiliency
	public static String REMOTE_RESTART_RESILIENCY_ON = "1";
	/**
	 * String forms of the resiliency flags, "1" for on and "0" for off, alongside the boolean
	 * constants above.
	 */
	public static String REMOTE_RESTART_RESILIENCY_OFF = "0";
	//Relocation Resiliency
	public static String RELOCATION_RESILIENCY_ON  = "1";
	public static String RELOCATION_RESILIENCY_OFF  = "0";
	//WorkloadPriority
	public static String WORKLOAD_PRIORITY_HIGHEST_S = "1";
	public static String WORKLOAD_PRIORITY_NORMAL_S = "2";
	public static String WORKLOAD_PRIORITY_LOW_S = "3";
	public static String WORKLOAD_PRIORITY_LOWEST_S = "4";

	/**
	 * Get an existing object.
	 * @param id the ID of the object.
	 */
	public static VirtualSystemCollection get(Long id) {
		// The guard skips the caller lookup and string building unless FINEST logging is enabled.
		if (LOGGER.isLoggable(Level.FINEST)) {

			String callerInfo = BaseUtils.getCallerInformantion();

			LOGGER.log(Level.FINEST, new StringBuilder().
					append(CLASS).
					append(".").
					append("get()").
					append("\n").
					append(" caller:             ").
					append(callerInfo).
					toString());
		}
		
		EntityManager em = entityMgrFactory.createEntityManager();

		// The cast and unboxing need "lrtm.database.monitoring" to hold a non-null Boolean. It is
		// read again before the remove, so both reads should agree or a saved manager is never
		// unregistered.
		if ((Boolean) ConfigurationProperties.getProperty ("lrtm.database.monitoring") )  {
			EntityBaseUtils.saveEntityMgrFactoryObject (em);
		}
		VirtualSystemCollection got;
		try {
			got = em.find(VirtualSystemCollectionImpl.class, id);
		} catch (RuntimeException e) {
			em.close();
			if ((Boolean) ConfigurationProperties.getProperty ("lrtm.database.monitoring") )  {
				EntityBaseUtils.removeEntityMgrFactoryObject (em);
			}
			throw e;
		}
		// A found entity keeps the entity manager created above through setEM, so it stays open
		// with the entity; only a miss closes it here.
		if (got != null) {
			got.setEM(em);
		}
		else  {
			// Nothing holds this manager on a miss, so it is closed and, when monitoring is on,
			// unregistered, keeping every save paired with a remove.
			em.close();
			if ((Boolean) ConfigurationProperties.getProperty ("lrtm.database.monitoring") )  {
				EntityBaseUtils.removeEntityMgrFactoryObject (em);
			}
		}
		return got;
	}


	/**
	 * Get an existing object.
	 * @param id the ID of the object.
	 * @param entityManager the entity manager.
	 */
	public static VirtualSystemCollection get(Long id,
			EntityManager entityManager) {
		VirtualSystemCollection got = entityManager.find
			(VirtualSystemCollectionImpl.class, id);
		if (got != null) {
			// The manager comes from the caller and is never closed here; the caller owns its
			// lifetime whether or not an entity is found.
			got.setEM(entityManager);
		}
		return got;
	}
	
	/**
	 * List the IDs of VSCs.
	 * 
	 * @return the iterator of list of IDs.
	 */
	public static Iterator<Long>
			listVirtualSystemCollections() {
		
		final String METHODNAME = "listVirtualSystemCollections()";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASSNAME, METHODNAME);
		}
		
        // IDs are copied out so the iterator stays usable after the entity manager is closed.
        Collection<Long> IDs =  new ArrayList<Long>();
		
		EntityManager entityMgr = EntityBase.entityMgrFactory
				.createEntityManager();

		if ((Boolean) ConfigurationProperties
				.getProperty("lrtm.database.monitoring")) {
			EntityBaseUtils.saveEntityMgrFactoryObject(entityMgr);
		}
				
        // Any Exception from the query is logged and swallowed, so callers get an empty or partial
        // list and never an exception or null.
        try {
            Query q = entityMgr.createQuery(VirtualSystemCollectionImpl.SEMA_JPA_FETCH_ALL_VSC);
            List<?> vscList = q.getResultList();
            if (vscList != null) {
            	if (LOGGER.isLoggable(Level.FINEST)) {
            	    // The result size is checked only for logging; an empty list simply yields an
            	    // empty iterator.
            	    if (vscList.size() < 1) {
            	        LOGGER.log(Level.FINEST, String.format("%s.%s", CLASSNAME, METHODNAME), "INFO==>No VSDs found."); 
            	    } else {
            	        LOGGER.log(Level.FINEST, String.format("%s.%s INFO==>Found %d VSCs", CLASSNAME, METHODNAME, vscList.size())); 
            	    }
            	}
                // Each row must be a VirtualSystemCollectionImpl; any other type raises
                // ClassCastException, which the catch below turns into a partial ID list.
                for (int i = 0; i < vscList.size(); i++) {
                    IDs.add(((VirtualSystemCollectionImpl)vscList.get(i)).getId());
                }
            }
        } catch (Exception e) {
        	if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e,
						LOGGER);
        	}
		}
		
		// This runs after the catch, so the manager is closed whether the query succeeded or threw
		// an Exception; only IDs leave this method, not entities.
		entityMgr.close();
 
		if ((Boolean) ConfigurationProperties
				.getProperty("lrtm.database.monitoring")) {
			EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASSNAME, METHODNAME);
		}
		
		return IDs.iterator();
	}
	
	/**
	 * Get the VSC using OID.
	 * 
	 * @param oid OID of the VSC
	 * @return virtual system collection
	 * @throws LocalEnsembleException if fetch by OID fails.
	 */
	public static VirtualSystemCollection
	getByOID(long oid) throws
		LocalEnsembleException {
		
		final String METHODNAME = "getByOID()";
		
		// The caller lookup runs only when FINER entry logging is on.
		if (LOGGER.isLoggable(Level.FINER)) {
			
			String callerInfo = BaseUtils.getCallerInformantion();
			
			LOGGER.entering(CLASSNAME, METHODNAME, new  Object[] {
	    			"\n OID:                " + oid,
					"\n caller:             " + callerInfo
	    	});
		}
		
		VirtualSystemCollection vsc = null;
		// This stays as the exit log text unless a VSC is found.
		String output = " No virtual system collection found. ";
		EntityManager entityMgr = null;
		
		try {			
			entityMgr = EntityBase.entityMgrFactory
					.createEntityManager();

			if ((Boolean) ConfigurationProperties
					.getProperty("lrtm.database.monitoring")) {
				EntityBaseUtils.saveEntityMgrFactoryObject(entityMgr);
			}
			
			// The OID is appended to the query text as a long, so it adds only digits and an
			// optional minus sign; for oid 42 the text ends in "42".
			Query q = entityMgr.createQuery(VirtualSystemCollectionImpl.SEMA_JPA_FETCH_VSC_BY_OID + oid);
			List<?> vsList = q.getResultList();
			
			// If several rows match, only the first is used, and an empty or null result leaves
			// vsc null.
			if (vsList != null && vsList.size() > 0) {
				vsc = (VirtualSystemCollection) vsList.get(0);
			}
				
			if (vsc != null) {
				
				// On success the manager stays open and bound to the returned entity; it is closed
				// only when nothing is found or the query fails.
				vsc.setEM(entityMgr);
				// The short form of the VSC is used only for the exit log entry.
				output = vsc.toString(false);
			} else {
				try {
					if (entityMgr != null) {
						entityMgr.close();
						
						if ((Boolean) ConfigurationProperties
								.getProperty("lrtm.database.monitoring")) {
							EntityBaseUtils
									.removeEntityMgrFactoryObject(entityMgr);
						}
					}
				} catch (Exception e) {
					// Ignore this error
				}
			}
		} catch (Exception e) {
			// The manager is null if createEntityManager itself failed. Errors while closing are
			// dropped so the original exception is the one reported.
			try {
				if (entityMgr != null) {
					entityMgr.close();

					if ((Boolean) ConfigurationProperties
							.getProperty("lrtm.database.monitoring")) {
						EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
					}
				}
			} catch (Exception e1) {
				// Ignore this exception
			}
			// The failure goes to BaseUtils.errorOccured wrapped in a LocalEnsembleException; if
			// that call returns, vsc is still null or holds the row read before the failure.
			BaseUtils.errorOccured(LOGGER, new StringBuilder().append(CLASSNAME)
					.append(".").append(METHODNAME)
					.toString(), Level.SEVERE, new LocalEnsembleException(" exception:          "
				    + e));
		}
				
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASSNAME, METHODNAME, "\n vsc:                "
					+ output);
		}
		
		return vsc;
	}
	
	//=======================================================================
	// Declare a getter for VSC's ID
	//=======================================================================

	public abstract Long getId();

	/**
	 * Abstract getter for the schema version of the XML representation.
	 */
	public abstract String getSchemaVersion();

	/**
	 * Abstract getter for the sections of the XML representation.
	 */
	public abstract String getSections();

	/**
	 * Abstract setter for the schema version of the XML representation.
	 */
	public abstract void setSchemaVersion(String schemaVersion);

	/**
	 * Abstract setter for the sections of the XML representation.
	 */
	public abstract void setSections(String sections);

	//=======================================================================
	// Declare a getter and a setter for Placement Requirements attribute
	//=======================================================================

	public abstract String getPlacementRequirements();

	public abstract void setPlacementRequirements(String placementRequirements);

	//=======================================================================
	// Declare a getter and a setter for Security Requirements attribute
	//=======================================================================

	public abstract String getSecurityRequirements();

	public abstract void setSecurityRequirements(String securityRequirements);

	//=======================================================================
	// Declare a getter and a setter for Storage Requirements attribute
	//=======================================================================

	public abstract String getStorageRequirements();

	public abstract void setStorageRequirements(String storageRequirements);

	//=======================================================================
	// Declare the getter and setter methods for the composition relation
	// between Virtual System Collection and Virtual Servers.
	//=======================================================================

	public abstract void setVirtualServers(HashSet<VirtualServer> virtualServers);

	public abstract void setImages(Collection<Image> images);

	public abstract Iterator<VirtualServer> getVirtualServers(boolean all);

	public abstract void addVirtualServer(VirtualServer virtualServer);

	public abstract void removeVirtualSystemDefinition(
			VirtualServer virtualServer);

	public abstract List<VirtualServer> getDeletedVS();

	public abstract void removeDeletedVS();

	//=======================================================================
	// Declare the getter and setter methods for the composition exposed
	// relations between Virtual System Collection and Images' Meta Data.
	//=======================================================================
	public abstract Collection<Image> getImages();

	public abstract void addImage(Image imageMetaData);

	//=======================================================================
	// Declare a getter and a setter for Request Token attribute
	//=======================================================================

	public abstract String getRequestToken();

	public abstract void setRequestToken(String requestToken);



	//=======================================================================
	// Declare a getter and a setter for OID (Object ID) attribute
	//=======================================================================

	public abstract Long getOid();

	public abstract void setOid(Long oid);



	//=======================================================================
	// Declare the getter and setter methods for the many-to-one relation
	// between Virtual System Collection and Ensemble.
	//=======================================================================

	public abstract void setEnsemble(Ensemble ensemble) throws
		LocalEnsembleException;

	public abstract Ensemble getEnsemble();

	//=======================================================================
	// Declare a getter and a setter for Name attribute
	//=======================================================================

	public abstract String getName();

	public abstract void setName(String name);



	//=======================================================================
	// Declare a getter and a setter for AvailabilityPolicy attribute
	//=======================================================================

	public abstract String getAvailabilityPolicy();

	public abstract void setAvailabilityPolicy(String availabilityPolicy);

	//=======================================================================
	// Declare a getter and a setter for AutomationPolicy attribute
	//=======================================================================

	public abstract String getAutomationPolicy();

	public abstract void setAutomationPolicy(String automationPolicyValue);

	public abstract String getWorkloadPriority();
	
	public abstract Integer getPriority();

	public abstract void setWorkloadPriority(String workloadPriority);

	//=======================================================================
	// Declare a getter and a setter for State attribute
	//=======================================================================
	public abstract String getState();

	public abstract void setState(String state);
	
	
	//==========================================================================
	// Declare getter and setter for Relocation Resiliency attribute
	//==========================================================================
	
	public abstract boolean getRelocationResiliency();

	public abstract void setRelocationResiliency(boolean relocationResiliency);

	
	//=========================================================================
	// Declare getter and setter for Remote Restart Resiliency attribute
	//=========================================================================
	
	public abstract boolean getRemoteRestartResiliency();

	public abstract void setRemoteRestartResiliency(boolean remoteRestartResiliency);	

	/**
	 * String representation of this VSC, more detailed when verbose.
	 */
	public abstract String toString(boolean verbose);
}
