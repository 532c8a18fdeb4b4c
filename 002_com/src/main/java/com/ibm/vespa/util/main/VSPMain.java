package com.ibm.vespa.util.main;

import com.ibm.vespa.util.logging.VSPConfigArgument;
import com.ibm.vespa.util.logging.VSPLoggerConfig;
import com.ibm.vespa.util.logging.VSPRedirectOutput;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The VSPMain class provides a main program framework for parsing arguments 
 * and calling on an object that implements the needed work of the program, 
 * which is done in the execute() method.
 * 
 * A sub-class that does the work of the program must follow these steps
 * and the framework will automatically do them, or call some hook methods
 * that the sub-class must implement:
 * 
 * 1) The class should declare its own arguments.  These will be declared using
 *    the VSPArguments utilities.  This class populates a VSPArguments with the
 *    tracing arguments when requested.  Errors cause a non-zero code to be
 *    returned and, if isOptionPause() returns true, a console pause before
 *    returning.
 * 
 * 2) A static main method calls on the VSPMain version of main, which will
 *    process the command line call and then invoke execute(), which returns
 *    an int.  
 *    
 * 3) A set of common, standardized errors processing steps are then invoked
 *    on the return from execute().
 *    
 * By default, main() invokes System.exit with the return code of mainRun(),
 * but this can be overridden by calling setNoExit(boolean) with 'true'.
 */
public abstract class VSPMain {

    // ========================================================================
    // Members
    // ========================================================================
	
    /**
     * This gets initialized once as the program starts and can be
     * collected by any sub-classes.
     */
    private static VSPConfigArgument fsTraceConfig = null;
    
    /** Always tracing from this class */
	private static final Logger fsLog = Logger.getLogger(VSPMain.class.getName(), null); 
    
    /** True on -/pause option */
    boolean fOptionPause  = false;
    
	/** Flag acts as a default */
	boolean fAddTraceOptions = true;
	
	/** False unless setNoExit(true) is called */
	private boolean fNoExit  = false;
	
    // ========================================================================
    // Methods
    // ========================================================================

    // ------------------------------------------------------------------------
    // Relatively Static utilities
    // ------------------------------------------------------------------------
    
    /**
     * A new abstract class that allows a main program wrapper to support
     * VSPMain's main() entry point.  A minimal Factory simply overrides
     * 'create()' to return an instance of the desired VSPMain.  Additionally 
     * this class can define the programName and versionFile.  
     */
    public static abstract class Factory {
        private String  fProgramName = null;
        private String  fVersionFile = null;
        /**
         * Used by the two-argument constructors, which take no logger resource.
         */
        private String  fLoggerProperties = VSPLoggerConfig.fsDefaultResource;
        
        /** Defaulted in the constructor to true  */
        private boolean fIsAddTraceOptions;
        
        /**
         * Main constructor provides the program name and assumes a versionFile
         * derived by name with the simple convention of Version.properties
         * as a suffix.
         * 
         * @param programName The program name to use
         */
        public Factory(String programName) {
            // The two short constructors always enable trace options.
            this.fIsAddTraceOptions = true;
            this.fProgramName = programName;
            // Example: "a.b.Tool" gives "a/b/ToolVersion.properties". A null program name throws
            // NullPointerException here.
            this.fVersionFile = this.fProgramName.replace('.','/')+"Version.properties";
        }
        
        /**
         * Constructor that allows a the caller to define the version file name
         * when it does not match the default naming pattern.
         * 
         * @param programName The program name to use
         * @param versionFile The version file to use
         */
        public Factory(String programName, String versionFile) {
            this.fIsAddTraceOptions = true;
            this.fProgramName = programName;
            this.fVersionFile = versionFile;
        }
        
        /**
         * Main constructor provides the program name and assumes a versionFile
         * derived by name with the simple convention of Version.properties
         * as a suffix.
         * 
         * @param programName The program name to use
         * @param isAddTraceOptions True means add tracing options
         * @param loggerProperties The full logger properties resource name to use
         * @see VSPLoggerConfig
         */
        public Factory(String programName, boolean isAddTraceOptions, String loggerProperties) {
            this.fProgramName = programName;
            this.fVersionFile = this.fProgramName.replace('.','/')+"Version.properties";
            this.fIsAddTraceOptions = isAddTraceOptions;
            // Stored as given, with no check for null or for an existing resource.
            this.fLoggerProperties  = loggerProperties;
        }
        
        /**
         * Constructor that allows a the caller to define the version file name
         * when it does not match the default naming pattern.
         * 
         * @param programName The program name to use
         * @param versionFile The version file to use
         * @param isAddTraceOptions True means add tracing options
         * @param loggerProperties The full logger properties resource name to use
         * @see VSPLoggerConfig
         */
        public Factory(String programName, String versionFile, boolean isAddTraceOptions, String loggerProperties) {
            this.fProgramName = programName;
            this.fVersionFile = versionFile;
            this.fIsAddTraceOptions = isAddTraceOptions;
            this.fLoggerProperties  = loggerProperties;
        }
        
        /**
         * Subclasses implement this method to create an object that implements
         * VSPMain.
         * 
         * @return a VSPMain to run.
         */
        public abstract VSPMain create() throws Exception;
        
        /** @return The program name to use */
        public String getProgramName() {return this.fProgramName;}
        
        /** @return The version file to use */
        public String getVersionFile() {return this.fVersionFile;}
        
        /** @return The logging property resource name to use */
        public String getLoggerProperties() {return this.fLoggerProperties;}
        
        /** @return true means the standard tracing options should be added */
        public boolean isAddTraceOptions() {return this.fIsAddTraceOptions;}
        
        /**
         * This implementation does nothing.
         * 
         * @deprecated
         */
        @Deprecated
        public void configureLogger(VSPConfigArgument pConfig) {
        }
    }
    
    /**
     * A Factory subclass that allows users to only supply a class that extends
     * VSPMain and override get'ers in Factory to control behavior.
     */
    public static class FactoryClass extends Factory {
        private Class<? extends VSPMain> fClass = null;
        public FactoryClass( 
            Class<? extends VSPMain> pClass, 
            boolean pIsAddTraceOptions,
            String  pLoggerProperties) {
            // The program name is the class's binary name. A nested class a.b.Outer$Inner gives
            // the version file a/b/Outer$InnerVersion.properties.
            super(pClass.getName(), pIsAddTraceOptions, pLoggerProperties);
            this.fClass        = pClass;
        }
        public FactoryClass( 
            Class<? extends VSPMain> pClass, 
            String  pVersionFile, 
            boolean pIsAddTraceOptions,
            String  pLoggerProperties) {
            super(pClass.getName(), pVersionFile, pIsAddTraceOptions, pLoggerProperties);
            this.fClass        = pClass;
        }
        public FactoryClass( 
            Class<? extends VSPMain> pClass, 
            String  pVersionFile) {
            // The two constructors without a logger argument keep trace options on and use the
            // default logger resource.
            super(pClass.getName(), pVersionFile);
            this.fClass       = pClass;
        }
        public FactoryClass( 
            Class<? extends VSPMain> pClass) {
            super(pClass.getName());
            this.fClass       = pClass;
        }
        /** @return A new instantiation of the VSPMain object or throws an exception */
        @Override
        public VSPMain create() throws Exception { return this.fClass.newInstance(); }
        /** @return the Class being used to create instances */
        public Class<?> getProgramClass() { return this.fClass; }
    }
    
	/**
	 * This provides a main method that is common to all main programs running
	 * as VSPMain sub-classes. See mainRun(...).
	 * 
	 * @param args Standard run-time arguments to the program.
     * @param factory A Factory specifying the program details
	 */
	public static void main(String[] args, Factory factory) {
        // -- Setup trace config for options and program
	    try {
	        // This static field is replaced on every call. If construction fails, the previous
	        // value is kept (null on the first call), and createArguments then adds no trace
	        // options. The program still runs.
	        fsTraceConfig = new VSPConfigArgument(
	            factory.getProgramName(), 
	            factory.getVersionFile(), 
	            factory.getLoggerProperties());
	    }
	    catch (Exception e) {
	        System.out.println("Unable to setup tracing");
	        e.printStackTrace(System.out);
	    }
	    // -- Always active
	    traceStandardOutAndErr(null,null);
	    VSPMain pgm = null;
	    // Stays 1 if create() throws.
	    int rc = 1;
	    try {
	        pgm = factory.create();
	        // Trace options follow the factory. The mainReturnInt(args, clazz) entry never adds
	        // them.
	        rc = mainReturnInt(args, pgm, factory.isAddTraceOptions());
            // Exit happens here only after a normal return. If create() throws, the catch below
            // exits with rc.
            if (!(pgm.fNoExit)) System.exit(rc);
	    }
	    catch (Exception e) {
            if (fsLog.isLoggable(Level.SEVERE)) fsLog.log(Level.SEVERE,"Uncaught exception",e);
	        // pgm is still null when create() fails, so no pause happens in that case.
	        if (pgm != null) pgm.errorPause();
	        else System.exit(rc);
        }
	}

    /**
     * Redirect standard out and standard error into tracing with the given levels.
     */
    private static void traceStandardOutAndErr(Level stdout,Level stderr) {
        VSPRedirectOutput.traceStandardOutAndErr(stdout,stderr);
    }

	/**
	 * This provides a main method that is common to all main programs running
	 * as VSPMain sub-classes. See mainRun(...).
	 * 
	 * @param args  Standard run-time arguments to the program.
	 * @param clazz The VSPMain subclass to be instantiated to do the work.
	 */
	public static void main(String[] args, Class<? extends VSPMain> clazz) {
	    // Uses the default factory: trace options on, the default logger resource, and a version
	    // file derived from the class name.
	    main(args, new FactoryClass(clazz));
	}
    
    /**
     * This provides a main method that is common to all main programs running
     * as VSPMain sub-classes. See mainRun(...).
     * 
     * @param args  Standard run-time arguments to the program.
     * @param clazz The VSPMain subclass to be instantiated to do the work.
     * @param versionProperties The resource to use as a version file
     */
    public static void main(String[] args, Class<? extends VSPMain> clazz, String versionProperties) {
        main(args, new FactoryClass(clazz, versionProperties));
    }
    
	/**
     * This provides a main method that is common to all main programs running
     * as VSPMain sub-classes. See mainRun(...).
     * 
     * @param args Standard run-time arguments to the program.
     * @param clazz The VSPMain subclass to be instantiated to do the work.
     * @return The return code from on the main program.
     */
    public static int mainReturnInt(String[] args, Class<? extends VSPMain> clazz) {
        // This entry point skips the trace setup done in main() and never adds trace options.
        return mainReturnInt(args, clazz, false);
    }
    
    /**
     * This provides a main method that is common to all main programs running
     * as VSPMain sub-classes. See mainRun(...).
     * 
     * @param args Standard run-time arguments to the program.
     * @param clazz The VSPMain subclass to be instantiated to do the work.
     * @param addTraceOptions True means the tracing options are added
     */
    private static int mainReturnInt(String[] args, Class<? extends VSPMain> clazz, boolean addTraceOptions) {
        VSPMain pgm = null;
        try {
            // Needs an accessible no-argument constructor. Any failure here leaves pgm null and
            // returns 1.
            pgm = clazz.newInstance();
            return mainReturnInt(args, pgm, addTraceOptions);
        }
        catch (Exception e) {
            if (fsLog.isLoggable(Level.SEVERE)) fsLog.log(Level.SEVERE,"Uncaught exception",e);
            if (pgm != null) pgm.errorPause();
            return 1;
        }
    }
    
    /**
     * This provides a main method that is common to all main programs running
     * as VSPMain sub-classes. See mainRun(...).
     * 
     * @param args Standard run-time arguments to the program.
     * @param pgm The VSPMain sub-class instance to be used to do the work.
     */
    private static int mainReturnInt(String[] args, VSPMain pgm, boolean addTraceOptions) {
        try {
            // mainRun handles Exceptions itself. An Error rethrown by mainRun is not caught here
            // and reaches the caller.
            return pgm.mainRun(args, addTraceOptions);
        }
        catch (Exception e) {
            if (fsLog.isLoggable(Level.SEVERE)) fsLog.log(Level.SEVERE,"Uncaught exception",e);
            if (pgm != null) pgm.errorPause();
            return 1;
        }
    }

	/**
	 * Public interface method allows a program to be tested from the command 
	 * line, a jar file or called by name from other code with the basic rules
	 * and conventions of this class.  This method may be called directly by a 
	 * sub-class when there is a reason to bypass the basic main() handling.
	 * 
	 * @param args         Standard run-time arguments to the program.
	 * @return The return code from the main program
	 */
	public int mainRun(String[] args) {
	    // Never adds trace options.
	    return mainRun(args, false);
	}
	  
	/**
	 * Fixed order: prepare(), argument parsing, run trace spec, argsCheck(), execute(). cleanup()
	 * and the optional pause always come last.
	 */
	public int mainRun(String[] args, boolean addTraceOptions) {
		// Stored first so that prepare() and addOptions() can read isAddTraceOptions().
		this.fAddTraceOptions = addTraceOptions;
		// Stays 1 unless execute() returns. Failed argument setup, a false from setArgs or
		// argsCheck, or an Exception all return 1 and trigger the pause.
		int rc = 1;
		boolean doErrorPause = false;
		try {
			// -- Prepare does all implementation specific initializations
			prepare();
			// -- Process arguments
			if (this.setArgs(args, addTraceOptions)) {
				// -- Once args are loaded, trace the run trace specification
				VSPLoggerConfig.getInstance().traceRunTraceSpec(Level.FINE);
				// Returning false skips execute(), leaving rc at 1.
				if (this.argsCheck()) {
					// -- Execute the program
					rc = this.execute();
				}
			}
			// -- Also track if rc comes back non zero
			if (rc != 0) doErrorPause = true;
		}
		catch (Exception e) {
            // If execute() threw, rc keeps 1.
            if (fsLog.isLoggable(Level.SEVERE)) fsLog.log(Level.SEVERE,"Uncaught exception",e);
			doErrorPause = true;
		}
		catch (Error e) {
			if (fsLog.isLoggable(Level.SEVERE)) fsLog.log(Level.SEVERE,"Uncaught exception",e);
			doErrorPause = true;
			// Rethrown, but only after the finally block runs cleanup() and the pause.
			throw e;
		}
		finally {
			// cleanup() runs on every path, including Errors. If it fails, the pause is triggered
			// but rc is left as is, so a cleanup Exception after execute() returned 0 still
			// returns 0.
			try {
				// -- Cleanup is always invoked
				this.cleanup();
			}
			catch (Exception e) {
	            if (fsLog.isLoggable(Level.SEVERE)) fsLog.log(Level.SEVERE,"Uncaught exception",e);
				doErrorPause = true;
			}
			catch (Error e) {
				if (fsLog.isLoggable(Level.SEVERE)) fsLog.log(Level.SEVERE,"Uncaught exception",e);
				doErrorPause = true;
				// An Error from cleanup() replaces any Error already thrown from the body.
				throw e;
			}
			finally {
				// The pause comes last, after cleanup(), and at most once per mainRun call.
				if (doErrorPause) this.errorPause();
			}
		}
		return rc;
	}
	
	/**
	 * A sub-class should implement the prepare() method as the first method
	 * invoked when starting up. It does any standard 
	 * implementation-specific initializations.
	 */
	protected void prepare() {
	}
	
	/**
	 * The sub-class must implement addOptions(VSPArguments) which defines what
	 * command line arguments are needed and how their values are 
	 * mapped into variables needed for the implementation of the 
	 * program in execute().
	 * 
	 * @param pArguments The VSPArguments object to populate
	 * @throws VSPArgumentException On unexpected errors 
	 */
	protected abstract void addOptions(VSPArguments pArguments) throws VSPArgumentException;
	
	/**
	 * Allow subclasses to add a pause option and activate errorPause
	 * when appropriate.
	 * 
	 * @param pArguments The VSPArguments object to populate
     * @param pIsExtendedHelp True means option should only be shown in extended help
	 */
	public void addPauseOption(VSPArguments pArguments, boolean pIsExtendedHelp) {
	    // The minimum length 5 equals the length of "pause", so no abbreviation is accepted. Zero
	    // value tokens means value() receives null.
	    pArguments.addOption(
	    new VSPOption("pause",5,0,pIsExtendedHelp) {
	        public void value(String[] pValue) throws Exception {
	            // The flag is only set while arguments are parsed, so failures in prepare() or in
	            // argument setup never pause.
	            VSPMain.this.fOptionPause = true;
	        }
        	public void writeDescription() {
        	    description("pause on error");
        	}
	    });
	}

	/**
	 * @return The value of the -/pause option.
	 */
	public boolean isOptionPause() {
	    return this.fOptionPause;
	}
	
	/**
	 * Default list of arguments supplied to the VSPArguments.
	 * 
	 * @return The default arguments, null by default
	 */
	protected String[] getDefaultArguments() {
		// Null means no default arguments.
		return null;
	}
	
	/**
     * Hook for sub-classes to run essential validity checks on the command
     * line arguments or things like expected files or directory values before
     * invoking execute()
     * 
     * @return True means continue with execute()
     * @throws Exception 
     */
    protected boolean argsCheck() throws Exception {
        return true;
    }

    /**
	 * Do the work the program needs to do, dispatching errors to the VSPMain
	 * framework when they occur.
	 * 
	 * @return The return from the main program
     * @throws Exception 
	 */
	protected abstract int execute() throws Exception;

	/**
	 * Override this (optional) method to provide clean up of any collected
	 * resources and handle any other post processing of the program that is
	 * not specific to the work performed in execute().
	 */
	protected void cleanup() {
	}

	/**
	 * Create the arguments object, passing the object to the subclass to
	 * populate it, and then have the VSPArguments parse the command line
	 * string list.
	 * 
     * @param args         Standard run-time arguments to the program.
	 * @return True means work should continue.
     * @throws Exception 
	 */
	private boolean setArgs(String[] args, boolean addTraceOptions) throws Exception {
		// A null result comes from duplicate options or a setup exception. mainRun then returns 1.
		VSPArguments arguments = this.createArguments(addTraceOptions);
		if (arguments == null) return false;
		boolean rc = arguments.processAndCheckForHelp(args, System.out);
		// The arguments are traced after processing, whatever the result.
		VSPMain.traceArgs(args);
		return rc;
	}

	/**
	 * Create the arguments
	 * @return The initialized and populated VSPArguments object, or null on duplicates or errors
	 */
	private VSPArguments createArguments(boolean addTraceOptions) {
		try {
			// The anonymous subclass sends getDefaultArguments back to this program's hook, so
			// subclasses supply defaults by overriding VSPMain.getDefaultArguments().
			VSPArguments arguments = new VSPArguments(this.getClass(),true) {
				@Override
				public String[] getDefaultArguments() {
					return VSPMain.this.getDefaultArguments();
				}
			};
			// Program options are added first, then the trace options. A name collision between
			// the two is caught by checkForDuplicates below.
			this.addOptions(arguments);
			if (addTraceOptions) {
			    // Null when the trace setup failed or main(String[], Factory) was never called.
			    if (fsTraceConfig != null) {
			        fsTraceConfig.addArguments(arguments);
			    }
			}
			// True means a duplicate was found, and the arguments are rejected.
			if (arguments.checkForDuplicates()) {
			    return null;
			}
			else {
			    return arguments;
			}
		}
		catch (VSPArgumentException e) {
            if (fsLog.isLoggable(Level.SEVERE)) fsLog.log(Level.SEVERE,"Unable to setup arguments",e);
			return null;
		}
	}
    
	/**
	 * On -/pause, do just what the label implies
	 */
	private void errorPause() {
		// Blocks on standard input only when the pause option was given. Read errors are ignored.
		if (this.isOptionPause()) {
			// This reader is never closed. Closing it would also close System.in.
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			System.out.println();
			System.out.print("Hit enter to continue: ");
			System.out.flush();
			try {
				in.readLine();
			}
			catch (IOException e) {
			}
			System.out.println();
		}
	}
	
	/**
	 * Log the working directory and then the string array of values
	 * that appeared on the main program argument list.
	 * 
     * @param args         Standard run-time arguments to the program.
	 */
	public static void traceArgs(String[] args) {
		try {
			// The canonical form resolves "." and any symbolic links. A failure is logged only at
			// FINE.
			File dir = new File(".").getAbsoluteFile().getCanonicalFile();
			if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE,"Current Directory is "+dir);
		}
		catch (IOException e) {
            if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE,"Exception",e);
		}
		// args must not be null. fine() checks the level itself.
		fsLog.fine("Started with arguments ("+args.length+"):");
		for (int i = 0; i < args.length; i++) {
			fsLog.fine(" ["+i+"]: "+args[i]);
		}
	}
	
    /**
     * Show the args to stdout.  This is sometimes helpful when dispatching
     * tasks.
     * 
     * @param args Arguments to show
     */
	public static void showArgsToStdOut(String[] args) {
	    showArgs(args, System.out);
	}
	
    /**
     * Show the args to the given stream.
     * 
     * @param args Arguments to show
     * @param out  The stream to write to
     */
	public static void showArgs(String[] args, PrintStream out) {
        try {
            File dir = new File(".").getAbsoluteFile().getCanonicalFile();
            // The directory line is printed only when this class's logger is at FINE, but the
            // argument lines are always printed.
            if (fsLog.isLoggable(Level.FINE)) out.println("Current Directory is "+dir);
        }
        catch (IOException e) {
            if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE,"Exception",e);
        }
        out.println("Started with arguments ("+args.length+"):");
        for (int i = 0; i < args.length; i++) {
            out.println(" ["+i+"]: "+args[i]);
        }
	}
	
    /** @return flag to add trace options */
    public boolean isAddTraceOptions() {
        return fAddTraceOptions;
    }

    /**
     * @param subClass The class whose package is used
     * @return The package name with / as the delimiter
     */
    public static String getPackageNameAsResource(Class<?> subClass) {
        // Delegates to VSPLoggerConfig, not to the Package overload below.
        return VSPLoggerConfig.getPackageNameAsResource(subClass);
    }
    
    /**
     * @param forPackage The package to use when getting the name as a resource
     * @return The fully qualified package as a resource path
     *         in the form of x/y/z/  -- note the trailing '/' in the path.
     */
    public static String getPackageNameAsResource(Package forPackage) {
        // A missing package name gives "". Otherwise "a.b.c" gives "a/b/c/", ending in '/' so a
        // file name can be appended directly.
        if (forPackage == null) return "";
        String name = forPackage.getName();
        if (name == null) return "";
        return new StringBuilder(name.replace('.','/')).append("/").toString();
    }
    
    /**
     * Allow sub-classes to avoid System.exit if they prefer to let the 
     * main use this execution environment without halting the JVM.  
     * The default is false.
     * 
     * @param noExit True means no System.exit is called in main().
     */
    public void setNoExit(boolean noExit) {
        // Read only in main(String[], Factory), after mainRun returns. It can therefore still be
        // set during prepare() or execute().
        this.fNoExit = noExit;
    }
    
    /** @return True means that System.exit is NOT called */
    public boolean isNoExit() {
        return this.fNoExit;
    }
}
