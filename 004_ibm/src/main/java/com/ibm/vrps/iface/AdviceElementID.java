package com.ibm.vrps.iface;

/**
 * AdviceElementID
 */
public interface AdviceElementID extends GeneralID {

}
