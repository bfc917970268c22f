package com.nokia.phone.sdk.concept.gateway;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Hashtable;

import com.sun.midp.Configuration;

/**
 * The connection to the host program, at the address and port that the settings gateway.host and
 * gateway.port name. A call goes out as its number, whether it waits for a reply, the packet's
 * length and the packet; the host sends back the call's number, a length and a packet, once as the
 * reply to a waiting call, and any number of times as the events of a call that gave a handler.
 */
public class MirrorSocketClient {

        private static MirrorSocketClient instance;

        private DataOutputStream out;

        private DataInputStream in;

        /** The thread that holds the client, and how many times it reserved it. */
        private Thread owner;

        private int holds;

        private int lastCall;

        /** The replies that came, and the event handlers, by call number. */
        private Hashtable replies = new Hashtable();

        private Hashtable handlers = new Hashtable();
        
        public void reserve()
        {
            synchronized (this) {
                while (owner != null && owner != Thread.currentThread()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e.toString());
                    }
                }
                owner = Thread.currentThread();
                holds++;
            }
        }
        
        public void release()
        {
            synchronized (this) {
                if (owner == Thread.currentThread() && --holds == 0) {
                    owner = null;
                    notifyAll();
                }
            }
        }
        
        /**
         * static synchronized locks the class object, while the instance methods lock the
         * instance, so the two do not exclude each other.
         */
        public static synchronized MirrorSocketClient getInstance()
        {
            if (instance == null) {
                String host = Configuration.getPropertyDefault("gateway.host", "localhost");
                String port = Configuration.getPropertyDefault("gateway.port", "7007");
                try {
                    Socket socket = new Socket(host, Integer.parseInt(port));
                    MirrorSocketClient client = new MirrorSocketClient();
                    client.out = new DataOutputStream(
                        new BufferedOutputStream(socket.getOutputStream(), 4096));
                    client.in = new DataInputStream(socket.getInputStream());
                    Thread reader = new Thread(client::readReplies, "host replies");
                    reader.setDaemon(true);
                    reader.start();
                    instance = client;
                } catch (IOException e) {
                    throw new IllegalStateException("no host at " + host + ":" + port + ": " + e);
                }
            }
            return instance;
        }
        
        public synchronized byte[] sendInvocation( byte[] request)
        {
            return call(request, null);
        }
        
        public synchronized byte[] sendInvocation( RequestPacket request)
        {
            return call(bytes(request), null);
        }
        
        public synchronized void sendInvocation( RequestPacket request, Object handler)
        {
            call(bytes(request), (MMAEventHandler) handler);
        }

        private static byte[] bytes(RequestPacket request)
        {
            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            request.writeTo(new DataOutputStream(packet));
            return packet.toByteArray();
        }

        /**
         * Sends a call, and waits for its reply unless a handler takes its events.
         */
        private synchronized byte[] call(byte[] packet, MMAEventHandler handler)
        {
            reserve();
            try {
                Integer call = Integer.valueOf(++lastCall);
                if (handler != null) {
                    handlers.put(call, handler);
                }
                out.writeInt(call.intValue());
                out.writeBoolean(handler == null);
                out.writeInt(packet.length);
                out.write(packet);
                out.flush();
                if (handler != null) {
                    return null;
                }
                while (!replies.containsKey(call)) {
                    if (in == null) {
                        throw new IllegalStateException("the host closed the connection");
                    }
                    wait();
                }
                return (byte[]) replies.remove(call);
            } catch (IOException | RuntimeException | InterruptedException e) {
                throw new IllegalStateException("call to the host failed: " + e);
            } finally {
                release();
            }
        }

        /**
         * Takes what the host sends: replies for the waiting calls, events for the handlers, each
         * event on a thread of its own so that the handler may call the host again.
         */
        private void readReplies()
        {
            try {
                while (true) {
                    Integer call = Integer.valueOf(in.readInt());
                    byte[] packet = new byte[in.readInt()];
                    in.readFully(packet);
                    final MMAEventHandler handler = (MMAEventHandler) handlers.get(call);
                    if (handler == null) {
                        synchronized (this) {
                            replies.put(call, packet);
                            notifyAll();
                        }
                        continue;
                    }
                    final MirrorProtocol mp = InstanceDealer.getPackingProtocol();
                    mp.initInputPacket(packet);
                    new Thread() {
                        public void run() {
                            handler.mmaEvent(mp.readInt(), mp.readString(), mp.readString());
                        }
                    }.start();
                }
            } catch (IOException e) {
                synchronized (this) {
                    in = null;
                    notifyAll();
                }
            }
        }
    }
