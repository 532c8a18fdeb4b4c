/*
 * Stand-in for the power manager's action listener.
 */
package com.ibm.sysmgt.powermgt.powerinterface;

public interface IPowerMgmtActionListener {
}
