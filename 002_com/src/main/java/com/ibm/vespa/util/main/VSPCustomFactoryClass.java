package com.ibm.vespa.util.main;

import com.ibm.vespa.util.logging.VSPConfigArgument;

/**
 * This class is a custom class for creating a VSPMain object.
 * It is based on the FactoryClass, but uses a logging properties
 * resource that is located in the same package as the program
 * class that is passed in.
 */
public class VSPCustomFactoryClass extends VSPMain.FactoryClass {
    
    /** Our default logger properties name (no directory prefix) */
    static final String fsDefaultLogger = "logging.properties";
    
    /**
     * The class's package path is prepended with no separator added, so the logging properties
     * resolve next to the program class. The trailing '/' must come from getPackageNameAsResource.
     */
    private static String getResourceName(Class<?> pSubClass, String pResource) {
        return new StringBuilder(String.valueOf(VSPMain.getPackageNameAsResource(pSubClass))).append(pResource).toString();
    }

    public VSPCustomFactoryClass( Class<? extends VSPMain> pClass, boolean pIsAddTraceOptions) {
        // With no version file given, the base derives one from the class name: a.b.Tool gives
        // a/b/ToolVersion.properties.
        super(pClass, pIsAddTraceOptions, getResourceName(pClass,fsDefaultLogger));
    }

    public VSPCustomFactoryClass( Class<? extends VSPMain> pClass, String pVersionFile, boolean pIsAddTraceOptions) {
        super(pClass, pVersionFile, pIsAddTraceOptions, getResourceName(pClass,fsDefaultLogger));
    }

    public VSPCustomFactoryClass( Class<? extends VSPMain> pClass, String pVersionFile) {
        // These two constructors always enable the trace options.
        super(pClass, pVersionFile, true, getResourceName(pClass,fsDefaultLogger));
    }

    public VSPCustomFactoryClass( Class<? extends VSPMain> pClass) {
        super(pClass, true, getResourceName(pClass,fsDefaultLogger));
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
