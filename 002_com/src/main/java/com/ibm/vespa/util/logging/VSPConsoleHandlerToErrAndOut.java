package com.ibm.vespa.util.logging;

import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * This StreamHandler provides handling of logging that is separated
 * between stdout and stderr
 */
public class VSPConsoleHandlerToErrAndOut extends VSPConsoleHandler
{
  protected OutputStream fErr =
    new EatCloseOutputStream(VSPRedirectOutput.getOldStdErr(), true, "err");

  private boolean fUsingStdErr = false;

  /**
   * Constructor
   */
  public VSPConsoleHandlerToErrAndOut()
  {
  }

  /**
   * Override publish to check for change
   */
  public synchronized void publish(LogRecord record)
  {
    Level level = record.getLevel();
    // Only exactly SEVERE and WARNING go to stderr; other levels, including custom ones, go to
    // stdout.
    boolean toerr = Level.SEVERE.equals(level) ||
                    Level.WARNING.equals(level);
    // Streams are swapped only when the target changes; setOutputStream closes the old one, and
    // EatCloseOutputStream ignores that close.
    if (toerr != fUsingStdErr)
    {
      setOutputStream(toerr ? fErr : fOut);
      fUsingStdErr = toerr;
    }
    super.publish(record);
  }
}
