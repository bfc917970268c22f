/*
 * A DataSource base that stores a locator and a content type set from outside, and offers no
 * controls. It also holds protocol and MIME type names, some of which CommonDataSource and
 * SimulatorPlayer compare against.
 */
package com.nokia.mmedia.protocol;

import javax.microedition.media.protocol.DataSource;

abstract public class BasicDataSource extends DataSource{

        private String locator;

        private String contentType;
        
        public static final String PROTOCOL_HTTP = "http";
        public static final String PROTOCOL_FILE = "file";
        public static final String PROTOCOL_DEVICE = "device";
        public static final String PROTOCOL_RESOURCE = "resource";
        public static final String MIME_WAV = "audio/x-wav";
        public static final String MIME_MIDI = "audio/midi";
        public static final String MIME_TONE = "audio/x-tone-seq";
        public static final String MIME_SP_MIDI = "audio/sp-midi";
        public static final String MIME_NOKIA_RNG = "audio/x-nokia-rng";
        public static final String MIME_AMR = "audio/amr";
        
        public static final String MIME_3GPP = "video/3gpp";
        
        public BasicDataSource()
        
        {
            // The locator passed up is null; this class keeps its own in the locator field, null
            // until setLocator.
            super( (String)null);
        }
        
        public void setLocator(String locator)
        {
            this.locator = locator;
        }
        
        public String getLocator()
        {
            return locator;
        }
        
        public String getContentType()
        {
            return contentType;
        }
        
        public void setContentType(String contentType)
        {
            this.contentType = contentType;
        }
        
        public javax.microedition.media.Control[] getControls()
        {
            // Always empty, and getControl always gives null: a source offers no controls.
            return new javax.microedition.media.Control[0];
        }
        
        public javax.microedition.media.Control getControl(String controlType)
        {
            return null;
        }
        
        public static String getProtocol(String locator)
        {
            int colon = locator.indexOf(':');
            if (colon < 0) {
                return null;
            }
            return locator.substring(0, colon);
        }
        
    }
