/*
 * Builds and registers the metadata of the OVF envelope model: each EClass with its features, the
 * enums, the data types, and the XML mapping annotations that EMF's XML handling reads. Setup runs
 * in two phases. createPackageContents makes bare classifiers and features carrying numeric ids.
 * initializePackageContents then adds supertypes, types, bounds, flags, opposites and enum
 * literals. The first phase must finish for every related package before any of them starts the
 * second. The static init() drives both phases for this package and for the common, rasd and vssd
 * packages, registers a validator, freezes the package and puts it in the global registry. The
 * feature getters read features by position, so their indexes depend on the order of the create
 * calls.
 */
package org.sellara.schemas.ovf.envelope.impl;

import org.sellara.schemas.ovf.envelope.*;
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
public class EnvelopePackageImpl extends EPackageImpl implements EnvelopePackage {
    /**
     * These classifier fields stay null until createPackageContents assigns them. Before that
     * phase, the classifier getters return null and the feature getters fail on the null class.
     */
    private EClass annotationSectionTypeEClass = null;
    private EClass configurationTypeEClass = null;
    private EClass contentTypeEClass = null;
    private EClass deploymentOptionSectionTypeEClass = null;
    private EClass diskSectionTypeEClass = null;
    private EClass documentRootEClass = null;
    private EClass envelopeTypeEClass = null;
    private EClass eulaSectionTypeEClass = null;
    private EClass fileTypeEClass = null;
    private EClass iconTypeEClass = null;
    private EClass installSectionTypeEClass = null;
    private EClass itemTypeEClass = null;
    private EClass msgTypeEClass = null;
    private EClass networkSectionTypeEClass = null;
    private EClass networkTypeEClass = null;
    private EClass operatingSystemSectionTypeEClass = null;
    private EClass productSectionTypeEClass = null;
    private EClass propertyConfigurationValueTypeEClass = null;
    private EClass propertyTypeEClass = null;
    private EClass rASDTypeEClass = null;
    private EClass referencesTypeEClass = null;
    private EClass resourceAllocationSectionTypeEClass = null;
    private EClass sectionTypeEClass = null;
    private EClass startupSectionTypeEClass = null;
    private EClass stringMsgEClass = null;
    private EClass stringsTypeEClass = null;
    private EClass virtualDiskDescTypeEClass = null;
    private EClass virtualHardwareSectionTypeEClass = null;
    private EClass virtualSystemCollectionTypeEClass = null;
    private EClass virtualSystemTypeEClass = null;
    private EClass vSSDTypeEClass = null;
    /**
     * The enums exist after createPackageContents but have no literals until
     * initializePackageContents adds them from the Java enum constants.
     */
    private EEnum compressionTypesEEnum = null;
    private EEnum operatingSystemTypesEEnum = null;
    private EEnum propertyTypeTypeEEnum = null;
    private EEnum startActionTypesEEnum = null;
    private EEnum stopActionTypesEEnum = null;
    /**
     * Each *Object data type is bound to the same Java enum as the matching EEnum, and its
     * annotation names that enum as its base type. CapacityAllocationUnitsType gets only a name
     * annotation.
     */
    private EDataType capacityAllocationUnitsTypeEDataType = null;
    private EDataType compressionTypesObjectEDataType = null;
    private EDataType operatingSystemTypesObjectEDataType = null;
    private EDataType propertyTypeTypeObjectEDataType = null;
    private EDataType startActionTypesObjectEDataType = null;
    private EDataType stopActionTypesObjectEDataType = null;

    /**
     * Private, so init() is the only path that creates an instance. It hands the namespace URI and
     * the factory's shared instance to EPackageImpl, and getEnvelopeFactory later casts that
     * factory back.
     */
    private EnvelopePackageImpl() {
        super(eNS_URI, EnvelopeFactory.eINSTANCE);
    }

    /**
     * Static and never reset. Within one class loader, init() builds the package at most once;
     * every later call reads the registry instead.
     */
    private static boolean isInited = false;

    /** Creates, registers and initializes the package and the packages it refers to. */
    public static EnvelopePackage init() {
        // Later calls return whatever the registry holds under the namespace URI. After a
        // completed first call, that is the frozen instance registered at the end of this method.
        if (isInited) return (EnvelopePackage) EPackage.Registry.INSTANCE.getEPackage(EnvelopePackage.eNS_URI);
        // An instance of this impl already in the registry is reused rather than replaced, so
        // holders of that object keep seeing it. Any other value under this URI, including null,
        // leads to a fresh instance.
        Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        EnvelopePackageImpl theEnvelopePackage = registered instanceof EnvelopePackageImpl ? (EnvelopePackageImpl) registered : new EnvelopePackageImpl();
        // The flag is set before the dependent packages are touched below. If loading one of them
        // leads back into init(), that call takes the early return instead of building a second
        // instance.
        isInited = true;
        // Touching the XML namespace and XML type packages makes them load and register, so the
        // registry lookups in initializePackageContents find them.
        XMLNamespacePackage.eINSTANCE.eClass();
        XMLTypePackage.eINSTANCE.eClass();
        // Each related package is taken from the registry when it is already the concrete impl;
        // otherwise its eINSTANCE is read, which loads it. The cast to the impl class lets this
        // method call both setup phases on it directly.
        registered = EPackage.Registry.INSTANCE.getEPackage(org.sellara.schemas.wscim.cim.common.CommonPackage.eNS_URI);
        org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl theCommonPackage = (org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl) (registered instanceof org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl ? registered : org.sellara.schemas.wscim.cim.common.CommonPackage.eINSTANCE);
        registered = EPackage.Registry.INSTANCE.getEPackage(org.sellara.schemas.wscim.rasd.RasdPackage.eNS_URI);
        org.sellara.schemas.wscim.rasd.impl.RasdPackageImpl theRasdPackage = (org.sellara.schemas.wscim.rasd.impl.RasdPackageImpl) (registered instanceof org.sellara.schemas.wscim.rasd.impl.RasdPackageImpl ? registered : org.sellara.schemas.wscim.rasd.RasdPackage.eINSTANCE);
        registered = EPackage.Registry.INSTANCE.getEPackage(org.sellara.schemas.wscim.vssd.VssdPackage.eNS_URI);
        org.sellara.schemas.wscim.vssd.impl.VssdPackageImpl theVssdPackage = (org.sellara.schemas.wscim.vssd.impl.VssdPackageImpl) (registered instanceof org.sellara.schemas.wscim.vssd.impl.VssdPackageImpl ? registered : org.sellara.schemas.wscim.vssd.VssdPackage.eINSTANCE);
        // All four packages create their classifiers before any of them initializes, because
        // initialization links across packages. RASDType's supertype comes from rasd, VSSDType's
        // from vssd, and five ProductSection features are typed by common's CimString. Those
        // classifiers must exist before anything points at them.
        theEnvelopePackage.createPackageContents();
        theCommonPackage.createPackageContents();
        theRasdPackage.createPackageContents();
        theVssdPackage.createPackageContents();
        // This package initializes first and reads the other packages' classifiers. That is safe
        // only because all their contents were created in the previous block.
        theEnvelopePackage.initializePackageContents();
        theCommonPackage.initializePackageContents();
        theRasdPackage.initializePackageContents();
        theVssdPackage.initializePackageContents();
        // The validator is registered through a descriptor, so EnvelopeValidator.INSTANCE is read
        // only when the validator registry is first asked for this package.
        org.eclipse.emf.ecore.EValidator.Registry.INSTANCE.put(theEnvelopePackage, new org.eclipse.emf.ecore.EValidator.Descriptor() {
            public org.eclipse.emf.ecore.EValidator getEValidator() {
                return org.sellara.schemas.ovf.envelope.util.EnvelopeValidator.INSTANCE;
            }
        });
        // Freezing marks the metadata as complete so EMF may cache what it derives from it. Any
        // change to classifiers or features belongs before this call.
        theEnvelopePackage.freeze();
        // Registration comes last, so the instance placed under the namespace URI is already fully
        // built and frozen.
        EPackage.Registry.INSTANCE.put(EnvelopePackage.eNS_URI, theEnvelopePackage);
        return theEnvelopePackage;
    }

    /**
     * Classifier getters only return the field filled in by createPackageContents. They trigger no
     * setup, so they return null if called before that phase.
     */
    public EClass getAnnotationSectionType() {
        return annotationSectionTypeEClass;
    }

    /**
     * Feature getters index the class's own feature list by position, and the position is the
     * order in which the create calls add features. Moving a create call shifts every later index,
     * and the casts to EReference or EAttribute then fail or hand back the wrong feature.
     */
    public EReference getAnnotationSectionType_Annotation() {
        return (EReference) annotationSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Index 1 is feature id 5 in createPackageContents because ids continue after those of the
     * supertype. SectionType's info, required, anyAttribute and content take ids 0 to 3,
     * annotation takes 4 and any takes 5, while the local positions are 0 and 1.
     */
    public EAttribute getAnnotationSectionType_Any() {
        return (EAttribute) annotationSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    public EClass getConfigurationType() {
        return configurationTypeEClass;
    }

    /**
     * Label is a required 1..1 containment of a MsgType, so the message object is owned by the
     * configuration and moves with it. Description below has the same bounds.
     */
    public EReference getConfigurationType_Label() {
        return (EReference) configurationTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getConfigurationType_Description() {
        return (EReference) configurationTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Default is an unsettable boolean with default literal "false". The set flag is therefore the
     * only way to tell an absent attribute from an explicit false.
     */
    public EAttribute getConfigurationType_Default() {
        return (EAttribute) configurationTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getConfigurationType_Id() {
        return (EAttribute) configurationTypeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getConfigurationType_AnyAttribute() {
        return (EAttribute) configurationTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Index 5 is the back pointer paired with DeploymentOptionSectionType's configuration list. It
     * is transient and not a containment, so it is rebuilt from that containment instead of being
     * written to XML.
     */
    public EReference getConfigurationType_DeploymentOptionSection() {
        return (EReference) configurationTypeEClass.getEStructuralFeatures().get(5);
    }

    /**
     * ContentType is abstract. VirtualSystemType and VirtualSystemCollectionType are its only
     * subclasses in this package, and both number their own features from 9, after its nine
     * features at ids 0 to 8.
     */
    public EClass getContentType() {
        return contentTypeEClass;
    }

    public EReference getContentType_Info() {
        return (EReference) contentTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getContentType_Name() {
        return (EReference) contentTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * SectionGroup is the feature map that stores Section elements in document order. The section
     * reference at index 3 is a derived, volatile view over this map and stores nothing itself.
     */
    public EAttribute getContentType_SectionGroup() {
        return (EAttribute) contentTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getContentType_Section() {
        return (EReference) contentTypeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getContentType_Any() {
        return (EAttribute) contentTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * AnnotationSection is derived, volatile, not a containment, and resolves proxies. It stores
     * no value, and its annotation maps it to an XML attribute.
     */
    public EReference getContentType_AnnotationSection() {
        return (EReference) contentTypeEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getContentType_Id() {
        return (EAttribute) contentTypeEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getContentType_AnyAttribute() {
        return (EAttribute) contentTypeEClass.getEStructuralFeatures().get(7);
    }

    /**
     * Envelope is the transient back pointer of EnvelopeType's content reference. A content
     * element can reach its envelope, but that link is not serialized.
     */
    public EReference getContentType_Envelope() {
        return (EReference) contentTypeEClass.getEStructuralFeatures().get(8);
    }

    /**
     * DeploymentOptionSectionType extends SectionType, so its own features start at id 4.
     * Configuration is index 0 and id 4, any is index 1 and id 5, and defaultConfiguration is
     * index 2 and id 6.
     */
    public EClass getDeploymentOptionSectionType() {
        return deploymentOptionSectionTypeEClass;
    }

    /**
     * Configuration is a 1..unbounded containment whose opposite is the configuration's
     * deploymentOptionSection. Adding a configuration here also sets that back pointer on it.
     */
    public EReference getDeploymentOptionSectionType_Configuration() {
        return (EReference) deploymentOptionSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getDeploymentOptionSectionType_Any() {
        return (EAttribute) deploymentOptionSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * DefaultConfiguration is derived, volatile and unsettable, and it stores no value. Its
     * annotation maps it to an XML attribute named defaultConfiguration.
     */
    public EReference getDeploymentOptionSectionType_DefaultConfiguration() {
        return (EReference) deploymentOptionSectionTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * DiskSectionType keeps its disks as contained VirtualDiskDescType objects. Each disk points
     * back through its diskSection reference, the opposite of this list.
     */
    public EClass getDiskSectionType() {
        return diskSectionTypeEClass;
    }

    public EReference getDiskSectionType_Disk() {
        return (EReference) diskSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getDiskSectionType_Any() {
        return (EAttribute) diskSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * DocumentRoot is EMF's holder for the top-level XML elements. The annotations give it an
     * empty name and mixed kind, and each element reference stands for one global element.
     */
    public EClass getDocumentRoot() {
        return documentRootEClass;
    }

    /**
     * Mixed is the feature map that stores the root content. The element references at indexes 3
     * to 19 are derived, volatile views over it.
     */
    public EAttribute getDocumentRoot_Mixed() {
        return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
    }

    /**
     * The prefix map and schema location are transient containments of string-to-string entries.
     * They carry the document's xmlns prefixes and xsi:schemaLocation pairs.
     */
    public EReference getDocumentRoot_XMLNSPrefixMap() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
    }

    public EReference getDocumentRoot_XSISchemaLocation() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
    }

    /**
     * The element references from index 3 through 19 all use upper bound -2, EMF's unspecified
     * multiplicity, not the -1 of the unbounded lists elsewhere.
     */
    public EReference getDocumentRoot_AnnotationSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
    }

    public EReference getDocumentRoot_Section() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(4);
    }

    public EReference getDocumentRoot_Content() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(5);
    }

    public EReference getDocumentRoot_DeploymentOptionSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(6);
    }

    public EReference getDocumentRoot_DiskSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(7);
    }

    public EReference getDocumentRoot_Envelope() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(8);
    }

    public EReference getDocumentRoot_EulaSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(9);
    }

    public EReference getDocumentRoot_InstallSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(10);
    }

    public EReference getDocumentRoot_NetworkSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(11);
    }

    public EReference getDocumentRoot_OperatingSystemSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(12);
    }

    public EReference getDocumentRoot_ProductSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(13);
    }

    public EReference getDocumentRoot_ResourceAllocationSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(14);
    }

    public EReference getDocumentRoot_StartupSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(15);
    }

    public EReference getDocumentRoot_Strings() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(16);
    }

    public EReference getDocumentRoot_VirtualHardwareSection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(17);
    }

    public EReference getDocumentRoot_VirtualSystem() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(18);
    }

    public EReference getDocumentRoot_VirtualSystemCollection() {
        return (EReference) documentRootEClass.getEStructuralFeatures().get(19);
    }

    /**
     * Required, index 20, is the global required attribute: an unsettable boolean that defaults to
     * "true", the same as SectionType's attribute.
     */
    public EAttribute getDocumentRoot_Required() {
        return (EAttribute) documentRootEClass.getEStructuralFeatures().get(20);
    }

    /**
     * EnvelopeType has fourteen features, ids 0 to 13. References, strings, the two group maps,
     * any, lang and anyAttribute are stored. Section, content and five attribute-mapped shortcuts
     * are derived views.
     */
    public EClass getEnvelopeType() {
        return envelopeTypeEClass;
    }

    /**
     * References is a required containment with ReferencesType's envelope as its opposite, so an
     * envelope owns exactly one references element, which points back to it.
     */
    public EReference getEnvelopeType_References() {
        return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getEnvelopeType_SectionGroup() {
        return (EAttribute) envelopeTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getEnvelopeType_Section() {
        return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * ContentGroup is bounded to 1 and unique, unlike the unbounded section group. An envelope
     * therefore holds at most one content element, a virtual system or a collection by
     * substitution.
     */
    public EAttribute getEnvelopeType_ContentGroup() {
        return (EAttribute) envelopeTypeEClass.getEStructuralFeatures().get(3);
    }

    public EReference getEnvelopeType_Content() {
        return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(4);
    }

    public EReference getEnvelopeType_Strings() {
        return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getEnvelopeType_Any() {
        return (EAttribute) envelopeTypeEClass.getEStructuralFeatures().get(6);
    }

    /**
     * DeploymentOptions, diskSection, networkSection, virtualSystem and virtualSystemCollection
     * are derived, volatile, non-containment and resolve proxies. They store nothing, and each is
     * annotated as an XML attribute of the same name.
     */
    public EReference getEnvelopeType_DeploymentOptions() {
        return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(7);
    }

    public EReference getEnvelopeType_DiskSection() {
        return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(8);
    }

    /**
     * Lang is typed by the XML namespace package's lang type and annotated with the XML namespace,
     * so it reads and writes xml:lang rather than an attribute in the target namespace.
     */
    public EAttribute getEnvelopeType_Lang() {
        return (EAttribute) envelopeTypeEClass.getEStructuralFeatures().get(9);
    }

    public EReference getEnvelopeType_NetworkSection() {
        return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(10);
    }

    public EReference getEnvelopeType_VirtualSystem() {
        return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(11);
    }

    public EReference getEnvelopeType_VirtualSystemCollection() {
        return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(12);
    }

    public EAttribute getEnvelopeType_AnyAttribute() {
        return (EAttribute) envelopeTypeEClass.getEStructuralFeatures().get(13);
    }

    /**
     * EulaSectionType adds a required license message at id 4 and an element wildcard at id 5 to
     * the four inherited SectionType features.
     */
    public EClass getEulaSectionType() {
        return eulaSectionTypeEClass;
    }

    public EReference getEulaSectionType_License() {
        return (EReference) eulaSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getEulaSectionType_Any() {
        return (EAttribute) eulaSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * FileType is annotated as an empty element. All of its data is attributes, plus the transient
     * back pointer to the ReferencesType whose file list contains it.
     */
    public EClass getFileType() {
        return fileTypeEClass;
    }

    /**
     * ChunkSize is an unsettable long, so an object can tell an absent chunkSize from an explicit
     * 0.
     */
    public EAttribute getFileType_ChunkSize() {
        return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Compression is typed by the CompressionTypes enum with default literal "identity". That
     * literal is resolved against the enum, whose literals are added in initializePackageContents.
     */
    public EAttribute getFileType_Compression() {
        return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Href is required and typed as XML anyURI. Id is also required and, like every id attribute
     * in this package, is not flagged as an EMF ID attribute.
     */
    public EAttribute getFileType_Href() {
        return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getFileType_Id() {
        return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Size is an unsignedLong and, unlike chunkSize, not unsettable, so no set flag separates an
     * absent size from a stored one.
     */
    public EAttribute getFileType_Size() {
        return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getFileType_AnyAttribute() {
        return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(5);
    }

    /**
     * References is FileType's transient back pointer, the opposite of ReferencesType's file
     * containment.
     */
    public EReference getFileType_References() {
        return (EReference) fileTypeEClass.getEStructuralFeatures().get(6);
    }

    /**
     * IconType holds a required fileRef, unsettable unsignedShort height and width, and an
     * optional MIME type string. It points back to the ProductSectionType whose icon list contains
     * it.
     */
    public EClass getIconType() {
        return iconTypeEClass;
    }

    public EAttribute getIconType_FileRef() {
        return (EAttribute) iconTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getIconType_Height() {
        return (EAttribute) iconTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getIconType_MimeType() {
        return (EAttribute) iconTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getIconType_Width() {
        return (EAttribute) iconTypeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getIconType_AnyAttribute() {
        return (EAttribute) iconTypeEClass.getEStructuralFeatures().get(4);
    }

    public EReference getIconType_ProductSection() {
        return (EReference) iconTypeEClass.getEStructuralFeatures().get(5);
    }

    /**
     * InstallSectionType's only own attribute besides the wildcard is initialBootStopDelay, at id
     * 4 after SectionType's four features. It is an unsettable unsignedShort defaulting to "0".
     */
    public EClass getInstallSectionType() {
        return installSectionTypeEClass;
    }

    public EAttribute getInstallSectionType_InitialBootStopDelay() {
        return (EAttribute) installSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getInstallSectionType_Any() {
        return (EAttribute) installSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * ItemType is a startup item. It has a required id and order, optional start and stop actions
     * and delays, a derived idReference to a ContentType, and a back pointer to its
     * StartupSectionType.
     */
    public EClass getItemType() {
        return itemTypeEClass;
    }

    public EAttribute getItemType_Id() {
        return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * IdReference is 1..1 yet derived and volatile, so nothing stores it. It resolves proxies and
     * is annotated as an attribute named idReference.
     */
    public EReference getItemType_IdReference() {
        return (EReference) itemTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Order is required and still unsettable, so its set flag shows whether it was ever given.
     * StartDelay and stopDelay default to "0", and waitingForGuest defaults to "false".
     */
    public EAttribute getItemType_Order() {
        return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getItemType_StartAction() {
        return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getItemType_StartDelay() {
        return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getItemType_StopAction() {
        return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getItemType_StopDelay() {
        return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getItemType_WaitingForGuest() {
        return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getItemType_AnyAttribute() {
        return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(8);
    }

    public EReference getItemType_StartupSection() {
        return (EReference) itemTypeEClass.getEStructuralFeatures().get(9);
    }

    /**
     * MsgType has simple content: value holds the element text, and msgid is an unsettable
     * attribute with a default literal.
     */
    public EClass getMsgType() {
        return msgTypeEClass;
    }

    public EAttribute getMsgType_Value() {
        return (EAttribute) msgTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getMsgType_Msgid() {
        return (EAttribute) msgTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getMsgType_AnyAttribute() {
        return (EAttribute) msgTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * NetworkSectionType contains its NetworkType list, and each network points back through
     * networkSection, the opposite of that containment.
     */
    public EClass getNetworkSectionType() {
        return networkSectionTypeEClass;
    }

    public EReference getNetworkSectionType_Network() {
        return (EReference) networkSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getNetworkSectionType_Any() {
        return (EAttribute) networkSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * NetworkType requires a name attribute and may contain one description message.
     */
    public EClass getNetworkType() {
        return networkTypeEClass;
    }

    public EReference getNetworkType_Description() {
        return (EReference) networkTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getNetworkType_Name() {
        return (EAttribute) networkTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getNetworkType_AnyAttribute() {
        return (EAttribute) networkTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getNetworkType_NetworkSection() {
        return (EReference) networkTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * For OperatingSystemSectionType, local index 1 is id 5. After SectionType's four ids come
     * description at 4, id at 5, version at 6 and any at 7.
     */
    public EClass getOperatingSystemSectionType() {
        return operatingSystemSectionTypeEClass;
    }

    public EReference getOperatingSystemSectionType_Description() {
        return (EReference) operatingSystemSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Id is required and typed by the OperatingSystemTypes enum, so its value must be one of the
     * literals added to that enum during initialization.
     */
    public EAttribute getOperatingSystemSectionType_Id() {
        return (EAttribute) operatingSystemSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getOperatingSystemSectionType_Version() {
        return (EAttribute) operatingSystemSectionTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getOperatingSystemSectionType_Any() {
        return (EAttribute) operatingSystemSectionTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * ProductSectionType has fourteen own features, so indexes 0 to 13 map to ids 4 to 17. For
     * example, icon at index 7 is id 11 and group at index 8 is id 12.
     */
    public EClass getProductSectionType() {
        return productSectionTypeEClass;
    }

    public EReference getProductSectionType_Product() {
        return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getProductSectionType_Vendor() {
        return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Version, fullVersion, productUrl, vendorUrl and appUrl are containments of the common
     * package's CimString, not MsgType, so that package must be created before this package
     * initializes.
     */
    public EReference getProductSectionType_Version() {
        return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getProductSectionType_FullVersion() {
        return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(3);
    }

    public EReference getProductSectionType_ProductUrl() {
        return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(4);
    }

    public EReference getProductSectionType_VendorUrl() {
        return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(5);
    }

    public EReference getProductSectionType_AppUrl() {
        return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(6);
    }

    public EReference getProductSectionType_Icon() {
        return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(7);
    }

    /**
     * Group is the feature map that stores Category and Property elements interleaved in document
     * order. Category and property are derived, volatile views over it.
     */
    public EAttribute getProductSectionType_Group() {
        return (EAttribute) productSectionTypeEClass.getEStructuralFeatures().get(8);
    }

    public EReference getProductSectionType_Category() {
        return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(9);
    }

    public EReference getProductSectionType_Property() {
        return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(10);
    }

    public EAttribute getProductSectionType_Any() {
        return (EAttribute) productSectionTypeEClass.getEStructuralFeatures().get(11);
    }

    /**
     * Class and instance are unsettable string attributes with a default literal, so their set
     * flags show whether they were given.
     */
    public EAttribute getProductSectionType_Class() {
        return (EAttribute) productSectionTypeEClass.getEStructuralFeatures().get(12);
    }

    public EAttribute getProductSectionType_Instance() {
        return (EAttribute) productSectionTypeEClass.getEStructuralFeatures().get(13);
    }

    /**
     * PropertyConfigurationValueType is an empty element with an optional configuration attribute,
     * a required value attribute, and a transient back pointer to its PropertyType.
     */
    public EClass getPropertyConfigurationValueType() {
        return propertyConfigurationValueTypeEClass;
    }

    public EAttribute getPropertyConfigurationValueType_Configuration() {
        return (EAttribute) propertyConfigurationValueTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getPropertyConfigurationValueType_Value() {
        return (EAttribute) propertyConfigurationValueTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getPropertyConfigurationValueType_Property() {
        return (EReference) propertyConfigurationValueTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * PropertyType has key and type as required attributes and contains its
     * PropertyConfigurationValueType values, which point back through their property reference.
     */
    public EClass getPropertyType() {
        return propertyTypeEClass;
    }

    public EReference getPropertyType_Label() {
        return (EReference) propertyTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getPropertyType_Description() {
        return (EReference) propertyTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Value at index 2 is the contained list of configuration values, mapped to Value elements.
     * Value1 at index 7 is a different feature, the string mapped to the XML attribute named
     * value.
     */
    public EReference getPropertyType_Value() {
        return (EReference) propertyTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getPropertyType_Key() {
        return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getPropertyType_Qualifiers() {
        return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getPropertyType_Type() {
        return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getPropertyType_UserConfigurable() {
        return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getPropertyType_Value1() {
        return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getPropertyType_AnyAttribute() {
        return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(8);
    }

    public EReference getPropertyType_ProductSection() {
        return (EReference) propertyTypeEClass.getEStructuralFeatures().get(9);
    }

    /**
     * RASDType extends a class from the rasd package, so its own ids run from 27 to 31 while the
     * local indexes used by these getters run from 0 to 4.
     */
    public EClass getRASDType() {
        return rASDTypeEClass;
    }

    public EAttribute getRASDType_Bound() {
        return (EAttribute) rASDTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getRASDType_Configuration() {
        return (EAttribute) rASDTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getRASDType_Required() {
        return (EAttribute) rASDTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getRASDType_AnyAttribute1() {
        return (EAttribute) rASDTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * VirtualHardwareSection is the transient back pointer for VirtualHardwareSectionType's item
     * list. It is not set for items held by a ResourceAllocationSectionType, whose containment
     * declares no opposite.
     */
    public EReference getRASDType_VirtualHardwareSection() {
        return (EReference) rASDTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * ReferencesType contains the File list, has both element and attribute wildcards, and keeps a
     * transient back pointer to its envelope.
     */
    public EClass getReferencesType() {
        return referencesTypeEClass;
    }

    public EReference getReferencesType_File() {
        return (EReference) referencesTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getReferencesType_Any() {
        return (EAttribute) referencesTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getReferencesType_AnyAttribute() {
        return (EAttribute) referencesTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getReferencesType_Envelope() {
        return (EReference) referencesTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * ResourceAllocationSectionType has a single own feature, a contained RASDType item list. The
     * list declares no opposite, so unlike the virtual hardware item list it maintains no back
     * pointer.
     */
    public EClass getResourceAllocationSectionType() {
        return resourceAllocationSectionTypeEClass;
    }

    public EReference getResourceAllocationSectionType_Item() {
        return (EReference) resourceAllocationSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * SectionType is abstract and the supertype of eleven classes in this package. Its four
     * features (info, required, anyAttribute and content) take ids 0 to 3, which is why every
     * subclass numbers its own features from 4.
     */
    public EClass getSectionType() {
        return sectionTypeEClass;
    }

    public EReference getSectionType_Info() {
        return (EReference) sectionTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Required is an unsettable boolean that defaults to "true".
     */
    public EAttribute getSectionType_Required() {
        return (EAttribute) sectionTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getSectionType_AnyAttribute() {
        return (EAttribute) sectionTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Content is the transient opposite of ContentType's section list, so a section held by a
     * virtual system or collection can reach its owner.
     */
    public EReference getSectionType_Content() {
        return (EReference) sectionTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * StartupSectionType contains ItemType entries, and each item points back through
     * startupSection.
     */
    public EClass getStartupSectionType() {
        return startupSectionTypeEClass;
    }

    public EReference getStartupSectionType_Item() {
        return (EReference) startupSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getStartupSectionType_Any() {
        return (EAttribute) startupSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * StringMsg differs from MsgType in two ways: msgid is required and has no default, and it has
     * a back pointer to its StringsType.
     */
    public EClass getStringMsg() {
        return stringMsgEClass;
    }

    public EAttribute getStringMsg_Value() {
        return (EAttribute) stringMsgEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getStringMsg_Msgid() {
        return (EAttribute) stringMsgEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getStringMsg_AnyAttribute() {
        return (EAttribute) stringMsgEClass.getEStructuralFeatures().get(2);
    }

    public EReference getStringMsg_Strings() {
        return (EReference) stringMsgEClass.getEStructuralFeatures().get(3);
    }

    /**
     * StringsType contains StringMsg entries, carries optional fileRef and xml:lang attributes,
     * and points back to its envelope.
     */
    public EClass getStringsType() {
        return stringsTypeEClass;
    }

    public EReference getStringsType_Msg() {
        return (EReference) stringsTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getStringsType_FileRef() {
        return (EAttribute) stringsTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getStringsType_Lang() {
        return (EAttribute) stringsTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getStringsType_AnyAttribute() {
        return (EAttribute) stringsTypeEClass.getEStructuralFeatures().get(3);
    }

    public EReference getStringsType_Envelope() {
        return (EReference) stringsTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * VirtualDiskDescType has twelve features, ids 0 to 11 matching their positions. Uri is
     * read-only, and fileReference is a derived link to a FileType beside the stored fileRef
     * string.
     */
    public EClass getVirtualDiskDescType() {
        return virtualDiskDescTypeEClass;
    }

    /**
     * Uri is derived, volatile, transient and not changeable, so it can be read but not set, and
     * it stores nothing.
     */
    public EAttribute getVirtualDiskDescType_Uri() {
        return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getVirtualDiskDescType_Any() {
        return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Capacity is a required string, not a number. CapacityAllocationUnits, at index 3, is an
     * unsettable value of the CapacityAllocationUnitsType data type.
     */
    public EAttribute getVirtualDiskDescType_Capacity() {
        return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getVirtualDiskDescType_CapacityAllocationUnits() {
        return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getVirtualDiskDescType_DiskId() {
        return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getVirtualDiskDescType_FileRef() {
        return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(5);
    }

    /**
     * FileReference is derived, 1..1, resolves proxies and declares no opposite. The stored
     * fileRef string sits beside it at index 5.
     */
    public EReference getVirtualDiskDescType_FileReference() {
        return (EReference) virtualDiskDescTypeEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getVirtualDiskDescType_Format() {
        return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getVirtualDiskDescType_ParentRef() {
        return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(8);
    }

    public EAttribute getVirtualDiskDescType_PopulatedSize() {
        return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(9);
    }

    public EAttribute getVirtualDiskDescType_AnyAttribute() {
        return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(10);
    }

    public EReference getVirtualDiskDescType_DiskSection() {
        return (EReference) virtualDiskDescTypeEClass.getEStructuralFeatures().get(11);
    }

    /**
     * VirtualHardwareSectionType contains an optional VSSDType system and a list of RASDType
     * items, each with a back pointer. It also has an unsettable transport string.
     */
    public EClass getVirtualHardwareSectionType() {
        return virtualHardwareSectionTypeEClass;
    }

    public EReference getVirtualHardwareSectionType_System() {
        return (EReference) virtualHardwareSectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getVirtualHardwareSectionType_Item() {
        return (EReference) virtualHardwareSectionTypeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getVirtualHardwareSectionType_Any() {
        return (EAttribute) virtualHardwareSectionTypeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getVirtualHardwareSectionType_Transport() {
        return (EAttribute) virtualHardwareSectionTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * VirtualSystemCollectionType extends ContentType, so contentGroup is id 9 at index 0. Its
     * content list is a derived view over that group, so nested systems are stored in the group
     * map.
     */
    public EClass getVirtualSystemCollectionType() {
        return virtualSystemCollectionTypeEClass;
    }

    public EAttribute getVirtualSystemCollectionType_ContentGroup() {
        return (EAttribute) virtualSystemCollectionTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getVirtualSystemCollectionType_Content() {
        return (EReference) virtualSystemCollectionTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getVirtualSystemCollectionType_ResourceAllocationSection() {
        return (EReference) virtualSystemCollectionTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getVirtualSystemCollectionType_StartupSection() {
        return (EReference) virtualSystemCollectionTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * VirtualSystemType's three own features, ids 9 to 11, are derived non-containment links to
     * its install, operating system and virtual hardware sections. Each is annotated as an XML
     * attribute.
     */
    public EClass getVirtualSystemType() {
        return virtualSystemTypeEClass;
    }

    public EReference getVirtualSystemType_InstallSection() {
        return (EReference) virtualSystemTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getVirtualSystemType_OperatingSystemSection() {
        return (EReference) virtualSystemTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getVirtualSystemType_VirtualHardwareSection() {
        return (EReference) virtualSystemTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * VSSDType extends a class from the vssd package, so its two own features take ids 26 and 27
     * but local indexes 0 and 1.
     */
    public EClass getVSSDType() {
        return vSSDTypeEClass;
    }

    public EAttribute getVSSDType_AnyAttribute1() {
        return (EAttribute) vSSDTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getVSSDType_VirtualHardwareSection() {
        return (EReference) vSSDTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Enum getters return the EEnum objects. Their literals are filled in from the Java enum
     * constants during initializePackageContents.
     */
    public EEnum getCompressionTypes() {
        return compressionTypesEEnum;
    }

    public EEnum getOperatingSystemTypes() {
        return operatingSystemTypesEEnum;
    }

    public EEnum getPropertyTypeType() {
        return propertyTypeTypeEEnum;
    }

    public EEnum getStartActionTypes() {
        return startActionTypesEEnum;
    }

    public EEnum getStopActionTypes() {
        return stopActionTypesEEnum;
    }

    /**
     * Data type getters return classifiers used as attribute types, such as the type of the
     * virtual disk's capacityAllocationUnits.
     */
    public EDataType getCapacityAllocationUnitsType() {
        return capacityAllocationUnitsTypeEDataType;
    }

    public EDataType getCompressionTypesObject() {
        return compressionTypesObjectEDataType;
    }

    public EDataType getOperatingSystemTypesObject() {
        return operatingSystemTypesObjectEDataType;
    }

    public EDataType getPropertyTypeTypeObject() {
        return propertyTypeTypeObjectEDataType;
    }

    public EDataType getStartActionTypesObject() {
        return startActionTypesObjectEDataType;
    }

    public EDataType getStopActionTypesObject() {
        return stopActionTypesObjectEDataType;
    }

    /**
     * The cast holds because the constructor passed EnvelopeFactory.eINSTANCE as the package's
     * factory.
     */
    public EnvelopeFactory getEnvelopeFactory() {
        return (EnvelopeFactory) getEFactoryInstance();
    }

    /**
     * Guards createPackageContents, so a second call does nothing and the existing classifier
     * objects stay in place.
     */
    private boolean isCreated = false;

    /**
     * Makes each classifier and its features with numeric ids but no names, types or bounds. Those
     * come from initializePackageContents, which relies on the feature order established here.
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Create calls add features in list order, and that order fixes the position the feature
        // getters read. The number passed is the feature id, which counts the four inherited
        // SectionType features first, hence 4 and 5 here.
        annotationSectionTypeEClass = createEClass(ANNOTATION_SECTION_TYPE);
        createEReference(annotationSectionTypeEClass, 4);
        createEAttribute(annotationSectionTypeEClass, 5);

        // ConfigurationType has no supertype, so its ids 0 to 5 equal its positions.
        configurationTypeEClass = createEClass(CONFIGURATION_TYPE);
        createEReference(configurationTypeEClass, 0);
        createEReference(configurationTypeEClass, 1);
        createEAttribute(configurationTypeEClass, 2);
        createEAttribute(configurationTypeEClass, 3);
        createEAttribute(configurationTypeEClass, 4);
        createEReference(configurationTypeEClass, 5);

        // ContentType has no supertype either, so its nine features use ids 0 to 8 that match
        // their positions.
        contentTypeEClass = createEClass(CONTENT_TYPE);
        createEReference(contentTypeEClass, 0);
        createEReference(contentTypeEClass, 1);
        createEAttribute(contentTypeEClass, 2);
        createEReference(contentTypeEClass, 3);
        createEAttribute(contentTypeEClass, 4);
        createEReference(contentTypeEClass, 5);
        createEAttribute(contentTypeEClass, 6);
        createEAttribute(contentTypeEClass, 7);
        createEReference(contentTypeEClass, 8);

        deploymentOptionSectionTypeEClass = createEClass(DEPLOYMENT_OPTION_SECTION_TYPE);
        createEReference(deploymentOptionSectionTypeEClass, 4);
        createEAttribute(deploymentOptionSectionTypeEClass, 5);
        createEReference(deploymentOptionSectionTypeEClass, 6);

        diskSectionTypeEClass = createEClass(DISK_SECTION_TYPE);
        createEReference(diskSectionTypeEClass, 4);
        createEAttribute(diskSectionTypeEClass, 5);

        // DocumentRoot's twenty-one features are created in the order its getters read them, ids 0
        // to 20: one mixed map, nineteen references and one required attribute.
        documentRootEClass = createEClass(DOCUMENT_ROOT);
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
        createEAttribute(documentRootEClass, 20);

        // EnvelopeType's fourteen features, ids 0 to 13, interleave attribute and reference
        // creates in exactly the order the getters expect.
        envelopeTypeEClass = createEClass(ENVELOPE_TYPE);
        createEReference(envelopeTypeEClass, 0);
        createEAttribute(envelopeTypeEClass, 1);
        createEReference(envelopeTypeEClass, 2);
        createEAttribute(envelopeTypeEClass, 3);
        createEReference(envelopeTypeEClass, 4);
        createEReference(envelopeTypeEClass, 5);
        createEAttribute(envelopeTypeEClass, 6);
        createEReference(envelopeTypeEClass, 7);
        createEReference(envelopeTypeEClass, 8);
        createEAttribute(envelopeTypeEClass, 9);
        createEReference(envelopeTypeEClass, 10);
        createEReference(envelopeTypeEClass, 11);
        createEReference(envelopeTypeEClass, 12);
        createEAttribute(envelopeTypeEClass, 13);

        eulaSectionTypeEClass = createEClass(EULA_SECTION_TYPE);
        createEReference(eulaSectionTypeEClass, 4);
        createEAttribute(eulaSectionTypeEClass, 5);

        fileTypeEClass = createEClass(FILE_TYPE);
        createEAttribute(fileTypeEClass, 0);
        createEAttribute(fileTypeEClass, 1);
        createEAttribute(fileTypeEClass, 2);
        createEAttribute(fileTypeEClass, 3);
        createEAttribute(fileTypeEClass, 4);
        createEAttribute(fileTypeEClass, 5);
        createEReference(fileTypeEClass, 6);

        iconTypeEClass = createEClass(ICON_TYPE);
        createEAttribute(iconTypeEClass, 0);
        createEAttribute(iconTypeEClass, 1);
        createEAttribute(iconTypeEClass, 2);
        createEAttribute(iconTypeEClass, 3);
        createEAttribute(iconTypeEClass, 4);
        createEReference(iconTypeEClass, 5);

        installSectionTypeEClass = createEClass(INSTALL_SECTION_TYPE);
        createEAttribute(installSectionTypeEClass, 4);
        createEAttribute(installSectionTypeEClass, 5);

        itemTypeEClass = createEClass(ITEM_TYPE);
        createEAttribute(itemTypeEClass, 0);
        createEReference(itemTypeEClass, 1);
        createEAttribute(itemTypeEClass, 2);
        createEAttribute(itemTypeEClass, 3);
        createEAttribute(itemTypeEClass, 4);
        createEAttribute(itemTypeEClass, 5);
        createEAttribute(itemTypeEClass, 6);
        createEAttribute(itemTypeEClass, 7);
        createEAttribute(itemTypeEClass, 8);
        createEReference(itemTypeEClass, 9);

        msgTypeEClass = createEClass(MSG_TYPE);
        createEAttribute(msgTypeEClass, 0);
        createEAttribute(msgTypeEClass, 1);
        createEAttribute(msgTypeEClass, 2);

        networkSectionTypeEClass = createEClass(NETWORK_SECTION_TYPE);
        createEReference(networkSectionTypeEClass, 4);
        createEAttribute(networkSectionTypeEClass, 5);

        networkTypeEClass = createEClass(NETWORK_TYPE);
        createEReference(networkTypeEClass, 0);
        createEAttribute(networkTypeEClass, 1);
        createEAttribute(networkTypeEClass, 2);
        createEReference(networkTypeEClass, 3);

        operatingSystemSectionTypeEClass = createEClass(OPERATING_SYSTEM_SECTION_TYPE);
        createEReference(operatingSystemSectionTypeEClass, 4);
        createEAttribute(operatingSystemSectionTypeEClass, 5);
        createEAttribute(operatingSystemSectionTypeEClass, 6);
        createEAttribute(operatingSystemSectionTypeEClass, 7);

        // ProductSectionType runs from id 4 to 17. The single attribute among the first
        // references, id 12, is the group map, followed by the category and property references it
        // holds.
        productSectionTypeEClass = createEClass(PRODUCT_SECTION_TYPE);
        createEReference(productSectionTypeEClass, 4);
        createEReference(productSectionTypeEClass, 5);
        createEReference(productSectionTypeEClass, 6);
        createEReference(productSectionTypeEClass, 7);
        createEReference(productSectionTypeEClass, 8);
        createEReference(productSectionTypeEClass, 9);
        createEReference(productSectionTypeEClass, 10);
        createEReference(productSectionTypeEClass, 11);
        createEAttribute(productSectionTypeEClass, 12);
        createEReference(productSectionTypeEClass, 13);
        createEReference(productSectionTypeEClass, 14);
        createEAttribute(productSectionTypeEClass, 15);
        createEAttribute(productSectionTypeEClass, 16);
        createEAttribute(productSectionTypeEClass, 17);

        propertyConfigurationValueTypeEClass = createEClass(PROPERTY_CONFIGURATION_VALUE_TYPE);
        createEAttribute(propertyConfigurationValueTypeEClass, 0);
        createEAttribute(propertyConfigurationValueTypeEClass, 1);
        createEReference(propertyConfigurationValueTypeEClass, 2);

        propertyTypeEClass = createEClass(PROPERTY_TYPE);
        createEReference(propertyTypeEClass, 0);
        createEReference(propertyTypeEClass, 1);
        createEReference(propertyTypeEClass, 2);
        createEAttribute(propertyTypeEClass, 3);
        createEAttribute(propertyTypeEClass, 4);
        createEAttribute(propertyTypeEClass, 5);
        createEAttribute(propertyTypeEClass, 6);
        createEAttribute(propertyTypeEClass, 7);
        createEAttribute(propertyTypeEClass, 8);
        createEReference(propertyTypeEClass, 9);

        // RASDType starts at id 27 to leave room for the features it inherits from the rasd
        // package's class. VSSDType likewise starts at 26 below.
        rASDTypeEClass = createEClass(RASD_TYPE);
        createEAttribute(rASDTypeEClass, 27);
        createEAttribute(rASDTypeEClass, 28);
        createEAttribute(rASDTypeEClass, 29);
        createEAttribute(rASDTypeEClass, 30);
        createEReference(rASDTypeEClass, 31);

        referencesTypeEClass = createEClass(REFERENCES_TYPE);
        createEReference(referencesTypeEClass, 0);
        createEAttribute(referencesTypeEClass, 1);
        createEAttribute(referencesTypeEClass, 2);
        createEReference(referencesTypeEClass, 3);

        resourceAllocationSectionTypeEClass = createEClass(RESOURCE_ALLOCATION_SECTION_TYPE);
        createEReference(resourceAllocationSectionTypeEClass, 4);

        sectionTypeEClass = createEClass(SECTION_TYPE);
        createEReference(sectionTypeEClass, 0);
        createEAttribute(sectionTypeEClass, 1);
        createEAttribute(sectionTypeEClass, 2);
        createEReference(sectionTypeEClass, 3);

        startupSectionTypeEClass = createEClass(STARTUP_SECTION_TYPE);
        createEReference(startupSectionTypeEClass, 4);
        createEAttribute(startupSectionTypeEClass, 5);

        stringMsgEClass = createEClass(STRING_MSG);
        createEAttribute(stringMsgEClass, 0);
        createEAttribute(stringMsgEClass, 1);
        createEAttribute(stringMsgEClass, 2);
        createEReference(stringMsgEClass, 3);

        stringsTypeEClass = createEClass(STRINGS_TYPE);
        createEReference(stringsTypeEClass, 0);
        createEAttribute(stringsTypeEClass, 1);
        createEAttribute(stringsTypeEClass, 2);
        createEAttribute(stringsTypeEClass, 3);
        createEReference(stringsTypeEClass, 4);

        // VirtualDiskDescType, ids 0 to 11, has two references among its attributes: fileReference
        // at 6 and diskSection at 11.
        virtualDiskDescTypeEClass = createEClass(VIRTUAL_DISK_DESC_TYPE);
        createEAttribute(virtualDiskDescTypeEClass, 0);
        createEAttribute(virtualDiskDescTypeEClass, 1);
        createEAttribute(virtualDiskDescTypeEClass, 2);
        createEAttribute(virtualDiskDescTypeEClass, 3);
        createEAttribute(virtualDiskDescTypeEClass, 4);
        createEAttribute(virtualDiskDescTypeEClass, 5);
        createEReference(virtualDiskDescTypeEClass, 6);
        createEAttribute(virtualDiskDescTypeEClass, 7);
        createEAttribute(virtualDiskDescTypeEClass, 8);
        createEAttribute(virtualDiskDescTypeEClass, 9);
        createEAttribute(virtualDiskDescTypeEClass, 10);
        createEReference(virtualDiskDescTypeEClass, 11);

        virtualHardwareSectionTypeEClass = createEClass(VIRTUAL_HARDWARE_SECTION_TYPE);
        createEReference(virtualHardwareSectionTypeEClass, 4);
        createEReference(virtualHardwareSectionTypeEClass, 5);
        createEAttribute(virtualHardwareSectionTypeEClass, 6);
        createEAttribute(virtualHardwareSectionTypeEClass, 7);

        // Both ContentType subclasses number their features from 9, after ContentType's ids 0 to
        // 8.
        virtualSystemCollectionTypeEClass = createEClass(VIRTUAL_SYSTEM_COLLECTION_TYPE);
        createEAttribute(virtualSystemCollectionTypeEClass, 9);
        createEReference(virtualSystemCollectionTypeEClass, 10);
        createEReference(virtualSystemCollectionTypeEClass, 11);
        createEReference(virtualSystemCollectionTypeEClass, 12);

        virtualSystemTypeEClass = createEClass(VIRTUAL_SYSTEM_TYPE);
        createEReference(virtualSystemTypeEClass, 9);
        createEReference(virtualSystemTypeEClass, 10);
        createEReference(virtualSystemTypeEClass, 11);

        vSSDTypeEClass = createEClass(VSSD_TYPE);
        createEAttribute(vSSDTypeEClass, 26);
        createEReference(vSSDTypeEClass, 27);
        // Enums and data types get only a classifier made from their id constant; their literals
        // and instance classes come in the next phase.
        compressionTypesEEnum = createEEnum(COMPRESSION_TYPES);
        operatingSystemTypesEEnum = createEEnum(OPERATING_SYSTEM_TYPES);
        propertyTypeTypeEEnum = createEEnum(PROPERTY_TYPE_TYPE);
        startActionTypesEEnum = createEEnum(START_ACTION_TYPES);
        stopActionTypesEEnum = createEEnum(STOP_ACTION_TYPES);
        capacityAllocationUnitsTypeEDataType = createEDataType(CAPACITY_ALLOCATION_UNITS_TYPE);
        compressionTypesObjectEDataType = createEDataType(COMPRESSION_TYPES_OBJECT);
        operatingSystemTypesObjectEDataType = createEDataType(OPERATING_SYSTEM_TYPES_OBJECT);
        propertyTypeTypeObjectEDataType = createEDataType(PROPERTY_TYPE_TYPE_OBJECT);
        startActionTypesObjectEDataType = createEDataType(START_ACTION_TYPES_OBJECT);
        stopActionTypesObjectEDataType = createEDataType(STOP_ACTION_TYPES_OBJECT);
    }

    /**
     * Guards initializePackageContents the same way isCreated guards creation, so a repeated call
     * is a no-op.
     */
    private boolean isInitialized = false;

    /**
     * Fills in names, supertypes, types, bounds, flags, opposites, enum literals and XML
     * annotations. It needs createPackageContents to have run for this package and every package
     * it references, because it reads their classifiers.
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;
        // Name, prefix and URI come from constants on the EnvelopePackage interface.
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);
        // Referenced packages are read from the global registry, so they must be registered by
        // now. init() arranges this by touching the XML packages and bringing up common, rasd and
        // vssd first.
        XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
        XMLNamespacePackage theXMLNamespacePackage = (XMLNamespacePackage) EPackage.Registry.INSTANCE.getEPackage(XMLNamespacePackage.eNS_URI);
        org.sellara.schemas.wscim.cim.common.CommonPackage theCommonPackage = (org.sellara.schemas.wscim.cim.common.CommonPackage) EPackage.Registry.INSTANCE.getEPackage(org.sellara.schemas.wscim.cim.common.CommonPackage.eNS_URI);
        org.sellara.schemas.wscim.rasd.RasdPackage theRasdPackage = (org.sellara.schemas.wscim.rasd.RasdPackage) EPackage.Registry.INSTANCE.getEPackage(org.sellara.schemas.wscim.rasd.RasdPackage.eNS_URI);
        org.sellara.schemas.wscim.vssd.VssdPackage theVssdPackage = (org.sellara.schemas.wscim.vssd.VssdPackage) EPackage.Registry.INSTANCE.getEPackage(org.sellara.schemas.wscim.vssd.VssdPackage.eNS_URI);
        // Eleven classes share SectionType as their supertype, which gives each of them info,
        // required, anyAttribute and content.
        annotationSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        deploymentOptionSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        diskSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        eulaSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        installSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        networkSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        operatingSystemSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        productSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        // RASDType and VSSDType extend classes from other packages, which is why those packages
        // must have created their contents before this line runs.
        rASDTypeEClass.getESuperTypes().add(theRasdPackage.getCIMResourceAllocationSettingDataType());
        resourceAllocationSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        startupSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        virtualHardwareSectionTypeEClass.getESuperTypes().add(this.getSectionType());
        // The two content classes share ContentType, which gives them info, name, the section
        // group, id and the envelope back pointer.
        virtualSystemCollectionTypeEClass.getESuperTypes().add(this.getContentType());
        virtualSystemTypeEClass.getESuperTypes().add(this.getContentType());
        vSSDTypeEClass.getESuperTypes().add(theVssdPackage.getCIMVirtualSystemSettingDataType());

        // The flags mark the class as not abstract, as a class rather than an interface, and the
        // given Java interface as its instance class.
        initEClass(annotationSectionTypeEClass, org.sellara.schemas.ovf.envelope.AnnotationSectionType.class, "AnnotationSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // After the feature come type, opposite, name, default, lower bound, upper bound and
        // container class, then the flags transient, volatile, changeable, containment, resolve
        // proxies, unsettable, unique, derived and ordered. A lower bound of 1 makes the element
        // required.
        initEReference(getAnnotationSectionType_Annotation(), this.getMsgType(), null, "annotation", null, 1, 1, org.sellara.schemas.ovf.envelope.AnnotationSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Feature map attributes use upper bound -1, unbounded, and are not unique, because the
        // same entry may occur more than once.
        initEAttribute(getAnnotationSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.AnnotationSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(configurationTypeEClass, org.sellara.schemas.ovf.envelope.ConfigurationType.class, "ConfigurationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getConfigurationType_Label(), this.getMsgType(), null, "label", null, 1, 1, org.sellara.schemas.ovf.envelope.ConfigurationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getConfigurationType_Description(), this.getMsgType(), null, "description", null, 1, 1, org.sellara.schemas.ovf.envelope.ConfigurationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Unsettable with a "false" default means an absent attribute reads as false while its set
        // flag stays false.
        initEAttribute(getConfigurationType_Default(), theXMLTypePackage.getBoolean(), "default", "false", 0, 1, org.sellara.schemas.ovf.envelope.ConfigurationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getConfigurationType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, org.sellara.schemas.ovf.envelope.ConfigurationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getConfigurationType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.ConfigurationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // This reference and the section's configuration list name each other as opposites, so EMF
        // keeps both sides in step on every add or remove.
        initEReference(getConfigurationType_DeploymentOptionSection(), this.getDeploymentOptionSectionType(), getDeploymentOptionSectionType_Configuration(), "deploymentOptionSection", null, 0, 1, org.sellara.schemas.ovf.envelope.ConfigurationType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // ContentType is abstract, so only its subclasses can have instances.
        initEClass(contentTypeEClass, org.sellara.schemas.ovf.envelope.ContentType.class, "ContentType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getContentType_Info(), this.getMsgType(), null, "info", null, 1, 1, org.sellara.schemas.ovf.envelope.ContentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getContentType_Name(), this.getMsgType(), null, "name", null, 0, 1, org.sellara.schemas.ovf.envelope.ContentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getContentType_SectionGroup(), ecorePackage.getEFeatureMapEntry(), "sectionGroup", null, 0, -1, org.sellara.schemas.ovf.envelope.ContentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Section is transient, volatile and derived yet still a containment. It stores nothing
        // and is computed from the section group, while its opposite points from each section back
        // to this content.
        initEReference(getContentType_Section(), this.getSectionType(), getSectionType_Content(), "section", null, 0, -1, org.sellara.schemas.ovf.envelope.ContentType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEAttribute(getContentType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.ContentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // AnnotationSection is a derived non-containment with proxy resolution and no opposite.
        initEReference(getContentType_AnnotationSection(), this.getAnnotationSectionType(), null, "annotationSection", null, 0, 1, org.sellara.schemas.ovf.envelope.ContentType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEAttribute(getContentType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, org.sellara.schemas.ovf.envelope.ContentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getContentType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.ContentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getContentType_Envelope(), this.getEnvelopeType(), getEnvelopeType_Content(), "envelope", null, 0, 1, org.sellara.schemas.ovf.envelope.ContentType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(deploymentOptionSectionTypeEClass, org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType.class, "DeploymentOptionSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Lower bound 1 with upper bound -1 requires at least one configuration, so a multiplicity
        // check reports an empty list.
        initEReference(getDeploymentOptionSectionType_Configuration(), this.getConfigurationType(), getConfigurationType_DeploymentOptionSection(), "configuration", null, 1, -1, org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDeploymentOptionSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // DefaultConfiguration is the only derived feature in this package flagged unsettable.
        initEReference(getDeploymentOptionSectionType_DefaultConfiguration(), this.getConfigurationType(), null, "defaultConfiguration", null, 0, 1, org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

        initEClass(diskSectionTypeEClass, org.sellara.schemas.ovf.envelope.DiskSectionType.class, "DiskSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getDiskSectionType_Disk(), this.getVirtualDiskDescType(), getVirtualDiskDescType_DiskSection(), "disk", null, 0, -1, org.sellara.schemas.ovf.envelope.DiskSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDiskSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.DiskSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(documentRootEClass, org.sellara.schemas.ovf.envelope.DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Mixed is the stored feature map of the root. The nineteen derived element references
        // below all read and write through it.
        initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, org.sellara.schemas.ovf.envelope.DocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The prefix map and schema location are transient containments of EMF's string-to-string
        // map entries.
        initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Upper bound -2 is EMF's unspecified multiplicity. Every document root element reference
        // uses it in place of 1 or -1.
        initEReference(getDocumentRoot_AnnotationSection(), this.getAnnotationSectionType(), null, "annotationSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Section(), this.getSectionType(), null, "section", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Content(), this.getContentType(), null, "content", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_DeploymentOptionSection(), this.getDeploymentOptionSectionType(), null, "deploymentOptionSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_DiskSection(), this.getDiskSectionType(), null, "diskSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Envelope(), this.getEnvelopeType(), null, "envelope", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_EulaSection(), this.getEulaSectionType(), null, "eulaSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_InstallSection(), this.getInstallSectionType(), null, "installSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_NetworkSection(), this.getNetworkSectionType(), null, "networkSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_OperatingSystemSection(), this.getOperatingSystemSectionType(), null, "operatingSystemSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ProductSection(), this.getProductSectionType(), null, "productSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_ResourceAllocationSection(), this.getResourceAllocationSectionType(), null, "resourceAllocationSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_StartupSection(), this.getStartupSectionType(), null, "startupSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_Strings(), this.getStringsType(), null, "strings", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_VirtualHardwareSection(), this.getVirtualHardwareSectionType(), null, "virtualHardwareSection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_VirtualSystem(), this.getVirtualSystemType(), null, "virtualSystem", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentRoot_VirtualSystemCollection(), this.getVirtualSystemCollectionType(), null, "virtualSystemCollection", null, 0, -2, org.sellara.schemas.ovf.envelope.DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        // The global required attribute has the same rule as SectionType's: boolean, unsettable,
        // default "true".
        initEAttribute(getDocumentRoot_Required(), theXMLTypePackage.getBoolean(), "required", "true", 0, 1, org.sellara.schemas.ovf.envelope.DocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(envelopeTypeEClass, org.sellara.schemas.ovf.envelope.EnvelopeType.class, "EnvelopeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // References is 1..1 and paired with ReferencesType's envelope, so an envelope owns
        // exactly one references element.
        initEReference(getEnvelopeType_References(), this.getReferencesType(), getReferencesType_Envelope(), "references", null, 1, 1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEnvelopeType_SectionGroup(), ecorePackage.getEFeatureMapEntry(), "sectionGroup", null, 0, -1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEnvelopeType_Section(), this.getSectionType(), null, "section", null, 0, -1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        // ContentGroup is bounded to 1 and unique, unlike the other feature maps here, so it holds
        // at most one content element.
        initEAttribute(getEnvelopeType_ContentGroup(), ecorePackage.getEFeatureMapEntry(), "contentGroup", null, 0, 1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEnvelopeType_Content(), this.getContentType(), getContentType_Envelope(), "content", null, 0, 1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getEnvelopeType_Strings(), this.getStringsType(), getStringsType_Envelope(), "strings", null, 0, -1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEnvelopeType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEnvelopeType_DeploymentOptions(), this.getDeploymentOptionSectionType(), null, "deploymentOptions", null, 0, 1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getEnvelopeType_DiskSection(), this.getDiskSectionType(), null, "diskSection", null, 0, 1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        // Lang uses the XML namespace package's lang type, which is why init() forces that package
        // to load first.
        initEAttribute(getEnvelopeType_Lang(), theXMLNamespacePackage.getLangType(), "lang", null, 0, 1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEnvelopeType_NetworkSection(), this.getNetworkSectionType(), null, "networkSection", null, 0, 1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getEnvelopeType_VirtualSystem(), this.getVirtualSystemType(), null, "virtualSystem", null, 0, 1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getEnvelopeType_VirtualSystemCollection(), this.getVirtualSystemCollectionType(), null, "virtualSystemCollection", null, 0, 1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEAttribute(getEnvelopeType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.EnvelopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(eulaSectionTypeEClass, org.sellara.schemas.ovf.envelope.EulaSectionType.class, "EulaSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getEulaSectionType_License(), this.getMsgType(), null, "license", null, 1, 1, org.sellara.schemas.ovf.envelope.EulaSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEulaSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.EulaSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(fileTypeEClass, org.sellara.schemas.ovf.envelope.FileType.class, "FileType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFileType_ChunkSize(), theXMLTypePackage.getLong(), "chunkSize", null, 0, 1, org.sellara.schemas.ovf.envelope.FileType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal "identity" is resolved against the CompressionTypes enum, whose
        // literals are added further down in this method.
        initEAttribute(getFileType_Compression(), this.getCompressionTypes(), "compression", "identity", 0, 1, org.sellara.schemas.ovf.envelope.FileType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFileType_Href(), theXMLTypePackage.getAnyURI(), "href", null, 1, 1, org.sellara.schemas.ovf.envelope.FileType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFileType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, org.sellara.schemas.ovf.envelope.FileType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Size is typed as XML unsignedLong, which XMLTypePackage maps to BigInteger in Java.
        initEAttribute(getFileType_Size(), theXMLTypePackage.getUnsignedLong(), "size", null, 0, 1, org.sellara.schemas.ovf.envelope.FileType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFileType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.FileType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFileType_References(), this.getReferencesType(), getReferencesType_File(), "references", null, 0, 1, org.sellara.schemas.ovf.envelope.FileType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(iconTypeEClass, org.sellara.schemas.ovf.envelope.IconType.class, "IconType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getIconType_FileRef(), theXMLTypePackage.getString(), "fileRef", null, 1, 1, org.sellara.schemas.ovf.envelope.IconType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIconType_Height(), theXMLTypePackage.getUnsignedShort(), "height", null, 0, 1, org.sellara.schemas.ovf.envelope.IconType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIconType_MimeType(), theXMLTypePackage.getString(), "mimeType", null, 0, 1, org.sellara.schemas.ovf.envelope.IconType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIconType_Width(), theXMLTypePackage.getUnsignedShort(), "width", null, 0, 1, org.sellara.schemas.ovf.envelope.IconType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIconType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.IconType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getIconType_ProductSection(), this.getProductSectionType(), getProductSectionType_Icon(), "productSection", null, 0, 1, org.sellara.schemas.ovf.envelope.IconType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(installSectionTypeEClass, org.sellara.schemas.ovf.envelope.InstallSectionType.class, "InstallSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Delays are unsignedShort, so valid values run from 0 to 65535; the default here is "0".
        initEAttribute(getInstallSectionType_InitialBootStopDelay(), theXMLTypePackage.getUnsignedShort(), "initialBootStopDelay", "0", 0, 1, org.sellara.schemas.ovf.envelope.InstallSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInstallSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.InstallSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(itemTypeEClass, org.sellara.schemas.ovf.envelope.ItemType.class, "ItemType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getItemType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, org.sellara.schemas.ovf.envelope.ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // IdReference is required at 1..1 yet derived and volatile, so no value is stored for it.
        initEReference(getItemType_IdReference(), this.getContentType(), null, "idReference", null, 1, 1, org.sellara.schemas.ovf.envelope.ItemType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        // Order is required and unsettable; as an unsignedShort it ranges from 0 to 65535.
        initEAttribute(getItemType_Order(), theXMLTypePackage.getUnsignedShort(), "order", null, 1, 1, org.sellara.schemas.ovf.envelope.ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getItemType_StartAction(), this.getStartActionTypes(), "startAction", null, 0, 1, org.sellara.schemas.ovf.envelope.ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getItemType_StartDelay(), theXMLTypePackage.getUnsignedShort(), "startDelay", "0", 0, 1, org.sellara.schemas.ovf.envelope.ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getItemType_StopAction(), this.getStopActionTypes(), "stopAction", null, 0, 1, org.sellara.schemas.ovf.envelope.ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getItemType_StopDelay(), theXMLTypePackage.getUnsignedShort(), "stopDelay", "0", 0, 1, org.sellara.schemas.ovf.envelope.ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getItemType_WaitingForGuest(), theXMLTypePackage.getBoolean(), "waitingForGuest", "false", 0, 1, org.sellara.schemas.ovf.envelope.ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getItemType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getItemType_StartupSection(), this.getStartupSectionType(), getStartupSectionType_Item(), "startupSection", null, 0, 1, org.sellara.schemas.ovf.envelope.ItemType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(msgTypeEClass, org.sellara.schemas.ovf.envelope.MsgType.class, "MsgType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMsgType_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, org.sellara.schemas.ovf.envelope.MsgType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Msgid is unsettable with a default literal, so its set flag tells whether the message
        // carried a msgid attribute.
        initEAttribute(getMsgType_Msgid(), theXMLTypePackage.getString(), "msgid", "", 0, 1, org.sellara.schemas.ovf.envelope.MsgType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMsgType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.MsgType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(networkSectionTypeEClass, org.sellara.schemas.ovf.envelope.NetworkSectionType.class, "NetworkSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNetworkSectionType_Network(), this.getNetworkType(), getNetworkType_NetworkSection(), "network", null, 0, -1, org.sellara.schemas.ovf.envelope.NetworkSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNetworkSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.NetworkSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(networkTypeEClass, org.sellara.schemas.ovf.envelope.NetworkType.class, "NetworkType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNetworkType_Description(), this.getMsgType(), null, "description", null, 0, 1, org.sellara.schemas.ovf.envelope.NetworkType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNetworkType_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, org.sellara.schemas.ovf.envelope.NetworkType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNetworkType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.NetworkType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNetworkType_NetworkSection(), this.getNetworkSectionType(), getNetworkSectionType_Network(), "networkSection", null, 0, 1, org.sellara.schemas.ovf.envelope.NetworkType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(operatingSystemSectionTypeEClass, org.sellara.schemas.ovf.envelope.OperatingSystemSectionType.class, "OperatingSystemSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getOperatingSystemSectionType_Description(), this.getMsgType(), null, "description", null, 0, 1, org.sellara.schemas.ovf.envelope.OperatingSystemSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOperatingSystemSectionType_Id(), this.getOperatingSystemTypes(), "id", null, 1, 1, org.sellara.schemas.ovf.envelope.OperatingSystemSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOperatingSystemSectionType_Version(), theXMLTypePackage.getString(), "version", null, 0, 1, org.sellara.schemas.ovf.envelope.OperatingSystemSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOperatingSystemSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.OperatingSystemSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(productSectionTypeEClass, org.sellara.schemas.ovf.envelope.ProductSectionType.class, "ProductSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getProductSectionType_Product(), this.getMsgType(), null, "product", null, 0, 1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProductSectionType_Vendor(), this.getMsgType(), null, "vendor", null, 0, 1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // These five version and URL elements are typed by the common package's CimString, so this
        // line needs that package's classifiers to have been created.
        initEReference(getProductSectionType_Version(), theCommonPackage.getCimString(), null, "version", null, 0, 1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProductSectionType_FullVersion(), theCommonPackage.getCimString(), null, "fullVersion", null, 0, 1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProductSectionType_ProductUrl(), theCommonPackage.getCimString(), null, "productUrl", null, 0, 1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProductSectionType_VendorUrl(), theCommonPackage.getCimString(), null, "vendorUrl", null, 0, 1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProductSectionType_AppUrl(), theCommonPackage.getCimString(), null, "appUrl", null, 0, 1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProductSectionType_Icon(), this.getIconType(), getIconType_ProductSection(), "icon", null, 0, -1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Group is the stored feature map for the interleaved Category and Property elements.
        initEAttribute(getProductSectionType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Category and property are transient, volatile, derived containments over group. Property
        // still names PropertyType's productSection as its opposite.
        initEReference(getProductSectionType_Category(), this.getMsgType(), null, "category", null, 0, -1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getProductSectionType_Property(), this.getPropertyType(), getPropertyType_ProductSection(), "property", null, 0, -1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEAttribute(getProductSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProductSectionType_Class(), theXMLTypePackage.getString(), "class", "", 0, 1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProductSectionType_Instance(), theXMLTypePackage.getString(), "instance", "", 0, 1, org.sellara.schemas.ovf.envelope.ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(propertyConfigurationValueTypeEClass, org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType.class, "PropertyConfigurationValueType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getPropertyConfigurationValueType_Configuration(), theXMLTypePackage.getString(), "configuration", null, 0, 1, org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPropertyConfigurationValueType_Value(), theXMLTypePackage.getString(), "value", null, 1, 1, org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getPropertyConfigurationValueType_Property(), this.getPropertyType(), getPropertyType_Value(), "property", null, 0, 1, org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(propertyTypeEClass, org.sellara.schemas.ovf.envelope.PropertyType.class, "PropertyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getPropertyType_Label(), this.getMsgType(), null, "label", null, 0, 1, org.sellara.schemas.ovf.envelope.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getPropertyType_Description(), this.getMsgType(), null, "description", null, 0, 1, org.sellara.schemas.ovf.envelope.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getPropertyType_Value(), this.getPropertyConfigurationValueType(), getPropertyConfigurationValueType_Property(), "value", null, 0, -1, org.sellara.schemas.ovf.envelope.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPropertyType_Key(), theXMLTypePackage.getString(), "key", null, 1, 1, org.sellara.schemas.ovf.envelope.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPropertyType_Qualifiers(), theXMLTypePackage.getString(), "qualifiers", null, 0, 1, org.sellara.schemas.ovf.envelope.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPropertyType_Type(), this.getPropertyTypeType(), "type", null, 1, 1, org.sellara.schemas.ovf.envelope.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPropertyType_UserConfigurable(), theXMLTypePackage.getBoolean(), "userConfigurable", "false", 0, 1, org.sellara.schemas.ovf.envelope.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Value1 is a string attribute distinct from the value list; the XML annotations map it to
        // the attribute named value.
        initEAttribute(getPropertyType_Value1(), theXMLTypePackage.getString(), "value1", "", 0, 1, org.sellara.schemas.ovf.envelope.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPropertyType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getPropertyType_ProductSection(), this.getProductSectionType(), getProductSectionType_Property(), "productSection", null, 0, 1, org.sellara.schemas.ovf.envelope.PropertyType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(rASDTypeEClass, org.sellara.schemas.ovf.envelope.RASDType.class, "RASDType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRASDType_Bound(), theXMLTypePackage.getString(), "bound", null, 0, 1, org.sellara.schemas.ovf.envelope.RASDType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRASDType_Configuration(), theXMLTypePackage.getString(), "configuration", null, 0, 1, org.sellara.schemas.ovf.envelope.RASDType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // RASDType's required attribute defaults to "true" and is unsettable, the same rule as
        // SectionType's.
        initEAttribute(getRASDType_Required(), theXMLTypePackage.getBoolean(), "required", "true", 0, 1, org.sellara.schemas.ovf.envelope.RASDType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRASDType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, org.sellara.schemas.ovf.envelope.RASDType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRASDType_VirtualHardwareSection(), this.getVirtualHardwareSectionType(), getVirtualHardwareSectionType_Item(), "virtualHardwareSection", null, 0, 1, org.sellara.schemas.ovf.envelope.RASDType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(referencesTypeEClass, org.sellara.schemas.ovf.envelope.ReferencesType.class, "ReferencesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getReferencesType_File(), this.getFileType(), getFileType_References(), "file", null, 0, -1, org.sellara.schemas.ovf.envelope.ReferencesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getReferencesType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.ReferencesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getReferencesType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.ReferencesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getReferencesType_Envelope(), this.getEnvelopeType(), getEnvelopeType_References(), "envelope", null, 0, 1, org.sellara.schemas.ovf.envelope.ReferencesType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(resourceAllocationSectionTypeEClass, org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType.class, "ResourceAllocationSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getResourceAllocationSectionType_Item(), this.getRASDType(), null, "item", null, 0, -1, org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(sectionTypeEClass, org.sellara.schemas.ovf.envelope.SectionType.class, "SectionType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getSectionType_Info(), this.getMsgType(), null, "info", null, 1, 1, org.sellara.schemas.ovf.envelope.SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSectionType_Required(), theXMLTypePackage.getBoolean(), "required", "true", 0, 1, org.sellara.schemas.ovf.envelope.SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSectionType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSectionType_Content(), this.getContentType(), getContentType_Section(), "content", null, 0, 1, org.sellara.schemas.ovf.envelope.SectionType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(startupSectionTypeEClass, org.sellara.schemas.ovf.envelope.StartupSectionType.class, "StartupSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getStartupSectionType_Item(), this.getItemType(), getItemType_StartupSection(), "item", null, 0, -1, org.sellara.schemas.ovf.envelope.StartupSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getStartupSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.StartupSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(stringMsgEClass, org.sellara.schemas.ovf.envelope.StringMsg.class, "StringMsg", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getStringMsg_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, org.sellara.schemas.ovf.envelope.StringMsg.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getStringMsg_Msgid(), theXMLTypePackage.getString(), "msgid", null, 1, 1, org.sellara.schemas.ovf.envelope.StringMsg.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getStringMsg_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.StringMsg.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getStringMsg_Strings(), this.getStringsType(), getStringsType_Msg(), "strings", null, 0, 1, org.sellara.schemas.ovf.envelope.StringMsg.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(stringsTypeEClass, org.sellara.schemas.ovf.envelope.StringsType.class, "StringsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getStringsType_Msg(), this.getStringMsg(), getStringMsg_Strings(), "msg", null, 0, -1, org.sellara.schemas.ovf.envelope.StringsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getStringsType_FileRef(), theXMLTypePackage.getString(), "fileRef", null, 0, 1, org.sellara.schemas.ovf.envelope.StringsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getStringsType_Lang(), theXMLNamespacePackage.getLangType(), "lang", null, 0, 1, org.sellara.schemas.ovf.envelope.StringsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getStringsType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.StringsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getStringsType_Envelope(), this.getEnvelopeType(), getEnvelopeType_Strings(), "envelope", null, 0, 1, org.sellara.schemas.ovf.envelope.StringsType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(virtualDiskDescTypeEClass, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, "VirtualDiskDescType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Uri is the only feature in this package flagged not changeable. Together with derived
        // and volatile, that makes it read-only and unstored.
        initEAttribute(getVirtualDiskDescType_Uri(), theXMLTypePackage.getString(), "uri", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEAttribute(getVirtualDiskDescType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getVirtualDiskDescType_Capacity(), theXMLTypePackage.getString(), "capacity", null, 1, 1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getVirtualDiskDescType_CapacityAllocationUnits(), this.getCapacityAllocationUnitsType(), "capacityAllocationUnits", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getVirtualDiskDescType_DiskId(), theXMLTypePackage.getString(), "diskId", null, 1, 1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getVirtualDiskDescType_FileRef(), theXMLTypePackage.getString(), "fileRef", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // FileReference is derived and volatile, 1..1, resolves proxies, and declares no opposite
        // in FileType.
        initEReference(getVirtualDiskDescType_FileReference(), this.getFileType(), null, "fileReference", null, 1, 1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEAttribute(getVirtualDiskDescType_Format(), theXMLTypePackage.getString(), "format", null, 1, 1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getVirtualDiskDescType_ParentRef(), theXMLTypePackage.getString(), "parentRef", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getVirtualDiskDescType_PopulatedSize(), theXMLTypePackage.getLong(), "populatedSize", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getVirtualDiskDescType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getVirtualDiskDescType_DiskSection(), this.getDiskSectionType(), getDiskSectionType_Disk(), "diskSection", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualDiskDescType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(virtualHardwareSectionTypeEClass, org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType.class, "VirtualHardwareSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getVirtualHardwareSectionType_System(), this.getVSSDType(), getVSSDType_VirtualHardwareSection(), "system", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getVirtualHardwareSectionType_Item(), this.getRASDType(), getRASDType_VirtualHardwareSection(), "item", null, 0, -1, org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getVirtualHardwareSectionType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Transport is an unsettable string with a default literal, so its set flag shows whether
        // the attribute was given.
        initEAttribute(getVirtualHardwareSectionType_Transport(), theXMLTypePackage.getString(), "transport", "", 0, 1, org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(virtualSystemCollectionTypeEClass, org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType.class, "VirtualSystemCollectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // ContentGroup is unbounded here, unlike EnvelopeType's, so a collection may hold any
        // number of content elements.
        initEAttribute(getVirtualSystemCollectionType_ContentGroup(), ecorePackage.getEFeatureMapEntry(), "contentGroup", null, 0, -1, org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getVirtualSystemCollectionType_Content(), this.getContentType(), null, "content", null, 0, -1, org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getVirtualSystemCollectionType_ResourceAllocationSection(), this.getResourceAllocationSectionType(), null, "resourceAllocationSection", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getVirtualSystemCollectionType_StartupSection(), this.getStartupSectionType(), null, "startupSection", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

        initEClass(virtualSystemTypeEClass, org.sellara.schemas.ovf.envelope.VirtualSystemType.class, "VirtualSystemType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getVirtualSystemType_InstallSection(), this.getInstallSectionType(), null, "installSection", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualSystemType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getVirtualSystemType_OperatingSystemSection(), this.getOperatingSystemSectionType(), null, "operatingSystemSection", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualSystemType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEReference(getVirtualSystemType_VirtualHardwareSection(), this.getVirtualHardwareSectionType(), null, "virtualHardwareSection", null, 0, 1, org.sellara.schemas.ovf.envelope.VirtualSystemType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

        initEClass(vSSDTypeEClass, org.sellara.schemas.ovf.envelope.VSSDType.class, "VSSDType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getVSSDType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, org.sellara.schemas.ovf.envelope.VSSDType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getVSSDType_VirtualHardwareSection(), this.getVirtualHardwareSectionType(), getVirtualHardwareSectionType_System(), "virtualHardwareSection", null, 0, 1, org.sellara.schemas.ovf.envelope.VSSDType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Literals are added in enum order, and each takes its value, name and literal from the
        // Java enum constant passed in.
        initEEnum(compressionTypesEEnum, org.sellara.schemas.ovf.envelope.CompressionTypes.class, "CompressionTypes");
        addEEnumLiteral(compressionTypesEEnum, org.sellara.schemas.ovf.envelope.CompressionTypes.IDENTITYTYPE);
        addEEnumLiteral(compressionTypesEEnum, org.sellara.schemas.ovf.envelope.CompressionTypes.GZIPTYPE);

        initEEnum(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.class, "OperatingSystemTypes");
        // OperatingSystemTypes receives seventy-eight literals, A0 through A77, in the order
        // listed.
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A0);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A1);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A2);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A3);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A4);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A5);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A6);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A7);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A8);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A9);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A10);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A11);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A12);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A13);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A14);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A15);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A16);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A17);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A18);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A19);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A20);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A21);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A22);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A23);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A24);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A25);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A26);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A27);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A28);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A29);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A30);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A31);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A32);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A33);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A34);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A35);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A36);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A37);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A38);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A39);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A40);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A41);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A42);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A43);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A44);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A45);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A46);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A47);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A48);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A49);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A50);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A51);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A52);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A53);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A54);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A55);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A56);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A57);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A58);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A59);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A60);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A61);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A62);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A63);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A64);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A65);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A66);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A67);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A68);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A69);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A70);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A71);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A72);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A73);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A74);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A75);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A76);
        addEEnumLiteral(operatingSystemTypesEEnum, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.A77);

        initEEnum(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.class, "PropertyTypeType");
        // PropertyTypeType receives twelve literals, the value types a property's required type
        // attribute may take.
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.STRING);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.UINT8);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.SINT8);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.UINT16);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.SINT16);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.UINT32);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.SINT32);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.UINT64);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.SINT64);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.BOOLEAN);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.REAL32);
        addEEnumLiteral(propertyTypeTypeEEnum, org.sellara.schemas.ovf.envelope.PropertyTypeType.REAL64);

        initEEnum(startActionTypesEEnum, org.sellara.schemas.ovf.envelope.StartActionTypes.class, "StartActionTypes");
        // Start actions get two literals and stop actions three, used by ItemType's unsettable
        // startAction and stopAction.
        addEEnumLiteral(startActionTypesEEnum, org.sellara.schemas.ovf.envelope.StartActionTypes.POWER_ON_TYPE);
        addEEnumLiteral(startActionTypesEEnum, org.sellara.schemas.ovf.envelope.StartActionTypes.NONE_TYPE);

        initEEnum(stopActionTypesEEnum, org.sellara.schemas.ovf.envelope.StopActionTypes.class, "StopActionTypes");
        addEEnumLiteral(stopActionTypesEEnum, org.sellara.schemas.ovf.envelope.StopActionTypes.POWER_OFF_TYPE);
        addEEnumLiteral(stopActionTypesEEnum, org.sellara.schemas.ovf.envelope.StopActionTypes.GUEST_SHUTDOWN_TYPE);
        addEEnumLiteral(stopActionTypesEEnum, org.sellara.schemas.ovf.envelope.StopActionTypes.NONE_TYPE);
        // Data types are marked serializable. The Object forms reuse the enum classes as their
        // instance class.
        initEDataType(capacityAllocationUnitsTypeEDataType, org.sellara.schemas.ovf.envelope.CapacityAllocationUnitsType.class, "CapacityAllocationUnitsType", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
        initEDataType(compressionTypesObjectEDataType, org.sellara.schemas.ovf.envelope.CompressionTypes.class, "CompressionTypesObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
        initEDataType(operatingSystemTypesObjectEDataType, org.sellara.schemas.ovf.envelope.OperatingSystemTypes.class, "OperatingSystemTypesObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
        initEDataType(propertyTypeTypeObjectEDataType, org.sellara.schemas.ovf.envelope.PropertyTypeType.class, "PropertyTypeTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
        initEDataType(startActionTypesObjectEDataType, org.sellara.schemas.ovf.envelope.StartActionTypes.class, "StartActionTypesObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
        initEDataType(stopActionTypesObjectEDataType, org.sellara.schemas.ovf.envelope.StopActionTypes.class, "StopActionTypesObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

        // Puts the package in a resource under its namespace URI, so references to these
        // classifiers can be written and read as URIs.
        createResource(eNS_URI);
        // XML mapping annotations are added last, once every feature has its name and type.
        createExtendedMetaDataAnnotations();
    }

    /**
     * Adds the ExtendedMetaData annotations that EMF's XML processing reads to map each class and
     * feature to an XML name, kind and namespace. Keys and values alternate in each string array.
     */
    protected void createExtendedMetaDataAnnotations() {
        // This source URI is the fixed key under which EMF looks up these annotations, so it must
        // stay exactly as written.
        String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
        // Class annotations give the XML type name and content kind: elementOnly for child
        // elements only, empty for attributes only, simple for text content, and mixed for the
        // root.
        addAnnotation(annotationSectionTypeEClass, source, new String[] { "name", "AnnotationSection_Type", "kind", "elementOnly" });
        addAnnotation(getAnnotationSectionType_Annotation(), source, new String[] { "kind", "element", "name", "Annotation", "namespace", "##targetNamespace" });
        // Element wildcards accept elements from other namespaces (##other) with lax processing,
        // so unknown extension elements are kept rather than rejected.
        addAnnotation(getAnnotationSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":5", "processing", "lax" });
        addAnnotation(configurationTypeEClass, source, new String[] { "name", "Configuration_._type", "kind", "elementOnly" });
        addAnnotation(getConfigurationType_Label(), source, new String[] { "kind", "element", "name", "Label", "namespace", "##targetNamespace" });
        addAnnotation(getConfigurationType_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" });
        addAnnotation(getConfigurationType_Default(), source, new String[] { "kind", "attribute", "name", "default", "namespace", "##targetNamespace" });
        addAnnotation(getConfigurationType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
        // Attribute wildcards accept attributes from any namespace (##any), also with lax
        // processing.
        addAnnotation(getConfigurationType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", "processing", "lax" });
        addAnnotation(contentTypeEClass, source, new String[] { "name", "Content_Type", "kind", "elementOnly" });
        addAnnotation(getContentType_Info(), source, new String[] { "kind", "element", "name", "Info", "namespace", "##targetNamespace" });
        addAnnotation(getContentType_Name(), source, new String[] { "kind", "element", "name", "Name", "namespace", "##targetNamespace" });
        // A group feature holds the elements of a substitution group. Section names this group, so
        // any element substituting for Section is stored in the section group map.
        addAnnotation(getContentType_SectionGroup(), source, new String[] { "kind", "group", "name", "Section:group", "namespace", "##targetNamespace" });
        addAnnotation(getContentType_Section(), source, new String[] { "kind", "element", "name", "Section", "namespace", "##targetNamespace", "group", "Section:group" });
        addAnnotation(getContentType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":4", "processing", "lax" });
        addAnnotation(getContentType_AnnotationSection(), source, new String[] { "kind", "attribute", "name", "annotationSection", "namespace", "##targetNamespace" });
        addAnnotation(getContentType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
        addAnnotation(getContentType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":6", "processing", "lax" });
        addAnnotation(deploymentOptionSectionTypeEClass, source, new String[] { "name", "DeploymentOptionSection_Type", "kind", "elementOnly" });
        addAnnotation(getDeploymentOptionSectionType_Configuration(), source, new String[] { "kind", "element", "name", "Configuration", "namespace", "##targetNamespace" });
        addAnnotation(getDeploymentOptionSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":5", "processing", "lax" });
        addAnnotation(getDeploymentOptionSectionType_DefaultConfiguration(), source, new String[] { "kind", "attribute", "name", "defaultConfiguration", "namespace", "##targetNamespace" });
        addAnnotation(diskSectionTypeEClass, source, new String[] { "name", "DiskSection_Type", "kind", "elementOnly" });
        addAnnotation(getDiskSectionType_Disk(), source, new String[] { "kind", "element", "name", "Disk", "namespace", "##targetNamespace" });
        addAnnotation(getDiskSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":5", "processing", "lax" });
        // An empty name and mixed kind mark this class as the document root.
        addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
        addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" });
        addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] { "kind", "attribute", "name", "xmlns:prefix" });
        addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
        // Affiliation Section puts each section element into Section's substitution group, which
        // is how the section group maps accept them.
        addAnnotation(getDocumentRoot_AnnotationSection(), source, new String[] { "kind", "element", "name", "AnnotationSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_Section(), source, new String[] { "kind", "element", "name", "Section", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_Content(), source, new String[] { "kind", "element", "name", "Content", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_DeploymentOptionSection(), source, new String[] { "kind", "element", "name", "DeploymentOptionSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_DiskSection(), source, new String[] { "kind", "element", "name", "DiskSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_Envelope(), source, new String[] { "kind", "element", "name", "Envelope", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_EulaSection(), source, new String[] { "kind", "element", "name", "EulaSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_InstallSection(), source, new String[] { "kind", "element", "name", "InstallSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_NetworkSection(), source, new String[] { "kind", "element", "name", "NetworkSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_OperatingSystemSection(), source, new String[] { "kind", "element", "name", "OperatingSystemSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_ProductSection(), source, new String[] { "kind", "element", "name", "ProductSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_ResourceAllocationSection(), source, new String[] { "kind", "element", "name", "ResourceAllocationSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_StartupSection(), source, new String[] { "kind", "element", "name", "StartupSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        addAnnotation(getDocumentRoot_Strings(), source, new String[] { "kind", "element", "name", "Strings", "namespace", "##targetNamespace" });
        addAnnotation(getDocumentRoot_VirtualHardwareSection(), source, new String[] { "kind", "element", "name", "VirtualHardwareSection", "namespace", "##targetNamespace", "affiliation", "Section" });
        // VirtualSystem and VirtualSystemCollection are affiliated with Content, the substitution
        // group behind the content groups.
        addAnnotation(getDocumentRoot_VirtualSystem(), source, new String[] { "kind", "element", "name", "VirtualSystem", "namespace", "##targetNamespace", "affiliation", "Content" });
        addAnnotation(getDocumentRoot_VirtualSystemCollection(), source, new String[] { "kind", "element", "name", "VirtualSystemCollection", "namespace", "##targetNamespace", "affiliation", "Content" });
        addAnnotation(getDocumentRoot_Required(), source, new String[] { "kind", "attribute", "name", "required", "namespace", "##targetNamespace" });
        addAnnotation(envelopeTypeEClass, source, new String[] { "name", "EnvelopeType", "kind", "elementOnly" });
        addAnnotation(getEnvelopeType_References(), source, new String[] { "kind", "element", "name", "References", "namespace", "##targetNamespace" });
        addAnnotation(getEnvelopeType_SectionGroup(), source, new String[] { "kind", "group", "name", "Section:group", "namespace", "##targetNamespace" });
        addAnnotation(getEnvelopeType_Section(), source, new String[] { "kind", "element", "name", "Section", "namespace", "##targetNamespace", "group", "Section:group" });
        addAnnotation(getEnvelopeType_ContentGroup(), source, new String[] { "kind", "group", "name", "Content:group", "namespace", "##targetNamespace" });
        addAnnotation(getEnvelopeType_Content(), source, new String[] { "kind", "element", "name", "Content", "namespace", "##targetNamespace", "group", "Content:group" });
        addAnnotation(getEnvelopeType_Strings(), source, new String[] { "kind", "element", "name", "Strings", "namespace", "##targetNamespace" });
        addAnnotation(getEnvelopeType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":6", "processing", "lax" });
        // These derived shortcuts are annotated as attributes although they are references.
        // Because they are transient, nothing is written for them.
        addAnnotation(getEnvelopeType_DeploymentOptions(), source, new String[] { "kind", "attribute", "name", "deploymentOptions", "namespace", "##targetNamespace" });
        addAnnotation(getEnvelopeType_DiskSection(), source, new String[] { "kind", "attribute", "name", "diskSection", "namespace", "##targetNamespace" });
        // Lang is mapped to the attribute in the XML namespace, so it is read and written as
        // xml:lang.
        addAnnotation(getEnvelopeType_Lang(), source, new String[] { "kind", "attribute", "name", "lang", "namespace", "http://www.w3.org/XML/1998/namespace" });
        addAnnotation(getEnvelopeType_NetworkSection(), source, new String[] { "kind", "attribute", "name", "networkSection", "namespace", "##targetNamespace" });
        addAnnotation(getEnvelopeType_VirtualSystem(), source, new String[] { "kind", "attribute", "name", "virtualSystem", "namespace", "##targetNamespace" });
        addAnnotation(getEnvelopeType_VirtualSystemCollection(), source, new String[] { "kind", "attribute", "name", "virtualSystemCollection", "namespace", "##targetNamespace" });
        addAnnotation(getEnvelopeType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":11", "processing", "lax" });
        addAnnotation(eulaSectionTypeEClass, source, new String[] { "name", "EulaSection_Type", "kind", "elementOnly" });
        addAnnotation(getEulaSectionType_License(), source, new String[] { "kind", "element", "name", "License", "namespace", "##targetNamespace" });
        addAnnotation(getEulaSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":5", "processing", "lax" });
        // File, Icon, Item, PropertyConfigurationValue and VirtualDiskDesc are annotated with the
        // empty kind.
        addAnnotation(fileTypeEClass, source, new String[] { "name", "File_Type", "kind", "empty" });
        addAnnotation(getFileType_ChunkSize(), source, new String[] { "kind", "attribute", "name", "chunkSize", "namespace", "##targetNamespace" });
        addAnnotation(getFileType_Compression(), source, new String[] { "kind", "attribute", "name", "compression", "namespace", "##targetNamespace" });
        addAnnotation(getFileType_Href(), source, new String[] { "kind", "attribute", "name", "href", "namespace", "##targetNamespace" });
        addAnnotation(getFileType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
        addAnnotation(getFileType_Size(), source, new String[] { "kind", "attribute", "name", "size", "namespace", "##targetNamespace" });
        addAnnotation(getFileType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":5", "processing", "lax" });
        addAnnotation(iconTypeEClass, source, new String[] { "name", "Icon_._type", "kind", "empty" });
        addAnnotation(getIconType_FileRef(), source, new String[] { "kind", "attribute", "name", "fileRef", "namespace", "##targetNamespace" });
        addAnnotation(getIconType_Height(), source, new String[] { "kind", "attribute", "name", "height", "namespace", "##targetNamespace" });
        addAnnotation(getIconType_MimeType(), source, new String[] { "kind", "attribute", "name", "mimeType", "namespace", "##targetNamespace" });
        addAnnotation(getIconType_Width(), source, new String[] { "kind", "attribute", "name", "width", "namespace", "##targetNamespace" });
        addAnnotation(getIconType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", "processing", "lax" });
        addAnnotation(installSectionTypeEClass, source, new String[] { "name", "InstallSection_Type", "kind", "elementOnly" });
        addAnnotation(getInstallSectionType_InitialBootStopDelay(), source, new String[] { "kind", "attribute", "name", "initialBootStopDelay", "namespace", "##targetNamespace" });
        addAnnotation(getInstallSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":5", "processing", "lax" });
        addAnnotation(itemTypeEClass, source, new String[] { "name", "Item_._type", "kind", "empty" });
        addAnnotation(getItemType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
        addAnnotation(getItemType_IdReference(), source, new String[] { "kind", "attribute", "name", "idReference", "namespace", "##targetNamespace" });
        addAnnotation(getItemType_Order(), source, new String[] { "kind", "attribute", "name", "order", "namespace", "##targetNamespace" });
        addAnnotation(getItemType_StartAction(), source, new String[] { "kind", "attribute", "name", "startAction", "namespace", "##targetNamespace" });
        addAnnotation(getItemType_StartDelay(), source, new String[] { "kind", "attribute", "name", "startDelay", "namespace", "##targetNamespace" });
        addAnnotation(getItemType_StopAction(), source, new String[] { "kind", "attribute", "name", "stopAction", "namespace", "##targetNamespace" });
        addAnnotation(getItemType_StopDelay(), source, new String[] { "kind", "attribute", "name", "stopDelay", "namespace", "##targetNamespace" });
        addAnnotation(getItemType_WaitingForGuest(), source, new String[] { "kind", "attribute", "name", "waitingForGuest", "namespace", "##targetNamespace" });
        addAnnotation(getItemType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":8", "processing", "lax" });
        // Both message types have simple content, and their value feature, of kind simple,
        // receives the element text.
        addAnnotation(msgTypeEClass, source, new String[] { "name", "Msg_Type", "kind", "simple" });
        addAnnotation(getMsgType_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getMsgType_Msgid(), source, new String[] { "kind", "attribute", "name", "msgid", "namespace", "##targetNamespace" });
        addAnnotation(getMsgType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":2", "processing", "lax" });
        addAnnotation(networkSectionTypeEClass, source, new String[] { "name", "NetworkSection_Type", "kind", "elementOnly" });
        addAnnotation(getNetworkSectionType_Network(), source, new String[] { "kind", "element", "name", "Network", "namespace", "##targetNamespace" });
        addAnnotation(getNetworkSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":5", "processing", "lax" });
        addAnnotation(networkTypeEClass, source, new String[] { "name", "Network_._type", "kind", "elementOnly" });
        addAnnotation(getNetworkType_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" });
        addAnnotation(getNetworkType_Name(), source, new String[] { "kind", "attribute", "name", "name", "namespace", "##targetNamespace" });
        addAnnotation(getNetworkType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":2", "processing", "lax" });
        addAnnotation(operatingSystemSectionTypeEClass, source, new String[] { "name", "OperatingSystemSection_Type", "kind", "elementOnly" });
        addAnnotation(getOperatingSystemSectionType_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" });
        addAnnotation(getOperatingSystemSectionType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
        addAnnotation(getOperatingSystemSectionType_Version(), source, new String[] { "kind", "attribute", "name", "version", "namespace", "##targetNamespace" });
        addAnnotation(getOperatingSystemSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":7", "processing", "lax" });
        addAnnotation(productSectionTypeEClass, source, new String[] { "name", "ProductSection_Type", "kind", "elementOnly" });
        addAnnotation(getProductSectionType_Product(), source, new String[] { "kind", "element", "name", "Product", "namespace", "##targetNamespace" });
        addAnnotation(getProductSectionType_Vendor(), source, new String[] { "kind", "element", "name", "Vendor", "namespace", "##targetNamespace" });
        addAnnotation(getProductSectionType_Version(), source, new String[] { "kind", "element", "name", "Version", "namespace", "##targetNamespace" });
        addAnnotation(getProductSectionType_FullVersion(), source, new String[] { "kind", "element", "name", "FullVersion", "namespace", "##targetNamespace" });
        addAnnotation(getProductSectionType_ProductUrl(), source, new String[] { "kind", "element", "name", "ProductUrl", "namespace", "##targetNamespace" });
        addAnnotation(getProductSectionType_VendorUrl(), source, new String[] { "kind", "element", "name", "VendorUrl", "namespace", "##targetNamespace" });
        addAnnotation(getProductSectionType_AppUrl(), source, new String[] { "kind", "element", "name", "AppUrl", "namespace", "##targetNamespace" });
        addAnnotation(getProductSectionType_Icon(), source, new String[] { "kind", "element", "name", "Icon", "namespace", "##targetNamespace" });
        // Category and Property name "#group:11" as their group, matching the group feature's own
        // name, so both are stored in that one map.
        addAnnotation(getProductSectionType_Group(), source, new String[] { "kind", "group", "name", "group:11" });
        addAnnotation(getProductSectionType_Category(), source, new String[] { "kind", "element", "name", "Category", "namespace", "##targetNamespace", "group", "#group:11" });
        addAnnotation(getProductSectionType_Property(), source, new String[] { "kind", "element", "name", "Property", "namespace", "##targetNamespace", "group", "#group:11" });
        addAnnotation(getProductSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":15", "processing", "lax" });
        addAnnotation(getProductSectionType_Class(), source, new String[] { "kind", "attribute", "name", "class", "namespace", "##targetNamespace" });
        addAnnotation(getProductSectionType_Instance(), source, new String[] { "kind", "attribute", "name", "instance", "namespace", "##targetNamespace" });
        addAnnotation(propertyConfigurationValueTypeEClass, source, new String[] { "name", "PropertyConfigurationValue_Type", "kind", "empty" });
        addAnnotation(getPropertyConfigurationValueType_Configuration(), source, new String[] { "kind", "attribute", "name", "configuration", "namespace", "##targetNamespace" });
        addAnnotation(getPropertyConfigurationValueType_Value(), source, new String[] { "kind", "attribute", "name", "value", "namespace", "##targetNamespace" });
        addAnnotation(propertyTypeEClass, source, new String[] { "name", "Property_._type", "kind", "elementOnly" });
        addAnnotation(getPropertyType_Label(), source, new String[] { "kind", "element", "name", "Label", "namespace", "##targetNamespace" });
        addAnnotation(getPropertyType_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" });
        addAnnotation(getPropertyType_Value(), source, new String[] { "kind", "element", "name", "Value", "namespace", "##targetNamespace" });
        addAnnotation(getPropertyType_Key(), source, new String[] { "kind", "attribute", "name", "key", "namespace", "##targetNamespace" });
        addAnnotation(getPropertyType_Qualifiers(), source, new String[] { "kind", "attribute", "name", "qualifiers", "namespace", "##targetNamespace" });
        addAnnotation(getPropertyType_Type(), source, new String[] { "kind", "attribute", "name", "type", "namespace", "##targetNamespace" });
        addAnnotation(getPropertyType_UserConfigurable(), source, new String[] { "kind", "attribute", "name", "userConfigurable", "namespace", "##targetNamespace" });
        // Value1 maps to the XML attribute value, while Value maps to the element Value. The two
        // share a name in XML but are different features.
        addAnnotation(getPropertyType_Value1(), source, new String[] { "kind", "attribute", "name", "value", "namespace", "##targetNamespace" });
        addAnnotation(getPropertyType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":8", "processing", "lax" });
        addAnnotation(rASDTypeEClass, source, new String[] { "name", "RASD_Type", "kind", "elementOnly" });
        addAnnotation(getRASDType_Bound(), source, new String[] { "kind", "attribute", "name", "bound", "namespace", "##targetNamespace" });
        addAnnotation(getRASDType_Configuration(), source, new String[] { "kind", "attribute", "name", "configuration", "namespace", "##targetNamespace" });
        addAnnotation(getRASDType_Required(), source, new String[] { "kind", "attribute", "name", "required", "namespace", "##targetNamespace" });
        addAnnotation(getRASDType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":30", "processing", "lax" });
        addAnnotation(referencesTypeEClass, source, new String[] { "name", "References_Type", "kind", "elementOnly" });
        addAnnotation(getReferencesType_File(), source, new String[] { "kind", "element", "name", "File", "namespace", "##targetNamespace" });
        addAnnotation(getReferencesType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":1", "processing", "lax" });
        addAnnotation(getReferencesType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        addAnnotation(resourceAllocationSectionTypeEClass, source, new String[] { "name", "ResourceAllocationSection_Type", "kind", "elementOnly" });
        addAnnotation(getResourceAllocationSectionType_Item(), source, new String[] { "kind", "element", "name", "Item", "namespace", "##targetNamespace" });
        addAnnotation(sectionTypeEClass, source, new String[] { "name", "Section_Type", "kind", "elementOnly" });
        addAnnotation(getSectionType_Info(), source, new String[] { "kind", "element", "name", "Info", "namespace", "##targetNamespace" });
        addAnnotation(getSectionType_Required(), source, new String[] { "kind", "attribute", "name", "required", "namespace", "##targetNamespace" });
        addAnnotation(getSectionType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":2", "processing", "lax" });
        addAnnotation(startupSectionTypeEClass, source, new String[] { "name", "StartupSection_Type", "kind", "elementOnly" });
        addAnnotation(getStartupSectionType_Item(), source, new String[] { "kind", "element", "name", "Item", "namespace", "##targetNamespace" });
        addAnnotation(getStartupSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":5", "processing", "lax" });
        addAnnotation(stringMsgEClass, source, new String[] { "name", "Msg_._type", "kind", "simple" });
        addAnnotation(getStringMsg_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getStringMsg_Msgid(), source, new String[] { "kind", "attribute", "name", "msgid", "namespace", "##targetNamespace" });
        addAnnotation(getStringMsg_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":2", "processing", "lax" });
        addAnnotation(stringsTypeEClass, source, new String[] { "name", "Strings_Type", "kind", "elementOnly" });
        addAnnotation(getStringsType_Msg(), source, new String[] { "kind", "element", "name", "Msg", "namespace", "##targetNamespace" });
        addAnnotation(getStringsType_FileRef(), source, new String[] { "kind", "attribute", "name", "fileRef", "namespace", "##targetNamespace" });
        addAnnotation(getStringsType_Lang(), source, new String[] { "kind", "attribute", "name", "lang", "namespace", "http://www.w3.org/XML/1998/namespace" });
        addAnnotation(getStringsType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":3", "processing", "lax" });
        addAnnotation(virtualDiskDescTypeEClass, source, new String[] { "name", "VirtualDiskDesc_Type", "kind", "empty" });
        addAnnotation(getVirtualDiskDescType_Uri(), source, new String[] { "kind", "attribute", "name", "uri", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualDiskDescType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":1", "processing", "lax" });
        addAnnotation(getVirtualDiskDescType_Capacity(), source, new String[] { "kind", "attribute", "name", "capacity", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualDiskDescType_CapacityAllocationUnits(), source, new String[] { "kind", "attribute", "name", "capacityAllocationUnits", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualDiskDescType_DiskId(), source, new String[] { "kind", "attribute", "name", "diskId", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualDiskDescType_FileRef(), source, new String[] { "kind", "attribute", "name", "fileRef", "namespace", "##targetNamespace" });
        // FileReference is annotated as the attribute fileReference but is transient and derived,
        // so it is computed rather than written.
        addAnnotation(getVirtualDiskDescType_FileReference(), source, new String[] { "kind", "attribute", "name", "fileReference", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualDiskDescType_Format(), source, new String[] { "kind", "attribute", "name", "format", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualDiskDescType_ParentRef(), source, new String[] { "kind", "attribute", "name", "parentRef", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualDiskDescType_PopulatedSize(), source, new String[] { "kind", "attribute", "name", "populatedSize", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualDiskDescType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":10", "processing", "lax" });
        addAnnotation(virtualHardwareSectionTypeEClass, source, new String[] { "name", "VirtualHardwareSection_Type", "kind", "elementOnly" });
        addAnnotation(getVirtualHardwareSectionType_System(), source, new String[] { "kind", "element", "name", "System", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualHardwareSectionType_Item(), source, new String[] { "kind", "element", "name", "Item", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualHardwareSectionType_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":6", "processing", "lax" });
        addAnnotation(getVirtualHardwareSectionType_Transport(), source, new String[] { "kind", "attribute", "name", "transport", "namespace", "##targetNamespace" });
        addAnnotation(virtualSystemCollectionTypeEClass, source, new String[] { "name", "VirtualSystemCollection_Type", "kind", "elementOnly" });
        addAnnotation(getVirtualSystemCollectionType_ContentGroup(), source, new String[] { "kind", "group", "name", "Content:group", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualSystemCollectionType_Content(), source, new String[] { "kind", "element", "name", "Content", "namespace", "##targetNamespace", "group", "Content:group" });
        addAnnotation(getVirtualSystemCollectionType_ResourceAllocationSection(), source, new String[] { "kind", "attribute", "name", "resourceAllocationSection", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualSystemCollectionType_StartupSection(), source, new String[] { "kind", "attribute", "name", "startupSection", "namespace", "##targetNamespace" });
        addAnnotation(virtualSystemTypeEClass, source, new String[] { "name", "VirtualSystem_Type", "kind", "elementOnly" });
        addAnnotation(getVirtualSystemType_InstallSection(), source, new String[] { "kind", "attribute", "name", "installSection", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualSystemType_OperatingSystemSection(), source, new String[] { "kind", "attribute", "name", "operatingSystemSection", "namespace", "##targetNamespace" });
        addAnnotation(getVirtualSystemType_VirtualHardwareSection(), source, new String[] { "kind", "attribute", "name", "virtualHardwareSection", "namespace", "##targetNamespace" });
        addAnnotation(vSSDTypeEClass, source, new String[] { "name", "VSSD_Type", "kind", "elementOnly" });
        addAnnotation(getVSSDType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":26", "processing", "lax" });
        // Enum annotations give each enum its XML simple type name.
        addAnnotation(compressionTypesEEnum, source, new String[] { "name", "CompressionTypes" });
        addAnnotation(operatingSystemTypesEEnum, source, new String[] { "name", "OperatingSystemTypes" });
        addAnnotation(propertyTypeTypeEEnum, source, new String[] { "name", "PropertyTypeType" });
        addAnnotation(startActionTypesEEnum, source, new String[] { "name", "StartActionTypes" });
        addAnnotation(stopActionTypesEEnum, source, new String[] { "name", "StopActionTypes" });
        addAnnotation(capacityAllocationUnitsTypeEDataType, source, new String[] { "name", "CapacityAllocationUnitsType" });
        // Each Object data type names its enum as base type, so its text values follow that enum's
        // literals.
        addAnnotation(compressionTypesObjectEDataType, source, new String[] { "name", "CompressionTypes:Object", "baseType", "CompressionTypes" });
        addAnnotation(operatingSystemTypesObjectEDataType, source, new String[] { "name", "OperatingSystemTypes:Object", "baseType", "OperatingSystemTypes" });
        addAnnotation(propertyTypeTypeObjectEDataType, source, new String[] { "name", "PropertyTypeType:Object", "baseType", "PropertyTypeType" });
        addAnnotation(startActionTypesObjectEDataType, source, new String[] { "name", "StartActionTypes:Object", "baseType", "StartActionTypes" });
        addAnnotation(stopActionTypesObjectEDataType, source, new String[] { "name", "StopActionTypes:Object", "baseType", "StopActionTypes" });
    }
}
