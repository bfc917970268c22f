/*
 * Wraps an NSound that does all the work: each constructor builds one with this Sound as its
 * owner, and every method, static ones included, hands its arguments straight to it and returns
 * its answer unchanged. The state and format constants copy NSound's values, so numbers from
 * either class can be compared directly.
 */
package com.nokia.mid.sound;

import com.nokia.phone.sdk.concept.midp.mid.sound.NSound;

/**
 * Plays tones and sampled sounds. Each call is handed to an NSound.
 */
public class Sound
{
    public static final int FORMAT_TONE = NSound.FORMAT_TONE;
    public static final int FORMAT_WAV = NSound.FORMAT_WAV;
    public static final int SOUND_PLAYING = NSound.SOUND_PLAYING;
    public static final int SOUND_STOPPED = NSound.SOUND_STOPPED;
    public static final int SOUND_UNINITIALIZED = NSound.SOUND_UNINITIALIZED;

    /**
     * Set once by the constructor and never replaced; init reinitialises this same NSound.
     */
    private NSound sound;

    public Sound(int freq, long duration)
    {
        sound = new NSound(this, freq, duration);
    }

    public Sound(byte[] data, int type)
    {
        sound = new NSound(this, data, type);
    }

    public void init(int freq, long duration)
    {
        sound.init(freq, duration);
    }

    public void init(byte[] data, int type)
    {
        sound.init(data, type);
    }

    public void play(int loop)
    {
        sound.play(loop);
    }

    public void stop()
    {
        sound.stop();
    }

    public void resume()
    {
        sound.resume();
    }

    public void release()
    {
        sound.release();
    }

    public int getState()
    {
        return sound.getState();
    }

    public void setGain(int gain)
    {
        sound.setGain(gain);
    }

    public int getGain()
    {
        return sound.getGain();
    }

    public void setSoundListener(SoundListener listener)
    {
        sound.setSoundListener(listener);
    }

    /**
     * Static, so it asks NSound directly without needing an instance.
     */
    public static int getConcurrentSoundCount(int type)
    {
        return NSound.getConcurrentSoundCount(type);
    }

    public static int[] getSupportedFormats()
    {
        return NSound.getSupportedFormats();
    }
}
