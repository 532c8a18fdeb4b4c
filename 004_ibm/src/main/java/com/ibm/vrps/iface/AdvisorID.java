package com.ibm.vrps.iface;

/**
 * AdvisorID
 */
public interface AdvisorID extends GeneralID {

}
