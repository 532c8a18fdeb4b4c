/*
 * Dispatches an envelope model object to a type-specific case method chosen by its classifier ID,
 * for subclasses that override only the cases they handle. Switch.doSwitch first asks isSwitchFor
 * whether the object's class belongs to this package, and only then calls the int overload with
 * that class's classifier ID. Every case here returns null, so a case that is not overridden, or
 * an ID that is not listed, ends in defaultCase. Only the object's own classifier is tried; a null
 * case result does not retry the cases of its supertypes.
 */
package org.sellara.schemas.ovf.envelope.util;

import org.sellara.schemas.ovf.envelope.*;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Calls the case method for the model class of an object; null from a case falls through to
 * defaultCase.
 */
public class EnvelopeSwitch<T> extends Switch<T> {
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        // The check compares identity with the package singleton, so only classes of this exact
        // package instance are dispatched by ID.
        return ePackage == EnvelopePackage.eINSTANCE;
    }

    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        T result;
        switch (classifierID) {
            case EnvelopePackage.ANNOTATION_SECTION_TYPE: result = caseAnnotationSectionType((AnnotationSectionType) theEObject); break;
            case EnvelopePackage.DEPLOYMENT_OPTION_SECTION_TYPE: result = caseDeploymentOptionSectionType((DeploymentOptionSectionType) theEObject); break;
            case EnvelopePackage.DISK_SECTION_TYPE: result = caseDiskSectionType((DiskSectionType) theEObject); break;
            case EnvelopePackage.EULA_SECTION_TYPE: result = caseEulaSectionType((EulaSectionType) theEObject); break;
            case EnvelopePackage.INSTALL_SECTION_TYPE: result = caseInstallSectionType((InstallSectionType) theEObject); break;
            case EnvelopePackage.NETWORK_SECTION_TYPE: result = caseNetworkSectionType((NetworkSectionType) theEObject); break;
            case EnvelopePackage.OPERATING_SYSTEM_SECTION_TYPE: result = caseOperatingSystemSectionType((OperatingSystemSectionType) theEObject); break;
            case EnvelopePackage.PRODUCT_SECTION_TYPE: result = caseProductSectionType((ProductSectionType) theEObject); break;
            case EnvelopePackage.RESOURCE_ALLOCATION_SECTION_TYPE: result = caseResourceAllocationSectionType((ResourceAllocationSectionType) theEObject); break;
            case EnvelopePackage.STARTUP_SECTION_TYPE: result = caseStartupSectionType((StartupSectionType) theEObject); break;
            case EnvelopePackage.VIRTUAL_HARDWARE_SECTION_TYPE: result = caseVirtualHardwareSectionType((VirtualHardwareSectionType) theEObject); break;
            case EnvelopePackage.VIRTUAL_SYSTEM_COLLECTION_TYPE: result = caseVirtualSystemCollectionType((VirtualSystemCollectionType) theEObject); break;
            case EnvelopePackage.VIRTUAL_SYSTEM_TYPE: result = caseVirtualSystemType((VirtualSystemType) theEObject); break;
            // IDs not listed, such as STRINGS_TYPE and VSSD_TYPE, leave result null and so reach
            // defaultCase.
            default: result = null;
        }
        // Null stands for "not handled", so a case cannot return null as a real answer: that null
        // is replaced by defaultCase's value.
        return result != null ? result : defaultCase(theEObject);
    }

    /**
     * Each case returns null so that a subclass overrides only what it needs; Switch's defaultCase
     * also returns null unless it is overridden.
     */
    public T caseAnnotationSectionType(AnnotationSectionType object) { return null; }
    public T caseDeploymentOptionSectionType(DeploymentOptionSectionType object) { return null; }
    public T caseDiskSectionType(DiskSectionType object) { return null; }
    public T caseEulaSectionType(EulaSectionType object) { return null; }
    public T caseInstallSectionType(InstallSectionType object) { return null; }
    public T caseNetworkSectionType(NetworkSectionType object) { return null; }
    public T caseOperatingSystemSectionType(OperatingSystemSectionType object) { return null; }
    public T caseProductSectionType(ProductSectionType object) { return null; }
    public T caseResourceAllocationSectionType(ResourceAllocationSectionType object) { return null; }
    public T caseStartupSectionType(StartupSectionType object) { return null; }
    public T caseVirtualHardwareSectionType(VirtualHardwareSectionType object) { return null; }
    public T caseVirtualSystemCollectionType(VirtualSystemCollectionType object) { return null; }
    public T caseVirtualSystemType(VirtualSystemType object) { return null; }
}
