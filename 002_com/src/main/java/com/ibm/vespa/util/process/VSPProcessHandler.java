package com.ibm.vespa.util.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class will start a process and handle its output on stdout and stderr.
 * 
 *         TODO: This is a basic version... We have a minimum amount of features (pretty much just closing the handles
 *         when done). We may want to extend this in the future with more robust exception handling.
 * 
 */
public class VSPProcessHandler
{
	static final Logger fsLog = Logger.getLogger(VSPProcessHandler.class.getName(), null);

	String fName = null;
	private Process fProcess =  null;
	private Reader fStdOut = null;
	private Reader fStdErr = null;


	/**
	 * Drains one process stream on its own thread. A child whose pipe buffer fills stops until
	 * someone reads it, so each stream needs a reader running concurrently.
	 */
	private class Reader extends Thread 
	{
		private String fReaderName = null;
		private BufferedReader fIn = null;

		/**
		 * Default constructor
		 * 
		 * @param name - The name for the reader
		 * @param in - The input stream for the reader
		 */
		public Reader(final String name, final InputStream in)
		{
			super("Reader "  + name);
			fReaderName = name;
			fIn = new BufferedReader(new InputStreamReader(in));
		}

		/**
		 * Overridable hook to handle reading an individual line; does nothing by default.
		 * 
		 * @param line
		 */
		protected void processLine(String line)
		{
		}

		/**
		 * Runnable method to run the reader line by line until there is no more input to read.  Once the input is complete
		 * the reader's thread will close and the stream will close.
		 * 
		 * @see java.lang.Runnable#run()
		 */
		public void run()
		{
			try 
			{
				if (fsLog.isLoggable(Level.FINEST)) fsLog.log(Level.FINEST,fReaderName + " thread is starting");

				// Ends only when readLine returns null, i.e. the stream reached end of input.
				for (;;)
				{
					String line = fIn.readLine();
					if (line == null) break;
					processLine(line);
				}
			}
			catch (IOException e) 
			{
				if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE,"Exception closing " + fReaderName, e);
			}
			finally
			{
				// The stream is closed whether reading ended at end of input or on an IOException.
				try 
				{
					fIn.close();
				}
				catch (IOException e) 
				{
					if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE,"Exception closing " + fReaderName, e);
				}

				if (fsLog.isLoggable(Level.FINEST)) fsLog.log(Level.FINEST,fReaderName + " thread is stopping");
			}
		}
	}
	
	/**
	 * Constructor taking in only the name and process.  Will open both the standard out and standard error.  If the
	 * process has no error stream, no standard error reader is started.
	 * 
	 * @param name - Name of the process handler
	 * @param process - The process to handle
	 */
	public VSPProcessHandler(final String name, final Process process) 
	{
		this(name, process, false);
	}
	
	/** 
	 * Constructor taking in the name, process and boolean.  Will open the standard out and use the overridable
	 * processStdOutLine to read the output.  Will open the standard error and open a reader for the stderr unless
	 * the stderr is null (or if onlyStdOut is true).
	 * 
	 * @param name - Name of the process handler to create
	 * @param process - The process to handle
	 * @param onlyStdOut - Boolean to determine if there should be a standard error reader opened
	 */
	public VSPProcessHandler(final String name, final Process process, boolean onlyStdOut) 
	{
		fName = name;
		fProcess = process;

		// The reader starts inside this constructor. Overrides of processStdOutLine or
		// processStdErrLine can run on that thread before a subclass constructor has finished.
		fStdOut  = new Reader("stdout(" + fName + ")", fProcess.getInputStream())
					{
						protected void processLine(String line) 
						{
							processStdOutLine(line);
						}				
					};			
		fStdOut.start();
		// With onlyStdOut true, nothing here reads stderr, so the caller must see to that stream.
		if (!onlyStdOut)
		{
			InputStream err = fProcess.getErrorStream();
			if (err != null)
			{		
				fStdErr = new Reader("stderr(" + fName + ")", err)
							{
								protected void processLine(String line) 
								{
									processStdErrLine(line);
								}				
							};
				fStdErr.start();
			}
		}
	}
	
	/**
	 * Runs on the stdout reader thread, once per line, with the line terminator removed.
	 */
	public void processStdOutLine(String line)
	{
		if (fsLog.isLoggable(Level.FINEST)) fsLog.log(Level.FINEST,fName + " stdout: " + line); 
	}

	public void processStdErrLine(String line)
	{
		if (fsLog.isLoggable(Level.FINEST)) fsLog.log(Level.FINEST,fName + " stderr: " + line); 
	}

	/**
	 * Waits for the process to exit, then for both readers, so every output line has been handled
	 * before the exit code is returned. An interrupt during waitFor propagates. An interrupt while
	 * joining a reader is only logged, and the exit code is still returned.
	 */
	public int done () throws InterruptedException
	{
		int rc = fProcess.waitFor();
		
		try 
		{
			fStdOut.join();
			fStdOut = null;
		} 
		catch (InterruptedException e) 
		{
			if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE,"Exception waiting for stdout thread to stop in " + fName,e);
		}
		
		try 
		{
			if (fStdErr != null)
			{
				fStdErr.join();
				fStdErr = null;
			}
		} 
		catch (InterruptedException e) 
		{
			if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE,"Exception waiting for stderr thread to stop in " + fName,e);
		}
		
		return rc;
	}

	public void destroy()
	{
		fProcess.destroy();
	}
	
	/**
	 * Throws IllegalThreadStateException if the process has not exited yet.
	 */
	public int exitValue()
	{
		return fProcess.exitValue();
	}
	
	public String toString()
	{
		return fProcess.toString();
	}
	
	/**
	 * Does not wait for the reader threads, so output lines may still be handled after this
	 * returns; done() waits for them.
	 */
	public int waitFor() throws InterruptedException
	{
		return fProcess.waitFor();
	}
	

	/**
	 * Runs the arguments as a command and prints each output line with a prefix naming its stream.
	 */
	public static void main(String[] args) 
	{
		try
		{
			List<String> argList = Arrays.asList(args);
			ProcessBuilder builder = new ProcessBuilder(argList);
			VSPProcessHandler handler  = 
				new VSPProcessHandler("Test", builder.start() )
				{
					public void processStdErrLine(String line) 
					{
						System.out.println("StdErr: " + line);
					}
					public void processStdOutLine(String line) 
					{
						System.out.println("StdOut: " + line);
					}				
				};
			int rc = handler.done();
			System.out.println("RC="+rc);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}
	}
	
}
