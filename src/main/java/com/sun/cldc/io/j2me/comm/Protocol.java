/*
 * Opens a serial port as a plain device file: openConnection parses the name, maps the port
 * through configuration and opens file streams for the requested mode bits. Writes and flushes go
 * straight to the file output stream, openInputStream counts one more open and returns a
 * PrivateInputStreamWithBuffer of size 256, and disconnect closes whichever file streams were
 * opened.
 */
package com.sun.cldc.io.j2me.comm;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.CommConnection;
import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

import com.sun.midp.Configuration;
import com.sun.midp.io.ConnectionBaseAdapter;

/**
 * The comm: protocol, comm:port[;baudrate=n], a serial port. The port is the
 * device file that the setting comm.port names (the port's own name when unset).
 */
public class Protocol extends ConnectionBaseAdapter implements CommConnection {

	InputStream in;

	private OutputStream out;

	private int baudRate = 9600;

	public Connection openConnection(String name, int mode, boolean timeouts)
			throws IOException {
		// For "COM1;baudrate=115200" the parts are the port COM1 and one option whose text after
		// the nine characters of baudrate= parses to 115200; options with other keys are ignored.
		String[] options = name.split(";");
		if (options[0].length() == 0) {
			throw new IllegalArgumentException("comm:" + name);
		}
		for (int i = 1; i < options.length; i++) {
			if (options[i].startsWith("baudrate=")) {
				baudRate = Integer.parseInt(options[i].substring(9));
			}
		}
		String device = Configuration.getPropertyDefault("comm." + options[0],
				options[0]);
		if ((mode & Connector.READ) != 0) {
			in = new FileInputStream(device);
		}
		if ((mode & Connector.WRITE) != 0) {
			out = new FileOutputStream(device);
		}
		return this;
	}

	public InputStream openInputStream() throws IOException {
		opens++;
		return new PrivateInputStreamWithBuffer(this, 256);
	}

	protected int writeBytes(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
		// FileOutputStream.write writes every byte or throws, so the full length is reported.
		return len;
	}

	protected void flush() throws IOException {
		out.flush();
	}

	protected void disconnect() throws IOException {
		if (in != null) {
			in.close();
		}
		if (out != null) {
			out.close();
		}
	}

	public int getBaudRate() {
		return baudRate;
	}

	public int setBaudRate(int baudrate) {
		int old = baudRate;
		baudRate = baudrate;
		return old;
	}
}
