package org.sellara.schemas.ovf.environment;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface PlatformSectionType extends org.sellara.schemas.ovf.environment.SectionType {
    String getKind();
    void setKind(String value);
    String getVersion();
    void setVersion(String value);
    String getVendor();
    void setVendor(String value);
    String getLocale();
    void setLocale(String value);
    int getTimezone();
    void setTimezone(int value);
    void unsetTimezone();
    boolean isSetTimezone();
    org.eclipse.emf.ecore.util.FeatureMap getAny();
}
