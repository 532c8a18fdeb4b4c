/*
 * Converts two CPU settings from a virtual server's platform configuration into shared-processor
 * capability parameters and records each change in the job's deploy info. adjustProcAllocs reads
 * the CPU reservation (a Float) and CPU desired (a Long) values, divides each by 100, and sets
 * them on capability parameters 127 and 128. Each step runs only when both the input value and the
 * target parameter exist. After each set, a text note is appended to the job's DEPLOY_INFO_ID
 * property. displayProperties formats the current values of parameters 126 to 130 into one string
 * and, when not called for diagnostics, writes it to the FINEST log; adjustProcAllocs calls it
 * before making any adjustment.
 */
package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.ParameterFloat;
import com.ibm.director.vsm.common.capabilities.ParameterLong;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.southbound.pubint.PPlatformConfigParameters;
import com.ibm.ensemble.common.southbound.pubint.PlatformConfigParameters;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.sysmgmt.resource.collection.Property;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * SouthBoundAdjProcAllocs
 * 
 * This class reads specific fields in PlatformConfigurationProperties
 * and adjusts CapabilityConstants PARAM_PROCESSOR_SHARED outputs.
 * 
 * PARAM_PROCESSOR_SHARED
 *   inputs:
 *     CPU_RESERVATION -> Float -> PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS
 *     CPU_DESIRED     -> Long  -> PARAM_PROCESSOR_SHARED_PROCESSING_UNITS
 */
public class SouthBoundAdjProcAllocs {
    
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2011. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    /**
     * Class literal used only to derive CLASS_NAME and the package name for the logger, so both
     * follow the class if it is renamed or moved.
     */
    private final static Class<SouthBoundAdjProcAllocs> CLASS =
        SouthBoundAdjProcAllocs.class;
    private final static String CLASS_NAME = CLASS.getName();
    /**
     * The logger is named after the package rather than the class, so its level, which gates every
     * FINEST message here, is set per package.
     */
    private static Logger logger = Logger.getLogger(CLASS.getPackage().getName());   
            
    
    
    
    /*
     * Method name:      adjustProcAllocs()
     * 
     * Functional description:
     * 
     * This method obtains specific properties from the VSI Platform Config
     *  and uses those prop to adjust outputs or 
     *   PARAM_PROCESSOR_SHARED
     *   
     *   if (properties exist) {
     *     adjust "PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS"
     *     adjust "PARAM_PROCESSOR_SHARED_PROCESSING_UNITS"     
     *   }   
     *   
     */
    public static void adjustProcAllocs(IJobContext jobContext, 
                                        String ensembleId, VSInfo vsInfo, 
                                        String hsId, Capability    caps)
                                       throws DataModelException {
        
        final String METHOD_NAME = "adjustProcAllocs()";
        // vsInfo is dereferenced here through toString() before any null check, so callers must
        // pass a non-null vsInfo or a NullPointerException leaves the method; the argument array
        // is built even when entry tracing is off.
        logger.entering(CLASS_NAME, METHOD_NAME,
            new Object[] {
          "\n systemPoolId:       " + ensembleId,
          "\n vsInfo:             " + vsInfo,
          "\n hsID:               " + hsId,
          "\n vsInfo:             " + vsInfo.toString()});
        
        // Without a capability object there is nothing to adjust, so the method logs its own exit
        // and returns before reading the platform config or touching the job.
        if (caps == null) {
          logger.exiting(CLASS_NAME, METHOD_NAME +
                          "\n No capabilities object. ");    
          return;
        }
            
        // Get the CPU properties, if available, from PlatformConfig
        //  -- use to set and display the shared processing unit values
       PlatformConfigParameters pcp = vsInfo.getPlatformSpecificConfig();     
       // A missing platform config is not treated as an error: it is only traced at FINEST, and
       // caps and the job stay unchanged.
       if (pcp != null) {            
          // Any exception in this block, such as a ClassCastException when a config value or
          // capability parameter has an unexpected type, is caught below and logged as severe
          // rather than thrown. Because both adjustments share this block, a failure in the
          // reservation step also skips the desired step.
          try {
            if (logger.isLoggable(Level.FINEST) && caps != null) {
                // Traces the parameter values before they are changed; passing false keeps the
                // lines unindented and lets displayProperties write the log entry itself.
                displayProperties(caps, false);
            }
            
            Object objectFloat = pcp.get(PPlatformConfigParameters.CPU_RESERVATION);            
            if (objectFloat != null) {
                // The reservation value must be a Float; any other type throws here and ends in
                // the outer catch.
                float valueFloat = ((Float)objectFloat).floatValue();
                
                // 127: shared minimum processing units
                ParameterFloat sharedProcUnitsMin =
                        (ParameterFloat) caps.getKnownParameter(127);
                // If the capability has no parameter 127, the reservation is ignored and only a
                // FINEST note is written.
                if (sharedProcUnitsMin != null) { 
                    
                    // Note the special case of inputs and outputs specified in percentage,
                    //  and requested as 100.00%.
                    Float forDisplay = valueFloat;
                    // The config value is a percentage and the parameter holds processing units,
                    // so it is divided by 100: a reservation of 150.0 becomes 1.5 units, and 100.0
                    // becomes 1.0.
                    Float valueToSet = Float.valueOf(valueFloat/100);
                    sharedProcUnitsMin.setValue(valueToSet);
                    
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.log(Level.FINEST,
                            CLASS_NAME + "." + "adjustProcAllocs()" + "\n" +
                            " " +
                            "PPlatformConfigParameters.CPU_RESERVATION:           " +
                                        forDisplay + "\n" +
                            " " +
                            "CapabilityConstants.PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS: " +
                                        sharedProcUnitsMin.getValue());
                    }       
                     
                    // Append the adjusted value to the job's deploy info.
                    try {                       
                        // The cast requires the job to be a JobImpl. If it is not, or the property
                        // access fails, the inner catch drops the error, and the parameter keeps
                        // its new value without a deploy info note.
                        JobImpl job = (JobImpl)jobContext.getJob();                        
                        String deployInfo = (String)job.getProperty(IJob.Property.DEPLOY_INFO_ID);
                        // The first note starts the property; later notes are joined with a spaced
                        // bar, so an existing value X becomes X | Adjust: ...: 1.5.
                        if (deployInfo == null) {
                            deployInfo = 
                                "Adjust: " +
                                "CapabilityConstants.PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS: " +
                                        sharedProcUnitsMin.getValue();
                        } else {
                            deployInfo = deployInfo + 
                                " " +
                                "|" +
                                " " + 
                                "Adjust: " +
                                "CapabilityConstants.PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS: " +
                                        sharedProcUnitsMin.getValue();
                        }
                        job.setProperty(IJob.Property.DEPLOY_INFO_ID, deployInfo);
                        
                     } catch (Exception e) {
                         // ignored
                     }
                                            
                } else {                   
                   if (logger.isLoggable(Level.FINEST)) {
                       logger.log(Level.FINEST,
                           CLASS_NAME + "." + METHOD_NAME + "\n" +
                           " No "+ 
                           "CapabilityConstants.PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS. ");
                   }
                }
            } else {                
                if (logger.isLoggable(Level.FINEST)) {
                    logger.log(Level.FINEST,
                        CLASS_NAME + "." + METHOD_NAME + "\n" +
                        " No platform configuration CPU reservation. ");
                }
            }
          
            // The desired value must be a Long; the cast throws for any other type, and the outer
            // handler catches that exception.
            Object objectLong = (Long) pcp.get(PPlatformConfigParameters.CPU_DESIRED);            
            if (objectLong != null) {
                long valueLong = ((Long)objectLong).longValue();
                
                // 128: shared processing units
                ParameterFloat sharedProcUnitsAssigned =
                        (ParameterFloat) caps.getKnownParameter(128);
                // Parameter 128 is a ParameterFloat even though the input is a whole number, so
                // the long is converted to float before scaling.
                if (sharedProcUnitsAssigned != null) {
                    // Note that this is a percentage %cpu input/output,
                    // therefore dividing by 100.
                    Float valueAsFloat = (float)valueLong;
                    // Same percentage scaling as the reservation: a desired value of 250 is set as
                    // 2.5 processing units.
                    Float valueToSet = Float.valueOf(valueAsFloat/100);
                    sharedProcUnitsAssigned.setValue(valueToSet);
                    
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.log(Level.FINEST,
                            CLASS_NAME + "." + METHOD_NAME + "\n" +
                            " " + 
                            "PPlatformConfigParameters.CPU_DESIRED:               " +
                                        valueLong + "\n" +
                            " " +
                            "CapabilityConstants.PARAM_PROCESSOR_SHARED_PROCESSING_UNITS:     " +
                                         sharedProcUnitsAssigned.getValue());
                     }
                     
                    // Append the adjusted value to the job's deploy info.
                    try {                       
                        // The property is read again here rather than reusing the earlier string.
                        // When both steps run, the note for parameter 127 comes first and this one
                        // is appended after it.
                        JobImpl job = (JobImpl)jobContext.getJob();                        
                        String deployInfo = (String)job.getProperty(IJob.Property.DEPLOY_INFO_ID);
                        if (deployInfo == null) {
                            deployInfo =
                                "Adjust: " +
                                "CapabilityConstants.PARAM_PROCESSOR_SHARED_PROCESSING_UNITS:     " +
                                        sharedProcUnitsAssigned.getValue();
                        } else {
                            deployInfo = deployInfo + 
                                " " +
                                "|" +
                                " " +
                                "Adjust: " + 
                                "CapabilityConstants.PARAM_PROCESSOR_SHARED_PROCESSING_UNITS:     " +
                                        sharedProcUnitsAssigned.getValue();
                        }
                        job.setProperty(IJob.Property.DEPLOY_INFO_ID, deployInfo);
                        
                     } catch (Exception e) {
                         // ignored
                     }
                                            
                } else {                   
                   if (logger.isLoggable(Level.FINEST)) {
                       logger.log(Level.FINEST,
                           CLASS_NAME + "." + METHOD_NAME + "\n" +
                           " No "+ 
                           "CapabilityConstants.PARAM_PROCESSOR_SHARED_PROCESSING_UNITS. ");
                   }
                }
            } else {
                if (logger.isLoggable(Level.FINEST)) {
                    logger.log(Level.FINEST,
                        CLASS_NAME + "." + METHOD_NAME + "\n" +
                        " No platform configuration CPU desired. ");
                }
            }

            
          } catch (Exception e) {
              // The SEVERE check only gates building the message. The exception is never rethrown,
              // so callers can tell a failed adjustment from a skipped one only through the log.
              if (logger.isLoggable(Level.SEVERE)) {
                  // trim() strips the padding from each label, so the message reads as
                  // systemPoolId:<id> followed by hsID:<id>, the error text and the exception,
                  // separated by two spaces.
                  String logInfo =
                      " systemPoolId:       ".trim() + ensembleId + "  " +                         
                      " hsID:               ".trim() + hsId + "  " +
                      " Error encountered adjusting proc allocations. ".trim() + "  " +
                      " exception:          ".trim() + e;
                  
                  ErrorLog.logSevereMessage(logInfo, e, logger);                    
              }
          }     
       } else if (logger.isLoggable(Level.FINEST)) {
          logger.log(Level.FINEST,
                      CLASS_NAME + "." + METHOD_NAME +
                      "\n" +
                      " No platform configuration properties. ");
      }
            
      // Reached on every path except the null caps return, which logs its own exit.
      logger.exiting(CLASS_NAME, METHOD_NAME);
      return;       
    }        
    
    
    
    /*
     * Method name:      displayProperties()
     * 
     * Functional description:
     * 
     * Traces values of the shared processor parameters of the capability.
     */
    public static String displayProperties(Capability caps, boolean diagLog) {
        
        ParameterFloat sharedProcUnitsAssigned = null;
        ParameterFloat sharedProcUnitsMin = null;
        ParameterFloat sharedProcMaxUnits = null;
        ParameterLong sharedProcMin = null;
        ParameterLong sharedProcMax = null;
        
        Property prop = null;
        // The result starts with a single space and gains one newline-prefixed line per parameter,
        // in the order 129, 130, 127, 128, 126.
        String passed = " ";
        String indent = "";
        // Diagnostic callers get each line indented by two extra spaces and receive the text only
        // through the return value.
        if (diagLog) {
            indent = "  ";
        }
        
        try {
            // display is reassigned in every branch below, so a value from one parameter never
            // carries over into the next line.
            String display = "null";
                    
            // 129: shared maximum processors
            sharedProcMax =
                    (ParameterLong) caps.getKnownParameter(129);
            // The cast above assumes parameter 129 is a ParameterLong. A different type throws
            // ClassCastException, and the catch below appends the exception after the lines
            // already built, so the remaining parameters are left out.
            if (sharedProcMax != null) {
                prop = sharedProcMax.getProperty();
                // getProperty() is used without a null check, so a null property throws and ends
                // the listing through the catch. A present value is shown as returned, and a null
                // value is shown as the word null.
                if (prop.getValue() != null) {
                    display = prop.getValue();
                } else {
                    display = "null";
                }
                passed = passed + "\n" + indent +
                  " " +
                  "CapabilityConstants.PARAM_PROCESSOR_SHARED_MAX_PROCESSORS:       " +
                  display;           
            } else {
                passed = passed + "\n" + indent +
                  " " +
                  "CapabilityConstants.PARAM_PROCESSOR_SHARED_MAX_PROCESSORS:       " +
                  "null";                
            }
            
            // 130: shared maximum processing units
            sharedProcMaxUnits =
                (ParameterFloat) caps.getKnownParameter(130);
            // Parameter 130 is read as a ParameterFloat; a missing parameter and a null property
            // value both show as null.
            if (sharedProcMaxUnits != null) {
                prop = sharedProcMaxUnits.getProperty();
                if (prop.getValue() != null) {
                    display = prop.getValue();
                } else {
                    display = "null";
                }
                passed = passed + "\n" + indent +
                  " " +
                  "CapabilityConstants.PARAM_PROCESSOR_SHARED_MAX_PROCESSING_UNITS: " +
                  display;            
            } else {
                passed = passed + "\n" + indent +
                  " " +
                  "CapabilityConstants.PARAM_PROCESSOR_SHARED_MAX_PROCESSING_UNITS: " +
                  "null";                
            }
            
            // 127: shared minimum processing units
            sharedProcUnitsMin =
                    (ParameterFloat) caps.getKnownParameter(127);
            // Parameter 127 is one of the two that adjustProcAllocs sets, and when traced from
            // there it shows the value before it is overwritten.
            if (sharedProcUnitsMin != null) {
                prop = sharedProcUnitsMin.getProperty();
                if (prop.getValue() != null) {
                    display = prop.getValue();
                } else {
                    display = "null";
                }
                passed = passed + "\n" + indent +
                  " " +
                  "CapabilityConstants.PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS: " +
                  display;           
            } else {
                passed = passed + "\n" + indent +
                  " " +
                  "CapabilityConstants.PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS: " +
                  "null";                
            }
            
            // 128: shared processing units
            sharedProcUnitsAssigned =
                    (ParameterFloat) caps.getKnownParameter(128);
            // Parameter 128 is the other value adjustProcAllocs sets, so it also appears here as
            // it was before the adjustment.
            if (sharedProcUnitsAssigned != null) {
                prop = sharedProcUnitsAssigned.getProperty();
                if (prop.getValue() != null) {
                    display = prop.getValue();
                } else {
                    display = "null";
                }
                passed = passed + "\n" + indent +
                  " " +
                  "CapabilityConstants.PARAM_PROCESSOR_SHARED_PROCESSING_UNITS:     " +
                  display;              
            } else {
                passed = passed + "\n" + indent +
                  " " +
                  "CapabilityConstants.PARAM_PROCESSOR_SHARED_PROCESSING_UNITS:     " +
                  "null";                
            }
            
            // 126: shared minimum processors
            sharedProcMin =
                    (ParameterLong) caps.getKnownParameter(126);
            // Parameter 126 is read as a ParameterLong, like 129.
            if (sharedProcMin != null) {
                prop = sharedProcMin.getProperty();
                if (prop.getValue() != null) {
                    display = prop.getValue();
                } else {
                    display = "null";
                }
                passed = passed + "\n" + indent +
                  " " +
                  "CapabilityConstants.PARAM_PROCESSOR_SHARED_MIN_PROCESSORS:       " +
                  display;         
            } else {
                passed = passed + "\n" + indent +
                  " " +
                  "CapabilityConstants.PARAM_PROCESSOR_SHARED_MIN_PROCESSORS:       " +
                  "null";                
            }
          
        } catch (Exception e) {
            // The exception text is appended instead of thrown, so the caller always gets a
            // string, possibly listing only some of the parameters.
            passed = passed + "\n" + indent +
            " exception:          " + e;
        }
        
        // Only non-diagnostic calls write to the log, and java.util.logging discards the entry
        // unless FINEST is enabled; the message string is still built either way. With diagLog
        // true the text is only returned.
        if (!diagLog) {
          logger.log(Level.FINEST,
              CLASS_NAME + "." + "displayProperties()" + "\n" +
              passed);
        }    
        
        return passed;
    }
    
}
