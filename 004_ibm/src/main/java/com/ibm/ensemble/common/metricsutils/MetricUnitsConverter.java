package com.ibm.ensemble.common.metricsutils;

import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

/**
 * Converts metrics in order to match to the float unit implicitly needed by the model.
 * 
 *
 */
public class MetricUnitsConverter {

    /**
     * Only P and KVM ensembles are converted; any other type returns the metric unchanged. The
     * metric is taken as a percentage, and env must be an EnsembleInfo.
     */
    public static Float convertMetricToModel(String metricType, Environment env, Float metric, Object info) {
	EnsembleInfo.EnsembleType ensType = ((EnsembleInfo)env).getType();
	if (ensType == EnsembleInfo.EnsembleType.P) {
		/*
		 *  For CPU utilization the model expects the following:
                 *	hs: floating number giving the sustained percentage of CPU used. 1.0=1CPU
                 *	vs: floating number giving the sustained percentage of CPU used. 1.0=1CPU
		 */
	    
	    // convert percentage to number of PROCs
	    metric = metric/100.0F;
	    
	    // convert from vcpu/percentage to CPU strength units
	    if (info instanceof VSInfo) {
        	    PlacementElement pel = env.getPlacement().getVEPlacementElement(
        		    new SAVirtualEntityID(((VSInfo)info).getVsId()));
        	    PhysicalEntityID hsId = pel.getPEID();
        	    
        	    HSInfo hs = (HSInfo)env.getPhysicalConfiguration().getPE(hsId);
        	    
        	    // Example: 50% on a VS with 40 core percent, on a host of strength 1000, gives 0.5
        	    // * (1000 * 40 / 100) = 200.
        	    metric = metric * ((hs.getCpuStrength() * ((VSInfo)info).getCorePercent())/100L);
	    } else if (info instanceof HSInfo)
	    {
		metric = metric * (((HSInfo) info).getCpuStrength() * ((HSInfo)info).getCoreNumber().intValue());
	    }
	    
	} else if (ensType == EnsembleInfo.EnsembleType.KVM) {
		
		// put a maximum of 100% on the metrics
		if (metric > 100.0F) {
		    metric = 100.0F;
		}
	    // convert percentage to number of PROCs
	    metric = metric/100.0F;
	    
	    if (info instanceof VSInfo) {
		VSInfo vsInfo  = (VSInfo) info;
		PhysicalEntity peCop = env.getPhysicalConfiguration().getPE(
			new SAPhysicalEntityID(vsInfo.getHsId()));
		HSInfo hostInfo = (HSInfo) peCop;
		long hostCPUStrength = hostInfo.getCpuStrength();
		// Example: 80% on 2 vCPUs of a strength-500 host gives 0.8 * (2 * 500) = 800.
		metric = metric * (vsInfo.getVCPUs().intValue() * hostCPUStrength);
	    } else if (info instanceof HSInfo)
	    {
		metric = metric * (((HSInfo) info).getCpuStrength() * ((HSInfo)info).getCoreNumber().intValue());
	    }
	 } 
	
	return metric;
    }
}
