package com.sun.cldc.i18n.j2me;

import com.sun.cldc.i18n.StreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public class Gen_Reader extends StreamReader {

	/**
	 * Package-private, so only classes in this package, such as EUC_JP_Reader and SJIS_Reader, can
	 * call it.
	 */
	Gen_Reader(String en) throws ClassNotFoundException {
	}

	public Reader open(InputStream is, String enc)
			throws java.io.UnsupportedEncodingException {
		return null;
	}

	/**
	 * Both read forms lock the instance, so single-char and bulk reads from different threads do
	 * not interleave.
	 */
	public synchronized int read() throws IOException {
		return 0;
	}

	public synchronized int read(char[] cbuf, int off, int len)
			throws IOException {
		return 0;
	}

	public long skip(long n) throws IOException {
		return 0;
	}

	/**
	 * Fulfils the abstract sizeOf from StreamReader.
	 */
	public int sizeOf(byte buf[], int ptr, int len) {
		return 0;
	}

	public void reset() throws IOException {
	}
}
