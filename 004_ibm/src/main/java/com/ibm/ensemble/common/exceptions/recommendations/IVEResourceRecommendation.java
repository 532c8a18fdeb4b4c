/*
 * Declares the read-only values of a resource recommendation for one virtual entity: memory, CPU
 * and virtual CPU count.
 */
package com.ibm.ensemble.common.exceptions.recommendations;

import com.ibm.vrps.iface.VirtualEntityID;

public interface IVEResourceRecommendation {
    
    public VirtualEntityID getVeId();
    public long getMem();
    public long getCpu();
    public int getVCpus();

    @Override
    public boolean equals(Object o);

}
