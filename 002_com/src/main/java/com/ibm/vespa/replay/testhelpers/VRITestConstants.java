package com.ibm.vespa.replay.testhelpers;

/** 
 * Constants used by more than one of the testing utilities. 
 */
public class VRITestConstants {
    /** Logging property file name */
    public static final String LOGGING_PROPERTIES = "logging.properties";

    /** Cannot instantiate  */
    private VRITestConstants() { }
}
