package org.sellara.schemas.ovf.environment;

import org.sellara.schemas.ovf.environment.DocumentRoot;
import org.sellara.schemas.ovf.environment.EnvironmentPackage;
import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.sellara.schemas.ovf.environment.PlatformSectionType;
import org.sellara.schemas.ovf.environment.PropertySectionType;
import org.sellara.schemas.ovf.environment.SectionType;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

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
