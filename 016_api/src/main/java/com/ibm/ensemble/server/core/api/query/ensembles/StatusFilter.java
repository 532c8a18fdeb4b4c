/*
 * Selects ensembles whose status equals the one given at construction, using reference equality on
 * the enum. A null expected status matches only ensembles that report null.
 */
package com.ibm.ensemble.server.core.api.query.ensembles;

import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.query.Filter;

/**
 * This filter matches ensembles with expected status
 *
 */
public class StatusFilter implements Filter<ServerEnsemble> {
    private EMConstants.EnsembleStatus expectedStatus;

    public StatusFilter(EMConstants.EnsembleStatus expectedStatus) {
        this.expectedStatus = expectedStatus;
    }

    @Override
    public boolean matches(ServerEnsemble ensemble) {
        return (ensemble.getStatus() == expectedStatus);
    }

    @Override
    public String toString() {
        // Renders as EnsembleStatus = 'value', using the enum class's simple name.
        return EMConstants.EnsembleStatus.class.getSimpleName() + " = '" + expectedStatus + "'";
    }
}
