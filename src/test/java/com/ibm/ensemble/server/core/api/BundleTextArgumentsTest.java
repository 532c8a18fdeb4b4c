/*
 * Checks every message text that takes arguments, in each locale's own bundle class, against the
 * formatting the program uses. For each bundle class that exists, check() builds the expected
 * string itself: it collapses each doubled apostrophe to one and puts a placeholder value in place
 * of each {n}. It then compares that string with what the given Formatter returns. Both tests use
 * check() and also require at least one text to have been compared, so a wrong bundle name cannot
 * pass with nothing checked.
 */
package com.ibm.ensemble.server.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ibm.ensemble.local.base.common.BaseLocales;

/**
 * Every text of every locale's message bundle that takes arguments, formatted with arguments as the
 * program formats it: each {n} is filled and each apostrophe is printed.
 */
public class BundleTextArgumentsTest {

	/**
	 * Suffixes added to the bundle's base name; the empty suffix is the root bundle. A suffix
	 * whose class is absent is skipped, not failed.
	 */
	private static final String[] LOCALES = { "", "_de", "_en", "_es", "_fr", "_it", "_ja", "_ko", "_pt_BR", "_ru", "_zh_CN", "_zh_TW" };
	/**
	 * Matches only a single digit, so {0} to {9} fit the ten ARGUMENTS entries. A {10} would not
	 * be found as a placeholder.
	 */
	private static final Pattern ARGUMENT = Pattern.compile("\\{(\\d)\\}");
	/**
	 * Each value names its own index, so an argument put in the wrong slot shows up in the
	 * assertion message.
	 */
	private static final Object[] ARGUMENTS = { "<0>", "<1>", "<2>", "<3>", "<4>", "<5>", "<6>", "<7>", "<8>", "<9>" };

	/**
	 * Lets check() run against either message lookup, server or local, without knowing which one
	 * it is.
	 */
	private interface Formatter {
		String format(String key, Locale locale, Object[] arguments);
	}

	/** Checks the texts with arguments of each locale's own bundle; returns how many. */
	private static int check(String bundle, Formatter formatter) throws Exception {
		int texts = 0;
		for (String suffix : LOCALES) {
			Class<?> type;
			try {
				type = Class.forName(bundle + suffix);
			} catch (ClassNotFoundException e) {
				continue;
			}
			// Turns the suffix into a locale, e.g. "_pt_BR" becomes the tag "pt-BR".
			Locale locale = suffix.isEmpty() ? Locale.ROOT : Locale.forLanguageTag(suffix.substring(1).replace('_', '-'));
			// Built directly rather than through ResourceBundle.getBundle, so the bundle has no
			// parent and keySet() yields only the keys that this class declares.
			ResourceBundle own = (ResourceBundle) type.getDeclaredConstructor().newInstance();
			for (String key : own.keySet()) {
				Object text = own.getObject(key);
				// Non-string values, and texts with no placeholder, are not counted.
				if (!(text instanceof String) || !ARGUMENT.matcher((String) text).find()) {
					continue;
				}
				StringBuffer expected = new StringBuffer();
				// Doubled apostrophes are collapsed before substitution, so "it''s {0}" is
				// expected as "it's <0>".
				Matcher argument = ARGUMENT.matcher(((String) text).replace("''", "'"));
				while (argument.find()) {
					// quoteReplacement keeps the value literal even if it held $ or \.
					argument.appendReplacement(expected, Matcher.quoteReplacement((String) ARGUMENTS[Integer.parseInt(argument.group(1))]));
				}
				argument.appendTail(expected);
				// The message names the bundle class and the key, so a failure points at the exact
				// text.
				assertEquals(type.getSimpleName() + " " + key, expected.toString(), formatter.format(key, locale, ARGUMENTS));
				texts++;
			}
		}
		return texts;
	}

	@Test
	public void serverPoolMessagesFillTheirArguments() throws Exception {
		// The count must be above zero, so at least one text with arguments was really compared.
		assertTrue(check(EMLocales.BUNDLE_NAME, new Formatter() {
			public String format(String key, Locale locale, Object[] arguments) {
				return EMLocales.getFormattedString(key, locale, arguments);
			}
		}) > 0);
	}

	@Test
	public void localPoolMessagesFillTheirArguments() throws Exception {
		assertTrue(check("com.ibm.ensemble.local.nl1.LRTMMessages", new Formatter() {
			public String format(String key, Locale locale, Object[] arguments) {
				return BaseLocales.getFormattedString(key, locale, arguments);
			}
		}) > 0);
	}
}
