package com.ibm.vespa.util.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This class models the minimum contents of an option supported by the
 * command line arguments.  A concrete sub-class implements 'value(String[])'
 * and 'writeDescription()', and the instance is passed to the
 * VSPArguments.addOption method to be parsed.
 * 
 * The option name can be abbreviated down to a minimum length.  The method
 * 'isOption(String)' returns true if the string represents all or part of
 * the option at or greater than the minimum length.
 */
public abstract class VSPOption implements VSPHelpInfo {
	
	// ------------------------------------------------------------------------
	// Members
	// ------------------------------------------------------------------------
	
    /** The name of the option */
	private String  fName  = null;
	
	/** The minimum length of the name that must be spelled */
	private int     fMinLen = 0;
	
	/** The number of values the option takes; negative means a variable list */
	private int     fValueTokens = 0;
    
    /** If true, option is only included in extended help */
    private boolean fExtendedHelp = false;
	
	/** How the parameters are documented in the help, or null for none */
	private String fParams = null;
	
	/** The writer to use within the writeDescription method */
	private VSPHelpWriter fHelpWriter = null;
	
	// ------------------------------------------------------------------------
	// Constructor
	// ------------------------------------------------------------------------
	
	/**
	 * @param name        The name of the option.  No white space.
	 * @param minlen      The minimum length of the name that must match
	 * @param valuetokens The number of values this option takes
	 */
	public VSPOption(String name, int minlen, int valuetokens) {
	    this.fName     = name;
	    this.fMinLen   = minlen;
	    this.fValueTokens = valuetokens;
	    // Help parameters are derived from the count: 2 gives "v v", -1 gives "v...", and 0 gives
	    // null (none shown).
	    this.fParams  = VSPOption.getParameters(valuetokens, "v");
	}
	
	/**
	 * @param name         The name of the option.  No white space.
	 * @param minlen       The minimum length of the name that must match
	 * @param valuetokens  The number of values this option takes
	 * @param extendedHelp True means only show in extended help
	 */
	public VSPOption(String name, int minlen, int valuetokens, boolean extendedHelp) {
	    this.fName     = name;
	    this.fMinLen   = minlen;
	    this.fValueTokens = valuetokens;
	    this.fExtendedHelp = extendedHelp;
	    this.fParams  = VSPOption.getParameters(valuetokens, "v");
	}
	
	/**
     * @param name        The name of the option.  No white space.
     * @param minlen      The minimum length of the name that must match
     * @param valuetokens The number of values this option takes
     * @param params      How the parameters are documented (otherwise v's are generated)
     */
    public VSPOption(String name, int minlen, int valuetokens, String params) {
        this.fName     = name;
        this.fMinLen   = minlen;
        this.fValueTokens = valuetokens;
        // Used as given. Null shows no parameters, whatever the token count.
        this.fParams  = params;
    }
    
    /**
     * @param name         The name of the option.  No white space.
     * @param minlen       The minimum length of the name that must match
     * @param valuetokens  The number of values this option takes
     * @param params       How the parameters are documented (otherwise v's are generated)
     * @param extendedHelp True means only show in extended help
     */
    public VSPOption(String name, int minlen, int valuetokens, String params, boolean extendedHelp) {
        this.fName     = name;
        this.fMinLen   = minlen;
        this.fValueTokens = valuetokens;
        this.fExtendedHelp = extendedHelp;
        this.fParams  = params;
    }
	
	// ------------------------------------------------------------------------
    // Methods
    // ------------------------------------------------------------------------
	
	/**
	 * Derive the help writer information from the information managed by this class.
	 */
	@Override
	public final void writeHelp( VSPHelpWriter hw ) {
	    this.fHelpWriter = hw;
	    // Example: name "output", minimum 3, one token gives "OUTput v".
	    hw.option(getHelpName()+(this.fParams == null ? "" : " "+this.fParams));
	    writeDescription();
	    this.fHelpWriter = null;
	}
	
    /**
     * Sub-classes write the description of the option using description().
     */
    protected abstract void writeDescription();
    
    /**
     * Helper writer method that invokes fHelpWriter.description(line).
     */
    protected final void description(String line) {
        // Valid only while writeDescription() runs. Otherwise the writer is null.
        fHelpWriter.description(line);
    }
    
    /**
     * This method can be overridden to provide extra help for an option.
     */
    protected void writeExtraHelp(VSPHelpWriter pHelpWriter) {
    }

    /**
	 * @return The minimum length of the option that must be matched
	 */
    public final int getMinLen() {return this.fMinLen;}

    // ------------------------------------------------------------------------
    // Implemented methods
    // ------------------------------------------------------------------------
    
    /** @return The name of the option */
    public final String getName() { return this.fName; }
    
    /** @return The name with the minimum of characters in uppercase */
    public final String getHelpName() { 
        // fMinLen must be between 0 and the name length, or substring throws
        // StringIndexOutOfBoundsException. Example: "verbose" with 1 gives "Verbose".
        String leader = this.fName.substring(0,this.fMinLen).toUpperCase();
        String trailer = this.fName.substring(this.fMinLen).toLowerCase();
        return leader+trailer;
    }
    
    /**
     * Determine if the passed string is abbreviated option identifier.
     * @param token abbreviated option identifier. 
     * @return True if the passed string is this option (in abbreviated form).
     */
    public final boolean isOption(String token) {
        return VSPArguments.isAbbrev(token, this.fName, this.fMinLen);
    }
    
    /**
     * During the process of collecting a command line, determine if a command line has
     * collected enough values to be properly formed.
     * 
     * @param start The offset in args for the first remaining token to be processed
     * @param args  The array of command line arguments
     * @return True if enough value tokens are available
     */
    public final boolean hasEnoughValueTokens(int start, String[] args) {
        // True when no value tokens are missing.
        if (this.requiresMoreTokens(start,args) <= 0) return true;
        else return false;
    }
    
    /**
     * During the process of collecting a command line, determine if a command line has
     * collected enough values to be properly formed.
     * 
     * @param start The offset in args for the first remaining token to be processed
     * @param args  The array of command line arguments
     * @return The number of tokens still missing; zero or less means enough have been provided.
     */
    public final int requiresMoreTokens(int start, String[] args) {
        // Options without values never lack tokens.
        if (this.fValueTokens == 0) return 0;
        // Example: start 4, 2 tokens, 5 args gives 1 missing. Zero or negative means enough.
        if (this.fValueTokens > 0) return (start+this.fValueTokens-args.length);
        else {
            // -- A variable list needs at least one non-empty value not starting with '-'
            if (
                start >= args.length || 
                args[start].length() <= 0 || 
                args[start].charAt(0) == '-') return 1; 
            else return 0;
        }
    }
    
    /** @return The number of values this option supports (negative means a variable list) */
    public final int getValueTokens() { return this.fValueTokens; }
	
    /**
     * VSPArguments invokes this method to collect the values of this option
     * from the command line tokens and pass them to value().
     * 
     * @param args    The set of command line tokens
     * @param start   The starting index in args
     * @return the number of arguments consumed
     */
    final int call(String[] args, int start) throws Exception {
        // Options without values pass null to value() and consume 0 tokens.
        String[] values = (String[])null;
        if (this.fValueTokens > 0) {
            values = new String[this.fValueTokens];
            // Assumes hasEnoughValueTokens was checked. Too few tokens throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(args, start, values, 0, this.fValueTokens);
        }
        else if (this.fValueTokens < 0) {
            List<String> newArgs = new ArrayList<String>();
            // Collects until the first token starting with '-'. Empty tokens are kept, so ["a",
            // "", "-x"] yields 2 values and may yield none.
            for (int i = start; (i < args.length) && ((args[i].length() <= 0) || (args[i].charAt(0) != '-')); i++) {
                newArgs.add(args[i]);
            }
            values = newArgs.toArray(new String[newArgs.size()]);
        }
        this.value(values);
        // The caller advances past this many tokens. The option name itself is not counted.
        return values == null ? 0 : values.length;
    }
	
    /**
     * Receives the values of this option.  The code should do something
     * meaningful with the values, like map them to arguments to a run of
     * the product.
     * 
     * @param value    The set of command line tokens for this option, or null when it takes none.
     */
	public abstract void value(String[] value) throws Exception;
	
    /**
     * This method determines all the valid short forms of this option.
     * @return The list of all abbreviations.
     */
    public final Collection<String> getAllValidOptionStrings() {
        ArrayList<String> result = new ArrayList<String>();
        // The full name is excluded. "pause" with minimum 3 gives "pau" and "paus". With minimum 0
        // the empty string is included, and minimum equal to the length gives an empty list.
        for(int i = this.fMinLen; i < this.fName.length(); i++) {
            result.add(this.fName.substring(0,i));
        }
        return result;
    }
    
    /** @return The flag that determines if only extended help shows the option */
    public final boolean isExtendedHelp() { return this.fExtendedHelp; }
    
    /**
     * Build a number of 'v' rendered according to the valuetokens where a negative number
     * offers '...' to represent a list of values, e.g. 'v...'.
     * 
     * @param valuetokens The number of tokens associated with a <code>VSPOption</code>
     * @param v The letter to use to show that a thing of that letters kind can be used
     * @return A string of the rendered letters (or null when there are no parameters)
     */
    public static String getParameters(int valuetokens, String v) {
        // Example: 3 gives "v v v", -2 gives "v...", and 0 gives null.
        if (valuetokens < 0) return v+"...";
        else if (valuetokens == 0) return null;
        else {
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < valuetokens; i++) {
                if (i != 0) sb.append(' ');
                sb.append(v);
            }
            return sb.toString();
        }
    }
    
    protected VSPHelpWriter getHelpWriter() {
    	// Null outside writeHelp(). Subclasses may use it only from writeDescription().
    	return fHelpWriter;
    }
}
