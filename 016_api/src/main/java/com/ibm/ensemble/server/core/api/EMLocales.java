/*
 * Looks up message text by key in the EMErrorMessages bundle through LocalizedStringFetcher, using
 * this class's class loader, and can fill MessageFormat placeholders from an argument array.
 * Numeric ids become keys of the form "MSG_" + id, and a null locale falls back to the JVM
 * default.
 */
package com.ibm.ensemble.server.core.api;

import com.ibm.sysmgmt.utils.LocalizedStringFetcher;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EMLocales {

	public static final String BUNDLE_NAME = "com.ibm.ensemble.server.core.api.EMErrorMessages";

	private static final String PACKAGE_NAME = EMLocales.class.getPackage().getName();
	private static final String className = EMLocales.class.getCanonicalName();

	/**
	 * The numeric id goes through the long getString overload, so id 101 looks up key "MSG_101".
	 */
	public static String getFormattedString(long msgId, Locale locales, Object[] args) {

		String msg = getString(msgId, locales);

		// With null or empty args the bundle text is returned as is, so quotes and braces in it
		// are not treated as MessageFormat syntax.
		if ((args != null) && (args.length > 0)) {
			try {
				MessageFormat form = new MessageFormat(msg);
				return form.format(args);
			} catch (Exception ex) {
				Logger logger = Logger.getLogger(PACKAGE_NAME);
				logger.logp(Level.FINE, className, "getFormattedString", "Unexpected error creating message.", ex);
				return msg;
			}
		} else {
			return msg;
		}
	}

	public static String getFormattedString(String msgId, Locale locales, Object[] args) {
		String msg = getString(msgId, locales);

		if ((args != null) && (args.length > 0)) {
			try {
				MessageFormat form = new MessageFormat(msg);
				return form.format(args);
			} catch (Exception ex) {
				Logger logger = Logger.getLogger(PACKAGE_NAME);
				logger.logp(Level.FINE, className, "getFormattedString", "Unexpected error creating message.", ex);
				return msg;
			}
		} else {
			return msg;
		}
	}

	public static String getString(long messageID) {
		return getString("MSG_" + messageID, null);
	}

	public static String getString(long messageID, Locale locales) {
		return getString("MSG_" + messageID, locales);
	}

	public static String getString(String key) {
		return getString(key, null);
	}

	public static String getString(String key, Locale locales) {
		if (locales == null) {
			locales = Locale.getDefault();
		}

		return LocalizedStringFetcher.getString(EMLocales.class.getClassLoader(), key, BUNDLE_NAME, locales);
	}
}
