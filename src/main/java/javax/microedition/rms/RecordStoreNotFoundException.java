/*
 * Thrown when opening without create, or deleting, finds no store file.
 */
package javax.microedition.rms;

public class RecordStoreNotFoundException extends RecordStoreException
{

    public RecordStoreNotFoundException(String message)
    {
        super(message);
    }

    public RecordStoreNotFoundException()
    {
        super(null);
    }
}
