/*
 * Stand-in for the image manager's call environment (locale and job context).
 */
package com.ibm.director.im.common;

import java.util.Locale;

import com.ibm.usmi.services.task.IActivationContext;

public class IMEnvironment {

	private final Locale locale;
	private final IActivationContext context;

	public IMEnvironment(Locale locale, IActivationContext context) {
		this.locale = locale;
		this.context = context;
	}

	public Locale getLocale() {
		return locale;
	}

	public IActivationContext getActivationContext() {
		return context;
	}
}
