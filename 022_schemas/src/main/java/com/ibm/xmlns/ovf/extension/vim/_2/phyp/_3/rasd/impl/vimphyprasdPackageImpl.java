/*
 * Builds an empty EMF package for the phyp RASD extension namespace and adds it to the global
 * package registry. init returns the package already registered under that URI, or creates and
 * registers a new one.
 */
package com.ibm.xmlns.ovf.extension.vim._2.phyp._3.rasd.impl;

import com.ibm.xmlns.ovf.extension.vim._2.phyp._3.rasd.vimphyprasdPackage;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The registered package object for the extension namespace.
 */
public class vimphyprasdPackageImpl extends EPackageImpl implements vimphyprasdPackage {
    private vimphyprasdPackageImpl() {
        super();
        setName("vimphyprasd");
        setNsPrefix("vimphyprasd");
        setNsURI(eNS_URI);
        // Registering inside the constructor means a later init call finds this same instance
        // instead of building another.
        EPackage.Registry.INSTANCE.put(eNS_URI, this);
    }

    public static vimphyprasdPackage init() {
        Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        return registered instanceof vimphyprasdPackage ? (vimphyprasdPackage) registered : new vimphyprasdPackageImpl();
    }
}
