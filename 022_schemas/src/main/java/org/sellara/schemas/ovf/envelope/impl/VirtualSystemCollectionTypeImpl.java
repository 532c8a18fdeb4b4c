/*
 * Implements the EMF model object for a virtual system collection, building on the shared content
 * implementation. Child content is kept in a feature map (contentGroup) that is created on first
 * use. It is exposed as a typed list filtered to the content feature, so features 8 and 9 share
 * one store. The resource allocation and startup sections have no fields of their own: their
 * getters and setters read and write entries of the inherited section group, keyed by the
 * section's class. The reflective eGet, eSet, eUnset and eIsSet methods dispatch on feature IDs 8
 * to 12 and pass any other ID to the superclass.
 */
package org.sellara.schemas.ovf.envelope.impl;

import java.util.Collection;

import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType;
import org.sellara.schemas.ovf.envelope.StartupSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class VirtualSystemCollectionTypeImpl extends ContentTypeImpl implements VirtualSystemCollectionType {
	/**
	 * Backing store for feature ID 8 and, through getContent, for feature 9; stays null until
	 * first requested.
	 */
	protected FeatureMap contentGroup;
	/**
	 * Holds the wildcard attributes for feature ID 12; null until first requested.
	 */
	protected FeatureMap anyAttribute1;

	protected VirtualSystemCollectionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvelopePackage.Literals.VIRTUAL_SYSTEM_COLLECTION_TYPE;
	}

	public FeatureMap getContentGroup() {
		if (contentGroup == null) {
			// The ID given here must equal the case number used for this feature in the reflective
			// switches below, so renumbering the feature means changing both.
			contentGroup = new BasicFeatureMap(this, 8);
		}
		return contentGroup;
	}

	public EList<ContentType> getContent() {
		// Returns a view over contentGroup, not a copy: adding to it inserts entries into
		// contentGroup, and eIsSet for ID 8 then sees them.
		return getContentGroup().list(EnvelopePackage.Literals.VIRTUAL_SYSTEM_COLLECTION_TYPE__CONTENT);
	}

	public ResourceAllocationSectionType getResourceAllocationSection() {
		ResourceAllocationSectionType resourceAllocationSection = basicGetResourceAllocationSection();
		// A proxy is resolved only when one is stored; null and already-resolved values are
		// returned unchanged.
		return resourceAllocationSection == null || !resourceAllocationSection.eIsProxy() ? resourceAllocationSection : (ResourceAllocationSectionType)eResolveProxy((InternalEObject)resourceAllocationSection);
	}

	public ResourceAllocationSectionType basicGetResourceAllocationSection() {
		// The inherited lookup is keyed by the section's class; when it finds no entry the result
		// is null rather than an exception.
		FeatureMap.Entry fme = getSectionGroupEntryforValueOf(ResourceAllocationSectionType.class);
		return (ResourceAllocationSectionType)(fme == null ? null : fme.getValue());
	}

	public void setResourceAllocationSection(ResourceAllocationSectionType newResourceAllocationSection) {
		// No field is written: the value goes into the inherited section group under the
		// document-root feature, and the class argument matches the one
		// basicGetResourceAllocationSection reads with.
		setDerivedReference(
				newResourceAllocationSection,
				getSectionGroup(),
				ResourceAllocationSectionType.class,
				EnvelopePackage.Literals.DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION);
	}

	public StartupSectionType getStartupSection() {
		StartupSectionType startupSection = basicGetStartupSection();
		// Same proxy handling as getResourceAllocationSection.
		return startupSection == null || !startupSection.eIsProxy() ? startupSection : (StartupSectionType)eResolveProxy((InternalEObject)startupSection);
	}

	public StartupSectionType basicGetStartupSection() {
		FeatureMap.Entry fme = getSectionGroupEntryforValueOf(StartupSectionType.class);
		return (StartupSectionType)(fme == null ? null : fme.getValue());
	}

	public void setStartupSection(StartupSectionType newStartupSection) {
		setDerivedReference(
				newStartupSection,
				getSectionGroup(),
				StartupSectionType.class,
				EnvelopePackage.Literals.DOCUMENT_ROOT__STARTUP_SECTION);
	}

	public FeatureMap getAnyAttribute1() {
		if (anyAttribute1 == null) {
			// ID 12 must match the case number used for this map in every reflective switch below.
			anyAttribute1 = new BasicFeatureMap(this, 12);
		}
		return anyAttribute1;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Removal requests from the other end are routed to the list that holds the object; IDs 8,
		// 9 and 12 are handled here, and all others go to the superclass.
		switch (featureID) {
			case 8:
				return ((InternalEList)getContentGroup()).basicRemove(otherEnd, msgs);
			case 9:
				return ((InternalEList)getContent()).basicRemove(otherEnd, msgs);
			case 12:
				return ((InternalEList)getAnyAttribute1()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				if (coreType) return getContentGroup();
				// When coreType is false the caller gets the map's wrapper view instead of the raw
				// feature map.
				return ((FeatureMap.Internal)getContentGroup()).getWrapper();
			case 9:
				return getContent();
			case 10:
				// resolve chooses between the proxy-resolving getter and the raw lookup.
				if (resolve) return getResourceAllocationSection();
				return basicGetResourceAllocationSection();
			case 11:
				if (resolve) return getStartupSection();
				return basicGetStartupSection();
			case 12:
				if (coreType) return getAnyAttribute1();
				return ((FeatureMap.Internal)getAnyAttribute1()).getWrapper();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				((FeatureMap.Internal)getContentGroup()).set(newValue);
				return;
			case 9:
				// Replaces the whole list by clearing it and then adding the elements, so
				// afterwards it holds exactly the given collection's elements, each of which must
				// be a ContentType.
				getContent().clear();
				getContent().addAll((Collection<? extends ContentType>)newValue);
				return;
			case 10:
				setResourceAllocationSection((ResourceAllocationSectionType)newValue);
				return;
			case 11:
				setStartupSection((StartupSectionType)newValue);
				return;
			case 12:
				((FeatureMap.Internal)getAnyAttribute1()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				getContentGroup().clear();
				return;
			case 9:
				getContent().clear();
				return;
			case 10:
				// Unsetting a section is the same as setting it to null.
				setResourceAllocationSection((ResourceAllocationSectionType)null);
				return;
			case 11:
				setStartupSection((StartupSectionType)null);
				return;
			case 12:
				getAnyAttribute1().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				// Reads the field directly so that asking does not create an empty map.
				return contentGroup != null && !contentGroup.isEmpty();
			case 9:
				// Unlike case 8, this calls getContent, which creates contentGroup if it was still
				// null.
				return !getContent().isEmpty();
			case 10:
				return basicGetResourceAllocationSection() != null;
			case 11:
				return basicGetStartupSection() != null;
			case 12:
				return anyAttribute1 != null && !anyAttribute1.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description.
		if (eIsProxy()) return super.toString();

		// Only the two feature maps are appended; the sections are held in the inherited group.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (contentGroup: ");
		result.append(contentGroup);
		result.append(", anyAttribute1: ");
		result.append(anyAttribute1);
		result.append(')');
		return result.toString();
	}
}
