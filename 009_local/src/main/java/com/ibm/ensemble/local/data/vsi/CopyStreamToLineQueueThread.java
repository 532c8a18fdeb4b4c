package com.ibm.ensemble.local.data.vsi;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.logging.Logger;

/**
 * Reads the lines of an input stream into a bounded queue
 */
public class CopyStreamToLineQueueThread extends Thread {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Examplesoft Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

    private boolean m_keepRunning = true;

    /** If execution had any exception, will be true */
    private boolean hadError = false;

    /** If hadError is true, the message of the error */
    private String errString = ""; //$NON-NLS-1$

    private int m_bufferSize;
    private InputStream m_inputStream;
    private OutputStream m_outputStream;
    private BoundedLinkedQueue m_outputQueue;

    private static final Class<CopyStreamToLineQueueThread> CLASS = CopyStreamToLineQueueThread.class;
    private static Logger logger = Logger.getLogger(CLASS.getPackage().getName());

    /**
     * Constructs the reader of the input Stream
     * 
     * @param name of this thread
     * @param in stream to read
     * @param bufferSize size of buffer
     * @param maxQueueDepth maximum number of queued lines
     * @param locName not used
     */
    public CopyStreamToLineQueueThread(final String name, final InputStream in,
            final int bufferSize, final int maxQueueDepth, final String locName) {
        super(name);
        this.m_inputStream = in;

        this.m_outputQueue = new BoundedLinkedQueue(maxQueueDepth);
        // Daemon, so a reader blocked on the stream does not keep the JVM from exiting.
        setDaemon(true);
        this.m_bufferSize = bufferSize;
    }

    /**
     * Constructs the thread for an output Stream
     * 
     * @param name of this thread
     * @param out output stream
     * @param bufferSize size of buffer
     */
    public CopyStreamToLineQueueThread(final String name, final OutputStream out,
            final int bufferSize) {
        super(name);
        // Built this way the thread has no queue and no input stream; writeLine then returns null
        // at once.
        this.m_outputStream = out;
        setDaemon(true);
        this.m_bufferSize = bufferSize;
    }

    /** If execution had any exception, will be true */
    public boolean hadError() {
        return this.hadError;
    }

    /** If hadError is true, the message of the error */
    public String getErrString() {
        return this.errString;
    }

    /**
     * Takes the next line queued by run(), passing maxWaitMillis to the queue's dequeue.
     */
    public String readLine(int maxWaitMillis) throws InterruptedException {
        return (String) this.m_outputQueue.dequeue(maxWaitMillis);
    }

    public String writeLine(int maxWaitMillis) throws InterruptedException {
        if (m_outputQueue == null) {
            return null;
        }
        return (String) this.m_outputQueue.dequeue(maxWaitMillis);
    }

    @Override
    public void run() {

        try {
            int numLinesRead = 0;
            InputStreamReader inSR = null;

            inSR = new InputStreamReader(m_inputStream);
            BufferedReader bufferedInReader = new BufferedReader(inSR, m_bufferSize);

            while (m_keepRunning) {

                // Line terminators are stripped; null marks end of stream and ends the loop.
                String newLine = bufferedInReader.readLine();
                if (newLine == null) {
                    break;
                }
                numLinesRead++;

                try {
                    // If interrupted while enqueuing, this line is lost and reading goes on with
                    // the next one.
                    m_outputQueue.enqueue(newLine);
                }
                catch (InterruptedException e) {
                    // the line is dropped
                }
            }

        }
        catch (IOException e) {
            // The failure is kept in hadError and errString so callers can check it after the
            // thread ends.
            ErrorLog.logSevereMessage("exception:" + e, e, logger);
            this.hadError = true;
            this.errString = e.getLocalizedMessage();
        }
        catch (Throwable t) {
            ErrorLog.logSevereMessage("Throwable:" + t, t, logger);
            this.hadError = true;
            this.errString = t.getLocalizedMessage();
        }
        finally {
            // The stream is closed after a normal end of stream and after an error alike.
            if (m_inputStream != null) {
                try {
                    m_inputStream.close();
                }
                catch (IOException e) {
                    // ignored
                }
            }
        }
        // Runs after both a normal end and a caught error, so the queue is closed for enqueue
        // either way.
        if (m_outputQueue != null) {
            m_outputQueue.closeEnqueue();
        }
    }
}
