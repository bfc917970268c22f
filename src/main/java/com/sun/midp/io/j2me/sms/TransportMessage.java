package com.sun.midp.io.j2me.sms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Helper wrapper for a message passed through the transport.
 */
  public class TransportMessage {
	/** The sender's number, the port it goes to, when it was sent, and its payload. */
	String host;
	String port;
	long timeStamp;
	byte[] data;

	TransportMessage(String host, String port, long timeStamp, byte[] data) {
		this.host = host;
		this.port = port;
		this.timeStamp = timeStamp;
		this.data = data;
	}

	/** The message as the transports carry it. */
	byte[] toBytes() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(host);
		out.writeUTF(port);
		out.writeLong(timeStamp);
		out.write(data);
		return bytes.toByteArray();
	}

	static TransportMessage parse(byte[] bytes, int length) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes, 0, length));
		return new TransportMessage(in.readUTF(), in.readUTF(), in.readLong(), in.readAllBytes());
	}
}
