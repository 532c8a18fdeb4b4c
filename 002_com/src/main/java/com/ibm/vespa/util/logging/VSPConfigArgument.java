package com.ibm.vespa.util.logging;

import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPArguments;
import com.ibm.vespa.util.main.VSPNote;
import com.ibm.vespa.util.main.VSPOption;
import com.ibm.vespa.util.main.option.VSPFlag;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides customization of java.util.logging through
 * VSPLoggerConfig, and provides the following method to populate
 * a VSPArguments instance with trace options:
 * &nbsp;&nbsp;addArguments(VSPArguments args)
 * <BR> Typical usage would look like:<PRE>
 *  VSPConfigArgument config = new VSPConfigArgument("name", "1.2.3");
 *  VSPArguments cmdline= new VSPArguments("name", "1.2.3");
 *  cmdline.addHelp();
 *  config.addArguments(cmdline);
 *  // create other configuration options
 *  // then pass real arguments for processing
 *  cmdline.process(args);
 *  java.util.logging.Logger log = Logger.getLogger("my.logger.name");
 * </PRE>The above snippet will setup the following arguments
 * <ul>
 * <li> -logverbose</li>
 * <li> -logquiet</li>
 * <li> -lognone</li>
 * <li> -logproperty</li>
 * <li> -logfile</li>
 * <li> -logerror</li>
 * <li> -logtoconsole</li>
 * <li> -loglevelconsole</li>
 * <li> -logtracespec</li>
 * <li> -help</li>
 * </ul>
 * The same aliases can be added by calling addAliasOptions
 * with arguments replaced for verbose, quiet, and/or none.
 */
public class VSPConfigArgument
{
  /**
   * trace logging
   */
  static final Logger fsLog = Logger.getLogger(VSPConfigArgument.class.getName(), null);
  /**
   * Both fields are static, so every instance delegates to the configuration created most
   * recently, whichever constructor made it.
   */
  static VSPConfigArgument fsInstance = null;
  static VSPLoggerConfig fsConfig = null;

  /**
   * Constructor; reuses an existing logger configuration if there is one
   * 
   * @param program String name of program for version (not null)
   * @param version String version of program for version (not null)
   * @throws VSPLoggingConfigurationException if logging cannot be configured
   */
  public VSPConfigArgument(String program, String version) throws VSPLoggingConfigurationException
  {
    // This constructor reuses an existing configuration and reapplies the default resource; it
    // never sets fsInstance, so getInstance may still return null afterwards.
    String loggerConfig = VSPLoggerConfig.fsDefaultResource;
    fsConfig = VSPLoggerConfig.getInstance();
    if (fsConfig == null)
      fsConfig = VSPLoggerConfig.createInstance(program, version, loggerConfig);
    else
      fsConfig.set(loggerConfig);
  }

  /**
   * Constructor
   * 
   * @param program String name of program for version (not null)
   * @param version String version of program for version (not null)
   * @param loggerConfig String name of property file for logging or null
   * @throws VSPLoggingConfigurationException if logging cannot be configured
   */
  public VSPConfigArgument(String program, String version, String loggerConfig) throws VSPLoggingConfigurationException
  {
    // fsInstance is set only after createInstance returns, so if it throws, the earlier instance
    // stays registered.
    fsConfig = VSPLoggerConfig.createInstance(program, version, loggerConfig);
    fsInstance = this;
  }

  /**
   * Constructor
   * 
   * @param program String name of program for version (not null)
   * @param version String version of program for version (not null)
   * @param propfile property file for logging (not null)
   * @throws VSPLoggingConfigurationException if logging cannot be configured
   */
  public VSPConfigArgument(String program, String version, File propfile) throws VSPLoggingConfigurationException
  {
    fsConfig = VSPLoggerConfig.createInstance(program, version, propfile);
    fsInstance = this;
  }

  /**
   * Constructor
   * 
   * @param program String name of program for version (not null)
   * @param version String version of program for version (not null)
   * @param noConfig passed on to VSPLoggerConfig.createInstance
   */
  public VSPConfigArgument(String program, String version, boolean noConfig)
  {
    fsConfig = VSPLoggerConfig.createInstance(program, version, noConfig);
    fsInstance = this;
  }

  /**
   * This services request for an instance
   * 
   * @return VSPConfigArgument instance or null
   */
  static public VSPConfigArgument getInstance()
  {
    return fsInstance;
  }

  /**
   * Create instance (this will service static methods)
   * 
   * @param program String name of program for version (not null)
   * @param version String version of program for version (not null)
   * @param loggerConfig String name of property file for logging or null for the default
   * @return VSPConfigArgument instance or null if problem occurs
   */
  static public VSPConfigArgument createInstance(String program, String version, String loggerConfig)
  {
    // Only the first successful call creates an instance; later calls ignore their arguments. On
    // failure the trace goes to stdout, because logging may not be set up yet, and null is
    // returned.
    if (getInstance() == null)
    {
      try
      {
        // A null name selects the default resource.
        if (loggerConfig == null) loggerConfig = VSPLoggerConfig.fsDefaultResource;
        new VSPConfigArgument(program, version, loggerConfig);
      }
      catch(Exception e)
      {
        System.out.println("Unable to setup tracing");
        e.printStackTrace(System.out);
      }
    }
    return getInstance();
  }

  /**
   * This creates an instance and searches for initial
   * java.util.logging properties
   * 
   * @param program String name of program for version (not null)
   * @param version String version of program for version (not null)
   * @return VSPConfigArgument instance or null
   */
  static public VSPConfigArgument createInstance(String program, String version)
  {
    if (getInstance() == null)
    {
      try
      {
        // This is the same as createInstance(program, version, false).
        new VSPConfigArgument(program, version, false);
      }
      catch(Exception e)
      {
        System.out.println("Unable to setup tracing");
        e.printStackTrace(System.out);
      }
    }
    return getInstance();
  }

  /**
   * This creates an instance
   * 
   * @param program String name of program for version (not null)
   * @param version String version of program for version (not null)
   * @param noConfig passed on to VSPLoggerConfig.createInstance
   * @return VSPConfigArgument instance or null
   */
  static public VSPConfigArgument createInstance(String program, String version, boolean noConfig)
  {
    if (getInstance() == null)
    {
      try
      {
        new VSPConfigArgument(program, version, noConfig);
      }
      catch(Exception e)
      {
        System.out.println("Unable to setup tracing");
        e.printStackTrace(System.out);
      }
    }
    return getInstance();
  }

  /**
   * This creates an instance configured from a property file
   * 
   * @param program String name of program for version (not null)
   * @param version String version of program for version (not null)
   * @param propfile property file for logging, or null for logging.properties
   * @return VSPConfigArgument instance or null
   */
  static public VSPConfigArgument createInstance(String program, String version, File propfile)
  {
    if (getInstance() == null)
    {
      try
      {
        // A relative name is resolved against the current working directory.
        if (propfile == null) propfile = new File("logging.properties");
        new VSPConfigArgument(program, version, propfile);
      }
      catch(Exception e)
      {
        System.out.println("Unable to setup tracing");
        e.printStackTrace(System.out);
      }
    }
    return getInstance();
  }

  /**
   * This defines -logverbose, -logquiet and -lognone for enabling and disabling
   * tracing to console
   * 
   * @param arguments VSPArguments (not null)
   */
  private void addVerboseAndQuiet(VSPArguments arguments)
  {
    // -lognone gets a minimum of 7, its full length.
    addAliasOptions(arguments, "logverbose",4,"logquiet",4);
    addAliasOffOption(arguments, "lognone",7);
  }
  /**
   * This defines verbose and quiet alias arguments for enabling and disabling
   * tracing to console
   * 
   * @param arguments VSPArguments (not null)
   * @param verboseAlias String verbose alias name
   * @param verboseMin int minimum for verbose alias
   * @param quietAlias String quiet alias name
   * @param quietMin int minimum for quiet alias
   */
  public void addAliasOptions(VSPArguments arguments, String verboseAlias, int verboseMin, String quietAlias, int quietMin)
  {
    arguments.addOption(
        new VSPFlag(verboseAlias, verboseMin) {

          protected void writeDescription()
          {
            description("Turn on all logging to console");
          }
          public void value() throws Exception
          {
            // Verbose only opens the console level; quiet sets every logger to SEVERE and leaves
            // the console level alone.
            setConsoleLogLevel(Level.ALL);
          }
        });
        arguments.addOption(
            new VSPFlag(quietAlias, quietMin) {

              protected void writeDescription()
              {
                description("Turn on SEVERE logging");
              }
              public void value() throws Exception
              {
                setTraceSpec("*=SEVERE");
              }
            });
  }
  /**
   * This defines off alias argument
   * 
   * @param arguments VSPArguments (not null)
   * @param alias String off alias name
   * @param minAliasSize int minimum for alias
   */
  public void addAliasOffOption(VSPArguments arguments, String alias, int minAliasSize)
  {
    arguments.addOption(
        new VSPFlag(alias, minAliasSize) {

          protected void writeDescription()
          {
            description("Turn off all logging");
          }
          public void value() throws Exception
          {
            set(VSPLoggerConfig.fsDefaultResource);
            setTraceSpec("*=OFF");
          }
        });
  }

  /**
   * Add tracing options to argument list
   * 
   * @param arguments VSPArguments
   */
  public void addArguments(VSPArguments arguments)
  {
    addVerboseAndQuiet(arguments);
    arguments.addOption(
        new VSPOption("logproperty", 4,1,"propfile", true) {
        // The option declares one argument, so args[0] is the propfile.
        public void value(String args[]) throws Exception
          {
              set(new File(args[0]));
          }
          public void writeDescription()
          {
            description("Set up logging with propfile");
          }
        });
    arguments.addOption(
        new VSPOption("logfile", 4, 1,"file") {
          public void value(String args[]) throws Exception
          {
            try
            {
              // A FileNotFoundException becomes an argument error that names the path; other
              // IOExceptions propagate unchanged.
              addFileLogger(args[0]);
            }
            catch(FileNotFoundException e)
            {
              fsLog.severe("Unable to open logfile "+args[0]);
              throw new VSPArgumentException("Unable to open logfile "+args[0]);
            }
          }
          public void writeDescription()
          {
            description("Log to file with level "+Level.FINEST);
            description("Console logging with level "+Level.INFO);
            // These are the pattern placeholders of java.util.logging.FileHandler.
            description("file is a pattern");
            description("Pattern can contain the following:");
            description("  \"/\"    the local pathname separator");
            description("  \"%t\"   the system temporary directory");
            description("  \"%h\"   the value of the \"user.home\" system property");
            description("  \"%g\"   the generation number to distinguish rotated logs");
            description("  \"%u\"   a unique number to resolve conflicts");
            description("  \"%%\"   translates to a single percent sign \"%\"");
          }
        });
    arguments.addOption(
        new VSPOption("logerror", 4, 0, true) {
          public void value(String args[]) throws Exception
          {
            // This switches console output to the stdout/stderr split handler and then opens it to
            // every level.
            addConsoleToErrAndOutHandler();
            setConsoleLogLevel(Level.ALL);
          }
          public void writeDescription()
          {
            description("Log everything with level "+Level.FINEST+" or higher");
            description("Log "+Level.SEVERE+" and "+Level.WARNING+" to stderr");
            description("Log the others to stdout");
          }
        });
    arguments.addOption(
        new VSPOption("logtoconsole", 5, 0, true) {
          public void value(String args[]) throws Exception
          {
            setConsoleLogLevel(Level.ALL);
          }
          public void writeDescription()
          {
            description("Log level "+Level.FINEST+" or higher to stdout");
          }
        });
    arguments.addOption(
        new VSPOption("loglevelconsole", 4, 1, "level",true) {
          public void value(String args[]) throws Exception
          {
            // Level.parse also accepts integer values; an unknown name throws
            // IllegalArgumentException, which fails the option.
            Level level = Level.parse(args[0]);
            // Options apply in order, and -logerror and -logtoconsole set ALL, so this option must
            // come after them to win.
            setConsoleLogLevel(level);
          }
          public void writeDescription()
          {
            description("logging level for console.");
            description("If -logfile or -logtoconsole is specified,");
            description("then this must be specified after them");
            description("Valid values include (case sensitive):");
            description(" "+Level.SEVERE+", "+Level.WARNING+", "+Level.INFO
                +", "+Level.FINE+", "+Level.FINER+", "+Level.FINEST);
          }
        });
    arguments.addOption(
        new VSPOption("logtracespec", 5, 1, "spec",true) {
          public void value(String args[]) throws Exception
          {
            // For example, "com.x=FINE:*=SEVERE" sets com.x to FINE and everything else to SEVERE.
            setTraceSpec(args[0]);
          }
          public void writeDescription()
          {
            description("The trace specification.  This only sets the");
            description("levels of loggers that match.  Syntax is:");
            description("  tracespec  := spec");
            description("                spec \":\" tracespec");
            description("  spec       := loggername \"=\" type");
            description("  loggername := logger name");
            description("  type       := "+Level.SEVERE+"|"+Level.WARNING+"|"+Level.INFO);
            description("                |"+Level.FINE+"|"+Level.FINER+"|"+Level.FINEST);
            description("                |"+Level.ALL+"|"+Level.OFF);
          }
        });
    arguments.addNotesHelp(
        new VSPNote() {
          protected void writeNote()
          {
            note("If logging.properties exists in the current directory");
            note("then that will be used to configure logging.");
            note("otherwise a logging.properties under program control is used");
          }
        });
  }

  /**
   * Add a FileHandler to the Logging system
   * 
   * @param filename The name of the output file 
   * @throws SecurityException
   * @throws IOException
   */
  public void addFileLogger(String filename) throws SecurityException, IOException
  {
    // This and the delegations below use the static fsConfig, not configuration owned by this
    // instance.
    fsConfig.addFileLogger(filename);
  }

  /**
   * return default resource bundle
   */
  public ResourceBundle getResourceBundle()
  {
    return fsConfig.getResourceBundle();
  }

  /**
   * return root logger
   */
  public Logger getRootLogger()
  {
    return fsConfig.getRootLogger();
  }

  /**
   * Set the Logging properties from a properties file
   * 
   * @param logprop property file to read logging properties
   * @throws VSPLoggingConfigurationException problem with configuration
   */
  public void set(File logprop) throws VSPLoggingConfigurationException
  {
    fsConfig.set(logprop);
  }

  /**
   * setup with viewable property input stream
   * 
   * @param in input stream to read
   * @param name property input stream name
   * @throws VSPLoggingConfigurationException problem with configuration
   */
  public void set(InputStream in, String name) throws VSPLoggingConfigurationException
  {
    fsConfig.set(in, name);
  }

  /**
   * Set the Logging properties from a classpath resource
   * 
   * @param resource Resource to read logging properties from
   * @throws VSPLoggingConfigurationException thrown on configuration error
   */
  public void set(String resource) throws VSPLoggingConfigurationException
  {
    fsConfig.set(resource);
  }

  /**
   * Does nothing
   */
  @Deprecated
  public void configure(String tofile, String toerr, String toconsole)
  {
  }

  /**
   * This adds a VSPConsoleHandlerToErrAndOut instance for console logging
   */
  public void addConsoleToErrAndOutHandler()
  {
    fsConfig.addConsoleToErrAndOutHandler();
  }

  /**
   * This returns the trace spec
   * 
   * @return value of trace specification or null
   */
  public String getTraceSpec()
  {
    return fsConfig.getTraceSpec();
  }

  /**
   * find and remove the console handler from logging
   */
  public void removeConsoleHandler()
  {
    fsConfig.removeConsoleHandler();
  }

  /**
   *  This sets a specific trace spec
   */
  public void setTraceSpec(String tracespec)
  {
    fsConfig.setTraceSpec(tracespec);
  }

  /**
   *  This loads the logging properties
   */
  public void loadLoggingProperties()
  {
    fsConfig.loadLoggingProperties();
  }

  /**
   * Set console logging level
   */
  public void setConsoleLogLevel(Level level)
  {
    fsConfig.setConsoleLogLevel(level);
  }
}
