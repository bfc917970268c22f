package com.sun.cldc.i18n.j2me;

import com.sun.cldc.i18n.StreamWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public class Gen_Writer extends StreamWriter {

	/**
	 * Package-private like Gen_Reader's, and it also declares ClassNotFoundException.
	 */
	Gen_Writer(String en) throws ClassNotFoundException {
	}

	public Writer open(OutputStream os, String enc)
			throws java.io.UnsupportedEncodingException {
		return null;
	}

	/**
	 * All three write forms lock the instance, so writes from different threads do not interleave.
	 */
	public synchronized void write(int c) throws IOException {
	}

	public synchronized void write(char[] cbuf, int off, int len)
			throws IOException {
	}

	public synchronized void write(String str, int off, int len)
			throws IOException {
	}

	public int sizeOf(char buf[], int ptr, int len) {
		return 0;
	}
}
