/*
 * Sends one object change notice wrapped in a short-lived job. A job named ObjectChangeJob is
 * created through JobServiceImpl and given the ACTIVE state, OBJECT_CHANGE and the ensemble ID
 * through JobUtils.setJobProperties. It is then handed to BaseObjectPublisher.publishObjectTopic
 * as the message body and deleted afterwards.
 */
package com.ibm.ensemble.local.base.object;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseObjectUtils {

    private static final String COPYRIGHT = 
            "\n\nLicensed Materials - Property of Example Vendor\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n" ;

    private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" ) ;
    private static final String CLASS = BaseObjectUtils.class.getName() ;

    
    /**
     * 
     * objectChangeNotification()
     * 
     * publish an object change notification for a specific affected Object ID.
     */
    
    public static void objectChangeNotification( String functionId, String affectedObject, String affectedObjectId , String ensembleId, String propertyName ) throws LocalEnsembleException
    {
        
        // The caller lookup runs only when FINER tracing is on, because its result is used only in
        // the entry trace.
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            String callerInformation = BaseUtils.getCallerInformantion() ;
            
            LOGGER.entering( CLASS, "objectChangeNotification()", new Object[] { "\n functionId:         " + functionId,
                                                                                 "\n affectedObject:     " + affectedObject,
                                                                                 "\n affectedObjectID:   " + affectedObjectId,
                                                                                 "\n property:           " + propertyName,
                                                                                 "\n caller:             " + callerInformation } ) ;

        }

        // Each call creates a fresh job context, which becomes the body of the published message.
        IJobContext jobContext = JobServiceImpl.getInstance().createJob( null, "ObjectChangeJob", "createJob()") ;

        // These properties must be set before publishing, because publishObjectTopic places this
        // job context in the message at that point.
        JobUtils.setJobProperties( jobContext.getJob(), IJob.JobStateProperty.ACTIVE.toString(), "OBJECT_CHANGE", ensembleId ) ;

        try
        {
            BaseObjectPublisher.publishObjectTopic( functionId, affectedObject, affectedObjectId, ensembleId, propertyName, jobContext ) ;
        }
        finally
        {
            // This runs whether publishing returns normally or a LocalEnsembleException from
            // publishObjectTopic propagates, so the job is always deleted.
            JobServiceImpl.getInstance().deleteJob( jobContext ) ;
        }

        // The exit trace is written only on a normal return; when publishing throws, it is skipped
        // after the job has been deleted.
        if ( LOGGER.isLoggable( Level.FINER ) ) LOGGER.exiting( CLASS, "objectChangeNotification()" ) ;
        
    }



}
