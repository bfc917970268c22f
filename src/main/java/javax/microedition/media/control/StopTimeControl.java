/*
 * Presets the media time at which a Player stops; RESET, the largest long, means no stop time.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * Sets a preset time at which the Player stops.
 */
public interface StopTimeControl extends Control
{
    public static final long RESET = Long.MAX_VALUE;

    public void setStopTime(long stopTime);

    public long getStopTime();
}
