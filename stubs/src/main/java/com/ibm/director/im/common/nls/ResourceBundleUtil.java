/*
 * Stand-in for the image manager's message helper: a text from a resource bundle by key and
 * locale, filled with its parameters, or the given default when the bundle or key is missing.
 */
package com.ibm.director.im.common.nls;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceBundleUtil {

	public static String getString(ClassLoader loader, String key, String bundleName, Locale locale, String defaultText) {
		return getString(loader, key, bundleName, locale, null, defaultText);
	}

	public static String getString(ClassLoader loader, String key, String bundleName, Locale locale, Object[] params,
			String defaultText) {
		String text;
		try {
			ClassLoader from = loader != null ? loader : ResourceBundleUtil.class.getClassLoader();
			text = ResourceBundle.getBundle(bundleName, locale != null ? locale : Locale.getDefault(), from).getString(key);
		} catch (MissingResourceException e) {
			return defaultText;
		}
		return params == null || params.length == 0 ? text : MessageFormat.format(text, params);
	}
}
