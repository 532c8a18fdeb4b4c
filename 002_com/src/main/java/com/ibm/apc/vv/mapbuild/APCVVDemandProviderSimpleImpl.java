/*
 * Provides one shared demand provider for APCVVMap whose dump and replay carry no state beyond its
 * short class name. getInstance creates the instance lazily and counts each acquisition through a
 * helper. unhook lowers that count, and reallyUnhook clears the instance so that the next
 * getInstance builds a new one. dropReplayDump logs the "{name}" text between BEGIN and END marker
 * lines. The replay statics find those markers, check the identifier against the short class name
 * and return the shared instance rather than building one from fields.
 */
package com.ibm.apc.vv.mapbuild;

import com.ibm.apc.controller.mapbuild.APCDemandProviderAbstract;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;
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

public class APCVVDemandProviderSimpleImpl extends APCDemandProviderAbstract<APCVVMap> implements APCVVDemandProvider {

	/**
	 * The fully-qualified class name, initialized by our static initializer.
	 */
	private static final String fullClassName = APCVVDemandProviderSimpleImpl.class.getName();

	/**
	 * The basic class name, initialized by our static initializer.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	/**
	 * The logger.
	 */
	private static final Logger logger = Logger.getLogger(fullClassName, null);
	
	/**
	 * Shared instance: null until the first getInstance call, and null again after reallyUnhook.
	 */
	protected static APCVVDemandProviderSimpleImpl instance = null;
	/**
	 * Created together with the instance and counting getInstance calls against unhook calls; it
	 * is replaced only when a new instance is created.
	 */
	protected static VSPSingletonHelper singletonHelper;

	/**
	 * We're a singleton, so here's the factory method to get us.
	 * 
	 * @return The singleton instance.
	 * 
	 */
	public synchronized static APCVVDemandProviderSimpleImpl getInstance() {
		// The method is synchronized on the class, so concurrent first calls create only one
		// instance and one helper.
		if (instance == null) {
			instance = new APCVVDemandProviderSimpleImpl();
			singletonHelper = new VSPSingletonHelper(instance);
		}
		// Incremented on every call, including the first, so each acquisition is paired with one
		// unhook.
		singletonHelper.inc();
		return instance;
	}

	/**
	 * Private CTOR, nothing to see here.
	 * 
	 */
	private APCVVDemandProviderSimpleImpl() {
	}
	
	@Override
	public Class<APCVVMap> getMapType() {
		return APCVVMap.class;
	}
	
	public String getName() {
		return shortClassName;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.vv.mapbuild.APCVVDemandProvider#refresh()
	 */
	public void refresh() {
		// no-op
	}

	/* (non-Javadoc)
	 * @see com.ibm.apc.vv.mapbuild.APCVVDemandProvider#unhook()
	 */
	public void unhook() {
		synchronized (APCVVDemandProviderSimpleImpl.class) {
			// Takes the same class lock as the synchronized getInstance, so increments and
			// decrements cannot interleave.
			singletonHelper.dec();
		}
	}

	/**
	 * Totally release.
	 * 
	 */
	public void reallyUnhook() {

		final String mtdName = "reallyUnhook";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, mtdName);
		}
		
		synchronized (APCVVDemandProviderSimpleImpl.class) {
			// The next getInstance creates a new instance and a new helper, so counts made before
			// this point are not carried over.
			instance = null;
		}
		
		//
		//	XXX TODO: tell VSV to dump us?  
		//

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, mtdName);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.vv.mapbuild.APCVVDemandProvider#dropReplayDump(java.util.logging.Logger, java.util.logging.Level, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void dropReplayDump(final Logger overrideLogger, 
							   final Level logLevel, 
							   final String overrideClassName, 
							   final String mtdName, 
							   final String insetMsg) {
		
		final Logger useLogger = overrideLogger;
		// A null class name falls back to this class's full name; the logger is used as given.
		final String useClassName = (overrideClassName != null) ? overrideClassName : fullClassName;
		
		// The dump text is built only when the level is enabled, so a disabled level costs no
		// string work.
		if (useLogger.isLoggable(logLevel)) {
			final StringWriter writer = new StringWriter();
			dropReplayDump(writer, insetMsg);
			// The leading newline puts the BEGIN marker at the start of its own line, which the
			// ^-anchored start pattern needs in order to match.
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
			// With insetMsg "x" the first line reads "++BEGIN APCVVDEMANDPROVIDER DUMP: x++"; with
			// a null insetMsg it reads "++BEGIN APCVVDEMANDPROVIDER DUMP++".
			writer.append("++").append("BEGIN APCVVDEMANDPROVIDER DUMP");
			if (insetMsg != null) {
				writer.append(": ").append(insetMsg);
			}
			writer.append("++").append(VSPPrintUtils.NEWLINE);
			
			toStringWriter(writer);
	
			writer.append(VSPPrintUtils.NEWLINE);
			writer.append("++").append("END APCVVDEMANDPROVIDER DUMP");
			if (insetMsg != null) {
				writer.append(": ").append(insetMsg);
			}
			writer.append("++");
			
			
		} catch (final IOException e) {
			// ignored
		}
	}
	
	public void toStringWriter(final Writer writer) throws IOException {

		// The whole dumped state is "{APCVVDemandProviderSimpleImpl}", which is all that replay
		// needs.
		writer.append("{").append(shortClassName).append("}");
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
			throw new OutOfMemoryError(ioe.getMessage());
		}
		return strWriter.toString();
	}
	
	//
	//	Replay statics and their helpers
	//
	
	public static List<String> replayComplexGetStartPatterns() {
		// Anchored at line start, with the marker escaped so that its plus signs match literally;
		// this is the same text that dropReplayDump writes.
		return Collections.singletonList("^"+VSPPatternPurify.escapeThings("++BEGIN APCVVDEMANDPROVIDER DUMP"));
	}
	
	public static List<String> replayComplexGetEndPatterns() {
		return Collections.singletonList("^"+VSPPatternPurify.escapeThings("++END APCVVDEMANDPROVIDER DUMP"));
	}
	
	
	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}
	
	public static VSPReplayResponse<APCVVDemandProviderSimpleImpl> replayFromWholeToString(final String allOfIt, 
																								final VSPReplayerHolder rHelper) {
	
		// Strips the braces written by toStringWriter, then splits what is left into a map whose
		// unkeyed entry is read back as the identifier.
		final String victimOfVictim = VSPPruningHelpers.pruneSquiggles(allOfIt);
		final Map<String, String> map = VSPSplitter.splitString(victimOfVictim);
		return replayFromTypedSplit(map, rHelper);
	}
	
	public static VSPReplayResponse<APCVVDemandProviderSimpleImpl> replayFromTypedSplit(final Map<String, String> map, 
																	  final VSPReplayerHolder rHelper) {
		final String identifier = map.get("__NO_KEY__");
		final VSPReplayResponse<APCVVDemandProviderSimpleImpl> retVal;
		// Returns null when the identifier is absent or names another class.
		if (replayGetReplayIDs().contains(identifier)) {
			retVal = replayFromTypedSplitInternal(map, rHelper);
		}
		else {
			retVal = null;
		}
		
		return retVal;
	}
	
	private static VSPReplayResponse<APCVVDemandProviderSimpleImpl> replayFromTypedSplitInternal(final Map<String, String> map, 
																				  final VSPReplayerHolder rHelper) {
		final APCVVDemandProviderSimpleImpl retVal;
		// Replay reuses the shared instance, so it also raises the acquisition count; the response
		// carries a null problem collection.
		retVal = APCVVDemandProviderSimpleImpl.getInstance();
		final VSPReplayResponse<APCVVDemandProviderSimpleImpl> realRetVal = new VSPReplayResponse<APCVVDemandProviderSimpleImpl>(retVal, null);
		return realRetVal;	
	}
	
}
