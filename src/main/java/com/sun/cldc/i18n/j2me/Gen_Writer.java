/*
 * Encodes chars with the Charset found by Gen_Reader.charsetOf, writing each call's bytes straight
 * to the stream with nothing held between calls.
 */
package com.sun.cldc.i18n.j2me;

import com.sun.cldc.i18n.StreamWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Writes the encoding through the JVM's charset of that name.
 */
public class Gen_Writer extends StreamWriter {

	private Charset charset;

	Gen_Writer(String en) throws ClassNotFoundException {
		charset = Gen_Reader.charsetOf(en);
	}

	public Writer open(OutputStream os, String enc)
			throws java.io.UnsupportedEncodingException {
		return super.open(os, enc);
	}

	public synchronized void write(int c) throws IOException {
		write(new char[] {(char) c}, 0, 1);
	}

	public synchronized void write(char[] cbuf, int off, int len)
			throws IOException {
		// Each call is encoded by itself; a char the charset cannot encode becomes its replacement
		// bytes.
		out.write(new String(cbuf, off, len).getBytes(charset));
	}

	public synchronized void write(String str, int off, int len)
			throws IOException {
		out.write(str.substring(off, off + len).getBytes(charset));
	}

	public int sizeOf(char buf[], int ptr, int len) {
		// Counts by encoding the range; in UTF-8 the two chars "é!" give 3 bytes.
		return new String(buf, ptr, len).getBytes(charset).length;
	}
}
