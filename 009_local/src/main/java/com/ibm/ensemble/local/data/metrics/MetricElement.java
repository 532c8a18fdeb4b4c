/*
 * Wraps one arbitrary object together with the wall-clock time, in milliseconds, at which it was
 * wrapped. The constructor sets both values and the class offers only getters, so neither changes
 * afterwards; when FINER logging is on, the constructor also records an entry trace showing the
 * time and the object.
 */
package com.ibm.ensemble.local.data.metrics;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Methods common to all MetricElement objects.
 */
public class MetricElement {

    /******************
     * DEFINE CLASS
     ******************/
    private static final    String      COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-0000-000000\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final    Logger      LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" );
    private static final    String      CLASS = MetricElement.class.getName();

    /******************
     * DEFINE OBJECTS AND ATTRIBUTES
     ******************/  
    private transient Object                                metricElementObject  = null;
    /**
     * Epoch milliseconds taken from System.currentTimeMillis in the constructor; the zero default
     * never shows to callers, because the constructor assigns it before returning.
     */
    private transient long                                  metricElementTime = 0;
    
    public MetricElement(Object object) {
        
        metricElementObject = object;
        metricElementTime = System.currentTimeMillis();

        // The guard skips building the concatenated trace string when FINER is off, so
        // construction costs nothing extra at normal log levels.
        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.entering( CLASS , "MetricElement()",
                    new Object[] { "\n"
                + "\n" + " currentTime:        " + metricElementTime
                + "\n" + " object:             " + metricElementObject });
        }
    }

    public Object getMetricElementObject() {
        return metricElementObject;
    }
    public long getMetricElementTime() {
        return metricElementTime;
    }
    
}
