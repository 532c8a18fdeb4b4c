package com.ibm.xmlns.ovf.extension.vim.vimbase.impl;

import com.ibm.xmlns.ovf.extension.vim.vimbase.VIMPackage;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The registered package object for the extension namespace.
 */
public class VIMPackageImpl extends EPackageImpl implements VIMPackage {
    private VIMPackageImpl() {
        super();
        setName("vim");
        setNsPrefix("vim");
        setNsURI(eNS_URI);
        EPackage.Registry.INSTANCE.put(eNS_URI, this);
    }

    public static VIMPackage init() {
        Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        return registered instanceof VIMPackage ? (VIMPackage) registered : new VIMPackageImpl();
    }
}
