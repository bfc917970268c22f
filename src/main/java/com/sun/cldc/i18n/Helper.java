package com.sun.cldc.i18n;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * The overloads without an encoding name never declare UnsupportedEncodingException, so callers
 * need no handler for them.
 */
public class Helper {
	public static Reader getStreamReader(InputStream in) {
		return null;
	}

	public static Reader getStreamReader(InputStream in, String enc)
			throws java.io.UnsupportedEncodingException {
		return null;
	}

	public static Writer getStreamWriter(OutputStream out) {
		return null;
	}

	public static Writer getStreamWriter(OutputStream out, String enc)
			throws java.io.UnsupportedEncodingException {
		return null;
	}

	/**
	 * off and len select the slice of the input array to convert.
	 */
	public static char[] byteToCharArray(byte in[], int off, int len) {
		return null;
	}

	public static byte[] charToByteArray(char in[], int off, int len) {
		return null;
	}

	/**
	 * Static synchronized: both encoding-named conversions hold the Helper.class lock, so they run
	 * one at a time across all threads.
	 */
	public synchronized static char[] byteToCharArray(byte in[], int off,
			int len, String enc) throws java.io.UnsupportedEncodingException {
		return null;
	}

	public synchronized static byte[] charToByteArray(char in[], int off,
			int len, String enc) throws java.io.UnsupportedEncodingException {
		return null;
	}
}
