package com.sun.midp.io;

/**
 * This class is a key - value map.
 */
public class Properties {
    /**
     * Add a new key/value pair.
     *
     * @param key already canonicalized
     * @param newValue the value to add
     */
    public synchronized void addProperty(String key, String newValue) {
    }

    /**
     * Set a new value.
     *
     * @param key already canonicalized
     * @param newValue the value to add
     * @return old value
     */
    public synchronized String setProperty(String key, String newValue) {


        // The table is never changed, so the old value reported is always null and a following
        // getProperty still returns null.
        return null;
    }

    /**
     * Get value by key.
     *
     * @param key of the property to get
     * @return current value for the property
     */
    public String getProperty(String key) {
        // Unlike the mutators, this is not synchronized. It always returns null, so a missing key
        // and a set key look alike.
        return null;
    }

    /**
     * Technical method. Get value by index in table
     *
     * @param index
     * @return value
     */
    public String getValueAt(int index) {
    // The index is not checked. Any value, negative included, gives null.
    return null;
    }

    /**
     * Technical method. Get key by index in table
     *
     * @param index
     * @return key
     */
    public String getKeyAt(int index) {
        // Any index gives null, with no range check.
        return null;
    }

    /**
     * Returns the number of keys.
     *
     * @return the number of keys
     */
    public int size() {
        // Always zero, so loops bounded by size() over getKeyAt and getValueAt run no times.
        return 0;
    }

    /**
     * Removes a property.
     *
     * @param key already canonicalized
     * @return the value previously associated with this key
     */
    public synchronized String removeProperty(String key) {
       // Nothing is removed, and null is returned just as for an absent key.
       return null;
    }

}
