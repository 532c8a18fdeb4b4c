package com.ibm.avsm.planning.iface;

/**
 * Reports that a host resource usage is in excess of its capacity
 * by a certain extent under a certain placement.
 * (A specific kind of violation.)
 *
 */
public interface HostCapacityViolation extends Violation
{
    /**
     *
     * @return The description of the {@link Violation}.
     */
    public HostCapacityViolationDescription getHostCapacityViolationDescription();
}
