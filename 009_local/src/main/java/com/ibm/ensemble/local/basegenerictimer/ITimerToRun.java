package com.ibm.ensemble.local.basegenerictimer;

/**
 * This interface must be implement by the class that
 * is registered with a timer.
 */
public interface ITimerToRun 
{
    /**
     * onMessage is called on the shared timer thread. An Exception keeps the timer running, but
     * any other Throwable cancels it.
     */
    public static final String COPYRIGHT = "\n\n" +
        "(C) Copyright Acme Systems 2009, 2013.\n\n";
        
    /**
     * This method is called by the timer when the interval
     * expired.
     * 
     * @return true if we want to continue the timer or false 
     * if we want to abort it.
     */
    boolean onMessage();    
}
