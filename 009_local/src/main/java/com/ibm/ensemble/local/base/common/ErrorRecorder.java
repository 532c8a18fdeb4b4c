package com.ibm.ensemble.local.base.common;

import com.ibm.avsm.planning.iface.IJobContext;

/**
 * JUnit hook: told of each first failure that BaseUtils reports (see BaseUtils.setErrorRecorder).
 */
public interface ErrorRecorder {

    void errorOccured(String classMethod, Exception exception, IJobContext context);
}
