package com.ibm.ensemble.local.base.vsi;

import com.ibm.avsm.planning.iface.IJobContext;

/**
 * JUnit hook: told each time the placement services are about to be called for a job (see
 * BaseVSIServiceUtils.setVSICallExit).
 */
public interface VSICallExit {

    void vsiBeingCalled(IJobContext jobContext);
}
