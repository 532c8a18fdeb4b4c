/*
 * Each call creates a new object, either a factory or an EnsembleEventImpl, with no caching or
 * shared state.
 */
package com.ibm.ensemble.local.events.impl;

import com.ibm.ensemble.local.events.EnsembleEvent;

/**
 * Factory for EnsembleEvent Objects
 */
public class EnsembleEventFactory
{
    
    public static EnsembleEventFactory createEnsembleEventFactory(){
		return new EnsembleEventFactory();
	}
    
    public static EnsembleEvent createEnsembleEventImpl(){
		return new EnsembleEventImpl();
    }

}
