// Stand-in for the hypervisor shim's activity messages (outside code, not served by any registry): a receiver of activity messages.
package com.ibm.venture.vmshimactivitypublisher.messaging;

public interface MessageListener
{
    void notifyMessageArrival(ActivityMessage message);
    void notifyException(Exception e);
    /** Which messages it wants: 1 configuration only, 3 configuration and utilisation. */
    int interested();
}
