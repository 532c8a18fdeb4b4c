package com.ibm.vespa.util.main.parm;

import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPPositionParm;

/**
 * A positional parm whose value(s) will be returned as a double.
 */
public abstract class VSPDoubleParm extends VSPPositionParm {

    private boolean fParmSpecified = false;
    private double fValue = 0;
            
    public VSPDoubleParm(String name, boolean required) {
        super(name, required);
    }
    
    public VSPDoubleParm(String name, boolean required, double defValue) {
        super(name, required);
        fValue = defValue;
    }
    
    /**
     * @see VSPPositionParm#value(java.lang.String)
     */
    @Override
    public void value(String v) throws Exception {
            try {
				// Accepts forms such as "1e3", "NaN" and "Infinity"; leading and trailing
				// whitespace is trimmed before parsing.
				fValue = Double.parseDouble(v);
			} catch (NumberFormatException e) {
				// The parse failure is wrapped, so callers see one argument exception type. The
				// flag below is not reached, and the previous value is kept.
				throw new VSPArgumentException(e.toString(), e);
			}
            fParmSpecified = true;
    }
    
    /**
     * @return double of single value that was specified, or the default value if not specified.
     */
    public double getValue() {
            return fValue;
    }

    /**
     * @return boolean
     */
    public boolean isParmSpecified() {
            return fParmSpecified;
    }
}
