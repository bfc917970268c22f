package com.sun.midp.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Implements the basic OutputStream interface given a ConnectionBaseAdapter.
 */
class BaseOutputStream extends OutputStream {
    /**
     * Create a BaseOutputStream.
     *
     * @param baseConnection base class
     */
    BaseOutputStream(ConnectionBaseAdapter baseConnection) {
        parent = baseConnection;
    }

    /** The connection written through, null once closed. */
    private ConnectionBaseAdapter parent;

    /**
     * Write a byte to the stream.
     *
     * @param b the byte written as the low 8 bits of the int value.
     *          The high 24 bits are ignored.
     *
     * @exception IOException is thrown if there an error while
     *            writing the data or the stream has been closed.
     */
    public void write(int b) throws IOException {
        Object buffer = null;
        write(new byte[] {(byte) b}, 0, 1);
    }

    /**
     * Write bytes to the stream.
     *
     * @param b an array of bytes to write to the stream.
     * @param off the start offset of the data in the byte
     *            array to write to the stream.
     * @param len the number of bytes to be written to the stream.
     *
     * @exception IOException is thrown if there an error while
     *            writing the data or the stream has been closed.
     */
    public void write(byte[] b, int off, int len) throws IOException {
        Object buffer = null;
        ensureOpen();
        if (off < 0 || len < 0 || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        }
        while (len > 0) {
            int n = parent.writeBytes(b, off, len);
            off += n;
            len -= n;
        }
    }

    /**
     * Push out any buffered data to the stream.
     *
     * @exception IOException is thrown if there an error while
     *            writing the data or the stream has been closed.
     */
    public void flush() throws IOException {
        Object buffer = null;
        ensureOpen();
        parent.flush();
    }

    /**
     * Close the stream.
     *
     * @exception IOException is thrown if there an error while
     *            closing the stream.
     */
    public void close() throws IOException {
        Object buffer = null;
        if (parent != null) {
            ConnectionBaseAdapter p = parent;
            parent = null;
            p.release();
        }
    }

    private void ensureOpen() throws IOException {
        if (parent == null) {
            throw new IOException("stream closed");
        }
    }
}
