package com.ibm.apc.brain.mapping.ibt;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;

/**
 * Interface for implementing methods allow testing if this is better than that.
 * See derived classes for further details/documentation.
 */
public interface IsBetterThan {
    /**
     * thatData holds that's utility, satisfied LD total and pretexts, captured when it was
     * constructed.
     */
    boolean isBetterThan(final PlaceMapWrapper thisMap, final IBTDataAboutThat thatData, final PlaceMapWrapper whatIs,
            final Pretexts pretextsToThis, final boolean thisIsOriginal, final Pretexts fromOriginalToThis);
}
