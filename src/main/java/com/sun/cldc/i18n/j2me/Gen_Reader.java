/*
 * Decodes with a java.nio Charset chosen when the object is built, sending every read through an
 * InputStreamReader made in open. charsetOf is shared with Gen_Writer.
 */
package com.sun.cldc.i18n.j2me;

import com.sun.cldc.i18n.StreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Reads the encoding through the JVM's charset of that name.
 */
public class Gen_Reader extends StreamReader {

	private Charset charset;

	private Reader reader;

	Gen_Reader(String en) throws ClassNotFoundException {
		charset = charsetOf(en);
	}

	/**
	 * The JVM's charset named en, or named en with '-' for '_'.
	 */
	static Charset charsetOf(String en) throws ClassNotFoundException {
		// For EUC_JP this tries EUC_JP and then EUC-JP; a name with no underscore is tried twice.
		String[] names = {en, en.replace('_', '-')};
		for (int i = 0; i < names.length; i++) {
			try {
				return Charset.forName(names[i]);
			} catch (IllegalArgumentException e) {
				// not this name
			}
		}
		// This exception type lets Helper treat a missing charset like a missing class and report
		// UnsupportedEncodingException.
		throw new ClassNotFoundException("no charset " + en);
	}

	public Reader open(InputStream is, String enc)
			throws java.io.UnsupportedEncodingException {
		super.open(is, enc);
		// Reads need open to have run first, since reader stays null until then.
		reader = new InputStreamReader(is, charset);
		return this;
	}

	public synchronized int read() throws IOException {
		return reader.read();
	}

	public synchronized int read(char[] cbuf, int off, int len)
			throws IOException {
		return reader.read(cbuf, off, len);
	}

	public long skip(long n) throws IOException {
		return reader.skip(n);
	}

	public int sizeOf(byte buf[], int ptr, int len) {
		// Decodes the whole range just to count chars; malformed bytes become replacement chars,
		// each counted as one.
		return new String(buf, ptr, len, charset).length();
	}

	public void reset() throws IOException {
		super.reset();
		// The old InputStreamReader may hold bytes read past the mark, so a new one is built to
		// read again from the reset point.
		reader = new InputStreamReader(in, charset);
	}
}
