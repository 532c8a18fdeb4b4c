/*
 * Holds kind, version, vendor, locale, a timezone and an element wildcard, on top of the attribute
 * wildcard inherited from SectionTypeImpl. Every accessor goes through reflective eGet or eSet
 * with a PLATFORM_SECTION_TYPE feature literal, so EMF's dynamic storage keeps the values. Only
 * the timezone has unset and isSet methods, which separate "never set" from "set to the default".
 */
package org.sellara.schemas.ovf.environment.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class PlatformSectionTypeImpl extends org.sellara.schemas.ovf.environment.impl.SectionTypeImpl implements org.sellara.schemas.ovf.environment.PlatformSectionType {
    /**
     * super() first sets SECTION_TYPE; setting the EClass again here replaces it, so the
     * reflective calls find the platform features as well as the inherited wildcard.
     */
    protected PlatformSectionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE);
    }

    public String getKind() {
        return (String) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__KIND, true);
    }

    public void setKind(String value) {
        eSet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__KIND, value);
    }

    public String getVersion() {
        return (String) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__VERSION, true);
    }

    public void setVersion(String value) {
        eSet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__VERSION, value);
    }

    public String getVendor() {
        return (String) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__VENDOR, true);
    }

    public void setVendor(String value) {
        eSet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__VENDOR, value);
    }

    public String getLocale() {
        return (String) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__LOCALE, true);
    }

    public void setLocale(String value) {
        eSet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__LOCALE, value);
    }

    /**
     * The reflective result is unboxed to int, so this getter cannot tell an unset timezone from
     * one set to the default value; isSetTimezone makes that distinction.
     */
    public int getTimezone() {
        return (Integer) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__TIMEZONE, true);
    }

    public void setTimezone(int value) {
        eSet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__TIMEZONE, value);
    }

    /**
     * This differs from calling setTimezone with the default value: after eUnset, isSetTimezone
     * returns false.
     */
    public void unsetTimezone() {
        eUnset(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__TIMEZONE);
    }

    public boolean isSetTimezone() {
        return eIsSet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__TIMEZONE);
    }

    /**
     * Content the model's features do not name is kept here as feature map entries.
     */
    public org.eclipse.emf.ecore.util.FeatureMap getAny() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PLATFORM_SECTION_TYPE__ANY, true);
    }
}
