/*
 * String constants shared by the messaging code: names of fields in published messages, values for
 * the function field, resource type names and a plan-execution result key.
 */
package com.ibm.ensemble.local.base.messaging;

public class JMSKeys {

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

  // Published message fields
  public static final String FUNCTION_ID = "FUNCTION_ID";
  /**
   * Each field name constant holds exactly its own name, e.g. OBJECT_ID is "OBJECT_ID".
   */
  public static final String OBJECT_NAME_ID = "OBJECT_NAME_ID";
  public static final String OBJECT_ID = "OBJECT_ID";
  public static final String PROPERTY_ID = "PROPERTY_ID";
  public static final String RESOURCETYPE_ID = "RESOURCETYPE_ID";
  public static final String DEBUG_ID = "DEBUG_ID";

  // Subscription values
  public static final String FUNCTION_CREATED = "CREATED";
  /**
   * Function values drop the FUNCTION_ prefix, so FUNCTION_PROPERTY_CHANGED holds
   * "PROPERTY_CHANGED".
   */
  public static final String FUNCTION_DELETED = "DELETED";
  public static final String FUNCTION_PROPERTY_CHANGED = "PROPERTY_CHANGED";

  // Resource Types
  public static final String ENSEMBLE_ID = "ENSEMBLE";
  /**
   * Resource type values drop the _ID suffix where the name has one, e.g. MEMBER_ID holds
   * "MEMBER"; DIAG_OBJ, METHOD_NAME and CLASS_NAME hold the shorter words "DIAG", "METHOD" and
   * "CLASS".
   */
  public static final String MEMBER_ID = "MEMBER";
  public static final String VSC_ID = "VSC";
  public static final String VS_ID = "VS";
  public static final String DIAG_OBJ = "DIAG";
  public static final String JOB = "JOB";
  public static final String EXCEPTION = "EXCEPTION";
  public static final String LEVEL = "LEVEL";
  public static final String METHOD_NAME = "METHOD";
  public static final String CLASS_NAME = "CLASS";
  public static final String DISPATCHING_METHOD = "DISPATCHING_METHOD";

  // Plan Execution Result
  public static final String PLAN_EXECUTION_RESULT = "PLAN_EXECUTION_RESULT";
} // end class JMSKeys
