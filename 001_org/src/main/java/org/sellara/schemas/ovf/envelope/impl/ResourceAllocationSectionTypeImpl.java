package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class ResourceAllocationSectionTypeImpl extends org.sellara.schemas.ovf.envelope.impl.SectionTypeImpl implements org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType {
    protected ResourceAllocationSectionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RESOURCE_ALLOCATION_SECTION_TYPE);
    }

    @SuppressWarnings("unchecked")
    public org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.RASDType> getItem() {
        return (org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.RASDType>) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RESOURCE_ALLOCATION_SECTION_TYPE__ITEM, true);
    }
}
