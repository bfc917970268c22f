package com.nokia.phone.sdk.concept.midp.mid.sound;

import com.nokia.mid.sound.SoundListener;

public class SoundTable {

	/**
	 * Static synchronized, so concurrent callers are serialized on the SoundTable.class lock.
	 */
	public static synchronized SoundTable getInstance() {
		return null;
	}

	public NSound getSound(int guid) {
		return null;
	}

	/**
	 * The int returned here is the same key type that getSound and getSoundListener take.
	 */
	public int registerSound(final NSound sound) {
		return 0;
	}

	public SoundListener getSoundListener(int guid) {
		return null;
	}
}
