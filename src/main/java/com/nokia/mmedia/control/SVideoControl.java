package com.nokia.mmedia.control;

import com.nokia.mmedia.SimulatorPlayer;
import com.nokia.phone.sdk.concept.gateway.MirrorProtocol;

import javax.microedition.media.control.VideoControl;

/**
 * This class does not extend SControl, so it keeps its own static mp, classPacket and playerId.
 */
public class SVideoControl implements VideoControl{
        protected static MirrorProtocol mp = null;
        protected static final String classPacket = null;
        /**
         * This field is static, so one value is shared by all instances, unlike currentPlayer,
         * which is per instance.
         */
        protected static int playerId = 0;
        protected int displayX;
        protected int displayY;
        protected boolean isVisible;
        protected com.nokia.phone.sdk.concept.lcdui.UIInterceptor currentInterceptor;
        protected SimulatorPlayer currentPlayer;
        protected javax.microedition.lcdui.VideoFrameImage fimg;
        protected boolean inited;
        protected int initMode;
        
        public SVideoControl(int playerId)
        {
            
        }
        
        public com.nokia.phone.sdk.concept.lcdui.UIInterceptor getInterceptor()
        {
            return null;
        }
        
        /**
         * Under VideoControl, mode is USE_GUI_PRIMITIVE or USE_DIRECT_VIDEO. Direct video needs a
         * Canvas and returns null, and a second call throws IllegalStateException.
         */
        public synchronized Object initDisplayMode(int mode, Object uiComponent)
        {
            return null;
        }

        public synchronized void setDisplayLocation(int x, int y)
        {

        }
        
        public synchronized int getDisplayX()
        {
            return 0;
        }
        
        public synchronized int getDisplayY()
        {
            return 0;
        }
        
        public synchronized void setVisible(boolean visible)
        {
            
        }
        
        /**
         * VideoControl requires width and height above zero and throws IllegalArgumentException
         * otherwise.
         */
        public synchronized void setDisplaySize(int width, int height)
        throws javax.microedition.media.MediaException{
            
        }
        
        public synchronized void setDisplayFullScreen(boolean fullScreenMode)
        throws javax.microedition.media.MediaException{
            
        }
        
        public synchronized int getSourceWidth()
        {
            return 0;
        }
        
        public synchronized int getSourceHeight()
        {
            return 0;
        }
        
        public synchronized int getDisplayWidth()
        {
            return 0;
        }
        
        public synchronized int getDisplayHeight()
        {
            return 0;
        }
        
        /**
         * A null imageType selects the default snapshot encoding.
         */
        public synchronized byte[] getSnapshot(String imageType)
        throws javax.microedition.media.MediaException{
            return null;
        }
        
    }
