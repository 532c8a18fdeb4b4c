/*
 * Models one message string with its text value, a message id, wildcard attributes and a link to a
 * StringsType. Each is stored through EMF's reflective eGet and eSet on the feature literals of
 * the class set in the constructor.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class StringMsgImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.envelope.StringMsg {
    /**
     * The class must be set before any accessor runs, because a plain EObjectImpl has no features
     * and the reflective lookups below would not find these ones.
     */
    protected StringMsgImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRING_MSG);
    }

    public String getValue() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRING_MSG__VALUE, true);
    }

    public void setValue(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRING_MSG__VALUE, value);
    }

    public String getMsgid() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRING_MSG__MSGID, true);
    }

    public void setMsgid(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRING_MSG__MSGID, value);
    }

    /**
     * Wildcard attributes have no setter; they are changed through the returned map.
     */
    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRING_MSG__ANY_ATTRIBUTE, true);
    }

    /**
     * Returns whatever StringsType the STRINGS feature holds, written back through setStrings.
     */
    public org.sellara.schemas.ovf.envelope.StringsType getStrings() {
        return (org.sellara.schemas.ovf.envelope.StringsType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRING_MSG__STRINGS, true);
    }

    public void setStrings(org.sellara.schemas.ovf.envelope.StringsType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRING_MSG__STRINGS, value);
    }
}
