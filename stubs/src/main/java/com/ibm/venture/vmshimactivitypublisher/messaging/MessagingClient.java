// Stand-in for the hypervisor shim's activity messages (outside code, not served by any registry): the place listeners register for activity messages.
package com.ibm.venture.vmshimactivitypublisher.messaging;

public interface MessagingClient
{
    void registerMessageListener(MessageListener listener);
    void unregisterMessageListener(MessageListener listener);
}
