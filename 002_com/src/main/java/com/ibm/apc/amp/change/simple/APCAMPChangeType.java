/*
 * Maps each power change type to the thing state it leaves the machine in: POWER_ON gives STARTED
 * and POWER_OFF gives STOPPED.
 */
package com.ibm.apc.amp.change.simple;

import com.ibm.apc.helpers.thingstate.APCThingState;

public enum APCAMPChangeType {
        POWER_ON,
        POWER_OFF;

        public APCThingState getStateAfterChange() {
                APCThingState retVal;
                switch (this) {
                case POWER_ON:
                        retVal = APCThingState.STARTED;
                        break;
                case POWER_OFF:
                        retVal = APCThingState.STOPPED;
                        break;
                // Only reached if a constant has no case here; it fails loudly with the constant's
                // name instead of returning null.
                default:
                        String errMsg = new StringBuilder("Mapping failed (").append(this).append(")")
                                        .toString();
                        throw new RuntimeException(errMsg);
                }
                return retVal;

        }
}
