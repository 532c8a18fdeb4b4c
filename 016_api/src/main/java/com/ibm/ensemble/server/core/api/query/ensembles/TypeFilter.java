/*
 * Selects ensembles whose type is the expected enum constant, comparing by reference. toString
 * gives the enum's simple class name followed by the quoted type.
 */
package com.ibm.ensemble.server.core.api.query.ensembles;

import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.query.Filter;

/**
 * This filter matches ensembles with expected type
 *
 */
public class TypeFilter implements Filter<ServerEnsemble> {
    private EMConstants.EnsembleType expectedType;

    public TypeFilter(EMConstants.EnsembleType expectedType) {
        // Calls only the Object constructor, so no setup happens before the field is stored.
        super();
        this.expectedType = expectedType;
    }

    @Override
    public boolean matches(ServerEnsemble ensemble) {
        return (ensemble.getType() == expectedType);
    }
    
    @Override
    public String toString() {
    	return EMConstants.EnsembleType.class.getSimpleName() + " = '" + expectedType + "'";
    }
}
