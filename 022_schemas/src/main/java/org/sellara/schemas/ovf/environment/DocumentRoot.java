package org.sellara.schemas.ovf.environment;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface DocumentRoot extends org.eclipse.emf.ecore.EObject {
    FeatureMap getMixed();
    EMap<String, String> getXMLNSPrefixMap();
    EMap<String, String> getXSISchemaLocation();
    EnvironmentType getEnvironment();
    void setEnvironment(EnvironmentType newEnvironment);
    PlatformSectionType getPlatformSection();
    void setPlatformSection(PlatformSectionType newPlatformSection);
    SectionType getSection();
    void setSection(SectionType newSection);
    PropertySectionType getPropertySection();
    void setPropertySection(PropertySectionType newPropertySection);
}
