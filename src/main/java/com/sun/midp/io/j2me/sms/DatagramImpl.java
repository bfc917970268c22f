package com.sun.midp.io.j2me.sms;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import com.sun.midp.Configuration;

/**
 * Datagram transport implementation for the Wireless Messaging API.
 * Each message is a UDP datagram to the host and port that the settings
 * sms.host and sms.port name; a server connection receives on sms.receivePort.
 */
public class DatagramImpl implements TransportImpl {

    /** The connection served. */
    Protocol connection;

    private DatagramSocket socket;

    /** The messages for the connection's port that were not received yet. */
    private Vector queue = new Vector();

    private MessageListener listener;

    private boolean closed;

    /** Constructor. */
    public DatagramImpl() {
    }


    /***********************************************************
     * The following methods are declared by TransportImpl
     ***********************************************************/

    /** Open the transport. */
    public void open(MessageConnection connection) throws IOException {
        Object buffer = null;
        this.connection = (Protocol) connection;
        if (this.connection.host != null) {
            socket = new DatagramSocket();
        } else {
            socket = new DatagramSocket(Integer.parseInt(
                Configuration.getPropertyDefault("sms.receivePort", "54300")));
            start();
        }
    }

    /** Close the transport. */
    public void close() throws IOException {
        Object buffer = null;
        closed = true;
        if (socket != null) {
            socket.close();
        }
        synchronized (queue) {
            queue.notifyAll();
        }
    }

    /** Send a message including the destination address. */
    public long send(String host, String port, byte[] data) throws IOException {
        Object buffer = null;
        byte[] message = message(port, data);
        socket.send(new DatagramPacket(message, message.length,
            InetAddress.getByName(Configuration.getPropertyDefault("sms.host", "localhost")),
            Integer.parseInt(Configuration.getPropertyDefault("sms.port", "54300"))));
        return 0l;
    }

    /** Receive an incoming message. */
    public TransportMessage receive() throws IOException {
        Object buffer = null;
        synchronized (queue) {
            while (queue.isEmpty() && !closed) {
                try {
                    queue.wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
            if (queue.isEmpty()) {
                return null;
            }
            return (TransportMessage) queue.remove(0);
        }
    }

    /** Set the MessageListener for this connection. */
    public void setMessageListener(MessageConnection connection,
                                   MessageListener listener,
                                   String url) throws IOException {
        Object buffer = null;
        this.listener = listener;
    }


    /**
     * Calculate number of segments needed to send message.
     * A part holds 140 bytes, less the user data header when the address
     * names a port or the message is split; at most 3 parts.
     * @param msg message to make segments count
     * @return Number of required segments to send the massage
     */
    public int numberOfSegments(Message msg) {
    byte[] payload = Protocol.encode(msg);
    String address = msg.getAddress();
    boolean ported = address != null && address.indexOf(':', 6) > 0;
    for (int parts = 1; parts <= 3; parts++) {
        int header = (ported ? 6 : 0) + (parts > 1 ? 5 : 0);
        int room = 140 - (header > 0 ? header + 1 : 0);
        room = payload[0] == 0 ? room * 8 / 7 : payload[0] == 1 ? room / 2 * 2 : room;
        if (payload.length - 1 <= parts * room) {
            return parts;
        }
    }
    return 0;
    }

    /** The bytes of a message from this program's number to the port. */
    static byte[] message(String port, byte[] data) throws IOException {
        return new TransportMessage(Configuration.getPropertyDefault("sms.address", "+5550000"),
            port == null ? "" : port, System.currentTimeMillis(), data).toBytes();
    }

    /** Reads the next message that the transport carries. */
    TransportMessage read() throws IOException {
        DatagramPacket packet = new DatagramPacket(new byte[65536], 65536);
        socket.receive(packet);
        return TransportMessage.parse(packet.getData(), packet.getLength());
    }

    /**
     * Starts the thread that queues the messages for the connection's port,
     * and tells the listener of each.
     */
    void start() {
        Thread reader = new Thread() {
            public void run() {
                try {
                    while (true) {
                        TransportMessage message = read();
                        if (message.port.equals(connection.port)) {
                            synchronized (queue) {
                                queue.addElement(message);
                                queue.notifyAll();
                            }
                            if (listener != null) {
                                listener.notifyIncomingMessage(connection);
                            }
                        }
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
    }

}
