package com.sun.cldc.io.j2me.socket;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output side for the socket Protocol, held in a protected field like PrivateInputStream does.
 */
class PrivateOutputStream extends OutputStream {

	protected Protocol parent;

	public PrivateOutputStream(Protocol parent) throws IOException {
	}

	public synchronized void write(int b) throws IOException {
	}

    public synchronized void write(byte[] b, int off, int len) throws IOException {
	}

	/**
	 * Protected hook that returns an int, while both public write forms return nothing.
	 */
	protected int write1(byte[] b, int off, int len) throws IOException {
		return 0;
	}

	public void close() throws IOException {
	}
}
