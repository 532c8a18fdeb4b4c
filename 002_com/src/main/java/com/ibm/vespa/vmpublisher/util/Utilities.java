package com.ibm.vespa.vmpublisher.util;

import com.ibm.ws.vm.runtime.effecter.p2pimpl.NoPwProperties;

import java.util.Properties;

public class Utilities {

    /**
     * The properties as text for a log, with every password shown as ****.
     */
    public static String toStringNoPW(Properties props) {
        if (props == null) return "null";
        Properties p = new NoPwProperties();
        p.putAll(props);
        return p.toString();
    }
}
