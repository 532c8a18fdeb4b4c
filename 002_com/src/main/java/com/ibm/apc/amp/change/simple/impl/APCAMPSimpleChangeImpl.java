/*
 * Holds one AMP power change, made up of an origin ID, a change type and the affected machine's
 * name, and can rebuild itself from its own string form. toString writes labelled fields. The
 * static replay methods prune that text, split it into a key/value map, check the type tag against
 * the short class name, and read originID, victim and change back into the constructor.
 */
package com.ibm.apc.amp.change.simple.impl;

import com.ibm.apc.amp.change.simple.APCAMPChangeType;
import com.ibm.apc.amp.change.simple.APCAMPSimpleChange;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

//
//
// This class represents an AMP change: powering a machine on or off.
//
public class APCAMPSimpleChangeImpl implements APCAMPSimpleChange, VSPReplayable {

        private static final String fullClassName = APCAMPSimpleChangeImpl.class.getName();
        private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

        /**
         * All three fields are final and set only by the constructor, so an instance never changes
         * after it is built or replayed.
         */
        private final int originID;
        private final APCAMPChangeType changeType;
        private final String victim; // Name of the affected machine.


        public APCAMPSimpleChangeImpl(int originID, APCAMPChangeType changeType, String victim) {
                this.originID = originID;
                this.changeType = changeType;
                this.victim = victim;
                return;
        }

        //
        // Accessors.
        //
        @Override
        public APCAMPChangeType getChangeType() {
                return changeType;
        }

        @Override
        public String getVictim() {
                return victim;
        }

        @Override
        public int getOriginID() {
                return this.originID;
        }

        // Useful for debugging.
        @Override
        public String toString() {
                // The labels originID, victim and change are the keys replayFromTypedSplitInternal
                // reads back; for example, originID 3, victim vm1 and POWER_ON give
                // {APCAMPSimpleChangeImpl originID=3, victim=vm1, change=POWER_ON}.
                StringBuilder sb = new StringBuilder("{");
                sb.append(shortClassName);
                sb.append(" originID=").append(this.getOriginID()).append(",");
                sb.append(" victim=").append(this.getVictim()).append(",");
                sb.append(" change=").append(this.getChangeType());
                sb.append("}");

                return sb.toString();
        }

        //
        // Methods for replayability. See class VSPReplayable for details.
        //

        public static Collection<String> replayGetReplayIDs() {
                // The only accepted type tag is the short class name, which toString writes right
                // after the opening brace.
                return Collections.singleton(shortClassName);
        }


        public static VSPReplayResponse<APCAMPSimpleChangeImpl> replayFromWholeToString(String whole,
                        VSPReplayerHolder rHelper) {
                // Expects text shaped like toString's output; the result of replayFromTypedSplit,
                // including null on a type mismatch, is passed straight through.
                String pruned = VSPPruningHelpers.pruneSquiggles(whole);
                Map<String, String> map = VSPSplitter.splitString(pruned);
                return replayFromTypedSplit(map, rHelper);
        }

        public static VSPReplayResponse<APCAMPSimpleChangeImpl> replayFromTypedSplit(Map<String, String> map,
                        VSPReplayerHolder rHelper) {

                // A map whose __NO_KEY__ entry is missing or names another type gets null back
                // instead of an exception.
                String type = map.get("__NO_KEY__");
                if (replayGetReplayIDs().contains(type)) {
                        return replayFromTypedSplitInternal(map, rHelper);
                }

                return null;
        }

        //
        //
        // Builds the instance from a split map whose type has already been
        // checked by replayFromTypedSplit().
        //
        private static VSPReplayResponse<APCAMPSimpleChangeImpl> replayFromTypedSplitInternal(Map<String, String> map,
                        VSPReplayerHolder rHelper) {

                Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

                ReplayHelper helper = new ReplayHelper();

                String originIDString = map.get("originID");
                // Integer.valueOf throws NumberFormatException if the key is absent or not a
                // decimal integer, so a malformed map fails here rather than yielding a response.
                helper.originID = Integer.valueOf(originIDString);

                String victimString = map.get("victim");
                helper.victim = new String(victimString);

                String changeString = map.get("change");
                // valueOf needs the exact constant name, which is what the enum's toString wrote,
                // so POWER_ON round-trips; any other text throws IllegalArgumentException.
                helper.changeType = APCAMPChangeType.valueOf(changeString);

                APCAMPSimpleChangeImpl retVal = new APCAMPSimpleChangeImpl(helper.originID, helper.changeType,
                                helper.victim);

                VSPReplayResponse<APCAMPSimpleChangeImpl> realRetVal = new VSPReplayResponse<APCAMPSimpleChangeImpl>(
                                retVal, problemsEncountered);
                return realRetVal;
        }

        /**
         * Holds the parsed values until all three have been read, then they go to the constructor
         * together.
         */
        private static class ReplayHelper {
                public int originID;
                public APCAMPChangeType changeType;
                public String victim;
        }

}
