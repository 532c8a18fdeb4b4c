/*
 * Wraps an envelope metadata string for a virtual system collection and keeps three views of it:
 * the raw string, a DOM tree and an EMF model loaded through the envelope resource factory. The
 * constructor parses the DOM first and then loads the EMF model. From that model's product
 * sections it builds a flat list of one-entry Properties. setProperty edits the matching list
 * entry and writes the same value into the EMF model. It then serialises the model back so the
 * string and the DOM follow the change. Id and name come from the description passed in.
 */
package com.ibm.ensemble.server.core.impl;

import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.VirtualSystemCollection;
import com.ibm.ensemble.server.core.api.VirtualSystemCollectionDescription;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.sellara.schemas.ovf.envelope.DocumentRoot;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.sellara.schemas.ovf.envelope.util.EnvelopeResourceFactoryImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class VirtualSystemCollectionImpl implements VirtualSystemCollection {

    /**
     * Current envelope XML; saveMetadata replaces it after each property change that is found and
     * saved.
     */
    private String                              metadata;

    private VirtualSystemCollectionDescription  description;

    private Document                            dom;

    /**
     * One Properties object per product-section property, each holding a single key/value pair, in
     * the order the model lists them.
     */
    private List<Properties>                    listOfProperties  = new ArrayList<Properties>();

    private DocumentRoot                        documentRoot      = null;

    private VirtualSystemType                   virtualSystemType = null;

    /**
     * EMF resource loaded in setPropertyList and later written out by saveMetadata.
     * virtualSystemType points into its contents, so edits made through that object are what gets
     * saved.
     */
    private Resource                            resource          = null;

    public VirtualSystemCollectionImpl(VirtualSystemCollectionDescription description,
                    String metadata) throws EMException {

        InputSource inputSource = null;
        this.description = description;
        try {
            DocumentBuilder docBuilder = newDocumentBuilder();
            inputSource = new InputSource(new StringReader(metadata));
            // The DOM parse runs before the metadata field is set, so malformed XML ends
            // construction with one of the coded EMException messages before any EMF loading.
            dom = docBuilder.parse(inputSource);
        } catch (IOException e) {
            throw new EMException("VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA",
                            e);
        } catch (ParserConfigurationException e) {
            throw new EMException(
                            "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER",
                            e);
        } catch (SAXException e) {
            throw new EMException("VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA",
                            e);
        } catch (Exception e) {
            throw new EMException(
                            "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS",
                            e);
        }
        // Stored only after the DOM parse succeeded; the same string is then loaded a second time,
        // into the EMF model.
        this.metadata = metadata;
        setPropertyList(metadata);
    }

    /**
     * A DOM parser that does not resolve external entities or DTDs from the metadata
     */
    private static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        docBuilderFactory.setExpandEntityReferences(false);
        return docBuilderFactory.newDocumentBuilder();
    }

    /**
     * Obtains the list of product section properties from the metadata
     * 
     * @param inStr
     */
    private void setPropertyList(String inStr) {

        ResourceSet resourceSet = new ResourceSetImpl();
        // Tell the factory to create an EnvelopeResourceFactoryImpl when any file is opened
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
                        .put("*", new EnvelopeResourceFactoryImpl());

        // Set the ovf package
        resourceSet.getPackageRegistry().put("http://schemas.sellara.org/ovf/envelope/1", EnvelopePackage.eINSTANCE);

        try {

            resource = resourceSet.createResource(URI.createURI("http:///My.ovf"));
            // This creates some sufficiently unique URI which is used by EMF to
            // keep every resource unique.

            Map<Object, Object> loadOptions = new HashMap<Object, Object>();
            Map<String, Boolean> parserFeatures = new HashMap<String, Boolean>();
            parserFeatures.put("http://xml.org/sax/features/external-general-entities", Boolean.FALSE);
            parserFeatures.put("http://xml.org/sax/features/external-parameter-entities", Boolean.FALSE);
            parserFeatures.put("http://apache.org/xml/features/nonvalidating/load-external-dtd", Boolean.FALSE);
            // Parser features reach EMF's SAX parser through the load options, with the same three
            // flags newDocumentBuilder sets, so both parses of the metadata treat external
            // entities and DTDs alike.
            loadOptions.put(XMLResource.OPTION_PARSER_FEATURES, parserFeatures);
            resource.load(new URIConverter.ReadableInputStream(inStr), loadOptions); // create EMF
                                                                              // object from the
                                                                              // XML
        } catch (IOException e) {
            throw new EMException("VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA",
                            e);
        } catch (Exception e) {
            throw new EMException("VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION",
                            e);
        }
        // The first root object of the resource is taken as the document root; the cast expects
        // the envelope factory to have produced it.
        documentRoot = (DocumentRoot) resource.getContents().get(0);
        virtualSystemType = documentRoot.getEnvelope().getVirtualSystem();
        // An envelope without a virtual system element stops construction here.
        if (virtualSystemType == null) {
            throw new EMException("VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE");
        }
        ProductSectionType pst;
        // Only ProductSectionType entries of the section group are read and other section kinds
        // are skipped. Properties from several product sections are appended in the order met, so
        // a key can appear more than once in the list.
        for (FeatureMap.Entry fme : virtualSystemType.getSectionGroup()) {
            if (ProductSectionType.class.isInstance(fme.getValue())) {
                pst = (ProductSectionType) fme.getValue();
                EList<PropertyType> elist = pst.getProperty();
                Iterator<PropertyType> eit = elist.iterator();
                while (eit.hasNext()) {
                    PropertyType propType = eit.next();
                    addProperty(propType);
                }
            }
        }
    }

    /**
     * add a property to the list
     * 
     * @param propType
     */
    private void addProperty(PropertyType propType) {
        // Each property gets its own Properties object rather than sharing one map, so equal keys
        // from different sections stay separate entries. Properties extends Hashtable, so a null
        // key or value here throws NullPointerException.
        Properties prop = new Properties();
        String key = propType.getKey();
        String value = propType.getValue1();
        prop.put(key, value);

        listOfProperties.add(prop);
    }

    /**
     * Get the metadata for the ensemble
     * 
     * @return the ensembleMetadata
     */
    public String getMetadata() {
        return this.metadata;
    }

    private void saveMetadata() {
        // The EMF model is serialised into a fresh in-memory stream, and the result replaces the
        // metadata string and the DOM tree.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            // Saving with null options writes the model with EMF defaults; the bytes are then
            // decoded as UTF-8.
            resource.save(outputStream, null);
            String saved = outputStream.toString("UTF-8");
            // The DOM is rebuilt before metadata is replaced. If the reparse fails, both keep
            // their previous values while the EMF model already holds the new value.
            dom = newDocumentBuilder().parse(new InputSource(new StringReader(saved)));
            metadata = saved;
        } catch (IOException e) {
            throw new EMException("VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA",
                            e);
        } catch (Exception e) {
            throw new EMException("VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION", e);
        }

    }

    public String getId() {
        return description.getId();
    }

    public String getName() {
        return description.getName();
    }

    public Document getDOM() {
        return dom;
    }

    public VirtualSystemCollectionDescription getDescription() {

        return description;
    }

    /**
     * Returns the internal list itself, so callers see later setProperty updates.
     */
    public List<Properties> getProperties() {

        return listOfProperties;
    }

    public void setProperty(String key, String value) {
        boolean changeEvent = false;
        Iterator<Properties> it = listOfProperties.listIterator();
        Properties prop = null;
        int index;

        while (it.hasNext()) {
            // get the map
            prop = it.next();
            // get the position of the map in the list
            index = listOfProperties.indexOf(prop);
            // Only the first list entry containing the key is changed. For example, with entries
            // [{a=1},{a=2}], setProperty("a","3") yields [{a=3},{a=2}]. A key absent from the list
            // leaves the model and metadata untouched and saves nothing.
            if (prop.containsKey(key)) {
                // found no need for further searching
                changeEvent = true;
                prop.setProperty(key, value);
                listOfProperties.set(index, prop);
                break;
            }
        }
        if (changeEvent) {
            // The model must be edited before saving, because saveMetadata serialises the EMF
            // resource and never reads the list.
            modifyProductSection(key, value);
            saveMetadata();
        }
    }

    /**
     * Change the value of a property within the product section.
     * 
     * @param key
     * @param value
     */
    private void modifyProductSection(String key, String value) {
        ProductSectionType pst;
        // Every product section is scanned, and within each one the first property with a matching
        // key is changed. A key present in two sections is therefore updated in both, unlike the
        // single list entry changed in setProperty.
        for (FeatureMap.Entry fme : virtualSystemType.getSectionGroup()) {
            if (ProductSectionType.class.isInstance(fme.getValue())) {
                pst = (ProductSectionType) fme.getValue();
                EList<PropertyType> elist = pst.getProperty();
                Iterator<PropertyType> elIterator = elist.iterator();
                PropertyType propType = null;
                while (elIterator.hasNext()) {
                    propType = elIterator.next();
                    String propKey = propType.getKey();
                    if (propKey.equals(key)) {
                        propType.setValue1(value);
                        break;
                    }
                }
            }
        }
    }

}
