package com.ibm.ensemble.local.data;

import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Base type for persisted ensembles. The static finders create or accept an EntityManager, and
 * when an ensemble is found they attach that manager to it through setEM, so the manager stays
 * open for as long as the caller holds the result.
 */
public abstract class Ensemble
	extends EntityBase
{
	private static final String COPYRIGHT               = "\n\nLicensed Materials - Property of Sample Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Sample Vendor Inc. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n\n";
	private static final Class<Ensemble>              CLASS               = Ensemble.class;
	private static final String                  CLASSNAME           = CLASS.getName();

	/**
	 * Names the ensemble kinds. Instances themselves store their type as a String, see getType and
	 * setType.
	 */
	public  enum                                 EnsembleType {Default, PowerIVM, PowerHMC, PowerDPSM, KVM, Unknown, Power};

	/**
	 * Policy flags are stored as strings, so comparisons must use equals against these constants:
	 * "1"/"0" here, "true"/"false" for energy and optimization.
	 */
	public static String AUTOMATE   = "1";
	public static String ADVISE     = "0";
	public static String HIGHLY_RESILIENT_ON  = "1";
	public static String HIGHLY_RESILIENT_OFF = "0";
	public static String ENERGY_MANAGEMENT_ON = "true";
	public static String ENERGY_MANAGEMENT_OFF = "false";
	public static String OPTIMIZATION_MANAGEMENT_ON = "true";
	public static String OPTIMIZATION_MANAGEMENT_OFF = "false";
	/**
	 * 30 * 60 * 1000 = 1,800,000 ms, which fits in an int, so the int product widens to long
	 * without loss.
	 */
	public static long DEFAULT_OPTIMIZATION_INTERVAL = 30*60*1000; //default to 30 minutes
	public static int DEFAULT_OPTIMIZATION_INTERVAL_IN_INTEGER = 30*60*1000; //default to 30 minutes
	/**
	 * The same default as the two fields above, expressed in minutes; keep all three in step if
	 * the default changes.
	 */
	public static int DEFAULT_OPTIMIZATION_INTERVAL_IN_MINUTES = 30; //default to 30 minutes


	/**
	 * Returns a new instance of this <code>Ensemble</code>.
	 *
	 * @param name This specifies the name of this <code>Ensemble</code>.
	 * @param type This specifies the type of this <code>Ensemble</code>.
	 * @param policy This specifies the policy of this <code>Ensemble</code>.
	 *
	 * @return This returns a new instance of this <code>Ensemble</code>.
	 */

	public static Ensemble create(String name, String type, String policy) {
		// Only builds an EnsembleImpl instance; nothing in this method persists it.
		return new EnsembleImpl(name, type, policy);
	}


	/**
	 * Returns the <code>Ensemble</code> with the specified ID.
	 *
	 * @param id This is the ID of the <code>Ensemble</code> to get.
	 *
	 * @return This returns the <code>Ensemble</code> specified by id, if it exists, otherwise null.
	 */
	public static Ensemble get(String id){

		if (LOGGER.isLoggable(Level.FINEST)){

			String callerInfo = BaseUtils.getCallerInformantion();

			LOGGER.log(Level.FINEST,  new StringBuilder()
					                             .append(CLASS)
					                             .append(".")
					                             .append("get()")
					                             .append("\n")
					                             .append(" caller:             ")
					                             .append(callerInfo).toString());
		}

		// Each call opens its own manager. If the ensemble is found, the manager goes with it; if
		// not, it is closed below, so nothing leaks on a miss.
		EntityManager em = entityMgrFactory.createEntityManager();

		// In case we are using the monitor, save the object.
		if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){

			EntityBaseUtils.saveEntityMgrFactoryObject(em);
		}

		// JPA find returns null when no row has this id.
		Ensemble got;
		try {
			got = (Ensemble) em.find(EnsembleImpl.class, id);
		} catch (RuntimeException e) {
			em.close();
			if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
				EntityBaseUtils.removeEntityMgrFactoryObject(em);
			}
			throw e;
		}

		if(got != null){
			got.setEM(em);
		}else{
			// Close first, then drop the manager from the monitor, so the monitor never keeps a
			// manager that this method has finished with.
			em.close();

			//Clean up from the monitor.
			if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
				EntityBaseUtils.removeEntityMgrFactoryObject(em);
			}
		}

		return got;
	}

	/**
	 * Returns the <code>Ensemble</code> with the specified ID, from an existing EntityManager object
	 *
	 * @param id This is the ID of the <code>Ensemble</code> to get.
	 * @param entityManager The EntityManager used for the lookup and attached to the result.
	 *
	 * @return This returns the <code>Ensemble</code> specified by id, if it exists, otherwise null.
	 */
	public static Ensemble get(String id, EntityManager entityManager){

		// The caller owns entityManager. It is neither closed here nor registered with the
		// monitor, even when nothing is found.
		Ensemble got = (Ensemble) entityManager.find(EnsembleImpl.class, id);

		if(got != null){
			got.setEM(entityManager);
		}

		return got;
	}

	/**
	 *  Returns the <code>Ensemble</code> specified by systemPoolOid.
	 *
	 *@param systemPoolOid This is the object ID of the Ensemble to get.
	 *
	 *@return This returns the <code>Ensemble</code> specified by systemPoolOid, if it exists, otherwise null.
	 *
	 *@throws LocalEnsembleException This exception is thrown if the <code>Ensemble</code>
	 *cannot be retrieved.
	 */
	public static Ensemble getByOID(long systemPoolOid)
	throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER)){

			String callerInfo = BaseUtils.getCallerInformantion();
			LOGGER.entering(CLASSNAME,
			                "getByOID()",
				new Object[] {"\n systemPoolOid:      " + systemPoolOid,
							  "\n caller:             " + callerInfo});
		}

		Ensemble e = null;
		EntityManager entityMgr = null;
		try {

			entityMgr = entityMgrFactory.createEntityManager();

			// In case we are using the monitor, save the object.
			if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){

				EntityBaseUtils.saveEntityMgrFactoryObject(entityMgr);
			}

			// The oid is appended to the query text. Being a long, it can only add digits and an
			// optional minus sign, e.g. 42 gives "...42".
			Query q =  entityMgr.createQuery(EnsembleImpl.SEMA_JPA_FETCH_ENSEMBLE_BY_OID + systemPoolOid);
			if (q != null){
				List<?> eList = q.getResultList();
				// If several rows match, only the first is used; an empty result leaves e null.
				if (eList != null && eList.size() > 0){
	    			e = (Ensemble)eList.get(0);
	    		}

	    		// A found ensemble keeps the manager open; otherwise the manager is closed right
	    		// away.
	    		if(e != null){
					e.setEM(entityMgr);
				}else{
					entityMgr.close();

					//Clean up from the monitor.
					if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
						EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
					}
				}
			}

		}catch (Exception ex) {

			// A failure while closing is swallowed so that the original exception is the one
			// wrapped and thrown below.
			try{
				if(entityMgr != null){
					entityMgr.close();

					//Clean up from the monitor.
					if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
						EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
					}
				}
			}catch (Exception e2) {
				// Already closed...do nothing
			}
			throw new LocalEnsembleException(ex);
		}

		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASSNAME, "getByOID()", e);
		}

		return e;

	}

	/**
	 * Returns the list of <code>Ensemble</code> IDs.
	 *
	 * @return This returns an iterator of ensemble IDs .
	 */

	public static Iterator<String> listEnsembles()
		throws Exception
	{
		if (LOGGER.isLoggable(Level.FINER)){

			LOGGER.entering(CLASSNAME, "listEnsembles()");
		}

		// IDs are copied out as Strings so they stay usable after the manager is closed further
		// down.
		Collection<String>       IDs          = new ArrayList<String>();

		EntityManager entityMgr = entityMgrFactory.createEntityManager();

		// In case we are using the monitor, save the object.
		if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){

			EntityBaseUtils.saveEntityMgrFactoryObject(entityMgr);
		}

		List<?> ensembleList = null;
		try {

			Query q = entityMgr.createQuery(EnsembleImpl.SEMA_JPA_FETCH_ENSEMBLES);
			ensembleList = q.getResultList();
			if (ensembleList != null){

				if (ensembleList.size() < 1){

					if (LOGGER.isLoggable(Level.FINEST)){

						LOGGER.log(Level.FINEST,  new StringBuilder().append(CLASSNAME)
						                          .append(".")
						                          .append("listEnsembles()")
						                          .append("\n")
						                          .append(" No System Pool found. ").toString());
					}
				}
				else {

					for (int i = 0; i < ensembleList.size(); i++){

						// Every result of this query must be an EnsembleImpl, or the cast fails
						// and lands in the catch below.
						IDs.add(((EnsembleImpl)ensembleList.get(i)).getId());
					}
				}
			}

		} catch (Exception e) {

			try{
				if(entityMgr != null){
					entityMgr.close();

					//Clean up from the monitor.
					if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
						EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
					}
				}
			}
			catch (Exception e2) {

				// Already closed...do nothing
			}

			// Rethrown unwrapped, unlike getByOID, which wraps failures in LocalEnsembleException.
			throw e;
		}

		// On success the manager is closed here; on failure it was closed in the catch.
		entityMgr.close();

		//Clean up from the monitor.
		if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
			EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
		}
		if (LOGGER.isLoggable(Level.FINEST)){

			StringBuffer buff = new StringBuffer(500);
			// ensembleList.size() below is reached only when IDs is non-empty, which means the
			// list was non-null.
			if (!IDs.isEmpty()) {

				buff.append("\n systemPoolList:     " );
				for (Iterator<String> iter = IDs.iterator(); iter.hasNext(); ) {

					buff.append("\n " + iter.next());
				}

				LOGGER.log(Level.FINEST,  new StringBuilder().append(CLASSNAME)
						                              .append(".")
						                              .append("listEnsembles()")
						                              .append("\n")
						                              .append(" systemPoolSize:     ")
						                              .append(ensembleList.size())
						                              .append(buff.toString()).toString());
			}
		}

		if (LOGGER.isLoggable(Level.FINER)){

			LOGGER.exiting(CLASSNAME, "listEnsembles()");
		}

		// An empty iterator, not null, is returned when no ensembles exist.
		return IDs.iterator();
	}


	/**
	 * Removes all Ensemble references from the database
	 */
	public static void removeAll()
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASSNAME, "removeAll()");
		}

		EntityManager em = entityMgrFactory.createEntityManager();

		// In case we are using the monitor, save the object.
		if ((Boolean ) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
			EntityBaseUtils.saveEntityMgrFactoryObject(em);
		}

		try {

			// Any exception, including one from a single delete, ends the loop. It is logged at
			// SEVERE and not rethrown, so callers cannot tell whether every ensemble was removed.
			Query q = em.createQuery(EnsembleImpl.SEMA_JPA_FETCH_ENSEMBLES);
			List<EnsembleImpl> l = q.getResultList();
			if (l.size() > 0){
				for (EnsembleImpl es : l){

					// Null rows are skipped with a warning and do not stop the remaining deletes.
					if (es != null){

						if(LOGGER.isLoggable(Level.FINEST)){

							LOGGER.log(Level.FINEST,  new StringBuilder().append(CLASSNAME)
							                          .append("removeAll()")
							                          .append(" systemPoolId:       ")
							                          .append(es.getId()).toString());
						}

						es.delete();
					}
					else{

						if (LOGGER.isLoggable(Level.WARNING)){

							ErrorLog.logWarningMessage(" Got a null system server pool from the query. " .trim()
										+ " command:            ".trim() + EnsembleImpl.SEMA_JPA_FETCH_ENSEMBLES, null, LOGGER);
						}
					}
				}
			}
			else{

				if(LOGGER.isLoggable(Level.FINEST)){

					LOGGER.log(Level.FINEST,  new StringBuilder().append(CLASSNAME)
					                          .append("removeAll()")
					                          .append("\n")
					                          .append(" No System Pool found. ").toString());
				}
			}
		}
		catch (Exception e) {

			if (LOGGER.isLoggable(Level.SEVERE)){

				ErrorLog.logSevereMessage(" exception:          ".trim()
						                         + e, e, LOGGER);
			}
		}

		// Reached on both success and failure, so the manager is always closed.
		em.close();

		//Clean up from the monitor.
		if ((Boolean ) ConfigurationProperties.getProperty("lrtm.database.monitoring")){

			EntityBaseUtils.removeEntityMgrFactoryObject(em);
		}

		if(LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASSNAME, "removeAll()");
		}
		return;
	}

	/**
	 * Placement goal specified in Ensemble Policy.
	 *
	 * @param ensembleID  ID of the Ensemble whose energy policy decides the goal
	 * @return set of IPlacementService.OptimizationGoal
	 */
	public static Set<IPlacementService.OptimizationGoal> getOptimizationGoal(String ensembleID){

		Set<IPlacementService.OptimizationGoal> optimizationGoalSet = new HashSet<IPlacementService.OptimizationGoal>();

		String goalType = null;

		// With energy disabled, the stored policy is never read and no ensemble or manager is
		// loaded.
		if (!ConfigurationProperties.isEnergyEnabled()){
			optimizationGoalSet.add(IPlacementService.PURE_PERFORMANCE_GOAL);
			goalType = "IPlacementService.PURE_PERFORMANCE_GOAL";

			if (LOGGER.isLoggable(Level.FINEST)){

				LOGGER.log(Level.FINEST,  new StringBuilder().append(CLASS)
						                          .append(".")
						                          .append("getOptimizationGoal()")
						                          .append(" goalType:           ")
						                          .append(goalType).toString());
			}

			return optimizationGoalSet;
		}

		if (LOGGER.isLoggable(Level.FINER)){

			LOGGER.entering(CLASSNAME,
			                "getOptimizationGoal()",
				new Object[] {"\n systemPoolId:       " + ensembleID});
		}

		Ensemble ensemble = null;

		try{
			// get opens its own manager, and the finally block passes the result to close even
			// when it is null.
			ensemble = Ensemble.get(ensembleID);
			if(ensemble != null){
				String energyPolicy = ensemble.getEnergyPolicy();
				// Only the exact string "true" selects the energy goal. Null, a missing ensemble,
				// or any other value, such as "TRUE", yields the performance goal. The set always
				// holds exactly one goal.
				if(Ensemble.ENERGY_MANAGEMENT_ON.equals(energyPolicy)){
					optimizationGoalSet.add(IPlacementService.PURE_ENERGY_GOAL);
					goalType = "IPlacementService.PURE_ENERGY_GOAL"; 
				}
				else{
					optimizationGoalSet.add(IPlacementService.PURE_PERFORMANCE_GOAL);
					goalType = "IPlacementService.PURE_PERFORMANCE_GOAL";
				}
			}else{
				optimizationGoalSet.add(IPlacementService.PURE_PERFORMANCE_GOAL);
				goalType = "IPlacementService.PURE_PERFORMANCE_GOAL";
			}
		}
		finally{

			EnsembleDataLayerImpl.close(ensemble);
		}

		if (LOGGER.isLoggable(Level.FINER)){

			LOGGER.exiting(CLASSNAME,
			               "getOptimizationGoal()" +
			      		   "\n goalType:           " + goalType);
		}

		return optimizationGoalSet;
	}


	/**
	 * Get method for id
	 */
	public abstract String getId();

	/**
	 * Get method for oid
	 */
	public abstract Long getOid();

	/**
	 * Set method for oid
	 */
	public abstract void setOid(Long oid);


	/**
	 * Get method for name
	 */
	public abstract String getName();

	/**
	 * Set method for name
	 */
	public abstract void setName(String name);

	/**
	 * Get method for description
	 */
	public abstract String getDescription();

	/**
	 * Get method for storagePoolOID
	 */
	public abstract String getStoragePoolOID();

	/**
	 * Set method for storagePoolOID
	 */
	public abstract void setStoragePoolOID(String storagePoolOid);

	/**
	 * Set method for description
	 */
	public abstract void setDescription(String description);

	/**
	 * Get method for imageLibraryLocation
	 */
	public abstract String getImageLibraryLocation();

	/**
	 * Set method for imageLibraryLocation
	 */
	public abstract void setImageLibraryLocation(String imageLibraryLocation);

	/**
	 * Get method for policy
	 */
	public abstract String getPolicy();

	/**
	 * Set method for policy
	 */
	public abstract void setPolicy(String policy);

	/**
	 * Get method for type
	 */
	public abstract String getType();

	/**
	 * Set method for type
	 */
	public abstract void setType(String type);


	/**
	 * Yields Long values, while addMember and removeMember take Member objects.
	 */
	public abstract Iterator<Long> getMembers();

	public abstract void addMember(Member member);

	public abstract void removeMember(Member member);

	public abstract Collection<VirtualSystemCollection> getVirtualSystemCollections();

	public abstract void addVirtualSystemCollection(VirtualSystemCollection virtualSystemCollection);

	public abstract void removeVirtualSystemCollection(VirtualSystemCollection virtualSystemCollection);


	/**
	 * Get method for energyPolicy
	 */

	public abstract String getEnergyPolicy();

	/**
	 * Set method for energyPolicy
	 */
	public abstract void setEnergyPolicy(String energyPolicy);


	/**
	 * Get method for optimizationPolicy
	 */
	public abstract String getOptimizationPolicy();

	/**
	 * Set method for optimizationPolicy
	 */
	public abstract void setOptimizationPolicy(String optimizationPolicy);

	/**
	 * Get method for optimizationInterval
	 */
	public abstract long getOptimizationInterval();

	/**
	 * Set method for optimizationInterval
	 */
	public abstract void setOptimizationInterval(long optimizationInterval);

	/**
	 * Get method for jUnitString
	 */
	public abstract String getJUnitString();

	/**
	 * Set method for jUnitString
	 */
	public abstract void setJUnitString(String jUnitString);

	public abstract String toString(boolean verbose);

	/**
	 * The getter returns an int, but the setter takes a String.
	 */
	public abstract int getVIOSNgCNT();

	public abstract void setVIOSNgCNT(String viosNgCnt);

}
