package com.ibm.ensemble.server.core.dependency;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.usmi.kernel.status.DefaultStatusSet;
import com.ibm.usmi.services.status.IStatusEntry;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Synchronizes the status of a ServerEnsemble with the status
 * entries of its member hosts.
 */
public class StatusSynchronizer {

	private static final String CLASS = StatusSynchronizer.class.getName();
	
	private static Logger logger = Activator.getLogger();
	
	private ServerEnsemble ensemble = null;

	/**
	 * The ensemble must not be null, since refresh and clear dereference it.
	 */
	public StatusSynchronizer( ServerEnsemble ensemble ) {		
		this.ensemble = ensemble;
	}
	
	/**
	 * Clears the ensemble's status and sets the status of every member
	 * host's status set on the ensemble.
	 */
	public void refresh() {
		logger.entering( CLASS, "refresh" );

		// clear status first
		clear();
		
		// Clearing first keeps stale host entries from lingering on the ensemble.
		// Resilience-category entries survive the clear and are not rebuilt here.
		for( Host host : ensemble.getHosts() ) {
			List<IStatusEntry> entries = Activator.getStatusService().getStatusEntriesForID( host.getId() );
			for( IStatusEntry entry : entries ) {
				// pass every status set with id instance of default status set
				// which has non null details and is not the "host is federated" status
				if( entry.getStatusSet() instanceof DefaultStatusSet &&
					entry.getDetails( Locale.getDefault() ) != null &&
					!entry.getDetails( Locale.getDefault() ).startsWith( "DNZEMC203I" ) )
					((DefaultStatusSet) entry.getStatusSet()).setStatus( ensemble.getId() ,false, false );
			}
		}
		
		logger.exiting( CLASS, "refresh" );
	}

	/**
	 * Clears all status entries of this ensemble except those of the
	 * resilience category.
	 */
	public void clear() {
		logger.entering( CLASS, "clear" );
		
		// Only DefaultStatusSet entries are cleared; entries of other status set types stay on the
		// ensemble.
		List<IStatusEntry> entries =
			Activator.getStatusService().getStatusEntriesForID( ensemble.getId() );
		for( IStatusEntry entry : entries ) {
			// clean every status set of the ensemble
			// but keep the entries of the resilience category
			if( entry.getStatusSet() instanceof DefaultStatusSet &&
				!"SYSTEMPOOL_RESILIENCE_CATEGORY".equals( entry.getStatusCategory().getCategoryID() ) )
				((DefaultStatusSet) entry.getStatusSet()).clearStatus( entry );
		}

		logger.exiting( CLASS, "clear" );
	}

}
