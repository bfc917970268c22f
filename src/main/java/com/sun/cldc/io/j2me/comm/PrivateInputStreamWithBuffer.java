/*
 * Puts a fixed-size buffer in front of the connection: when it is used up, one base read of up to
 * buf.length bytes refills it, and callers are served from it.
 */
package com.sun.cldc.io.j2me.comm;

import java.io.IOException;

class PrivateInputStreamWithBuffer extends PrivateInputStream {
	protected byte buf[];

	protected int pos;

	protected int count;

	public PrivateInputStreamWithBuffer(Protocol parent, int size)
			throws IOException {
		super(parent);
		buf = new byte[size];
	}

	protected int read1(int mtu, byte[] b, int off, int len) throws IOException {
		if (pos >= count) {
			pos = 0;
			// A negative result, meaning end, counts as 0 and makes this read return -1, and the
			// next call tries the connection again.
			count = Math.max(super.read1(buf.length, buf, 0, buf.length), 0);
			if (count == 0) {
				return -1;
			}
		}
		int n = Math.min(len, count - pos);
		System.arraycopy(buf, pos, b, off, n);
		pos += n;
		return n;
	}

	public synchronized int available() throws IOException {
		// Bytes still buffered plus those the connection reports.
		return count - pos + super.available();
	}
}
