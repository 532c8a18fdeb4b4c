/*
 * Outcome codes for a step or plan phase, carried by HandlerException.
 */
package com.ibm.ensemble.common.handler;

public enum StepStatus
{
    FAILED_UNSAFE,
    FAILED_SAFE,
    OK,
    INTERRUPTED,
    STALE,
    UNKNOWN;
}
