package javax.microedition.rms;

public class RecordStoreNotFoundException extends RecordStoreException
{

    /**
     * The message is not passed on, and the superclass gets null from either constructor.
     */
    public RecordStoreNotFoundException(String message)
    {
        super(null);
    }

    public RecordStoreNotFoundException()
    {
        super(null);
    }
}
