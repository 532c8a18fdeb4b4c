package com.ibm.vespa.vmpublisher.impl;

import com.ibm.venture.vm.PasswordVault;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Maps each client, keyed by its "id" property, onto a shim endpoint. Clients whose type, url and
 * userid match share one EndpointData and one shim ID. State changes happen under this object's
 * lock, and listener notifications are queued and run afterwards.
 */
public class EndpointManagerImpl extends EndpointManager {
	
	static final Logger fsLog = Logger.getLogger(EndpointManagerImpl.class.getName(), null);
	
	/**
	 * Static, so shim IDs stay unique across every instance of this class.
	 */
	private static AtomicLong fsCounter = new AtomicLong();
	
	// Very internal informational class to group together all of the
	// related information about a collection of endpoints.
	private static class EndpointData {
		private String fShimID = null;
		private Properties fShimProperties = null;
		private Collection<String> fOtherIDs = new ArrayList<String>();
		
		public EndpointData(String shimId, Properties props, String otherID) {
			fShimID = shimId;
			fOtherIDs.add(otherID);
			updateProperties(props);
		}
		public String getShimID() {
			return fShimID;
		}
		public Properties getShimProperties() {
			return fShimProperties;
		}
		
		public int getSizeOfOthers() {
			return fOtherIDs.size();
		}
		public Collection<String> getOtherIDs() {
			return fOtherIDs;
		}
		
		public void addOtherID(String otherID) {
			fOtherIDs.add(otherID);
		}
		public void removeOtherID(String otherID) {
			fOtherIDs.remove(otherID);
		}

		/**
		 * Copies the input, so later changes to the caller's Properties cannot alter a stored map
		 * key. The client's "id" is overwritten with the shim ID. A new object replaces the old
		 * one, so a map key holding the old object must be removed before calling this.
		 */
		public void updateProperties(Properties props) {
			fShimProperties = new Properties();
			fShimProperties.putAll(props);
			fShimProperties.setProperty("id", fShimID);
		}
		
		@Override
		public String toString() {
			return 
				"[EndpointData: fOtherIDs=" + fOtherIDs + ", fShimID=" + fShimID + ", fShimProperties=" + fShimProperties + "]";
		}
		
		/**
		 * Identity string (class@hash), because toString is overridden. The trace uses it to show
		 * which entries in the three maps share one object.
		 */
		public String objectID() {
			return super.toString();
		}
	}

	private static class StringFieldComparer {
		private String fName = null;

		public StringFieldComparer(String name) {
			fName = name;
		}

		public int compare(Properties p1, Properties p2) {
			String s1 = p1.getProperty(fName);
			String s2 = p2.getProperty(fName);

			return stringCompare(s1, s2);
		}
		
		public int stringCompare(String s1, String s2) {
			if ( s1==s2 ) return 0;  // Either both null, or matching pointers
			// A null value sorts before any non-null value.
			if ( s1==null ) return -1;
			if ( s2==null ) return +1;
			
			return s1.compareTo(s2);
		}
	}
	
	private class PasswordComparer extends StringFieldComparer {
		public PasswordComparer(String name) {
			super(name);
		}
		
		@Override
		public int stringCompare(String s1, String s2) {
			PasswordVault pv = PasswordVault.getInstance();
			String p1 = pv.get(s1);
			String p2 = pv.get(s2);
			
			return super.stringCompare(p1, p2);
		}
	}

	/**
	 * Only these three fields decide whether two client property sets share an endpoint. The
	 * lookup ignores id and every other field.
	 */
	StringFieldComparer[] fCompareProperties = {
		new StringFieldComparer("type"),
		new StringFieldComparer("url"),
		new StringFieldComparer("userid")
	};
	
	private class EndpointComparator implements Comparator<Properties> {
		public EndpointComparator() {  /* Nothing */ }

		@Override
		public int compare(Properties object1, Properties object2) {
			for ( StringFieldComparer sc : fCompareProperties ) {
				int r = sc.compare(object1, object2);
				if ( r!=0 ) return r;
			}
			return 0;
		}
	}
	
	/**
	 * Ordered by EndpointComparator, so get() with any client Properties finds the endpoint whose
	 * type, url and userid match.
	 */
	private Map<Properties, EndpointData> fProperties = 
		new TreeMap<Properties, EndpointData>(new EndpointComparator());
	private Map<String, EndpointData> fShimIdToProperties =
		new HashMap<String, EndpointData>();
	private Map<String, EndpointData> fOtherIdToProperties =
		new HashMap<String, EndpointData>();
	
	public EndpointManagerImpl() {
		// Nothing
	}
	
	@Override
	public void addEndpoint(Properties fromClient, ChangeListener listener) throws Exception {
		// Notifications are only collected while the lock is held. They run here, after the
		// synchronized call returns, so listeners are called outside the lock.
		Actions actions = new Actions(listener);
		addEndpoint(fromClient, actions);
		actions.execute();
	}

	private class Actions {
		private Collection<Action> fActions = new ArrayList<Action>();
		private ChangeListener fListener = null;
		
		public Actions(ChangeListener listener) {
			fListener = listener;
		}
		
		public void add(Action action) {
			fActions.add(action);
		}
		
		/**
		 * Every action runs even if an earlier one throws. Only the last exception is rethrown;
		 * the others are only logged at FINE.
		 */
		public void execute() throws Exception {
			Exception error = null;

			for ( Action action : fActions ) {
				action.setListener(fListener);
				try {
					action.call();
				} catch (Exception e) {
					if ( fsLog.isLoggable(Level.FINE) )
						fsLog.log(Level.FINE, "Exception", e);
					error = e;
				}
			}
			
			if ( error!=null ) throw error;
		}
	}
	
	private abstract class Action implements Callable<Void> {
		protected ChangeListener fListener = null;
		
		public Action() {
			// Nothing
		}
		
		public void setListener(ChangeListener listener) {
			fListener = listener;
		}
	}
	
	private class ActionAdd extends Action {
		private Properties fProp = null;
		
		public ActionAdd(Properties prop) {
			fProp = prop;
		}
		
		@Override
		public Void call() throws Exception {
			notifyAdd(fProp, fListener);
			return null;
		}
	}
	
	private class ActionRemove extends Action {
		private Properties fProp = null;
		
		public ActionRemove(Properties prop) {
			fProp = prop;
		}
		
		@Override
		public Void call() throws Exception {
			notifyRemove(fProp, fListener);
			return null;
		}
	}
	
	// The addition of an endpoint could effect 1-3 changes in the database.
	//
	// Case 1: An endpoint is being added that does not currently exist.
	// This could effect 2 changes:
	// a) Remove previous endpoint: 1 change
	//    - Remove old associations between clientID -> cacheID <- endpoint
	//    - If the old endpoint is no longer we must delete it.
	// b) Add new endpoint: 1 change
	//    - Create association between clientID -> cacheID <- endpoint
	//
	// Case 2: An endpoint is being added that already exists
	// This could effect 2 changes:
	// a) Insure association between clientID -> cacheID -> existing endpoint
	// b) Remove previous endpoint: 1 change
	//    - Remove old associations between clientID -> cacheID <- endpoint
	//
	// Note that any of those changes could result in no actual change in the
	// network.  So from a network perspective the number could be less.
	private synchronized void addEndpoint(Properties fromClient, Actions act) {
		if ( fsLog.isLoggable(Level.FINE) )
			fsLog.log(Level.FINE, "Adding client properties: " + fromClient);

		try {
			String otherID = fromClient.getProperty("id");
			// Without an id the client cannot be tracked, so it is ignored and nothing is queued.
			if ( otherID==null ) {
				if ( fsLog.isLoggable(Level.FINE) )
					fsLog.log(Level.FINE, "id property is null");
				return;
			}
			
			// Retrieve information about the endpoint bound to the old client
			// (if there is an old endpoint and an old client bound to it).
			EndpointData edOld = fOtherIdToProperties.get(otherID);
			
			// Retrieve information about the endpoint which already exists, or
			// may be created.
			EndpointData ed = fProperties.get(fromClient);
			if ( ed==null ) {
				// Case 1
				if ( edOld!=null ) {
					if ( edOld.getSizeOfOthers()==1 ) {
						// The old association is the only one for this
						// endpoint, so instead of eliminating the endpoint and
						// creating a new one, we change the properties on the
						// older one and notify.
						fProperties.remove(edOld.getShimProperties());
						edOld.updateProperties(fromClient);
						// Re-inserted under the new key because the compared fields changed. The
						// shim ID and the client mapping stay the same, so listeners get an add
						// with the same id.
						fProperties.put(edOld.getShimProperties(), edOld);
						Properties ret = edOld.getShimProperties();
						if ( fsLog.isLoggable(Level.FINE) )
							fsLog.log(Level.FINE, "Changing existing shim properties: " + ret);
						act.add(new ActionAdd(ret));
						return;
					}
					// <a> Remove previous endpoint (dissociate old client)
					removeEndpoint(otherID, act);
				}
				// <b> Add new endpoint (associate new client)
				ed = new EndpointData(generateID(otherID), fromClient, otherID);
				Properties ret = ed.getShimProperties();
				fProperties.put(ret, ed);
				fShimIdToProperties.put(ed.getShimID(), ed);
				fOtherIdToProperties.put(otherID, ed);
				if ( fsLog.isLoggable(Level.FINE) )
					fsLog.log(Level.FINE, "Adding shim properties: " + ret);
				act.add(new ActionAdd(ret));
			} else {
				// Case 2
				// <a> Association with client (not needed since we know the entire
				//   key is identical to the other element.
				if (edOld != null) {
					if ( edOld.getSizeOfOthers()==1 ) {
						// Here the client is re-adding the endpoint it already owns. Nothing
						// moves, and only the properties are refreshed below.
						if ( ed!=edOld ) {
							// No longer associated with another client so the
							// old client can be dropped completely.
							fOtherIdToProperties.remove(otherID);
							fShimIdToProperties.remove(edOld.getShimID());
							fProperties.remove(edOld.getShimProperties());
							act.add(new ActionRemove(edOld.getShimProperties()));

							// edOld is already out of all three maps and queued for removal before
							// the client joins ed.
							ed.addOtherID(otherID);
						}
					} else {
						// edOld still serves other clients, so only this client moves.
						edOld.removeOtherID(otherID);
						ed.addOtherID(otherID);
					}
				} else {
					ed.addOtherID(otherID);
				}

				// Since the properties are identical, there isn't really any
				// notification to be done.   It is possible that there is an
				// older client being dropped (which would be an network shutdown
				// action).  It is also possible that the properties have changed
				// (e.g. differ only in password) which could cause notification
				// actions.
				//
				// We update the properties
				ed.updateProperties(fromClient);
				// The fProperties key stays the earlier Properties object. It still matches
				// because type, url and userid are unchanged.
				fOtherIdToProperties.put(otherID, ed);
				// Queued even when no client moved, since fields outside the comparison, such as a
				// password, may differ.
				act.add(new ActionAdd(ed.getShimProperties()));
				
			} // endif( ed!=null )
		} finally {
			traceState();
		}
	}
	
	/**
	 * For example, counter 7 and client "c1" give "S7_c1". The counter keeps IDs distinct when one
	 * client re-registers.
	 */
	private String generateID(String otherID) {
		return new StringBuilder("S")
			.append(fsCounter.incrementAndGet())
			.append("_")
			.append(otherID)
			.toString();
	}

	@Override
	public void removeEndpoint(String otherID, ChangeListener listener) throws Exception {
		Actions act = new Actions(listener);
		removeEndpoint(otherID, act);
		act.execute();
	}

	/**
	 * Also called from addEndpoint while its lock is held, which works because Java monitors are
	 * reentrant.
	 */
	private synchronized void removeEndpoint(String otherID, Actions act) {
		if ( fsLog.isLoggable(Level.FINE) )
			fsLog.log(Level.FINE, "Removing client endpoint " + otherID);
		try {
			EndpointData ed = fOtherIdToProperties.remove(otherID);
			if ( ed==null ) {
				// Endpoint was not found
				if ( fsLog.isLoggable(Level.FINE) )
					fsLog.log(Level.FINE, "endpoint not found");
				return;
			}

			ed.removeOtherID(otherID);
			// A shim endpoint lives on while at least one client still references it.
			if ( ed.getSizeOfOthers()>0 ) {
				// Still being used by other clients
				if ( fsLog.isLoggable(Level.FINE) )
					fsLog.log(Level.FINE, "endpoint still being used by other clients: " + ed);
				return;
			}

			// <a> Remove previous endpoint (dissociate old client)
			fShimIdToProperties.remove(ed.getShimID());
			Properties p = ed.getShimProperties();
			fProperties.remove(p);

			if ( fsLog.isLoggable(Level.FINE) )
				fsLog.log(Level.FINE, "Returning shim properties: " + p);
			act.add(new ActionRemove(p));
		} finally {
			traceState();
		}
	}
	
	@Override
	public synchronized Collection<String> getOtherIds(String shimId) {
		EndpointData ed = fShimIdToProperties.get(shimId);
		if ( ed!=null ) {
			// Returns a copy, so the caller can iterate without the lock while clients are added
			// or removed.
			return new ArrayList<String>(ed.getOtherIDs());
		}
		
		return Collections.emptyList();
	}

	@Override
	public synchronized void traceState() {
		if ( !fsLog.isLoggable(Level.FINEST) ) return;
		
		fsLog.log(Level.FINEST, "Endpoint Manager state");
		fsLog.log(Level.FINEST, "  EndpointData objects");
		for ( EndpointData ed : fProperties.values() ) {
			fsLog.log(Level.FINEST, "    " + ed.objectID() + ": " + ed);
		}

		fsLog.log(Level.FINEST, "  Properties (value: key)");
		for ( Map.Entry<Properties, EndpointData> e : fProperties.entrySet() ) {
			fsLog.log(Level.FINEST, "    " + e.getValue().objectID() + ": " + e.getKey());
		}

		fsLog.log(Level.FINEST, "  ShimIDs (key: value)");
		for ( Map.Entry<String, EndpointData> e : fShimIdToProperties.entrySet() ) {
			fsLog.log(Level.FINEST, "    " + e.getKey() + ": " + e.getValue().objectID());
		}
		
		fsLog.log(Level.FINEST, "  OtherIDs (key: value)");
		for ( Map.Entry<String, EndpointData> e : fOtherIdToProperties.entrySet() ) {
			fsLog.log(Level.FINEST, "    " + e.getKey() + ": " + e.getValue().objectID());
		}
	}

}
