/*
 * Builds and holds the Ecore metadata for the resource-allocation model: nine classes with their
 * features, one enum, eight data types, and the XML mapping annotations used when instances are
 * read or written. init() runs a fixed sequence. It obtains or creates the package, forces the XML
 * type and namespace packages to load, and runs createPackageContents on this package and then on
 * the common package. It then runs initializePackageContents on both, freezes this package and
 * puts it in the global registry. createPackageContents fills the private classifier fields, and
 * the getters either read those fields or index into each class's feature list, so creation order
 * and getter indices must agree.
 */
package org.sellara.schemas.wscim.rasd.impl;

import org.sellara.schemas.wscim.rasd.*;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.namespace.XMLNamespacePackage;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public class RasdPackageImpl extends EPackageImpl implements RasdPackage {
    /**
     * These classifier handles are filled once by createPackageContents and read by the getters
     * below. Until that runs, each classifier getter returns null, and the feature getters of
     * classes with features throw NullPointerException when they call getEStructuralFeatures on
     * the null field.
     */
    private EClass allocationUnitsTypeEClass = null;
    private EClass captionTypeEClass = null;
    private EClass changeableTypeTypeEClass = null;
    private EClass cIMResourceAllocationSettingDataTypeEClass = null;
    private EClass consumerVisibilityTypeEClass = null;
    private EClass documentRootEClass = null;
    private EClass hostResourceEClass = null;
    private EClass mappingBehaviorTypeEClass = null;
    private EClass resourceTypeTypeEClass = null;
    /**
     * The only enum. createEEnum creates it, and initializePackageContents later gives it four
     * literals taken from the constants of ChangeableTypeTypeBase.
     */
    private EEnum changeableTypeTypeBaseEEnum = null;
    /**
     * These data types type the simple content of the wrapper classes. initializePackageContents
     * binds the caption type to String, the changeable-type object type to the enum class, and the
     * remaining six to Integer.
     */
    private EDataType captionTypeBaseEDataType = null;
    private EDataType changeableTypeTypeBaseObjectEDataType = null;
    private EDataType consumerVisibilityTypeBaseEDataType = null;
    private EDataType consumerVisibilityTypeBaseBaseEDataType = null;
    private EDataType mappingBehaviorTypeBaseEDataType = null;
    private EDataType mappingBehaviorTypeBaseBaseEDataType = null;
    private EDataType resourceTypeTypeBaseEDataType = null;
    private EDataType resourceTypeTypeBaseBaseEDataType = null;

    /**
     * The constructor is private, so instances come only from init(). Reading
     * RasdFactory.eINSTANCE here runs the factory's own init if the interface constant is not yet
     * initialized. The package starts with the same namespace URI it is later registered under.
     */
    private RasdPackageImpl() {
        super(eNS_URI, RasdFactory.eINSTANCE);
    }

    /**
     * Because this flag is static, it guards the whole class rather than one instance. Once it is
     * set, init() returns the registered package and never builds a second one.
     */
    private static boolean isInited = false;

    /** Creates, registers and initializes the package and the packages it refers to. */
    public static RasdPackage init() {
        // Later calls look the package up again in the global registry by namespace URI instead of
        // keeping their own reference, so they return whatever is registered there.
        if (isInited) return (RasdPackage) EPackage.Registry.INSTANCE.getEPackage(RasdPackage.eNS_URI);
        // An instance already registered under this URI is reused if it is this class. Otherwise a
        // new one is built, and the final registry put stores it over whatever was there.
        Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        RasdPackageImpl theRasdPackage = registered instanceof RasdPackageImpl ? (RasdPackageImpl) registered : new RasdPackageImpl();
        // The flag is set before any dependent package is loaded or any content is built. An
        // init() call reached during this sequence therefore takes the early return instead of
        // starting over.
        isInited = true;
        // Calling eClass() touches each XML package's eINSTANCE, which loads and registers it.
        // initializePackageContents later fetches both packages from the registry by URI and
        // relies on them being present.
        XMLNamespacePackage.eINSTANCE.eClass();
        XMLTypePackage.eINSTANCE.eClass();
        // The common package supplies the string, boolean and unsigned wrapper classes used as
        // supertypes and reference types. A registered CommonPackageImpl is preferred; otherwise
        // its eINSTANCE is used. The cast throws ClassCastException if that object is not a
        // CommonPackageImpl.
        registered = EPackage.Registry.INSTANCE.getEPackage(org.sellara.schemas.wscim.cim.common.CommonPackage.eNS_URI);
        org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl theCommonPackage = (org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl) (registered instanceof org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl ? registered : org.sellara.schemas.wscim.cim.common.CommonPackage.eINSTANCE);
        // Every classifier of both packages is created before either package is initialized.
        // Initialization adds common-package classes as supertypes and reference types, so those
        // classes must already exist when it runs.
        theRasdPackage.createPackageContents();
        theCommonPackage.createPackageContents();
        // The second phase sets names, supertypes, features, literals and annotations. On this
        // package both phases are guarded by instance flags, so a repeated call returns at once
        // without rebuilding anything.
        theRasdPackage.initializePackageContents();
        theCommonPackage.initializePackageContents();
        // Freezing happens only after both phases have run, so every classifier and feature is
        // complete before the package is frozen.
        theRasdPackage.freeze();
        // Registration is the last step, so a registry lookup by this URI finds the package only
        // once it is fully built and frozen.
        EPackage.Registry.INSTANCE.put(RasdPackage.eNS_URI, theRasdPackage);
        return theRasdPackage;
    }

    /**
     * A plain field read. Like every classifier getter here, it gives a usable value only after
     * createPackageContents has run.
     */
    public EClass getAllocationUnitsType() {
        return allocationUnitsTypeEClass;
    }

    public EClass getCaptionType() {
        return captionTypeEClass;
    }

    public EClass getChangeableTypeType() {
        return changeableTypeTypeEClass;
    }

    public EClass getCIMResourceAllocationSettingDataType() {
        return cIMResourceAllocationSettingDataTypeEClass;
    }

    /**
     * Each settings-type feature getter takes a fixed slot from the class's feature list and casts
     * it. Slots 0 to 26 are the IDs passed to createEReference and createEAttribute, in call
     * order. If those calls are reordered without changing these indices, a getter returns the
     * wrong feature or throws ClassCastException where a reference and an attribute trade places.
     */
    public EReference getCIMResourceAllocationSettingDataType_Address() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getCIMResourceAllocationSettingDataType_AddressOnParent() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getCIMResourceAllocationSettingDataType_AllocationUnits() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getCIMResourceAllocationSettingDataType_AutomaticAllocation() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(3);
    }

    public EReference getCIMResourceAllocationSettingDataType_AutomaticDeallocation() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(4);
    }

    public EReference getCIMResourceAllocationSettingDataType_Caption() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(5);
    }

    public EReference getCIMResourceAllocationSettingDataType_ChangeableType() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(6);
    }

    public EReference getCIMResourceAllocationSettingDataType_ConfigurationName() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(7);
    }

    /**
     * Slot 8 is one of only two many-valued references in this class. It is declared with upper
     * bound -1 and is not unsettable.
     */
    public EReference getCIMResourceAllocationSettingDataType_Connection() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(8);
    }

    public EReference getCIMResourceAllocationSettingDataType_ConsumerVisibility() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(9);
    }

    public EReference getCIMResourceAllocationSettingDataType_Description() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(10);
    }

    public EReference getCIMResourceAllocationSettingDataType_ElementName() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(11);
    }

    public EReference getCIMResourceAllocationSettingDataType_Generation() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(12);
    }

    /**
     * Slot 13 is the other many-valued reference, so one settings object can list several host
     * resources in order.
     */
    public EReference getCIMResourceAllocationSettingDataType_HostResource() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(13);
    }

    public EReference getCIMResourceAllocationSettingDataType_InstanceID() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(14);
    }

    public EReference getCIMResourceAllocationSettingDataType_Limit() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(15);
    }

    public EReference getCIMResourceAllocationSettingDataType_MappingBehavior() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(16);
    }

    public EReference getCIMResourceAllocationSettingDataType_OtherResourceType() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(17);
    }

    public EReference getCIMResourceAllocationSettingDataType_Parent() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(18);
    }

    public EReference getCIMResourceAllocationSettingDataType_PoolID() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(19);
    }

    public EReference getCIMResourceAllocationSettingDataType_Reservation() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(20);
    }

    public EReference getCIMResourceAllocationSettingDataType_ResourceSubType() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(21);
    }

    /**
     * Slot 22 is the only reference in this class with an opposite, ResourceTypeType's
     * cIMResourceAllocationSettingData. EMF keeps the two ends consistent, so setting one end
     * updates the other.
     */
    public EReference getCIMResourceAllocationSettingDataType_ResourceType() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(22);
    }

    public EReference getCIMResourceAllocationSettingDataType_VirtualQuantity() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(23);
    }

    public EReference getCIMResourceAllocationSettingDataType_Weight() {
        return (EReference) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(24);
    }

    /**
     * Slots 25 and 26 were created as attributes, not references, so these two getters cast to
     * EAttribute. They hold the element and attribute wildcard content as feature-map entries.
     */
    public EAttribute getCIMResourceAllocationSettingDataType_Any() {
        return (EAttribute) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(25);
    }

    public EAttribute getCIMResourceAllocationSettingDataType_AnyAttribute() {
        return (EAttribute) cIMResourceAllocationSettingDataTypeEClass.getEStructuralFeatures().get(26);
    }

    public EClass getConsumerVisibilityType() {
        return consumerVisibilityTypeEClass;
    }

    /**
     * The three simple-content classes that have features share one layout: slot 0 is the value
     * attribute and slot 1 is the attribute wildcard.
     */
    public EAttribute getConsumerVisibilityType_Value() {
        return (EAttribute) consumerVisibilityTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getConsumerVisibilityType_AnyAttribute() {
        return (EAttribute) consumerVisibilityTypeEClass.getEStructuralFeatures().get(1);
    }

    public EClass getDocumentRoot() {
        return documentRootEClass;
    }

    /**
     * Slot 0 of the root class is the mixed-content attribute, so it is cast to EAttribute, while
     * slots 1 to 28 are references.
     */
    public EAttribute getDocumentRoot_Mixed() {
        return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Slots 1 and 2 are the namespace-prefix and schema-location maps, declared later as transient
     * containment lists of string-to-string entries.
     */
    public EReference getDocumentRoot_XMLNSPrefixMap() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
    }

    public EReference getDocumentRoot_XSISchemaLocation() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
    }

    /**
     * From here the root's slots follow the settings type's element order shifted by three. For
     * example, Address is slot 0 in the settings type and 0 + 3 = 3 here, and Caption goes from 5
     * to 8.
     */
    public EReference getDocumentRoot_Address() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
    }

    public EReference getDocumentRoot_AddressOnParent() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(4);
    }

    public EReference getDocumentRoot_AllocationUnits() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(5);
    }

    public EReference getDocumentRoot_AutomaticAllocation() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(6);
    }

    public EReference getDocumentRoot_AutomaticDeallocation() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(7);
    }

    public EReference getDocumentRoot_Caption() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(8);
    }

    public EReference getDocumentRoot_ChangeableType() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(9);
    }

    /**
     * Slot 10 holds the whole settings block as a root element and has no counterpart in the
     * settings type. Every later root slot is therefore the settings slot plus four. For example,
     * ConfigurationName is 7 there and 11 here, and Weight is 24 there and 24 + 4 = 28 here.
     */
    public EReference getDocumentRoot_CIMResourceAllocationSettingData() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(10);
    }

    public EReference getDocumentRoot_ConfigurationName() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(11);
    }

    public EReference getDocumentRoot_Connection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(12);
    }

    public EReference getDocumentRoot_ConsumerVisibility() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(13);
    }

    public EReference getDocumentRoot_Description() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(14);
    }

    public EReference getDocumentRoot_ElementName() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(15);
    }

    public EReference getDocumentRoot_Generation() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(16);
    }

    public EReference getDocumentRoot_HostResource() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(17);
    }

    public EReference getDocumentRoot_InstanceID() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(18);
    }

    public EReference getDocumentRoot_Limit() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(19);
    }

    public EReference getDocumentRoot_MappingBehavior() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(20);
    }

    public EReference getDocumentRoot_OtherResourceType() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(21);
    }

    public EReference getDocumentRoot_Parent() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(22);
    }

    public EReference getDocumentRoot_PoolID() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(23);
    }

    public EReference getDocumentRoot_Reservation() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(24);
    }

    public EReference getDocumentRoot_ResourceSubType() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(25);
    }

    public EReference getDocumentRoot_ResourceType() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(26);
    }

    public EReference getDocumentRoot_VirtualQuantity() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(27);
    }

    public EReference getDocumentRoot_Weight() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(28);
    }

    /**
     * HostResource has no features of its own. Its content comes from the common string supertype
     * attached in initializePackageContents.
     */
    public EClass getHostResource() {
        return hostResourceEClass;
    }

    public EClass getMappingBehaviorType() {
        return mappingBehaviorTypeEClass;
    }

    public EAttribute getMappingBehaviorType_Value() {
        return (EAttribute) mappingBehaviorTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getMappingBehaviorType_AnyAttribute() {
        return (EAttribute) mappingBehaviorTypeEClass.getEStructuralFeatures().get(1);
    }

    public EClass getResourceTypeType() {
        return resourceTypeTypeEClass;
    }

    /**
     * ResourceTypeType has three slots: the value at 0, the attribute wildcard at 1, and at 2 the
     * back reference to the owning settings object.
     */
    public EAttribute getResourceTypeType_Value() {
        return (EAttribute) resourceTypeTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getResourceTypeType_AnyAttribute() {
        return (EAttribute) resourceTypeTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Slot 2 was created with createEReference after the two attributes, so it is cast to
     * EReference rather than EAttribute.
     */
    public EReference getResourceTypeType_CIMResourceAllocationSettingData() {
        return (EReference) resourceTypeTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * The enum and data-type getters only return fields and never index into a feature list, so
     * they depend on creation, not on feature order.
     */
    public EEnum getChangeableTypeTypeBase() {
        return changeableTypeTypeBaseEEnum;
    }

    public EDataType getCaptionTypeBase() {
        return captionTypeBaseEDataType;
    }

    public EDataType getChangeableTypeTypeBaseObject() {
        return changeableTypeTypeBaseObjectEDataType;
    }

    public EDataType getConsumerVisibilityTypeBase() {
        return consumerVisibilityTypeBaseEDataType;
    }

    public EDataType getConsumerVisibilityTypeBaseBase() {
        return consumerVisibilityTypeBaseBaseEDataType;
    }

    public EDataType getMappingBehaviorTypeBase() {
        return mappingBehaviorTypeBaseEDataType;
    }

    public EDataType getMappingBehaviorTypeBaseBase() {
        return mappingBehaviorTypeBaseBaseEDataType;
    }

    public EDataType getResourceTypeTypeBase() {
        return resourceTypeTypeBaseEDataType;
    }

    public EDataType getResourceTypeTypeBaseBase() {
        return resourceTypeTypeBaseBaseEDataType;
    }

    /**
     * Returns the factory that the constructor passed to the superclass, cast to this model's
     * factory interface.
     */
    public RasdFactory getRasdFactory() {
        return (RasdFactory) getEFactoryInstance();
    }

    /**
     * A per-instance guard: the body of createPackageContents runs at most once for this object,
     * however many times it is called.
     */
    private boolean isCreated = false;

    /**
     * The first phase creates each classifier and its features with numeric IDs, but no names,
     * types or bounds. Call order within a class fixes the feature slots the getters read, so a
     * new feature has to be placed at the index its getter uses.
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Classes without features of their own get only a classifier here. Their supertypes,
        // where any, are attached in the second phase.
        allocationUnitsTypeEClass = createEClass(ALLOCATION_UNITS_TYPE);

        captionTypeEClass = createEClass(CAPTION_TYPE);

        changeableTypeTypeEClass = createEClass(CHANGEABLE_TYPE_TYPE);

        cIMResourceAllocationSettingDataTypeEClass = createEClass(CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE);
        // IDs 0 to 24 are the element references in schema order. They stay contiguous and come
        // before the two wildcard attributes, which is what the getters' index casts assume.
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 0);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 1);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 2);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 3);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 4);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 5);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 6);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 7);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 8);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 9);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 10);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 11);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 12);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 13);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 14);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 15);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 16);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 17);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 18);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 19);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 20);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 21);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 22);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 23);
        createEReference(cIMResourceAllocationSettingDataTypeEClass, 24);
        // The element and attribute wildcards take IDs 25 and 26, matching the wildcard names :25
        // and :26 given in the annotations.
        createEAttribute(cIMResourceAllocationSettingDataTypeEClass, 25);
        createEAttribute(cIMResourceAllocationSettingDataTypeEClass, 26);

        consumerVisibilityTypeEClass = createEClass(CONSUMER_VISIBILITY_TYPE);
        // The value attribute comes first and the attribute wildcard second, the same two-slot
        // pattern used for MappingBehaviorType and ResourceTypeType.
        createEAttribute(consumerVisibilityTypeEClass, 0);
        createEAttribute(consumerVisibilityTypeEClass, 1);

        documentRootEClass = createEClass(DOCUMENT_ROOT);
        // The mixed attribute takes ID 0, followed by 28 references with IDs 1 to 28, one per
        // root-level map or element.
        createEAttribute(documentRootEClass, 0);
        createEReference(documentRootEClass, 1);
        createEReference(documentRootEClass, 2);
        createEReference(documentRootEClass, 3);
        createEReference(documentRootEClass, 4);
        createEReference(documentRootEClass, 5);
        createEReference(documentRootEClass, 6);
        createEReference(documentRootEClass, 7);
        createEReference(documentRootEClass, 8);
        createEReference(documentRootEClass, 9);
        createEReference(documentRootEClass, 10);
        createEReference(documentRootEClass, 11);
        createEReference(documentRootEClass, 12);
        createEReference(documentRootEClass, 13);
        createEReference(documentRootEClass, 14);
        createEReference(documentRootEClass, 15);
        createEReference(documentRootEClass, 16);
        createEReference(documentRootEClass, 17);
        createEReference(documentRootEClass, 18);
        createEReference(documentRootEClass, 19);
        createEReference(documentRootEClass, 20);
        createEReference(documentRootEClass, 21);
        createEReference(documentRootEClass, 22);
        createEReference(documentRootEClass, 23);
        createEReference(documentRootEClass, 24);
        createEReference(documentRootEClass, 25);
        createEReference(documentRootEClass, 26);
        createEReference(documentRootEClass, 27);
        createEReference(documentRootEClass, 28);

        // No features are created for HostResource; it relies entirely on its supertype.
        hostResourceEClass = createEClass(HOST_RESOURCE);

        mappingBehaviorTypeEClass = createEClass(MAPPING_BEHAVIOR_TYPE);
        createEAttribute(mappingBehaviorTypeEClass, 0);
        createEAttribute(mappingBehaviorTypeEClass, 1);

        resourceTypeTypeEClass = createEClass(RESOURCE_TYPE_TYPE);
        createEAttribute(resourceTypeTypeEClass, 0);
        createEAttribute(resourceTypeTypeEClass, 1);
        // ID 2 is the back reference. Its opposite, set in the second phase, is slot 22 of the
        // settings type.
        createEReference(resourceTypeTypeEClass, 2);
        // The enum and the eight data types are created after every class. They have no features,
        // only classifier IDs.
        changeableTypeTypeBaseEEnum = createEEnum(CHANGEABLE_TYPE_TYPE_BASE);
        captionTypeBaseEDataType = createEDataType(CAPTION_TYPE_BASE);
        changeableTypeTypeBaseObjectEDataType = createEDataType(CHANGEABLE_TYPE_TYPE_BASE_OBJECT);
        consumerVisibilityTypeBaseEDataType = createEDataType(CONSUMER_VISIBILITY_TYPE_BASE);
        consumerVisibilityTypeBaseBaseEDataType = createEDataType(CONSUMER_VISIBILITY_TYPE_BASE_BASE);
        mappingBehaviorTypeBaseEDataType = createEDataType(MAPPING_BEHAVIOR_TYPE_BASE);
        mappingBehaviorTypeBaseBaseEDataType = createEDataType(MAPPING_BEHAVIOR_TYPE_BASE_BASE);
        resourceTypeTypeBaseEDataType = createEDataType(RESOURCE_TYPE_TYPE_BASE);
        resourceTypeTypeBaseBaseEDataType = createEDataType(RESOURCE_TYPE_TYPE_BASE_BASE);
    }

    /**
     * A per-instance guard for the second phase. It is set before any work, so a reentrant call
     * returns immediately instead of adding supertypes, literals or annotations twice.
     */
    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;
        // The name, prefix and namespace URI come from the package interface constants. The URI is
        // the same one used by the constructor and by the registry put in init().
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);
        // Dependencies are fetched from the global registry, which is why init() loads the XML
        // packages and the common package before this method runs. A package missing from the
        // registry leaves its variable null.
        XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
        XMLNamespacePackage theXMLNamespacePackage = (XMLNamespacePackage) EPackage.Registry.INSTANCE.getEPackage(XMLNamespacePackage.eNS_URI);
        org.sellara.schemas.wscim.cim.common.CommonPackage theCommonPackage = (org.sellara.schemas.wscim.cim.common.CommonPackage) EPackage.Registry.INSTANCE.getEPackage(org.sellara.schemas.wscim.cim.common.CommonPackage.eNS_URI);
        // Four simple classes gain a common-package supertype and inherit its value content. Three
        // are string wrappers, and the changeable type extends the unsigned short wrapper.
        allocationUnitsTypeEClass.getESuperTypes().add(theCommonPackage.getCimString());
        captionTypeEClass.getESuperTypes().add(theCommonPackage.getCimString());
        changeableTypeTypeEClass.getESuperTypes().add(theCommonPackage.getCimUnsignedShort());
        hostResourceEClass.getESuperTypes().add(theCommonPackage.getCimString());

        // initEClass binds the classifier to its Java interface and name, and marks it concrete,
        // not an interface, and backed by a generated instance class.
        initEClass(allocationUnitsTypeEClass, org.sellara.schemas.wscim.rasd.AllocationUnitsType.class, "AllocationUnitsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(captionTypeEClass, org.sellara.schemas.wscim.rasd.CaptionType.class, "CaptionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(changeableTypeTypeEClass, org.sellara.schemas.wscim.rasd.ChangeableTypeType.class, "ChangeableTypeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(cIMResourceAllocationSettingDataTypeEClass, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, "CIMResourceAllocationSettingDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // After the feature come type, opposite, name, default, lower and upper bound, owner
        // class, then the flags. Here the element is optional and single-valued (0..1), contained,
        // not proxy-resolving and unsettable, so an absent element can be told apart from one set
        // to null. Most settings references follow this form.
        initEReference(getCIMResourceAllocationSettingDataType_Address(), theCommonPackage.getCimString(), null, "address", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_AddressOnParent(), theCommonPackage.getCimString(), null, "addressOnParent", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_AllocationUnits(), this.getAllocationUnitsType(), null, "allocationUnits", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_AutomaticAllocation(), theCommonPackage.getCimBoolean(), null, "automaticAllocation", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_AutomaticDeallocation(), theCommonPackage.getCimBoolean(), null, "automaticDeallocation", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_Caption(), this.getCaptionType(), null, "caption", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_ChangeableType(), this.getChangeableTypeType(), null, "changeableType", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_ConfigurationName(), theCommonPackage.getCimString(), null, "configurationName", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Connection differs from the single-valued references: upper bound -1 means unbounded,
        // and as a list it is declared not unsettable.
        initEReference(getCIMResourceAllocationSettingDataType_Connection(), theCommonPackage.getCimString(), null, "connection", null, 0, -1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_ConsumerVisibility(), this.getConsumerVisibilityType(), null, "consumerVisibility", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_Description(), theCommonPackage.getCimString(), null, "description", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_ElementName(), theCommonPackage.getCimString(), null, "elementName", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_Generation(), theCommonPackage.getCimUnsignedLong(), null, "generation", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // HostResource uses the same list form as Connection, with HostResource as the contained
        // element type.
        initEReference(getCIMResourceAllocationSettingDataType_HostResource(), this.getHostResource(), null, "hostResource", null, 0, -1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_InstanceID(), theCommonPackage.getCimString(), null, "instanceID", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_Limit(), theCommonPackage.getCimUnsignedLong(), null, "limit", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_MappingBehavior(), this.getMappingBehaviorType(), null, "mappingBehavior", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_OtherResourceType(), theCommonPackage.getCimString(), null, "otherResourceType", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_Parent(), theCommonPackage.getCimString(), null, "parent", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_PoolID(), theCommonPackage.getCimString(), null, "poolID", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_Reservation(), theCommonPackage.getCimUnsignedLong(), null, "reservation", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_ResourceSubType(), theCommonPackage.getCimString(), null, "resourceSubType", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The only settings reference given an opposite. The matching end is declared further down
        // on ResourceTypeType and names this feature as its own opposite, so both ends point at
        // each other.
        initEReference(getCIMResourceAllocationSettingDataType_ResourceType(), this.getResourceTypeType(), getResourceTypeType_CIMResourceAllocationSettingData(), "resourceType", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_VirtualQuantity(), theCommonPackage.getCimUnsignedLong(), null, "virtualQuantity", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMResourceAllocationSettingDataType_Weight(), theCommonPackage.getCimUnsignedInt(), null, "weight", null, 0, 1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The wildcard features hold feature-map entries, unbounded and not unique, so matching
        // entries can repeat and keep their document order.
        initEAttribute(getCIMResourceAllocationSettingDataType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCIMResourceAllocationSettingDataType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(consumerVisibilityTypeEClass, org.sellara.schemas.wscim.rasd.ConsumerVisibilityType.class, "ConsumerVisibilityType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The value is optional and single-valued. Its Integer-backed data type was created in the
        // first phase and gets its instance class later in this method.
        initEAttribute(getConsumerVisibilityType_Value(), this.getConsumerVisibilityTypeBase(), "value", null, 0, 1, org.sellara.schemas.wscim.rasd.ConsumerVisibilityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getConsumerVisibilityType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.rasd.ConsumerVisibilityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(documentRootEClass, org.sellara.schemas.wscim.rasd.DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The root's mixed content is an ordered, unbounded, non-unique list of feature-map
        // entries.
        initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, org.sellara.schemas.wscim.rasd.DocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Both maps are transient containment lists of string-to-string entries, held in memory
        // but not saved as features.
        initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Every root element reference is declared transient, volatile and derived, with upper
        // bound -2, which Ecore uses for unspecified multiplicity. By these flags they keep no
        // state of their own and are not saved as separate features.
        initEReference(getDocumentRoot_Address(), theCommonPackage.getCimString(), null, "address", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_AddressOnParent(), theCommonPackage.getCimString(), null, "addressOnParent", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_AllocationUnits(), this.getAllocationUnitsType(), null, "allocationUnits", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_AutomaticAllocation(), theCommonPackage.getCimBoolean(), null, "automaticAllocation", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_AutomaticDeallocation(), theCommonPackage.getCimBoolean(), null, "automaticDeallocation", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Caption(), this.getCaptionType(), null, "caption", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ChangeableType(), this.getChangeableTypeType(), null, "changeableType", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        // This root element is typed with the settings class, so a document whose top element is
        // the settings block can be reached through the root.
        initEReference(getDocumentRoot_CIMResourceAllocationSettingData(), this.getCIMResourceAllocationSettingDataType(), null, "cIMResourceAllocationSettingData", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ConfigurationName(), theCommonPackage.getCimString(), null, "configurationName", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Connection(), theCommonPackage.getCimString(), null, "connection", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ConsumerVisibility(), this.getConsumerVisibilityType(), null, "consumerVisibility", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Description(), theCommonPackage.getCimString(), null, "description", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ElementName(), theCommonPackage.getCimString(), null, "elementName", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Generation(), theCommonPackage.getCimUnsignedLong(), null, "generation", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_HostResource(), this.getHostResource(), null, "hostResource", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_InstanceID(), theCommonPackage.getCimString(), null, "instanceID", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Limit(), theCommonPackage.getCimUnsignedLong(), null, "limit", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_MappingBehavior(), this.getMappingBehaviorType(), null, "mappingBehavior", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_OtherResourceType(), theCommonPackage.getCimString(), null, "otherResourceType", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Parent(), theCommonPackage.getCimString(), null, "parent", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_PoolID(), theCommonPackage.getCimString(), null, "poolID", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Reservation(), theCommonPackage.getCimUnsignedLong(), null, "reservation", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ResourceSubType(), theCommonPackage.getCimString(), null, "resourceSubType", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ResourceType(), this.getResourceTypeType(), null, "resourceType", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_VirtualQuantity(), theCommonPackage.getCimUnsignedLong(), null, "virtualQuantity", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Weight(), theCommonPackage.getCimUnsignedInt(), null, "weight", null, 0, -2, org.sellara.schemas.wscim.rasd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

        // No feature initialization follows, because HostResource declares no features.
        initEClass(hostResourceEClass, org.sellara.schemas.wscim.rasd.HostResource.class, "HostResource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(mappingBehaviorTypeEClass, org.sellara.schemas.wscim.rasd.MappingBehaviorType.class, "MappingBehaviorType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The same value and wildcard pair as ConsumerVisibilityType, typed with the
        // mapping-behavior data type.
        initEAttribute(getMappingBehaviorType_Value(), this.getMappingBehaviorTypeBase(), "value", null, 0, 1, org.sellara.schemas.wscim.rasd.MappingBehaviorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMappingBehaviorType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.rasd.MappingBehaviorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(resourceTypeTypeEClass, org.sellara.schemas.wscim.rasd.ResourceTypeType.class, "ResourceTypeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Typed with the resource-type Integer data type. Among the simple classes,
        // ResourceTypeType is the only one that also carries a reference.
        initEAttribute(getResourceTypeType_Value(), this.getResourceTypeTypeBase(), "value", null, 0, 1, org.sellara.schemas.wscim.rasd.ResourceTypeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getResourceTypeType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.rasd.ResourceTypeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The back end of the pair declared on the settings type. It is transient and not
        // containment, so it points at the owning settings object without owning it and is not
        // saved itself.
        initEReference(getResourceTypeType_CIMResourceAllocationSettingData(), this.getCIMResourceAllocationSettingDataType(), getCIMResourceAllocationSettingDataType_ResourceType(), "cIMResourceAllocationSettingData", null, 0, 1, org.sellara.schemas.wscim.rasd.ResourceTypeType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Literals are added in the order of their values 0 to 3, the same order as the enum's own
        // lookup array.
        initEEnum(changeableTypeTypeBaseEEnum, org.sellara.schemas.wscim.rasd.ChangeableTypeTypeBase.class, "ChangeableTypeTypeBase");
        addEEnumLiteral(changeableTypeTypeBaseEEnum, org.sellara.schemas.wscim.rasd.ChangeableTypeTypeBase.NOT_CHANGEABLE_PERSISTENT);
        addEEnumLiteral(changeableTypeTypeBaseEEnum, org.sellara.schemas.wscim.rasd.ChangeableTypeTypeBase.CHANGEABLE_TRANSIENT);
        addEEnumLiteral(changeableTypeTypeBaseEEnum, org.sellara.schemas.wscim.rasd.ChangeableTypeTypeBase.CHANGEABLE_PERSISTENT);
        addEEnumLiteral(changeableTypeTypeBaseEEnum, org.sellara.schemas.wscim.rasd.ChangeableTypeTypeBase.NOT_CHANGEABLE_TRANSIENT);
        // The caption base type maps to String and is not a generated class, unlike the
        // enum-backed type on the next line.
        initEDataType(captionTypeBaseEDataType, java.lang.String.class, "CaptionTypeBase", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        // The object form of the enum is backed by the ChangeableTypeTypeBase class itself and is
        // marked as a generated instance class.
        initEDataType(changeableTypeTypeBaseObjectEDataType, org.sellara.schemas.wscim.rasd.ChangeableTypeTypeBase.class, "ChangeableTypeTypeBaseObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
        // These six data types are all backed by Integer. Their annotations give each an
        // unsignedShort base type, and that range, 0 to 65535, fits in an Integer without
        // overflow.
        initEDataType(consumerVisibilityTypeBaseEDataType, java.lang.Integer.class, "ConsumerVisibilityTypeBase", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(consumerVisibilityTypeBaseBaseEDataType, java.lang.Integer.class, "ConsumerVisibilityTypeBaseBase", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(mappingBehaviorTypeBaseEDataType, java.lang.Integer.class, "MappingBehaviorTypeBase", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(mappingBehaviorTypeBaseBaseEDataType, java.lang.Integer.class, "MappingBehaviorTypeBaseBase", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(resourceTypeTypeBaseEDataType, java.lang.Integer.class, "ResourceTypeTypeBase", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(resourceTypeTypeBaseBaseEDataType, java.lang.Integer.class, "ResourceTypeTypeBaseBase", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

        // Creates the resource for this package under its namespace URI, after all classifiers and
        // features are initialized.
        createResource(eNS_URI);
        // Annotations are added last because they call the feature getters, which need every
        // feature already created and placed in its slot.
        createExtendedMetaDataAnnotations();
    }

    /**
     * Adds ExtendedMetaData annotations that tie each classifier and feature to its XML name and
     * kind. EMF's XML handling uses them to match elements, attributes and text to features when
     * reading or writing documents.
     */
    protected void createExtendedMetaDataAnnotations() {
        // Every annotation in this method uses this one source key, the key EMF's ExtendedMetaData
        // looks up.
        String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
        // Kind simple marks a class whose content is a single text value. The name is the schema
        // type name recorded for this class.
        addAnnotation(allocationUnitsTypeEClass, source, new String[] { "name", "AllocationUnits_._type", "kind", "simple" });
        addAnnotation(captionTypeEClass, source, new String[] { "name", "Caption_._type", "kind", "simple" });
        addAnnotation(changeableTypeTypeEClass, source, new String[] { "name", "ChangeableType_._type", "kind", "simple" });
        // elementOnly means the settings type holds child elements and no text of its own.
        addAnnotation(cIMResourceAllocationSettingDataTypeEClass, source, new String[] { "name", "CIM_ResourceAllocationSettingData_Type", "kind", "elementOnly" });
        // Each element feature maps to the XML element of the given name in the package's own
        // target namespace. Java feature names start lower case while element names keep the
        // schema's capitals, for example address becomes Address.
        addAnnotation(getCIMResourceAllocationSettingDataType_Address(), source, new String[] { "kind", "element", "name", "Address", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_AddressOnParent(), source, new String[] { "kind", "element", "name", "AddressOnParent", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_AllocationUnits(), source, new String[] { "kind", "element", "name", "AllocationUnits", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_AutomaticAllocation(), source, new String[] { "kind", "element", "name", "AutomaticAllocation", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_AutomaticDeallocation(), source, new String[] { "kind", "element", "name", "AutomaticDeallocation", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_Caption(), source, new String[] { "kind", "element", "name", "Caption", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_ChangeableType(), source, new String[] { "kind", "element", "name", "ChangeableType", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_ConfigurationName(), source, new String[] { "kind", "element", "name", "ConfigurationName", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_Connection(), source, new String[] { "kind", "element", "name", "Connection", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_ConsumerVisibility(), source, new String[] { "kind", "element", "name", "ConsumerVisibility", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_ElementName(), source, new String[] { "kind", "element", "name", "ElementName", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_Generation(), source, new String[] { "kind", "element", "name", "Generation", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_HostResource(), source, new String[] { "kind", "element", "name", "HostResource", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_InstanceID(), source, new String[] { "kind", "element", "name", "InstanceID", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_Limit(), source, new String[] { "kind", "element", "name", "Limit", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_MappingBehavior(), source, new String[] { "kind", "element", "name", "MappingBehavior", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_OtherResourceType(), source, new String[] { "kind", "element", "name", "OtherResourceType", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_Parent(), source, new String[] { "kind", "element", "name", "Parent", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_PoolID(), source, new String[] { "kind", "element", "name", "PoolID", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_Reservation(), source, new String[] { "kind", "element", "name", "Reservation", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_ResourceSubType(), source, new String[] { "kind", "element", "name", "ResourceSubType", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_ResourceType(), source, new String[] { "kind", "element", "name", "ResourceType", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_VirtualQuantity(), source, new String[] { "kind", "element", "name", "VirtualQuantity", "namespace", "##targetNamespace" });
        addAnnotation(getCIMResourceAllocationSettingDataType_Weight(), source, new String[] { "kind", "element", "name", "Weight", "namespace", "##targetNamespace" });
        // The element wildcard accepts elements from other namespaces (##other) and processes them
        // laxly. Its name :25 matches the feature's slot 25 in this class.
        addAnnotation(getCIMResourceAllocationSettingDataType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":25", "processing", "lax" });
        // The attribute wildcard accepts attributes from any namespace (##any), again laxly. Its
        // name :26 matches slot 26.
        addAnnotation(getCIMResourceAllocationSettingDataType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":26", "processing", "lax" });
        addAnnotation(consumerVisibilityTypeEClass, source, new String[] { "name", "ConsumerVisibility_._type", "kind", "simple" });
        // Value features named :0 carry the element's text content and sit in slot 0 of their
        // class.
        addAnnotation(getConsumerVisibilityType_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getConsumerVisibilityType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        // The root class is marked mixed, so text and elements may interleave in its content list.
        addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
        addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" });
        // These two map features are bound to the xmlns:prefix and xsi:schemaLocation attributes,
        // not to elements.
        addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] { "kind", "attribute", "name", "xmlns:prefix" });
        addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
        addAnnotation(getDocumentRoot_Address(), source, new String[] { "kind", "element", "name", "Address", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_AddressOnParent(), source, new String[] { "kind", "element", "name", "AddressOnParent", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_AllocationUnits(), source, new String[] { "kind", "element", "name", "AllocationUnits", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_AutomaticAllocation(), source, new String[] { "kind", "element", "name", "AutomaticAllocation", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_AutomaticDeallocation(), source, new String[] { "kind", "element", "name", "AutomaticDeallocation", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Caption(), source, new String[] { "kind", "element", "name", "Caption", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ChangeableType(), source, new String[] { "kind", "element", "name", "ChangeableType", "namespace", "##targetNamespace" });
        // Unlike the other elements, this name differs from the feature name in more than case:
        // cIMResourceAllocationSettingData maps to CIM_ResourceAllocationSettingData.
        addAnnotation(getDocumentRoot_CIMResourceAllocationSettingData(), source, new String[] { "kind", "element", "name", "CIM_ResourceAllocationSettingData", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ConfigurationName(), source, new String[] { "kind", "element", "name", "ConfigurationName", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Connection(), source, new String[] { "kind", "element", "name", "Connection", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ConsumerVisibility(), source, new String[] { "kind", "element", "name", "ConsumerVisibility", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ElementName(), source, new String[] { "kind", "element", "name", "ElementName", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Generation(), source, new String[] { "kind", "element", "name", "Generation", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_HostResource(), source, new String[] { "kind", "element", "name", "HostResource", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_InstanceID(), source, new String[] { "kind", "element", "name", "InstanceID", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Limit(), source, new String[] { "kind", "element", "name", "Limit", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_MappingBehavior(), source, new String[] { "kind", "element", "name", "MappingBehavior", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_OtherResourceType(), source, new String[] { "kind", "element", "name", "OtherResourceType", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Parent(), source, new String[] { "kind", "element", "name", "Parent", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_PoolID(), source, new String[] { "kind", "element", "name", "PoolID", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Reservation(), source, new String[] { "kind", "element", "name", "Reservation", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ResourceSubType(), source, new String[] { "kind", "element", "name", "ResourceSubType", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ResourceType(), source, new String[] { "kind", "element", "name", "ResourceType", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_VirtualQuantity(), source, new String[] { "kind", "element", "name", "VirtualQuantity", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Weight(), source, new String[] { "kind", "element", "name", "Weight", "namespace", "##targetNamespace" });
        // HostResource is a simple type like the other string wrappers and has no feature
        // annotations.
        addAnnotation(hostResourceEClass, source, new String[] { "name", "HostResource_._type", "kind", "simple" });
        addAnnotation(mappingBehaviorTypeEClass, source, new String[] { "name", "MappingBehavior_._type", "kind", "simple" });
        addAnnotation(getMappingBehaviorType_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getMappingBehaviorType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        addAnnotation(resourceTypeTypeEClass, source, new String[] { "name", "ResourceType_._type", "kind", "simple" });
        addAnnotation(getResourceTypeType_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getResourceTypeType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        // The enum annotation carries only a name. The literals that appear in documents are 0 to
        // 3, from the enum constants.
        addAnnotation(changeableTypeTypeBaseEEnum, source, new String[] { "name", "ChangeableType_._type_._base" });
        // The caption base type derives from the XML string type, matching its String instance
        // class.
        addAnnotation(captionTypeBaseEDataType, source, new String[] { "name", "Caption_._type_._base", "baseType", "http://www.eclipse.org/emf/2003/XMLType#string" });
        // The object wrapper's base type is the enum's own annotated name, which links the two
        // data types.
        addAnnotation(changeableTypeTypeBaseObjectEDataType, source, new String[] { "name", "ChangeableType_._type_._base:Object", "baseType", "ChangeableType_._type_._base" });
        // This and the following five Integer-backed data types each declare unsignedShort as
        // their base type.
        addAnnotation(consumerVisibilityTypeBaseEDataType, source, new String[] { "name", "ConsumerVisibilityTypeBase", "baseType", "http://www.eclipse.org/emf/2003/XMLType#unsignedShort" });
        addAnnotation(consumerVisibilityTypeBaseBaseEDataType, source, new String[] { "name", "ConsumerVisibilityTypeBaseBase", "baseType", "http://www.eclipse.org/emf/2003/XMLType#unsignedShort" });
        addAnnotation(mappingBehaviorTypeBaseEDataType, source, new String[] { "name", "MappingBehaviorTypeBase", "baseType", "http://www.eclipse.org/emf/2003/XMLType#unsignedShort" });
        addAnnotation(mappingBehaviorTypeBaseBaseEDataType, source, new String[] { "name", "MappingBehaviorTypeBaseBase", "baseType", "http://www.eclipse.org/emf/2003/XMLType#unsignedShort" });
        addAnnotation(resourceTypeTypeBaseEDataType, source, new String[] { "name", "ResourceTypeTypeBase", "baseType", "http://www.eclipse.org/emf/2003/XMLType#unsignedShort" });
        addAnnotation(resourceTypeTypeBaseBaseEDataType, source, new String[] { "name", "ResourceTypeTypeBaseBase", "baseType", "http://www.eclipse.org/emf/2003/XMLType#unsignedShort" });
    }
}
