// Stand-in for the hypervisor shim API (outside code, not served by any registry): the vault that turns a stored password reference into the password.
package com.ibm.venture.vm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PasswordVault
{
    private static final PasswordVault fsInstance = new PasswordVault();
    private final Map<String, String> fSecrets = new ConcurrentHashMap<String, String>();

    public static PasswordVault getInstance() { return fsInstance; }

    /** Stores a secret under a reference. */
    public void put(String reference, String secret) { fSecrets.put(reference, secret); }

    /** The secret stored under the reference; a value that is no reference stands for itself. */
    public String get(String reference)
    {
        if (reference == null) return null;
        String secret = fSecrets.get(reference);
        return secret != null ? secret : reference;
    }
}
