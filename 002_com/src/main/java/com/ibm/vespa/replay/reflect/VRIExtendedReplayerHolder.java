package com.ibm.vespa.replay.reflect;

import com.ibm.vespa.replay.process.VRIInputReturn;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

import java.io.IOException;

/**
 * Extended replayer holder interface that can return input return objects too
 * 
 *
 */
public interface VRIExtendedReplayerHolder extends VSPReplayerHolder {

    /**
     * Searches raf for a section bounded by the start and end patterns of a registered replayer.
     */
    public VRIInputReturn findComplexThingInRAF(VSPRandomAccessFile raf) throws IOException;

}
