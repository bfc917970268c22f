package com.nokia.phone.sdk.concept.midp.mid.sound;

import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;

/**
 * Wraps a Sound. The two constructors match the two init overloads: one takes a sound type and a
 * duration, the other a byte array with the type of those bytes.
 */
public class NSound {

	public final static int FORMAT_TONE = 0;
	public final static int FORMAT_SPMIDI = 0;
	public final static int FORMAT_AMR = 0;
	public final static int FORMAT_WAV = 0;

	public static final int SOUND_UNINITIALIZED = 0;

	public static final int SOUND_STOPPED = 0;

	public static final int SOUND_PLAYING = 0;

	public void play(int loopCount) {
	}

	public void stop() {
	}

	public void release() {
	}

	public int getState() {
		return 0;
	}

	public void init(int soundType, long duration) {
	}

	public void init(byte data[], int type) {
	}

	public void setSoundListener(SoundListener listener) {
	}

	public Sound getSound() {
		return null;
	}

	public void setGain(int gain) {
	}

	public int getGain() {
		return 0;
	}

	public void resume() {
	}

	public NSound(Sound sound, int soundType, long duration) {
	}

	public NSound(Sound sound, byte data[], int type) {
	}

	public static int getConcurrentSoundCount(int type) {
		return 0;
	}

	public static int[] getSupportedFormats() {
		return null;
	}
}
