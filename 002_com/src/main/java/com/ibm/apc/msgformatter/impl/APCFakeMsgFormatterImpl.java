package com.ibm.apc.msgformatter.impl;

import com.ibm.apc.msgformatter.APCMsgFormatter;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Formats messages from the resource bundle of the given location; a key the bundle lacks (or a
 * missing bundle) gives the key followed by its inserts.
 */
public class APCFakeMsgFormatterImpl implements APCMsgFormatter {

	private final ResourceBundle bundle;

	public APCFakeMsgFormatterImpl(String messagesLocation) {
		ResourceBundle b = null;
		try {
			b = messagesLocation == null ? null : ResourceBundle.getBundle(messagesLocation);
		} catch (MissingResourceException e) {
			b = null;
		}
		bundle = b;
	}

	public String formatMessage(String key, Object... inserts) {
		if (bundle != null && bundle.containsKey(key)) {
			return MessageFormat.format(bundle.getString(key), inserts);
		}
		StringBuilder sb = new StringBuilder(key);
		for (Object o : inserts) {
			sb.append(' ').append(o);
		}
		return sb.toString();
	}
}
