package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.VirtualEntity;

import java.util.Set;

/**
 * An advice element that can be split over subsets of its virtual entities, for example when
 * several entities are compressed into one aggregate.
 */
public interface AggregatableAdviceElement extends AdviceElement {

    /**
     * @param ves the virtual entities the copy applies to
     * @param cloneNumber tells the copies made from one element apart
     * @return a copy of this element for the given entities only
     */
    public AdviceElement cloneForVeSubset(Set<VirtualEntity> ves, int cloneNumber);
}
