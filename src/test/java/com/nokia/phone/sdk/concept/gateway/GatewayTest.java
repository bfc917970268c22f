/*
 * Checks the gateway from both ends: a request's parameters must read back through the packing
 * protocol in the order and types they were added, and a live host process must answer a create
 * call and later push an endOfMedia event. The second test needs the host process running, so it
 * calls startHost first, which sets gateway.port before MirrorSocketClient is first used. Both
 * tests use the same RequestPacket setTarget and addParam sequence to build each call.
 */
package com.nokia.phone.sdk.concept.gateway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class GatewayTest {

    /**
     * Written and read only inside the synchronized startHost. It is set last, so a start that
     * fails before the end is tried again on the next call.
     */
    private static boolean hostStarted;

    /** Starts the host stand-in of stubs/ once, on a free port that gateway.port names. */
    public static synchronized void startHost() throws Exception {
        if (hostStarted) {
            return;
        }
        // Binding port 0 makes the system pick a free port. The probe is closed at once so that
        // the child process can bind the same number.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        Process host = new ProcessBuilder("java", "stubs/HostStub.java", String.valueOf(port))
            .redirectErrorStream(true).start();
        // Kills the child process when the test JVM exits; without this hook the host would
        // outlive the test run.
        Runtime.getRuntime().addShutdownHook(new Thread(host::destroy));
        BufferedReader log = new BufferedReader(new InputStreamReader(host.getInputStream()));
        // readLine blocks until the host prints its first line, so the port is listening before
        // any test connects.
        assertTrue(log.readLine().startsWith("host stand-in listening"));
        // Keeps reading the merged output after the first line, so the child never stalls on a
        // full pipe. Each line is thrown away.
        new Thread(() -> log.lines().forEach(line -> { })).start();
        System.setProperty("gateway.port", String.valueOf(port));
        hostStarted = true;
    }

    @Test
    public void everyTypeReadsBackAndPacketsDeliverTheirBytes() throws Exception {
        RequestPacket request = new RequestPacket();
        request.setTarget("Player", "create");
        // One value of each supported type, including a non-ASCII string and a null inside a
        // String array. The reads below must follow this exact order, since each read takes the
        // next value in the packet.
        Object[] params = {Boolean.TRUE, Byte.valueOf((byte) -1), Short.valueOf((short) 300), 7,
                           'x', 1L << 40, "s\u00e9", new byte[] {1, 2},
                           new short[] {3}, new int[] {4, 5}, new char[] {'c'}, new long[] {6},
                           new String[] {"a", null}};
        for (Object o : params) {
            request.addParam(o);
        }
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        // The 8-byte buffer is much smaller than the packet, so writeTo's output passes through it
        // in many pieces. writeTo reports success as a boolean rather than by throwing.
        assertTrue(request.writeTo(new DataOutputStream(new BufferedOutputStream(sink, 8))));

        MirrorProtocol mp = InstanceDealer.getPackingProtocol();
        assertTrue(mp.isPacking());
        // The bytes that writeTo produced are fed straight back in, so this proves writeTo emits
        // exactly the packet the protocol can read.
        mp.initInputPacket(sink.toByteArray());
        assertTrue(mp.readBoolean());
        assertEquals(-1, mp.readByte());
        assertEquals(300, mp.readShort());
        assertEquals(7, mp.readInt());
        assertEquals('x', mp.readChar());
        assertEquals(1L << 40, mp.readLong());
        assertEquals("s\u00e9", mp.readString());
        assertArrayEquals(new byte[] {1, 2}, mp.readByteArray());
        assertArrayEquals(new short[] {3}, mp.readShortArray());
        assertArrayEquals(new int[] {4, 5}, mp.readIntArray());
        assertArrayEquals(new char[] {'c'}, mp.readCharArray());
        assertArrayEquals(new long[] {6}, mp.readLongArray());
        assertArrayEquals(new String[] {"a", null}, mp.readStringArray());

        // A directly constructed protocol must also round-trip its own output. Here a null long
        // array and a null string must come back as null, not as empty values.
        MirrorProtocol plain = new MirrorProtocol();
        plain.initOutputPacket("Sound", "play");
        plain.writeInt(9);
        plain.writeLongArray(null);
        plain.writeString(null);
        plain.initInputPacket(plain.getOutputPacket());
        assertEquals(9, plain.readInt());
        assertNull(plain.readLongArray());
        assertNull(plain.readString());

        OutputStream broken = new OutputStream() {
            public void write(int b) throws java.io.IOException {
                throw new java.io.IOException("broken");
            }
        };
        // This stream throws on every write, and writeTo is expected to return false rather than
        // let the IOException escape.
        assertFalse(request.writeTo(new DataOutputStream(new BufferedOutputStream(broken, 4))));
    }

    @Test
    public void theHostAnswersCallsAndSendsEvents() throws Exception {
        startHost();
        MirrorSocketClient client = MirrorSocketClient.getInstance();
        RequestPacket create = new RequestPacket();
        create.setTarget("Sound", "create");
        create.addParam(Long.valueOf(50));
        MirrorProtocol reply = InstanceDealer.getPackingProtocol();
        // The reply to create carries the new player's id as its first int. With the host started
        // above, the Long 50 becomes the content's length in milliseconds.
        reply.initInputPacket(client.sendInvocation(create));
        int id = reply.readInt();

        BlockingQueue<String> events = new ArrayBlockingQueue<String>(1);
        RequestPacket play = new RequestPacket();
        play.setTarget("Sound", "play");
        play.addParam(Integer.valueOf(id));
        // reserve and release surround the call that registers the handler. The event reaches the
        // handler later, on another thread, after the send has returned.
        client.reserve();
        client.sendInvocation(play, (MMAEventHandler) (uid, type, data) -> events.add(uid + " " + type));
        client.release();
        // The event is expected about 50 ms after play, the length given at create. It is
        // formatted as the uid, a space and the type; poll gives up after 5 seconds and then
        // returns null, failing the test.
        assertEquals(id + " endOfMedia", events.poll(5, TimeUnit.SECONDS));
    }
}
