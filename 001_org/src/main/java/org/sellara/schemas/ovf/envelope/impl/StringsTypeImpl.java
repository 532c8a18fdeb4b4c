/*
 * Holds a list of StringMsg entries together with a file reference, a language, an attribute
 * wildcard and a reference to an envelope. It declares no fields: every accessor goes through
 * reflective eGet or eSet with the STRINGS_TYPE feature literal from the package, so EMF's dynamic
 * storage keeps the values and setters send change notifications through eSet.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class StringsTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.envelope.StringsType {
    /**
     * The EClass is set here because the class does not override eStaticClass; without eSetClass
     * the reflective calls below would look up the STRINGS_TYPE features on the plain EObject
     * class and find none.
     */
    protected StringsTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRINGS_TYPE);
    }

    @SuppressWarnings("unchecked")
    public org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.StringMsg> getMsg() {
        // The reflective result is cast unchecked; entries are added to this live list directly,
        // which is why the many-valued feature has no setter.
        return (org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.StringMsg>) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRINGS_TYPE__MSG, true);
    }

    public String getFileRef() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRINGS_TYPE__FILE_REF, true);
    }

    public void setFileRef(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRINGS_TYPE__FILE_REF, value);
    }

    public String getLang() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRINGS_TYPE__LANG, true);
    }

    public void setLang(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRINGS_TYPE__LANG, value);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRINGS_TYPE__ANY_ATTRIBUTE, true);
    }

    public org.sellara.schemas.ovf.envelope.EnvelopeType getEnvelope() {
        return (org.sellara.schemas.ovf.envelope.EnvelopeType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRINGS_TYPE__ENVELOPE, true);
    }

    public void setEnvelope(org.sellara.schemas.ovf.envelope.EnvelopeType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.STRINGS_TYPE__ENVELOPE, value);
    }
}
