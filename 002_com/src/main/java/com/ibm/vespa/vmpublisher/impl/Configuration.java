package com.ibm.vespa.vmpublisher.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A set of named settings. Each setting keeps its default until set(Properties) gives its name
 * (in any case) a value; readers hold the property object and read its current value each time.
 */
public class Configuration {
    private static final Logger fsLog = Logger.getLogger(Configuration.class.getName(), null);

    private final Map<String, Property<?>> fProperties = new HashMap<String, Property<?>>();

    /**
     * A named setting, read and written as text through its parser.
     */
    public class Property<T> {
        private final String fName;
        private final Function<String, T> fParser;
        private volatile T fValue;

        protected Property(String name, T defaultValue, Function<String, T> parser) {
            fName = name;
            fValue = defaultValue;
            fParser = parser;
            fProperties.put(name.toLowerCase(), this);
        }

        public String getName() {
            return fName;
        }

        public T getValue() {
            return fValue;
        }

        void parse(String value) {
            fValue = fParser.apply(value.trim());
        }
    }

    public class LongProperty extends Property<Long> {
        public LongProperty(String name, long defaultValue) {
            super(name, defaultValue, Long::valueOf);
        }
    }

    public class BooleanProperty extends Property<Boolean> {
        public BooleanProperty(String name, boolean defaultValue) {
            super(name, defaultValue, Boolean::valueOf);
        }
    }

    public class StringProperty extends Property<String> {
        public StringProperty(String name, String defaultValue) {
            super(name, defaultValue, Function.identity());
        }
    }

    /**
     * Takes the value of every known setting named in props; other keys are ignored, and a value
     * that does not parse leaves the setting as it was.
     */
    public void set(Properties props) {
        for (String key : props.stringPropertyNames()) {
            Property<?> p = fProperties.get(key.toLowerCase());
            if (p == null) continue;
            try {
                p.parse(props.getProperty(key));
            } catch (NumberFormatException e) {
                if (fsLog.isLoggable(Level.FINE))
                    fsLog.log(Level.FINE, "Ignoring bad value for " + key, e);
            }
        }
    }
}
