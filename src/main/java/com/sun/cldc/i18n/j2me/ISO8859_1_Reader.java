/*
 * Decodes ISO8859_1 by turning each byte into the char of the same value, one byte per char.
 */
package com.sun.cldc.i18n.j2me;

import com.sun.cldc.i18n.StreamReader;

import java.io.IOException;

public class ISO8859_1_Reader extends StreamReader {
	public synchronized int read() throws IOException {
		return in.read();
	}

	public synchronized int read(char[] cbuf, int off, int len)
			throws IOException {
		if (len == 0) {
			return 0;
		}
		byte[] b = new byte[len];
		// At end of stream n is -1, the loop does nothing and -1 is returned.
		int n = in.read(b, 0, len);
		for (int i = 0; i < n; i++) {
			// The mask keeps bytes 0x80 to 0xff as chars 128 to 255 instead of negative values.
			cbuf[off + i] = (char) (b[i] & 0xff);
		}
		return n;
	}

	public int sizeOf(byte buf[], int ptr, int len) {
		return len;
	}
}
