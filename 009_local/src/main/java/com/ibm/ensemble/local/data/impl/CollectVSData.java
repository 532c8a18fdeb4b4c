package com.ibm.ensemble.local.data.impl;

import java.util.Hashtable;

/**
 * What CollectVSDataUtils.collectVSData finds out about the virtual servers to be moved off a set
 * of hosts: the compatibility problems found (and on which host), whether hosts or virtual
 * appliances run short, and per source host the virtual servers that are encapsulated, pinned or
 * suspended and the hosts that can take suspended or remote-restart capable servers.
 */
public class CollectVSData {

    public boolean ameCompatExists = false;
    public boolean npivCompatExists = false;
    public boolean os400HACompatExists = false;
    public boolean pu05CompatExists = false;
    public boolean hostShortageExists = false;
    public boolean vaShortageExists = false;
    public boolean availabilityPolicyOn = false;

    /** The host on which an Active Memory Expansion problem was found. */
    public Long ameHostId = null;
    /** The host on which an NPIV problem was found. */
    public Long npivHostId = null;

    /** By source host object id, the virtual servers (object ids) of each kind. */
    public Hashtable<Long, Long[]> encapVsList = new Hashtable<Long, Long[]>();
    public Hashtable<Long, Long[]> pinnedVsList = new Hashtable<Long, Long[]>();
    public Hashtable<Long, Long[]> suspendedVsList = new Hashtable<Long, Long[]>();
    /** By source host object id, the hosts (object ids) with room for suspend or remote-restart capable servers. */
    public Hashtable<Long, Long[]> maxSuspendCapableHostList = new Hashtable<Long, Long[]>();
    public Hashtable<Long, Long[]> maxRRCapableHostList = new Hashtable<Long, Long[]>();
}
