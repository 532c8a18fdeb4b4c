package com.ibm.vespa.vmpublisher.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The publisher's shims, and which shim reported each VM, PM, datastore and endpoint id, so that
 * an operation on an id goes to the shim that knows it.
 */
public class ShimMap {

    private final VirtualizationShimFactory fFactory = new VirtualizationShimFactory();
    private final Collection<ShimData> fWrappers = new ArrayList<ShimData>();
    private final Map<String, ShimData> fVMs = new HashMap<String, ShimData>();
    private final Map<String, ShimData> fPMs = new HashMap<String, ShimData>();
    private final Map<String, ShimData> fDataStores = new HashMap<String, ShimData>();
    private final Map<String, ShimData> fEndPoints = new HashMap<String, ShimData>();

    public VirtualizationShimFactory getShimFactory() {
        return fFactory;
    }

    public synchronized void addWrapper(ShimData sd) {
        fWrappers.add(sd);
    }

    /** Drops the shim and every id it reported. */
    public synchronized void removeWrapper(ShimData sd) {
        fWrappers.remove(sd);
        for (Map<String, ShimData> m : idMaps()) {
            m.values().removeIf(s -> s == sd);
        }
    }

    public synchronized Collection<ShimData> getAllWrappers() {
        return new ArrayList<ShimData>(fWrappers);
    }

    public synchronized Collection<ShimData> getWrappersByType(String type) {
        Collection<ShimData> r = new ArrayList<ShimData>();
        for (ShimData sd : fWrappers) {
            if (sd.getType().equals(type)) r.add(sd);
        }
        return r;
    }

    /** The shim of the type that serves the named endpoint, or null. */
    public synchronized ShimData getWrappersByTypeAndService(String type, String serviceName) {
        for (ShimData sd : getWrappersByType(type)) {
            if (sd.contains(serviceName)) return sd;
        }
        return null;
    }

    /** Takes every shim out of the map and returns them, for the caller to stop. */
    public synchronized Collection<ShimData> stop() {
        Collection<ShimData> r = new ArrayList<ShimData>(fWrappers);
        fWrappers.clear();
        for (Map<String, ShimData> m : idMaps()) {
            m.clear();
        }
        return r;
    }

    public synchronized ShimData getWrapperForVM(String id) {
        return fVMs.get(id);
    }

    public synchronized ShimData getWrapperForPM(String id) {
        return fPMs.get(id);
    }

    public synchronized ShimData getWrapperForDataStore(String id) {
        return fDataStores.get(id);
    }

    /** An endpoint the shims have not yet reported is found by the shim that was given it. */
    public synchronized ShimData getWrapperForEndPoint(String id) {
        ShimData sd = fEndPoints.get(id);
        if (sd == null) {
            for (ShimData s : fWrappers) {
                if (s.contains(id)) return s;
            }
        }
        return sd;
    }

    /** Looks the id up as a VM, a PM, a datastore and an endpoint, in that order. */
    public synchronized ShimData getWrapperForUnknown(String id) {
        for (Map<String, ShimData> m : idMaps()) {
            ShimData sd = m.get(id);
            if (sd != null) return sd;
        }
        return getWrapperForEndPoint(id);
    }

    public synchronized void addVM(Collection<String> ids, ShimData sd) { put(fVMs, ids, sd); }
    public synchronized void removeVM(Collection<String> ids, ShimData sd) { remove(fVMs, ids, sd); }
    public synchronized void addPM(Collection<String> ids, ShimData sd) { put(fPMs, ids, sd); }
    public synchronized void removePM(Collection<String> ids, ShimData sd) { remove(fPMs, ids, sd); }
    public synchronized void addDataStore(Collection<String> ids, ShimData sd) { put(fDataStores, ids, sd); }
    public synchronized void removeDataStore(Collection<String> ids, ShimData sd) { remove(fDataStores, ids, sd); }
    public synchronized void addEndPoint(Collection<String> ids, ShimData sd) { put(fEndPoints, ids, sd); }
    public synchronized void removeEndPoint(Collection<String> ids, ShimData sd) { remove(fEndPoints, ids, sd); }

    private Collection<Map<String, ShimData>> idMaps() {
        Collection<Map<String, ShimData>> r = new ArrayList<Map<String, ShimData>>();
        r.add(fVMs);
        r.add(fPMs);
        r.add(fDataStores);
        r.add(fEndPoints);
        return r;
    }

    private static void put(Map<String, ShimData> m, Collection<String> ids, ShimData sd) {
        for (String id : ids) m.put(id, sd);
    }

    /** An id another shim has taken over since stays with that shim. */
    private static void remove(Map<String, ShimData> m, Collection<String> ids, ShimData sd) {
        for (String id : ids) {
            if (m.get(id) == sd) m.remove(id);
        }
    }
}
