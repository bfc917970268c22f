/*
 * Input stream over the socket of a Protocol connection, fetching the socket's input stream on
 * each call. Closing releases the connection once and clears the reference, so later read and
 * available calls throw IOException.
 */
package com.sun.cldc.io.j2me.socket;

import java.io.IOException;
import java.io.InputStream;

class PrivateInputStream extends InputStream {

	protected Protocol parent;

	public PrivateInputStream(Protocol parent) throws IOException {
		this.parent = parent;
	}

	public synchronized int read() throws IOException {
		byte[] b = new byte[1];
		// The mask returns byte 0xFF as 255 rather than the end value -1.
		return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
	}

	public synchronized int read(byte b[], int off, int len) throws IOException {
		if (parent == null) {
			throw new IOException("stream closed");
		}
		// A zero length returns 0 without touching the socket.
		if (len == 0) {
			return 0;
		}
		return read1(b, off, len);
	}

	protected int read1(byte b[], int off, int len) throws IOException {
		return parent.socket.getInputStream().read(b, off, len);
	}

	public synchronized int available() throws IOException {
		if (parent == null) {
			throw new IOException("stream closed");
		}
		return parent.socket.getInputStream().available();
	}

	public void close() throws IOException {
		if (parent != null) {
			parent.release();
			parent = null;
		}
	}
}
