/*
 * Implements an EMF model object for an envelope that holds a references child, an ordered section
 * group and content group, a list of string bundles, wildcard elements and attributes, and a lang
 * attribute. The section and content groups are feature maps whose entries keep several element
 * kinds in one document order. The typed accessors for disk, network and deployment option
 * sections, virtual system and virtual system collection have no fields of their own; they scan
 * those maps for the first entry of the wanted class. The reflective eGet, eSet, eUnset and eIsSet
 * methods dispatch by feature id to these accessors, and eInverseAdd and eInverseRemove keep both
 * ends of each containment link in step. Virtual system lookup and environment creation walk the
 * content group depth first, descending into nested collections.
 */
package org.sellara.schemas.ovf.envelope.impl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType;
import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.NetworkSectionType;
import org.sellara.schemas.ovf.envelope.ReferencesType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.sellara.schemas.ovf.envelope.StringsType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Envelope Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getReferences <em>References</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getSectionGroup <em>Section Group</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getSection <em>Section</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getContentGroup <em>Content Group</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getContent <em>Content</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getStrings <em>Strings</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getAny <em>Any</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getDeploymentOptions <em>Deployment Options</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getDiskSection <em>Disk Section</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getLang <em>Lang</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getNetworkSection <em>Network Section</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getVirtualSystem <em>Virtual System</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getVirtualSystemCollection <em>Virtual System Collection</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.EnvelopeTypeImpl#getAnyAttribute <em>Any Attribute</em>}</li>
 * </ul>
 */
public class EnvelopeTypeImpl extends EObjectImpl implements EnvelopeType {
    static String copyright() {
        return "\n" +
        "\n" +
        "Licensed Materials - Property of Sample Works\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Sample Works 2009. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Sample Works.\n" +
        "\n";
    }

    /**
	 * The cached value of the '{@link #getReferences() <em>References</em>}' containment reference.
	 * @see #getReferences()
	 */
    protected ReferencesType references;

    /**
	 * The cached value of the '{@link #getSectionGroup() <em>Section Group</em>}' attribute list.
	 * @see #getSectionGroup()
	 */
    protected FeatureMap sectionGroup;

    /**
	 * The cached value of the '{@link #getContentGroup() <em>Content Group</em>}' attribute list.
	 * @see #getContentGroup()
	 */
    protected FeatureMap contentGroup;

    /**
	 * The cached value of the '{@link #getStrings() <em>Strings</em>}' containment reference list.
	 * @see #getStrings()
	 */
    protected EList<StringsType> strings;

    /**
	 * The cached value of the '{@link #getAny() <em>Any</em>}' attribute list.
	 * @see #getAny()
	 */
    protected FeatureMap any;

    /**
	 * The default value of the '{@link #getLang() <em>Lang</em>}' attribute.
	 * @see #getLang()
	 */
    protected static final String LANG_EDEFAULT = null;

    /**
	 * The cached value of the '{@link #getLang() <em>Lang</em>}' attribute.
	 * @see #getLang()
	 */
    protected String lang = LANG_EDEFAULT;

    /**
	 * The cached value of the '{@link #getAnyAttribute() <em>Any Attribute</em>}' attribute list.
	 * @see #getAnyAttribute()
	 */
    protected FeatureMap anyAttribute;

    /**
     * Leaves every feature field at null or its default; the feature maps and the strings list are
     * created only when first requested.
     */
    protected EnvelopeTypeImpl() {
        super();
    }

    /**
     * Returns the metaclass whose feature ids drive the switch statements in eGet, eSet, eUnset,
     * eIsSet and the inverse methods below.
     */
    @Override
    protected EClass eStaticClass() {
        return EnvelopePackage.Literals.ENVELOPE_TYPE;
    }

    public ReferencesType getReferences() {
        return references;
    }

    /**
     * Stores the new child without any inverse handshake and, if listeners are attached, queues a
     * SET notification on the chain. When msgs is null the notification itself becomes the chain.
     * The caller must dispatch the returned chain, as setReferences does; eInverseAdd and
     * eInverseRemove hand it back to EMF instead.
     */
    public NotificationChain basicSetReferences(ReferencesType newReferences, NotificationChain msgs) {
        ReferencesType oldReferences = references;
        references = newReferences;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EnvelopePackage.ENVELOPE_TYPE__REFERENCES, oldReferences, newReferences);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * For a new value, detaches the old child and attaches the new one from the child side, then
     * stores the field. All notifications are gathered on one chain and dispatched once at the
     * end. When the same object is set again, nothing moves, but a SET notification with equal old
     * and new values is still sent to listeners.
     */
    public void setReferences(ReferencesType newReferences) {
        if (newReferences != references) {
            NotificationChain msgs = null;
            if (references != null) msgs = ((InternalEObject)references).eInverseRemove(this, 3, ReferencesType.class, msgs);
            if (newReferences != null) msgs = ((InternalEObject)newReferences).eInverseAdd(this, 3, ReferencesType.class, msgs);
            msgs = basicSetReferences(newReferences, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.ENVELOPE_TYPE__REFERENCES, newReferences, newReferences));
    }

    /**
     * Created lazily, so a fresh envelope holds no map until it is read; eIsSet tests the field
     * directly so that a check does not create the map.
     */
    public FeatureMap getSectionGroup() {
        if (sectionGroup == null) {
            sectionGroup = new BasicFeatureMap(this, EnvelopePackage.ENVELOPE_TYPE__SECTION_GROUP);
        }
        return sectionGroup;
    }

    /**
     * Returns a live list view of just the section entries inside the section group, so adding to
     * it inserts entries into the group in order.
     */
    public EList<SectionType> getSection() {
        return getSectionGroup().list(EnvelopePackage.Literals.ENVELOPE_TYPE__SECTION);
    }

    public FeatureMap getContentGroup() {
        if (contentGroup == null) {
            contentGroup = new BasicFeatureMap(this, EnvelopePackage.ENVELOPE_TYPE__CONTENT_GROUP);
        }
        return contentGroup;
    }

    /**
     * Reads the single content entry from the content group; the true argument asks the map to
     * resolve the value if it is a proxy.
     */
    public ContentType getContent() {
        return (ContentType)getContentGroup().get(EnvelopePackage.Literals.ENVELOPE_TYPE__CONTENT, true);
    }

    /**
     * Adds the content through the map's basic path, which appends notifications to msgs and does
     * not call back into the child; eInverseAdd and eInverseRemove depend on this so they do not
     * loop.
     */
    public NotificationChain basicSetContent(ContentType newContent, NotificationChain msgs) {
        return ((FeatureMap.Internal)getContentGroup()).basicAdd(EnvelopePackage.Literals.ENVELOPE_TYPE__CONTENT, newContent, msgs);
    }

    /**
     * Uses the feature map's set for a single-valued feature, which replaces the existing content
     * entry instead of adding a second one.
     */
    public void setContent(ContentType newContent) {
        ((FeatureMap.Internal)getContentGroup()).set(EnvelopePackage.Literals.ENVELOPE_TYPE__CONTENT, newContent);
    }

    /**
     * The list is a containment list with inverse, so adding a StringsType here makes this
     * envelope its container and updates the child's opposite end. Removing it clears that link.
     */
    public EList<StringsType> getStrings() {
        if (strings == null) {
            strings = new EObjectContainmentWithInverseEList<StringsType>(StringsType.class, this, EnvelopePackage.ENVELOPE_TYPE__STRINGS, 4);
        }
        return strings;
    }

    public FeatureMap getAny() {
        if (any == null) {
            any = new BasicFeatureMap(this, EnvelopePackage.ENVELOPE_TYPE__ANY);
        }
        return any;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Notifies on every call, even when the new value equals the old one.
     */
    public void setLang(String newLang) {
        String oldLang = lang;
        lang = newLang;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.ENVELOPE_TYPE__LANG, oldLang, lang));
    }

    public FeatureMap getAnyAttribute() {
        if (anyAttribute == null) {
            anyAttribute = new BasicFeatureMap(this, EnvelopePackage.ENVELOPE_TYPE__ANY_ATTRIBUTE);
        }
        return anyAttribute;
    }

    /**
     * Builds a new, detached list of every value in the section group, in document order,
     * whichever feature each entry belongs to. Changing the returned list does not change the
     * envelope. Each value is cast to SectionType, so a value of another type in the group would
     * raise ClassCastException.
     */
    public EList<SectionType> getAllSections() {
        BasicEList<SectionType> list = new BasicEList<SectionType>();
        for (Iterator<FeatureMap.Entry> fmIt = getSectionGroup().iterator(); fmIt.hasNext();) {
            FeatureMap.Entry fme = fmIt.next();
            list.add((SectionType)fme.getValue());
        }
        return list;
    }

    /**
	 * Searches the content, including nested collections, for the virtual system with the given id.
	 */
    public VirtualSystemType getVirtualSystem(String vmId) {
        // Checks content entries in order and stops at the first hit from findVirtualSystem. Empty
        // content or no match gives null. For example, with content [collection C holding systems
        // "a" and "b"], a call with "b" descends into C, rejects "a", and returns "b".
        VirtualSystemType result = null;
        for (Iterator<FeatureMap.Entry> fmIt = getContentGroup().iterator(); fmIt.hasNext();) {
            FeatureMap.Entry fme = fmIt.next();
            result = findVirtualSystem((ContentType)fme.getValue(), vmId);
            if (result != null) break;
        }
        return result;
    }

    /**
	 * Creates an environment for every virtual system in the content, including nested collections.
	 */
    public EList<EnvironmentType> createEnvironments() {
        // Appends one environment per virtual system, depth first, in the order the content group
        // lists them; empty content yields an empty list.
        BasicEList<EnvironmentType> list = new BasicEList<EnvironmentType>();
        for (Iterator<FeatureMap.Entry> fmIt = getContentGroup().iterator(); fmIt.hasNext();) {
            FeatureMap.Entry fme = fmIt.next();
            createEnvironments((ContentType)fme.getValue(), list);
        }
        return list;
    }

    /**
     * A virtual system adds exactly one environment; a collection adds whatever its own
     * createEnvironments returns; any other content type adds nothing.
     */
    public static void createEnvironments(ContentType content, List<EnvironmentType> result) {
        if (content instanceof VirtualSystemType) {
            EnvironmentType env = ((VirtualSystemType)content).createEnvironment();
            result.add(env);
        } else if (content instanceof VirtualSystemCollectionType) {
            result.addAll(((VirtualSystemCollectionType)content).createEnvironments());
        }
    }
    /**
     * A system whose id is null never matches, and because the comparison calls equals on the
     * system's id, a null vmId never matches either. Inside a collection the first match in entry
     * order wins and the rest are not visited.
     */
    private VirtualSystemType findVirtualSystem(ContentType contentType, String vmId) {
        VirtualSystemType result = null;
        if (contentType instanceof VirtualSystemType) {
            if (contentType.getId() != null && contentType.getId().equals(vmId)) result = (VirtualSystemType)contentType;
        } else if (contentType instanceof VirtualSystemCollectionType) {
            for (Iterator<FeatureMap.Entry> fmIt = ((VirtualSystemCollectionType)contentType).getContentGroup().iterator(); fmIt.hasNext();) {
                FeatureMap.Entry fme = fmIt.next();
                result = findVirtualSystem((ContentType)fme.getValue(), vmId);
                if (result != null) break;
            }
        }
        return result;
    }

    /**
     * Called when a child attaches itself from its own side. For the single-valued references and
     * content cases, any existing child is first detached so that only one remains, then the new
     * one is stored through the basic setter. For strings, the child is added without calling back
     * into it, since it already knows its container.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch(featureID) {
            case 0:
                if (references != null) msgs = ((InternalEObject)references).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
                return basicSetReferences((ReferencesType)otherEnd, msgs);
            case 4:
                ContentType content = getContent();
                if (content != null) msgs = ((InternalEObject)content).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.ENVELOPE_TYPE__CONTENT, null, msgs);
                return basicSetContent((ContentType)otherEnd, msgs);
            case EnvelopePackage.ENVELOPE_TYPE__STRINGS:
                return ((InternalEList)getStrings()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Resolves the found section only when it is a proxy; basicGetDiskSection returns it as
     * stored.
     */
    public DiskSectionType getDiskSection() {
        DiskSectionType diskSection = basicGetDiskSection();
        return diskSection != null && diskSection.eIsProxy() ? (DiskSectionType)eResolveProxy((InternalEObject)diskSection) : diskSection;
    }

    /**
     * Takes the first section group entry holding a DiskSectionType; later ones are ignored.
     */
    public DiskSectionType basicGetDiskSection() {
        FeatureMap.Entry fme = getSectionGroupEntryforValueOf(DiskSectionType.class);
        return (DiskSectionType)(fme == null ? null : fme.getValue());
    }

    /**
	 * Find a FeatureMap Entry in the sectionGroup Feature Map for a Section that conforms to
	 * the given type, or null if there is none.
	 */
    private FeatureMap.Entry getSectionGroupEntryforValueOf(Class clazz) {
        for (Iterator<FeatureMap.Entry> fmIt = getSectionGroup().iterator(); fmIt.hasNext();) {
            FeatureMap.Entry fme = fmIt.next();
            if (clazz.isInstance(fme.getValue())) return fme;
        }
        return null;
    }

    /**
     * Replaces the first disk section, if any, with the new one appended at the end of the section
     * group; null only removes it.
     */
    public void setDiskSection(DiskSectionType newDiskSection) {
        setDerivedReference(newDiskSection, getSectionGroup(), DiskSectionType.class, EnvelopePackage.Literals.DOCUMENT_ROOT__DISK_SECTION);
    }

    /**
     * Same pattern as the disk section: proxy resolution on top of the first matching section
     * group entry.
     */
    public NetworkSectionType getNetworkSection() {
        NetworkSectionType networkSection = basicGetNetworkSection();
        return networkSection != null && networkSection.eIsProxy() ? (NetworkSectionType)eResolveProxy((InternalEObject)networkSection) : networkSection;
    }

    public NetworkSectionType basicGetNetworkSection() {
        FeatureMap.Entry fme = getSectionGroupEntryforValueOf(NetworkSectionType.class);
        return (NetworkSectionType)(fme == null ? null : fme.getValue());
    }

    /**
     * Delegates to setDerivedReference, so the replacement moves to the end of the section group.
     */
    public void setNetworkSection(NetworkSectionType newNetworkSection) {
        setDerivedReference(newNetworkSection, getSectionGroup(), NetworkSectionType.class, EnvelopePackage.Literals.DOCUMENT_ROOT__NETWORK_SECTION);
    }

    /**
     * Resolves a proxy only after the plain scan has found a value.
     */
    public VirtualSystemType getVirtualSystem() {
        VirtualSystemType virtualSystem = basicGetVirtualSystem();
        return virtualSystem != null && virtualSystem.eIsProxy() ? (VirtualSystemType)eResolveProxy((InternalEObject)virtualSystem) : virtualSystem;
    }

    /**
     * Looks only at top-level content entries and does not descend into collections, unlike the
     * lookup by id above.
     */
    public VirtualSystemType basicGetVirtualSystem() {
        VirtualSystemType result = null;
        for (Iterator<FeatureMap.Entry> fmIt = getContentGroup().iterator(); fmIt.hasNext();) {
            FeatureMap.Entry fme = fmIt.next();
            if (fme.getValue() instanceof VirtualSystemType) {
                result = (VirtualSystemType)fme.getValue();
                break;
            }
        }
        return result;
    }

    /**
	 * A null value removes every virtual system from the content; otherwise the whole content
	 * is replaced by the given system, unless it is already part of it.
	 */
    public void setVirtualSystem(VirtualSystemType newVirtualSystem) {
        FeatureMap fm = getContentGroup();
        if (newVirtualSystem == null) {
            // Loops over a copied array so that removing entries from the map does not disturb the
            // iteration.
            for (FeatureMap.Entry fme : (FeatureMap.Entry[])fm.toArray()) {
                if (fme.getValue() instanceof VirtualSystemType) fm.remove(fme);
            }
        } else {
            // Identity, not equals, decides whether the system is already present; when it is, the
            // call returns without any change.
            for (FeatureMap.Entry fme : (FeatureMap.Entry[])fm.toArray()) {
                if (fme.getValue() == newVirtualSystem) return;
            }
            // Clearing removes every content entry, collections included, before the single new
            // system is added.
            fm.clear();
            fm.add(EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM, newVirtualSystem);
        }
    }

    /**
     * Resolves a proxy only after the plain scan has found a value.
     */
    public VirtualSystemCollectionType getVirtualSystemCollection() {
        VirtualSystemCollectionType virtualSystemCollection = basicGetVirtualSystemCollection();
        return virtualSystemCollection != null && virtualSystemCollection.eIsProxy() ? (VirtualSystemCollectionType)eResolveProxy((InternalEObject)virtualSystemCollection) : virtualSystemCollection;
    }

    /**
     * Returns the first top-level collection in the content group; nested collections are not
     * searched.
     */
    public VirtualSystemCollectionType basicGetVirtualSystemCollection() {
        VirtualSystemCollectionType result = null;
        for (Iterator<FeatureMap.Entry> fmIt = getContentGroup().iterator(); fmIt.hasNext();) {
            FeatureMap.Entry fme = fmIt.next();
            if (fme.getValue() instanceof VirtualSystemCollectionType) {
                result = (VirtualSystemCollectionType)fme.getValue();
                break;
            }
        }
        return result;
    }

    /**
	 * A null value removes every collection from the content; otherwise the whole content
	 * is replaced by the given collection, unless it is already part of it.
	 */
    public void setVirtualSystemCollection(VirtualSystemCollectionType newVirtualSystemCollection) {
        // Mirrors setVirtualSystem: null removes each collection entry, an already present
        // collection is a no-op, and any other value replaces all content.
        FeatureMap fm = getContentGroup();
        if (newVirtualSystemCollection == null) {
            // Iterates a copy so removals cannot break the loop.
            for (FeatureMap.Entry fme : (FeatureMap.Entry[])fm.toArray()) {
                if (fme.getValue() instanceof VirtualSystemCollectionType) fm.remove(fme);
            }
        } else {
            for (FeatureMap.Entry fme : (FeatureMap.Entry[])fm.toArray()) {
                if (fme.getValue() == newVirtualSystemCollection) return;
            }
            fm.clear();
            fm.add(EnvelopePackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION, newVirtualSystemCollection);
        }
    }

    /**
	 * Set the appropriate Section element from an Envelope model that has a named def
	 * @param newObject the value to set in this Section.
	 * @param fm the FeatureMap in which the Section is found.
	 * @param clazz the Class of the Section that must be set.
	 * @param sf the reference to set.   
	 */
    protected void setDerivedReference(EObject newObject, FeatureMap fm, Class clazz, EStructuralFeature sf) {
        for (Iterator<FeatureMap.Entry> fmIt = fm.iterator(); fmIt.hasNext();) {
            FeatureMap.Entry fme = fmIt.next();
            if (clazz.isInstance(fme.getValue())) {
                fm.remove(fme);
                // Leaving the loop right after remove avoids calling next on an iterator whose map
                // has just been modified.
                break;
            }
        }
        // Null input therefore acts purely as a removal.
        if (newObject != null) fm.add(sf, newObject);
    }

    /**
     * Resolves a proxy only after the plain scan has found a value.
     */
    public DeploymentOptionSectionType getDeploymentOptions() {
        DeploymentOptionSectionType deploymentOptions = basicGetDeploymentOptions();
        return deploymentOptions != null && deploymentOptions.eIsProxy() ? (DeploymentOptionSectionType)eResolveProxy((InternalEObject)deploymentOptions) : deploymentOptions;
    }

    /**
     * First DeploymentOptionSectionType entry in the section group, or null.
     */
    public DeploymentOptionSectionType basicGetDeploymentOptions() {
        FeatureMap.Entry fme = getSectionGroupEntryforValueOf(DeploymentOptionSectionType.class);
        return (DeploymentOptionSectionType)(fme == null ? null : fme.getValue());
    }

    /**
     * Replace-and-append through setDerivedReference, as for the other section kinds.
     */
    public void setDeploymentOptions(DeploymentOptionSectionType newDeploymentOptions) {
        setDerivedReference(newDeploymentOptions, getSectionGroup(), DeploymentOptionSectionType.class, EnvelopePackage.Literals.DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION);
    }

    /**
     * Called when a child detaches itself from its own side. Each case removes or clears on this
     * side only, through basic paths that add to msgs without calling the child back; unknown ids
     * go to the superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch(featureID) {
            case EnvelopePackage.ENVELOPE_TYPE__REFERENCES:
                return basicSetReferences(null, msgs);
            case EnvelopePackage.ENVELOPE_TYPE__SECTION_GROUP:
                return ((InternalEList)getSectionGroup()).basicRemove(otherEnd, msgs);
            case EnvelopePackage.ENVELOPE_TYPE__SECTION:
                return ((InternalEList)getSection()).basicRemove(otherEnd, msgs);
            case EnvelopePackage.ENVELOPE_TYPE__CONTENT_GROUP:
                return ((InternalEList)getContentGroup()).basicRemove(otherEnd, msgs);
            case EnvelopePackage.ENVELOPE_TYPE__CONTENT:
                return basicSetContent(null, msgs);
            case EnvelopePackage.ENVELOPE_TYPE__STRINGS:
                return ((InternalEList)getStrings()).basicRemove(otherEnd, msgs);
            case EnvelopePackage.ENVELOPE_TYPE__ANY:
                return ((InternalEList)getAny()).basicRemove(otherEnd, msgs);
            case EnvelopePackage.ENVELOPE_TYPE__ANY_ATTRIBUTE:
                return ((InternalEList)getAnyAttribute()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * The coreType flag chooses between the raw feature map and its wrapper for reflective
     * clients. For the derived section and system features, resolve false uses the basicGet
     * variant, so no proxy is resolved.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch(featureID) {
            case EnvelopePackage.ENVELOPE_TYPE__REFERENCES:
                return getReferences();
            case EnvelopePackage.ENVELOPE_TYPE__SECTION_GROUP:
                if (coreType) return getSectionGroup();
                return ((FeatureMap.Internal)getSectionGroup()).getWrapper();
            case EnvelopePackage.ENVELOPE_TYPE__SECTION:
                return getSection();
            case EnvelopePackage.ENVELOPE_TYPE__CONTENT_GROUP:
                if (coreType) return getContentGroup();
                return ((FeatureMap.Internal)getContentGroup()).getWrapper();
            case EnvelopePackage.ENVELOPE_TYPE__CONTENT:
                return getContent();
            case EnvelopePackage.ENVELOPE_TYPE__STRINGS:
                return getStrings();
            case EnvelopePackage.ENVELOPE_TYPE__ANY:
                if (coreType) return getAny();
                return ((FeatureMap.Internal)getAny()).getWrapper();
            case EnvelopePackage.ENVELOPE_TYPE__DEPLOYMENT_OPTIONS:
                if (resolve) return getDeploymentOptions();
                return basicGetDeploymentOptions();
            case EnvelopePackage.ENVELOPE_TYPE__DISK_SECTION:
                if (resolve) return getDiskSection();
                return basicGetDiskSection();
            case EnvelopePackage.ENVELOPE_TYPE__LANG:
                return getLang();
            case EnvelopePackage.ENVELOPE_TYPE__NETWORK_SECTION:
                if (resolve) return getNetworkSection();
                return basicGetNetworkSection();
            case EnvelopePackage.ENVELOPE_TYPE__VIRTUAL_SYSTEM:
                if (resolve) return getVirtualSystem();
                return basicGetVirtualSystem();
            case EnvelopePackage.ENVELOPE_TYPE__VIRTUAL_SYSTEM_COLLECTION:
                if (resolve) return getVirtualSystemCollection();
                return basicGetVirtualSystemCollection();
            case EnvelopePackage.ENVELOPE_TYPE__ANY_ATTRIBUTE:
                if (coreType) return getAnyAttribute();
                return ((FeatureMap.Internal)getAnyAttribute()).getWrapper();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Multi-valued features are replaced by clearing and then adding all of newValue, which must
     * be a Collection. Derived features go through their setters, so virtual system and collection
     * values replace the whole content as described above.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch(featureID) {
            case EnvelopePackage.ENVELOPE_TYPE__REFERENCES:
                setReferences((ReferencesType)newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__SECTION_GROUP:
                ((FeatureMap.Internal)getSectionGroup()).set(newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__SECTION:
                getSection().clear();
                getSection().addAll((Collection)newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__CONTENT_GROUP:
                ((FeatureMap.Internal)getContentGroup()).set(newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__CONTENT:
                setContent((ContentType)newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__STRINGS:
                getStrings().clear();
                getStrings().addAll((Collection)newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__ANY:
                ((FeatureMap.Internal)getAny()).set(newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__DEPLOYMENT_OPTIONS:
                setDeploymentOptions((DeploymentOptionSectionType)newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__DISK_SECTION:
                setDiskSection((DiskSectionType)newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__LANG:
                setLang((String)newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__NETWORK_SECTION:
                setNetworkSection((NetworkSectionType)newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__VIRTUAL_SYSTEM:
                setVirtualSystem((VirtualSystemType)newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__VIRTUAL_SYSTEM_COLLECTION:
                setVirtualSystemCollection((VirtualSystemCollectionType)newValue);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__ANY_ATTRIBUTE:
                ((FeatureMap.Internal)getAnyAttribute()).set(newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Returns each feature to empty, null or its default. For a virtual system or collection, null
     * means removing each entry of that kind from the content, while entries of the other kind
     * stay.
     */
    @Override
    public void eUnset(int featureID) {
        switch(featureID) {
            case EnvelopePackage.ENVELOPE_TYPE__REFERENCES:
                setReferences((ReferencesType)null);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__SECTION_GROUP:
                getSectionGroup().clear();
                return;
            case EnvelopePackage.ENVELOPE_TYPE__SECTION:
                getSection().clear();
                return;
            case EnvelopePackage.ENVELOPE_TYPE__CONTENT_GROUP:
                getContentGroup().clear();
                return;
            case EnvelopePackage.ENVELOPE_TYPE__CONTENT:
                setContent((ContentType)null);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__STRINGS:
                getStrings().clear();
                return;
            case EnvelopePackage.ENVELOPE_TYPE__ANY:
                getAny().clear();
                return;
            case EnvelopePackage.ENVELOPE_TYPE__DEPLOYMENT_OPTIONS:
                setDeploymentOptions((DeploymentOptionSectionType)null);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__DISK_SECTION:
                setDiskSection((DiskSectionType)null);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__LANG:
                setLang(LANG_EDEFAULT);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__NETWORK_SECTION:
                setNetworkSection((NetworkSectionType)null);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__VIRTUAL_SYSTEM:
                setVirtualSystem((VirtualSystemType)null);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__VIRTUAL_SYSTEM_COLLECTION:
                setVirtualSystemCollection((VirtualSystemCollectionType)null);
                return;
            case EnvelopePackage.ENVELOPE_TYPE__ANY_ATTRIBUTE:
                getAnyAttribute().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Plain features test their fields for null first, so checking never creates a lazy map or
     * list. Section and content call their getters, which may create the group map. Derived
     * features use the basicGet scans, so no proxy is resolved.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch(featureID) {
            case EnvelopePackage.ENVELOPE_TYPE__REFERENCES:
                return references != null;
            case EnvelopePackage.ENVELOPE_TYPE__SECTION_GROUP:
                return sectionGroup != null && !sectionGroup.isEmpty();
            case EnvelopePackage.ENVELOPE_TYPE__SECTION:
                return !getSection().isEmpty();
            case EnvelopePackage.ENVELOPE_TYPE__CONTENT_GROUP:
                return contentGroup != null && !contentGroup.isEmpty();
            case EnvelopePackage.ENVELOPE_TYPE__CONTENT:
                return getContent() != null;
            case EnvelopePackage.ENVELOPE_TYPE__STRINGS:
                return strings != null && !strings.isEmpty();
            case EnvelopePackage.ENVELOPE_TYPE__ANY:
                return any != null && !any.isEmpty();
            case EnvelopePackage.ENVELOPE_TYPE__DEPLOYMENT_OPTIONS:
                return basicGetDeploymentOptions() != null;
            case EnvelopePackage.ENVELOPE_TYPE__DISK_SECTION:
                return basicGetDiskSection() != null;
            case EnvelopePackage.ENVELOPE_TYPE__LANG:
                // Since the default is null, lang counts as set exactly when it is non-null.
                return LANG_EDEFAULT == null ? lang != null : !LANG_EDEFAULT.equals(lang);
            case EnvelopePackage.ENVELOPE_TYPE__NETWORK_SECTION:
                return basicGetNetworkSection() != null;
            case EnvelopePackage.ENVELOPE_TYPE__VIRTUAL_SYSTEM:
                return basicGetVirtualSystem() != null;
            case EnvelopePackage.ENVELOPE_TYPE__VIRTUAL_SYSTEM_COLLECTION:
                return basicGetVirtualSystemCollection() != null;
            case EnvelopePackage.ENVELOPE_TYPE__ANY_ATTRIBUTE:
                return anyAttribute != null && !anyAttribute.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy prints only the base form. Otherwise only the maps and lang are listed; null maps
     * print as "null", and the references and strings features are left out.
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (sectionGroup: ");
        result.append(sectionGroup);
        result.append(", contentGroup: ");
        result.append(contentGroup);
        result.append(", any: ");
        result.append(any);
        result.append(", lang: ");
        result.append(lang);
        result.append(", anyAttribute: ");
        result.append(anyAttribute);
        result.append(')');
        return result.toString();
    }
} //EnvelopeTypeImpl
