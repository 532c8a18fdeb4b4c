/*
 * A typed constraint that pairs a ContextType from the nested enum with string key-value pairs.
 */
package com.ibm.ensemble.common.recommendations.iface;

import java.util.Map;

public interface GeneralContext {

    /**
     * Supported constraint type.
     */
    public enum ContextType {
        SECURITY_LABEL, SECURITY_POLICY, LOCATION_ADVICE, HA, COMPATIBILITY
    }

    ContextType getType();

    Map<String, String> getValues();
}
