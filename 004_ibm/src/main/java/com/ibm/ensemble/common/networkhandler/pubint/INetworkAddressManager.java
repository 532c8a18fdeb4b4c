package com.ibm.ensemble.common.networkhandler.pubint;

public interface INetworkAddressManager {

	/**
	 * add IP address
	 * @param ip address 
	 * @return true if successfully added IP address, else false if it had already been assigned
	 */
	boolean addPhysicalIPaddress(String ip);
	
	/**
	 * remove IP address
	 * @param ip address 
	 * @return true if successfully removed IP address, else false if it was not added to the NH
	 */
	boolean removePhysicalIPaddress(String ip);
	
	/**
	 * allocate next physical IP address
	 * @return String IP address
	 */
	String allocPhysicalIPaddress();

	/**
	 * allocate next physical IP address in range
	 * @param String range of IP addresses, a `-` between the IP's (255.255.255.1-255.255.255.255)
	 * @return String IP address
	 */
	String allocPhysicalIPaddressInRange(String ip_range);

	/**
	 * allocate specific physical IP address
	 * @param String IP address to allocate.
	 * @return boolean true for success
	 */
	boolean allocSpecificIPAddress(String ip);
	
	/**
	 * free physical IP address
	 * @param String IP address to free.
	 * @return boolean true for success
	 */
	boolean freePhysicalIPaddress(String ip);
	
	/**
	 * list all the physical IP addresses that are managed by the plugin with format that the parsePhysicalAddrsList can handle.
	 * @return String list of IP address
	 */
	String listPhysicalIPaddressesManaged();
}
