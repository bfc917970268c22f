package javax.microedition.rms;

public class RecordStore
{

    /**
     * Returns null rather than a store and throws none of the declared exceptions, so callers must
     * null-check before use.
     */
    public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary)
        throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        return null;
    }

    /**
     * Returns null, not an empty array, so guard before iterating over the names.
     */
    public static String[] listRecordStores()
    {
        return null;
    }

    /**
     * None of the declared exceptions is thrown, so deleting a name that does not exist completes
     * without error.
     */
    public static void deleteRecordStore(String recordStoreName)
        throws RecordStoreException, RecordStoreNotFoundException
    {
        Object unused = null;
        Object unused1 = null;
    }

    /**
     * Stores nothing and returns record ID 0; data, offset and numBytes are neither read nor
     * bounds-checked.
     */
    public int addRecord(byte data[], int offset, int numBytes)
        throws RecordStoreNotOpenException, RecordStoreException, RecordStoreFullException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        return 0;
    }

    public void deleteRecord(int recordId)
        throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
    }

    public void closeRecordStore()
        throws RecordStoreNotOpenException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
    }

    public int getRecordSize(int recordId)
        throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        return 0;
    }

    /**
     * Copies nothing into buffer and reports 0 bytes, so the buffer contents stay unchanged.
     */
    public int getRecord(int recordId, byte buffer[], int offset)
        throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        return 0;
    }

    /**
     * Returns null rather than a byte array, even for an ID just returned by addRecord.
     */
    public byte[] getRecord(int recordId)
        throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        return null;
    }

    public void setRecord(int recordId, byte newData[], int offset, int numBytes)
        throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException, RecordStoreFullException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        Object unused3 = null;
    }

    public String getName()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        return null;
    }

    public int getVersion()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        return 0;
    }

    public int getNumRecords()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        return 0;
    }

    /**
     * Size queries report 0 bytes used, and getSizeAvailable also reports 0.
     */
    public int getSize()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        return 0;
    }

    public int getSizeAvailable()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        return 0;
    }

    public long getLastModified()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        return 0L;
    }

    /**
     * Listeners are not recorded, so no RecordListener is ever called.
     */
    public void addRecordListener(RecordListener listener)
    {
    }

    public void removeRecordListener(RecordListener listener)
    {
    }

    public int getNextRecordID()
        throws RecordStoreNotOpenException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        return 0;
    }

    /**
     * Returns null, and filter, comparator and keepUpdated are ignored.
     */
    public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator, boolean keepUpdated)
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        return null;
    }
}
