/*
 * Loads a class-path XML resource into entity mappings: readMapping parses it with DOM,
 * readDataMapping turns each DataMapping element into a source and a target ClassObject with
 * paired PropertyObjects, and each result is kept in dataMappingMap under its target name. Call
 * readMapping before getDataMappingMap or the report. A second call on the same instance fails,
 * since every target is then already in the map.
 */
package com.ibm.ensemble.local.data.syncup;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;

/**
 * Reads the data mapping file (META-INF/DataMapping.xml, from the class path): for each of this
 * part's entity types, which platform resource type it is filled from and which platform property
 * goes into which entity property. The mappings are kept by the entity type name.
 *
 * <pre>
 * &lt;DataMappings&gt;
 *   &lt;DataMapping source="Server" target="Member" targetClass="...MemberImpl"&gt;
 *     &lt;Property source="Name" sourceType="String" target="Name" targetType="String" notify="true"/&gt;
 * </pre>
 */
public class XMLDataMappingReader {

	private static final String CLASS = XMLDataMappingReader.class.getName();
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

	private final String path;
	/**
	 * Keyed by target name; insertion order keeps the diagnostic report in file order.
	 */
	private final Map<String, DataMapping> dataMappingMap = new LinkedHashMap<String, DataMapping>();

	public XMLDataMappingReader(String path) {
		this.path = path;
	}

	public void readMapping() throws LocalEnsembleException {
		// Resolved through this class's class loader, relative to the class path roots.
		InputStream in = XMLDataMappingReader.class.getClassLoader().getResourceAsStream(path);
		if (in == null) {
			throw new LocalEnsembleException(" Data mapping file not found:  " + path);
		}
		try {
			try {
				NodeList mappings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
						.getDocumentElement().getElementsByTagName("DataMapping");
				for (int i = 0; i < mappings.getLength(); i++) {
					readDataMapping((Element) mappings.item(i));
				}
			} finally {
				// Closes the stream whether parsing succeeds or throws.
				in.close();
			}
		} catch (LocalEnsembleException e) {
			throw e;
		} catch (Exception e) {
			throw new LocalEnsembleException(" Data mapping file " + path + " could not be read: " + e, e);
		}
		// Guarded so the report string is built only when FINE logging is on.
		if (LOGGER.isLoggable(Level.FINE)) LOGGER.logp(Level.FINE, CLASS, "readMapping()", toStringForDiagnosticReport());
	}

	private void readDataMapping(Element mapping) throws LocalEnsembleException {
		String target = mapping.getAttribute("target");
		// A missing attribute reads as an empty string, so it is rejected too; on this throw,
		// mappings read earlier stay in the map.
		if (target.length() == 0 || dataMappingMap.containsKey(target)) {
			throw new LocalEnsembleException(" Data mapping with no or a repeated target:  " + target);
		}
		ClassObject sourceClass = new ClassObject(mapping.getAttribute("source"), null);
		ClassObject targetClass = new ClassObject(target, mapping.getAttribute("targetClass"));
		DataMapping dataMapping = new DataMapping(sourceClass, targetClass);
		NodeList properties = mapping.getElementsByTagName("Property");
		for (int i = 0; i < properties.getLength(); i++) {
			Element property = (Element) properties.item(i);
			// Only a case-insensitive "true" sets the flag, and an absent attribute gives false;
			// the one flag goes on both property objects.
			boolean notify = Boolean.parseBoolean(property.getAttribute("notify"));
			PropertyObject source = new PropertyObject(property.getAttribute("source"), property.getAttribute("sourceType"), notify);
			PropertyObject targetProperty = new PropertyObject(property.getAttribute("target"), property.getAttribute("targetType"), notify);
			sourceClass.addProperty(source);
			targetClass.addProperty(targetProperty);
			dataMapping.addPropertyMapping(source, targetProperty);
		}
		// Stored only after all its properties are read, so a mapping that fails partway is never
		// kept.
		dataMappingMap.put(target, dataMapping);
	}

	public Map<String, DataMapping> getDataMappingMap() {
		// The live map, not a copy: changes made by the caller show here.
		return dataMappingMap;
	}

	public String toStringForDiagnosticReport() {
		StringBuilder text = new StringBuilder("\n Data mappings read from " + path + ":");
		for (DataMapping mapping : dataMappingMap.values()) {
			text.append("\n  ").append(mapping.getSourceClassObject().getObjectTypeName()).append(" -> ")
					.append(mapping.getTargetClassObject().getObjectTypeName());
			for (Map.Entry<PropertyObject, PropertyObject> property : mapping.getPropertyMapping().entrySet()) {
				text.append("\n    ").append(property.getKey()).append(" -> ").append(property.getValue());
			}
		}
		return text.toString();
	}

	@Override
	public String toString() {
		return toStringForDiagnosticReport();
	}
}
