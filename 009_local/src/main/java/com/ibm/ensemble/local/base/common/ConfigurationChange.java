package com.ibm.ensemble.local.base.common;

/**
 * A class that wants to hear when a configuration property it registered for with
 * ConfigurationProperties.registerPropertyChangeListener changes value.
 */
public interface ConfigurationChange {

    void propertyChanged(String property, String value);
}
