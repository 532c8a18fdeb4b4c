/*
 * Stand-in for the management server platform's event router: it hands each event raised on this
 * host to every listener that has asked for events.
 */
package hoststandin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ibm.usmi.services.events.IEvent;
import com.ibm.usmi.services.events.IEventListener;
import com.ibm.usmi.services.events.IEventRouterService;

public class HostEvents implements IEventRouterService {

	private final List<IEventListener> listeners = new CopyOnWriteArrayList<IEventListener>();

	public void addListener(IEventListener listener) {
		listeners.add(listener);
	}

	public void removeListener(IEventListener listener) {
		listeners.remove(listener);
	}

	/** Raises an event (e.g. a host that stopped answering). */
	public void raise(IEvent event) {
		for (IEventListener listener : listeners) {
			listener.receiveEvent(event);
		}
	}
}
