/*
 * Writes debug text when enabled, which it is not by default. setEnabled(true) sends every message
 * to a java.util.logging Logger whose name and level come from system properties, and resets the
 * persistent prefix from a property. Each dump call builds an optional timestamp, a prefix and the
 * text, then hands them to dumpPrefix. All state is static, so settings apply JVM-wide.
 */
package com.ibm.hcup.util.logging;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Dumper {
    public static final String DUMP_ENABLE_PROP = "hcup.dump.enable";
    public static final String DUMP_LOGGING_PROP = "hcup.dump.logging";
    public static final String DUMP_LOGGER_PROP = "hcup.dump.logger";
    private static final String DUMP_DEF_LOGGER = "vsilogger.debug";
    public static final String DUMP_LOGGER_LEVEL_PROP = "hcup.dump.logger.level";
    private static final Level DEF_LOG_LEVEL = Level.INFO;
    /**
     * Text printed to this writer accumulates in memory and reaches no console or file.
     */
    private static final PrintWriter LOGGER_PRINTWRITER = new PrintWriter(new StringWriter());
    private static final String DUMP_ENTRY_TEXT = "Now entering method: ";
    private static final String DUMP_EXIT_TEXT = "Now exiting method: ";
    public static final String DUMP_FILENAME_PROP = "hcup.dump.filename";
    public static final String DUMP_PREFIX_PROP = "hcup.dump.prefix";
    public static final String DUMP_PREFIX_ADDTS_PROP = "hcup.dump.prefix.addtimestamp";

    private static final String DUMP_FN_DEF = "hcup_dump.log";
    /**
     * Filename sentinels: "-" selects standard output and "@" selects standard error.
     */
    private static final String DUMP_FN_STDOUT = "-";
    private static final String DUMP_FN_STDERR = "@";

    private static final String PREFIX_SEPARATOR = "==> ";
    private static final String PREFIX_DEF = "POP";

    private static final String DUMP_DEF_LOGGER_LEVEL = "INFO";


    private static boolean __enabled = false;
    private static PrintWriter __out = null;
    /**
     * True only for writers opened on a file here, so System.out and System.err are never closed.
     */
    private static boolean __closeAllowed = false;
    private static String __persistentPrefix;
    private static boolean __addTimeStamp = false;
    private static boolean __usingLogger = false;
    private static Logger __logger = null;
    private static Level __logLevel = DEF_LOG_LEVEL;

    public static boolean isEnabled() {
        return __enabled;
    }

    /**
     * Closes the current writer when allowed and clears it, so getOut returns null while disabled.
     * Enabling switches to logger mode and resets the persistent prefix to the property value or
     * "POP", with timestamps off.
     */
    public static void setEnabled(boolean enabled, boolean append) {
        __enabled = enabled;
        if (__out != null && __closeAllowed)
            __out.close();
        __out = null;
        if (__enabled) {
            __usingLogger = true;
            __logger = Logger.getLogger(System.getProperty(DUMP_LOGGER_PROP, DUMP_DEF_LOGGER));
            try {
                // A missing or unparseable level leaves the previous __logLevel in place instead
                // of failing.
                __logLevel = Level.parse(System.getProperty(DUMP_LOGGER_LEVEL_PROP, DUMP_DEF_LOGGER_LEVEL));
            }
            catch (NullPointerException npe) { }
            catch (IllegalArgumentException are) { }
            catch (Exception e) { throw new RuntimeException(e); }
            __out = LOGGER_PRINTWRITER;

            __closeAllowed = false;
            setPersistentPrefix(System.getProperty(DUMP_PREFIX_PROP, PREFIX_DEF), false);
        }
    }

    public static void setPersistentPrefix(String prefix) {
        setPersistentPrefix(prefix, false);
    }

    /**
     * Stores the prefix already joined with the separator, so later dump calls reuse it without
     * rebuilding it.
     */
    public static void setPersistentPrefix(String prefix, boolean addTimeStamp) {
        __persistentPrefix = makePrefix(prefix);
        __addTimeStamp = addTimeStamp;
    }

    /**
     * "POP" becomes "POP==> ", and null becomes an empty prefix.
     */
    private static String makePrefix(String prefix) {
        if (prefix == null)
            return "";
        return prefix + PREFIX_SEPARATOR;
    }

    private static void setOutputStream(String filename, boolean append) {
        if (filename.equals(DUMP_FN_STDOUT)) {
            __out = new PrintWriter(new OutputStreamWriter(System.out));
            __closeAllowed = false;
            return;
        }

        if (filename.equals(DUMP_FN_STDERR)) {
            __out = new PrintWriter(new OutputStreamWriter(System.err));
            __closeAllowed = false;
            return;
        }

        try {
            __out = new PrintWriter(new FileWriter(filename, append));
            __closeAllowed = true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Returns null while disabled and the in-memory writer after enabling.
     */
    public static PrintWriter getOut() {
        return __out;
    }

    public static void dumpEntry(String methodName) {
        dump(DUMP_ENTRY_TEXT + methodName);
    }

    public static void dumpEntry(String className, String methodName) {
        dumpEntry(className + "." + methodName);
    }

    public static void dumpExit(String methodName) {
        dump(DUMP_EXIT_TEXT + methodName);
    }

    public static void dumpExit(String className, String methodName) {
        dumpExit(className + "." + methodName);
    }

    public static void dump(String s) {
        dumpPrefix(__persistentPrefix, s);
    }

    /**
     * toString is called even when dumping is disabled, so a null argument throws.
     */
    public static void dump(Object o) {
        dumpPrefix(__persistentPrefix, o.toString());
    }

    /**
     * The given prefix replaces the persistent one for this call only. A null prefix means no
     * prefix at all.
     */
    public static void dump(String prefix, String s) {
        dumpPrefix(makePrefix(prefix), s);
    }

    public static void dump(String prefix, Object o) {
        dumpPrefix(makePrefix(prefix), o.toString());
    }

    /**
     * Returns at once when disabled. Otherwise, for prefix "POP==> " and text "Now entering
     * method: A.b", it logs "POP==> Now entering method: A.b", preceded by the Date string and a
     * space when timestamps are on. The logger may still drop the message if __logLevel is below
     * its threshold.
     */
    private static void dumpPrefix(String prefix, String s) {
        if (!__enabled)
            return;
        String outStr = "";
        if (__addTimeStamp)
            outStr += (new Date()).toString() + " ";
        outStr += prefix + s;

        if (__usingLogger) {
            __logger.log(__logLevel, outStr);
        } else {
            __out.print(outStr);
            __out.flush();
        }
    }
}
