package com.ibm.entitlements.impl.perserver;

import com.ibm.entitlements.core.id.BoEID;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.ECBackToTheMap;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.entitlements.ec.impl.EntitlementClientAbstractImpl;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Entitlement client for per-server entitlements.  Each instance consumes
 * one unit.
 * <p>
 * You can serialize and replay versions of these.
 *
 * @see com.ibm.entitlements.ec.EntitlementClient
 */
public class ECPerServerImpl extends EntitlementClientAbstractImpl implements EntitlementClient, VSPReplayable
{

	/** The full name of the class. */
	private static final String fullClassName = ECPerServerImpl.class.getName();

	/** The short name of the class. */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	/** Logger for this class. */
	private static final Logger logger = Logger.getLogger(fullClassName, null);

	/**
	 * Serialized instances carry this value. Changing it stops instances written with the old
	 * value from being deserialized.
	 */
	private static final long serialVersionUID = -3971131059750270657L;

	/**
	 * Class constructor.
	 * @param id    the ID of this entitlement client
	 * @param type  the entitlement type
	 * @param boeID the ID of the BoE controlling this entitlement client
	 */
	protected ECPerServerImpl(ECID id, String type, BoEID boeID) {
        // Protected, so instances come from this package (for example
        // BoEPerServerImpl.createEntitlementClient and replay) or from subclasses.
        super(id, type,boeID);
    }


    /**
     * Copies this instance; the blind object is shared.
     *
     * @return a new one whose behavior should match ours.
     */
    public ECPerServerImpl deepCopy() {
        ECPerServerImpl retVal = new ECPerServerImpl(this.getID(), this.getEntitlementType(), this.getBoEID());
        // The copy shares the same wrapper instance rather than a copy of it.
        retVal.setBlindObject(this.getBlindObject());
        return retVal;
    }

    /**
     * Computes the units consumed, which is always one.
     *
     * @param thing        the Object for computing usage metrics.
     * @param backToTheMap the interface for computing things about the object.
     * @return how many units are used by this.
     */
    public float computeUnitsConsumed(Object thing, ECBackToTheMap backToTheMap) {
        float retVal;

        // Always 1, whatever the thing is. BoEPerServerImpl.getConsumedOnPM caps the PM total at
        // 1.0, so three clients on one PM, summing to 3.0, still count as 1.0.
        retVal = 1.0f;


        // The message string is only built when FINER is enabled.
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, "computeUnitsConsumed", thing + " , " + this.getBoEID() + ": " + retVal);
        }
        return retVal;
    }

    /**
     * String representation of this thing.
     *
     * @return a representation of this thing, which can be replayed.
     * @see com.ibm.entitlements.ec.impl.EntitlementClientAbstractImpl#toStringHelper()
     */
    public String toString() {
        // Produces "{ECPerServerImpl id=..., type=..., boeID=...}". These keys are the ones the
        // base replay helper reads.
        return "{" + shortClassName + " " + this.toStringHelper() + "}";
    }

    /**
     * Gets the Replay IDs for this, which is the short class name.
     *
     * @return ReplayIDs for the VSPreplayer to use to show that this thing replayed.
     * @see com.ibm.vespa.util.replayer.VSPReplayable
     */
    public static Collection<String> replayGetReplayIDs() {
        return Collections.singleton(shortClassName);
    }


    /**
     * Replays a String as one of these.
     *
     * @param toStringOfObject someone's toString for themselves.
     * @param rHelper          an existing helper.
     * @return a response, or null if the string is not one of these.
     */
    public static VSPReplayResponse<ECPerServerImpl> replayFromWholeToString(String toStringOfObject, VSPReplayerHolder rHelper) {
        String prunedToString = VSPPruningHelpers.pruneSquiggles(toStringOfObject);
        Map<String, String> theBigMap = VSPSplitter.splitString(prunedToString);
        return replayFromTypedSplit(theBigMap, rHelper);
    }


    /**
     * Replays into an instance of this class.
     *
     * @param theBigMap         the split fields of the object.
     * @param vspReplayerHolder the replayer we can use.
     * @return a "response" object that either has the regenerated object
     *         or the problems that were encountered, or null if the map
     *         is not one of these.
     */
    public static VSPReplayResponse<ECPerServerImpl> replayFromTypedSplit(Map<String, String> theBigMap, VSPReplayerHolder vspReplayerHolder) {
        String shortClassNameOfObject = theBigMap.get("__NO_KEY__");

        // Null, rather than a failure response, means the map describes some other class. A
        // missing "__NO_KEY__" entry also gives null.
        if(!replayGetReplayIDs().contains(shortClassNameOfObject)) {
            return null;
        }

        return replayFromTypedSplitInternal(theBigMap, vspReplayerHolder);
    }


    /**
     * Replays into an instance of this class.
     *
     * @param theBigMap         the split fields of the object.
     * @param vspReplayerHolder the replayer we can use.
     * @return a "response" object that either has the regenerated object
     *         or the problems that were encountered.
     */
    private static VSPReplayResponse<ECPerServerImpl> replayFromTypedSplitInternal(Map<String, String> theBigMap, VSPReplayerHolder vspReplayerHolder) {
        EntitlementClientAbstractImpl.ReplayHelperForAbstract rh = EntitlementClientAbstractImpl.replayFromTypedSplitInternalAbstractHelper(theBigMap, vspReplayerHolder);

        ECPerServerImpl retVal;
        // The base helper leaves failureReasons null on success, so the null check is needed.
        if (rh.failureReasons != null && !rh.failureReasons.isEmpty()) {
            retVal = null;
        }
        else {
            retVal = new ECPerServerImpl(rh.id, rh.type, rh.boeID);
        }
        return new VSPReplayResponse<ECPerServerImpl>(retVal, rh.failureReasons);
    }


}
