package com.ibm.vespa.vmpublisher.impl;

import com.ibm.venture.vm.DatastoreFileSupport2;
import com.ibm.venture.vm.EndpointSupport2;
import com.ibm.venture.vm.VirtualizationShim2;
import com.ibm.venture.vm.VirtualizationShimFactories;
import com.ibm.venture.vm.VmImageSupport2;
import com.ibm.venture.vm.VmRuntimeControl2;
import com.ibm.venture.vm.VmSnapshotSupport2;
import com.ibm.venture.vm.appliance.VirtualApplianceSupport2;
import com.ibm.venture.vm.ilmt.ILMTSupport2;
import com.ibm.venture.vm.performance.PerformanceSupport2;
import com.ibm.vespa.util.factory.VSPBasicInstanceFactory;
import com.ibm.vespa.util.factory.VSPBasicMultiFactory;
import com.ibm.vespa.util.properties.VSPConfigurableWithProperties;
import com.ibm.vespa.vmpublisher.CreationException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to manage factories that create VMShim instances.  
 */
public class VirtualizationShimFactory
{
    /** Logger object */
    private static final Logger fsLog = Logger.getLogger(VirtualizationShimFactory.class.getName(), null);

    VSPBasicMultiFactory<VirtualizationShim2> fFactory = VirtualizationShimFactories.getInstance2();
    private Map<String,String> fTypeToFactoryType = new HashMap<String,String>();

    /**
     * Add a shim factory to the list of factories supported. One of two things will happen depending
     * on what the class name is and what sort of class it is:
     * 
     * 1. If the class name is the name of a class that extends VSPBasicInstanceFactory, it will
     *    be added as a  new factory.
     * 2. If the class name is not a VSPBasicInstanceFactory, then it is assumed to have a 
     *    static "registerAllContributions" method. The registerAllContributions() method will be
     *    called to add a new factory.
     * 
     * If the factory is a VSPBasicInstanceFactory, the VirtualizationShim classes that it creates 
     * must also be registered via addType() calls.
     * @param classname VSPBasicInstanceFactory class or non-VSPBasicInstanceFactory class.
     * @throws IllegalArgumentException The classname is not a VSPBasicInstanceFactory for 
     *                                  VirtualizationShim or it does not have a 
     *                                  registerAllContributions method.
     */
    public void addFactory(String classname) throws ClassNotFoundException, 
                                                    IllegalAccessException, 
                                                    InstantiationException, 
                                                    SecurityException, 
                                                    IllegalArgumentException, 
                                                    InvocationTargetException
    {
        // The context class loader is used so that classes visible to the calling thread can be
        // found.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        //Look for the factory class within the property configuration
        Class<?> cls = loader.loadClass(classname);
        //Instantiate the new factory
        if (VSPBasicInstanceFactory.class.isAssignableFrom(cls))
        {
            VSPBasicInstanceFactory<?> factory = (VSPBasicInstanceFactory<?>) cls.asSubclass(VSPBasicInstanceFactory.class).newInstance();
            Class<?> instanceType = factory.getInstanceType();
            // Only factories whose instances are VirtualizationShim2 are accepted; this check is
            // what justifies the unchecked cast in cast().
            if (VirtualizationShim2.class.isAssignableFrom(instanceType))
            {
                fFactory.addInstanceFactory(cast(factory));
                if (fsLog.isLoggable(Level.FINE))
                    fsLog.log(Level.FINE, "Added factory "+classname);
            }
            else 
                throw new IllegalArgumentException("Class does not extend VSPInstanceFactory<VirtualizationShim>");
        }
        else
        {
            // otherwise the class must provide a static registerAllContributions() method
            try {
                // getMethod finds only public methods, so registerAllContributions must be public,
                // static and take no arguments. Otherwise this method ends in
                // IllegalArgumentException.
                Method allContributions = cls.getMethod("registerAllContributions");
                if (Modifier.isStatic(allContributions.getModifiers()))
                {
                   // A null receiver is allowed here because the method is static.
                   allContributions.invoke(null, (Object[])null);
                   if (fsLog.isLoggable(Level.FINE))
                       fsLog.log(Level.FINE, "Added factory by invoking "+classname+".registerAllContributions()");
                   return;
                }
                else
                    if (fsLog.isLoggable(Level.FINE))
                        fsLog.log(Level.FINE, "Unable to find the registerAllContributions static method.");
            }
            catch(NoSuchMethodException err) {
                // Do nothing here, suppress the exception.
                if (fsLog.isLoggable(Level.FINE))
                    fsLog.log(Level.FINE, "Unable to find the registerAllContributions method.");
            }
            throw new IllegalArgumentException("Classname not valid");
        }
    }
    
    @SuppressWarnings("unchecked")
    private final VSPBasicInstanceFactory<VirtualizationShim2> cast(VSPBasicInstanceFactory<?> f) {
        // Unchecked; callers must first check that the instance type is VirtualizationShim2.
        return (VSPBasicInstanceFactory<VirtualizationShim2>)f;
    }
    
    /**
     * Add new VSPI factory types. 
     * @param factoryType VSPInstanceFactory id
     * @param types Collection of VSPI factory ids. For example, for any string in this collection a shim can now be created via <code>createShim()</code>. 
     */
    public void addType(String factoryType, Collection<String> types)
    {
        // A type that is already mapped is moved to the new factory type; the last mapping wins.
        for (String type : types)
            fTypeToFactoryType.put(type, factoryType);
    }
    
    /**
     * Add a type to the shim type list. 
     * @param factoryType VSPInstanceFactory id
     * @param type VSPI factory id. 
     */
    public void addType(String factoryType, String type)
    {
        fTypeToFactoryType.put(type, factoryType);
    }

    /**
     * @param type Must be a type and factory that has been previously added
     */
    public VirtualizationShim2 createShim(String type) throws CreationException
    {
        // Types must first be mapped with addType(); unmapped types fail here, before the factory
        // is consulted.
        String factoryType = fTypeToFactoryType.get(type);
        if (factoryType==null)
            throw new CreationException("Type "+type+" not found");
        try {
            return fFactory.createInstance(factoryType);
        }
        catch(IllegalArgumentException err) {
            // A factory rejection is rethrown as CreationException, so callers handle a single
            // exception type for every creation failure.
            throw new CreationException("Unable to create shim of type "+type,err);
        }
    }
    
    public EndpointSupport2 getEndpointSupport(VirtualizationShim2 shim) throws IllegalArgumentException
    {
        // Endpoint, runtime control, image, snapshot, datastore and configuration adapters are
        // required: a missing one raises IllegalArgumentException instead of returning null.
        EndpointSupport2 es = fFactory.getAdapter(shim, EndpointSupport2.class);
        if (es==null)
        {
            throw new IllegalArgumentException("Unable to find getEndpointSupport object for shim "+shim.getClass().getName());
        }
        return es;
    }

    public VmRuntimeControl2 getVmRuntimeControl(VirtualizationShim2 shim) throws IllegalArgumentException
    {
        VmRuntimeControl2 rc = fFactory.getAdapter(shim, VmRuntimeControl2.class);
        if (rc==null)
        {
            throw new IllegalArgumentException("Unable to find VmRuntimeControl object for shim "+shim.getClass().getName());
        }
        return rc;
    }

    public VmImageSupport2 getVmImageSupport(VirtualizationShim2 shim) throws IllegalArgumentException
    {
        VmImageSupport2 ec = fFactory.getAdapter(shim, VmImageSupport2.class);
        if (ec==null)
        {
            throw new IllegalArgumentException("Unable to find VmImageSupport object for shim "+shim.getClass().getName());
        }
        return ec;
    }

    public VmSnapshotSupport2 getVmSnapshotSupport(VirtualizationShim2 shim) throws IllegalArgumentException
    {
        VmSnapshotSupport2 ec = fFactory.getAdapter(shim, VmSnapshotSupport2.class);
        if (ec==null)
        {
            throw new IllegalArgumentException("Unable to find VmSnapshotSupport object for shim "+shim.getClass().getName());
        }
        return ec;
    }

    public DatastoreFileSupport2 getDatastoreFileSupport(VirtualizationShim2 shim) throws IllegalArgumentException
    {
        DatastoreFileSupport2 ec = fFactory.getAdapter(shim, DatastoreFileSupport2.class);
        if (ec==null)
        {
            throw new IllegalArgumentException("Unable to find DatastoreFileSupport object for shim "+shim.getClass().getName());
        }
        return ec;
    }
    
    public VirtualApplianceSupport2 getVirtualApplianceSupport(VirtualizationShim2 shim)
    {
        // Virtual appliance, performance and ILMT adapters are optional; null is returned when the
        // shim lacks them.
        VirtualApplianceSupport2 vas = fFactory.getAdapter(shim, VirtualApplianceSupport2.class);
        return vas;
    }
    
    public PerformanceSupport2 getPerformanceSupport(VirtualizationShim2 shim)
    {
        return fFactory.getAdapter(shim, PerformanceSupport2.class);
    }

    public ILMTSupport2 getILMTSupport(VirtualizationShim2 shim)
    {
        return fFactory.getAdapter(shim, ILMTSupport2.class);
    }

    public VSPConfigurableWithProperties getConfigurationAdapter(VirtualizationShim2 shim) throws IllegalArgumentException
    {
        VSPConfigurableWithProperties config = fFactory.getAdapter(shim, VSPConfigurableWithProperties.class);
        if (config==null)
        {
            throw new IllegalArgumentException("Unable to find VSPConfigurableWithProperties object for shim "+shim.getClass().getName());
        }
        return config;
    }
}
