package com.ibm.vespa.util.main.parm;

import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPPositionParm;

/**
 * A positional parm whose value(s) will be returned as an int.
 */
public abstract class VSPIntParm extends VSPPositionParm {

    private boolean fParmSpecified = false;
    private int fValue = 0;
            
    public VSPIntParm(String name, boolean required) {
        super(name, required);
    }
    
    public VSPIntParm(String name, boolean required, int defValue) {
        super(name, required);
        fValue = defValue;
    }
    
    /**
     * @see VSPPositionParm#value(java.lang.String)
     */
    @Override
    public void value(String v) throws Exception {
            try {
				// Rejects decimals and anything outside the int range, e.g. "3.0" or "2147483648";
				// both land in the catch below.
				fValue = Integer.parseInt(v);
			} catch (NumberFormatException e) {
				throw new VSPArgumentException(e.toString(), e);
			}
            // Reached only after a successful parse, so a rejected token never marks the parm as
            // specified.
            fParmSpecified = true;
    }
    
    /**
     * @return int of single value that was specified, or the default value if not specified.
     */
    public int getValue() {
            return fValue;
    }

    /**
     * @return boolean
     */
    public boolean isParmSpecified() {
            return fParmSpecified;
    }
}
