package com.ibm.apc.xd.mapper;

/**
 * <p>
 * Enumeration of what we're supposed to be able to recognise.
 * </p>
 * 
 * <p>
 * Note that only types that don't span nodes are allowed
 * in bang bang mappings!!
 * </p>
 */
public enum APCXDServerType {
    /**
     * NODEAGENT and XDAGENT are the only types that are both administrative and disposable. DMGR
     * and ODR are administrative but never disposable.
     */
    DMGR {
        @Override
        public boolean isAdministrative() {return true;}
        @Override
        public boolean isDisposable() {return false;}
    },
    ODR {
        @Override
        public boolean isAdministrative() {return true;}
        @Override
        public boolean isDisposable() {return false;}
    },
    NODEAGENT {
        @Override
        public boolean isAdministrative() {return true;}
        @Override
        public boolean isDisposable() {return true;}
    },
    XDAGENT {
        @Override
        public boolean isAdministrative() {return true;}
        @Override
        public boolean isDisposable() {return true;}
        
    },
    /**
     * This is the only non-administrative type. It is also what computeType returns for anything
     * it does not recognise.
     */
    APPSERVER {
        @Override
        public boolean isAdministrative() {return false;}
        @Override
        public boolean isDisposable() {return false;}
    };
    
    /**
     * We are administrative servers in the cell
     */
    abstract public boolean isAdministrative();
    
    /**
     * We are a managed server and we can be disposed of in a crisis...
     */
    abstract public boolean isDisposable();
    
    /**
     * <p>
     * Determine what kind of (supported) XD server this is.  We don't
     * do things that don't have an XD-style placement controller.
     * Anything not recognised is treated as an application server.
     * </p>
     * 
     * <p>
     * <b>NB</b>there's a risk that maybe this should be moved to a
     * separate administrative methodology converter.
     * </p>
     * 
     * @param xdServerType The declared type of server.
     * @return The corresponding APCXDServerType
     */
    public static APCXDServerType computeType(final String xdServerType) {
        final APCXDServerType retVal;
        
        // The declared names differ from the constant names (for example NODE_AGENT vs NODEAGENT),
        // so valueOf cannot be used. Matching is case-sensitive. A null input fails every equals
        // and ends up as APPSERVER.
        if ("NODE_AGENT".equals(xdServerType))
            retVal = NODEAGENT;
        else if ("XDAGENT".equals(xdServerType))
            retVal = XDAGENT;
        else if ("DEPLOYMENT_MANAGER".equals(xdServerType))
            retVal = DMGR;
        else if ("ONDEMAND_ROUTER".equals(xdServerType))
            retVal = ODR;
        else retVal = APPSERVER;
        
        return retVal;
    }
}
