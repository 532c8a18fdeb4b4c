package com.ibm.vespa.util.main;

/**
 * The VSPMain framework can write help for all of the options in
 * VSPOption.  VSPNote is the path used to write help for
 * a note (lines of text that can span multiple lines).
 * 
 * A sub-class must implement the writeNote() method, making repeated
 * calls to 'note'.
 * 
 * The writeHelp(VSPHelpWriter) method sets fHelpWriter, calls writeNote(),
 * and then clears fHelpWriter.
 */
public abstract class VSPNote implements VSPHelpInfo {
    
    /**
     * Non-null only while writeNote() runs.
     */
    private VSPHelpWriter fHelpWriter = null;
    
    public VSPNote() {
    }
    
    /**
     * Write the note using the given help writer.
     * 
     * @param hw   The help writer driving the writing of help.
     */
    @Override
    public final void writeHelp( VSPHelpWriter hw ) {
        // One instance should not run writeHelp from two threads at once, since they share the
        // writer field.
        fHelpWriter = hw;
        writeNote();
        fHelpWriter = null;
    }
    
    /*
     * Implement this method to carve up a note into separate 
     * note lines (each line is a call to note(...));
     */
    protected abstract void writeNote();
    
    
    /**
     * Helper writer method that invokes fHelpWriter.note(line).
     */
    protected void note(String line) {
        // Throws NullPointerException outside writeNote(), because the writer is null then.
        fHelpWriter.note(line);
    }
}
