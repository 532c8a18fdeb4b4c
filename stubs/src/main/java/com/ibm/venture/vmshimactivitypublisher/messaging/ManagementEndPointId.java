// Stand-in for the hypervisor shim's activity messages (outside code, not served by any registry): the id of the endpoint a batch of configuration belongs to.
package com.ibm.venture.vmshimactivitypublisher.messaging;

import java.io.Serializable;

public class ManagementEndPointId implements Serializable
{
    private static final long serialVersionUID = 1L;
    private final String fId;

    public ManagementEndPointId(String id) { fId = id; }

    public String getId() { return fId; }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof ManagementEndPointId)) return false;
        String other = ((ManagementEndPointId) o).fId;
        return fId == null ? other == null : fId.equals(other);
    }

    @Override
    public int hashCode() { return fId == null ? 0 : fId.hashCode(); }

    @Override
    public String toString() { return "ManagementEndPointId(" + fId + ")"; }
}
