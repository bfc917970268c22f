/*
 * Plays a tone and a WAV to their end through the host and checks the Sound state events, then
 * checks that a zero duration, a negative frequency, an unknown format and a negative loop count
 * are refused.
 */
package com.nokia.mid.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.nokia.mmedia.SimulatorPlayerTest;
import com.nokia.phone.sdk.concept.gateway.GatewayTest;

public class SoundTest {

    @Test
    public void tonesAndWavsPlayToTheirEnd() throws Exception {
        // The host program must be running before any Sound is built.
        GatewayTest.startHost();
        BlockingQueue<Integer> events = new LinkedBlockingQueue<Integer>();
        Sound[] sounds = {new Sound(440, 100), new Sound(SimulatorPlayerTest.wav(100), Sound.FORMAT_WAV)};
        for (Sound sound : sounds) {
            assertEquals(Sound.SOUND_STOPPED, sound.getState());
            sound.setSoundListener((s, event) -> events.add(event));
            sound.setGain(100);
            assertEquals(100, sound.getGain());
            sound.play(2);
            // Each play(2) must report PLAYING and then STOPPED within five seconds.
            assertEquals(Sound.SOUND_PLAYING, (int) events.poll(5, TimeUnit.SECONDS));
            assertEquals(Sound.SOUND_STOPPED, (int) events.poll(5, TimeUnit.SECONDS));
            sound.release();
            assertEquals(Sound.SOUND_UNINITIALIZED, sound.getState());
            // Polled without waiting, so the UNINITIALIZED event must be queued by the time
            // release returns.
            assertEquals(Sound.SOUND_UNINITIALIZED, (int) events.poll());
        }
        // Pairs of frequency and milliseconds: zero duration, then negative frequency.
        int[][] refused = {{440, 0}, {-1, 100}};
        for (int[] r : refused) {
            try {
                new Sound(r[0], r[1]);
                fail(r[0] + " Hz for " + r[1] + " ms");
            } catch (IllegalArgumentException e) {
            }
        }
        try {
            new Sound(new byte[1], 99);
            fail("type 99");
        } catch (IllegalArgumentException e) {
        }
        try {
            sounds[0].play(-1);
            fail("negative loop");
        } catch (IllegalArgumentException e) {
        }
    }
}
