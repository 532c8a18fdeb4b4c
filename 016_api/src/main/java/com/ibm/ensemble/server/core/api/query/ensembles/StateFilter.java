/*
 * Matches ensembles whose state is the expected enum constant, comparing by reference, which is
 * enough for enum values.
 */
package com.ibm.ensemble.server.core.api.query.ensembles;

import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.query.Filter;

public class StateFilter implements Filter<ServerEnsemble> {
    private EMConstants.EnsembleState expectedState;

    public StateFilter(EMConstants.EnsembleState expectedState) {
        this.expectedState = expectedState;
    }

    @Override
    public boolean matches(ServerEnsemble ensemble) {
        return (ensemble.getState() == expectedState);
    }
    
    @Override
    public String toString() {
        // Prints the enum's simple class name, so expecting X yields EnsembleState = 'X'.
        return EMConstants.EnsembleState.class.getSimpleName() + " = '" + expectedState + "'";
    }
}
