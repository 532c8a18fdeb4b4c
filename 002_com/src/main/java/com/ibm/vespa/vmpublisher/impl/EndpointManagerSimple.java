package com.ibm.vespa.vmpublisher.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This EndpointManager treats all of the client endpoints as being unique;
 * it doesn't bother trying to do a mapping.  Therefore, for multiple clients
 * that attach to the same endpoint, there could be multiple changes that
 * need to occur to account for all of those clients.
 */
public class EndpointManagerSimple extends EndpointManager {
	private static final Logger fsLog = Logger.getLogger(EndpointManagerSimple.class.getName(), null);

	private Map<String, Properties> fProps = new TreeMap<String, Properties>();
	
	@Override
	public void addEndpoint(Properties fromClient, ChangeListener listener) throws Exception {
		try {
			String id = fromClient.getProperty("id");
			if ( id!=null ) {
				Properties p = new Properties();
				p.putAll(fromClient);
				// For example, client "c1" gets shim ID "sc1". getOtherID reverses this by
				// dropping the first character.
				p.setProperty("id", getShimID(id));
				synchronized (fProps) {
					// A repeated client id replaces its earlier entry, and no remove notification
					// is sent for the old one.
					fProps.put(id, p);
				}
				
				// The listener is called outside the lock.
				notifyAdd(p, listener);
			}
		} finally {
			traceState();
		}
	}
	
	private String getShimID(String otherID) {
		return new StringBuilder("s")
			.append(otherID)
			.toString();
	}
	
	private String getOtherID(String shimID) {
		return shimID.substring(1);
	}

	@Override
	public Collection<String> getOtherIds(String shimId) {
		Collection<String> ret = new ArrayList<String>();
		// Derived from the ID alone, and returned even if no such endpoint is stored.
		ret.add(getOtherID(shimId));
		return ret;
	}

	@Override
	public void removeEndpoint(String otherID, ChangeListener listener) throws Exception {
		try {
			Properties p = null;
			synchronized (fProps) {
				p = fProps.remove(otherID);
			}
			if ( p!=null ) {
				notifyRemove(p, listener);
			}
		} finally {
			traceState();
		}

	}

	@Override
	public void traceState() {
		if ( fsLog.isLoggable(Level.FINEST) )
			fsLog.log(Level.FINEST, "Current Properties:");
		// Iteration holds the lock so a concurrent add or remove cannot change the TreeMap
		// mid-loop.
		synchronized (fProps) {
			for ( Map.Entry<String,Properties> e : fProps.entrySet() ) {
				if ( fsLog.isLoggable(Level.FINEST) )
					fsLog.log(Level.FINEST, "  " + e.getKey() + ": " + e.getValue());
			}
		}
	}
}
