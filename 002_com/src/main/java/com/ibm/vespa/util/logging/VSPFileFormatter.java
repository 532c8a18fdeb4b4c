package com.ibm.vespa.util.logging;

/**
 * This creates a Formatter that looks like the WAS log formatter
 * but is setup with SimpleDateFormat "yyyy-MM-dd HH:mm:ss:SSS zzz" instead.
 */
public class VSPFileFormatter extends VSPLooksLikeWASFormatter
{
  /**
   * Constructor
   */
  public VSPFileFormatter()
  {
    // A full bracketed timestamp with zone, class names at width 20, and method names and header
    // turned on.
    super("[yyyy-MM-dd HH:mm:ss:SSS zzz]", -1, 20, false, true, true, true, true);
  }

  /**
   * Constructor
   */
  public VSPFileFormatter(String dateFmtDef, int threadLenDef,
      int classLenDef, boolean useFakeDateDef, boolean useResourceDef,
      boolean useMethodNameDef, boolean addHeaderDef, boolean useLevelDef)
  {
    super(dateFmtDef, threadLenDef, classLenDef, useFakeDateDef, useResourceDef, useMethodNameDef, addHeaderDef, useLevelDef);
  }
}
