package com.ibm.xmlns.ovf.extension.vim._2.phyp._3.rasd;

import org.eclipse.emf.ecore.EPackage;

/**
 * The EMF package of an OVF extension namespace. Registering it lets envelopes that use the
 * namespace be read; its elements are taken as they come (lax wildcard content).
 */
public interface vimphyprasdPackage extends EPackage {
    String eNS_URI = "http://www.ibm.com/xmlns/ovf/extension/vim/2/phyp/3/rasd";
    vimphyprasdPackage eINSTANCE = com.ibm.xmlns.ovf.extension.vim._2.phyp._3.rasd.impl.vimphyprasdPackageImpl.init();
}
