package com.ibm.vespa.util.main;

import java.io.PrintStream;
import java.util.Formatter;

/**
 * A class to write help information to a PrintStream (such as System.out)
 * 
 * The option and parameter lines will be aligned.  
 */
public class VSPPrintStreamHelpWriter
        implements VSPHelpWriter
{
    /**
     * The option prefix is 17 characters wide for names up to 11 characters, e.g. "  -xxx
     * - ".
     */
    private static final String fsFormatOption = "  -%-11s - ";
    /**
     * The parameter prefix is 15 characters wide for names up to 10 characters.
     */
    private static final String fsFormatParm   = "  %-10s - ";
    /**
     * This must be at least as long as any formatted prefix. A longer name widens the prefix, and
     * past this length substring() throws.
     */
    private static final String fsBlanks    = "                                           ";
	
	private PrintStream fOut = null;
    /**
     * This starts false, so a description() before any option() or parameter() is printed with the
     * empty indent.
     */
    private boolean fFirstLine = false;
    private String fIndent = "";

    public VSPPrintStreamHelpWriter( PrintStream out )
    {
        fOut = out;
    }

    /**
     * write a header line
     */
    public void header( String header )
    {
    	fOut.println( header );
    }

    /**
     * write a line
     */
    public void line( String line )
    {
    	fOut.println( line );
    }

    /**
     * write a description, where the first call will not indent
     */
    public void description( String description )
    {
        // The first description after option() or parameter() continues the prefix line. Later
        // lines are indented to align under it.
        if( !fFirstLine )
    	    fOut.print( fIndent );
        fOut.println( description );
        fFirstLine = false;
    }

    /**
     * write an option line, which explain the following description lines are for this option
     */
    public void option( String cmd )
    {
		StringBuilder buf = new StringBuilder();
		Formatter f = new Formatter( buf );
		f.format( fsFormatOption, cmd ).flush();
		// The indent equals the prefix width, so wrapped description lines line up with the first.
		fIndent = fsBlanks.substring( 0, buf.length() );
		fOut.print( buf );
        fFirstLine = true;
    }

    /**
     * write a parameter line, which explain the following description lines are for this parameter
     */
    public void parameter( String cmd )
    {
		StringBuilder buf = new StringBuilder();
		Formatter f = new Formatter( buf );
		f.format( fsFormatParm, cmd ).flush();
		fIndent = fsBlanks.substring( 0, buf.length() );
		fOut.print( buf );
        fFirstLine = true;
    }

    /**
     * write a line that is a note/remarks
     */
    public void note( String line )
    {
        fOut.print( "  " );
        fOut.println( line );
    }

    /**
     * write a blank line
     */
    public void blankLine()
    {
    	fOut.println();
    }

    /**
     * flush out the output
     */
    public void flush()
    {
        fOut.flush();
    }
}
