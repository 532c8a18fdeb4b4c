/*
 * Stand-in for the host's localised string look-up.
 */
package com.ibm.sysmgmt.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class LocalizedStringFetcher {

	/** The text of a key in a resource bundle for a locale, or the key when it is not there. */
	public static String getString(ClassLoader loader, String key, String bundle, Locale locale) {
		try {
			ClassLoader from = loader != null ? loader : LocalizedStringFetcher.class.getClassLoader();
			return ResourceBundle.getBundle(bundle, locale != null ? locale : Locale.getDefault(), from).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
