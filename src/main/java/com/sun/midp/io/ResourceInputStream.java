package com.sun.midp.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

import com.sun.midp.Configuration;

/**
 * Input stream over a resource packed in the suite's jar.
 */
public class ResourceInputStream extends InputStream {
    /** How many streams of each resource are open. */
    private static Hashtable openStreams = new Hashtable();

    private String name;

    private InputStream in;

    /**
     * Constructs a ResourceInputStream to read a jar resources.
     *
     * @param name name of the resource file in the jar
     *  that is contained in the package.
     * @exception IOException is thrown if the resource is not found.
     */
    public ResourceInputStream(String name) throws IOException {
        Object stream = null;
        String jar = Configuration.getProperty("com.sun.midp.suite.jar");
        String path = name.startsWith("/") ? name.substring(1) : name;
        if (jar != null) {
            in = new URL("jar:" + jar + "!/" + path).openStream();
        } else {
            in = ResourceInputStream.class.getResourceAsStream("/" + path);
            if (in == null) {
                throw new IOException("no resource " + name);
            }
        }
        this.name = name;
        count(1);
    }


    /**
     * Checks if input stream is flooding (e.g. if it was
     * not closed properly.
     *
     * @param name a resource name
     *
     * @return true if the stream is flooding
     */
    public boolean isFlooding(String name) {
        Integer open = (Integer) openStreams.get(name);
        if (open == null) {
            return false;
        }
        return open.intValue() > 1;
    }

    /**
     * Reads a byte of data from the input stream.
     *
     * @return the next byte of data, or -1 if the end of the
     *         stream is reached.
     * @exception IOException if an I/O error occurs.
     */
    public int read() throws IOException {
        Object stream = null;
        if (in == null) {
            throw new IOException("stream closed");
        }
        return in.read();
    }

    /**
     * Closes this ResourceInputStream and releases any system
     * resources associated with the stream.
     *
     * @exception IOException if an I/O error occurs.
     */
    public void close() throws IOException {
        Object stream = null;
        if (in != null) {
            in.close();
            in = null;
            count(-1);
        }
    }

    /** Counts a stream of this resource opened or closed. */
    private void count(int change) {
        synchronized (openStreams) {
            Integer open = (Integer) openStreams.get(name);
            openStreams.put(name, Integer.valueOf((open == null ? 0 : open.intValue()) + change));
        }
    }
}
