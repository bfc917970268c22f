/*
 * Declares calls to force a repaint and to suspend and resume painting.
 */
package com.nokia.phone.sdk.concept;

public abstract interface SystemDisplayAccess {
        
        public void forceRepaint(boolean force);
        
        public void suspendPainting();
        
        public void resumePainting();
        
    }
