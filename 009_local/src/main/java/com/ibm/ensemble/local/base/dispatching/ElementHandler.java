/*
 * Abstract base for the handlers Dispatcher uses to run work items. It holds an optional
 * ThreadPoolExecutor that is set from outside. Subclasses decide how processElement schedules a
 * Runnable and which Future it returns, and they implement waitForFinish.
 */
package com.ibm.ensemble.local.base.dispatching;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class ElementHandler
{
    //----------
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp"
          + "\nProgram License Number: L-LHIH-7RRKU8"
          + "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
          + "\nUS Government Users Restricted Rights - Use, duplication or"
          + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    //---------- data --------------------------------------
    private ThreadPoolExecutor threadPoolExecutor = null;  

    //---------- public --------------------------------------
    // must have for a derived class
    protected ElementHandler()
    {
    }
    
    /**
     * Returns null until setThreadPoolExecutor has been called.
     */
    public ThreadPoolExecutor getThreadPoolExecutor()
    {
        return threadPoolExecutor;
    }
    //---------- public --------------------------------------
    public void setThreadPoolExecutor(ThreadPoolExecutor threadPoolExecutor)
    {
        // No checks are made, so passing null clears the executor.
        this.threadPoolExecutor = threadPoolExecutor;
    }
    //---------- public --------------------------------------
    public abstract Future<?> processElement(java.lang.Runnable r);
    //---------- public --------------------------------------
    public abstract void waitForFinish();
}
