/*
 * Tests two things: MobilityConfig.init reading mobility settings from the shared service
 * configuration, and the ADVANCED live relocation cost that MobilityCostCalculator.calculate gives
 * for vs1 in small ensembles built by the helpers. Tests write settings into the shared Properties
 * object and call init to reload the static MobilityConfig fields. The @After method removes the
 * two keys and reloads, so nothing carries into the next test. The expected costs are worked out
 * in the comments from the mover partitions each layout counts and their ethernet adapters.
 */
package com.ibm.ensemble.mobility.advisor;

import static org.junit.Assert.assertEquals;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.magma.MobilityConfig;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;

import java.util.Arrays;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

/**
 * The mobility settings as MobilityConfig reads them from the service settings (which also hold
 * mobility.* keys of MOperation that MobilityConfig has no field for), and the live relocation
 * cost MobilityAdviceGenerator asks for: vs1 moves from host 1 to host 2, each with a mover
 * partition.
 */
public class MobilityCostCalculatorTest {

    /**
     * The test writes into this object and relies on MobilityConfig.init reading from the same
     * one.
     */
    private final Properties settings = Configuration.getInstance().getServiceConfigProperties();

    @After
    public void dropTheSettings() {
        settings.remove("mobility.bandwith");
        settings.remove("mobility.target.hosts");
        // Reloading after the removal restores the values the configuration had without these
        // keys.
        MobilityConfig.init();
    }

    @Test
    public void settingsAfterAKeyWithNoFieldAreRead() {
        // The key is spelled "bandwith" as the code reads it; the value is expected as Integer 34.
        settings.setProperty("mobility.bandwith", "34");
        settings.setProperty("mobility.target.hosts", "2");
        MobilityConfig.init();
        assertEquals(Integer.valueOf(34), MobilityConfig.BANDWITH);
        // The target hosts value "2" is expected to become a list holding the integer 2.
        assertEquals(Arrays.asList(2), MobilityConfig.TARGET_HOSTS);
    }

    @Test
    public void setupCountsTheTargetHostsMoverPartitions() throws Exception {
        settings.setProperty("mobility.target.hosts", "2");
        MobilityConfig.init();
        // vs1 and vios1 sit on host 1 and vios2 on host 2; each mover's version and adapter count
        // feed the setup term.
        VSInfo vs1 = vs("vs1", "1");
        VSInfo vios1 = vios("vios1", "1", "2.1.2", 1);
        VSInfo vios2 = vios("vios2", "2", "2.1.0", 2);
        EnsembleInfo env = new EnsembleInfo("pool", "oid-E1", "E1", EnsembleInfo.EnsembleType.P);
        env.addHS(host("1", "vs1", "vios1"));
        env.addHS(host("2", "vios2"));
        VSCInfo vsc = new VSCInfo();
        vsc.setId("vsc1");
        for (VSInfo vs : new VSInfo[] { vs1, vios1, vios2 }) {
            vsc.addVS(vs);
        }
        // All three servers share one VSC, which is added to the ensemble along with both hosts.
        env.addVSC(vsc, false);

        // setup 120 + 120 per disk + 15 + 10 (vios1) + 30 + 2 * 6 (vios2) = 307, transfer
        // 1024 / 68 + 1 = 16, cleanup 40 + 120 = 160: 0.8 * 483 + 0.2 * 10 * 30 = 446
        assertEquals(446, MobilityCostCalculator.calculate(env, vs1, null, null, 0.1f,
                MobilityConfig.CostFunction.ADVANCED, MOperation.UrgencyType.URGENT));
    }

    @Test
    public void aMoverPartitionWithNoReportedOsTypeCountsAsAVios() throws Exception {
        settings.setProperty("mobility.target.hosts", "2");
        MobilityConfig.init();
        VSInfo vs1 = vs("vs1", "1");
        VSInfo vios2 = vios("vios2", "2", "2.1.0", 10);
        // With no OS type reported, vios2 is still expected to count as a VIOS, adding 10 adapters
        // at 6 each.
        vios2.setOsType(null);
        EnsembleInfo env = new EnsembleInfo("pool", "oid-E1", "E1", EnsembleInfo.EnsembleType.P);
        env.addHS(host("1", "vs1"));
        env.addHS(host("2", "vios2"));
        VSCInfo vsc = new VSCInfo();
        vsc.setId("vsc1");
        vsc.addVS(vs1);
        vsc.addVS(vios2);
        env.addVSC(vsc, false);

        // setup 120 + 120 per disk + 30 + 10 * 6 (vios2) = 330, transfer 16, cleanup 160:
        // 0.8 * 506 + 0.2 * 10 * 30 = 464
        assertEquals(464, MobilityCostCalculator.calculate(env, vs1, null, null, 0.1f,
                MobilityConfig.CostFunction.ADVANCED, MOperation.UrgencyType.URGENT));
    }

    @Test
    public void setupCountsTheGivenTargetHostsMoverPartitions() throws Exception {
        // No target hosts are configured here, since @After removed the key, so only the host
        // passed to calculate decides whose movers count.
        VSInfo vs1 = vs("vs1", "1");
        VSInfo vios2 = vios("vios2", "2", "2.1.0", 2);
        EnsembleInfo env = new EnsembleInfo("pool", "oid-E1", "E1", EnsembleInfo.EnsembleType.P);
        HSInfo target = host("2", "vios2");
        env.addHS(host("1", "vs1"));
        env.addHS(target);
        VSCInfo vsc = new VSCInfo();
        vsc.setId("vsc1");
        vsc.addVS(vs1);
        vsc.addVS(vios2);
        env.addVSC(vsc, false);

        // no target hosts configured: setup 120 + 120 per disk + 30 + 2 * 6 (vios2) = 282,
        // transfer 16, cleanup 160: 0.8 * 458 + 0.2 * 10 * 30 = 426
        assertEquals(426, MobilityCostCalculator.calculate(env, vs1, null, target, 0.1f,
                MobilityConfig.CostFunction.ADVANCED, MOperation.UrgencyType.URGENT));
    }

    /**
     * Every host gets the same cores, CPU strength and memory; vsIds lists the servers placed on
     * it.
     */
    private static HSInfo host(String id, String... vsIds) {
        HSInfo hs = new HSInfo();
        hs.setHsId(id);
        hs.setEnsembleId("E1");
        hs.setCoreNumber(4);
        hs.setCpuStrength(4000L);
        hs.setTotalMemorySize(16384L);
        hs.setVsIds(Arrays.asList(vsIds));
        return hs;
    }

    /**
     * Each server is encapsulated and not a VIOS, with fixed CPU and memory figures; hsId places
     * it on a host.
     */
    private static VSInfo vs(String id, String hsId) {
        VSInfo vs = new VSInfo("E1", EnsembleInfo.EnsembleType.P, id, "vsc1", hsId);
        vs.setVsId(id);
        vs.setIsEncapsulated(true);
        vs.setVIOS(false);
        vs.setVCPUs(1);
        vs.setMemoryReservation(1024L);
        vs.setMemoryLimit(2048L);
        vs.setVirtualMemoryReservation(1024L);
        vs.setCpuReservation(100L);
        vs.setCorePercent(10L);
        return vs;
    }

    /**
     * Builds on vs and then marks the server as a VIOS and a mover, with the given OS version and
     * ethernet adapter count.
     */
    private static VSInfo vios(String id, String hsId, String version, int ethernetAdapters) {
        VSInfo vios = vs(id, hsId);
        vios.setVIOS(true);
        vios.setOsType(27);
        vios.setIsMover(true);
        vios.setOsVersion(version);
        vios.setNumOfEthernetAdapters(ethernetAdapters);
        return vios;
    }
}
