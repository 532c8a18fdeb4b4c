/*
 * Gathers hardware facts for a KVM host by running shell commands on it remotely and parsing their
 * text output. The constructor runs cat /proc/cpuinfo, first through the Director command path
 * and, if that fails, exits non-zero or lacks a cpu MHz line, through the southbound service. It
 * parses that output into the instance properties map, which getProcessorSpeed later reads, so the
 * getter returns only what construction managed to collect. The static getSwapSize follows the
 * same two-path pattern with swapon -s and adds up the sizes of the listed swap areas in MiB.
 * Failures in either are logged as warnings or passed to BaseUtils.errorOccured with a message
 * key.
 */
package com.ibm.ensemble.local.data.collector;

import com.ibm.ensemble.local.data.vsi.cmd.SystemInfoRetriever;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.CommandResult;
import com.ibm.ensemble.local.base.directorutils.DirectorRunCommand;
import com.ibm.ensemble.local.data.vsi.SouthBoundServiceImpl;

import java.util.HashMap;
import java.util.Properties;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Purpose: The KVMSystemInfoCollector class collects attributes information for KVM host
 */
public class KVMSystemInfoCollector implements SystemInfoRetriever {

	/**
	 * The class and its name are the source names passed to the logger's entering and exiting
	 * trace calls.
	 */
	private static final Class<KVMSystemInfoCollector>	CLASS		= KVMSystemInfoCollector.class;
	private static final String CLASSNAME					= CLASS.getName();
	/**
	 * A single logger named after the package is shared by all instances and the static method;
	 * every log call is guarded by isLoggable, so messages are built only when that level is
	 * enabled.
	 */
	protected static final Logger LOGGER					= Logger.getLogger(CLASS.getPackage().getName());;
	
	/** Map of attribute names and values. */
	private HashMap<String,String> properties = new HashMap<String,String> ();
	
	
	/**
	 * Purpose: Plugin layer will use the payload to update the system info
	 * properties
	 * @param String value - payload returned from command.
	 * @throws UnsupportedOperationException 
	 *        - thrown whenever an operation is unsupported.
	 */
	private void updateProperties(String value) throws UnsupportedOperationException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASSNAME, "updateProperties()", new Object[] {
					"\n value:              " + value });
		}		

		// Output with no line break or no colon cannot be in key: value form; the exception goes
		// to the constructor's UnsupportedOperationException handler, which reports it.
		if (value.indexOf("\n") == -1) {
			throw new UnsupportedOperationException(value);
		}

		if (value.indexOf(":") == -1) {
			throw new UnsupportedOperationException(value);
		}

		// Each line is read separately and split at colons; the first piece, trimmed, is the key.
		Scanner lineSeperator = new Scanner(value).useDelimiter("\n");

		while (lineSeperator.hasNext()) {
			String line = lineSeperator.next();

			Scanner propSeperator = new Scanner(line).useDelimiter(":");
			// Lines without a colon, such as the empty lines between processor blocks, are
			// skipped.
			if (line.indexOf(":") != -1) {
				
				String prop = propSeperator.next().trim();
				
				// For the line "cpu MHz : 2400.000" the key trims to cpu MHz and the next piece
				// trims to 2400.000. Because /proc/cpuinfo repeats these keys once per processor,
				// each put overwrites the last, so the map keeps the final processor's values.
				if( prop.equals("cpu MHz")) {
					prop = propSeperator.next().trim();
					properties.put("cpu MHz", prop);
				} else if( prop.equals("flags")) {
					prop = propSeperator.next().trim();
					properties.put("flags", prop);
				} else if( prop.equals("vendor_id")){
					prop = propSeperator.next().trim();
					properties.put("vendor_id", prop);
				} else if( propSeperator.hasNext()) {
					propSeperator.next();
				}
			}
		}
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASSNAME, "updateProperties()");
		}
	}

	
    /**
     * Constructor:   KVMSystemInfoCollector
     * <br/>Purpose:  Create a KVMSystemInfoCollector Object
     * 
     * @param jobContext IJobContext,
     * @param ensembleId String,
     * @param sysId String,
     * @throws LocalEnsembleException thrown if error occurs.
     */
    public KVMSystemInfoCollector(IJobContext jobContext, String ensembleId, String sysId) throws LocalEnsembleException {
		if(LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering(CLASSNAME,
							"KVMSystemInfoCollector()",			new Object[] {
							 "\n systemPoolId:       " + ensembleId		
							,"\n OID:                " + sysId		
							,"\n jobContext:         " + jobContext } );
		}
				
		// stdOut is declared outside the try so the catch blocks can include the last output seen
		// in their messages.
		CommandResult 	commandResult = null;
		String 			stdOut = null;
	    // The southbound implementation is created up front but is only called if the Director
	    // path gives nothing usable.
	    SouthBoundServiceImpl sbsi = new SouthBoundServiceImpl();

		try {
	    	
			try {
				// use ESS Director
				Properties extraProperties = new Properties();
				// The shell command travels in the extra properties under the key command, with
				// GET_COMMAND as the operation.
				extraProperties.put("command", "cat /proc/cpuinfo");
				
				commandResult = DirectorRunCommand.execCommand(jobContext, ensembleId, "GET_COMMAND",sysId, extraProperties);                        	

				// check for valid result
				if( commandResult != null ) {
			    	int returnCode = commandResult.getExitStatus();
		    		// A non-zero exit discards the Director result so that the southbound fallback
		    		// runs.
		    		if( returnCode != 0) {
		    			commandResult = null;
		    			if( LOGGER.isLoggable(Level.WARNING) ) {
		    		        ErrorLog.logWarningMessage(	
		    		        										 "returnCode:" 			 				+ returnCode 
		    		        										  + "  " + "Return code not successful.",
		    		                                             null, LOGGER );
		    		    }
		    		} else {
		    			stdOut = commandResult.getStandardOutput();
	    				// Output without a cpu MHz line also counts as unusable, since the
	    				// processor speed is the value getProcessorSpeed serves.
	    				if( stdOut == null || stdOut.indexOf("cpu MHz") == -1) {
	    					commandResult = null;
	    					if( LOGGER.isLoggable(Level.WARNING) ) {
	    		    		    ErrorLog.logWarningMessage(	 	 "returnCode:" + returnCode
	    		    		    						  + "  " 
											  + "No proessor speed.",
	    		                                         null, LOGGER );
	    		    		}
	    		    	}
	    			}
				}
			} catch(Exception exception) {
				// A failure on the Director path is only a warning; clearing the result sends
				// control to the fallback.
				commandResult = null;
    			if( LOGGER.isLoggable(Level.WARNING)) {
    		        ErrorLog.logWarningMessage(	 "exception:"				 				+ exception
					                              							   , exception, LOGGER);
    		    }
			}
			
			// backup to southbound service
			if( commandResult == null ) {				
	            // The result type from the common package is copied into the local CommandResult
	            // so the check below treats both paths alike.
	            com.ibm.ensemble.common.cmd.CommandResult result = sbsi.execCommand(jobContext, ensembleId, "cat /proc/cpuinfo", sysId,
										EntityType.HS);
	            commandResult = new CommandResult(result.getExitStatus(), result.getStandardOutput(), result.getStandardError());
			}
			
			// check for valid result
			stdOut = commandResult.getStandardOutput();
	    	// The cpu MHz test is repeated because a fallback result has not been checked yet;
	    	// parsing runs only when that marker is present.
	    	if( stdOut != null && stdOut.indexOf("cpu MHz") != -1 ) {
	    		updateProperties(stdOut);
	    	} else {
	    		// When neither path gives CPU data, the failure is reported with the command and
	    		// any output seen, and the properties map stays empty, so getProcessorSpeed
	    		// returns null.
	    		BaseUtils.errorOccured(
		    			LOGGER,
		    			CLASSNAME + "." + "KVMSystemInfoCollector()",
		    			Level.SEVERE,
		                new LocalEnsembleException(   
		                		 " Could not obtain information for the executed command.\n"
			                      + " command:            "                            + "cat /proc/cpuinfo"
			                                                                           + "\n"
                                  + " result:             "                            + stdOut,
		                                      "\nBASE_KSIC_UNSUPPORTED_OPERATION_TEXT" ),
                      " Could not obtain information for the executed command."   ,
                      "BASE_KSIC_UNSUPPORTED_OPERATION_TEXT", jobContext);
	    	}
		} catch(ServiceNotAvailableException exceptionNA ) {
    		// This and the following catch blocks handle exceptions from the southbound call and
    		// the parser; each reports its own message key and ends the constructor.
    		BaseUtils.errorOccured(
    			LOGGER,
    			CLASSNAME + "." + "KVMSystemInfoCollector()",
    			Level.SEVERE,
                new LocalEnsembleException(   
						 " Service was not available. \n exception:          "	   + exceptionNA.toString()
                                       + "\n"
                                       + " command:            "                       + "cat /proc/cpuinfo"
                                       + "\n"
                                       + " result:             "                       + stdOut,
                         exceptionNA,  "\nBASE_PSIC_SERVICE_NOT_AVAILABLE_TEXT" ), 
              " Service was not available. "   ,
              "BASE_PSIC_SERVICE_NOT_AVAILABLE_TEXT", jobContext);
			return;			
		} catch(SouthBoundException exceptionSB ) {
			String message = exceptionSB.toString();
			// The error is reported unless the message contains either session text. Then a
			// warning is logged instead.
			if( message.indexOf("Remote session is not available.") == -1 
			&&  message.indexOf("Secure session is not available.") == -1 ) {
	    		BaseUtils.errorOccured(
	    			LOGGER,
	    			CLASSNAME + "." + "KVMSystemInfoCollector()",
	    			Level.SEVERE,
	                new LocalEnsembleException(   
							 " Error encountered executing a command. \n exception:          " + exceptionSB.toString()
	                                       + "\n"
	                                       + " command:            "                       + "cat /proc/cpuinfo"
	                                       + "\n"
	                                       + " result:             "                       + stdOut,
	                         exceptionSB,  "\nBASE_PSIC_SB_EXCEPTION_TEXT" ), 
	              " Error encountered executing a command. "   ,
	              "BASE_PSIC_SB_EXCEPTION_TEXT", jobContext);
				return;			
			}
		    // Session-unavailable errors, where the host could not be reached, fall through to
		    // this warning only, and construction completes with no properties stored.
		    if( LOGGER.isLoggable(Level.WARNING) ) {
		        ErrorLog.logWarningMessage(	 	           "Could not communicate to the end point." 
		        				, null, LOGGER );
		    }
		} catch(DataModelException exceptionDM ) {
    		BaseUtils.errorOccured(
    			LOGGER,
    			CLASSNAME + "." + "KVMSystemInfoCollector()",
    			Level.SEVERE,
                new LocalEnsembleException(   
						 " Data model error occurred. \n exception:          "	  + exceptionDM.toString()
                                       + "\n"                                     
                                       + " command:            "                       + "cat /proc/cpuinfo"
                                       + "\n"                                     
                                       + " result:             "                       + stdOut ,
                         exceptionDM,  "\nBASE_PSIC_DATA_MODEL_ERROR_TEXT" ), 
              " Data model error occurred. "   ,
              "BASE_PSIC_DATA_MODEL_ERROR_TEXT", jobContext);  
			return;
		}  catch(UnsupportedOperationException exceptionUO ) {
    		// Raised by updateProperties when the output has no newline or no colon.
    		BaseUtils.errorOccured(
    			LOGGER,
    			CLASSNAME + "." + "KVMSystemInfoCollector()",
    			Level.SEVERE,
                new LocalEnsembleException(   
						 " The command executed is not supported. \n exception:          " + exceptionUO.toString()
                                       + "\n"
                                       + " command:            "                       + "cat /proc/cpuinfo"
                                       + "\n"
                                       + " result:             "                       + stdOut,
                         exceptionUO,  "\nBASE_PSIC_UNSUPPORTED_OPERATION_TEXT" ), 
              " The command executed is not supported. "   ,
              "BASE_PSIC_UNSUPPORTED_OPERATION_TEXT", jobContext);
			return;			
		} finally {
			// The exit trace sits in finally so it is written after normal completion and after
			// each early return.
			if( LOGGER.isLoggable(Level.FINER) ) {
				LOGGER.exiting(CLASSNAME, "KVMSystemInfoCollector()");
			}
		}
		return;
    }

    /**
     * Purpose: Retrieves the processor speed.
     * @return String of the processor speed in MHz
     */
    @Override
    public String getProcessorSpeed() {
    	// Returns the speed text as it appeared in cpuinfo, for example 2400.000, or null if the
    	// constructor stored none.
    	return properties.get("cpu MHz");
    }

    /**
     * Purpose: Retrieves the swap size.
     * @param jobContext IJobContext
     * @param ensembleId String
     * @param hostId String
     * @return Long of the swap size
     * @throws LocalEnsembleException
     */
    public static Long getSwapSize(IJobContext jobContext, String ensembleId, String hostId ) throws LocalEnsembleException {
    	   	
    	CommandResult commandResult = null;

        // swapon -s prints a header line and then one line per swap area, with the size in KiB in
        // the third column.
        String swapSizeCommand = "swapon -s";

        // The service is fetched before the try and is used only for the fallback; a null service
        // skips that call.
        ISouthBoundService sbs = ServicesFactory.getSouthBoundService();

		try {   	
			try {
				// use ESS Director
				Properties extraProperties = new Properties();
				extraProperties.put("command", swapSizeCommand);
				
				commandResult = DirectorRunCommand.execCommand(jobContext, ensembleId, "GET_COMMAND", hostId, extraProperties);

				// check for valid result
				if( commandResult != null ) {
					int returnCode = commandResult.getExitStatus();
			    	// A non-zero exit or missing output discards the Director result; unlike the
			    	// CPU check, any non-null output is accepted.
			    	if( returnCode != 0) {
		    			commandResult = null;
		    			if( LOGGER.isLoggable(Level.WARNING) ) {
		    		        ErrorLog.logWarningMessage(	
		    		        											  "returnCode:" 					+ returnCode 
		    		        										  + "  " + "Return code not successful.",
		    		                                             null, LOGGER );
		    		    }
		    		} else {
		    			String stdOut = commandResult.getStandardOutput();
	    				if( stdOut == null ) {
	    					commandResult = null;
	    					if( LOGGER.isLoggable(Level.WARNING) ) {
	    		    		    ErrorLog.logWarningMessage(	  "returnCode:" + returnCode
		    		    						  + "  " 
												  + "No swap size.",
	    		                                         null, LOGGER );
	    		    		}
	    		    	}
	    			}

				}
				
			} catch(Exception exception) {
				// A failure on the Director path is only a warning; clearing the result sends
				// control to the southbound fallback.
				commandResult = null;
    			if( LOGGER.isLoggable(Level.WARNING)) {
    		        ErrorLog.logWarningMessage(	 "exception:"					 				+ exception
    				                              			   , exception, LOGGER);
    		    }
			}

			// backup to southbound service
			if( commandResult == null ) {
				if (sbs != null) {
					com.ibm.ensemble.common.cmd.CommandResult result = sbs.execCommand(jobContext, ensembleId, swapSizeCommand, hostId,
										EntityType.HS);
					// A null southbound result becomes exit status 4, which the exit check below
					// turns into a swap size of 0.
					if (result != null)
						commandResult = new CommandResult(result.getExitStatus(), result.getStandardOutput(),
								result.getStandardError());
					else
						commandResult = new CommandResult(4, " No command found. ", " No command found. ");
				}
			}
			// check for valid result
			String stdOut = commandResult.getStandardOutput();
			
	    	
	        if ( LOGGER.isLoggable(Level.FINEST) ) {
	            LOGGER.log(Level.FINEST, CLASSNAME + "." 
	            										  + "getSwapSize()" + "\n"
	            										  + " swapSize:           " + stdOut );
	        }
	    	
	        // Any positive exit status, from either path, returns 0 without parsing the output.
	        if (commandResult.getExitStatus() > 0) {
                if ( LOGGER.isLoggable(Level.FINEST) ) {
                    LOGGER.log(Level.FINEST, CLASSNAME + "." 
                                                       + "getSwapSize()" + "\n"
                                                       + " swapSize:           " + 0 + "\n"
                                                       + " data:               " + commandResult.getStandardError() );
                }
                
	            return 0L;
	            
	        }
	        
	    	// Takes the third whitespace-separated field of the first line after the header; for
	    	// "/dev/sda2 partition 2097148 0 -1" this is 2097148.
	    	String swapSize = stdOut.split("\n")[1].split("\\s+")[2];
	    	
	        
	    	// A non-numeric field throws NumberFormatException, which the outer catch handles
	    	// before returning 0.
	    	Long value = Long.valueOf(swapSize);
	    	
	    	// Integer division converts KiB to MiB and drops the remainder: 2097148 / 1024 gives
	    	// 2047.
	    	value /= 1024;
	    	
	    	try {
	    		String[] lines = stdOut.split("\n");
	    		
	    		if (lines.length >= 2) {
		    		// Starting at index 2 skips the header and the first device, which is already
		    		// counted, so each further swap area is added; with a single device the loop
		    		// body never runs.
		    		for (int x = 2; x < lines.length; ++x) {
		    	    	// With a second line "/swapfile file 1048572 0 -2" this field is 1048572,
		    	    	// which truncates to 1023 MiB, giving a total of 3070; each area is
		    	    	// truncated separately before adding.
		    	    	String sz = lines[x].split("\\s+")[2];
		    	    	
		    	        
		    	    	Long l = Long.valueOf(sz);
		    	    	
		    	    	l /= 1024;
		    			
		    			if ( LOGGER.isLoggable(Level.FINEST) ) {
		    	            LOGGER.log(Level.FINEST, CLASSNAME + "." 
		    	            										  + "getSwapSize()"                        + "\n"
		    	            										  + "Adding in swap size."                  + "\n" 
		    	            		                              + "Current value: " + value              + "\n"
		    	            		                              + "Adding:        " + l);
		    	        }
		    			
		    			value += l;
		    		}
	    		}
	    	} catch (Exception exception) {
    			// A malformed extra line stops the summing there; the total reached so far is kept
    			// and returned, with only a warning logged.
    			if( LOGGER.isLoggable(Level.WARNING)) {
    		        ErrorLog.logWarningMessage(	 "exception:"					 				+ exception
    				                              			   , exception, LOGGER);
    		    }
    		}
	    	if ( LOGGER.isLoggable(Level.FINEST) ) {
	            LOGGER.log(Level.FINEST, CLASSNAME + "." 
	            										  + "getSwapSize()" + "\n"
	            										  + " swapSize:           " + value );
	        }
	    	
	    	return value;
	    	

	    } catch (Exception exception) {
	    	
	        // Any other failure, such as a malformed first device line, is logged with its stack
	        // trace and reported, after which the method returns 0.
	        String stack_trace = BaseUtils.getStackTrace(exception,0);
		   	if( LOGGER.isLoggable(Level.SEVERE)) {
		        ErrorLog.logSevereMessage(	 "exception:"					 				+ exception
		        							  						  + "  " + "stackTrace:" 				+ stack_trace 
		                                             , exception, LOGGER);
			}
			

			BaseUtils.errorOccured(
					LOGGER,
					CLASSNAME + "." + "KVMSystemInfoCollector()",
					Level.SEVERE,
	                new LocalEnsembleException(   
							 " Data model error occurred. \n exception:          " + exception.toString()
	                                       + "\n"                                     
	                                       + " command:            "                       + swapSizeCommand,
	                         exception,  "BASE_PSIC_UNSUPPORTED_OPERATION_TEXT" ), 
	              " Data model error occurred. "   ,
	              "BASE_PSIC_DATA_MODEL_ERROR_TEXT", jobContext);
	    	
	    	
	    }
	    
	    
    	// Reached only after the outer catch, so 0 stands for a swap size that could not be
    	// determined.
    	return 0L;
    }
}
