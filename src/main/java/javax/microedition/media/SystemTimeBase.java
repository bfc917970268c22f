package javax.microedition.media;

// Referenced classes of package javax.microedition.media:
//            TimeBase

class SystemTimeBase
    implements TimeBase
{

    /**
     * Always reports time 0, so any interval measured against this base comes out as 0.
     */
    public long getTime()
    {
        return 0L;
    }
}
