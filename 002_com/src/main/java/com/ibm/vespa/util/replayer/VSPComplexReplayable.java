package com.ibm.vespa.util.replayer;

/**
 * Marks a replayable whose dump spans many lines between a start and an end line. Such a class
 * also offers the static methods replayComplexGetStartPatterns() and
 * replayComplexGetEndPatterns(), each returning a list of regular expressions.
 */
public interface VSPComplexReplayable extends VSPReplayable {
}
