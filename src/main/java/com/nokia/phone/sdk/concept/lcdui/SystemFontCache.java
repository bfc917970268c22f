/*
 * Maps string ids to fonts in one static table, locked on the class. A later registration under
 * the same id replaces the earlier font, and an unknown id gives null.
 */
package com.nokia.phone.sdk.concept.lcdui;

import java.util.Hashtable;

final public class SystemFontCache {

        private static Hashtable fonts = new Hashtable();
        
        public static synchronized void registerFont( String id,  javax.microedition.lcdui.Font font)
        {
            fonts.put(id, font);
        }
        
        public static synchronized javax.microedition.lcdui.Font getRegisteredFont( String id)
        {
            return (javax.microedition.lcdui.Font) fonts.get(id);
        }
        
    }
