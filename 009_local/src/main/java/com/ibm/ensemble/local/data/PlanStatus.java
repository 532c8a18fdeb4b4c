/*
 * Translates task results from the broker's TaskStatus into numeric plan status codes, and turns
 * those codes into English descriptions or translation keys. convertStatus yields a code that
 * convertToString and translate accept. The three static methods share only the constants below
 * and a logger. A code that matches none of the constants falls back to the COMPLETED_OK text in
 * both converters rather than to UNKNOWN.
 */
package com.ibm.ensemble.local.data;

import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * PlanStatus values.
 *
 */
public class PlanStatus {

   private static final String COPYRIGHT =
         "\n\nLicensed Materials - Property of IBM\n"+
         "Program License Number: L-LHIH-7RRKU8\n"+
         "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"+
         "US Government Users Restricted Rights - Use, duplication or\n"+
         "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   /** Used for logging. */
   private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

   /** Used for logging. */
   private static final String CLASS = PlanStatus.class.getName();

   /** Plan status choices */
   public static final long INITIALIZED             =  4;
   public static final long ENQUEUED                =  8;
   public static final long EXECUTING               = 12;
   /**
    * COMPLETED_OK is zero, and the other codes except UNKNOWN are distinct multiples of 4, so
    * every code matches exactly one branch in each converter below.
    */
   public static final long COMPLETED_OK            =  0;
   public static final long COMPLETED_FAILED        = 16;
   public static final long COMPLETED_SOFT_FAILED   = 20;
   public static final long REJECTED                = 24;
   public static final long INTERRUPTED             = 28;
   public static final long UNKNOWN                 = 999;

   /**
    * Convert the TaskStatus object to a long return code.
    * @param status the task status to convert
    * @return the plan status return code
    */
   public static long convertStatus(TaskStatus status) {
      if (LOGGER.isLoggable(Level.FINER))
         LOGGER.entering(CLASS, "convertStatus()",
               new Object[] {
                  "\n state:              " + status});

      // Because the result starts at COMPLETED_OK, a non-null TaskStatus that matches none of the
      // branches is reported as success, not as UNKNOWN.
      long returnCode = PlanStatus.COMPLETED_OK;

      // A null status maps to UNKNOWN. The names do not pair one to one: COMPLETED_FAILED_SAFE
      // becomes COMPLETED_FAILED, while COMPLETED_FAILED_UNSAFE becomes REJECTED.
      if (status == null) returnCode = UNKNOWN;
      else if (status.equals(TaskStatus.COMPLETED_FAILED_SAFE)) returnCode = COMPLETED_FAILED;
      else if (status.equals(TaskStatus.COMPLETED_SOFT_FAILED)) returnCode = COMPLETED_SOFT_FAILED;
      else if (status.equals(TaskStatus.COMPLETED_OK)) returnCode = COMPLETED_OK;
      else if (status.equals(TaskStatus.INITIALIZED)) returnCode = INITIALIZED;
      else if (status.equals(TaskStatus.ENQUEUED)) returnCode = ENQUEUED;
      else if (status.equals(TaskStatus.EXECUTING)) returnCode = EXECUTING;
      else if (status.equals(TaskStatus.COMPLETED_FAILED_UNSAFE)) returnCode = REJECTED;
      else if (status.equals(TaskStatus.INTERRUPTED)) returnCode = INTERRUPTED;

      // The null check keeps status.toString() from throwing; for a null status only the
      // returnCode label is logged, without the code itself.
      if (LOGGER.isLoggable(Level.FINER))
         if (status != null)
            LOGGER.exiting(CLASS, new StringBuilder("convertStatus()")
                  .append("\n returnCode:         ")
                  .append(returnCode)
                  .append(" ")
                  .append(" (")
                  .append(status.toString())
                  .append(") ")
                  .toString());
        else
             LOGGER.exiting(CLASS, "convertStatus()"
                 + "\n returnCode:         ");

      return returnCode;
   }

   /**
    * Convert the long return code to a string.
    * @param returnCode
    * @return the description of the return code
    */
   public static String convertToString(long returnCode) {
      // This default is the bare name, not the sentence used for a real COMPLETED_OK, so an
      // unlisted code such as 5 returns the string COMPLETED_OK.
      String stringReturnCode = "COMPLETED_OK";

           // Each code is compared with ==, so the first matching constant wins; for example, 16
           // yields Completed but failed. and 999 yields Unknown.
           if (returnCode == COMPLETED_FAILED) stringReturnCode = "Completed but failed.";
      else if (returnCode == COMPLETED_SOFT_FAILED) stringReturnCode = "Completed but had soft advice which was not honored.";
      else if (returnCode == COMPLETED_OK) stringReturnCode = "Completed OK.";
      else if (returnCode == INITIALIZED) stringReturnCode = "Initialized.  Still processing.";
      else if (returnCode == ENQUEUED) stringReturnCode = "Enqueued. Still waiting for execution.";
      else if (returnCode == EXECUTING) stringReturnCode = "Executing.";
      else if (returnCode == REJECTED) stringReturnCode = "Rejected. Plan already in progress.";
      else if (returnCode == INTERRUPTED) stringReturnCode = "Interrupted by another critical task.";
      else if (returnCode == UNKNOWN) stringReturnCode = "Unknown.";

      return stringReturnCode;
   }

   /**
    * Convert the long return code to a key to translate.
    * @param returnCode
    * @return the key for the return code
    */
   public static String translate(long returnCode) {

      // The key is the name of the matching constant, for example 24 gives REJECTED; any code that
      // is not listed, such as 1000, gives COMPLETED_OK.
      String key = "COMPLETED_OK";
           if (returnCode == COMPLETED_FAILED) key = "COMPLETED_FAILED";
      else if (returnCode == COMPLETED_SOFT_FAILED) key = "COMPLETED_SOFT_FAILED";
      else if (returnCode == COMPLETED_OK) key = "COMPLETED_OK";
      else if (returnCode == INITIALIZED) key = "INITIALIZED";
      else if (returnCode == ENQUEUED) key = "ENQUEUED";
      else if (returnCode == EXECUTING) key = "EXECUTING";
      else if (returnCode == REJECTED) key = "REJECTED";
      else if (returnCode == INTERRUPTED) key = "INTERRUPTED";
      else if (returnCode == UNKNOWN) key = "UNKNOWN";

      return key;
   }
}
