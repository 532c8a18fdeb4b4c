package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface OperatingSystemSectionType extends org.sellara.schemas.ovf.envelope.SectionType {
    org.sellara.schemas.ovf.envelope.MsgType getDescription();
    void setDescription(org.sellara.schemas.ovf.envelope.MsgType value);
    org.sellara.schemas.ovf.envelope.OperatingSystemTypes getId();
    void setId(org.sellara.schemas.ovf.envelope.OperatingSystemTypes value);
    String getVersion();
    void setVersion(String value);
    org.eclipse.emf.ecore.util.FeatureMap getAny();
}
