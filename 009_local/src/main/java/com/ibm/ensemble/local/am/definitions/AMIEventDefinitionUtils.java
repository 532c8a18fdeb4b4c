/*
 * Reads event definitions from a properties resource on the class path and keeps them in a static
 * table keyed by property name. initialize runs three steps in order: it loads the resource into a
 * static Properties, turns each entry into an AMIEventDefinition, and logs every definition at
 * FINEST. Each entry is built from the text between the <action> tags, the text between the
 * <platform> tags and every <key>name:value</key> pair. Lookups are static and read the shared
 * table, so they find nothing until processAMIEventProperties has run.
 */
package com.ibm.ensemble.local.am.definitions;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AMIEventDefinitionUtils {
	
	/**
	 * Implementation of the <code>Logger</code> class for this class.
	 */

	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");
	private static final String CLASS = AMIEventDefinitionUtils.class.getName();
	private static final String AM_IEVENT_FILE  = "META-INF/directorievent.properties";
	/**
	 * This object is static and shared by all instances. Properties.load adds to whatever is
	 * already in it, so loading twice merges the entries.
	 */
	private static transient Properties amIEventProperties = new Properties();
	/**
	 * Keyed by property name; putting a definition under a name that is already present replaces
	 * the earlier one.
	 */
	private static Hashtable<String, AMIEventDefinition> definitionHashtable = new Hashtable<String, AMIEventDefinition>(10);
	private static AMIEventDefinitionUtils amDefinitionUtils = null;
	
	/**
	 * Constructor
	 * properties file NOT read, this occurs when initialize() is called
	 */
	public AMIEventDefinitionUtils (){	
		
	}
	
	/**
	 * Creates the instance on the first call. It has no fields of its own, since all data lives in
	 * the static fields.
	 */
	public static AMIEventDefinitionUtils getInstance(){
		if (amDefinitionUtils == null){
			amDefinitionUtils = new  AMIEventDefinitionUtils();
		}
		return amDefinitionUtils;
	}

	/**********************************************************************
	 * Initialize() loads and processes the contents of the event
	 * definitions properties file
	 ************************************************************************
	 */
	public void initialize(){
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS,"initialize()");
		}
		// An exception from any step ends the sequence and is logged here; definitions already
		// put in the table stay.
		try{
			loadAMIEventDefinitions();
			// This has to run after the load, because it reads the properties that the load fills.
			processAMIEventProperties();
			displayAllPropertiesForDebugging();
		}catch(Exception e){
			LOGGER.log(Level.SEVERE, CLASS + ".initialize()", e);
		}

		
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS,"initialize()");
		}	
	}
	
	/**
	 * Load the contents of the property file
	 */

	private static void loadAMIEventDefinitions() throws LocalEnsembleException, Exception  {
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS,"loadAMIEventDefinitions()",
					new Object[]{"\n location:           " + AM_IEVENT_FILE});
		}
		InputStream is = null;
		try {	
			is = AMIEventDefinitionUtils.class.getClassLoader().getResourceAsStream(AM_IEVENT_FILE);
			amIEventProperties.load(is); 			
		} catch (MissingResourceException mre) {
		    BaseUtils.errorOccured(LOGGER,new StringBuilder()
	        .append(CLASS     ).append(".").append("loadAMIEventDefinitions()")
 		 .toString(),
		   Level.SEVERE,new LocalEnsembleException(mre.toString()));
		} catch (IOException ex) {
		    BaseUtils.errorOccured(LOGGER,new StringBuilder()
		  .append(CLASS     ).append(".").append("loadAMIEventDefinitions()")
		 .toString(),
		 Level.SEVERE,new LocalEnsembleException(ex.toString()));
		 } finally {
			if (is != null) {
				// A failure to close is ignored, so it cannot replace the outcome of the load.
				try { is.close(); } catch (IOException ce) { }
			}
		 }
	
		//Exception if no properties in file
		if (amIEventProperties.isEmpty()) {
		    BaseUtils.errorOccured(LOGGER,new StringBuilder()
         .append(CLASS     ).append(".").append("loadAMIEventDefinitions()")
 		.toString(),
 		  Level.SEVERE, new LocalEnsembleException(
 			" Availability Management IEvent definitions are null. "));
 		}

		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "loadAMIEventDefinitions()");
		}
		return;	
	}

	public static void processAMIEventProperties() {
		
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "processAMIEventProperties()");
		}
		
		// propertyNames also returns names held in the Properties defaults, if any defaults were
		// set.
		Enumeration<?> propertyKeys = amIEventProperties.propertyNames();  //get all the property key names

		while(propertyKeys.hasMoreElements()){
			String key = (String) propertyKeys.nextElement();
			String value = amIEventProperties.getProperty(key);
			String recoveryAction = null;
			String platform = null;
			String[] keyValueArray = new String[0];
			
			recoveryAction = fillInRecoveryAction(value);
			platform = fillInPlatform(value);
			keyValueArray = fillInKeyValueArray(value);

			AMIEventDefinition amed = new AMIEventDefinition(key, recoveryAction, platform, keyValueArray);
			// Every entry becomes a definition even when its action or platform was logged as
			// invalid.
			definitionHashtable.put(key, amed );			
		}		
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS,"processAMIEventProperties()");
		}	
	}

	public static AMIEventDefinition getEventDefinition(String key){
		// Returns null for an unknown name, or for any name before processing has run.
		return definitionHashtable.get(key); 
	}
	
	public static Enumeration<AMIEventDefinition> getAllEventDefinition(){
		// The enumeration follows Hashtable order, not the order of entries in the file.
		return definitionHashtable.elements();
	}
	
	/**
	 * Logs the contents of every loaded definition at FINEST level.
	 */
	
	private static void displayAllPropertiesForDebugging(){
		// Checking the level first skips building every toString when FINEST logging is off.
		if (LOGGER.isLoggable(Level.FINEST)){
			Enumeration<?> keys = definitionHashtable.keys();
			while(keys.hasMoreElements()) { //Parse through all the keys
				String key = (String)keys.nextElement();
				AMIEventDefinition amed = definitionHashtable.get(key);
				String outputForView = amed.toString();
				LOGGER.log(Level.FINEST
		                 , new StringBuilder()
		                   .append(CLASS          ).append(".")
		                   .append("displayAllPropertiesForDebugging()")
		                   .append("\n")
		                   .append(" amIEventDefintion:  ").append(outputForView)
		                   .toString());	
			}		
		}
	}
		
	private static String fillInRecoveryAction(String value){
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "fillInRecoveryAction()");
		}
		
		// For "<action>evacuate</action><platform>kvm</platform>", the first split gives
		// "<action>evacuate" first, and the second split gives "" and "evacuate". A value without
		// an <action> tag leaves a single element, so action[1] throws and processing stops.
		String [] splitValue = value.split("</action>");
		String [] action = (splitValue[0]).split("<action>");
		
		// Only evacuate and remoteRestart pass the check; any other value is logged as severe but
		// still returned.
		if ((action[1].equals(AMIEventConstants.EVACUATE_HOST))
				|| (action[1].equals(AMIEventConstants.REMOTE_RESTART_HOST)) ){
		}
		else
		{if (LOGGER.isLoggable(Level.SEVERE)){
			ErrorLog.logSevereMessage(" action:             ".trim() + action[1] 
					+ "  " + " Recovery action value not valid. ".trim(), null, LOGGER);
		   }
		};
		
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "fillInRecoveryAction()\n action:             " + action[1]); 
		}	
		return action[1];
	}
	
	private static String fillInPlatform(String value){
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "fillInPlatform()");
		}
		// For the same sample value, the first element is
		// "<action>evacuate</action><platform>kvm", and splitting it on "<platform>" leaves "kvm"
		// at index 1.
		String [] splitValue = value.split("</platform>");
		String [] platform = (splitValue[0]).split("<platform>");
		
		// Only power and kvm pass the check; any other platform is logged as severe and returned
		// unchanged.
		if ((platform[1].equals(AMIEventConstants.POWER))
				|| (platform[1].equals(AMIEventConstants.KVM)) ){
			;
		}
		else 
		{ if (LOGGER.isLoggable(Level.SEVERE)){
			ErrorLog.logSevereMessage(" platform:           ".trim() + platform[1] 
					+ "  " + " Platform value not valid. ".trim(), null, LOGGER);
		    }
		};
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "fillInPlatform()\n platform:           " + 
					platform[1]); 
		}
		return platform[1];
	}
	
	private static String[] fillInKeyValueArray(String value){
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "fillInKeyValueArray()", new Object[]{
						"\n value:              " + value});
		}
		// For "<key>a:1</key><key>b:2</key>" this split gives "", "a:1</key>" and "b:2</key>".
		String [] splitValue = value.split("<key>");
		int numberOfKeys = 0;
		int loc;
		
		//first count to see number of keys - # array cells needed
		for (int x=0; x<splitValue.length; x++){
			loc = splitValue[x].indexOf("</key>");
			if (loc != -1){
				numberOfKeys++;
			}
		}
		
		String [] keyValue = new String[numberOfKeys * 2];
		int index = 0;
		//fill in the array with keys
		for (int x=0; x<splitValue.length; x++){
			loc = splitValue[x].indexOf("</key>");
			
			if (loc != -1){
				String [] splitValue2= splitValue[x].split("</key>");
				// Splitting "a:1" on the colon gives key "a" and value "1". "a:1:2" keeps only "1"
				// as the value. A pair with no colon, or with nothing after it, leaves no
				// splitKey[1], so that read throws.
				String [] splitKey = (splitValue2[0]).split(":");
				keyValue[index] = splitKey[0]; //key
				keyValue[index+1]= splitKey[1];//value
				// After both sample pairs, the result is {"a","1","b","2"}.
				index = index + 2;
			}		
		}
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "fillInKeyValueArray()\n keyValue:           " + 
					Arrays.toString(keyValue)); 
		}
		return keyValue;	
	}
	/**
	 * Replaces the properties the definitions are built from.
	 */
	public static  void setAmIEventProperties(Properties amIEventProperties) {
		// This replaces the source rather than merging into it. The next processAMIEventProperties
		// reads the new object as given, while a later initialize first loads the resource into
		// it. Table entries under names not in the new source stay in the table.
		AMIEventDefinitionUtils.amIEventProperties = amIEventProperties;
	}
}
