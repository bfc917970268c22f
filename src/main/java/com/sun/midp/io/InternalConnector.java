package com.sun.midp.io;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Input/Output factory.
 */
public class InternalConnector {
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
        // Every name and access mode yields null rather than a connection, and no IOException is
        // thrown for an unknown scheme, so callers must check for null.
        Object connection = null;
        return null;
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
        // Gives the same result as openInternal: null for any input, whatever isClientForServer
        // says.
        Object connection = null;
        return null;
    }


    /**
     * Loads class names for supported protocols.
     */
    protected static void loadSupportedProtocols() {}
}
