package com.ibm.vespa.util.logging;

import com.ibm.vespa.util.VSPPrintUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Description: Fromatter which can output something really similar to the traditional WAS
 * (i.e. logging.properties) log format.
 * For example:<code>
 * <br> handlers=java.util.logging.FileHandler
 * <br> .level=INFO
 * <br> java.util.logging.FileHandler.pattern=%h/java%u.log
 * <br> java.util.logging.FileHandler.limit=50000
 * <br> java.util.logging.FileHandler.count=1
 * <br> java.util.logging.FileHandler.formatter=VSPLooksLikeWASFormatter</code>
 */
public class VSPLooksLikeWASFormatter extends Formatter
{
	/** Whether the header also lists the current trace specification. */
	private static boolean fsSHOWTRACESPEC = false;  //use false internally

	/**
	 * Fallback key prefix for getProp, so a property set under this base class name also applies
	 * to subclasses that do not set their own.
	 */
	private static final String CLASS_NAME = VSPLooksLikeWASFormatter.class.getName();

	/** <code>&quot;dateFormat&quot;</code>. This java/wsFormat.logging Property setting allows the user
	 * to determine the format used for the date/time of the log record.
	 * <br>Default: <code>"[yyyy-MM-dd HH:mm:ss:SSS zzz]"</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.dateFormat=H:m z</code> */
	private static final String DATEFMT_CHANGE_PROP = "dateFormat";

	/** Default value for format of date. */
	private static final String DATEFMT_DEF = "[yyyy-MM-dd HH:mm:ss:SSS zzz]";

	/** <code>&quot;timezone&quot;</code>.  This java/wsFormat.logging Property setting allows the user to
	 * specify the Time Zone to be shown in the date/time output of the log record.
	 * <br>Default: the JVM's default time zone
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.timezone=GMT</code> */
	private static final String ZONE_CHANGE_PROP = "timezone";

	/** <code>&quot;loggerNameLen&quot;</code>.  This java/wsFormat.logging Property setting allows the user
	 * to specify the number of character to be shown for the classname in the log record.
	 * <br>Default: <code>13</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.loggerNameLen=13</code> */
	private static final String LOGGERNAME_LEN_CHANGE_PROP = "loggerNameLen";

	/** Default length of loggername. */
	private static final int LOGGERNAME_LEN_DEF = 13;

	/** Null representation for loggername length. */
	private static final String LOGGERNAME_FMT_NULL = "";

	/**  <code>&quot;threadLen&quot;</code>.  This java/wsFormat.logging Property setting allows the user
	 * to specify the number of character to be shown for the thread in the log record.
	 * <br>Default: <code>8</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.threadLen=13</code> */
	private static final String THREAD_LEN_CHANGE_PROP = "threadLen";

	/** Default length of threadname. */
	private static final int THREAD_LEN_DEF = 8;

	/** Null representation for threadname length. */
	private static final String THREAD_NAME_FMT_NULL = "";

	/** <code>&quot;fakeDate&quot;</code>.  This java/wsFormat.logging Property setting allows the user to
	 * specify whether the actual date/time should be used in the log record, or whether the epoch 0 should be used
	 * (i.e. Jan 01,1970 GMT).  Note, this is useful to allow log files from different systems or at different times
	 * to be compared.
	 * <br>Default: <code>false</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.fakeDate=true</code> */
	private static final String FAKE_DATE_CHANGE_PROP = "fakeDate";

	/** Default value for use fake/epoch date. */
	private static final boolean FAKE_DATE_DEF = false;

	/** Date representing just the epoch: 0 (i.e. Jan 01,1970 GMT). */
	private static final Date FAKE_DATE = new Date(0);

	/** <code>&quot;fmtMsg&quot;</code>.  This java/wsFormat.logging Property setting allows the user to specify
	 * whether the text message (if it starts looking like a MessageFormatter String), should get have
	 *  MessageFormatter applied on it, or not.
	 * <br>Default: <code>true</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.fmtMsg=false</code> */
	private static final String FMT_MSG_CHANGE_PROP = "fmtMsg";

	/** Default value for format messages form Resource. */
	private static final boolean FMT_MSG_DEF = true;

	/** <code>&quot;useResource&quot;</code>.  This java/wsFormat.logging Property setting allows the user to
	 * specify whether the text message lookup key should be used in the log record, or whether the resource message
	 * it maps to should instead.
	 * <br>Default: <code>true</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.useResource=false</code> */
	private static final String USE_RESOURCE_PROP = "useResource";

	/** Default value for use resource. */
	private static final boolean USE_RESOURCE_DEF = true;

	/** <code>&quot;showKey&quot;</code>.  This java/wsFormat.logging Property setting allows the user to
	 * specify whether the text message lookup key should be shown in the log record, or not at all.
	 * <br>Default: <code>false</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.showKey=true</code> */
	private static final String SHOW_KEY_PROP = "showKey";

	/** Default value for show key. */
	private static final boolean SHOW_KEY_DEF = false;

	/** <code>&quot;compact&quot;</code>.  This java/wsFormat.logging Property setting allows the user to
	 * specify whether the log line prefix should be the compact version, or not.
	 * <br>Default: <code>false</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.compact=true</code> */
	private static final String COMPACT_PROP = "compact";

	/** Default value for use compact output.*/
	private static final boolean COMPACT_DEF = false;

	/** <code>&quot;useMethodName&quot;</code>.  This java/wsFormat.logging Property setting allows the user to
	 * specify whether the className and Method Name should be displayed.  This can be useful if your class
	 * name doesn't uniquely identify the entry/exit method.
	 * <br>Default: <code>false</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.useMethodName=TRUE</code> */
	private static final String USE_METHODNAME_PROP = "useMethodName";

	/** Default value for use method name.*/
	private static final boolean USE_METHODNAME_DEF = false;

	/** <code>&quot;useLevel&quot;</code>.  This java/wsFormat.logging Property setting allows the user to
	 * specify whether the log line should show the WAS (stylized) ENTRY/EXIT/config/etc. level or not.
	 * <br>Default: <code>true</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.useLevel=false</code> */
	private static final String USE_LEVEL_PROP = "useLevel";

	/** Default value to show level or not. */
	private static final boolean USE_LEVEL_DEF = true;

	/** <code>&quot;addHeader&quot;</code>.  This java/wsFormat.logging Property setting allows the user to
	 * specify whether the log file header information will be added or not (i.e. environment details, program
	 * name/version, etc.)
	 * <br>Default: <code>true</code>
	 * <br>Example(java/wsFormat.logging.properties): <code>VSPLooksLikeWASFormatter.addHeader=false</code> */
	private static final String ADDHEADER_PROP = "addHeader";

	/** Default value for add header. */
	private static final boolean ADDHEADER_DEF = true;

	/** Flag indicating whether the "STDOUT"/"STDERR" Level type parsing was done or not.
	 * True indicates parsing already done and results saved in static vars. */
	private static boolean fsParsedForStdout = false;

	/** Level to use for WAS's stylized "STDOUT" logs.  Parsed just once and "null" means not initialized yet
	 * or not known when parsed. */
	private static Level fsStdout = null;

	/** Level to use for WAS's stylized "STDERR" logs.  Parsed just once and "null" means not initialized yet. */
	private static Level fsStderr = null;

	/** Formatter for wrapping the actual time string. */
	private DateFormat dateFmt;

	/** Integer number of digits to display for thread ID or always blank. */
	private String threadFmt;

	/** Integer to format the class name into so all messages are just so long. */
	private String loggerNameFmt;

	/** Flag to indicate whether the threadname should be displayed (false: means show thread ID). */
	private boolean useThreadName;

	/** Flag to indicate whether a fake/epoch date (value 0) should always be shown rather than the actual date. */
	private boolean useFakeDate;
	/** Flag to indicate whether the text message (if it starts looking like a MessageFormatter String), should get have
	 * MessageFormatter applied on it, or not. */
	private boolean fmtMsgOrNot;

	/** Flag to indicate whether the text message lookup key should be used in the log record,
	 * or whether the resource message it maps to should instead. */
	private boolean useResource;

	/** Flag to indicate whether the lookup Key should be shown in the log line or not. */
	private boolean showKey;

	/** Flag to indicate whether compact mode should be used or not. */
	private boolean compact;

	/** Flag to indicate whether the className and Method Name should be displayed.*/
	private boolean useMethodName;


	/** Flag to indicate whether the WAS (stylized) ENTRY/EXIT/config/etc. level type should be displayed. */
	private boolean useLevel;
	/** Flag to indicate whether the log file header should be output or not. */
	private boolean addHeader;

	/** Constructor for default properties as follows
	 * <br> "[yyyy-MM-dd HH:mm:ss:SSS zzz]", 8, 13, false, true, false, true, true
	 */
	public VSPLooksLikeWASFormatter()
	{
		this(DATEFMT_DEF, THREAD_LEN_DEF, LOGGERNAME_LEN_DEF, FAKE_DATE_DEF, USE_RESOURCE_DEF, USE_METHODNAME_DEF,
				ADDHEADER_DEF, USE_LEVEL_DEF);
	}


	/** Constructor for default properties with passed in values.
	 * @param dateFmtDef what to use as output date format if property not set (e.g.:<code>"[dd/MMM/yyyy:HH:mm:ss Z]"</code>)
	 * @param threadLenDef length of actual thread or ID field to set (e.g.:<code>13</code>)
	 * @param loggerNameLenDef length of actual classname field to set (e.g.:<code>13</code>)
	 * @param useFakeDateDef What to use (true: epoch date 0, false: actual date) if property not set
	 * @param useResourceDef Whether to do look up in default flat resource file
	 * @param useMethodNameDef Whether to display className and method name
	 * @param addHeaderDef Whether to add Header for this Handler
	 * @param useLevelDef Whether to display the WAS (stylized) ENTRY/EXIT/config/etc. level name or not
	 */
	public VSPLooksLikeWASFormatter(String dateFmtDef, int threadLenDef, int loggerNameLenDef, boolean useFakeDateDef,
			boolean useResourceDef, boolean useMethodNameDef, boolean addHeaderDef, boolean useLevelDef)
	{
		// Every property is read once, here; changes made to the LogManager afterwards do not
		// affect an existing formatter.
		String retVal;
		//Note: assuming and relying on the property being set at first call and then not reset and reread.
		LogManager lman = LogManager.getLogManager();

		//set up date format
		retVal = getProp(lman, DATEFMT_CHANGE_PROP);
		if (retVal == null)
		{
			retVal = dateFmtDef;
		}
		// The pattern must be valid SimpleDateFormat syntax. An empty pattern formats to an empty
		// string, which getLinePrefix then omits along with its space.
		dateFmt = new SimpleDateFormat(retVal);

		//set up Time Zone (using default if not supplied)
		retVal = getProp(lman, ZONE_CHANGE_PROP);
		if (retVal != null)
		{
			// An unrecognized zone id gives GMT rather than an error, as TimeZone.getTimeZone
			// does.
			dateFmt.setTimeZone(TimeZone.getTimeZone(retVal));
		}

		//set up logger char length
		int charsInClassFmt = loggerNameLenDef;
		retVal = getProp(lman, LOGGERNAME_LEN_CHANGE_PROP);
		if (retVal != null)
		{
			try
			{
				charsInClassFmt = Integer.parseInt(retVal);
			}
			catch (NumberFormatException nfe)
			{
				//bad number, so just use the default
			}
		}
		if (charsInClassFmt > 0)
		{
			// Left-justifies and cuts to exactly N characters, e.g. 13 gives "%-13.13s", so
			// "VSPLooksLikeWASFormatter" prints as "VSPLooksLikeW" and "Main" is padded to 13.
			loggerNameFmt = new StringBuilder("%-").append(charsInClassFmt).append(".").append(charsInClassFmt).append("s").toString();
		}
		else
		{
			// An empty format string always formats to "", so the prefix methods drop the name
			// column and its trailing space.
			loggerNameFmt = LOGGERNAME_FMT_NULL;  //never display loggername if length <=0
		}

		//set up thread char length
		int charsInThreadFmt = threadLenDef;
		retVal = getProp(lman, THREAD_LEN_CHANGE_PROP);
		if (retVal != null)
		{
			try
			{
				charsInThreadFmt = Integer.parseInt(retVal);
			}
			catch (NumberFormatException nfe)
			{
				//bad number, so just use the default
			}
		}
		if (charsInThreadFmt > 0)
		{
			threadFmt = new StringBuilder("%0").append(charsInThreadFmt).append("d").toString();
		}
		else
		{
			threadFmt = THREAD_NAME_FMT_NULL;  //never display thread if length <=0
		}

		//set up thread char length
		//the resulting format is predetermined (i.e. doesn't need to be modified at runtime)
		//so it was done here.
		useThreadName = false;  //default is to use thread ID
		// This block decides the final threadFmt. A positive length pads the ID with zeros (8
		// gives "%08d", so ID 1 shows as "00000001"). A negative length shows the thread name.
		// Zero shows nothing.
		if (charsInThreadFmt > 0)
		{
			threadFmt = new StringBuilder("%0").append(charsInThreadFmt).append("d").toString();
		}
		else if (charsInThreadFmt < 0)
		{
			//display the human readable thread name if length is negative
			threadFmt = "%d";  //won't be used, but for error case
			useThreadName = true;
		}
		else
		{
			threadFmt = THREAD_NAME_FMT_NULL;  //never display thread if length =0
		}

		//set up fake/real date, and message formatting
		retVal = getProp(lman, FAKE_DATE_CHANGE_PROP);
		if (retVal != null)
		{
			// Only "true" in any case parses as true; any other text, such as "yes", turns the
			// option off.
			useFakeDate = Boolean.parseBoolean(retVal);
		}
		else
		{
			useFakeDate = useFakeDateDef;
		}
		retVal = getProp(lman, FMT_MSG_CHANGE_PROP);
		if (retVal != null)
		{
			fmtMsgOrNot = Boolean.parseBoolean(retVal);
		}
		else
		{
			// fmtMsg has no constructor parameter, so only the property can change it.
			fmtMsgOrNot = FMT_MSG_DEF;
		}

		retVal = getProp(lman, USE_RESOURCE_PROP);
		if (retVal != null)
		{
			useResource = Boolean.parseBoolean(retVal);
		}
		else
		{
			useResource = useResourceDef;
		}
		retVal = getProp(lman, SHOW_KEY_PROP);
		if (retVal != null)
		{
			showKey = Boolean.parseBoolean(retVal);
		}
		else
		{
			showKey = SHOW_KEY_DEF;
		}
		retVal = getProp(lman, COMPACT_PROP);
		if (retVal != null)
		{
			compact = Boolean.parseBoolean(retVal);
		}
		else
		{
			compact = COMPACT_DEF;
		}
		retVal = getProp(lman, ADDHEADER_PROP);
		if (retVal != null)
		{
			addHeader = Boolean.parseBoolean(retVal);
		}
		else
		{
			addHeader = addHeaderDef;
		}

		retVal = getProp(lman, USE_METHODNAME_PROP);
		if (retVal != null)
		{
			useMethodName = Boolean.parseBoolean(retVal);
		}
		else
		{
			useMethodName = useMethodNameDef;
		}

		retVal = getProp(lman, USE_LEVEL_PROP);
		if (retVal != null)
		{
			useLevel = Boolean.parseBoolean(retVal);
		}
		else
		{
			useLevel = useLevelDef;
		}
	}

	/** Gets property setting from property file specific to the class or from this class's classname.
	 * @param lm the logger manager
	 * @param keyName String name of key to get (e.g: dateFormat).
	 * @return String value set in property file or null if not set
	 */
	private String getProp(LogManager lm, String keyName)
	{
		//For example:<code>VSPLooksLikeWASFormatter.dateFormat=yyyy/MM/dd hh:mm:ss.S Z z</code>
		String retVal = lm.getProperty(new StringBuilder(getClass().getName()).append(".").append(keyName).toString());
		// The concrete class name is tried first, so a subclass key such as
		// VSPSimpleConsoleFormatter.compact overrides the same key under the base class.
		if (retVal == null)
		{
			retVal = lm.getProperty(new StringBuilder(CLASS_NAME).append(".").append(keyName).toString());
		}
		return retVal;
	}

	/** get the Date value to use.
	 * @param record the current log record.
	 * @return the date value to use (i.e. either a fixed epoch value, or the time as contained in the record passed in.
	 */
	private Date getDate(LogRecord record)
	{
		// Epoch 0 is still formatted in the configured zone, so every line carries the same date
		// text and logs can be compared line by line.
		return useFakeDate ? FAKE_DATE : new Date(record.getMillis());
	}


	/**
	 * Gets the partial text string to prefix the log record with.  This includes
	 * a space separator if there is text for the specific datetime or thread name/ID.
	 * Note: that spaces are not added if the operation resulted in zero length destination strings.
	 * @param record - the log record
	 * @return formatted string to be added to prefix, ending with space if not zero length string so far.
	 */
	private String getLinePrefix(LogRecord record)
	{

		String str = dateFmt.format(getDate(record));
		// An empty date string contributes neither text nor a separator space.
		String retVal = str.length() > 0 ? new StringBuilder(str).append(" ").toString() : LOGGERNAME_FMT_NULL;

		if (useThreadName)
		{
			str = Thread.currentThread().getName();
		}
		else
		{
			// The thread shown is the one calling format, not one taken from the record. An empty
			// threadFmt formats to "" and is skipped below.
			str = String.format(threadFmt, Thread.currentThread().getId());
		}
		if (str.length() > 0)
		{
			retVal = new StringBuilder(retVal).append(str).toString();
			retVal = new StringBuilder(retVal).append(" ").toString();
		}
		return retVal;
	}

	/** Sets the fmtMsgOrNot flag to whether the caller wants record.msg to get formatted
	 * with MessageFormat; allows the user to specify whether the text message
	 * (if it starts looking like a MessageFormatter String), should get have
	 * MessageFormatter applied on it, or not.
	 * @param fmtOrNot boolean value: true indicates apply MessageFormat; false indicates not
	 */
	public synchronized void setFmtOrNot(boolean fmtOrNot)
	{
		fmtMsgOrNot = fmtOrNot;
	}

	/** Formats a log record into a formatted string.   This method writes the text
	 * to a separate buffer of type StringBuilder.
	 * Note: the {@link #compact} flag selects which version of the line prefix is used. */
	@Override
	public synchronized String format(LogRecord record)
	{
		// format is synchronized because the SimpleDateFormat in dateFmt keeps mutable state, and
		// the prefix helpers rely on this lock.
		StringBuilder outSB = new StringBuilder();


		if (compact)
		{
			formatPrefixCompact(outSB, record);
		}
		else
		{
			formatPrefixNotCompact(outSB, record);
		}
		outSB.append(formatMessage(record));
		outSB.append(VSPPrintUtils.NEWLINE);
		Throwable tr = record.getThrown();
		if (tr != null)
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			// The stack trace follows the message's newline, so it starts on its own line.
			tr.printStackTrace(pw);
			pw.flush();
			outSB.append(sw.toString());
		}
		return outSB.toString();
	}


	/**
	 * create compact version of the prefix of the line being formated
	 * @see #format(LogRecord)) and should be called with THAT lock held.
	 * @param outSB the buffer to add the result to
	 * @param record the log record being formated
	 */
	private void formatPrefixCompact(StringBuilder outSB, LogRecord record)
	{
		// find the level precedence value
		String sv = mapLevelToType(record);

		//NOTE: defaulting order of preference for correct long classname
		//getSourceClassName, getLoggerName().
		//But method names (only) do not fall back to the logger name. The logger name
		//is only used to find the classname if that is missing.
		//figure out what the main part of the classname and method name we want to display
		String cn = record.getSourceClassName();

		// If the source class is missing, the logger name stands in for it. Method names never
		// fall back.
		if (cn == null)
		{
			cn = record.getLoggerName();
			if (cn == null)
			{
				cn = ""; //none of these should ever be null in normal usage
			}
		}

		String mn = record.getSourceMethodName();
		if (mn == null)
		{
			mn = "";
		}
		//identify the short class name value
		//(i.e: only last part of full name and "?" if missing)
		String sc = cn.substring(cn.lastIndexOf('.') + 1);
		if (sc.length() == 0)
		{
			sc = "?";
		}
		//special case for groovy (which has no className and just the other fragment name),
		//retrieve the path/file name instead, and possibly just the filename after that.
		if (sc.equals("groovy"))
		{
			//find both kinds of separators
			int slashIndex = cn.lastIndexOf('/');
			int backslashIndex = cn.lastIndexOf('\\');
			if (slashIndex < backslashIndex)
			{
			 slashIndex = backslashIndex; //select whichever varient version that is last
			}
			if (slashIndex >= 0)
			{
			 sc = cn.substring(slashIndex + 1); //just the file name
			}
			else
			{
			 sc = cn;  //just the path name
			}
		}

		//date/thread prefix, then the short class name, level and optionally class and method
		outSB.append(getLinePrefix(record));
		// The short class name is padded and cut to the configured width, or left out entirely
		// when the width is 0 or less.
		String classNameStr = String.format(loggerNameFmt, sc);
		if (classNameStr.length() > 0)
		{
			outSB.append(classNameStr).append(" ");
		}
		if (useLevel)
		{
			outSB.append(sv);
			outSB.append(" ");
		}
		if (useMethodName)
		{//display the full classname and method name
			outSB.append(cn);

			outSB.append(" ");
			outSB.append(mn);

			outSB.append(" ");
		}
	}


	/**
	 * create non-compact version of the prefix of the line being formated
	 * and append to the passed in StringBuilder.
	 * See {@link #format(LogRecord)} and should be called with THAT lock held.
	 * @param outSB the buffer to add the result to
	 * @param record the log record being formated
	 */
	private void formatPrefixNotCompact(StringBuilder outSB, LogRecord record)
	{
		// find the level precedence value
		String sv = mapLevelToType(record);

		//NOTE: defaulting order of preference for correct long classname (if method is set)
		//getSourceClassName, getLoggerName(), "".
		//But method names (only) do not fall back to the logger name. The logger name
		//is only used to find the classname if that is missing.
		String cn = record.getSourceClassName();
		// Non-compact mode puts the short logger name, not the class name, in the name column. The
		// full class falls back to the logger name, then to "".
		String mn = record.getSourceMethodName();
		String ln = record.getLoggerName();
		if (cn == null)
		{
			cn = ln;
			if (ln == null)
			{
				cn = ""; //none of these should ever be null in normal usage
			}
		}
		if (mn == null)
		{
			mn = "";
		}
		// A null or empty logger name is shown as "?" so the column is never blank.
		if (ln == null
			|| ln.length() == 0)
		{
			ln = "?";
		}
		//identify the short logger name value
		String sl = ln.substring(ln.lastIndexOf('.') + 1);
		if (sl.length() == 0)
		{
			sl = "?";
		}

		//date/thread prefix, then the short logger name, level and optionally class and method
		outSB.append(getLinePrefix(record));
		String classNameStr = String.format(loggerNameFmt, sl);
		if (classNameStr.length() > 0)
		{
			outSB.append(classNameStr).append(" ");
		}
		if (useLevel)
		{
			outSB.append(sv);
			outSB.append(" ");
		}
		if (useMethodName)
		{//display the full classname and method name
			outSB.append(cn);
			outSB.append(" ");
			outSB.append(mn);
			outSB.append(" ");
		}
	}

	/**
	 * Gets the text message from the log record.  Apply Resource Bundle Message
	 * activity and the nls parameter substitution that may also be requested.
	 * @param record the log record for the message being processed
	 * @return the message string
	 */
	@Override
	public synchronized String formatMessage(LogRecord record)
	{
		String format = record.getMessage();
		String key = LOGGERNAME_FMT_NULL;
		ResourceBundle rb = null;
		if (useResource)
		{
			rb = record.getResourceBundle();
		}
		if (rb != null)
		{
			try
			{
				// The message text is used as the bundle key. The key is only prefixed when the
				// lookup succeeds and showKey is set.
				String newFmt = rb.getString(format);
				if (showKey)
				{
					key = new StringBuilder(format).append(" ").toString();
				}
				format = newFmt;
			}
			catch (MissingResourceException ex)
			{
				//not a real message key or resource isn't loaded, so just use the message key
			}
		}
		try
		{
			Object[] parameters = record.getParameters();
			// Without parameters, the text is returned as is and MessageFormat is never applied,
			// so quotes and braces stay literal.
			if (parameters == null
				|| parameters.length == 0)
			{
				//already a "ready to display" message
				return new StringBuilder(key).append(format).toString();
			}
			else
			{
				// Is this a MessageFormat string, and allowed to have format applied if so.
				//check for pattern containing "{" followed by an integer
				boolean found = false;
				if (fmtMsgOrNot)
				{
					int lastI = 0;
					int len = format.length();
					while (!found)
					{
						// Scans for a "{" followed by a digit, e.g. "Loaded {0} files" matches but
						// "{name}" does not. lastI moves past each brace so the search always
						// advances and ends.
						lastI = format.indexOf("{", lastI);
						if (lastI >= 0)
						{
							lastI++;
							if (lastI < len
								&& Character.isDigit(format.charAt(lastI)))
							{
								found = true;
							}
						}
						else
						{
							break; //no "{" term found
						}

					}
				}
				if (found)
				{
					return new StringBuilder(key).append(MessageFormat.format(format, parameters))
						.toString();
				}
				else
				{
					// look at the message and if there is no parameters
					// defined in the message,
					// then build a string with all the parameters appended.
					StringBuilder b = new StringBuilder();
					// Without a placeholder, parameters are appended with spaces and null shows as
					// "(none)", e.g. "Done" with [3, null] gives "Done 3 (none)".
					b = new StringBuilder();
					b.append(format);
					for (int i = 0; i < parameters.length; i++)
					{
						b.append(" ");
						b.append(parameters[i] != null ? parameters[i].toString()
							: "(none)");
					}
					return new StringBuilder(key).append(b.toString()).toString();
				}
			}
		}
		catch (Exception ex)
		{
			// if anything is wrong then just use the original message
			return record.getMessage();
		}
	}

	/**
	 * Maps the level or extracts additional information from the log record to determine
	 * the text string to be output. It maps the normal Java Logging Levels  names (e.g. "Fine")
	 * to the traditional single character type.
	 * @param record the log record for the message being processed
	 * @return String determined from mapping of Level name or "Z".
	 */
	private static String mapLevelToType(LogRecord record)
	{
		Level level = record.getLevel();
		// Level.parse finds only levels already constructed in this JVM. VSPTraceLevel must
		// therefore be loaded before the first record is formatted; otherwise both stay null for
		// good and those records map to "Z". A failure on STDOUT also leaves STDERR unset.
		if (!fsParsedForStdout)
		{
			//just attempt detection and parsing once for each JVM
			fsParsedForStdout = true;
			try
			{
				fsStdout = Level.parse("STDOUT");
				fsStderr = Level.parse("STDERR");
			}
			catch (Exception e)
			{
				//continue on and just use 'Z' values since detection skipped now
			}
		}
		// The comparison is by identity, so only the standard Level constants match. A custom
		// Level with the same value falls through to "Z".
		if (level == Level.SEVERE)
		{
			return "E";
		}
		else if (level == Level.WARNING)
		{
			return "W";
		}
		else if (level == Level.INFO)
		{
			return "I";
		}
		else if (level == Level.CONFIG)
		{
			return "C";
		}
		else if (level == Level.FINE)
		{
			//redirected System.out/System.err loggers get their own types
			String s = record.getLoggerName();
			if (s != null)
			{
				if (s.equals("SystemOut"))
				{
					return "O";
				}
				else if (s.equals("SystemErr"))
				{
					return "R";
				}
			}
			return "1";
		}
		else if (level == Level.FINER)
		{
			String s = record.getMessage();
			if (s != null)
			{
				// Logger.entering and Logger.exiting log at FINER with "ENTRY" and "RETURN". Entry
				// is checked first, so a message containing both maps to ">".
				if (s.indexOf("Entry") != -1
					|| s.indexOf("ENTRY") != -1)
				{
					return ">";
				}
				else if (s.indexOf("Exit") != -1
					|| s.indexOf("RETURN") != -1)
				{
					return "<";
				}
			}
			return "2";
		}
		else if (level == Level.FINEST)
		{
			return "3";
		}
		else if (fsStdout == level)
		{
			return "O";
		}
		else if (fsStderr == level)
		{
			return "R";
		}
		return "Z"; //to distinguish from regular java logged "?" messages
	}

	/**
	 * A handler writes this once before its first record. Any Throwable yields an empty header, so
	 * the handler still starts.
	 */
	@Override
	public String getHead(Handler h)
	{
		if (addHeader)
		{
			String v = null;
			try
			{
				if (fsSHOWTRACESPEC)
				{
					v = getTraceSpec();
				}
				v = getHeaderString(v);
			}
			catch (Throwable t)
			{
				// just in case set a default text.
				v = null;
			}
			return v != null ? v : "";
		}
		else
		{
			return "";
		}
	}

	/**
	 * @return the tracespec, one <code>loggerName=level</code> entry per line for each logger with a level set
	 */
	private static String getTraceSpec()
	{
		StringBuilder header = new StringBuilder();
		String sep = new StringBuilder(VSPPrintUtils.NEWLINE).append("   ").toString();
		String firstLine  = new StringBuilder("Current trace specification: ").append(sep).toString();
		header.append(firstLine);

		LogManager lm = LogManager.getLogManager();
		// A TreeSet sorts the names, so the root logger "" is listed first, as "*".
		Collection<String> names = new TreeSet<String>();

		Enumeration<String> inames = lm.getLoggerNames();
		while (inames.hasMoreElements())
		{
			names.add(inames.nextElement());
		}
		boolean appendSep = false;  //don't add separator until a real tracespec entry found (i.e. skip loggers that aren't set)
		for (String name : names)
		{
			// May be null for a logger that has been garbage collected since its name was
			// enumerated.
			Logger l = lm.getLogger(name);
			if (l != null)
			{
				Level level = l.getLevel();
				// Only loggers with an explicitly set level are listed. The separator goes before
				// every entry except the first.
				if (level != null)
				{
					if (appendSep)
					{
						header.append(sep);
					}
					appendSep = true; //now use for any more items
					if (name.length() == 0)
					{
						name = "*";  //root logger
					}

					header.append(name).append("=").append(level);
				}
			}
		}
		return header.toString();
	}


	/**
	 * Gets the text string containing a nicely formatted overall started up information.
	 * @param v String containing the trace spec (or null if not present)
	 * @return the header string to be output to the log file.
	 */
	private String getHeaderString(String v)
	{
		try
		{
			String sepChar = VSPPrintUtils.NEWLINE;
			StringBuilder builder = new StringBuilder();


			builder.append("************ Start Display Current Environment ************").append(sepChar);  //Display program name, version, etc. at start

			String name = VSPLoggerConfig.getProgramName();
			builder.append(name);

			String version = VSPLoggerConfig.getProgramVersion();
			if (version != null)
			{
				builder.append(": ");
				builder.append(new VSPBuildVersion(version));
			}

			version = getClass().getPackage().getImplementationVersion();
			if (version != null)
			{
				builder.append(", ");
				builder.append(version);
			}
			builder.append(sepChar);

			String jv = System.getProperty("java.fullversion");
			if (jv == null)
			{
				// String.valueOf prints "null" rather than failing when the vendor property is
				// absent.
				jv = new StringBuilder(String.valueOf(System.getProperty("java.vm.vendor")))
						.append(" ")
						.append(System.getProperty("java.vm.name"))
						.append(" ")
						.append(System.getProperty("java.runtime.version"))
						.toString();
			}
			builder.append(new StringBuilder("Java Version = ").append(jv).toString())
			.append(sepChar);
			builder.append(new StringBuilder("Java Compiler = ").append(System.getProperty("java.compiler")).toString())
			.append(sepChar);
			builder.append(new StringBuilder("Java VM name = ").append(System.getProperty("java.vm.name")).toString())
			.append(sepChar);
			// Twelve spaces match the width of "Classpath = ", so each path entry lines up under
			// the first.
			builder.append("Classpath = ").append(getClasspath(new StringBuilder(sepChar).append("            ").toString()))
			.append(sepChar); //include key and spaces to wrap each path entry on separate aligned line.

			if (v != null
				&& v.length() != 0)
			{
				builder.append(v).append(sepChar);
			}
			builder.append("************ End Display Current Environment ************").append(sepChar);
			return builder.toString();
		}
		catch (Exception e)
		{
			// just in case set a default text.
		}
		return "";
	}


	/**
	 * Gets the "System.getProperty("java.class.path");" property setting as a String.
	 * @param sep the separator string to use if displaying each entry on it's own line
	 * @return the list of jars in the classpath separated by the specified separator string
	 */
	private String getClasspath(String sep)
	{
		String classpath = System.getProperty("java.class.path");
		String pathSep = System.getProperty("path.separator");

		// replaceAll treats pathSep as a regular expression and sep as a replacement. This holds
		// for ":" or ";" and for a sep with no '$' or '\'.
		return classpath.replaceAll(pathSep, sep);
	}

}
