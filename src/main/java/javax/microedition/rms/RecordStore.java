/*
 * Keeps a MIDlet's numbered byte records in memory and mirrors each store to one file, rewritten
 * whole at creation and after every add, change or delete. openRecordStore hands out one shared
 * instance per name and counts opens; closeRecordStore counts down, dropping the instance and its
 * listeners at zero, and the record methods refuse to work while that count is zero. Each change
 * goes through changed(), which bumps the version and timestamp, saves, then notifies listeners.
 * Record ids come from a saved counter that only grows, so deleted ids are not reused.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

import com.sun.midp.Configuration;

/**
 * A MIDlet's record store, kept in a file of the folder that the setting
 * midp.rms.dir names (rms under the working directory by default). The file
 * is written at each change.
 */
    public class RecordStore
{
    /** The open stores, by name. */
    private static Hashtable openStores = new Hashtable();

    private String name;
    private File file;
    /**
     * Number of openRecordStore calls not yet matched by closeRecordStore; zero means closed.
     */
    private int opens;
    /**
     * Id the next added record gets; ids start at 1, only grow and are saved with the store.
     */
    private int nextId = 1;
    /**
     * Counts changes; it is saved, so it carries over between runs.
     */
    private int version;
    private long lastModified;
    private Vector listeners = new Vector();

    /** The records, by id. */
    TreeMap records = new TreeMap();

    public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary)
        throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        // Names must be 1 to 32 characters long; null fails here as well.
        if (recordStoreName == null || recordStoreName.length() < 1
            || recordStoreName.length() > 32) {
            throw new RecordStoreException("invalid name " + recordStoreName);
        }
        // Lookup and insert run under the map's lock so two openers of the same name share one
        // instance and one open count.
        synchronized (openStores) {
            RecordStore store = (RecordStore) openStores.get(recordStoreName);
            if (store == null) {
                store = new RecordStore();
                store.name = recordStoreName;
                store.file = fileOf(recordStoreName);
                // An existing file is loaded even when createIfNecessary is true; a missing one
                // either throws or is written at once as an empty store with nextId 1 and version
                // 0, so it shows up in listRecordStores.
                if (store.file.exists()) {
                    store.load();
                } else if (!createIfNecessary) {
                    throw new RecordStoreNotFoundException(recordStoreName);
                } else {
                    store.lastModified = System.currentTimeMillis();
                    store.save();
                }
                openStores.put(recordStoreName, store);
            }
            // Every open, including re-opening a store already in the map, adds one to the count
            // that closeRecordStore must bring back to zero.
            store.opens++;
            return store;
        }
    }

    public static String[] listRecordStores()
    {
        String[] files = folder().list();
        Vector names = new Vector();
        // files is null when the folder is missing or can't be read, which yields no names.
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].endsWith(".rms")) {
                // Strips the 4-character ".rms" suffix and URL-decodes the rest, undoing fileOf:
                // "my+store.rms" lists as "my store".
                names.addElement(URLDecoder.decode(files[i].substring(0, files[i].length() - 4),
                                                   StandardCharsets.UTF_8));
            }
        }
        // No stores yields null, not an empty array.
        if (names.isEmpty()) {
            return null;
        }
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public static void deleteRecordStore(String recordStoreName)
        throws RecordStoreException, RecordStoreNotFoundException
    {
        Object unused = null;
        Object unused1 = null;
        // A store still open by anyone can't be deleted; it must be closed until its count reaches
        // zero first.
        if (openStores.containsKey(recordStoreName)) {
            throw new RecordStoreException(recordStoreName + " is open");
        }
        // File.delete returns false when the file is missing or couldn't be removed; both are
        // reported as not found.
        if (recordStoreName == null || !fileOf(recordStoreName).delete()) {
            throw new RecordStoreNotFoundException(recordStoreName);
        }
    }

    public int addRecord(byte data[], int offset, int numBytes)
        throws RecordStoreNotOpenException, RecordStoreException, RecordStoreFullException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        checkOpen();
        // copy checks free space before an id is taken, so a full store throws without using up an
        // id.
        byte[] record = copy(data, offset, numBytes);
        // With nextId 3 the record gets id 3 and nextId becomes 4; deleting that record later
        // leaves nextId at 4.
        int recordId = nextId++;
        records.put(Integer.valueOf(recordId), record);
        changed(recordId, 0);
        return recordId;
    }

    public void deleteRecord(int recordId)
        throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        checkOpen();
        // The id is checked by removing it, so an unknown id throws before anything is saved or
        // reported.
        if (records.remove(Integer.valueOf(recordId)) == null) {
            throw new InvalidRecordIDException(String.valueOf(recordId));
        }
        changed(recordId, 2);
    }

    public void closeRecordStore()
        throws RecordStoreNotOpenException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        checkOpen();
        synchronized (openStores) {
            // Only the last close removes the store from the map and clears its listeners; this
            // instance then fails checkOpen, and a later openRecordStore builds a fresh instance
            // from the file.
            if (--opens == 0) {
                openStores.remove(name);
                listeners.removeAllElements();
            }
        }
    }

    public int getRecordSize(int recordId)
        throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        return record(recordId).length;
    }

    public int getRecord(int recordId, byte buffer[], int offset)
        throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        byte[] record = record(recordId);
        // Copies the whole record into buffer at offset and returns its length; a buffer too short
        // makes System.arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(record, 0, buffer, offset, record.length);
        return record.length;
    }

    public byte[] getRecord(int recordId)
        throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        byte[] record = record(recordId);
        // A zero-length record reads as null; others come back as a copy, so the caller can't
        // alter the stored bytes.
        if (record.length == 0) {
            return null;
        }
        return record.clone();
    }

    public void setRecord(int recordId, byte newData[], int offset, int numBytes)
        throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException, RecordStoreFullException
    {
        Object unused = null;
        Object unused1 = null;
        Object unused2 = null;
        Object unused3 = null;
        // Called only for its checks: the store must be open and the id must exist, or this throws
        // before the record is replaced.
        record(recordId);
        records.put(Integer.valueOf(recordId), copy(newData, offset, numBytes));
        changed(recordId, 1);
    }

    public String getName()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        checkOpen();
        return name;
    }

    public int getVersion()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        checkOpen();
        return version;
    }

    public int getNumRecords()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        checkOpen();
        return records.size();
    }

    public int getSize()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        checkOpen();
        // Size of the file on disk, which holds a 20-byte header and 8 bytes of id and length per
        // record besides the data: one 10-byte record gives 20 + 8 + 10 = 38.
        return (int) file.length();
    }

    public int getSizeAvailable()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        checkOpen();
        // Free space on the folder's file system, capped at Integer.MAX_VALUE so the int cast
        // can't wrap.
        return (int) Math.min(Integer.MAX_VALUE, folder().getUsableSpace());
    }

    public long getLastModified()
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        checkOpen();
        return lastModified;
    }

    public void addRecordListener(RecordListener listener)
    {
        // Adding a listener already present does nothing, so each gets one call per change;
        // neither listener method checks that the store is open.
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public void removeRecordListener(RecordListener listener)
    {
        listeners.removeElement(listener);
    }

    public int getNextRecordID()
        throws RecordStoreNotOpenException, RecordStoreException
    {
        Object unused = null;
        Object unused1 = null;
        checkOpen();
        return nextId;
    }

    public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator, boolean keepUpdated)
        throws RecordStoreNotOpenException
    {
        Object unused = null;
        checkOpen();
        return new RecordEnumerationImpl(this, filter, comparator, keepUpdated);
    }

    private void checkOpen()
        throws RecordStoreNotOpenException
    {
        if (opens == 0) {
            throw new RecordStoreNotOpenException(name);
        }
    }

    private byte[] record(int recordId)
        throws RecordStoreNotOpenException, InvalidRecordIDException
    {
        checkOpen();
        byte[] record = (byte[]) records.get(Integer.valueOf(recordId));
        if (record == null) {
            throw new InvalidRecordIDException(String.valueOf(recordId));
        }
        return record;
    }

    private byte[] copy(byte data[], int offset, int numBytes)
        throws RecordStoreFullException
    {
        // Refuses a record bigger than the folder's usable space.
        if (numBytes > folder().getUsableSpace()) {
            throw new RecordStoreFullException(name);
        }
        byte[] record = new byte[numBytes];
        // With numBytes 0 the data array is not touched, giving an empty record.
        if (numBytes > 0) {
            System.arraycopy(data, offset, record, 0, numBytes);
        }
        return record;
    }

    /**
     * Writes the store after a record was added (0), changed (1) or deleted
     * (2), and tells the listeners.
     */
    private void changed(int recordId, int change)
        throws RecordStoreException
    {
        // Version and timestamp change before save so the file holds the new values; save runs
        // before the listeners, so a failed write throws before any of them is called.
        version++;
        lastModified = System.currentTimeMillis();
        save();
        // Listeners are called on the calling thread in the order they were added, the change code
        // picking recordAdded, recordChanged or recordDeleted.
        for (int i = 0; i < listeners.size(); i++) {
            RecordListener listener = (RecordListener) listeners.elementAt(i);
            if (change == 0) {
                listener.recordAdded(this, recordId);
            } else if (change == 1) {
                listener.recordChanged(this, recordId);
            } else {
                listener.recordDeleted(this, recordId);
            }
        }
    }

    private void load()
        throws RecordStoreException
    {
        // Reads fields in the order save writes them: nextId, version, lastModified, record count,
        // then each record's id, length and bytes. A short or corrupt file ends in an IOException,
        // rethrown as a RecordStoreException carrying its text.
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            nextId = in.readInt();
            version = in.readInt();
            lastModified = in.readLong();
            for (int n = in.readInt(); n > 0; n--) {
                Integer id = Integer.valueOf(in.readInt());
                byte[] record = new byte[in.readInt()];
                in.readFully(record);
                records.put(id, record);
            }
        } catch (IOException e) {
            throw new RecordStoreException(e.toString());
        }
    }

    private void save()
        throws RecordStoreException
    {
        // Creates the folder on first use; FileOutputStream truncates the file, so the whole store
        // is rewritten each time.
        folder().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(nextId);
            out.writeInt(version);
            out.writeLong(lastModified);
            out.writeInt(records.size());
            // TreeMap iterates ids in ascending order, so records are written sorted by id.
            for (Object id : records.keySet()) {
                byte[] record = (byte[]) records.get(id);
                out.writeInt(((Integer) id).intValue());
                out.writeInt(record.length);
                out.write(record);
            }
        } catch (IOException e) {
            throw new RecordStoreException(e.toString());
        }
    }

    private static File folder()
    {
        return new File(Configuration.getPropertyDefault("midp.rms.dir", "rms"));
    }

    private static File fileOf(String recordStoreName)
    {
        // URL-encoding maps any name to a single file name inside the folder (a space becomes '+',
        // '/' becomes %2F), and listRecordStores decodes it back.
        return new File(folder(), URLEncoder.encode(recordStoreName, StandardCharsets.UTF_8) + ".rms");
    }
}
