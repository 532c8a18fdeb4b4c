package com.ibm.vespa.util.main;

/**
 * a base class for a positional parameter
 * 
 * This class should be overloaded to handle each position parameter.
 * The required methods are a writeDescription() and the value() methods.
 */
public abstract class VSPPositionParm
        implements VSPHelpInfo
{
	private String fName = null;
	private boolean fRequired = false;
    private VSPHelpWriter fHelpWriter = null;

    public VSPPositionParm(String name, boolean required )
    {
	    fName = name;
	    fRequired = required;
    }

    /**
     * write the help output for this parameter
     */
    public void writeHelp( VSPHelpWriter hw )
    {
        // The writer is held only while writeDescription() runs, so description() works only
        // inside writeHelp() or writeOptionHelpDescription(); anywhere else fHelpWriter is null.
        fHelpWriter = hw;
        hw.parameter( fName );
        writeDescription();
        // Cleared so the writer is not kept after the help is written.
        fHelpWriter = null;
    }

    /**
     * write the help output for this parameter
     * when specified as an option
     */
    public final void writeOptionHelpDescription( VSPHelpWriter hw )
    {
        fHelpWriter = hw;
        writeOptionDescription();
        fHelpWriter = null;
    }

    protected abstract void writeDescription();

    protected void description( String line )
    {
        // Valid only during writeHelp() or writeOptionHelpDescription(), which set fHelpWriter for
        // the duration of the call.
        fHelpWriter.description( line );
    }
    
    /**
     * get the name of this parameter
     * @return returns the name of this parameter
     */
    public String getName()
    {
        return fName;
    }
    
    /**
     * check if this parameter is required or not
     * @return returns true if required, else it returns false
     */
    public boolean isRequired()
    {
        return fRequired;
    }

    /**
     * the single parameter entry point
     * 
     * This is the entry point for a single value
     *
     * @param v is the value of the parameter
     */
    public abstract void value( String v )
            throws Exception;
    
    /**
     * write a description of the parameter when it is specified as an option
     * 
     * This defaults to calling the writeDescription(), but can be overloaded
     * if necessary
     */
    protected void writeOptionDescription()
    {
        writeDescription();
    }

    /**
     * create an option from this positional operator
     * @param name is the name of the option, without the dash, to get the option for
     * @param minlen is the minimum number of characters to match
     * @param valuetokens is the number of value tokens required.  0 for no values, -1 for any number of values
     * @param parameters is a name of the parameter for the help info
     * @param extendedhelp is true if this parameter if for extended help, or false if this parameter is for brief help
     */
    public VSPOption getOption( String name, int minlen, final int valuetokens, final String parameters, final boolean extendedhelp )
    {
        // The anonymous option is bound to this parameter, so values given through the option and
        // values given by position both reach value(String).
        VSPOption option = new VSPOption( name, minlen, valuetokens, parameters, extendedhelp )
        {
            protected void writeDescription()
            {
                VSPHelpWriter hw = getHelpWriter();
                // Option help goes through writeOptionDescription(), so a subclass can word the
                // option differently from the positional parameter.
                VSPPositionParm.this.writeOptionHelpDescription( hw );
            }

            public void value( String[] v )
                    throws Exception
            {
                // Each token is passed separately and in order. With valuetokens -1 this is one
                // value() call per token. An exception stops at the failing token, and earlier
                // tokens stay applied.
                for( String s : v )
                    VSPPositionParm.this.value( s );
            }

        };
        
        return option;
    }
    
    /**
     * create an option from this positional operator
     * @param name is the name of the option, without the dash, to get the option for
     * @param minlen is the minimum number of characters to match
     * @param valuetokens is the number of value tokens required.  0 for no values, -1 for any number of values
     */
    public VSPOption getOption( String name, int minlen, int valuetokens )
    {
        // The parameter's own name is used as the value name in the help, and the option goes in
        // brief help.
        return getOption( name, minlen, valuetokens, getName(), false );
    }

    /**
     * create an option from this positional operator
     * @param name is the name of the option, without the dash, to get the option for
     * @param minlen is the minimum number of characters to match
     * @param valuetokens is the number of value tokens required.  0 for no values, -1 for any number of values
     * @param parameters is a name of the parameter for the help info
     */
    public VSPOption getOption( String name, int minlen, int valuetokens, String parameters )
    {
        return getOption( name, minlen, valuetokens, parameters, false );
    }

    /**
     * create an option from this positional operator
     * @param name is the name of the option, without the dash, to get the option for
     * @param minlen is the minimum number of characters to match
     * @param valuetokens is the number of value tokens required.  0 for no values, -1 for any number of values
     * @param extendedhelp is true if this parameter if for extended help, or false if this parameter is for brief help
     */
    public VSPOption getOption( String name, int minlen, int valuetokens, boolean extendedhelp )
    {
        return getOption( name, minlen, valuetokens, getName(), extendedhelp );
    }
}
