package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetDate {
	/**
	 * This is the line start for the date.
	 */
	private static final String DATE_LINE_START = "Map time:";
	/**
	 * This is the regular expression for the date. The first group is the date, stored in ms from 1970.
	 */
	private static final String DATE_REGEXP = "^Map time: .* \\[(.*?)\\]$";
	/**
	 * Group 1 is the bracketed text. For "Map time: x [1000]" it is "1000", read as milliseconds
	 * since 1970.
	 */
	private static final Pattern DATE_PATTERN = Pattern.compile(DATE_REGEXP);
	
	public static Date extractDate(final VSPRandomAccessFile aRIG) throws VRIReplayException {
		Date retDate = null;
		
		for (final String line : aRIG.iterable()) {
			if (!line.startsWith(DATE_LINE_START)) {
				continue;
			}
			final Matcher m = DATE_PATTERN.matcher(line);
	
			// A "Map time:" line that does not match is skipped and the search goes on.
			if (m.matches()) {
				// Non-numeric bracket text makes parseLong throw NumberFormatException.
				final long dateLong = Long.parseLong(m.group(1));
	
				retDate = new Date(dateLong);
				break;
			}
		}
		// Absence of a usable date line is an error, unlike costs and demands.
		if (retDate == null) {
			throw new VRIReplayException("Could not find date section in input data.");
		}
		
		return retDate;
	}
}
