// Stand-in for the hypervisor shim API (outside code, not served by any registry): helpers that print attribute-value pairs.
package com.ibm.venture.vm.impl;

public class DebugUtils
{
    /** Appends name=value. */
    public static void addAVP(StringBuilder sbuf, String name, Object value)
    {
        sbuf.append(name).append('=').append(value);
    }

    /** Appends prefix name=value, then a line end when asked. */
    public static void addAVP(StringBuilder sbuf, String prefix, String name, Object value, boolean newline)
    {
        sbuf.append(prefix);
        addAVP(sbuf, name, value);
        if (newline) sbuf.append('\n');
    }
}
