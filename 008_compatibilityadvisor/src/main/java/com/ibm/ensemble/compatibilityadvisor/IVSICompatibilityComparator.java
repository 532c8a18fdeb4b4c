/*
 * Sets the per-platform compatibility checks: host against host and VS against host, each taking a
 * StringBuffer for reason text. It also defines long fingerprints of a VS or host, which the
 * advisor compares between calls to spot changed entities.
 */
package com.ibm.ensemble.compatibilityadvisor;

import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.Environment;

public interface IVSICompatibilityComparator 
{
	boolean isCompatible(HSInfo host1, HSInfo host2, StringBuffer reason);
	
	boolean isCompatible(VSInfo vsi, HSInfo hsi, StringBuffer reason);

	boolean isCompatible(VSInfo vsi, HSInfo hsi, Environment env, StringBuffer reason);
	
	long createUniqueIdentifier(VSInfo vsInfo);
	long createUniqueIdentifier(HSInfo hsInfo);
	
}
