/*
 * Declares another member-less marker subtype of AdviceElement, so code can tell these elements
 * apart by type alone.
 */
package com.ibm.vrps.ae.iface;

public interface MustPlaceVirtualEntityAdviceElement extends AdviceElement
{
}
