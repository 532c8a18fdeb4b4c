/*
 * Writes log records to the standard output stream kept by VSPRedirectOutput, wrapped so closing
 * the handler leaves that stream open. Each record is flushed as soon as it is published, and
 * records at the STDERR or STDOUT trace levels are never written.
 */
package com.ibm.vespa.util.logging;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * This StreamHandler provides handling of logging to console
 */
public class VSPConsoleHandler extends StreamHandler
{
  /**
   * This keeps stdout/stderr from being closed.
   */
  static protected class EatCloseOutputStream extends FilterOutputStream
  {
    private boolean fEatClose = false;
    public EatCloseOutputStream(OutputStream out) { super(out); }
    public EatCloseOutputStream(OutputStream out, boolean eatclose, String name)
    { super(out); fEatClose = eatclose; }
    
    public void close() throws IOException
    {
      // With fEatClose true, as for fOut, close does nothing, so the console stream outlives the
      // handler.
      if (!fEatClose) super.close();
    }
    public void write(byte b[], int off, int len) throws IOException
    {
      // Passes the whole array to the wrapped stream in one call, rather than FilterOutputStream's
      // default of writing one byte at a time.
      out.write(b, off, len);
    }
    public void write(byte b[]) throws IOException
    {
      write(b, 0, b.length);
    }
    public void write(int b) throws IOException
    {
      out.write(b);
    }
  }

  protected OutputStream fOut =
    new EatCloseOutputStream(VSPRedirectOutput.getOldStdOut(), true, "out");

  /**
   * Constructor
   */
  public VSPConsoleHandler()
  {
    // fOut is already set here because field initializers run before the constructor body.
    setOutputStream(fOut);
  }

  /**
   * Override publish to do flush when log record is published
   */
  public synchronized void publish(LogRecord record)
  {
    super.publish(record);
    flush();
  }

  public boolean isLoggable(LogRecord record)
  {
    Level level = record.getLevel();
    // These two levels are refused before the handler's own level and filter checks are applied.
    if (level == VSPTraceLevel.STDERR || level == VSPTraceLevel.STDOUT)
      return false;
    return super.isLoggable(record);
  }
}
