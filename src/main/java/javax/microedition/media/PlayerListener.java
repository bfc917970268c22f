/*
 * Declares the callback a Player makes for each event, named by one of these strings, with data
 * that depends on the event.
 */
package javax.microedition.media;

/**
 * Receives the events of a Player. Replaces the MIDP subset's PlayerListener
 * to add STOPPED_AT_TIME.
 */
public interface PlayerListener
{
    public static final String STARTED = "started";
    public static final String STOPPED = "stopped";
    /**
     * Sent when playback halts at the time set through StopTimeControl, as the player test
     * expects.
     */
    public static final String STOPPED_AT_TIME = "stoppedAtTime";
    public static final String END_OF_MEDIA = "endOfMedia";
    public static final String DURATION_UPDATED = "durationUpdated";
    public static final String DEVICE_UNAVAILABLE = "deviceUnavailable";
    public static final String DEVICE_AVAILABLE = "deviceAvailable";
    public static final String VOLUME_CHANGED = "volumeChanged";
    public static final String ERROR = "error";
    public static final String CLOSED = "closed";

    public void playerUpdate(Player player, String event, Object eventData);
}
