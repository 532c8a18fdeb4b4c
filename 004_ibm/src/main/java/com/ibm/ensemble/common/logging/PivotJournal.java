package com.ibm.ensemble.common.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * PivotJournal defines a record-keeping handler that can be plugged into the logging of a program.
 * It is initialized with the name of the logger, and saves away all the messages that go
 * to the logger.  It's basically a buffer of the logger data that can be saved out as a
 * string on demand.
 * </p> 
 * <p>
 * This accumulates log records until they can be analyzed.  By instantiating a PivotJournal,
 * a pivot is created in time so that log records may be built up to be saved as appropriate.
 * </p>
 * 
 * @see java.util.logging.Handler
 */
public class PivotJournal {
	
    /** The level used if none is specified. */
    private static final Level journalLevel = Level.FINE;
    
	/** The underlying logging handler used to get messages. */
	private Journal journal;

	/** 
	 * Create a PivotJournal with a target logger
	 * 
	 * @param loggerName the logger name
	 */
	public PivotJournal(String loggerName) {
		this(loggerName, journalLevel);
	}
	
	/** 
	 * Create a PivotJournal with a target logger and a minimum log level.
	 * 
	 * @param loggerName the logger name
	 * @param theLevel the level of records to keep in the journal
	 */
	public PivotJournal(String loggerName, Level theLevel) {
		Logger vsiLogger = Logger.getLogger(loggerName);
		// This only ever raises the logger's verbosity, to FINE or to the requested level if that is
		// finer. It never lowers a logger that is already finer.
		if (!vsiLogger.isLoggable(journalLevel) || !vsiLogger.isLoggable(theLevel)) {
			vsiLogger.setLevel(theLevel.intValue() < journalLevel.intValue() ? theLevel : journalLevel);
		}
		
		// Always get everything requested.  To do less would cancel out.
		Level level = theLevel;
		// This caps the journal level at FINE. For example, INFO (800) becomes FINE (500), while
		// FINEST (300) is kept.
		if (level.intValue() > journalLevel.intValue()) {
			level = journalLevel;
		}
		journal = Journal.openJournal(loggerName, level);
	}
		
	/** 
	 * Output all captured events.
	 * 
	 * @return the log records captured by the journal
	 */
	public String publish() {
		return journal.extract();
	}
	
	/** 
	 * Close the journal, and remove the handler from the logger.  Do nothing when closed. 
	 */
	public void close() {
		// Records are not cleared, so publish still returns them after close.
		Journal.closeJournal(journal);
	}

}
