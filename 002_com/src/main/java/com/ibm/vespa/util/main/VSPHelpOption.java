package com.ibm.vespa.util.main;

/**
 * The VSPMain framework can write help for all of its options, I.E. what is
 * declared using VSPOption. VSPHelpOption is the path used to write help for
 * a collection of peer options. It behaves similar to VSPHelpSection but
 * exposes 'option' and 'description' methods like VSPOption uses.
 * 
 * This is normally instantiated as an anonymous sub-class of this class.  E.g.
 * 
 * ...
 * VSPHelpOption lHelpMgr = new VSPHelpOption() {
 *     public void writeHelpOptions() {
 *         option("-name v");
 *         description("A description of the option");
 *     }
 * };
 * ...
 * 
 */
public abstract class VSPHelpOption implements VSPHelpInfo {
    
    /** The writer to use within the writeHelpOption method */
    private VSPHelpWriter fHelpWriter = null;
    
    /** Constructor */
    public VSPHelpOption() {
    }
    
    /**
     * Help writer invokes this for VSPHelpInfo objects.  It provides a
     * VSPHelpWriter to the caller so it can choose the style for the help.
     * The fHelpWriter member is set to 'hw', writeHelpOptions() is invoked,
     * and then the fHelpWriter is cleared.  This allows the abstract class
     * to implement helper methods that directly use the fHelpWriter member.
     */
    @Override
    public final void writeHelp(VSPHelpWriter hw) {
        // The writer is held only for the duration of writeHelpOptions(). option() and
        // description() called at any other time reach a null writer and throw
        // NullPointerException. One instance should not run writeHelp from two threads at once,
        // since they share this field.
        fHelpWriter = hw;
        writeHelpOptions();
        fHelpWriter = null;
    }
    
    /**
     * Subclasses must implement a method that can carve up their help
     * text using repeated calls to option() and description().
     */
    protected abstract void writeHelpOptions();
    
    /**
     * This is an intuitive helper method that directly invokes
     * fHelpWriter.option(String).  
     * 
     * @param option The string to add via option
     * @see VSPHelpWriter#option(String)
     */
    protected void option(String option) {
        // Valid only while writeHelpOptions() is running.
        fHelpWriter.option(option);
    }
    
    /**
     * This is an intuitive helper method that directly invokes
     * fHelpWriter.description(String).  
     * 
     * @param line The string to add via description
     * @see VSPHelpWriter#description(String)
     */
    protected void description(String line) {
        // Valid only while writeHelpOptions() is running.
        fHelpWriter.description(line);
    }
}
