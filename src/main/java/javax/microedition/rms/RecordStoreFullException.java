package javax.microedition.rms;

public class RecordStoreFullException extends RecordStoreException
{

    /**
     * The message is not passed on, and the superclass gets null from either constructor.
     */
    public RecordStoreFullException(String message)
    {
        super(null);
    }

    public RecordStoreFullException()
    {
        super(null);
    }
}
