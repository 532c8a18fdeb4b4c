package com.ibm.avsm.planning.iface;

/**
 * Interface describing an operation that requires no validation of the final
 * expected state. These operations either change the placement,
 * but do not need to be validated or they do not change the placement but have
 * some external effects.
 *
 */
public interface NoValidatingOperation extends Operation
{
}
