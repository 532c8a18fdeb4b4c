package com.ibm.avsm.planning.iface;

/**
 * Kind of advice element violation.
 *
 */
public interface AdviceElementSoftViolation extends AdviceElementViolation
{
}
