/*
 * Checks how an EMException turns its key and arguments into a localized message, and how
 * friendlyThrow passes on or wraps a failure. Each test builds exceptions directly and compares
 * the full English or German text from the EMErrorMessages bundles.
 */
package com.ibm.ensemble.server.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.Test;

/** J11: an EMException's message, looked up in the EMErrorMessages bundles by locale. */
public class EMErrorMessagesTest {

	@Test
	public void anEMExceptionSpeaksEnglishAndGerman() {
		// The argument "42" fills the OID slot of the message.
		EMException e = new EMException("ENSEMBLE_DOES_NOT_EXIST", new Object[] { "42" });
		assertEquals("DNZEMC001E The server system pool object ID (OID) 42 is invalid.", e.getLocalizedMsgString(Locale.ENGLISH));
		assertEquals("DNZEMC001E Die Objekt-ID (OID) 42 des Serversystempools ist ungültig.", e.getLocalizedMsgString(Locale.GERMAN));
	}

	/**
	 * friendlyThrow never returns normally here: fail() catches a call that does.
	 */
	@Test
	public void friendlyThrowKeepsAUserMessageAndWrapsAnyOtherFailure() {
		EMException own = new EMException("ENSEMBLE_DOES_NOT_EXIST", new Object[] { "7" });
		try {
			EMException.friendlyThrow(own, "CREATEENSEMBLE_MSGID1", new Object[] { "pool" });
			fail();
		} catch (EMException e) {
			// An EMException passed in comes back as the same object, not wrapped.
			assertEquals(own, e);
		}
		IllegalStateException cause = new IllegalStateException("disk full");
		try {
			// Any other throwable becomes a new EMException whose message is the given key and
			// whose cause is the original.
			EMException.friendlyThrow(cause, "CREATEENSEMBLE_MSGID1", new Object[] { "pool" });
			fail();
		} catch (EMException e) {
			assertEquals("CREATEENSEMBLE_MSGID1", e.getMessage());
			assertEquals(cause, e.getCause());
		}
	}

	@Test
	public void anEMExceptionSpeaksTheLocaleItWasGiven() {
		// The locale given to the constructor is the one that getLocalizedMessage() uses without
		// being passed a locale.
		EMException e = new EMException("ENSEMBLE_DOES_NOT_EXIST", Locale.GERMAN, new Object[] { "42" });
		assertEquals("DNZEMC001E Die Objekt-ID (OID) 42 des Serversystempools ist ungültig.", e.getLocalizedMessage());
	}

	@Test
	public void aFailedVirtualServerListNamesItsWorkload() {
		// The three-argument form with null still formats the workload argument.
		EMException e = new EMException("GET_LIST_OF_VS_FAILED", new Object[] { "7" }, null);
		assertEquals("DNZEMC041E Error encountered when getting the list of virtual servers for workload 7.", e.getLocalizedMsgString(Locale.ENGLISH));
	}
}
