package com.ibm.vespa.util.main.parm;

import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPPositionParm;

/**
 * A positional parm whose value(s) will be returned as a float.
 */
public abstract class VSPFloatParm extends VSPPositionParm {

    private boolean fParmSpecified = false;
    private float fValue = 0;
            
    public VSPFloatParm(String name, boolean required) {
        super(name, required);
    }
    
    public VSPFloatParm(String name, boolean required, float defValue) {
        super(name, required);
        fValue = defValue;
    }
    
    /**
     * @see VSPPositionParm#value(java.lang.String)
     */
    @Override
    public void value(String v) throws Exception {
            try {
				// Values beyond float range parse to infinity instead of failing, e.g. "1e40"
				// gives Infinity.
				fValue = Float.parseFloat(v);
			} catch (NumberFormatException e) {
				// On failure fValue and fParmSpecified are left as they were, so the default
				// survives a rejected token.
				throw new VSPArgumentException(e.toString(), e);
			}
            fParmSpecified = true;
    }
    
    /**
     * @return float of single value that was specified, or the default value if not specified.
     */
    public float getValue() {
            return fValue;
    }

    /**
     * @return boolean
     */
    public boolean isParmSpecified() {
            return fParmSpecified;
    }
}
