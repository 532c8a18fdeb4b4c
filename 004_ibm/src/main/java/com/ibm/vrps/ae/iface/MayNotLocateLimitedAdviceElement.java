package com.ibm.vrps.ae.iface;

/**
 * May-not-locate advice that holds for the current job only.
 */
public interface MayNotLocateLimitedAdviceElement extends MayNotLocateAdviceElement {
}
