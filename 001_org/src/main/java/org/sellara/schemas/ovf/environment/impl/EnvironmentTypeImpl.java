package org.sellara.schemas.ovf.environment.impl;

import java.util.Collection;

import org.sellara.schemas.ovf.environment.EntityType;
import org.sellara.schemas.ovf.environment.EnvironmentPackage;
import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.sellara.schemas.ovf.environment.SectionType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Environment Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.sellara.schemas.ovf.environment.impl.EnvironmentTypeImpl#getSectionGroup <em>Section Group</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.environment.impl.EnvironmentTypeImpl#getSection <em>Section</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.environment.impl.EnvironmentTypeImpl#getEntity <em>Entity</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.environment.impl.EnvironmentTypeImpl#getAny <em>Any</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.environment.impl.EnvironmentTypeImpl#getId <em>Id</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.environment.impl.EnvironmentTypeImpl#getAnyAttribute <em>Any Attribute</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class EnvironmentTypeImpl extends EObjectImpl implements EnvironmentType {
	static String copyright() { return "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; }

	/**
	 * The cached value of the '{@link #getSectionGroup() <em>Section Group</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSectionGroup()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap sectionGroup;

	/**
	 * The cached value of the '{@link #getEntity() <em>Entity</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntity()
	 * @generated
	 * @ordered
	 */
	protected EList<EntityType> entity;

	/**
	 * The cached value of the '{@link #getAny() <em>Any</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAny()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap any;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * This is true if the Id attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean idESet;

	/**
	 * The cached value of the '{@link #getAnyAttribute() <em>Any Attribute</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAnyAttribute()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap anyAttribute;

	protected EnvironmentTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvironmentPackage.Literals.ENVIRONMENT_TYPE;
	}

	public FeatureMap getSectionGroup() {
		if (sectionGroup == null) {
			sectionGroup = new BasicFeatureMap(this, 0);
		}
		return sectionGroup;
	}

	public EList<SectionType> getSection() {
		return getSectionGroup().list(EnvironmentPackage.Literals.ENVIRONMENT_TYPE__SECTION);
	}

	public EList<EntityType> getEntity() {
		if (entity == null) {
			entity = new EObjectContainmentEList<EntityType>(EntityType.class, this, 2);
		}
		return entity;
	}

	public FeatureMap getAny() {
		if (any == null) {
			any = new BasicFeatureMap(this, 3);
		}
		return any;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		boolean oldIdESet = idESet;
		idESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldId, id, !oldIdESet));
	}

	public void unsetId() {
		String oldId = id;
		boolean oldIdESet = idESet;
		id = ID_EDEFAULT;
		idESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId() {
		return idESet;
	}

	public FeatureMap getAnyAttribute() {
		if (anyAttribute == null) {
			anyAttribute = new BasicFeatureMap(this, 5);
		}
		return anyAttribute;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getSectionGroup()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList<?>)getSection()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>)getEntity()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)getAny()).basicRemove(otherEnd, msgs);
			case 5:
				return ((InternalEList<?>)getAnyAttribute()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (coreType) return getSectionGroup();
				return ((FeatureMap.Internal)getSectionGroup()).getWrapper();
			case 1:
				return getSection();
			case 2:
				return getEntity();
			case 3:
				if (coreType) return getAny();
				return ((FeatureMap.Internal)getAny()).getWrapper();
			case 4:
				return getId();
			case 5:
				if (coreType) return getAnyAttribute();
				return ((FeatureMap.Internal)getAnyAttribute()).getWrapper();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				((FeatureMap.Internal)getSectionGroup()).set(newValue);
				return;
			case 1:
				getSection().clear();
				getSection().addAll((Collection<? extends SectionType>)newValue);
				return;
			case 2:
				getEntity().clear();
				getEntity().addAll((Collection<? extends EntityType>)newValue);
				return;
			case 3:
				((FeatureMap.Internal)getAny()).set(newValue);
				return;
			case 4:
				setId((String)newValue);
				return;
			case 5:
				((FeatureMap.Internal)getAnyAttribute()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getSectionGroup().clear();
				return;
			case 1:
				getSection().clear();
				return;
			case 2:
				getEntity().clear();
				return;
			case 3:
				getAny().clear();
				return;
			case 4:
				unsetId();
				return;
			case 5:
				getAnyAttribute().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return sectionGroup != null && !sectionGroup.isEmpty();
			case 1:
				return !getSection().isEmpty();
			case 2:
				return entity != null && !entity.isEmpty();
			case 3:
				return any != null && !any.isEmpty();
			case 4:
				return isSetId();
			case 5:
				return anyAttribute != null && !anyAttribute.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sectionGroup: ");
		result.append(sectionGroup);
		result.append(", any: ");
		result.append(any);
		result.append(", id: ");
		if (idESet) result.append(id); else result.append("<unset>");
		result.append(", anyAttribute: ");
		result.append(anyAttribute);
		result.append(')');
		return result.toString();
	}

} //EnvironmentTypeImpl
