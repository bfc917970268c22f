package com.sun.midp.io;

import java.util.Vector;

/**
 * This class is a key - value map.
 */
public class Properties {
    /** The keys, in the order they were added. */
    private Vector keys = new Vector();

    /** The values, at the index of their keys. */
    private Vector values = new Vector();

    /**
     * Add a new key/value pair.
     *
     * @param key already canonicalized
     * @param newValue the value to add
     */
    public synchronized void addProperty(String key, String newValue) {
        keys.addElement(key);
        values.addElement(newValue);
    }

    /**
     * Set a new value.
     *
     * @param key already canonicalized
     * @param newValue the value to add
     * @return old value
     */
    public synchronized String setProperty(String key, String newValue) {
        int index = keys.indexOf(key);
        if (index < 0) {
            addProperty(key, newValue);
            return null;
        }
        return (String) values.set(index, newValue);
    }

    /**
     * Get value by key.
     *
     * @param key of the property to get
     * @return current value for the property
     */
    public String getProperty(String key) {
        int index = keys.indexOf(key);
        if (index < 0) {
            return null;
        }
        return (String) values.elementAt(index);
    }

    /**
     * Technical method. Get value by index in table
     *
     * @param index
     * @return value
     */
    public String getValueAt(int index) {
        return (String) values.elementAt(index);
    }

    /**
     * Technical method. Get key by index in table
     *
     * @param index
     * @return key
     */
    public String getKeyAt(int index) {
        return (String) keys.elementAt(index);
    }

    /**
     * Returns the number of keys.
     *
     * @return the number of keys
     */
    public int size() {
        return keys.size();
    }

    /**
     * Removes a property.
     *
     * @param key already canonicalized
     * @return the value previously associated with this key
     */
    public synchronized String removeProperty(String key) {
        int index = keys.indexOf(key);
        if (index < 0) {
            return null;
        }
        keys.removeElementAt(index);
        return (String) values.remove(index);
    }

}
