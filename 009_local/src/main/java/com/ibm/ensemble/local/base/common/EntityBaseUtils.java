package com.ibm.ensemble.local.base.common;

import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;

import java.util.HashMap;

import javax.persistence.EntityManager;

/**
 * Keeps each open entity manager registered here, with when and where it was saved, so the
 * diagnostic report can list the managers still active.
 */
public class EntityBaseUtils
{
    private static final String COPYRIGHT       = "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * <br><br>
     * Currently created entity manager instances and their information
     */
    private static transient HashMap<EntityManager, String> entityMgrStackTraces = new HashMap<EntityManager, String>();

    // String labels used for creating diagnostics output

    /**
     * <br><br>
     * String value of "Stack trace for still active entity managers"
     */
    static final String STACK_TRACE_ENTITY_MANAGER = "Stack trace for still active entity managers"; //$NON-NLS-1$
    
    /**
     * <br><br>
     * String constant value of "entity manager instance: "
     */
    static final String ENTITY_MANAGER_INSTANCE = "entity manager instance: "; //$NON-NLS-1$
    
    /**
     * <br><br>
     * String constant value of "Total number of active entity manager instances: "
     */
    static final String TOTAL_NUMBER_ENTITY_MANAGERS = "Total number of active entity manager instances: "; //$NON-NLS-1$

    /**
     * <br><br>
     * Save an <code>EntityManager</code> object
     * @param mgr <code>EntityManager</code> object being saved
     */
    public static synchronized void saveEntityMgrFactoryObject(EntityManager mgr)
    {
        // Null or already closed managers are never recorded. Saving the same manager again
        // replaces its entry, so each instance appears only once.
        if ( mgr != null && mgr.isOpen() ) {
            long timeStamp = System.currentTimeMillis();
            String stackTrace = BaseUtils.getStackTrace( null, 0, 10 );
            // Entry format is the save time in milliseconds, then "##", then the captured stack
            // trace.
            String callerInfo = timeStamp + "##" + stackTrace;//$NON-NLS-1
            entityMgrStackTraces.put( mgr, callerInfo );
        }

    }
    
    /**
     * <br><br>
     * Remove an <code>EntityManager</code> object without closing the object
     * @param mgr The <code>EntityManager</code> object being removed
     */
    public static synchronized void removeEntityMgrFactoryObject(EntityManager mgr)
    {

        // Removing a manager that was never saved, or null, leaves the map unchanged.
        entityMgrStackTraces.remove( mgr );

    }

    
    /**
     * <br><br>
     * Used to generate a diagnostic file for the base component.
     * @param diagObject DiagnosticObject being dumped to a file
     * @return Formatted string with diagnostic information formatted
     */
    public static synchronized String dumpToDiagnosticReport(DiagnosticObject diagObject)
    {
        // Instances go into a separate buffer because the total count is only known after the
        // loop, yet it must print before the list.
        StringBuffer report = new StringBuffer( 10000 );
        StringBuffer instances = new StringBuffer( 1000 );

        report.append( "\n" );
        report.append( "\n" );
        report.append( STACK_TRACE_ENTITY_MANAGER );
        report.append( "\n" );

        // Numbering starts at 0 and follows HashMap iteration order, not the order the managers
        // were saved.
        long i = 0;
        for (String value : entityMgrStackTraces.values())
        {
            instances.append( ENTITY_MANAGER_INSTANCE );
            instances.append( i );
            instances.append( "\n" );

            instances.append( value + "\n" );//$NON-NLS-1
            instances.append( "\n" );//$NON-NLS-1
            ++i;
        }

        report.append( TOTAL_NUMBER_ENTITY_MANAGERS );
        report.append( i );
        report.append( "\n" );
        report.append( "\n" );

        return report.toString() + instances.toString();
    }
    
    /**
     * <br><br>
     * Clean up the entity base manager
     */
    public static synchronized void clean()
    {
        // Replaces the map instead of clearing it. Managers saved earlier are dropped from
        // tracking without being closed.
        entityMgrStackTraces = new HashMap<EntityManager, String>();
    }

}
