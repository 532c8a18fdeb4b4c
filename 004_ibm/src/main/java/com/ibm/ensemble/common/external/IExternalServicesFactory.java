package com.ibm.ensemble.common.external;

/**
 * This interface represents a factory that will provide services based on external
 * implementations registered by the user.
 * 
 */
public interface IExternalServicesFactory<T>
{
    /**
     * NAME of service property to be used in the OSGI registration of this service. 
     * External users who create providers of this service (i.e. OSGi bundles which
     * should contribute this service) should use this property in their
     * OSGi service registration.
     */
    public static final String NAME = IExternalServicesFactory.class.getName();
    
    /**
     * Returns an instance of service implementation based on the provided type definition
     * @param type - well-known service interface 
     * @return - an implementation of the service interface; or null
     */
    public T getService(Class<T> type);
}
