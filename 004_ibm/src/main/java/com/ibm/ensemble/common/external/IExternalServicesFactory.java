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
     * Returns the machine pool (AMP) service implementation
     * @return - an implementation of the service interface; or null
     */
    public com.ibm.amp.AmpService getAmpService();
}
