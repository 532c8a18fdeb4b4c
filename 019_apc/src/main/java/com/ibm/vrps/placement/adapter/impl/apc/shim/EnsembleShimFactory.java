package com.ibm.vrps.placement.adapter.impl.apc.shim;

import com.ibm.venture.vm.DatastoreFileSupport;
import com.ibm.venture.vm.EndpointSupport;
import com.ibm.venture.vm.VmImageSupport;
import com.ibm.venture.vm.VmRuntimeControl;
import com.ibm.vespa.util.factory.VSPBasicInstanceFactory;
import com.ibm.vespa.util.properties.VSPConfigurableWithProperties;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;

/**
 * Factory class to create an instance of the shim as well as the controllers for the functionality that the shim 
 * implements.
 *
 */
public class EnsembleShimFactory extends VSPBasicInstanceFactory<EnsembleShimImpl> {
	
	/* see setBaseData for descriptions */
    static Environment __env;
    /**
     * Static, so every factory and every shim it creates share these values.
     */
    static AdviceRepository __ar;
    /**
     * setBaseData does not assign this, so shims receive 0 unless other code in this package sets
     * it.
     */
    static int __priority;

	/** setBaseData sets values used when creating EnsembleShimImpl */
    static public void setBaseData(Environment env, AdviceRepository ar) {
        // Must be called before createInstance. Otherwise the shim gets a null environment, and
        // its inventory and property tasks fail with a NullPointerException.
        __env = env;
        __ar = ar;
    }
		    
    /**
     * Creates the shim and hands it the base data set through setBaseData
     */
	@Override
    public EnsembleShimImpl createInstance() {
        // The base factory creates the shim. The static data is copied in only after that, so a
        // later setBaseData call does not change shims that already exist.
        EnsembleShimImpl esi = super.createInstance();
        esi.setBaseData(__env, __ar, __priority);
        return(esi);
    }

	/**
	 * All five interfaces map to the same control class, which implements each of them.
	 */
	public EnsembleShimFactory() {

		// Create a factory for the VirtualizationShim class
		super(EnsembleShimImpl.class);

		// Add a series of adapter factories for various interfaces
		super.addAdapterFactory(EndpointSupport.class, new EnsembleShimControl.Factory<EndpointSupport>());
		super.addAdapterFactory(VmRuntimeControl.class, new EnsembleShimControl.Factory<VmRuntimeControl>());
		super.addAdapterFactory(VSPConfigurableWithProperties.class, new EnsembleShimControl.Factory<VSPConfigurableWithProperties>());
		super.addAdapterFactory(DatastoreFileSupport.class, new EnsembleShimControl.Factory<DatastoreFileSupport>());
		super.addAdapterFactory(VmImageSupport.class, new EnsembleShimControl.Factory<VmImageSupport>());

	}
	
}
