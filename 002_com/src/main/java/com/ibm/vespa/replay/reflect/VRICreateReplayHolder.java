/*
 * Builds replay holders by inspecting class data files and registering each inspection result.
 * create finds every META-INF/replayer.classdata resource visible to this class's loader, so each
 * classpath root can contribute one. createHolder works from explicit file names instead.
 */
package com.ibm.vespa.replay.reflect;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The main initialiser class for ReplayHolder operation
 *
 */
public class VRICreateReplayHolder {

    private static final String fullClassName = VRICreateReplayHolder.class.getName();

    private static final String DIR_WITH_CLASSDATAS = "META-INF";

    private static final String MARKER_FN = "replayer.classdata";

    private VRICreateReplayHolder() {
        
    }

    public static VRIExtendedReplayerHolder create(Logger logger) {

        final String mtdName = "create";

        VRIReplayHolderImpl rh = new VRIReplayHolderImpl();

        String fullPathToMarkerFNs = DIR_WITH_CLASSDATAS + "/" + MARKER_FN;

        ClassLoader classLoader = VRICreateReplayHolder.class.getClassLoader();

        try {
            // getResources returns every match on the classpath, not just the first one.
            Enumeration<URL> urls = classLoader.getResources(fullPathToMarkerFNs);

            while (urls.hasMoreElements()) {

                URL url = urls.nextElement();

                Collection<VRIReplayInspectionData> rids = VRIReplayInspector.loadAndInspectFromURL(url, logger);
                for (VRIReplayInspectionData rid : rids) {
                    rh.add(rid);
                }
            }
        } catch (IOException ioe) {
            // An IOException stops the enumeration, but the holder is still returned with whatever
            // was added before it. The warning is skipped when logger is null.
            if ((logger != null) && logger.isLoggable(Level.WARNING))
                logger.logp(Level.WARNING, fullClassName, mtdName, "Unable to find marker files.");
        }

        return rh;
    }

    public static VRIExtendedReplayerHolder createHolder(Collection<String> fns, Logger logger) {

        VRIReplayHolderImpl rh = new VRIReplayHolderImpl();

        for (String fn : fns) {

            // Nothing is caught here; each file name goes straight to the inspector with the same
            // logger.
            Collection<VRIReplayInspectionData> rids = VRIReplayInspector.loadAndInspectFromFile(fn, logger);
            for (VRIReplayInspectionData rid : rids) {
                rh.add(rid);
            }
        }

        return rh;
    }


}
