package org.sellara.schemas.ovf.environment;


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
