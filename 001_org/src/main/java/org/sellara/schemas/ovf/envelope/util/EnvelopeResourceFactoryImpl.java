package org.sellara.schemas.ovf.envelope.util;

import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Creates the resources that read and write OVF envelope documents: XML driven by the model's
 * extended metadata, so element and attribute names follow the OVF schema.
 */
public class EnvelopeResourceFactoryImpl extends ResourceFactoryImpl {
    public EnvelopeResourceFactoryImpl() {
        super();
        EnvelopePackage.eINSTANCE.eClass();
    }

    @Override
    public Resource createResource(URI uri) {
        XMLResource result = new EnvelopeResourceImpl(uri);
        result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
        result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
        result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
        result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
        result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
        result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
        return result;
    }
}
