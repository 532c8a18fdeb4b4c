package org.sellara.schemas.ovf.environment;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface EnvironmentType extends org.eclipse.emf.ecore.EObject {
    FeatureMap getSectionGroup();
    EList<SectionType> getSection();
    EList<EntityType> getEntity();
    FeatureMap getAny();
    String getId();
    void setId(String newId);
    void unsetId();
    boolean isSetId();
    FeatureMap getAnyAttribute();
}
