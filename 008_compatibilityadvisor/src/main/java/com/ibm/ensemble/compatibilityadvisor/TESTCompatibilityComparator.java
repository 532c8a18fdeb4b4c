/*
 * Stub comparator that accepts every pairing and gives every VS and host the identifier 0, so no
 * check ever rejects and all items share one identifier. One eagerly created instance is shared
 * through getInstance.
 */
package com.ibm.ensemble.compatibilityadvisor;

import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.Environment;

public class TESTCompatibilityComparator implements IVSICompatibilityComparator {

    private static TESTCompatibilityComparator instance = new TESTCompatibilityComparator();
    
    private TESTCompatibilityComparator() {}
    
    public static TESTCompatibilityComparator getInstance() {
        return instance;
    }   
    
    /**
     * The constant 0 makes every VS look identical to callers that compare identifiers.
     */
    @Override
    public long createUniqueIdentifier(VSInfo vsInfo) {
        return 0;
    }
    
    @Override
    public long createUniqueIdentifier(HSInfo hsInfo) {
        return 0;
    }    
    
    @Override
    public boolean isCompatible(HSInfo hs1, HSInfo hs2, StringBuffer reason) {
        return true;
    } 
    
    @Override
    public boolean isCompatible(VSInfo vs, HSInfo hs, StringBuffer reason) {
        return true;
    }
    
    
    @Override
    public boolean isCompatible(VSInfo vs, HSInfo hs, Environment env, StringBuffer reason) {
        return true;
    }
    
}
