/*
 * Builds a sample command-line program on VSPMain whose addOptions registers one of each kind of
 * option, positional parameter, note and help section, and whose handlers only write a help line
 * or log the value they are handed, so a run shows how tokens are routed. The jjj parameter is the
 * one piece of shared state: it is registered both as a positional parameter and, through
 * getOption, as the -jjj option, and execute reads its value afterwards. getDefaultArguments
 * offers a fallback command line.
 */
package com.ibm.vespa.util.main;

import com.ibm.vespa.util.logging.VSPBuildVersion;
import com.ibm.vespa.util.main.option.VSPFlag;
import com.ibm.vespa.util.main.option.VSPIntOneValueOption;
import com.ibm.vespa.util.main.option.VSPLongOption;
import com.ibm.vespa.util.main.parm.VSPStringParm;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * a test main
 */
public class VSPTestMain
        extends VSPMain
{
	/**
	 * The null second argument asks for no resource bundle, so messages such as "Got xxx value:
	 * {0}" are formatted from the literal text with the parameter substituted.
	 */
	static final Logger fsLog = Logger.getLogger( VSPTestMain.class.getName(), null );  

    /**
     * Kept in a field rather than created inline because addOptions registers it twice and execute
     * reads it later; getValue in both help texts is read when help is written, so the text shows
     * whatever value the parameter holds at that moment.
     */
    private VSPStringParm fParmJJJ = new VSPStringParm( "jjj", false, "defaultJJJ" )
    {
        protected void writeDescription()
        {
            description( "The jjj parameter, default is " + getValue() );
        }

        // Used when help is written for the -jjj option: the option built by getOption calls
        // writeOptionHelpDescription, which calls this override instead of writeDescription.
        protected void writeOptionDescription()
        {
            description( "The jjj option, same as jjj parameter, default is " + getValue() );
        }

    };

    protected void addOptions( VSPArguments a )
            throws VSPArgumentException
    {
        a.setDescription( new VSPNote() { protected void writeNote() { note( "Description of program" ); } } );
        a.addSectionHeader( "ABC", "ABC Section:" );
        a.addSectionHelp( new VSPHelpSection( "ABC" ) { protected void writeNote() { note( "A note in ABC" ); } } );
        a.addJavaOption( new VSPJavaOption( "-Dxxx=yyy" ) { protected void writeDescription() { description( "the xxx java option" ); } } );
        a.addNotesHelp( new VSPNote() { protected void writeNote() { note( "Hello" ); } } );
        a.addOption( new VSPOption( "xxx", 2, 1 )
                {
                    protected void writeDescription()
                    {
                        description( "the xxx option" );
                    }
                    
                    // Reads only v[0], which relies on the option being declared with one value
                    // token.
                    public void value( String[] v )
                            throws Exception
                    {
                        // The isLoggable guard skips the log call when INFO is disabled; {0} is
                        // filled from v[0].
                        if( fsLog.isLoggable(Level.INFO) ) fsLog.log( Level.INFO, "Got xxx value: {0}", v[0] );
                    }

                    protected void writeExtraHelp( VSPHelpWriter hw )
                    {
                        hw.blankLine();
                        hw.line( "Extra help for option -xxx" );
                    }
                }
        );
        a.addOption( new VSPOption( "xyz", 2, -1 )
                {
                    protected void writeDescription()
                    {
                        description( "the xyx option" );
                    }
                    
                    // Declared with -1 value tokens, which getOption's documentation reads as any
                    // number of values, so v may hold several strings and each is logged on its
                    // own line.
                    public void value( String[] v )
                            throws Exception
                    {
                        for( String s : v )
                	        if( fsLog.isLoggable(Level.INFO) ) fsLog.log( Level.INFO, "Got xyz value: {0}", s );
                    }
                }
        );
        a.addOption( new VSPLongOption( "long", 2, 3 )
                {
                    protected void writeDescription()
                    {
                        description( "Enter three longs" );
                    }
                    
                    public void value( long[] i )
                            throws Exception
                    {
                        for( long l : i )
                	        if( fsLog.isLoggable(Level.INFO) ) fsLog.log( Level.INFO, "Got long " + l );
                    }
                }
        );
        a.addOption( new VSPIntOneValueOption( "int", 2 )
                {
                    protected void writeDescription()
                    {
                        description( "enter an int" );
                    }
                    
                    public void value( int i )
                            throws Exception
                    {
                	    // Logged at FINE, below the default INFO threshold of java.util.logging,
                	    // so this line stays hidden unless the level is lowered.
                	    if( fsLog.isLoggable(Level.FINE) ) fsLog.log( Level.FINE, "Got int " + i );
                    }
                }
        );
        a.addOption( new VSPFlag( "flag", 2 )
                {
                    protected void writeDescription()
                    {
                        description( "the flag" );
                    }
                    
                    public void value()
                            throws Exception
                    {
                	    if( fsLog.isLoggable(Level.FINE) ) fsLog.log( Level.FINE, "got flag" );
                    }
                }
        );
        a.addPositionParm( new VSPPositionParm( "req", true )
                {
                    protected void writeDescription()
                    {
                        description( "the req param" );
                    }

                    public void value( String v )
                            throws Exception
                    {
                	    if( fsLog.isLoggable(Level.INFO) ) fsLog.log( Level.INFO, "Got req param: " + v );
                    }
                }
        );
        a.addPositionParm( new VSPPositionParm( "opt", false )
                {
                    protected void writeDescription()
                    {
                        description( "the opt param" );
                    }

                    public void value( String v )
                            throws Exception
                    {
                	    if( fsLog.isLoggable(Level.INFO) ) fsLog.log( Level.INFO, "Got opt param: " + v );
                    }
                }
        );
        // Both registrations end in fParmJJJ.value: the option from getOption loops over its value
        // array and passes each string to the parameter, so -jjj x and a positional x set the same
        // field; here the option gets a minimum match length of 3, one value token, and getName()
        // as its help parameter name.
        a.addPositionParm( fParmJJJ );
        a.addOption( fParmJJJ.getOption( "jjj", 3, 1 ) );
        a.addDotDotDot( new VSPPositionParm( "dot", false )
                {
                    protected void writeDescription()
                    {
                        description( "the dot param" );
                    }

                    public void value( String v )
                            throws Exception
                    {
                	    if( fsLog.isLoggable(Level.INFO) ) fsLog.log( Level.INFO, "Got dot param: " + v );
                    }
                }
        );
        a.addExtra( new VSPHelpInfo() {
            public void writeHelp( VSPHelpWriter hw )
            {
                hw.line( new VSPBuildVersion().toString() );
            }
        });
    }

    /**
     * add some pseudo parameters to run with.  This will allow running without the need to set up parameters
     *
     * @return return an array of parameters to execute
     */
    public String[] getDefaultArguments()
    {
        // A command line of -xxx followed by 4 would reach the xxx option and log "Got xxx value:
        // 4".
        return new String[] { "-xxx", "4" };
    }

    public int execute()
            throws Exception
    {
	    // Flushing stdout before the log calls keeps this line ahead of the log records and the
	    // stderr line when both streams share a console.
	    System.out.println("Hello from execute()");
        System.out.flush();
    	if( fsLog.isLoggable( Level.INFO ) ) fsLog.log( Level.INFO, "Starting" );
    	// Shows fParmJJJ's value after parsing, whether it came from the positional slot or from
    	// -jjj.
    	if( fsLog.isLoggable( Level.INFO ) ) fsLog.log( Level.INFO, "JJJ is " + fParmJJJ.getValue() );
    	if( fsLog.isLoggable( Level.SEVERE ) ) fsLog.log( Level.SEVERE, "Severe message" );
        System.err.println( "Goodbye from execute()" );
        return 0;
    }

    public static void main( String[] args )
    {
        main( args, VSPTestMain.class );
    }
}
