/*
 * Stand-in for the credential service's password credential.
 */
package com.ibm.usmi.server.security.cts.impl.credential.password;

import com.ibm.usmi.server.security.cts.services.ICredential;

public class PasswordCredential implements ICredential {

	private final char[] password;

	public PasswordCredential(char[] password) {
		this.password = password.clone();
	}

	public char[] getPassword() {
		return password.clone();
	}
}
