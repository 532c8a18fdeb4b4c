/*
 * Stand-in for the host's per-thread user context.
 */
package com.ibm.sysmgmt.utils;

import java.util.Locale;

public interface IThreadContext {

	String getUser();

	Locale getLocale();
}
