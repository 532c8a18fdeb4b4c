package com.ibm.ensemble.server.core.dependency.task;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMLocales;
import com.ibm.ensemble.server.core.api.ServerEnsembleManager;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.kernel.task.DefaultNoninteractiveTask;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.usmi.services.task.ITaskActivationCollection;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * RelocateTask
 * 
 * 
 */
public class RelocateTask extends DefaultNoninteractiveTask implements ITaskDisplayInfo
{
    // Category under which this task appears
    private String category = "AvailabilityRootMenu";

    /**
     * getTaskID always returns this constant.
     */
    private static final String RELOC_VMC_TASK_ID = "com.ibm.vmc.server.core.dependency.task.RelocateTask";    
    
    private String taskID = "";
    
    private static Locale locale = Locale.getDefault();
    
    /**
     * Returned from isTargeted; TaskBase returns the same value by default.
     */
    private static final short severity_2 = 2;

    private static String sourceClass = RelocateTask.class.getName();
    private static Logger logger = Activator.getLogger();
    
    /**
     * Get the ID of this task.
     * 
     * @return String ID of this task
     */
    public String getTaskID()
    {
        return RELOC_VMC_TASK_ID;
    }

    /**
     * This method should return the search criteria to process various types 
     * of target objects. <p>
     * 
     * No criteria are provided for this task.
     * 
     * @return    null
     */
    public ResourceListCriteria getTargetSpec()
    {
        return null;
    }

    /**
     * Internationalized context chooser description. <p>
     * 
     * The description of this task to be displayed when the user
     * is presented with a list of contexts to choose from when this
     * task appears under multiple contexts. 
     * 
     * @param   locale
     * @return   String - null because not used.
     */
    public String getContextChooserDescription(Locale locale)
    {
        return null;
    }

    
    /**
     * To Indicate where the task should appear. 
     * 
     * @return  String[] - Since we want the task to appear on All Tasks list only, return null.
     */
    public String[] getUIContext()
    {
        return null;
    }
    
    /**
     * Internal task ID of parent task. <p>
     * 
     * Used for generating the task hierarchy.
     * 
     * @return String - null as this task has no parent task.
     */
    public String getParentTaskID()
    {
        return null;
    }

    /**
     * Is the task defined in MOF?. <p>
     * 
     * @return boolean - indicates if task is defined in XML or in Java
     */
    public boolean isCustomTask()
    {
        return true;
    }

    /**
     * 
     * Not used. Must return false.
     * @return boolean - false                                                        
     */
    public boolean isHidden()
    {
        return false;
    }

    /**
     * Is the task defined in MWD?. <p>
     * 
     * @return boolean - if true, task is defined in MOF, if false, task is defined in Java
     */
    public boolean isTaskMapEntry()
    {
        return false;
    }

    /**
     * This indicates whether this task can take multiple objects as targets 
     * Should return false since Relocation does not support multiple targets.
     * 
     * @return   boolean - false because we want users to select only 
     *                      one VS for relocation.
     */
    public boolean isMultiTargeted()
    {
        return false;
    }
    
    /**
     * This method is used to determine if a task is targeted or nontargeted
     * 
     * @return   constant - NON_TARGETED because Relocation will take no targets. 
     *                        User will always be prompted to select a target.
     *          
     */
    public int isTargeted()
    {
        return  severity_2;
    }

          
    /**
     * This method is responsible for actually running the task.
     * @param   IActivationContext - Provides data and execution context to the IMTask
     *          IActivationContext contains three key entities for task execution
     *          1. ActivationCollection:
     *            Contains the list of targets for task execution and also the source on which it has to be executed
     *          2. Data: (as ArrayList)
     *            Contains the data needed by task to execute successfully. 
     *          3. ProgressContext:
     *            this context object is to set the status and report the progress of task execution.
     * @return   void                                                                                            
     */
    public void execute(IActivationContext context)
    {
        logger.entering(sourceClass, "execute");
        // Get the data off the task as an ArrayList object
        List data = context.getData();
        
        String key = null;
        String src = null;
        String placementPlanID = null;
        
        // get the IActivationCollection object
        ITaskActivationCollection actCollection =context.getActivationCollection();

        // Get the targets IDs.
        List<Long> targetIDs = actCollection.getTargetIDs();
         
        // get the first one since multi targets are not allowed for single targeted tasks
        Long targetID = targetIDs.get(0);

        // Only the first target ID is used, since the task is single-targeted; an empty target
        // list fails at the get above.
        logger.info(sourceClass+"-execute():target- "+targetID.longValue());

        // ensure data is not null
        if(data != null && targetID != null)
        {
            // loop through each data context
            for (int i=0; i<data.size(); i++)
            {
                // Every data entry must be a Property; any other type throws ClassCastException.
                logger.info(sourceClass+"-execute():data["+i+"] is "+data.get(i));
                // get the name, value pair
                Property prop = (Property)data.get(i);
                key = prop.getName();

                // if name is PLAN_ID store the value as the placementPlanID
                if (key.equals("PLAN_ID"))
                {
                    // If several entries are named PLAN_ID, the last one wins; with none, the plan
                    // ID stays null and is passed on as null.
                    placementPlanID = prop.getValue();
                }
            }// end of for
        }// end of if(data != null && targetID != null )
        else
        {
            // data and or target id is null, set the error status. 
            logger.severe(sourceClass+"-Execute: relocation target or plan data is null");
            context.setStatusForExecution(-2);
            return;
        }
                
        // Using the plan ID, execute the plan
        long srcOID = targetID.longValue();
                
        // The target is passed as the source host to evacuate, together with the plan ID gathered
        // above.
        ServerEnsembleManager manager = Activator.getServerEnsembleManager();
        manager.executeEvacuation(srcOID,placementPlanID, context);
        logger.exiting(sourceClass, "execute");
    }

    /**
     * This method is responsible for terminating the task.
     * @param   IActivationContext - Provides execution context for the IMTask
     * @return   void                                                                                          
     */   
    public void terminateExecution(IActivationContext context)
    {
        // there is nothing to terminate
        logger.warning(sourceClass+"-Execute - the reloc plan execution is terminated");
    }

    
    /**
     * This method returns a category under which this task is to appear. <p>
     *  
     * @return String - Category which represents the menu  
     */
    public String getCategory()
    {
        return category;   
    }

    
    /*
     *  @see com.ibm.usmi.services.task.ITaskDisplayInfo#getTitle(java.util.Locale)
     * 
     * @param   Locale
     * @return  String 
     */
    public String getTitle(Locale loc)
    {
        // The resource keys are this class's full name with dots replaced by underscores, the same
        // scheme SimplifiedTaskDisplayInfo builds.
        return EMLocales.getFormattedString("com_ibm_ensemble_server_core_dependency_task_RelocateTask_title",loc,null);
    }

    
    /*
     * @see com.ibm.usmi.services.task.ITaskDisplayInfo
     * 
     * 
     * @return ITaskDisplayInfo
     */
    public ITaskDisplayInfo getDisplayInfo()
    {
        // The task is its own display info, so getTitle and getDescription here serve the UI.
        return this;
    }
    
    
    /* Return the description of this task
     *  @see com.ibm.usmi.services.task.ITaskDisplayInfo#getDescription(java.util.Locale)
     */
    public String getDescription(Locale loc)
    {
        return EMLocales.getFormattedString("com_ibm_ensemble_server_core_dependency_task_RelocateTask_description",loc,null);
    }
    
}// end of RelocateTask
