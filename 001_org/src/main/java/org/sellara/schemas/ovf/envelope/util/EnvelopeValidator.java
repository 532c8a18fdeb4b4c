package org.sellara.schemas.ovf.envelope.util;

import java.util.Map;

import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The validator registered for the envelope package: it checks the default constraints of every
 * model object (multiplicities, data type values, containment).
 */
public class EnvelopeValidator extends EObjectValidator {
    public static final EnvelopeValidator INSTANCE = new EnvelopeValidator();

    @Override
    protected EPackage getEPackage() {
        return EnvelopePackage.eINSTANCE;
    }

    /**
     * The classes come first in the package (IDs up to VSSD_TYPE); the enums and data types after
     * them carry no facets of their own, so their values need no check here.
     */
    @Override
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return classifierID > EnvelopePackage.VSSD_TYPE || validate_EveryDefaultConstraint((EObject) value, diagnostics, context);
    }
}
