/*
 * Opens a TCP socket from a //host:port name and moves stream writes onto it; each opened stream
 * adds to the shared open count, and disconnect closes the socket.
 */
package com.sun.cldc.io.j2me.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.microedition.io.Connection;

import com.sun.midp.io.ConnectionBaseAdapter;

/**
 * The socket: protocol, socket://host:port, a TCP stream connection.
 */
public class Protocol extends ConnectionBaseAdapter {

	Socket socket;

	public Connection openConnection(String name, int mode, boolean timeouts)
			throws IOException {
		// The last colon splits host from port, so "//host:7000" gives host and 7000; a name
		// without // or without a colon after it is refused, and a non-numeric port fails in
		// parseInt.
		int colon = name.lastIndexOf(':');
		if (!name.startsWith("//") || colon < 2) {
			throw new IllegalArgumentException("socket:" + name);
		}
		socket = new Socket(name.substring(2, colon),
				Integer.parseInt(name.substring(colon + 1)));
		return this;
	}

	public InputStream openInputStream() throws IOException {
		opens++;
		return new PrivateInputStream(this);
	}

	public OutputStream openOutputStream() throws IOException {
		opens++;
		return new PrivateOutputStream(this);
	}

	protected int writeBytes(byte[] b, int off, int len) throws IOException {
		socket.getOutputStream().write(b, off, len);
		return len;
	}

	protected void disconnect() throws IOException {
		socket.close();
	}
}
