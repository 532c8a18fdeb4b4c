package com.ibm.ensemble.common.cli.pubint;

/**
 * CLI service interface.
 * 
 */
public interface ICLIService {

	/** The static well known id  */
	public static final String SERVICE_NAME = ICLIService.class.getName();
	
	/**
	 * Adds a CLI to this service.
	 * 
	 * @param cli an {@link ICLI} instance
	 * 
	 * @throws CLIException if the {@link ICLI} cannot be added
	 */
	public void addCLI(ICLI cli) throws CLIException;
	
    /**
     * Starts the services providing access for management commands.
     */
    public void startCLIService();

    /**
     * Stops the services providing access for management commands.
     */
    public void stopCLIService();
    
    /**
     * Returns the port that is listening for incoming CLI requests, if applicable.
     * 
     * @return the port number 
     */
    public int getListeningPort();

}
