/*
 * Keeps one process-wide map from integer keys to NSound objects, so a key sent to the host can be
 * turned back into its sound and listener; this class has no way to remove an entry.
 */
package com.nokia.phone.sdk.concept.midp.mid.sound;

import java.util.Hashtable;

import com.nokia.mid.sound.SoundListener;

public class SoundTable {

	private static SoundTable instance;

	private Hashtable sounds = new Hashtable();

	private int lastKey;

	public static synchronized SoundTable getInstance() {
		if (instance == null) {
			instance = new SoundTable();
		}
		return instance;
	}

	public NSound getSound(int guid) {
		return (NSound) sounds.get(Integer.valueOf(guid));
	}

	public int registerSound(final NSound sound) {
		synchronized (sounds) {
			// The key is raised before use, so the first key is 1, and the lock keeps two
			// registrations from getting the same key.
			sounds.put(Integer.valueOf(++lastKey), sound);
			return lastKey;
		}
	}

	public SoundListener getSoundListener(int guid) {
		NSound sound = getSound(guid);
		if (sound == null) {
			return null;
		}
		return sound.listener;
	}
}
