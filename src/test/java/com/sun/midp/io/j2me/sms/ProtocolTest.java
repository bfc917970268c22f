/*
 * Checks the SMS connection: a client sends text and binary messages that a server connection in
 * the same JVM receives. The two are joined through the UDP port in sms.port and sms.receivePort,
 * and the server's listener signals each arrival. The second test checks segment counts and the
 * IllegalArgumentException or IOException that misuse must raise.
 */
package com.sun.midp.io.j2me.sms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.microedition.io.Connector;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.Test;

import com.sun.midp.io.InternalConnector;

public class ProtocolTest {

    private static MessageConnection open(String name) throws IOException {
        return (MessageConnection) InternalConnector.openInternal(name, Connector.READ_WRITE, false);
    }

    @Test
    public void sendsItselfTextAndBinaryMessages() throws Exception {
        // Picks a free UDP port the same way as for TCP: bind to 0, read the number, then release
        // it.
        DatagramSocket probe = new DatagramSocket(0);
        String port = String.valueOf(probe.getLocalPort());
        probe.close();
        // Sending and receiving on one port lets this process's client reach its own server.
        System.setProperty("sms.port", port);
        System.setProperty("sms.receivePort", port);
        MessageConnection server = open("sms://:5000");
        MessageConnection client = open("sms://+5551234:5000");
        final Semaphore notified = new Semaphore(0);
        // Releases one permit per arrival, so each tryAcquire waits for exactly one message before
        // receive is called and cannot hang.
        server.setMessageListener(c -> notified.release());

        // The first text needs the GSM escape characters for € and [. The second text is lowercase
        // Greek, which the 7-bit alphabet lacks; the null encode result below confirms this for κ.
        String[] texts = {"5 \u20ac [ok]", "\u03ba\u03b1\u03bb\u03b7\u03bc\u03ad\u03c1\u03b1"};
        for (String text : texts) {
            TextMessage t = (TextMessage) client.newMessage(MessageConnection.TEXT_MESSAGE);
            t.setPayloadText(text);
            client.send(t);
            assertEquals(true, notified.tryAcquire(5, TimeUnit.SECONDS));
            TextMessage got = (TextMessage) server.receive();
            assertEquals(text, got.getPayloadText());
            // The sender address must be the same for every message, whatever number the client
            // dialled.
            assertEquals("sms://+5550000", got.getAddress());
        }
        BinaryMessage b = (BinaryMessage) client.newMessage(MessageConnection.BINARY_MESSAGE);
        b.setPayloadData(new byte[] {0, 1, (byte) 0xff});
        client.send(b);
        assertArrayEquals(new byte[] {0, 1, (byte) 0xff}, ((BinaryMessage) server.receive()).getPayloadData());
        client.close();
        server.close();
    }

    @Test
    public void countsSegmentsAndRefusesWhatTheApiRefuses() throws Exception {
        MessageConnection client = open("sms://+5551234");
        TextMessage t = (TextMessage) client.newMessage(MessageConnection.TEXT_MESSAGE);
        // Each case is {length, char, expected segments}. Plain text fits 160 chars in one segment
        // and 153 in each later one, so 161 needs 2 and 459 (3 × 153) needs 3. Greek fits 70 in
        // one segment. 0 means longer than three segments allow, as for 1000 plain chars or 202
        // Greek chars.
        int[][] cases = {{160, 'x', 1}, {161, 'x', 2}, {200, 'x', 2}, {459, 'x', 3}, {1000, 'x', 0},
                         {70, '\u03b1', 1}, {71, '\u03b1', 2}, {202, '\u03b1', 0}};
        for (int[] c : cases) {
            t.setPayloadText(new String(new char[c[0]]).replace('\0', (char) c[1]));
            assertEquals(c[0] + " of " + (char) c[1], c[2], client.numberOfSegments(t));
        }
        t.setAddress("sms://+5551234:16000");
        // A port in the address adds a header to each segment, so 153 plain chars, which fit one
        // segment above, now need 2.
        t.setPayloadText(new String(new char[153]).replace('\0', 'x'));
        assertEquals(2, client.numberOfSegments(t));
        BinaryMessage b = (BinaryMessage) client.newMessage(MessageConnection.BINARY_MESSAGE, "sms://+1");
        b.setPayloadData(new byte[403]);
        // 403 bytes is beyond the binary limit, so the count is 0, and send must reject the same
        // message with IllegalArgumentException.
        assertEquals(0, client.numberOfSegments(b));
        try {
            client.send(b);
            fail("too long");
        } catch (IllegalArgumentException e) {
        }
        try {
            client.newMessage("fax");
            fail("fax");
        } catch (IllegalArgumentException e) {
        }
        // A message with no address cannot be sent even on a connection that has a destination,
        // because send checks the message's own address.
        b.setAddress(null);
        try {
            client.send(b);
            fail("no address");
        } catch (IllegalArgumentException e) {
        }
        try {
            // Only a server connection, one opened without a number, may receive.
            client.receive();
            fail("receive on a client");
        } catch (IOException e) {
        }
        client.close();
        try {
            client.send(t);
            fail("closed");
        } catch (IOException e) {
        }
        // κ has no 7-bit form, so encode returns null. "{€}" uses escape characters and still
        // decodes back to the same text.
        assertNull(TextEncoder.encode(TextEncoder.toByteArray("\u03ba")));
        assertEquals("{\u20ac}", TextEncoder.toString(TextEncoder.decode(TextEncoder.encode(TextEncoder.toByteArray("{\u20ac}")))));
    }
}
