/*
 * Implements the EMF model object for one virtual disk entry of an envelope. It holds plain
 * attributes with change notification, two unsettable attributes tracked by set flags, and
 * containment under a disk section. The file link is not stored as an object: fileRef holds an id,
 * and getFileReference looks that id up among the enclosing envelope's references on each call.
 * One AdapterImpl per instance is hung on the referenced file, so renaming that file's id, or
 * detaching it from its references, updates fileRef here. setFileRef, basicSetDiskSection and the
 * adapter itself move that adapter between files, and the lookup only succeeds while the disk sits
 * in a disk section whose envelope has references.
 */
package org.sellara.schemas.ovf.envelope.impl;

import org.sellara.schemas.ovf.envelope.CapacityAllocationUnitsType;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.FileType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyType;
import org.sellara.schemas.ovf.envelope.ReferencesType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.sellara.schemas.ovf.envelope.VirtualDiskDescType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Virtual Disk Desc Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getAny <em>Any</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getCapacity <em>Capacity</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getCapacityAllocationUnits <em>Capacity Allocation Units</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getDiskId <em>Disk Id</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getFileRef <em>File Ref</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getFileReference <em>File Reference</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getFormat <em>Format</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getParentRef <em>Parent Ref</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getPopulatedSize <em>Populated Size</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getAnyAttribute <em>Any Attribute</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualDiskDescTypeImpl#getDiskSection <em>Disk Section</em>}</li>
 * </ul>
 * </p>
 */
public class VirtualDiskDescTypeImpl extends EObjectImpl implements VirtualDiskDescType
{
	/**
	 * Returns a fixed multi-line notice text and reads no instance state.
	 */
	static String copyright()
	{
		return "\n\nLicensed Materials - Property of Examplesoft\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Examplesoft Ltd. 2009. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";
	}

	/**
	 * The default value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * @see #getUri()
	 */
	protected static final String URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAny() <em>Any</em>}' attribute list.
	 * @see #getAny()
	 */
	protected FeatureMap any;

	/**
	 * The default value of the '{@link #getCapacity() <em>Capacity</em>}' attribute.
	 * @see #getCapacity()
	 */
	protected static final String CAPACITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCapacity() <em>Capacity</em>}' attribute.
	 * @see #getCapacity()
	 */
	protected String capacity = CAPACITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCapacityAllocationUnits() <em>Capacity Allocation Units</em>}' attribute.
	 * @see #getCapacityAllocationUnits()
	 */
	protected static final CapacityAllocationUnitsType CAPACITY_ALLOCATION_UNITS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCapacityAllocationUnits() <em>Capacity Allocation Units</em>}' attribute.
	 * @see #getCapacityAllocationUnits()
	 */
	protected CapacityAllocationUnitsType capacityAllocationUnits = CAPACITY_ALLOCATION_UNITS_EDEFAULT;

	/**
	 * This is true if the Capacity Allocation Units attribute has been set.
	 */
	protected boolean capacityAllocationUnitsESet;

	/**
	 * The default value of the '{@link #getDiskId() <em>Disk Id</em>}' attribute.
	 * @see #getDiskId()
	 */
	protected static final String DISK_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDiskId() <em>Disk Id</em>}' attribute.
	 * @see #getDiskId()
	 */
	protected String diskId = DISK_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileRef() <em>File Ref</em>}' attribute.
	 * @see #getFileRef()
	 */
	protected static final String FILE_REF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFileRef() <em>File Ref</em>}' attribute.
	 * @see #getFileRef()
	 */
	protected String fileRef = FILE_REF_EDEFAULT;

	/**
	 * The default value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * @see #getFormat()
	 */
	protected static final String FORMAT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * @see #getFormat()
	 */
	protected String format = FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentRef() <em>Parent Ref</em>}' attribute.
	 * @see #getParentRef()
	 */
	protected static final String PARENT_REF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParentRef() <em>Parent Ref</em>}' attribute.
	 * @see #getParentRef()
	 */
	protected String parentRef = PARENT_REF_EDEFAULT;

	/**
	 * The default value of the '{@link #getPopulatedSize() <em>Populated Size</em>}' attribute.
	 * @see #getPopulatedSize()
	 */
	protected static final long POPULATED_SIZE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getPopulatedSize() <em>Populated Size</em>}' attribute.
	 * @see #getPopulatedSize()
	 */
	protected long populatedSize = POPULATED_SIZE_EDEFAULT;

	/**
	 * This is true if the Populated Size attribute has been set.
	 */
	protected boolean populatedSizeESet;

	/**
	 * The cached value of the '{@link #getAnyAttribute() <em>Any Attribute</em>}' attribute list.
	 * @see #getAnyAttribute()
	 */
	protected FeatureMap anyAttribute;

	/**
	 * The one listener this instance hangs on its referenced file; the constructor builds it, and
	 * setFileRef, basicSetDiskSection and notifyChanged attach or detach it, so it should sit on
	 * at most the file that fileRef currently names.
	 */
	protected Adapter adapter = null;

	protected VirtualDiskDescTypeImpl()
	{
		super();
		// Tracks changes on the referenced file so that fileRef stays consistent with it
		adapter = new AdapterImpl()
		{
			@Override
			public void notifyChanged(Notification notification)
			{
				// Only SET events raised by a FileType are handled; any other notifier or event
				// type, such as ADD or REMOVE, is ignored.
				if (notification.getNotifier() instanceof FileType && notification.getEventType() == Notification.SET)
				{
					switch (notification.getFeatureID(FileType.class))
					{
						case EnvelopePackage.FILE_TYPE__ID:
							// The file's id has already changed when this arrives, so fileRef is
							// re-pointed to the new id. Looking up the old id then finds nothing,
							// so the adapter is not removed from this file.
							setFileReference((FileType) notification.getNotifier());
							break;

						case EnvelopePackage.FILE_TYPE__REFERENCES:
							// A null new value means the file has left its references container.
							// setFileRef(null) can no longer find the file to detach from, so the
							// adapter is removed here by hand.
							if (notification.getNewValue() == null)
							{
								setFileReference(null);
								((FileType) notification.getNotifier()).eAdapters().remove(this);
							}

						default:
							break;
					}
				}
			}
		};

	}

	@Override
	protected EClass eStaticClass()
	{
		return EnvelopePackage.Literals.VIRTUAL_DISK_DESC_TYPE;
	}

	/**
	 * Derived, not stored: the disk id is appended to a fixed prefix, so a null id yields the text
	 * "null" at the end and the result itself is never null.
	 */
	public String getUri()
	{
		return "ovf:/disk/" + getDiskId();
	}

	public FeatureMap getAny()
	{
		// Created on first access and then reused, so eIsSet can treat a null map as empty without
		// forcing it into existence.
		if (any == null)
		{
			any = new BasicFeatureMap(this, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY);
		}
		return any;
	}

	/**
	 * Looks up the file with the given id among the references of the enclosing envelope.
	 */
	private FileType findFileReferenced(String id)
	{
		// A null id never matches, which lets setFileRef(null) and removeOldFileReferenceAdapter
		// pass null through safely.
		if (id == null)
		{
			return null;
		}
		// getDiskSection is non-null only when the container was reached through the disk-section
		// feature, so a disk held by any other container resolves no file.
		if (eContainer() != null && getDiskSection() != null)
		{
			if (getDiskSection().getEnvelope() == null)
			{
				return null;
			}
			FileType ret = null;
			ReferencesType references = getDiskSection().getEnvelope().getReferences();
			if (references != null)
			{
				EList<FileType> files = references.getFile();
				// Linear scan that stops at the first match, so if two files share an id, the
				// earlier one in the list wins.
				for (FileType file : files)
				{
					if (id.equals(file.getId()))
					{
						ret = file;
						break;
					}
				}
			}
			// Stays null when the references exist but none carries the id.
			return ret;
		}
		return null;
	}

	public String getCapacity()
	{
		return capacity;
	}

	public void setCapacity(String newCapacity)
	{
		String oldCapacity = capacity;
		capacity = newCapacity;
		// Builds and sends the notification only when listeners are attached, so a bare object
		// pays nothing for a set.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY, oldCapacity,
				capacity));
	}

	public CapacityAllocationUnitsType getCapacityAllocationUnits()
	{
		return capacityAllocationUnits;
	}

	public void setCapacityAllocationUnits(CapacityAllocationUnitsType newCapacityAllocationUnits)
	{
		CapacityAllocationUnitsType oldCapacityAllocationUnits = capacityAllocationUnits;
		// A null argument stores the default, which is itself null, but the attribute still counts
		// as set afterwards.
		capacityAllocationUnits = newCapacityAllocationUnits == null ? CAPACITY_ALLOCATION_UNITS_EDEFAULT : newCapacityAllocationUnits;
		boolean oldCapacityAllocationUnitsESet = capacityAllocationUnitsESet;
		capacityAllocationUnitsESet = true;
		// The final argument is true only when this call moved the attribute from unset to set.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY_ALLOCATION_UNITS,
				oldCapacityAllocationUnits, capacityAllocationUnits, !oldCapacityAllocationUnitsESet));
	}

	public void unsetCapacityAllocationUnits()
	{
		CapacityAllocationUnitsType oldCapacityAllocationUnits = capacityAllocationUnits;
		boolean oldCapacityAllocationUnitsESet = capacityAllocationUnitsESet;
		// Restores the default and clears the flag, so isSetCapacityAllocationUnits and toString
		// then report it as unset.
		capacityAllocationUnits = CAPACITY_ALLOCATION_UNITS_EDEFAULT;
		capacityAllocationUnitsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY_ALLOCATION_UNITS,
				oldCapacityAllocationUnits, CAPACITY_ALLOCATION_UNITS_EDEFAULT, oldCapacityAllocationUnitsESet));
	}

	public boolean isSetCapacityAllocationUnits()
	{
		return capacityAllocationUnitsESet;
	}

	public String getDiskId()
	{
		return diskId;
	}

	public void setDiskId(String newDiskId)
	{
		String oldDiskId = diskId;
		diskId = newDiskId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_ID, oldDiskId, diskId));
	}

	public String getFileRef()
	{
		return fileRef;
	}

	public void setFileRef(String newFileRef)
	{
		String oldFileRef = fileRef;
		// The string is stored first so the adapter steps below work on the new value; the
		// notification goes out only after the adapter has moved.
		fileRef = newFileRef;
		// Attaching to the new file happens before detaching from the old one. When both ids are
		// equal, the guard in removeOldFileReferenceAdapter keeps the adapter that was just
		// ensured.
		addNewFileReferencedAdapter(newFileRef);
		removeOldFileReferenceAdapter(oldFileRef, newFileRef);
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FILE_REF, oldFileRef,
				fileRef));
	}

	protected void addNewFileReferencedAdapter(String newFileRef)
	{
		FileType newFileReference = findFileReferenced(newFileRef);
		// The contains check keeps the same adapter from being added twice when the id is set
		// again to its current value.
		if (newFileReference != null && newFileReference.eAdapters() != null
			&& !newFileReference.eAdapters().contains(adapter))
		{
			newFileReference.eAdapters().add(adapter);
		}
	}

	protected void removeOldFileReferenceAdapter(String oldFileRef, String newFileRef)
	{
		FileType oldFileReference = findFileReferenced(oldFileRef);
		// Skips removal when old and new ids are equal. For example, setting "file1" over "file1"
		// keeps the adapter, while "file1" to "file2" detaches it from file1.
		if (oldFileReference != null && oldFileRef != null && !oldFileRef.equals(newFileRef))
		{
			oldFileReference.eAdapters().remove(adapter);
		}
	}

	public FileType getFileReference()
	{
		FileType fileReference = basicGetFileReference();
		// Resolves a proxy only when the looked-up file is one; otherwise the live object from the
		// references list is returned.
		return (fileReference != null && fileReference.eIsProxy()) ? (FileType) eResolveProxy((InternalEObject) fileReference)
			: fileReference;
	}

	public FileType basicGetFileReference()
	{
		// No cached object: the file is looked up again from fileRef on every call, so it turns
		// null whenever the disk or the file leaves the envelope.
		return findFileReferenced(getFileRef());
	}

	public void setFileReference(FileType newFileReference)
	{
		// Only the file's id is kept. A file whose id is null therefore clears the reference just
		// as passing null does.
		if (newFileReference != null)
		{
			setFileRef(newFileReference.getId());
		}
		else
		{
			setFileRef(null);
		}
	}

	public String getFormat()
	{
		return format;
	}

	public void setFormat(String newFormat)
	{
		String oldFormat = format;
		format = newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FORMAT, oldFormat, format));
	}

	public String getParentRef()
	{
		return parentRef;
	}

	public void setParentRef(String newParentRef)
	{
		String oldParentRef = parentRef;
		parentRef = newParentRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__PARENT_REF, oldParentRef,
				parentRef));
	}

	public long getPopulatedSize()
	{
		return populatedSize;
	}

	public void setPopulatedSize(long newPopulatedSize)
	{
		long oldPopulatedSize = populatedSize;
		populatedSize = newPopulatedSize;
		boolean oldPopulatedSizeESet = populatedSizeESet;
		// Marks the size as set even when the value equals the default 0, so an explicit 0 is told
		// apart from "never given".
		populatedSizeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__POPULATED_SIZE,
				oldPopulatedSize, populatedSize, !oldPopulatedSizeESet));
	}

	public void unsetPopulatedSize()
	{
		long oldPopulatedSize = populatedSize;
		boolean oldPopulatedSizeESet = populatedSizeESet;
		// Resets to 0 and clears the flag; the UNSET notification carries whether the size was set
		// before.
		populatedSize = POPULATED_SIZE_EDEFAULT;
		populatedSizeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__POPULATED_SIZE,
				oldPopulatedSize, POPULATED_SIZE_EDEFAULT, oldPopulatedSizeESet));
	}

	public boolean isSetPopulatedSize()
	{
		return populatedSizeESet;
	}

	public FeatureMap getAnyAttribute()
	{
		if (anyAttribute == null)
		{
			// Same lazy creation as getAny, for attribute wildcards.
			anyAttribute = new BasicFeatureMap(this, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY_ATTRIBUTE);
		}
		return anyAttribute;
	}

	public DiskSectionType getDiskSection()
	{
		// Any other container, or none, yields null, which in turn disables every file lookup.
		if (eContainerFeatureID != EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION)
			return null;
		return (DiskSectionType) eContainer();
	}

	public NotificationChain basicSetDiskSection(DiskSectionType newDiskSection, NotificationChain msgs)
	{
		// Looked up while the old container is still in place; the adapter leaves that file.
		FileType oldFileReference = findFileReferenced(fileRef);
		if (oldFileReference != null)
			oldFileReference.eAdapters().remove(adapter);
		// The container is switched between the two adapter steps. Re-attaching afterwards
		// searches the new envelope for the same fileRef string, so the link follows the disk if
		// the new envelope has a file with that id.
		msgs = eBasicSetContainer((InternalEObject) newDiskSection, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION, msgs);
		addNewFileReferencedAdapter(fileRef);
		return msgs;
	}

	public void setDiskSection(DiskSectionType newDiskSection)
	{
		// Real work only when the container changes, or when it stays the same object but is held
		// through another feature. Otherwise only a touch notification with equal old and new
		// values is sent.
		if (newDiskSection != eInternalContainer()
			|| (eContainerFeatureID != EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION && newDiskSection != null))
		{
			// Refuses to place this disk inside one of its own descendants, which would make a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newDiskSection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching from the current container first keeps the disk in at most one place.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDiskSection != null)
				msgs = ((InternalEObject) newDiskSection).eInverseAdd(this, 4,
					DiskSectionType.class, msgs);
			// Sets the local side last and gathers every notification in msgs, so listeners hear
			// of the move once, in one dispatch.
			msgs = basicSetDiskSection(newDiskSection, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION,
				newDiskSection, newDiskSection));
	}

	/**
	 * Returns the capacity as a number, resolving a "${key}" reference against the product section
	 * properties of the envelope content; -1 if it cannot be resolved.
	 */
	public long getResolvedDiskCapacity()
	{
		long ret;
		// Returns -1 both for every failure and for a capacity literally written as "-1". The
		// number is returned as written, with capacityAllocationUnits not applied.
		if (capacity == null)
			return -1;

		try
		{
			// Plain numbers take this path. For example, "1073741824" returns 1073741824 without
			// touching the envelope.
			ret = Long.parseLong(capacity);
		}
		catch (NumberFormatException nfe)
		{
			// Other text must be wrapped as ${...}. For example, "${diskSize}" gives the key
			// "diskSize", while "abc" or "${diskSize" returns -1.
			if (capacity.startsWith("${") && capacity.endsWith("}"))
			{
				String propertyRef = capacity.substring(2, capacity.length() - 1);
				// Catches "${}", whose inner key is empty.
				if (propertyRef == null || propertyRef.length() == 0)
					return -1;

				ContentType content = null;
				try
				{
					// Any missing link in section, envelope or content surfaces as a
					// NullPointerException here and is turned into -1.
					content = getDiskSection().getEnvelope().getContent();
				}
				catch (NullPointerException npe)
				{
					return -1;
				}

				PropertyType property = findProperty(content, propertyRef);
				if (property == null)
					return -1;
				try
				{
					// The matched property's value must itself parse as a long. For example, value
					// "2048" gives 2048, and "2K" gives -1.
					ret = Long.parseLong(property.getValue1());
				}
				catch (NumberFormatException nfe1)
				{
					return -1;
				}
			}
			else
				return -1;
		}

		return ret;
	}

	@SuppressWarnings("unchecked")
	private PropertyType findProperty(ContentType content, String propertyRef)
	{
		PropertyType ret;

		// Content without a value ends this branch of the search.
		if (content == null)
			return null;

		// This content's own product sections are searched before any child content, so a key
		// defined at an outer level shadows the same key deeper down.
		for (SectionType section : content.getAllSections())
		{
			if (section instanceof ProductSectionType)
			{
				for (PropertyType property : ((ProductSectionType) section).getProperty())
				{
					if (propertyRef.equals(property.getKey()))
						return property;
				}
			}
		}

		// Only collections recurse; children are tried in list order, depth first, and the first
		// hit is returned.
		if (content instanceof VirtualSystemCollectionType)
		{
			for (ContentType childContent : ((VirtualSystemCollectionType) content).getContent())
			{
				if ((ret = findProperty(childContent, propertyRef)) != null)
					return ret;
			}
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION:
				// The disk-section opposite end is adding this disk, so any current container is
				// left first and basicSetDiskSection then moves the file adapter.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDiskSection((DiskSectionType) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY:
				// For the wildcard maps, the removal is handed to the feature map itself.
				return ((InternalEList<?>) getAny()).basicRemove(otherEnd, msgs);
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY_ATTRIBUTE:
				return ((InternalEList<?>) getAnyAttribute()).basicRemove(otherEnd, msgs);
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION:
				// Removal from the section goes through basicSetDiskSection, so the adapter is
				// taken off the referenced file while the old envelope is still reachable.
				return basicSetDiskSection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
	{
		switch (eContainerFeatureID)
		{
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION:
				// Asks the current section to drop this disk from its own side.
				return eInternalContainer().eInverseRemove(this, 4, DiskSectionType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__URI:
				// The derived URI is served here as well, even though no field backs it.
				return getUri();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY:
				if (coreType)
					return getAny();
				// Without coreType, callers get the map's list wrapper instead of the raw feature
				// map.
				return ((FeatureMap.Internal) getAny()).getWrapper();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY:
				return getCapacity();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY_ALLOCATION_UNITS:
				return getCapacityAllocationUnits();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_ID:
				return getDiskId();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FILE_REF:
				return getFileRef();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FILE_REFERENCE:
				// With resolve false, a proxy file is returned as is.
				if (resolve)
					return getFileReference();
				return basicGetFileReference();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FORMAT:
				return getFormat();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__PARENT_REF:
				return getParentRef();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__POPULATED_SIZE:
				// The primitive size is boxed because the reflective API deals in objects.
				return new Long(getPopulatedSize());
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY_ATTRIBUTE:
				if (coreType)
					return getAnyAttribute();
				return ((FeatureMap.Internal) getAnyAttribute()).getWrapper();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION:
				return getDiskSection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY:
				((FeatureMap.Internal) getAny()).set(newValue);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY:
				setCapacity((String) newValue);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY_ALLOCATION_UNITS:
				setCapacityAllocationUnits((CapacityAllocationUnitsType) newValue);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_ID:
				setDiskId((String) newValue);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FILE_REF:
				setFileRef((String) newValue);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FILE_REFERENCE:
				setFileReference((FileType) newValue);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FORMAT:
				setFormat((String) newValue);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__PARENT_REF:
				setParentRef((String) newValue);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__POPULATED_SIZE:
				// Expects a Long; a null value here would fail while unboxing.
				setPopulatedSize(((Long) newValue).longValue());
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY_ATTRIBUTE:
				((FeatureMap.Internal) getAnyAttribute()).set(newValue);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION:
				setDiskSection((DiskSectionType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY:
				getAny().clear();
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY:
				setCapacity(CAPACITY_EDEFAULT);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY_ALLOCATION_UNITS:
				unsetCapacityAllocationUnits();
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_ID:
				setDiskId(DISK_ID_EDEFAULT);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FILE_REF:
				setFileRef(FILE_REF_EDEFAULT);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FILE_REFERENCE:
				// Clearing the derived reference empties fileRef through setFileReference.
				setFileReference((FileType) null);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FORMAT:
				setFormat(FORMAT_EDEFAULT);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__PARENT_REF:
				setParentRef(PARENT_REF_EDEFAULT);
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__POPULATED_SIZE:
				unsetPopulatedSize();
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY_ATTRIBUTE:
				getAnyAttribute().clear();
				return;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION:
				setDiskSection((DiskSectionType) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__URI:
				// URI_EDEFAULT is null and getUri never returns null, so this case always reports
				// set.
				return URI_EDEFAULT == null ? getUri() != null : !URI_EDEFAULT.equals(getUri());
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY:
				return any != null && !any.isEmpty();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY:
				return CAPACITY_EDEFAULT == null ? capacity != null : !CAPACITY_EDEFAULT.equals(capacity);
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__CAPACITY_ALLOCATION_UNITS:
				return isSetCapacityAllocationUnits();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_ID:
				return DISK_ID_EDEFAULT == null ? diskId != null : !DISK_ID_EDEFAULT.equals(diskId);
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FILE_REF:
				return FILE_REF_EDEFAULT == null ? fileRef != null : !FILE_REF_EDEFAULT.equals(fileRef);
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FILE_REFERENCE:
				// Depends on a live lookup, so it is false while the disk is detached even when
				// fileRef holds an id.
				return basicGetFileReference() != null;
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__FORMAT:
				return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__PARENT_REF:
				return PARENT_REF_EDEFAULT == null ? parentRef != null : !PARENT_REF_EDEFAULT.equals(parentRef);
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__POPULATED_SIZE:
				return isSetPopulatedSize();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__ANY_ATTRIBUTE:
				return anyAttribute != null && !anyAttribute.isEmpty();
			case EnvelopePackage.VIRTUAL_DISK_DESC_TYPE__DISK_SECTION:
				// True only while the container was reached through the disk-section feature.
				return getDiskSection() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy shows only the base text, without reading the attribute fields.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (any: ");
		result.append(any);
		result.append(", capacity: ");
		result.append(capacity);
		result.append(", capacityAllocationUnits: ");
		// The unsettable fields print "<unset>" when never set, so a default value is told apart
		// from an absent one.
		if (capacityAllocationUnitsESet)
			result.append(capacityAllocationUnits);
		else
			result.append("<unset>");
		result.append(", diskId: ");
		result.append(diskId);
		result.append(", fileRef: ");
		result.append(fileRef);
		result.append(", format: ");
		result.append(format);
		result.append(", parentRef: ");
		result.append(parentRef);
		result.append(", populatedSize: ");
		if (populatedSizeESet)
			result.append(populatedSize);
		else
			result.append("<unset>");
		result.append(", anyAttribute: ");
		result.append(anyAttribute);
		result.append(')');
		return result.toString();
	}

} // VirtualDiskDescTypeImpl
