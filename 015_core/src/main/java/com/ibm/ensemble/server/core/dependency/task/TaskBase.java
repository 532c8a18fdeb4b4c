package com.ibm.ensemble.server.core.dependency.task;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMLocales;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.kernel.task.DefaultNoninteractiveTask;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Task base for Ensemble tasks
 * 
 * 
 */
public abstract class TaskBase extends DefaultNoninteractiveTask
{
    private static final Logger logger = Activator.getLogger();
	
	// holds a copy of the data key/value pairs for reference
    private static ThreadLocal<Map<String, String>> parameters = new ThreadLocal<Map<String, String>>();
    
    /**
     * Built lazily on first call from the class name; see SimplifiedTaskDisplayInfo for the key
     * format.
     */
    private ITaskDisplayInfo info = null;
    
    public ITaskDisplayInfo getDisplayInfo()
    {
        if(info == null)
        {
            info = new SimplifiedTaskDisplayInfo(this.getClass().getName());
        }
        
        return info;
    }

    public String getTaskID()
    {
        return this.getClass().getName();
    }

    public boolean isCustomTask()
    {
        return false;
    }

    public boolean isTaskMapEntry()
    {
        return false;
    }

    public boolean isHidden()
    {
        return true;
    }

    public ResourceListCriteria getTargetSpec()
    {
        return null;
    }

    public int isTargeted()
    {
        // TargetedTaskBase overrides this with 1.
        return 2;
    }

    public boolean isMultiTargeted()
    {
        return false;
    }

    public String getCategory()
    {
        return "AvailabilityRootMenu";
    }
    
    /**
     * Convenience method for getting localized strings.
     * 
     * @param name
     *     resource name for the string
     * @param locale
     *     locale to use for the string
     * @return the localized string
     */
    public String getString(String name, Locale locale)
    {
    	return EMLocales.getFormattedString(name, locale, null);
    }
    
    /**
     * Executes the dependency task. This ensures calls to update progress and
     * set status.
     * 
     * @param context
     *      Contains, sources, target and menu context as well as task parametes
     */
    public final void execute(IActivationContext context)
    {
        // Stays false if doInit or doExecute throws, so any exception ends in the failure status.
        boolean success = false;
        try
        {
            context.updateProgress("PROGRESSCATEGORYOVERALL", 0L);
            // Status order: 0 before init, 1 before doExecute, then -1 if doExecute returned true
            // and -2 otherwise.
            context.setStatusForExecution(0);
            
            doInit(context);
            
            context.setStatusForExecution(1);
            success = doExecute(context);
        }
        catch(Exception e)
        {
            // Exceptions are logged, not rethrown; callers see the outcome only through the
            // execution status.
            logger.log(Level.SEVERE, getTaskID(), e);
        }
        finally
        {
            // Progress always reaches 100, whether the task succeeded, failed or threw.
            context.updateProgress("PROGRESSCATEGORYOVERALL", 100L);
            if(success)
            {
                context.setStatusForExecution(-1);
            }
            else
            {
                context.setStatusForExecution(-2);
            }
        }
    }
    
    /**
     * Default init function that puts task data into the parameters map.
     * 
     * @param context
     *      Contains, sources, target and menu context as well as task parametes
     * @throws Exception
     *      if there is an exception during init. Wrapping of the exceptions in something
     *      loggable happens in the execute() method.
     */
    public void doInit(IActivationContext context) throws Exception
    {
    	// A fresh map per run; a null data list gives an empty map, and a repeated property name
    	// keeps the last value.
    	Map<String, String> result = new HashMap<String, String>();
    	
    	if(context.getData() != null)
    	{
	    	for(Property property: context.getData())
	    	{
	    		result.put(property.getName(), property.getValue());
	    	}
    	}
    	// The ThreadLocal is static, so all TaskBase subclasses share it; a later doInit on the
    	// same thread replaces the map.
    	parameters.set(result);
    }
    
    /*
     * Get the map of key/value pairs passed into the task
     */
    public Map<String, String> getData()
    {
    	return parameters.get();
    }
    
    /*
     * Get the data associated with the given key
     * @param key
     *        data key
     * @return
     * 		 data associated with the given key
     */
    public String getData(String key) 
    {
    	// Returns null for an absent key; throws if doInit has not run on this thread.
    	return getData().get(key);
    }
    
    /**
     * Do the task work here
     * 
     * @param context
     *      Contains, sources, target and menu context as well as task parametes
     * @return
     *      true if the task completed successfully, false otherwise.
     * @throws Exception
     *      if there is an exception during execution. Wrapping of the exceptions in something
     *      loggable happens in the execute() method.
     */
    public abstract boolean doExecute(IActivationContext context) throws Exception;
    
    public final void terminateExecution(IActivationContext context)
    {
        // Exceptions from doTerminate are logged and not propagated.
        try
        {
            doTerminate(context);
        }
        catch(Exception e)
        {
            logger.log(Level.SEVERE, getTaskID(), e);
        }
    }
    
    /**
     * Do any cancelation work here
     * 
     * @param context
     *      Contains, sources, target and menu context as well as task parametes
     * @throws Exception
     *      if there is an exception during termination. Wrapping of the exceptions in something
     *      loggable happens in the terminateExecution() method.
     */
    public void doTerminate(IActivationContext context) throws Exception
    {
        // do nothing by default
    }
}
