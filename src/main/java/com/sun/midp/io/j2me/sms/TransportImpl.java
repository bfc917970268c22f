package com.sun.midp.io.j2me.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

/**
 * Transport interface for the Wireless Messaging API.
 */
public interface TransportImpl {

    /** Open the transport. */
    public void open(MessageConnection connection) throws IOException;

    /** Close the transport. */
    public void close() throws IOException;

    /** Send a message including the destination address. */
    public long send(String host, String port, byte[] data) throws IOException;

    /** Receive an incoming message. */
    public TransportMessage receive() throws IOException;

    /** Set the MessageListener for this connection. */
    public void setMessageListener(MessageConnection connection,
                                   MessageListener listener,
                                   String url) throws IOException;


    /**
     * Calculate number of segments needed to send message.
     * @param msg message to make segments count
     * @return Number of required segments to send the massage
     */
    public int numberOfSegments(Message msg);

}
