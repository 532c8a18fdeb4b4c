package com.ibm.vrps.iface;

/**
 * Factory class for creating {@link CoalescedAdviceRepository} objects.
 *
 */
public interface CoalescedAdviceRepositoryFactory extends AdviceRepositoryFactory
{

}
