/*
 * Holds one parsed event definition: the property name it came from, its recovery action, its
 * platform and a flat array of alternating key and value strings. The constructor stores the array
 * even when its length is odd, and only writes a severe log message in that case. toString walks
 * the array in pairs to print it. The simulation flag is static, so setSimulationMode changes one
 * setting shared by every definition.
 */
package com.ibm.ensemble.local.am.definitions;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An <code>AMIEventDefinition</code> holds the recovery action, platform
 * and key/value pairs of one Availability Management event definition.
 */
public class AMIEventDefinition {
	
	/**
	 * Implementation of the <code>Logger</code> class for this class.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");
	
	private static final String CLASS = AMIEventDefinition.class.getName();

	private transient String keyName = "notDefined";
	private transient String recoveryAction = "notDefined";
	private transient String platform = "notDefined";
	/**
	 * The array holds flat pairs: each even index is a key name and the odd index after it is that
	 * key's value, so {"a","1","b","2"} holds two pairs.
	 */
	private transient String[] keyValueArray = null;
	
	
	private static boolean simulation = false;

	/*********************************************************
	 * Constructor creates a new AMIEventDefinition
	 * @param keyName, recoveryAction, platform, keyValueArray 
	 *********************************************************
	 */
	public AMIEventDefinition(String keyName, String recoveryAction, String platform, String[] keyValueArray) {
		super();
		
		this.keyName = keyName;
		this.recoveryAction = recoveryAction;
		this.platform = platform;
		this.keyValueArray = keyValueArray;
		
		// An odd length means the last key has no value. For a length of 3, 3 % 2 is 1, so the
		// message is logged and construction still completes. A null array throws
		// NullPointerException here, after the fields have been set.
		int remainder = keyValueArray.length % 2;
		if (remainder != 0){
			if (LOGGER.isLoggable(Level.SEVERE)){
				ErrorLog.logSevereMessage(" Array not built properly. ".trim(),null, LOGGER);
			}
		}
	}
	
	/**
	 * Returns the stored array itself rather than a copy, so changes the caller makes to it show
	 * up in this definition.
	 */
	public String [] getKeyValueArray(){
		return this.keyValueArray;
	}
	
	public String getRecoveryAction(){
		return this.recoveryAction;
	}
	
	public String getPlatform(){
		return this.platform;
	}
	
	/**
	 *************************************************************************
	 * Return a <code>String</code> containing this object's contents
	 * @return <code>String</code> declaring the contents of this object
	 *************************************************************************
	 */
	@Override
	public String toString() {
		StringBuffer buff=new StringBuffer(500);
		
		buff.append("\n>>> start AMIEventDefinition");
		buff.append("\n keyName:            " + this.keyName);
		buff.append("\n platform:           " + this.platform);
		buff.append("\n recoveryAction:     " + this.recoveryAction);
		buff.append("\n keys:               ");
		
		try{
			
			if (this.keyValueArray != null){
				// The loop steps by two, reading the key at x and its value at x+1. With an odd
				// length the last x+1 is past the end, and the resulting
				// ArrayIndexOutOfBoundsException is caught below. The unpaired last key is then
				// never printed.
				for ( int x = 0; x < this.keyValueArray.length; x++, x++){
					String value = "\n" + BaseUtils.padRight(" keyName:            " + this.keyValueArray[x], 40) + 
							BaseUtils.padRight(" keyValue:           ", 20)
							+ this.keyValueArray[x+1];
			    buff.append(value);		
			    }			
		    } 
		}  catch(Exception e){
			// The exception text is appended to the output as well as logged, so toString still
			// returns a string instead of throwing.
			buff.append(" exception:          ".trim() + e);
			ErrorLog.logMessage(" exception:          ".trim() + e, Level.SEVERE);		
		}
	
		buff.append("\n<<< end AMIEventDefinition");
		buff.append("\n");		

		return buff.toString();
	}
	
	  /*-------------------------- setSimulationMode --------------------------*/
    /**
     * Sets the simulation mode flag.
     * @param value true to enable simulation mode.
     */
     public static void setSimulationMode( boolean value ) {
         if (AMIEventDefinition.LOGGER.isLoggable(Level.INFO)) {
        	 AMIEventDefinition.LOGGER.log(Level.INFO, new StringBuilder()
                     .append(AMIEventDefinition.CLASS       ).append(".")
                     .append("setSimulationMode"                          ).append("\n")
                     .append(" value:              ").append(value)
                     .toString());
         }
      AMIEventDefinition.simulation = value;
     }
     
}
