/*
 * Turns one log record into a multi-line text block. The block starts with a header line holding
 * the sequence number, the raw and readable time, the level, the logger, the source class and
 * method, the thread ID, the parameter count and a thrown flag. The message comes next, then one
 * line per parameter, an optional stack trace, and a footer that repeats the sequence number.
 * Parameter and thrown sections are each prefixed by their character length.
 */
package com.ibm.ensemble.common.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class JournalFormatter extends Formatter {
    DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();

    private static String RECORD_FOOTER = "END OF RECORD #";

    /**
     * Casts the locale's default date-time format so its pattern can be replaced with one that has
     * milliseconds and a zone.
     */
    public JournalFormatter() {
        ((SimpleDateFormat) dateFormat).applyPattern("yyyy-MM-dd HH:mm:ss.SSS z");
    }

    @Override
    public String format(LogRecord record) {
        StringBuffer sb = new StringBuffer();
        // header: sequence number, timestamp, level, logger, source, thread, no. of params and thrown?, message
        String message = record.getMessage();
        Object[] parameters = record.getParameters();
        Throwable thrown = record.getThrown();
        // The message is added as stored, with no parameter substitution; two parameters and no
        // exception give "2|N".
        sb.append(String.format("RECORD #%d@%d(%s) %s %s@%s/%s@%d %d|%s\n%s", record.getSequenceNumber(),
                                record.getMillis(), dateFormat.format(new Date(record.getMillis())), record.getLevel(),
                                record.getLoggerName(), record.getSourceClassName(), record.getSourceMethodName(),
                                record.getThreadID(), parameters == null ? 0 : parameters.length,
                                thrown != null ? "Y" : "N", message));
        // parameters
        if (parameters != null) {
            for (Object parameter : parameters) {
                // A null parameter prints as the text null with length 4.
                String parameterString = (parameter != null) ? parameter.toString() : "null";
                sb.append("\n").append("PARAMETER (").append(parameterString.length()).append(") ")
                        .append(parameterString);
            }
        }
        // thrown record
        if (thrown != null) {
            StringWriter stringWriter = new StringWriter();
            thrown.printStackTrace(new PrintWriter(stringWriter));
            String stackString = stringWriter.toString();
            String thrownMessage = String.valueOf(thrown.getMessage());
            // The length counts the message, one newline and the stack trace; a null message is
            // written as "null".
            sb.append("\n").append("THROWN (")
                    .append(thrownMessage.length() + 1 + stackString.length()).append(") ")
                    .append(thrownMessage).append("\n").append(stackString);
        }
        // footer
        sb.append("\n" + RECORD_FOOTER + record.getSequenceNumber());
        return sb.toString();
    }
}
