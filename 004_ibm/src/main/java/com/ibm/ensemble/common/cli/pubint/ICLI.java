package com.ibm.ensemble.common.cli.pubint;

/**
 * CLI interface that will handle commands registered to it.
 * 
 */
public interface ICLI {

    /**
     * Service return code: the command was successfully run 
     */
    int RC_SUCCESS = 0x00;

    /**
     * Service return code: (generic) The command failed.
     */
    int RC_FAILURE = 0x01;

    /**
     * Service return code: The specified command was not known to this CLI. 
     */
    int RC_COMMAND_NOT_FOUND = 0x02;

    /**
     * Service return code: An unknown error occurred.
     */
    int RC_UNKNOWN_ERROR = 0x03;
    
    /**
     * Service return code: An exception was thrown while attempting to invoke 
     * the method that was selected to perform the command.
     */
    int RC_INVOCATION_EXCEPTION = 0x04;
    
    /**
     * Service return code: The supplied command is ambiguous and more than one method may be the one sought. 
     */
    int RC_MULTIPLE_COMMANDS_FOUND = 0x05;

    /**
     * Returns this CLI's namespace for registration purposes
     */
    public abstract String getNameSpace();

}
