/*
 * Gives a player a video display in one of two modes, chosen once by initDisplayMode. In the
 * first, video is drawn straight onto a Canvas through a DirectVideo interceptor registered with
 * InterceptorManager; in the second, it is shown as a VideoFrameItem around a VideoFrameImage.
 * Display position, size, visibility and full-screen state live in fields that both the control's
 * setters and the interceptor read and write, and paint draws from them. Source size and snapshots
 * come from the host through askHost, each reply read by the shared reply protocol under the
 * control's lock. The setters, the display-size getters and getSnapshot all require
 * initDisplayMode to have run.
 */
package com.nokia.mmedia.control;

import com.nokia.mmedia.SimulatorPlayer;
import com.nokia.phone.sdk.concept.gateway.InstanceDealer;
import com.nokia.phone.sdk.concept.gateway.MirrorProtocol;
import com.nokia.phone.sdk.concept.gateway.MirrorSocketClient;
import com.nokia.phone.sdk.concept.lcdui.InterceptorManager;
import com.nokia.phone.sdk.concept.lcdui.UIInterceptor;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.VideoFrameImage;
import javax.microedition.lcdui.VideoFrameItem;
import javax.microedition.media.control.VideoControl;

/**
 * This class does not extend SControl, so it keeps its own mp, classPacket and playerId, each one
 * per instance like currentPlayer.
 */
public class SVideoControl implements VideoControl{
        protected MirrorProtocol mp = InstanceDealer.getPackingProtocol();
        protected final String classPacket = getClass().getName();
        protected int playerId = 0;
        protected int displayWidth;
        protected int displayHeight;
        protected boolean fullScreen;
        protected Canvas canvas;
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
            this.playerId = playerId;
            // Finds the player because SimulatorPlayer registers itself before it builds this
            // control.
            currentPlayer = SimulatorPlayer.getPlayer(playerId);
        }
        
        public com.nokia.phone.sdk.concept.lcdui.UIInterceptor getInterceptor()
        {
            return currentInterceptor;
        }
        
        public synchronized Object initDisplayMode(int mode, Object uiComponent)
        {
            // Succeeds once; any later call throws, whatever its arguments.
            if (inited) {
                throw new IllegalStateException("the display mode is set");
            }
            // USE_DIRECT_VIDEO needs a Canvas. USE_GUI_PRIMITIVE takes null or the string
            // "javax.microedition.lcdui.Item", so USE_GUI_PRIMITIVE with a Canvas, or either mode
            // with a Form, throws IllegalArgumentException.
            boolean direct = mode == USE_DIRECT_VIDEO && uiComponent instanceof Canvas;
            if (!direct && (mode != USE_GUI_PRIMITIVE || uiComponent != null
                            && !uiComponent.equals("javax.microedition.lcdui.Item"))) {
                throw new IllegalArgumentException("mode " + mode + " on " + uiComponent);
            }
            // The display starts at the source size, which takes two host calls. inited is set
            // only after them, so a failed call leaves initDisplayMode open to be tried again.
            displayWidth = getSourceWidth();
            displayHeight = getSourceHeight();
            initMode = mode;
            inited = true;
            if (direct) {
                canvas = (Canvas) uiComponent;
                currentInterceptor = new DirectVideo();
                // Registered for the Canvas, so GDI's display events reach this interceptor.
                InterceptorManager.getInstance().registerInterceptor(canvas, currentInterceptor);
                return null;
            }
            SVideoMgmtProxy proxy = new SVideoMgmtProxy();
            // The frame image starts at the display size, and setDisplaySize keeps the two
            // matched.
            fimg = new VideoFrameImage(playerId, proxy);
            fimg.setSize(displayWidth, displayHeight);
            return new VideoFrameItem(fimg, proxy);
        }

        public synchronized void setDisplayLocation(int x, int y)
        {
            checkInited();
            // In GUI mode the location is ignored.
            if (initMode == USE_DIRECT_VIDEO) {
                currentInterceptor.setUIPosition(x, y);
            }
        }
        
        public synchronized int getDisplayX()
        {
            return displayX;
        }
        
        public synchronized int getDisplayY()
        {
            return displayY;
        }
        
        public synchronized void setVisible(boolean visible)
        {
            checkInited();
            // Only the flag changes; DirectVideo's paint reads it on the next repaint.
            isVisible = visible;
        }
        
        public synchronized void setDisplaySize(int width, int height)
        throws javax.microedition.media.MediaException{
            checkInited();
            // A size below 1 in either dimension, such as 0x10, is refused.
            if (width < 1 || height < 1) {
                throw new IllegalArgumentException(width + "x" + height);
            }
            displayWidth = width;
            displayHeight = height;
            if (fimg != null) {
                fimg.setSize(width, height);
            }
        }
        
        public synchronized void setDisplayFullScreen(boolean fullScreenMode)
        throws javax.microedition.media.MediaException{
            checkInited();
            // Only the flag changes; paint then covers the whole canvas.
            fullScreen = fullScreenMode;
        }
        
        public synchronized int getSourceWidth()
        {
            // The host's reply holds width then height, so the height getter skips the first int;
            // an empty reply reads as 0.
            askHost("getSourceSize", null);
            return reply.readInt();
        }
        
        public synchronized int getSourceHeight()
        {
            askHost("getSourceSize", null);
            reply.readInt();
            return reply.readInt();
        }
        
        public synchronized int getDisplayWidth()
        {
            checkInited();
            return displayWidth;
        }
        
        public synchronized int getDisplayHeight()
        {
            checkInited();
            return displayHeight;
        }
        
        public synchronized byte[] getSnapshot(String imageType)
        throws javax.microedition.media.MediaException{
            checkInited();
            askHost("getSnapshot", imageType);
            // Null when the host's reply holds nothing.
            return reply.readByteArray();
        }

        /** The host's reply to the last question. */
        private MirrorProtocol reply = InstanceDealer.getPackingProtocol();

        private void askHost(String method, String imageType)
        {
            // Every caller is synchronized, so mp and reply serve one question at a time.
            mp.initOutputPacket(classPacket, method);
            mp.writeInt(playerId);
            // Only getSnapshot passes a type; a null type is left out of the packet.
            if (imageType != null) {
                mp.writeString(imageType);
            }
            reply.initInputPacket(
                MirrorSocketClient.getInstance().sendInvocation(mp.getOutputPacket()));
        }

        private void checkInited()
        {
            if (!inited) {
                throw new IllegalStateException("initDisplayMode was not called");
            }
        }

        /**
         * Shows the video on the Canvas in USE_DIRECT_VIDEO mode, where and as big as the control
         * sets it.
         */
        class DirectVideo implements UIInterceptor {

            public void notifyTargetChange(Object newTarget)
            {
                // Follows the interceptor to a new Canvas, which later full-screen coordinates and
                // repaints use.
                canvas = (Canvas) newTarget;
            }

            public void paint(Graphics g)
            {
                // Full screen covers the whole canvas; otherwise the rectangle set through
                // setDisplayLocation and setDisplaySize is used.
                int[] area = fullScreen ? getFullScreenCoords()
                    : new int[] {displayX, displayY, displayWidth, displayHeight};
                if (isVisible) {
                    // Colour 0 is black, so a visible video area is drawn as a black box.
                    g.setColor(0);
                    g.fillRect(area[0], area[1], area[2], area[3]);
                }
            }

            public void setVisible(boolean isVisible)
            {
                SVideoControl.this.isVisible = isVisible;
            }

            public boolean isVisible()
            {
                return isVisible;
            }

            public void setFullScreen(boolean isFullScreen)
            {
                fullScreen = isFullScreen;
            }

            public int[] getFullScreenCoords()
            {
                return new int[] {0, 0, canvas.getWidth(), canvas.getHeight()};
            }

            public void repaint()
            {
                canvas.repaint();
            }

            public int getWidth()
            {
                return displayWidth;
            }

            public int getHeight()
            {
                return displayHeight;
            }

            /**
             * Changes only the width; the height stays as it was.
             */
            public int setWidth(int toWidth)
            {
                displayWidth = toWidth;
                return displayWidth;
            }

            public void setUIPosition(int toX, int toY)
            {
                // The only place where the display position changes.
                displayX = toX;
                displayY = toY;
            }
        }
    }
