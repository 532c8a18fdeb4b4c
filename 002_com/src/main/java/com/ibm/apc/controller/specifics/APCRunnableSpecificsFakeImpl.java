package com.ibm.apc.controller.specifics;

/**
 * Runnable specifics that add nothing to the cycle.
 */
public class APCRunnableSpecificsFakeImpl extends APCRunnableSpecificsAbstract {
}
