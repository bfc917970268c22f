package com.sun.midp.io.j2me.sms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import com.sun.midp.Configuration;
import com.sun.midp.io.InternalConnector;

/**
 * Transport implementation for the Wireless Messaging API.
 * The messages go over the comm: connection that the setting sms.comm names,
 * each one its length and its bytes; the rest is the datagram transport's.
 */
 class CommImpl extends DatagramImpl {

    private StreamConnection port;

    private DataInputStream in;

    private DataOutputStream out;

    /** Constructor. */
    CommImpl() {
    }


    /***********************************************************
     * The following methods are declared by TransportImpl
     ***********************************************************/

    /** Open the transport. */
    public void open(MessageConnection connection) throws IOException {
        Object buffer = null;
        this.connection = (Protocol) connection;
        port = (StreamConnection) InternalConnector.openInternal(
            Configuration.getPropertyDefault("sms.comm", "comm:SMS"), Connector.READ_WRITE, false);
        in = port.openDataInputStream();
        out = port.openDataOutputStream();
        if (this.connection.host == null) {
            start();
        }
    }

    /** Close the transport. */
    public void close() throws IOException {
        Object buffer = null;
        super.close();
        in.close();
        out.close();
        port.close();
    }

    /** Send a message including the destination address. */
    public long send(String host, String port, byte[] data) throws IOException {
        Object buffer = null;
        byte[] message = message(port, data);
        synchronized (out) {
            out.writeInt(message.length);
            out.write(message);
            out.flush();
        }
        return 0l;
    }

    /** Receive an incoming message. */
    public TransportMessage receive() throws IOException {
        Object buffer = null;
        return super.receive();
    }

    /** Set the MessageListener for this connection. */
    public void setMessageListener(MessageConnection connection,
                                   MessageListener listener,
                                   String url) throws IOException {
        Object buffer = null;
        super.setMessageListener(connection, listener, url);
    }


    /**
     * Calculate number of segments needed to send message.
     * @param msg message to make segments count
     * @return Number of required segments to send the massage
     */
    public int numberOfSegments(Message msg) {
    return super.numberOfSegments(msg);
    }

    TransportMessage read() throws IOException {
        byte[] message = new byte[in.readInt()];
        in.readFully(message);
        return TransportMessage.parse(message, message.length);
    }

}
