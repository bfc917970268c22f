/*
 * Declares what an object drawn over a UI target must answer: painting, visibility, full-screen
 * state and coordinates, size, position and a change of target. SVideoControl's DirectVideo
 * implements it, and GDI drives it on display events.
 */
package com.nokia.phone.sdk.concept.lcdui;

import javax.microedition.lcdui.Graphics;

public abstract interface UIInterceptor {
        
        public void notifyTargetChange(Object newTarget);
        
        public void paint(Graphics g);
        
        public void setVisible(boolean isVisible);
        
        public boolean isVisible();
        
        public void setFullScreen(boolean isFullScreen);
        
        public int[] getFullScreenCoords();
        
        public void repaint();
        
        public int getWidth();
        
        public int getHeight();
        
        public int setWidth( int toWidth);
        
        public void setUIPosition( int toX,  int toY);
        
    }
