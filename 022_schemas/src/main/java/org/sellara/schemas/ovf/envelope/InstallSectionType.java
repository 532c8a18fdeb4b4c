package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface InstallSectionType extends org.sellara.schemas.ovf.envelope.SectionType {
    int getInitialBootStopDelay();
    void setInitialBootStopDelay(int value);
    void unsetInitialBootStopDelay();
    boolean isSetInitialBootStopDelay();
    org.eclipse.emf.ecore.util.FeatureMap getAny();
}
