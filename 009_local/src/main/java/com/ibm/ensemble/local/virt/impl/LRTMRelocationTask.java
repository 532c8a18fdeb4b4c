/*
 * Runs a hidden, non-interactive scheduler task that carries out an evacuation prepared earlier.
 * execute reads the first activation data property as a string index and resolves it to a
 * RelocationObject held by RelocationServicesAsJob. It records the activation context and the
 * director job ID on that object, then passes it to handleEvent, which starts the evacuation
 * through RelocationServicesExecuteEvac. The display-info methods return fixed values that
 * describe the task to the task framework.
 */
package com.ibm.ensemble.local.virt.impl;

import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.kernel.task.DefaultNoninteractiveTask;
import com.ibm.usmi.services.scheduler.IJob;
import com.ibm.usmi.services.scheduler.IJobActivation;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LRTMRelocationTask extends DefaultNoninteractiveTask implements ITask, ITaskDisplayInfo
{
  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8" +
    "\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted " +
    "Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  
  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.virt");
  private static final String CLASS = LRTMRelocationTask.class.getName();
  /**
   * Identifier returned by getTaskID; it equals the fully qualified class name.
   */
  private static final String taskID="com.ibm.ensemble.local.virt.impl.LRTMRelocationTask";
  
  /**
   * Failures inside the try block are caught by the Throwable handler and logged as severe, so the
   * task returns normally. These include an empty data list, where get(0) throws, and a property
   * value that is not a String, where the cast throws.
   */
  public void execute(IActivationContext actContext) {
    final String METHOD="execute()";
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.entering( CLASS, METHOD, new Object[]{"\n actContext:         "+actContext}); }
    
    try{
      List<Property> properties = actContext.getData();
      Property property = properties.get(0);
      String sIndex = (String)property.getValueObject();
      if(LOGGER.isLoggable(Level.FINEST)){ LOGGER.log(Level.FINEST, CLASS+"."+METHOD+"\n"+
          " index:              "+sIndex );
      }
      // The index must name an object stored earlier by RelocationServicesAsJob. An unknown index
      // yields null, and the task ends without running an evacuation.
      RelocationObject rObject = RelocationServicesAsJob.getRelocationObject( sIndex );
      if(rObject==null){
        // The invalid-index message is logged only when SEVERE logging is enabled.
        if(LOGGER.isLoggable(Level.SEVERE)){ ErrorLog.logSevereMessage("Relocation object index is invalid.", null, LOGGER); }
        if(LOGGER.isLoggable(Level.FINER)){ LOGGER.exiting( CLASS, METHOD );}
        return;
      }
      // Both the context and the director job ID are set before handleEvent, so the object already
      // carries this activation's details when the evacuation starts.
      rObject.actContext=actContext;
      IJobActivation directorJobActivation = actContext.getJobActivation();
      IJob directorJob = directorJobActivation.getJob();
      rObject.directorJobId=directorJob.getID();
      handleEvent( rObject, actContext );
      
    }catch(Throwable t){
      String stackTrace = BaseUtils.getStackTrace(t, 0);
      if(LOGGER.isLoggable(Level.SEVERE)){ ErrorLog.logSevereMessage(
        " exception:          ".trim()+t+"  "+
        " stackTrace:         ".trim()+stackTrace, t, LOGGER); }
    }
    if(LOGGER.isLoggable(Level.FINER)){LOGGER.exiting( CLASS, METHOD );}
  }
  
  public void terminateExecution(IActivationContext actContext) {
  }
  /**
   * The task serves as its own display-info object.
   */
  public  ITaskDisplayInfo getDisplayInfo()                     { return this;}
  /**
   * These fixed values mark the task as a hidden custom task that has a single target and no
   * target criteria, and that is not a task-map entry.
   */
  public  ResourceListCriteria getTargetSpec()                  { return null; }
  @Override
  public  String  getTaskID()                                   { return taskID; }
  public  boolean isCustomTask()                                { return true; }
  public  boolean isMultiTargeted()                             { return false;}
  public  int isTargeted()                                      { return 1; }
  /**
   * The chooser text, title and description all resolve the same localized key and ignore the
   * locale argument.
   */
  public  String getContextChooserDescription(Locale locale)    { return BaseLocales.getString("RELOCATION_DESC_CHOOSER_TEXT"); } 
  public boolean isHidden()                                     { return true; }
  public  boolean isTaskMapEntry()                              { return false; }
  public String getTitle       (Locale locale) {
    return BaseLocales.getString("RELOCATION_DESC_CHOOSER_TEXT");
  }
  public String getDescription (Locale locale) {
    return BaseLocales.getString("RELOCATION_DESC_CHOOSER_TEXT");
  }
  
  /**
   * Interface through which the TRM Task can initiate a request to process an evacuation request. 
   * 
   * @param rObject RelocationObject containing the details of the request.
   * @param actContext activation context of the task.
   */
  public static void handleEvent(RelocationObject rObject, IActivationContext actContext)
  throws LocalEnsembleException {
    final String METHOD="handleEvent()"; 
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.entering( CLASS, METHOD ); }
    if(LOGGER.isLoggable(Level.FINEST)){LOGGER.log(Level.FINEST, CLASS+"."+METHOD+"\n"+
        "relocationObject:    "+rObject );
    }
    
    // A non-null set of source OIDs takes precedence; the single sourceOID is used only when the
    // set is null.
    if(rObject.sourceOIDSet!=null){
      RelocationServicesExecuteEvac.executeEvacuation(rObject.sourceOIDSet, rObject.planResult, actContext);
    }else{
      RelocationServicesExecuteEvac.executeEvacuation(rObject.sourceOID, rObject.planResult, actContext);
    }
    if(LOGGER.isLoggable(Level.FINER)){LOGGER.exiting( CLASS, METHOD );}
  }
}
