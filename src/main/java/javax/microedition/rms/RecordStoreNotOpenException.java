package javax.microedition.rms;

public class RecordStoreNotOpenException extends RecordStoreException
{

    /**
     * The message is not passed on, and the superclass gets null from either constructor.
     */
    public RecordStoreNotOpenException(String message)
    {
        super(null);
    }

    public RecordStoreNotOpenException()
    {
        super(null);
    }
}
