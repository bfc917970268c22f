package com.sun.cldc.io.j2me.comm;

import java.io.IOException;
import java.io.InputStream;

/**
 * Package-private and built from a Protocol of this package.
 */
class PrivateInputStream extends InputStream {

	public PrivateInputStream(Protocol parent) throws IOException {
	}

	public synchronized int read() throws IOException {
		return 0;
	}

	public synchronized int read(byte[] b, int off, int len) throws IOException {
		return 0;
	}

	/**
	 * Protected hook whose size argument comes before the buffer slice.
	 * PrivateInputStreamWithBuffer overrides it.
	 */
	protected int read1(int size, byte[] b, int off, int len)
			throws IOException {
		return 0;
	}

	public synchronized int available() throws IOException {
		return 0;
	}

	public synchronized void close() throws IOException {
	}
}
