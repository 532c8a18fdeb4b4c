/*
 * Builds and registers the Ecore metamodel for the vssd namespace: seven EClasses, their
 * attributes and references, and the XML mapping annotations used when documents are loaded and
 * saved. init() is the entry point. It obtains or creates the package instance and loads the XML
 * type and XML namespace packages. It then runs createPackageContents on this package and on the
 * CIM common package, and only afterwards initializePackageContents on each. Finally it freezes
 * the result and registers it under eNS_URI. The feature getters look features up by list
 * position, so they work only after createPackageContents has run and depend on its creation
 * order.
 */
package org.sellara.schemas.wscim.vssd.impl;

import org.sellara.schemas.wscim.vssd.*;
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
public class VssdPackageImpl extends EPackageImpl implements VssdPackage {
    /**
     * Holds the EClass for AutomaticRecoveryActionType. Like the six fields below, it stays null
     * until createPackageContents runs. Until then the class getters return null, and the feature
     * getters throw a NullPointerException.
     */
    private EClass automaticRecoveryActionTypeEClass = null;
    private EClass automaticShutdownActionTypeEClass = null;
    private EClass automaticStartupActionTypeEClass = null;
    private EClass captionTypeEClass = null;
    private EClass changeableTypeTypeEClass = null;
    /**
     * The settings-data class, the only class here that owns containment references;
     * createPackageContents gives it 26 features at positions 0 to 25.
     */
    private EClass cIMVirtualSystemSettingDataTypeEClass = null;
    /**
     * The document-root class. Its 28 features are the mixed map, the two namespace maps and one
     * reference per top-level element.
     */
    private EClass documentRootEClass = null;

    /**
     * Private, so instances come only from init, which first tries to reuse an instance already in
     * the registry.
     */
    private VssdPackageImpl() {
        // Passes the namespace URI and the factory to EPackageImpl. Reading VssdFactory.eINSTANCE
        // runs the static initializer of VssdFactory, which calls VssdFactoryImpl.init(), so the
        // factory is obtained before EPackageImpl stores it.
        super(eNS_URI, VssdFactory.eINSTANCE);
    }

    /**
     * Static, so it guards the class as a whole rather than one instance; once true, init answers
     * from the registry instead of building again.
     */
    private static boolean isInited = false;

    /** Creates, registers and initializes the package and the packages it refers to. */
    public static VssdPackage init() {
        // A repeated call returns the registry's entry for eNS_URI instead of building a second
        // package; the cast assumes that entry is a VssdPackage.
        if (isInited) return (VssdPackage) EPackage.Registry.INSTANCE.getEPackage(VssdPackage.eNS_URI);
        // Looks for an entry under this package's URI before constructing anything.
        Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        // An existing VssdPackageImpl is reused; a missing entry, or an entry of any other kind,
        // leads to a new instance.
        VssdPackageImpl theVssdPackage = registered instanceof VssdPackageImpl ? (VssdPackageImpl) registered : new VssdPackageImpl();
        // Set before the dependent packages are touched, so a call back into init while the steps
        // below are running returns early instead of starting a second build.
        isInited = true;
        // Touching eINSTANCE loads these EMF XML packages, so initializePackageContents can later
        // find them in the registry.
        XMLNamespacePackage.eINSTANCE.eClass();
        XMLTypePackage.eINSTANCE.eClass();
        // The common package is looked up under its own URI, the same way this package was.
        registered = EPackage.Registry.INSTANCE.getEPackage(org.sellara.schemas.wscim.cim.common.CommonPackage.eNS_URI);
        // Uses the registered object when it is a CommonPackageImpl, otherwise
        // CommonPackage.eINSTANCE. The cast to the implementation class is needed to call its
        // create and initialize methods directly.
        org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl theCommonPackage = (org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl) (registered instanceof org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl ? registered : org.sellara.schemas.wscim.cim.common.CommonPackage.eINSTANCE);
        // Both packages create their bare classes before either is initialized, because
        // initializing this package refers to common EClasses such as CimString, CimDateTime,
        // CimUnsignedShort and CimUnsignedLong, which must exist by then.
        theVssdPackage.createPackageContents();
        // The common package's classes are created here, after this package's own classes and
        // before any initialization.
        theCommonPackage.createPackageContents();
        // Initialization sets names, types, bounds and supertypes on the shells created above.
        // Running it before the create calls would hit the null EClass fields.
        theVssdPackage.initializePackageContents();
        // The common package is initialized after this one, with both sets of classes already in
        // place.
        theCommonPackage.initializePackageContents();
        // Freezing marks the finished metamodel as fixed. It comes after both initialize calls, so
        // nothing is frozen half built.
        theVssdPackage.freeze();
        // Registered last, so code that reads the registry after init returns sees the complete
        // package; this replaces whatever entry the URI had before.
        EPackage.Registry.INSTANCE.put(VssdPackage.eNS_URI, theVssdPackage);
        return theVssdPackage;
    }

    /**
     * Returns the class built in createPackageContents, or null before that method has run.
     */
    public EClass getAutomaticRecoveryActionType() {
        return automaticRecoveryActionTypeEClass;
    }

    /**
     * Position 0 in the class's feature list, because createPackageContents created this attribute
     * first. initializePackageContents makes it an optional attribute named value, typed with
     * XMLTypePackage's UnsignedShortObject.
     */
    public EAttribute getAutomaticRecoveryActionType_Value() {
        return (EAttribute) automaticRecoveryActionTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, the second attribute created. It becomes an unbounded feature-map attribute that
     * collects attributes from any namespace.
     */
    public EAttribute getAutomaticRecoveryActionType_AnyAttribute() {
        return (EAttribute) automaticRecoveryActionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Same two-feature layout as the recovery-action class: value at position 0 and anyAttribute
     * at position 1.
     */
    public EClass getAutomaticShutdownActionType() {
        return automaticShutdownActionTypeEClass;
    }

    /**
     * Reads position 0, the first createEAttribute call for the shutdown class.
     */
    public EAttribute getAutomaticShutdownActionType_Value() {
        return (EAttribute) automaticShutdownActionTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Reads position 1, the attribute wildcard.
     */
    public EAttribute getAutomaticShutdownActionType_AnyAttribute() {
        return (EAttribute) automaticShutdownActionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Third class with the value and anyAttribute layout.
     */
    public EClass getAutomaticStartupActionType() {
        return automaticStartupActionTypeEClass;
    }

    /**
     * Position 0, typed like the other value attributes as an optional unsigned short.
     */
    public EAttribute getAutomaticStartupActionType_Value() {
        return (EAttribute) automaticStartupActionTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, an attribute wildcard like those of the other action classes.
     */
    public EAttribute getAutomaticStartupActionType_AnyAttribute() {
        return (EAttribute) automaticStartupActionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * No feature getters follow for CaptionType, because createPackageContents gives it no
     * features; its content comes from the CimString supertype added during initialization.
     */
    public EClass getCaptionType() {
        return captionTypeEClass;
    }

    public EClass getChangeableTypeType() {
        return changeableTypeTypeEClass;
    }

    /**
     * Same position-0 value attribute as the action classes, created by the first createEAttribute
     * call for this class.
     */
    public EAttribute getChangeableTypeType_Value() {
        return (EAttribute) changeableTypeTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, the attribute wildcard.
     */
    public EAttribute getChangeableTypeType_AnyAttribute() {
        return (EAttribute) changeableTypeTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * The settings-data class. Its feature list holds 24 references at positions 0 to 23, followed
     * by two wildcard attributes at positions 24 and 25.
     */
    public EClass getCIMVirtualSystemSettingDataType() {
        return cIMVirtualSystemSettingDataTypeEClass;
    }

    /**
     * Each reference getter in this run reads the fixed position set by the order of the
     * createEReference calls. Moving one call without changing the matching index would make the
     * getter return the wrong feature.
     */
    public EReference getCIMVirtualSystemSettingDataType_AutomaticRecoveryAction() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, typed by this package's AutomaticShutdownActionType.
     */
    public EReference getCIMVirtualSystemSettingDataType_AutomaticShutdownAction() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, typed by AutomaticStartupActionType.
     */
    public EReference getCIMVirtualSystemSettingDataType_AutomaticStartupAction() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, typed by the common CimDateTime class.
     */
    public EReference getCIMVirtualSystemSettingDataType_AutomaticStartupActionDelay() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Position 4, typed by CimUnsignedShort.
     */
    public EReference getCIMVirtualSystemSettingDataType_AutomaticStartupActionSequenceNumber() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Position 5 points at this package's own CaptionType rather than directly at CimString.
     */
    public EReference getCIMVirtualSystemSettingDataType_Caption() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Position 6, the last reference typed by a class of this package; positions 7 to 23 all use
     * common types.
     */
    public EReference getCIMVirtualSystemSettingDataType_ChangeableType() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Position 7, the first of the CimString-typed references.
     */
    public EReference getCIMVirtualSystemSettingDataType_ConfigurationDataRoot() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(7);
    }

    public EReference getCIMVirtualSystemSettingDataType_ConfigurationFile() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(8);
    }

    public EReference getCIMVirtualSystemSettingDataType_ConfigurationID() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(9);
    }

    public EReference getCIMVirtualSystemSettingDataType_ConfigurationName() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(10);
    }

    /**
     * Position 11, the second CimDateTime reference after the startup delay.
     */
    public EReference getCIMVirtualSystemSettingDataType_CreationTime() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(11);
    }

    public EReference getCIMVirtualSystemSettingDataType_Description() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(12);
    }

    public EReference getCIMVirtualSystemSettingDataType_ElementName() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(13);
    }

    /**
     * Position 14, the only reference typed by CimUnsignedLong.
     */
    public EReference getCIMVirtualSystemSettingDataType_Generation() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(14);
    }

    public EReference getCIMVirtualSystemSettingDataType_InstanceID() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(15);
    }

    public EReference getCIMVirtualSystemSettingDataType_LogDataRoot() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(16);
    }

    /**
     * Position 17, the one reference in this class with no upper bound, so its value is a list.
     */
    public EReference getCIMVirtualSystemSettingDataType_Notes() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(17);
    }

    /**
     * Position 18, a single CimString again.
     */
    public EReference getCIMVirtualSystemSettingDataType_RecoveryFile() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(18);
    }

    public EReference getCIMVirtualSystemSettingDataType_SnapshotDataRoot() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(19);
    }

    public EReference getCIMVirtualSystemSettingDataType_SuspendDataRoot() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(20);
    }

    public EReference getCIMVirtualSystemSettingDataType_SwapFileDataRoot() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(21);
    }

    public EReference getCIMVirtualSystemSettingDataType_VirtualSystemIdentifier() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(22);
    }

    /**
     * Position 23, the last reference. The two getters that follow cast to EAttribute, matching
     * the createEAttribute calls for positions 24 and 25.
     */
    public EReference getCIMVirtualSystemSettingDataType_VirtualSystemType() {
        return (EReference) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(23);
    }

    /**
     * Element wildcard at position 24, an unbounded feature map for child elements from other
     * namespaces.
     */
    public EAttribute getCIMVirtualSystemSettingDataType_Any() {
        return (EAttribute) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(24);
    }

    /**
     * Attribute wildcard at position 25, the last feature of the class.
     */
    public EAttribute getCIMVirtualSystemSettingDataType_AnyAttribute() {
        return (EAttribute) cIMVirtualSystemSettingDataTypeEClass.getEStructuralFeatures().get(25);
    }

    /**
     * The document-root class: position 0 holds the mixed attribute and positions 1 to 27 hold
     * references.
     */
    public EClass getDocumentRoot() {
        return documentRootEClass;
    }

    /**
     * Position 0, the only attribute of the document root, created by the single createEAttribute
     * call for this class.
     */
    public EAttribute getDocumentRoot_Mixed() {
        return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Positions 1 and 2 hold the prefix map and the schema-location map, both made of
     * string-to-string map entries.
     */
    public EReference getDocumentRoot_XMLNSPrefixMap() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, the schema-location map.
     */
    public EReference getDocumentRoot_XSISchemaLocation() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Element references start at position 3 and keep the order of the settings-data class. They
     * are shifted by 3 up to ChangeableType and by 4 after it, because CIMVirtualSystemSettingData
     * sits at position 10. For example, VirtualSystemType is at position 23 there and at position
     * 27 here.
     */
    public EReference getDocumentRoot_AutomaticRecoveryAction() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
    }

    public EReference getDocumentRoot_AutomaticShutdownAction() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(4);
    }

    public EReference getDocumentRoot_AutomaticStartupAction() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Position 6, corresponding to position 3 in the settings-data class.
     */
    public EReference getDocumentRoot_AutomaticStartupActionDelay() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(6);
    }

    public EReference getDocumentRoot_AutomaticStartupActionSequenceNumber() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(7);
    }

    public EReference getDocumentRoot_Caption() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(8);
    }

    /**
     * Position 9, corresponding to position 6; this is the last element before the settings-data
     * element.
     */
    public EReference getDocumentRoot_ChangeableType() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(9);
    }

    /**
     * Position 10, the one reference with no counterpart inside the settings-data class, since it
     * is the settings-data element itself.
     */
    public EReference getDocumentRoot_CIMVirtualSystemSettingData() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(10);
    }

    /**
     * Position 11, corresponding to position 7; from here the offset is 4.
     */
    public EReference getDocumentRoot_ConfigurationDataRoot() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(11);
    }

    public EReference getDocumentRoot_ConfigurationFile() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(12);
    }

    public EReference getDocumentRoot_ConfigurationID() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(13);
    }

    public EReference getDocumentRoot_ConfigurationName() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(14);
    }

    public EReference getDocumentRoot_CreationTime() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(15);
    }

    public EReference getDocumentRoot_Description() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(16);
    }

    public EReference getDocumentRoot_ElementName() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(17);
    }

    /**
     * Position 18, corresponding to Generation at position 14.
     */
    public EReference getDocumentRoot_Generation() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(18);
    }

    public EReference getDocumentRoot_InstanceID() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(19);
    }

    public EReference getDocumentRoot_LogDataRoot() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(20);
    }

    /**
     * Position 21, corresponding to Notes at position 17.
     */
    public EReference getDocumentRoot_Notes() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(21);
    }

    public EReference getDocumentRoot_RecoveryFile() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(22);
    }

    public EReference getDocumentRoot_SnapshotDataRoot() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(23);
    }

    public EReference getDocumentRoot_SuspendDataRoot() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(24);
    }

    public EReference getDocumentRoot_SwapFileDataRoot() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(25);
    }

    public EReference getDocumentRoot_VirtualSystemIdentifier() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(26);
    }

    /**
     * Position 27, the last feature created for the document root.
     */
    public EReference getDocumentRoot_VirtualSystemType() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(27);
    }

    /**
     * Returns the factory passed to the constructor, read back through EPackageImpl and cast to
     * this package's factory interface.
     */
    public VssdFactory getVssdFactory() {
        return (VssdFactory) getEFactoryInstance();
    }

    /**
     * Per-instance guard that makes createPackageContents run its body only once.
     */
    private boolean isCreated = false;

    /**
     * First phase: creates each EClass and its features as empty shells whose positions fix the
     * indices used by the getters. Names, types and bounds are added later in
     * initializePackageContents.
     */
    public void createPackageContents() {
        if (isCreated) return;
        // The flag is set before building, so a repeated or nested call already sees the package
        // as created.
        isCreated = true;

        // createEClass takes the classifier ID constant from VssdPackage. Each createEAttribute or
        // createEReference call takes a feature ID and appends to the class's feature list, so the
        // call order is the list order the getters rely on.
        automaticRecoveryActionTypeEClass = createEClass(AUTOMATIC_RECOVERY_ACTION_TYPE);
        // Feature 0 becomes value and feature 1 becomes anyAttribute.
        createEAttribute(automaticRecoveryActionTypeEClass, 0);
        createEAttribute(automaticRecoveryActionTypeEClass, 1);

        automaticShutdownActionTypeEClass = createEClass(AUTOMATIC_SHUTDOWN_ACTION_TYPE);
        createEAttribute(automaticShutdownActionTypeEClass, 0);
        createEAttribute(automaticShutdownActionTypeEClass, 1);

        automaticStartupActionTypeEClass = createEClass(AUTOMATIC_STARTUP_ACTION_TYPE);
        createEAttribute(automaticStartupActionTypeEClass, 0);
        createEAttribute(automaticStartupActionTypeEClass, 1);

        // No features are created here; CaptionType inherits the features of CimString.
        captionTypeEClass = createEClass(CAPTION_TYPE);

        changeableTypeTypeEClass = createEClass(CHANGEABLE_TYPE_TYPE);
        createEAttribute(changeableTypeTypeEClass, 0);
        createEAttribute(changeableTypeTypeEClass, 1);

        // All 24 references come before the two attributes. The getters cast positions 0 to 23 to
        // EReference and positions 24 and 25 to EAttribute, so mixing up the kinds would cause a
        // ClassCastException.
        cIMVirtualSystemSettingDataTypeEClass = createEClass(CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 0);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 1);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 2);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 3);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 4);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 5);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 6);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 7);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 8);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 9);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 10);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 11);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 12);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 13);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 14);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 15);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 16);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 17);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 18);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 19);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 20);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 21);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 22);
        createEReference(cIMVirtualSystemSettingDataTypeEClass, 23);
        // The element wildcard and the attribute wildcard, in that order.
        createEAttribute(cIMVirtualSystemSettingDataTypeEClass, 24);
        createEAttribute(cIMVirtualSystemSettingDataTypeEClass, 25);

        // One attribute at position 0, then 27 references, matching the document-root getters.
        documentRootEClass = createEClass(DOCUMENT_ROOT);
        createEAttribute(documentRootEClass, 0);
        // Positions 1 and 2 are the two string maps; the element references begin at position 3.
        createEReference(documentRootEClass, 1);
        createEReference(documentRootEClass, 2);
        createEReference(documentRootEClass, 3);
        createEReference(documentRootEClass, 4);
        createEReference(documentRootEClass, 5);
        createEReference(documentRootEClass, 6);
        createEReference(documentRootEClass, 7);
        createEReference(documentRootEClass, 8);
        // Position 10 holds the settings-data element reference.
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
        // Position 27, VirtualSystemType.
        createEReference(documentRootEClass, 27);
    }

    /**
     * Guard for the second phase. It is separate from isCreated because init runs the two phases
     * at different times.
     */
    private boolean isInitialized = false;

    /**
     * Second phase: names the package, links supertypes, and fills in each class and feature with
     * its name, type and bounds. It then creates the package resource and the XML mapping
     * annotations. It needs createPackageContents to have run on this package and on the common
     * package.
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;
        // Name, prefix and URI come from the VssdPackage constants.
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);
        // Dependent packages are read from the global registry, so they must already be registered
        // when this runs; init loads the XML packages for that reason.
        XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
        XMLNamespacePackage theXMLNamespacePackage = (XMLNamespacePackage) EPackage.Registry.INSTANCE.getEPackage(XMLNamespacePackage.eNS_URI);
        // The common package supplies the CIM value classes used as reference types below.
        org.sellara.schemas.wscim.cim.common.CommonPackage theCommonPackage = (org.sellara.schemas.wscim.cim.common.CommonPackage) EPackage.Registry.INSTANCE.getEPackage(org.sellara.schemas.wscim.cim.common.CommonPackage.eNS_URI);
        // CaptionType gets CimString as its supertype, matching the Java interface CaptionType,
        // which extends CimString. This is the only supertype set in this package.
        captionTypeEClass.getESuperTypes().add(theCommonPackage.getCimString());

        // Each initEClass call binds an EClass to its Java interface and name, and marks it
        // concrete, not an interface, with a generated instance class.
        initEClass(automaticRecoveryActionTypeEClass, org.sellara.schemas.wscim.vssd.AutomaticRecoveryActionType.class, "AutomaticRecoveryActionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // value: an optional attribute with bounds 0..1, typed with XMLTypePackage's
        // UnsignedShortObject.
        initEAttribute(getAutomaticRecoveryActionType_Value(), theXMLTypePackage.getUnsignedShortObject(), "value", null, 0, 1, org.sellara.schemas.wscim.vssd.AutomaticRecoveryActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // anyAttribute: feature-map entries with upper bound -1, meaning unbounded. It is not
        // unique, so repeated entries are kept.
        initEAttribute(getAutomaticRecoveryActionType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.vssd.AutomaticRecoveryActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // The shutdown, startup and changeable-type classes repeat the same value and anyAttribute
        // setup.
        initEClass(automaticShutdownActionTypeEClass, org.sellara.schemas.wscim.vssd.AutomaticShutdownActionType.class, "AutomaticShutdownActionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getAutomaticShutdownActionType_Value(), theXMLTypePackage.getUnsignedShortObject(), "value", null, 0, 1, org.sellara.schemas.wscim.vssd.AutomaticShutdownActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAutomaticShutdownActionType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.vssd.AutomaticShutdownActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(automaticStartupActionTypeEClass, org.sellara.schemas.wscim.vssd.AutomaticStartupActionType.class, "AutomaticStartupActionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getAutomaticStartupActionType_Value(), theXMLTypePackage.getUnsignedShortObject(), "value", null, 0, 1, org.sellara.schemas.wscim.vssd.AutomaticStartupActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAutomaticStartupActionType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.vssd.AutomaticStartupActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // CaptionType gets a class definition but no features.
        initEClass(captionTypeEClass, org.sellara.schemas.wscim.vssd.CaptionType.class, "CaptionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(changeableTypeTypeEClass, org.sellara.schemas.wscim.vssd.ChangeableTypeType.class, "ChangeableTypeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getChangeableTypeType_Value(), theXMLTypePackage.getUnsignedShortObject(), "value", null, 0, 1, org.sellara.schemas.wscim.vssd.ChangeableTypeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getChangeableTypeType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.vssd.ChangeableTypeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(cIMVirtualSystemSettingDataTypeEClass, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, "CIMVirtualSystemSettingDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Every settings-data reference is composite, so the value object it points to is
        // contained by the settings-data object, and proxies are not resolved. All of them except
        // notes are 0..1.
        initEReference(getCIMVirtualSystemSettingDataType_AutomaticRecoveryAction(), this.getAutomaticRecoveryActionType(), null, "automaticRecoveryAction", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_AutomaticShutdownAction(), this.getAutomaticShutdownActionType(), null, "automaticShutdownAction", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_AutomaticStartupAction(), this.getAutomaticStartupActionType(), null, "automaticStartupAction", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Delay and creation time use CimDateTime.
        initEReference(getCIMVirtualSystemSettingDataType_AutomaticStartupActionDelay(), theCommonPackage.getCimDateTime(), null, "automaticStartupActionDelay", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Sequence number uses CimUnsignedShort.
        initEReference(getCIMVirtualSystemSettingDataType_AutomaticStartupActionSequenceNumber(), theCommonPackage.getCimUnsignedShort(), null, "automaticStartupActionSequenceNumber", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Caption is typed by the local CaptionType, which brings CimString's content through its
        // supertype.
        initEReference(getCIMVirtualSystemSettingDataType_Caption(), this.getCaptionType(), null, "caption", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_ChangeableType(), this.getChangeableTypeType(), null, "changeableType", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The configuration, ID, name, path and type values from here on are typed by CimString,
        // except Generation.
        initEReference(getCIMVirtualSystemSettingDataType_ConfigurationDataRoot(), theCommonPackage.getCimString(), null, "configurationDataRoot", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_ConfigurationFile(), theCommonPackage.getCimString(), null, "configurationFile", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_ConfigurationID(), theCommonPackage.getCimString(), null, "configurationID", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_ConfigurationName(), theCommonPackage.getCimString(), null, "configurationName", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_CreationTime(), theCommonPackage.getCimDateTime(), null, "creationTime", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_Description(), theCommonPackage.getCimString(), null, "description", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_ElementName(), theCommonPackage.getCimString(), null, "elementName", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Generation uses CimUnsignedLong.
        initEReference(getCIMVirtualSystemSettingDataType_Generation(), theCommonPackage.getCimUnsignedLong(), null, "generation", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_InstanceID(), theCommonPackage.getCimString(), null, "instanceID", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_LogDataRoot(), theCommonPackage.getCimString(), null, "logDataRoot", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Notes has upper bound -1, making it the only many-valued reference here, which is why
        // its value is a list.
        initEReference(getCIMVirtualSystemSettingDataType_Notes(), theCommonPackage.getCimString(), null, "notes", null, 0, -1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_RecoveryFile(), theCommonPackage.getCimString(), null, "recoveryFile", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_SnapshotDataRoot(), theCommonPackage.getCimString(), null, "snapshotDataRoot", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_SuspendDataRoot(), theCommonPackage.getCimString(), null, "suspendDataRoot", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_SwapFileDataRoot(), theCommonPackage.getCimString(), null, "swapFileDataRoot", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_VirtualSystemIdentifier(), theCommonPackage.getCimString(), null, "virtualSystemIdentifier", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCIMVirtualSystemSettingDataType_VirtualSystemType(), theCommonPackage.getCimString(), null, "virtualSystemType", null, 0, 1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // any: an unbounded, non-unique feature map for wildcard child elements.
        initEAttribute(getCIMVirtualSystemSettingDataType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCIMVirtualSystemSettingDataType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(documentRootEClass, org.sellara.schemas.wscim.vssd.DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // mixed: an unbounded feature map holding the root's content.
        initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, org.sellara.schemas.wscim.vssd.DocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Both maps are typed by EStringToStringMapEntry, which gives them EMap<String, String>
        // values. They are transient, so they are not serialized as features.
        initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Element references on the root use upper bound -2, the unspecified multiplicity. They
        // are flagged transient, volatile and derived, unlike the stored, non-derived references
        // of the settings-data class.
        initEReference(getDocumentRoot_AutomaticRecoveryAction(), this.getAutomaticRecoveryActionType(), null, "automaticRecoveryAction", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_AutomaticShutdownAction(), this.getAutomaticShutdownActionType(), null, "automaticShutdownAction", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_AutomaticStartupAction(), this.getAutomaticStartupActionType(), null, "automaticStartupAction", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_AutomaticStartupActionDelay(), theCommonPackage.getCimDateTime(), null, "automaticStartupActionDelay", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_AutomaticStartupActionSequenceNumber(), theCommonPackage.getCimUnsignedShort(), null, "automaticStartupActionSequenceNumber", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Caption(), this.getCaptionType(), null, "caption", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ChangeableType(), this.getChangeableTypeType(), null, "changeableType", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        // The root's reference to the settings-data class itself, with the same flags as the
        // references around it.
        initEReference(getDocumentRoot_CIMVirtualSystemSettingData(), this.getCIMVirtualSystemSettingDataType(), null, "cIMVirtualSystemSettingData", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ConfigurationDataRoot(), theCommonPackage.getCimString(), null, "configurationDataRoot", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ConfigurationFile(), theCommonPackage.getCimString(), null, "configurationFile", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ConfigurationID(), theCommonPackage.getCimString(), null, "configurationID", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ConfigurationName(), theCommonPackage.getCimString(), null, "configurationName", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_CreationTime(), theCommonPackage.getCimDateTime(), null, "creationTime", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Description(), theCommonPackage.getCimString(), null, "description", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ElementName(), theCommonPackage.getCimString(), null, "elementName", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Generation(), theCommonPackage.getCimUnsignedLong(), null, "generation", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_InstanceID(), theCommonPackage.getCimString(), null, "instanceID", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_LogDataRoot(), theCommonPackage.getCimString(), null, "logDataRoot", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        // Notes here uses -2 like the other root references, not the -1 it has in the
        // settings-data class.
        initEReference(getDocumentRoot_Notes(), theCommonPackage.getCimString(), null, "notes", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_RecoveryFile(), theCommonPackage.getCimString(), null, "recoveryFile", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_SnapshotDataRoot(), theCommonPackage.getCimString(), null, "snapshotDataRoot", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_SuspendDataRoot(), theCommonPackage.getCimString(), null, "suspendDataRoot", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_SwapFileDataRoot(), theCommonPackage.getCimString(), null, "swapFileDataRoot", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_VirtualSystemIdentifier(), theCommonPackage.getCimString(), null, "virtualSystemIdentifier", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_VirtualSystemType(), theCommonPackage.getCimString(), null, "virtualSystemType", null, 0, -2, org.sellara.schemas.wscim.vssd.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

        // Creates the resource that holds this package under eNS_URI, so references into the
        // package can be resolved by URI.
        createResource(eNS_URI);
        // Annotations come last because they are attached through the getters, which need the
        // features to exist.
        createExtendedMetaDataAnnotations();
    }

    /**
     * Attaches ExtendedMetaData annotations that map each class and feature to its XML schema name
     * and content kind. EMF's XML load and save read these to match elements and attributes to
     * features.
     */
    protected void createExtendedMetaDataAnnotations() {
        // Every annotation uses this source key; each array lists keys and values in alternating
        // order.
        String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
        // Marks the class as a simple type under its schema type name, so the element's text
        // content goes into the value feature.
        addAnnotation(automaticRecoveryActionTypeEClass, source, new String[] { "name", "AutomaticRecoveryAction_._type", "kind", "simple" });
        // value is the simple content; its name ":0" matches the feature's position 0.
        addAnnotation(getAutomaticRecoveryActionType_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        // anyAttribute accepts attributes from any namespace with lax processing; it is named ":1"
        // after position 1.
        addAnnotation(getAutomaticRecoveryActionType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        addAnnotation(automaticShutdownActionTypeEClass, source, new String[] { "name", "AutomaticShutdownAction_._type", "kind", "simple" });
        addAnnotation(getAutomaticShutdownActionType_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getAutomaticShutdownActionType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        addAnnotation(automaticStartupActionTypeEClass, source, new String[] { "name", "AutomaticStartupAction_._type", "kind", "simple" });
        addAnnotation(getAutomaticStartupActionType_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getAutomaticStartupActionType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        // CaptionType gets only a class annotation, because it has no features of its own.
        addAnnotation(captionTypeEClass, source, new String[] { "name", "Caption_._type", "kind", "simple" });
        addAnnotation(changeableTypeTypeEClass, source, new String[] { "name", "ChangeableType_._type", "kind", "simple" });
        addAnnotation(getChangeableTypeType_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getChangeableTypeType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        // The settings-data class has element-only content, so text between its child elements is
        // not kept.
        addAnnotation(cIMVirtualSystemSettingDataTypeEClass, source, new String[] { "name", "CIM_VirtualSystemSettingData_Type", "kind", "elementOnly" });
        // Each reference is bound to a child element with the same capitalized name in the target
        // namespace.
        addAnnotation(getCIMVirtualSystemSettingDataType_AutomaticRecoveryAction(), source, new String[] { "kind", "element", "name", "AutomaticRecoveryAction", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_AutomaticShutdownAction(), source, new String[] { "kind", "element", "name", "AutomaticShutdownAction", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_AutomaticStartupAction(), source, new String[] { "kind", "element", "name", "AutomaticStartupAction", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_AutomaticStartupActionDelay(), source, new String[] { "kind", "element", "name", "AutomaticStartupActionDelay", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_AutomaticStartupActionSequenceNumber(), source, new String[] { "kind", "element", "name", "AutomaticStartupActionSequenceNumber", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_Caption(), source, new String[] { "kind", "element", "name", "Caption", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_ChangeableType(), source, new String[] { "kind", "element", "name", "ChangeableType", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_ConfigurationDataRoot(), source, new String[] { "kind", "element", "name", "ConfigurationDataRoot", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_ConfigurationFile(), source, new String[] { "kind", "element", "name", "ConfigurationFile", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_ConfigurationID(), source, new String[] { "kind", "element", "name", "ConfigurationID", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_ConfigurationName(), source, new String[] { "kind", "element", "name", "ConfigurationName", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_CreationTime(), source, new String[] { "kind", "element", "name", "CreationTime", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_ElementName(), source, new String[] { "kind", "element", "name", "ElementName", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_Generation(), source, new String[] { "kind", "element", "name", "Generation", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_InstanceID(), source, new String[] { "kind", "element", "name", "InstanceID", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_LogDataRoot(), source, new String[] { "kind", "element", "name", "LogDataRoot", "namespace", "##targetNamespace" });
        // Notes is annotated like the single-valued elements; its many-valued bound comes from the
        // feature, not from the annotation.
        addAnnotation(getCIMVirtualSystemSettingDataType_Notes(), source, new String[] { "kind", "element", "name", "Notes", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_RecoveryFile(), source, new String[] { "kind", "element", "name", "RecoveryFile", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_SnapshotDataRoot(), source, new String[] { "kind", "element", "name", "SnapshotDataRoot", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_SuspendDataRoot(), source, new String[] { "kind", "element", "name", "SuspendDataRoot", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_SwapFileDataRoot(), source, new String[] { "kind", "element", "name", "SwapFileDataRoot", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_VirtualSystemIdentifier(), source, new String[] { "kind", "element", "name", "VirtualSystemIdentifier", "namespace", "##targetNamespace" });
        addAnnotation(getCIMVirtualSystemSettingDataType_VirtualSystemType(), source, new String[] { "kind", "element", "name", "VirtualSystemType", "namespace", "##targetNamespace" });
        // The element wildcard accepts elements from namespaces other than the target namespace,
        // with lax processing. The names ":24" and ":25" match the wildcards' positions.
        addAnnotation(getCIMVirtualSystemSettingDataType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":24", "processing", "lax" });
        addAnnotation(getCIMVirtualSystemSettingDataType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":25", "processing", "lax" });
        // The empty name marks this class as the document root, and the mixed kind lets text sit
        // between elements.
        addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
        // mixed is the element wildcard that carries the root's whole content.
        addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" });
        // The two maps are bound to xmlns prefix declarations and to the xsi:schemaLocation
        // attribute.
        addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] { "kind", "attribute", "name", "xmlns:prefix" });
        addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
        // Each root reference gets the same element name as the matching settings-data reference,
        // so one element name maps to both a top-level feature and a nested feature.
        addAnnotation(getDocumentRoot_AutomaticRecoveryAction(), source, new String[] { "kind", "element", "name", "AutomaticRecoveryAction", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_AutomaticShutdownAction(), source, new String[] { "kind", "element", "name", "AutomaticShutdownAction", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_AutomaticStartupAction(), source, new String[] { "kind", "element", "name", "AutomaticStartupAction", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_AutomaticStartupActionDelay(), source, new String[] { "kind", "element", "name", "AutomaticStartupActionDelay", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_AutomaticStartupActionSequenceNumber(), source, new String[] { "kind", "element", "name", "AutomaticStartupActionSequenceNumber", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Caption(), source, new String[] { "kind", "element", "name", "Caption", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ChangeableType(), source, new String[] { "kind", "element", "name", "ChangeableType", "namespace", "##targetNamespace" });
        // Here the XML name CIM_VirtualSystemSettingData differs from the feature name
        // cIMVirtualSystemSettingData; the annotation supplies the name used in documents.
        addAnnotation(getDocumentRoot_CIMVirtualSystemSettingData(), source, new String[] { "kind", "element", "name", "CIM_VirtualSystemSettingData", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ConfigurationDataRoot(), source, new String[] { "kind", "element", "name", "ConfigurationDataRoot", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ConfigurationFile(), source, new String[] { "kind", "element", "name", "ConfigurationFile", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ConfigurationID(), source, new String[] { "kind", "element", "name", "ConfigurationID", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ConfigurationName(), source, new String[] { "kind", "element", "name", "ConfigurationName", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_CreationTime(), source, new String[] { "kind", "element", "name", "CreationTime", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_ElementName(), source, new String[] { "kind", "element", "name", "ElementName", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Generation(), source, new String[] { "kind", "element", "name", "Generation", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_InstanceID(), source, new String[] { "kind", "element", "name", "InstanceID", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_LogDataRoot(), source, new String[] { "kind", "element", "name", "LogDataRoot", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Notes(), source, new String[] { "kind", "element", "name", "Notes", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_RecoveryFile(), source, new String[] { "kind", "element", "name", "RecoveryFile", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_SnapshotDataRoot(), source, new String[] { "kind", "element", "name", "SnapshotDataRoot", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_SuspendDataRoot(), source, new String[] { "kind", "element", "name", "SuspendDataRoot", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_SwapFileDataRoot(), source, new String[] { "kind", "element", "name", "SwapFileDataRoot", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_VirtualSystemIdentifier(), source, new String[] { "kind", "element", "name", "VirtualSystemIdentifier", "namespace", "##targetNamespace" });
        // The last annotation relies on getDocumentRoot_VirtualSystemType reading position 27,
        // which createPackageContents created last.
        addAnnotation(getDocumentRoot_VirtualSystemType(), source, new String[] { "kind", "element", "name", "VirtualSystemType", "namespace", "##targetNamespace" });
    }
}
