package com.ibm.ensemble.common.logging;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * In-memory handler that keeps every loggable record of one named logger until extract is called.
 * The list is never cleared, so it grows for as long as the journal stays open.
 */
public class Journal extends Handler {
    private String loggerName;
    private Level level;
    private String HEADER;
    private String FOOTER;
    private List<LogRecord> records = new LinkedList<LogRecord>();

    private Journal(String loggerName, Level level) {
        this.loggerName = loggerName;
        this.level = level;
        this.HEADER = String.format("==================== Journal %s Begin ====================\n", this.loggerName);
        this.FOOTER = String.format("===================== Journal %s End =====================", this.loggerName);
    }

    /**
     * Create/open a journal.
     * 
     * @param loggerName the name of the logger for which the journal will keep records
     * @param level the level of records to keep in the journal
     * @return a journal
     */
    public static Journal openJournal(String loggerName, Level level) {
        Journal journal;
        journal = new Journal(loggerName, level);
        journal.setFormatter(new JournalFormatter());
        // The handler level filters on top of the logger's own level. A record must pass both to
        // be kept.
        journal.setLevel(journal.level);
        Logger.getLogger(journal.loggerName).addHandler(journal);
        return journal;
    }

    /**
     * Close a journal.
     * 
     * @param journal the journal to close
     */
    public static void closeJournal(Journal journal) {
        // Only detaches from the logger. Captured records stay, so extract still returns them
        // after closing.
        synchronized (journal) {
            Logger logger = Logger.getLogger(journal.loggerName);
            logger.removeHandler(journal);
        }
    }

    /**
     * Extract all log records in the journal to string.
     * 
     * @return all log records in string
     */
    synchronized public String extract() {
        StringBuffer sb = new StringBuffer(HEADER);
        for (LogRecord record : records) {
            sb.append(this.getFormatter().format(record)).append("\n");
        }
        sb.append(FOOTER);
        return sb.toString();
    }

    @Override
    public void publish(LogRecord record) {
        if (this.isLoggable(record)) {
            synchronized (this) {
                // LogRecord works out its caller lazily from the current stack on first access.
                // Reading it here pins the real caller, because formatting later in extract runs
                // on a different stack.
                record.getSourceMethodName();
                this.records.add(record);
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }
}
