package com.ibm.apc.msgformatter;

/**
 * Turns a message key and its inserts into the text of a message.
 */
public interface APCMsgFormatter {

	public String formatMessage(String key, Object... inserts);
}
