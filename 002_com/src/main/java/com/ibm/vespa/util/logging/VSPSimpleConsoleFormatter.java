package com.ibm.vespa.util.logging;

/**
 * Description: Fromatter which can output something less wordy than
 * (i.e. logging.properties) traditional log format.
 * By default each line holds just the message, without date, thread, logger name or level.
 *
 * For example:<code>
 * <br> handlers=java.util.logging.FileHandler
 * <br> .level=INFO
 * <br> java.util.logging.FileHandler.pattern=%h/java%u.log
 * <br> java.util.logging.FileHandler.limit=50000
 * <br> java.util.logging.FileHandler.count=1
 * <br> java.util.logging.FileHandler.formatter=VSPSimpleConsoleFormatter</code>
 */
public class VSPSimpleConsoleFormatter extends VSPLooksLikeWASFormatter
{
	/** Default constructor.*/
	public VSPSimpleConsoleFormatter()
	{
		//default values desired for this formatter
		super("", 0, 0, true, true, false, false, false);
	}

	/** Constructor.
	 * @param dateFmtDef what to use as output date format if property not set (e.g.:<code>"[dd/MMM/yyyy:HH:mm:ss Z]"</code>)
	 * @param threadLenDef length of actual thread or ID field to set (e.g.:<code>13</code>)
	 * @param classLenDef length of actual classname field to set (e.g.:<code>13</code>)
	 * @param useFakeDateDef What to use (true: epoch date 0, false: actual date) if property not set
	 * @param useResourceDef Whether to do look up in default flat resource file
	 * @param useMethodNameDef Whether to display className and method name
	 * @param addHeaderDef Whether to add Header for this Handler
	 * @param useLevelDef Whether to display the WAS (stylized) ENTRY/EXIT/config/etc. level name or not
	 * */
	public VSPSimpleConsoleFormatter(String dateFmtDef, int threadLenDef, int classLenDef, boolean useFakeDateDef,
		boolean useResourceDef, boolean useMethodNameDef, boolean addHeaderDef, boolean useLevelDef)
	{
		// The default constructor passes an empty date pattern and zero thread and name widths,
		// which hide those columns, and turns off level, method name and header. Properties under
		// either class name still override every default.
		super(dateFmtDef, threadLenDef, classLenDef, useFakeDateDef,
			useResourceDef, useMethodNameDef, addHeaderDef, useLevelDef);
	}


}
