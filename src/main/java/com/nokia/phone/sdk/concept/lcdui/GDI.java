package com.nokia.phone.sdk.concept.lcdui;

public class GDI {
        
        /**
         * These are compile-time constants, so their values are inlined into callers, and callers
         * must be recompiled if a value changes.
         */
        public static final int SCREENCHANGED = 0;
        public static final int OPTIONSSHOWN = 0;
        public static final int OPTIONSHIDDEN = 0;
        public static final int FULLSCREENSHOWN = 0;
        public static final int FULLSCREENHIDDEN = 0;
        
        public static GDI getINSTANCE()
        {
            return null;
        }
        
        public void drawScaledImage(javax.microedition.lcdui.Graphics targetGraphics, javax.microedition.lcdui.Image originImage, int scaledWidth, int scaledHeight, int left, int top,  int anchor)
        {
            
        }
        
        public void generateDisplayEvent(int eventType)
        {
            
        }
        
    }
