package com.nokia.mmedia.protocol;

import javax.microedition.media.protocol.DataSource;

abstract public class BasicDataSource extends DataSource{
        
        public static final String PROTOCOL_HTTP = null;
        public static final String PROTOCOL_FILE = null;
        public static final String PROTOCOL_DEVICE = null;
        public static final String PROTOCOL_RESOURCE = null;
        public static final String MIME_WAV = null;
        public static final String MIME_MIDI = null;
        public static final String MIME_TONE = null;
        public static final String MIME_SP_MIDI = null;
        public static final String MIME_NOKIA_RNG = null;
        public static final String MIME_AMR = null;
        
        public static final String MIME_3GPP = null;
        
        public BasicDataSource()
        
        {
            // The cast selects the DataSource(String) constructor, so the base class starts with a
            // null locator.
            super( (String)null);
        }
        
        public void setLocator(String locator)
        {
            
        }
        
        public String getLocator()
        {
            return null;
        }
        
        public String getContentType()
        {
            return null;
        }
        
        public void setContentType(String contentType)
        {
            
        }
        
        public javax.microedition.media.Control[] getControls()
        {
            return null;
        }
        
        /**
         * DataSource.getControl takes a fully qualified interface name, such as
         * javax.microedition.media.control.VolumeControl.
         */
        public javax.microedition.media.Control getControl(String controlType)
        {
            return null;
        }
        
        /**
         * The method is static, so it can classify a locator before any data source exists.
         */
        public static String getProtocol(String locator)
        {
            return null;
        }
        
    }
