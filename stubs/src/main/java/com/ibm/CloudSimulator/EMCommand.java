package com.ibm.CloudSimulator;

/**
 * Stand-in for the simulated cloud's command set: the commands the simulated cloud carries out on
 * its hosts and virtual servers, each with its own simulated response time.
 */
public enum EMCommand {
	CREATE_VS, DELETE_VS, RELOCATE_VS, RESTART_VS, SET_VS_STATE, SET_HOST_POWER_STATE
}
