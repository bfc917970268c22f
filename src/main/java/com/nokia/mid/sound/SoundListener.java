/*
 * Callback told, with the Sound and one of its state constants, of each change.
 */
package com.nokia.mid.sound;

/**
 * Receives the state changes of a Sound.
 */
public interface SoundListener
{
    public void soundStateChanged(Sound sound, int event);
}
