package com.ibm.vrps.iface;

/**
 * AdviceID
 */
public interface AdviceID extends GeneralID {

}
