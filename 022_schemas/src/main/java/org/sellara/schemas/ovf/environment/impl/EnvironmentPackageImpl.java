/*
 * Builds and registers the Ecore metadata for the OVF environment schema: seven EClasses, their
 * features, and the XML mapping annotations EMF uses to read and write environment documents.
 * init() is the entry point; it reuses or creates the package and then runs createPackageContents,
 * initializePackageContents and freeze, in that order, before putting the package in the global
 * registry. createPackageContents fills the EClass fields and their feature lists. Every getX_Y
 * accessor reads those lists by position, so the accessors work only after creation and depend on
 * the order of the create calls. Boolean flags make repeated calls of each step return at once.
 */
package org.sellara.schemas.ovf.environment.impl;

import org.sellara.schemas.ovf.environment.*;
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
public class EnvironmentPackageImpl extends EPackageImpl implements EnvironmentPackage {
    /**
     * Each field stays null until createPackageContents assigns it; before that the class
     * accessors return null and the feature accessors throw NullPointerException.
     */
    private EClass entityTypeEClass = null;
    private EClass environmentTypeEClass = null;
    private EClass platformSectionTypeEClass = null;
    private EClass propertySectionTypeEClass = null;
    private EClass propertyTypeEClass = null;
    private EClass sectionTypeEClass = null;
    private EClass documentRootEClass = null;

    /**
     * Private so that only init() creates the package; it binds the package to eNS_URI and to the
     * EnvironmentFactory instance.
     */
    private EnvironmentPackageImpl() {
        super(eNS_URI, EnvironmentFactory.eINSTANCE);
    }

    /**
     * Static and shared by every init() call; once true, init only looks the package up in the
     * registry.
     */
    private static boolean isInited = false;

    /** Creates, registers and initializes the package and the packages it refers to. */
    public static EnvironmentPackage init() {
        if (isInited) return (EnvironmentPackage) EPackage.Registry.INSTANCE.getEPackage(EnvironmentPackage.eNS_URI);
        Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        // A registry entry under this URI is reused only if it is an EnvironmentPackageImpl; any
        // other object, or no entry, leads to a new instance.
        EnvironmentPackageImpl theEnvironmentPackage = registered instanceof EnvironmentPackageImpl ? (EnvironmentPackageImpl) registered : new EnvironmentPackageImpl();
        // Set before the contents are built, so a nested init() call made while the steps below
        // run takes the early return instead of building a second package.
        isInited = true;
        // Touching eINSTANCE makes the XML namespace and XML type packages initialize and register
        // themselves, which initializePackageContents needs when it fetches them from the registry
        // by URI.
        XMLNamespacePackage.eINSTANCE.eClass();
        XMLTypePackage.eINSTANCE.eClass();
        // Creation must precede initialization, because initializePackageContents reads the EClass
        // fields and the positional accessors; freeze runs once the metadata is complete, and only
        // then is the package published under eNS_URI.
        theEnvironmentPackage.createPackageContents();
        theEnvironmentPackage.initializePackageContents();
        theEnvironmentPackage.freeze();
        EPackage.Registry.INSTANCE.put(EnvironmentPackage.eNS_URI, theEnvironmentPackage);
        return theEnvironmentPackage;
    }

    public EClass getEntityType() {
        return entityTypeEClass;
    }

    /**
     * Index 0 of the features EntityType declares, matching the first create call for
     * entityTypeEClass; every feature accessor follows this pattern, so reordering the create
     * calls changes what each returns and can make its cast fail.
     */
    public EAttribute getEntityType_SectionGroup() {
        return (EAttribute) entityTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Cast to EReference because index 1 was created with createEReference; if the kinds disagree
     * the cast throws ClassCastException.
     */
    public EReference getEntityType_Section() {
        return (EReference) entityTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getEntityType_Any() {
        return (EAttribute) entityTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getEntityType_Id() {
        return (EAttribute) entityTypeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getEntityType_AnyAttribute() {
        return (EAttribute) entityTypeEClass.getEStructuralFeatures().get(4);
    }

    public EClass getEnvironmentType() {
        return environmentTypeEClass;
    }

    public EAttribute getEnvironmentType_SectionGroup() {
        return (EAttribute) environmentTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getEnvironmentType_Section() {
        return (EReference) environmentTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Index 2 is the entity containment, the one reference of EnvironmentType that is stored
     * rather than derived from the section group.
     */
    public EReference getEnvironmentType_Entity() {
        return (EReference) environmentTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getEnvironmentType_Any() {
        return (EAttribute) environmentTypeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getEnvironmentType_Id() {
        return (EAttribute) environmentTypeEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getEnvironmentType_AnyAttribute() {
        return (EAttribute) environmentTypeEClass.getEStructuralFeatures().get(5);
    }

    public EClass getPlatformSectionType() {
        return platformSectionTypeEClass;
    }

    /**
     * List index 0 even though createPackageContents gave kind feature id 1:
     * getEStructuralFeatures lists only the features PlatformSectionType declares, while the ids
     * also count the anyAttribute it inherits from SectionType.
     */
    public EAttribute getPlatformSectionType_Kind() {
        return (EAttribute) platformSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getPlatformSectionType_Version() {
        return (EAttribute) platformSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getPlatformSectionType_Vendor() {
        return (EAttribute) platformSectionTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getPlatformSectionType_Locale() {
        return (EAttribute) platformSectionTypeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getPlatformSectionType_Timezone() {
        return (EAttribute) platformSectionTypeEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getPlatformSectionType_Any() {
        return (EAttribute) platformSectionTypeEClass.getEStructuralFeatures().get(5);
    }

    public EClass getPropertySectionType() {
        return propertySectionTypeEClass;
    }

    /**
     * Same offset as PlatformSectionType: list index 0 here is the property reference created with
     * id 1.
     */
    public EReference getPropertySectionType_Property() {
        return (EReference) propertySectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getPropertySectionType_Any() {
        return (EAttribute) propertySectionTypeEClass.getEStructuralFeatures().get(1);
    }

    public EClass getPropertyType() {
        return propertyTypeEClass;
    }

    public EAttribute getPropertyType_Key() {
        return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getPropertyType_Value() {
        return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getPropertyType_AnyAttribute() {
        return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(2);
    }

    public EClass getSectionType() {
        return sectionTypeEClass;
    }

    public EAttribute getSectionType_AnyAttribute() {
        return (EAttribute) sectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getDocumentRoot() {
        return documentRootEClass;
    }

    /**
     * DocumentRoot's mixed feature map sits first; the six references after it hold indices 1 to
     * 6.
     */
    public EAttribute getDocumentRoot_Mixed() {
        return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
    }

    public EReference getDocumentRoot_XMLNSPrefixMap() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
    }

    public EReference getDocumentRoot_XSISchemaLocation() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
    }

    public EReference getDocumentRoot_Environment() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
    }

    public EReference getDocumentRoot_PlatformSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(4);
    }

    public EReference getDocumentRoot_Section() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(5);
    }

    public EReference getDocumentRoot_PropertySection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Casts the factory passed to the constructor back to the EnvironmentFactory interface.
     */
    public EnvironmentFactory getEnvironmentFactory() {
        return (EnvironmentFactory) getEFactoryInstance();
    }

    /**
     * Guards createPackageContents so a second call does not create duplicate EClasses and
     * features.
     */
    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // In classes without a supertype the ids run from 0, and each feature's place in this
        // sequence is the index the accessors above use.
        entityTypeEClass = createEClass(ENTITY_TYPE);
        createEAttribute(entityTypeEClass, 0);
        createEReference(entityTypeEClass, 1);
        createEAttribute(entityTypeEClass, 2);
        createEAttribute(entityTypeEClass, 3);
        createEAttribute(entityTypeEClass, 4);

        environmentTypeEClass = createEClass(ENVIRONMENT_TYPE);
        createEAttribute(environmentTypeEClass, 0);
        createEReference(environmentTypeEClass, 1);
        createEReference(environmentTypeEClass, 2);
        createEAttribute(environmentTypeEClass, 3);
        createEAttribute(environmentTypeEClass, 4);
        createEAttribute(environmentTypeEClass, 5);

        // Ids start at 1 because initializePackageContents makes SectionType the supertype, and
        // its inherited anyAttribute holds id 0; kind, for example, is id 1 but list index 0.
        platformSectionTypeEClass = createEClass(PLATFORM_SECTION_TYPE);
        createEAttribute(platformSectionTypeEClass, 1);
        createEAttribute(platformSectionTypeEClass, 2);
        createEAttribute(platformSectionTypeEClass, 3);
        createEAttribute(platformSectionTypeEClass, 4);
        createEAttribute(platformSectionTypeEClass, 5);
        createEAttribute(platformSectionTypeEClass, 6);

        // Also a SectionType subclass, so property gets id 1 and any gets id 2.
        propertySectionTypeEClass = createEClass(PROPERTY_SECTION_TYPE);
        createEReference(propertySectionTypeEClass, 1);
        createEAttribute(propertySectionTypeEClass, 2);

        propertyTypeEClass = createEClass(PROPERTY_TYPE);
        createEAttribute(propertyTypeEClass, 0);
        createEAttribute(propertyTypeEClass, 1);
        createEAttribute(propertyTypeEClass, 2);

        // SectionType declares only anyAttribute, at id 0, the feature both section subclasses
        // inherit.
        sectionTypeEClass = createEClass(SECTION_TYPE);
        createEAttribute(sectionTypeEClass, 0);

        // DocumentRoot holds the mixed feature map followed by six references, in the order the
        // accessors and the annotations expect.
        documentRootEClass = createEClass(DOCUMENT_ROOT);
        createEAttribute(documentRootEClass, 0);
        createEReference(documentRootEClass, 1);
        createEReference(documentRootEClass, 2);
        createEReference(documentRootEClass, 3);
        createEReference(documentRootEClass, 4);
        createEReference(documentRootEClass, 5);
        createEReference(documentRootEClass, 6);
    }

    /**
     * Guards initializePackageContents so supertypes, classes and annotations are not added twice.
     */
    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;
        // Name, prefix and namespace URI come from constants declared on the EnvironmentPackage
        // interface.
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);
        // Registry lookups that succeed only because init() touched both XML packages beforehand.
        XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
        XMLNamespacePackage theXMLNamespacePackage = (XMLNamespacePackage) EPackage.Registry.INSTANCE.getEPackage(XMLNamespacePackage.eNS_URI);
        // Supertypes are added before initEClass so the two section classes inherit anyAttribute;
        // they are the only classes given a supertype here.
        platformSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        propertySectionTypeEClass.getESuperTypes().add(this.getSectionType());

        initEClass(entityTypeEClass, org.sellara.schemas.ovf.environment.EntityType.class, "EntityType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Feature map with no upper bound (-1) and non-unique, so equal entries may repeat; it
        // holds the Section elements in document order.
        initEAttribute(getEntityType_SectionGroup(), ecorePackage.getEFeatureMapEntry(), "sectionGroup", null, 0, -1, org.sellara.schemas.ovf.environment.EntityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Transient, volatile and derived: section stores nothing itself and, through the group
        // annotation added later, presents the Section entries of sectionGroup as a typed list, so
        // it is not written out on its own.
        initEReference(getEntityType_Section(), this.getSectionType(), null, "section", null, 0, -1, org.sellara.schemas.ovf.environment.EntityType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEAttribute(getEntityType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.environment.EntityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Lower bound 1 makes id required on an entity, whereas the environment id is declared
        // 0..1.
        initEAttribute(getEntityType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, org.sellara.schemas.ovf.environment.EntityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEntityType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.environment.EntityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(environmentTypeEClass, org.sellara.schemas.ovf.environment.EnvironmentType.class, "EnvironmentType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEnvironmentType_SectionGroup(), ecorePackage.getEFeatureMapEntry(), "sectionGroup", null, 0, -1, org.sellara.schemas.ovf.environment.EnvironmentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEnvironmentType_Section(), this.getSectionType(), null, "section", null, 0, -1, org.sellara.schemas.ovf.environment.EnvironmentType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        // A stored, composite reference, so entities are owned by the environment that lists them.
        initEReference(getEnvironmentType_Entity(), this.getEntityType(), null, "entity", null, 0, -1, org.sellara.schemas.ovf.environment.EnvironmentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEnvironmentType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.environment.EnvironmentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEnvironmentType_Id(), theXMLTypePackage.getString(), "id", null, 0, 1, org.sellara.schemas.ovf.environment.EnvironmentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEnvironmentType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.environment.EnvironmentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(platformSectionTypeEClass, org.sellara.schemas.ovf.environment.PlatformSectionType.class, "PlatformSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getPlatformSectionType_Kind(), theXMLTypePackage.getString(), "kind", null, 0, 1, org.sellara.schemas.ovf.environment.PlatformSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPlatformSectionType_Version(), theXMLTypePackage.getString(), "version", null, 0, 1, org.sellara.schemas.ovf.environment.PlatformSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPlatformSectionType_Vendor(), theXMLTypePackage.getString(), "vendor", null, 0, 1, org.sellara.schemas.ovf.environment.PlatformSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPlatformSectionType_Locale(), theXMLTypePackage.getString(), "locale", null, 0, 1, org.sellara.schemas.ovf.environment.PlatformSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The only attribute in this package declared unsettable, so an explicit 0 can be told
        // apart from an absent timezone; it uses the XML int type while the other platform fields
        // are strings.
        initEAttribute(getPlatformSectionType_Timezone(), theXMLTypePackage.getInt(), "timezone", null, 0, 1, org.sellara.schemas.ovf.environment.PlatformSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPlatformSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.environment.PlatformSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(propertySectionTypeEClass, org.sellara.schemas.ovf.environment.PropertySectionType.class, "PropertySectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getPropertySectionType_Property(), this.getPropertyType(), null, "property", null, 0, -1, org.sellara.schemas.ovf.environment.PropertySectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPropertySectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.environment.PropertySectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(propertyTypeEClass, org.sellara.schemas.ovf.environment.PropertyType.class, "PropertyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Key and value are both required (1..1) on every property.
        initEAttribute(getPropertyType_Key(), theXMLTypePackage.getString(), "key", null, 1, 1, org.sellara.schemas.ovf.environment.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPropertyType_Value(), theXMLTypePackage.getString(), "value", null, 1, 1, org.sellara.schemas.ovf.environment.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPropertyType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.environment.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // The only class here declared abstract, so section instances come only from its
        // subclasses.
        initEClass(sectionTypeEClass, org.sellara.schemas.ovf.environment.SectionType.class, "SectionType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getSectionType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.environment.SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(documentRootEClass, org.sellara.schemas.ovf.environment.DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, org.sellara.schemas.ovf.environment.DocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Both maps use string-to-string map entries and are transient, so they hold namespace
        // declarations and schema locations rather than ordinary stored content.
        initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, org.sellara.schemas.ovf.environment.DocumentRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, org.sellara.schemas.ovf.environment.DocumentRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Upper bound -2 is EMF's unspecified multiplicity, used for all four root element
        // references; each is transient, volatile and derived, so it has no storage of its own.
        initEReference(getDocumentRoot_Environment(), this.getEnvironmentType(), null, "environment", null, 0, -2, org.sellara.schemas.ovf.environment.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_PlatformSection(), this.getPlatformSectionType(), null, "platformSection", null, 0, -2, org.sellara.schemas.ovf.environment.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Section(), this.getSectionType(), null, "section", null, 0, -2, org.sellara.schemas.ovf.environment.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_PropertySection(), this.getPropertySectionType(), null, "propertySection", null, 0, -2, org.sellara.schemas.ovf.environment.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

        // Places the package in a resource under its namespace URI.
        createResource(eNS_URI);
        // Annotations come last because they attach to feature objects that exist only after the
        // init calls above.
        createExtendedMetaDataAnnotations();
    }

    protected void createExtendedMetaDataAnnotations() {
        // The annotation source EMF's ExtendedMetaData reads to map model classes and features to
        // XML names, kinds and namespaces.
        String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
        // Each annotation is a flat list of key/value pairs: here the class maps to the XML type
        // Entity_Type with element-only content.
        addAnnotation(entityTypeEClass, source, new String[] { "name", "Entity_Type", "kind", "elementOnly" });
        addAnnotation(getEntityType_SectionGroup(), source, new String[] { "kind", "group", "name", "Section:group", "namespace", "##targetNamespace" });
        // The group entry naming Section:group is what ties the derived section list to the
        // sectionGroup feature map.
        addAnnotation(getEntityType_Section(), source, new String[] { "kind", "element", "name", "Section", "namespace", "##targetNamespace", "group", "Section:group" });
        // ##other accepts elements from other namespaces, processed laxly; the ':N' name equals
        // the wildcard's feature id, for example ':2' for EntityType any at id 2.
        addAnnotation(getEntityType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":2", "processing", "lax" });
        addAnnotation(getEntityType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
        // ##any accepts attributes from any namespace; ':4' matches anyAttribute's id 4.
        addAnnotation(getEntityType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", "processing", "lax" });
        addAnnotation(environmentTypeEClass, source, new String[] { "name", "Environment_Type", "kind", "elementOnly" });
        addAnnotation(getEnvironmentType_SectionGroup(), source, new String[] { "kind", "group", "name", "Section:group", "namespace", "##targetNamespace" });
        addAnnotation(getEnvironmentType_Section(), source, new String[] { "kind", "element", "name", "Section", "namespace", "##targetNamespace", "group", "Section:group" });
        addAnnotation(getEnvironmentType_Entity(), source, new String[] { "kind", "element", "name", "Entity", "namespace", "##targetNamespace" });
        // ':3' and ':5' below match EnvironmentType's any and anyAttribute ids.
        addAnnotation(getEnvironmentType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":3", "processing", "lax" });
        addAnnotation(getEnvironmentType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
        addAnnotation(getEnvironmentType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":5", "processing", "lax" });
        addAnnotation(platformSectionTypeEClass, source, new String[] { "name", "PlatformSection_Type", "kind", "elementOnly" });
        // Platform fields map to child elements with capitalised names (Kind, Version, Vendor,
        // Locale, Timezone), whereas property key and value map to attributes.
        addAnnotation(getPlatformSectionType_Kind(), source, new String[] { "kind", "element", "name", "Kind", "namespace", "##targetNamespace" });
        addAnnotation(getPlatformSectionType_Version(), source, new String[] { "kind", "element", "name", "Version", "namespace", "##targetNamespace" });
        addAnnotation(getPlatformSectionType_Vendor(), source, new String[] { "kind", "element", "name", "Vendor", "namespace", "##targetNamespace" });
        addAnnotation(getPlatformSectionType_Locale(), source, new String[] { "kind", "element", "name", "Locale", "namespace", "##targetNamespace" });
        addAnnotation(getPlatformSectionType_Timezone(), source, new String[] { "kind", "element", "name", "Timezone", "namespace", "##targetNamespace" });
        // ':6' matches any's id in PlatformSectionType, which counts the inherited anyAttribute at
        // id 0.
        addAnnotation(getPlatformSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":6", "processing", "lax" });
        addAnnotation(propertySectionTypeEClass, source, new String[] { "name", "PropertySection_Type", "kind", "elementOnly" });
        addAnnotation(getPropertySectionType_Property(), source, new String[] { "kind", "element", "name", "Property", "namespace", "##targetNamespace" });
        addAnnotation(getPropertySectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":2", "processing", "lax" });
        // Kind empty: a Property element carries only attributes and no child content.
        addAnnotation(propertyTypeEClass, source, new String[] { "name", "Property_Type", "kind", "empty" });
        addAnnotation(getPropertyType_Key(), source, new String[] { "kind", "attribute", "name", "key", "namespace", "##targetNamespace" });
        addAnnotation(getPropertyType_Value(), source, new String[] { "kind", "attribute", "name", "value", "namespace", "##targetNamespace" });
        addAnnotation(getPropertyType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":2", "processing", "lax" });
        addAnnotation(sectionTypeEClass, source, new String[] { "name", "Section_Type", "kind", "elementOnly" });
        // ':0' matches anyAttribute's id in SectionType.
        addAnnotation(getSectionType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":0", "processing", "lax" });
        // DocumentRoot has mixed content, so text and the root elements below are kept together in
        // the mixed feature map.
        addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
        addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" });
        addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] { "kind", "attribute", "name", "xmlns:prefix" });
        addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
        addAnnotation(getDocumentRoot_Environment(), source, new String[] { "kind", "element", "name", "Environment", "namespace", "##targetNamespace" });
        // The affiliation with Section lets a PlatformSection element appear wherever a Section
        // element is expected; PropertySection below has the same affiliation.
        addAnnotation(getDocumentRoot_PlatformSection(), source, new String[] { "kind", "element", "name", "PlatformSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_Section(), source, new String[] { "kind", "element", "name", "Section", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_PropertySection(), source, new String[] { "kind", "element", "name", "PropertySection", "namespace", "##targetNamespace", "affiliation", "Section" });
    }
}
