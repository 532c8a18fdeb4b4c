/*
 * Builds the small ensemble fixture used by the advisor and planner tests. The hosts and virtual
 * servers are public fields created with fixed defaults, so a test can change them before calling
 * build(). build() wraps these same objects in a new EnsembleInfo of the type given to the
 * constructor. jobContext() supplies a stub job context: the job's properties live in an EnumMap,
 * and its status, messages and transaction are stubbed out.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.ITransaction;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.VsOperationalState;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The small environment the advisor and filter tests run on: ensemble E1 of two hosts, h1 (four
 * cores) and h2 (two cores), and three virtual servers, vs1 and vs2 in collection vsc1 on h1 and
 * vs3 in collection vsc2 on h2. The tests change the fields they look at before building it.
 */
public class SmallEnsemble {

    public static final String ENSEMBLE_ID = "E1";

    /**
     * The CPU strength is 1000 per core, so h1 gets 4000 and h2 gets 2000; both have 16384 of
     * memory and Linux 6.1.
     */
    public final HSInfo h1 = host("h1", 4);
    public final HSInfo h2 = host("h2", 2);
    public final VSInfo vs1 = vs("vs1", "vsc1", "h1");
    public final VSInfo vs2 = vs("vs2", "vsc1", "h1");
    public final VSInfo vs3 = vs("vs3", "vsc2", "h2");
    /**
     * Applied only to the EnsembleInfo in build(); the virtual servers are always created as KVM.
     */
    private final EnsembleInfo.EnsembleType type;

    public SmallEnsemble(EnsembleInfo.EnsembleType type) {
        this.type = type;
    }

    private static HSInfo host(String id, int cores) {
        HSInfo hs = new HSInfo();
        hs.setHsId(id);
        hs.setEnsembleId(ENSEMBLE_ID);
        hs.setCoreNumber(cores);
        hs.setCpuStrength(1000L * cores);
        hs.setTotalMemorySize(16384L);
        hs.setOsType("Linux");
        hs.setOsVersion("6.1");
        return hs;
    }

    private VSInfo vs(String id, String vscId, String hsId) {
        // The host id is passed at construction, which places vs1 and vs2 on h1 and vs3 on h2.
        VSInfo vs = new VSInfo(ENSEMBLE_ID, EnsembleInfo.EnsembleType.KVM, id, vscId, hsId);
        vs.setVsId(id);
        vs.setVCPUs(1);
        vs.setMemoryReservation(1024L);
        vs.setMemoryLimit(2048L);
        vs.setVirtualMemoryReservation(1024L);
        vs.setCpuReservation(100L);
        vs.setCorePercent(10L);
        vs.setIsEncapsulated(true);
        vs.setVsState(VsOperationalState.VSC_STATE_STARTED);
        return vs;
    }

    public EnsembleInfo build() {
        // The object id is "oid-" followed by the ensemble id, giving "oid-E1".
        EnsembleInfo env = new EnsembleInfo("pool", "oid-" + ENSEMBLE_ID, ENSEMBLE_ID, type);
        for (VSInfo vs : new VSInfo[] { vs1, vs2, vs3 }) {
            // Each build() sets the ensemble id again on every server before the collections are
            // added.
            vs.setEnsembleId(ENSEMBLE_ID);
        }
        env.addHS(h1);
        env.addHS(h2);
        // vs1 and vs2 form vsc1 and vs3 alone forms vsc2; both are added with false as the second
        // argument.
        env.addVSC(collection("vsc1", vs1, vs2), false);
        env.addVSC(collection("vsc2", vs3), false);
        return env;
    }

    private static VSCInfo collection(String id, VSInfo... members) {
        VSCInfo vsc = new VSCInfo();
        vsc.setId(id);
        for (VSInfo vs : members) {
            vsc.addVS(vs);
        }
        return vsc;
    }

    /**
     * A job context for this ensemble with an empty set of invocation qualifiers.
     */
    public static IJobContext jobContext() {
        final Map<IJob.Property, Object> props = new EnumMap<IJob.Property, Object>(IJob.Property.class);
        props.put(IJob.Property.ENSEMBLE_ID, ENSEMBLE_ID);
        // The invocation qualifiers start as an empty mutable set, so a caller can add to it.
        props.put(IJob.Property.INVOCATION_QUALIFIERS, new HashSet<IJob.InvocationQualifier>());
        final IJob job = new IJob() {
            public long getId() { return 1; }
            public String getName() { return "j7"; }
            // getProperty and setProperty share the same map, so a value set through the job is
            // read back by later gets.
            public Object getProperty(Property property) { return props.get(property); }
            public void setProperty(Property property, Object value) { props.put(property, value); }
            // The status is always null, and status changes and log messages are ignored.
            public StatusProperty getStatus() { return null; }
            public void setStatusForExecution(int status) { }
            public void logMessage(String message, int level) { }
            public boolean isDirectorJobBacked() { return false; }
        };
        return new IJobContext() {
            // There is no transaction; the logger is the one named "vsilogger".
            public ITransaction getTransaction() { return null; }
            public IJob getJob() { return job; }
            public Logger getLogger() { return Logger.getLogger("vsilogger"); }
        };
    }
}
