package com.ibm.vespa.util.main.parm;

import com.ibm.vespa.util.main.VSPPositionParm;

/**
 * A positional parm whose value(s) will be returned as a String.
 */
public abstract class VSPStringParm extends VSPPositionParm {

    private boolean fParmSpecified = false;
    /**
     * Holds the default until value(String) overwrites it; null when constructed without one.
     */
    private String fValue = null;
            
    public VSPStringParm(String name, boolean required) {
        super(name, required);
    }
    
    public VSPStringParm(String name, boolean required, String defValue) {
        super(name, required);
        fValue = defValue;
    }
    
    /**
     * @see VSPPositionParm#value(java.lang.String)
     */
    @Override
    public void value(String v) throws Exception {
    	// A later call replaces an earlier one; values are not accumulated.
    	fValue = v;
    	fParmSpecified = true;
    }
    
    /**
     * @return String of single value that was specified, or the default value if not specified.
     */
    public String getValue() {
            return fValue;
    }

    /**
     * @return boolean
     */
    public boolean isParmSpecified() {
            return fParmSpecified;
    }
}
