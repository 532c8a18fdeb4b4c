package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class InstallSectionTypeImpl extends org.sellara.schemas.ovf.envelope.impl.SectionTypeImpl implements org.sellara.schemas.ovf.envelope.InstallSectionType {
    protected InstallSectionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.INSTALL_SECTION_TYPE);
    }

    public int getInitialBootStopDelay() {
        return (Integer) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.INSTALL_SECTION_TYPE__INITIAL_BOOT_STOP_DELAY, true);
    }

    public void setInitialBootStopDelay(int value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.INSTALL_SECTION_TYPE__INITIAL_BOOT_STOP_DELAY, value);
    }

    public void unsetInitialBootStopDelay() {
        eUnset(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.INSTALL_SECTION_TYPE__INITIAL_BOOT_STOP_DELAY);
    }

    public boolean isSetInitialBootStopDelay() {
        return eIsSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.INSTALL_SECTION_TYPE__INITIAL_BOOT_STOP_DELAY);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAny() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.INSTALL_SECTION_TYPE__ANY, true);
    }
}
