package com.sun.midp.lcdui;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Links each MIDlet to its DisplayAccess, with lookups in both directions.
 */
public class MIDLetMap {

    private static Hashtable displays = new Hashtable();

    private static Hashtable midlets = new Hashtable();

    /**
     * Puts a pair of values into MIDLet to display map
     * @param midlet a MIDlet object used as a key within the map
     * with the ability to find all the MIDlet associated information
     * @param displayaccess a DisplayAccess object that allows access 
     * to a Display object
     */
    public static void put(MIDlet midlet,
                           DisplayAccess displayaccess) {
        displays.put(midlet, displayaccess);
        midlets.put(displayaccess, midlet);
    }

    /**
     * Removes a pair of stored objects from the internal MIDLet to display map.
     * @param midlet a MIDlet object used to identify values 
     * within this MIDLet to display map
     */
    public static void remove(MIDlet midlet) {
        Object displayaccess = displays.remove(midlet);
        if (displayaccess != null) {
            midlets.remove(displayaccess);
        }
    }

    /**
     * Returns an object that allows a MIDLet to display map using
     * predefined APIs.
     * @param midlet a MIDlet object used as a key within the MIDLet to display map
     * @return DisplayAccess interface for the especified <code>midlet</code>.
     */
    public static DisplayAccess get(MIDlet midlet) {
        return (DisplayAccess) displays.get(midlet);
    }

    /**
     * Returns the MIDlet associated with a DisplayAccess object.
     * @param displayaccess a DisplayAccess object used to look up the MIDlet
     * @return MIDlet for the especified <code>displayaccess</code>.
     */
    public static MIDlet get(DisplayAccess displayaccess) {
        return (MIDlet) midlets.get(displayaccess);
    }

}
