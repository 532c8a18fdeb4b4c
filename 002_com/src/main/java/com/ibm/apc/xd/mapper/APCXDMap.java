package com.ibm.apc.xd.mapper;

import com.ibm.apc.mapper.APCMap;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;

import java.util.Collection;
import java.util.Comparator;

/**
 * The XD map: the application-server cell's nodes, clusters, servers and long-running jobs.
 */
public interface APCXDMap extends APCMap {

	public APCXDNode getNode(String fullNodeName);
	public APCXDCluster getCluster(String fullClusterName);
	public APCXDServer getServer(String fullServerName);
	public APCXDLRJ getLRJ(String fullLRJName);
	public Collection<APCXDNode> getNodeRef();
	public Collection<APCXDCluster> getClusterRef();
	public Collection<APCXDServer> getServerRef();
	public Collection<APCXDLRJ> getLRJRef();
	/** The order in which long-running jobs are placed. */
	public Comparator<JobForPlacement> getLRJComparator();
}
