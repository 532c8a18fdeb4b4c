package org.sellara.schemas.wscim.rasd.impl;

import org.sellara.schemas.ovf.envelope.RASDType;
import org.sellara.schemas.wscim.cim.common.impl.CimAnySimpleTypeImpl;
import org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType;
import org.sellara.schemas.wscim.rasd.RasdPackage;
import org.sellara.schemas.wscim.rasd.ResourceTypeType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Resource Type Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.sellara.schemas.wscim.rasd.impl.ResourceTypeTypeImpl#getCIMResourceAllocationSettingData <em>CIM Resource Allocation Setting Data</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ResourceTypeTypeImpl extends CimAnySimpleTypeImpl implements ResourceTypeType {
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
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final Object VALUE_EDEFAULT = 1;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ResourceTypeTypeImpl() {
		super();
		if (value == null){
		  value = VALUE_EDEFAULT;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RasdPackage.Literals.RESOURCE_TYPE_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RASDType getCIMResourceAllocationSettingData() {
		if (eContainerFeatureID != 2) return null;
		return (RASDType)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetCIMResourceAllocationSettingData(CIMResourceAllocationSettingDataType newCIMResourceAllocationSettingData, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newCIMResourceAllocationSettingData, 2, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCIMResourceAllocationSettingData(CIMResourceAllocationSettingDataType newCIMResourceAllocationSettingData) {
		if (newCIMResourceAllocationSettingData != eInternalContainer() || (eContainerFeatureID != 2 && newCIMResourceAllocationSettingData != null)) {
			if (EcoreUtil.isAncestor(this, newCIMResourceAllocationSettingData))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCIMResourceAllocationSettingData != null)
				msgs = ((InternalEObject)newCIMResourceAllocationSettingData).eInverseAdd(this, 22, CIMResourceAllocationSettingDataType.class, msgs);
			msgs = basicSetCIMResourceAllocationSettingData(newCIMResourceAllocationSettingData, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newCIMResourceAllocationSettingData, newCIMResourceAllocationSettingData));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetCIMResourceAllocationSettingData((CIMResourceAllocationSettingDataType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetCIMResourceAllocationSettingData(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
			case 2:
				return eInternalContainer().eInverseRemove(this, 22, CIMResourceAllocationSettingDataType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getCIMResourceAllocationSettingData();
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
			case 2:
				setCIMResourceAllocationSettingData((CIMResourceAllocationSettingDataType)newValue);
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
			case 2:
				setCIMResourceAllocationSettingData((CIMResourceAllocationSettingDataType)null);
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
			case 2:
				return getCIMResourceAllocationSettingData() != null;
		}
		return super.eIsSet(featureID);
	}

} //ResourceTypeTypeImpl
