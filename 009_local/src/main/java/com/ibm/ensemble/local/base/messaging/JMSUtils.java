package com.ibm.ensemble.local.base.messaging;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;

/**
 * Static helpers for JMS error logging and for the semicolon-separated property lists used in
 * subscriptions.
 */
public class JMSUtils {
  private static final String COPYRIGHT =
      "\n"
          + "\n"
          + "Licensed Materials - Property of Example Corp."
          + "\n"
          + "Program License Number: L-LHIH-7RRKU8"
          + "\n"
          + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
          + "\n"
          + "US Government Users Restricted Rights - Use, duplication or"
          + "\n"
          + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."
          + "\n" + "\n";

  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

  private static final String CLASS = JMSUtils.class.getName();

  /**
   * This method is called to log any errors occurred during processing and throw an exception. <br/>
   *
   * @param classMethod <br/>
   * @param errorMessage <br/>
   * @param level <br/>
   * @param exception - the exception that occurred <br/>
   */
  public static void errorOccured(String classMethod, String errorMessage, Level level,
      JMSException exception) throws JMSException {
    if (LOGGER.isLoggable(level)) {
      if (level.equals(Level.SEVERE)) {
        // " exception:          ".trim() yields "exception:", so it is appended directly before
        // the exception text.
        ErrorLog.logSevereMessage("RETURN-ByException   " + errorMessage.trim() + "  "
            + " exception:          ".trim() + exception, exception, LOGGER);
      }
      else {
        LOGGER.log(level, "RETURN-ByException " + classMethod + errorMessage);
      } // end if
    } // end if level

    // Throw the exception
    throw exception;
  }

  /**
   * This method is called to log any errors occurred during processing and throw an exception. <br/>
   *
   * @param classMethod <br/>
   * @param level <br/>
   * @param exception - the exception that occurred <br/>
   */
  public static void errorOccured(String classMethod, Level level, JMSException exception)
      throws JMSException {
    if (LOGGER.isLoggable(level)) {
      if (level.equals(Level.SEVERE)) {
        ErrorLog.logSevereMessage("RETURN-ByException   " + " exception:          ".trim()
            + exception, exception, LOGGER);
      }
      else {
        LOGGER.log(level, "RETURN-ByException " + classMethod + exception.getMessage());
      } // end if
    } // end if level

    // Throw the exception
    throw exception;
  }

  /**
   * This method takes a string array and returns a properties string that can be used in that subscription Id
   *
   * @param properties <br/>
   */
  public static String buildPropertyString(final String[] properties)
      throws LocalEnsembleException {

    if (LOGGER.isLoggable(Level.FINER)) {
      if ((properties == null) || (properties.length <= 0)) {
        LOGGER.entering(CLASS, "buildPropertyString()",
            new Object[] {"\n propertiesArray:     No properties array. "});
      }
      else {
        LOGGER.entering(CLASS, "buildPropertyString()",
            new Object[] {"\n propertiesArray:    " + Arrays.toString(properties)});
      } // end if
    } // end if FINER

    // Null or empty input is reported at SEVERE as a LocalEnsembleException.
    if ((properties == null) || (properties.length == 0)) {
      BaseUtils.errorOccured(LOGGER, CLASS + "." + "buildPropertyString()", Level.SEVERE,
          new LocalEnsembleException(" No properties sepecified."));
    } // end if

    String propertiesString = " ";

    // A null element is appended as "null". An element that contains ";" cannot be separated again
    // by getPropertiesString().
    for (String property : properties) {
      propertiesString = propertiesString + property + ";";
    } // end for

    // Drop the leading blank and the trailing separator
    if (propertiesString.length() > 1) {
      propertiesString = propertiesString.substring(1, propertiesString.length() - 1);
    } // end if

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "buildPropertyString()", " propertiesString:   " + propertiesString);
    } // end if FINER

    return propertiesString;
  } // end buildPropertyString()

  /**
   * This method takes a semicolon separated properties string and returns its properties as a string array
   *
   * @param properties <br/>
   */
  public static String[] getPropertiesString(String properties) {

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "getPropertiesString()",
          new Object[] {"\n properties:         " + properties});
    }

    String[] propertiesArray = new String[0];

    if (properties != null) {
      propertiesArray = properties.split(";");
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      // propertiesArray is never null here. It is either the initial empty array or the result of
      // split().
      if ((propertiesArray == null) || (propertiesArray.length <= 0)) {
        LOGGER.exiting(CLASS, "getPropertiesString()\n propertiesArray:     No properties array. ");
      }
      else {
        LOGGER.exiting(CLASS, "getPropertiesString()\n propertiesArray:    "
            + Arrays.toString(propertiesArray));
      } // end if
    } // end if FINER

    return propertiesArray;
  } // end getPropertiesString()

} // end class JMSUtils
