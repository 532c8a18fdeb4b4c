/*
 * Persists a virtual system collection in table LRTM_VSC through OpenJPA and exposes it through
 * the VirtualSystemCollection API. The public accessors read and write every field through static
 * pc* helpers. When the instance is managed, those helpers go through the OpenJPA StateManager;
 * otherwise they touch the field directly. The pc* tables near the end tie each of the 18 managed
 * fields to one index. Ids come from two synchronized allocators: positive ids for ordinary
 * collections and negative ids for the per-ensemble default collection that getDefaultVSC builds.
 * initialize() must run before either allocator or getDefaultVSC, because it sets the JPQL strings
 * they query with.
 */
package com.ibm.ensemble.local.data.impl;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayerActivator;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.Image;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Query;
import javax.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

/**
 * Relations to servers, images and the ensemble are looked up again by id through getEM() before
 * they are stored. Stored references are therefore instances found by that EntityManager, not the
 * objects the caller passed in.
 */
@Entity()
@Table(name="LRTM_VSC")
public class VirtualSystemCollectionImpl extends VirtualSystemCollection implements PersistenceCapable
{
	private static final String CLASS = VirtualSystemCollectionImpl.class.getName();
	
	/**
	 * These hold null until initialize() runs; getNextId, getNextDefaultId and getDefaultVSC then
	 * query with them. The strings ending in "= " are prefixes that a caller completes by
	 * appending a value.
	 */
	public static String SEMA_JPA_FETCH_VSC = null;
	public static String SEMA_JPA_FETCH_ALL_VSC = null;
	public static String SEMA_JPA_FETCH_MAX_VSC_ID = null;
	public static String SEMA_JPA_FETCH_MIN_DEFAULT_VSC_ID = null;
	public static String SEMA_JPA_FETCH_ALL_DEFAULT_VSCS = null;
    /**
     * Unlike the other query strings this one has a value from the start; initialize() may replace
     * it with a schema-qualified form.
     */
    public static String SEMA_JPA_FETCH_VSC_BY_OID =  "Select x from VirtualSystemCollectionImpl x WHERE x.oid = ";

	/**
	 * Highest positive and lowest negative id handed out in this JVM. Keeping them lets the
	 * allocators skip ids that were issued but not yet saved, which a database MAX or MIN alone
	 * would not see.
	 */
	private static Long lastNextId = 0L;
	private static Long lastNextDefaultId = 0L;

	/**
	 * Positive for ordinary collections, negative for default collections. getDefaultVSC selects
	 * on the sign, and dumpToDiagnosticReport labels any id below 1 as DefaultVSC.
	 */
	@Id
	@Column(name = "ID", length = 255)
	protected Long id;

    /**
     * Takes the larger of the database MAX over positive ids and the cached lastNextId, then
     * increments and returns it. Example: database max 7 and cache 5 make the cache 7 and return
     * 8; an empty table (MAX gives null) with cache 0 returns 1. Being static synchronized, it
     * serializes callers on this class within one JVM.
     */
    public static synchronized Long getNextId()
    {
    	// A short-lived EntityManager serves only this query and is closed in finally, whether or
    	// not the query succeeds.
    	EntityManager entityMgr = EntityBase.entityMgrFactory.createEntityManager();

		// When monitoring is on, the manager is registered with EntityBaseUtils before use and
		// deregistered after close; the property is read separately for each of the two checks.
		if ( (Boolean)ConfigurationProperties.getProperty("lrtm.database.monitoring") )
		{
			EntityBaseUtils.saveEntityMgrFactoryObject(entityMgr);
		}
		
        @SuppressWarnings("unchecked")
        List<Long> eids = null;
        try
        {
    	    Query q = entityMgr.createQuery(SEMA_JPA_FETCH_MAX_VSC_ID);
            // A null query leaves eids null, and the cached value is then used alone.
            eids = (q != null) ? q.getResultList(): null;
        }
        finally
        {
            entityMgr.close();
        }
        
		if ( (Boolean)ConfigurationProperties.getProperty("lrtm.database.monitoring") )
		{
			EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
		}

        // An aggregate query gives one row, and that row is null when nothing matches; both an
        // empty list and a null row leave lastNextId unchanged.
        if (eids != null && eids.size() > 0)
        {
        	Long maxId = eids.get(0);
        	if (maxId != null)
        	{
        		if (maxId > lastNextId)
        		{
                    lastNextId = maxId;
        		}
        	}
        }
        
        // Logs lastNextId + 1, which is the value the pre-increment below returns.
        if (LOGGER.isLoggable(Level.FINEST)) LOGGER.finest(String.format(" Next VSC ID being provided is: " + (lastNextId.longValue()+1)));
        return ++lastNextId;
    }
    
    /**
     *  Method getNextDefaultId
     *  
     *  Returns a Long that is the next available default VSC ID 
     *  (default VSC IDs are always negative and decreasing in value)
     *  @return Long.
    */
    public static synchronized Long getNextDefaultId()
    {
    	// Mirror of getNextId over negative ids. It takes the smaller of the database MIN(id < 0)
    	// and lastNextDefaultId, then decrements. Example: database min -3 and cache 0 make the
    	// cache -3 and return -4; with no negative rows the first call returns -1 and the next
    	// returns -2.
    	EntityManager entityMgr = EntityBase.entityMgrFactory.createEntityManager();

		if ( (Boolean)ConfigurationProperties.getProperty("lrtm.database.monitoring") )
		{
			EntityBaseUtils.saveEntityMgrFactoryObject(entityMgr);
		}

        @SuppressWarnings("unchecked")
        List<Long> eids = null;
        try
        {
		    Query q = entityMgr.createQuery(SEMA_JPA_FETCH_MIN_DEFAULT_VSC_ID);
            eids = (q != null) ? q.getResultList(): null;
        }
        finally
        {
            entityMgr.close();
        }

		if ( (Boolean)ConfigurationProperties.getProperty("lrtm.database.monitoring") )
		{
			EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
		}
		
        // With no default rows MIN yields a null row, so minId is null and the cache stays as it
        // was.
        if (eids != null && !eids.isEmpty())
        {
        	Long minId = eids.get(0);
        	if (minId != null)
        	{
        		if (minId < lastNextDefaultId)
        		{
                    lastNextDefaultId = minId;
        		}
        	}
        }
        
        if (LOGGER.isLoggable(Level.FINEST)) LOGGER.finest("\n Next Default VSC ID being provided is: " + (lastNextDefaultId.longValue()-1));
        // Pre-decrement keeps default ids strictly decreasing: a cache of -4 stores and returns
        // -5.
        return --lastNextDefaultId;
    }

	@Basic
	@Column(name = "VSC_NAME", length = 255)
	protected String name;

	@Basic
	@Column(name = "SCHEMA_VERSION", length = 255)
	protected String schemaVersion;

	@Basic
	@Column(name = "SECTIONS", length = 255)
	protected String sections;

	/**
	 * Starts as AVAILABILITY_MANAGEMENT_OFF; getAvailabilityPolicy also maps a null read to that
	 * value.
	 */
	@Basic
	@Column(name = "AVAILABILITY_POLICY", length = 255)
	protected String availabilityPolicy = VirtualSystemCollection.AVAILABILITY_MANAGEMENT_OFF;
	
	/**
	 * Starts as AUTOMATE, but getAutomationPolicy has no fallback, so a null stored here is
	 * returned as null.
	 */
	@Basic
	@Column(name = "AUTOMATION_POLICY", length = 255)
	protected String automationPolicy = VirtualSystemCollection.AUTOMATE;

	/**
	 * Loaded eagerly with the owner, and persist, refresh and merge cascade to the servers. The
	 * relation is mappedBy the server's vsc field, so under JPA the stored link follows that
	 * field, not this collection.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade =
		{ CascadeType.PERSIST, CascadeType.REFRESH, CascadeType.MERGE }, mappedBy = "vsc")
	private Collection<VirtualServerImpl> virtualServers = new HashSet<VirtualServerImpl>();

	/**
	 * Every cascade type applies, so removing this collection also removes its images. There is no
	 * mappedBy here, so this side owns the relation.
	 */
	@OneToMany(cascade = javax.persistence.CascadeType.ALL)
	private Collection<ImageImpl> images = new HashSet<ImageImpl>();

    @Basic
    @Column(name = "PLACEMENT_REQ", length = 255)
	protected String placementRequirements;

    @Basic
    @Column(name = "SECURITY_REQ", length = 255)
	protected String securityRequirements;

    @Basic
    @Column(name = "STORAGE_REQ", length = 255)
	protected String storageRequirements;

    @Basic
    @Column(name = "REQ_TOKEN", length = 255)
	protected String requestToken;

    @Basic
    @Column(name = "STATE", length = 255)
	protected String state;

	/**
	 * Starts at 0; getOid also reads null as 0.
	 */
	@Basic
	@Column(name = "OID")
	protected Long oid = 0L;

	/**
	 * The relation is non-optional, so an ensemble must be set before the collection is saved;
	 * getDefaultVSC sets it before save for that reason.
	 */
	@ManyToOne(optional = false)
	private EnsembleImpl ensemble;

	/**
	 * Holds the raw string behind getRelocationResiliency, which reads true only for
	 * RELOCATION_RESILIENCY_ON.
	 */
	@Basic
	@Column(name = "RELOCATION_RESILIENCY", length = 10)
	protected String relocationResiliency = "0";

	@Basic
	@Column(name = "REMOTE_RESTART_RESILIENCY", length = 10)
	protected String remoteRestartResiliency = "0";

	/**
	 * Written by both setWorkloadPriority (as given) and setPriority (as decimal text); read by
	 * getWorkloadPriority and getPriority.
	 */
	@Basic
	@Column(name = "STRING_VALUE1", length = 10)
    /** Use:  Workload Priority string equivalent of an int  */
	protected String stringValue1 = VirtualSystemCollection.WORKLOAD_PRIORITY_NORMAL_S;

	// Virtual servers removed from this collection
	private List<VirtualServerImpl> vs_Delete = new ArrayList<VirtualServerImpl>();

	/**
	 * No-argument constructor used by pcNewInstance and by the PCRegistry registration in the
	 * static block. Its field initializers supply the default policies, the "0" resiliency
	 * strings, oid 0 and empty collections.
	 */
	public VirtualSystemCollectionImpl()
	{
	}

	/**
	 * Calls _begin() before assigning id. The field is written directly; a new instance has no
	 * state manager, so pcSetid would do the same.
	 */
	public VirtualSystemCollectionImpl(Long id)
	{
		_begin();
		this.id = id;
	}

	/**
	 * Same as the id constructor, but entityManager is attached before _begin() runs;
	 * getDefaultVSC uses this form with a negative id.
	 */
	public VirtualSystemCollectionImpl(Long id, EntityManager entityManager)
	{
        setEM(entityManager);
		_begin();
		this.id = id;
	}

	/**
	 * Method getId
	 * 
	 * @return Long. Returns the id.
	 */
	@Override
	public Long getId()
	{

		// Going through pcGetid tells a state manager, if one is attached, that the field is being
		// read before its value is returned.
		return pcGetid(this);
	}

	@Override
	public String getSchemaVersion()
	{
		return pcGetschemaVersion(this);
	}

	@Override
	public String getSections()
	{
		return pcGetsections(this);
	}

	@Override
	public void setSchemaVersion(String schemaVersion)
	{
		// The setters in this class share one order: _begin() first, then the pc* setter, which
		// reports the change to the state manager when one is attached.
		_begin();
		pcSetschemaVersion(this, schemaVersion);
	}

	@Override
	public void setSections(String sections)
	{
		_begin();
		pcSetsections(this, sections);
	}

	@Override
	/**
	 * Method getPlacementRequirements
	 * 
	 * @return String. Returns the placementRequirements.
	 */
	public String getPlacementRequirements()
	{
		return pcGetplacementRequirements(this);
	}

	/**
	 * Method setPlacementRequirements
	 * 
	 * @param placementRequirements
	 *            . Sets the placementRequirements.
	 */
	@Override
	public void setPlacementRequirements(String placementRequirements)
	{
		_begin();
		pcSetplacementRequirements(this, placementRequirements);
	}

	@Override
	/**
	 * Method getSecurityRequirements
	 * 
	 * @return String. Returns the securityRequirements.
	 */
	public String getSecurityRequirements()
	{
		return pcGetsecurityRequirements(this);
	}

	/**
	 * Method setSecurityRequirements
	 * 
	 * @param securityRequirements
	 *            . Sets the securityRequirements.
	 */
	@Override
	public void setSecurityRequirements(String securityRequirements)
	{
		_begin();
		pcSetsecurityRequirements(this, securityRequirements);
	}

	/**
	 * Method getStorageRequirements
	 * 
	 * @return String. Returns the storageRequirements.
	 */
	@Override
	public String getStorageRequirements()
	{
		return pcGetstorageRequirements(this);
	}

	/**
	 * Method setStorageRequirements
	 * 
	 * @param storageRequirements
	 *            . Sets the storageRequirements.
	 */
	@Override
	public void setStorageRequirements(String storageRequirements)
	{
		_begin();
		pcSetstorageRequirements(this, storageRequirements);
	}

/**
	 * Method setVirtualServers
	 * 
	 * @param virtualServers
	 *            . Sets the virtual servers.
	 */
	@Override
	public void setVirtualServers(HashSet<VirtualServer> virtualServers)
	{
		// Each incoming server is found again by id in getEM(), so the new set holds instances
		// known to that EntityManager. EntityManager.find returns null for an id with no row, and
		// the setEM call on that null would throw NullPointerException.
		_begin();
		Set<VirtualServerImpl> vss = new HashSet<VirtualServerImpl>();
		for (VirtualServer vs : virtualServers)
		{
			VirtualServerImpl virtualServer = getEM().find(VirtualServerImpl.class, vs.getId());
            virtualServer.setEM(getEM());
			vss.add(virtualServer);
		}
		// Replaces the whole collection in one pc* call, so the state manager sees a single change
		// to the field.
		pcSetvirtualServers(this,vss);
	}

	@Override
	public void setImages(Collection<Image> images)
	{
		// A null argument changes nothing, while an empty collection ends with no images at all.
		if (null == images) return;

		_begin();
		Set<ImageImpl> newImages = new HashSet<ImageImpl>();
		for (Image i : images)
		{
			ImageImpl imageImpl = getEM().find(ImageImpl.class, i.getId());
            imageImpl.setEM(getEM());
			newImages.add(imageImpl);
		}
		// The previous collection is emptied before the new set is installed, so the old
		// collection object no longer holds any images.
		pcGetimages(this).clear();
		pcSetimages(this,newImages);
	}

    @Override
	public boolean getRelocationResiliency() {		
        boolean relocResiliency = false;
		// Only an exact match with RELOCATION_RESILIENCY_ON yields true; null and any other stored
		// string yield false.
		if (pcGetrelocationResiliency(this) == null) {
			relocResiliency = false;
		}
		else if (pcGetrelocationResiliency(this).equals(VirtualSystemCollection.RELOCATION_RESILIENCY_ON)) {
			relocResiliency = true;
		}
		else { relocResiliency = false; }
		return relocResiliency;
	}

	@Override
	public void setRelocationResiliency(boolean relocResiliency) {
		_begin();
		// Maps the boolean to one of two constants; the getter compares only against the ON
		// constant.
		if (relocResiliency) {
			pcSetrelocationResiliency(this, VirtualSystemCollection.RELOCATION_RESILIENCY_ON);
		}
		else {
			pcSetrelocationResiliency(this, VirtualSystemCollection.RELOCATION_RESILIENCY_OFF);
		}
	}

	@Override
	public boolean getRemoteRestartResiliency() {		
        boolean rrResiliency = false;
		// Same rule as relocation: only REMOTE_RESTART_RESILIENCY_ON reads as true, and null or
		// any other string reads as false.
		if (pcGetremoteRestartResiliency(this) == null) {
			rrResiliency = false;
		}
		else if (pcGetremoteRestartResiliency(this).equals(VirtualSystemCollection.REMOTE_RESTART_RESILIENCY_ON)) {
			rrResiliency = true;
		}
		else { rrResiliency = false; }
		return rrResiliency;
	}

	@Override
	public void setRemoteRestartResiliency(boolean rrResiliency) {
		_begin();
		if (rrResiliency) {
			pcSetremoteRestartResiliency(this, VirtualSystemCollection.REMOTE_RESTART_RESILIENCY_ON);
		}
		else {
			pcSetremoteRestartResiliency(this, VirtualSystemCollection.REMOTE_RESTART_RESILIENCY_OFF);
		}
	}

	/**
	 * Method toString
	 * 
	 * @return String. Returns the object as a formatted String.
	 */
	@Override
	public String toString()
	{
		// Delegates with allData true, so the default text includes every virtual server.
		return toString(true);
	}

	/**
	 * Method toString
	 * 
	 * @return String. Returns the object as a formatted String.
	 */
	@Override
	public String toString(boolean allData)
	{
		// An exception while building the text is caught and appended together with its stack
		// trace, so callers get partial output rather than an exception from this block.
		StringBuffer sb = new StringBuffer(3000);
		try
		{
			sb.append("\n"); sb.append(">>> start "); sb.append("VirtualSystemCollectionImpl");
			sb.append("\n"); sb.append(" id:                 "); if (pcGetid(this) != null) { sb.append(String.valueOf(pcGetid(this))); } else { sb.append("null"); }
			sb.append("\n"); sb.append(" OID:                "); sb.append(pcGetoid(this));			
			sb.append("\n"); sb.append(" schemaVersion:      "); sb.append(String.valueOf(pcGetschemaVersion(this)));
			sb.append("\n"); sb.append(" sections:           "); sb.append(String.valueOf(pcGetsections(this)));
			sb.append("\n"); sb.append(" amPolicy:           "); sb.append(BaseUtils.padRight(String.valueOf(pcGetavailabilityPolicy(this)),7));
			// Uses getAvailabilityPolicy, which maps null to AVAILABILITY_MANAGEMENT_OFF, so a
			// null policy is described as off.
			if (VirtualSystemCollection.AVAILABILITY_MANAGEMENT_ON.equals(getAvailabilityPolicy())) 
			{
				sb.append(" (Resiliency processing is on.  LRTM availability management enabled.)");
			}
			else
			{
				sb.append(" (Resiliency processing is off.  LRTM availability management is NOT enabled.)");
			}
			sb.append("\n"); sb.append(" relocationPolicy:   "); sb.append(pcGetrelocationResiliency(this));
			sb.append("\n"); sb.append(" remRestartPolicy:   "); sb.append(pcGetremoteRestartResiliency(this));
			sb.append("\n"); sb.append(" autoPolicy:         "); sb.append(BaseUtils.padRight(String.valueOf(pcGetautomationPolicy(this)),7));
			// Any automation value other than AUTOMATE, including null, gets the off description.
			if (VirtualSystemCollection.AUTOMATE.equals(getAutomationPolicy())) 
			{
				sb.append(" (Autonmation is on.  All processing is performed automatically.)");
			}
			else
			{
				sb.append(" (Automation is off.  If Resiliency processing is on then HWPFA processing requires advise.)");
			}
			sb.append("\n"); sb.append(" priority:           "); sb.append(pcGetstringValue1(this));
			sb.append("\n"); sb.append(" placementReq:       "); sb.append(pcGetplacementRequirements(this));
			sb.append("\n"); sb.append(" securityReq:        "); sb.append(pcGetsecurityRequirements(this));
			sb.append("\n"); sb.append(" storageReq:         "); sb.append(pcGetstorageRequirements(this));
			sb.append("\n"); sb.append(" requestToken:       "); sb.append(pcGetrequestToken(this));
			// Images are listed only when the collection is non-null and non-empty; the server
			// section further down also requires allData.
			if ((pcGetimages(this) != null) && !pcGetimages(this).isEmpty())
			{
				sb.append("\n"); sb.append(" images:             ");
				sb.append("\n"); sb.append(" ------- ");
				for (ImageImpl image : (Collection<ImageImpl>) pcGetimages(this))
				{
					sb.append(String.valueOf(image));
				}
			}
			if (allData)
			{
				sb.append("\n");sb.append(" VirtualSystemDefinitions: ");
				sb.append("\n");sb.append(" ------------------------- ");
	
				if ((pcGetvirtualServers(this) != null) && !pcGetvirtualServers(this).isEmpty())
				{
					for (VirtualServerImpl vss : (Collection<VirtualServerImpl>) pcGetvirtualServers(this))
					{
						sb.append(String.valueOf(vss));
					}
				}
				else
				{
					// With allData set, an empty or null server collection prints the literal text
					// null.
					sb.append("\n"); sb.append(" "); sb.append("null");
				}
			}
			sb.append("\n"); sb.append("<<< end "); sb.append("VirtualSystemCollectionImpl");
		} catch (Exception e)
		{
			String stackTrace = BaseUtils.getStackTrace(e, 0);
			sb.append("\n"); sb.append(" exception:          "); sb.append(e.toString());
			sb.append(" stackTrace:         "); sb.append(stackTrace);
		}

		return sb.toString();
	}

	/**
	 * Method getVirtualServers
	 * 
	 * @return Iterator. Returns an iterator over the virtual servers.
	 */
	@Override
	public Iterator<VirtualServer> getVirtualServers(boolean debug)
	{
		// Caller information is gathered only when debug is set and FINEST is enabled, and it is
		// logged only if DiagnosticManager also allows logging.
		if (debug && (LOGGER.isLoggable(Level.FINEST)))
		{
			String callerInfo = BaseUtils.getCallerInformantion();
			if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable())
			{
				LOGGER.log(Level.FINEST, CLASS + "." + "getVirtualServers()" + "\n" + " caller:             " + callerInfo);
			}
		}

		// Builds a new set, so removing through the returned iterator leaves this collection
		// unchanged. Each returned server gets this object's EntityManager. Both branches return
		// an iterator over that set, which is empty when there are no servers.
		HashSet<VirtualServer> vsSet = new HashSet<VirtualServer>();
		if (pcGetvirtualServers(this) != null && !pcGetvirtualServers(this).isEmpty())
		{
			for (Iterator<VirtualServerImpl> iter = pcGetvirtualServers(this).iterator(); iter.hasNext();)
			{
				VirtualServer vs = iter.next();
				vs.setEM(getEM());
				vsSet.add(vs);
			}
		
			return vsSet.iterator();
		}
		else
		{
			return vsSet.iterator();
		}
	}

	/**
	 * Method addVirtualServer
	 * 
	 * @param virtualServer
	 *            . Adds the virtual server
	 */
	@Override
	public void addVirtualServer(VirtualServer virtualServer)
	{
		// A null argument is ignored. Otherwise the server is found again by id through getEM();
		// an id with no row makes find return null, and setEM then throws NullPointerException.
		if (null == virtualServer) return;

		VirtualServerImpl vs = getEM().find(VirtualServerImpl.class, virtualServer.getId());
        vs.setEM(getEM());
        // _begin() runs after the lookup and before the collection is changed.
        _begin();
        pcGetvirtualServers(this).add(vs);
	}

	/**
	 * Method removeVirtualSystemDefinition
	 * 
	 * @param virtualServer
	 *            . virtual server to be deleted.
	 */
	@Override
	public void removeVirtualSystemDefinition(VirtualServer virtualServer)
	{
		// The server is recorded in vs_Delete before it is removed from the collection. That list
		// is not named in pcFieldNames, so the state manager does not track it and it lives only
		// on this instance. The cast throws ClassCastException for a VirtualServer that is not a
		// VirtualServerImpl.
		vs_Delete.add((VirtualServerImpl) virtualServer);
		this._begin();
        pcGetvirtualServers(this).remove(virtualServer);
		return;
	}

	/**
	 * Method getDeletedVS
	 * 
	 * @return List. Returns a list of virtual servers that have been removed
	 */
	@Override
	public List<VirtualServer> getDeletedVS()
	{
		// Returns a fresh list, so callers can change it without touching vs_Delete; the entries
		// stay until removeDeletedVS empties it.
		List<VirtualServer> vsDeletes = new ArrayList<VirtualServer>();
		for (VirtualServerImpl vs : vs_Delete)
		{
			vsDeletes.add((VirtualServer) vs);
		}
		return vsDeletes;
	}

	/**
	 * Method removeDeletedVS
	 * 
	 * Empties the delete list defined in this object.
	 */
	@Override
	public void removeDeletedVS()
	{
		// After this call getDeletedVS returns an empty list, so removed servers must be read
		// before clearing.
		vs_Delete.clear();
	}

	/**
	 * Method getImages
	 * 
	 * @return Collection. Returns a list containing the images of this collection.
	 */
	@Override
	public Collection<com.ibm.ensemble.local.data.Image> getImages() {
		// Returns a new list and attaches this object's EntityManager to each image; changing the
		// list does not change the stored collection.
		List<com.ibm.ensemble.local.data.Image> list = new ArrayList<com.ibm.ensemble.local.data.Image>();
    	for(ImageImpl i : (Collection<ImageImpl>) pcGetimages(this)){
    		i.setEM(getEM());
    		list.add(i);
    	}
    	return list;
	}

	@Override
	public void addImage(com.ibm.ensemble.local.data.Image image)
	{
		// A null argument is ignored; otherwise the image is found by id through getEM() and added
		// after _begin().
		if (null == image) return;

    	ImageImpl i =  getEM().find(ImageImpl.class, image.getId());
        i.setEM(getEM());
    	_begin();
    	pcGetimages(this).add(i);
	}

	/**
	 * Method getRequestToken
	 * 
	 * @return String. Returns the request token.
	 */
	@Override
	public String getRequestToken()
	{
		return pcGetrequestToken(this);
	}

	/**
	 * Method setRequestToken
	 * 
	 * @param requestToken
	 *            . Sets the request token.
	 */
	@Override
	public void setRequestToken(String requestToken)
	{
		_begin();
		pcSetrequestToken(this, requestToken);
	}

	/**
	 * Method getOid
	 * 
	 * @return Long. Returns the oid, or 0 if none is set.
	 */
	@Override
	public Long getOid()
	{
		// A null oid reads as 0, the field's initial value, so this method does not return null.
		if (null == pcGetoid(this) ) return 0L;
		return pcGetoid(this);
	}

	/**
	 * Method setOid
	 * 
	 * @param oid
	 *            . Sets the OID.
	 */
	@Override
	public void setOid(Long oid)
	{
		_begin();
		pcSetoid(this, oid);
	}

	/**
	 * Method setEnsemble.
	 * 
	 * @param ensemble
	 *            . The system pool to which this Workload belongs.
	 * @throws LocalEnsembleException 
	 */
	@Override
	public void setEnsemble(Ensemble ensemble) throws LocalEnsembleException
	{
		// A null ensemble leaves the current one in place.
		if (null == ensemble) return;

        // A missing id is reported through BaseUtils.errorOccured at SEVERE before the lookup
        // below.
        if (ensemble.getId() == null) 
        {
        	String errorCode = "getDefaultVSC()";
			BaseUtils.errorOccured(LOGGER, CLASS + "." + errorCode, Level.SEVERE, new LocalEnsembleException
    			(" No system pool ID.  systemPool:         " + ensemble));  
        }
        
		// The stored reference is the EnsembleImpl found through getEM() by id, not the argument,
		// with this object's EntityManager attached.
		EnsembleImpl e =  getEM().find(EnsembleImpl.class, ensemble.getId());
		e.setEM(getEM());
		_begin();
		pcSetensemble(this, e);
	}


	/**
	 * Method getEnsemble.
	 * 
	 * @return Ensemble. Returns the system pool to which this workload
	 *         belongs.
	 */
	@Override
	public Ensemble getEnsemble()
	{
		// Attaches this object's EntityManager to the ensemble before handing it out; a null
		// ensemble is returned as null.
		if (pcGetensemble(this) != null)
		{
			pcGetensemble(this).setEM(getEM());
		}
		return pcGetensemble(this);
	}

	/**
	 * Method getName.
	 * 
	 * @return String. Returns the name.
	 */
	@Override
	public String getName()
	{
		return pcGetname(this);
	}

	/**
	 * Method setName
	 * 
	 * @param name
	 *            . Sets the name.
	 */
	@Override
	public void setName(String name)
	{
		_begin();
		pcSetname(this, name);
	}

	/**
	 * Method getAvailabilityPolicy
	 * 
	 * @return String. Returns the availability policy.
	 */
	@Override
	public String getAvailabilityPolicy()
	{
		// Null reads as AVAILABILITY_MANAGEMENT_OFF, the same value the field starts with.
		if (null == pcGetavailabilityPolicy(this) ) return VirtualSystemCollection.AVAILABILITY_MANAGEMENT_OFF;
		return pcGetavailabilityPolicy(this);
	}

	/**
	 * Method setAvailabilityPolicy
	 * 
	 * @param availabilityPolicy
	 *            Sets the availability policy.
	 */
	@Override
	public void setAvailabilityPolicy(String availabilityPolicy)
	{
		_begin();
		pcSetavailabilityPolicy(this, availabilityPolicy);
	}

	/**
	 * Method getAutomationPolicy
	 * 
	 * @return String. Returns the automation configuration property.
	 */
	@Override
	public String getAutomationPolicy()
	{
		// No null fallback: a null stored value is returned unchanged.
		return pcGetautomationPolicy(this);
	}

	/**
	 * Method setAutomationPolicy
	 * 
	 * @param automationPolicy
	 *            Sets the automation configuration property.
	 */
	@Override
	public void setAutomationPolicy(String automationPolicy)
	{
		_begin();
		pcSetautomationPolicy(this, automationPolicy);
	}

    /** Return the WorkLoad Priority attribute property last set.
     * @return String. If a null value was previously set the constant WORKLOAD_PRIORITY_NORMAL_S is returned 
     * otherwise the "as set" value is returned.  
     * Note: Any other value such as a blank is returned to the caller as is. 
     *  No string trimming or blank processing is done: Set what you get and get what you set
     *  
     */
	@Override
	public String getWorkloadPriority() {
		if (null == pcGetstringValue1(this) ) return VirtualSystemCollection.WORKLOAD_PRIORITY_NORMAL_S;
		return pcGetstringValue1(this);
	}
	
	/** Set the Workload priority property in the VSC object; a null value is ignored
	 * @param workloadPriority the priority string to store
	 */
	@Override
	public void setWorkloadPriority(String workloadPriority) {
		// This method and setPriority both ignore null, so neither can set the stored priority
		// back to null.
		if (null == workloadPriority) return;
		_begin();
		pcSetstringValue1(this, workloadPriority);
		return;
	}
    
	/** Set the priority property in the VSC object; a null value is ignored
	 * @param priority - stored as its string form
	 */
	public void setPriority(Integer priority) {
		if (null == priority) return;
		_begin();
		// Stores the decimal text in the field setWorkloadPriority writes, for example 3 becomes
		// "3".
		pcSetstringValue1(this, priority.toString());		
		return;
	}
    
	/** Return the WorkLoad Priority attribute property converted to an int
	 * @return Integer - the stored priority string converted to an Integer
	 */
	@Override
	public Integer getPriority() {
		
		// Parses the stored text with Integer.valueOf: "3" gives 3, null falls back to the parsed
		// WORKLOAD_PRIORITY_NORMAL_S, and a non-numeric string stored through setWorkloadPriority
		// throws NumberFormatException.
		if (null == pcGetstringValue1(this) ) return Integer.valueOf(VirtualSystemCollection.WORKLOAD_PRIORITY_NORMAL_S);

		return Integer.valueOf(pcGetstringValue1(this));	
	}

    /** Return the State of the object 
     * @return String 
     */
	@Override
	public String getState() {
		return pcGetstate(this);	
	}

    /** Set the State property of the virtual system collection
     * @param state the new state
     */
	@Override
	public void setState(String state) {
		_begin();
		pcSetstate(this, state);		
	}

	/**
	 * Method delete
	 */
	@Override
	public void delete()
	{
		// Delegates to the inherited remove().
		remove();
	}

	/**
	 * Method getDefaultVSC
	 * 	
	 * This method returns a minimal VSC which is a container for storing 
	 * independent unmanaged virtual machines to be run on the system pool.
	 * 
	 * This method will always create the default VSC for the system pool
	 * if it has not already been created.  
	 * 
	 * @param ensembleId The system pool for which this default VSC is to be created.
	 * @param entityManager The EntityManager to use when querying the system pool for a default VSC. 
	 * @param inputEnsemble If non null this system pool is used instead of looking it up by ID.
	 * @return VirtualSystemCollection - returns the default VSC for an Ensemble.  
	 * @throws LocalEnsembleException 
	 */
    public static synchronized VirtualSystemCollection getDefaultVSC(String ensembleId, EntityManager entityManager, Ensemble inputEnsemble) throws LocalEnsembleException
    {
        // Finds the default collection for one ensemble and creates it when none exists. Because
        // the method is static synchronized, the find-or-create sequence is serialized among
        // callers in this JVM.
        if (LOGGER.isLoggable(Level.FINER) ) LOGGER.entering(VirtualSystemCollectionImpl.CLASS, "getDefaultVSC()", new Object[] { "\n systemPoolId:       " + ensembleId });
        
        // A null ensembleId is reported at SEVERE; the same id is later compared with equals in
        // the search loop.
        if (ensembleId == null) 
        {
        	String errorCode = "getDefaultVSC()";
			BaseUtils.errorOccured(LOGGER, CLASS + "." + errorCode, Level.SEVERE, new LocalEnsembleException
    			(" No system pool ID. "));  
        }
        
        // When inputEnsemble is given, the lookup by id is skipped; otherwise Ensemble.get
        // resolves the ensemble with the caller's EntityManager.
        Ensemble ensemble = inputEnsemble;
        if (ensemble == null)
        {
        	ensemble = Ensemble.get(ensembleId, entityManager);
            if (ensemble == null) 
            {
            	String errorCode = "getDefaultVSC()";
    			BaseUtils.errorOccured(LOGGER, CLASS + "." + errorCode, Level.SEVERE, new LocalEnsembleException
        			(" No System Pool found.  systemPoolId:       " + ensembleId));  
            }
        }
        
        VirtualSystemCollection vsc = null;
        
        // Fetches every collection with a negative id, that is, the default collections of all
        // ensembles, through the caller's EntityManager.
        Query q = entityManager.createQuery(SEMA_JPA_FETCH_ALL_DEFAULT_VSCS);
        @SuppressWarnings("unchecked")
        List<VirtualSystemCollectionImpl> eids = (q != null) ? q.getResultList(): null;

        // Also skips the search when the first element is null.
        if ((eids != null) && !eids.isEmpty() && eids.get(0) != null)
        {
            // Takes the first default collection whose ensemble id equals ensembleId. Each
            // candidate gets the caller's EntityManager before its ensemble is read.
            for (VirtualSystemCollectionImpl vsci : eids)
            {
                vsci.setEM(entityManager);
                Ensemble ensembleX = vsci.getEnsemble();
                if (ensembleX != null
                && ensembleId.equals(vsci.getEnsemble().getId()))
                {
                    vsc = (VirtualSystemCollection)vsci;
                    break;
                }
            }
        }

        if (vsc == null)
        {
            // On the creation path, the negative id from getNextDefaultId marks the collection as
            // default. The ensemble is set because the relation is non-optional, and the policies
            // are set explicitly before save(Level.SEVERE, false).
            vsc = new VirtualSystemCollectionImpl(VirtualSystemCollectionImpl.getNextDefaultId(), entityManager);
            vsc.setEnsemble(ensemble);
            vsc.setRequestToken("requestToken");
            vsc.setAvailabilityPolicy(VirtualSystemCollection.AVAILABILITY_MANAGEMENT_OFF);
            vsc.setRelocationResiliency(VirtualSystemCollection.RELOCATION_RESILIENCY_FALSE);
            vsc.setRemoteRestartResiliency(VirtualSystemCollection.REMOTE_RESTART_RESILIENCY_FALSE);
            vsc.setAutomationPolicy(VirtualSystemCollection.AUTOMATE);
        	vsc.save(Level.SEVERE, false);
            if (LOGGER.isLoggable(Level.FINEST))
            {
            	LOGGER.log(Level.FINEST, CLASS + "." + "getDefaultVSC()" + " Default VirtualSystemCollection created. " + vsc.toString());
            }
        }
        else 
        {
            if (LOGGER.isLoggable(Level.FINEST)) 
            {
            	LOGGER.log(Level.FINEST, CLASS + "." + "getDefaultVSC()" + " Default VirtualSystemCollection found. " + vsc.toString());
            }
        }
        
        if (LOGGER.isLoggable(Level.FINER) ) LOGGER.exiting(VirtualSystemCollectionImpl.CLASS, CLASS + "." + "getDefaultVSC()", vsc);
        return vsc;
    }    

	/**
	* Method dumpToDiagnosticReport
	* 
	* This method is called to dump the workload information of a system pool to a diagnostics report.
	* 
	* @param diagObject The DiagnosticObject that contains the reportable information.
	* @return String The String containing the information that was dumped to the diagnostic report.
	* @throws LocalEnsembleException 
	*/		
	public static String dumpToDiagnosticReport(DiagnosticObject diagObject) throws LocalEnsembleException 
	{
		// Entry and exit are logged only when FINER is enabled and DiagnosticManager allows
		// logging.
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) 
		{
			LOGGER.entering(CLASS, "dumpToDiagnosticReport()", new Object[] { "\n systemPoolId:       " + diagObject.ensembleId });
		}
		
		StringBuffer sb = new StringBuffer(10000);
		boolean vscFound = false;
	    
	    try 
	    {
            // With no ensemble in diagObject, the report comes back empty.
            if (diagObject.ensemble != null)
            {
            	Ensemble ensemble = diagObject.ensemble;
             
            	//iterate through all VSCs of the system pool
            	Collection<VirtualSystemCollection> vscCollection = ensemble.getVirtualSystemCollections();
            	
            	for(VirtualSystemCollection vsc : vscCollection)
            	{
                	try 
                	{
                		if (vsc != null)
                		{
                			// iterate through VS list			    			
                			Iterator<VirtualServer> vsIter = vsc.getVirtualServers(false);
                			// Builds a list of server ids in iterator order, each followed by two
                			// spaces; for example servers 4 and 9 give "4  9  ". Null entries are
                			// skipped.
                			String vsList = "";
                			while (vsIter.hasNext())
                			{
                				VirtualServer vs = vsIter.next();
                				if ( vs == null ) continue;
                				vsList = vsList + vs.getId() + "  ";
                			}
            	    
                			// The heading is written once, before the first non-null collection;
                			// if every element is null, vscFound stays false and no heading
                			// appears.
                			if (!vscFound)
                			{
                				sb.append("\n");
                				sb.append("\n");
                				sb.append(" Workload (Virtual System Collection) Information ");
                				sb.append("\n");
                				sb.append(" ------------------------------------------------ ");
                				sb.append("\n");
                				sb.append("   ");
                				// Heading and underline widths (15, 15, 9, 12, 9, 11, 9, 10) match
                				// the row widths below, except the server list column, which rows
                				// pad to 80.
                				sb.append(BaseUtils.padRight("VSCId ",15));
                				sb.append(BaseUtils.padRight("WorkLoadId ",15));
                				sb.append(BaseUtils.padRight("AMPolicy ",9));
                				sb.append(BaseUtils.padRight("RelocPolicy ",12));
                				sb.append(BaseUtils.padRight("RRPolicy ",9));
                				sb.append(BaseUtils.padRight("AutoPolicy ",11));
                				sb.append(BaseUtils.padRight("Priority ",9));
                				sb.append(BaseUtils.padRight("VSList ",10));
                				sb.append("\n");
                				sb.append("   ");
                				// underlines for heading columns
                				sb.append(BaseUtils.padRight("----- ",15));
                				sb.append(BaseUtils.padRight("---------- ",15));
                				sb.append(BaseUtils.padRight("-------- ",9));
                				sb.append(BaseUtils.padRight("----------- ",12));
                				sb.append(BaseUtils.padRight("-------- ",9));
                				sb.append(BaseUtils.padRight("---------- ",11));
                				sb.append(BaseUtils.padRight("-------- ",9));
                				sb.append(BaseUtils.padRight("------ ",10));
                			}
                			vscFound = true;
                			String vscId = "null";
                			String workLoadId = "null";
                			String systemPoolId = "null";
                			String amPolicy = "Off";
                			String autoPolicy = "Automate";
                			String relocPolicy = "null";
                			String rrPolicy = "null";
                			String wPriority = (VirtualSystemCollection.WORKLOAD_PRIORITY_NORMAL_S);
                			if(vsc.getId() != null)
                			{
                				vscId = vsc.getId().toString();
                			}
                			// WorkLoadId is the oid text unless id is below 1, in which case it
                			// becomes DefaultVSC. Example: id -2 with oid 0 gives DefaultVSC, and
                			// id 5 with oid 42 gives 42. For this class getOid maps null to 0, so
                			// this first branch is taken.
                			if(vsc.getOid() != null){
                				workLoadId = vsc.getOid().toString();
                				if(vsc.getId() != null)
                	    		{
                					if(vsc.getId() < 1)
                		    		{
                		    			workLoadId = "DefaultVSC";
                		    		}
                	    		}
                			}
                			else if(vsc.getId() != null)
                			{
                				if(vsc.getId() < 1)
                	    		{
                	    			workLoadId = "DefaultVSC";
                	    		}
                			}
                			// Only the exact ON and ADVISE constants change the preset labels Off
                			// and Automate; anything else, including null, keeps them.
                			if(vsc.getAvailabilityPolicy() != null && vsc.getAvailabilityPolicy().equals(VirtualSystemCollection.AVAILABILITY_MANAGEMENT_ON))
                	    	{
                	    		amPolicy = "On";                	    		
                	    	}
                			if(vsc.getAutomationPolicy() != null && vsc.getAutomationPolicy().equals(VirtualSystemCollection.ADVISE))
                	    	{
                	    		autoPolicy = "Advise";                	    		
                	    	}
                			if(vsc.getEnsemble() != null){
                	    		Ensemble ensembleX = vsc.getEnsemble();
                	    		systemPoolId = ensembleX.getId().toString();
                			}
                			// The resiliency flags print as true or false.
                			relocPolicy = (Boolean.valueOf(vsc.getRelocationResiliency())).toString();
                			rrPolicy = (Boolean.valueOf(vsc.getRemoteRestartResiliency())).toString();
                			if(vsc.getWorkloadPriority() != null)
                    		{
                        		wPriority = vsc.getWorkloadPriority();
                    		}
                			String name = vsc.getName();
                			if (name != null && name.length() > 30)
                			{
                				name = name.substring(0,30);
                			}
                			sb.append("\n");
                			sb.append("   ");
                			sb.append(BaseUtils.padRight(vscId,15));
                			sb.append(BaseUtils.padRight(workLoadId,15));
                			sb.append(BaseUtils.padRight(amPolicy,9));              			
                			sb.append(BaseUtils.padRight(relocPolicy,12));
                			sb.append(BaseUtils.padRight(rrPolicy,9));
                			sb.append(BaseUtils.padRight(autoPolicy,11));
                			sb.append(BaseUtils.padRight(wPriority,9));                			
                			sb.append(BaseUtils.padRight(vsList,80));
                		}
                	}
                    catch (Exception e) 
                    {
                    	// A failure on one collection is logged at FINEST and skips only that
                    	// collection's row; the loop goes on with the next collection.
                    	if ( LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) 
                    	{
	                        LOGGER.log(Level.FINEST, CLASS + "." + "dumpToDiagnosticReport()" + "\n" + 
                            " exception:          " + e, e);
	                    }
	                }
	            }
	        }
	    } 
	    catch (Exception e) 
	    {
	    	// A failure outside the per-collection handler, such as one from
	    	// getVirtualSystemCollections, is logged and its text appended; the report built so
	    	// far is still returned.
	    	if ( LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable())
	    	{
	            LOGGER.log(Level.FINEST, CLASS + "." + "dumpToDiagnosticReport()" + "\n" + 
	                       " exception:          " + e, e);
	    	}
	        sb.append("\n");
	        sb.append(" exception:          ");
	        sb.append(e);
	    }
	    if ( LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) 
	    {
	        LOGGER.exiting(CLASS, "dumpToDiagnosticReport()");
		}
	    
	    return sb.toString();
	} 

    /** 
     * Method initialize - Sets the query strings for the currently configured database user. 
     */
    public static void initialize()
    {
		if ( LOGGER.isLoggable(Level.FINEST) ) LOGGER.entering(CLASS, "initialize()");

    	// The schema choice rests only on the configured database user name: dirinst1 selects
    	// schema-qualified queries, and any other value, or null, selects unqualified ones.
    	String dbUser = EnsembleDataLayerActivator.getCurrentlyConfiguredDB2UserName();

    	if (dbUser != null && dbUser.equals("dirinst1"))
    	{
    		// queries qualified with the dirinst1 schema
        	SEMA_JPA_FETCH_VSC = "Select x from dirinst1.VirtualSystemCollectionImpl x WHERE x.id = ";
        	SEMA_JPA_FETCH_ALL_VSC = "Select x from dirinst1.VirtualSystemCollectionImpl x";
        	// MAX and MIN are limited by sign, so ordinary and default ids are allocated from
        	// separate ranges.
        	SEMA_JPA_FETCH_MAX_VSC_ID = "Select MAX(x.id) from dirinst1.VirtualSystemCollectionImpl x where x.id > 0";
        	SEMA_JPA_FETCH_MIN_DEFAULT_VSC_ID = "Select MIN(x.id) from dirinst1.VirtualSystemCollectionImpl x where x.id < 0";
        	SEMA_JPA_FETCH_ALL_DEFAULT_VSCS = "Select x from dirinst1.VirtualSystemCollectionImpl x where x.id < 0";
            SEMA_JPA_FETCH_VSC_BY_OID =  "Select x from dirinst1.VirtualSystemCollectionImpl x WHERE x.oid = ";

    	}
    	else
    	{
    		SEMA_JPA_FETCH_VSC = "Select x from VirtualSystemCollectionImpl x WHERE x.id = ";
    		SEMA_JPA_FETCH_ALL_VSC = "Select x from VirtualSystemCollectionImpl x";
    		SEMA_JPA_FETCH_MAX_VSC_ID = "Select MAX(x.id) from VirtualSystemCollectionImpl x where x.id > 0";
    		SEMA_JPA_FETCH_MIN_DEFAULT_VSC_ID = "Select MIN(x.id) from VirtualSystemCollectionImpl x where x.id < 0";
    		SEMA_JPA_FETCH_ALL_DEFAULT_VSCS = "Select x from VirtualSystemCollectionImpl x where x.id < 0";
            SEMA_JPA_FETCH_VSC_BY_OID =  "Select x from VirtualSystemCollectionImpl x WHERE x.oid = ";
    	}

        if ( LOGGER.isLoggable(Level.FINEST) ) LOGGER.exiting(CLASS, "initialize()");

    }
    
// ****************************************************************************************** 
// OpenJPA Enhanced JPA Methods
// ****************************************************************************************** 
    
 public void setId(Long particularValue) { pcSetid(this, particularValue); }
 
	/**
	 * Never assigned, so it stays 0 and each absolute field index equals the local index used in
	 * the switches and pc* helpers.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * Left null and passed to PCRegistry.register as the persistent superclass.
	 */
	private static Class pcPCSuperclass;

	/**
	 * Transient, so it is not serialized. A null value means the instance is unmanaged, and every
	 * pc* helper then falls back to direct field access.
	 */
	protected transient StateManager pcStateManager;
 
	/**
	 * The names are in alphabetical order, and each name's position is the field index used by
	 * pcFieldTypes, pcFieldFlags, every switch below and the pc* helpers. Adding or reordering a
	 * field therefore means changing all of them together with pcGetManagedFieldCount. Fields not
	 * named here, such as vs_Delete, are not managed.
	 */
	private static String[] pcFieldNames = { "automationPolicy", "availabilityPolicy", "ensemble", "id", "images", "name", 
    		                    "oid", "placementRequirements", "relocationResiliency", "remoteRestartResiliency", 
    		                    "requestToken", "schemaVersion", "sections", "securityRequirements", "state", "storageRequirements", 
    		                    "stringValue1", "virtualServers" };

    /**
     * Class objects cached on first use by classForName; each ternary below loads a class once and
     * then reuses it.
     */
    static Class stringClass, ensembleImplClass, longClass, collectionClass, vscImplClass;

    /**
     * One type per name, in the same order: images and virtualServers are declared as
     * java.util.Collection, and ensemble as EnsembleImpl.
     */
    private static Class[] pcFieldTypes = new Class[]
	{ (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), 
      (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), 
      (ensembleImplClass != null) ? ensembleImplClass : (ensembleImplClass = classForName("com.ibm.ensemble.local.data.impl.EnsembleImpl"))
      , (longClass != null) ? longClass : (longClass = classForName("java.lang.Long"))
      , (collectionClass != null) ? collectionClass : (collectionClass = classForName("java.util.Collection"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (longClass != null) ? longClass : (longClass = classForName("java.lang.Long"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))
      , (collectionClass != null) ? collectionClass : (collectionClass = classForName("java.util.Collection"))
	};
    /**
     * One flag byte per managed field, in pcFieldNames order, passed to PCRegistry.register.
     */
    private static byte[] pcFieldFlags = new byte[]
       { 26, 26, 10, 26, 5, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 10 };

    /**
     * Runs after the static arrays above are initialized, because static initializers run in
     * source order; placed above them, it would register null arrays. Registration also builds one
     * instance through the no-argument constructor.
     */
    static
    {
        PCRegistry.register((vscImplClass != null) ? vscImplClass : (vscImplClass = classForName("com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "VirtualSystemCollectionImpl", new VirtualSystemCollectionImpl());
    }

    public int pcGetEnhancementContractVersion()
	{
		return 2;
	}    

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, which lets it be
     * called inside static field initializers.
     */
    static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * Sets all 18 managed fields to null, overriding initializers such as the empty collections
     * and default policies.
     */
    protected void pcClearFields()
	{
		automationPolicy = null;
		this.availabilityPolicy = null;
		this.ensemble = null;
		this.id = null;
		this.images = null;
		this.name = null;
		this.oid = null;
		this.placementRequirements = null;
		this.relocationResiliency = null;
		this.remoteRestartResiliency = null;
		this.requestToken = null;
		this.schemaVersion = null;
		this.sections = null;
		this.securityRequirements = null;
		this.state = null;
		this.storageRequirements = null;
		this.stringValue1 = null;
		this.virtualServers = null;
	}
    
    /**
     * Creates an instance for the given state manager. With clear set, the initialized defaults
     * are wiped first, and then id is copied from the LongId oid.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
	{
		VirtualSystemCollectionImpl result = new VirtualSystemCollectionImpl();

		if (clear)
		{
			result.pcClearFields();
		}
		result.pcStateManager = stateManager;
		result.pcCopyKeyFieldsFromObjectId(oid);

		return result;
	}

    /**
     * Same as the variant above but without an oid, so id stays at its null default.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
    {
		VirtualSystemCollectionImpl result = new VirtualSystemCollectionImpl();

		if (clear)
		{
			result.pcClearFields();
		}
		result.pcStateManager = stateManager;

		return result;
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 18;
    }

    /**
     * Pulls the state manager's value for one field into this object. Example: index 3, with no
     * inherited fields, fills id. A negative local index, or one above 17, throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0) throw new IllegalArgumentException();
        switch (i)
        {
	        case 0:  automationPolicy = pcStateManager.replaceStringField(this, index); return;
	        case 1:
	            availabilityPolicy = pcStateManager.replaceStringField(this, index);
	            return;
	        case 2: ensemble = (EnsembleImpl)pcStateManager.replaceObjectField(this, index); return;
	        case 3: id = (Long)pcStateManager.replaceObjectField(this, index); return;
	        case 4: images = (Collection)pcStateManager.replaceObjectField(this, index); return;
	        case 5: name = pcStateManager.replaceStringField(this, index); return;
	        case 6: oid = (Long)pcStateManager.replaceObjectField(this, index); return;
	        case 7: placementRequirements = pcStateManager.replaceStringField(this, index); return;
	        case 8: relocationResiliency = pcStateManager.replaceStringField(this, index); return;
	        case 9: remoteRestartResiliency = pcStateManager.replaceStringField(this, index); return;
	        case 10:  requestToken = pcStateManager.replaceStringField(this, index); return;
	        case 11:  schemaVersion = pcStateManager.replaceStringField(this, index); return;
	        case 12: sections = pcStateManager.replaceStringField(this, index); return;
	        case 13: securityRequirements = pcStateManager.replaceStringField(this, index); return;
	        case 14: state = pcStateManager.replaceStringField(this, index); return;
	        case 15: storageRequirements = pcStateManager.replaceStringField(this, index); return;
	        case 16:  stringValue1 = pcStateManager.replaceStringField(this, index); return;
	        case 17: virtualServers = (Collection)pcStateManager.replaceObjectField(this, index); return;
	        default: throw new IllegalArgumentException();
        }
    }

    	/**
    	 * Applies pcReplaceField to each index in array order; an invalid index stops the loop
    	 * with the earlier fields already replaced.
    	 */
    	public void pcReplaceFields(int[] indices)
	{
		for (int i = 0; i < indices.length; ++i)
		{
			pcReplaceField(indices[i]);
		}
	}    
    
	/**
	 * The reverse of pcReplaceField: hands the current value of one field to the state manager,
	 * using the same index mapping.
	 */
	public void pcProvideField(int index)
	{
		int i = index - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch (i)
	   {
		   case 0:  pcStateManager.providedStringField(this, index, automationPolicy); return;
		   case 1: pcStateManager.providedStringField(this, index, availabilityPolicy); return;
		   case 2: pcStateManager.providedObjectField(this, index, ensemble); return;
		   case 3: pcStateManager.providedObjectField(this, index, id); return;
		   case 4: pcStateManager.providedObjectField(this, index, images); return;
		   case 5: pcStateManager.providedStringField(this, index, name); return;
		   case 6: pcStateManager.providedObjectField(this, index, oid); return;
		   case 7: pcStateManager.providedStringField(this, index, placementRequirements); return;
		   case 8: pcStateManager.providedStringField(this, index, relocationResiliency); return;
		   case 9: pcStateManager.providedStringField(this, index, remoteRestartResiliency); return;
		   case 10:  pcStateManager.providedStringField(this, index, requestToken); return;
		   case 11:  pcStateManager.providedStringField(this, index, schemaVersion); return;
		   case 12: pcStateManager.providedStringField(this, index, sections); return;
		   case 13: pcStateManager.providedStringField(this, index, securityRequirements); return;
		   case 14: pcStateManager.providedStringField(this, index, state); return;
		   case 15: pcStateManager.providedStringField(this, index, storageRequirements); return;
		   case 16: pcStateManager.providedStringField(this, index, stringValue1); return;
		   case 17: pcStateManager.providedObjectField(this, index, virtualServers); return;
		   default:	   throw new IllegalArgumentException();
	   }
	}
	
	public void pcProvideFields(int[] indices)
	{
		for (int i = 0; i < indices.length; ++i)
		{
			pcProvideField(indices[i]);
		}
	}

	/**
	 * Copies one field by reference from another instance, so collections end up shared rather
	 * than duplicated.
	 */
	protected void pcCopyField(VirtualSystemCollectionImpl vscImplClass, int index)
	{
		int i = index - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch (i)
		{
		case 0: automationPolicy = vscImplClass.automationPolicy; return; 
		case 1: availabilityPolicy = vscImplClass.availabilityPolicy; return;
		case 2: ensemble = vscImplClass.ensemble; return;
		case 3: id = vscImplClass.id; return;
		case 4: images = vscImplClass.images; return;
		case 5: name = vscImplClass.name; return;
		case 6: oid = vscImplClass.oid; return;
		case 7: placementRequirements = vscImplClass.placementRequirements; return;
		case 8: relocationResiliency = vscImplClass.relocationResiliency; return;
		case 9: remoteRestartResiliency = vscImplClass.remoteRestartResiliency; return;
		case 10:  requestToken = vscImplClass.requestToken; return;
		case 11:  schemaVersion = vscImplClass.schemaVersion; return;
		case 12: sections = vscImplClass.sections; return;
		case 13: securityRequirements = vscImplClass.securityRequirements; return;
		case 14: state = vscImplClass.state; return;
		case 15: storageRequirements = vscImplClass.storageRequirements; return;
		case 16: stringValue1 = vscImplClass.stringValue1; return;
		case 17: virtualServers = vscImplClass.virtualServers; return;
		default: throw new IllegalArgumentException();
		}
	}    
	
	/**
	 * Both instances must share the same non-null state manager; otherwise
	 * IllegalArgumentException or IllegalStateException is thrown before anything is copied.
	 */
	public void pcCopyFields(Object vscImplClass, int[] indices)
    {
        VirtualSystemCollectionImpl vsc = (VirtualSystemCollectionImpl)vscImplClass;
        if (vsc.pcStateManager != pcStateManager) throw new IllegalArgumentException();
        if (pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < indices.length; ++i)
            pcCopyField(vsc, indices[i]);
    }
	
    /**
     * Each status method below answers from the state manager when one is present and returns null
     * or false for an unmanaged instance.
     */
    public Object pcGetGenericContext()
	{
		return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
	}    

    public Object pcFetchObjectId()
	{
		return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	}

    public boolean pcIsDeleted()
	{
		return (pcStateManager == null) ? false : pcStateManager.isDeleted();
	}

    public boolean pcIsDirty()
	{
		// An unmanaged instance is never dirty. For a managed one, RedefinitionHelper.dirtyCheck
		// is called on the state manager before isDirty is read.
		if (pcStateManager == null) return false;
		RedefinitionHelper.dirtyCheck(pcStateManager);
		return pcStateManager.isDirty();
	}

    public boolean pcIsNew()
	{
		return (pcStateManager == null) ? false : pcStateManager.isNew();
	}

    public boolean pcIsPersistent()
	{
		return (pcStateManager == null) ? false : pcStateManager.isPersistent();
	}

    public boolean pcIsTransactional()
	{
		return (pcStateManager == null) ? false : pcStateManager.isTransactional();
	}

    public boolean pcSerializing()
	{
		return (pcStateManager == null) ? false : pcStateManager.serializing();
	}

    /**
     * Marks a field dirty by name; ignored for an unmanaged instance.
     */
    public void pcDirty(String fieldName)
	{
		if (pcStateManager == null) return;
		pcStateManager.dirty(fieldName);
	}    

    public StateManager pcGetStateManager()
	{
		return pcStateManager;
	}

    public Object pcGetVersion()
	{
		return (pcStateManager == null) ? null : pcStateManager.getVersion();
	}    

    /**
     * An existing state manager picks its own replacement through replaceStateManager; only an
     * unmanaged instance takes the argument directly. The method is synchronized so two
     * replacements on one instance do not interleave.
     */
    public synchronized void pcReplaceStateManager(StateManager pcStateManager)
    throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
        }
        else
        {
            this.pcStateManager = pcStateManager;
        }
    }

	/**
	 * Both pcCopyKeyFieldsToObjectId variants throw InternalException unconditionally.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier pcFieldSupplier, Object pcOid)
	{
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object pcOid)
	{
		throw new InternalException();
	}

	/**
	 * Expects a LongId and stores its value into the id field, index 3, through the consumer; any
	 * other oid type throws ClassCastException.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcFieldConsumer, Object pcOid)
	{
		org.apache.openjpa.util.LongId loid = (org.apache.openjpa.util.LongId)pcOid;
		pcFieldConsumer.storeObjectField(3 + pcInheritedFieldCount, new Long(loid.getId()));
	}    

    /**
     * Same conversion as above, but writes id directly.
     */
    public void pcCopyKeyFieldsFromObjectId(Object pcOid)
	{
		org.apache.openjpa.util.LongId loid = (org.apache.openjpa.util.LongId)pcOid;
		this.id = new Long(loid.getId());
	}

	/**
	 * Builds a LongId from a String; a non-String argument throws ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object pcOid)
    {
        return new org.apache.openjpa.util.LongId(
        		(vscImplClass != null) ? vscImplClass : (vscImplClass = classForName("com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl")), 
        		(String)pcOid);            
    }

	public Object pcNewObjectIdInstance()
    {
        // Builds a LongId from the id field as it stands, without notifying the state manager.
        return new org.apache.openjpa.util.LongId((vscImplClass != null) ? vscImplClass : (vscImplClass = classForName("com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl")), id);            
    }    
    
	/**
	 * Every pc* getter follows this pattern. An unmanaged instance returns the field directly. A
	 * managed one first calls accessingField with the field's index, which lets the state manager
	 * load the value, and then returns the field.
	 */
	protected static final String pcGetautomationPolicy(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null) { return placeholder.automationPolicy; }

		int index = pcInheritedFieldCount + 0;
		placeholder.pcStateManager.accessingField(index);
		return placeholder.automationPolicy;
	}

    /**
     * Every pc* setter follows this pattern. An unmanaged instance assigns the field directly. A
     * managed one does not assign here; it passes the field index, old value and new value to the
     * state manager, which handles the change.
     */
    protected static final void pcSetautomationPolicy(VirtualSystemCollectionImpl placeholder, String newValue)
    {
        if (placeholder.pcStateManager == null)
        {
            placeholder.automationPolicy = newValue;
            return;
        }
        placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 0, placeholder.automationPolicy, newValue, 0);
    }
        
    protected static final String pcGetavailabilityPolicy(VirtualSystemCollectionImpl placeholder)
    {
        if (placeholder.pcStateManager == null)
        {
            return placeholder.availabilityPolicy;
        }
        int i = pcInheritedFieldCount + 1;
        placeholder.pcStateManager.accessingField(i);
        return placeholder.availabilityPolicy;
    }

    protected static final void pcSetavailabilityPolicy(VirtualSystemCollectionImpl placeholder, String newValue)
    {
        if (placeholder.pcStateManager == null)
        {
        	placeholder.availabilityPolicy = newValue;
            return;
        }
        placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 1, placeholder.availabilityPolicy, 
                newValue, 0);
    }

    /**
     * Private, like the images and virtualServers accessors, so outside code reaches this relation
     * only through setEnsemble and getEnsemble.
     */
    private static final EnsembleImpl pcGetensemble(VirtualSystemCollectionImpl placeholder)
    {
        if (placeholder.pcStateManager == null)
        {
            return placeholder.ensemble;
        }
        int i = pcInheritedFieldCount + 2;
        placeholder.pcStateManager.accessingField(i);
        return placeholder.ensemble;
    }
    
    private static final void pcSetensemble(VirtualSystemCollectionImpl placeholder, EnsembleImpl c)
    {
        if (placeholder.pcStateManager == null)
        {
            placeholder.ensemble = c;
            return;
        }
        placeholder.pcStateManager.settingObjectField(placeholder, pcInheritedFieldCount + 2, placeholder.ensemble, c, 0);
    }      
    
    /**
     * Index 3 is id, the same index pcCopyKeyFieldsFromObjectId writes through its field consumer.
     */
    protected static final Long pcGetid(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null)
			return placeholder.id;
		int i = pcInheritedFieldCount + 3;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.id;
	}
    
	protected static final void pcSetid(VirtualSystemCollectionImpl placeholder, Long newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.id = newValue;
			return;
		}
		placeholder.pcStateManager.settingObjectField(placeholder, pcInheritedFieldCount + 3, placeholder.id, newValue, 0);
	}
	
    /**
     * Index 4 is images; a managed read goes through accessingField before the collection is
     * returned.
     */
    private static final Collection pcGetimages(VirtualSystemCollectionImpl placeholder)
    {
        if (placeholder.pcStateManager == null)
        {
            return placeholder.images;
        }
        int i = pcInheritedFieldCount + 4;
        placeholder.pcStateManager.accessingField(i);
        return placeholder.images;
    }
    
    private static final void pcSetimages(VirtualSystemCollectionImpl placeholder, Collection c)
    {
        if (placeholder.pcStateManager == null)
        {
            placeholder.images = c;
            return;
        }
        placeholder.pcStateManager.settingObjectField(placeholder, pcInheritedFieldCount + 4, placeholder.images, c, 0);
    }     
    
    protected static final String pcGetname(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null) return placeholder.name;

		int i = pcInheritedFieldCount + 5;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.name;
	}

    protected static final void pcSetname(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.name = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 5, placeholder.name, newValue, 0);
	}    
    
    /**
     * Index 6 is oid; getOid maps a null read from here to 0.
     */
    protected static final Long pcGetoid(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null)
			return placeholder.oid;
		int i = pcInheritedFieldCount + 6;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.oid;
	}
	
	protected static final void pcSetoid(VirtualSystemCollectionImpl placeholder, Long newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.oid = newValue;
			return;
		}
		placeholder.pcStateManager.settingObjectField(placeholder, pcInheritedFieldCount + 6, placeholder.oid, newValue, 0);
	}      
    
    protected static final String pcGetplacementRequirements(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null)
			return placeholder.placementRequirements;
		int i = pcInheritedFieldCount + 7;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.placementRequirements;
	}
	protected static final void pcSetplacementRequirements(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.placementRequirements = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 7, placeholder.placementRequirements, newValue, 0);
	}    
	
    /**
     * Index 8 holds the raw relocation string that getRelocationResiliency compares against its ON
     * constant.
     */
    protected static final String pcGetrelocationResiliency(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null) { return placeholder.relocationResiliency;}
		int i = pcInheritedFieldCount + 8;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.relocationResiliency;
	}

	protected static final void pcSetrelocationResiliency(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.relocationResiliency = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 8, placeholder.relocationResiliency, newValue, 0);
	}
    
    protected static final String pcGetremoteRestartResiliency(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null) { return placeholder.remoteRestartResiliency;}
		int i = pcInheritedFieldCount + 9;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.remoteRestartResiliency;
	}

    protected static final void pcSetremoteRestartResiliency(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.remoteRestartResiliency = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 9, placeholder.remoteRestartResiliency, newValue, 0);
	}
	
	protected static final String pcGetrequestToken(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null)
		{
			return placeholder.requestToken;
		}
		int i = pcInheritedFieldCount + 10;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.requestToken;
	}

	protected static final void pcSetrequestToken(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.requestToken = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 10, placeholder.requestToken, newValue, 0);
	}
	
	protected static final String pcGetschemaVersion(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null) { return placeholder.schemaVersion; }
		int i = pcInheritedFieldCount + 11;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.schemaVersion;
	}

	protected static final void pcSetschemaVersion(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.schemaVersion = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 11, placeholder.schemaVersion, newValue, 0);
	}    
	
	protected static final String pcGetsections(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null)
		{
			return placeholder.sections;
		}
		int i = pcInheritedFieldCount + 12;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.sections;
	}

	protected static final void pcSetsections(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.sections = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 12, placeholder.sections, newValue, 0);
	}   
	
	protected static final String pcGetsecurityRequirements(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null)
		{
			return placeholder.securityRequirements;
		}
		int i = pcInheritedFieldCount + 13;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.securityRequirements;
	}

	protected static final void pcSetsecurityRequirements(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.securityRequirements = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 13, placeholder.securityRequirements, newValue, 0);
	}
	
	
	protected static final String pcGetstate(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null) {return placeholder.state;}

		int i = pcInheritedFieldCount + 14;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.state;
	}

	protected static final void pcSetstate(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.state = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 14, placeholder.state, newValue, 0);
	}       
	
	protected static final String pcGetstorageRequirements(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null) {return placeholder.storageRequirements;}

		int i = pcInheritedFieldCount + 15;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.storageRequirements;
	}

	protected static final void pcSetstorageRequirements(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.storageRequirements = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 15, placeholder.storageRequirements, newValue, 0);
	}    
	
	/**
	 * Index 16 holds the priority text read by getWorkloadPriority and getPriority.
	 */
	protected static final String pcGetstringValue1(VirtualSystemCollectionImpl placeholder)
	{
		if (placeholder.pcStateManager == null) return placeholder.stringValue1;

		int i = pcInheritedFieldCount + 16;
		placeholder.pcStateManager.accessingField(i);
		return placeholder.stringValue1;
	}

	protected static final void pcSetstringValue1(VirtualSystemCollectionImpl placeholder, String newValue)
	{
		if (placeholder.pcStateManager == null)
		{
			placeholder.stringValue1 = newValue;
			return;
		}
		placeholder.pcStateManager.settingStringField(placeholder, pcInheritedFieldCount + 16, placeholder.stringValue1, newValue, 0);
	}		
	/**
	 * Index 17 is the last managed field, matching a count of 18.
	 */
	private static final Collection pcGetvirtualServers(VirtualSystemCollectionImpl placeholder)
    {
        if (placeholder.pcStateManager == null)
        {
            return placeholder.virtualServers;
        }
        int i = pcInheritedFieldCount + 17;
        placeholder.pcStateManager.accessingField(i);
        return placeholder.virtualServers;
    }
    
    private static final void pcSetvirtualServers(VirtualSystemCollectionImpl placeholder, Collection c)
    {
        if (placeholder.pcStateManager == null)
        {
            placeholder.virtualServers = c;
            return;
        }
        placeholder.pcStateManager.settingObjectField(placeholder, pcInheritedFieldCount + 17, placeholder.virtualServers, c, 0);
    }     

    /**
     * With no state manager and no usable detached state, the result is null rather than FALSE,
     * because pcisDetachedStateDefinitive returns false; callers must handle a null result.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            // persistence-capable class: delegate to state manager
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            // no usable detached state
            if (pcisDetachedStateDefinitive()) {
                // definitive implementation, so return false
                return Boolean.FALSE;
            } else {
                // non-definitive, so return null
                return null;
            }
        } else {
            // a detached state is present, so the object is detached
            return Boolean.TRUE;
        }
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * Transient, so it is lost on Java serialization; it is set and read only through the two
     * accessors below.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object oid) {
        pcDetachedState = oid;
    }    
	
// ****************************************************************************************** 
// End OpenJPA Enhanced JPA Methods
// ****************************************************************************************** 

}
