package com.ibm.apc.replayer.brain.internals.inhale.supermap;

import static org.junit.Assert.assertEquals;

import com.ibm.apc.power.impl.value.AdminValueFunctionImpl;
import com.ibm.apc.power.impl.value.BetterValueFunctionImpl;
import com.ibm.apc.power.impl.value.SimpleValueFunctionImpl;
import com.ibm.apc.power.impl.value.ValueFunctionImpl;
import com.ibm.apc.power.value.ValueFunction;

import org.junit.Test;

/**
 * The value functions of a SuperMap dump, read back by the replayer.
 */
public class GenValueFunctionTest {

    /** Each kind of value function is read back from its dump as the same function. */
    @Test
    public void eachKindReadsBackFromItsDump() throws Exception {
        final ValueFunction[] all = { new ValueFunctionImpl(10f, 0.5f, 1f, 3f), new SimpleValueFunctionImpl(0.4f, 1000f, 0.005f),
                new AdminValueFunctionImpl(), new BetterValueFunctionImpl(0.5f, 0.1f, 20f, 100f, 0.01f) };
        for (ValueFunction vf : all) {
            final ValueFunction back = GenValueFunction.genValue(vf.toString());
            assertEquals(vf.toString(), back.toString());
            assertEquals(vf.toString(), vf.getValue(0.3f), back.getValue(0.3f), 1e-6f);
            assertEquals(vf.toString(), vf.getPowerPrice(), back.getPowerPrice(), 1e-6f);
        }
    }

    /** A drop of up to deltaU below u0 counts at pPercent of k, the rest in full. */
    @Test
    public void betterValueToleratesASmallDrop() {
        final ValueFunction vf = new BetterValueFunctionImpl(0.5f, 0.1f, 20f, 100f, 0.01f);
        assertEquals(10f, vf.getValue(0.6f), 1e-4f);
        assertEquals(-1f, vf.getValue(0.45f), 1e-4f);
        assertEquals(-12f, vf.getValue(0.3f), 1e-4f);
    }
}
