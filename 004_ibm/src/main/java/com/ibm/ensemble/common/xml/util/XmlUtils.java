/*
 * Static DOM helpers: one parses an input source into a document, the other prints a document back
 * as indented text. Each call builds its own factory or transformer, so calls share no state.
 */
package com.ibm.ensemble.common.xml.util;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * DOM helpers used to read and print results.
 */
public class XmlUtils {

    private XmlUtils() {
    }

    /**
     * Parses the source into a namespace-aware DOM document.
     */
    public static Document DOMDocumentFromSourceHelper(InputSource source) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Factories are not namespace-aware by default; without this, elements keep no namespace
        // URI and namespace-based lookups on the result find nothing.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(source);
    }

    /**
     * Prints the document as text, each level indented by indent spaces.
     */
    public static String DOMDocumentToString(Document doc, int indent) throws TransformerException {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // The key is namespace-qualified, so a transformer that does not recognise it ignores it
        // rather than throwing.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(indent));
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }
}
