package com.nokia.mmedia.protocol;

import javax.microedition.media.protocol.ContentDescriptor;
import javax.microedition.media.protocol.SourceStream;

/**
 * This class is both the DataSource and its own SourceStream, so one object holds the connection
 * state and the read position.
 */
public class CommonDataSource extends BasicDataSource implements SourceStream{
        
        
        public void setInputStream(java.io.InputStream in)
        {
            
        }
        
        public void connect()
        throws java.io.IOException{
            
        }
        
        public synchronized void disconnect()
        {
            
        }
        
        public void start()
        throws java.io.IOException{
            
        }
        
        public void stop()
        {
            
        }
        
        public SourceStream[] getStreams()
        {
            return null;
        }
        
        public long getDuration()
        {
            return 0;
        }
        
        public byte[] toByteArray()
        throws java.io.IOException{
            return null;
        }
        
        public ContentDescriptor getContentDescriptor()
        {
            return null;
        }
        
        public int getTransferSize()
        {
            return 0;
        }
        
        /**
         * SourceStream.read returns -1 at end of stream, while 0 means no bytes were read on this
         * call.
         */
        public int read( byte[] buffer,  int offset,  int numberOfBytes)
        throws java.io.IOException{
            return 0;
        }

        public long seek(long position)
        throws java.io.IOException{
            return 0;
        }
        
        public void reopenStream()
        throws java.io.IOException{
            
        }
        
        public long tell()
        {
            return 0;
        }
        
        public synchronized void close()
        {
            
        }
        
        /**
         * SourceStream uses -1 for an unknown content length.
         */
        public long getContentLength()
        {
            return 0;
        }
        
        /**
         * 0 equals SourceStream.NOT_SEEKABLE, so callers must not rely on seek.
         */
        public int getSeekType()
        {
            return 0;
        }
        
    }
