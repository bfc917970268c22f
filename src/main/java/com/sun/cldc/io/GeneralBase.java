/*
 * Builds every multi-byte value from single-byte calls, high byte first, so an int is four writes
 * and four reads. Subclasses supply write(int) and read(); the base versions drop bytes and return
 * 0. A negative read() marks the end: the typed readers turn it into EOFException, while skip and
 * readLine just stop.
 */
package com.sun.cldc.io;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * One object serves as both DataInput and DataOutput, so a subclass gets reading and writing
 * through a single type.
 * Every method is built on the subclass's read() and write(int), in the byte order of java.io's
 * data streams.
 */
abstract public class GeneralBase implements DataInput, DataOutput {

	/**
	 * The writing methods here all end in this call, so a subclass that writes must override it.
	 */
	public void write(int b) throws IOException {
	}

	public void write(byte[] b, int off, int len) throws IOException {
		for (int i = 0; i < len; i++) {
			write(b[off + i]);
		}
	}

	public final void write(byte[] b) throws IOException {
		write(b, 0, b.length);
	}

	public void writeBoolean(boolean v) throws IOException {
		write(v ? 1 : 0);
	}

	public void writeByte(int v) throws IOException {
		write(v);
	}

	public void writeShort(int v) throws IOException {
		// write(int) keeps only the low 8 bits, so 0x1234 is written as 0x12 then 0x34.
		write(v >>> 8);
		write(v);
	}

	public void writeChar(int v) throws IOException {
		writeShort(v);
	}

	public void writeInt(int v) throws IOException {
		// 0x12345678 goes out as 0x1234 then 0x5678, giving the bytes 12 34 56 78.
		writeShort(v >>> 16);
		writeShort(v);
	}

	public void writeLong(long v) throws IOException {
		writeInt((int) (v >>> 32));
		writeInt((int) v);
	}

	public void writeFloat(float v) throws IOException {
		writeInt(Float.floatToIntBits(v));
	}

	public void writeDouble(double v) throws IOException {
		writeLong(Double.doubleToLongBits(v));
	}

	public void writeBytes(String s) throws IOException {
		for (int i = 0; i < s.length(); i++) {
			// Only the low byte of each char reaches the output.
			write(s.charAt(i));
		}
	}

	public void writeChars(String s) throws IOException {
		for (int i = 0; i < s.length(); i++) {
			writeChar(s.charAt(i));
		}
	}

	public void writeUTF(String s) throws IOException {
		writeUTF(s, this);
	}

	/**
	 * DataOutputStream builds the modified UTF-8 with its two-byte length, and it goes out in one
	 * call; the count returned includes the length bytes. An encoding over 65535 bytes throws
	 * there, before anything is written.
	 */
	public static int writeUTF(String s, DataOutput out) throws IOException {
		ByteArrayOutputStream utf = new ByteArrayOutputStream();
		new DataOutputStream(utf).writeUTF(s);
		out.write(utf.toByteArray());
		return utf.size();
	}
	
	public void flush() throws IOException {
	}

	public void close() throws IOException {
	}

	public int read() throws IOException {
		return 0;
	}

	public long skip(long n) throws IOException {
		if (n <= 0) {
			return 0;
		}
		long skipped = 0;
		// Reads one byte at a time until n are consumed or the end is reached, so fewer than n may
		// be skipped.
		while (skipped < n && read() >= 0) {
			skipped++;
		}
		return skipped;
	}

	public void readFully(byte[] b) throws IOException {
		readFully(b, 0, b.length);
	}

	public void readFully(byte[] b, int off, int len) throws IOException {
		for (int i = 0; i < len; i++) {
			b[off + i] = readByte();
		}
	}

	public int skipBytes(int n) throws IOException {
		// The cast is exact because skip never returns more than n, which is an int here.
		return (int) skip(n);
	}

	public boolean readBoolean() throws IOException {
		return readUnsignedByte() != 0;
	}

	public byte readByte() throws IOException {
		return (byte) readUnsignedByte();
	}

	public int readUnsignedByte() throws IOException {
		int b = read();
		if (b < 0) {
			throw new EOFException();
		}
		return b;
	}

	public short readShort() throws IOException {
		return (short) readUnsignedShort();
	}

	public int readUnsignedShort() throws IOException {
		// Java evaluates the left operand first, so the first byte read is the high byte: 0x12
		// then 0x34 gives 0x1234.
		return readUnsignedByte() << 8 | readUnsignedByte();
	}

	public char readChar() throws IOException {
		return (char) readUnsignedShort();
	}

	public int readInt() throws IOException {
		return readUnsignedShort() << 16 | readUnsignedShort();
	}

	public long readLong() throws IOException {
		// The low int is masked so its sign bits do not cover the high half; high 1 and low -1
		// give 0x00000001FFFFFFFF.
		return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL;
	}

	public float readFloat() throws IOException {
		return Float.intBitsToFloat(readInt());
	}

	public double readDouble() throws IOException {
		return Double.longBitsToDouble(readLong());
	}

	public String readUTF() throws IOException {
		// DataInputStream reads the length and the encoded bytes from this object through its
		// DataInput methods.
		return DataInputStream.readUTF(this);
	}

	/**
	 * Reads bytes up to a line feed, dropping carriage returns; null at the end.
	 */
	public String readLine() throws IOException {
		StringBuffer line = new StringBuffer();
		int c;
		// Each byte becomes a char from 0 to 255, with no decoding.
		while ((c = read()) >= 0 && c != '\n') {
			if (c != '\r') {
				line.append((char) c);
			}
		}
		// A last line with no line feed is still returned; a lone carriage return before the end
		// also gives null, since it adds nothing to the line.
		if (c < 0 && line.length() == 0) {
			return null;
		}
		return line.toString();
	}
}
