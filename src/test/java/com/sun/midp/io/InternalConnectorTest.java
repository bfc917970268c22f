/*
 * Checks InternalConnector.openInternal for three kinds of name. A socket name must connect and
 * echo, and a comm name must map to a file named by a comm.<port> property and honour its baudrate
 * option. Unknown schemes and bad names or modes must be refused with the exceptions shown.
 */
package com.sun.midp.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import javax.microedition.io.CommConnection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import org.junit.Test;

public class InternalConnectorTest {

    @Test
    public void socketWritesAndReadsBack() throws Exception {
        final ServerSocket server = new ServerSocket(0);
        // A one-shot peer thread: it accepts one connection, reads one line and answers with "echo
        // " before that line.
        new Thread() {
            public void run() {
                try (Socket s = server.accept()) {
                    String line = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
                    new PrintWriter(s.getOutputStream(), true).println("echo " + line);
                } catch (IOException e) {
                }
            }
        }.start();
        StreamConnection c = (StreamConnection) InternalConnector.openInternal(
            "socket://localhost:" + server.getLocalPort(), Connector.READ_WRITE, false);
        OutputStream out = c.openOutputStream();
        InputStream in = c.openInputStream();
        // The connection is closed before its streams are used. The test expects streams that are
        // already open to keep working after that.
        c.close();
        out.write("hi\n".getBytes());
        assertEquals("echo hi", new BufferedReader(new InputStreamReader(in)).readLine());
        in.close();
        out.close();
        server.close();
    }

    @Test
    public void commReadsAndWritesTheDeviceFile() throws Exception {
        File device = File.createTempFile("comm", ".dev");
        Files.write(device.toPath(), "from the port".getBytes());
        // The comm port name COM7 is looked up as the system property comm.COM7, which points the
        // connection at this temporary file.
        System.setProperty("comm.COM7", device.getPath());
        CommConnection c = (CommConnection) InternalConnector.openInternal(
            "comm:COM7;baudrate=19200", Connector.READ, false);
        assertEquals(19200, c.getBaudRate());
        InputStream in = c.openInputStream();
        byte[] b = new byte[64];
        // 13 is the length of "from the port"; the whole file comes back in one read, and then the
        // end is reported.
        assertEquals(13, in.read(b, 0, 64));
        assertEquals(-1, in.read());
        c.close();
        in.close();

        // Opened for WRITE, the file must end up holding only "written", so earlier content is not
        // kept.
        c = (CommConnection) InternalConnector.openInternal("comm:COM7", Connector.WRITE, false);
        OutputStream out = c.openOutputStream();
        out.write("written".getBytes());
        out.close();
        // Writing to the stream after it is closed must throw IOException.
        try {
            out.write(1);
            fail("write after close");
        } catch (IOException e) {
        }
        c.close();
        assertEquals("written", new String(Files.readAllBytes(device.toPath())));
        device.delete();
    }

    @Test
    public void refusesUnknownSchemesAndMalformedNames() throws Exception {
        try {
            // A well-formed name whose scheme has no handler raises ConnectionNotFoundException,
            // not IllegalArgumentException.
            InternalConnector.openInternal("nosuch://x", Connector.READ, false);
            fail("unknown scheme");
        } catch (ConnectionNotFoundException e) {
        }
        String[] names = {"no-scheme", "socket://localhost:1"};
        // "no-scheme" has no colon to split off a scheme. Mode 7 is none of READ (1), WRITE (2) or
        // READ_WRITE (3), even though the socket name itself is valid.
        int[] modes = {Connector.READ, 7};
        for (int i = 0; i < names.length; i++) {
            try {
                InternalConnector.openInternal(names[i], modes[i], false);
                fail(names[i]);
            } catch (IllegalArgumentException e) {
            }
        }
    }
}
