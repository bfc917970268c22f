/*
 * Base writer for the encoding classes: open stores the byte stream and returns this object, flush
 * and close go to it, and sizeOf gives the encoded byte count of a char range.
 */
package com.sun.cldc.i18n;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

abstract public class StreamWriter extends Writer {

	public OutputStream out;

	public Writer open(OutputStream os, String enc)
			throws java.io.UnsupportedEncodingException {
		out = os;
		return this;
	}

	public void flush() throws IOException {
		out.flush();
	}

	public void close() throws IOException {
		out.close();
	}

	public abstract int sizeOf(char buf[], int ptr, int len);
}
