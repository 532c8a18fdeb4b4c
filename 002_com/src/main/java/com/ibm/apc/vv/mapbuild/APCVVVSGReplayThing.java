/*
 * Wraps one APCVVMap so that it can be written to a log as a framed dump and later rebuilt from
 * that text. dropReplayDump writes a "++BEGIN ... DUMP++" line, then the "{APCVVVSGReplayThing
 * vvMap=...}" body from toStringWriter, then a matching END line. The start and end patterns let a
 * replayer find that block. Replay strips the braces, splits the text into a map and checks the
 * unkeyed identifier against the short class name. It then hands the vvMap value to the replayer
 * holder and merges the holder's problems into the response.
 */
package com.ibm.apc.vv.mapbuild;

import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPComplexReplayable;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 * 
 * Used to help us move around the APCVVMap when we want to replayDump the model/view/map for a given VSG+.
 * 
 */
public class APCVVVSGReplayThing implements VSPComplexReplayable {

	/**
	 * The fully-qualified class name, initialized by our static initializer.
	 */
	private static final String fullClassName = APCVVVSGReplayThing.class.getName();

	/**
	 * The basic class name, initialized by our static initializer.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	//
	//	Statics
	//
	
	/**
	 * Marker prefix.
	 */
	static final String VVVSGTHING_DUMP_MARKER_PRE_SUFFIX = "++";
	/**
	 * Complex recording markers.
	 */
	static final String VVVSGTHING_DUMP_NEW_BEGIN = "BEGIN APCVVVSGREPLAYTHING DUMP";
	/**
	 * The begin and end markers differ only in their first word; in the dump each is wrapped in
	 * the "++" prefix on both sides.
	 */
	static final String VVVSGTHING_DUMP_NEW_END =   "END APCVVVSGREPLAYTHING DUMP";
	/**
	 * Complex replay markers.
	 */
	static final String VVVSGTHING_REPLAY_BEGIN_PATTERN_STR = VVVSGTHING_DUMP_MARKER_PRE_SUFFIX+VVVSGTHING_DUMP_NEW_BEGIN;
	/**
	 * The dump writer uses the parts and the replay patterns use these joined strings, so a change
	 * to either part changes both sides together.
	 */
	static final String VVVSGTHING_REPLAY_END_PATTERN_STR =   VVVSGTHING_DUMP_MARKER_PRE_SUFFIX+VVVSGTHING_DUMP_NEW_END;
	
	//
	//	Core Data
	//
	
	private final APCVVMap vvMap;
			
	//
	//	CTORs and such
	//
	
	public APCVVVSGReplayThing(final APCVVMap vvMap) {
		// Stored as given; toStringWriter calls vvMap.toString, so a null map throws
		// NullPointerException when the dump is written.
		this.vvMap = vvMap;
	}
	
	//
	// Getters
	//

	public APCVVMap getVVMap() {
		return this.vvMap;
	}

	//
	//	toString-ity
	//
	
	public void toStringWriter(final Writer writer) throws IOException {

		writer.append("{").append(shortClassName).append(" ");
		// The map's own toString becomes the vvMap value, and replay passes this text unchanged to
		// the replayer holder.
		writer.append("vvMap=").append(this.vvMap.toString());
		writer.append("}");
		writer.flush();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		final StringWriter strWriter = new StringWriter();
		try {
			toStringWriter(strWriter);
		} catch (final IOException ioe) {
			// Any IOException from the writer is rethrown as an OutOfMemoryError with the same
			// message.
			throw new OutOfMemoryError(ioe.getMessage());
		}
		return strWriter.toString();
	}
	
	/* (non-Javadoc)
	 * 
	 * @see com.ibm.vespa.util.replayer.VSPComplexReplayable#dropReplayDump(java.util.logging.Logger, java.util.logging.Level, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void dropReplayDump(final Logger overrideLogger, 
							   final Level logLevel, 
							   final String overrideClassName, 
							   final String mtdName, 
							   final String insetMsg) {
		
		final Logger useLogger = overrideLogger;
		final String useClassName = (overrideClassName != null) ? overrideClassName : fullClassName;
		
		if (useLogger.isLoggable(logLevel)) {
			final StringWriter writer = new StringWriter();
			// The whole framed dump is built in memory first and then logged as a single record.
			dropReplayDump(writer, insetMsg);
			// The leading newline puts the BEGIN marker at the start of a line, as the ^-anchored
			// start pattern expects.
			useLogger.logp(logLevel, useClassName, mtdName, new StringBuilder().append(VSPPrintUtils.NEWLINE)
																				.append(writer.toString())
																				.toString());
		}
		
	}

	/**
	 * Writes the dump, framed by begin and end markers, to the writer.
	 */
	private void dropReplayDump(final Writer writer, final String insetMsg) {
	
		try {
			// With a null insetMsg this writes "++BEGIN APCVVVSGREPLAYTHING DUMP++"; with "x" it
			// writes "++BEGIN APCVVVSGREPLAYTHING DUMP: x++".
			writer.append(VVVSGTHING_DUMP_MARKER_PRE_SUFFIX).append(VVVSGTHING_DUMP_NEW_BEGIN);
			if (insetMsg != null) {
				writer.append(": ").append(insetMsg);
			}
			writer.append(VVVSGTHING_DUMP_MARKER_PRE_SUFFIX).append(VSPPrintUtils.NEWLINE);
			
			toStringWriter(writer);
	
			// The END marker goes on its own line after the body, so the anchored end pattern can
			// match it.
			writer.append(VSPPrintUtils.NEWLINE);
			writer.append(VVVSGTHING_DUMP_MARKER_PRE_SUFFIX).append(VVVSGTHING_DUMP_NEW_END);
			if (insetMsg != null) {
				writer.append(": ").append(insetMsg);
			}
			writer.append(VVVSGTHING_DUMP_MARKER_PRE_SUFFIX);
			
			
		} catch (final IOException e) {
			// ignored
		}
	}

	//
	//	Replay statics and their helpers
	//
	
	public static List<String> replayComplexGetStartPatterns() {
		// The marker is escaped so that its plus signs match literally, and ^ requires it to open
		// a line.
		return Collections.singletonList("^"+VSPPatternPurify.escapeThings(VVVSGTHING_REPLAY_BEGIN_PATTERN_STR));
	}
	public static List<String> replayComplexGetEndPatterns() {
		return Collections.singletonList("^"+VSPPatternPurify.escapeThings(VVVSGTHING_REPLAY_END_PATTERN_STR));
	}
	
	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}
	
	public static VSPReplayResponse<APCVVVSGReplayThing> replayFromWholeToString(final String allOfIt,
																  final VSPReplayerHolder rHelper) {
		
		final String prune = VSPPruningHelpers.pruneSquiggles(allOfIt);
		final Map<String, String> map = VSPSplitter.splitString(prune);
		return replayFromTypedSplit(map, rHelper);
	}
	
	public static VSPReplayResponse<APCVVVSGReplayThing> replayFromTypedSplit(final Map<String, String> map,
																final VSPReplayerHolder rHelper) { 
		final String identifier = map.get("__NO_KEY__");
		final VSPReplayResponse<APCVVVSGReplayThing> retVal;
		// A missing identifier, or one naming another class, yields null rather than a response.
		if (replayGetReplayIDs().contains(identifier)) {
			retVal = replayFromTypedSplitInternal(map, rHelper);
		}
		else {
			retVal = null;
		}
		
		return retVal;
	}
	
	private static VSPReplayResponse<APCVVVSGReplayThing> replayFromTypedSplitInternal(final Map<String, String> map,
																		 final VSPReplayerHolder rHelper) {
		final Collection<String> problemsEncountered = VSPGenericsHelpers.<String>newArrayList();
		
		final VSPReplayResponse<?> regenerated;
		
		final String vvMapString = map.get("vvMap");
		// The nested map text is rebuilt by whichever replayable the holder matches, and that
		// result's problems are added to this response.
		regenerated = rHelper.regenerateFromString(vvMapString);
		problemsEncountered.addAll(regenerated.getProblemsEncountered());
		// If the holder replays any type other than APCVVMap, this cast throws ClassCastException.
		final APCVVMap vvMapReplayed = (APCVVMap)regenerated.getReplayedObject();
		
		final APCVVVSGReplayThing retVal = new APCVVVSGReplayThing(vvMapReplayed);
		
		return new VSPReplayResponse<APCVVVSGReplayThing>(retVal, problemsEncountered);
		
	}
	
	
}
