/*
 * Implements the document root object of the resource allocation settings model. It is a container
 * whose element-valued properties are not kept in fields but as entries of one feature map, mixed,
 * which can keep the order of elements and any text between them. Each typed getter reads its
 * entry from that map, each setter replaces it, and each basicSet method adds it while collecting
 * notifications instead of firing them. The reflective eGet, eSet, eUnset, eIsSet and
 * eInverseRemove switches route the integer feature IDs from RasdPackage to those methods. Two
 * string-to-string maps hold namespace prefixes and schema locations, and all three collections
 * are created lazily on first access and owned by this object.
 */
package org.sellara.schemas.wscim.rasd.impl;

import org.sellara.schemas.wscim.cim.common.CimBoolean;
import org.sellara.schemas.wscim.cim.common.CimString;
import org.sellara.schemas.wscim.cim.common.CimUnsignedInt;
import org.sellara.schemas.wscim.cim.common.CimUnsignedLong;
import org.sellara.schemas.wscim.rasd.AllocationUnitsType;
import org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType;
import org.sellara.schemas.wscim.rasd.CaptionType;
import org.sellara.schemas.wscim.rasd.ChangeableTypeType;
import org.sellara.schemas.wscim.rasd.ConsumerVisibilityType;
import org.sellara.schemas.wscim.rasd.DocumentRoot;
import org.sellara.schemas.wscim.rasd.HostResource;
import org.sellara.schemas.wscim.rasd.MappingBehaviorType;
import org.sellara.schemas.wscim.rasd.RasdPackage;
import org.sellara.schemas.wscim.rasd.ResourceTypeType;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getAddress <em>Address</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getAddressOnParent <em>Address On Parent</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getAllocationUnits <em>Allocation Units</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getAutomaticAllocation <em>Automatic Allocation</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getAutomaticDeallocation <em>Automatic Deallocation</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getCaption <em>Caption</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getChangeableType <em>Changeable Type</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getCIMResourceAllocationSettingData <em>CIM Resource Allocation Setting Data</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getConfigurationName <em>Configuration Name</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getConnection <em>Connection</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getConsumerVisibility <em>Consumer Visibility</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getElementName <em>Element Name</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getGeneration <em>Generation</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getHostResource <em>Host Resource</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getInstanceID <em>Instance ID</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getLimit <em>Limit</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getMappingBehavior <em>Mapping Behavior</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getOtherResourceType <em>Other Resource Type</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getPoolID <em>Pool ID</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getReservation <em>Reservation</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getResourceSubType <em>Resource Sub Type</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getResourceType <em>Resource Type</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getVirtualQuantity <em>Virtual Quantity</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.DocumentRootImpl#getWeight <em>Weight</em>}</li>
 * </ul>
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
    /**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
	 * @see #getMixed()
	 */
    protected FeatureMap mixed;

    /**
	 * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
	 * @see #getXMLNSPrefixMap()
	 */
    protected EMap<String, String> xMLNSPrefixMap;

    /**
	 * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
	 * @see #getXSISchemaLocation()
	 */
    protected EMap<String, String> xSISchemaLocation;

    /**
     * Returns a fixed notice text built from constant literals. Each trailing //$NON-NLS-1$ marker
     * tells Eclipse string-externalization tooling that the literal before it is not meant for
     * translation.
     */
    static String copyright()
    {
            return "\n\nLicensed Materials - Property of Northwind\n" + //$NON-NLS-1$
                             "Program License Number: L-LHIH-7RRKU8\n" + //$NON-NLS-1$
                             "(C) Copyright Northwind Ltd. 2009. All Rights Reserved.\n" + //$NON-NLS-1$
                             "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
                             "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";  //$NON-NLS-1$
    }

    /**
     * Protected, so only this package and subclasses can construct a root directly. All three
     * collections start out null.
     */
    protected DocumentRootImpl()
    {
            // Only runs the EObjectImpl setup; no feature state is built here, because every
            // collection is created by its own getter on demand.
            super();
    }

    /**
     * Supplies the EClass that EObjectImpl reports for this object. The DOCUMENT_ROOT__* feature
     * IDs used in the reflective switches below are numbered within this class.
     */
    protected EClass eStaticClass()
    {
            return RasdPackage.Literals.DOCUMENT_ROOT;
    }

    /**
     * Returns the feature map that backs every element property of this root, creating it on the
     * first call. Later calls return the same instance, so a caller holding it sees later changes
     * made through the typed setters.
     */
    @Override
    public FeatureMap getMixed()
    {
            // The null check makes creation lazy. eIsSet and toString read the field directly so
            // that they do not force this allocation.
            if (mixed == null)
            {
                    // The map is given its owner and its own feature ID, so each change it makes
                    // is reported as a change to this object's mixed feature.
                    mixed = new BasicFeatureMap(this, RasdPackage.DOCUMENT_ROOT__MIXED);
            }
            return mixed;
    }

    /**
     * Lazily builds the namespace prefix map and returns it. It is a list of string-to-string
     * entry objects owned by this root under DOCUMENT_ROOT__XMLNS_PREFIX_MAP that also answers
     * lookups by key. EMF's XML support reads it to pair each namespace prefix with a namespace
     * URI.
     */
    @Override
    public EMap<String, String> getXMLNSPrefixMap()
    {
        if (xMLNSPrefixMap == null)
        {
                // Entries are EStringToStringMapEntryImpl instances typed by Ecore's
                // ESTRING_TO_STRING_MAP_ENTRY class, so every key and value is a plain String.
                xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, RasdPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
        }
        return xMLNSPrefixMap;
    }

    /**
     * Lazily builds the second string map, shaped like the prefix map but registered under
     * DOCUMENT_ROOT__XSI_SCHEMA_LOCATION. EMF's XML support uses it to pair namespace URIs with
     * schema location hints.
     */
    @Override
    public EMap<String, String> getXSISchemaLocation()
    {
        if (xSISchemaLocation == null)
        {
                // Only the feature ID differs from the prefix map. That ID is what keeps the
                // notifications and reflective access of the two maps apart.
                xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, RasdPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
        }
        return xSISchemaLocation;
    }

    /**
     * Finds the Address entry in the mixed map and returns its value, or null when there is no
     * such entry. Every element getter below follows this shape and differs only in feature key
     * and cast.
     */
    @Override
    public CimString getAddress()
    {
            // The true flag asks the map to resolve a proxy value before returning it. The cast
            // relies on the entry holding a CimString, which is what setAddress and
            // basicSetAddress store.
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__ADDRESS, true);
    }

    /**
     * Adds the Address value through the internal feature map API and collects the resulting
     * notifications into msgs instead of dispatching them, so several changes can be batched. The
     * returned chain is left for the caller to dispatch. eInverseRemove calls this with null when
     * the address leaves this root.
     */
    public NotificationChain basicSetAddress(CimString newAddress, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__ADDRESS, newAddress, msgs);
    }

    /**
     * Replaces the Address entry through the full set path, which sends its change notifications
     * itself. eUnset passes null here to clear the property. Unlike basicSetAddress it returns no
     * chain, so its notifications cannot be batched by the caller.
     */
    @Override
    public void setAddress(CimString newAddress)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__ADDRESS, newAddress);
    }

    /**
     * Same lookup as getAddress but keyed by the Address On Parent feature. An Address entry never
     * satisfies it, because the map matches entries by feature, not by value type.
     */
    @Override
    public CimString getAddressOnParent()
    {
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__ADDRESS_ON_PARENT, true);
    }

    /**
     * Notification-collecting counterpart of setAddressOnParent. eInverseRemove reaches it with
     * null under DOCUMENT_ROOT__ADDRESS_ON_PARENT.
     */
    public NotificationChain basicSetAddressOnParent(CimString newAddressOnParent, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__ADDRESS_ON_PARENT, newAddressOnParent, msgs);
    }

    /**
     * Reached reflectively from eSet and eUnset under DOCUMENT_ROOT__ADDRESS_ON_PARENT, so a
     * change here also changes what eGet and eIsSet report for that ID.
     */
    @Override
    public void setAddressOnParent(CimString newAddressOnParent)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__ADDRESS_ON_PARENT, newAddressOnParent);
    }

    /**
     * Returns the AllocationUnitsType entry or null. The key is the Literals feature object, not
     * the int ID, because the feature map indexes its entries by feature.
     */
    @Override
    public AllocationUnitsType getAllocationUnits()
    {
            return (AllocationUnitsType)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__ALLOCATION_UNITS, true);
    }

    /**
     * The cast to FeatureMap.Internal is what exposes basicAdd with a notification chain here.
     */
    public NotificationChain basicSetAllocationUnits(AllocationUnitsType newAllocationUnits, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__ALLOCATION_UNITS, newAllocationUnits, msgs);
    }

    /**
     * Uses the feature-keyed set of the internal map, so an existing Allocation Units entry is
     * replaced rather than a second one appended.
     */
    @Override
    public void setAllocationUnits(AllocationUnitsType newAllocationUnits)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__ALLOCATION_UNITS, newAllocationUnits);
    }

    /**
     * Returns the wrapped CimBoolean, not a Java boolean. Null means the element is absent, which
     * callers must tell apart from a wrapper holding false.
     */
    @Override
    public CimBoolean getAutomaticAllocation()
    {
            return (CimBoolean)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_ALLOCATION, true);
    }

    /**
     * Collects rather than fires notifications. Called with null, it is the step eInverseRemove
     * takes for DOCUMENT_ROOT__AUTOMATIC_ALLOCATION.
     */
    public NotificationChain basicSetAutomaticAllocation(CimBoolean newAutomaticAllocation, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_ALLOCATION, newAutomaticAllocation, msgs);
    }

    /**
     * Passing null, as eUnset does, clears the property, so getAutomaticAllocation then returns
     * null and eIsSet reports false for this ID.
     */
    @Override
    public void setAutomaticAllocation(CimBoolean newAutomaticAllocation)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_ALLOCATION, newAutomaticAllocation);
    }

    /**
     * Independent of getAutomaticAllocation: each has its own feature key, so setting one never
     * changes what the other returns.
     */
    @Override
    public CimBoolean getAutomaticDeallocation()
    {
            return (CimBoolean)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_DEALLOCATION, true);
    }

    /**
     * Same collecting add as basicSetAutomaticAllocation, but keyed by the deallocation feature.
     */
    public NotificationChain basicSetAutomaticDeallocation(CimBoolean newAutomaticDeallocation, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_DEALLOCATION, newAutomaticDeallocation, msgs);
    }

    /**
     * eSet casts its Object argument to CimBoolean before calling this method. A value of another
     * type therefore fails with ClassCastException in eSet before the map is touched.
     */
    @Override
    public void setAutomaticDeallocation(CimBoolean newAutomaticDeallocation)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_DEALLOCATION, newAutomaticDeallocation);
    }

    /**
     * Returns the CaptionType entry. Caption uses its own type here rather than CimString like
     * Description and Element Name.
     */
    @Override
    public CaptionType getCaption()
    {
            return (CaptionType)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__CAPTION, true);
    }

    /**
     * Adds a caption while collecting notifications in msgs. A null value is the clearing path
     * used by eInverseRemove.
     */
    public NotificationChain basicSetCaption(CaptionType newCaption, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__CAPTION, newCaption, msgs);
    }

    /**
     * Replaces the caption and notifies at once. Reflective writes under DOCUMENT_ROOT__CAPTION
     * end up here.
     */
    @Override
    public void setCaption(CaptionType newCaption)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__CAPTION, newCaption);
    }

    /**
     * Returns the ChangeableTypeType entry, or null if the document holds no such element.
     */
    @Override
    public ChangeableTypeType getChangeableType()
    {
            return (ChangeableTypeType)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__CHANGEABLE_TYPE, true);
    }

    /**
     * Collecting add for the Changeable Type feature, used with null by eInverseRemove.
     */
    public NotificationChain basicSetChangeableType(ChangeableTypeType newChangeableType, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__CHANGEABLE_TYPE, newChangeableType, msgs);
    }

    /**
     * Notifying replacement of the Changeable Type entry, reached by eSet and eUnset.
     */
    @Override
    public void setChangeableType(ChangeableTypeType newChangeableType)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__CHANGEABLE_TYPE, newChangeableType);
    }

    /**
     * Returns the entry holding a CIMResourceAllocationSettingDataType object rather than a single
     * property wrapper. It is stored in the same mixed map and read the same way as the others.
     */
    @Override
    public CIMResourceAllocationSettingDataType getCIMResourceAllocationSettingData()
    {
            return (CIMResourceAllocationSettingDataType)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__CIM_RESOURCE_ALLOCATION_SETTING_DATA, true);
    }

    /**
     * Collecting add for the settings-data feature. eInverseRemove passes null when that object is
     * removed from this root.
     */
    public NotificationChain basicSetCIMResourceAllocationSettingData(CIMResourceAllocationSettingDataType newCIMResourceAllocationSettingData, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__CIM_RESOURCE_ALLOCATION_SETTING_DATA, newCIMResourceAllocationSettingData, msgs);
    }

    /**
     * Replaces the settings-data entry with full notification. eUnset calls it with a typed null
     * to clear it.
     */
    @Override
    public void setCIMResourceAllocationSettingData(CIMResourceAllocationSettingDataType newCIMResourceAllocationSettingData)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__CIM_RESOURCE_ALLOCATION_SETTING_DATA, newCIMResourceAllocationSettingData);
    }

    /**
     * Returns the Configuration Name wrapper or null. It is one of several CimString features that
     * differ only by key.
     */
    @Override
    public CimString getConfigurationName()
    {
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_NAME, true);
    }

    /**
     * Collecting add for Configuration Name, the form eInverseRemove uses.
     */
    public NotificationChain basicSetConfigurationName(CimString newConfigurationName, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_NAME, newConfigurationName, msgs);
    }

    /**
     * Notifying replacement for Configuration Name, the form eSet and eUnset use.
     */
    @Override
    public void setConfigurationName(CimString newConfigurationName)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_NAME, newConfigurationName);
    }

    /**
     * Returns the Connection entry as a CimString, or null when absent.
     */
    @Override
    public CimString getConnection()
    {
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__CONNECTION, true);
    }

    /**
     * Collects notifications into msgs while adding the Connection value.
     */
    public NotificationChain basicSetConnection(CimString newConnection, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__CONNECTION, newConnection, msgs);
    }

    /**
     * Replaces the Connection entry and notifies listeners directly.
     */
    @Override
    public void setConnection(CimString newConnection)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__CONNECTION, newConnection);
    }

    /**
     * Returns the ConsumerVisibilityType entry, or null when the document has none.
     */
    @Override
    public ConsumerVisibilityType getConsumerVisibility()
    {
            return (ConsumerVisibilityType)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__CONSUMER_VISIBILITY, true);
    }

    /**
     * Collecting add for Consumer Visibility. It is cleared with null from eInverseRemove.
     */
    public NotificationChain basicSetConsumerVisibility(ConsumerVisibilityType newConsumerVisibility, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__CONSUMER_VISIBILITY, newConsumerVisibility, msgs);
    }

    /**
     * Notifying replacement for Consumer Visibility, reached from eSet with a cast value.
     */
    @Override
    public void setConsumerVisibility(ConsumerVisibilityType newConsumerVisibility)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__CONSUMER_VISIBILITY, newConsumerVisibility);
    }

    /**
     * Returns the Description wrapper or null. It is keyed separately from Caption even though
     * both are text-like.
     */
    @Override
    public CimString getDescription()
    {
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__DESCRIPTION, true);
    }

    /**
     * Collecting add for Description.
     */
    public NotificationChain basicSetDescription(CimString newDescription, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__DESCRIPTION, newDescription, msgs);
    }

    /**
     * Replaces the Description entry and fires its notification at once.
     */
    @Override
    public void setDescription(CimString newDescription)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__DESCRIPTION, newDescription);
    }

    /**
     * Returns the Element Name wrapper, a CimString, or null.
     */
    @Override
    public CimString getElementName()
    {
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__ELEMENT_NAME, true);
    }

    /**
     * Collecting add for Element Name, used with null when the value is detached.
     */
    public NotificationChain basicSetElementName(CimString newElementName, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__ELEMENT_NAME, newElementName, msgs);
    }

    /**
     * Notifying replacement for Element Name.
     */
    @Override
    public void setElementName(CimString newElementName)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__ELEMENT_NAME, newElementName);
    }

    /**
     * Returns the Generation value as a CimUnsignedLong wrapper. Null means absent, so callers
     * must check before reading the number inside.
     */
    @Override
    public CimUnsignedLong getGeneration()
    {
            return (CimUnsignedLong)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__GENERATION, true);
    }

    /**
     * Collecting add for Generation.
     */
    public NotificationChain basicSetGeneration(CimUnsignedLong newGeneration, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__GENERATION, newGeneration, msgs);
    }

    /**
     * Replaces the Generation entry; eSet casts its argument to CimUnsignedLong first.
     */
    @Override
    public void setGeneration(CimUnsignedLong newGeneration)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__GENERATION, newGeneration);
    }

    /**
     * Returns the HostResource entry, or null when none is stored under this feature.
     */
    @Override
    public HostResource getHostResource()
    {
            return (HostResource)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__HOST_RESOURCE, true);
    }

    /**
     * Collecting add for Host Resource, the path eInverseRemove takes with null.
     */
    public NotificationChain basicSetHostResource(HostResource newHostResource, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__HOST_RESOURCE, newHostResource, msgs);
    }

    /**
     * Notifying replacement for Host Resource, reached by eSet and eUnset.
     */
    @Override
    public void setHostResource(HostResource newHostResource)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__HOST_RESOURCE, newHostResource);
    }

    /**
     * Returns the Instance ID wrapper, a CimString, or null.
     */
    @Override
    public CimString getInstanceID()
    {
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__INSTANCE_ID, true);
    }

    /**
     * Collecting add for Instance ID.
     */
    public NotificationChain basicSetInstanceID(CimString newInstanceID, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__INSTANCE_ID, newInstanceID, msgs);
    }

    /**
     * Replaces the Instance ID entry with immediate notification.
     */
    @Override
    public void setInstanceID(CimString newInstanceID)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__INSTANCE_ID, newInstanceID);
    }

    /**
     * Returns the Limit wrapper, a CimUnsignedLong, or null when the element is absent.
     */
    @Override
    public CimUnsignedLong getLimit()
    {
            return (CimUnsignedLong)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__LIMIT, true);
    }

    /**
     * Collecting add for Limit.
     */
    public NotificationChain basicSetLimit(CimUnsignedLong newLimit, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__LIMIT, newLimit, msgs);
    }

    /**
     * Replaces the Limit entry; eUnset clears it by passing a CimUnsignedLong-typed null.
     */
    @Override
    public void setLimit(CimUnsignedLong newLimit)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__LIMIT, newLimit);
    }

    /**
     * Returns the MappingBehaviorType entry or null.
     */
    @Override
    public MappingBehaviorType getMappingBehavior()
    {
            return (MappingBehaviorType)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__MAPPING_BEHAVIOR, true);
    }

    /**
     * Collecting add for Mapping Behavior.
     */
    public NotificationChain basicSetMappingBehavior(MappingBehaviorType newMappingBehavior, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__MAPPING_BEHAVIOR, newMappingBehavior, msgs);
    }

    /**
     * Notifying replacement for Mapping Behavior.
     */
    @Override
    public void setMappingBehavior(MappingBehaviorType newMappingBehavior)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__MAPPING_BEHAVIOR, newMappingBehavior);
    }

    /**
     * Returns the Other Resource Type wrapper, a CimString kept apart from the ResourceTypeType
     * entry returned by getResourceType.
     */
    @Override
    public CimString getOtherResourceType()
    {
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__OTHER_RESOURCE_TYPE, true);
    }

    /**
     * Collecting add for Other Resource Type.
     */
    public NotificationChain basicSetOtherResourceType(CimString newOtherResourceType, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__OTHER_RESOURCE_TYPE, newOtherResourceType, msgs);
    }

    /**
     * Notifying replacement for Other Resource Type.
     */
    @Override
    public void setOtherResourceType(CimString newOtherResourceType)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__OTHER_RESOURCE_TYPE, newOtherResourceType);
    }

    /**
     * Returns the Parent value as a CimString entry in the mixed map. It is a stored property and
     * has no connection to EMF's container of this object.
     */
    @Override
    public CimString getParent()
    {
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__PARENT, true);
    }

    /**
     * Collecting add for Parent, cleared with null by eInverseRemove.
     */
    public NotificationChain basicSetParent(CimString newParent, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__PARENT, newParent, msgs);
    }

    /**
     * Notifying replacement for Parent.
     */
    @Override
    public void setParent(CimString newParent)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__PARENT, newParent);
    }

    /**
     * Returns the Pool ID wrapper or null.
     */
    @Override
    public CimString getPoolID()
    {
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__POOL_ID, true);
    }

    /**
     * Collecting add for Pool ID.
     */
    public NotificationChain basicSetPoolID(CimString newPoolID, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__POOL_ID, newPoolID, msgs);
    }

    /**
     * Notifying replacement for Pool ID.
     */
    @Override
    public void setPoolID(CimString newPoolID)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__POOL_ID, newPoolID);
    }

    /**
     * Returns the Reservation wrapper, a CimUnsignedLong like Limit and Virtual Quantity, or null.
     */
    @Override
    public CimUnsignedLong getReservation()
    {
            return (CimUnsignedLong)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__RESERVATION, true);
    }

    /**
     * Collecting add for Reservation.
     */
    public NotificationChain basicSetReservation(CimUnsignedLong newReservation, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__RESERVATION, newReservation, msgs);
    }

    /**
     * Notifying replacement for Reservation.
     */
    @Override
    public void setReservation(CimUnsignedLong newReservation)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__RESERVATION, newReservation);
    }

    /**
     * Returns the Resource Sub Type wrapper, a CimString, or null.
     */
    @Override
    public CimString getResourceSubType()
    {
            return (CimString)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__RESOURCE_SUB_TYPE, true);
    }

    /**
     * Collecting add for Resource Sub Type.
     */
    public NotificationChain basicSetResourceSubType(CimString newResourceSubType, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__RESOURCE_SUB_TYPE, newResourceSubType, msgs);
    }

    /**
     * Notifying replacement for Resource Sub Type.
     */
    @Override
    public void setResourceSubType(CimString newResourceSubType)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__RESOURCE_SUB_TYPE, newResourceSubType);
    }

    /**
     * Returns the ResourceTypeType entry or null.
     */
    @Override
    public ResourceTypeType getResourceType()
    {
            return (ResourceTypeType)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__RESOURCE_TYPE, true);
    }

    /**
     * Collecting add for Resource Type.
     */
    public NotificationChain basicSetResourceType(ResourceTypeType newResourceType, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__RESOURCE_TYPE, newResourceType, msgs);
    }

    /**
     * Notifying replacement for Resource Type.
     */
    @Override
    public void setResourceType(ResourceTypeType newResourceType)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__RESOURCE_TYPE, newResourceType);
    }

    /**
     * Returns the Virtual Quantity wrapper, a CimUnsignedLong, or null.
     */
    @Override
    public CimUnsignedLong getVirtualQuantity()
    {
            return (CimUnsignedLong)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__VIRTUAL_QUANTITY, true);
    }

    /**
     * Collecting add for Virtual Quantity.
     */
    public NotificationChain basicSetVirtualQuantity(CimUnsignedLong newVirtualQuantity, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__VIRTUAL_QUANTITY, newVirtualQuantity, msgs);
    }

    /**
     * Notifying replacement for Virtual Quantity.
     */
    @Override
    public void setVirtualQuantity(CimUnsignedLong newVirtualQuantity)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__VIRTUAL_QUANTITY, newVirtualQuantity);
    }

    /**
     * Returns the Weight wrapper. Unlike Limit, Reservation and Virtual Quantity it is a
     * CimUnsignedInt, and eSet casts to that exact type.
     */
    @Override
    public CimUnsignedInt getWeight()
    {
            return (CimUnsignedInt)getMixed().get(RasdPackage.Literals.DOCUMENT_ROOT__WEIGHT, true);
    }

    /**
     * Collecting add for Weight, the last case eInverseRemove handles.
     */
    public NotificationChain basicSetWeight(CimUnsignedInt newWeight, NotificationChain msgs)
    {
            return ((FeatureMap.Internal)getMixed()).basicAdd(RasdPackage.Literals.DOCUMENT_ROOT__WEIGHT, newWeight, msgs);
    }

    /**
     * Notifying replacement for Weight.
     */
    @Override
    public void setWeight(CimUnsignedInt newWeight)
    {
            ((FeatureMap.Internal)getMixed()).set(RasdPackage.Literals.DOCUMENT_ROOT__WEIGHT, newWeight);
    }

    /**
     * Called by EMF when an object contained under featureID is removed from this root from the
     * other side; it detaches the value without calling back to that side. Collection features
     * remove the given object, while element features are cleared by passing null to their
     * basicSet method. The returned chain carries any notifications gathered along the way.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
            switch (featureID)
            {
                    // The three collections can hold many entries, so only otherEnd itself is
                    // removed. basicRemove skips the inverse call that started this removal.
                    case RasdPackage.DOCUMENT_ROOT__MIXED:
                            return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
                    case RasdPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
                            return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
                    case RasdPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
                            return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
                    // Element features ignore otherEnd and clear their slot, since their getter
                    // reads back a single value.
                    case RasdPackage.DOCUMENT_ROOT__ADDRESS:
                            return basicSetAddress(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__ADDRESS_ON_PARENT:
                            return basicSetAddressOnParent(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__ALLOCATION_UNITS:
                            return basicSetAllocationUnits(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__AUTOMATIC_ALLOCATION:
                            return basicSetAutomaticAllocation(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__AUTOMATIC_DEALLOCATION:
                            return basicSetAutomaticDeallocation(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__CAPTION:
                            return basicSetCaption(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__CHANGEABLE_TYPE:
                            return basicSetChangeableType(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__CIM_RESOURCE_ALLOCATION_SETTING_DATA:
                            return basicSetCIMResourceAllocationSettingData(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__CONFIGURATION_NAME:
                            return basicSetConfigurationName(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__CONNECTION:
                            return basicSetConnection(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__CONSUMER_VISIBILITY:
                            return basicSetConsumerVisibility(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__DESCRIPTION:
                            return basicSetDescription(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__ELEMENT_NAME:
                            return basicSetElementName(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__GENERATION:
                            return basicSetGeneration(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__HOST_RESOURCE:
                            return basicSetHostResource(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__INSTANCE_ID:
                            return basicSetInstanceID(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__LIMIT:
                            return basicSetLimit(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__MAPPING_BEHAVIOR:
                            return basicSetMappingBehavior(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__OTHER_RESOURCE_TYPE:
                            return basicSetOtherResourceType(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__PARENT:
                            return basicSetParent(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__POOL_ID:
                            return basicSetPoolID(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__RESERVATION:
                            return basicSetReservation(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__RESOURCE_SUB_TYPE:
                            return basicSetResourceSubType(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__RESOURCE_TYPE:
                            return basicSetResourceType(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__VIRTUAL_QUANTITY:
                            return basicSetVirtualQuantity(null, msgs);
                    case RasdPackage.DOCUMENT_ROOT__WEIGHT:
                            return basicSetWeight(null, msgs);
            }
            // Any ID not matched above, such as one inherited from EObjectImpl, is passed to the
            // superclass.
            return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reflective read by feature ID. For the three collections, coreType true returns the EMF
     * object itself and false returns a wrapper view. Element features return their typed getter's
     * value, which is always proxy-resolved whatever the resolve and coreType arguments are.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
            switch (featureID)
            {
                    // Both branches call getMixed, so reading this feature creates the map if it
                    // did not exist yet.
                    case RasdPackage.DOCUMENT_ROOT__MIXED:
                            if (coreType) return getMixed();
                            return ((FeatureMap.Internal)getMixed()).getWrapper();
                    // Example: eGet(DOCUMENT_ROOT__XMLNS_PREFIX_MAP, true, false) returns
                    // getXMLNSPrefixMap().map(), a java.util.Map keyed by prefix strings. The same
                    // call with coreType true returns the EMap of entry objects.
                    case RasdPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
                            if (coreType) return getXMLNSPrefixMap();
                            else return getXMLNSPrefixMap().map();
                    case RasdPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
                            if (coreType) return getXSISchemaLocation();
                            else return getXSISchemaLocation().map();
                    // From here on, each case just delegates to the typed getter for that ID.
                    case RasdPackage.DOCUMENT_ROOT__ADDRESS:
                            return getAddress();
                    case RasdPackage.DOCUMENT_ROOT__ADDRESS_ON_PARENT:
                            return getAddressOnParent();
                    case RasdPackage.DOCUMENT_ROOT__ALLOCATION_UNITS:
                            return getAllocationUnits();
                    case RasdPackage.DOCUMENT_ROOT__AUTOMATIC_ALLOCATION:
                            return getAutomaticAllocation();
                    case RasdPackage.DOCUMENT_ROOT__AUTOMATIC_DEALLOCATION:
                            return getAutomaticDeallocation();
                    case RasdPackage.DOCUMENT_ROOT__CAPTION:
                            return getCaption();
                    case RasdPackage.DOCUMENT_ROOT__CHANGEABLE_TYPE:
                            return getChangeableType();
                    case RasdPackage.DOCUMENT_ROOT__CIM_RESOURCE_ALLOCATION_SETTING_DATA:
                            return getCIMResourceAllocationSettingData();
                    case RasdPackage.DOCUMENT_ROOT__CONFIGURATION_NAME:
                            return getConfigurationName();
                    case RasdPackage.DOCUMENT_ROOT__CONNECTION:
                            return getConnection();
                    case RasdPackage.DOCUMENT_ROOT__CONSUMER_VISIBILITY:
                            return getConsumerVisibility();
                    case RasdPackage.DOCUMENT_ROOT__DESCRIPTION:
                            return getDescription();
                    case RasdPackage.DOCUMENT_ROOT__ELEMENT_NAME:
                            return getElementName();
                    case RasdPackage.DOCUMENT_ROOT__GENERATION:
                            return getGeneration();
                    case RasdPackage.DOCUMENT_ROOT__HOST_RESOURCE:
                            return getHostResource();
                    case RasdPackage.DOCUMENT_ROOT__INSTANCE_ID:
                            return getInstanceID();
                    case RasdPackage.DOCUMENT_ROOT__LIMIT:
                            return getLimit();
                    case RasdPackage.DOCUMENT_ROOT__MAPPING_BEHAVIOR:
                            return getMappingBehavior();
                    case RasdPackage.DOCUMENT_ROOT__OTHER_RESOURCE_TYPE:
                            return getOtherResourceType();
                    case RasdPackage.DOCUMENT_ROOT__PARENT:
                            return getParent();
                    case RasdPackage.DOCUMENT_ROOT__POOL_ID:
                            return getPoolID();
                    case RasdPackage.DOCUMENT_ROOT__RESERVATION:
                            return getReservation();
                    case RasdPackage.DOCUMENT_ROOT__RESOURCE_SUB_TYPE:
                            return getResourceSubType();
                    case RasdPackage.DOCUMENT_ROOT__RESOURCE_TYPE:
                            return getResourceType();
                    case RasdPackage.DOCUMENT_ROOT__VIRTUAL_QUANTITY:
                            return getVirtualQuantity();
                    case RasdPackage.DOCUMENT_ROOT__WEIGHT:
                            return getWeight();
            }
            // Unmatched IDs fall through to EObjectImpl's reflective read.
            return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective write by feature ID. The three collections are replaced wholesale from newValue.
     * Element features cast newValue to their exact type and go through the typed setter, so a
     * wrongly typed value throws ClassCastException before any change is made.
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
            switch (featureID)
            {
                    // Calling set with a whole value on the internal feature map replaces all of
                    // its entries at once, including every element property stored there.
                    case RasdPackage.DOCUMENT_ROOT__MIXED:
                            ((FeatureMap.Internal)getMixed()).set(newValue);
                            return;
                    // The EcoreEMap is cast to EStructuralFeature.Setting so that its whole
                    // contents can be replaced from newValue in one call.
                    case RasdPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
                            ((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
                            ((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
                            return;
                    // Each element case casts and then reuses the public setter, so reflective and
                    // typed writes produce the same notifications.
                    case RasdPackage.DOCUMENT_ROOT__ADDRESS:
                            setAddress((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__ADDRESS_ON_PARENT:
                            setAddressOnParent((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__ALLOCATION_UNITS:
                            setAllocationUnits((AllocationUnitsType)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__AUTOMATIC_ALLOCATION:
                            setAutomaticAllocation((CimBoolean)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__AUTOMATIC_DEALLOCATION:
                            setAutomaticDeallocation((CimBoolean)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CAPTION:
                            setCaption((CaptionType)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CHANGEABLE_TYPE:
                            setChangeableType((ChangeableTypeType)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CIM_RESOURCE_ALLOCATION_SETTING_DATA:
                            setCIMResourceAllocationSettingData((CIMResourceAllocationSettingDataType)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CONFIGURATION_NAME:
                            setConfigurationName((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CONNECTION:
                            setConnection((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CONSUMER_VISIBILITY:
                            setConsumerVisibility((ConsumerVisibilityType)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__DESCRIPTION:
                            setDescription((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__ELEMENT_NAME:
                            setElementName((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__GENERATION:
                            setGeneration((CimUnsignedLong)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__HOST_RESOURCE:
                            setHostResource((HostResource)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__INSTANCE_ID:
                            setInstanceID((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__LIMIT:
                            setLimit((CimUnsignedLong)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__MAPPING_BEHAVIOR:
                            setMappingBehavior((MappingBehaviorType)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__OTHER_RESOURCE_TYPE:
                            setOtherResourceType((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__PARENT:
                            setParent((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__POOL_ID:
                            setPoolID((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__RESERVATION:
                            setReservation((CimUnsignedLong)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__RESOURCE_SUB_TYPE:
                            setResourceSubType((CimString)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__RESOURCE_TYPE:
                            setResourceType((ResourceTypeType)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__VIRTUAL_QUANTITY:
                            setVirtualQuantity((CimUnsignedLong)newValue);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__WEIGHT:
                            setWeight((CimUnsignedInt)newValue);
                            return;
            }
            // Unmatched IDs are handled by EObjectImpl.
            super.eSet(featureID, newValue);
    }

    /**
     * Reflective reset. Collections are emptied, not set to null, so their instances remain.
     * Element features are cleared by passing a typed null to their setters.
     */
    @Override
    public void eUnset(int featureID)
    {
            switch (featureID)
            {
                    // Clearing mixed also removes every element entry, so after
                    // eUnset(DOCUMENT_ROOT__MIXED) each element getter returns null.
                    case RasdPackage.DOCUMENT_ROOT__MIXED:
                            getMixed().clear();
                            return;
                    // The map object stays attached to this root; only its entries are removed, so
                    // eIsSet then reports false for it.
                    case RasdPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
                            getXMLNSPrefixMap().clear();
                            return;
                    case RasdPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
                            getXSISchemaLocation().clear();
                            return;
                    // The cast on null only states the parameter type for the call; it has no
                    // runtime effect.
                    case RasdPackage.DOCUMENT_ROOT__ADDRESS:
                            setAddress((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__ADDRESS_ON_PARENT:
                            setAddressOnParent((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__ALLOCATION_UNITS:
                            setAllocationUnits((AllocationUnitsType)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__AUTOMATIC_ALLOCATION:
                            setAutomaticAllocation((CimBoolean)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__AUTOMATIC_DEALLOCATION:
                            setAutomaticDeallocation((CimBoolean)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CAPTION:
                            setCaption((CaptionType)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CHANGEABLE_TYPE:
                            setChangeableType((ChangeableTypeType)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CIM_RESOURCE_ALLOCATION_SETTING_DATA:
                            setCIMResourceAllocationSettingData((CIMResourceAllocationSettingDataType)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CONFIGURATION_NAME:
                            setConfigurationName((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CONNECTION:
                            setConnection((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__CONSUMER_VISIBILITY:
                            setConsumerVisibility((ConsumerVisibilityType)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__DESCRIPTION:
                            setDescription((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__ELEMENT_NAME:
                            setElementName((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__GENERATION:
                            setGeneration((CimUnsignedLong)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__HOST_RESOURCE:
                            setHostResource((HostResource)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__INSTANCE_ID:
                            setInstanceID((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__LIMIT:
                            setLimit((CimUnsignedLong)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__MAPPING_BEHAVIOR:
                            setMappingBehavior((MappingBehaviorType)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__OTHER_RESOURCE_TYPE:
                            setOtherResourceType((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__PARENT:
                            setParent((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__POOL_ID:
                            setPoolID((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__RESERVATION:
                            setReservation((CimUnsignedLong)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__RESOURCE_SUB_TYPE:
                            setResourceSubType((CimString)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__RESOURCE_TYPE:
                            setResourceType((ResourceTypeType)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__VIRTUAL_QUANTITY:
                            setVirtualQuantity((CimUnsignedLong)null);
                            return;
                    case RasdPackage.DOCUMENT_ROOT__WEIGHT:
                            setWeight((CimUnsignedInt)null);
                            return;
            }
            // Any other ID is reset by the superclass.
            super.eUnset(featureID);
    }

    /**
     * Reports whether a feature holds a value. Collections count as set only when they exist and
     * are non-empty; element features count as set when their getter returns non-null.
     */
    @Override
    public boolean eIsSet(int featureID)
    {
            switch (featureID)
            {
                    // Reads the fields, not the getters, so asking about a never-used collection
                    // does not create it. A null field and an empty collection both give false.
                    case RasdPackage.DOCUMENT_ROOT__MIXED:
                            return mixed != null && !mixed.isEmpty();
                    case RasdPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
                            return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
                    case RasdPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
                            return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
                    // These cases go through getters, and each getter calls getMixed, so this
                    // check creates the mixed map if it is still null.
                    case RasdPackage.DOCUMENT_ROOT__ADDRESS:
                            return getAddress() != null;
                    case RasdPackage.DOCUMENT_ROOT__ADDRESS_ON_PARENT:
                            return getAddressOnParent() != null;
                    case RasdPackage.DOCUMENT_ROOT__ALLOCATION_UNITS:
                            return getAllocationUnits() != null;
                    case RasdPackage.DOCUMENT_ROOT__AUTOMATIC_ALLOCATION:
                            return getAutomaticAllocation() != null;
                    case RasdPackage.DOCUMENT_ROOT__AUTOMATIC_DEALLOCATION:
                            return getAutomaticDeallocation() != null;
                    case RasdPackage.DOCUMENT_ROOT__CAPTION:
                            return getCaption() != null;
                    case RasdPackage.DOCUMENT_ROOT__CHANGEABLE_TYPE:
                            return getChangeableType() != null;
                    case RasdPackage.DOCUMENT_ROOT__CIM_RESOURCE_ALLOCATION_SETTING_DATA:
                            return getCIMResourceAllocationSettingData() != null;
                    case RasdPackage.DOCUMENT_ROOT__CONFIGURATION_NAME:
                            return getConfigurationName() != null;
                    case RasdPackage.DOCUMENT_ROOT__CONNECTION:
                            return getConnection() != null;
                    case RasdPackage.DOCUMENT_ROOT__CONSUMER_VISIBILITY:
                            return getConsumerVisibility() != null;
                    case RasdPackage.DOCUMENT_ROOT__DESCRIPTION:
                            return getDescription() != null;
                    case RasdPackage.DOCUMENT_ROOT__ELEMENT_NAME:
                            return getElementName() != null;
                    case RasdPackage.DOCUMENT_ROOT__GENERATION:
                            return getGeneration() != null;
                    case RasdPackage.DOCUMENT_ROOT__HOST_RESOURCE:
                            return getHostResource() != null;
                    case RasdPackage.DOCUMENT_ROOT__INSTANCE_ID:
                            return getInstanceID() != null;
                    case RasdPackage.DOCUMENT_ROOT__LIMIT:
                            return getLimit() != null;
                    case RasdPackage.DOCUMENT_ROOT__MAPPING_BEHAVIOR:
                            return getMappingBehavior() != null;
                    case RasdPackage.DOCUMENT_ROOT__OTHER_RESOURCE_TYPE:
                            return getOtherResourceType() != null;
                    case RasdPackage.DOCUMENT_ROOT__PARENT:
                            return getParent() != null;
                    case RasdPackage.DOCUMENT_ROOT__POOL_ID:
                            return getPoolID() != null;
                    case RasdPackage.DOCUMENT_ROOT__RESERVATION:
                            return getReservation() != null;
                    case RasdPackage.DOCUMENT_ROOT__RESOURCE_SUB_TYPE:
                            return getResourceSubType() != null;
                    case RasdPackage.DOCUMENT_ROOT__RESOURCE_TYPE:
                            return getResourceType() != null;
                    case RasdPackage.DOCUMENT_ROOT__VIRTUAL_QUANTITY:
                            return getVirtualQuantity() != null;
                    case RasdPackage.DOCUMENT_ROOT__WEIGHT:
                            return getWeight() != null;
            }
            // IDs this class does not declare are answered by EObjectImpl.
            return super.eIsSet(featureID);
    }

    /**
     * Describes the object with the superclass text plus the raw mixed field. Example: for a root
     * whose mixed map was never touched, the result is the base description followed by " (mixed:
     * null)".
     */
    @Override
    public String toString()
    {
            // A proxy has no loaded content, so only the superclass form is returned, which
            // reports the proxy details.
            if (eIsProxy()) return super.toString();

            // Starts from the superclass text so the class name and identity hash come first.
            StringBuffer result = new StringBuffer(super.toString());
            result.append(" (mixed: ");
            // Appends the field rather than getMixed(), so printing never creates the map. The two
            // string maps are not part of the output.
            result.append(mixed);
            result.append(')');
            return result.toString();
    }

} //DocumentRootImpl
