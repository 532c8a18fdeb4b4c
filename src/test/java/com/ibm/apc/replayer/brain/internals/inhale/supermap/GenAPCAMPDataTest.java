package com.ibm.apc.replayer.brain.internals.inhale.supermap;

import static org.junit.Assert.assertEquals;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.amp.data.impl.APCAMPDataImpl;
import com.ibm.vespa.util.math.VSPBoundedLinearFunction;

import org.junit.Test;

/**
 * The per-PM AMP data of a SuperMap dump, read back by the replayer.
 */
public class GenAPCAMPDataTest {

    /** A cost function without a preparation time, and a preparation time without one, read back as written. */
    @Test
    public void costAndPrepTimeReadBackEachOnItsOwn() throws Exception {
        final APCAMPData costOnly = new APCAMPDataImpl();
        costOnly.setCostFunction(new VSPBoundedLinearFunction(0.0, 100.0, 0.005, 80.0));
        final APCAMPData prepOnly = new APCAMPDataImpl();
        prepOnly.setEstimatedPrepTime(3f);
        for (APCAMPData data : new APCAMPData[] { costOnly, prepOnly }) {
            assertEquals(data.toString(), GenAPCAMPData.genAMPData(data.toString()).toString());
        }
    }
}
