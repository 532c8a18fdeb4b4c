package com.ibm.avsm.planning.iface;

/**
 * a Parameter is allowed to participate in a single operation, not all parameters in 
 * all of ExtendedVastVM participate in a given operation, this is a generic way of looking
 * at one (of the possibly many) parameters
 *
 */
public interface Parameter
{
    /**
     * Returns the parameter name.
     *
     * @return the name of the parameter 
     */
    public String getName();

    /**
     * Returns the parameter value. 
     * The getName/getValue interface is meant for general purpose displaying of the operation. Parm values more typically accessed through the ExtendedVastVM.
     * The contract for this operation is that it returns the value that carries the meaning of the parameter.  Primitives such as int, long, etc, as well as Strings are returned as their object peers (which may have to be explicitly cast by the user).  Parameter values naming virtual entities (VM or VS) return a VirtualEntityID.  Parameter values naming physical entities (PE or PeerPE) return a PhysicalEntityID.  Parameter values that return lists of any of these types return it in a similar way...Integer, long, etc... and Vectors of WhateverTypeU which is Peer'ed to.
     *
     * @return the value of this parameter
     */
    public Object getValue();
} // Parameter
