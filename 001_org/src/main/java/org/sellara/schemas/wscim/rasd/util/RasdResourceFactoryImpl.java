package org.sellara.schemas.wscim.rasd.util;

import org.sellara.schemas.wscim.rasd.RasdPackage;
import org.sellara.schemas.ovf.envelope.util.EnvelopeResourceFactoryImpl;

/**
 * Creates XML resources for documents rooted in the Rasd namespace; they are read and written
 * like OVF envelopes, driven by the extended metadata.
 */
public class RasdResourceFactoryImpl extends EnvelopeResourceFactoryImpl {
    public RasdResourceFactoryImpl() {
        super();
        RasdPackage.eINSTANCE.eClass();
    }
}
