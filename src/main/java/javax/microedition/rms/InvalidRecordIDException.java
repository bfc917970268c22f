package javax.microedition.rms;

public class InvalidRecordIDException extends RecordStoreException
{

    /**
     * The message is not passed on, and the superclass gets null from either constructor.
     */
    public InvalidRecordIDException(String message)
    {
        super(null);
    }

    public InvalidRecordIDException()
    {
        super(null);
    }
}
