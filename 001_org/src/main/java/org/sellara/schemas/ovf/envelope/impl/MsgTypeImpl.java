package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class MsgTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.envelope.MsgType {
    protected MsgTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.MSG_TYPE);
    }

    public String getValue() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.MSG_TYPE__VALUE, true);
    }

    public void setValue(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.MSG_TYPE__VALUE, value);
    }

    public String getMsgid() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.MSG_TYPE__MSGID, true);
    }

    public void setMsgid(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.MSG_TYPE__MSGID, value);
    }

    public void unsetMsgid() {
        eUnset(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.MSG_TYPE__MSGID);
    }

    public boolean isSetMsgid() {
        return eIsSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.MSG_TYPE__MSGID);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.MSG_TYPE__ANY_ATTRIBUTE, true);
    }
}
