package org.sellara.schemas.ovf.envelope.impl;

import org.sellara.schemas.ovf.envelope.AnnotationSectionType;
import org.sellara.schemas.ovf.envelope.CapacityAllocationUnitsType;
import org.sellara.schemas.ovf.envelope.CompressionTypes;
import org.sellara.schemas.ovf.envelope.ConfigurationType;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType;
import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.DocumentRoot;
import org.sellara.schemas.ovf.envelope.EnvelopeFactory;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.EulaSectionType;
import org.sellara.schemas.ovf.envelope.FileType;
import org.sellara.schemas.ovf.envelope.IconType;
import org.sellara.schemas.ovf.envelope.InstallSectionType;
import org.sellara.schemas.ovf.envelope.ItemType;
import org.sellara.schemas.ovf.envelope.MsgType;
import org.sellara.schemas.ovf.envelope.NetworkSectionType;
import org.sellara.schemas.ovf.envelope.NetworkType;
import org.sellara.schemas.ovf.envelope.OperatingSystemSectionType;
import org.sellara.schemas.ovf.envelope.OperatingSystemTypes;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType;
import org.sellara.schemas.ovf.envelope.PropertyType;
import org.sellara.schemas.ovf.envelope.PropertyTypeType;
import org.sellara.schemas.ovf.envelope.RASDType;
import org.sellara.schemas.ovf.envelope.ReferencesType;
import org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.sellara.schemas.ovf.envelope.StartActionTypes;
import org.sellara.schemas.ovf.envelope.StartupSectionType;
import org.sellara.schemas.ovf.envelope.StopActionTypes;
import org.sellara.schemas.ovf.envelope.StringMsg;
import org.sellara.schemas.ovf.envelope.StringsType;
import org.sellara.schemas.ovf.envelope.VSSDType;
import org.sellara.schemas.ovf.envelope.VirtualDiskDescType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.sellara.schemas.ovf.envelope.util.EnvelopeValidator;
import org.sellara.schemas.wscim.cim.common.CommonPackage;
import org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl;
import org.sellara.schemas.wscim.rasd.RasdPackage;
import org.sellara.schemas.wscim.rasd.impl.RasdPackageImpl;
import org.sellara.schemas.wscim.vssd.VssdPackage;
import org.sellara.schemas.wscim.vssd.impl.VssdPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.namespace.XMLNamespacePackage;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class EnvelopePackageImpl extends EPackageImpl implements EnvelopePackage {
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 */
	private EnvelopePackageImpl() {
		// This URI, the one init() looks up and the one setNsURI writes are the same literal and
		// must stay identical.
		super("http://schemas.sellara.org/ovf/envelope/1", EnvelopeFactory.eINSTANCE);
	}

	/**
	 * <p>This method is used to initialize {@link EnvelopePackage#eINSTANCE} when that field is accessed. Clients should not
	 * invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <p>
	 */
	private static boolean isInited = false;

	/**
	 * Builds, links and freezes this package once and returns it. The Common, Rasd and Vssd
	 * packages are prepared in the same pass because their classifiers serve as supertypes and
	 * feature types here.
	 */
	public static EnvelopePackage init() {
		// Later calls skip all set-up and return the registry entry for this namespace URI. The
		// instance placed itself there when it was constructed.
		if (isInited)
			return (EnvelopePackage) EPackage.Registry.INSTANCE.getEPackage("http://schemas.sellara.org/ovf/envelope/1");

		// Obtain or create and register package
		EnvelopePackageImpl theEnvelopePackage = (EnvelopePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://schemas.sellara.org/ovf/envelope/1") instanceof EnvelopePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://schemas.sellara.org/ovf/envelope/1")
				: new EnvelopePackageImpl());

		// Set before any dependency is touched. Any call back into init() made while the Common,
		// Rasd or Vssd packages load then takes the early return, instead of building a second
		// envelope package. The instance it returns is already in the registry, but its contents
		// are not yet created or initialized at that point.
		isInited = true;

		// Initialize dependencies
		XMLNamespacePackage.eINSTANCE.eClass();
		// These calls only force the XML namespace and XML type packages to load and register.
		// initializePackageContents later fetches them from the registry by URI, and would get
		// null if they had not been loaded.
		XMLTypePackage.eINSTANCE.eClass();

		// Obtain or create and register package
		CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://schemas.sellara.org/wbem/wscim/1/common") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://schemas.sellara.org/wbem/wscim/1/common")
				: CommonPackage.eINSTANCE);
		// Reuses the registered implementation if one exists. Otherwise reading eINSTANCE triggers
		// that package's own set-up. The Vssd line below follows the same pattern.
		RasdPackageImpl theRasdPackage = (RasdPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/CIM_ResourceAllocationSettingData") instanceof RasdPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/CIM_ResourceAllocationSettingData")
				: RasdPackage.eINSTANCE);
		VssdPackageImpl theVssdPackage = (VssdPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/CIM_VirtualSystemSettingData") instanceof VssdPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/CIM_VirtualSystemSettingData")
				: VssdPackage.eINSTANCE);

		// Create package meta-data objects
		theEnvelopePackage.createPackageContents();
		// Every package's contents are created before any package is initialized. Initialization
		// links across packages: RASDType and VSSDType take supertypes from the Rasd and Vssd
		// packages, and several ProductSectionType references are typed by CimString from the
		// Common package. Those classifiers are null until their package has been created. Calling
		// the methods on a package that already ran them does nothing, because each method has its
		// own guard flag.
		theCommonPackage.createPackageContents();
		theRasdPackage.createPackageContents();
		theVssdPackage.createPackageContents();

		// Initialize created meta-data
		theEnvelopePackage.initializePackageContents();
		// Once all four packages are created, the order of initialization among them does not
		// matter, because each links only to classifiers that already exist.
		theCommonPackage.initializePackageContents();
		theRasdPackage.initializePackageContents();
		theVssdPackage.initializePackageContents();

		// Register package validator
        EValidator.Registry.INSTANCE.put(theEnvelopePackage, 
			 new EValidator.Descriptor() {
				 public EValidator getEValidator() {
					 // Registered through a descriptor, so the validator singleton is only fetched
					 // when validation first asks the registry for it.
					 return EnvelopeValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theEnvelopePackage.freeze();

		// Only the envelope package is frozen in this method. The Common, Rasd and Vssd packages
		// are left as their own set-up leaves them.
		return theEnvelopePackage;
	}
	private EClass annotationSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.AnnotationSectionType <em>Annotation Section Type</em>}'.
	 *
	 */
	public EClass getAnnotationSectionType() {
		return annotationSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.AnnotationSectionType#getAnnotation <em>Annotation</em>}'.
	 *
	 */
	public EReference getAnnotationSectionType_Annotation() {
		// Local index 0 while the feature ID given at creation is 4. getEStructuralFeatures lists
		// only the features this class declares itself, in creation order, whereas feature IDs
		// also count the four inherited from SectionType. The same offset of four holds for every
		// SectionType subclass below.
		return (EReference) annotationSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.AnnotationSectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getAnnotationSectionType_AnyAttribute1() {
		return (EAttribute) annotationSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	private EClass configurationTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.ConfigurationType <em>Configuration Type</em>}'.
	 *
	 */
	public EClass getConfigurationType() {
		return configurationTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ConfigurationType#getLabel <em>Label</em>}'.
	 *
	 */
	public EReference getConfigurationType_Label() {
		return (EReference) configurationTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ConfigurationType#getDescription <em>Description</em>}'.
	 *
	 */
	public EReference getConfigurationType_Description() {
		return (EReference) configurationTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ConfigurationType#isDefault <em>Default</em>}'.
	 *
	 */
	public EAttribute getConfigurationType_Default() {
		return (EAttribute) configurationTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ConfigurationType#getId <em>Id</em>}'.
	 *
	 */
	public EAttribute getConfigurationType_Id() {
		return (EAttribute) configurationTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.ConfigurationType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getConfigurationType_AnyAttribute() {
		return (EAttribute) configurationTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.ConfigurationType#getDeploymentOptionSection <em>Deployment Option Section</em>}'.
	 *
	 */
	public EReference getConfigurationType_DeploymentOptionSection() {
		// Position 5, the container side of the configuration list, created last for this class.
		return (EReference) configurationTypeEClass.getEStructuralFeatures().get(5);
	}

	private EClass contentTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.ContentType <em>Content Type</em>}'.
	 *
	 */
	public EClass getContentType() {
		return contentTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ContentType#getInfo <em>Info</em>}'.
	 *
	 */
	public EReference getContentType_Info() {
		return (EReference) contentTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ContentType#getName <em>Name</em>}'.
	 *
	 */
	public EReference getContentType_Name() {
		return (EReference) contentTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.ContentType#getSectionGroup <em>Section Group</em>}'.
	 *
	 */
	public EAttribute getContentType_SectionGroup() {
		return (EAttribute) contentTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.ContentType#getSection <em>Section</em>}'.
	 *
	 */
	public EReference getContentType_Section() {
		return (EReference) contentTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.ContentType#getAnnotationSection <em>Annotation Section</em>}'.
	 *
	 */
	public EReference getContentType_AnnotationSection() {
		return (EReference) contentTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ContentType#getId <em>Id</em>}'.
	 *
	 */
	public EAttribute getContentType_Id() {
		return (EAttribute) contentTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.ContentType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getContentType_AnyAttribute() {
		return (EAttribute) contentTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.ContentType#getEnvelope <em>Envelope</em>}'.
	 *
	 */
	public EReference getContentType_Envelope() {
		// Position 7, the last ContentType feature. Subclasses therefore number their own features
		// from 8.
		return (EReference) contentTypeEClass.getEStructuralFeatures().get(7);
	}

	private EClass deploymentOptionSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType <em>Deployment Option Section Type</em>}'.
	 *
	 */
	public EClass getDeploymentOptionSectionType() {
		return deploymentOptionSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType#getConfiguration <em>Configuration</em>}'.
	 *
	 */
	public EReference getDeploymentOptionSectionType_Configuration() {
		return (EReference) deploymentOptionSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType#getDefaultConfiguration <em>Default Configuration</em>}'.
	 *
	 */
	public EReference getDeploymentOptionSectionType_DefaultConfiguration() {
		return (EReference) deploymentOptionSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getDeploymentOptionSectionType_AnyAttribute1() {
		return (EAttribute) deploymentOptionSectionTypeEClass.getEStructuralFeatures().get(2);
	}

	private EClass diskSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.DiskSectionType <em>Disk Section Type</em>}'.
	 *
	 */
	public EClass getDiskSectionType() {
		return diskSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.DiskSectionType#getDisk <em>Disk</em>}'.
	 *
	 */
	public EReference getDiskSectionType_Disk() {
		return (EReference) diskSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.DiskSectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getDiskSectionType_AnyAttribute1() {
		return (EAttribute) diskSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	private EClass documentRootEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.DocumentRoot <em>Document Root</em>}'.
	 *
	 */
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getMixed <em>Mixed</em>}'.
	 *
	 */
	public EAttribute getDocumentRoot_Mixed() {
		// DocumentRoot has no supertype, so local positions and feature IDs coincide.
		return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the map '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}'.
	 *
	 */
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the map '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}'.
	 *
	 */
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getAnnotationSection <em>Annotation Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_AnnotationSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getSection <em>Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_Section() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getContent <em>Content</em>}'.
	 *
	 */
	public EReference getDocumentRoot_Content() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getDeploymentOptionSection <em>Deployment Option Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_DeploymentOptionSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getDiskSection <em>Disk Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_DiskSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getEnvelope <em>Envelope</em>}'.
	 *
	 */
	public EReference getDocumentRoot_Envelope() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getEulaSection <em>Eula Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_EulaSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getInstallSection <em>Install Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_InstallSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getNetworkSection <em>Network Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_NetworkSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getOperatingSystemSection <em>Operating System Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_OperatingSystemSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getProductSection <em>Product Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_ProductSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getResourceAllocationSection <em>Resource Allocation Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_ResourceAllocationSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getStartupSection <em>Startup Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_StartupSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getVirtualHardwareSection <em>Virtual Hardware Section</em>}'.
	 *
	 */
	public EReference getDocumentRoot_VirtualHardwareSection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getVirtualSystem <em>Virtual System</em>}'.
	 *
	 */
	public EReference getDocumentRoot_VirtualSystem() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.DocumentRoot#getVirtualSystemCollection <em>Virtual System Collection</em>}'.
	 *
	 */
	public EReference getDocumentRoot_VirtualSystemCollection() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(18);
	}

	private EClass envelopeTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.EnvelopeType <em>Envelope Type</em>}'.
	 *
	 */
	public EClass getEnvelopeType() {
		return envelopeTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getReferences <em>References</em>}'.
	 *
	 */
	public EReference getEnvelopeType_References() {
		return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getSectionGroup <em>Section Group</em>}'.
	 *
	 */
	public EAttribute getEnvelopeType_SectionGroup() {
		return (EAttribute) envelopeTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getSection <em>Section</em>}'.
	 *
	 */
	public EReference getEnvelopeType_Section() {
		return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getContentGroup <em>Content Group</em>}'.
	 *
	 */
	public EAttribute getEnvelopeType_ContentGroup() {
		return (EAttribute) envelopeTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getContent <em>Content</em>}'.
	 *
	 */
	public EReference getEnvelopeType_Content() {
		return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getStrings <em>Strings</em>}'.
	 *
	 */
	public EReference getEnvelopeType_Strings() {
		return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getEnvelopeType_AnyAttribute() {
		// Index 11, not 6. The position follows the creation order in createPackageContents, where
		// anyAttribute is the twelfth and last envelope feature. The getters in this block are not
		// listed in creation order, so each index has to be checked against the create calls and
		// not against its neighbours.
		return (EAttribute) envelopeTypeEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getDiskSection <em>Disk Section</em>}'.
	 *
	 */
	public EReference getEnvelopeType_DiskSection() {
		// Positions 6 to 10 hold deploymentOptions, diskSection, networkSection, virtualSystem and
		// virtualSystemCollection, in that order, matching the feature IDs passed to
		// createEReference for the envelope class.
		return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getNetworkSection <em>Network Section</em>}'.
	 *
	 */
	public EReference getEnvelopeType_NetworkSection() {
		return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getVirtualSystem <em>Virtual System</em>}'.
	 *
	 */
	public EReference getEnvelopeType_VirtualSystem() {
		return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getVirtualSystemCollection <em>Virtual System Collection</em>}'.
	 *
	 */
	public EReference getEnvelopeType_VirtualSystemCollection() {
		return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.EnvelopeType#getDeploymentOptions <em>Deployment Options</em>}'.
	 *
	 */
	public EReference getEnvelopeType_DeploymentOptions() {
		// deploymentOptions sits at position 6, ahead of diskSection at 7, even though its getter
		// comes last in this file. The order of createEReference calls decides this, not the order
		// of the getters.
		return (EReference) envelopeTypeEClass.getEStructuralFeatures().get(6);
	}

	private EClass eulaSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.EulaSectionType <em>Eula Section Type</em>}'.
	 *
	 */
	public EClass getEulaSectionType() {
		return eulaSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.EulaSectionType#getLicense <em>License</em>}'.
	 *
	 */
	public EReference getEulaSectionType_License() {
		return (EReference) eulaSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.EulaSectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getEulaSectionType_AnyAttribute1() {
		return (EAttribute) eulaSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	private EClass fileTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.FileType <em>File Type</em>}'.
	 *
	 */
	public EClass getFileType() {
		return fileTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.FileType#getChunkSize <em>Chunk Size</em>}'.
	 *
	 */
	public EAttribute getFileType_ChunkSize() {
		return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.FileType#getCompression <em>Compression</em>}'.
	 *
	 */
	public EAttribute getFileType_Compression() {
		return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.FileType#getHref <em>Href</em>}'.
	 *
	 */
	public EAttribute getFileType_Href() {
		return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.FileType#getId <em>Id</em>}'.
	 *
	 */
	public EAttribute getFileType_Id() {
		return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.FileType#getSize <em>Size</em>}'.
	 *
	 */
	public EAttribute getFileType_Size() {
		return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.FileType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getFileType_AnyAttribute() {
		return (EAttribute) fileTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.FileType#getReferences <em>References</em>}'.
	 *
	 */
	public EReference getFileType_References() {
		return (EReference) fileTypeEClass.getEStructuralFeatures().get(6);
	}

	private EClass iconTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.IconType <em>Icon Type</em>}'.
	 *
	 */
	public EClass getIconType() {
		return iconTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.IconType#getFileRef <em>File Ref</em>}'.
	 *
	 */
	public EAttribute getIconType_FileRef() {
		return (EAttribute) iconTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.IconType#getHeight <em>Height</em>}'.
	 *
	 */
	public EAttribute getIconType_Height() {
		return (EAttribute) iconTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.IconType#getMimeType <em>Mime Type</em>}'.
	 *
	 */
	public EAttribute getIconType_MimeType() {
		return (EAttribute) iconTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.IconType#getWidth <em>Width</em>}'.
	 *
	 */
	public EAttribute getIconType_Width() {
		return (EAttribute) iconTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.IconType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getIconType_AnyAttribute() {
		return (EAttribute) iconTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.IconType#getProductSection <em>Product Section</em>}'.
	 *
	 */
	public EReference getIconType_ProductSection() {
		return (EReference) iconTypeEClass.getEStructuralFeatures().get(5);
	}

	private EClass installSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.InstallSectionType <em>Install Section Type</em>}'.
	 *
	 */
	public EClass getInstallSectionType() {
		return installSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.InstallSectionType#getInitialBootStopDelay <em>Initial Boot Stop Delay</em>}'.
	 *
	 */
	public EAttribute getInstallSectionType_InitialBootStopDelay() {
		return (EAttribute) installSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.InstallSectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getInstallSectionType_AnyAttribute1() {
		return (EAttribute) installSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	private EClass itemTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.ItemType <em>Item Type</em>}'.
	 *
	 */
	public EClass getItemType() {
		return itemTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ItemType#getId <em>Id</em>}'.
	 *
	 */
	public EAttribute getItemType_Id() {
		return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.ItemType#getIdReference <em>Id Reference</em>}'.
	 *
	 */
	public EReference getItemType_IdReference() {
		return (EReference) itemTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ItemType#getOrder <em>Order</em>}'.
	 *
	 */
	public EAttribute getItemType_Order() {
		return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ItemType#getStartAction <em>Start Action</em>}'.
	 *
	 */
	public EAttribute getItemType_StartAction() {
		return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ItemType#getStartDelay <em>Start Delay</em>}'.
	 *
	 */
	public EAttribute getItemType_StartDelay() {
		return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ItemType#getStopAction <em>Stop Action</em>}'.
	 *
	 */
	public EAttribute getItemType_StopAction() {
		return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ItemType#getStopDelay <em>Stop Delay</em>}'.
	 *
	 */
	public EAttribute getItemType_StopDelay() {
		return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ItemType#isWaitingForGuest <em>Waiting For Guest</em>}'.
	 *
	 */
	public EAttribute getItemType_WaitingForGuest() {
		return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.ItemType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getItemType_AnyAttribute() {
		return (EAttribute) itemTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.ItemType#getStartupSection <em>Startup Section</em>}'.
	 *
	 */
	public EReference getItemType_StartupSection() {
		return (EReference) itemTypeEClass.getEStructuralFeatures().get(9);
	}

	private EClass msgTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.MsgType <em>Msg Type</em>}'.
	 *
	 */
	public EClass getMsgType() {
		return msgTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.MsgType#getValue <em>Value</em>}'.
	 *
	 */
	public EAttribute getMsgType_Value() {
		return (EAttribute) msgTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.MsgType#getMsgid <em>Msgid</em>}'.
	 *
	 */
	public EAttribute getMsgType_Msgid() {
		return (EAttribute) msgTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.MsgType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getMsgType_AnyAttribute() {
		return (EAttribute) msgTypeEClass.getEStructuralFeatures().get(2);
	}

	private EClass networkSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.NetworkSectionType <em>Network Section Type</em>}'.
	 *
	 */
	public EClass getNetworkSectionType() {
		return networkSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.NetworkSectionType#getNetwork <em>Network</em>}'.
	 *
	 */
	public EReference getNetworkSectionType_Network() {
		return (EReference) networkSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.NetworkSectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getNetworkSectionType_AnyAttribute1() {
		return (EAttribute) networkSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	private EClass networkTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.NetworkType <em>Network Type</em>}'.
	 *
	 */
	public EClass getNetworkType() {
		return networkTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.NetworkType#getDescription <em>Description</em>}'.
	 *
	 */
	public EReference getNetworkType_Description() {
		return (EReference) networkTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.NetworkType#getName <em>Name</em>}'.
	 *
	 */
	public EAttribute getNetworkType_Name() {
		return (EAttribute) networkTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.NetworkType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getNetworkType_AnyAttribute() {
		return (EAttribute) networkTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.NetworkType#getNetworkSection <em>Network Section</em>}'.
	 *
	 */
	public EReference getNetworkType_NetworkSection() {
		return (EReference) networkTypeEClass.getEStructuralFeatures().get(3);
	}

	private EClass operatingSystemSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.OperatingSystemSectionType <em>Operating System Section Type</em>}'.
	 *
	 */
	public EClass getOperatingSystemSectionType() {
		return operatingSystemSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.OperatingSystemSectionType#getDescription <em>Description</em>}'.
	 *
	 */
	public EReference getOperatingSystemSectionType_Description() {
		return (EReference) operatingSystemSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.OperatingSystemSectionType#getId <em>Id</em>}'.
	 *
	 */
	public EAttribute getOperatingSystemSectionType_Id() {
		return (EAttribute) operatingSystemSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.OperatingSystemSectionType#getVersion <em>Version</em>}'.
	 *
	 */
	public EAttribute getOperatingSystemSectionType_Version() {
		return (EAttribute) operatingSystemSectionTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.OperatingSystemSectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getOperatingSystemSectionType_AnyAttribute1() {
		return (EAttribute) operatingSystemSectionTypeEClass.getEStructuralFeatures().get(3);
	}

	private EClass productSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.ProductSectionType <em>Product Section Type</em>}'.
	 *
	 */
	public EClass getProductSectionType() {
		return productSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getProduct <em>Product</em>}'.
	 *
	 */
	public EReference getProductSectionType_Product() {
		return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getVendor <em>Vendor</em>}'.
	 *
	 */
	public EReference getProductSectionType_Vendor() {
		return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getVersion <em>Version</em>}'.
	 *
	 */
	public EReference getProductSectionType_Version() {
		return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getFullVersion <em>Full Version</em>}'.
	 *
	 */
	public EReference getProductSectionType_FullVersion() {
		return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getProductUrl <em>Product Url</em>}'.
	 *
	 */
	public EReference getProductSectionType_ProductUrl() {
		return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getVendorUrl <em>Vendor Url</em>}'.
	 *
	 */
	public EReference getProductSectionType_VendorUrl() {
		return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getAppUrl <em>App Url</em>}'.
	 *
	 */
	public EReference getProductSectionType_AppUrl() {
		return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getIcon <em>Icon</em>}'.
	 *
	 */
	public EReference getProductSectionType_Icon() {
		return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getGroup <em>Group</em>}'.
	 *
	 */
	public EAttribute getProductSectionType_Group() {
		// Position 8 is the group feature map. The category and property references at positions 9
		// and 10 store their values in it.
		return (EAttribute) productSectionTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getCategory <em>Category</em>}'.
	 *
	 */
	public EReference getProductSectionType_Category() {
		return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getProperty <em>Property</em>}'.
	 *
	 */
	public EReference getProductSectionType_Property() {
		return (EReference) productSectionTypeEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getClass_ <em>Class</em>}'.
	 *
	 */
	public EAttribute getProductSectionType_Class() {
		// The instance accessor is named getClass_ because Object.getClass is final and cannot be
		// redeclared.
		return (EAttribute) productSectionTypeEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getInstance <em>Instance</em>}'.
	 *
	 */
	public EAttribute getProductSectionType_Instance() {
		return (EAttribute) productSectionTypeEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.ProductSectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getProductSectionType_AnyAttribute1() {
		return (EAttribute) productSectionTypeEClass.getEStructuralFeatures().get(13);
	}

	private EClass propertyConfigurationValueTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType <em>Property Configuration Value Type</em>}'.
	 *
	 */
	public EClass getPropertyConfigurationValueType() {
		return propertyConfigurationValueTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType#getConfiguration <em>Configuration</em>}'.
	 *
	 */
	public EAttribute getPropertyConfigurationValueType_Configuration() {
		return (EAttribute) propertyConfigurationValueTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType#getValue <em>Value</em>}'.
	 *
	 */
	public EAttribute getPropertyConfigurationValueType_Value() {
		return (EAttribute) propertyConfigurationValueTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType#getProperty <em>Property</em>}'.
	 *
	 */
	public EReference getPropertyConfigurationValueType_Property() {
		return (EReference) propertyConfigurationValueTypeEClass.getEStructuralFeatures().get(2);
	}

	private EClass propertyTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.PropertyType <em>Property Type</em>}'.
	 *
	 */
	public EClass getPropertyType() {
		return propertyTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.PropertyType#getLabel <em>Label</em>}'.
	 *
	 */
	public EReference getPropertyType_Label() {
		return (EReference) propertyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.PropertyType#getDescription <em>Description</em>}'.
	 *
	 */
	public EReference getPropertyType_Description() {
		return (EReference) propertyTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.PropertyType#getValue <em>Value</em>}'.
	 *
	 */
	public EReference getPropertyType_Value() {
		return (EReference) propertyTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.PropertyType#getKey <em>Key</em>}'.
	 *
	 */
	public EAttribute getPropertyType_Key() {
		return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.PropertyType#getQualifiers <em>Qualifiers</em>}'.
	 *
	 */
	public EAttribute getPropertyType_Qualifiers() {
		return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.PropertyType#getType <em>Type</em>}'.
	 *
	 */
	public EAttribute getPropertyType_Type() {
		return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.PropertyType#isUserConfigurable <em>User Configurable</em>}'.
	 *
	 */
	public EAttribute getPropertyType_UserConfigurable() {
		return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.PropertyType#getValue1 <em>Value1</em>}'.
	 *
	 */
	public EAttribute getPropertyType_Value1() {
		// Named value1 because value already belongs to the Value element list at position 2. The
		// XML attribute is still named value.
		return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.PropertyType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getPropertyType_AnyAttribute() {
		return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.PropertyType#getProductSection <em>Product Section</em>}'.
	 *
	 */
	public EReference getPropertyType_ProductSection() {
		return (EReference) propertyTypeEClass.getEStructuralFeatures().get(9);
	}

	private EClass rasdTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.RASDType <em>RASD Type</em>}'.
	 *
	 */
	public EClass getRASDType() {
		return rasdTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.RASDType#getBound <em>Bound</em>}'.
	 *
	 */
	public EAttribute getRASDType_Bound() {
		// Local index 0 for feature ID 27. The IDs below 27 belong to the CIM resource allocation
		// supertype.
		return (EAttribute) rasdTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.RASDType#getConfiguration <em>Configuration</em>}'.
	 *
	 */
	public EAttribute getRASDType_Configuration() {
		return (EAttribute) rasdTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.RASDType#isRequired <em>Required</em>}'.
	 *
	 */
	public EAttribute getRASDType_Required() {
		return (EAttribute) rasdTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.RASDType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getRASDType_AnyAttribute1() {
		return (EAttribute) rasdTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.RASDType#getVirtualHardwareSection <em>Virtual Hardware Section</em>}'.
	 *
	 */
	public EReference getRASDType_VirtualHardwareSection() {
		return (EReference) rasdTypeEClass.getEStructuralFeatures().get(4);
	}

	private EClass referencesTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.ReferencesType <em>References Type</em>}'.
	 *
	 */
	public EClass getReferencesType() {
		return referencesTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.ReferencesType#getFile <em>File</em>}'.
	 *
	 */
	public EReference getReferencesType_File() {
		return (EReference) referencesTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.ReferencesType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getReferencesType_AnyAttribute() {
		return (EAttribute) referencesTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.ReferencesType#getEnvelope <em>Envelope</em>}'.
	 *
	 */
	public EReference getReferencesType_Envelope() {
		return (EReference) referencesTypeEClass.getEStructuralFeatures().get(2);
	}

	private EClass resourceAllocationSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType <em>Resource Allocation Section Type</em>}'.
	 *
	 */
	public EClass getResourceAllocationSectionType() {
		return resourceAllocationSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType#getItem <em>Item</em>}'.
	 *
	 */
	public EReference getResourceAllocationSectionType_Item() {
		// The only feature this class declares itself. Unlike the other section classes, it has no
		// anyAttribute1 wildcard.
		return (EReference) resourceAllocationSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	private EClass sectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.SectionType <em>Section Type</em>}'.
	 *
	 */
	public EClass getSectionType() {
		return sectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.SectionType#getInfo <em>Info</em>}'.
	 *
	 */
	public EReference getSectionType_Info() {
		// SectionType has no supertype, so position 0 here is also feature ID 0, and the same in
		// every subclass.
		return (EReference) sectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.SectionType#isRequired <em>Required</em>}'.
	 *
	 */
	public EAttribute getSectionType_Required() {
		return (EAttribute) sectionTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.SectionType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getSectionType_AnyAttribute() {
		return (EAttribute) sectionTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.SectionType#getContent <em>Content</em>}'.
	 *
	 */
	public EReference getSectionType_Content() {
		// Position 3, the last SectionType feature. Subclasses number their own features from 4.
		return (EReference) sectionTypeEClass.getEStructuralFeatures().get(3);
	}

	private EClass startupSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.StartupSectionType <em>Startup Section Type</em>}'.
	 *
	 */
	public EClass getStartupSectionType() {
		return startupSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.StartupSectionType#getItem <em>Item</em>}'.
	 *
	 */
	public EReference getStartupSectionType_Item() {
		return (EReference) startupSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.StartupSectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getStartupSectionType_AnyAttribute1() {
		return (EAttribute) startupSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	private EClass stringMsgEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.StringMsg <em>String Msg</em>}'.
	 *
	 */
	public EClass getStringMsg() {
		return stringMsgEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.StringMsg#getValue <em>Value</em>}'.
	 *
	 */
	public EAttribute getStringMsg_Value() {
		return (EAttribute) stringMsgEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.StringMsg#getMsgid <em>Msgid</em>}'.
	 *
	 */
	public EAttribute getStringMsg_Msgid() {
		return (EAttribute) stringMsgEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.StringMsg#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getStringMsg_AnyAttribute() {
		return (EAttribute) stringMsgEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.StringMsg#getStrings <em>Strings</em>}'.
	 *
	 */
	public EReference getStringMsg_Strings() {
		return (EReference) stringMsgEClass.getEStructuralFeatures().get(3);
	}

	private EClass stringsTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.StringsType <em>Strings Type</em>}'.
	 *
	 */
	public EClass getStringsType() {
		return stringsTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.StringsType#getMsg <em>Msg</em>}'.
	 *
	 */
	public EReference getStringsType_Msg() {
		return (EReference) stringsTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.StringsType#getFileRef <em>File Ref</em>}'.
	 *
	 */
	public EAttribute getStringsType_FileRef() {
		return (EAttribute) stringsTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.StringsType#getLang <em>Lang</em>}'.
	 *
	 */
	public EAttribute getStringsType_Lang() {
		return (EAttribute) stringsTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.StringsType#getAnyAttribute <em>Any Attribute</em>}'.
	 *
	 */
	public EAttribute getStringsType_AnyAttribute() {
		return (EAttribute) stringsTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.StringsType#getEnvelope <em>Envelope</em>}'.
	 *
	 */
	public EReference getStringsType_Envelope() {
		return (EReference) stringsTypeEClass.getEStructuralFeatures().get(4);
	}

	private EClass virtualDiskDescTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.VirtualDiskDescType <em>Virtual Disk Desc Type</em>}'.
	 *
	 */
	public EClass getVirtualDiskDescType() {
		return virtualDiskDescTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.VirtualDiskDescType#getCapacity <em>Capacity</em>}'.
	 *
	 */
	public EAttribute getVirtualDiskDescType_Capacity() {
		return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.VirtualDiskDescType#getCapacityAllocationUnits <em>Capacity Allocation Units</em>}'.
	 *
	 */
	public EAttribute getVirtualDiskDescType_CapacityAllocationUnits() {
		return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.VirtualDiskDescType#getDiskId <em>Disk Id</em>}'.
	 *
	 */
	public EAttribute getVirtualDiskDescType_DiskId() {
		return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.VirtualDiskDescType#getFileRef <em>File Ref</em>}'.
	 *
	 */
	public EAttribute getVirtualDiskDescType_FileRef() {
		return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.VirtualDiskDescType#getFileReference <em>File Reference</em>}'.
	 *
	 */
	public EReference getVirtualDiskDescType_FileReference() {
		return (EReference) virtualDiskDescTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.VirtualDiskDescType#getFormat <em>Format</em>}'.
	 *
	 */
	public EAttribute getVirtualDiskDescType_Format() {
		return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.VirtualDiskDescType#getParentRef <em>Parent Ref</em>}'.
	 *
	 */
	public EAttribute getVirtualDiskDescType_ParentRef() {
		return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.VirtualDiskDescType#getPopulatedSize <em>Populated Size</em>}'.
	 *
	 */
	public EAttribute getVirtualDiskDescType_PopulatedSize() {
		return (EAttribute) virtualDiskDescTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.VirtualDiskDescType#getDiskSection <em>Disk Section</em>}'.
	 *
	 */
	public EReference getVirtualDiskDescType_DiskSection() {
		return (EReference) virtualDiskDescTypeEClass.getEStructuralFeatures().get(8);
	}

	private EClass virtualHardwareSectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType <em>Virtual Hardware Section Type</em>}'.
	 *
	 */
	public EClass getVirtualHardwareSectionType() {
		return virtualHardwareSectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType#getSystem <em>System</em>}'.
	 *
	 */
	public EReference getVirtualHardwareSectionType_System() {
		return (EReference) virtualHardwareSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType#getItem <em>Item</em>}'.
	 *
	 */
	public EReference getVirtualHardwareSectionType_Item() {
		return (EReference) virtualHardwareSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType#getTransport <em>Transport</em>}'.
	 *
	 */
	public EAttribute getVirtualHardwareSectionType_Transport() {
		return (EAttribute) virtualHardwareSectionTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getVirtualHardwareSectionType_AnyAttribute1() {
		return (EAttribute) virtualHardwareSectionTypeEClass.getEStructuralFeatures().get(3);
	}

	private EClass virtualSystemCollectionTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType <em>Virtual System Collection Type</em>}'.
	 *
	 */
	public EClass getVirtualSystemCollectionType() {
		return virtualSystemCollectionTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType#getContentGroup <em>Content Group</em>}'.
	 *
	 */
	public EAttribute getVirtualSystemCollectionType_ContentGroup() {
		// Local index 0 for feature ID 8. IDs 0 to 7 belong to ContentType.
		return (EAttribute) virtualSystemCollectionTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType#getContent <em>Content</em>}'.
	 *
	 */
	public EReference getVirtualSystemCollectionType_Content() {
		return (EReference) virtualSystemCollectionTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType#getResourceAllocationSection <em>Resource Allocation Section</em>}'.
	 *
	 */
	public EReference getVirtualSystemCollectionType_ResourceAllocationSection() {
		return (EReference) virtualSystemCollectionTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType#getStartupSection <em>Startup Section</em>}'.
	 *
	 */
	public EReference getVirtualSystemCollectionType_StartupSection() {
		return (EReference) virtualSystemCollectionTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getVirtualSystemCollectionType_AnyAttribute1() {
		return (EAttribute) virtualSystemCollectionTypeEClass.getEStructuralFeatures().get(4);
	}

	private EClass virtualSystemTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.VirtualSystemType <em>Virtual System Type</em>}'.
	 *
	 */
	public EClass getVirtualSystemType() {
		return virtualSystemTypeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.VirtualSystemType#getInstallSection <em>Install Section</em>}'.
	 *
	 */
	public EReference getVirtualSystemType_InstallSection() {
		// Local index 0 for feature ID 8, with IDs 0 to 7 inherited from ContentType as well.
		return (EReference) virtualSystemTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.VirtualSystemType#getOperatingSystemSection <em>Operating System Section</em>}'.
	 *
	 */
	public EReference getVirtualSystemType_OperatingSystemSection() {
		return (EReference) virtualSystemTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.VirtualSystemType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getVirtualSystemType_AnyAttribute1() {
		// Index 3. anyAttribute1 was created after virtualHardwareSection, with feature IDs 11 and
		// 10, so it is the fourth of this class's own features even though its getter comes first.
		return (EAttribute) virtualSystemTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link org.sellara.schemas.ovf.envelope.VirtualSystemType#getVirtualHardwareSection <em>Virtual Hardware Section</em>}'.
	 *
	 */
	public EReference getVirtualSystemType_VirtualHardwareSection() {
		// Index 2 for the same reason as above. Local positions are 0 installSection, 1
		// operatingSystemSection, 2 virtualHardwareSection, 3 anyAttribute1.
		return (EReference) virtualSystemTypeEClass.getEStructuralFeatures().get(2);
	}

	private EClass vssdTypeEClass = null;

	/**
	 * Returns the meta object for class '{@link org.sellara.schemas.ovf.envelope.VSSDType <em>VSSD Type</em>}'.
	 *
	 */
	public EClass getVSSDType() {
		return vssdTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link org.sellara.schemas.ovf.envelope.VSSDType#getAnyAttribute1 <em>Any Attribute1</em>}'.
	 *
	 */
	public EAttribute getVSSDType_AnyAttribute1() {
		// Local index 0 for feature ID 26. The IDs below 26 belong to the CIM virtual system
		// supertype.
		return (EAttribute) vssdTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the container reference '{@link org.sellara.schemas.ovf.envelope.VSSDType#getVirtualHardwareSection <em>Virtual Hardware Section</em>}'.
	 *
	 */
	public EReference getVSSDType_VirtualHardwareSection() {
		return (EReference) vssdTypeEClass.getEStructuralFeatures().get(1);
	}

	private EEnum capacityAllocationUnitsTypeEEnum = null;

	/**
	 * Returns the meta object for enum '{@link org.sellara.schemas.ovf.envelope.CapacityAllocationUnitsType <em>Capacity Allocation Units Type</em>}'.
	 *
	 */
	public EEnum getCapacityAllocationUnitsType() {
		return capacityAllocationUnitsTypeEEnum;
	}

	private EEnum compressionTypesEEnum = null;

	/**
	 * Returns the meta object for enum '{@link org.sellara.schemas.ovf.envelope.CompressionTypes <em>Compression Types</em>}'.
	 *
	 */
	public EEnum getCompressionTypes() {
		return compressionTypesEEnum;
	}

	private EEnum operatingSystemTypesEEnum = null;

	/**
	 * Returns the meta object for enum '{@link org.sellara.schemas.ovf.envelope.OperatingSystemTypes <em>Operating System Types</em>}'.
	 *
	 */
	public EEnum getOperatingSystemTypes() {
		return operatingSystemTypesEEnum;
	}

	private EEnum propertyTypeTypeEEnum = null;

	/**
	 * Returns the meta object for enum '{@link org.sellara.schemas.ovf.envelope.PropertyTypeType <em>Property Type Type</em>}'.
	 *
	 */
	public EEnum getPropertyTypeType() {
		return propertyTypeTypeEEnum;
	}

	private EEnum startActionTypesEEnum = null;

	/**
	 * Returns the meta object for enum '{@link org.sellara.schemas.ovf.envelope.StartActionTypes <em>Start Action Types</em>}'.
	 *
	 */
	public EEnum getStartActionTypes() {
		return startActionTypesEEnum;
	}

	private EEnum stopActionTypesEEnum = null;

	/**
	 * Returns the meta object for enum '{@link org.sellara.schemas.ovf.envelope.StopActionTypes <em>Stop Action Types</em>}'.
	 *
	 */
	public EEnum getStopActionTypes() {
		return stopActionTypesEEnum;
	}

	private EDataType capacityAllocationUnitsTypeObjectEDataType = null;

	/**
	 * Returns the meta object for data type '{@link org.sellara.schemas.ovf.envelope.CapacityAllocationUnitsType <em>Capacity Allocation Units Type Object</em>}'.
	 *
	 */
	public EDataType getCapacityAllocationUnitsTypeObject() {
		return capacityAllocationUnitsTypeObjectEDataType;
	}

	private EDataType compressionTypesObjectEDataType = null;

	/**
	 * Returns the meta object for data type '{@link org.sellara.schemas.ovf.envelope.CompressionTypes <em>Compression Types Object</em>}'.
	 *
	 */
	public EDataType getCompressionTypesObject() {
		return compressionTypesObjectEDataType;
	}

	private EDataType operatingSystemTypesObjectEDataType = null;

	/**
	 * Returns the meta object for data type '{@link org.sellara.schemas.ovf.envelope.OperatingSystemTypes <em>Operating System Types Object</em>}'.
	 *
	 */
	public EDataType getOperatingSystemTypesObject() {
		return operatingSystemTypesObjectEDataType;
	}

	private EDataType propertyTypeTypeObjectEDataType = null;

	/**
	 * Returns the meta object for data type '{@link org.sellara.schemas.ovf.envelope.PropertyTypeType <em>Property Type Type Object</em>}'.
	 *
	 */
	public EDataType getPropertyTypeTypeObject() {
		return propertyTypeTypeObjectEDataType;
	}

	private EDataType startActionTypesObjectEDataType = null;

	/**
	 * Returns the meta object for data type '{@link org.sellara.schemas.ovf.envelope.StartActionTypes <em>Start Action Types Object</em>}'.
	 *
	 */
	public EDataType getStartActionTypesObject() {
		return startActionTypesObjectEDataType;
	}

	private EDataType stopActionTypesObjectEDataType = null;

	/**
	 * Returns the meta object for data type '{@link org.sellara.schemas.ovf.envelope.StopActionTypes <em>Stop Action Types Object</em>}'.
	 *
	 */
	public EDataType getStopActionTypesObject() {
		return stopActionTypesObjectEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 *
	 */
	public EnvelopeFactory getEnvelopeFactory() {
		// Casts the factory set through the constructor to the envelope factory type.
		return (EnvelopeFactory) getEFactoryInstance();
	}

	/**
	 * <p>This method is guarded to have no affect on any invocation but its first.
	 *
	 */
	private boolean isCreated = false;

	/**
	 * Creates every classifier and its features with IDs only; names, types, bounds and flags are
	 * filled in later by initializePackageContents. Because of the isCreated guard, only the first
	 * call per instance has any effect.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		annotationSectionTypeEClass = createEClass(0);
		// Feature IDs start at 4 because every SectionType subclass inherits SectionType's four
		// features, which hold IDs 0 to 3. The getters above read features back by local position,
		// not by ID. So the order of the create calls in each block fixes the index each getter
		// uses, and reordering a block means editing the matching getters.
		createEReference(annotationSectionTypeEClass, 4);
		createEAttribute(annotationSectionTypeEClass, 5);

		// Classes receive classifier IDs 0 to 30. The enums continue the same sequence at 31 and
		// the data types at 37, because classes, enums and data types all share one classifier
		// numbering.
		configurationTypeEClass = createEClass(1);
		createEReference(configurationTypeEClass, 0);
		createEReference(configurationTypeEClass, 1);
		createEAttribute(configurationTypeEClass, 2);
		createEAttribute(configurationTypeEClass, 3);
		createEAttribute(configurationTypeEClass, 4);
		createEReference(configurationTypeEClass, 5);

		contentTypeEClass = createEClass(2);
		createEReference(contentTypeEClass, 0);
		createEReference(contentTypeEClass, 1);
		createEAttribute(contentTypeEClass, 2);
		createEReference(contentTypeEClass, 3);
		createEReference(contentTypeEClass, 4);
		createEAttribute(contentTypeEClass, 5);
		createEAttribute(contentTypeEClass, 6);
		createEReference(contentTypeEClass, 7);

		deploymentOptionSectionTypeEClass = createEClass(3);
		createEReference(deploymentOptionSectionTypeEClass, 4);
		createEReference(deploymentOptionSectionTypeEClass, 5);
		createEAttribute(deploymentOptionSectionTypeEClass, 6);

		diskSectionTypeEClass = createEClass(4);
		createEReference(diskSectionTypeEClass, 4);
		createEAttribute(diskSectionTypeEClass, 5);

		// IDs 0 to 2 are the mixed content, the namespace prefix map and the schema location map
		// that an EMF document root carries. IDs 3 to 18 are one reference per global element, and
		// the getters rely on that order.
		documentRootEClass = createEClass(5);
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

		// Twelve features, IDs 0 to 11, and the envelope has no supertype, so ID and local
		// position are equal here. anyAttribute is created last, which is why its getter reads
		// position 11.
		envelopeTypeEClass = createEClass(6);
		createEReference(envelopeTypeEClass, 0);
		createEAttribute(envelopeTypeEClass, 1);
		createEReference(envelopeTypeEClass, 2);
		createEAttribute(envelopeTypeEClass, 3);
		createEReference(envelopeTypeEClass, 4);
		createEReference(envelopeTypeEClass, 5);
		// IDs 6 to 10, in order, are deploymentOptions, diskSection, networkSection, virtualSystem
		// and virtualSystemCollection. The getters at positions 6 to 10 depend on this order.
		createEReference(envelopeTypeEClass, 6);
		createEReference(envelopeTypeEClass, 7);
		createEReference(envelopeTypeEClass, 8);
		createEReference(envelopeTypeEClass, 9);
		createEReference(envelopeTypeEClass, 10);
		createEAttribute(envelopeTypeEClass, 11);

		eulaSectionTypeEClass = createEClass(7);
		createEReference(eulaSectionTypeEClass, 4);
		createEAttribute(eulaSectionTypeEClass, 5);

		fileTypeEClass = createEClass(8);
		createEAttribute(fileTypeEClass, 0);
		createEAttribute(fileTypeEClass, 1);
		createEAttribute(fileTypeEClass, 2);
		createEAttribute(fileTypeEClass, 3);
		createEAttribute(fileTypeEClass, 4);
		createEAttribute(fileTypeEClass, 5);
		createEReference(fileTypeEClass, 6);

		iconTypeEClass = createEClass(9);
		createEAttribute(iconTypeEClass, 0);
		createEAttribute(iconTypeEClass, 1);
		createEAttribute(iconTypeEClass, 2);
		createEAttribute(iconTypeEClass, 3);
		createEAttribute(iconTypeEClass, 4);
		createEReference(iconTypeEClass, 5);

		installSectionTypeEClass = createEClass(10);
		createEAttribute(installSectionTypeEClass, 4);
		createEAttribute(installSectionTypeEClass, 5);

		itemTypeEClass = createEClass(11);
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

		msgTypeEClass = createEClass(12);
		createEAttribute(msgTypeEClass, 0);
		createEAttribute(msgTypeEClass, 1);
		createEAttribute(msgTypeEClass, 2);

		networkSectionTypeEClass = createEClass(13);
		createEReference(networkSectionTypeEClass, 4);
		createEAttribute(networkSectionTypeEClass, 5);

		networkTypeEClass = createEClass(14);
		createEReference(networkTypeEClass, 0);
		createEAttribute(networkTypeEClass, 1);
		createEAttribute(networkTypeEClass, 2);
		createEReference(networkTypeEClass, 3);

		operatingSystemSectionTypeEClass = createEClass(15);
		createEReference(operatingSystemSectionTypeEClass, 4);
		createEAttribute(operatingSystemSectionTypeEClass, 5);
		createEAttribute(operatingSystemSectionTypeEClass, 6);
		createEAttribute(operatingSystemSectionTypeEClass, 7);

		productSectionTypeEClass = createEClass(16);
		// Feature IDs run from 4 to 17, so each local position is the ID minus 4. For example, the
		// group feature map created with ID 12 is read by its getter with get(8), and category and
		// property at IDs 13 and 14 are read at 9 and 10.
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

		propertyConfigurationValueTypeEClass = createEClass(17);
		createEAttribute(propertyConfigurationValueTypeEClass, 0);
		createEAttribute(propertyConfigurationValueTypeEClass, 1);
		createEReference(propertyConfigurationValueTypeEClass, 2);

		propertyTypeEClass = createEClass(18);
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

		rasdTypeEClass = createEClass(19);
		// Numbering resumes at 27, past the features inherited from the CIM resource allocation
		// type added as supertype in initializePackageContents. If that supertype's feature count
		// changed, these IDs would have to shift with it. The getters for this class still read
		// local positions 0 to 4.
		createEAttribute(rasdTypeEClass, 27);
		createEAttribute(rasdTypeEClass, 28);
		createEAttribute(rasdTypeEClass, 29);
		createEAttribute(rasdTypeEClass, 30);
		createEReference(rasdTypeEClass, 31);

		referencesTypeEClass = createEClass(20);
		createEReference(referencesTypeEClass, 0);
		createEAttribute(referencesTypeEClass, 1);
		createEReference(referencesTypeEClass, 2);

		resourceAllocationSectionTypeEClass = createEClass(21);
		// The only feature of this section class, with ID 4. Unlike the other section classes, it
		// creates no anyAttribute1 wildcard.
		createEReference(resourceAllocationSectionTypeEClass, 4);

		// SectionType, the base of all section classes, is created after several of its
		// subclasses. Supertypes are only attached in initializePackageContents, so creation order
		// between base and subclasses does not matter here, but the subclasses' feature IDs still
		// assume its four features.
		sectionTypeEClass = createEClass(22);
		createEReference(sectionTypeEClass, 0);
		createEAttribute(sectionTypeEClass, 1);
		createEAttribute(sectionTypeEClass, 2);
		createEReference(sectionTypeEClass, 3);

		startupSectionTypeEClass = createEClass(23);
		createEReference(startupSectionTypeEClass, 4);
		createEAttribute(startupSectionTypeEClass, 5);

		stringMsgEClass = createEClass(24);
		createEAttribute(stringMsgEClass, 0);
		createEAttribute(stringMsgEClass, 1);
		createEAttribute(stringMsgEClass, 2);
		createEReference(stringMsgEClass, 3);

		stringsTypeEClass = createEClass(25);
		createEReference(stringsTypeEClass, 0);
		createEAttribute(stringsTypeEClass, 1);
		createEAttribute(stringsTypeEClass, 2);
		createEAttribute(stringsTypeEClass, 3);
		createEReference(stringsTypeEClass, 4);

		virtualDiskDescTypeEClass = createEClass(26);
		createEAttribute(virtualDiskDescTypeEClass, 0);
		createEAttribute(virtualDiskDescTypeEClass, 1);
		createEAttribute(virtualDiskDescTypeEClass, 2);
		createEAttribute(virtualDiskDescTypeEClass, 3);
		createEReference(virtualDiskDescTypeEClass, 4);
		createEAttribute(virtualDiskDescTypeEClass, 5);
		createEAttribute(virtualDiskDescTypeEClass, 6);
		createEAttribute(virtualDiskDescTypeEClass, 7);
		createEReference(virtualDiskDescTypeEClass, 8);

		virtualHardwareSectionTypeEClass = createEClass(27);
		createEReference(virtualHardwareSectionTypeEClass, 4);
		createEReference(virtualHardwareSectionTypeEClass, 5);
		createEAttribute(virtualHardwareSectionTypeEClass, 6);
		createEAttribute(virtualHardwareSectionTypeEClass, 7);

		virtualSystemCollectionTypeEClass = createEClass(28);
		// IDs start at 8 because this class extends ContentType, whose eight features take IDs 0
		// to 7.
		createEAttribute(virtualSystemCollectionTypeEClass, 8);
		createEReference(virtualSystemCollectionTypeEClass, 9);
		createEReference(virtualSystemCollectionTypeEClass, 10);
		createEReference(virtualSystemCollectionTypeEClass, 11);
		createEAttribute(virtualSystemCollectionTypeEClass, 12);

		virtualSystemTypeEClass = createEClass(29);
		// Same offset of 8 as VirtualSystemCollectionType, since both extend ContentType. Here
		// virtualHardwareSection gets ID 10 and anyAttribute1 gets ID 11, which is why their
		// getters read positions 2 and 3.
		createEReference(virtualSystemTypeEClass, 8);
		createEReference(virtualSystemTypeEClass, 9);
		createEReference(virtualSystemTypeEClass, 10);
		createEAttribute(virtualSystemTypeEClass, 11);

		vssdTypeEClass = createEClass(30);
		// Numbering starts at 26, after the features inherited from the CIM virtual system type
		// that becomes this class's supertype. The getters read local positions 0 and 1.
		createEAttribute(vssdTypeEClass, 26);
		createEReference(vssdTypeEClass, 27);

		// Create enums
		capacityAllocationUnitsTypeEEnum = createEEnum(31);
		// Enum classifier IDs carry on at 31, directly after the last class at 30. Inserting a new
		// class means renumbering everything from here down.
		compressionTypesEEnum = createEEnum(32);
		operatingSystemTypesEEnum = createEEnum(33);
		propertyTypeTypeEEnum = createEEnum(34);
		startActionTypesEEnum = createEEnum(35);
		stopActionTypesEEnum = createEEnum(36);

		// Create data types
		capacityAllocationUnitsTypeObjectEDataType = createEDataType(37);
		// Data type IDs carry on at 37. Each object data type pairs with the enum of the same name
		// through the baseType key in createExtendedMetaDataAnnotations.
		compressionTypesObjectEDataType = createEDataType(38);
		operatingSystemTypesObjectEDataType = createEDataType(39);
		propertyTypeTypeObjectEDataType = createEDataType(40);
		startActionTypesObjectEDataType = createEDataType(41);
		stopActionTypesObjectEDataType = createEDataType(42);
	}

	/**
	 * <p>This method is guarded to have no affect on any invocation but its first.
	 *
	 */
	private boolean isInitialized = false;

	/**
	 * Gives names, types, bounds, flags and defaults to everything created above, then adds enum
	 * literals and data types, creates the resource and attaches annotations. Requires
	 * createPackageContents to have run on this package and on the Common, Rasd and Vssd packages.
	 * Because of the isInitialized guard, only the first call per instance has any effect.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
        setName("envelope"); //$NON-NLS-1$
        // Namespace prefix used when the package is written to XML.
        setNsPrefix("ovf"); //$NON-NLS-1$
        // Must equal the URI passed to the constructor and looked up by init(), as well as the one
        // given to createResource.
        setNsURI("http://schemas.sellara.org/ovf/envelope/1"); //$NON-NLS-1$

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType"); //$NON-NLS-1$
		// Each of these lookups returns null unless the package was registered first, which init()
		// arranges. A null here fails with a NullPointerException at the first place below that
		// uses it, such as the supertype or feature type calls.
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE.getEPackage("http://schemas.sellara.org/wbem/wscim/1/common"); //$NON-NLS-1$
		RasdPackage theRasdPackage = (RasdPackage) EPackage.Registry.INSTANCE.getEPackage("http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/CIM_ResourceAllocationSettingData"); //$NON-NLS-1$
		// The XML namespace package supplies the type of StringsType's lang attribute.
		XMLNamespacePackage theXMLNamespacePackage = (XMLNamespacePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.w3.org/XML/1998/namespace"); //$NON-NLS-1$
		VssdPackage theVssdPackage = (VssdPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/CIM_VirtualSystemSettingData"); //$NON-NLS-1$

		// Add supertypes to classes
		annotationSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		// All the section classes share SectionType as their base, so each inherits info,
		// required, anyAttribute and the content container at feature IDs 0 to 3.
		deploymentOptionSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		diskSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		eulaSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		installSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		networkSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		operatingSystemSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		productSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		// The supertype comes from the Rasd package, so RASDType inherits the CIM resource
		// allocation features that occupy the IDs below 27.
		rasdTypeEClass.getESuperTypes().add(theRasdPackage.getCIMResourceAllocationSettingDataType());
		resourceAllocationSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		startupSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		virtualHardwareSectionTypeEClass.getESuperTypes().add(this.getSectionType());
		// VirtualSystemCollectionType and VirtualSystemType extend ContentType, not SectionType.
		// They therefore inherit info, name, the section group, the section list, the id and the
		// envelope container.
		virtualSystemCollectionTypeEClass.getESuperTypes().add(this.getContentType());
		virtualSystemTypeEClass.getESuperTypes().add(this.getContentType());
		// The supertype comes from the Vssd package, so VSSDType inherits the CIM virtual system
		// features that occupy the IDs below 26.
		vssdTypeEClass.getESuperTypes().add(theVssdPackage.getCIMVirtualSystemSettingDataType());

		// Initialize classes and features; add operations and parameters
		initEClass(annotationSectionTypeEClass, AnnotationSectionType.class, "AnnotationSectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1..1 mean exactly one annotation message. The reference is composite, so the
		// message is owned by and saved inside the section.
		initEReference(getAnnotationSectionType_Annotation(), this.getMsgType(), null, "annotation", null, 1, 1, AnnotationSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means unbounded. A feature map may hold repeated entries, so the feature
		// is marked non-unique. The other wildcard attributes follow the same pattern.
		initEAttribute(getAnnotationSectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, //$NON-NLS-1$
				AnnotationSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configurationTypeEClass, ConfigurationType.class, "ConfigurationType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConfigurationType_Label(), this.getMsgType(), null, "label", null, 1, 1, ConfigurationType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationType_Description(), this.getMsgType(), null, "description", null, 1, 1, ConfigurationType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default false and unsettable. An absent attribute reads as false, while isSet still
		// tells it apart from an explicit false.
		initEAttribute(getConfigurationType_Default(), theXMLTypePackage.getBoolean(), "default", "false", 0, 1, ConfigurationType.class, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required string. It is not an EMF ID attribute, so uniqueness among configurations is
		// left to the ConfigurationIdUnique constraint named in createEcoreAnnotations.
		initEAttribute(getConfigurationType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, ConfigurationType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigurationType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, ConfigurationType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of DeploymentOptionSectionType.configuration. It is transient, so only
		// the containing side is written out, and EMF sets it when a configuration is added to a
		// section.
		initEReference(getConfigurationType_DeploymentOptionSection(), this.getDeploymentOptionSectionType(),
				this.getDeploymentOptionSectionType_Configuration(), "deploymentOptionSection", null, 0, 1, ConfigurationType.class, IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract, so ContentType itself is never instantiated; its instances are
		// VirtualSystemType and VirtualSystemCollectionType.
		initEClass(contentTypeEClass, ContentType.class, "ContentType", IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getContentType_Info(), this.getMsgType(), null, "info", null, 1, 1, ContentType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getContentType_Name(), this.getMsgType(), null, "name", null, 0, 1, ContentType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This feature map is the stored form of all section elements of the content. The section
		// reference below is a typed view over it, tied to it by the Section:group key in the
		// extended metadata.
		initEAttribute(getContentType_SectionGroup(), ecorePackage.getEFeatureMapEntry(), "sectionGroup", null, 0, -1, ContentType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, volatile and derived: its values live in the sectionGroup feature map, so
		// nothing is stored or saved separately for this list. Its opposite is
		// SectionType.content, so adding a section here sets that section's content.
		initEReference(getContentType_Section(), this.getSectionType(), this.getSectionType_Content(), "section", null, 0, -1, ContentType.class, IS_TRANSIENT, //$NON-NLS-1$
				IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getContentType_AnnotationSection(), this.getAnnotationSectionType(), null, "annotationSection", null, 0, 1, ContentType.class, IS_TRANSIENT, //$NON-NLS-1$
				IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getContentType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, ContentType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContentType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, ContentType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of EnvelopeType.content. It is transient, so only the envelope side of
		// the pair is written out.
		initEReference(getContentType_Envelope(), this.getEnvelopeType(), this.getEnvelopeType_Content(), "envelope", null, 0, 1, ContentType.class, IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares the operation in the metadata only. Lower bound 0 and upper bound -1 mean it
		// yields a list that may be empty.
		addEOperation(contentTypeEClass, this.getSectionType(), "getAllSections", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(deploymentOptionSectionTypeEClass, DeploymentOptionSectionType.class, "DeploymentOptionSectionType", //$NON-NLS-1$
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1: a deployment option section needs at least one configuration. Its
		// opposite is ConfigurationType.deploymentOptionSection.
		initEReference(getDeploymentOptionSectionType_Configuration(), this.getConfigurationType(), this.getConfigurationType_DeploymentOptionSection(),
				"configuration", null, 1, -1, DeploymentOptionSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, volatile, derived and unsettable. No value is stored; it is computed when
		// read.
		initEReference(getDeploymentOptionSectionType_DefaultConfiguration(), this.getConfigurationType(), null, "defaultConfiguration", null, 0, 1, //$NON-NLS-1$
				DeploymentOptionSectionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeploymentOptionSectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, //$NON-NLS-1$
				DeploymentOptionSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares an operation with no matching structural feature. It returns at most one
		// envelope.
		addEOperation(deploymentOptionSectionTypeEClass, this.getEnvelopeType(), "getEnvelope", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(diskSectionTypeEClass, DiskSectionType.class, "DiskSectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDiskSectionType_Disk(), this.getVirtualDiskDescType(), this.getVirtualDiskDescType_DiskSection(), "disk", null, 0, -1, //$NON-NLS-1$
				DiskSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDiskSectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, DiskSectionType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(diskSectionTypeEClass, this.getEnvelopeType(), "getEnvelope", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		// Document root used when a whole document is read or written. Its features list the
		// elements allowed at top level.
		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -2 means unspecified multiplicity. Like the other global element references
		// of the document root, it is transient, volatile and derived, so its value comes from the
		// mixed feature map and nothing is stored for it separately.
		initEReference(getDocumentRoot_AnnotationSection(), this.getAnnotationSectionType(), null, "annotationSection", null, 0, -2, null, IS_TRANSIENT, //$NON-NLS-1$
				IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Section(), this.getSectionType(), null, "section", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, //$NON-NLS-1$
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Content(), this.getContentType(), null, "content", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, //$NON-NLS-1$
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_DeploymentOptionSection(), this.getDeploymentOptionSectionType(), null, "deploymentOptionSection", null, 0, -2, null, //$NON-NLS-1$
				IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_DiskSection(), this.getDiskSectionType(), null, "diskSection", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Envelope(), this.getEnvelopeType(), null, "envelope", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_EulaSection(), this.getEulaSectionType(), null, "eulaSection", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_InstallSection(), this.getInstallSectionType(), null, "installSection", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_NetworkSection(), this.getNetworkSectionType(), null, "networkSection", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_OperatingSystemSection(), this.getOperatingSystemSectionType(), null, "operatingSystemSection", null, 0, -2, null, //$NON-NLS-1$
				IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ProductSection(), this.getProductSectionType(), null, "productSection", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ResourceAllocationSection(), this.getResourceAllocationSectionType(), null, "resourceAllocationSection", null, 0, -2, null, //$NON-NLS-1$
				IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_StartupSection(), this.getStartupSectionType(), null, "startupSection", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_VirtualHardwareSection(), this.getVirtualHardwareSectionType(), null, "virtualHardwareSection", null, 0, -2, null, //$NON-NLS-1$
				IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_VirtualSystem(), this.getVirtualSystemType(), null, "virtualSystem", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_VirtualSystemCollection(), this.getVirtualSystemCollectionType(), null, "virtualSystemCollection", null, 0, -2, null, //$NON-NLS-1$
				IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(envelopeTypeEClass, EnvelopeType.class, "EnvelopeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Exactly one References element, owned by the envelope. Its opposite is
		// ReferencesType.envelope.
		initEReference(getEnvelopeType_References(), this.getReferencesType(), this.getReferencesType_Envelope(), "references", null, 1, 1, EnvelopeType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEnvelopeType_SectionGroup(), ecorePackage.getEFeatureMapEntry(), "sectionGroup", null, 0, -1, EnvelopeType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEnvelopeType_Section(), this.getSectionType(), null, "section", null, 0, -1, EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Upper bound 1: the envelope holds at most one content element. The content group of
		// VirtualSystemCollectionType below is unbounded instead.
		initEAttribute(getEnvelopeType_ContentGroup(), ecorePackage.getEFeatureMapEntry(), "contentGroup", null, 0, 1, EnvelopeType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Derived from contentGroup and not stored separately. Its opposite is
		// ContentType.envelope.
		initEReference(getEnvelopeType_Content(), this.getContentType(), this.getContentType_Envelope(), "content", null, 0, 1, EnvelopeType.class, IS_TRANSIENT, //$NON-NLS-1$
				IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Zero or more Strings elements, owned by the envelope. Its opposite is
		// StringsType.envelope.
		initEReference(getEnvelopeType_Strings(), this.getStringsType(), this.getStringsType_Envelope(), "strings", null, 0, -1, EnvelopeType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The five references from here on are derived, volatile look-ups of a single section of
		// each kind. They are not composite, so ownership of the sections stays with the section
		// group.
		initEReference(getEnvelopeType_DeploymentOptions(), this.getDeploymentOptionSectionType(), null, "deploymentOptions", null, 0, 1, EnvelopeType.class, //$NON-NLS-1$
				IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getEnvelopeType_DiskSection(), this.getDiskSectionType(), null, "diskSection", null, 0, 1, EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getEnvelopeType_NetworkSection(), this.getNetworkSectionType(), null, "networkSection", null, 0, 1, EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getEnvelopeType_VirtualSystem(), this.getVirtualSystemType(), null, "virtualSystem", null, 0, 1, EnvelopeType.class, IS_TRANSIENT, //$NON-NLS-1$
				IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getEnvelopeType_VirtualSystemCollection(), this.getVirtualSystemCollectionType(), null, "virtualSystemCollection", null, 0, 1, //$NON-NLS-1$
				EnvelopeType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getEnvelopeType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, EnvelopeType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Same getAllSections operation as on ContentType. It returns a list that may be empty.
		addEOperation(envelopeTypeEClass, this.getSectionType(), "getAllSections", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(eulaSectionTypeEClass, EulaSectionType.class, "EulaSectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEulaSectionType_License(), this.getMsgType(), null, "license", null, 1, 1, EulaSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEulaSectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, EulaSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fileTypeEClass, FileType.class, "FileType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Signed long, optional and unsettable, with no default. Negative values are left to the
		// NonNegativeChunkSize constraint.
		initEAttribute(getFileType_ChunkSize(), theXMLTypePackage.getLong(), "chunkSize", null, 0, 1, FileType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the CompressionTypes enum. When unset it reads as the identity literal.
		initEAttribute(getFileType_Compression(), this.getCompressionTypes(), "compression", "identity", 0, 1, FileType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$ //$NON-NLS-2$
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required anyURI, not unsettable.
		initEAttribute(getFileType_Href(), theXMLTypePackage.getAnyURI(), "href", null, 1, 1, FileType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, FileType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// unsignedLong, optional and not unsettable, so it has no separate unset state.
		initEAttribute(getFileType_Size(), theXMLTypePackage.getUnsignedLong(), "size", null, 0, 1, FileType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, FileType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of ReferencesType.file. It is transient, so a file element records its
		// References parent only in memory.
		initEReference(getFileType_References(), this.getReferencesType(), this.getReferencesType_File(), "references", null, 0, 1, FileType.class, IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iconTypeEClass, IconType.class, "IconType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getIconType_FileRef(), theXMLTypePackage.getString(), "fileRef", null, 1, 1, IconType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// unsignedShort, optional and unsettable, with no default; width below is the same.
		initEAttribute(getIconType_Height(), theXMLTypePackage.getUnsignedShort(), "height", null, 0, 1, IconType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIconType_MimeType(), theXMLTypePackage.getString(), "mimeType", null, 0, 1, IconType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIconType_Width(), theXMLTypePackage.getUnsignedShort(), "width", null, 0, 1, IconType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIconType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, IconType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of ProductSectionType.icon. It is transient and not composite.
		initEReference(getIconType_ProductSection(), this.getProductSectionType(), this.getProductSectionType_Icon(), "productSection", null, 0, 1, //$NON-NLS-1$
				IconType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(installSectionTypeEClass, InstallSectionType.class, "InstallSectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// unsignedShort, unsettable, and reads 0 when unset.
		initEAttribute(getInstallSectionType_InitialBootStopDelay(), theXMLTypePackage.getUnsignedShort(), "initialBootStopDelay", "0", 0, 1, //$NON-NLS-1$ //$NON-NLS-2$
				InstallSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInstallSectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, //$NON-NLS-1$
				InstallSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(installSectionTypeEClass, this.getVirtualSystemType(), "getVirtualSystem", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(itemTypeEClass, ItemType.class, "ItemType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getItemType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required 1..1 yet transient, volatile and derived. The content it names is computed on
		// access and not stored, and it resolves proxies.
		initEReference(getItemType_IdReference(), this.getContentType(), null, "idReference", null, 1, 1, ItemType.class, IS_TRANSIENT, IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Required but also unsettable, so an item whose order was never set reports isSet as
		// false. NonNegativeOrder is declared on the class in createEcoreAnnotations.
		initEAttribute(getItemType_Order(), theXMLTypePackage.getUnsignedShort(), "order", null, 1, 1, ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default powerOn when unset; stopAction below defaults to powerOff.
		initEAttribute(getItemType_StartAction(), this.getStartActionTypes(), "startAction", "powerOn", 0, 1, ItemType.class, !IS_TRANSIENT, //$NON-NLS-1$ //$NON-NLS-2$
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// unsignedShort, default 0 and unsettable. stopDelay below follows the same rule.
		initEAttribute(getItemType_StartDelay(), theXMLTypePackage.getUnsignedShort(), "startDelay", "0", 0, 1, ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$ //$NON-NLS-2$
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItemType_StopAction(), this.getStopActionTypes(), "stopAction", "powerOff", 0, 1, ItemType.class, !IS_TRANSIENT, //$NON-NLS-1$ //$NON-NLS-2$
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItemType_StopDelay(), theXMLTypePackage.getUnsignedShort(), "stopDelay", "0", 0, 1, ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$ //$NON-NLS-2$
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default false and unsettable.
		initEAttribute(getItemType_WaitingForGuest(), theXMLTypePackage.getBoolean(), "waitingForGuest", "false", 0, 1, ItemType.class, !IS_TRANSIENT, //$NON-NLS-1$ //$NON-NLS-2$
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItemType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, ItemType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of StartupSectionType.item. It is transient and not composite.
		initEReference(getItemType_StartupSection(), this.getStartupSectionType(), this.getStartupSectionType_Item(), "startupSection", null, 0, 1, ItemType.class, //$NON-NLS-1$
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(msgTypeEClass, MsgType.class, "MsgType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getMsgType_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, MsgType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// MsgType's msgid defaults to the empty string and is unsettable. StringMsg's msgid below
		// is required and has no default.
		initEAttribute(getMsgType_Msgid(), theXMLTypePackage.getString(), "msgid", "", 0, 1, MsgType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$ //$NON-NLS-2$
				IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMsgType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, MsgType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(networkSectionTypeEClass, NetworkSectionType.class, "NetworkSectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNetworkSectionType_Network(), this.getNetworkType(), this.getNetworkType_NetworkSection(), "network", null, 0, -1, //$NON-NLS-1$
				NetworkSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getNetworkSectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, //$NON-NLS-1$
				NetworkSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(networkSectionTypeEClass, this.getEnvelopeType(), "getEnvelope", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(networkTypeEClass, NetworkType.class, "NetworkType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getNetworkType_Description(), this.getMsgType(), null, "description", null, 0, 1, NetworkType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkType_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, NetworkType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, NetworkType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of NetworkSectionType.network. It is transient and not composite.
		initEReference(getNetworkType_NetworkSection(), this.getNetworkSectionType(), this.getNetworkSectionType_Network(), "networkSection", null, 0, 1, //$NON-NLS-1$
				NetworkType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(operatingSystemSectionTypeEClass, OperatingSystemSectionType.class, "OperatingSystemSectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOperatingSystemSectionType_Description(), this.getMsgType(), null, "description", null, 0, 1, OperatingSystemSectionType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the OperatingSystemTypes enum. It is required and has no default.
		initEAttribute(getOperatingSystemSectionType_Id(), this.getOperatingSystemTypes(), "id", null, 1, 1, OperatingSystemSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOperatingSystemSectionType_Version(), theXMLTypePackage.getString(), "version", null, 0, 1, OperatingSystemSectionType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOperatingSystemSectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, //$NON-NLS-1$
				OperatingSystemSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(operatingSystemSectionTypeEClass, this.getVirtualSystemType(), "getVirtualSystem", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(productSectionTypeEClass, ProductSectionType.class, "ProductSectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProductSectionType_Product(), this.getMsgType(), null, "product", null, 0, 1, ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProductSectionType_Vendor(), this.getMsgType(), null, "vendor", null, 0, 1, ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Version and the three URL fields are typed by CimString from the Common package, whereas
		// product and vendor above use MsgType.
		initEReference(getProductSectionType_Version(), theCommonPackage.getCimString(), null, "version", null, 0, 1, ProductSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProductSectionType_FullVersion(), theCommonPackage.getCimString(), null, "fullVersion", null, 0, 1, ProductSectionType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProductSectionType_ProductUrl(), theCommonPackage.getCimString(), null, "productUrl", null, 0, 1, ProductSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProductSectionType_VendorUrl(), theCommonPackage.getCimString(), null, "vendorUrl", null, 0, 1, ProductSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProductSectionType_AppUrl(), theCommonPackage.getCimString(), null, "appUrl", null, 0, 1, ProductSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProductSectionType_Icon(), this.getIconType(), this.getIconType_ProductSection(), "icon", null, 0, -1, ProductSectionType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Feature map backing the group:11 group. The category and property references below are
		// views over it, so their entries share one ordered list here.
		initEAttribute(getProductSectionType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, ProductSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Derived from the group map, so categories and properties are not stored on their own.
		// Being composite, the messages are still owned through that map.
		initEReference(getProductSectionType_Category(), this.getMsgType(), null, "category", null, 0, -1, ProductSectionType.class, IS_TRANSIENT, //$NON-NLS-1$
				IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Also a view over the group map. Its opposite is PropertyType.productSection, so a
		// property added here records this section as its container.
		initEReference(getProductSectionType_Property(), this.getPropertyType(), this.getPropertyType_ProductSection(), "property", null, 0, -1, //$NON-NLS-1$
				ProductSectionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED,
				IS_ORDERED);
		// Default empty string and unsettable; instance below follows the same rule.
		initEAttribute(getProductSectionType_Class(), theXMLTypePackage.getString(), "class", "", 0, 1, ProductSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$ //$NON-NLS-2$
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProductSectionType_Instance(), theXMLTypePackage.getString(), "instance", "", 0, 1, ProductSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$ //$NON-NLS-2$
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProductSectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, //$NON-NLS-1$
				ProductSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyConfigurationValueTypeEClass, PropertyConfigurationValueType.class, "PropertyConfigurationValueType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyConfigurationValueType_Configuration(), theXMLTypePackage.getString(), "configuration", null, 0, 1, //$NON-NLS-1$
				PropertyConfigurationValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyConfigurationValueType_Value(), theXMLTypePackage.getString(), "value", null, 1, 1, PropertyConfigurationValueType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of PropertyType.value. It is transient and not composite.
		initEReference(getPropertyConfigurationValueType_Property(), this.getPropertyType(), this.getPropertyType_Value(), "property", null, 0, 1, //$NON-NLS-1$
				PropertyConfigurationValueType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(propertyTypeEClass, PropertyType.class, "PropertyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getPropertyType_Label(), this.getMsgType(), null, "label", null, 0, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyType_Description(), this.getMsgType(), null, "description", null, 0, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Zero or more Value elements, owned by the property. Its opposite is
		// PropertyConfigurationValueType.property.
		initEReference(getPropertyType_Value(), this.getPropertyConfigurationValueType(), this.getPropertyConfigurationValueType_Property(), "value", null, 0, //$NON-NLS-1$
				-1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getPropertyType_Key(), theXMLTypePackage.getString(), "key", null, 1, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyType_Qualifiers(), theXMLTypePackage.getString(), "qualifiers", null, 0, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required and typed by PropertyTypeType. It has no default.
		initEAttribute(getPropertyType_Type(), this.getPropertyTypeType(), "type", null, 1, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyType_UserConfigurable(), theXMLTypePackage.getBoolean(), "userConfigurable", "false", 0, 1, PropertyType.class, !IS_TRANSIENT, //$NON-NLS-1$ //$NON-NLS-2$
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Model name value1, XML attribute name value, since the name value is taken by the Value
		// element list. Default empty string, unsettable.
		initEAttribute(getPropertyType_Value1(), theXMLTypePackage.getString(), "value1", "", 0, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$ //$NON-NLS-2$
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, PropertyType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of ProductSectionType.property. Because that property list is itself
		// derived from the group map, the pairing is kept through the map's entries.
		initEReference(getPropertyType_ProductSection(), this.getProductSectionType(), this.getProductSectionType_Property(), "productSection", null, 0, 1, //$NON-NLS-1$
				PropertyType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rasdTypeEClass, RASDType.class, "RASDType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getRASDType_Bound(), theXMLTypePackage.getString(), "bound", null, 0, 1, RASDType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRASDType_Configuration(), theXMLTypePackage.getString(), "configuration", null, 0, 1, RASDType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default true and unsettable; SectionType.required uses the same default.
		initEAttribute(getRASDType_Required(), theXMLTypePackage.getBoolean(), "required", "true", 0, 1, RASDType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$ //$NON-NLS-2$
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRASDType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, RASDType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of VirtualHardwareSectionType.item. ResourceAllocationSectionType.item
		// also owns RASDType instances but declares no opposite, so this reference is tied only to
		// the hardware section's item list.
		initEReference(getRASDType_VirtualHardwareSection(), this.getVirtualHardwareSectionType(), this.getVirtualHardwareSectionType_Item(), "virtualHardwareSection", //$NON-NLS-1$
				null, 0, 1, RASDType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(referencesTypeEClass, ReferencesType.class, "ReferencesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getReferencesType_File(), this.getFileType(), this.getFileType_References(), "file", null, 0, -1, ReferencesType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReferencesType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, ReferencesType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of EnvelopeType.references. It is transient and not composite.
		initEReference(getReferencesType_Envelope(), this.getEnvelopeType(), this.getEnvelopeType_References(), "envelope", null, 0, 1, ReferencesType.class, //$NON-NLS-1$
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(resourceAllocationSectionTypeEClass, ResourceAllocationSectionType.class, "ResourceAllocationSectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Containment of RASDType items with no opposite reference.
		initEReference(getResourceAllocationSectionType_Item(), this.getRASDType(), null, "item", null, 0, -1, ResourceAllocationSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(resourceAllocationSectionTypeEClass, this.getVirtualSystemCollectionType(), "getVirtualSystemCollection", 0, 1, IS_UNIQUE, //$NON-NLS-1$
				IS_ORDERED);

		// Abstract base of every section class. Its four features take IDs 0 to 3 in each
		// subclass, which is why the subclasses number their own features from 4.
		initEClass(sectionTypeEClass, SectionType.class, "SectionType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getSectionType_Info(), this.getMsgType(), null, "info", null, 1, 1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSectionType_Required(), theXMLTypePackage.getBoolean(), "required", "true", 0, 1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$ //$NON-NLS-2$
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSectionType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, SectionType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of ContentType.section. It is transient and not composite, so it is never
		// written and owns nothing.
		initEReference(getSectionType_Content(), this.getContentType(), this.getContentType_Section(), "content", null, 0, 1, SectionType.class, IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(startupSectionTypeEClass, StartupSectionType.class, "StartupSectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStartupSectionType_Item(), this.getItemType(), this.getItemType_StartupSection(), "item", null, 0, -1, StartupSectionType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStartupSectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, //$NON-NLS-1$
				StartupSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(startupSectionTypeEClass, this.getVirtualSystemCollectionType(), "getVirtualSystemCollection", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(stringMsgEClass, StringMsg.class, "StringMsg", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getStringMsg_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, StringMsg.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStringMsg_Msgid(), theXMLTypePackage.getString(), "msgid", null, 1, 1, StringMsg.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStringMsg_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, StringMsg.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of StringsType.msg. It is transient and not composite.
		initEReference(getStringMsg_Strings(), this.getStringsType(), this.getStringsType_Msg(), "strings", null, 0, 1, StringMsg.class, IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stringsTypeEClass, StringsType.class, "StringsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getStringsType_Msg(), this.getStringMsg(), this.getStringMsg_Strings(), "msg", null, 0, -1, StringsType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStringsType_FileRef(), theXMLTypePackage.getString(), "fileRef", null, 0, 1, StringsType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the lang type of the XML namespace package. Its annotation uses the XML
		// namespace, so it is read and written as xml:lang.
		initEAttribute(getStringsType_Lang(), theXMLNamespacePackage.getLangType(), "lang", null, 0, 1, StringsType.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStringsType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, StringsType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of EnvelopeType.strings. It is transient and not composite.
		initEReference(getStringsType_Envelope(), this.getEnvelopeType(), this.getEnvelopeType_Strings(), "envelope", null, 0, 1, StringsType.class, IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(virtualDiskDescTypeEClass, VirtualDiskDescType.class, "VirtualDiskDescType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Capacity is a required string, not a number. NonNegativeCapacity is declared for it on
		// the class.
		initEAttribute(getVirtualDiskDescType_Capacity(), theXMLTypePackage.getString(), "capacity", null, 1, 1, VirtualDiskDescType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by CapacityAllocationUnitsType. It reads as Bytes when unset.
		initEAttribute(getVirtualDiskDescType_CapacityAllocationUnits(), this.getCapacityAllocationUnitsType(), "capacityAllocationUnits", "Bytes", 0, 1, //$NON-NLS-1$ //$NON-NLS-2$
				VirtualDiskDescType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVirtualDiskDescType_DiskId(), theXMLTypePackage.getString(), "diskId", null, 1, 1, VirtualDiskDescType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVirtualDiskDescType_FileRef(), theXMLTypePackage.getString(), "fileRef", null, 0, 1, VirtualDiskDescType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required 1..1 yet derived and volatile, so the file is computed on access, not stored.
		// It resolves proxies and does not own the file.
		initEReference(getVirtualDiskDescType_FileReference(), this.getFileType(), null, "fileReference", null, 1, 1, VirtualDiskDescType.class, //$NON-NLS-1$
				IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getVirtualDiskDescType_Format(), theXMLTypePackage.getString(), "format", null, 1, 1, VirtualDiskDescType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVirtualDiskDescType_ParentRef(), theXMLTypePackage.getString(), "parentRef", null, 0, 1, VirtualDiskDescType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Signed long, optional and unsettable.
		initEAttribute(getVirtualDiskDescType_PopulatedSize(), theXMLTypePackage.getLong(), "populatedSize", null, 0, 1, VirtualDiskDescType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of DiskSectionType.disk. It is transient and not composite.
		initEReference(getVirtualDiskDescType_DiskSection(), this.getDiskSectionType(), this.getDiskSectionType_Disk(), "diskSection", null, 0, 1, //$NON-NLS-1$
				VirtualDiskDescType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(virtualHardwareSectionTypeEClass, VirtualHardwareSectionType.class, "VirtualHardwareSectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Zero or one System element, owned by the section. Its opposite is
		// VSSDType.virtualHardwareSection.
		initEReference(getVirtualHardwareSectionType_System(), this.getVSSDType(), this.getVSSDType_VirtualHardwareSection(), "system", null, 0, 1, //$NON-NLS-1$
				VirtualHardwareSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Zero or more RASD items, owned by the section. Its opposite is
		// RASDType.virtualHardwareSection.
		initEReference(getVirtualHardwareSectionType_Item(), this.getRASDType(), this.getRASDType_VirtualHardwareSection(), "item", null, 0, -1, //$NON-NLS-1$
				VirtualHardwareSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Default empty string and unsettable.
		initEAttribute(getVirtualHardwareSectionType_Transport(), theXMLTypePackage.getString(), "transport", "", 0, 1, VirtualHardwareSectionType.class, //$NON-NLS-1$ //$NON-NLS-2$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVirtualHardwareSectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, //$NON-NLS-1$
				VirtualHardwareSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(virtualHardwareSectionTypeEClass, this.getVirtualSystemType(), "getVirtualSystem", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(virtualSystemCollectionTypeEClass, VirtualSystemCollectionType.class, "VirtualSystemCollectionType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Unbounded here, unlike the single content group of the envelope.
		initEAttribute(getVirtualSystemCollectionType_ContentGroup(), ecorePackage.getEFeatureMapEntry(), "contentGroup", null, 0, -1, //$NON-NLS-1$
				VirtualSystemCollectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Derived from contentGroup. It is composite, so nested content is owned through that map.
		initEReference(getVirtualSystemCollectionType_Content(), this.getContentType(), null, "content", null, 0, -1, VirtualSystemCollectionType.class, //$NON-NLS-1$
				IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// A derived, volatile look-up that resolves proxies. It stores nothing.
		initEReference(getVirtualSystemCollectionType_ResourceAllocationSection(), this.getResourceAllocationSectionType(), null,
				"resourceAllocationSection", null, 0, 1, VirtualSystemCollectionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, //$NON-NLS-1$
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getVirtualSystemCollectionType_StartupSection(), this.getStartupSectionType(), null, "startupSection", null, 0, 1, //$NON-NLS-1$
				VirtualSystemCollectionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);
		initEAttribute(getVirtualSystemCollectionType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, //$NON-NLS-1$
				VirtualSystemCollectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(virtualSystemTypeEClass, VirtualSystemType.class, "VirtualSystemType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getVirtualSystemType_InstallSection(), this.getInstallSectionType(), null, "installSection", null, 0, 1, VirtualSystemType.class, //$NON-NLS-1$
				IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getVirtualSystemType_OperatingSystemSection(), this.getOperatingSystemSectionType(), null, "operatingSystemSection", null, 0, 1, //$NON-NLS-1$
				VirtualSystemType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED,
				IS_ORDERED);
		initEReference(getVirtualSystemType_VirtualHardwareSection(), this.getVirtualHardwareSectionType(), null, "virtualHardwareSection", null, 0, 1, //$NON-NLS-1$
				VirtualSystemType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getVirtualSystemType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, VirtualSystemType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(virtualSystemTypeEClass, this.getVirtualSystemCollectionType(), "getVirtualSystemCollection", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(vssdTypeEClass, VSSDType.class, "VSSDType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getVSSDType_AnyAttribute1(), ecorePackage.getEFeatureMapEntry(), "anyAttribute1", null, 0, -1, VSSDType.class, !IS_TRANSIENT, //$NON-NLS-1$
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of VirtualHardwareSectionType.system. It is transient and not composite.
		initEReference(getVSSDType_VirtualHardwareSection(), this.getVirtualHardwareSectionType(), this.getVirtualHardwareSectionType_System(),
				"virtualHardwareSection", null, 0, 1, VSSDType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, //$NON-NLS-1$
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(capacityAllocationUnitsTypeEEnum, CapacityAllocationUnitsType.class, "CapacityAllocationUnitsType"); //$NON-NLS-1$
		// Literals are added in enum order, and that is the order getELiterals returns. Reordering
		// these calls changes it.
		addEEnumLiteral(capacityAllocationUnitsTypeEEnum, CapacityAllocationUnitsType.BYTES);
		addEEnumLiteral(capacityAllocationUnitsTypeEEnum, CapacityAllocationUnitsType.KILO_BYTES);
		addEEnumLiteral(capacityAllocationUnitsTypeEEnum, CapacityAllocationUnitsType.MEGA_BYTES);
		addEEnumLiteral(capacityAllocationUnitsTypeEEnum, CapacityAllocationUnitsType.GIGA_BYTES);

		initEEnum(compressionTypesEEnum, CompressionTypes.class, "CompressionTypes"); //$NON-NLS-1$
		addEEnumLiteral(compressionTypesEEnum, CompressionTypes.IDENTITYTYPE);
		addEEnumLiteral(compressionTypesEEnum, CompressionTypes.GZIPTYPE);

		initEEnum(operatingSystemTypesEEnum, OperatingSystemTypes.class, "OperatingSystemTypes"); //$NON-NLS-1$
		// One literal per constant, A0 through A77, 78 in all.
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A0);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A1);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A2);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A3);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A4);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A5);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A6);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A7);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A8);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A9);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A10);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A11);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A12);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A13);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A14);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A15);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A16);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A17);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A18);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A19);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A20);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A21);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A22);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A23);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A24);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A25);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A26);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A27);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A28);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A29);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A30);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A31);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A32);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A33);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A34);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A35);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A36);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A37);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A38);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A39);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A40);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A41);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A42);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A43);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A44);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A45);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A46);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A47);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A48);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A49);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A50);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A51);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A52);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A53);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A54);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A55);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A56);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A57);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A58);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A59);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A60);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A61);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A62);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A63);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A64);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A65);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A66);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A67);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A68);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A69);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A70);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A71);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A72);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A73);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A74);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A75);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A76);
		addEEnumLiteral(operatingSystemTypesEEnum, OperatingSystemTypes.A77);

		initEEnum(propertyTypeTypeEEnum, PropertyTypeType.class, "PropertyTypeType"); //$NON-NLS-1$
		// Twelve literals, one per property type.
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.STRING);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.UINT8);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.SINT8);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.UINT16);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.SINT16);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.UINT32);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.SINT32);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.UINT64);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.SINT64);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.BOOLEAN);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.REAL32);
		addEEnumLiteral(propertyTypeTypeEEnum, PropertyTypeType.REAL64);

		initEEnum(startActionTypesEEnum, StartActionTypes.class, "StartActionTypes"); //$NON-NLS-1$
		addEEnumLiteral(startActionTypesEEnum, StartActionTypes.POWER_ON_TYPE);
		addEEnumLiteral(startActionTypesEEnum, StartActionTypes.NONE_TYPE);

		initEEnum(stopActionTypesEEnum, StopActionTypes.class, "StopActionTypes"); //$NON-NLS-1$
		addEEnumLiteral(stopActionTypesEEnum, StopActionTypes.POWER_OFF_TYPE);
		addEEnumLiteral(stopActionTypesEEnum, StopActionTypes.GUEST_SHUTDOWN_TYPE);
		addEEnumLiteral(stopActionTypesEEnum, StopActionTypes.NONE_TYPE);

		// Initialize data types
		initEDataType(capacityAllocationUnitsTypeObjectEDataType, CapacityAllocationUnitsType.class, "CapacityAllocationUnitsTypeObject", //$NON-NLS-1$
				IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		// Each object data type uses the enum class as its instance class and is serializable.
		initEDataType(compressionTypesObjectEDataType, CompressionTypes.class, "CompressionTypesObject", IS_SERIALIZABLE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEDataType(operatingSystemTypesObjectEDataType, OperatingSystemTypes.class, "OperatingSystemTypesObject", IS_SERIALIZABLE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEDataType(propertyTypeTypeObjectEDataType, PropertyTypeType.class, "PropertyTypeTypeObject", IS_SERIALIZABLE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEDataType(startActionTypesObjectEDataType, StartActionTypes.class, "StartActionTypesObject", IS_SERIALIZABLE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEDataType(stopActionTypesObjectEDataType, StopActionTypes.class, "StopActionTypesObject", IS_SERIALIZABLE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://schemas.sellara.org/ovf/envelope/1"); //$NON-NLS-1$

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 *
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Each array holds key and value pairs. They map model names to XML names, element or
		// attribute kinds and namespaces, so changing a value here changes what is read and
		// written.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData"; //$NON-NLS-1$
		addAnnotation(annotationSectionTypeEClass, source, new String[] { "name", "AnnotationSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getAnnotationSectionType_Annotation(), source, new String[] { "kind", "element", "name", "Annotation", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		// Attribute wildcard accepting attributes from any namespace, processed laxly.
		addAnnotation(getAnnotationSectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(capacityAllocationUnitsTypeEEnum, source, new String[] { "name", "CapacityAllocationUnitsType" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(capacityAllocationUnitsTypeObjectEDataType, source, new String[] { "name", "CapacityAllocationUnitsType:Object", "baseType", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"CapacityAllocationUnitsType" //$NON-NLS-1$
		});
		addAnnotation(compressionTypesEEnum, source, new String[] { "name", "CompressionTypes" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(compressionTypesObjectEDataType, source, new String[] { "name", "CompressionTypes:Object", "baseType", "CompressionTypes" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(configurationTypeEClass, source, new String[] { "name", "Configuration_._type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getConfigurationType_Label(), source, new String[] { "kind", "element", "name", "Label", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getConfigurationType_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getConfigurationType_Default(), source, new String[] { "kind", "attribute", "name", "default", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getConfigurationType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		// Processing is lax here, as for every other wildcard in this package.
		addAnnotation(getConfigurationType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(contentTypeEClass, source, new String[] { "name", "Content_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getContentType_Info(), source, new String[] { "kind", "element", "name", "Info", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getContentType_Name(), source, new String[] { "kind", "element", "name", "Name", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		// Declares the group Section:group. The Section element below names this group, which is
		// what makes sectionGroup the storage for sections.
		addAnnotation(getContentType_SectionGroup(), source, new String[] { "kind", "group", "name", "Section:group", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getContentType_Section(), source, new String[] { "kind", "element", "name", "Section", "namespace", "##targetNamespace", "group", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"Section:group" //$NON-NLS-1$
		});
		// The derived annotationSection reference is given attribute kind and an XML name. Being
		// transient, it is not written.
		addAnnotation(getContentType_AnnotationSection(), source, new String[] { "kind", "attribute", "name", "annotationSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getContentType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		});
		addAnnotation(getContentType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":6", //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(deploymentOptionSectionTypeEClass, source, new String[] { "name", "DeploymentOptionSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getDeploymentOptionSectionType_Configuration(), source, new String[] { "kind", "element", "name", "Configuration", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getDeploymentOptionSectionType_DefaultConfiguration(), source, new String[] { "kind", "attribute", "name", "defaultConfiguration", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getDeploymentOptionSectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":5", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(diskSectionTypeEClass, source, new String[] { "name", "DiskSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		});
		addAnnotation(getDiskSectionType_Disk(), source, new String[] { "kind", "element", "name", "Disk", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		});
		addAnnotation(getDiskSectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		// An empty name and mixed kind mark this class as the document root.
		addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		});
		// Element wildcard that holds the root's mixed content.
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		});
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] { "kind", "attribute", "name", "xmlns:prefix" //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		});
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] { "kind", "attribute", "name", "xsi:schemaLocation" //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		});
		// The affiliation Section makes AnnotationSection substitute for the Section element, so
		// it is accepted wherever Section is. The other section elements below do the same.
		addAnnotation(getDocumentRoot_AnnotationSection(), source, new String[] { "kind", "element", "name", "AnnotationSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"##targetNamespace", "affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_Section(), source, new String[] { "kind", "element", "name", "Section", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_Content(), source, new String[] { "kind", "element", "name", "Content", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_DeploymentOptionSection(), source, new String[] { "kind", "element", "name", "DeploymentOptionSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"##targetNamespace", "affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_DiskSection(), source, new String[] { "kind", "element", "name", "DiskSection", "namespace", "##targetNamespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getDocumentRoot_Envelope(), source, new String[] { "kind", "element", "name", "Envelope", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_EulaSection(), source, new String[] { "kind", "element", "name", "EulaSection", "namespace", "##targetNamespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getDocumentRoot_InstallSection(), source, new String[] { "kind", "element", "name", "InstallSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"##targetNamespace", "affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_NetworkSection(), source, new String[] { "kind", "element", "name", "NetworkSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"##targetNamespace", "affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_OperatingSystemSection(), source, new String[] { "kind", "element", "name", "OperatingSystemSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"##targetNamespace", "affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_ProductSection(), source, new String[] { "kind", "element", "name", "ProductSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"##targetNamespace", "affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_ResourceAllocationSection(), source, new String[] { "kind", "element", "name", "ResourceAllocationSection", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"namespace", "##targetNamespace", "affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_StartupSection(), source, new String[] { "kind", "element", "name", "StartupSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"##targetNamespace", "affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_VirtualHardwareSection(), source, new String[] { "kind", "element", "name", "VirtualHardwareSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"##targetNamespace", "affiliation", "Section" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		// VirtualSystem substitutes for Content, not Section; VirtualSystemCollection below does
		// the same.
		addAnnotation(getDocumentRoot_VirtualSystem(), source, new String[] { "kind", "element", "name", "VirtualSystem", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"##targetNamespace", "affiliation", "Content" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getDocumentRoot_VirtualSystemCollection(), source, new String[] { "kind", "element", "name", "VirtualSystemCollection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"##targetNamespace", "affiliation", "Content" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(envelopeTypeEClass, source, new String[] { "name", "EnvelopeType", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getEnvelopeType_References(), source, new String[] { "kind", "element", "name", "References", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getEnvelopeType_SectionGroup(), source, new String[] { "kind", "group", "name", "Section:group", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getEnvelopeType_Section(), source, new String[] { "kind", "element", "name", "Section", "namespace", "##targetNamespace", "group", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"Section:group" //$NON-NLS-1$
		});
		// Declares Content:group. The Content element below names it, so the envelope's content is
		// stored in contentGroup.
		addAnnotation(getEnvelopeType_ContentGroup(), source, new String[] { "kind", "group", "name", "Content:group", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getEnvelopeType_Content(), source, new String[] { "kind", "element", "name", "Content", "namespace", "##targetNamespace", "group", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"Content:group" //$NON-NLS-1$
		});
		addAnnotation(getEnvelopeType_Strings(), source, new String[] { "kind", "element", "name", "Strings", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getEnvelopeType_DeploymentOptions(), source, new String[] { "kind", "attribute", "name", "deploymentOptions", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getEnvelopeType_DiskSection(), source, new String[] { "kind", "attribute", "name", "diskSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getEnvelopeType_NetworkSection(), source, new String[] { "kind", "attribute", "name", "networkSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getEnvelopeType_VirtualSystem(), source, new String[] { "kind", "attribute", "name", "virtualSystem", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getEnvelopeType_VirtualSystemCollection(), source, new String[] { "kind", "attribute", "name", "virtualSystemCollection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getEnvelopeType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":11", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(eulaSectionTypeEClass, source, new String[] { "name", "EulaSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getEulaSectionType_License(), source, new String[] { "kind", "element", "name", "License", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getEulaSectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		// Kind empty: File elements carry only attributes, no child elements or text.
		addAnnotation(fileTypeEClass, source, new String[] { "name", "File_Type", "kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getFileType_ChunkSize(), source, new String[] { "kind", "attribute", "name", "chunkSize", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getFileType_Compression(), source, new String[] { "kind", "attribute", "name", "compression", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getFileType_Href(), source, new String[] { "kind", "attribute", "name", "href", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getFileType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getFileType_Size(), source, new String[] { "kind", "attribute", "name", "size", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getFileType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":5", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(iconTypeEClass, source, new String[] { "name", "Icon_._type", "kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		});
		addAnnotation(getIconType_FileRef(), source, new String[] { "kind", "attribute", "name", "fileRef", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getIconType_Height(), source, new String[] { "kind", "attribute", "name", "height", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getIconType_MimeType(), source, new String[] { "kind", "attribute", "name", "mimeType", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getIconType_Width(), source, new String[] { "kind", "attribute", "name", "width", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getIconType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(installSectionTypeEClass, source, new String[] { "name", "InstallSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getInstallSectionType_InitialBootStopDelay(), source, new String[] { "kind", "attribute", "name", "initialBootStopDelay", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getInstallSectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		// Item elements are also empty, attributes only.
		addAnnotation(itemTypeEClass, source, new String[] { "name", "Item_._type", "kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		});
		addAnnotation(getItemType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
		});
		addAnnotation(getItemType_IdReference(), source, new String[] { "kind", "attribute", "name", "idReference", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getItemType_Order(), source, new String[] { "kind", "attribute", "name", "order", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getItemType_StartAction(), source, new String[] { "kind", "attribute", "name", "startAction", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getItemType_StartDelay(), source, new String[] { "kind", "attribute", "name", "startDelay", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getItemType_StopAction(), source, new String[] { "kind", "attribute", "name", "stopAction", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getItemType_StopDelay(), source, new String[] { "kind", "attribute", "name", "stopDelay", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getItemType_WaitingForGuest(), source, new String[] { "kind", "attribute", "name", "waitingForGuest", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getItemType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":8", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		// Simple content: the element's text is held in the value feature.
		addAnnotation(msgTypeEClass, source, new String[] { "name", "Msg_Type", "kind", "simple" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getMsgType_Value(), source, new String[] { "name", ":0", "kind", "simple" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getMsgType_Msgid(), source, new String[] { "kind", "attribute", "name", "msgid", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getMsgType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":2", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(networkSectionTypeEClass, source, new String[] { "name", "NetworkSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getNetworkSectionType_Network(), source, new String[] { "kind", "element", "name", "Network", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
		});
		addAnnotation(getNetworkSectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(networkTypeEClass, source, new String[] { "name", "Network_._type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getNetworkType_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getNetworkType_Name(), source, new String[] { "kind", "attribute", "name", "name", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
		});
		addAnnotation(getNetworkType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":2", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(operatingSystemSectionTypeEClass, source, new String[] { "name", "OperatingSystemSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getOperatingSystemSectionType_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getOperatingSystemSectionType_Id(), source, new String[] { "kind", "attribute", "name", "id", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
		});
		addAnnotation(getOperatingSystemSectionType_Version(), source, new String[] { "kind", "attribute", "name", "version", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getOperatingSystemSectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":6", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(operatingSystemTypesEEnum, source, new String[] { "name", "OperatingSystemTypes" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(operatingSystemTypesObjectEDataType, source, new String[] { "name", "OperatingSystemTypes:Object", "baseType", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"OperatingSystemTypes" //$NON-NLS-1$
		});
		addAnnotation(productSectionTypeEClass, source, new String[] { "name", "ProductSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getProductSectionType_Product(), source, new String[] { "kind", "element", "name", "Product", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getProductSectionType_Vendor(), source, new String[] { "kind", "element", "name", "Vendor", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getProductSectionType_Version(), source, new String[] { "kind", "element", "name", "Version", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getProductSectionType_FullVersion(), source, new String[] { "kind", "element", "name", "FullVersion", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getProductSectionType_ProductUrl(), source, new String[] { "kind", "element", "name", "ProductUrl", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getProductSectionType_VendorUrl(), source, new String[] { "kind", "element", "name", "VendorUrl", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getProductSectionType_AppUrl(), source, new String[] { "kind", "element", "name", "AppUrl", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getProductSectionType_Icon(), source, new String[] { "kind", "element", "name", "Icon", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		// Group group:11 collects Category and Property. Their group keys below are written as
		// #group:11.
		addAnnotation(getProductSectionType_Group(), source, new String[] { "kind", "group", "name", "group:11" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getProductSectionType_Category(), source, new String[] { "kind", "element", "name", "Category", "namespace", "##targetNamespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"group", "#group:11" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getProductSectionType_Property(), source, new String[] { "kind", "element", "name", "Property", "namespace", "##targetNamespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"group", "#group:11" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getProductSectionType_Class(), source, new String[] { "kind", "attribute", "name", "class", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getProductSectionType_Instance(), source, new String[] { "kind", "attribute", "name", "instance", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getProductSectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":16", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(propertyConfigurationValueTypeEClass, source, new String[] { "name", "PropertyConfigurationValue_Type", "kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getPropertyConfigurationValueType_Configuration(), source, new String[] { "kind", "attribute", "name", "configuration", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getPropertyConfigurationValueType_Value(), source, new String[] { "kind", "attribute", "name", "value", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(propertyTypeEClass, source, new String[] { "name", "Property_._type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getPropertyType_Label(), source, new String[] { "kind", "element", "name", "Label", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getPropertyType_Description(), source, new String[] { "kind", "element", "name", "Description", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getPropertyType_Value(), source, new String[] { "kind", "element", "name", "Value", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getPropertyType_Key(), source, new String[] { "kind", "attribute", "name", "key", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getPropertyType_Qualifiers(), source, new String[] { "kind", "attribute", "name", "qualifiers", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getPropertyType_Type(), source, new String[] { "kind", "attribute", "name", "type", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getPropertyType_UserConfigurable(), source, new String[] { "kind", "attribute", "name", "userConfigurable", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		// Model name value1, XML attribute name value. The Value child element above keeps its
		// capital V.
		addAnnotation(getPropertyType_Value1(), source, new String[] { "kind", "attribute", "name", "value", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getPropertyType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":8", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(propertyTypeTypeEEnum, source, new String[] { "name", "PropertyTypeType" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(propertyTypeTypeObjectEDataType, source, new String[] { "name", "PropertyTypeType:Object", "baseType", "PropertyTypeType" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(rasdTypeEClass, source, new String[] { "name", "RASD_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getRASDType_Bound(), source, new String[] { "kind", "attribute", "name", "bound", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getRASDType_Configuration(), source, new String[] { "kind", "attribute", "name", "configuration", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getRASDType_Required(), source, new String[] { "kind", "attribute", "name", "required", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getRASDType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":30", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(referencesTypeEClass, source, new String[] { "name", "References_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getReferencesType_File(), source, new String[] { "kind", "element", "name", "File", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getReferencesType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(resourceAllocationSectionTypeEClass, source, new String[] { "name", "ResourceAllocationSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getResourceAllocationSectionType_Item(), source, new String[] { "kind", "element", "name", "Item", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(sectionTypeEClass, source, new String[] { "name", "Section_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getSectionType_Info(), source, new String[] { "kind", "element", "name", "Info", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getSectionType_Required(), source, new String[] { "kind", "attribute", "name", "required", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getSectionType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":2", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(startActionTypesEEnum, source, new String[] { "name", "StartActionTypes" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(startActionTypesObjectEDataType, source, new String[] { "name", "StartActionTypes:Object", "baseType", "StartActionTypes" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(startupSectionTypeEClass, source, new String[] { "name", "StartupSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getStartupSectionType_Item(), source, new String[] { "kind", "element", "name", "Item", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getStartupSectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":4", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(stopActionTypesEEnum, source, new String[] { "name", "StopActionTypes" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(stopActionTypesObjectEDataType, source, new String[] { "name", "StopActionTypes:Object", "baseType", "StopActionTypes" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		// StringMsg is also simple content, with its text in value.
		addAnnotation(stringMsgEClass, source, new String[] { "name", "Msg_._type", "kind", "simple" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getStringMsg_Value(), source, new String[] { "name", ":0", "kind", "simple" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getStringMsg_Msgid(), source, new String[] { "kind", "attribute", "name", "msgid", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getStringMsg_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":2", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(stringsTypeEClass, source, new String[] { "name", "Strings_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getStringsType_Msg(), source, new String[] { "kind", "element", "name", "Msg", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getStringsType_FileRef(), source, new String[] { "kind", "attribute", "name", "fileRef", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		// The namespace here is the XML namespace, not the OVF target namespace.
		addAnnotation(getStringsType_Lang(), source, new String[] { "kind", "attribute", "name", "lang", "namespace", "http://www.w3.org/XML/1998/namespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getStringsType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":3", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(virtualDiskDescTypeEClass, source, new String[] { "name", "VirtualDiskDesc_Type", "kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getVirtualDiskDescType_Capacity(), source, new String[] { "kind", "attribute", "name", "capacity", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getVirtualDiskDescType_CapacityAllocationUnits(), source, new String[] { "kind", "attribute", "name", "capacityAllocationUnits", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getVirtualDiskDescType_DiskId(), source, new String[] { "kind", "attribute", "name", "diskId", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getVirtualDiskDescType_FileRef(), source, new String[] { "kind", "attribute", "name", "fileRef", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getVirtualDiskDescType_FileReference(), source, new String[] { "kind", "attribute", "name", "fileReference", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getVirtualDiskDescType_Format(), source, new String[] { "kind", "attribute", "name", "format", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getVirtualDiskDescType_ParentRef(), source, new String[] { "kind", "attribute", "name", "parentRef", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getVirtualDiskDescType_PopulatedSize(), source, new String[] { "kind", "attribute", "name", "populatedSize", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(virtualHardwareSectionTypeEClass, source, new String[] { "name", "VirtualHardwareSection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getVirtualHardwareSectionType_System(), source, new String[] { "kind", "element", "name", "System", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getVirtualHardwareSectionType_Item(), source, new String[] { "kind", "element", "name", "Item", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getVirtualHardwareSectionType_Transport(), source, new String[] { "kind", "attribute", "name", "transport", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		});
		addAnnotation(getVirtualHardwareSectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				":6", "processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(virtualSystemCollectionTypeEClass, source, new String[] { "name", "VirtualSystemCollection_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getVirtualSystemCollectionType_ContentGroup(), source, new String[] { "kind", "group", "name", "Content:group", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getVirtualSystemCollectionType_Content(), source, new String[] { "kind", "element", "name", "Content", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace", "group", "Content:group" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getVirtualSystemCollectionType_ResourceAllocationSection(), source, new String[] { "kind", "attribute", "name", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"resourceAllocationSection", "namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getVirtualSystemCollectionType_StartupSection(), source, new String[] { "kind", "attribute", "name", "startupSection", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getVirtualSystemCollectionType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				":11", "processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(virtualSystemTypeEClass, source, new String[] { "name", "VirtualSystem_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getVirtualSystemType_InstallSection(), source, new String[] { "kind", "attribute", "name", "installSection", "namespace", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"##targetNamespace" //$NON-NLS-1$
		});
		addAnnotation(getVirtualSystemType_OperatingSystemSection(), source, new String[] { "kind", "attribute", "name", "operatingSystemSection", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getVirtualSystemType_VirtualHardwareSection(), source, new String[] { "kind", "attribute", "name", "virtualHardwareSection", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getVirtualSystemType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":10", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(vssdTypeEClass, source, new String[] { "name", "VSSD_Type", "kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		});
		addAnnotation(getVSSDType_AnyAttribute1(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":26", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
				"processing", "lax" //$NON-NLS-1$ //$NON-NLS-2$
		});
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 *
	 */
	protected void createEcoreAnnotations() {
		// Each class lists its named constraints under the constraints key, separated by spaces.
		String source = "http://www.eclipse.org/emf/2002/Ecore"; //$NON-NLS-1$
		addAnnotation(deploymentOptionSectionTypeEClass, source, new String[] { "constraints", "ConfigurationIdUnique ConfigurationDefaultTrueUnique" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(diskSectionTypeEClass, source, new String[] { "constraints", "DiskIdUnique" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(envelopeTypeEClass, source, new String[] { "constraints", "SectionsAllowed ContentRequired" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(fileTypeEClass, source, new String[] { "constraints", "NonNegativeChunkSize NonNegativeSize" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(itemTypeEClass, source, new String[] { "constraints", "NonNegativeOrder NonNegativeStartDelay NonNegativeStopDelay" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(referencesTypeEClass, source, new String[] { "constraints", "FileIdUnique" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(startupSectionTypeEClass, source, new String[] { "constraints", "ItemTypeIdUnique" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(virtualDiskDescTypeEClass, source, new String[] { "constraints", "NonNegativeCapacity NonNegativePopulatedSize" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(virtualHardwareSectionTypeEClass, source, new String[] { "constraints", "RasdInstanceIDUnique" //$NON-NLS-1$ //$NON-NLS-2$
		});
		// VirtualSystemCollectionType and VirtualSystemType declare the same two constraint names.
		addAnnotation(virtualSystemCollectionTypeEClass, source, new String[] { "constraints", "ProductClassInstanceUnique SectionsAllowed" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(virtualSystemTypeEClass, source, new String[] { "constraints", "ProductClassInstanceUnique SectionsAllowed" //$NON-NLS-1$ //$NON-NLS-2$
		});
	}

} //EnvelopePackageImpl
