package com.ibm.ensemble.server.core.dependency;

import com.ibm.usmi.kernel.status.DefaultStatusSet;
import com.ibm.usmi.services.manageablecomponent.IManageableComponent;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;
import com.ibm.usmi.services.status.IStatusEntry;
import com.ibm.usmi.services.status.IStatusMembershipListener;
import com.ibm.usmi.services.status.StatusEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener that mirrors status entries added to or removed from hosts
 * federated by an ensemble onto the status of that ensemble.
 */
public class StatusSynchronizerListener implements IStatusMembershipListener {
	
	/**
	 * If an entry is added for a member host, the status is also set
	 * on the ensemble.
	 * @param event Event describing the status change
	 */
	@Override
	public void memberAdded( StatusEvent event ) {
		
		// Each guard returns silently, so malformed events never raise from the listener.
		if( event == null )
			return;
		
		IStatusEntry entry = event.getEntry();
		
		if( entry == null )
			return;
		
		Long ensembleId = getEnsembleId( event );	
		
		if( ensembleId == null )
			return;
		
		// Entries whose details key starts with "DNZEMC203I" are never copied to the ensemble.
		if( isFiltered( event ) )
			return;			
		
		// if the status is the ensemble's own, leave it untouched
		if ( entry.getID() == ensembleId.longValue() )
			return;
		
		// Setting the entry's status set on the ensemble id mirrors the host status onto the
		// ensemble.
		if( entry.getStatusSet() instanceof DefaultStatusSet )
			((DefaultStatusSet) entry.getStatusSet()).setStatus( ensembleId, false, false );
	}

	/**
	 * If an entry is removed from a member host, the corresponding
	 * ensemble status is cleared as well.
	 * @param event Event describing the status change
	 */
	@Override
	public void memberRemoved( StatusEvent event ) {

		if( event == null )
			return;
		
		IStatusEntry entry = event.getEntry();
		
		if( entry == null )
			return;
		
		Long ensembleId = getEnsembleId( event );
		
		if( ensembleId == null )
			return;
		
		// As in memberAdded, an entry that belongs to the ensemble itself is left alone.
		if ( entry.getID() == ensembleId.longValue() )
			return;
		
		if( event.getEntry().getStatusSet() instanceof DefaultStatusSet ) {
			// Each removal clears at most one ensemble entry of this status set: the first one
			// returned.
			List<IStatusEntry> entries = event.getEntry().getStatusSet().getEntriesById( ensembleId );
			if( !entries.isEmpty() )
				((DefaultStatusSet) event.getEntry().getStatusSet()).clearStatus( entries.get(0) );
		}
	}
	
	/**
	 * @param event to obtain the candidate from
	 * @return the id of the ensemble that's connected here or null if it wasn't possible to obtain it
	 */
	private Long getEnsembleId( StatusEvent event ) {
		if( event != null && event.getEntry() != null ) {
			IManageableEndpoint element = event.getEntry().getManageableEndPoint();
			// Only events on "Server" endpoints can map to an ensemble; every other resource type
			// yields null.
			if( element != null && "Server".equals( element.getResourceType() ) ) {
				ArrayList relationshipTypes = new ArrayList();
				relationshipTypes.add("federates");
				ArrayList resourceTypes = new ArrayList();
				resourceTypes.add("SystemPool");
				// Asks only for "federates" relationships to "SystemPool" resources.
				List<IManageableComponent> components = element.getRelatedComponents(relationshipTypes, resourceTypes);
				if( components.isEmpty() )
					return null;
				
				// If several pools relate to the host, the first component returned is taken.
				IManageableComponent ensemble = components.get( 0 );
				return ensemble.getObjectID();
			}
			else
				return null;
		}
		else
			return null;
	}
	
	/**
	 * Filters status entries which are not to be shown on the ensemble status.
	 * @param event to perform filtering with
	 * @return TRUE if it has been detected that this entry should not be shown
	 */
	private boolean isFiltered( StatusEvent event ) {
		if( event != null && event.getEntry() != null ) {
			// The prefix test here uses the details key, while StatusSynchronizer.refresh tests
			// the localized details text for the same prefix.
			if ( event.getEntry().getDetailsKey().startsWith("DNZEMC203I") ) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			// Events without an entry count as filtered.
			return true;
		}
	}
	
}
