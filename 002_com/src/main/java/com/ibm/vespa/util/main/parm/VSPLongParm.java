package com.ibm.vespa.util.main.parm;

import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPPositionParm;

/**
 * A positional parm whose value(s) will be returned as a long.
 */
public abstract class VSPLongParm extends VSPPositionParm {

    private boolean fParmSpecified = false;
    private long fValue = 0;
            
    public VSPLongParm(String name, boolean required) {
        super(name, required);
    }
    
    public VSPLongParm(String name, boolean required, long defValue) {
        super(name, required);
        fValue = defValue;
    }
    
    /**
     * @see VSPPositionParm#value(java.lang.String)
     */
    @Override
    public void value(String v) throws Exception {
            try {
				// Overflow past the long range, such as "9223372036854775808", throws instead of
				// wrapping, as do decimals and surrounding spaces.
				fValue = Long.parseLong(v);
			} catch (NumberFormatException e) {
				// The cause is kept on the wrapper; the previous value and the specified flag are
				// untouched on this path.
				throw new VSPArgumentException(e.toString(), e);
			}
            fParmSpecified = true;
    }
    
    /**
     * @return long of single value that was specified, or the default value if not specified.
     */
    public long getValue() {
            return fValue;
    }

    /**
     * @return boolean
     */
    public boolean isParmSpecified() {
            return fParmSpecified;
    }
}
