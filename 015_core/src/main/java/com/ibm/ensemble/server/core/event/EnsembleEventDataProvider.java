/*
 * Supplies the event framework with an event-type XML document and with resolved strings.
 * getEventTypeDocument asks a private helper for a stream to a file in this bundle, using the
 * bundle context held by Activator and FileLocator. It parses that stream into a DOM Document with
 * XMLUtil. Every failure, whether a missing context, bundle or file or a thrown I/O or parser
 * exception, is logged and turned into a null result. Both getValue overloads ignore the bundle
 * name and resolve the key through EMLocales. The only shared state is the static logger and the
 * class name used in traces.
 */
package com.ibm.ensemble.server.core.event;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMLocales;
import com.ibm.usmi.kernel.events.eventtype.IEventTypeDataProvider;
import com.ibm.usmi.kernel.events.eventtype.XMLUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/***
 * Data provider for the Ensemble Event infrastructure.
 */
public class EnsembleEventDataProvider implements IEventTypeDataProvider {

	/**
	 * The logger and class name are shared by every method for entering, exiting and FINEST
	 * traces.
	 */
	private static Logger logger = Activator.getLogger();
	private static String className = EnsembleEventDataProvider.class.getCanonicalName();

	/**
	 * Default constructor.
	 */
	public EnsembleEventDataProvider() {
	}

	@Override
	public Document getEventTypeDocument(String dataFileLocalName) {

		String methodName = "getEventTypeDocument";
		logger.entering(className, methodName);

		// The log level is checked once here and passed to the helper, so the helper does not
		// query the logger again.
		final boolean finestTraceEnabled = logger.isLoggable(Level.FINEST);
		Document document = null;

		try {

			// The helper returns null, rather than throwing, when the context, bundle or file is
			// missing.
			InputStream streamToXML = getDataFileInputStream(dataFileLocalName,
					finestTraceEnabled);

			if (streamToXML != null) {
				// We have an input stream.

				try {
					document = XMLUtil.load(new InputSource(streamToXML));

					if (finestTraceEnabled) {
						logger.logp(Level.FINEST, className, methodName,
								"Successfully read source XML file.");
					}

				} finally {
					// The inner finally closes the stream even if parsing throws, and that
					// exception then reaches the outer catches. If parsing succeeded but close
					// throws an IOException, document is already set, so the error is logged and
					// the parsed document is still returned.
					streamToXML.close();
				}
			} else {
				if (finestTraceEnabled) {
					logger.logp(
							Level.FINEST,
							className,
							methodName,
							"Could not create stream across xml file we want to use.  No events were registered.");
				}
			}
		} catch (IOException ioe) {
			// The three checked exceptions are logged at FINE and not rethrown. Unchecked
			// exceptions are not caught, but the finally block still logs the exit.
			logger.logp(Level.FINE, className, methodName,
					"Exception when loading event schema file: " + dataFileLocalName, ioe);
		} catch (ParserConfigurationException pce) {
			logger.logp(Level.FINE, className, methodName,
					"Exception when loading event schema file: " + dataFileLocalName, pce);
		}

		catch (SAXException saxe) {
			logger.logp(Level.FINE, className, methodName,
					"Exception when loading event schema file: " + dataFileLocalName, saxe);
		} finally {
			logger.exiting(className, methodName);
			// Caller should check for null.
		}

		// A null result means either that no file was found or that loading failed.
		return document;

	}

	/**
	 * Get an input stream for the given data file in this bundle.
	 * 
	 * @param relativeDataFileName
	 *            the name of the file we're looking for
	 * @param finestTraceEnabled
	 *            flag indicating finest trace is enabled
	 * @return an InputStream, or null if the InputStream could not be returned
	 * @throws IOException
	 *             if the stream cannot be opened
	 */
	private InputStream getDataFileInputStream(String relativeDataFileName,
			boolean finestTraceEnabled) throws IOException {
		// The caller owns the returned stream and must close it, as getEventTypeDocument does.
		// Only openStream can throw here; every null check yields a null stream instead.
		String methodName = "getDataFileInputStream";
		logger.entering(className, methodName, relativeDataFileName);

		InputStream streamToXMLFile = null;

		try {
			BundleContext context = Activator.getBundleContext();

			if (context != null) {

				Bundle bundle = context.getBundle();

				if (bundle != null) {

					// The path is resolved relative to this bundle, and null is passed as the
					// override map. find returns null when the file is absent.
					URL tempUrl = FileLocator.find(
							bundle, new Path(
									relativeDataFileName), null);

					if (tempUrl != null) {

						streamToXMLFile = tempUrl.openStream();
					} else {
						if (finestTraceEnabled) {
							logger.logp(Level.FINEST, className, methodName,
									"URL is null so nothing to do.");
						}
					}

				} else {

					if (finestTraceEnabled) {
						logger.logp(Level.FINEST, className, methodName,
								"bundle is null so nothing to do.");
					}
				}
			} else {

				if (finestTraceEnabled) {
					logger.logp(Level.FINEST, className, methodName,
							"bundle context is null so nothing to do.");
				}
			}
		} finally {
			logger.exiting(className, methodName);
		}

		return streamToXMLFile;
	}

	/**
	 * bundleName is not used, so every key resolves through EMLocales for the given locale,
	 * whatever bundle the caller names.
	 */
	@Override
	public String getValue(String bundleName, String keyName, Locale locale) {
		String methodName = "getValue";
		
		String resolvedValue = EMLocales.getString(keyName, locale);
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "Converted " + keyName + " to " + resolvedValue);
		}
		
		return resolvedValue;
	}

	/**
	 * As with the overload above, bundleName is ignored; the key resolves through EMLocales
	 * without an explicit locale.
	 */
	@Override
	public String getValue(String bundleName, String keyName) {
		String methodName = "getValue";

		String resolvedValue = EMLocales.getString(keyName);

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "Converted " + keyName + " to " + resolvedValue);
		}

		return resolvedValue;
	}
}
