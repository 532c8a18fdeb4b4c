/*
 * Builds, in code, a one-class EMF package for the base VIM extension namespace and adds it to the
 * global package registry. The constructor assembles a document root class. A mixed feature map
 * holds the root's content, and three derived element references give the known elements their
 * type. init returns the registered instance and creates one only when none is registered yet.
 */
package com.ibm.xmlns.ovf.extension.vim.vimbase.impl;

import com.ibm.xmlns.ovf.extension.vim.vimbase.VIMPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.sellara.schemas.wscim.cim.common.CommonPackage;

/**
 * The registered package object for the extension namespace. Its document root declares the
 * extension elements that hardware items carry in their element wildcard (the CPU quantity and
 * the virtual limit and reservation), each a CIM unsigned long; other elements of the namespace
 * are read as untyped content.
 */
public class VIMPackageImpl extends EPackageImpl implements VIMPackage {
    private VIMPackageImpl() {
        super();
        setName("vim");
        setNsPrefix("vim");
        setNsURI(eNS_URI);
        ExtendedMetaData metaData = ExtendedMetaData.INSTANCE;
        EClass root = EcoreFactory.eINSTANCE.createEClass();
        root.setName("DocumentRoot");
        // An empty extended-metadata name is how EMF recognises a class as the document root of
        // its namespace.
        metaData.setName(root, "");
        metaData.setContentKind(root, ExtendedMetaData.MIXED_CONTENT);
        EAttribute mixed = EcoreFactory.eINSTANCE.createEAttribute();
        mixed.setName("mixed");
        mixed.setEType(EcorePackage.Literals.EFEATURE_MAP_ENTRY);
        mixed.setUpperBound(-1);
        // As an element wildcard, the mixed feature takes in elements that have no declared
        // reference, keeping them as untyped entries.
        metaData.setFeatureKind(mixed, ExtendedMetaData.ELEMENT_WILDCARD_FEATURE);
        metaData.setName(mixed, ":mixed");
        root.getEStructuralFeatures().add(mixed);
        for (String element : new String[] { "Quantity", "virtualLimit", "virtualReservation" }) {
            EReference reference = EcoreFactory.eINSTANCE.createEReference();
            reference.setName(element);
            reference.setEType(CommonPackage.Literals.CIM_UNSIGNED_LONG);
            reference.setContainment(true);
            // -2 is EMF's unspecified multiplicity, which document-root element features use. With
            // transient, volatile and derived also set, no field holds the value and nothing extra
            // is serialized.
            reference.setUpperBound(-2);
            reference.setTransient(true);
            reference.setVolatile(true);
            reference.setDerived(true);
            metaData.setFeatureKind(reference, ExtendedMetaData.ELEMENT_FEATURE);
            // Setting the namespace binds each reference to the qualified element name, so only
            // elements in this namespace match it.
            metaData.setNamespace(reference, eNS_URI);
            root.getEStructuralFeatures().add(reference);
        }
        getEClassifiers().add(root);
        EPackage.Registry.INSTANCE.put(eNS_URI, this);
    }

    public static VIMPackage init() {
        Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        return registered instanceof VIMPackage ? (VIMPackage) registered : new VIMPackageImpl();
    }
}
