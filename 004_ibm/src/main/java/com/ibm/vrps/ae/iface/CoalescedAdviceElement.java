/*
 * Declares a marker subtype of AdviceElement with no members of its own, recognizable only by its
 * type.
 */
package com.ibm.vrps.ae.iface;

public interface CoalescedAdviceElement extends AdviceElement
{
}
