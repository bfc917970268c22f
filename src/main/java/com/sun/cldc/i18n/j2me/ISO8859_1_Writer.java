/*
 * Encodes chars as ISO8859_1, one byte each, written straight to the stream.
 */
package com.sun.cldc.i18n.j2me;

import com.sun.cldc.i18n.StreamWriter;

import java.io.IOException;

public class ISO8859_1_Writer extends StreamWriter {

	public synchronized void write(int c) throws IOException {
		// A char above 0xff has no byte, so it becomes '?'; 0x20AC is written as 0x3F.
		out.write(c > 0xff ? '?' : c);
	}

	public synchronized void write(char[] cbuf, int off, int len) throws IOException {
		for (int i = 0; i < len; i++) {
			write(cbuf[off + i]);
		}
	}

	public synchronized void write(String str, int off, int len) throws IOException {
		// The whole string is copied to an array and off still indexes into it.
		write(str.toCharArray(), off, len);
	}

	public int sizeOf(char buf[], int ptr, int len) {
		return len;
	}
}
