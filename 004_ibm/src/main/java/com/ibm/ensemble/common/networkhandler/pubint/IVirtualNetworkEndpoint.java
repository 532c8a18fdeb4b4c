/*
 * Declares a mutable description of one VM's attachment to a virtual network, pairing each getter
 * with a setter for the same property. Virtual-side and physical-side values are kept apart, so
 * implementations store both views together.
 */
package com.ibm.ensemble.common.networkhandler.pubint;

import java.util.Set;

public interface IVirtualNetworkEndpoint
{
	String  getVM_Name();
	String  getVM_DomID();
	String  getVM_Virtual_IP();
	String  getVM_Virtual_MAC();
	String  getVM_Physical_IP();
	String  getVM_Virtual_Default_gw_IP();
	String  getVM_Physical_Default_gw_IP();
	String  getVM_Physical_Default_gw_MAC();
	String  getVM_Virtual_DNS_server_IP();
	String  getVM_Physical_DNS_server_IP();
	String  getVM_Host_IP();
	String  getVM_VLAN();
	// IMPORTANT: This will never be null (it will be empty) - if not set, it means no restrictions. 
	Set<String>  getVM_VIF_AllowedProtocols();
	
	void    setVM_Name(String vm_name);
	void    setVM_DomID(String vm_domID);
	void    setVM_Virtual_IP(String vm_virtual_ip);
	void    setVM_Virtual_MAC(String vm_virtual_mac);
	void    setVM_Physical_IP(String vm_physical_ip);
	void    setVM_Virtual_Default_gw_IP(String vm_virtual_default_gw_ip);
	void    setVM_Physical_Default_gw_IP(String vm_physical_default_gw_ip);
	void    setVM_Physical_Default_gw_MAC(String vm_physical_default_gw_mac);
	void    setVM_Virtual_DNS_server_IP(String vm_virtual_DNS_server_ip);
	void    setVM_Physical_DNS_server_IP(String vm_physical_DNS_server_ip);
	void    setVM_Host_IP(String vm_host_ip);
	void    setVM_VLAN(String vm_vlan);
	/**
	 * To keep the getter's non-null rule, pass an empty set rather than null to lift restrictions.
	 */
	void    setVM_VIF_AllowedProtocols(Set<String> allowedProtocols);
}
