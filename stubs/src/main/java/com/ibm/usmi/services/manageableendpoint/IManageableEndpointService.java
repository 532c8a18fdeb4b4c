/*
 * Stand-in for the platform's manageable-endpoint service.
 */
package com.ibm.usmi.services.manageableendpoint;

public interface IManageableEndpointService {
}
