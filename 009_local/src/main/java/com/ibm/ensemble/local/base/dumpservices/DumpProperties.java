/*
 * Formats property collections as "PropertyName: ... Value: ..." lines for trace output: one
 * overload takes java.util.Properties and the other a list of resource Property objects. Both
 * return an empty string for null input and write one line per entry, with the name label padded
 * by BaseUtils.padRight. On any exception they log a warning and return whatever was built before
 * it. When FINER tracing and diagnostics are both enabled, the exit trace carries the whole result
 * appended to the method name.
 */
package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.sysmgmt.resource.collection.Property;

import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

 public class DumpProperties
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; //$NON-NLS-1$
    // Java util logging tracing
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base"); //$NON-NLS-1$
    // Set the CLASS variable to the fully qualified name of this class
    private static final String CLASS = DumpProperties.class.getName();

     
  /**
   * Keys come from the Hashtable enumeration, so the lines follow the table's internal order, not
   * insertion or sorted order.
   */
  public static String dumpProperties(Properties properties) {
    String method = "dumpProperties()"; //$NON-NLS-1$
      
    if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
      LOGGER.entering(CLASS, method, new Object[0]);
    }

    // Initialize output buffer
    StringBuffer sb = new StringBuffer(1000);  

    //---------------------------------------------------------
    // Return the Properties to the caller as a String
    //---------------------------------------------------------

    // Null check
    if(properties == null) {
       if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
           LOGGER.exiting(CLASS, method + sb.toString());
       }
       
       return sb.toString();
    }

    try {
      Enumeration<?> keys = properties.keys();
      
      while (keys.hasMoreElements()) {
        // A non-String key makes this cast throw ClassCastException, which the catch below logs;
        // lines for keys enumerated earlier are still returned.
        String key = (String)keys.nextElement();
        Object value = properties.get(key);
        
        // Add name/value pair to output buffer
        sb.append("\n");  //$NON-NLS-1$
        // The name column is padded to 60 here versus 40 in the list overload, and this overload's
        // value label starts with a space.
        sb.append(BaseUtils.padRight("PropertyName: " + key, 60)); //$NON-NLS-1$
        sb.append(" Value: ");   //$NON-NLS-1$
        sb.append(value);
       } // while
      
    } catch (Exception e) {
      if (LOGGER.isLoggable(Level.WARNING)) {   
        ErrorLog.logWarningMessage(
              " exception:          ".trim() + e, e,             //$NON-NLS-1$
        LOGGER);
      }
    }

    if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
    LOGGER.exiting(CLASS, method + sb.toString());
    }

    return sb.toString();
  }
 
  //--------------------------------------------
  // Dump information about the property list
  //----------------------------------------------


 public static String dumpProperties(List<Property> properties) {
    String method = "dumpProperties()"; //$NON-NLS-1$
      
    if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
      LOGGER.entering(CLASS, method, new Object[0]);
    }

    // Initialize output buffer
    StringBuffer sb = new StringBuffer(1000);  

    
    // Null check
    if(properties == null) {
       // A null list gives the same empty result as a null Properties object.
       if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
           LOGGER.exiting(CLASS, method + sb.toString());
       }
       
       return sb.toString();
    }
    

    try {
      
      // Loop through the property list
      for( Property prop : properties) {
          // A null element in the list throws NullPointerException here and ends the loop; lines
          // for earlier elements remain in the output.
          String name = prop.getDisplayName();
          String value = prop.getValue();
          
          // Add name/value pair to output buffer
          sb.append("\n");  //$NON-NLS-1$
          sb.append(BaseUtils.padRight("PropertyName: " + name, 40)); //$NON-NLS-1$
          sb.append("Value: ");   //$NON-NLS-1$
          sb.append(value);
        }
      
    } catch (Exception e) {
      if (LOGGER.isLoggable(Level.WARNING)) {   
        ErrorLog.logWarningMessage(
              " exception:          ".trim() + e, e,             //$NON-NLS-1$
        LOGGER);
      }
    }
    
    if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
        LOGGER.exiting(CLASS, method + sb.toString());
    }
    
    return sb.toString();
  }  
  
}
