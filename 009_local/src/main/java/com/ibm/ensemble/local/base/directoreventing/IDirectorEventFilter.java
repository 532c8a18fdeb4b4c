package com.ibm.ensemble.local.base.directoreventing;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.usmi.services.events.IEvent;

/**
 * DirectorEventFilter manages the processing of Director Events.
 *   
 */
public interface IDirectorEventFilter {

	String COPYRIGHT = "\n\n(C) Copyright IBM Corp. 2009, 2013.\n\n";

	/**
	 * Handle an Event.
	 * 
	 * @param IEvent - The Director Core Events and their details.
	 * @param boolean - Log entering and exiting info for debugging. 
	 * 
	 */
	public void handleEvent(IEvent ievent, boolean logEventExit) throws LocalEnsembleException;

	/**
	 * 
	 * @param string - the IBM UUID of the source of the Events
	 * 
	 */
	public void handleEventMember(String ibmuuid) throws LocalEnsembleException;

	/**
	 * Handle All Events.
	 * 
	 * @return boolean - True if all Events are handled.
	 * 
	 */
	public boolean handleAllEvents();
	
	/**
	 * Handle Events originating only from members we have an interest in.
	 * 
	 * @return boolean - True if only events originating from equipment members we know are handled.
	 * 
	 */
	public boolean handleOnlyMembersWeKnow();

}
