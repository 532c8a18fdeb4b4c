package org.sellara.schemas.wscim.vssd.util;

import org.sellara.schemas.wscim.vssd.VssdPackage;
import org.sellara.schemas.ovf.envelope.util.EnvelopeResourceFactoryImpl;

/**
 * Creates XML resources for documents rooted in the Vssd namespace; they are read and written
 * like OVF envelopes, driven by the extended metadata.
 */
public class VssdResourceFactoryImpl extends EnvelopeResourceFactoryImpl {
    public VssdResourceFactoryImpl() {
        super();
        VssdPackage.eINSTANCE.eClass();
    }
}
