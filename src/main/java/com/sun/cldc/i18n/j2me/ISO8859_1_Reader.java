package com.sun.cldc.i18n.j2me;

import com.sun.cldc.i18n.StreamReader;

import java.io.IOException;

/**
 * Extends StreamReader directly rather than Gen_Reader, so no ClassNotFoundException comes from
 * its construction.
 */
public class ISO8859_1_Reader extends StreamReader {
	public synchronized int read() throws IOException {
		return 0;
	}

	public synchronized int read(char[] cbuf, int off, int len)
			throws IOException {
		return 0;
	}

	public int sizeOf(byte buf[], int ptr, int len) {
		return 0;
	}
}
