package org.sellara.schemas.ovf.envelope.util;

import java.util.Map;

import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * Loads and saves OVF envelopes to and from strings and streams, with the envelope resource
 * factory for every file name.
 */
public class EnvelopeXMLProcessor extends XMLProcessor {
    public EnvelopeXMLProcessor() {
        super(EPackage.Registry.INSTANCE);
        EnvelopePackage.eINSTANCE.eClass();
    }

    @Override
    protected Map<String, Resource.Factory> getRegistrations() {
        if (registrations == null) {
            super.getRegistrations();
            registrations.put(XML_EXTENSION, new EnvelopeResourceFactoryImpl());
            registrations.put(STAR_EXTENSION, new EnvelopeResourceFactoryImpl());
        }
        return registrations;
    }
}
