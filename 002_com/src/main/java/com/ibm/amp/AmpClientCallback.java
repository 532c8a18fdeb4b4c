package com.ibm.amp;

/**
 * A client of the machine pool, named when it asks for a machine.
 */
public interface AmpClientCallback
{
	/** The ID the pool records as the machine's client, and that the client releases it by. */
	String getClientID();
}
