/*
 * Shows parameters whose parsed values are stored and read back: the int option, the out parameter
 * and the dir list are fields that addOptions registers and execute then logs together with their
 * specified flags. The out and dir parameters are each registered twice, as positional input and
 * as an option built by getOption, so either form of the command line fills the same field.
 */
package com.ibm.vespa.util.main;

import com.ibm.vespa.util.main.option.value.VSPIntOptionValue;
import com.ibm.vespa.util.main.parm.VSPMultipleStringParm;
import com.ibm.vespa.util.main.parm.VSPStringParm;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * a test main
 */
public class VSPTestMainValue
        extends VSPMain
{
	private static final Logger fsLog = Logger.getLogger( VSPTestMainValue.class.getName(), null );  

    private VSPMultipleStringParm fParamDir = new VSPMultipleStringParm( "dir", false, "defaultdir1", "defaultdir2" )
    {
        protected void writeDescription()
        {
        	  // Joins the current values with ", " only between entries; if getValue returns the
        	  // two constructor strings, the line reads "a directory, default is defaultdir1,
        	  // defaultdir2".
        	  StringBuilder b = new StringBuilder();
        	  for( String s : getValue() )
        	  {
        		  if( b.length() != 0 )
        			  b.append( ", " );
        		  b.append( s );
        	  }
              description( "a directory, default is " + b );
        }
    };


    private VSPStringParm fParamOut = new VSPStringParm( "out", false, "outdir" )
    {
        protected void writeDescription()
        {
              description( "the out directory, default: " + getValue() );
        }
  
        // Help text for the -out option built by getOption, e.g. "see out parameter, default:
        // outdir" while getValue still returns the constructor string.
        public void writeOptionDescription()
        {
              description( "see " + getName() + " parameter, default: " + getValue() );
        }
    };

    private VSPIntOptionValue fOptionInt = new VSPIntOptionValue( -1, "int", 1 ) { protected void writeDescription()
    {
        description( "an int, default is " + getValue() );
    } };

    protected void addOptions( VSPArguments a )
            throws VSPArgumentException
    {
        a.addOption( fOptionInt );

        a.addPositionParm( fParamOut );
        a.addOption( fParamOut.getOption( "out", 1, 1) );
        a.addDotDotDot( fParamDir );
        // With -1 value tokens, -dir can take several values, and the option from getOption passes
        // each one to fParamDir.value in turn.
        a.addOption( fParamDir.getOption( "dir", 1, -1) );
    }
    
    protected int execute()
            throws Exception
    {
    	if( fsLog.isLoggable(Level.INFO) ) fsLog.log( Level.INFO, "int option: specified=" + fOptionInt.isOptionSpecified() + ", value=" + fOptionInt.getValue() );
    	if( fsLog.isLoggable(Level.INFO) ) fsLog.log( Level.INFO, "dir parameter/options: specified=" + fParamDir.isParmSpecified() + ", values:" );
    	for( String s : fParamDir.getValue() )
        	if( fsLog.isLoggable(Level.INFO) ) fsLog.log( Level.INFO, "  " + s );
    	if( fsLog.isLoggable(Level.INFO) ) fsLog.log( Level.INFO, "out parameter/options: specified=" + fParamOut.isParmSpecified() + ", value=" + fParamOut.getValue() );
        return 0;
    }

    public static void main( String[] args )
    {
        main( args, VSPTestMainValue.class );
    }
}
