package com.nokia.phone.sdk.concept.lcdui;

final public class SystemFontCache {
        
        /**
         * Both methods are static synchronized, so registration and lookup lock the same class
         * object and cannot overlap.
         */
        public static synchronized void registerFont( String id,  javax.microedition.lcdui.Font font)
        {
            
        }
        
        public static synchronized javax.microedition.lcdui.Font getRegisteredFont( String id)
        {
            return null;
        }
        
    }
