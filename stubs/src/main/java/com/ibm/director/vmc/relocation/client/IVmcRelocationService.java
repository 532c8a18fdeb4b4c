/*
 * Stand-in for the relocation service.
 */
package com.ibm.director.vmc.relocation.client;

import java.util.Properties;

import com.ibm.usmi.services.task.IActivationContext;

public interface IVmcRelocationService {

	void relocate(long virtualServerOid, long targetHostOid, Properties options, IActivationContext context) throws Exception;
}
