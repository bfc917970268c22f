/*
 * Converts between bytes and chars in a named encoding, or in the default one when none is given.
 * A reader or writer is found by loading a class named after the encoding, and a generic one
 * backed by the JVM's charset is the fallback. The overloads without a name turn
 * UnsupportedEncodingException into RuntimeException. The array conversions wrap the input in an
 * in-memory stream, open a reader or writer on it, and move all of it through.
 */
package com.sun.cldc.i18n;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.Constructor;

import com.sun.midp.Configuration;

public class Helper {
	public static Reader getStreamReader(InputStream in) {
		try {
			return getStreamReader(in, defaultEncoding());
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
	}

	public static Reader getStreamReader(InputStream in, String enc)
			throws java.io.UnsupportedEncodingException {
		// Each call builds a new reader instance, so no decoding state carries from one stream to
		// the next.
		return ((StreamReader) create(enc, "_Reader")).open(in, enc);
	}

	public static Writer getStreamWriter(OutputStream out) {
		try {
			return getStreamWriter(out, defaultEncoding());
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
	}

	public static Writer getStreamWriter(OutputStream out, String enc)
			throws java.io.UnsupportedEncodingException {
		return ((StreamWriter) create(enc, "_Writer")).open(out, enc);
	}

	public static char[] byteToCharArray(byte in[], int off, int len) {
		try {
			return byteToCharArray(in, off, len, defaultEncoding());
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
	}

	public static byte[] charToByteArray(char in[], int off, int len) {
		try {
			return charToByteArray(in, off, len, defaultEncoding());
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
	}

	public synchronized static char[] byteToCharArray(byte in[], int off,
			int len, String enc) throws java.io.UnsupportedEncodingException {
		// The output is sized by asking the reader how many chars the bytes decode to, before any
		// reading happens.
		StreamReader reader = (StreamReader) getStreamReader(
				new ByteArrayInputStream(in, off, len), enc);
		char[] out = new char[reader.sizeOf(in, off, len)];
		try {
			// Reads until the array is full or read returns 0 or -1; for ISO8859_1, 5 bytes give
			// an array of 5 filled by one read.
			for (int n = 0, k; n < out.length
					&& (k = reader.read(out, n, out.length - n)) > 0; n += k) {
			}
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		return out;
	}

	public synchronized static byte[] charToByteArray(char in[], int off,
			int len, String enc) throws java.io.UnsupportedEncodingException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The writers shown here write to the stream on each call, so the bytes are already in out
		// without a flush.
		Writer writer = getStreamWriter(out, enc);
		try {
			writer.write(in, off, len);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		return out.toByteArray();
	}

	/**
	 * The encoding of the overloads without a name: the setting
	 * microedition.encoding, ISO8859_1 when it is unset.
	 */
	private static String defaultEncoding() {
		// Configuration supplies the value, and ISO8859_1 is the fallback when the property is
		// absent.
		return Configuration.getPropertyDefault("microedition.encoding", "ISO8859_1");
	}

	/**
	 * Makes the encoding's own reader or writer (kind is _Reader or _Writer),
	 * else the generic one over the JVM's charset of that name.
	 */
	private static Object create(String enc, String kind)
			throws UnsupportedEncodingException {
		try {
			// For ISO8859_1 and _Reader this loads com.sun.cldc.i18n.j2me.ISO8859_1_Reader through
			// its no-argument constructor; a missing class or one that fails to link or construct
			// falls through to the generic path.
			return Class.forName("com.sun.cldc.i18n.j2me." + enc + kind)
					.getDeclaredConstructor().newInstance();
		} catch (Exception | LinkageError e) {
			// no class of its own
		}
		try {
			Constructor c = Class.forName("com.sun.cldc.i18n.j2me.Gen" + kind)
					.getDeclaredConstructor(String.class);
			// The constructors of Gen_Reader and Gen_Writer are package-private, so access must be
			// opened to call them from this package.
			c.setAccessible(true);
			return c.newInstance(enc);
		} catch (Exception e) {
			// A charset the JVM lacks makes the constructor throw, and that failure is reported as
			// UnsupportedEncodingException for the name.
			throw new UnsupportedEncodingException(enc);
		}
	}
}
