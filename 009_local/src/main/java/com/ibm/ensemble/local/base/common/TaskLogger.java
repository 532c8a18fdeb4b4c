package com.ibm.ensemble.local.base.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <br><br>
 * Utility used for logging errors, warnings, or information messages created
 * by tasks run from task agents.
 */
public class TaskLogger extends ErrorLogger
{
    private static final String COPYRIGHT       = "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private static final String CLASS = TaskLogger.class.getName();
    private static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base"); 
    
    /**
     * <br>
     * Log an information message on behalf of the calling task.
     * <br>
     * @param nameSpace Name space used to filter the message
     * @param msg Message being queued up
     * @param logger The logger instance being used
     */
    public static void logTaskMessage(final int nameSpace,
                                             final String msg,
                                             final Logger logger)
    {
        if (LOGGER.isLoggable(Level.FINEST)) {
            String callerInfo = BaseUtils.getCallerInformantion();
            
            String titleMsg = new StringBuilder().append( CLASS )
                    .append( "." ).append( "logTaskMessage()" ).append( "\n" ).toString();
            
            String msg2 = new StringBuilder().append( " caller:             " ).append(callerInfo).toString();
            LOGGER.log(Level.FINEST, titleMsg + msg2);

        }
        
        // Index 3 assumes frame 0 is Thread.getStackTrace and frame 1 is this method. Adding or
        // removing a wrapper between the task and this call shifts which frame is reported. A
        // stack shorter than four frames throws ArrayIndexOutOfBoundsException.
        StackTraceElement[] currStack = Thread.currentThread().getStackTrace();

        // Frame of the code that called this method's caller
        StackTraceElement stackElement = currStack[3];

        String fullSourceClass   = stackElement.getClassName();
        String sourceMethod      = stackElement.getMethodName();

        int index = fullSourceClass.lastIndexOf( "." );
        // For example, "a.b.TaskRunner" becomes "TaskRunner". A class with no package gives a
        // lastIndexOf of -1, so the whole name is kept.
        String sourceClass = fullSourceClass.substring( index + 1, fullSourceClass.length() );

        int lineNumber = stackElement.getLineNumber();

        // Negative values, which mean the line is unknown or the method is native, are reported as
        // 0.
        if ( lineNumber <= 0 )
            lineNumber = 0;

        // Always logged at INFO, with the source taken from the frame found above.
        logMessage(nameSpace,
                   msg,
                   null,
                   logger,
                   Level.INFO,
                   fullSourceClass,
                   sourceClass,
                   sourceMethod,
                   lineNumber,
                   false);

    }

}
