package com.nokia.phone.sdk.concept.midp.mid.sound;

import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.phone.sdk.concept.gateway.InstanceDealer;
import com.nokia.phone.sdk.concept.gateway.MMAEventHandler;
import com.nokia.phone.sdk.concept.gateway.MirrorProtocol;
import com.nokia.phone.sdk.concept.gateway.MirrorSocketClient;
import com.nokia.phone.sdk.concept.gateway.RequestPacket;

/**
 * Wraps a Sound. The two constructors match the two init overloads: one takes a sound type and a
 * duration, the other a byte array with the type of those bytes.
 * The host plays it; the state is kept here, and the host's end event reaches
 * the listener through the SoundTable.
 */
public class NSound {

	public final static int FORMAT_TONE = 1;
	public final static int FORMAT_SPMIDI = 6;
	public final static int FORMAT_AMR = 7;
	public final static int FORMAT_WAV = 5;

	public static final int SOUND_UNINITIALIZED = 3;

	public static final int SOUND_STOPPED = 1;

	public static final int SOUND_PLAYING = 0;

	private Sound sound;

	/** The key of this sound in the SoundTable, and its id in the host. */
	private int guid;

	private int id;

	private int state = SOUND_UNINITIALIZED;

	private int gain = 255;

	/** The plays left, 0 for ever. */
	private int loopsLeft;

	SoundListener listener;

	public void play(int loopCount) {
		if (loopCount < 0) {
			throw new IllegalArgumentException("loop count " + loopCount);
		}
		stop();
		loopsLeft = loopCount;
		start("play");
		changed(SOUND_PLAYING);
	}

	public void stop() {
		if (state == SOUND_PLAYING) {
			invoke(request("stop"));
			changed(SOUND_STOPPED);
		}
	}

	public void release() {
		if (state != SOUND_UNINITIALIZED) {
			invoke(request("release"));
			changed(SOUND_UNINITIALIZED);
		}
	}

	public int getState() {
		return state;
	}

	public void init(int soundType, long duration) {
		if (soundType < 0 || duration <= 0) {
			throw new IllegalArgumentException("frequency " + soundType + ", duration " + duration);
		}
		create(Integer.valueOf(soundType), Long.valueOf(duration));
	}

	public void init(byte data[], int type) {
		getConcurrentSoundCount(type); // refuses a type that is not supported
		create(data.clone(), Integer.valueOf(type));
	}

	public void setSoundListener(SoundListener listener) {
		this.listener = listener;
	}

	public Sound getSound() {
		return null;
	}

	public void setGain(int gain) {
		this.gain = Math.max(0, Math.min(255, gain));
		if (state != SOUND_UNINITIALIZED) {
			RequestPacket request = request("setGain");
			request.addParam(Integer.valueOf(this.gain));
			invoke(request);
		}
	}

	public int getGain() {
		return gain;
	}

	public void resume() {
		if (state == SOUND_STOPPED) {
			start("resume");
			changed(SOUND_PLAYING);
		}
	}

	public NSound(Sound sound, int soundType, long duration) {
		this.sound = sound;
		guid = SoundTable.getInstance().registerSound(this);
		init(soundType, duration);
	}

	public NSound(Sound sound, byte data[], int type) {
		this.sound = sound;
		guid = SoundTable.getInstance().registerSound(this);
		init(data, type);
	}

	public static int getConcurrentSoundCount(int type) {
		for (int i = 0; i < getSupportedFormats().length; i++) {
			if (getSupportedFormats()[i] == type) {
				return 1;
			}
		}
		throw new IllegalArgumentException("sound type " + type);
	}

	public static int[] getSupportedFormats() {
		return new int[] {FORMAT_TONE, FORMAT_WAV, FORMAT_SPMIDI, FORMAT_AMR};
	}

	/**
	 * Makes the sound anew in the host, stopped.
	 */
	private void create(Object content, Object kind) {
		release();
		RequestPacket request = new RequestPacket();
		request.setTarget("Sound", "create");
		request.addParam(content);
		request.addParam(kind);
		MirrorProtocol reply = InstanceDealer.getPackingProtocol();
		reply.initInputPacket(invoke(request));
		id = reply.readInt();
		state = SOUND_STOPPED;
		setGain(gain);
	}

	private RequestPacket request(String method) {
		RequestPacket request = new RequestPacket();
		request.setTarget("Sound", method);
		request.addParam(Integer.valueOf(id));
		return request;
	}

	private static byte[] invoke(RequestPacket request) {
		return MirrorSocketClient.getInstance().sendInvocation(request);
	}

	/**
	 * Has the host play, and takes its end event: the sound plays again while
	 * loops are left, else it stops. The state is set by the caller.
	 */
	private void start(String method) {
		MirrorSocketClient.getInstance().sendInvocation(request(method),
			(MMAEventHandler) (uid, type, data) -> {
				synchronized (this) {
					if (state != SOUND_PLAYING) {
						return;
					}
					if (loopsLeft != 1) {
						loopsLeft = Math.max(0, loopsLeft - 1);
						start("play");
						return;
					}
				}
				changed(SOUND_STOPPED);
			});
	}

	private void changed(int state) {
		this.state = state;
		SoundListener listener = SoundTable.getInstance().getSoundListener(guid);
		if (listener != null) {
			listener.soundStateChanged(sound, state);
		}
	}
}
