/*
 * Stand-in for the image manager's "deploy a new virtual server" tool that a resource feature
 * offers.
 */
package com.ibm.director.im.common.interfaces.rf;

public interface DeployNewVSTool {
}
