/*
 * Tests Players made through Manager from generated WAV data: states, duration, volume, stop time,
 * loops and listener events are checked against the host, and CommonDataSource's reading, seeking
 * and refusals are checked directly. Events arrive through a queue that expect drains in order,
 * waiting up to five seconds for each.
 */
package com.nokia.mmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.StopTimeControl;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.media.protocol.SourceStream;

import org.junit.Test;

import com.nokia.mmedia.protocol.CommonDataSource;
import com.nokia.phone.sdk.concept.gateway.GatewayTest;

public class SimulatorPlayerTest {

    /** A WAV of 8000 one-byte samples a second that lasts the given milliseconds. */
    public static byte[] wav(int millis) {
        // A 44-byte header then 8 data bytes per millisecond, so wav(10) is 124 bytes long.
        ByteBuffer b = ByteBuffer.allocate(44 + millis * 8).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        b.put("RIFF".getBytes()).putInt(36 + millis * 8).put("WAVEfmt ".getBytes()).putInt(16);
        // PCM format 1, one channel, 8000 samples and 8000 bytes a second, and one-byte blocks of
        // 8-bit samples.
        b.putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1);
        b.putShort((short) 8).put("data".getBytes()).putInt(millis * 8);
        return b.array();
    }

    private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

    private Player player(int millis) throws Exception {
        GatewayTest.startHost();
        Player p = Manager.createPlayer(new ByteArrayInputStream(wav(millis)), "audio/x-wav");
        p.addPlayerListener((player, event, data) -> events.add(event));
        return p;
    }

    private void expect(String... names) throws InterruptedException {
        for (String name : names) {
            assertEquals(name, events.poll(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void playsToTheEndAndCloses() throws Exception {
        Player p = player(300);
        try {
            p.setLoopCount(0);
            fail("loop count 0");
        } catch (IllegalArgumentException e) {
        }
        p.start();
        assertEquals(Player.STARTED, p.getState());
        // Duration is in microseconds: 300 ms is 300000.
        assertEquals(300000, p.getDuration());
        VolumeControl volume = (VolumeControl) p.getControl("javax.microedition.media.control.VolumeControl");
        // 150 comes back as 100 and 40 as 40; the expected events show one VOLUME_CHANGED for the
        // two calls.
        assertEquals(100, volume.setLevel(150));
        assertEquals(40, volume.setLevel(40));
        expect(PlayerListener.STARTED, PlayerListener.VOLUME_CHANGED, PlayerListener.END_OF_MEDIA);
        // At end of media the player falls back to PREFETCHED, with media time at the full
        // duration.
        assertEquals(Player.PREFETCHED, p.getState());
        assertEquals(300000, p.getMediaTime());
        p.close();
        expect(PlayerListener.CLOSED);
        try {
            p.getMediaTime();
            fail("used after close");
        } catch (IllegalStateException e) {
        }
    }

    @Test
    public void stopsAtTheStopTimeAndLoops() throws Exception {
        Player p = player(2000);
        p.realize();
        // Looked up here by the short interface name.
        StopTimeControl stop = (StopTimeControl) p.getControl("StopTimeControl");
        assertEquals(StopTimeControl.RESET, stop.getStopTime());
        // 200000 microseconds is 200 ms into a 2000 ms clip, so STOPPED_AT_TIME comes long before
        // the end.
        stop.setStopTime(200000);
        p.start();
        try {
            // A stop time cannot change while started.
            stop.setStopTime(300000);
            fail("stop time set while started");
        } catch (IllegalStateException e) {
        }
        expect(PlayerListener.STARTED, PlayerListener.STOPPED_AT_TIME);
        assertEquals(200000, p.getMediaTime());

        Player looping = player(100);
        looping.setLoopCount(2);
        looping.start();
        // A loop count of 2 gives one END_OF_MEDIA per pass.
        expect(PlayerListener.STARTED, PlayerListener.END_OF_MEDIA, PlayerListener.END_OF_MEDIA);
        assertEquals(Player.PREFETCHED, looping.getState());
    }

    @Test
    public void dataSourceReadsSeeksAndRefusesWhatIsNotSupported() throws Exception {
        CommonDataSource source = new CommonDataSource();
        source.setInputStream(new ByteArrayInputStream(wav(10)));
        source.connect();
        SourceStream stream = source.getStreams()[0];
        // CommonDataSource is its own single stream.
        assertSame(source, stream);
        assertEquals(124, stream.getContentLength());
        // From offset 100 of the 124 bytes only 24 remain, then read returns -1; 10 ms is 10000
        // microseconds.
        assertEquals(100, stream.seek(100));
        assertEquals(24, stream.read(new byte[64], 0, 64));
        assertEquals(-1, stream.read(new byte[64], 0, 64));
        assertEquals(10000, source.getDuration());

        CommonDataSource device = new CommonDataSource();
        device.setLocator(Manager.TONE_DEVICE_LOCATOR);
        device.connect();
        assertEquals("audio/x-tone-seq", device.getContentType());
        assertEquals(-1, device.getContentLength());
        // The tone device has no bytes or length, which createPlayer turns into an empty array.
        assertNull(device.toByteArray());
        try {
            Manager.createPlayer("rtsp://host/clip");
            fail("rtsp");
        } catch (MediaException e) {
        }
        try {
            Manager.createPlayer(new ByteArrayInputStream(new byte[1]), "text/plain");
            fail("text/plain");
        } catch (MediaException e) {
        }
    }
}
