/*
 * Checks LEMMessages.convertExceptionToMessageId in its three cases: a text key it knows, a text
 * key it does not know, and no key at all.
 */
package com.ibm.ensemble.server.core.dependency;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;

/** J18: how a local ensemble manager's failure becomes an EM message key. */
public class LEMMessagesTest {

	@Test
	public void aKnownKeyMapsAnUnknownKeyKeepsItsTextAndNoKeyGivesTheDefault() {
		// A known text key is mapped to its EM message key.
		assertEquals("BASE_COULD_NOT_FIND_LRTM_JOB_KEY", LEMMessages.convertExceptionToMessageId(
				new LocalEnsembleException("no job", "BASE_NO_JOB_FOUND_TEXT"), "ERROR_UNKNOWN"));
		// An unknown text key gives the exception's own message, "disk gone".
		assertEquals("disk gone", LEMMessages.convertExceptionToMessageId(
				new LocalEnsembleException("disk gone", "SOME_OTHER_TEXT"), "ERROR_UNKNOWN"));
		// Without a text key the supplied default comes back.
		assertEquals("ERROR_UNKNOWN", LEMMessages.convertExceptionToMessageId(
				new LocalEnsembleException("no key"), "ERROR_UNKNOWN"));
	}
}
