package org.sellara.schemas.ovf.envelope.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The XML resource that holds one OVF envelope document.
 */
public class EnvelopeResourceImpl extends XMLResourceImpl {
    public EnvelopeResourceImpl(URI uri) {
        super(uri);
    }
}
