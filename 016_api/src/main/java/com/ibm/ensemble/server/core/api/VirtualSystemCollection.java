package com.ibm.ensemble.server.core.api;

import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;

/**
 * A virtual system collection with its OVF metadata and the properties of its product sections.
 */
public interface VirtualSystemCollection {

    public String getMetadata();

    public String getId();

    public String getName();

    public Document getDOM();

    public VirtualSystemCollectionDescription getDescription();

    public List<Properties> getProperties();

    public void setProperty(String key, String value);
}
