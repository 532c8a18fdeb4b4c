package com.ibm.vespa.util.main;

import com.ibm.vespa.util.logging.VSPConfigArgument;

/**
 * This class is a custom class for creating a VSPMain object that uses a
 * logging properties resource from a given directory, so that several
 * programs can share the same logging properties.  It is most similar to
 * the VSPCustomFactoryClass, but allows the user to specify the directory
 * containing the shared logging properties.
 */
public class VSPCustomFactoryClassShared extends VSPMain.FactoryClass {
    
    /** Our default logger properties name (no directory prefix) */
    static final String fsDefaultLogger = "logging.properties";
    
    /**
     * Make sure the path ends with a '/' (and is not empty) before adding the
     * resource name to the end of it. 
     */
    private static String getResourceName(String pResourceDir, String pResource) {
    	// A null or empty directory leaves the bare resource name, which resolves from the root of
    	// the resource path.
    	if (pResourceDir == null || pResourceDir.length() == 0) {
    		return pResource;
    	}
    	String lDir = pResourceDir;
    	int lLen = lDir.length();
    	// The separator is added only when missing, so "conf" and "conf/" both give
    	// "conf/logging.properties". lLen is at least 1 here because of the empty check above.
    	if (lDir.charAt(lLen - 1) != '/') {
    		lDir = new StringBuilder(lDir).append("/").toString();
    	}
        return new StringBuilder(lDir).append(pResource).toString();
    }

    public VSPCustomFactoryClassShared( Class<? extends VSPMain> pClass, boolean pIsAddTraceOptions, String pResourceDir) {
        // With no version file given, the base derives one from the class name, e.g. a.b.Tool
        // gives a/b/ToolVersion.properties.
        super(pClass, pIsAddTraceOptions, getResourceName(pResourceDir,fsDefaultLogger));
    }

    public VSPCustomFactoryClassShared( Class<? extends VSPMain> pClass, String pVersionFile, boolean pIsAddTraceOptions, String pResourceDir) {
        super(pClass, pVersionFile, pIsAddTraceOptions, getResourceName(pResourceDir,fsDefaultLogger));
    }

    public VSPCustomFactoryClassShared( Class<? extends VSPMain> pClass, String pVersionFile, String pResourceDir) {
        // These two constructors always enable the trace options.
        super(pClass, pVersionFile, true, getResourceName(pResourceDir,fsDefaultLogger));
    }

    public VSPCustomFactoryClassShared( Class<? extends VSPMain> pClass, String pResourceDir) {
        super(pClass, true, getResourceName(pResourceDir,fsDefaultLogger));
    }
    
    /**
     * This implementation does nothing.
     * 
     * @deprecated
     */
    @Override
    @Deprecated
    public void configureLogger(VSPConfigArgument pConfig) {
    }

}
