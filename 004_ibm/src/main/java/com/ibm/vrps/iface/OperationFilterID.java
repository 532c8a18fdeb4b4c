package com.ibm.vrps.iface;

/**
 * OperationFilterID
 */
public interface OperationFilterID extends GeneralID {
  // identifier for an operation filter
}
