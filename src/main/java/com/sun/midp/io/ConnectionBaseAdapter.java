/*
 * Shares one device among a connection and its streams by counting opens: the count starts at one
 * for the connection, each opened stream adds one, and release takes one away, calling the
 * subclass's disconnect when it reaches zero. Subclasses supply writeBytes, disconnect and, if
 * needed, flush.
 */
package com.sun.midp.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.StreamConnection;

import org.microemu.microedition.io.ConnectionImplementation;

/**
 * Base of the stream protocols. The connection and each of its open streams
 * count as one open, and the device is closed when the last of them closes.
 */
public abstract class ConnectionBaseAdapter implements ConnectionImplementation, StreamConnection {
    /** The connection itself and its streams that are still open. */
    protected int opens = 1;

    /**
     * Keeps a second close of the connection from taking a stream's share of the count.
     */
    private boolean closed;

    /**
     * Write bytes to the device.
     *
     * @return the number of bytes written
     */
    protected abstract int writeBytes(byte[] b, int off, int len) throws IOException;

    /** Push out the bytes that the device holds. */
    protected void flush() throws IOException {
    }

    /** Close the device. */
    protected abstract void disconnect() throws IOException;

    public OutputStream openOutputStream() throws IOException {
        opens++;
        return new BaseOutputStream(this);
    }

    public DataOutputStream openDataOutputStream() throws IOException {
        return new DataOutputStream(openOutputStream());
    }

    public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(openInputStream());
    }

    /** Count one close of the connection or of a stream. */
    public synchronized void release() throws IOException {
        // With the connection and two streams open the count is three; closing all three brings it
        // to zero and disconnects exactly once.
        if (--opens == 0) {
            disconnect();
        }
    }

    public synchronized void close() throws IOException {
        if (!closed) {
            closed = true;
            release();
        }
    }
}
