/*
 * Declares the states a Player moves through and the calls that move it, plus media time, loop
 * count, listeners and the time base it follows.
 */
package javax.microedition.media;

/**
 * Controls the rendering of time based media. Replaces the MIDP subset's Player
 * to add the time base members.
 */
public interface Player extends Controllable
{
    /**
     * The states rise in steps of 100 from UNREALIZED to STARTED, so a later state compares
     * greater; CLOSED is 0, below them all.
     */
    public static final int UNREALIZED = 100;
    public static final int REALIZED = 200;
    public static final int PREFETCHED = 300;
    public static final int STARTED = 400;
    public static final int CLOSED = 0;
    /**
     * Returned where a time or duration is not known.
     */
    public static final long TIME_UNKNOWN = -1L;

    public void realize() throws MediaException;

    public void prefetch() throws MediaException;

    public void start() throws MediaException;

    public void stop() throws MediaException;

    public void deallocate();

    public void close();

    public void setTimeBase(TimeBase master) throws MediaException;

    public TimeBase getTimeBase();

    public long setMediaTime(long now) throws MediaException;

    public long getMediaTime();

    public int getState();

    public long getDuration();

    public String getContentType();

    public void setLoopCount(int count);

    public void addPlayerListener(PlayerListener playerListener);

    public void removePlayerListener(PlayerListener playerListener);
}
