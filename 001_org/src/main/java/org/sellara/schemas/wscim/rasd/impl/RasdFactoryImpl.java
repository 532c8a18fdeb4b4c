package org.sellara.schemas.wscim.rasd.impl;

import org.sellara.schemas.wscim.rasd.AllocationUnitsType;
import org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType;
import org.sellara.schemas.wscim.rasd.CaptionType;
import org.sellara.schemas.wscim.rasd.ChangeableTypeType;
import org.sellara.schemas.wscim.rasd.ChangeableTypeTypeBase;
import org.sellara.schemas.wscim.rasd.ConsumerVisibilityType;
import org.sellara.schemas.wscim.rasd.DocumentRoot;
import org.sellara.schemas.wscim.rasd.HostResource;
import org.sellara.schemas.wscim.rasd.MappingBehaviorType;
import org.sellara.schemas.wscim.rasd.RasdFactory;
import org.sellara.schemas.wscim.rasd.RasdPackage;
import org.sellara.schemas.wscim.rasd.ResourceTypeType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class RasdFactoryImpl extends EFactoryImpl implements RasdFactory {
	static String
	copyright()
	{
	    return "\n" +
	           "\nLicensed Materials - Property of Northwind Software" +
	           "\nProgram License Number: " +
	           "L-LHIH-7RRKU8" +
	           "\n" +
	           "(C) Copyright Northwind Software " +
	           "2009" +
	           ". All Rights Reserved." +
	           "\nUS Government Users Restricted Rights - Use, duplication or" +
	           "\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Software" +
	           "\n\n";
	}
	
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static RasdFactory init() {
		try {
			RasdFactory theRasdFactory = (RasdFactory)EPackage.Registry.INSTANCE.getEFactory("http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/CIM_ResourceAllocationSettingData"); 
			if (theRasdFactory != null) {
				return theRasdFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RasdFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RasdFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createAllocationUnitsType();
			case 1: return createCaptionType();
			case 2: return createChangeableTypeType();
			case 3: return createCIMResourceAllocationSettingDataType();
			case 4: return createConsumerVisibilityType();
			case 5: return createDocumentRoot();
			case 6: return createHostResource();
			case 8: return createMappingBehaviorType();
			case 9: return createResourceTypeType();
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
			case 10:
				return createChangeableTypeTypeBaseFromString(eDataType, initialValue);
			case 11:
				return createCaptionTypeBaseFromString(eDataType, initialValue);
			case 12:
				return createChangeableTypeTypeBaseObjectFromString(eDataType, initialValue);
			case 13:
				return createConsumerVisibilityTypeBaseFromString(eDataType, initialValue);
			case 14:
				return createConsumerVisibilityTypeBaseBaseFromString(eDataType, initialValue);
			case 15:
				return createMappingBehaviorTypeBaseFromString(eDataType, initialValue);
			case 16:
				return createMappingBehaviorTypeBaseBaseFromString(eDataType, initialValue);
			case 17:
				return createResourceTypeTypeBaseFromString(eDataType, initialValue);
			case 18:
				return createResourceTypeTypeBaseBaseFromString(eDataType, initialValue);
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
			case 10:
				return convertChangeableTypeTypeBaseToString(eDataType, instanceValue);
			case 11:
				return convertCaptionTypeBaseToString(eDataType, instanceValue);
			case 12:
				return convertChangeableTypeTypeBaseObjectToString(eDataType, instanceValue);
			case 13:
				return convertConsumerVisibilityTypeBaseToString(eDataType, instanceValue);
			case 14:
				return convertConsumerVisibilityTypeBaseBaseToString(eDataType, instanceValue);
			case 15:
				return convertMappingBehaviorTypeBaseToString(eDataType, instanceValue);
			case 16:
				return convertMappingBehaviorTypeBaseBaseToString(eDataType, instanceValue);
			case 17:
				return convertResourceTypeTypeBaseToString(eDataType, instanceValue);
			case 18:
				return convertResourceTypeTypeBaseBaseToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AllocationUnitsType createAllocationUnitsType() {
		AllocationUnitsTypeImpl allocationUnitsType = new AllocationUnitsTypeImpl();
		return allocationUnitsType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CaptionType createCaptionType() {
		CaptionTypeImpl captionType = new CaptionTypeImpl();
		return captionType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ChangeableTypeType createChangeableTypeType() {
		ChangeableTypeTypeImpl changeableTypeType = new ChangeableTypeTypeImpl();
		return changeableTypeType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CIMResourceAllocationSettingDataType createCIMResourceAllocationSettingDataType() {
		CIMResourceAllocationSettingDataTypeImpl cimResourceAllocationSettingDataType = new CIMResourceAllocationSettingDataTypeImpl();
		return cimResourceAllocationSettingDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConsumerVisibilityType createConsumerVisibilityType() {
		ConsumerVisibilityTypeImpl consumerVisibilityType = new ConsumerVisibilityTypeImpl();
		return consumerVisibilityType;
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
	public MappingBehaviorType createMappingBehaviorType() {
		MappingBehaviorTypeImpl mappingBehaviorType = new MappingBehaviorTypeImpl();
		return mappingBehaviorType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceTypeType createResourceTypeType() {
		ResourceTypeTypeImpl resourceTypeType = new ResourceTypeTypeImpl();
		return resourceTypeType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public HostResource createHostResource() {
		HostResourceImpl hostResource = new HostResourceImpl();
		return hostResource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ChangeableTypeTypeBase createChangeableTypeTypeBaseFromString(EDataType eDataType, String initialValue) {
		ChangeableTypeTypeBase result = ChangeableTypeTypeBase.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertChangeableTypeTypeBaseToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String createCaptionTypeBaseFromString(EDataType eDataType, String initialValue) {
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertCaptionTypeBaseToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ChangeableTypeTypeBase createChangeableTypeTypeBaseObjectFromString(EDataType eDataType, String initialValue) {
		return createChangeableTypeTypeBaseFromString(RasdPackage.Literals.CHANGEABLE_TYPE_TYPE_BASE, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertChangeableTypeTypeBaseObjectToString(EDataType eDataType, Object instanceValue) {
		return convertChangeableTypeTypeBaseToString(RasdPackage.Literals.CHANGEABLE_TYPE_TYPE_BASE, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Integer createConsumerVisibilityTypeBaseFromString(EDataType eDataType, String initialValue) {
		return (Integer)super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertConsumerVisibilityTypeBaseToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Integer createConsumerVisibilityTypeBaseBaseFromString(EDataType eDataType, String initialValue) {
		return (Integer)super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertConsumerVisibilityTypeBaseBaseToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Integer createMappingBehaviorTypeBaseFromString(EDataType eDataType, String initialValue) {
		return (Integer)super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertMappingBehaviorTypeBaseToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Integer createMappingBehaviorTypeBaseBaseFromString(EDataType eDataType, String initialValue) {
		return (Integer)super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertMappingBehaviorTypeBaseBaseToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Integer createResourceTypeTypeBaseFromString(EDataType eDataType, String initialValue) {
		return (Integer)super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertResourceTypeTypeBaseToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Integer createResourceTypeTypeBaseBaseFromString(EDataType eDataType, String initialValue) {
		return (Integer)super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertResourceTypeTypeBaseBaseToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RasdPackage getRasdPackage() {
		return (RasdPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static RasdPackage getPackage() {
		return RasdPackage.eINSTANCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceTypeType createResourceTypeTypeFromObject(Object value) {
		ResourceTypeType object = createResourceTypeType();
		object.setValue(value);
		return object;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AllocationUnitsType createAllocationUnitsTypeFromString(String value) {
	    AllocationUnitsType result = createAllocationUnitsType();
	    result.setValue(value);
	    return result;
	}

} //RasdFactoryImpl
