/*
 * Backs a command-line tool that prints localized help for configuration properties and records
 * property values set through it. getPropertyHelp and getVmcDefaultHelp fill their static help
 * lists from message keys on first use, then write every line to the given Writer. setValue takes
 * the property key that follows a '|', validates it, and stores it in a static map that getValue
 * and removeValue share. The maintenance-mode property is never stored. Instead it calls
 * setMaintenanceMode, which checks the host OID through validateOID, runs the maintenance call
 * inside a temporary job and deletes that job afterwards.
 */
package com.ibm.ensemble.local.base.cli;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.members.impl.MaintenanceModeImpl;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * VmcCliUtils is Utilities class
 *
 */
public class VmcCliUtils {
	
	private final static String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Acme Systems\n" +
		"Program License Number: L-LHIH-7RRKU8\n" +	
		"(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.cli");
	private static final String CLASS = VmcCliUtils.class.getName();
	
    /**
     * Message keys for the properties listed in both help screens, in display order. In the
     * property help, each key gives the property line and the same key plus "_D" gives its
     * description line. The 31 keys yield 62 lines there and 31 lines in the default help.
     */
    private static String[] helpDetails = {
    											"RESOURCE_RESERVE_TO",
    		                                  "LRTM_JOB_DELETE_TIME",
    		                                  "LRTM_JOB_INTERVAL_TIME",
    		                                  "METRIC_INTERVAL",
    		                                  "METRIC_IDLE_DURATION",
    		                                  "RELOCATION_TIME_OUT_INTERVAL",
    		                                  "DEPLOYS_RELOCATION_ALLOWED",
    		                                  "LRTM_DIAG_ENSEMBLE",
    		                                  "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK",
    		                                  "VMC_ENTER_MAINT_MODE_NORELOC",
    		                                  "BASE_MAX_LPARS_PERS_VIOSNG",
    		                                  "BASE_LRTM_CONCURRENCY_KVM_R_T",
    		                                  "BASE_LRTM_CONCURRENCY_KVM_D_N",
    		                                  "BASE_LRTM_CONCURRENCY_KVM_D_C",
    		                                  "BASE_LRTM_CONCURRENCY_IVM_R_T",
    		                                  "BASE_LRTM_CONCURRENCY_IVM_D_N",
    		                                  "BASE_LRTM_CONCURRENCY_IVM_D_C",
    		                                  "BASE_LRTM_CONCURRENCY_IVM_R_A",
    		                                  "BASE_LRTM_CONCURRENCY_IVM_R_I",
    		                                  "BASE_LRTM_CONCURRENCY_HMC_R_T",
    		                                  "BASE_LRTM_CONCURRENCY_HMC_D_N",
    		                                  "BASE_LRTM_CONCURRENCY_HMC_D_C",
    		                                  "BASE_LRTM_CONCURRENCY_HMC_R_A",
    		                                  "BASE_LRTM_CONCURRENCY_HMC_R_I",
    		                                  "BASE_LRTM_FAILURE_CHECKING",
    		                                  "BASE_LRTM_FAILURE_NUMBER",
    		                                  "BASE_LRTM_FAILURE_INTERVAL",
    		                                  "BASE_LRTM_FAILURE_AUTO_EXIT",
    		                                  "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL",
    		                                  "BASE_VSI_CPLEX_WRITE_TO_FILE",
    		                                  "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL"
    											};
    
  /* Hash map that stores the property as a key and the value as the hash value
   * 
   */
  private static HashMap<String, String> propertyMap = new HashMap<String, String>();   

  /**
   * Cached help lines, filled once by setVmcPropertyHelp. The fill methods append without
   * clearing, so the getters call them only while the list is empty.
   */
  static List<String> setPropertyHelpList = new ArrayList<String>();
  /**
   * Follows the same caching rule as the property help list and holds the shorter default help,
   * which has no description lines.
   */
  static List<String> setVmcDefaultHelpList = new ArrayList<String>();
 
  /** Method to display the property help from msgs file
   * 
   */   
  public static void getPropertyHelp(Writer err) throws Exception {

	    if (LOGGER.isLoggable(Level.FINER))
	      LOGGER.entering(CLASS, "getPropertyHelp()");

	    try 
	    {
	      if (setPropertyHelpList.isEmpty()) {
	    	  // populate the help list on first use
	    	  setVmcPropertyHelp();
	      }

	     // Each entry is written with a newline before and after it, so a blank line separates
	     // consecutive entries in the output.
	     ListIterator<String> listIterator = VmcCliUtils.setPropertyHelpList.listIterator();
         while (listIterator.hasNext())
         {
        	  String details = listIterator.next();
          
              // Print help line
        	  err.write("\n" + details.toString() + "\n");
         
         }	      

	    } 
	    catch (Exception e) 
	    {
	        // Any failure, including a Writer error partway through, is swallowed and only logged
	        // at FINEST. The caller sees no exception and may get partial help output.
	        if (LOGGER.isLoggable(Level.FINEST))
	          LOGGER.log(Level.FINEST, "Unexpected error");
	    }
	    
	    if (LOGGER.isLoggable(Level.FINER))
	      LOGGER.exiting(CLASS, "getPropertyHelp()");

	    return;
	  } // End of getPropertyHelp()
  
  /** Populates the property help list from the msgs file
   *  
   */
  public static void setVmcPropertyHelp()
  {
	  // With an empty inserts array, getFormattedString skips MessageFormat and returns each
	  // message as looked up. Braces or quotes in the text are therefore printed unchanged.
	  String[] inserts = new String[0];
	  Locale locale = BaseLocales.current();
	  setPropertyHelpList.add(BaseLocales.getFormattedString("SYNOPSIS", locale, inserts));
      setPropertyHelpList.add(BaseLocales.getFormattedString("SET_VMC_PROP_HELP1", locale, inserts));
      setPropertyHelpList.add(BaseLocales.getFormattedString("SET_VMC_PROP_HELP2", locale, inserts));
      setPropertyHelpList.add(BaseLocales.getFormattedString("SET_VMC_PROP_HELP3", locale, inserts));
      // Leading spaces set the help layout's indentation, and each property description is
      // indented further than its name.
      setPropertyHelpList.add("                      " + BaseLocales.getFormattedString("SET_VMC_PROP_HELP4", locale, inserts));
      setPropertyHelpList.add(BaseLocales.getFormattedString("SET_VMC_PROP_HELP5", locale, inserts));
      setPropertyHelpList.add("          " + BaseLocales.getFormattedString("SET_VMC_PROP_HELP6", locale, inserts));
      
      // Each property adds two lines, its name and then its "_D" description. With 31 keys the
      // loop contributes 62 of the list's 74 lines, with 7 lines before and 5 after.
      for (int i = 0; i < helpDetails.length; i++)
      {
         setPropertyHelpList.add("          " + BaseLocales.getFormattedString(helpDetails[i], locale, inserts));
         setPropertyHelpList.add("                    " + BaseLocales.getFormattedString(helpDetails[i] + "_D", locale, inserts));
      }
      
      setPropertyHelpList.add(BaseLocales.getFormattedString("EXIT_STATUS", locale, inserts));
      setPropertyHelpList.add(BaseLocales.getFormattedString("EXIT_STATUS_D", locale, inserts));
      setPropertyHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_0", locale, inserts));
      setPropertyHelpList.add("     " +BaseLocales.getFormattedString("RETURN_CODE_1", locale, inserts));
      setPropertyHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_125", locale, inserts));
  }


  /** Method to set the HashMap and populate the value to be updated
   * 
   */  
  public static void setValue(String propertyName, String value, Writer err) throws Exception 
  {
    if (LOGGER.isLoggable(Level.FINER))
      LOGGER.entering(CLASS, "setValue()",new Object[] { "\n" + " property:           " + propertyName, 
                                                            "\n" + " value:              " + value });
    
    // A null name or value is ignored silently and leaves the map unchanged.
    if (propertyName==null || value==null)
    return;

    // the property key follows a '|' separator
    int propExists = propertyName.indexOf('|');

    // Input without a '|' is ignored. Otherwise the key runs from just after the '|' up to, but
    // not including, the last character, so "x|abc]" yields "abc".
    if (propExists!=-1) 
    {
    	String property = propertyName.substring(propExists+1, propertyName.length()-1);
    	 
    	// Every accepted name and value is logged at INFO, independent of the FINER tracing above.
    	LOGGER.log(Level.INFO, CLASS + "\n" + " property:           " + propertyName + "\n" + " value:              " + value);

        // Look up the current value
    	String CurrentValue = propertyMap.get(property);
        // Skip the update if the value is unchanged
        if (value.equals(CurrentValue))
        {
          // An unchanged value is only warned about: it is neither validated again nor stored.
          ErrorLog.logWarningMessage("Property value not updated in the hash table because the property has that value assigned already." + 
                                     "  property:" + property  + "  " +
                                     "Old Value:" + CurrentValue  + "  " +
                                     "New Value:" + value, null, LOGGER);
        }
        else
        {
      	  // Validation runs before anything is stored. If it throws, the exception leaves
      	  // setValue, and neither the map update nor maintenance mode takes place.
      	  ConfigurationProperties.validateVMCCLIProperty(property, value, err);
      	  // "vmc.enter.maint.mode.noreloc" is handled separately
      	  // and is not saved into the map.
      	  if (!property.equals("vmc.enter.maint.mode.noreloc")) {
	             propertyMap.put(property, value);
      	  }
      	  // If property is set to vmc.enter.maint.mode.noreloc then enter maintenance mode right away
	      if (property.equals("vmc.enter.maint.mode.noreloc")) 
	      {
		      LOGGER.log(Level.FINEST, "Setting maintenance mode.");
		      // This property is never stored, so its current value is always null. Every non-null
		      // value therefore passes the unchanged-value check and triggers another attempt,
		      // with the value read as a host OID.
		      setMaintenanceMode(value);
	      }
    }
  }
   
  } // End of setValue()
  
  
  /** GetValue() will get the value based on the property inputed
   * 
   * @param property
   * @return the stored value, or null if none
   */
  public static String getValue(String property) {
	  
	  // A null key returns null without consulting the map. Otherwise the result is null when the
	  // property was never set or has been removed.
	  String value = null;

	  if (property!=null)
		  value = propertyMap.get(property);

	  return value;
  }
  
  
  /** Method to display the default help from msgs file
   * 
   */
  public static void getVmcDefaultHelp(Writer err) throws Exception {

	    if (LOGGER.isLoggable(Level.FINER))
	      LOGGER.entering(CLASS, "getVmcDefaultHelp()");

	    try 
	    {
	      if (setVmcDefaultHelpList.isEmpty()) {
          
	    	  // populate the help list on first use
	    	  setVmcDefaultHelp();
	      }

          ListIterator<String> listIterator = VmcCliUtils.setVmcDefaultHelpList.listIterator();
          while (listIterator.hasNext())
          {
          
        	  String details = listIterator.next();
          
              // Print help line
              err.write("\n" + details.toString() + "\n");
         
          }
         
	    } 
	    catch (Exception e) 
	    {
	        if (LOGGER.isLoggable(Level.FINEST))
	          LOGGER.log(Level.FINEST, "Unexpected error");
	    }
	    
	    if (LOGGER.isLoggable(Level.FINER))
	      LOGGER.exiting(CLASS, "getVmcDefaultHelp()");

	    return;
	  } // End of getVmcDefaultHelp()
  
  public static void setVmcDefaultHelp()
  {
	  
	  String[] inserts = new String[0];
	  Locale locale = BaseLocales.current();
	  setVmcDefaultHelpList.add(BaseLocales.getFormattedString("SYNOPSIS", locale, inserts));
	  setVmcDefaultHelpList.add(BaseLocales.getFormattedString("SET_VMC_DEFAULT_HELP1", locale, inserts));
	  setVmcDefaultHelpList.add(BaseLocales.getFormattedString("SET_VMC_DEFAULT_HELP2", locale, inserts));
	  setVmcDefaultHelpList.add(BaseLocales.getFormattedString("SET_VMC_DEFAULT_HELP3", locale, inserts));
	  setVmcDefaultHelpList.add(BaseLocales.getFormattedString("SET_VMC_DEFAULT_HELP4", locale, inserts));
	    
	  for (int i = 0; i < helpDetails.length; i++)
	  {
		  setVmcDefaultHelpList.add("          " + BaseLocales.getFormattedString(helpDetails[i], locale, inserts));
	  }
	    
	  setVmcDefaultHelpList.add(BaseLocales.getFormattedString("EXIT_STATUS", locale, inserts));
	  setVmcDefaultHelpList.add(BaseLocales.getFormattedString("EXIT_STATUS_D", locale, inserts));
	  setVmcDefaultHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_0", locale, inserts));
	  setVmcDefaultHelpList.add("     " +BaseLocales.getFormattedString("RETURN_CODE_1", locale, inserts));
	  setVmcDefaultHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_125", locale, inserts));
  }
  
  /** Drops the stored value of the property, once its default is restored
   * 
   * @param property
   */
  public static void removeValue(String property) {
	  // After removal getValue returns null, and the next setValue for the property is always
	  // treated as a change.
	  propertyMap.remove(property);
  }
  
  /** Method that will return the flag for the input property name
   * 
   * @param property
   * @return the flag, or an empty string if none matches
   */
  public static String getCLIPropertyValue(String property)
  {
     // Returns "-" plus the first character of the first VmcCli.params entry that contains the
     // property name, or an empty string if none does. For example, an entry beginning with 'm'
     // that contains the name gives "-m".
     StringBuffer abbrev = new StringBuffer(1000);
     
     for (final String param : VmcCli.params) {
        // The reserve-timeout property is excluded on every iteration, so it always gets an empty
        // string. Matching is by substring, so a name that is part of a longer entry also matches,
        // and the earliest entry wins.
        if (param.contains(property) && !property.equals("lrtm.reserve.resources.on.compute.timeout") ) {
           abbrev.append("-").append(param.substring(0, 1));
           break;
        }
     }
     
     return abbrev.toString();
  }
   
   /**
    * Method that validates an Oid.
    * @return true if a member exists for the OID
    */
   public static boolean validateOID(Long hostOID)
   {
      // Returns false both when no member exists and when the lookup throws. A null OID fails when
      // unboxed and is handled the same way, because exceptions are logged rather than propagated.
      boolean isValidOID = false;
      try
      {
         // Get Host member
         Member member = Member.get(Long.valueOf(hostOID), false);
         if (member != null)
         {
            // Only the member's existence matters here, so the fetched member is closed at once
            // and not returned.
            isValidOID = true;
            // close data layer object
            EnsembleDataLayerImpl.close(member);
         }
         else
         {
            if (LOGGER.isLoggable(Level.FINEST))
               LOGGER.log(Level.FINEST, "\n" + " No member found. " +
                                        "\n" + " OID:                " + hostOID);
         }
      }
      catch (Exception exception)
      {
         ErrorLog.logSevereMessage(" exception:          ".trim() + exception, exception, LOGGER);
      }
      return isValidOID;
   } // validateOID()
   
   /**
    * Set maintenance mode
    * @param hostOidStr
    */
   public static void setMaintenanceMode(String hostOidStr)
   {
	   // Declared outside the try so the finally block can delete the job. It stays null if
	   // parsing, validation or job creation fails, and in that case nothing is deleted.
	   IJobContext jobContext = null;
      try
      {
    	 // A value that is not a decimal long throws NumberFormatException, which is logged as
    	 // severe, and no job is created.
    	 Long  hostOid = Long.valueOf(hostOidStr);
         Boolean oidValid = validateOID(hostOid);
         if (oidValid) 
         {
            // The job is established and set to the active state with the enter-maintenance-mode
            // action before enterMaintenanceMode runs. The finally block deletes it whether that
            // call succeeds or throws.
            jobContext = JobUtils.establishJob(hostOid, null,
                                               "EnterMaintenanceModeJob");
            JobUtils.setJobProperties(jobContext.getJob() , 
            		IJob.JobStateProperty.ACTIVE.toString(), 
            		IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString(), 
            		null);
            MaintenanceModeImpl.enterMaintenanceMode(hostOid, null);
         }
      }
      catch (Exception exception)
      {
         ErrorLog.logSevereMessage(" exception:          ".trim() + exception, exception, LOGGER);
      }
      finally
      {
         // Clean up job container data             
         if (jobContext != null)
         {
        	JobServiceImpl.getInstance().deleteJob(jobContext) ;
         }
      }
   } 

} // End of VmcCliUtils
