/*
 * A clock that Players can follow, read in microseconds.
 */
package javax.microedition.media;

/**
 * A constantly ticking source of time, in microseconds.
 */
public interface TimeBase
{
    public long getTime();
}
