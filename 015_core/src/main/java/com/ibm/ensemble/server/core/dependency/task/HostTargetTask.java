package com.ibm.ensemble.server.core.dependency.task;

import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;

/**
 * An abstract task base that expects hosts as targets.
 * 
 * 
 */
public abstract class HostTargetTask extends TargetedTaskBase<Host>
{

    /* (non-Javadoc)
     * @see com.ibm.ensemble.server.core.dependency.task.TargetedTaskBase#getObject(long)
     */
    public Host getObject(long id)
    {
        // A null result is still added to the target list by TargetedTaskBase.doInit.
        return ServerEnsembleDataLayer.getHost(id);
        
    }

}
