/*
 * Implements SMS connections over a pluggable transport: openConnection parses the address into
 * number and port, decides client or server, and opens a datagram or comm transport that then
 * carries every send, receive, listener and segment count. Messages travel as one encoding byte
 * followed by the payload, built by encode on send and taken apart in receive. Only a server, one
 * without a number, can receive or register a listener, and every operation after close fails with
 * an IOException.
 */
package com.sun.midp.io.j2me.sms;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.Date;

import javax.microedition.io.Connection;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

import com.sun.midp.Configuration;

/**
 * The sms: protocol: a client sms://+number[:port] or a server sms://:port.
 * The transport is the one that the setting sms.transport names: datagram
 * (the default) or comm.
 */
public class Protocol implements MessageConnection, ConnectionImplementation {

    /** The number of a client connection, null for a server. */
    String host;

    /**
     * The text after the colon that follows the number, null when there is none.
     */
    String port;

    private TransportImpl transport;

    private boolean closed;

    public Connection openConnection(String name, int mode, boolean timeouts)
        throws IOException {
        // The search starts after //, so "//+123:5000" gives number +123 and port 5000, and
        // "//:5000" gives an empty number, which makes a server; an empty number with no port is
        // refused.
        int colon = name.indexOf(':', 2);
        host = colon < 0 ? name.substring(2) : name.substring(2, colon);
        port = colon < 0 ? null : name.substring(colon + 1);
        if (!name.startsWith("//") || host.length() == 0 && (port == null || port.length() == 0)) {
            throw new IllegalArgumentException("sms:" + name);
        }
        if (host.length() == 0) {
            host = null;
        }
        // Any value other than comm, including an unset setting, picks the datagram transport.
        boolean comm = Configuration.getPropertyDefault("sms.transport", "datagram").equals("comm");
        transport = comm ? new CommImpl() : new DatagramImpl();
        transport.open(this);
        return this;
    }

    public Message newMessage(String type) {
        // A client's messages default to its own address with the port kept; a server's have none
        // and must be given one before send.
        return newMessage(type, host == null ? null
                          : "sms://" + host + (port == null ? "" : ":" + port));
    }

    public Message newMessage(String type, String address) {
        MessageObject message;
        if (TEXT_MESSAGE.equals(type)) {
            message = new TextObject();
        } else if (BINARY_MESSAGE.equals(type)) {
            message = new BinaryObject();
        } else {
            throw new IllegalArgumentException("message type " + type);
        }
        message.address = address;
        return message;
    }

    public void send(Message message) throws IOException {
        ensureOpen();
        String address = message.getAddress();
        if (address == null || !address.startsWith("sms://")) {
            throw new IllegalArgumentException("address " + address);
        }
        // Zero segments is taken as too long to send.
        if (numberOfSegments(message) == 0) {
            throw new IllegalArgumentException("the message is too long");
        }
        int colon = address.indexOf(':', 6);
        transport.send(colon < 0 ? address.substring(6) : address.substring(6, colon),
                       colon < 0 ? null : address.substring(colon + 1), encode(message));
    }

    public Message receive() throws IOException {
        ensureOpen();
        if (host != null) {
            throw new IOException("receive on a client connection");
        }
        TransportMessage received = transport.receive();
        // A null from the transport means the connection was closed while waiting.
        if (received == null) {
            throw new InterruptedIOException("the connection was closed");
        }
        byte[] data = received.data;
        byte[] payload = Arrays.copyOfRange(data, 1, data.length);
        MessageObject message;
        // The first byte picks the decoding: 2 is binary, 0 is GSM 7-bit decoded back to bytes,
        // and anything else is taken as already UCS-2.
        if (data[0] == 2) {
            message = new BinaryObject();
            ((BinaryObject) message).data = payload;
        } else {
            message = new TextObject();
            ((TextObject) message).text =
                TextEncoder.toString(data[0] == 0 ? TextEncoder.decode(payload) : payload);
        }
        // The sender's address carries no port, and the timestamp is the transport's time stamp
        // read as milliseconds since the epoch by Date.
        message.address = "sms://" + received.host;
        message.timestamp = new Date(received.timeStamp);
        return message;
    }

    public void setMessageListener(MessageListener listener) throws IOException {
        ensureOpen();
        if (host != null) {
            throw new IOException("a listener on a client connection");
        }
        transport.setMessageListener(this, listener, "sms://:" + port);
    }

    public int numberOfSegments(Message message) {
        return transport.numberOfSegments(message);
    }

    public void close() throws IOException {
        if (!closed) {
            closed = true;
            transport.close();
        }
    }

    private void ensureOpen() throws IOException {
        if (closed) {
            throw new IOException("the connection is closed");
        }
    }

    /**
     * The payload as it is sent: its encoding (0 GSM 7-bit, 1 UCS-2, 2
     * binary), then its bytes.
     */
    static byte[] encode(Message message) {
        byte[] payload;
        int encoding = 2;
        if (message instanceof TextMessage) {
            String text = ((TextMessage) message).getPayloadText();
            // A null text is sent as empty; encode returns null when the text cannot go as GSM
            // 7-bit, and then the bytes go unchanged under encoding 1.
            payload = TextEncoder.toByteArray(text == null ? "" : text);
            byte[] gsm = TextEncoder.encode(payload);
            encoding = gsm == null ? 1 : 0;
            payload = gsm == null ? payload : gsm;
        } else {
            payload = ((BinaryMessage) message).getPayloadData();
            payload = payload == null ? new byte[0] : payload;
        }
        // One byte longer than the payload for the encoding in front; a binary {7, 8} becomes {2,
        // 7, 8}.
        byte[] bytes = new byte[payload.length + 1];
        bytes[0] = (byte) encoding;
        System.arraycopy(payload, 0, bytes, 1, payload.length);
        return bytes;
    }

    /** A message: its address and when it was sent. */
    static class MessageObject implements Message {
        String address;

        Date timestamp;

        public String getAddress() {
            return address;
        }

        public Date getTimestamp() {
            return timestamp;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    static class TextObject extends MessageObject implements TextMessage {
        String text;

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }

    static class BinaryObject extends MessageObject implements BinaryMessage {
        byte[] data;

        public byte[] getPayloadData() {
            return data;
        }

        public void setPayloadData(byte[] data) {
            this.data = data;
        }
    }
}
