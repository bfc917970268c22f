/*
 * Loads a locator's whole content into memory on connect, then serves it as its own single
 * SourceStream from an in-memory position. The content comes from a stream set with setInputStream
 * if there is one; otherwise it comes from a class resource for resource: locators, or from a URL
 * stream for anything but device:. When no content type was set, one is taken from the locator's
 * ending. getDuration reads the play time out of WAV bytes, and all other content reports an
 * unknown duration.
 */
package com.nokia.mmedia.protocol;

import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.media.Player;
import javax.microedition.media.protocol.ContentDescriptor;
import javax.microedition.media.protocol.SourceStream;

import com.sun.midp.io.ResourceInputStream;

public class CommonDataSource extends BasicDataSource implements SourceStream{

        /** The content type of each locator ending. */
        private static final String[] TYPES = {".wav", MIME_WAV, ".mid", MIME_MIDI, ".amr", MIME_AMR,
            ".3gp", MIME_3GPP, ".rng", MIME_NOKIA_RNG, "device://tone", MIME_TONE};

        private InputStream stream;

        /** The content, once connected; null for device: and before connect. */
        private byte[] data;

        private boolean connected;

        private int position;
        
        
        public void setInputStream(java.io.InputStream in)
        {
            stream = in;
        }
        
        public void connect()
        throws java.io.IOException{
            if (connected) {
                return;
            }
            String locator = getLocator();
            String protocol = locator == null ? null : getProtocol(locator);
            InputStream in = stream;
            // A resource: locator opens the path after the colon, so "resource:/a.wav" opens
            // "/a.wav"; device: locators open nothing.
            if (in == null && PROTOCOL_RESOURCE.equals(protocol)) {
                in = new ResourceInputStream(locator.substring(PROTOCOL_RESOURCE.length() + 1));
            } else if (in == null && !PROTOCOL_DEVICE.equals(protocol)) {
                in = new URL(locator).openStream();
            }
            if (in != null) {
                // The whole content is held in memory and the stream is closed, including one
                // given through setInputStream.
                data = in.readAllBytes();
                in.close();
            }
            // Runs only when no type was set, and the condition stops the loop at the first ending
            // that matches: "clip.3gp" gets MIME_3GPP.
            for (int i = 0; getContentType() == null && locator != null && i < TYPES.length; i += 2) {
                if (locator.endsWith(TYPES[i])) {
                    setContentType(TYPES[i + 1]);
                }
            }
            connected = true;
            position = 0;
        }
        
        public synchronized void disconnect()
        {
            connected = false;
            // Without data, reads return -1 and the duration is unknown until the next connect.
            data = null;
        }
        
        public void start()
        throws java.io.IOException{
            if (!connected) {
                throw new IllegalStateException("not connected");
            }
        }
        
        public void stop()
        {
            
        }
        
        public SourceStream[] getStreams()
        {
            return new SourceStream[] {this};
        }
        
        public long getDuration()
        {
            // Needs a RIFF/WAVE header and at least 44 bytes; anything else gives TIME_UNKNOWN.
            if (data != null && data.length >= 44 && new String(data, 0, 4).equals("RIFF")
                && new String(data, 8, 4).equals("WAVE")) {
                ByteBuffer wav = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // Walks the chunks from offset 12, each an id and a little-endian size followed by
                // that many bytes. The i >= 12 test ends the walk if the sum wraps around to a
                // negative value.
                for (int i = 12; i >= 12 && i + 8 <= data.length; i += 8 + wav.getInt(i + 4)) {
                    if (new String(data, i, 4).equals("data") && wav.getInt(28) > 0) {
                        // Data size over the byte rate at offset 28, where the canonical layout
                        // puts it, scaled to microseconds: 88,200 bytes at 88,200 bytes a second
                        // give 1,000,000.
                        return wav.getInt(i + 4) * 1000000L / wav.getInt(28);
                    }
                }
            }
            return Player.TIME_UNKNOWN;
        }
        
        public byte[] toByteArray()
        throws java.io.IOException{
            // Connects first, so the content is loaded; a device: locator gives null.
            connect();
            return data;
        }
        
        public ContentDescriptor getContentDescriptor()
        {
            return new ContentDescriptor(getContentType());
        }
        
        public int getTransferSize()
        {
            return -1;
        }
        
        public int read( byte[] buffer,  int offset,  int numberOfBytes)
        throws java.io.IOException{
            // Asking for 0 bytes returns 0, even at the end.
            if (numberOfBytes == 0) {
                return 0;
            }
            if (data == null || position >= data.length) {
                return -1;
            }
            // With 100 bytes at position 90, asking for 32 copies 10, and the next read returns
            // -1.
            int n = Math.min(numberOfBytes, data.length - position);
            System.arraycopy(data, position, buffer, offset, n);
            position += n;
            return n;
        }

        public long seek(long position)
        throws java.io.IOException{
            if (data == null) {
                return 0;
            }
            // Clamped into 0..length, so seek(500) on 100 bytes lands at 100.
            this.position = (int) Math.max(0, Math.min(position, data.length));
            return this.position;
        }
        
        public void reopenStream()
        throws java.io.IOException{
            position = 0;
        }
        
        public long tell()
        {
            return position;
        }
        
        public synchronized void close()
        {
            disconnect();
        }
        
        public long getContentLength()
        {
            // -1 before connect and for device: locators.
            return data == null ? -1 : data.length;
        }
        
        public int getSeekType()
        {
            // The content is all in memory, so any position can be reached.
            return RANDOM_ACCESSIBLE;
        }
        
    }
