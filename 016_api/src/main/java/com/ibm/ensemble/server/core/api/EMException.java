package com.ibm.ensemble.server.core.api;

import java.util.Locale;

/**
 * This is unchecked, so the throws clauses that name it elsewhere do not force callers to catch
 * it.
 */
public class EMException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private Object[] msgItems = null;
	private boolean isUserFriendly = false;
	private Locale locale = Locale.getDefault();

	/**
	 * Only this cause-only constructor leaves isUserFriendly false. Every constructor that takes a
	 * message sets it true.
	 */
	public EMException(Throwable cause) {
		super(cause);
	}

	public EMException(String message) {
		super(message);
		isUserFriendly = true;
	}

	public EMException(String message, Locale locale) {
		super(message);
		isUserFriendly = true;
		this.locale = locale;
	}

	public EMException(String message, Locale locale, Object[] msgItems) {
		super(message);
		isUserFriendly = true;
		this.locale = locale;
		this.msgItems = msgItems;
	}
	
	public EMException(String message, Locale locale, Throwable cause) {
		super(message, cause);
		this.locale = locale;
		isUserFriendly = true;
	}

	public EMException(String message, Object[] msgItems, Throwable cause) {
		super(message, cause);
		this.msgItems = msgItems;
		isUserFriendly = true;
	}

	public EMException(String message, Throwable cause) {
		super(message, cause);
		isUserFriendly = true;
	}

	public EMException(String message, Object[] msgItems) {
		super(message);
		this.msgItems = msgItems;
		isUserFriendly = true;
	}

	public boolean isUserFriendly() {
		return isUserFriendly;
	}
	
	public Object[] getMessageItems() {
		return msgItems;
	}
	
	/**
	 * The message is used as a key into the EM bundle, not as literal text. The argument locale is
	 * used; the stored locale field is not read here.
	 */
	public String getLocalizedMsgString(Locale locale) {
		return EMLocales.getFormattedString(getMessage(), locale, getMessageItems());
	}
	
	@Override
	public String getLocalizedMessage() {
		return getLocalizedMsgString(locale);
	}

	/**
	 * Shortcut called when you have an exception you want to pass along
	 * without message items.
	 * @param e the exception to "do nice things" to
	 * @param msgId the EM bundle entry describing this error
	 */
	public static void friendlyThrow(Exception e, String msgId) throws EMException{
		friendlyThrow(e, msgId, null);
	}
	
	/**
	 * Shortcut called when you want to make sure the top level exception is
	 * a EMException.
	 * @param e the exception to "do nice things" to
	 * @param msgId the EM bundle entry describing this error
	 * @param msgItems any variable bits for use in the message
	 */
	public static void friendlyThrow(Exception e, String msgId, Object[] msgItems) throws EMException{
		// A user-friendly EMException is rethrown unchanged, so its own message key survives.
		// Anything else, including a cause-only EMException, is wrapped under msgId.
		if( e instanceof EMException ) {
			EMException eme = (EMException)e;
			if( eme.isUserFriendly() ) throw eme;
		}
		if( msgItems == null )
			throw new EMException(msgId, e);
		else
			throw new EMException(msgId, msgItems, e);
	}
}
