package com.sun.cldc.io.j2me.socket;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps its Protocol in a protected field, reachable from subclasses and from this package.
 */
class PrivateInputStream extends InputStream {

	protected Protocol parent;

	public PrivateInputStream(Protocol parent) throws IOException {
	}

	public synchronized int read() throws IOException {
		return 0;
	}

	public synchronized int read(byte b[], int off, int len) throws IOException {
		return 0;
	}

	/**
	 * Unlike the comm stream's read1, this one takes no size argument.
	 */
	protected int read1(byte b[], int off, int len) throws IOException {
		return 0;
	}

	public synchronized int available() throws IOException {
		return 0;
	}

	public void close() throws IOException {
	}
}
