/*
 * Keeps a positional parameter's value as a boolean, with an optional default and a flag that
 * records whether value was called.
 */
package com.ibm.vespa.util.main.parm;

import com.ibm.vespa.util.main.VSPPositionParm;

/**
 * A positional parm whose value(s) will be returned as a boolean.
 */
public abstract class VSPBooleanParm extends VSPPositionParm {

    private boolean fParmSpecified = false;
    private boolean fValue = false;
            
    public VSPBooleanParm(String name, boolean required) {
        super(name, required);
    }
    
    public VSPBooleanParm(String name, boolean required, boolean defValue) {
        super(name, required);
        fValue = defValue;
    }
    
    /**
     * @see VSPPositionParm#value(java.lang.String)
     */
    @Override
    public void value(String v) throws Exception {
            // Boolean.parseBoolean never throws: only "true" in any letter case gives true, so
            // "yes", "1" or null all become false yet still count as specified.
            fValue = Boolean.parseBoolean(v);
            fParmSpecified = true;
    }
    
    /**
     * @return boolean
     */
    public boolean isValue() {
            return fValue;
    }

    /**
     * @return boolean
     */
    public boolean isParmSpecified() {
            return fParmSpecified;
    }
}
