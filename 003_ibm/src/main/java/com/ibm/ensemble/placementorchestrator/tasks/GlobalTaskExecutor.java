/*
 * Runs an ensemble's tasks on a thread pool. It logs the start and end of each task with the
 * ensemble id, the thread name and a millisecond timestamp, and adds the message of any throwable
 * that escaped the task.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * This executor maintains a thread pool for executing tasks of an ensemble,
 * logging before and after the execution of each task.
 */
public class GlobalTaskExecutor extends ThreadPoolExecutor 
{
    static final Class<GlobalTaskExecutor> sCLASS = GlobalTaskExecutor.class;
    static final String CLASSNAME = sCLASS.getSimpleName();
    
    // This is for debugging
    static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");
 
    final String ensembleId;
    
    public GlobalTaskExecutor(final String ensembleId, final int corePoolSize, final int maximumPoolSize, 
            final long keepAliveTime, final TimeUnit unit, final ThreadFactory threadFactory) 
    {
        // The unbounded queue never fills, so threads beyond corePoolSize are not started.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, 
                new LinkedBlockingQueue<Runnable>(), threadFactory, new ThreadPoolExecutor.CallerRunsPolicy());
        sLOGGER.info(CLASSNAME+ ".constructor"+" ensembleId="+ensembleId
                +" corePoolSize="+corePoolSize+" maximumPoolSize="+maximumPoolSize);
        this.ensembleId = ensembleId;
    }

    @Override
    protected void beforeExecute(Thread theThread, Runnable r) 
    {
        // beforeExecute runs on the worker thread itself, so Thread.currentThread() names the same
        // thread as theThread.
        final String METHOD = CLASSNAME+"-"+ensembleId+".beforeExecute"
            +" pertaining to "+Thread.currentThread().getName();
        sLOGGER.info(METHOD+getTime());
        super.beforeExecute(theThread, r);
    }
    
    private String getTime()
    {
        return " at "+System.currentTimeMillis();
    }
    
    @Override
    protected void afterExecute(Runnable r, Throwable th) 
    {
        final String METHOD = CLASSNAME+"-"+ensembleId+".afterExecute"
            +" "+" pertaining to "+Thread.currentThread().getName();
        // For tasks handed in with submit, the returned Future captures any exception, so th is
        // null here and only the timestamp is appended.
        sLOGGER.info(METHOD+(th != null ? (th.getMessage()) : "")+getTime());
        super.afterExecute(r, th);
    }
}
