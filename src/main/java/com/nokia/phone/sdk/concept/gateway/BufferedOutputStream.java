/*
 * Collects single bytes in a fixed array and writes them to the wrapped stream only when the array
 * is full or on flush, so MirrorSocketClient's header and packet leave together.
 */
package com.nokia.phone.sdk.concept.gateway;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class BufferedOutputStream extends OutputStream{

        private OutputStream out;

        private byte[] buffer;

        private int count;
        
        public BufferedOutputStream(OutputStream out, int buffsize)
        {
            this.out = out;
            buffer = new byte[buffsize];
        }
        
        public void write( int i)
        throws java.io.IOException{
            // A full array is written out before the next byte goes in.
            if (count == buffer.length) {
                out.write(buffer, 0, count);
                count = 0;
            }
            buffer[count++] = (byte) i;
        }
        
        public void flush()
        {
            // flush declares no IOException, so a failure is rethrown as UncheckedIOException.
            try {
                out.write(buffer, 0, count);
                count = 0;
                out.flush();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        
    }
