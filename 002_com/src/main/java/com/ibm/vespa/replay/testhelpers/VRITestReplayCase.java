package com.ibm.vespa.replay.testhelpers;

import com.ibm.vespa.replay.process.VRIInputReturn;
import com.ibm.vespa.replay.reflect.VRICreateReplayHolder;
import com.ibm.vespa.replay.reflect.VRIExtendedReplayerHolder;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.io.raf.VSPOffsetRandomAccessFileImpl;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.logging.VSPLoggerConfig;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import junit.framework.TestCase;

/** 
 * Helper for common test case stuff for replay cases.
 * Use {@link #setUp()} to setup and {@link #runComplexReplayFromFile(String)} or
 * {@link #runWithSquiggles(String)} to actually do testing.  Once the {@link #setUp}
 * method is complete, a useable Replayer Holder is available in {@link #rh}, as well
 * as a useable logger available via {@link #logger}.
 */
public abstract class VRITestReplayCase extends TestCase {

    /** Helper field to store fully qualified class name */
    protected String fullClassName;
    /** Helper field to store simple class name */
    protected String shortClassName;
    /** Logger field for subclasses to use */
    protected Logger logger;
    /** Replayer Holder for subclasses to use */
    protected VRIExtendedReplayerHolder rh;

    /** Reading of logging file, setup of logging and logger, and creation of replayer holder. */
    @Override
	protected void setUp() {
    	// A failure in the base TestCase setup is swallowed, so logging and the holder are still
    	// set up.
    	try{super.setUp();}catch(Exception e){ /* Ignore */}
    	fullClassName = getClass().getName();
    	// Keeps the text after the last dot, e.g. "a.b.MyTest" gives "MyTest"; a class with no
    	// package gives -1 + 1 = 0, the whole name.
    	shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);
		// Logging is configured from the properties file before the logger is fetched and handed
		// to the holder.
		VSPLoggerConfig.createInstance(shortClassName, null, new File(VRITestConstants.LOGGING_PROPERTIES));
		logger = Logger.getLogger(fullClassName);
    	rh = VRICreateReplayHolder.create(logger);
	}

    /** Given a valid file, look for a single complex replayable input and replay from it */
    protected Object runComplexReplayFromFile(String fileName) throws IOException {
    	VSPRandomAccessFile raf = new VSPOffsetRandomAccessFileImpl(fileName);
    	try {
    		VRIInputReturn ir = rh.findComplexThingInRAF(raf);
    		return runFromInputReturn(ir);
    	} finally {
    		raf.close();
    	}
    }
    
    /** Calls through to {@link #runWithOrWithoutSquiggles} with a value of <code>true</code> */
    protected Object runWithoutSquiggles(String input) {
    	return runWithOrWithoutSquiggles(input, true);
    }

    /** Calls through to {@link #runWithOrWithoutSquiggles} with a value of <code>false</code> */
    protected Object runWithSquiggles(String input) {
    	return runWithOrWithoutSquiggles(input, false);
    }
    
    /** Replay object from string, checking to ensure no errors occur and matching output */
    private Object runWithOrWithoutSquiggles(String input, boolean removeSquigglesFromOutput) {
		VSPReplayResponse<?> response = rh.regenerateFromString(input);
		Object replayed = checkResponse(response);
		// Squiggles are pruned only from the replayed output; the input is always compared as
		// given, ignoring spaces.
		String out = removeSquigglesFromOutput ? VSPPruningHelpers.pruneSquiggles(replayed.toString()) : replayed.toString();
		assertTrue(VSPPrintUtils.NEWLINE+input+VSPPrintUtils.NEWLINE+" did not equal "+VSPPrintUtils.NEWLINE+out+VSPPrintUtils.NEWLINE,VSPReplayerStringHelpers.compareIgnoringSpaces(input, out));
		return replayed;
    }

    /** Replay object given replay information <code>InputReturn</code> struct */
	protected Object runFromInputReturn(VRIInputReturn ir) {
		StringBuilder inStrB = new StringBuilder();
		// Every line gets a trailing newline, so the rebuilt input always ends with one, even
		// after the last line.
		for(String s : ir.raf.iterable()) {
			inStrB.append(s).append(VSPPrintUtils.NEWLINE);
		}
		String inStr = inStrB.toString();
		VSPReplayResponse<?> response = rh.regenerateFromString(inStr);
		Object replayed = checkResponse(response);
		String outStr = replayed.toString();
		assertTrue(VSPPrintUtils.NEWLINE+inStrB+VSPPrintUtils.NEWLINE+" did not equal "+VSPPrintUtils.NEWLINE+outStr+VSPPrintUtils.NEWLINE,VSPReplayerStringHelpers.compareIgnoringSpaces(inStr, outStr));
		return replayed;
	}
	
	/** Check for errors and best effort replay object, if no problems found */
	private Object checkResponse(VSPReplayResponse<?> replayResponse) {
		assertNotNull("No response!",replayResponse);
		// Each problem is printed first, because the assertion message below only points to
		// STDOUT.
		if(replayResponse.getProblemsEncountered().size() > 0) {
			for (String p : replayResponse.getProblemsEncountered()) {
				System.out.println("PROBLEM: "+p);
			}
		}
		assertTrue("Problems encountered in replay, see STDOUT for details", replayResponse.getProblemsEncountered().size() == 0);
		// Reached only with an empty problem list, so a null object here fails separately from
		// replay problems.
		assertNotNull("No problems claimed, but did not a replayed object", replayResponse.getReplayedObject());
		return replayResponse.getReplayedObject();
	}
}
