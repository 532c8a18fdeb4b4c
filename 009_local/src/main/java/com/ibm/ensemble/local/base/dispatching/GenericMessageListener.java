/*
 * Defines the single callback, onMessage(Object), through which GenericElementProcessor hands an
 * untyped payload to a listener.
 */
package com.ibm.ensemble.local.base.dispatching;

public interface GenericMessageListener
{
    //----------
    public String COPYRIGHT = "\n\n(C) Copyright Example Corp. 2009, 2013.\n\n";
    
    public void onMessage(Object object);
}
