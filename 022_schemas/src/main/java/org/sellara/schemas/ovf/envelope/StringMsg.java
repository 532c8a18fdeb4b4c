package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface StringMsg extends org.eclipse.emf.ecore.EObject {
    String getValue();
    void setValue(String value);
    String getMsgid();
    void setMsgid(String value);
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
    org.sellara.schemas.ovf.envelope.StringsType getStrings();
    void setStrings(org.sellara.schemas.ovf.envelope.StringsType value);
}
