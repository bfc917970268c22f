package com.sun.cldc.io.j2me.comm;

import java.io.IOException;

/**
 * Adds a byte buffer with pos and count, and overrides read1 and available.
 */
class PrivateInputStreamWithBuffer extends PrivateInputStream {
	protected byte buf[];

	protected int pos;

	protected int count;

	public PrivateInputStreamWithBuffer(Protocol parent, int size)
			throws IOException {
		super(null);
	}

	/**
	 * Overrides read1. The first argument is named mtu here and size in the parent.
	 */
	protected int read1(int mtu, byte[] b, int off, int len) throws IOException {
		return 0;
	}

	public synchronized int available() throws IOException {
		return 0;
	}
}
