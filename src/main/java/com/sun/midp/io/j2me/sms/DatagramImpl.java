package com.sun.midp.io.j2me.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

/**
 * Datagram transport implementation for the Wireless Messaging API.
 */
public class DatagramImpl implements TransportImpl {

    /** Constructor. */
    public DatagramImpl() {
    }


    /***********************************************************
     * The following methods are declared by TransportImpl
     ***********************************************************/

    /** Open the transport. */
    public void open(MessageConnection connection) throws IOException {
        // Opens nothing and keeps no reference to the connection. No IOException is raised.
        Object buffer = null;
    }

    /** Close the transport. */
    public void close() throws IOException {
        // Returns normally even if open was never called, or on a second close.
        Object buffer = null;
    }

    /** Send a message including the destination address. */
    public long send(String host, String port, byte[] data) throws IOException {
        Object buffer = null;
        // Sends nothing and reports 0. Null host, port or data are not rejected.
        return 0l;
    }

    /** Receive an incoming message. */
    public TransportMessage receive() throws IOException {
        Object buffer = null;
        // Does not block for a datagram and returns null, so callers must check the result.
        return null;
    }

    /** Set the MessageListener for this connection. */
    public void setMessageListener(MessageConnection connection,
                                   MessageListener listener,
                                   String url) throws IOException {
        // The listener and url are dropped, so no notification follows.
        Object buffer = null;
    }


    /**
     * Calculate number of segments needed to send message.
     * @param msg message to make segments count
     * @return Number of required segments to send the massage
     */
    public int numberOfSegments(Message msg) {
    // Every message, null included, counts as 0 segments.
    return 0;
    }

}
