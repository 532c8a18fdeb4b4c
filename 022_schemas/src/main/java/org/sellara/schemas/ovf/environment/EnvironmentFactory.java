package org.sellara.schemas.ovf.environment;

import org.sellara.schemas.ovf.environment.DocumentRoot;
import org.sellara.schemas.ovf.environment.EntityType;
import org.sellara.schemas.ovf.environment.EnvironmentFactory;
import org.sellara.schemas.ovf.environment.EnvironmentPackage;
import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.sellara.schemas.ovf.environment.PlatformSectionType;
import org.sellara.schemas.ovf.environment.PropertySectionType;
import org.sellara.schemas.ovf.environment.PropertyType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface EnvironmentFactory extends org.eclipse.emf.ecore.EFactory {
    EnvironmentFactory eINSTANCE = org.sellara.schemas.ovf.environment.impl.EnvironmentFactoryImpl.init();
    DocumentRoot createDocumentRoot();
    EntityType createEntityType();
    EnvironmentType createEnvironmentType();
    PlatformSectionType createPlatformSectionType();
    PropertySectionType createPropertySectionType();
    PropertyType createPropertyType();
    EnvironmentPackage getEnvironmentPackage();
}
