/*
 * Stand-in for the OVF tools' helper: reads an OVF envelope from text and writes it back, lists
 * the items of its virtual hardware sections, sets an item's processing-unit quantity, and gives
 * the texts that these tools write into an envelope.
 */
package com.ibm.director.adt.ovf.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.sellara.schemas.ovf.envelope.DocumentRoot;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.RASDType;
import org.sellara.schemas.ovf.envelope.util.EnvelopeResourceFactoryImpl;

import com.ibm.director.adt.ovf.data.OVFVirtualHWItem;
import com.ibm.director.adt.ovf.exceptions.OVFException;

public class OVFUtils {

	public static EnvelopeType loadFromString(String ovf) throws OVFException {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new EnvelopeResourceFactoryImpl());
		resourceSet.getPackageRegistry().put(EnvelopePackage.eNS_URI, EnvelopePackage.eINSTANCE);
		Resource resource = resourceSet.createResource(URI.createURI("envelope.ovf"));
		try {
			resource.load(new URIConverter.ReadableInputStream(ovf), null);
		} catch (IOException e) {
			throw new OVFException(e);
		}
		if (resource.getContents().isEmpty() || !(resource.getContents().get(0) instanceof DocumentRoot)) {
			throw new OVFException("the text is not an OVF envelope");
		}
		return ((DocumentRoot) resource.getContents().get(0)).getEnvelope();
	}

	public static String saveToString(EnvelopeType envelope) throws OVFException {
		Resource resource = envelope.eResource();
		if (resource == null) {
			throw new OVFException("the envelope was not read from a document");
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			resource.save(out, null);
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new OVFException(e);
		}
	}

	/** Adds every resource allocation item of the envelope's virtual hardware sections to items. */
	public static void getVirtualHardwareSectionItemsValues(EnvelopeType envelope, List<OVFVirtualHWItem> items) {
		for (Iterator<EObject> all = envelope.eAllContents(); all.hasNext();) {
			EObject next = all.next();
			if (next instanceof RASDType) {
				items.add(new OVFVirtualHWItem((RASDType) next));
			}
		}
	}

	/** Sets the item's reservation to the processing units, given in hundredths of a processor. */
	public static void setPhypRasdQuantity(RASDType item, EnvelopeType envelope, String processingUnits) throws OVFException {
		try {
			Object reservation = item.getReservation();
			Method setValue = reservation.getClass().getMethod("setValue", BigInteger.class);
			setValue.invoke(reservation, new BigInteger(processingUnits));
		} catch (Exception e) {
			throw new OVFException(e);
		}
	}

	public static String getOvfMsg(String key, Locale locale, String[] params) {
		String pattern = "OVF_ALLOCATIONVIRTPROC".equals(key) ? "{0} virtual processor(s), {1} processing units" : key;
		return MessageFormat.format(pattern, (Object[]) params);
	}
}
