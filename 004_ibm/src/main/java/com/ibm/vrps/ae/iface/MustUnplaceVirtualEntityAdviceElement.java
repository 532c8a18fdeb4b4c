package com.ibm.vrps.ae.iface;

/** The advice element type <tt>MustUnplaceVirtualEntityAdviceElement</tt> specifies that an advisor requires its associated virtual entity to be unplaced.
*
*/
public interface MustUnplaceVirtualEntityAdviceElement extends AdviceElement {
}
