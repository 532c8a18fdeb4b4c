package com.ibm.vespa.util.main;

/**
 * The VSPMain framework can write help for all of its options, I.E. what is
 * declared using VSPOption.  VSPHelpSection is the path used to write help for
 * a section of topical text.  All that needs to be implemented by a sub-class
 * is the abstract method writeNote(), which generally will call note(String)
 * a number of times.
 * 
 * The writeHelp implementation is final.  It sets fHelpWriter, calls
 * writeNote(), and then clears fHelpWriter.
 * 
 * This is normally instantiated as an anonymous sub-class of this class.  E.g.
 * 
 * ...
 * VSPHelpSection lHelpMgr = new VSPHelpSection("SPARSE") { 
 *     public void writeNote() {
 *         note("Sparse data source input file format:");
 *         ...
 *         note(" .");
 *     }
 * };
 * ...
 *
 */
public abstract class VSPHelpSection implements VSPHelpInfo {
    
    /** The tag that identifies this section */
    private String fSection = null;
    
    /** The writer to use within the writeNote method */
    private VSPHelpWriter fHelpWriter = null;
    
    /** Constructor */
    public VSPHelpSection(String pSection) {
        // Stored as given, even when null. getSection() returns it unchanged.
        this.fSection = pSection;
    }
    
    /**
     * Help writer invokes this for VSPHelpInfo objects.  It provides a
     * VSPHelpWriter to the caller so it can choose the style for the help.
     * The fHelpWriter member is set to 'hw', writeNote() is invoked,
     * and then the fHelpWriter is cleared.  This allows the abstract class
     * to implement helper methods that directly use the fHelpWriter member.
     */
    public final void writeHelp(VSPHelpWriter hw) {
        // The writer is held only while writeNote() runs. note() called outside that window
        // reaches a null writer and throws NullPointerException. Concurrent writeHelp calls on one
        // instance would share this field.
        fHelpWriter = hw;
        writeNote();
        fHelpWriter = null;
    }
    
    /**
     * Subclasses must implement a method that can carve up their help
     * text using repeated calls to note().
     */
    protected abstract void writeNote();
    
    /**
     * This is an intuitive helper method that directly invokes
     * fHelpWriter.note(String).
     * 
     * @param line The string to add via note
     * @see VSPHelpWriter#note(String)
     */
    protected void note(String line) {
        // Valid only while writeNote() is running.
        fHelpWriter.note(line);
    }
    
    /**
     * Provide access to the string tag associated with the topical section.
     * 
     * @return The string identifying this section
     */
    public String getSection() {
        // May be null if the constructor was given null.
        return this.fSection;
    }
}
