package com.ibm.vespa.util.logging;

/**
 * This creates a Formatter that looks like the WAS log formatter
 * but is setup with SimpleDateFormat "HH:mm:ss" instead.
 */
public class VSPConsoleFormatter extends VSPLooksLikeWASFormatter
{
  /**
   * Constructor
   */
  public VSPConsoleFormatter()
  {
    // Time of day only, with resource lookup and level shown; method names and the header are off,
    // giving compact console lines.
    super("HH:mm:ss", -1, 0, false, true, false, false, true);
  }

  /**
   * Constructor
   */
  public VSPConsoleFormatter(String dateFmtDef, int threadLenDef,
      int classLenDef, boolean useFakeDateDef, boolean useResourceDef,
      boolean useMethodNameDef, boolean addHeaderDef, boolean useLevelDef)
  {
    super(dateFmtDef, threadLenDef, classLenDef, useFakeDateDef, useResourceDef, useMethodNameDef, addHeaderDef, useLevelDef);
  }
}
