/*
 * Runs host evacuations with the test driver and reads the resulting placement by host name. Each
 * test loads Env.xml into a new driver. After each test its rules are flushed, so a rule cannot
 * reach the next test. After the class, the services are restored through TestDriverDeployTest.
 */
package com.ibm.ensemble.populationadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ensemble.test.driver.TestDriverDeployTest;
import com.ibm.ensemble.test.driver.TestDriver;
import com.ibm.ensemble.test.driver.TestDriver.TestCase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/**
 * Host evacuations through the test driver on four like hosts (vs1 on host1, vs2 on host2, vs3
 * and vs4 on host3, host4 empty): the driver's own check finds no encapsulated server left on an
 * evacuated host.
 */
public class PopulationAdvisorEvacuationTest {

    private TestDriver driver;

    @AfterClass
    public static void restoreTheServices() throws Exception {
        TestDriverDeployTest.restoreTheServices();
    }

    @Before
    public void loadTheEnvironment() {
        driver = new TestDriver("PopulationAdvisorEvacuationTest", false, false);
        driver.initializeFromEnvironment("Env.xml");
    }

    @After
    public void dropTheRules() {
        driver.flushConstraints();
    }

    private static Set<String> set(String... names) {
        return new HashSet<String>(Arrays.asList(names));
    }

    @Test
    public void noServerMovesOntoAnotherHostOfTheSet() throws Exception {
        // host1 and host2 are evacuated together. Both must end empty, so vs1 cannot simply move
        // onto host2, nor vs2 onto host1.
        driver.executePlan(driver.computeEvacuatePlan("ens1", true, set("host1", "host2"), true, TestCase.POSITIVE),
                TestCase.POSITIVE);
        Map<String, Set<String>> after = driver.getPlacement("ens1");
        assertTrue(after.get("host1").isEmpty() && after.get("host2").isEmpty());
    }

    @Test
    public void otherServersMovedByARuleKeepOffTheEvacuatedHost() throws Exception {
        // vs3 and vs4 share host3, so this rule forces moves beyond the evacuation of host1.
        driver.addMayNotCoLocateConstraint("ens1", set("vs1", "vs3", "vs4"));
        driver.executePlan(driver.computeEvacuatePlan("ens1", true, set("host1"), true, TestCase.POSITIVE),
                TestCase.POSITIVE);
        Map<String, Set<String>> after = driver.getPlacement("ens1");
        assertEquals(set(), after.get("host1"));
        // There are four servers, host1 ends empty, and the rule allows at most one of vs1, vs3
        // and vs4 per host. The assertion expects three servers on host2 and host4 together.
        assertEquals(3, after.get("host2").size() + after.get("host4").size());
    }
}
