/*
 * Holds a virtual server's object id and looks up its state through ServerEnsembleDataLayer
 * whenever asked.
 */
package com.ibm.ensemble.server.core.impl;

import com.ibm.ensemble.server.core.api.VirtualServer;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;

public class VirtualServerImpl implements VirtualServer
{
	/** The object id for the virtual server */
	private long id;
	
	public VirtualServerImpl( long id )
	{
		this.id = id;
	}


	public long getId( )
	{
		return id;
	}


	public int getState( )
	{
		// Nothing is cached here, so each call queries the data layer again.
		return ServerEnsembleDataLayer.getStatusOfVirtualServer( id );	
	}
}
