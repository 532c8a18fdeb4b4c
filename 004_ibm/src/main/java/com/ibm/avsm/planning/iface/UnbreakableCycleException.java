/*
 * A planner exception that carries the relocation cycle that could not be broken, as thrown by
 * CycleResolution.improveSolution, and puts that cycle's string form in front of the message.
 */
package com.ibm.avsm.planning.iface;

import com.ibm.ensemble.common.exceptions.PlannerException;

/**
 * Exception thrown if a relocation cycle cannot be broken automatically.
 *
 */
public class UnbreakableCycleException extends PlannerException
{
    private static final long serialVersionUID = -5313000229005573370L;
    
    private RelocationCycle cycle;
    
    public RelocationCycle getCycle()
    {
        return cycle;
    }
    
    public UnbreakableCycleException(String msg, RelocationCycle cycle)
    {
        super(msg);
        
        this.cycle = cycle;
    }
    
    @Override
    public String getMessage()
    {
        // Concatenation adds no separator, and a null cycle gives the text "null": a cycle of null
        // with the message "x" returns "nullx".
        return cycle + super.getMessage();
    }
    
    @Override
    public String toString()
    {
        return super.toString();
    }
}
