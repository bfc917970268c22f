/*
 * A lazily made singleton with two services. One draws an image onto a Graphics, scaled by
 * nearest-pixel sampling. The other announces a display event to the host and then to each
 * registered UIInterceptor, which it hides, shows, switches to or from full screen, and repaints
 * as the event requires.
 */
package com.nokia.phone.sdk.concept.lcdui;

import java.util.Enumeration;

import javax.microedition.lcdui.Image;

import com.nokia.phone.sdk.concept.gateway.MirrorSocketClient;
import com.nokia.phone.sdk.concept.gateway.RequestPacket;

public class GDI {

        private static GDI instance;
        
        public static final int SCREENCHANGED = 1;
        public static final int OPTIONSSHOWN = 2;
        public static final int OPTIONSHIDDEN = 3;
        public static final int FULLSCREENSHOWN = 4;
        public static final int FULLSCREENHIDDEN = 5;
        
        public static GDI getINSTANCE()
        {
            // The class lock makes every caller get the same instance.
            synchronized (GDI.class) {
                if (instance == null) {
                    instance = new GDI();
                }
                return instance;
            }
        }
        
        public void drawScaledImage(javax.microedition.lcdui.Graphics targetGraphics, javax.microedition.lcdui.Image originImage, int scaledWidth, int scaledHeight, int left, int top,  int anchor)
        {
            int width = originImage.getWidth();
            int height = originImage.getHeight();
            int[] origin = new int[width * height];
            // The whole source is first read into an array of width*height ARGB pixels.
            originImage.getRGB(origin, 0, width, 0, 0, width, height);
            int[] scaled = new int[scaledWidth * scaledHeight];
            for (int y = 0; y < scaledHeight; y++) {
                for (int x = 0; x < scaledWidth; x++) {
                    // Each target pixel takes the source pixel at (x*width/scaledWidth,
                    // y*height/scaledHeight), truncated. Scaling 4 pixels wide to 2 picks columns
                    // 0 and 2; scaling 2 to 4 repeats each column twice.
                    scaled[y * scaledWidth + x] = origin[y * height / scaledHeight * width + x * width / scaledWidth];
                }
            }
            // processAlpha true keeps the source's transparency.
            targetGraphics.drawImage(Image.createRGBImage(scaled, scaledWidth, scaledHeight, true),
                                     left, top, anchor);
        }
        
        public void generateDisplayEvent(int eventType)
        {
            RequestPacket event = new RequestPacket();
            event.setTarget("GDI", "displayEvent");
            event.addParam(Integer.valueOf(eventType));
            // Waits for the host's reply before any interceptor is touched.
            MirrorSocketClient.getInstance().sendInvocation(event);
            Enumeration e = InterceptorManager.getInstance().interceptors.elements();
            while (e.hasMoreElements()) {
                UIInterceptor interceptor = (UIInterceptor) e.nextElement();
                if (eventType == OPTIONSSHOWN || eventType == OPTIONSHIDDEN) {
                    // OPTIONSSHOWN hides the video and OPTIONSHIDDEN shows it again; SCREENCHANGED
                    // only repaints.
                    interceptor.setVisible(eventType == OPTIONSHIDDEN);
                } else if (eventType == FULLSCREENSHOWN || eventType == FULLSCREENHIDDEN) {
                    interceptor.setFullScreen(eventType == FULLSCREENSHOWN);
                }
                // Every event repaints every interceptor, whatever its type.
                interceptor.repaint();
            }
        }
        
    }
