/*
 * Stand-in for the management console's navigator locale: the locale of the current user, which
 * on the stand-in host is the server's default locale.
 */
package com.ibm.usmi.console.navigator.model;

import java.util.Locale;

public class NavLocale {

	public static Locale current() {
		return Locale.getDefault();
	}
}
