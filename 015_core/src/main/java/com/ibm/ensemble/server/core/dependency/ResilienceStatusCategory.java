/*
 * Supplies the status category SYSTEMPOOL_RESILIENCE_CATEGORY and its nine ResilienceStatusSet
 * members, which the overridden createStatusSets returns. Each set is built by
 * createResilienceStatusSet, which turns a set id into _NAME and _DESC message keys and gives the
 * set this category's sort weight and id. The list of sets is filled on the first call and
 * returned as it is on later calls. getBundle loads the EMErrorMessages resource bundle for a
 * locale and returns null when it cannot be found.
 */
package com.ibm.ensemble.server.core.dependency;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.EMLocales;
import com.ibm.ensemble.server.core.nls.EMMRI;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.kernel.status.DefaultStatusCategory;
import com.ibm.usmi.services.status.IStatusSet;

import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Default system pool status category for zEnsemble extension base content
 */
public class ResilienceStatusCategory extends DefaultStatusCategory
{
    
    /**
     *  Serial Version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Class name given to the logger, so entering, exiting and logp records name this class.
     */
    private static final String CLASS = ResilienceStatusCategory.class.getName();
    
    /**
     * sort weight of this status category
     */
    private static final int SORT_WEIGHT = 21;
    
    /**
     * Used to obtain log/trace configuration
     */
    private static Logger m_logger = Activator.getLogger();
    
    /**
     * List of resilience status sets that belong to this category
     */
    private final List<IStatusSet> m_statusSets = new Vector<IStatusSet>();
    
    /**
     * This method returns an instance of ResilienceStatusSet.
     * 
     * @param statusSetSeverity status set severity
     * @param id status set identifier
     * @return instance of ResilienceStatusSet.
     */
    protected ResilienceStatusSet constructStatusSet( int statusSetSeverity, String id )
    {
        // Passes the id as both the description and name keys, with no task and no parameters.
        // Unlike createResilienceStatusSet, it does not map the id to a message key.
        return new ResilienceStatusSet( statusSetSeverity,
                                getSortWeight(), 
                                id, 
                                getCategoryID(),
                                null,
                                id,
                                id,
                                null, 
                                null );
    }
    
    
    // ------------------------------ BEGIN IStatusCategoy IMPLEMENTATION ---------------------------------
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected List<IStatusSet> createStatusSets()
    {
        final String METHOD = "createStatusSets"; //$NON-NLS-1$
        m_logger.entering( CLASS, METHOD );
        // The list also acts as the done flag: it is filled only while empty, so later calls
        // return the same list object with the same nine entries instead of adding duplicates.
        if ( m_statusSets.isEmpty() )
        {
            if ( m_logger.isLoggable( Level.FINE ) )
            { 
                m_logger.logp( Level.FINE, CLASS, METHOD, 
                               "Populating member status sets of this category: " + getCategoryID() );
            }
            try
            { 
                // Sets are added in a fixed order, which becomes the order of the returned list;
                // the second argument is the severity given to that set.
                m_statusSets.add( createResilienceStatusSet("notInCompliance", 
                                                            3 ));
                m_statusSets.add( createResilienceStatusSet("recoveryStarted", 
                                                            4 ));
                m_statusSets.add( createResilienceStatusSet("recoveryFailed", 
                                                            3 ));
                m_statusSets.add( createResilienceStatusSet("recoverCompleted", 
                                                            4 ));
                m_statusSets.add( createResilienceStatusSet("confirmationPending", 
                                                            3 ));
                m_statusSets.add( createResilienceStatusSet("confirmationTimedout", 
                                                            4 ));
                m_statusSets.add( createResilienceStatusSet("relocationStarted", 
                                                            4 ));
                m_statusSets.add( createResilienceStatusSet("relocationCompleted", 
                                                            4 ));
                m_statusSets.add( createResilienceStatusSet("relocationFailed", 
                                                            3 ));
                
            }
            catch( Exception e )
            { 
                // If a creation throws partway, the sets added before it stay in the list, so the
                // next call finds the list non-empty and returns only those.
                m_logger.logp( Level.INFO, CLASS, METHOD,  "Failed to create the status sets for the " + getCategoryID() 
                               + " category: ", e );
                throw new EMException( "ERROR_RESILIENCE_CREATE", e );
            }
        }
        // Returns the internal list itself, so any change a caller makes to it changes this
        // category's sets.
        m_logger.exiting( CLASS, METHOD, m_statusSets );
        return m_statusSets;
    }


    /**
     * 
     * @param locale paramater specifies the locale for the bundle that gets returned
     * @return resource bundle with all the zensemble manager labels within it
     */
    protected ResourceBundle getBundle( Locale locale ) throws EMException
    {
        // Starts null and stays null when the bundle is missing, so callers must handle a null
        // return.
        ResourceBundle bundle = null;
        try
        {
            // The bundle is found through the class loader of EMLocales, with ResourceBundle's
            // usual fallback from the given locale to less specific ones.
            bundle = ResourceBundle.getBundle( "com.ibm.ensemble.server.core.api.EMErrorMessages", 
                                               locale, 
                                               EMLocales.class.getClassLoader() );
        }
        catch( MissingResourceException e )
        {
            // Only a missing bundle is caught and logged at WARNING; other failures, such as a
            // null locale, pass to the caller.
            m_logger.logp(Level.WARNING, CLASS, "getBundle",  
                          "The resource bundle for ensemble manager is unavailable.  " +
                          "The status category will not translate the extension labels.",  
                          e );           
        }              
        return bundle;
    }


    /**
     * {@inheritDoc}
     */
    public String getCategoryID()
    {
        // createResilienceStatusSet writes the same literal into every set, so changing the id
        // here does not change the id those sets carry.
        return "SYSTEMPOOL_RESILIENCE_CATEGORY";
    }


    /** 
    * {@inheritDoc}
    */
   public int getSortWeight()
   {
       // The same value is passed into each status set built here, so the sets sort with the
       // category's weight.
       return SORT_WEIGHT;
   }
   
   /**
    * Passes the message keys for the name and description, so the text is resolved later in
    * each caller's locale.
    */
   private ResilienceStatusSet createResilienceStatusSet( String statusSetId, int severity )
   {
       // Each id maps to a message key base. For example, recoveryFailed gives
       // STATUS_SET_RECOVERY_FAILED, so the set gets STATUS_SET_RECOVERY_FAILED_DESC and
       // STATUS_SET_RECOVERY_FAILED_NAME. An id outside the chain leaves msgId null, and the
       // concatenation then yields null_DESC and null_NAME.
       String msgId = null;
       if( "notInCompliance".equals( statusSetId ) ){
           msgId = "STATUS_SET_NOT_IN_COMPLIANCE"; 
       }else if ( "recoveryStarted".equals(statusSetId) ){
           msgId = "STATUS_SET_RECOVERY_STARTED";
       }else if (  "recoveryFailed".equals(statusSetId) ){
           msgId = "STATUS_SET_RECOVERY_FAILED";
       }else if ( "recoverCompleted".equals(statusSetId) ){
           msgId = "STATUS_SET_RECOVERY_COMPLETED";
       }else if ( "confirmationPending".equals(statusSetId) ){
           msgId = "STATUS_SET_PLAN_CONFIRM_PENDING";
       }else if ( "confirmationTimedout".equals(statusSetId) ){
           msgId = "STATUS_SET_PLAN_CONFIRM_TIMEOUT";
       }else if ( "relocationStarted".equals(statusSetId) ){
           msgId = "STATUS_SET_RELOCATION_STARTED";
       }else if ( "relocationCompleted".equals(statusSetId) ){
           msgId = "STATUS_SET_RELOCATION_COMPLETED";
       }else if ( "relocationFailed".equals(statusSetId) ){
           msgId = "STATUS_SET_RELOCATION_FAILED";
       }
       // The category id is written as a literal rather than taken from getCategoryID. The
       // severity comes from the caller, while the sort weight is always this category's.
       return new ResilienceStatusSet( severity,
                                 getSortWeight(),
                                 statusSetId,
                                 "SYSTEMPOOL_RESILIENCE_CATEGORY",
                                 null, // no corresponding task
                                 msgId + "_DESC",
                                 msgId + "_NAME",
                                 null,
                                 null );
   }
}
