package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface MsgType extends org.eclipse.emf.ecore.EObject {
    String getValue();
    void setValue(String value);
    String getMsgid();
    void setMsgid(String value);
    void unsetMsgid();
    boolean isSetMsgid();
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
}
