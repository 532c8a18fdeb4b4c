/*
 * Stand-in for the platform's task display information.
 */
package com.ibm.usmi.services.task;

import java.util.Locale;

public interface ITaskDisplayInfo {

	String getTitle(Locale locale);

	String getDescription(Locale locale);

	String getContextChooserDescription(Locale locale);
}
