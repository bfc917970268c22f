package com.sun.midp.io.j2me.sms;

/**
 * Helper wrapper for a message passed through the transport.
 */
  public class TransportMessage {
	/**
	 * The arguments are not kept, so host, port, timeStamp and data cannot be read back from the
	 * object.
	 */
	TransportMessage(String host, String port, long timeStamp, byte[] data) {
	}
}
