package com.ibm.avsm.planning.iface;

/**
 * Kind of advice element violation.
 *
 */
public interface AdviceElementHardViolation extends AdviceElementViolation
{
}
