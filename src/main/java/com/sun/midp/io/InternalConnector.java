package com.sun.midp.io;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;

import org.microemu.microedition.io.ConnectionImplementation;

/**
 * Input/Output factory.
 */
public class InternalConnector {
    /** The packages that hold a Protocol class for each scheme, in search order. */
    private static String[] protocolPackages;
    /**
     * Open a stream connection.
     *
     * @param name URL of the connection
     * @param access how the stream will be used
     * @param isClientForServer true if the client side of the connection
     *                              is also a server
     * @return A class that implements the connection type
     * @exception IOException is thrown if the target can not be opened
     */
    public static Connection openInternal(String name, int access,
                                          boolean isClientForServer)
        throws IOException {
        Object connection = null;
        int colon = name.indexOf(':');
        if (colon < 1 || access < Connector.READ || access > Connector.READ_WRITE) {
            throw new IllegalArgumentException(name);
        }
        String scheme = name.substring(0, colon);
        loadSupportedProtocols();
        for (int i = 0; i < protocolPackages.length; i++) {
            Class c;
            try {
                c = Class.forName(protocolPackages[i] + scheme + ".Protocol");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ConnectionImplementation protocol =
                    (ConnectionImplementation) c.getDeclaredConstructor().newInstance();
                return protocol.openConnection(name.substring(colon + 1), access,
                                                 isClientForServer);
            } catch (ReflectiveOperationException e) {
                throw new IOException(e.toString());
            }
        }
        throw new ConnectionNotFoundException("no protocol for " + name);
    }

    /**
     * Open a stream connection.
     *
     * @param name URL of the connection
     * @param access how the stream will be used
     * @param isClientForServer true if the client side of the connection
     *                              is also a server
     * @return A class that implements the connection type
     * @exception IOException is thrown if the target can not be opened
     */
    public static Connection open(String name, int access,
                                  boolean isClientForServer)
        throws IOException {
        Object connection = null;
        return openInternal(name, access, isClientForServer);
    }


    /**
     * Loads class names for supported protocols.
     */
    protected static void loadSupportedProtocols() {
        if (protocolPackages == null) {
            protocolPackages = new String[] {"com.sun.midp.io.j2me.", "com.sun.cldc.io.j2me."};
        }
    }
}
