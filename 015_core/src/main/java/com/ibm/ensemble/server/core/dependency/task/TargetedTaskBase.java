package com.ibm.ensemble.server.core.dependency.task;

import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the basic task features with the ability to resolve one or more targets.
 * 
 *  
 */
public abstract class TargetedTaskBase<T> extends TaskBase
{
    /* list of targets of type T */
    private ThreadLocal<List<T>> targets = new ThreadLocal<List<T>>();
    
    /* (non-Javadoc)
     * @see com.ibm.usmi.kernel.task.DefaultNoninteractiveTask#isTargeted()
     */
    @Override
    public int isTargeted()
    {
        // Overrides the TaskBase value of 2 so that subclasses are treated as targeted.
        return 1;
    }

    /* (non-Javadoc)
     * @see com.ibm.ensemble.server.core.dependency.task.TaskBase#doInit(com.ibm.usmi.services.task.IActivationContext)
     */
    @Override
    public void doInit(IActivationContext context) throws Exception
    {
        // Runs first so the task data map is set before targets are resolved.
        super.doInit(context);
        
        List<IManageableElement> targetElements = context.getActivationCollection().getTargets();
        
        List<T> result = new ArrayList<T>();
        
        for(IManageableElement element: targetElements)
        {
            // Each target is resolved by the subclass; null results are kept, so list positions
            // match the activation targets.
            result.add(getObject(element.getObjectID()));
        }
        
        if(result.isEmpty())
        {
            // Thrown before doExecute runs; TaskBase.execute logs it and sets the failure status.
            throw new EMException("ERROR_NO_TASK_TARGETS", new Object[] { getTaskID() });
        }
        
        // Targets are kept per thread, so concurrent runs of one task instance do not see each
        // other's targets.
        targets.set(result);
    }
    
    /**
     * Looks up an object identified by OID.
     * 
     * @pre: init has been called
     * @return the object identified by the id
     */
    public abstract T getObject(long id);

    /**
     * Get the list of targets resolved during task execution. This
     * is only valid after task execution has started.
     * 
     * @return the list of targeted objects, must get contents to get them.
     */
    public List<T> getTargets()
    {
        return targets.get();
    }

    /**
     * Get the single target resolved during task execution. This
     * is only valid after task execution has started.
     * 
     * @return the single target.
     */
    public T getTarget()
    {
        // Throws if doInit has not run on this thread, since the list is then null.
        return getTargets().get(0);
    }
}
