package com.ibm.ensemble.local.am.recovery;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The AMRecoveryAction class is used to provide information about the virtual servers that
 * need to be managed (having their state changed) during a recovery action such as Automated
 * Shutdown or blade evacuation. The information provided in the object includes:
 * <ul>
 * <li>server system pool ID</li>
 * <li>member ID</li>
 * <li>state information about the virtual servers that are to be moved</li>
 * </ul>
 */
public class AMRecoveryAction 
{
	/**
	 * Standard copyright statement.
	 */
	private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * The logger prefix for logger statements for this package.
	 */
	private static final Logger LOGGER = Logger
			.getLogger("com.ibm.ensemble.local.am");
	private static final String CLASS = AMRecoveryAction.class.getName();

	private transient String ensembleId     = null;
	private transient String memberId        = null;
	private transient String recoveryActionString = null;
	private transient IPlacementService.MigrationMethod recoveryAction = null;
	private transient boolean isPending = false;
	/**
	 * The VSC ID of each Automate and Advise server, keyed by the same vsKey. Suspended/halted
	 * servers are never entered here. A key added under both policies keeps only the last VSC ID.
	 */
	private transient Hashtable<String, String> vscHashtable  = new Hashtable<String, String>(5);
	private transient Hashtable<String, String> automateHashtable = new Hashtable<String, String>(5);
	private transient Hashtable<String, String> adviseHashtable   = new Hashtable<String, String>(5);
	private transient Hashtable<String, String> susHaltHashtable   = new Hashtable<String, String>(5);
	/* displayNameHashtable contains the name of the VS. The name is not provided so this hash table 
		points to the VS display name held by SWO. */
	private transient Hashtable<String, String> displayNameHashtable   = new Hashtable<String, String>(5);
	/**
	 * This is the state that let's AM know that it has started obtaining the
	 * recovery actions for the virtual servers.
	 */
	public static final String STARTED = "STARTED";
	/**
	 * This is the state that let's AM know that the get recovery action for
	 * the virtual server was successful.
	 */
	public static final String SUCCESSFUL = "Successful";
	/**
	 * This is the state the that let's AM know that the get recover actions for
	 * the virtual server has fail or is in some way not successful.
	 */
	public static final String NOT_SUCCESSFUL = "NotSuccessful";
	/**
	 * This is the state that let's AM know that the get recovery action for 
	 * the virtual servers are waiting for ISD to get the customer override.
	 */
	public static final String WAITING_CUSTOMER = "WAITING_CUSTOMER";
	

    /**
     * Add an AutomationPolicy=Automate virtual server to the object.
     * AM is managing the recovery action for the virtual servers even though AutomationPolicy=Automate.
     * @param vsKey   Virtual server key, which is the TPM.OpenStack ID.
     * @param vsStatus state of the virtual server
     * @param vscId   VSC ID that the virtual servers belongs to
     */
    public void addAutomateVirtualServer(String vsKey, String vsStatus, String vscId )
    {
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASS, "addAutomateVirtualServer()", new Object[]{
                            "\n vsKey:              " + vsKey + "\n" +
                            " vsStatus:           " + vsStatus + "\n" +
                            " vscID:              " + vscId } );
        }
        // Hashtable rejects null keys and values, so vsKey, vsStatus and vscId must be non-null. A
        // repeated vsKey replaces its earlier status and VSC ID. If vscId is null the Automate
        // entry is already stored when the exception is thrown.
        automateHashtable.put( vsKey, vsStatus );
        vscHashtable.put( vsKey, vscId );
        // The display name is looked up at add time, so getDisplayName later only reads the cached
        // value.
        addDisplayName (vsKey);
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.exiting( CLASS, "addAutomateVirtualServer()" );
        }
    }

    /**
     * Add an AutomationPolicy=Advise virtual server to the object.
     * @param vsKey   Virtual server key, which is the TPM.OpenStack ID.
     * @param vsStatus state of the virtual server
     * @param vscId   VSC ID that the virtual servers belongs to
     */
    public void addAdviseVirtualServer(String vsKey, String vsStatus, String vscId)
    {
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASS, "addAdviseVirtualServer()", new Object[]{
                            "\n vsKey:              " + vsKey + "\n" +
                            " vsStatus:           " + vsStatus } );
        }
        adviseHashtable.put( vsKey, vsStatus );
        vscHashtable.put( vsKey, vscId );
        addDisplayName (vsKey);
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.exiting( CLASS, "addAdviseVirtualServer()" );
        }
    }

    /**
     * Add the suspended or halted virtual server that has no AutomationPolicy set.
     * @param vsKey   Virtual server key, which is the TPM.OpenStack ID.
     * @param vsStatus state of the virtual server
     */
    public void addSuspendHaltedVirtualServer(String vsKey, String vsStatus)
    {
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASS, "addSuspendHaltedVirtualServer()", new Object[]{
                            "\n vsKey:              " + vsKey + "\n" +
                            " vsStatus:           " + vsStatus } );
        }
        // Suspended/halted servers are kept apart from the Automate and Advise tables, so
        // getStatus, setStatus and the all-done checks never see them.
        susHaltHashtable.put( vsKey, vsStatus );
        addDisplayName (vsKey);
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.exiting( CLASS, "addSuspendHaltedVirtualServer()" );
        }
    }
    /**
     * Look up the displayName for the virtual server ID received. In ISD, the display name for a VS comes from SWO.
     * 
     * @param vsOID Virtual server ID 
     */
    private void addDisplayName (String vsOID )  
    {
    	try
    	{
    		//get the SWO VS object corresponding to VS ID 
    		//get the name of the VS 
    		long longId =Long.parseLong(vsOID);
    		// The key must parse as a decimal long, e.g. "4021". Any other key throws
    		// NumberFormatException, which the catch below absorbs, so that server gets no display
    		// name.
    		IManageableElement me = DirectorUtils.getME(longId);
    		String displayName = DirectorUtils.getName(me);
    		
			// A null name makes Hashtable.put throw, which is also absorbed. Any earlier name for
			// this key then stays, since nothing ever replaces this table, not even cleanUp.
			displayNameHashtable.put( vsOID, displayName );
			if ( LOGGER.isLoggable( Level.FINEST ) ) {
				LOGGER.log( Level.FINEST,  CLASS + ".addDisplayName() OID = " + vsOID + ". Display Name = " + displayName );
			}
		}
		catch (Exception e)
		{
			// Lookup failures are logged only at FINEST and never reach the caller, so adding a
			// server always succeeds whatever the name lookup does.
			if ( LOGGER.isLoggable( Level.FINEST ) ) {
				LOGGER.log( Level.FINEST,  CLASS + ".addDisplayName() job log processing caught exception: " +e );
			}
		}
    }
    
    /**
     * Returns null when the key was never added or its name lookup failed. A null vsOID throws,
     * because Hashtable does not accept null keys.
     */
    public String getDisplayName(String vsOID)
    {
    	String ret = displayNameHashtable.get(vsOID);
		if ( LOGGER.isLoggable( Level.FINEST ) ) {
			LOGGER.log( Level.FINEST,  CLASS + ".getDisplayName() OID = " + vsOID + ". Display Name = " + ret );
		}
    	return ret;
    }

    /**
     * This method will take in a virtualServerID and look it up in the AutomationPolicy=Automate
     * hashtable. If it cannot be found there, it is looked up in the AutomationPolicy=Advise
     * hashtable.
     * @param vs virtual server key, which is the TPM.OpenStack ID.
     * @return the state of the virtual server, or null if neither list contains it
     */
    public String getStatus(String vs )
    {
    	// A key in both tables reports its Automate status. A null vs throws instead of returning
    	// null.
    	String status = automateHashtable.get( vs );
		
		if ( status == null )
			status = adviseHashtable.get( vs );
		
		return status;
    }

    /**
     * This method will take in a virtualServerID and state value and set the automateList or
     * adviseList for the virtual server with the appropriate status.
     * @param vsSet   Virtual server key, which is the TPM.OpenStack ID on a cluster.
     * @param vsStatus state of the virtual server
     */
    public void setStatus(Set<String> vsSet, String vsStatus)
    {
        // toString builds the full dump, so it runs only when FINER is enabled.
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASS, "setStatus()",new Object[]{
                            "\n vsStatus:           " + vsStatus,
                            "\n AMRecoveryAction:   " + toString() } );
        }
        // Only keys already present are updated; a key in neither table is ignored and never
        // added. A key in both tables gets the new status in both. An empty set changes nothing.
        for (String vsKey : vsSet )
        {
            /**
             * See if the state is in AutomationPolicy=Automate list. If
             * it is then update it with the new status.
             */
            boolean processRequest = true;

            if ( !automateHashtable.isEmpty() )
            {
                String value = automateHashtable.get( vsKey );
                if ( value != null )
                {
                    if ( LOGGER.isLoggable( Level.FINEST ) ) {
                        LOGGER.log( Level.FINEST, CLASS + "." +
                                    "setStatus()" + "\n" +
                                    VirtualSystemCollection.AUTOMATE + "\n" +
                                    " vsKey:              " + vsKey + "\n" +
                                    " vsStatus:           " + vsStatus );
                    }
                    // Replacing the value of a key already present is not a structural change to
                    // the Hashtable, so this loop still works when vsSet is the key set from
                    // getAutomateVirtualServer or getAdviseVirtualServer.
                    automateHashtable.put( vsKey, vsStatus );
                }
            }
            /**
             * See if the vs is in AutomationPolicy=Advise list. If
             * it is then update it with the new status.
             */
            if ( processRequest && !adviseHashtable.isEmpty() )
            {
                String value = adviseHashtable.get( vsKey );
                if ( value != null )
                {
                    if ( LOGGER.isLoggable( Level.FINEST ) ) {
                        LOGGER.log( Level.FINEST, CLASS + "." +
                                    "setStatus()" + "\n" +
                                    VirtualSystemCollection.ADVISE + "\n" +
                                    " vsKey:              " + vsKey + "\n" +
                                    " vsStatus:           " + vsStatus );
                    }
                    adviseHashtable.put( vsKey, vsStatus );
                }
            }
        }
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.exiting( CLASS,  "setStatus()" +"\n AMRecoveryAction:   " + toString()  );
        }
    }

    /**
     * Get the Set of the AutomationPolicy=Advise virtual servers
     * @return Set Set of virtual servers for an cluster.
     */
    public Set<String> getAdviseVirtualServer()
    {
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASS, "getAdviseVirtualServer()" );
        }	    	
        // The returned set is a live view of the current Advise table, so later adds and removals
        // show through it, and removing from it removes from the table. cleanUp and cleanUpAdvise
        // swap in a new table rather than clearing, so a set fetched before them keeps the old
        // entries.
        Set<String> set = adviseHashtable.keySet();
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASS, "getAdviseVirtualServer()" );
        }
        return set;
    }

    /**
     * Get the Set of the AutomationPolicy=Automate virtual servers
     * @return Set Set of virtual servers for an cluster.
     */
    public Set<String> getAutomateVirtualServer()
    {
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASS, "getAutomateVirtualServer" );
        }
        Set<String> set = automateHashtable.keySet();
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASS, "getAutomateVirtualServer" );
        }
        return set;
    }

    /**
     * Remove the given virtual server from the AutomationPolicy=Advise list.
     * @param vsKey virtual server ID which is the TPM openStack ID
     */
    public void removeAdviseVirtualServer(String vsKey)
    {
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASS, "removeAdviseVirtualServer()",
            				new Object[]{"\n vsKey:              " + vsKey});
        }
        // Removing an absent key does nothing. The VSC ID and display name of the server are kept.
        adviseHashtable.remove( vsKey );
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASS, "removeAdviseVirtualServer()"  );
        }
    }

    /**
     * Is the AdviseList and the AutomateList empty.
     * @return true if both list are empty. If any or both are not empty then it is false
     */
    public boolean isEmpty()
    {
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.entering( CLASS, "isEmpty()" );
        }
        // The suspended/halted list is not counted, so an object holding only suspended/halted
        // servers reports empty.
        boolean empty = true;
        boolean emptyAutomate = automateHashtable.isEmpty();
        boolean emptyAdvise = adviseHashtable.isEmpty();
        if ( !emptyAutomate || !emptyAdvise )
        {
            empty = false;
        }
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            String result = "\n empty:              " + empty + "\n" +
                    " emptyAutomate:      " + emptyAutomate +"\n" +
                    " emptyAdvise:        " + emptyAdvise + "\n";
            LOGGER.exiting( CLASS, "isEmpty()"  + result);
        }
        return empty;
    }

    /**
     * Is the AutomateList empty.
     * @return true if the list is empty, otherwise false
     */
    public boolean isEmptyAutomateVirtualServer()
    {
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.entering( CLASS, "isEmptyAutomateVirtualServer()" );
        }
        boolean emptyAutomate = automateHashtable.isEmpty();
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.exiting( CLASS, "isEmptyAutomateVirtualServer()" +
                    "\n emptyAutomate:      " + emptyAutomate );
        }
        return emptyAutomate;
    }

    /**
     * Is the AdviseList empty.
     * @return true if the list is empty, otherwise false
     */
    public boolean isEmptyAdviseVirtualServer()
    {
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.entering( CLASS, "isEmptyAdviseVirtualServer()" );
        }
        boolean emptyAdvise = adviseHashtable.isEmpty();
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.exiting( CLASS, "isEmptyAdviseVirtualServer()" +
                    "\n emptyAdvise:        " + emptyAdvise );
        }
        return emptyAdvise;
    }

    /**
     * Is the suspend halted list empty.
     * @return true if list is empty. If not empty then returns false
     */
    public boolean isEmptySuspendHaltedVirtualServer()
    {
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.entering( CLASS, "isEmptySuspendHaltedVirtualServer()" );
        }
        boolean emptySusHalt = susHaltHashtable.isEmpty();
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.exiting( CLASS, "isEmptySuspendHaltedVirtualServer()" +
                    "\n emptySusHalt:       " + emptySusHalt );
        }
        return emptySusHalt;
    }

    /**
     * Are all the virtual servers on the AutomationPolicy=Automate done, i.e. do the
     * suspend
     * @return false if any of the virtual server is at Started. If none at Started return true
     */
    public boolean isAutomateVirtualServerAllDone()
    {
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.entering( CLASS, "isAutomateVirtualServerAllDone()" );
        }
        boolean allDone = true;
        if ( !automateHashtable.isEmpty() ) {
            Enumeration<?> keys = automateHashtable.keys();
            while ( keys.hasMoreElements() ) {
                String virtualServerID = (String) keys.nextElement();
                String status = automateHashtable.get( virtualServerID );
                // Any status other than STARTED counts as done, including NotSuccessful and
                // WAITING_CUSTOMER. An empty table is done. The status cannot be null because
                // Hashtable does not store null values.
                if( status.equals( STARTED ) ) {
                    allDone = false;
                }
            }
        }
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.exiting( CLASS, "isAutomateVirtualServerAllDone()" +
                    "\n allDone:            " + allDone );
        }
        return allDone;
    }

    /**
     * Are all the virtual servers on the AutomationPolicy=Advise done, i.e. do the
     * suspend
     * @return false if any of the virtual server is at Started or waiting for the customer,
     *         otherwise true
     */
    public boolean isAdviseVirtualServerAllDone()
    {
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.entering( CLASS, "isAdviseVirtualServerAllDone()" );
        }
        boolean allDone = true;
        if ( !adviseHashtable.isEmpty()  )
        {
            Enumeration<?> keys = adviseHashtable.keys();
            while ( keys.hasMoreElements() )
            {
                String virtualServerID = (String) keys.nextElement();
                // Advise entries count as not done while STARTED or WAITING_CUSTOMER. Successful,
                // NotSuccessful or any other string counts as done.
                String status = adviseHashtable.get( virtualServerID );
                /**
                 * TODO it could be STARTED which is a state that we do not set or it could be
                 * the state we set and that is WAITING_CUSTOMER. Not sure if both states
                 * should keep this in limbo until it completes. This is what is being done with
                 * the code below.
                 */
                if( status.equals( WAITING_CUSTOMER )   ||
                    status.equals( STARTED)
                  )
                {
                    allDone = false;
                }
            }
        }
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.exiting( CLASS, "isAdviseVirtualServerAllDone()" +
                    "\n allDone:            " + allDone );
        }
        return allDone;
    }

    /**
     * Check to see if all the recovery actions are done so that AM can remove the entry.
     * @return boolean true if all processing's for the recovery action is complete.
     */
    public boolean isRecoveryActionAllDone()
    {
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            LOGGER.entering( CLASS, "isRecoveryActionAllDone()" );
        }
        boolean allDone = true;
        boolean automateAllDone = true;
        boolean adviseAllDone = true;
        // Both checks always run, so both FINER traces appear even when Automate is not done. The
        // result is automateAllDone && adviseAllDone, e.g. true and false gives false.
        automateAllDone = this.isAutomateVirtualServerAllDone();
        allDone = automateAllDone;
        adviseAllDone = this.isAdviseVirtualServerAllDone();
        /**
         * If the automateAllDone is true then it is whatever is in the
         * adviseAllDone. If automateAllDone is false then return false.
         */
        if ( automateAllDone ) {
            allDone = adviseAllDone;
        }
        if ( LOGGER.isLoggable( Level.FINER ) )
        {
            String result =
                    "\n allDone:            " + allDone + "\n" +
                    " automateAllDone:    " + automateAllDone + "\n" +
                    " adviseAllDone:      " + adviseAllDone +"\n";
            LOGGER.exiting( CLASS, "isRecoveryActionAllDone()" +
                    result );
        }
        return allDone;
    }

    public String getEnsembleId()
    {
        return ensembleId ;
    }

    public void setEnsembleId(String id)
    {
        ensembleId = id ;
    }

    public String getVscId(String vsId)
    {
        return vscHashtable.get(vsId);
    }

    public String getMemberId()
    {
        return memberId ;
    }

    public void setMemberId(String id)
    {
        memberId = id ;
    }

    public String getRecoveryActionString()
    {
        return recoveryActionString ;
    }

    public void setRecoveryActionString(String action)
    {
        recoveryActionString  = action ;
    }

    public IPlacementService.MigrationMethod getRecoveryAction()
    {
        return recoveryAction ;
    }

    public boolean getPending()
    {
        return isPending ;
    }

    public void setPending( boolean newValue )
    {
        isPending = newValue ;
    }

    public void setRecoveryAction(String action)
    {
        // A null action throws. The match is exact and case-sensitive. Any string other than
        // "remoteRestart" or "evacuate" leaves both recoveryAction and recoveryActionString as
        // they were.
        if( action.equals( "remoteRestart" ) )
        {
            recoveryAction = IPlacementService.MigrationMethod.REMOTE_RESTART;
            setRecoveryActionString( IPlacementService.MigrationMethod.REMOTE_RESTART.toString());
        }
        else if ( action.equals( "evacuate" ) )
        {
            // "evacuate" maps to live migration, not to a restart.
            recoveryAction = IPlacementService.MigrationMethod.LIVE_MIGRATION;
            setRecoveryActionString( IPlacementService.MigrationMethod.LIVE_MIGRATION.toString());
        }
    }

    /**
     * Set the references to the hashtables to empty hashtables so that the old contents of
     * the hashtable can be garbage collected by the garbage collector. This is to be used
     * when using this recovery action object on another seek ensemble background job.
     */
    public void cleanUp()
    {
        // Only the four server tables are replaced. displayNameHashtable, ensembleId, memberId,
        // the recovery action and isPending keep their values for the next use of this object.
        vscHashtable       = new Hashtable<String, String>(1);
        automateHashtable  = new Hashtable<String, String>(1);
        adviseHashtable    = new Hashtable<String, String>(1);
        susHaltHashtable   = new Hashtable<String, String>(1);
    }

    public void cleanUpAdvise()
    {
        if ( LOGGER.isLoggable( Level.INFO ) ) {
            LOGGER.log( Level.INFO ,CLASS + "." + "cleanUpAdvise()" + "\n" +
                    " adviseHashTable:    " + adviseHashtable.toString() );
        }
        // Only the Advise statuses are dropped. VSC IDs and display names of those servers stay in
        // their tables.
        adviseHashtable   = new Hashtable<String, String>(1);
    }

    /**
     * Returns all the fields and contents of the object as a formatted text string.
     * Exceptions thrown while getting field contents is returned with the
     * field name and exception .toString output.
     * @return String content of the object
     */
    @Override
    public String toString()
    {
        // The suspended/halted list and display names are left out here. dumpToDiagnosticReport
        // includes the suspended/halted list.
        StringBuffer buff = new StringBuffer(1000);
        buff.append(  "\n" );
        buff.append(  ">>> start " );
        buff.append(  "AMRecoveryAction");
        buff.append(  "\n" );
        buff.append(  " systemPoolId:       " );
        buff.append(  ensembleId );
        buff.append(  "\n" );
        buff.append(  " memberId:           " );
        buff.append(  memberId );
        buff.append(  "\n" );
        buff.append(  " recoveryAction:     " );
        buff.append(  recoveryAction );
        buff.append(  "\n" );
        buff.append(  " isPending:          " );
        buff.append(  isPending );
        boolean found = false;
        // Each list has its own try, so a failure while listing one table still lets the next one
        // print. found is reset between lists so each gets its own "No virtual servers" line.
        try
        {
            buff.append(  "\n" );
            buff.append(  " List of virtual servers for AutomationPolicy=Automate" );
            Enumeration<?> keys = automateHashtable.keys();
            while ( keys.hasMoreElements() )
            {
                String vsKey   = (String) keys.nextElement();
                Object vsValue = automateHashtable.get(vsKey);
                // A server added without a VSC entry prints its VSC ID as "null".
                String vscId   = getVscId(vsKey);
                buff.append(  "\n" );
                buff.append(  BaseUtils.padRight( " virtualServerID:    " + vsKey, 40 ) );
                buff.append(  BaseUtils.padRight(" vsState:            " + vsValue, 40) );
                buff.append(  " vscID:              " );
                buff.append(  vscId);
                found = true;
            }
        }
        catch( Exception e )
        {
            buff.append(  "\n" );
            buff.append(  " Exception encountered getting properties. " );
            buff.append(  " exception:          " );
            buff.append(  e );
        }
        if ( !found )
        {
            buff.append(  "\n" );
            buff.append(  " No virtual servers found on Automate list. " );
        }
        found = false;
        try
        {
            buff.append(  "\n" );
            buff.append(  " List of virtual servers for AutomationPolicy=Advise " );
            Enumeration<?> keys = adviseHashtable.keys();
            while ( keys.hasMoreElements() )
            {
                String vsKey   = (String) keys.nextElement();
                Object vsValue = adviseHashtable.get( vsKey );
                String vscId   = getVscId(vsKey);
                buff.append(  "\n" );
                buff.append(  BaseUtils.padRight( " virtualServerID:    " + vsKey, 40 ));
                buff.append(  BaseUtils.padRight(" vsState:            " + vsValue, 40) );
                buff.append(  " vscID:              " );
                buff.append(  vscId);
                found = true;
            }
        }
        catch( Exception e )
        {
            buff.append(  "\n" );
            buff.append(  " Exception encountered getting properties. " );
            buff.append(  " exception:          " );
            buff.append(  e );
        }
        if ( !found )
        {
            buff.append(  "\n" );
            buff.append(  " No virtual servers found on Advise list. " );
        }
        buff.append(  "\n" );
        buff.append(  "<<< end " );
        buff.append(  "AMRecoveryAction");
        buff.append(  "\n" );
        return buff.toString();
    }

    /**
     * Returns all the fields and contents of the object as a formatted text string in a format
     * acceptable to be used by the the Diagnostic Report.
     * Exceptions thrown while getting field contents is returned with the
     * field name and exception .toString output.
     * @return String content of the object
     * @throws LocalEnsembleException 
     */
    public String dumpToDiagnosticReport() throws LocalEnsembleException
    {
        // Same content as toString plus the suspended/halted list, indented for the Diagnostic
        // Report.
        StringBuffer buff = new StringBuffer(2000);
        boolean found = false;
        buff.append(  "\n" );
        buff.append(  "  " );
        buff.append(  " ServerSystemPoolID:  " );
        buff.append(  ensembleId );
        buff.append(  "\n" );
        buff.append(  "  " );
        buff.append(  " MemberID:            " );
        buff.append(  memberId );
        buff.append(  "\n" );
        buff.append(  "  " );
        buff.append(  " RecoveryAction:      " );
        buff.append(  recoveryAction );
        buff.append(  "\n" );
        buff.append(  "  " );
        buff.append(  " IsPending:           " );
        buff.append(  isPending );
        try
        {
            buff.append(  "\n" );
            buff.append(  "  " );
            buff.append(  " List of virtual servers for AutomationPolicy=Automate" );
            Enumeration<?> keys = automateHashtable.keys();
            while ( keys.hasMoreElements() )
            {
                String vsKey   = (String) keys.nextElement();
                Object vsValue = automateHashtable.get(vsKey);
                String vscId   = getVscId(vsKey);
                buff.append(  "\n" );
                buff.append(  "    " );
                buff.append(  BaseUtils.padRight( " virtualServerID:    " + vsKey, 40 ) );
                buff.append(  BaseUtils.padRight(" vsState:            " + vsValue, 40 ) );
                buff.append(  " vscID:              " );
                buff.append(  vscId);
                found = true;
            }
        }
        catch( Exception e )
        {
            buff.append(  "\n" );
            buff.append(  "    " );
            buff.append(  " exception:          " );
            buff.append(  e );
        }
        if ( !found )
        {
            buff.append(  "\n" );
            buff.append(  "    " );
            buff.append(  " No virtual servers found on Automate list. " );
        }
        found = false;
        try
        {
            buff.append(  "\n" );
            buff.append(  "  " );
            buff.append(  " List of virtual servers for AutomationPolicy=Advise " );
            Enumeration<?> keys = adviseHashtable.keys();
            while ( keys.hasMoreElements() )
            {
                String vsKey   = (String) keys.nextElement();
                Object vsValue = adviseHashtable.get( vsKey );
                String vscId   = getVscId(vsKey);
                buff.append(  "\n" );
                buff.append(  "    " );
                buff.append(  BaseUtils.padRight( " virtualServerID:    " + vsKey, 40 ) );
                buff.append(  BaseUtils.padRight(" vsState:            " + vsValue, 40 ) );
                buff.append(  " vscID:              " );
                buff.append(  vscId);
                found = true;
            }
        }
        catch( Exception e )
        {
            buff.append(  "\n" );
            buff.append(  "    " );
            buff.append(  " exception:          " );
            buff.append(  e );
        }
        if ( !found )
        {
            buff.append(  "\n" );
            buff.append(  "    " );
            buff.append(  " No virtual servers found on Advise list. " );
        }
        // Suspended/halted servers have no VSC ID, so only key and state are printed.
        found = false;
        try
        {
            buff.append(  "\n" );
            buff.append(  "  " );
            buff.append(  " List of virtual servers suspended/halted that are NOT being moved " );
            Enumeration<?> keys = susHaltHashtable.keys();
            while ( keys.hasMoreElements() )
            {
                String vsKey        = (String) keys.nextElement();
                Object vsValue      = susHaltHashtable.get( vsKey );
                buff.append(  "\n" );
                buff.append(  "    " );
                buff.append(  BaseUtils.padRight( " virtualServerID:    " + vsKey, 40 ) );
                buff.append(  BaseUtils.padRight(" vsState:            " + vsValue, 40 ) );
                found = true;
            }
        }
        catch( Exception e )
        {
            buff.append(  "\n" );
            buff.append(  "    " );
            buff.append(  " exception:          " );
            buff.append(  e );
        }
        if ( !found )
        {
            buff.append(  "\n" );
            buff.append(  "    " );
            buff.append(  " No virtual servers found on suspend/halted list. " );
        }
        return buff.toString();
    }
    
    
    /**
     * The suspended/halted list is read from this object, but display names come from ara. The job
     * is cast to JobImpl. Any other type throws ClassCastException, which the catch turns into a
     * severe log entry and the listing stops. An empty list logs nothing, not even the header.
     */
    public void displaySuspendHaltedVirtualServers (AMRecoveryAction ara, IJob job ) 
    {

        boolean showHeader = true;
        StringBuffer buff = new StringBuffer(2000);

        try
        {
        	Enumeration<?> keys = susHaltHashtable.keys();
        	while ( keys.hasMoreElements() )
        	{
        		String vsKey        = (String) keys.nextElement();
        		Object vsValue      = susHaltHashtable.get( vsKey );
        		// The header is logged once, just before the first suspended/halted server.
        		if ( showHeader ) 
        		{
        			String message = 
        					BaseLocales.getString( "SUSPEND_HALTED_NOT_MOVED" );
        			((JobImpl) job).logMessage(message, 200 );
        			showHeader =false;
        			buff.append( message );
        		}
        		
        		// Without a display name the line reads "Virtual server: <key> State: <state>."
        		String name = "Virtual server: " + vsKey;
        		if ( vsKey != null ) {
        			String vsName = ara.getDisplayName(vsKey);
        			if (vsName != null ) {
        				name = vsName + " (" + vsKey + ")";
        			}
        		}
        		String state = " State: " + vsValue;
        		String message = name + state + ".";
        		((JobImpl) job).logMessage(message, 200 );
        		buff.append( message );
        	}
        }
        catch( Exception e )
        {
            // The severe entry is written only when SEVERE is loggable for this logger.
            if ( LOGGER.isLoggable( Level.SEVERE ) ) {
                ErrorLog.logSevereMessage(" exception:          ".trim() + e.toString()
                        , e, LOGGER );
            }
        }

        if ( LOGGER.isLoggable( Level.FINEST ) ) {
            LOGGER.log( Level.FINEST, CLASS + "."
                    + "obtainRecoveryActionProcessVSC()" + "\n"
                    + buff.toString());
        }

    }
}
