package com.sun.cldc.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * One object serves as both DataInput and DataOutput, so a subclass gets reading and writing
 * through a single type.
 */
abstract public class GeneralBase implements DataInput, DataOutput {

	public void write(int b) throws IOException {
	}

	public void write(byte[] b, int off, int len) throws IOException {
	}

	/**
	 * Final, so subclasses cannot change it and must override the three-argument write instead.
	 */
	public final void write(byte[] b) throws IOException {
	}

	public void writeBoolean(boolean v) throws IOException {
	}

	public void writeByte(int v) throws IOException {
	}

	public void writeShort(int v) throws IOException {
	}

	public void writeChar(int v) throws IOException {
	}

	public void writeInt(int v) throws IOException {
	}

	public void writeLong(long v) throws IOException {
	}

	public void writeBytes(String s) throws IOException {
	}

	public void writeChars(String s) throws IOException {
	}

	public void writeUTF(String s) throws IOException {
	}

	/**
	 * The static form writes to any DataOutput and returns an int. The instance writeUTF takes
	 * only the string.
	 */
	public static int writeUTF(String s, DataOutput out) throws IOException {
		return 0;
	}
	
	public void flush() throws IOException {
	}

	public void close() throws IOException {
	}

	public int read() throws IOException {
		return 0;
	}

	public long skip(long n) throws IOException {
		return 0;
	}

	public void readFully(byte[] b) throws IOException {
	}

	public void readFully(byte[] b, int off, int len) throws IOException {
	}

	public int skipBytes(int n) throws IOException {
		return 0;
	}

	public boolean readBoolean() throws IOException {
		return false;
	}

	public byte readByte() throws IOException {
		return 0;
	}

	public int readUnsignedByte() throws IOException {
		return 0;
	}

	public short readShort() throws IOException {
		return 0;
	}

	public int readUnsignedShort() throws IOException {
		return 0;
	}

	public char readChar() throws IOException {
		return ' ';
	}

	public int readInt() throws IOException {
		return 0;
	}

	public long readLong() throws IOException {
		return 0;
	}

	public String readUTF() throws IOException {
		return null;
	}

	public String readLine() throws IOException {
		return null;
	}
}
