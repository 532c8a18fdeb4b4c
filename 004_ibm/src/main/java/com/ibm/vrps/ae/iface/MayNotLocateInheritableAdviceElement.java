package com.ibm.vrps.ae.iface;

/**
 * May-not-locate advice that later jobs inherit, as for hosts in maintenance or being removed.
 */
public interface MayNotLocateInheritableAdviceElement extends MayNotLocateAdviceElement {
}
