/*
 * A java.util.Date whose setter methods throw UnsupportedOperationException, so the time value
 * can't be changed through them. toString writes the value as "{VSPUnmodifiableDate date=...,
 * longDate=<millis>}". The static replay methods parse that text back into a new instance, using
 * only the longDate value. replayFromWholeToString strips the braces and splits the text into a
 * map. replayFromTypedSplit then checks the type token before the internal method builds the date.
 */
package com.ibm.vespa.util.date;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class VSPUnmodifiableDate extends Date implements VSPReplayable {
	private static final long serialVersionUID = -8162197622090187377L;

	private static final String fullClassName = VSPUnmodifiableDate.class.getName();
	/**
	 * Takes the text after the last dot of the class name. A class with no package gives -1 + 1 =
	 * 0, which keeps the whole name. This name is both the replay ID and the first token of
	 * toString.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	/**
	 * Built once and shared by every overridden setter, so each one fails with the same message.
	 */
	private static final String UNSUP_STR = new StringBuilder("Program check: Cannot modify instance of ")
				.append(shortClassName)
				.append(".")
				.toString();

	/**
	 * Copies only the millisecond value, so later changes to the argument don't reach this
	 * instance. A null argument fails with NullPointerException at date.getTime().
	 */
	public VSPUnmodifiableDate(Date date) {
		super(date.getTime());
	}
	
	public VSPUnmodifiableDate(long time) {
		super(time);
	}
	
    public void setHours(int hours) {
    	throw new UnsupportedOperationException(UNSUP_STR);
    } 	

    public void setMinutes(int mins) {
    	throw new UnsupportedOperationException(UNSUP_STR);
    }

    public void setSeconds(int secs) {
    	throw new UnsupportedOperationException(UNSUP_STR);
    }

    public void setYear(int year) {
    	throw new UnsupportedOperationException(UNSUP_STR);
    }

    public void setMonth(int month) {
    	throw new UnsupportedOperationException(UNSUP_STR);
    }

    public void setDate(int date) {
    	throw new UnsupportedOperationException(UNSUP_STR);
    }
    
    public void setTime(long time) {
    	throw new UnsupportedOperationException(UNSUP_STR);
    }

    /**
     * The Date text is kept only for readability and replay ignores it. longDate carries the exact
     * milliseconds, so a round trip keeps the value to the millisecond.
     */
    public String toString() {
    	StringBuilder sb = new StringBuilder("{")
    		.append(shortClassName)
    		.append(" date=")
    		.append(super.toString())
    		.append(", longDate=")
    		.append(this.getTime())
    		.append("}");
    	return sb.toString();
	}
    
	// For replay
    public static Collection<String> replayGetReplayIDs() {
    	return Collections.singleton(shortClassName);
    }
    
	public static VSPReplayResponse<VSPUnmodifiableDate> replayFromWholeToString(String wholeToString, VSPReplayerHolder rHelper) {
		// Trim the squiggly braces from "{Type-name date=..., longDate=<number>}"
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeToString);	// {t1 k1=v1, k2=v2} => t1 k1=v1, k2=v2
		Map<String, String> split = VSPSplitter.splitString(pruned);		// t1 k1=v1, k2=v2 => <"__NO_KEY__", "t1">, <"k1", "v1">, <"k2", "v2">
		return replayFromTypedSplit(split, rHelper);
	}
	
	public static VSPReplayResponse<VSPUnmodifiableDate> replayFromTypedSplit(Map<String, String> split, VSPReplayerHolder rHelper) {
		String type = split.get("__NO_KEY__");
		// Returns null rather than throwing when the type doesn't match or the "__NO_KEY__" entry
		// is absent, so a caller can try other replayable types.
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(split, rHelper);
		} else {
			return null;
		}
	}
	
	private static VSPReplayResponse<VSPUnmodifiableDate> replayFromTypedSplitInternal(Map<String, String> split, VSPReplayerHolder rHelper) {
		// Nothing is added to this list here, so the response always carries an empty problem
		// list.
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		VSPUnmodifiableDate retVal = null;
		
		String longDate = split.get("longDate");
		// A missing longDate gives null, and Long.parseLong then throws NumberFormatException,
		// which is not caught. For example, "longDate=1000" yields a date one second after the
		// epoch.
		retVal = new VSPUnmodifiableDate(Long.parseLong(longDate));
		
		VSPReplayResponse<VSPUnmodifiableDate> realRetVal;
		realRetVal = new VSPReplayResponse<VSPUnmodifiableDate>(retVal, problemsEncountered);
		return realRetVal;
	}
}
