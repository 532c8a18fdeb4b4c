/*
 * Stand-in for the management server platform's event-type data provider: a component that
 * hands the platform the XML document describing its event types, and the texts it names.
 */
package com.ibm.usmi.kernel.events.eventtype;

import java.util.Locale;

import org.w3c.dom.Document;

public interface IEventTypeDataProvider {

	Document getEventTypeDocument(String dataFileLocalName);

	String getValue(String bundleName, String keyName, Locale locale);

	String getValue(String bundleName, String keyName);
}
