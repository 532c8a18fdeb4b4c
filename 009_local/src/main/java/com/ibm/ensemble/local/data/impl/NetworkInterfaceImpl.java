/*
 * Persists a network interface's IP address as a row of table LRTM_NIC through OpenJPA by
 * implementing the PersistenceCapable contract. The public accessors never read or write id and
 * ipAddress directly; they go through the static pcGet and pcSet helpers, which use the field
 * outright when no state manager is attached and otherwise report each read or change to
 * pcStateManager. OpenJPA moves values the other way through pcReplaceField, pcProvideField and
 * pcCopyField, which address fields by index: 0 is id and 1 is ipAddress, offset by
 * pcInheritedFieldCount, in the order of pcFieldNames. The static block run at class load
 * registers that metadata with PCRegistry.
 */
package com.ibm.ensemble.local.data.impl;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name = "LRTM_NIC")
public class NetworkInterfaceImpl extends com.ibm.ensemble.local.data.NetworkInterface implements org.apache.openjpa.enhance.PersistenceCapable {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	// the persistent id - needs to be a Long
	@Id @GeneratedValue 
	@Column(name = "ID")
	private Long id;

	// the IP address of the network interface
	@Basic()
	@Column(name = "IP_ADDRESS", length = 255)
	private String ipAddress;

	@Override
	public String getIPAddress() {
		// Reading through pcGetipAddress means an attached state manager is told of the access via
		// accessingField before the value is returned.
		return pcGetipAddress(this);
	}

	@Override
	public void setIPAddress(String ipAddress) {
		// being edited
		_begin();
		// _begin runs before the change; with a state manager attached the new value is handed to
		// settingStringField instead of being assigned here.
		pcSetipAddress(this, ipAddress);
	}

	@Override
	public void delete() throws LocalEnsembleException {
		// call the inherited remove method
		this.remove();
	}

	@Override
	public String toString() {
		// return a formatted string summarizing the class
		return " IPAddress:          " + pcGetipAddress(this);
	}

	@Override
	public Long getId() {
		return pcGetid(this);
	}

	public void setId(Long id) {
		// With a state manager attached, the id is not assigned here but passed on to
		// settingObjectField together with the old value.
		pcSetid(this, id);
	}
	
	
	// JPA constructor
	public NetworkInterfaceImpl() {
		// Also used by both pcNewInstance methods and by the prototype instance the static block
		// registers.
		super();
	}

	public int pcGetEnhancementContractVersion() {
		return 2;
	}

	// the state manager managing this instance, if any
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;



	// this is our superclass if it is a PersistenceCapable
	private static Class pcSuperclass;

	// simple Class accessor
	static Class pcClassForName(String s) {
		try {
			// Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static
			// initializers that call this need no exception handling.
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// Array of names for each field of this class
	private static String[] pcFieldNames = {
		"id", "ipAddress"
	};
	// Array of types for each field of this class
	private static Class[] pcFieldTypes = {
		(NetworkInterfaceImpl.longClass != null ? NetworkInterfaceImpl.longClass :
			(NetworkInterfaceImpl.longClass = pcClassForName("java.lang.Long"))),
		(NetworkInterfaceImpl.stringClass != null ? NetworkInterfaceImpl.stringClass :
			(NetworkInterfaceImpl.stringClass = pcClassForName("java.lang.String")))
	};
	private static byte[] pcFieldFlags = {
		26, 26
	};

	// number of managed fields inherited from superclasses
	private static int pcInheritedFieldCount = 0;

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcClearFields()
	 */
	protected void pcClearFields() {
		// pcNewInstance calls this when a copy or clear is requested, leaving both managed fields
		// null.
		id = null;
		ipAddress = null;
	}
	
	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
		org.apache.openjpa.enhance.StateManager sm, Object oid, boolean copy) {
		NetworkInterfaceImpl o = new NetworkInterfaceImpl();
		if (copy == true) {
			o.pcClearFields();
		}
		o.pcStateManager = sm;
		// The state manager is set first, then id is taken from oid, which must be a LongId or the
		// cast inside throws ClassCastException.
		o.pcCopyKeyFieldsFromObjectId(oid);
		return o;
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
		org.apache.openjpa.enhance.StateManager sm, boolean clear) {
		NetworkInterfaceImpl result = new NetworkInterfaceImpl();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}


	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
	 */
	public void pcReplaceField(int field) {
		// Subtracting pcInheritedFieldCount, which is 0 here, maps OpenJPA's absolute index to
		// this class's own: 0 pulls id, 1 pulls ipAddress from the state manager, and any other
		// index, such as 2, throws IllegalArgumentException.
		switch (field - pcInheritedFieldCount) {
			case 0:
				this.id = (Long) this.pcStateManager.replaceObjectField(this, field);
				return;
			case 1:
				this.ipAddress = this.pcStateManager.replaceStringField(this, field);
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
	 */
	public void pcReplaceFields(int[] fields) {
		// Indexes are handled in array order, so an invalid one stops the loop with the earlier
		// fields already replaced.
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}

	public void pcProvideField(int field) {
		// The reverse of pcReplaceField: pushes the current raw value to the state manager, using
		// the same index mapping.
		switch (field - pcInheritedFieldCount) {
			case 0:
				this.pcStateManager.providedObjectField(this, field, this.id);
				return;
			case 1:
				this.pcStateManager.providedStringField(this, field, this.ipAddress);
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
	 */
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}

	protected void pcCopyField(NetworkInterfaceImpl other, int field) {
		switch (field - pcInheritedFieldCount) {
			case 0:
				// Copies the raw field from the other instance, with no change notification to any
				// state manager.
				this.id = other.id;
				return;
			case 1:
				this.ipAddress = other.ipAddress;
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
	 */
	public void pcCopyFields(Object other, int[] fields) {
		NetworkInterfaceImpl o = (NetworkInterfaceImpl) other;
		// Both instances must share one state manager and it must be non-null; two unmanaged
		// instances pass this first check and then fail the next one with IllegalStateException.
		if (o.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(o, fields[i]);
		}
	}

	// Generic context methods
	public Object pcGetGenericContext() {
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.getGenericContext();
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcFetchObjectId()
	 */
	public Object pcFetchObjectId() {
		// Like the other status queries below, this answers with a neutral value, null or false,
		// for an instance no state manager tracks, and otherwise delegates to the manager.
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.fetchObjectId();
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDeleted()
	 */
	public boolean pcIsDeleted() {
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isDeleted();
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDirty()
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		}
		org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
		// dirtyCheck runs on the manager before isDirty is asked, so the answer reflects that
		// check.
		org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsNew()
	 */
	public boolean pcIsNew() {
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isNew();
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsPersistent()
	 */
	public boolean pcIsPersistent() {
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isPersistent();
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsTransactional()
	 */
	public boolean pcIsTransactional() {
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isTransactional();
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcSerializing()
	 */
	public boolean pcSerializing() {
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.serializing();
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(java.lang.String)
	 */
	public void pcDirty(String fieldName) {
		if (this.pcStateManager == null) {
			return;
		}
		this.pcStateManager.dirty(fieldName);
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetStateManager()
	 */
	public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
		return this.pcStateManager;	
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetVersion()
	 */
	public Object pcGetVersion() {
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.getVersion();
	}

	/**
	 *  
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceStateManager(org.apache.openjpa.enhance.StateManager)
	 */
	public synchronized void pcReplaceStateManager(
		org.apache.openjpa.enhance.StateManager sm)
			throws java.lang.SecurityException {
		// An existing manager decides its own replacement and its return value is kept; only an
		// instance with no manager takes sm directly. The method is synchronized so two
		// replacements on one instance cannot interleave.
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
		throw new org.apache.openjpa.util.InternalException();
	}


	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new org.apache.openjpa.util.InternalException();
	}

		
	/**
	 * Store the key fields of the LongId into the field consumer.
	 * 
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer, java.lang.Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fm, Object oid) {
		LongId o = (LongId) oid;
		// Reads the long out of the LongId and stores it into the consumer as field index 0, the
		// id.
		fm.storeObjectField(0 + pcInheritedFieldCount, new Long(o.getId()));
	}
	

	/**
	 * Replace our key fields using the LongId
	 * 
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(java.lang.Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		LongId o = (LongId) oid;
		// Sets the field directly, without telling any state manager.
		this.id = new Long(o.getId());
	}


	/**
	 * Generate an ObjectId instance from the given string key
	 * 
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(java.lang.Object)
	 */
	public Object pcNewObjectIdInstance(Object objectId) {
		// objectId must be a String for the LongId constructor; any other type throws
		// ClassCastException.
		return new LongId(NetworkInterfaceImpl.class, (String) objectId);
	}


	/**
	 * Generate an ObjectId instance using our key values
	 * 
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
	 */
	public Object pcNewObjectIdInstance() {
		// Builds the id from the raw field, with no accessingField notice.
		return new LongId(NetworkInterfaceImpl.class, id);
	}
	

	private static final java.lang.Long pcGetid(NetworkInterfaceImpl instance) {
		if (instance.pcStateManager == null) {
			// With no state manager this is a plain read; otherwise the access is reported for
			// index 0 first and the field is read afterwards.
			return instance.id;
		}
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return instance.id;
	}

	private static final void pcSetid(NetworkInterfaceImpl instance, java.lang.Long id) {
		if (instance.pcStateManager == null) {
			instance.id = id;
			return;
		}
		// The field is not assigned here; the manager receives the old value instance.id and the
		// new id for index 0.
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.id, id, 0);
	}
	private static final java.lang.String pcGetipAddress(NetworkInterfaceImpl instance) {
		if (instance.pcStateManager == null) {
			return instance.ipAddress;
		}
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return instance.ipAddress;
	}
	private static final void pcSetipAddress(NetworkInterfaceImpl instance, java.lang.String ipAddress) {
		if (instance.pcStateManager == null) {
			instance.ipAddress = ipAddress;
			return;
		}
		// Same pattern as pcSetid for index 1: the old and new address go to settingStringField
		// and the field is left unassigned here.
		instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.ipAddress, ipAddress, 0);
	}

	// static block registering this class's metadata with OpenJPA
	private static Class longClass;
	/**
	 * longClass and stringClass are filled by the pcFieldTypes initializer, which runs earlier in
	 * textual order; these declarations have no initializer, so they keep those values. The static
	 * block then registers names, types, flags and a prototype instance with PCRegistry.
	 */
	private static Class stringClass;
	static {
		// perform the required magic
		org.apache.openjpa.enhance.PCRegistry.register(
			pcClassForName("com.ibm.ensemble.local.data.impl.NetworkInterfaceImpl"),
			pcFieldNames, pcFieldTypes, pcFieldFlags,
			pcSuperclass, "NetworkInterfaceImpl", new NetworkInterfaceImpl()
		);
	}

	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached() == false)
				return Boolean.FALSE;
			else
				return Boolean.TRUE;
		}
		// Without a state manager: TRUE if a detached state other than DESERIALIZED is set, else
		// TRUE if id is non-null, else null, because pcisDetachedStateDefinitive is false. For
		// example, a new instance gives null, and after setId(5L) it gives TRUE.
		if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (id != null)
			return Boolean.TRUE;
		if (!pcisDetachedStateDefinitive())
			return null;
		else
			return Boolean.FALSE;
	}
	private boolean pcisDetachedStateDefinitive() {
		// Returning false means pcIsDetached never answers FALSE for an instance without a state
		// manager.
		return false;
	}

	/**
	 * Transient, so it is not written by Java serialization; the getter and setter pass it through
	 * unchanged.
	 */
	private transient Object pcDetachedState;
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;	
	}

}
