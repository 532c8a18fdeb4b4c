/*
 * Persists one ensemble row with its scalar settings, a set of members and a set of virtual system
 * collections, and exposes them through the Ensemble API. The API methods read and write fields
 * through the pc accessor methods near the end of the class. Those accessors report each read and
 * change to pcStateManager when one is attached, and touch the fields directly when none is. Most
 * public setters ignore null and unchanged values and call _begin() only before a real write.
 * Several columns hold values their names do not suggest: description is the storage pool OID,
 * stringValue1 to stringValue4 hold energy policy, optimization policy, interval and a count, and
 * vimAddress packs eleven ##-separated parts.
 */
package com.ibm.ensemble.local.data.impl;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayerActivator;
import com.ibm.ensemble.local.data.Member;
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
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

/**
 * Persistent entity enhanced for OpenJPA that represents an ensemble,
 * stored in the LRTM_POOL table.
 * An ensemble holds a collection of members and a collection of
 * virtual system collections; members can be added and removed.
 */

@Entity(name="EnsembleImpl")
@Table(name="LRTM_POOL")

public class EnsembleImpl extends Ensemble implements PersistenceCapable{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    // logging variables
    protected static final Class<EnsembleImpl> CLASS = EnsembleImpl.class;
    /**
     * Class name passed to LOGGER.entering and LOGGER.exiting so trace records from this class can
     * be matched up.
     */
    protected static final String CLASSNAME = CLASS.getName();
   

	/**
	 * JPQL text chosen by initialize() and null until it runs. The single-ensemble form carries a
	 * %s placeholder for String.format, and the BY_OID form ends with "= " so the caller appends
	 * the oid value.
	 */
	public static String SEMA_JPA_FETCH_ENSEMBLES;
	public static String SEMA_JPA_FETCH_ENSEMBLE;
	public static String SEMA_JPA_FETCH_ENSEMBLE_BY_OID;
	
	// Positions of the values packed into vimAddress, separated by ##
	public static final int VM_STORAGE_NAME=0;
	/**
	 * Read only as a slot that setStorageName carries through unchanged when it rebuilds the
	 * string; no getter in this class returns it.
	 */
	public static final int VM_STORAGE_GUID=1;
	/**
	 * Slots 2 to 10 are only split out and joined back by setStorageName, so their contents
	 * survive a storage name change.
	 */
	public static final int VM_RESERVED_2=2;
	public static final int VM_RESERVED_3=3;
	public static final int VM_RESERVED_4=4;
	public static final int VM_RESERVED_5=5;
	public static final int VM_RESERVED_6=6;
	public static final int VM_RESERVED_7=7;
	public static final int VM_RESERVED_8=8;
	public static final int VM_RESERVED_9=9;
	public static final int VM_RESERVED_10=10;
	/**
	 * Eleven "0" parts joined by ##, one for each index 0 to 10. A fresh vimAddress therefore
	 * splits into exactly the eleven slots that setStorageName rebuilds.
	 */
	public static final String VM_INITIAL_VALUE = "0##0##0##0##0##0##0##0##0##0##0";
	
    /**
     * Primary key, filled by the named UUID generator when the entity is persisted. An unsaved
     * instance has a null id unless setId was called, and pcCopyKeyFieldsFromObjectId also writes
     * this field.
     */
    @Id
    @Column(name="ID", length=255)
    @GeneratedValue(strategy=GenerationType.AUTO, generator="uuid-type4-hex")
    protected String id;

    /**
     * Numeric identifier kept apart from the string key. setOid ignores null and equal values, and
     * SEMA_JPA_FETCH_ENSEMBLE_BY_OID filters on it.
     */
    @Basic
    @Column(name="OID")
    protected Long oid; 

    /**
     * Free text with no validation: setType stores any non-null value that differs from the
     * current one.
     */
    @Basic
    @Column(name="TYPE", length=255)
    protected String type;

    /**
     * Starts as HIGHLY_RESILIENT_ON. setPolicy accepts only HIGHLY_RESILIENT_ON or
     * HIGHLY_RESILIENT_OFF, so other input leaves the value as it was.
     */
    @Basic
    @Column(name="POLICY", length=255)
    protected String policy = Ensemble.HIGHLY_RESILIENT_ON;

    /**
     * Set through setName, which ignores null, so a name can be replaced but never cleared through
     * the API.
     */
    @Basic
    @Column(name="NAME", length=255)
    protected String name;

    /**
     * Starts as "0". getStoragePoolOID and setStoragePoolOID read and write this same column, and
     * toString prints it under the storageOID label.
     */
    @Basic
    @Column(name="DESCRIPTION", length=255)
    protected String description = "0";

    /**
     * Packed ##-separated string. Only slot VM_STORAGE_NAME is read or changed here, by
     * getStorageName and setStorageName.
     */
    @Basic
    @Column(name="VIMADDRESS", length=255)
    protected String vimAddress = VM_INITIAL_VALUE;

   /**
     * Members in this ensemble
     */
    @OneToMany(cascade=CascadeType.ALL,  mappedBy="ensemble")
    protected Set<MemberImpl> members = new HashSet<MemberImpl>();
    
    /**
     * Once set, it cannot be cleared through the API, because setImageLibraryLocation ignores
     * null.
     */
    @Basic
    @Column(name="IMAGE_LIB_LOC", length=255)
    protected String imageLibraryLocation;

        
    /**
     * Virtual System Collection
     */
    @OneToMany(cascade=CascadeType.ALL, mappedBy="ensemble")
    protected Set<VirtualSystemCollectionImpl> virtualSystemCollections = new HashSet<VirtualSystemCollectionImpl>();
    
    /**
     * Energy policy column. getEnergyPolicy returns ENERGY_MANAGEMENT_OFF when it is null, which
     * is also its starting value.
     */
    @Basic
    @Column(name="STRING_VALUE1", length=255)
    protected String stringValue1 = Ensemble.ENERGY_MANAGEMENT_OFF;

    /**
     * Optimization policy column. getOptimizationPolicy returns OPTIMIZATION_MANAGEMENT_OFF when
     * it is null.
     */
    @Basic
    @Column(name="STRING_VALUE2", length=255)
    protected String stringValue2 = Ensemble.OPTIMIZATION_MANAGEMENT_OFF;
    
    /**
     * Optimization interval in milliseconds, kept as decimal text. getOptimizationInterval parses
     * it with Long.valueOf and setOptimizationInterval writes Long.toString, so 60000 is stored as
     * "60000".
     */
    @Basic
    @Column(name="STRING_VALUE3", length=255)
    protected String stringValue3 = "1800000";
    
    /**
     * The only column whose setter has no null or equality guard, so setJUnitString can store null
     * and always calls _begin().
     */
    @Basic
    @Column(name="JUNIT_STRING", length=50)
    protected String junitString = null;
    
    /**
     * The viosNgCnt value as decimal text in a 10-character column. getVIOSNgCNT parses it with
     * Integer.valueOf, so non-numeric text fails only on read.
     */
    @Basic
    @Column(name="STRING_VALUE4", length=10)
    protected String stringValue4 = "0";
    
    /**
     * No-arg constructor.
     */
    public EnsembleImpl () {
    }

    /**
     * EnsembleImpl constructor.
     * @param       name of the ensemble
     * @param       type of the ensemble
     * @param       policy of the ensemble
     */
    public EnsembleImpl (final String name, final String type, final String policy) 
    {
        // Goes through the setters, not the fields. A null argument therefore keeps the field's
        // starting value, and an unknown policy is logged and leaves HIGHLY_RESILIENT_ON in place.
        setName(name);
        setType(type);
        setPolicy(policy);
    }

 
	/**
     * Returns the unique identifier for the Ensemble
     * @return the ID for this ensemble.
     */
    @Override
    public String getId() {
        // Reads through pcGetid so that a managed instance reports the access. The result is null
        // until the generator or setId fills the key.
        return pcGetid(this);
     }

    /**
     * Adds the specified member to the ensemble.
     * @param member - member to add.
     */
    @Override
    public void addMember(final Member member) {
    	// Looks up the managed MemberImpl by the argument's id through the entity manager, so the
    	// set receives that instance rather than the caller's object. A null argument or an
    	// unknown id ends in the warning branch with no change.
    	MemberImpl memberImpl = (member == null) ? null : this.getEM().find(MemberImpl.class, member.getId());
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "addMember()");
        }
        if (memberImpl != null) {
        	// The found member gets the same entity manager as this ensemble before it is added.
        	memberImpl.setEM(this.getEM());
            _begin();
            // Rebuilds the set when the field is null, for example after pcClearFields nulled it,
            // so the add below cannot fail on a missing collection.
            if (pcGetmembers(this) == null) {
                pcSetmembers(this, new HashSet<MemberImpl>());
            }
            // Adding a member already in the set leaves the set unchanged. The database link comes
            // from the member-side ensemble field named in mappedBy, not from this set.
            pcGetmembers(this).add(memberImpl);
        } else {
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(
                        " No member was passed.".trim(), // arg0
                        null,                       // arg1
                        LOGGER                      // arg2
                );
            }
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "addMember()");
        }
    }
    
    /**
     * Removes the specified MemberImpl from the collection of members within an Ensemble
     * @param member
     */
    @Override
    public void removeMember(final Member member) {
    	// Casts instead of looking up. An argument that is not a MemberImpl throws
    	// ClassCastException before any logging, and removal relies on the set's equals and
    	// hashCode match.
    	MemberImpl memberImpl = (MemberImpl)member;
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "removeMember()");
        }
        if (memberImpl != null) {
            _begin();
            // Expects members to be non-null here, unlike addMember, which rebuilds a missing set.
            pcGetmembers(this).remove(memberImpl);
        } else {
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(
                        " No member was passed.".trim(), // arg0
                        null,                       // arg1
                        LOGGER                      // arg2
                );
            }
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "removeMember()");
        }
    }

     
    /**
     * Returns true if there are no members associated with the ensemble.
     */
    public boolean isMembersEmpty() {
        // Reads the set without a null check, so it expects members to be loaded or initialized.
        // getNumberOfMembers is the count that tolerates null.
        return pcGetmembers(this).isEmpty();
    }

    /**

     * Gets the list of IDs for all members within this ensemble.
     * @return - collection of member IDs.
     */
    @Override
    public Iterator<Long> getMembers() {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getMembers()");
        }
        // Copies each member's id into a new list and returns that list's iterator. Removing
        // through the iterator changes only the copy, not the ensemble.
        Collection<Long> mbrIDs = new ArrayList<Long>();
        Iterator<MemberImpl> iter = pcGetmembers(this).iterator();
        while (iter.hasNext()) {

            MemberImpl tmp = 
                            iter.next();
            mbrIDs.add(tmp.getId());
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getMembers()");
        }

        return mbrIDs.iterator();
    }
    
  
    /**
     * Returns a String representation of an Ensemble.
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Delegates to the full view, which also lists the virtual system collections.
        return toString(true);
    }

    /**
     * Returns a String representation of an Ensemble.
     * @param allData   true (default) - returns all data within this object
     *                        false - returns a partial view of the object data       
     * @return String   the toString() based on the value of allData
     */
    @Override
    public String toString(final boolean allData) {
        // Labels follow what each column holds rather than its name: stringValue1 is the energy
        // policy, stringValue2 the optimization policy, stringValue3 the interval, stringValue4
        // viosNgCnt and description the storage OID.
        StringBuffer sb = new StringBuffer(2000); // initial capacity

        sb.append("\n");
        sb.append(">>> start EnsembleImpl");
        sb.append("\n id:                 ");
        sb.append(pcGetid(this));
        sb.append("\n OID:                ");
        sb.append(pcGetoid(this));
        
        sb.append("\n name:               ");
        sb.append(pcGetname(this));
        sb.append("\n policy:             ");
        sb.append(pcGetpolicy(this));
        sb.append("\n energyPolicy:       ");
        sb.append(pcGetstringValue1(this));
        sb.append("\n optimizationPolicy: ");
        sb.append(pcGetstringValue2(this));
        sb.append("\n optimizationInt:    ");
        // Passes the interval text and width 20 to BaseUtils.padRight, then appends the unit note.
        sb.append(BaseUtils.padRight(pcGetstringValue3(this), 20) + " (Optimization interval is in milliseconds.) ");
        sb.append("\n type:               ");
        sb.append(pcGettype(this));
        sb.append("\n viosNgCnt:          ");
        sb.append(pcGetstringValue4(this));
        sb.append("\n storageOID:         ");
        sb.append(pcGetdescription(this));
        sb.append("\n Members: ");
        sb.append("\n -------- ");
        // A null or empty set prints None. Each member is rendered with the same allData flag, so
        // the partial view carries down to members.
        if ((pcGetmembers(this) == null) || (pcGetmembers(this).isEmpty())) {
            sb.append("\n None");
        } else {
            Iterator<MemberImpl> iter = pcGetmembers(this).iterator();
            while (iter.hasNext()) {
            	MemberImpl eClass = iter.next();
                sb.append(eClass.toString(allData));
            }
        }    
        // Collections appear only in the full view. String.valueOf on an Object prints "null" for
        // a null element instead of throwing.
        if (allData == true) {
            sb.append("\n VirtualSystemDefinitions: ");
            sb.append("\n ------------------------- ");
            if ((pcGetvirtualSystemCollections(this) == null)||(pcGetvirtualSystemCollections(this).isEmpty())) {
                sb.append("\nNone");
            } else {
            	Iterator<VirtualSystemCollectionImpl> iter = pcGetvirtualSystemCollections(this).iterator();
	            while (iter.hasNext()) {
	            	VirtualSystemCollectionImpl vsc = iter.next();
	                sb.append(String.valueOf((Object)vsc));
	            }
            }
        }
        sb.append("\n<<< end EnsembleImpl");
        return sb.toString();
    }

    /**
     * Returns a collection of virtual system collections
     * @return the virtual system collections for this Ensemble.
     */
    @Override
    public Collection<VirtualSystemCollection> getVirtualSystemCollections() 
    {
        // Builds a new list of the same instances and gives each one this ensemble's entity
        // manager along the way. Changing the list leaves the persistent set alone, but the
        // elements are shared.
        List<VirtualSystemCollection> vscs =new ArrayList<VirtualSystemCollection>();
        Iterator<VirtualSystemCollectionImpl> it = pcGetvirtualSystemCollections(this).iterator();
        while(it.hasNext()) {
        	VirtualSystemCollection vsc =  it.next();
        	vsc.setEM(getEM());
            vscs.add(vsc);
        }
        return vscs;
    }
    
    /**
     * Gets the number of member instances
     * @return int number of Member objects
     */
    public int getNumberOfMembers() {
        // Returns 0 when the set is null and the set size otherwise.
        if (pcGetmembers(this) != null)
            return pcGetmembers(this).size();
        else
            return 0;
    }
    
    
    /**
     * Works like getVirtualSystemCollections, but for members: a null set gives an empty list,
     * null elements are skipped, and each member gets this ensemble's entity manager.
     */
    public Collection<Member> getMemberCollection()
    {
    	List<Member>mCollection = new ArrayList<Member>();
           
        if(pcGetmembers(this)==null)
                return mCollection;
        Iterator<MemberImpl> iter = pcGetmembers(this).iterator();
        while (iter.hasNext()){
        	MemberImpl mem = iter.next();
        	if(mem==null)
        		continue;
        	mem.setEM(getEM());
        	mCollection.add(mem);
        }
        return mCollection;
    }
 
    /**
     * Adds the specified virtualSystemCollection to the collection of virtualSystemCollections within this Ensemble
     * @param VirtualSystemCollection to add.
     */
    @Override
    public void addVirtualSystemCollection(VirtualSystemCollection virtualSystemCollection)
    {
        // A null argument returns silently, without the warning that a failed lookup produces
        // below.
        if(virtualSystemCollection==null)
            return;
    	
    	// Same pattern as addMember: the managed instance found by id is what enters the set.
    	VirtualSystemCollectionImpl vsc= this.getEM().find(VirtualSystemCollectionImpl.class, virtualSystemCollection.getId());
        if (vsc == null) {
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" No virtual system collection found. ".trim(), null, LOGGER);
            }
            return;
        }
        vsc.setEM(this.getEM());
        // _begin() runs only after a successful lookup, so a failed add records nothing.
        _begin();
    	pcGetvirtualSystemCollections(this).add(vsc);
	}

    /**
     * Removes the specified VirtualSystemCollection from the collection of VirtualSystemCollections within an Ensemble
     * @param virtualSystemCollection
     */
    @Override
    public void removeVirtualSystemCollection(VirtualSystemCollection virtualSystemCollection)
	{
	    // Casts as removeMember does. A null argument returns without a warning, and _begin() runs
	    // only when there is an element to remove.
	    VirtualSystemCollectionImpl vsc = (VirtualSystemCollectionImpl)virtualSystemCollection;
        if (vsc != null) {
            _begin();
            pcGetvirtualSystemCollections(this).remove(vsc);
        }
	}
    
  
    /**
     * Delete this Ensemble from the database.
     */
    @Override
    public void delete() {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "delete()");
        }
        
        // The INFO message calls toString(), which walks members and collections. Any exception
        // raised there is caught and logged so that the removal below still runs.
        try {
            if (LOGGER.isLoggable(Level.INFO)) {
                LOGGER.log ( Level.INFO,
                              new StringBuilder()
                             .append(CLASS)
                             .append(".")
                             .append("delete()")
                             .append("\n")
                             .append(" After update to Resource Caching Service. ")
                             .append("\n")
                             .append(" systemPool:         ")
                             .append(toString())
                             .toString()
                            );
            }
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.INFO)) {
                LOGGER.log ( Level.INFO,
                              new StringBuilder()
                             .append(CLASS)
                             .append(".")
                             .append("delete()")
                             .append("\n")
                             .append(" exception:          ")
                             .append(e.toString())
                             .toString(),
                             e                                              
                            );
            }
        }

        // Deletion is done by the inherited remove(), and it is reached whether or not the logging
        // above failed.
        remove();
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "delete()");
        }
    }

    /**
     * Gets the OID of the ensemble.
     * @return the OID
     */
    @Override
    public Long getOid() {
        return pcGetoid(this);
    }
    

    /**
     * Gets the image library location.
     * @return  The image library location.
     */  
    @Override
    public String getImageLibraryLocation() {
        return pcGetimageLibraryLocation(this);
    }
         
    /**
     * Gets the Ensemble name
     * @return String
     */
    @Override
    public String getName() {
        return pcGetname(this);
    }

    @Override
    public String getDescription() {
    	// Returns the same column as getStoragePoolOID.
    	return pcGetdescription(this);
    }
    
    /**
     * Gets the Storage Pool OID (kept in the description column)
     * @return String
     */
    @Override
    public String getStoragePoolOID(){
    	return pcGetdescription(this);
    }    
    
    /**
     * Sets the Storage Pool OID (kept in the description column)
     * @param oid - Storage pool <tt>oid</tt>.
     */
    @Override
    public void setStoragePoolOID(String oid) {
        // Unlike setDescription, this writes the same column with no null or equality check, so it
        // always calls _begin() and can store null.
        _begin();
        pcSetdescription(this, oid);
    }
    
    /**
     * Gets the policy of the ensemble.
     * @return {@link #HIGHLY_RESILIENT_OFF} | {@link #HIGHLY_RESILIENT_ON}
     */
    @Override
    public String getPolicy() {
        // Can return null on an instance built through pcNewInstance with clear set, because the
        // starting value comes only from the field initializer.
        return pcGetpolicy(this);
    }

    /**
     * Gets the Ensemble type
     * @return String
     */
    @Override
    public String getType() {
        return pcGettype(this);
    }

    /**
     * Sets the image library location.
     * @param imageLibraryLocation image library location.
     */
    @Override
    public void setImageLibraryLocation(String imageLibraryLocation) {
        // Pattern shared by the guarded setters: null is ignored, and an equal value returns
        // before _begin(), so no change is recorded.
        if (imageLibraryLocation == null)
            return;
        if (imageLibraryLocation.equals(pcGetimageLibraryLocation(this)))
            return;
        _begin();
        pcSetimageLibraryLocation(this, imageLibraryLocation);
    }

    @Override
    public void setOid(Long oid) {
        if (oid == null)
            return;
        // Long.equals compares values, so setting the same number again returns here.
        if (oid.equals(pcGetoid(this))) {
            return;
        }
        _begin();
        pcSetoid(this, oid);
    }

    /**
     * Sets the Ensemble name.
     * @param name of the Ensemble.
     */
    @Override
    public void setName(String name) {
        if (name == null)
            return;
        // The constructor relies on these guards to skip a null name.
        if (name.equals(pcGetname(this)))
            return;
        _begin();
        pcSetname(this, name);
    }

    @Override
    public void setDescription(String description) {
        if (description == null)
            return;
        // Same column as setStoragePoolOID but with guards, so null here leaves the storage pool
        // OID unchanged.
        if (description.equals(pcGetdescription(this)))
            return;
        _begin();
        pcSetdescription(this, description);
    }

    
   /**
    * Sets the policy of the ensemble; any other value is logged and ignored.
    * @param policy {@link #HIGHLY_RESILIENT_OFF} | {@link #HIGHLY_RESILIENT_ON}
    */
    @Override
    public void setPolicy(String policy) {
    	
        if (policy == null)
            return;
        if (policy.equals(pcGetpolicy(this)))
            return;
        
        // A value equal to neither HIGHLY_RESILIENT constant is logged at WARNING and dropped,
        // keeping the previous policy.
        if (!policy.equals(Ensemble.HIGHLY_RESILIENT_OFF) && 
        	!policy.equals(Ensemble.HIGHLY_RESILIENT_ON)) {
	           if (LOGGER.isLoggable(Level.WARNING)) {
	               ErrorLog.logWarningMessage(
	                       " policy:             ".trim() + policy + "  " +
	                       " Invalid policy. ".trim(), // arg0
	                       null,                                 // arg1
	                       LOGGER                                // arg2
	               );
	           }
        	return;
        }
        
        // Reached only for an accepted policy that differs from the current one.
        _begin();
        pcSetpolicy(this, policy);
    }

    /**
     * Sets the  Ensemble type
     * @param type of the Ensemble
     */
    @Override
    public void setType(String type) {
        // Accepts any non-null text, unlike setPolicy, which checks against constants.
        if (type == null)
            return;
        if (type.equals(pcGettype(this)))
            return;
        _begin();
        pcSettype(this, type);
    }

    /**
     * Sets the  Ensemble Id.
     * @param value of the Ensemble
     */
    public void setId(String value) {
        // Writes the key with no guard and no _begin(). Null clears it, and on a managed instance
        // the state manager receives the change.
        pcSetid(this, value);
    }
    
    /**
     * Gets the Ensemble energy policy, {@link #ENERGY_MANAGEMENT_OFF} if none is set.
     */
    @Override
    public String getEnergyPolicy() {
    	if (pcGetstringValue1(this)==null)
    		return Ensemble.ENERGY_MANAGEMENT_OFF;
        return pcGetstringValue1(this);
    }

    /**
     * Sets the Ensemble energy policy.
     * @param energyPolicy
     */
    @Override
    public void setEnergyPolicy (String energyPolicy) {
    	if (energyPolicy == null)
            return;
        // Stores any non-null string; there is no check against the energy constants.
        if (energyPolicy.equals(pcGetstringValue1(this)))
            return;
        _begin();
        pcSetstringValue1(this, energyPolicy);
    }    
    
    /**
     * @return the Ensemble optimization policy, OPTIMIZATION_MANAGEMENT_OFF if none is set.
     */
    @Override
    public String getOptimizationPolicy () {
    	if (pcGetstringValue2(this)==null)
    		return Ensemble.OPTIMIZATION_MANAGEMENT_OFF;
        return pcGetstringValue2(this);
    
    }

    /**
     * Sets the optimization policy
     * @param optimizationPolicy 
     */
    @Override
    public void setOptimizationPolicy (String optimizationPolicy) {
    	if (optimizationPolicy == null)
            return;
        // Stores any non-null string; there is no check against the optimization constants.
        if (optimizationPolicy.equals(pcGetstringValue2(this)))
            return;
        _begin();
        pcSetstringValue2(this, optimizationPolicy);
    }
    
    /**
     * @return the Ensemble optimization policy interval.
     */
    @Override
    public long getOptimizationInterval () {
    	// Null maps to DEFAULT_OPTIMIZATION_INTERVAL. Otherwise the text is parsed, so "1800000"
    	// gives 1800000L, and non-numeric text throws NumberFormatException.
    	if (pcGetstringValue3(this)==null)
    		return Ensemble.DEFAULT_OPTIMIZATION_INTERVAL;
        Long longValue = Long.valueOf(pcGetstringValue3(this));
    	return longValue;
    
    }

    /**
     * Sets the optimization policy interval
     * @param optimizationInterval (in msec)
     */
    @Override
    public void setOptimizationInterval(long optimizationInterval) {
    	Long longValue = optimizationInterval;
    	if (longValue == null)
            return;
        // Compares as decimal text: an interval of 1800000 matches the starting value "1800000"
        // and returns before _begin().
        if (longValue.toString().equals(pcGetstringValue3(this)))
            return;
        _begin();
        pcSetstringValue3(this, longValue.toString());
    }
    
    
    /**
     * @return the viosNgCnt, zero if none is set
     */
    @Override
    public int getVIOSNgCNT (){
    	// Null maps to 0. Otherwise Integer.valueOf parses the text, so "3" gives 3, and
    	// non-numeric text throws NumberFormatException.
    	int viosCnt = 0;
    	
    	if (pcGetstringValue4(this)==null)
    		viosCnt=Integer.valueOf(0);
    	else
    		viosCnt=Integer.valueOf(pcGetstringValue4(this));
    	
    	return viosCnt;    
    }
    
    /**
     * Sets the viosNgCnt
     * @param viosNgCnt 
     */
    @Override
    public void setVIOSNgCNT (String viosNgCnt) {
    	if (viosNgCnt == null)
            return;
        // Stored as given, with no numeric check, so a bad value shows up only when getVIOSNgCNT
        // parses it.
        if (viosNgCnt.equals(pcGetstringValue4(this)))
            return;
        _begin();
        pcSetstringValue4(this, viosNgCnt);
    }
    
 
    
    
    /**
     * Returns the storage name, or null if there is no name.
     * @return the storage name kept in the vim address.
     */ 
    public String getStorageName() {
    	// A null vimAddress or one without "##" gives null; otherwise the first part is returned,
    	// so VM_INITIAL_VALUE gives "0".
    	if (pcGetvimAddress(this)==null) return null;
    	if (!pcGetvimAddress(this).contains("##")) return null;
    	String[] splitValues = pcGetvimAddress(this).split("##");
    	return splitValues[VM_STORAGE_NAME];
    }     
    
    /**
     * Sets the storage name kept in the vim address.
     * @param storageName Storage Name <tt>name</tt>.
     */
    public void setStorageName(String storageName) {
    	String value=null;
        if (storageName == null) return;
        value=storageName;
        // If the vim address is null, start from VM_INITIAL_VALUE
        if (pcGetvimAddress(this) == null) {
        	// A null vimAddress is seeded through pcSetvimAddress before _begin() is reached.
        	pcSetvimAddress(this, VM_INITIAL_VALUE);
        }
        // Needs at least eleven parts, or the indexing below throws
        // ArrayIndexOutOfBoundsException. String.split drops trailing empty strings, so the
        // trailing "##" written below does not create a twelfth part.
        String[] splitValues = pcGetvimAddress(this).split("##");
        // An equal name returns before _begin(), leaving vimAddress as it was.
        if ((splitValues[VM_STORAGE_NAME]!=null)&&(splitValues[VM_STORAGE_NAME].equals(value))) return;
        splitValues[VM_STORAGE_NAME]=value;
        _begin();
        // Joins the eleven slots, each followed by "##", and drops any parts past index 10. For
        // example, setStorageName("s1") on VM_INITIAL_VALUE stores
        // "s1##0##0##0##0##0##0##0##0##0##0##".
        pcSetvimAddress(this,
        		splitValues[VM_STORAGE_NAME]+"##"+
        		splitValues[VM_STORAGE_GUID]+"##"+
        		splitValues[VM_RESERVED_2]+"##"+
        		splitValues[VM_RESERVED_3]+"##"+
        		splitValues[VM_RESERVED_4]+"##"+
        		splitValues[VM_RESERVED_5]+"##"+
        		splitValues[VM_RESERVED_6]+"##"+
        		splitValues[VM_RESERVED_7]+"##"+
        		splitValues[VM_RESERVED_8]+"##"+
        		splitValues[VM_RESERVED_9]+"##"+
        		splitValues[VM_RESERVED_10]+"##"
        		);
    }    
    
    static {
    // The queries start null, so initialize() has to run before any of them is used.
    SEMA_JPA_FETCH_ENSEMBLES = null;
    SEMA_JPA_FETCH_ENSEMBLE = null;
    SEMA_JPA_FETCH_ENSEMBLE_BY_OID = null;
  }
    /**
     * Chooses JPQL whose entity name is prefixed with the configured DB2 user name when that name
     * matches the literal, and unprefixed JPQL otherwise; a null user takes the unprefixed branch.
     * Calling it again re-reads the configured user and replaces all three strings.
     */
    public static void initialize() {
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.entering(CLASSNAME, "initialize()");
        }
        String dbUser = EnsembleDataLayerActivator.getCurrentlyConfiguredDB2UserName();
        if (dbUser != null && dbUser.equals("dirinst1")) {
        	SEMA_JPA_FETCH_ENSEMBLES = "Select x from dirinst1.EnsembleImpl x";
        	SEMA_JPA_FETCH_ENSEMBLE = "Select x from dirinst1.EnsembleImpl x WHERE x.id = '%s'";
        	SEMA_JPA_FETCH_ENSEMBLE_BY_OID = "Select x from dirinst1.EnsembleImpl x WHERE x.oid = ";
        }else{
        	SEMA_JPA_FETCH_ENSEMBLES = "Select x from EnsembleImpl x";
        	SEMA_JPA_FETCH_ENSEMBLE = "Select x from EnsembleImpl x WHERE x.id = '%s'";
        	SEMA_JPA_FETCH_ENSEMBLE_BY_OID = "Select x from EnsembleImpl x WHERE x.oid = ";
        }
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.exiting(CLASSNAME, "initialize()");
        }
    }
    
    @Override
    public String getJUnitString() {
        return pcGetjunitString(this);
    }

    @Override
    public void setJUnitString(String jUnitString) {
        _begin();
        pcSetjunitString(this, jUnitString);
    }

    /**
     * Reports version 2 of the PersistenceCapable enhancement contract to the runtime.
     */
    public int pcGetEnhancementContractVersion ()
    {
        return 2;
    }

    /**
     * Managed field names in alphabetical order. A name's position is its field index in
     * pcFieldTypes, pcFieldFlags, the switches and the pc accessors, so 1 is id and 13 is
     * vimAddress. It must sit above the registration block, because static initializers run in
     * textual order.
     */
    private static String[] pcFieldNames = new String[] {
        "description", "id", "imageLibraryLocation", "junitString", "members", "name", "oid", "policy", "stringValue1", 
        "stringValue2", "stringValue3", "stringValue4", "type", "vimAddress", "virtualSystemCollections"
    };
    /**
     * Class objects are cached on first use by the ternaries in the registration block and in
     * pcNewObjectIdInstance, each looked up once through classForName.
     */
    static Class stringClass;
    private static Class[] pcFieldTypes;
    static Class setClass;
    static Class longClass;
    /**
     * Per-field flags handed to PCRegistry, one entry for each entry in pcFieldNames.
     */
    private static byte[] pcFieldFlags;
    static Class ensembleImplClass;
    /**
     * Never assigned here, so registration passes null as the persistent superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged. Every pc accessor and state query checks it and falls
     * back to direct field access or a fixed answer.
     */
    protected transient StateManager pcStateManager;
    /**
     * Never assigned here, so it stays 0 and each absolute field index equals the local case
     * number in the switches.
     */
    private static int pcInheritedFieldCount;
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can appear
     * inside static initializer expressions.
     */
    static Class classForName (String className)
    {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }
    
    static 
    {
        // Registers with PCRegistry when the class loads: the names, matching types (String except
        // Set for members and virtualSystemCollections and Long for oid), the flags, a null
        // superclass, the alias and a prototype built with the no-arg constructor.
        PCRegistry.register
            (
                (ensembleImplClass != null) ? ensembleImplClass : (ensembleImplClass = classForName ("com.ibm.ensemble.local.data.impl.EnsembleImpl")),
                pcFieldNames,
                (pcFieldTypes = new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), ( stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), (setClass != null) ? setClass : (setClass = classForName ("java.util.Set")), (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), (longClass != null) ? longClass : (longClass = classForName ("java.lang.Long")), (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), ( stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")), (setClass != null) ? setClass : (setClass = classForName ("java.util.Set"))}),
                (pcFieldFlags = new byte[] { 26, 26, 26, 26, 5, 26, 26, 26, 26, 26, 26, 26, 26, 26, 5 }),
                pcPCSuperclass,
                "EnsembleImpl",
                (PersistenceCapable)new EnsembleImpl ()
            );
    }
    
    /**
     * Nulls every managed field, including starting values such as policy, description and
     * vimAddress, so that field values come only from what the state manager supplies.
     */
    protected void pcClearFields ()
    {
        description = null;
        id = null;
        imageLibraryLocation = null;
        junitString = null;
        members = null;
        name = null;
        oid = null;
        policy = null;
        stringValue1 = null;
        stringValue2 = null;
        stringValue3 = null;
        stringValue4 = null;
        type = null;
        vimAddress = null;
        virtualSystemCollections = null;
    }
    
    /**
     * When clear is set, the starting values are wiped first. The key is then copied from oid,
     * which must be a StringId or the cast fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object oid, boolean clear)
    {
        EnsembleImpl result = new EnsembleImpl ();
        if (clear)
        {
            result.pcClearFields ();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return (PersistenceCapable)result;
    }
    
    /**
     * Same, without an object id, so id stays null.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        boolean clear)
    {
        EnsembleImpl result = new EnsembleImpl ();
        if (clear)
        {
            result.pcClearFields ();
        }
        result.pcStateManager = sm;
        return (PersistenceCapable)result;
    }
    
    /**
     * Fifteen, one for each pcFieldNames entry.
     */
    protected static int pcGetManagedFieldCount ()
    {
        return 15;
    }
    
    /**
     * Loads the value the state manager supplies into the field at the given index. Strings use
     * replaceStringField, while Set and Long fields use replaceObjectField with a cast. An index
     * outside 0 to 14 throws IllegalArgumentException.
     */
    public void pcReplaceField (int fieldIndex)
    {
        switch (fieldIndex-pcInheritedFieldCount)
        {
        case 0:
            description = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 1:
            id = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 2:
            imageLibraryLocation = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 3:
            junitString = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 4:
            members = (Set)pcStateManager.replaceObjectField (this, fieldIndex);
            return;
        case 5:
            name = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 6:
            oid = (Long)pcStateManager.replaceObjectField (this, fieldIndex);
            return;
        case 7:
            policy = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 8:
            stringValue1 = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 9:
            stringValue2 = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 10:
            stringValue3 = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 11:
            stringValue4 = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 12:
            type = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 13:
            vimAddress = pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 14:
            virtualSystemCollections = (Set)pcStateManager.replaceObjectField (this, fieldIndex);
            return;
        default:
            throw new IllegalArgumentException ();
        }
    }
    
    /**
     * Works in array order. An invalid index throws after the fields before it have already been
     * replaced.
     */
    public void pcReplaceFields (int[] fields)
    {
        for (int i=0; i<fields.length; i++)
        {
            pcReplaceField (fields[i]);
        }
    }
    
    /**
     * The reverse of pcReplaceField: hands the current field value to the state manager without
     * calling accessingField.
     */
    public void pcProvideField (int fieldIndex)
    {
        switch (fieldIndex-pcInheritedFieldCount)
        {
        case 0:
            pcStateManager.providedStringField(this, fieldIndex, description);
            return;
        case 1:
            pcStateManager.providedStringField(this, fieldIndex, id);
            return;
        case 2:
            pcStateManager.providedStringField(this, fieldIndex, imageLibraryLocation);
            return;
        case 3:
            pcStateManager.providedStringField(this, fieldIndex, junitString);
            return;
        case 4:
            pcStateManager.providedObjectField (this, fieldIndex, members);
            return;
        case 5:
            pcStateManager.providedStringField(this, fieldIndex, name);
            return;
        case 6:
            pcStateManager.providedObjectField (this, fieldIndex, oid);
            return;
        case 7:
            pcStateManager.providedStringField(this, fieldIndex, policy);
            return;
        case 8:
            pcStateManager.providedStringField(this, fieldIndex, stringValue1);
            return;
        case 9:
            pcStateManager.providedStringField(this, fieldIndex, stringValue2);
            return;
        case 10:
            pcStateManager.providedStringField(this, fieldIndex, stringValue3);
            return;
        case 11:
            pcStateManager.providedStringField(this, fieldIndex, stringValue4);
            return;
        case 12:
            pcStateManager.providedStringField(this, fieldIndex, type);
            return;
        case 13:
            pcStateManager.providedStringField(this, fieldIndex, vimAddress);
            return;
        case 14:
            pcStateManager.providedObjectField (this, fieldIndex, virtualSystemCollections);
            return;
        default:
            throw new IllegalArgumentException ();
        }
    }
    
    public void pcProvideFields (int[] fields)
    {
        for (int i=0; i<fields.length; i++)
        {
            pcProvideField (fields[i]);
        }
    }
    
    /**
     * Copies by reference, so Set fields end up shared between the two instances rather than
     * duplicated.
     */
    protected void pcCopyField (EnsembleImpl o, int fieldIndex)
    {
        switch (fieldIndex-pcInheritedFieldCount)
        {
        case 0:
            description = o.description;
            return;
        case 1:
            id = o.id;
            return;
        case 2:
            imageLibraryLocation = o.imageLibraryLocation;
            return;
        case 3:
            junitString = o.junitString;
            return;
        case 4:
            members = o.members;
            return;
        case 5:
            name = o.name;
            return;
        case 6:
            oid = o.oid;
            return;
        case 7:
            policy = o.policy;
            return;
        case 8:
            stringValue1 = o.stringValue1;
            return;
        case 9:
            stringValue2 = o.stringValue2;
            return;
        case 10:
            stringValue3 = o.stringValue3;
            return;
        case 11:
            stringValue4 = o.stringValue4;
            return;
        case 12:
            type = o.type;
            return;
        case 13:
            vimAddress = o.vimAddress;
            return;
        case 14:
            virtualSystemCollections = o.virtualSystemCollections;
            return;
        default:
            throw new IllegalArgumentException ();
        }
    }
    
    public void pcCopyFields (Object pc, int[] fields)
    {
        EnsembleImpl o = (EnsembleImpl)pc;
        // Both instances must share one state manager: a different one throws
        // IllegalArgumentException, and a shared null throws IllegalStateException.
        if (o.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException ();
        }
        if (pcStateManager == null)
        {
            throw new IllegalStateException ();
        }
        for (int i=0; i<fields.length; i++)
        {
            pcCopyField (o, fields[i]);
        }
    }
    
    /**
     * This and the state queries below return a fixed null or false for an unmanaged instance and
     * otherwise ask the state manager.
     */
    public Object pcGetGenericContext ()
    {
        if (pcStateManager == null) 
        {
            return null;
        } 
        else 
        {
            return pcStateManager.getGenericContext ();
        }
    }
    
    public Object pcFetchObjectId ()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        else
        {
            return pcStateManager.fetchObjectId ();
        }
    }
    
    public boolean pcIsDeleted ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isDeleted ();
        }
    }
    
    public boolean pcIsDirty ()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        else
        {
            StateManager sm = this.pcStateManager;
            // Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty.
            RedefinitionHelper.dirtyCheck (sm);
            return sm.isDirty ();
        }
    }
    
    public boolean pcIsNew ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isNew ();
        }
    }
    
    public boolean pcIsPersistent ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isPersistent ();
        }
    }
    
    public boolean pcIsTransactional ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isTransactional ();
        }
    }
    
    public boolean pcSerializing ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.serializing ();
        }
    }
    
    public void pcDirty (String fieldName)
    {
        // Ignored when unmanaged, so marking a field dirty has no effect until a manager is
        // attached.
        if (pcStateManager == null)
        {
            return;
        }
        else
        {
            pcStateManager.dirty (fieldName);
        }
    }
    
    public StateManager pcGetStateManager ()
    {
        return pcStateManager;
    }
    
    public Object pcGetVersion ()
    {
        if (pcStateManager == null) 
        {
            return null;
        } 
        else 
        {
            return pcStateManager.getVersion ();
        }
    }
    
    /**
     * Synchronized so that replacements happen one at a time. An existing manager picks the new
     * one through replaceStateManager, while an unmanaged instance takes sm directly.
     */
    public synchronized void pcReplaceStateManager (StateManager sm)
        throws SecurityException
    {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager (sm);
        }
        else
        {
            pcStateManager = sm;
        }
    }
    
    public void pcCopyKeyFieldsToObjectId (FieldSupplier fs, Object o)
    {
        // Both overloads throw InternalException every time; the key moves only from the object id
        // to the fields, never back.
        throw new InternalException ();
    }
    
    public void pcCopyKeyFieldsToObjectId (Object o)
    {
        throw new InternalException ();
    }
    
    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fc, Object o)
    {
        StringId oid = (StringId)o;
        // Index 1 is id in pcFieldNames, so the StringId value goes to the consumer as the id
        // field.
        fc.storeStringField (1 + pcInheritedFieldCount, oid.getId ());
    }
    
    public void pcCopyKeyFieldsFromObjectId (Object o)
    {
        StringId oid = (StringId)o;
        // Assigns directly, bypassing the state manager; pcNewInstance uses it right after
        // attaching the manager.
        id = oid.getId ();
    }
    
    public Object pcNewObjectIdInstance (Object o)
    {
        // Casts o to String. The class object is looked up once and then cached in
        // ensembleImplClass.
        return new StringId ((ensembleImplClass != null) ? ensembleImplClass : (ensembleImplClass = classForName ("com.ibm.ensemble.local.data.impl.EnsembleImpl")), (String)o);
    }
    
    public Object pcNewObjectIdInstance ()
    {
        // Builds the id from the id field, read directly without notifying the state manager.
        return new StringId ((ensembleImplClass != null) ? ensembleImplClass : (ensembleImplClass = classForName ("com.ibm.ensemble.local.data.impl.EnsembleImpl")), this.id);
    }
    
    /**
     * Every getter below follows this pattern: an unmanaged instance returns the field, and a
     * managed one first calls accessingField with the absolute index (here 0, description) so the
     * manager can load the value.
     */
    protected static final String pcGetdescription (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.description;
        }
        int field = 0+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.description;
    }
    
    /**
     * Every setter below follows this pattern: an unmanaged instance assigns directly, and a
     * managed one passes the old and new values to the state manager instead.
     */
    protected static final void pcSetdescription (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.description = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 0+pcInheritedFieldCount, o.description, v, 0);
        }
    }
    
    /**
     * Index 1, the primary key.
     */
    protected static final String pcGetid (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.id;
        }
        int field = 1+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.id;
    }
    
    protected static final void pcSetid (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.id = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 1+pcInheritedFieldCount, o.id, v, 0);
        }
    }
    
    protected static final String pcGetimageLibraryLocation (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.imageLibraryLocation;
        }
        int field = 2+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.imageLibraryLocation;
    }
    
    protected static final void pcSetimageLibraryLocation (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.imageLibraryLocation = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 2+pcInheritedFieldCount, o.imageLibraryLocation, v, 0);
        }
    }
    
    protected static final String pcGetjunitString (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.junitString;
        }
        int field = 3+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.junitString;
    }
    
    protected static final void pcSetjunitString (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.junitString = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 3+pcInheritedFieldCount, o.junitString, v, 0);
        }
    }
    
    /**
     * Index 4. It returns the live Set, so callers that add to or remove from it change the entity
     * itself.
     */
    protected static final Set pcGetmembers (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.members;
        }
        int field = 4+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.members;
    }
    
    /**
     * Set and Long fields go through settingObjectField rather than settingStringField.
     */
    protected static final void pcSetmembers (EnsembleImpl o, Set v)
    {
        if (o.pcStateManager == null)
        {
            o.members = v;
        }
        else
        {
            o.pcStateManager.settingObjectField(o, 4+pcInheritedFieldCount, o.members, v, 0);
        }
    }
    
    protected static final String pcGetname (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.name;
        }
        int field = 5+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.name;
    }
    
    protected static final void pcSetname (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.name = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 5+pcInheritedFieldCount, o.name, v, 0);
        }
    }
    
    /**
     * Index 6, the only Long field.
     */
    protected static final Long pcGetoid (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.oid;
        }
        int field = 6+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.oid;
    }
    
    protected static final void pcSetoid (EnsembleImpl o, Long v)
    {
        if (o.pcStateManager == null)
        {
            o.oid = v;
        }
        else
        {
            o.pcStateManager.settingObjectField(o, 6+pcInheritedFieldCount, o.oid, v, 0);
        }
    }
    
    /**
     * Index 7, read by setPolicy for its equality check.
     */
    protected static final String pcGetpolicy (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.policy;
        }
        int field = 7+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.policy;
    }
    
    protected static final void pcSetpolicy (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.policy = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 7+pcInheritedFieldCount, o.policy, v, 0);
        }
    }
    
    /**
     * Index 8, the energy policy.
     */
    protected static final String pcGetstringValue1 (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.stringValue1;
        }
        int field = 8+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.stringValue1;
    }
    
    protected static final void pcSetstringValue1 (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.stringValue1 = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 8+pcInheritedFieldCount, o.stringValue1, v, 0);
        }
    }
    
    /**
     * Index 9, the optimization policy.
     */
    protected static final String pcGetstringValue2 (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.stringValue2;
        }
        int field = 9+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.stringValue2;
    }
    
    protected static final void pcSetstringValue2 (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.stringValue2 = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 9+pcInheritedFieldCount, o.stringValue2, v, 0);
        }
    }
    
    /**
     * Index 10, the interval text.
     */
    protected static final String pcGetstringValue3 (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.stringValue3;
        }
        int field = 10+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.stringValue3;
    }
    
    protected static final void pcSetstringValue3 (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.stringValue3 = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 10+pcInheritedFieldCount, o.stringValue3, v, 0);
        }
    }
    
    /**
     * Index 11, the viosNgCnt text.
     */
    protected static final String pcGetstringValue4 (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.stringValue4;
        }
        int field = 11+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.stringValue4;
    }
    
    protected static final void pcSetstringValue4 (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.stringValue4 = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 11+pcInheritedFieldCount, o.stringValue4, v, 0);
        }
    }
    
    protected static final String pcGettype (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.type;
        }
        int field = 12+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.type;
    }
    
    protected static final void pcSettype (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.type = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 12+pcInheritedFieldCount, o.type, v, 0);
        }
    }
    
    /**
     * Index 13. getStorageName calls this up to three times, and each call notifies the manager.
     */
    protected static final String pcGetvimAddress (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.vimAddress;
        }
        int field = 13+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.vimAddress;
    }
    
    protected static final void pcSetvimAddress (EnsembleImpl o, String v)
    {
        if (o.pcStateManager == null)
        {
            o.vimAddress = v;
        }
        else
        {
            o.pcStateManager.settingStringField(o, 13+pcInheritedFieldCount, o.vimAddress, v, 0);
        }
    }
    
    /**
     * Index 14, the last managed field.
     */
    protected static final Set pcGetvirtualSystemCollections (EnsembleImpl o)
    {
        if (o.pcStateManager == null)
        {
            return o.virtualSystemCollections;
        }
        int field = 14+pcInheritedFieldCount;
        o.pcStateManager.accessingField (field);
        return o.virtualSystemCollections;
    }
    
    protected static final void pcSetvirtualSystemCollections (EnsembleImpl o, Set v)
    {
        if (o.pcStateManager == null)
        {
            o.virtualSystemCollections = v;
        }
        else
        {
            o.pcStateManager.settingObjectField(o, 14+pcInheritedFieldCount, o.virtualSystemCollections, v, 0);
        }
    }
    
    /**
     * Detached-state marker consulted by pcIsDetached when no manager is attached. It is
     * transient, so Java serialization skips it.
     */
    private transient Object pcDetachedState;
    
    public Object pcGetDetachedState ()
    {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState (Object detachedState)
    {
        this.pcDetachedState = detachedState;
    }
    
    private boolean pcisDetachedStateDefinitive ()
    {
        // Always false, so pcIsDetached answers null rather than FALSE when nothing else decides.
        return false;
    }
    
    /**
     * A manager decides when present. Otherwise a non-DESERIALIZED detached state or a non-empty
     * id means TRUE, so new EnsembleImpl() gives null and, after setId("a1"), gives TRUE.
     */
    public Boolean pcIsDetached ()
    {
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached ()) return Boolean.TRUE;
            else return Boolean.FALSE;
        }
        
        if (pcGetDetachedState () != null && 
            pcGetDetachedState () != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        if (id != null && !"".equals (id)) return Boolean.TRUE;
        return pcisDetachedStateDefinitive () ? Boolean.FALSE : null;
    }
}
