package com.ibm.ensemble.server.core.nls;

import com.ibm.director.im.common.nls.ResourceBundleUtil;
import com.ibm.ensemble.server.core.activator.Activator;

import java.util.Locale;

/**
 * Driver class for EM resource bundle for the purpose of localizing error strings.
 */
public class EMMRI extends ResourceBundleUtil {

	/** Resource bundle name for error messages. */
	private static final String RESOURCE_BUNDLE = "com.ibm.ensemble.server.core.api.EMErrorMessages";

	/**
	 * @return Copyright string.
	 */
    static String copyright() {
        return "\n\n" +
               "Licensed Materials - Property of Samplesoft\n" +
               "Program License Number: L-LHIH-7RRKU8\n" +
               "(C) Copyright Samplesoft Ltd. 2009. All Rights Reserved.\n" +
               "US Government Users Restricted Rights - Use, duplication or\n" +
               "disclosure restricted by GSA ADP Schedule Contract with Samplesoft Ltd.\n\n";
    } // End copyright

	/** Class loader used for loading this resource bundle. */
	static ClassLoader loader = null;

	/**
	 * Retrieves the class loader used for loading this resource bundle.
	 *
	 * @return The loader.
	 */
	public static ClassLoader getLoader() {
		// The loader is fetched from Activator on first use and kept in the static field. If
		// Activator returns null, nothing is cached and the next call asks again.
		if ( loader == null ) {
			loader = Activator.getLoader();
		}
		return loader;
	} // End getLoader()

	/**
	 * Retrieves a requested value from the resource bundle.
	 *
	 * @param key the value to be retrieved.
	 * @param loc <TT>java.util.Locale</TT> object.
	 *
	 * @return The name/value from the resource bundle.
	 */
	public static String getString(String key, Locale loc ) {
		// The key is also passed as the final argument, as in the other two overloads.
		return getString( getLoader(), key, RESOURCE_BUNDLE, loc, key );
	} // End getString()

	/**
	 * Retrieves a requested value from the resource bundle, substituting
	 * a parameter value for the token "{0}".
	 *
	 * @param key the value desired.
	 * @param loc <TT>java.util.Locale</TT> object.
	 * @param param the variable parameter to substitute for {0}
	 *
	 * @return The name/value from the resource bundle.
	 */
	public static String getString( String key, Locale loc, String param ) {
		// One parameter is wrapped in a one-element array, so it can only fill {0}. A null param
		// still gives an array of length one that holds null.
		Object[] params = { param };
		return getString( getLoader(), key, RESOURCE_BUNDLE, loc, params, key );
	} // End getString()

	/**
	 * Retrieves a requested value from the resource bundle, substituting
	 * parameter values for the tokens "{0}...{n}".
	 *
	 * @param key The value desired.
	 * @param loc <TT>java.util.Locale</TT> object.
	 * @param params The variable parameters to substitute for {0}...{n}.
	 *
	 * @return The name/value from the resource bundle.
	 */
	public static String getString( String key, Locale loc, Object[] params ) {
		// The params array is handed on as given, without a copy.
		return getString( getLoader(), key, RESOURCE_BUNDLE, loc, params, key );
	} // End getString()

} // End EMMRI
