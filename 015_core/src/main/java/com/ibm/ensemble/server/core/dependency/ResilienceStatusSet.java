package com.ibm.ensemble.server.core.dependency;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.usmi.kernel.status.DefaultStatusSet;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.status.IStatusEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class extends the DefaultStatusSet class
 */
public class ResilienceStatusSet extends DefaultStatusSet
{

    private static final String CLASS = ResilienceStatusSet.class.getName();
    
    /**
     * Used to obtain log/trace configuration
     */
    private static Logger m_logger = Activator.getLogger();
    
    /**
     * Constructs an instance of System pool extension status set.
     * 
     * @param severity the severity of this status set
     * @param sortWeight weight at which this status set is sorted
     * @param statusSetId status set identifier
     * @param statusCategoryId status category identifier
     * @param taskId task identifier
     * @param descriptionKey the key for the default description
     * @param nameKey the key for the default name
     * @param descriptionParams the parameters used for processing the default description
     * @param nameParams the parameters used for processing the default name
     */
    public ResilienceStatusSet( int severity, int sortWeight, String statusSetId,
                                   String statusCategoryId, String taskId, String descriptionKey,
                                   String nameKey, Object[] descriptionParams, Object[] nameParams )
    {
        super( severity, sortWeight, statusSetId, statusCategoryId, taskId, descriptionKey,
               nameKey, descriptionParams, nameParams );
    }


    /**
     * Adds the given status entry to this status set, unless its manageable element is not a
     * system pool.
     * 
     * @param entry the status entry object to be added, if it is not already contained in the list,
     *            then it will be added to this status set
     * @param addToDataModel if true this status set will create a new DMO for the status set entry
     *            and add it to the data model, if false a DMO will not be created or added to the
     *            data model
     */
    @Override
    protected void addEntry( IStatusEntry entry, boolean addToDataModel )
    {
        final String METHOD = "addEntry"; //$NON-NLS-1$
        // Null entries are ignored silently. This also guarantees that isFiltered never receives
        // null.
        if ( entry == null )
            return;

        // Only entries whose manageable element is a system pool reach the parent's addEntry. All
        // other entries are dropped and logged only at FINE.
        if ( !isFiltered( entry ) )
        {
            if ( m_logger.isLoggable( Level.FINE ) )
            {
                m_logger.logp( Level.FINE, CLASS, METHOD, "Adding status entry: "
                                                          + entry.getEntryId() );
            }
            super.addEntry( entry, addToDataModel );
        }
        else
        {
            if ( m_logger.isLoggable( Level.FINE ) )
            {
                m_logger.logp( Level.FINE, CLASS, METHOD, "Skipping status entry, "
                                                          + "it is not supported by this status set: "
                                                          + entry.getEntryId() );
            }
        }
    }


    /**
     * Returns true if the manageable element of the given status entry is missing or is not a
     * system pool.
     * 
     * @param entry status entry to test
     * @return true if the manageable element of the given status entry is missing or is not a
     *         system pool; false, otherwise.
     */
    private boolean isFiltered( IStatusEntry entry )
    {
        final String METHOD = "isFiltered"; //$NON-NLS-1$
        // Dereferences entry without a check, relying on addEntry having already rejected null.
        m_logger.entering( CLASS, METHOD, entry.getEntryId() );
        IManageableElement me = entry.getManageableElement();
        if ( m_logger.isLoggable( Level.FINE ) )
        {
            m_logger.logp( Level.FINE, CLASS, METHOD, "Validating element for system pool status: "
                                                      + me );
        }
        // An entry with no manageable element is filtered out. The resource type must equal
        // "SystemPool" exactly, with matching case.
        boolean isFiltered = ( ( me == null ) || !"SystemPool".equals( me.getResourceType() ) );
        m_logger.exiting( CLASS, METHOD, Boolean.valueOf( isFiltered ) );
        return isFiltered;
    }
}
