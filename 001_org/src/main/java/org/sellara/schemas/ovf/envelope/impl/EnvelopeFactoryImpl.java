package org.sellara.schemas.ovf.envelope.impl;

import org.sellara.schemas.ovf.envelope.AnnotationSectionType;
import org.sellara.schemas.ovf.envelope.CapacityAllocationUnitsType;
import org.sellara.schemas.ovf.envelope.CompressionTypes;
import org.sellara.schemas.ovf.envelope.ConfigurationType;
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
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * @generated
 */
public class EnvelopeFactoryImpl extends EFactoryImpl implements EnvelopeFactory {
    /**
     * @generated
     */
    static String copyright() {
        return "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$
    }

    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static EnvelopeFactory init() {
        try {
            EnvelopeFactory theEnvelopeFactory = (EnvelopeFactory)EPackage.Registry.INSTANCE.getEFactory("http://schemas.sellara.org/ovf/envelope/1"); //$NON-NLS-1$ 
            if (theEnvelopeFactory != null) {
                return theEnvelopeFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new EnvelopeFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EnvelopeFactoryImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case 0: return createAnnotationSectionType();
            case 1: return createConfigurationType();
            case 3: return createDeploymentOptionSectionType();
            case 4: return createDiskSectionType();
            case 5: return createDocumentRoot();
            case 6: return createEnvelopeType();
            case 7: return createEulaSectionType();
            case 8: return createFileType();
            case 9: return createIconType();
            case 10: return createInstallSectionType();
            case 11: return createItemType();
            case 12: return createMsgType();
            case 13: return createNetworkSectionType();
            case 14: return createNetworkType();
            case 15: return createOperatingSystemSectionType();
            case 16: return createProductSectionType();
            case 17: return createPropertyConfigurationValueType();
            case 18: return createPropertyType();
            case 19: return createRASDType();
            case 20: return createReferencesType();
            case 21: return createResourceAllocationSectionType();
            case 23: return createStartupSectionType();
            case 24: return createStringMsg();
            case 25: return createStringsType();
            case 26: return createVirtualDiskDescType();
            case 27: return createVirtualHardwareSectionType();
            case 28: return createVirtualSystemCollectionType();
            case 29: return createVirtualSystemType();
            case 30: return createVSSDType();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case 31:
                return createCompressionTypesFromString(eDataType, initialValue);
            case 32:
                return createOperatingSystemTypesFromString(eDataType, initialValue);
            case 33:
                return createPropertyTypeTypeFromString(eDataType, initialValue);
            case 34:
                return createStartActionTypesFromString(eDataType, initialValue);
            case 35:
                return createStopActionTypesFromString(eDataType, initialValue);
            case 36:
                return createCapacityAllocationUnitsTypeFromString(eDataType, initialValue);
            case 37:
                return createCompressionTypesObjectFromString(eDataType, initialValue);
            case 38:
                return createOperatingSystemTypesObjectFromString(eDataType, initialValue);
            case 39:
                return createPropertyTypeTypeObjectFromString(eDataType, initialValue);
            case 40:
                return createStartActionTypesObjectFromString(eDataType, initialValue);
            case 41:
                return createStopActionTypesObjectFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case 31:
                return convertCompressionTypesToString(eDataType, instanceValue);
            case 32:
                return convertOperatingSystemTypesToString(eDataType, instanceValue);
            case 33:
                return convertPropertyTypeTypeToString(eDataType, instanceValue);
            case 34:
                return convertStartActionTypesToString(eDataType, instanceValue);
            case 35:
                return convertStopActionTypesToString(eDataType, instanceValue);
            case 36:
                return convertCapacityAllocationUnitsTypeToString(eDataType, instanceValue);
            case 37:
                return convertCompressionTypesObjectToString(eDataType, instanceValue);
            case 38:
                return convertOperatingSystemTypesObjectToString(eDataType, instanceValue);
            case 39:
                return convertPropertyTypeTypeObjectToString(eDataType, instanceValue);
            case 40:
                return convertStartActionTypesObjectToString(eDataType, instanceValue);
            case 41:
                return convertStopActionTypesObjectToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public AnnotationSectionType createAnnotationSectionType() {
        AnnotationSectionTypeImpl annotationSectionType = new AnnotationSectionTypeImpl();
        return annotationSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ConfigurationType createConfigurationType() {
        ConfigurationTypeImpl configurationType = new ConfigurationTypeImpl();
        return configurationType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DeploymentOptionSectionType createDeploymentOptionSectionType() {
        DeploymentOptionSectionTypeImpl deploymentOptionSectionType = new DeploymentOptionSectionTypeImpl();
        return deploymentOptionSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DiskSectionType createDiskSectionType() {
        DiskSectionTypeImpl diskSectionType = new DiskSectionTypeImpl();
        return diskSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DocumentRoot createDocumentRoot() {
        DocumentRootImpl documentRoot = new DocumentRootImpl();
        return documentRoot;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EnvelopeType createEnvelopeType() {
        EnvelopeTypeImpl envelopeType = new EnvelopeTypeImpl();
        return envelopeType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EulaSectionType createEulaSectionType() {
        EulaSectionTypeImpl eulaSectionType = new EulaSectionTypeImpl();
        return eulaSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public FileType createFileType() {
        FileTypeImpl fileType = new FileTypeImpl();
        return fileType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public IconType createIconType() {
        IconTypeImpl iconType = new IconTypeImpl();
        return iconType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public InstallSectionType createInstallSectionType() {
        InstallSectionTypeImpl installSectionType = new InstallSectionTypeImpl();
        return installSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ItemType createItemType() {
        ItemTypeImpl itemType = new ItemTypeImpl();
        return itemType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public MsgType createMsgType() {
        MsgTypeImpl msgType = new MsgTypeImpl();
        return msgType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NetworkSectionType createNetworkSectionType() {
        NetworkSectionTypeImpl networkSectionType = new NetworkSectionTypeImpl();
        return networkSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NetworkType createNetworkType() {
        NetworkTypeImpl networkType = new NetworkTypeImpl();
        return networkType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public OperatingSystemSectionType createOperatingSystemSectionType() {
        OperatingSystemSectionTypeImpl operatingSystemSectionType = new OperatingSystemSectionTypeImpl();
        return operatingSystemSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ProductSectionType createProductSectionType() {
        ProductSectionTypeImpl productSectionType = new ProductSectionTypeImpl();
        return productSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PropertyConfigurationValueType createPropertyConfigurationValueType() {
        PropertyConfigurationValueTypeImpl propertyConfigurationValueType = new PropertyConfigurationValueTypeImpl();
        return propertyConfigurationValueType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PropertyType createPropertyType() {
        PropertyTypeImpl propertyType = new PropertyTypeImpl();
        return propertyType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public RASDType createRASDType() {
        RASDTypeImpl rasdType = new RASDTypeImpl();
        return rasdType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ReferencesType createReferencesType() {
        ReferencesTypeImpl referencesType = new ReferencesTypeImpl();
        return referencesType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ResourceAllocationSectionType createResourceAllocationSectionType() {
        ResourceAllocationSectionTypeImpl resourceAllocationSectionType = new ResourceAllocationSectionTypeImpl();
        return resourceAllocationSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public StartupSectionType createStartupSectionType() {
        StartupSectionTypeImpl startupSectionType = new StartupSectionTypeImpl();
        return startupSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public StringMsg createStringMsg() {
        StringMsgImpl stringMsg = new StringMsgImpl();
        return stringMsg;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public StringsType createStringsType() {
        StringsTypeImpl stringsType = new StringsTypeImpl();
        return stringsType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public VirtualDiskDescType createVirtualDiskDescType() {
        VirtualDiskDescTypeImpl virtualDiskDescType = new VirtualDiskDescTypeImpl();
        return virtualDiskDescType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public VirtualHardwareSectionType createVirtualHardwareSectionType() {
        VirtualHardwareSectionTypeImpl virtualHardwareSectionType = new VirtualHardwareSectionTypeImpl();
        return virtualHardwareSectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public VirtualSystemCollectionType createVirtualSystemCollectionType() {
        VirtualSystemCollectionTypeImpl virtualSystemCollectionType = new VirtualSystemCollectionTypeImpl();
        return virtualSystemCollectionType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public VirtualSystemType createVirtualSystemType() {
        VirtualSystemTypeImpl virtualSystemType = new VirtualSystemTypeImpl();
        return virtualSystemType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public VSSDType createVSSDType() {
        VSSDTypeImpl vssdType = new VSSDTypeImpl();
        return vssdType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public CompressionTypes createCompressionTypesFromString(EDataType eDataType, String initialValue) {
        CompressionTypes result = CompressionTypes.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertCompressionTypesToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public OperatingSystemTypes createOperatingSystemTypesFromString(EDataType eDataType, String initialValue) {
        OperatingSystemTypes result = OperatingSystemTypes.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertOperatingSystemTypesToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PropertyTypeType createPropertyTypeTypeFromString(EDataType eDataType, String initialValue) {
        PropertyTypeType result = PropertyTypeType.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertPropertyTypeTypeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public StartActionTypes createStartActionTypesFromString(EDataType eDataType, String initialValue) {
        StartActionTypes result = StartActionTypes.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertStartActionTypesToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public StopActionTypes createStopActionTypesFromString(EDataType eDataType, String initialValue) {
        StopActionTypes result = StopActionTypes.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertStopActionTypesToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public CapacityAllocationUnitsType createCapacityAllocationUnitsTypeFromString(EDataType eDataType, String initialValue) {
        return (CapacityAllocationUnitsType)new CapacityAllocationUnitsTypeImpl(initialValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertCapacityAllocationUnitsTypeToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public CompressionTypes createCompressionTypesObjectFromString(EDataType eDataType, String initialValue) {
        return createCompressionTypesFromString(EnvelopePackage.Literals.COMPRESSION_TYPES, initialValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertCompressionTypesObjectToString(EDataType eDataType, Object instanceValue) {
        return convertCompressionTypesToString(EnvelopePackage.Literals.COMPRESSION_TYPES, instanceValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public OperatingSystemTypes createOperatingSystemTypesObjectFromString(EDataType eDataType, String initialValue) {
        return createOperatingSystemTypesFromString(EnvelopePackage.Literals.OPERATING_SYSTEM_TYPES, initialValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertOperatingSystemTypesObjectToString(EDataType eDataType, Object instanceValue) {
        return convertOperatingSystemTypesToString(EnvelopePackage.Literals.OPERATING_SYSTEM_TYPES, instanceValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PropertyTypeType createPropertyTypeTypeObjectFromString(EDataType eDataType, String initialValue) {
        return createPropertyTypeTypeFromString(EnvelopePackage.Literals.PROPERTY_TYPE_TYPE, initialValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertPropertyTypeTypeObjectToString(EDataType eDataType, Object instanceValue) {
        return convertPropertyTypeTypeToString(EnvelopePackage.Literals.PROPERTY_TYPE_TYPE, instanceValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public StartActionTypes createStartActionTypesObjectFromString(EDataType eDataType, String initialValue) {
        return createStartActionTypesFromString(EnvelopePackage.Literals.START_ACTION_TYPES, initialValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertStartActionTypesObjectToString(EDataType eDataType, Object instanceValue) {
        return convertStartActionTypesToString(EnvelopePackage.Literals.START_ACTION_TYPES, instanceValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public StopActionTypes createStopActionTypesObjectFromString(EDataType eDataType, String initialValue) {
        return createStopActionTypesFromString(EnvelopePackage.Literals.STOP_ACTION_TYPES, initialValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertStopActionTypesObjectToString(EDataType eDataType, Object instanceValue) {
        return convertStopActionTypesToString(EnvelopePackage.Literals.STOP_ACTION_TYPES, instanceValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EnvelopePackage getEnvelopePackage() {
        return (EnvelopePackage)getEPackage();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @deprecated
     * @generated
     */
    @Deprecated
    public static EnvelopePackage getPackage() {
        return EnvelopePackage.eINSTANCE;
    }

	/**
	 * @generated
	 */
	public MsgType createMsgTypeFromString(String value) {
		return createMsgTypeFromString(null, value);
	}

	/**
	 * @generated
	 */
	public MsgType createMsgTypeFromString(String msgid, String value) {
		MsgType object = createMsgType();
		object.setMsgid(msgid);
		object.setValue(value);		
		return object; 
	}

	/**
	 * @generated
	 */
	public CapacityAllocationUnitsType createCapacityAllocationUnitsType(
			String value) {
        return (CapacityAllocationUnitsType)new CapacityAllocationUnitsTypeImpl(value);
	}

} //EnvelopeFactoryImpl
