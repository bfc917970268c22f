/*
 * Input stream over the in field of a Protocol connection. Reads go through read1, which a
 * subclass overrides to buffer. Closing releases the connection and drops the reference, after
 * which read and available throw IOException.
 */
package com.sun.cldc.io.j2me.comm;

import java.io.IOException;
import java.io.InputStream;

class PrivateInputStream extends InputStream {

	/** The connection read from, null once closed. */
	protected Protocol parent;

	public PrivateInputStream(Protocol parent) throws IOException {
		this.parent = parent;
	}

	public synchronized int read() throws IOException {
		byte[] b = new byte[1];
		// The mask returns byte 0xFF as 255, so it is not taken for the end of stream.
		return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
	}

	public synchronized int read(byte[] b, int off, int len) throws IOException {
		if (parent == null) {
			throw new IOException("stream closed");
		}
		if (len == 0) {
			return 0;
		}
		// The length is passed as the size too, so the base read1 asks for at most len bytes.
		return read1(len, b, off, len);
	}

	protected int read1(int size, byte[] b, int off, int len)
			throws IOException {
		return parent.in.read(b, off, Math.min(size, len));
	}

	public synchronized int available() throws IOException {
		if (parent == null) {
			throw new IOException("stream closed");
		}
		return parent.in.available();
	}

	public synchronized void close() throws IOException {
		if (parent != null) {
			parent.release();
			// Clearing parent turns a second close into nothing, so release runs at most once per
			// stream.
			parent = null;
		}
	}
}
