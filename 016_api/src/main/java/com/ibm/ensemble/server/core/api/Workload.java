/*
 * Declares read access to a deployed collection's id, state, description, ensembles and virtual
 * servers, plus undeploy, resume and suspend; only resume and suspend declare the checked
 * EMException.
 */
package com.ibm.ensemble.server.core.api;

import java.util.List;

/**
 * A virtual system collection deployed into one or more server ensembles.
 */
public interface Workload {

    public long getDeployedId();

    public String getDeployState();

    public VirtualSystemCollectionDescription getVirtualSystemCollectionDescription();

    public List<ServerEnsemble> getServerEnsembles();

    public List<VirtualServer> getVirtualServers();

    public List<VirtualServer> getVirtualServersForEnsemble(long ensembleId);

    public void undeploy();

    public void resume() throws EMException;

    public void suspend() throws EMException;
}
