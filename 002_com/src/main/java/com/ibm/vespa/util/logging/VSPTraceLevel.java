package com.ibm.vespa.util.logging;

import java.util.logging.Level;

/** Class to create Level definitions for non-standard Levels. */
public class VSPTraceLevel extends Level
{
	/** version id, since Level is Serializable */
	private static final long serialVersionUID = 1L;

	/** "STDOUT" level type to use for "printlns" to stdout.  This should be considered internal/private to the logging features.
	 * Note: placed just above "INFO" (and below "WARNING") so it always shows as non-error. */
	public static Level STDOUT = new VSPTraceLevel("STDOUT", VSPTraceLevel.INFO.intValue() + 2);
	/** "STDERR" level type to use for "printlns" to stderr.  This should be considered internal/private to the logging features. Note: placed just above "WARNING" */
	public static Level STDERR = new VSPTraceLevel("STDERR", VSPTraceLevel.WARNING.intValue() + 2);

	/** VSPTraceLevel constructor.
	 * @param name the text for the level, to be use as a Tracespec hot setting value.
	 * @param lvl the level integer value.
	 */
	public VSPTraceLevel(String name, int lvl)
	{
		// Constructing a Level registers it with java.util.logging, which is what lets
		// Level.parse("STDOUT") and Level.parse("STDERR") find these levels. STDOUT is 802 and
		// STDERR is 902.
		super(name, lvl);
	}

	/** VSPTraceLevel constructor for variant to do coupled resource bundles.
	 * @param name the text for the level, to be use as a Tracespec hot setting value.
	 * @param lvl the level integer value.
	 * @param resBundleFullPath the resource bundle name as specified like <code>"com.ibm.myL10N"</code>
	 */
	public VSPTraceLevel(String name, int lvl, String resBundleFullPath)
	{
		// The bundle is used to localize the level name. The level value is registered the same
		// way as above.
		super(name, lvl, resBundleFullPath);
	}
}
