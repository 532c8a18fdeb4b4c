/*
 * Implements the EMF model object for a single virtual system, building on the shared content
 * implementation. The install, operating system and virtual hardware sections have no fields of
 * their own. Each is read from and written to the inherited section group, keyed by its class, and
 * its public getter resolves proxies. Wildcard attributes are kept in a feature map created on
 * first use. The owning collection is taken from the container rather than stored. Reflective
 * access dispatches feature IDs 8 to 11 and hands any other ID to the superclass.
 */
package org.sellara.schemas.ovf.envelope.impl;

import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.InstallSectionType;
import org.sellara.schemas.ovf.envelope.OperatingSystemSectionType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class VirtualSystemTypeImpl extends ContentTypeImpl implements VirtualSystemType {
	/**
	 * Holds the wildcard attributes for feature ID 11; stays null until first requested, so eIsSet
	 * can report false without allocating.
	 */
	protected FeatureMap anyAttribute1;

	protected VirtualSystemTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvelopePackage.Literals.VIRTUAL_SYSTEM_TYPE;
	}

	public InstallSectionType getInstallSection() {
		InstallSectionType installSection = basicGetInstallSection();
		// Resolves a proxy only when one is stored; null and resolved values pass through
		// unchanged, so callers may get null.
		return installSection == null || !installSection.eIsProxy() ? installSection : (InstallSectionType)eResolveProxy((InternalEObject)installSection);
	}

	public InstallSectionType basicGetInstallSection() {
		// Reads through the inherited lookup keyed by class; a missing entry gives null.
		FeatureMap.Entry fme = getSectionGroupEntryforValueOf(InstallSectionType.class);
		return (InstallSectionType)(fme == null ? null : fme.getValue());
	}

	public void setInstallSection(InstallSectionType newInstallSection) {
		// Writes through the inherited section group under the document-root install feature; the
		// class argument matches the one basicGetInstallSection passes.
		setDerivedReference(
				newInstallSection,
				getSectionGroup(),
				InstallSectionType.class,
				EnvelopePackage.Literals.DOCUMENT_ROOT__INSTALL_SECTION);
	}

	public OperatingSystemSectionType getOperatingSystemSection() {
		OperatingSystemSectionType operatingSystemSection = basicGetOperatingSystemSection();
		// Same pattern as getInstallSection: only a non-null proxy is resolved.
		return operatingSystemSection == null || !operatingSystemSection.eIsProxy() ? operatingSystemSection : (OperatingSystemSectionType)eResolveProxy((InternalEObject)operatingSystemSection);
	}

	public OperatingSystemSectionType basicGetOperatingSystemSection() {
		FeatureMap.Entry fme = getSectionGroupEntryforValueOf(OperatingSystemSectionType.class);
		return (OperatingSystemSectionType)(fme == null ? null : fme.getValue());
	}

	public void setOperatingSystemSection(OperatingSystemSectionType newOperatingSystemSection) {
		// Stored through the section group like the install section; passing null here is how
		// eUnset clears it.
		setDerivedReference(
				newOperatingSystemSection,
				getSectionGroup(),
				OperatingSystemSectionType.class,
				EnvelopePackage.Literals.DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION);
	}

	public FeatureMap getAnyAttribute1() {
		if (anyAttribute1 == null) {
			// ID 11 must stay equal to the case number for this map in eGet, eSet, eUnset, eIsSet
			// and eInverseRemove.
			anyAttribute1 = new BasicFeatureMap(this, 11);
		}
		return anyAttribute1;
	}

	public VirtualHardwareSectionType getVirtualHardwareSection() {
		VirtualHardwareSectionType virtualHardwareSection = basicGetVirtualHardwareSection();
		return virtualHardwareSection == null || !virtualHardwareSection.eIsProxy() ? virtualHardwareSection : (VirtualHardwareSectionType)eResolveProxy((InternalEObject)virtualHardwareSection);
	}

	/**
	 * The lookup key is VirtualHardwareSectionType.class; a null entry yields null.
	 */
	public VirtualHardwareSectionType basicGetVirtualHardwareSection() {
		FeatureMap.Entry fme = getSectionGroupEntryforValueOf(VirtualHardwareSectionType.class);
		return (VirtualHardwareSectionType)(fme == null ? null : fme.getValue());
	}

	public void setVirtualHardwareSection(VirtualHardwareSectionType newVirtualHardwareSection) {
		// Keyed by class like the other sections, under the document-root virtual hardware
		// feature.
		setDerivedReference(
				newVirtualHardwareSection,
				getSectionGroup(),
				VirtualHardwareSectionType.class,
				EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION);
	}

	public VirtualSystemCollectionType getVirtualSystemCollection() {
		// Not stored: the collection is whatever contains this object, provided it is a
		// VirtualSystemCollectionType. With no container, or a container of another type, the
		// result is null.
		if (eContainer() instanceof VirtualSystemCollectionType) {
			return (VirtualSystemCollectionType)eContainer();
		}
		return null;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Only the attribute map is routed here; every other ID goes to the superclass.
			case 11:
				return ((InternalEList)getAnyAttribute1()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				// resolve picks the proxy-resolving getter; when it is false, whatever is stored
				// is returned, whether a proxy or not.
				if (resolve) return getInstallSection();
				return basicGetInstallSection();
			case 9:
				if (resolve) return getOperatingSystemSection();
				return basicGetOperatingSystemSection();
			case 10:
				if (resolve) return getVirtualHardwareSection();
				return basicGetVirtualHardwareSection();
			case 11:
				if (coreType) return getAnyAttribute1();
				// Without coreType the caller gets the map's wrapper view rather than the raw
				// feature map.
				return ((FeatureMap.Internal)getAnyAttribute1()).getWrapper();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				// The cast is unchecked, so a value of the wrong type throws ClassCastException.
				setInstallSection((InstallSectionType)newValue);
				return;
			case 9:
				setOperatingSystemSection((OperatingSystemSectionType)newValue);
				return;
			case 10:
				setVirtualHardwareSection((VirtualHardwareSectionType)newValue);
				return;
			case 11:
				((FeatureMap.Internal)getAnyAttribute1()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				// Unset is modelled as setting null, which takes the same path as eSet.
				setInstallSection((InstallSectionType)null);
				return;
			case 9:
				setOperatingSystemSection((OperatingSystemSectionType)null);
				return;
			case 10:
				setVirtualHardwareSection((VirtualHardwareSectionType)null);
				return;
			case 11:
				getAnyAttribute1().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				// A section counts as set whenever the raw lookup finds a value; proxies are not
				// resolved for this check.
				return basicGetInstallSection() != null;
			case 9:
				return basicGetOperatingSystemSection() != null;
			case 10:
				return basicGetVirtualHardwareSection() != null;
			case 11:
				// Reads the field so that an untouched map is not created just to test whether it
				// is empty.
				return anyAttribute1 != null && !anyAttribute1.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// The sections are not appended; only the attribute map follows the inherited text.
		result.append(" (anyAttribute1: ");
		result.append(anyAttribute1);
		result.append(')');
		return result.toString();
	}
}
