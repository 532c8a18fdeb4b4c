package com.ibm.avsm.planning.iface;

/**
 * T is inferred from the assignment target, not from requestedType, so requesting a type the
 * factory did not create fails with ClassCastException where the result is assigned.
 */
public interface OperationFactory
{
    /**
     * Create an operation of type requestedType.
     * @param requestedType The operation type.
     * @param parameters The parameters of the operation. This depends of the
     * requested type.
     * @return The created operation, never null.
     * @throws UnsupportedOperationException If the factory does not know how
     * to generate an operation for the requestedType.
     */
    public <I extends Operation, T extends I> T createOperation(Class<I> requestedType, Object...parameters)
        throws UnsupportedOperationException;
}
