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
        return System.getProperty(name);
    }

    /**
     * Get the specifed configuration value.
     *
     * @param name property name to get value for
     * @param def default value for the specified name
     *
     * @return value for this property or def
     */
    public static String getPropertyDefault(String name, String def) {
        return System.getProperty(name, def);
    }
}
