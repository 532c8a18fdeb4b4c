/*
 * Command-line entry point that runs an arbitrary program given as positional arguments and logs
 * its output. addOptions routes every trailing argument into fArgs. execute then launches that
 * command, logs each stdout and stderr line at INFO, and returns the process exit code.
 */
package com.ibm.vespa.util.process;

import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPArguments;
import com.ibm.vespa.util.main.VSPMain;
import com.ibm.vespa.util.main.VSPPositionParm;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VSPTestProcessHandler extends VSPMain
{
	private static final Logger fsLog = Logger.getLogger(VSPTestProcessHandler.class.getName(), null);

	@Override
	protected void addOptions( VSPArguments arguments) throws VSPArgumentException
	{
		arguments.addDotDotDot(
			new VSPPositionParm("args...", true)
			{
				@Override
				protected void writeDescription()
				{
					description("program");
				}

				public void value(String arg) throws Exception
				{
					// Values arrive in command-line order, so the first element of fArgs is the
					// program and the rest are its arguments.
					fArgs.add(arg);
				}
			});
	}
	List<String> fArgs = new ArrayList<String>();

	@Override
	protected int execute() throws Exception
	{
		ProcessBuilder builder = new ProcessBuilder(fArgs);
		VSPProcessHandler handler  =
			new VSPProcessHandler("Test", builder.start() )
			{
				@Override
				public void processStdErrLine(String line)
				{
					if (fsLog.isLoggable(Level.INFO)) fsLog.log(Level.INFO,"StdErr: " + line);
				}
				
				@Override
				public void processStdOutLine(String line)
				{
					if (fsLog.isLoggable(Level.INFO)) fsLog.log(Level.INFO,"StdOut: " + line);
				}
			};
		// done waits for the process and both reader threads, so all output is logged before rc.
		int rc = handler.done();
		if (fsLog.isLoggable(Level.INFO)) fsLog.log(Level.INFO,"rc="+rc);
		return rc;
	}

	public static void main(String[] args)
	{
		main(args, VSPTestProcessHandler.class);
	}

}
