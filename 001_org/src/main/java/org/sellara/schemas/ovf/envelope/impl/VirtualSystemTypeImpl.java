package org.sellara.schemas.ovf.envelope.impl;

import java.util.HashMap;
import java.util.Map;

import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.InstallSectionType;
import org.sellara.schemas.ovf.envelope.OperatingSystemSectionType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.sellara.schemas.ovf.environment.EntityType;
import org.sellara.schemas.ovf.environment.EnvironmentFactory;
import org.sellara.schemas.ovf.environment.EnvironmentPackage;
import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.sellara.schemas.ovf.environment.PropertySectionType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Virtual System Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class VirtualSystemTypeImpl extends ContentTypeImpl implements VirtualSystemType {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	static String copyright() {
		return "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n" //$NON-NLS-1$
				+ "(C) Copyright Example Vendor 2009. All Rights Reserved.\nUS Government Users Restricted Rights - " //$NON-NLS-1$
				+ "Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected VirtualSystemTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return EnvelopePackage.Literals.VIRTUAL_SYSTEM_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InstallSectionType getInstallSection() {
		InstallSectionType installSection = basicGetInstallSection();
		return installSection != null && installSection.eIsProxy() ? (InstallSectionType)eResolveProxy((InternalEObject)installSection) : installSection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public InstallSectionType basicGetInstallSection() {
		InstallSectionType installSection = null;
		FeatureMap.Entry fme = getSectionGroupEntryforValueOf(InstallSectionType.class);
		if (fme != null) {
			installSection = (InstallSectionType) fme.getValue();
		}
		return installSection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInstallSection(InstallSectionType newInstallSection) {
		setDerivedReference(newInstallSection, getSectionGroup(), InstallSectionType.class, EnvelopePackage.Literals.DOCUMENT_ROOT__INSTALL_SECTION);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OperatingSystemSectionType getOperatingSystemSection() {
		OperatingSystemSectionType operatingSystemSection = basicGetOperatingSystemSection();
		return operatingSystemSection != null && operatingSystemSection.eIsProxy() ? (OperatingSystemSectionType)eResolveProxy((InternalEObject)operatingSystemSection) : operatingSystemSection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public OperatingSystemSectionType basicGetOperatingSystemSection() {
		OperatingSystemSectionType os = null;
		FeatureMap.Entry fme = getSectionGroupEntryforValueOf(OperatingSystemSectionType.class);
		if (fme != null) {
			os = (OperatingSystemSectionType) fme.getValue();
		}
		return os;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOperatingSystemSection(OperatingSystemSectionType newOperatingSystemSection) {
		setDerivedReference(newOperatingSystemSection, getSectionGroup(), OperatingSystemSectionType.class, EnvelopePackage.Literals.DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public VirtualHardwareSectionType getVirtualHardwareSection() {
		VirtualHardwareSectionType virtualHardwareSection = basicGetVirtualHardwareSection();
		return virtualHardwareSection != null && virtualHardwareSection.eIsProxy() ? (VirtualHardwareSectionType)eResolveProxy((InternalEObject)virtualHardwareSection) : virtualHardwareSection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public VirtualHardwareSectionType basicGetVirtualHardwareSection() {
		VirtualHardwareSectionType hw = null;
		FeatureMap.Entry fme = getSectionGroupEntryforValueOf(VirtualHardwareSectionType.class);
		if (fme != null) {
			hw = (VirtualHardwareSectionType) fme.getValue();
		}
		return hw;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVirtualHardwareSection(VirtualHardwareSectionType newVirtualHardwareSection) {
		setDerivedReference(newVirtualHardwareSection, getSectionGroup(), VirtualHardwareSectionType.class, EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public VirtualSystemCollectionType getVirtualSystemCollection() {
		if (eContainer() instanceof VirtualSystemCollectionType) {
			return (VirtualSystemCollectionType) eContainer();
		} else {
			return null;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
    @Override
    public EnvironmentType createEnvironment() {
    	EnvironmentType result = EnvironmentFactory.eINSTANCE.createEnvironmentType();
    	result.setId(this.getId());
    	
    	//create the property section for the virtual system
    	PropertySectionType propSection = createPropertySection(this, true);
    	result.getSectionGroup().add(EnvironmentPackage.Literals.DOCUMENT_ROOT__PROPERTY_SECTION, propSection);

    	//create the entities
    	createEntities(this, result);
        return result;
    }

	/**
	 * Create a PropertySectionType with the appropriate property information
	 * for a given ContentType.  If the flag parentProperties is true any
	 * parent properties will be included.
	 * 
	 * @param content ContentType for which to create the PropertySectionType
	 * @param parentProperties indicates if any parent properties should be included
	 * @return PropertySectionType with any required properties
	 */
    private PropertySectionType createPropertySection(ContentType content, boolean parentProperties) {
    	PropertySectionType propSection = EnvironmentFactory.eINSTANCE.createPropertySectionType();

    	//the properties may come from the virtual system collection which is the
    	//parent of the virtual system.
    	//use a Map to maintain the parent system collection properties as properties
    	//with the same ID should be replaced.  
    	Map<String, PropertyType> properties = new HashMap<String, PropertyType>();
    	//if vs then collect parent properties first
    	boolean isVS = content instanceof VirtualSystemType;
    	boolean hasParent = parentProperties && isVS;
    	if (hasParent) {
    		//get the parent of the virtual system
    		VirtualSystemCollectionType vsc = ((VirtualSystemType)content).getVirtualSystemCollection();
    		if (vsc != null) {
    			collectProperties(vsc, properties);    			
    		}
    	}

    	//if a vs or a sub collection
    	collectProperties(content, properties);
    	
    	//using the temporary Map, create PropertyType EList. replaces
    	//a simple map values as the contract defines a list of properties
    	for (Map.Entry<String, PropertyType> entry : properties.entrySet()) {
    		org.sellara.schemas.ovf.environment.PropertyType envProp =
    			EnvironmentFactory.eINSTANCE.createPropertyType();
    		envProp.setKey(entry.getKey());
    		envProp.setValue(entry.getValue().getValue1());
    		propSection.getProperty().add(envProp);
    	}
    	
    	return propSection;
    }
    
    /**
     * Collect properties from a content type.
     * 
     * @param content the ContentType from which to collect properties
     * @param properties a Map of properties keyed by class, key and instance
     */
    private void collectProperties(ContentType content, Map<String, PropertyType> properties) {
		for (SectionType section : content.getAllSections()) {
			if (section instanceof ProductSectionType) {
				// The group also holds Category messages; only the properties are collected.
				for (PropertyType prop : ((ProductSectionType)section).getProperty()) {
					//build key based on class, key and instance
					StringBuffer keyBuffer = new StringBuffer();
					ProductSectionType prod = prop.getProductSection();
					if (prod != null && prod.getClass_() != null && prod.getClass_().length() > 0) {
						keyBuffer.append(prod.getClass_()).append('.');
					}
					keyBuffer.append(prop.getKey());
					if (prod != null && prod.getInstance() != null && prod.getInstance().length() > 0) {
						keyBuffer.append('.').append(prod.getInstance());
					}
					//ID must be unique
					properties.put(keyBuffer.toString(), prop);
				}
			}
		}
    }
    
    /**
     * Create entities based on if virtual system is part of a virtual system collection and
     * for each "other" virtual system that is in the parent collection. 
     * 
     * @param virtualSystem the current virtual system
     * @param environment EnvironmentType element that contains all entities 
     */
    private void createEntities(VirtualSystemType virtualSystem, EnvironmentType environment) {
     	VirtualSystemCollectionType vsc = virtualSystem.getVirtualSystemCollection();

    	//if the vs is part of a collection
    	if (vsc != null) {
    		//for each system or collection that is not the current virtual system
    		for (FeatureMap.Entry fme : vsc.getContentGroup()) {
    			if (fme.getValue() != virtualSystem) {
    				//this may be a virtual system
    				EntityType entity = createEntity((ContentType)fme.getValue());
    				environment.getEntity().add(entity);
    				//no support for nested virtual systems at the entity level

     			}
    		}
    	}
    }
    
    /**
     * Create an entity for a given ContentType (VirtualSystemType or VirtualSystemCollectionType).
     * 
     * @param content ContentType 
     * @return EntityType for a given contentType 
     */
    private EntityType createEntity(ContentType content) {
    	EntityType result = EnvironmentFactory.eINSTANCE.createEntityType();
    	result.setId(content.getId());
    	
    	//create the property section
    	PropertySectionType propSection = createPropertySection(content, false);
    	result.getSectionGroup().add(EnvironmentPackage.Literals.DOCUMENT_ROOT__PROPERTY_SECTION, propSection);
    	    	
    	return result;
    }
    
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				if (resolve) return getInstallSection();
				return basicGetInstallSection();
			case 10:
				if (resolve) return getOperatingSystemSection();
				return basicGetOperatingSystemSection();
			case 11:
				if (resolve) return getVirtualHardwareSection();
				return basicGetVirtualHardwareSection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setInstallSection((InstallSectionType)newValue);
				return;
			case 10:
				setOperatingSystemSection((OperatingSystemSectionType)newValue);
				return;
			case 11:
				setVirtualHardwareSection((VirtualHardwareSectionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setInstallSection((InstallSectionType)null);
				return;
			case 10:
				setOperatingSystemSection((OperatingSystemSectionType)null);
				return;
			case 11:
				setVirtualHardwareSection((VirtualHardwareSectionType)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return basicGetInstallSection() != null;
			case 10:
				return basicGetOperatingSystemSection() != null;
			case 11:
				return basicGetVirtualHardwareSection() != null;
		}
		return super.eIsSet(featureID);
	}

} //VirtualSystemTypeImpl
