/*
 * Builds a new LEMHandlerImpl on each call and runs its init before handing it out.
 */
package com.ibm.ensemble.server.core.dependency;

/**
 * Factory class for LEMHandler
 */
public class LEMHandlerFactory
{

    public static LEMHandler getLEMHandler()
    {
        LEMHandler handler = null;
        handler = new LEMHandlerImpl();
        handler.init();
        return handler;
    }
}
