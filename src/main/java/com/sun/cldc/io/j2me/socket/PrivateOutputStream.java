/*
 * Output stream over the writeBytes method of a Protocol connection; a write loops until every
 * byte is handed over, and close releases the connection once.
 */
package com.sun.cldc.io.j2me.socket;

import java.io.IOException;
import java.io.OutputStream;

class PrivateOutputStream extends OutputStream {

	protected Protocol parent;

	public PrivateOutputStream(Protocol parent) throws IOException {
		this.parent = parent;
	}

	public synchronized void write(int b) throws IOException {
		// The cast keeps the low 8 bits as the single byte.
		write(new byte[] {(byte) b}, 0, 1);
	}

    public synchronized void write(byte[] b, int off, int len) throws IOException {
		if (parent == null) {
			throw new IOException("stream closed");
		}
		// writeBytes may take fewer bytes than asked, so off and len move on by each count; 10
		// bytes taken as 6 then 4 need two calls.
		while (len > 0) {
			int n = write1(b, off, len);
			off += n;
			len -= n;
		}
	}

	protected int write1(byte[] b, int off, int len) throws IOException {
		return parent.writeBytes(b, off, len);
	}

	public void close() throws IOException {
		if (parent != null) {
			parent.release();
			parent = null;
		}
	}
}
