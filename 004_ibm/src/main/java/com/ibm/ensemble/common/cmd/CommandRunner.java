package com.ibm.ensemble.common.cmd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Provides a command execution utility.
 */
public class CommandRunner {

	/** The most recently started process. */
	Process process;

    public void killProcess() {
        if (process != null) {
            process.destroy();
        }
    }
	
	/**
	 * runCommand (array of cmd args that defines the tasks arguments)
	 * 
	 * @return int 
	 */
	public int runCommand(StringBuffer stdout, StringBuffer stderr, String... command) {
	    // Each argument is passed as a separate token to the process, with no shell parsing.
	    ProcessBuilder pb = new ProcessBuilder(command);
	    return runCommand(pb, stdout, stderr);
	}
	
	/**
	 * runCommand 
	 *
	 * @param pb
	 * @param stdout
	 * @param stderr
	 * @return the exit value of the process, or -1 if starting or waiting for it failed
	 */
	private int runCommand(ProcessBuilder pb, StringBuffer stdout, StringBuffer stderr) {
		// Set to -1 below if starting or waiting fails.
		int retVal = 0;

	    try {
	    	
	    	/**
	    	 * Start the process
	    	 */
	        process = pb.start();
	       
	        // Both streams are drained on their own threads, started before waitFor, so a child
	        // that fills its stdout or stderr pipe is not left blocked while this thread waits for
	        // it to exit.
	        StreamConsumer outputConsumer = new StreamConsumer(process.getInputStream());
	        StreamConsumer errorConsumer = new StreamConsumer(process.getErrorStream());
	        
	        /**
	         * Start stream consumers
	         */
	        outputConsumer.start();
	        errorConsumer.start();
	        
	        /**
	         * .waitFor will block!  
	         */
	        process.waitFor();
	        process.getOutputStream().close();

	        /**
	         * get the return code
	         */
	        retVal = process.exitValue();
	        
	        /**
	         * Now wait for stdout
	         */
	         
	        while (outputConsumer.getOutput() == null) {
	        	// getOutput returns null until its consumer has read to end of stream, so this
	        	// polls every 10 ms until the whole output is collected.
	        	Thread.sleep(10);
	        }
	        
	        // The collected text is appended to the caller's buffer, not written over it.
	        stdout.append(outputConsumer.getOutput());
	        
	        /**
	         * Now wait for stderr
	         */
	        while (errorConsumer.getOutput() == null) {
	        	Thread.sleep(10);
	        }
	        
	        stderr.append(errorConsumer.getOutput());
	        
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	retVal = -1;
	    }
	    	    
        return retVal;
	}
	
	/**
	 * Stream Consumer
	 */
	private class StreamConsumer extends Thread
	{
	    InputStream is;
	    BufferedReader br; 
	    String output = "";
	    volatile boolean endOfStream = false;
	    
	    StreamConsumer(InputStream is)
	    {
	        this.is = is;
	    }
	    
	    public void run()
	    {
	        try
	        {
	        	br = new BufferedReader(new InputStreamReader(is));
	        	String line=null;
	            // Lines are joined with the platform line separator, so the result ends with a
	            // separator whenever any line was read.
	            while ( (line = br.readLine()) != null) {
	            	// cut the line off at its last semicolon
	            	if (line.lastIndexOf(';') >= 0) {
	            		// Only the text before the last semicolon is kept: "a;b;c" becomes "a;b"
	            		// and ";x" becomes an empty line. A line with no semicolon is kept whole.
	            		line = line.substring(0, line.lastIndexOf(';'));
	            	}
	            	output += line + System.getProperty("line.separator");
	            }
	        } catch (IOException ioe) {
	            ioe.printStackTrace();  
	        } finally {
	            try {
	                is.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	            // Set once reading stops, at end of stream or on an error, which is what
	            // releases the polling loops in runCommand.
	            endOfStream = true;
	        }
	    }
	    
	    public String getOutput() {
	    	if (endOfStream) {
	    		return this.output;
	    	}
	    	return null;
	    }
	}
}
