/*
 * Builds the in-process VVEffector by handing the VVEffectorBase delegation a given
 * VVEffector2Base, or a new VVEffector2InProcess when none is given.
 */
package com.ibm.ws.vm.runtime.effecter.inprocess;

import com.ibm.ws.vm.runtime.effecter.p2pimpl.VVEffectorBase;
import com.ibm.ws.vm.runtime.effector2.impl.VVEffector2Base;
import com.ibm.ws.vm.runtime.effector2.impl.inprocess.VVEffector2InProcess;

/**
 * In process VVEffector.
 */
@Deprecated
public class VVEffectorInProcess extends VVEffectorBase {

  public VVEffectorInProcess(VVEffector2Base eff) {
    super(eff !=  null ? eff : new VVEffector2InProcess());
  }
}
