/*
 * Base reader for the encoding classes: open stores the byte stream and returns this object, and
 * ready, mark, reset and close go straight to that stream. Subclasses do the decoding in read.
 */
package com.sun.cldc.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

abstract public class StreamReader extends Reader {

	public InputStream in;

	public Reader open(InputStream is, String enc)
			throws java.io.UnsupportedEncodingException {
		in = is;
		return this;
	}

	public boolean ready() {
		try {
			// Counts raw bytes waiting, not decoded chars.
			return in.available() > 0;
		} catch (IOException e) {
			return false;
		}
	}

	public boolean markSupported() {
		return in.markSupported();
	}

	public void mark(int readAheadLimit) throws IOException {
		in.mark(readAheadLimit);
	}

	public void reset() throws IOException {
		in.reset();
	}

	public void close() throws IOException {
		in.close();
	}

	/**
	 * The number of chars the given byte range decodes to.
	 */
	public abstract int sizeOf(byte buf[], int ptr, int len);

}
