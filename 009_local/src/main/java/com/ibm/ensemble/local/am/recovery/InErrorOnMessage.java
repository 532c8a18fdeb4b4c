/*
 * Reacts to a member entering the IN_ERROR state by passing the member id to the registered
 * director event filters. dispatch builds a message that carries the member id in its MEMBER
 * property, wraps it with a new listener in an Element, and hands that to the shared Dispatcher.
 * onMessage is the listener entry point and delegates to handleEvent, which checks the license,
 * reads MEMBER back and calls handleEventMember on each subscribed DirectorEventFilterImpl. Every
 * public method catches and logs its own exceptions, so none reach the caller.
 */
package com.ibm.ensemble.local.am.recovery;

import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.TaskLogger;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directoreventing.DirectorIEventListener;
import com.ibm.ensemble.local.base.directoreventing.IDirectorEventFilter;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;

import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

public class InErrorOnMessage implements MessageListener {

	private static final Logger				LOGGER					= Logger.getLogger("com.ibm.ensemble.local.base");
	private static final String				CLASS					= InErrorOnMessage.class.getName();

	/*-----------------------------------------------
	 * Dispatch Director event processor.
	 *-----------------------------------------------*/
	/**
	 * Dispatches this director event subscriber.
	 */
	public static void dispatch(String memberId) {
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "dispatch()", new Object[] { "\n memberId:           " + memberId });
		try {
			// Each dispatch builds its own listener and message, and the listener has no instance
			// fields, so separate dispatches share nothing but the static logger.
			InErrorOnMessage eventListener = new InErrorOnMessage();
			ObjectMessageImpl objectMessage = new ObjectMessageImpl();
			Element element = new Element(eventListener, objectMessage);
			objectMessage.setStringProperty("DISPATCHING_METHOD", "InErrorOnMessage.dispatch()");
			// The MEMBER property is the only payload, and handleEvent reads it back by the same
			// key, so both places must use the same name.
			objectMessage.setStringProperty("MEMBER", memberId);
			ElementProcessor processor = new ElementProcessor(element, LOGGER);
			// Any failure while building or dispatching the element is logged in the catch below
			// rather than thrown, so the caller gets no signal that dispatch did not happen.
			Dispatcher.getInstance().dispatcher(4, processor);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "dispatch()");
	}

	/*-----------------------------------------------
	 * Process Dispatched Element.
	 *-----------------------------------------------*/
	/**
	 * Process the director event.
	 */
	@Override
	public void onMessage(Message message) {
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "onMessage()");
		try {
			// handleEvent has its own catch-all, so this catch only logs what escapes it.
			handleEvent(message);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "onMessage()");
	}

	public void handleEvent(Message message) {
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "onMessage()", new Object[] { "\n message:            ", message });
		try {
			// If the license check fails, no filter is called and the event is only logged at
			// INFO.
			if (LicenseInfo.isEntitledToSystemPools(true)) {
				// A message that is not an ObjectMessage throws ClassCastException here, and the
				// outer catch logs it.
				ObjectMessage pObj = (ObjectMessage) message;
				String memberId = pObj.getStringProperty("MEMBER");
				if (memberId != null) {
					TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), "IN_ERROR is handled." + "  hostId: "
							+ memberId, LOGGER);
					IDirectorEventFilter filter = null;
					// Subscribers are walked by key and each filter is fetched by name; filters of
					// any type other than DirectorEventFilterImpl are skipped.
					for (Enumeration<?> keys = DirectorIEventListener.getFilterSubscribers().keys(); keys
							.hasMoreElements();) {
						String name = (String) keys.nextElement();
						if (LOGGER.isLoggable(Level.FINEST))
							LOGGER.log(Level.FINEST, " Using filter: " + name);
						filter = DirectorIEventListener.getFilterSubscribers().get(name);
						if (filter instanceof DirectorEventFilterImpl)
							try {
								if (LOGGER.isLoggable(Level.FINEST))
									LOGGER.log(Level.FINEST, CLASS + "." + "handleEvent()" + "\n" + " Calling " + filter
											+ " to handle the event. " + "\n");
								filter.handleEventMember(memberId);
							} catch (Exception e) {
								if (LOGGER.isLoggable(Level.SEVERE)) {
									ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
								}
							}
					}
				} else {
					// A message without a MEMBER property, such as one not built by dispatch,
					// reaches no filter and is only logged.
					if (LOGGER.isLoggable(Level.SEVERE)) {
						ErrorLog.logSevereMessage(" memberId:           ".trim() + memberId
								+ "  " + " No member found. ", null, LOGGER);
					}
				}
			} else {
				if (LOGGER.isLoggable(Level.INFO))
					LOGGER.log(Level.INFO, CLASS + "." + "onMessage()" + "\n" + " License has expired");
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "onMessage()");
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer(200);
		buff.append("\n>>> start InErrorOnMessage");
		buff.append("\n InErrorOnMessage handles server transition to IN_ERROR state");
		buff.append("\n<<< end InErrorOnMessage");
		buff.append("\n");
		return buff.toString();
	}

}
