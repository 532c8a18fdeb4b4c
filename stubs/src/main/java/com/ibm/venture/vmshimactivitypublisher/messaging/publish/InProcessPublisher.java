// Stand-in for the hypervisor shim's activity messages (outside code, not served by any registry): delivery of activity messages inside this process.
package com.ibm.venture.vmshimactivitypublisher.messaging.publish;

import com.ibm.venture.vmshimactivitypublisher.messaging.ActivityMessage;
import com.ibm.venture.vmshimactivitypublisher.messaging.MessageListener;
import com.ibm.venture.vmshimactivitypublisher.messaging.MessagingClient;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The first one constructed becomes the process's publisher. Messages go to every registered
 * listener, on the publishing thread; a listener's exception goes back to that listener.
 */
public class InProcessPublisher implements MessagingClient
{
    private static InProcessPublisher fsInstance = null;
    private final CopyOnWriteArrayList<MessageListener> fListeners = new CopyOnWriteArrayList<MessageListener>();

    public InProcessPublisher()
    {
        synchronized (InProcessPublisher.class) {
            if (fsInstance == null) fsInstance = this;
        }
    }

    public static synchronized MessagingClient getInstance() { return fsInstance; }

    public void registerMessageListener(MessageListener listener) { fListeners.addIfAbsent(listener); }

    public void unregisterMessageListener(MessageListener listener) { fListeners.remove(listener); }

    /** Delivers to the process's publisher; nothing happens while none was constructed. */
    public static void publishMessage(ActivityMessage message)
    {
        InProcessPublisher p;
        synchronized (InProcessPublisher.class) {
            p = fsInstance;
        }
        if (p == null) return;
        for (MessageListener l : p.fListeners) {
            try {
                l.notifyMessageArrival(message);
            } catch (Exception e) {
                l.notifyException(e);
            }
        }
    }
}
