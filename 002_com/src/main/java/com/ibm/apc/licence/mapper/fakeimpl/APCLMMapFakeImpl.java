package com.ibm.apc.licence.mapper.fakeimpl;

import com.ibm.apc.licence.APCLMLicence;
import com.ibm.apc.licence.APCLMPMPVUInfo;
import com.ibm.apc.licence.mapper.APCLMMap;
import com.ibm.apc.mapper.APCMapAbstractImpl;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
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
 * A dummy implementation for the APCLM map.  Used for testing
 * and simple impls.
 */
public class APCLMMapFakeImpl
		extends APCMapAbstractImpl
		implements APCLMMap {
	
	
	///////////////////////////////////////////////////////////////////////////
	// CONSTANTS                                                             //
	///////////////////////////////////////////////////////////////////////////
	
	/** The full class name -- used for logging. */
	private final static String fullClassName =
			APCLMMapFakeImpl.class.getName();
	
	/** The short class name. */
	private final static String shortClassName =
			fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	
	///////////////////////////////////////////////////////////////////////////
	// LIFECYCLE MANAGEMENT                                                  //
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Constructor -- sets the origin ID
	 * 
	 * @param originID The originID.
	 */
	public APCLMMapFakeImpl(int originID) {
		super(originID);
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////
	// INTERNAL DATA MANAGEMENT III -- GETTERS                               //
	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public Collection<APCLMLicence> getLicences() {
		// The fake holds no data, so this is always an empty, immutable set.
		return Collections.emptySet();
	}

	
	
	@Override
	public APCLMPMPVUInfo getPMscore(String pmID) {
		// Returns null for every pmID, so callers must handle a null result.
		return null;
	}



	@Override
	public Collection<APCLMPMPVUInfo> getPMscores() {
		// Always an empty, immutable set, as with getLicences.
		return Collections.emptySet();
	}



	///////////////////////////////////////////////////////////////////////////
	// DEBUGGING AND REPLAYING                                               //
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void dropReplayDump(Logger overrideLogger,
							   Level logLevel,
							   String overrideClassName,
							   String mtdName,
							   String insetMsg) {
		// overrideLogger is required; a null one fails at the isLoggable check below.
		Logger useLogger = overrideLogger;
		// A null overrideClassName falls back to this class's full name in the log record.
		String useClassName = (overrideClassName==null) ?
						fullClassName : 
						overrideClassName;
		
		// The dump text is built only when the level is enabled.
		if (useLogger.isLoggable(logLevel)) {
			StringWriter writer = new StringWriter();
			dropReplayDump(writer, insetMsg);
			
			// The leading NEWLINE puts the "++BEGIN" marker at the start of its own line. The "^"
			// anchor in replayComplexGetStartPatterns needs it there.
			useLogger.logp(logLevel, useClassName, mtdName,
					VSPPrintUtils.NEWLINE + writer.toString());
		}
	}
	
	/**
	 * Drop a replay dump into a writer.
	 * 
	 * @param writer The writer.
	 * @param insetMsg An inset message.
	 */
	private void dropReplayDump(Writer writer, String insetMsg) {
		try {
			// These marker texts must match replayComplexGetStartPatterns and
			// replayComplexGetEndPatterns exactly. With insetMsg "x" the first line reads "++BEGIN
			// APCLMMAP DUMP: x++".
			writer.append("++").append("BEGIN APCLMMAP DUMP");
			if (insetMsg!=null) {
				writer.append(": ").append(insetMsg);
			}
			writer.append("++").append(VSPPrintUtils.NEWLINE);
			
			// The body is the one-line form that replayFromWholeToString parses back.
			toStringWriter(writer);
			writer.append(VSPPrintUtils.NEWLINE);
			
			writer.append("++").append("END APCLMMAP DUMP");
			if (insetMsg!=null) {
				writer.append(": ").append(insetMsg);
			}
			writer.append("++");
		} catch (IOException ioe) {
			// not really possible here ...
		}    	
	}
    
    @Override
    public void toStringWriter(Writer writer) throws IOException {
    	// For origin ID 7 this writes "{APCLMMapFakeImpl originID=7}". The key "originID" must
    	// stay in step with replayFromTypedSplitInternal.
    	writer.append("{").append(shortClassName).append(" originID=").
    		append(""+getOriginID()).
    		append("}");
    	writer.flush();
    }
    
    @Override
    public String toString() {
    	StringWriter strWriter = new StringWriter();
    	try {
    		toStringWriter(strWriter);
    	} catch (IOException ioe) {
    		// not possible
    		throw new OutOfMemoryError(ioe.getMessage());
    	}
    	return strWriter.toString();
    }

    
	///////////////////////////////////////////////////////////////////////////
	// ISVESPAREPLAYABLE COMPONENTS                                          //
	///////////////////////////////////////////////////////////////////////////
	/**
	 * Get a list of start split pattern(s).
	 * 
	 * @return If this is complex, which strings start the whole split.
	 */
	public static List<String> replayComplexGetStartPatterns() {
		// escapeThings is applied to the marker text only, so the prepended "^" stays an anchor
		// and matches at line start.
		return Collections.singletonList("^" + 
				VSPPatternPurify.escapeThings("++BEGIN APCLMMAP DUMP"));
	}
	
	/**
	 * Get a list of end split pattern(s).
	 * 
	 * @return If this is complex, which strings end the whole split.
	 */
	public static List<String> replayComplexGetEndPatterns() {
		return Collections.singletonList("^" + 
				VSPPatternPurify.escapeThings("++END APCLMMAP DUMP"));
	}
	
	/**
	 * Get a list of IDs this class can be constructed by, if you are
	 * receiving a split string broken up element-by-element.
	 * Returns a collection containing the type of the object and name
	 * of the variable -- generally separated with some separator
	 * from effects in the debug structure (as in ':').  Example values
	 * for the object APCFlibble might include "APCFlibble" or
	 * "APCFlibble:objectThatInvokedAPCFlibble".  Note that most
	 * objects will only do one or the other; bundles can be done either
	 * way.
	 * <br><br>
	 * 
	 * @return The replay ID(s).
	 */
	public static Collection<String> replayGetReplayIDs() {
		// A dump is accepted only if its type token is exactly "APCLMMapFakeImpl".
		return Collections.singleton(shortClassName);
	}

	/**
	 * Get an APCLMMap by pruning the braces from a whole string,
	 * splitting it into key-value pairs and replaying from those.
	 *
	 * @param wholeString The whole string.
	 * @param rHelper A replayer helper.
	 * 
	 * @return The replayed object, or null if the type is not one
	 *         of the replay IDs.
	 */
	public static VSPReplayResponse<APCLMMapFakeImpl>
					replayFromWholeToString(String wholeString, 
											VSPReplayerHolder rHelper) {

		/*
		 * Quickly undump variables that are all on one line --
		 * see 'toStringWriter' for a good idea of how to make
		 * one of these.
		 */
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		// The type token must end up under "__NO_KEY__" and each field under its own name, as
		// replayFromTypedSplit reads them.
		Map<String, String> map = VSPSplitter.splitString(pruned);

		return replayFromTypedSplit(map, rHelper);
	}

	/**
	 * Replay a mapimpl based on a string split into type-value(s) contained in a
	 * hash map.  Actually calls the real replayer to do the work.
	 * 
	 * @param map The map to read from.
     * @param rHelper A replayer helper.
	 *
	 * @return A VSPReplayResponse, or null if the type is not one
	 *         of the replay IDs.
     */
	public static VSPReplayResponse<APCLMMapFakeImpl> 
									replayFromTypedSplit(Map<String, String> map, 
														 VSPReplayerHolder rHelper) {

		String type = map.get("__NO_KEY__");
		// A missing or foreign type gives null rather than an exception.
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else {
			return null;
		}
	}		

	/**
	 * Really, really replay a mapimpl based on a string split
	 * starting in a hash map.
	 * 
	 *@param map The map to read from.
     *@param rHelper A replayer helper.
	 * 
	 * @return A VSPReplayResponse.
     */
	private static VSPReplayResponse<APCLMMapFakeImpl> 
									replayFromTypedSplitInternal(Map<String, String> map, 
																 VSPReplayerHolder rHelper) {

		String originIdString = map.get("originID");
		// A missing or non-numeric originID throws NumberFormatException here.
		int originID = Integer.parseInt(originIdString);

		APCLMMapFakeImpl retVal = new APCLMMapFakeImpl(originID);		
		// Nothing but originID is read, and no problems list is passed.
		VSPReplayResponse<APCLMMapFakeImpl> realRetVal = new VSPReplayResponse<APCLMMapFakeImpl>(retVal, null);
		return realRetVal;
	}
}
