/*
 * Turns the power start and stop changes recorded in a pair of place maps into AMP power-on and
 * power-off changes, for the one origin ID the finder was built with. compute takes the in map,
 * out map and pretexts from its argument and stores them in fields. It then walks the ordered
 * changes through getChanges and appends the results to changesColl, which the count,
 * anythingToDo, trace and getAllChanges methods read. getChanges depends on compute having set
 * those fields first. Results build up across calls, because nothing clears the collection.
 */
package com.ibm.apc.amp.change.simple.finder.impl;

import com.ibm.apc.amp.change.simple.APCAMPChangeType;
import com.ibm.apc.amp.change.simple.APCAMPSimpleChange;
import com.ibm.apc.amp.change.simple.impl.APCAMPSimpleChangeImpl;
import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.change.simple.finder.APCSimpleChangeFinder;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.helpers.originid.APCOriginIDHelpers;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.change.PowerBLCIChange;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.vv.mapper.APCVVMachine;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCAMPSimpleChangeFinder implements APCSimpleChangeFinder {
        private static final String fullClassName = APCAMPSimpleChangeFinder.class.getName();
        /**
         * For a name a.b.C, lastIndexOf('.') finds the last dot and substring keeps C; with no
         * dot, -1 + 1 = 0 keeps the whole name.
         */
        private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

        /**
         * Messages resolve through the controller resource bundle; every trace below is guarded by
         * isLoggable(FINER), so its message string is only built when FINER tracing is on.
         */
        private static final Logger logger = Logger.getLogger(fullClassName, APCControllerConstants.RESOURCE_BUNDLE_NAME);

        /**
         * Only power changes whose instance name carries this origin ID are turned into AMP
         * changes.
         */
        private final int originID;

        /**
         * Set by compute from its argument and read by getChanges: starts are looked up in
         * finalMap, stops in initialMap, and pretexts supplies the ordered change list.
         */
        private PlaceMap initialMap;
        private PlaceMap finalMap;
        private Pretexts pretexts;

        /**
         * Holds every AMP change found, in the order found, across all compute calls; a second
         * compute on the same finder appends to the first result.
         */
        private final Collection<APCSimpleChange> changesColl = VSPGenericsHelpers.newArrayList();


        public APCAMPSimpleChangeFinder(int originID) {
                super();
                this.originID = originID;
                return;
        }

        @Override
        public String getName() {
                return shortClassName;
        }

        /**
         * Returns true only when this call found at least one AMP change, while
         * howManyChangesTotal and anythingToDo count everything gathered so far; for example, a
         * first call finding 2 and a second finding 0 returns false the second time, yet the total
         * stays 2.
         */
        @Override
        public boolean compute(InAndOutPlaceMaps iaopms) {
                final String mtdName = "compute";

                if (logger.isLoggable(Level.FINER)) {
                        logger.entering(fullClassName, "compute");
                }

                // The three fields must be set before computeAMPChanges runs, because getChanges
                // reads them instead of taking parameters.
                this.initialMap = iaopms.getInMap();
                this.finalMap = iaopms.getOutMap();
                this.pretexts = iaopms.getPretexts();

                int ampChanges = computeAMPChanges();

                if (logger.isLoggable(Level.FINER)) {
                        logger.exiting(fullClassName, "compute", new StringBuilder("Got ").append(ampChanges).append(" AMP change(s).").toString());
                }

                if (ampChanges > 0) {
                        return true;
                } else {
                        return false;
                }
        }

        //
        // Private methods to assist in the computation.
        //

        private int computeAMPChanges() {
                final String mtdName = "computeAMPChanges";

                if (logger.isLoggable(Level.FINER)) {
                        logger.entering(fullClassName, "computeAMPChanges");
                }

                // The returned size counts only this call's changes, not the running total held in
                // changesColl.
                Collection<APCAMPSimpleChange> changes = this.getChanges();
                this.changesColl.addAll(changes);

                if (logger.isLoggable(Level.FINER)) {
                        logger.exiting(fullClassName, "computeAMPChanges", changes);
                }

                return changes.size();
        }

        /**
         * Builds a fresh list from the pretexts' ordered changes, keeping their order, and skips
         * anything that is not a PowerBLCIChange.
         */
        private Collection<APCAMPSimpleChange> getChanges() {
                final String mtdName = "getChanges";

                Collection<APCAMPSimpleChange> retVal = VSPGenericsHelpers.newArrayList();

                // First, check the difference in place map
                Iterable<Change<?, ?, ?, ?>> allChangesIt = pretexts.getOrderedChanges();

                // Check each power change of this origin and turn it into an AMP change.
                // Starts are looked up in the final map, stops in the initial map.
                for (Change<?, ?, ?, ?> inChange : allChangesIt) {

                        if (inChange instanceof PowerBLCIChange) {

                                PowerBLCIChange change = (PowerBLCIChange)inChange;

                                // The name is used as given for the origin filter and the map lookup.
                                PrimInstName<PrimCntr> cntrInstName = change.getInstanceName();

                                // A power change is kept only if the finder's own origin ID passes
                                // isOriginIDValid and equals the origin ID in the instance name;
                                // with an invalid finder origin ID every change is skipped and the
                                // list comes back empty.
                                if (!APCOriginIDHelpers.isOriginIDValid(this.originID) || !(cntrInstName.getOriginID() == this.originID)) {
                                        continue;
                                }

                                switch (change.getChangeType()) {
                                case START: {
                                        CntrInstance cntrInst = finalMap.getCntrInst(cntrInstName);
                                        VSPBlindObjectWrapper blindWrapper = cntrInst.getBlindObject();
                                        // Only a blind object that is an APCVVMachine yields a
                                        // change; a container with no wrapper, or with another
                                        // kind of blind object, is only traced at FINER and
                                        // dropped.
                                        if (blindWrapper != null) {
                                                Object blindObject = blindWrapper.getBlindObject();
                                                if (blindObject instanceof APCVVMachine) {
                                                        APCVVMachine vvMachine = (APCVVMachine)blindObject;

                                                        // This equals this.originID, because the filter
                                                        // above already required it; the victim recorded is
                                                        // the machine's full name, while the printable name
                                                        // appears only in the trace.
                                                        int VoriginID = cntrInstName.getOriginID();
                                                        APCAMPSimpleChange startChange = new APCAMPSimpleChangeImpl(VoriginID, APCAMPChangeType.POWER_ON,
                                                                        vvMachine.getFullName());
                                                        if (logger.isLoggable(Level.FINER)) {
                                                                logger.logp(Level.FINER, fullClassName, "getChanges",
                                                                                new StringBuilder("PM is to be powered on: ").append(vvMachine.getFullName())
                                                                                                .append("(").append(vvMachine.getPrintableName()).append(").").toString());
                                                        }
                                                        retVal.add(startChange);
                                                } else {
                                                        if (logger.isLoggable(Level.FINER)) {
                                                                logger.logp(Level.FINER, fullClassName, "getChanges",
                                                                                new StringBuilder("Got a power-on map change for a non VV thing: ").append(cntrInst)
                                                                                                .toString());
                                                        }
                                                }
                                        } else {
                                                if (logger.isLoggable(Level.FINER)) {
                                                        logger.logp(Level.FINER, fullClassName, "getChanges",
                                                                        "Got a power-on map change for something without a blind object.");
                                                }
                                        }
                                        break;
                                }
                                case STOP: {
                                        // Mirrors the START case, but the container comes from
                                        // initialMap and the change is POWER_OFF; non-VV things
                                        // and containers without a blind object are likewise
                                        // traced and dropped.
                                        CntrInstance cntrInst = initialMap.getCntrInst(cntrInstName);
                                        VSPBlindObjectWrapper blindWrapper = cntrInst.getBlindObject();
                                        if (blindWrapper != null) {
                                                Object blindObject = blindWrapper.getBlindObject();
                                                if (blindObject instanceof APCVVMachine) {
                                                        APCVVMachine vvMachine = (APCVVMachine)blindObject;

                                                        int VoriginID = cntrInstName.getOriginID();
                                                        APCAMPSimpleChange stopChange = new APCAMPSimpleChangeImpl(VoriginID, APCAMPChangeType.POWER_OFF,
                                                                        vvMachine.getFullName());
                                                        if (logger.isLoggable(Level.FINER)) {
                                                                logger.logp(Level.FINER, fullClassName, "getChanges",
                                                                                new StringBuilder("PM is to be powered off: ").append(vvMachine.getFullName())
                                                                                                .append("(").append(vvMachine.getPrintableName()).append(").").toString());
                                                        }
                                                        retVal.add(stopChange);
                                                } else {
                                                        if (logger.isLoggable(Level.FINER)) {
                                                                logger.logp(Level.FINER, fullClassName, "getChanges",
                                                                                new StringBuilder("Got a power-off map change for a non VV thing: ")
                                                                                                .append(cntrInst).toString());
                                                        }
                                                }
                                        } else {
                                                if (logger.isLoggable(Level.FINER)) {
                                                        logger.logp(Level.FINER, fullClassName, "getChanges",
                                                                        "Got a power-off map change for something without a blind object.");
                                                }
                                        }
                                        break;
                                }
                                // Power change types other than START and STOP add nothing.
                                default:
                                        // Something we don't care about.
                                }
                        }
                }

                return retVal;
        }

        //
        // Convenience methods.
        //

        @SuppressWarnings("boxing")
        @Override
        public void traceChanges() {
                final String mtdName = "traceChanges";

                if (logger.isLoggable(Level.FINER)) {
                        // The string lists every accumulated change, and building it is skipped
                        // unless FINER is enabled.
                        logger.logp(Level.FINER, fullClassName, "traceChanges", getAllChanges().toString());
                }
        }

        @SuppressWarnings("boxing")
        @Override
        public int howManyChangesTotal() {
                // Counts every change held, including those from earlier compute calls.
                return changesColl.size();
        }

        @Override
        public boolean anythingToDo() {
                // True exactly when howManyChangesTotal is above zero, which is false before any
                // compute call.
                if (howManyChangesTotal() > 0) {
                        return true;
                } else {
                        return false;
                }
        }

        @Override
        public Collection<APCSimpleChange> getAllChanges() {
                // Returns a read-only view backed by changesColl, so it reflects changes added by
                // later compute calls, and any add or remove through it throws
                // UnsupportedOperationException.
                return Collections.unmodifiableCollection(changesColl);
        }

        @Override
        public String toString() {
                // Wraps the collection's own string form, giving {APCAMPSimpleChangeFinder
                // changes=...}.
                return new StringBuilder("{").append(shortClassName).append(" changes=")
                                .append(this.changesColl.toString()).append("}").toString();
        }

}
