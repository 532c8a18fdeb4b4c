/*
 * Implements the EMF document-root object for the envelope model. It holds the top-level mixed
 * feature map, the XML namespace prefix map, the schema-location map and an unsettable boolean
 * required attribute. No section-typed property (annotation, disk, envelope, network, virtual
 * system and the rest) has a field of its own: its getter, setter and basic setter all read or
 * write one entry in the mixed feature map, so that map is the single store they share. The
 * reflective eGet, eSet, eUnset, eIsSet and eInverseRemove switch on EnvelopePackage feature IDs
 * and route to those typed accessors, passing any other ID to the superclass.
 */
package org.sellara.schemas.ovf.envelope.impl;

import org.sellara.schemas.ovf.envelope.AnnotationSectionType;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType;
import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.DocumentRoot;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.EulaSectionType;
import org.sellara.schemas.ovf.envelope.InstallSectionType;
import org.sellara.schemas.ovf.envelope.NetworkSectionType;
import org.sellara.schemas.ovf.envelope.OperatingSystemSectionType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.sellara.schemas.ovf.envelope.StartupSectionType;
import org.sellara.schemas.ovf.envelope.StringsType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * EObjectImpl supplies notification, containment and proxy handling. This class adds only the
 * feature storage and the switch tables that bind EnvelopePackage feature IDs to its accessors.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {

	/**
	 * Static, package-private helper that returns a fixed multi-line notice string. It reads no
	 * instance state and changes nothing.
	 */
	static String copyright() {
		return ("\n\nLicensed Materials - Property of Acme\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Acme Corp. 2009. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n");
	}

	/**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute
	 * list.
	 * 
	 * @see #getMixed()
	 */
	protected FeatureMap mixed;

	/**
	 * The cached value of the '
	 * {@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
	 * 
	 * @see #getXMLNSPrefixMap()
	 */
	protected EMap<String, String> xMLNSPrefixMap;

	/**
	 * The cached value of the '
	 * {@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
	 * 
	 * @see #getXSISchemaLocation()
	 */
	protected EMap<String, String> xSISchemaLocation;

	/**
	 * The default value of the '{@link #isRequired() <em>Required</em>}'
	 * attribute.
	 * 
	 * @see #isRequired()
	 */
	protected static final boolean REQUIRED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isRequired() <em>Required</em>}'
	 * attribute.
	 * 
	 * @see #isRequired()
	 */
	protected boolean required = REQUIRED_EDEFAULT;

	/**
	 * This is true if the Required attribute has been set.
	 */
	protected boolean requiredESet;

	/**
	 * Protected, so only this package and subclasses can call it. All three collection fields
	 * start null and are built on first use by their getters. required starts at its default of
	 * true with requiredESet false.
	 */
	protected DocumentRootImpl() {
		super();
	}

	/**
	 * The reflective machinery in EObjectImpl uses this EClass to turn feature IDs into structural
	 * features. The IDs in the switches below must match the ones this EClass defines.
	 */
	@Override
	protected EClass eStaticClass() {
		return EnvelopePackage.Literals.DOCUMENT_ROOT;
	}

	/**
	 * Every section accessor goes through this method, so calling any section getter or setter
	 * creates the feature map as a side effect.
	 */
	@Override
	public FeatureMap getMixed() {
		if (mixed == null) {
			// The map is built with this object as owner and DOCUMENT_ROOT__MIXED as its feature
			// ID, so change notifications from the map report this root and the mixed feature.
			mixed = new BasicFeatureMap(this, EnvelopePackage.DOCUMENT_ROOT__MIXED);
		}
		return mixed;
	}

	/**
	 * A lazily created map from prefix to namespace string. Its entries are
	 * EStringToStringMapEntryImpl objects owned by this root under
	 * DOCUMENT_ROOT__XMLNS_PREFIX_MAP.
	 */
	@Override
	public EMap<String, String> getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// The raw EcoreEMap constructor is given the generic string-to-string entry class from
			// EcorePackage, so any string key and value pair is accepted.
			xMLNSPrefixMap = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
					EStringToStringMapEntryImpl.class, this, EnvelopePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		}
		return xMLNSPrefixMap;
	}

	/**
	 * Built the same way as the prefix map, but notifications carry
	 * DOCUMENT_ROOT__XSI_SCHEMA_LOCATION so listeners can tell the two maps apart.
	 */
	@Override
	public EMap<String, String> getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
					EStringToStringMapEntryImpl.class, this, EnvelopePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		}
		return xSISchemaLocation;
	}

	/**
	 * Has no backing field. The value is whatever single entry the mixed feature map holds for the
	 * annotation-section feature, or null when none is present.
	 */
	@Override
	public AnnotationSectionType getAnnotationSection() {
		// The true argument asks the feature map to resolve a proxy value before returning it. The
		// cast relies on the feature map storing only AnnotationSectionType objects under this
		// feature.
		return (AnnotationSectionType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__ANNOTATION_SECTION, true);
	}

	/**
	 * Low-level form used during containment changes. basicAdd adds the value to the mixed map and
	 * appends any notifications to msgs rather than sending them. The caller must dispatch the
	 * returned chain.
	 */
	public NotificationChain basicSetAnnotationSection(AnnotationSectionType newAnnotationSection, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__ANNOTATION_SECTION,
				newAnnotationSection, msgs);
	}

	/**
	 * Public setter that goes through the feature map's set, which replaces the current entry for
	 * this feature and sends its own notifications. eUnset calls it with null to clear the
	 * section.
	 */
	@Override
	public void setAnnotationSection(AnnotationSectionType newAnnotationSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__ANNOTATION_SECTION, newAnnotationSection);
	}

	/**
	 * Every section property from here down repeats the three-method pattern of the annotation
	 * section; only the feature constant and the cast type change. Changing how one is stored
	 * means changing all of them and their cases in the five reflective switches.
	 */
	@Override
	public SectionType getSection() {
		return (SectionType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__SECTION, true);
	}

	/**
	 * Like the other basic setters, it returns the chain so eInverseRemove can hand it back to the
	 * framework for a single batched dispatch.
	 */
	public NotificationChain basicSetSection(SectionType newSection, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__SECTION, newSection,
				msgs);
	}

	@Override
	public void setSection(SectionType newSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__SECTION, newSection);
	}

	/**
	 * Reads the content entry from the mixed map. The result is null if that map holds no entry
	 * for this feature.
	 */
	@Override
	public ContentType getContent() {
		return (ContentType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__CONTENT, true);
	}

	public NotificationChain basicSetContent(ContentType newContent, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__CONTENT, newContent, msgs);
	}

	@Override
	public void setContent(ContentType newContent) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__CONTENT, newContent);
	}

	/**
	 * The getter call is split across lines only for length; it behaves like the other section
	 * getters.
	 */
	@Override
	public DeploymentOptionSectionType getDeploymentOptionSection() {
		return (DeploymentOptionSectionType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION,
				true);
	}

	public NotificationChain basicSetDeploymentOptionSection(DeploymentOptionSectionType newDeploymentOptionSection,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION,
				newDeploymentOptionSection, msgs);
	}

	@Override
	public void setDeploymentOptionSection(DeploymentOptionSectionType newDeploymentOptionSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION,
				newDeploymentOptionSection);
	}

	@Override
	public DiskSectionType getDiskSection() {
		return (DiskSectionType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__DISK_SECTION, true);
	}

	public NotificationChain basicSetDiskSection(DiskSectionType newDiskSection, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__DISK_SECTION,
				newDiskSection, msgs);
	}

	@Override
	public void setDiskSection(DiskSectionType newDiskSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__DISK_SECTION, newDiskSection);
	}

	/**
	 * The envelope entry lives in the same mixed map as every other section. Setting the envelope
	 * changes that shared map, which the eIsSet mixed case sees as well.
	 */
	@Override
	public EnvelopeType getEnvelope() {
		return (EnvelopeType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__ENVELOPE, true);
	}

	public NotificationChain basicSetEnvelope(EnvelopeType newEnvelope, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__ENVELOPE, newEnvelope,
				msgs);
	}

	@Override
	public void setEnvelope(EnvelopeType newEnvelope) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__ENVELOPE, newEnvelope);
	}

	@Override
	public EulaSectionType getEulaSection() {
		return (EulaSectionType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__EULA_SECTION, true);
	}

	public NotificationChain basicSetEulaSection(EulaSectionType newEulaSection, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__EULA_SECTION,
				newEulaSection, msgs);
	}

	@Override
	public void setEulaSection(EulaSectionType newEulaSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__EULA_SECTION, newEulaSection);
	}

	@Override
	public InstallSectionType getInstallSection() {
		return (InstallSectionType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__INSTALL_SECTION, true);
	}

	public NotificationChain basicSetInstallSection(InstallSectionType newInstallSection, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__INSTALL_SECTION,
				newInstallSection, msgs);
	}

	@Override
	public void setInstallSection(InstallSectionType newInstallSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__INSTALL_SECTION, newInstallSection);
	}

	@Override
	public NetworkSectionType getNetworkSection() {
		return (NetworkSectionType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__NETWORK_SECTION, true);
	}

	public NotificationChain basicSetNetworkSection(NetworkSectionType newNetworkSection, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__NETWORK_SECTION,
				newNetworkSection, msgs);
	}

	@Override
	public void setNetworkSection(NetworkSectionType newNetworkSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__NETWORK_SECTION, newNetworkSection);
	}

	/**
	 * Reads the operating-system-section entry with proxy resolution turned on, the same as the
	 * other section getters.
	 */
	@Override
	public OperatingSystemSectionType getOperatingSystemSection() {
		return (OperatingSystemSectionType) getMixed().get(
				EnvelopePackage.Literals.DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION, true);
	}

	public NotificationChain basicSetOperatingSystemSection(OperatingSystemSectionType newOperatingSystemSection,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION,
				newOperatingSystemSection, msgs);
	}

	@Override
	public void setOperatingSystemSection(OperatingSystemSectionType newOperatingSystemSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION,
				newOperatingSystemSection);
	}

	@Override
	public ProductSectionType getProductSection() {
		return (ProductSectionType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__PRODUCT_SECTION, true);
	}

	public NotificationChain basicSetProductSection(ProductSectionType newProductSection, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__PRODUCT_SECTION,
				newProductSection, msgs);
	}

	@Override
	public void setProductSection(ProductSectionType newProductSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__PRODUCT_SECTION, newProductSection);
	}

	@Override
	public ResourceAllocationSectionType getResourceAllocationSection() {
		return (ResourceAllocationSectionType) getMixed().get(
				EnvelopePackage.Literals.DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION, true);
	}

	public NotificationChain basicSetResourceAllocationSection(ResourceAllocationSectionType newResourceAllocationSection,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION,
				newResourceAllocationSection, msgs);
	}

	@Override
	public void setResourceAllocationSection(ResourceAllocationSectionType newResourceAllocationSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION,
				newResourceAllocationSection);
	}

	@Override
	public StartupSectionType getStartupSection() {
		return (StartupSectionType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__STARTUP_SECTION, true);
	}

	public NotificationChain basicSetStartupSection(StartupSectionType newStartupSection, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__STARTUP_SECTION,
				newStartupSection, msgs);
	}

	@Override
	public void setStartupSection(StartupSectionType newStartupSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__STARTUP_SECTION, newStartupSection);
	}

	/**
	 * The strings property follows the same storage rule as the sections: it is one typed entry in
	 * the mixed feature map.
	 */
	@Override
	public StringsType getStrings() {
		return (StringsType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__STRINGS, true);
	}

	public NotificationChain basicSetStrings(StringsType newStrings, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__STRINGS, newStrings, msgs);
	}

	@Override
	public void setStrings(StringsType newStrings) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__STRINGS, newStrings);
	}

	@Override
	public VirtualHardwareSectionType getVirtualHardwareSection() {
		return (VirtualHardwareSectionType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION,
				true);
	}

	public NotificationChain basicSetVirtualHardwareSection(VirtualHardwareSectionType newVirtualHardwareSection,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION,
				newVirtualHardwareSection, msgs);
	}

	@Override
	public void setVirtualHardwareSection(VirtualHardwareSectionType newVirtualHardwareSection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION,
				newVirtualHardwareSection);
	}

	@Override
	public VirtualSystemType getVirtualSystem() {
		return (VirtualSystemType) getMixed().get(EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM, true);
	}

	public NotificationChain basicSetVirtualSystem(VirtualSystemType newVirtualSystem, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM,
				newVirtualSystem, msgs);
	}

	@Override
	public void setVirtualSystem(VirtualSystemType newVirtualSystem) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM, newVirtualSystem);
	}

	/**
	 * The last of the section-typed properties. Its feature ID is the final section case in each
	 * reflective switch below.
	 */
	@Override
	public VirtualSystemCollectionType getVirtualSystemCollection() {
		return (VirtualSystemCollectionType) getMixed().get(
				EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION, true);
	}

	public NotificationChain basicSetVirtualSystemCollection(VirtualSystemCollectionType newVirtualSystemCollection,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION,
				newVirtualSystemCollection, msgs);
	}

	@Override
	public void setVirtualSystemCollection(VirtualSystemCollectionType newVirtualSystemCollection) {
		((FeatureMap.Internal) getMixed()).set(EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION,
				newVirtualSystemCollection);
	}

	/**
	 * Returns the cached value, which is true by default even if it was never set. Use
	 * isSetRequired to tell that default apart from an explicit true.
	 */
	@Override
	public boolean isRequired() {
		return required;
	}

	/**
	 * Stores the new value and marks the attribute as set. The old value and old set-flag are read
	 * first so the notification can report both.
	 */
	@Override
	public void setRequired(boolean newRequired) {
		// Captured before the overwrite, because the SET notification needs the previous value as
		// its old value.
		boolean oldRequired = required;
		required = newRequired;
		boolean oldRequiredESet = requiredESet;
		requiredESet = true;
		// A notification is built only when adapters are listening. The last argument,
		// !oldRequiredESet, tells listeners whether this call moved the attribute from unset to
		// set. Example: on a fresh object, setRequired(true) sends old true, new true and that
		// flag true, so a notification goes out even though the value did not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.DOCUMENT_ROOT__REQUIRED, oldRequired, required,
					!oldRequiredESet));
	}

	/**
	 * Restores the default of true and clears the set flag. A later isSetRequired returns false
	 * and toString prints <unset>.
	 */
	@Override
	public void unsetRequired() {
		boolean oldRequired = required;
		boolean oldRequiredESet = requiredESet;
		required = REQUIRED_EDEFAULT;
		requiredESet = false;
		// The UNSET notification reports the prior value and whether it had been set. Example:
		// after setRequired(false), unsetRequired sends old false, new true and was-set true.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, EnvelopePackage.DOCUMENT_ROOT__REQUIRED, oldRequired,
					REQUIRED_EDEFAULT, oldRequiredESet));
	}

	/**
	 * Reports only whether setRequired ran since the last unset, not the value itself. An explicit
	 * setRequired(true) therefore counts as set.
	 */
	@Override
	public boolean isSetRequired() {
		return requiredESet;
	}

	/**
	 * The framework calls this when a contained object is removed from one of this root's features
	 * by its inverse side. Each case detaches it quietly and gathers notifications into msgs.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case EnvelopePackage.DOCUMENT_ROOT__MIXED:
			// The mixed map and the two string maps are lists of entries, so the removed object is
			// taken out of the list with basicRemove.
			return ((InternalEList<?>) getMixed()).basicRemove(otherEnd, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
			return ((InternalEList<?>) getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
			return ((InternalEList<?>) getXSISchemaLocation()).basicRemove(otherEnd, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__ANNOTATION_SECTION:
			// Single-valued sections are cleared through their basic setter with null. This reuses
			// the mixed-map path and adds the notifications to the same chain.
			return basicSetAnnotationSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__SECTION:
			return basicSetSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__CONTENT:
			return basicSetContent(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION:
			return basicSetDeploymentOptionSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__DISK_SECTION:
			return basicSetDiskSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__ENVELOPE:
			return basicSetEnvelope(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__EULA_SECTION:
			return basicSetEulaSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__INSTALL_SECTION:
			return basicSetInstallSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__NETWORK_SECTION:
			return basicSetNetworkSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION:
			return basicSetOperatingSystemSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__PRODUCT_SECTION:
			return basicSetProductSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION:
			return basicSetResourceAllocationSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__STARTUP_SECTION:
			return basicSetStartupSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__STRINGS:
			return basicSetStrings(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION:
			return basicSetVirtualHardwareSection(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_SYSTEM:
			return basicSetVirtualSystem(null, msgs);
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION:
			return basicSetVirtualSystemCollection(null, msgs);
		}
		// Any feature ID not listed here, such as one the superclass handles, is passed on
		// unchanged.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective getter behind EObject.eGet. coreType picks between the raw EMF collection and a
	 * plainer view for the three collection features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case EnvelopePackage.DOCUMENT_ROOT__MIXED:
			// With coreType true the caller gets the FeatureMap itself. Otherwise getWrapper
			// returns the feature map's wrapper view for reflective use.
			if (coreType)
				return getMixed();
			return ((FeatureMap.Internal) getMixed()).getWrapper();
		case EnvelopePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
			// coreType true returns the EMap of entry objects. False returns map(), a
			// java.util.Map view over the same entries.
			if (coreType)
				return getXMLNSPrefixMap();
			else
				return getXMLNSPrefixMap().map();
		case EnvelopePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
			if (coreType)
				return getXSISchemaLocation();
			else
				return getXSISchemaLocation().map();
		case EnvelopePackage.DOCUMENT_ROOT__ANNOTATION_SECTION:
			// Section cases call the typed getters, which always resolve proxies, so every section
			// is resolved here whatever resolve flag the caller passes.
			return getAnnotationSection();
		case EnvelopePackage.DOCUMENT_ROOT__SECTION:
			return getSection();
		case EnvelopePackage.DOCUMENT_ROOT__CONTENT:
			return getContent();
		case EnvelopePackage.DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION:
			return getDeploymentOptionSection();
		case EnvelopePackage.DOCUMENT_ROOT__DISK_SECTION:
			return getDiskSection();
		case EnvelopePackage.DOCUMENT_ROOT__ENVELOPE:
			return getEnvelope();
		case EnvelopePackage.DOCUMENT_ROOT__EULA_SECTION:
			return getEulaSection();
		case EnvelopePackage.DOCUMENT_ROOT__INSTALL_SECTION:
			return getInstallSection();
		case EnvelopePackage.DOCUMENT_ROOT__NETWORK_SECTION:
			return getNetworkSection();
		case EnvelopePackage.DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION:
			return getOperatingSystemSection();
		case EnvelopePackage.DOCUMENT_ROOT__PRODUCT_SECTION:
			return getProductSection();
		case EnvelopePackage.DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION:
			return getResourceAllocationSection();
		case EnvelopePackage.DOCUMENT_ROOT__STARTUP_SECTION:
			return getStartupSection();
		case EnvelopePackage.DOCUMENT_ROOT__STRINGS:
			return getStrings();
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION:
			return getVirtualHardwareSection();
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_SYSTEM:
			return getVirtualSystem();
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION:
			return getVirtualSystemCollection();
		case EnvelopePackage.DOCUMENT_ROOT__REQUIRED:
			// Boxes the primitive using the shared Boolean constants rather than creating a new
			// object.
			return isRequired() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective setter behind EObject.eSet. newValue must match the feature's type or the cast
	 * throws ClassCastException.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case EnvelopePackage.DOCUMENT_ROOT__MIXED:
			((FeatureMap.Internal) getMixed()).set(newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
			((EStructuralFeature.Setting) getXMLNSPrefixMap()).set(newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
			((EStructuralFeature.Setting) getXSISchemaLocation()).set(newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__ANNOTATION_SECTION:
			setAnnotationSection((AnnotationSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__SECTION:
			setSection((SectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__CONTENT:
			setContent((ContentType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION:
			setDeploymentOptionSection((DeploymentOptionSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__DISK_SECTION:
			setDiskSection((DiskSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__ENVELOPE:
			setEnvelope((EnvelopeType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__EULA_SECTION:
			setEulaSection((EulaSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__INSTALL_SECTION:
			setInstallSection((InstallSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__NETWORK_SECTION:
			setNetworkSection((NetworkSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION:
			setOperatingSystemSection((OperatingSystemSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__PRODUCT_SECTION:
			setProductSection((ProductSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION:
			setResourceAllocationSection((ResourceAllocationSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__STARTUP_SECTION:
			setStartupSection((StartupSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__STRINGS:
			setStrings((StringsType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION:
			setVirtualHardwareSection((VirtualHardwareSectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_SYSTEM:
			setVirtualSystem((VirtualSystemType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION:
			setVirtualSystemCollection((VirtualSystemCollectionType) newValue);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__REQUIRED:
			// Unboxing means newValue must be a non-null Boolean; null would throw
			// NullPointerException before setRequired runs.
			setRequired((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Reflective unset. Collections are emptied rather than set back to null, sections are cleared
	 * by setting null, and required returns to its default.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case EnvelopePackage.DOCUMENT_ROOT__MIXED:
			// Clearing keeps the map object in place. eIsSet then reports false because it checks
			// for emptiness, not for null.
			getMixed().clear();
			return;
		case EnvelopePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
			getXMLNSPrefixMap().clear();
			return;
		case EnvelopePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
			getXSISchemaLocation().clear();
			return;
		case EnvelopePackage.DOCUMENT_ROOT__ANNOTATION_SECTION:
			setAnnotationSection((AnnotationSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__SECTION:
			setSection((SectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__CONTENT:
			setContent((ContentType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION:
			setDeploymentOptionSection((DeploymentOptionSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__DISK_SECTION:
			setDiskSection((DiskSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__ENVELOPE:
			setEnvelope((EnvelopeType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__EULA_SECTION:
			setEulaSection((EulaSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__INSTALL_SECTION:
			setInstallSection((InstallSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__NETWORK_SECTION:
			setNetworkSection((NetworkSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION:
			setOperatingSystemSection((OperatingSystemSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__PRODUCT_SECTION:
			setProductSection((ProductSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION:
			setResourceAllocationSection((ResourceAllocationSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__STARTUP_SECTION:
			setStartupSection((StartupSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__STRINGS:
			setStrings((StringsType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION:
			setVirtualHardwareSection((VirtualHardwareSectionType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_SYSTEM:
			setVirtualSystem((VirtualSystemType) null);
			return;
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION:
			setVirtualSystemCollection((VirtualSystemCollectionType) null);
			return;
		// Goes through unsetRequired rather than setRequired(true), so the set flag is cleared and
		// an UNSET notification is sent, not a SET.
		case EnvelopePackage.DOCUMENT_ROOT__REQUIRED:
			unsetRequired();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reflective is-set test used by serialization and copying. Each case defines what counts as
	 * set for its own feature.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case EnvelopePackage.DOCUMENT_ROOT__MIXED:
			// Reads the field directly rather than calling getMixed, so checking a root that never
			// used its map does not create one. A null or empty map both count as unset.
			return mixed != null && !mixed.isEmpty();
		case EnvelopePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
			return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
		case EnvelopePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
			return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
		case EnvelopePackage.DOCUMENT_ROOT__ANNOTATION_SECTION:
			// Section cases call getters that run getMixed, so this check builds the mixed map if
			// it does not exist yet. A section counts as set whenever its entry is non-null.
			return getAnnotationSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__SECTION:
			return getSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__CONTENT:
			return getContent() != null;
		case EnvelopePackage.DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION:
			return getDeploymentOptionSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__DISK_SECTION:
			return getDiskSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__ENVELOPE:
			return getEnvelope() != null;
		case EnvelopePackage.DOCUMENT_ROOT__EULA_SECTION:
			return getEulaSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__INSTALL_SECTION:
			return getInstallSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__NETWORK_SECTION:
			return getNetworkSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION:
			return getOperatingSystemSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__PRODUCT_SECTION:
			return getProductSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION:
			return getResourceAllocationSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__STARTUP_SECTION:
			return getStartupSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__STRINGS:
			return getStrings() != null;
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION:
			return getVirtualHardwareSection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_SYSTEM:
			return getVirtualSystem() != null;
		case EnvelopePackage.DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION:
			return getVirtualSystemCollection() != null;
		case EnvelopePackage.DOCUMENT_ROOT__REQUIRED:
			// Uses the set flag, so a required value of true still counts as set after an explicit
			// setRequired(true).
			return isSetRequired();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Debug text built from the base toString, the mixed field and the required state. It does not
	 * list individual sections or the string maps.
	 */
	@Override
	public String toString() {
		// A proxy has no loaded state, so only the base representation, which includes the proxy
		// URI, is returned.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		// Appends the field directly, so a root whose map was never created prints null. Example:
		// a fresh object gives "... (mixed: null, required: <unset>)".
		result.append(mixed);
		result.append(", required: ");
		// The value is printed only when explicitly set. Otherwise <unset> appears even though
		// isRequired would return true.
		if (requiredESet)
			result.append(required);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //DocumentRootImpl
