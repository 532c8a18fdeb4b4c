package org.sellara.schemas.ovf.envelope.util;

import org.sellara.schemas.ovf.envelope.EnvelopePackage;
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
}
