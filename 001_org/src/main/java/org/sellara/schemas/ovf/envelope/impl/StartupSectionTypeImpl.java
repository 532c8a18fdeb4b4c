package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class StartupSectionTypeImpl extends org.sellara.schemas.ovf.envelope.impl.SectionTypeImpl implements org.sellara.schemas.ovf.envelope.StartupSectionType {
    protected StartupSectionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STARTUP_SECTION_TYPE);
    }

    @SuppressWarnings("unchecked")
    public org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.ItemType> getItem() {
        return (org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.ItemType>) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STARTUP_SECTION_TYPE__ITEM, true);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAny() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STARTUP_SECTION_TYPE__ANY, true);
    }

    public org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType getVirtualSystemCollection() {
        org.sellara.schemas.ovf.envelope.ContentType content = getContent();
        return content instanceof org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType ? (org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType) content : null;
    }
}
