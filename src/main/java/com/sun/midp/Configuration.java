package com.sun.midp;

/**
 * Read configuration information.
 */
public class Configuration {
    /**
     * Gives the specifed configuration property value.
     *
     * @param name property name to get value for
     * @return value for this property or null
     *   if there is no such property
     */
    public static String getProperty(String name) {
        // Every name, known or not, yields null, so callers must treat null as the normal result.
        return null;
    }

    /**
     * Get the specifed configuration value.
     *
     * @param name property name to get value for
     * @param def default value for the specified name
     *
     * @return value for this property or null
     */
    public static String getPropertyDefault(String name, String def) {
        // The default is not returned. The result is null whatever def holds, so callers needing a
        // fallback must apply def themselves.
        return null;
    }
}
