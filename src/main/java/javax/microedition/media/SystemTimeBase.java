package javax.microedition.media;

// Referenced classes of package javax.microedition.media:
//            TimeBase

class SystemTimeBase
    implements TimeBase
{

    /**
     * The system clock, in microseconds.
     */
    public long getTime()
    {
        return System.currentTimeMillis() * 1000L;
    }
}
