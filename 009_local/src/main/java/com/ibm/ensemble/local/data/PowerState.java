package com.ibm.ensemble.local.data;

/**
 * In-memory representation of the state of the virtual server.
 */
public enum PowerState
{
   /**
    * Only RUNNING is counted by Member.getMemResDefinedByVirtualServers.
    */
   HALTED, PAUSED, RUNNING, SUSPENDED,
   UNKNOWN,
   SUSPENDING, RESUMING;
}
