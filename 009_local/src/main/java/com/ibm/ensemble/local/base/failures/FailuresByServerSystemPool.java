package com.ibm.ensemble.local.base.failures;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Pool of the failuresByHost objects.
 *
 */
public class FailuresByServerSystemPool
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-0000-000000\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    private static final String CLASS = FailuresByServerSystemPool.class.getName();

    private transient String ensembleId = null;

    private int key = 0;
    private static int tableSize = 10;

    /**
     * Both tables belong to this pool, so each ensembleId keeps its own hosts and actions.
     */
    private transient Hashtable<String, FailuresByHost> failuresByHost = new Hashtable<String, FailuresByHost>();
    private transient Hashtable<Integer, FailuresByHost> actionsByHost = new Hashtable<Integer, FailuresByHost>();

    /**
     * Constructor
     *
     */
    public FailuresByServerSystemPool(String ensembleId)
    {
        this.ensembleId = ensembleId;
    }

    /**
     *
     * This is used to retrieve the object from the pool, creating it if needed
     *
     */
    public FailuresByHost get(String hostId)
    {
        // The first request for a hostId creates and stores the entry. Later requests return that
        // same object, so failures recorded through it accumulate.
        FailuresByHost fhost;
        synchronized (failuresByHost)
        {
        fhost = failuresByHost.get(hostId);

        if (fhost == null)
        {
            fhost = new FailuresByHost(hostId);
            failuresByHost.put(hostId, fhost);
            if (LOGGER.isLoggable(Level.FINEST))
            {
                LOGGER.log(Level.FINEST,  CLASS + "." +  "remove()"
                           + "\n" + " FailuresByHost object added. "
                           + "\n" + " hostId:             " +  hostId);
            }
        }
        }

        return fhost;

    }

    /**
     *
     * Returns the keys for the fhosts
     *
     * @return - enumeration of keys
     */
    public Enumeration<String> getKeys()
    {
        // Hashtable key enumerations are not fail-fast. Adds or removes during iteration do not
        // throw.
        return failuresByHost.keys();
    }

    /**
     *
     * Add an object to the actions by host table
     *
     * @param fhost
     * @return
     */
    public synchronized Integer putInActionsTable(FailuresByHost fhost)
    {
        // Put in a circular buffer of a specified size
        synchronized (actionsByHost)
        {
        key++;
        // This counter is separate from the one in FailuresByHost. Keys run 0..10, so 11 action
        // slots, and the oldest is overwritten.
        if (key > tableSize) key = 0;

        Integer keyInteger = 0;
        try {
            keyInteger = (Integer) key;
            actionsByHost.put(keyInteger, fhost);
        }
        catch (Exception e)
        {

        }
        return keyInteger;
        }
    }

    /**
     * Returns the enumeration of action keys by host
     *
     * @return
     */
    public Enumeration<Integer> getActionKeys()
    {
        return actionsByHost.keys();
    }

    /**
     * Returns the FailuresByHost object for a given key
     *
     * @param key
     * @return
     */
    public FailuresByHost getAction(Integer key)
    {
        return actionsByHost.get(key);
    }

    /**
     *
     * This is used to remove the object from the pool
     *
     */
    public void remove(String hostId)
    {
        // This guards against a null key, which Hashtable.remove rejects with
        // NullPointerException.
        if (hostId == null) return;
        if (LOGGER.isLoggable(Level.FINEST))
        {
            LOGGER.log(Level.FINEST,  CLASS + "." +  "remove()"
                       + "\n" + " FailuresByHost object removed. "
                       + "\n" + " hostId:             " +  hostId);
        }
        // Only the per-host table is cleared. Any actionsByHost slot still holding this host keeps
        // its reference until overwritten.
        failuresByHost.remove(hostId);


    }

    /**
     *
     * Get the ensembleId
     * @return The ensembleId
     */
    public String getEnsembleId()
    {
        return ensembleId;
    }
}
