package com.ibm.vespa.util.main;

/**
 * This class describes an option that is passed directly to the JVM, for
 * example -Xms512m or -Xmx1024m, so that it can be documented in the help
 * output.  A concrete sub-class writes the description of the option.
 */
public abstract class VSPJavaOption implements VSPHelpInfo {

    // -------------------------------------------------------------------------
    // Members
    // -------------------------------------------------------------------------
    
    /** The name of the java option */
    private String fName = null;
    
    /** True means print option in extended help */
    private boolean fExtendedHelp = false;

    /** The writer to use within the writeDescription method */
    private VSPHelpWriter fHelpWriter = null;
    
    /** 
     * Constructor - requires a name.  The default does not support extended help.
     * 
     * @param name Name of java option specified by the user
     */
    public VSPJavaOption(String name) {
        // Extended help stays false, so the option is shown in the normal help.
        this.fName = name;
    }
    
    /** 
     * Constructor - requires a name.
     * 
     * @param name         Name of java option specified by the user
     * @param extendedHelp True means only show in extended help
     */
    public VSPJavaOption(String name, boolean extendedHelp) {
        this.fName     = name;
        this.fExtendedHelp = extendedHelp;
    }
    
    // -------------------------------------------------------------------------
    // Implemented methods
    // -------------------------------------------------------------------------
    
    /**
     * Use the help name for the parameter.  Then invoke the subclass to write
     * the description.
     * This is an implementation of the VSPHelpInfo interface.
     * 
     * @param hw The help writer to use
     * @see VSPHelpInfo#writeHelp(VSPHelpWriter)
     */
    public final void writeHelp( VSPHelpWriter hw ) {
        fHelpWriter = hw;
        // The name goes out through parameter(), not option() as VSPOption uses, and it is written
        // before any description lines from the subclass.
        hw.parameter(getHelpName());
        writeDescription();
        // Cleared afterwards, so description() works only inside writeDescription().
        fHelpWriter = null;
    }

    /**
     * Java options will always writeDescription with a simple description in a concrete
     * sub-class.
     */
    protected abstract void writeDescription();
    
    /**
     * Helper writer method that invokes fHelpWriter.description(line).
     */
    protected void description(String line) {
        // Throws NullPointerException if called outside writeDescription(), because the writer is
        // null then.
        this.fHelpWriter.description(line);
    }

    // -------------------------------------------------------------------------
    // Get'ers
    // -------------------------------------------------------------------------
    
    /**
     * @return The name of the java option
     */
    public final String getName() {
        return this.fName;
    }
    
    /**
     * @return The name same as the name
     * @see    VSPJavaOption#getName()
     */
    public final String getHelpName() {
        // The name is returned unchanged. Unlike VSPOption, no prefix is upper-cased.
        return this.fName;
    }
    
    /**
     * @return true if the option should only printed in extended help.
     */
    public boolean isExtendedHelp() {
        return fExtendedHelp;
    }
}
