package com.sun.midp.io.j2me.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

/**
 * Transport implementation for the Wireless Messaging API.
 */
 class CommImpl implements TransportImpl {

    /** Constructor. */
    CommImpl() {
    }


    /***********************************************************
     * The following methods are declared by TransportImpl
     ***********************************************************/

    /** Open the transport. */
    public void open(MessageConnection connection) throws IOException {
        // The connection is not stored and nothing is opened. No IOException is raised.
        Object buffer = null;
    }

    /** Close the transport. */
    public void close() throws IOException {
        // Returns normally whether or not open was called, and on repeated calls.
        Object buffer = null;
    }

    /** Send a message including the destination address. */
    public long send(String host, String port, byte[] data) throws IOException {
        Object buffer = null;
        // Nothing is sent and 0 is reported. host, port and data are not checked, so null values
        // pass through.
        return 0l;
    }

    /** Receive an incoming message. */
    public TransportMessage receive() throws IOException {
        Object buffer = null;
        // Returns null at once instead of waiting, so callers must handle a null message.
        return null;
    }

    /** Set the MessageListener for this connection. */
    public void setMessageListener(MessageConnection connection,
                                   MessageListener listener,
                                   String url) throws IOException {
        // Neither the listener nor url is kept, so the listener is never called back.
        Object buffer = null;
    }


    /**
     * Calculate number of segments needed to send message.
     * @param msg message to make segments count
     * @return Number of required segments to send the massage
     */
    public int numberOfSegments(Message msg) {
    // Gives 0 for any message, null included.
    return 0;
    }

}
