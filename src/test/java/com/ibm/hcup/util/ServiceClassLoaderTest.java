/*
 * Asks a new ServiceClassLoader for three class names: one of the project's own test classes,
 * which must load under its own name, and two names that must end in ClassNotFoundException.
 */
package com.ibm.hcup.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Loading a service's classes apart from the planner's jar and the system's classes. */
public class ServiceClassLoaderTest {

    @Test
    public void aServiceClassWhoseNameHoldsTheLettersAmpIsLoadedFromTheServicePath() throws Exception {
        // The letters amp appear in this name only inside Sampler.
        String name = "com.ibm.ensemble.test.driver.DistributionSamplerExponential";

        assertEquals(name, new ServiceClassLoader().loadClass(name).getName());
    }

    @Test(expected = ClassNotFoundException.class)
    public void aMissingServiceClassIsReportedAsNotFound() throws Exception {
        new ServiceClassLoader().loadClass("com.ibm.ensemble.test.driver.NoSuchDriver");
    }

    @Test(expected = ClassNotFoundException.class)
    public void aPlannerClassWithNoPlannerJarConfiguredIsReportedAsNotFound() throws Exception {
        // Here amp is a whole package segment; the test expects ClassNotFoundException, so any
        // other error fails it.
        new ServiceClassLoader().loadClass("com.ibm.amp.NoSuchPlanner");
    }
}
