package org.sellara.schemas.ovf.envelope.impl;

import java.util.Collection;

import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType;
import org.sellara.schemas.ovf.envelope.StartupSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>System Collection Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualSystemCollectionTypeImpl#getContentGroup <em>Content Group</em>}</li>
 *     <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualSystemCollectionTypeImpl#getContent <em>Content</em>}</li>
 *     <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualSystemCollectionTypeImpl#getResourceAllocationSection <em>Resource Allocation Section</em>}</li>
 *     <li>{@link org.sellara.schemas.ovf.envelope.impl.VirtualSystemCollectionTypeImpl#getStartupSection <em>Startup Section</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class VirtualSystemCollectionTypeImpl extends ContentTypeImpl implements VirtualSystemCollectionType {
	/**
	 * The cached value of the '{@link #getContentGroup() <em>Content Group</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContentGroup()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap contentGroup;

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
	protected VirtualSystemCollectionTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return EnvelopePackage.Literals.VIRTUAL_SYSTEM_COLLECTION_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FeatureMap getContentGroup() {
		if (contentGroup == null) {
			contentGroup = new BasicFeatureMap(this, 9);
		}
		return contentGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ContentType> getContent() {
		return getContentGroup().list(EnvelopePackage.Literals.VIRTUAL_SYSTEM_COLLECTION_TYPE__CONTENT);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceAllocationSectionType getResourceAllocationSection() {
		ResourceAllocationSectionType resourceAllocationSection = basicGetResourceAllocationSection();
		return resourceAllocationSection != null && resourceAllocationSection.eIsProxy() ? (ResourceAllocationSectionType)eResolveProxy((InternalEObject)resourceAllocationSection) : resourceAllocationSection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ResourceAllocationSectionType basicGetResourceAllocationSection() {
		ResourceAllocationSectionType rasd = null;
		FeatureMap.Entry fme = getSectionGroupEntryforValueOf(ResourceAllocationSectionType.class);
		if (fme != null) {
			rasd = (ResourceAllocationSectionType) fme.getValue();
		}
		return rasd;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setResourceAllocationSection(ResourceAllocationSectionType newResourceAllocationSection) {
		setDerivedReference(newResourceAllocationSection, getSectionGroup(), ResourceAllocationSectionType.class, EnvelopePackage.Literals.DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public StartupSectionType getStartupSection() {
		StartupSectionType startupSection = basicGetStartupSection();
		return startupSection != null && startupSection.eIsProxy() ? (StartupSectionType)eResolveProxy((InternalEObject)startupSection) : startupSection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public StartupSectionType basicGetStartupSection() {
		StartupSectionType startup = null;
		FeatureMap.Entry fme = getSectionGroupEntryforValueOf(StartupSectionType.class);
		if (fme != null) {
			startup = (StartupSectionType) fme.getValue();
		}
		return startup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStartupSection(StartupSectionType newStartupSection) {
		setDerivedReference(newStartupSection, getSectionGroup(), StartupSectionType.class, EnvelopePackage.Literals.DOCUMENT_ROOT__STARTUP_SECTION);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<EnvironmentType> createEnvironments() {
		BasicEList<EnvironmentType> result = new BasicEList<EnvironmentType>();
		for (FeatureMap.Entry fme : getContentGroup()) {
			EnvelopeTypeImpl.createEnvironments((ContentType) fme.getValue(), result);
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				return ((InternalEList<?>)getContentGroup()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList<?>)getContent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
				if (coreType) return getContentGroup();
				return ((FeatureMap.Internal)getContentGroup()).getWrapper();
			case 10:
				return getContent();
			case 11:
				if (resolve) return getResourceAllocationSection();
				return basicGetResourceAllocationSection();
			case 12:
				if (resolve) return getStartupSection();
				return basicGetStartupSection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				((FeatureMap.Internal)getContentGroup()).set(newValue);
				return;
			case 10:
				getContent().clear();
				getContent().addAll((Collection<? extends ContentType>)newValue);
				return;
			case 11:
				setResourceAllocationSection((ResourceAllocationSectionType)newValue);
				return;
			case 12:
				setStartupSection((StartupSectionType)newValue);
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
				getContentGroup().clear();
				return;
			case 10:
				getContent().clear();
				return;
			case 11:
				setResourceAllocationSection((ResourceAllocationSectionType)null);
				return;
			case 12:
				setStartupSection((StartupSectionType)null);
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
				return contentGroup != null && !contentGroup.isEmpty();
			case 10:
				return !getContent().isEmpty();
			case 11:
				return basicGetResourceAllocationSection() != null;
			case 12:
				return basicGetStartupSection() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (contentGroup: "); //$NON-NLS-1$
		result.append(contentGroup);
		result.append(')');
		return result.toString();
	}

} //VirtualSystemCollectionTypeImpl
