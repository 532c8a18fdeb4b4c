package com.ibm.vrps.iface;

/**
 * Callback object for reporting {@link com.ibm.vrps.ae.iface.CoalescedAdviceElement} 
 * and its dependent {@link com.ibm.vrps.ae.iface.AdviceElement}s.  This implies that
 * a hierarchy of advice objects can be generated and forwarded.
 * The dependents, in this case, are entities that have been coalesced
 * or merged into a single entity.
 *
 */
public interface CoalescedAdviceRepository extends AdviceRepository
{

}
