package com.ibm.ensemble.server.core.dependency.rf;

import com.ibm.director.im.common.interfaces.rf.DeployNewVSTool;
import com.ibm.director.im.common.interfaces.rf.ResourceFeature;

import org.osgi.framework.BundleContext;

/**
 * 
 * The Server Ensemble Resource Feature Implementation Class.
 * 
 */
public class ServerEnsembleRFImpl extends ResourceFeature{

    private DeployNewVSTool deployNewVsTool = null;
    
    /**
     *  Constructor.  This should be the only constructor used since context is required
     *  @param context BundleContext
     */
    public ServerEnsembleRFImpl(BundleContext context){
        super(context);
        // One tool is created per feature instance, and every call returns that same object.
        this.deployNewVsTool = new SEDeployNewVSTool();
    }
    
    /**
     * @see com.ibm.director.im.common.interfaces.rf.ResourceFeature#getId()
     */
    public String getId() {
        // Fixed identifier; it does not depend on the bundle context.
        return "Server Ensemble Resource Feature";   
    }

    /**
     * @see com.ibm.director.im.common.interfaces.rf.ResourceFeature#getDeployNewVSTool()
     */
    public DeployNewVSTool getDeployNewVSTool() {
        return deployNewVsTool;
    }
}
