/*
 * ResourceDemandAdviceElement subtype adding no members, distinguished only by its type.
 */
package com.ibm.vrps.ae.iface;

public interface MinimumResourceDemandAdviceElement extends
    ResourceDemandAdviceElement {

}
