/*
 * Base implementation holding two lists that are created empty at construction. Subclasses fill
 * them, and the getters return those same live lists, so entry i of the starts must be paired with
 * entry i of the ends.
 */
package com.ibm.vespa.replay.process;

import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.List;
import java.util.regex.Pattern;

public abstract class VRIDataForPrepareFromFileAbstract implements VRIDataForPrepareFromFile {

    protected final List<List<Pattern>> possibleStarts;
    protected final List<List<Pattern>> possibleEnds;

    public VRIDataForPrepareFromFileAbstract() {
        possibleStarts = VSPGenericsHelpers.newArrayList();
        possibleEnds = VSPGenericsHelpers.newArrayList();
    }

    public List<List<Pattern>> possibleEnds() {
        return possibleEnds;
    }

    public List<List<Pattern>> possibleStarts() {
        return possibleStarts;
    }
}
