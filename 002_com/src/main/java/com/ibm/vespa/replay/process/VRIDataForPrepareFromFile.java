/*
 * Supplies header and footer pattern groups whose positions in the two lists correspond.
 */
package com.ibm.vespa.replay.process;

import java.util.List;
import java.util.regex.Pattern;

public interface VRIDataForPrepareFromFile {

    public List<List<Pattern>> possibleStarts();

    public List<List<Pattern>> possibleEnds();

}
